/*
 * Sends settings to the PDA scan service as broadcasts from the stored Context; each method fires
 * one broadcast and returns without waiting for a reply.
 */
package com.nordenia.wlbcore.pda;

import android.content.Context;
import android.content.Intent;

/**
 * i数据 PDA 扫描头的设置：通过广播通知系统扫描服务，
 * 扫描结果由扫描服务以 android.intent.action.SCANRESULT 广播发出
 */
public class ScannerInterface {

    /** 输出方式：0 焦点录入，1 广播输出，2 模拟键盘 */
    private static final String KEY_OUTPUT_ACTION = "android.intent.action.BARCODEOUTPUT";
    /** 解码失败时是否响提示音 */
    private static final String KEY_FAILUREBEEP_ACTION = "android.intent.action.FAILUREBEEP";
    /** 停止本次扫描 */
    private static final String KEY_BARCODE_STOPSCAN_ACTION = "android.intent.action.STOPSCAN";

    private final Context mContext;

    public ScannerInterface(Context context) {
        mContext = context;
    }

    public void setOutputMode(int mode) {
        Intent intent = new Intent(KEY_OUTPUT_ACTION);
        // The extra is keyed by the action string itself; the mode values are those listed on the
        // constant.
        intent.putExtra(KEY_OUTPUT_ACTION, mode);
        mContext.sendBroadcast(intent);
    }

    public void enableFailurePlayBeep(boolean enable) {
        Intent intent = new Intent(KEY_FAILUREBEEP_ACTION);
        intent.putExtra(KEY_FAILUREBEEP_ACTION, enable);
        mContext.sendBroadcast(intent);
    }

    /** 结束扫描 */
    public void resultScan() {
        // Carries no extras; only the action is sent.
        mContext.sendBroadcast(new Intent(KEY_BARCODE_STOPSCAN_ACTION));
    }
}
