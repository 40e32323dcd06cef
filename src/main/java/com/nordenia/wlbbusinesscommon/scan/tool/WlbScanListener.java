/*
 * Callback for scan handling: onSuccess passes action type, JSON data and bill type; onFail passes
 * a message.
 */
package com.nordenia.wlbbusinesscommon.scan.tool;

import org.json.JSONArray;

/**
 *扫码处理回调
 */
public interface WlbScanListener {
    public void onSuccess(int mActionType , JSONArray dataArray , String billtype);

    public void onFail(String failMsg);
}
