/*
 * Stores order settings as separate keys in a private shared-preferences file named
 * orderConfigInfo. Callers write single values through the two save overloads and read them back
 * one at a time or all at once as an OrderConfigModel. The defaults in getOrderConfig match what
 * setDefaultItems writes, so a never-written file and a reset file give the same model. Each save
 * opens its own editor and commits synchronously.
 */
package com.nordenia.business.businesscommon;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordenia.business.main.model.OrderConfigModel;

/**
 * 订单配置缓存
 */


public class OrderConfigSharePreference {
    private SharedPreferences mSharedPreferences;

    private static final String sharePreferenceName = "orderConfigInfo";

    public OrderConfigSharePreference(Context context) {
        // MODE_PRIVATE limits the file to this app, and every instance works on the same named
        // file.
        mSharedPreferences = context.getSharedPreferences(sharePreferenceName, Context.MODE_PRIVATE);
    }


    public void saveOrderConfigInfo(String orderItemKey, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(orderItemKey, value);
        // commit() writes to disk on the calling thread and its boolean result is ignored here;
        // each save costs its own write.
        editor.commit();
    }

    /**
     * A null Boolean is unboxed by putBoolean and throws NullPointerException.
     */
    public void saveOrderConfigInfo(String orderItemKey, Boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(orderItemKey, value);
        editor.commit();
    }

    public String getOrderConfigString(String orderItemKey) {
        // A missing key yields an empty string, and a key stored as a boolean makes getString
        // throw ClassCastException.
        String value = mSharedPreferences.getString(orderItemKey, "");
        return value;
    }

    public Boolean getOrderConfigBoolean(String orderItemKey) {
        // Missing keys read as false here, even keys such as isUnitRate that getOrderConfig
        // defaults to true.
        Boolean value = mSharedPreferences.getBoolean(orderItemKey, false);
        return value;
    }


    /**
     * Reads the ten string keys and nine boolean keys with the same defaults that setDefaultItems
     * writes; defaultUnitId falls back to 1, not to an empty string.
     */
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
        orderConfigModel.setDefaultUnitId(mSharedPreferences.getString("defaultUnitId", "1"));
        orderConfigModel.setDefaultUnitName(mSharedPreferences.getString("defaultUnitName", ""));
        orderConfigModel.setUnitRate(mSharedPreferences.getBoolean("isUnitRate", true));
        orderConfigModel.setShowPtypeName(mSharedPreferences.getBoolean("isShowPtypeName", true));
        orderConfigModel.setShowPtypeUsercode(mSharedPreferences.getBoolean("isShowPtypeUsercode", false));
        // The key spelling isShowPtypeStardand must match the one in setDefaultItems, or reset and
        // read would work on different entries.
        orderConfigModel.setShowPtypeStartand(mSharedPreferences.getBoolean("isShowPtypeStardand", true));
        orderConfigModel.setShowPtypeModel(mSharedPreferences.getBoolean("isShowPtypeModel", true));
        orderConfigModel.setShowPtypeBarcode(mSharedPreferences.getBoolean("isShowPtypeBarcode", false));
        orderConfigModel.setShowPtypeSerialNumber(mSharedPreferences.getBoolean("isShowPtypeSerialNumber", false));

        orderConfigModel.setHidePtypePhoto(mSharedPreferences.getBoolean("isHidePtypePhoto", true));
        orderConfigModel.setPrintAfterSubmit(mSharedPreferences.getBoolean("isPrintAfterSubmit", false));
        return orderConfigModel;
    }


    /**
     * 重置缓存的为默认值
     */
    public void setDefaultItems() {
        // Writes all nineteen keys one by one, each with its own commit, so a failure partway
        // leaves some keys reset and others unchanged.
        saveOrderConfigInfo("etypeId","");
        saveOrderConfigInfo("etypeName","");
        saveOrderConfigInfo("customId","");
        saveOrderConfigInfo("customName","");
        saveOrderConfigInfo("departmentId","");
        saveOrderConfigInfo("departmentName","");
        saveOrderConfigInfo("sendStockId","");
        saveOrderConfigInfo("sendStockName","");
        saveOrderConfigInfo("defaultUnitId","1");
        saveOrderConfigInfo("defaultUnitName","");
        saveOrderConfigInfo("isUnitRate",true);
        saveOrderConfigInfo("isShowPtypeName",true);
        saveOrderConfigInfo("isShowPtypeUsercode",false);
        saveOrderConfigInfo("isShowPtypeStardand",true);
        saveOrderConfigInfo("isShowPtypeModel",true);
        saveOrderConfigInfo("isShowPtypeBarcode",false);
        saveOrderConfigInfo("isShowPtypeSerialNumber",false);

        saveOrderConfigInfo("isHidePtypePhoto",true);
        saveOrderConfigInfo("isPrintAfterSubmit",false);
    }



}
