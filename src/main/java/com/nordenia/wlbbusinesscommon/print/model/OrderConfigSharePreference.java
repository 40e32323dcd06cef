/*
 * Wraps the "orderConfigInfo" SharedPreferences file that holds order-entry settings. It offers
 * typed single-key save and read helpers, getOrderConfig, which builds an OrderConfigModel from
 * fixed keys with per-key fallbacks, and setDefaultItems, which writes those same fallbacks back.
 * The key names and default values appear as separate literals in getOrderConfig and
 * setDefaultItems and must stay identical. When they match, getOrderConfig after setDefaultItems
 * returns the same values as for an empty file.
 */
package com.nordenia.wlbbusinesscommon.print.model;

import android.content.Context;
import android.content.SharedPreferences;

public class OrderConfigSharePreference {

    private SharedPreferences mSharedPreferences;

    private static final String sharePreferenceName = "orderConfigInfo";


    public OrderConfigSharePreference(Context context) {

        // Mode 0 is Context.MODE_PRIVATE, so only the calling app can read or write the file.
        mSharedPreferences = context.getSharedPreferences(sharePreferenceName, 0);
    }



    /**
     * commit writes to disk synchronously and returns a success flag, which is ignored here; on
     * the main thread the call blocks until the write ends.
     */
    public void saveOrderConfigInfo(String  key,String value)
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * putBoolean takes a primitive, so passing a null Boolean throws NullPointerException during
     * auto-unboxing.
     */
    public void saveOrderConfigInfo(String key,Boolean value)
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getOrderConfigString(String key)
    {
        return mSharedPreferences.getString(key, "");
    }

    /**
     * A missing key yields false. A key that holds a non-boolean value makes getBoolean throw
     * ClassCastException.
     */
    public Boolean getOrderConfigBoolean(String key)
    {
        return mSharedPreferences.getBoolean(key, false);
    }

    public OrderConfigModel getOrderConfig(){
        OrderConfigModel configModel = new OrderConfigModel();

        configModel.seteTypeId(mSharedPreferences.getString("etypeId", ""));
        configModel.seteTypeName(mSharedPreferences.getString("etypeName", ""));
        configModel.setCustomId(mSharedPreferences.getString("customId", ""));
        configModel.setCustomName(mSharedPreferences.getString("customName", ""));
        configModel.setDepartmentId(mSharedPreferences.getString("departmentId", ""));
        configModel.setDepartmentName(mSharedPreferences.getString("departmentName", ""));
        configModel.setSendStockId(mSharedPreferences.getString("sendStockId", ""));
        configModel.setSendStockName(mSharedPreferences.getString("sendStockName", ""));
        // Same fallback "1" that setDefaultItems writes for this key.
        configModel.setDefaultUnitId(mSharedPreferences.getString("defaultUnitId", "1"));
        configModel.setDefaultUnitName(mSharedPreferences.getString("defaultUnitName", ""));
        configModel.setUnitRate(mSharedPreferences.getBoolean("isUnitRate", true));
        configModel.setShowPtypeName(mSharedPreferences.getBoolean("isShowPtypeName", true));
        configModel.setShowPtypeUsercode(mSharedPreferences.getBoolean("isShowPtypeUsercode", false));
        configModel.setShowPtypeStartand(mSharedPreferences.getBoolean("isShowPtypeStardand", true));
        configModel.setShowPtypeModel(mSharedPreferences.getBoolean("isShowPtypeModel", true));
        configModel.setShowPtypeBarcode(mSharedPreferences.getBoolean("isShowPtypeBarcode", false));
        configModel.setShowPtypeSerialNumber(mSharedPreferences.getBoolean("isShowPtypeSerialNumber", false));
        configModel.setHidePtypePhoto(mSharedPreferences.getBoolean("isHidePtypePhoto", true));
        configModel.setPrintAfterSubmit(mSharedPreferences.getBoolean("isPrintAfterSubmit", false));
        return configModel;

    }


    /**
     * Writes 19 keys, each with its own edit and commit, so a failure partway leaves a mix of old
     * and default values.
     */
    public void setDefaultItems(){
        saveOrderConfigInfo("etypeId", "");
        saveOrderConfigInfo("etypeName", "");
        saveOrderConfigInfo("customId", "");
        saveOrderConfigInfo("customName", "");
        saveOrderConfigInfo("departmentId", "");
        saveOrderConfigInfo("departmentName", "");
        saveOrderConfigInfo("sendStockId", "");
        saveOrderConfigInfo("sendStockName", "");
        saveOrderConfigInfo("defaultUnitId", "1");
        saveOrderConfigInfo("defaultUnitName", "");
        saveOrderConfigInfo("isUnitRate", true);
        saveOrderConfigInfo("isShowPtypeName", true);
        saveOrderConfigInfo("isShowPtypeUsercode", false);
        saveOrderConfigInfo("isShowPtypeStardand", true);
        saveOrderConfigInfo("isShowPtypeModel", true);
        saveOrderConfigInfo("isShowPtypeBarcode", false);
        saveOrderConfigInfo("isShowPtypeSerialNumber", false);
        saveOrderConfigInfo("isHidePtypePhoto", true);
        saveOrderConfigInfo("isPrintAfterSubmit", false);
    }

}
