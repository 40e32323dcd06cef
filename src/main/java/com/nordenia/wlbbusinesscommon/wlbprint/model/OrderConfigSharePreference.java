/*
 * Stores order configuration in the private SharedPreferences file "orderConfigInfo" and turns it
 * into an OrderConfigModel. Single values are written and read by key. getOrderConfig reads every
 * known key with its own default, and setDefaultItems writes those same defaults. After a reset,
 * getOrderConfig therefore returns the same values as when the keys were never written.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.model;

import android.content.Context;
import android.content.SharedPreferences;

public class OrderConfigSharePreference {

    private SharedPreferences mSharedPreferences;
    private static final String sharePreferenceName = "orderConfigInfo";

    public OrderConfigSharePreference(Context context) {
        mSharedPreferences = context.getSharedPreferences(sharePreferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens its own editor and commits synchronously, so the write is on disk when this
     * returns; the commit result is discarded.
     */
    public void saveOrderConfigInfo(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * putBoolean unboxes the Boolean, so null throws NullPointerException. A String argument
     * selects the other overload instead, storing "true" as text, and reading that key with
     * getBoolean then throws ClassCastException.
     */
    public void saveOrderConfigInfo(String key, Boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as the empty string.
     */
    public String getOrderConfigString(String key) {
        String info = mSharedPreferences.getString(key, "");
        return info;
    }

    /**
     * A missing key reads as false, unlike getOrderConfig, where flags such as isShowPtypeName
     * default to true.
     */
    public Boolean getOrderConfigBoolean(String key) {
        Boolean info = mSharedPreferences.getBoolean(key, false);
        return info;
    }

    public OrderConfigModel getOrderConfig() {
        OrderConfigModel orderConfigModel = new OrderConfigModel();
        orderConfigModel.seteTypeId(mSharedPreferences.getString("etypeId", ""));
        orderConfigModel.seteTypeName(mSharedPreferences.getString("etypeName", ""));

        orderConfigModel.setCustomId(mSharedPreferences.getString("customId", ""));
        orderConfigModel.setCustomName(mSharedPreferences.getString("customName", ""));

        orderConfigModel.setDepartmentId(mSharedPreferences.getString("departmentId", ""));
        orderConfigModel.setDepartmentName(mSharedPreferences.getString("departmentName", ""));

        orderConfigModel.setSendStockId(mSharedPreferences.getString("sendStockId", ""));
        orderConfigModel.setSendStockName(mSharedPreferences.getString("sendStockName", ""));

        // The default unit id is "1" rather than empty, matching setDefaultItems.
        orderConfigModel.setDefaultUnitId(mSharedPreferences.getString("defaultUnitId", "1"));
        orderConfigModel.setDefaultUnitName(mSharedPreferences.getString("defaultUnitName", ""));

        orderConfigModel.setUnitRate(mSharedPreferences.getBoolean("isUnitRate", true));

        orderConfigModel.setShowPtypeName(mSharedPreferences.getBoolean("isShowPtypeName", true));
        orderConfigModel.setShowPtypeUsercode(mSharedPreferences.getBoolean("isShowPtypeUsercode", false));
        // The key is "isShowPtypeStardand"; writes from elsewhere must use this spelling, or the
        // default true is read.
        orderConfigModel.setShowPtypeStartand(mSharedPreferences.getBoolean("isShowPtypeStardand", true));
        orderConfigModel.setShowPtypeModel(mSharedPreferences.getBoolean("isShowPtypeModel", true));
        orderConfigModel.setShowPtypeBarcode(mSharedPreferences.getBoolean("isShowPtypeBarcode", false));
        orderConfigModel.setShowPtypeSerialNumber(mSharedPreferences.getBoolean("isShowPtypeSerialNumber", false));
        orderConfigModel.setHidePtypePhoto(mSharedPreferences.getBoolean("isHidePtypePhoto", true));
        orderConfigModel.setPrintAfterSubmit(mSharedPreferences.getBoolean("isPrintAfterSubmit",false));

        return orderConfigModel;
    }

    /**
     * Writes nineteen keys through nineteen separate commits, overwriting any stored choice.
     */
    public void setDefaultItems() {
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
        saveOrderConfigInfo("isPrintAfterSubmit",false);
    }
}
