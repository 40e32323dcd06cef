package com.nordenia.wlbcore.tools.listener;

import com.nordenia.wlbcore.model.SysValueModel;

import org.json.JSONObject;

/**
 * 取系统参数的回调
 */
public interface GetSysValueListener {
    /**
     * @param value    参数值（整数）
     * @param des      参数说明
     * @param subvalue 参数值原文
     * @param json     服务器返回的参数 json
     * @param model    参数
     */
    void onSuccess(int value, String des, String subvalue, JSONObject json, SysValueModel model);

    void onFaild(String msg);
}
