/*
 * Shows a full-screen camera preview, decodes codes through Camera2ScanHelper and sends each
 * result one of two ways. startNormalScanWithResult stores a static listener that receives the
 * result together with this screen. toBarCodeScan clears that listener so the result goes back
 * through setResult instead. onStart starts the camera and scanning, onStop stops the camera, and
 * onDestroy releases the helper and drops the listener.
 */
package com.nordenia.wlbbusinesscommon.view.wlbscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;

/**
 * 通用扫码界面(Camera2)：以 startNormalScanWithResult 启动时把结果交给回调，由回调决定是否关闭界面；
 * 以 toBarCodeScan 启动时把条码放在 "barcode" 里返回(requestCode 13)
 */
public class CommonScanActivity extends ActivitySupportParent {
    /**
     * Extra key for the screen title, applied in onCreate only when present; because the result
     * intent is the launching intent, this extra also comes back with the barcode.
     */
    private static final String INTENT_TITLE = "title";
    public static final int REQUEST_BARCODE = 13;

    /**
     * Static so the launcher can hand it over before the activity exists; it holds at most one
     * listener, so a second startNormalScanWithResult replaces the first one's listener.
     */
    private static OnScanResultListener onScanResultListener;

    private Camera2ScanHelper mCamera2Helper;

    /**
     * 扫码结果回调，activity 是扫码界面本身
     */
    public static abstract class OnScanResultListener {
        public abstract void onScanResult(ActivitySupportParent activity, String result);

        public void onScanResultSOC(ActivitySupportParent activity, String result, String code1, String code2) {
        }

        public void onScanFailed(ActivitySupportParent activity) {
        }
    }

    public static void startNormalScanWithResult(Activity activity, OnScanResultListener listener) {
        // The listener is stored before launching because handleScanResult reads it from the
        // static field rather than from the intent.
        onScanResultListener = listener;
        activity.startActivity(new Intent(activity, CommonScanActivity.class));
    }

    public static void toBarCodeScan(Context context, String title, String hint) {
        // Cleared so a listener left over from an earlier startNormalScanWithResult cannot take
        // this result; handleScanResult then returns it through setResult.
        onScanResultListener = null;
        Intent intent = new Intent(context, CommonScanActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        ((Activity) context).startActivityForResult(intent, REQUEST_BARCODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(INTENT_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // The preview TextureView fills a FrameLayout built in code, so the screen needs no layout
        // resource.
        FrameLayout frameLayout = new FrameLayout(this);
        TextureView textureView = new TextureView(this);
        frameLayout.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);
        mCamera2Helper = new Camera2ScanHelper(this, textureView, new Camera2ScanHelper.ScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                // Empty results are dropped without stopping the scan.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // Scanning is stopped before the result is handed on; on the listener path the
                // screen stays open with scanning stopped until it returns from the background.
                mCamera2Helper.stopScan();
                handleScanResult(result);
            }

            @Override
            public void onCameraError(String error) {
                WLBToast.showToast(CommonScanActivity.this, error);
            }
        });
    }

    /**
     * With a listener, the screen stays open and the listener decides whether to finish it;
     * without one, the code goes to the caller's onActivityResult under requestCode 13 and the
     * screen closes.
     */
    private void handleScanResult(String result) {
        if (onScanResultListener != null) {
            onScanResultListener.onScanResult(this, result);
        } else {
            // Reusing the launching intent means its extras, such as the title, come back together
            // with "barcode".
            Intent intent = getIntent();
            intent.putExtra("barcode", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so scanning resumes even after an earlier result
        // stopped it.
        mCamera2Helper.startCamera();
        mCamera2Helper.startScan();
    }

    @Override
    protected void onStop() {
        // The camera is stopped whenever the screen is no longer visible; onStart starts it again.
        mCamera2Helper.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mCamera2Helper.release();
        // Drops the static listener so it does not outlive this screen; a later scan must pass it
        // again.
        onScanResultListener = null;
        super.onDestroy();
    }
}
