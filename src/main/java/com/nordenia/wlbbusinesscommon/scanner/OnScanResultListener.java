package com.nordenia.wlbbusinesscommon.scanner;

import com.telvolia.core.ActivitySupportParent;

/**
 * 扫码结果回调。aty 是扫码界面本身，由回调决定是否关闭它
 */
public interface OnScanResultListener {

    /**
     * 普通扫码结果
     */
    void onScanResult(ActivitySupportParent aty, String result);

    /**
     * 带工序的扫码结果(以 "true" 启动扫码时)
     */
    default void onScanResultSOC(ActivitySupportParent aty, String result, String gxtypeid, String gxFullname) {
    }

    /**
     * 扫码失败(相机打不开)
     */
    default void onScanFailed(ActivitySupportParent aty) {
    }
}
