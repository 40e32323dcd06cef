/*
 * Scans a barcode, looks it up on the server reached through LiteHttp's erpServer(), and passes
 * the matched record back through the static callback before closing. The camera runs from onStart
 * to onStop, and the flashlight button keeps its on or off state in its view tag. Each decoded
 * result is posted to getptypescanbysalebill. A reply with code "0" delivers five fields of the
 * first record and finishes. Any other reply shows its message and resumes spotting, and a failed
 * request resumes spotting without a message.
 */
package com.nordenia.business.bills.scanbill.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanVerifyActivity extends ActivitySupportParent implements QRCodeView.Delegate {

    /**
     * This field is static, so it is shared by every instance and must be set from outside. If it
     * is null, the result is dropped but the screen still finishes.
     */
    public static ScanVerfyActivityCallback callback;
    private ZXingView mQRCodeView;
    private Button btn_flashlight;

    /**
     * Launches with no extras. Results come back only through callback.
     */
    public static void startActivity(final ActivitySupportParent act) {
        act.startActivity(new Intent(act, ScanVerifyActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getActionBar().setTitle("扫码验货");

        setContentView(R.layout.activity_capture);
        // initFlashlight runs before mQRCodeView is assigned. That works because its listener
        // reads mQRCodeView only when clicked.
        initFlashlight();

        mQRCodeView = (ZXingView) findViewById(com.nordenia.wlbgmpad.R.id.zxingview);
        // BarcodeType.ALL accepts every format the library supports.
        mQRCodeView.setType(BarcodeType.ALL, null);
        // Decode results come back to this activity through onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this);

    }

    private void initFlashlight() {
        // 点亮闪光灯
        btn_flashlight = (Button) findViewById(com.nordenia.wlbgmpad.R.id.btn_flashlight);
        btn_flashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a tag of exactly "0" turns the light on. Any other tag, including none,
                // takes the off branch and sets "0", so with no tag the first tap turns the light
                // off and the second turns it on.
                if ("0".equals(view.getTag())) {
                    view.setTag("1");
                    view.setBackgroundResource(com.telvolia.core.R.drawable.btn_flashlight_on);
                    mQRCodeView.openFlashlight();
                } else {
                    view.setTag("0");
                    view.setBackgroundResource(com.telvolia.core.R.drawable.btn_flashlight_off);
                    mQRCodeView.closeFlashlight();
                }
            }
        });
    }


    @Override
    public void onScanQRCodeSuccess(String result) {

        // The decoded text is sent to the server as the barcode.
        loadData(result);
    }

    private void loadData(String flowID) {

        LiteHttp.with(this).erpServer()
                .doNotUseDefaultDialog()
                .jsonParam("barcode", flowID)
                .method("getptypescanbysalebill")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String message, String content, JSONObject json) throws JSONException {
                        // Only code "0" counts as a match. Any other code shows the server's
                        // message and restarts spotting.
                        if (json.getString("code").equals("0")) {
                            JSONArray jsonArray = json.getJSONArray("json");
                            // Only the first element of the "json" array is used, so with two
                            // matches only the first reaches the callback.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (callback != null) {
                                callback.scanVerfyActivityCallback(jsonObject.getString("_typeid"), jsonObject.getString("fullname"), jsonObject.getString("standard"), jsonObject.getString("_type"), jsonObject.getString("unitname"));
                            }
                            // The screen finishes after a match even when no callback is set.
                            finish();
                        } else {
                            showErrorAndRestart(message);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed request restarts spotting without showing a message.
                restartScan();
            }
        }).post();
    }

    private void restartScan() {
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    private void showErrorAndRestart(String content) {
        showToast(content);
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startScan runs on every onStart, so coming back to the screen reopens the camera and
        // starts spotting again.
        startScan();
    }

    void startScan() {
        mQRCodeView.setVisibility(View.VISIBLE);

        if (btn_flashlight != null) {
            btn_flashlight.setVisibility(View.VISIBLE);
        }

        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }


    @Override
    protected void onStop() {
        // The camera is released before super.onStop. The button is then reset to tag "0" with the
        // off image, so the flashlight check starts from off the next time.
        mQRCodeView.stopCamera();
        super.onStop();

        if (btn_flashlight!= null) {
            btn_flashlight.setSelected(false);
            btn_flashlight.setTag("0");
            btn_flashlight.setBackgroundResource(com.telvolia.core.R.drawable.btn_flashlight_off);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {

    }

    /**
     * The five strings passed are the first record's _typeid, fullname, standard, _type and
     * unitname values.
     */
    interface ScanVerfyActivityCallback {
        void scanVerfyActivityCallback(String typeid, String fullname, String standard, String type, String unitName);
    }
}
