/*
 * Extends the common scanner for callers that always get results through OnScanResultListener.
 * Launch extras choose between plain results and results tagged with gxtypeid and gxfullname, the
 * latter when "soc" is "true". onScanFailed restarts recognition after the listener rejects a
 * code. Unlike the parent, a scan with no listener just finishes, and a camera error only shows a
 * toast.
 */
package com.nordenia.wlbbusinesscommon.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.scanbill.ScanResultTool;

/**
 * 扫码界面（同 CommonScanActivity）：结果交给回调，由回调决定是否关闭界面；
 * 以 "true" 启动时结果连同所选工序交给 onScanResultSOC，识别失败时回调调用 onScanFailed 继续扫码
 */
public class WlbScannerActivity extends CommonScanActivity implements ScanResultTool.OnGetResultListener {
    private static final String INTENT_SOC = "soc";
    private static final String INTENT_GXTYPEID = "gxtypeid";
    private static final String INTENT_GXFULLNAME = "gxfullname";

    private boolean isSOC;
    private String gxtypeid;
    private String gxfullname;

    public static void startNormalScanWithResult(Activity activity, OnScanResultListener listener) {
        // This short form launches this class, not the parent screen, in plain mode with empty gx
        // values.
        startNormalScanWithResult(activity, "false", "", "", listener);
    }

    public static void startNormalScanWithResult(Activity activity, String soc, String gxtypeid, String gxfullname, OnScanResultListener listener) {
        onScanResultListener = listener;
        Intent intent = new Intent(activity, WlbScannerActivity.class);
        intent.putExtra(INTENT_SOC, soc);
        intent.putExtra(INTENT_GXTYPEID, gxtypeid);
        intent.putExtra(INTENT_GXFULLNAME, gxfullname);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than exactly "true", including a missing extra, selects plain
        // onScanResult.
        isSOC = "true".equals(getIntent().getStringExtra(INTENT_SOC));
        gxtypeid = getIntent().getStringExtra(INTENT_GXTYPEID);
        gxfullname = getIntent().getStringExtra(INTENT_GXFULLNAME);
        if (gxtypeid == null) {
            gxtypeid = "";
        }
        if (gxfullname == null) {
            gxfullname = "";
        }
    }

    /**
     * 回调处理失败时调用，重新开始识别
     */
    public void onScanFailed() {
        // Stops and restarts recognition so scanning resumes after a rejected result.
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (onScanResultListener == null) {
            // With no listener to take the result, the code is dropped and the screen closes.
            finish();
            return;
        }
        if (isSOC) {
            onScanResultListener.onScanResultSOC(this, result, gxtypeid, gxfullname);
        } else {
            onScanResultListener.onScanResult(this, result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }
}
