package com.nordenia.wlbbusinesscommon.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.scanbill.ScanResultTool;
import com.telvolia.core.ActivitySupportParent;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 扫码界面：结果交给回调，由回调决定是否关闭界面；
 * 以 "true" 启动时结果连同所选工序交给 onScanResultSOC，识别失败时回调调用 onScanFailed 继续扫码
 */
public class WlbScannerActivity extends ActivitySupportParent implements QRCodeView.Delegate, ScanResultTool.OnGetResultListener {
    private static final String INTENT_SOC = "soc";
    private static final String INTENT_GXTYPEID = "gxtypeid";
    private static final String INTENT_GXFULLNAME = "gxfullname";

    private static OnScanResultListener onScanResultListener;

    private ZXingView mQRCodeView;
    private Button btn_flashlight;
    private boolean isSOC;
    private String gxtypeid;
    private String gxfullname;

    public static void startNormalScanWithResult(Activity activity, OnScanResultListener listener) {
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
        isSOC = "true".equals(getIntent().getStringExtra(INTENT_SOC));
        gxtypeid = getIntent().getStringExtra(INTENT_GXTYPEID);
        gxfullname = getIntent().getStringExtra(INTENT_GXFULLNAME);
        if (gxtypeid == null) {
            gxtypeid = "";
        }
        if (gxfullname == null) {
            gxfullname = "";
        }
        setContentView(R.layout.activity_capture);
        initFlashlight();
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setType(BarcodeType.ALL, null);
        mQRCodeView.setDelegate(this);
    }

    private void initFlashlight() {
        btn_flashlight = (Button) findViewById(R.id.btn_flashlight);
        btn_flashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("0".equals(view.getTag())) {
                    view.setTag("1");
                    view.setBackgroundResource(R.drawable.btn_flashlight_on);
                    mQRCodeView.openFlashlight();
                } else {
                    view.setTag("0");
                    view.setBackgroundResource(R.drawable.btn_flashlight_off);
                    mQRCodeView.closeFlashlight();
                }
            }
        });
    }

    /**
     * 回调处理失败时调用，重新开始识别
     */
    public void onScanFailed() {
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (onScanResultListener == null) {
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
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
        btn_flashlight.setTag("0");
        btn_flashlight.setBackgroundResource(R.drawable.btn_flashlight_off);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        onScanResultListener = null;
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
