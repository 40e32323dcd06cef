/*
 * Shows a camera barcode scanner with a flashlight toggle and delivers each decoded string in one
 * of two ways. When launched through startNormalScanWithResult, the static listener gets the
 * result along with the scanning screen, and the listener decides when to finish it. When launched
 * through toBarCodeScan, the listener is cleared and the code goes back to the caller's
 * onActivityResult under "barcode". The camera runs from onStart to onStop, and onDestroy clears
 * the static listener.
 */
package com.nordenia.wlbbusinesscommon.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 通用扫码界面：以 startNormalScanWithResult 启动时把结果交给回调；
 * 以 toBarCodeScan 启动时把条码放在 "barcode" 里返回(requestCode 13)
 */
public class CommonScanActivity extends ActivitySupportParent implements QRCodeView.Delegate {
    private static final String INTENT_TITLE = "title";
    private static final String INTENT_HINT = "hint";
    /**
     * Request code that toBarCodeScan passes to startActivityForResult; callers match it in
     * onActivityResult.
     */
    public static final int REQUEST_BARCODE = 13;

    /**
     * 回调在启动前设置，界面关闭时清空
     */
    protected static OnScanResultListener onScanResultListener;

    protected ZXingView mQRCodeView;
    private Button btn_flashlight;

    public static void startNormalScanWithResult(Activity activity, OnScanResultListener listener) {
        // Stored statically because a listener cannot travel in an Intent; each later launch
        // overwrites it.
        onScanResultListener = listener;
        activity.startActivity(new Intent(activity, CommonScanActivity.class));
    }

    public static void toBarCodeScan(Context context, String title, String hint) {
        // Cleared so that onScanQRCodeSuccess takes the setResult branch even if an earlier
        // listener-mode scan left a listener set.
        onScanResultListener = null;
        Intent intent = new Intent(context, CommonScanActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_HINT, hint);
        ((Activity) context).startActivityForResult(intent, REQUEST_BARCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(INTENT_TITLE);
        if (title != null) {
            setTitle(title);
        }
        setContentView(R.layout.activity_capture);
        initFlashlight();
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        // Accepts all barcode types, not only QR codes.
        mQRCodeView.setType(BarcodeType.ALL, null);
        mQRCodeView.setDelegate(this);
    }

    private void initFlashlight() {
        btn_flashlight = (Button) findViewById(R.id.btn_flashlight);
        btn_flashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tag of "0" means the light is off. Any other tag value, including no tag at
                // all, is treated as on, so that click switches the light off.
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

    @Override
    public void onScanQRCodeSuccess(String result) {
        // With a listener, the screen stays open and recognition is not restarted here; the
        // listener either finishes the screen or calls reScan.
        if (onScanResultListener != null) {
            onScanResultListener.onScanResult(this, result);
        } else {
            Intent intent = getIntent();
            // Reuses the launching Intent, so its title and hint extras come back along with
            // "barcode".
            intent.putExtra("barcode", result);
            setResult(RESULT_OK, intent);
            finish();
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
        // Resets the button to the off tag and image when the screen stops, so the first click
        // after returning opens the light.
        btn_flashlight.setTag("0");
        btn_flashlight.setBackgroundResource(R.drawable.btn_flashlight_off);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        // Runs on every destroy, including in toBarCodeScan mode, so a finished screen does not
        // keep a caller's listener.
        onScanResultListener = null;
        super.onDestroy();
    }

    /**
     * 重新开始识别
     */
    public void reScan() {
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
        if (onScanResultListener != null) {
            // Only listener-mode callers hear about the failure; a toBarCodeScan caller gets no
            // result here.
            onScanResultListener.onScanFailed(this);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
