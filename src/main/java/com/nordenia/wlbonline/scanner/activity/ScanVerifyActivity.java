/*
 * Runs a barcode scan screen that checks a scanned code against the server and hands the matched
 * product back through a static callback. Once camera and storage permission are granted, it
 * builds an HMS RemoteView scanner when ComFunc.isRemoteViewReliable() is true. Otherwise it
 * builds a Camera2ScanHelper preview with an animated scan line. Both paths pass an accepted
 * result to loadData, guarded by the shared stopScan flag. A reply code of "0" closes the screen,
 * while another code or a failed request clears the flag and restarts scanning. The lifecycle
 * methods forward start, resume, pause, stop and destroy to whichever scanner exists.
 */
package com.nordenia.wlbonline.scanner.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordenia.wlbbusinesscommon.view.wlbscan.Camera2ScanHelper;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.zalderex.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After the permission grant, at most one of remoteView or mCamera2Helper is built; the restart
 * methods test mCamera2Helper first.
 */
public class ScanVerifyActivity extends ActivitySupportParent {

    private RemoteView remoteView;
    private TextureView mPreviewTextureView; // Camera2 预览容器
    private FrameLayout frameLayout;
    private ImageView imgBtn, flushBtn,scan_area;

    /**
     * 相册选图的请求码。
     */
    public static final int REQUEST_CODE_PHOTO = 4371;

    /**
     * 动态相机权限的请求码。
     * User dynamic camera permission request code.
     */
    public static final int CAMERA_REQ_CODE = 111;

    /**
     * 解码标识码
     */
    public static final int DECODE = 1;

    /**
     * Used here only to size the RemoteView recognition rectangle, multiplied by screen density in
     * initScanView.
     */
    final int SCAN_FRAME_SIZE = 300; // 定义扫描框的宽高（dp）
    /**
     * Set to true by the first accepted result and cleared only by a restart. While it is true,
     * both scanner callbacks drop further results, so one scan sends one request.
     */
    private boolean stopScan = false;
    /**
     * Kept so the permission callback and later restarts can pass the same bundle to
     * RemoteView.onCreate.
     */
    private Bundle savedInstanceState;
    /**
     * The scanner is created only after the asynchronous permission result, often after onStart
     * and onResume have already run; initScanView reads these flags to replay those calls on a
     * late RemoteView.
     */
    private boolean mStartedForScan = false; // 表示当前 Activity 是否处于已启动（onStart）状态
    private boolean mResumedForScan = false; // 表示当前 Activity 是否处于前台（onResume）状态
    private ObjectAnimator mScanLineAnimator; // 声明扫描线动画对象
    int mScreenWidth; // 屏幕宽度（像素）
    int mScreenHeight; // 屏幕高度（像素）


    /**
     * 闪光灯按钮的图片：开启、关闭
     */
    private int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};

    // 提供一个静态启动方法，启动当前activity
    public static void startActivity(ActivitySupportParent activity) {
        // The intent carries no extras; the scanned product comes back through the static
        // callback, not an activity result.
        Intent intent = new Intent(activity, ScanVerifyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before toStartScan because the permission callback runs later and reads it from
        // this field.
        this.savedInstanceState = savedInstanceState;
        getActionBar().setTitle("扫码验货");
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_scanner_capture);

        scan_area = findViewById(com.nordenia.wlbmiddleware.R.id.scan_area); // 获取扫描框视图

        // Hidden until a scanner path is built; both init methods make it visible again.
        scan_area.setVisibility(View.GONE);
        toStartScan();
    }

    private void toStartScan() {
        final Bundle savedInstanceState = this.savedInstanceState;
        // Camera and write-storage are requested together. A denial only shows a toast, so the
        // screen stays open without any scanner.
        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (ComFunc.isRemoteViewReliable()) {
                            initScanView(savedInstanceState);
                        } else {
                            initCamera2ScanView();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        WLBToast.showToast(mContext, "无相机权限，请到设置中启用");
                    }
                });
    }

    /**
     * 初始化扫描视图
     */
    private void initScanView(Bundle savedInstanceState) {
        frameLayout = findViewById(com.nordenia.wlbmiddleware.R.id.rim);
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        //当前是竖屏，所以宽度取水平的中间，长度取高度的中间
        Rect rect = new Rect();
        // The box is centred on the screen and is SCAN_FRAME_SIZE dp on each side. For example, at
        // density 3 on 1080x2340 pixels, half the side is 450, giving left 90, right 990, top 720,
        // bottom 1620.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        /**
         * 1.Context：应用上下文，必填
         * 2.Rect：扫码识别区域，可选，如果不设置该值识别区域为整个屏幕
         * 3.int：支持的码制类型，必填<br/>
         *     支持更多配置：<br/>
         *     {@link HmsScan#QRCODE_SCAN_TYPE}：仅支持扫描二维码。<br/>
         *     {@link HmsScan#AZTEC_SCAN_TYPE}：仅扫描AZTEC码。<br/>
         *     {@link HmsScan#CODE128_SCAN_TYPE}：仅扫描CODE128码。<br/>
         *     {@link HmsScan#EAN13_SCAN_TYPE}：仅扫描EAN13码。<br/>
         *     {@link HmsScan#DATAMATRIX_SCAN_TYPE}：仅支持扫描DataMatrix码制。<br/>
         *     {@link HmsScan#ITF14_SCAN_TYPE}：仅支持扫描ITF14码制。<br/>
         *     {@link HmsScan#PDF417_SCAN_TYPE}：仅扫描PDF417码。<br/>
         */
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();

        /**
         * 获取闪光灯按钮
         */
        flushBtn = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.flush_btn);

        /**
         * 当环境光线较暗或较亮时，显示闪光灯按钮
         * 您可以通过自定义{@link #flushBtn}按钮来控制闪光灯启动或关闭
         */
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                /**
                 * 回调方法，通过visible参数设置自定义闪光灯按钮的显示
                 * 显示：true
                 */
                if (visible) {
                    // Only a visible=true change is acted on; a false value leaves both views as
                    // they are.
                    flushBtn.setVisibility(View.VISIBLE);
                    scan_area.setVisibility(View.VISIBLE);
                }
            }
        });

        /**
         * 创建一个处理扫描结果的回调，再通过 remoteView.setOnResultCallback(OnResultCallback) 注册。
         */
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码结果是否为空，且当前未停止扫描
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue()) && !stopScan) {
                    // Set before the request starts, so codes decoded while the request is in
                    // flight are ignored.
                    stopScan = true;
                    String qrCode = result[0].getOriginalValue();
                    onScanQRCodeSuccess(qrCode);
                }
            }
        });


        // The RemoteView gets onCreate before it is added to the layout and before any onStart or
        // onResume.
        remoteView.onCreate(savedInstanceState);
        // 设置扫描视图并开启扫码
        //布局宽高
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);

        //为扫描图片设置识别操作(可选)
        setPictureScanOperation();

        //创建手动闪光灯操作(可选)
        setFlashOperation();
        // If the grant arrives after onResume, both flags are true and the new view is started and
        // resumed here. If the screen is already stopped, neither call is made and onStart will do
        // it later.
        if (mStartedForScan) {
            remoteView.onStart();
        }
        if (mResumedForScan) {
            remoteView.onResume();
        }
        // 显示闪光灯按钮和扫码框
        flushBtn.setVisibility(View.VISIBLE);
        scan_area.setVisibility(View.VISIBLE);

    }



    /**
     * 为扫描图像设置识别操作
     */
    private void setPictureScanOperation() {
        imgBtn = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用系统相册
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // 打开系统相册并获得结果
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
            }
        });
        // The gallery listener is attached, but the button is then hidden, so picking an image is
        // not offered on this screen.
        imgBtn.setVisibility(View.GONE);
    }

    /**
     * 创建一个手动闪光灯操作
     */
    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The light status is read before switching. If the light was on, it is turned off
                // and img[1] is shown; otherwise it is turned on and img[0] is shown.
                if (remoteView.getLightStatus()) {
                    //这里使用了switchLight方法来设置闪光灯的关闭和打开
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[1]);
                } else {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[0]);
                }
            }
        });
    }

    /**
     * 处理扫码成功后的结果
     *
     * @param result 扫描到的二维码字符串
     */
    private void onScanQRCodeSuccess(String result) {
        // 调用后台验证扫描到的条形码
        loadData(result);

    }

    /**
     * Receives five strings read from the first record of the server reply to the barcode lookup.
     */
    interface ScanVerfyActivityCallback {
        void scanVerfyActivityCallback(String typeId, String fullName, String standard, String type, String unitName);
    }

    /**
     * Static, so it is set from outside before the screen opens. If it is null, the product data
     * is dropped but the screen still closes.
     */
    public static ScanVerfyActivityCallback callback;

    /**
     * Posts the barcode as a JSON parameter to the "getptypescanbysalebill" method on erpServer(),
     * without LiteHttp's default dialog.
     */
    private void loadData(String barcode) {
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .jsonParam("barcode", barcode)
                .method("getptypescanbysalebill")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String message, String response, JSONObject jsonObject) throws JSONException {
                        String code = jsonObject.getString("code");
                        // The code is compared as the string "0". Any other value shows the reply
                        // message and rebuilds the scanner.
                        if (code.equals("0")) {
                            // Takes element 0 of the "json" array. An empty array or a missing
                            // field throws JSONException out of this listener instead of reaching
                            // showErrorAndRestart.
                            JSONObject dataObject = jsonObject.getJSONArray("json").getJSONObject(0);

                            // 调用接口回调方法传递相关的商品信息
                            if (callback != null) {
                                callback.scanVerfyActivityCallback(
                                        dataObject.getString("_typeid"),
                                        dataObject.getString("fullname"),
                                        dataObject.getString("standard"),
                                        dataObject.getString("_type"),
                                        dataObject.getString("unitname")
                                );
                            }
                            // 关闭扫描界面
                            ScanVerifyActivity.this.finish();
                        } else {
                            // 验证失败，显示错误提示并重新启动扫描
                            showErrorAndRestart(message);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // 捕获请求异常，重新启动扫描
                        restartScan();
                    }
                }).post(); // 执行http请求

    }
    /**
     * Package-visible; it runs the same steps as restartScan.
     */
    void startScan() {
        if (mCamera2Helper != null) {
            mCamera2Helper.startScan();
            stopScan = false;
        } else if (remoteView != null) {
            remoteView.onStop();
            remoteView.onDestroy();
            if (frameLayout != null) frameLayout.removeAllViews();
            initScanView(savedInstanceState);
            stopScan = false;
        }
    }

    /**
     * The Camera2 helper is resumed in place. A RemoteView is stopped, destroyed, removed with
     * everything else in the frame, and rebuilt by initScanView. That call replays onStart and
     * onResume if the screen is currently started or resumed. stopScan is cleared only after the
     * rebuild.
     */
    private void restartScan() {
        if (mCamera2Helper != null) {
            // Camera2 直接恢复扫描
            mCamera2Helper.startScan();
            stopScan = false;
        } else if (remoteView != null) {
            remoteView.onStop();
            remoteView.onDestroy();
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            initScanView(savedInstanceState);
            stopScan = false;
        }
    }

    /**
     * 提示错误信息并重新启动扫描
     *
     * @param message 错误信息
     */
    private void showErrorAndRestart(String message) {

        //显示错误信息
        WLBToast.showToast(mContext, message);
        // 重新启动扫描
        restartScan();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is set before forwarding, so a scanner built after this point is still started
        // by initScanView.
        mStartedForScan = true;
        if (mCamera2Helper != null) {
            mCamera2Helper.startCamera();
        }
        // remoteView stays null until permission is granted and the RemoteView path is chosen.
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read by initScanView, so a RemoteView built while the screen is in front is resumed at
        // once.
        mResumedForScan = true;
        if (remoteView != null) {
            remoteView.onResume();
        }
        // Resumes the scan line paused in onPause. The animator is null when system animations are
        // off or scan_area had no size.
        if (mScanLineAnimator != null && mScanLineAnimator.isPaused()) {
            mScanLineAnimator.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The Camera2 camera is closed on every stop and reopened in onStart.
        mStartedForScan = false;
        if (mCamera2Helper != null) {
            mCamera2Helper.stopCamera();
        }
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumedForScan = false;
        if (remoteView != null) {
            remoteView.onPause();
        }
        // Pausing, rather than cancelling, keeps the line position so onResume continues from
        // there.
        if (mScanLineAnimator != null && mScanLineAnimator.isRunning()) {
            mScanLineAnimator.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are nulled after cleanup so any later null checks skip them.
        if (mScanLineAnimator != null) {
            mScanLineAnimator.cancel();
            mScanLineAnimator = null;
        }
        if (mCamera2Helper != null) {
            mCamera2Helper.release();
            mCamera2Helper = null;
        }
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    // Camera2 扫码 Helper 实例
    private Camera2ScanHelper mCamera2Helper; // Camera2 扫码 Helper

    /**
     * Camera2 fallback. It puts a TextureView preview into the same rim frame and adds its own
     * flash toggle and scan line.
     */
    private void initCamera2ScanView() {
        // 使用 Camera2 预览替代 RemoteView
        frameLayout = findViewById(com.nordenia.wlbmiddleware.R.id.rim);
        // The frame's parent is stretched to full height so the preview fills the screen.
        ViewGroup parent = (ViewGroup) frameLayout.getParent();
        // 将预览容器的父布局高度调整为全屏
        ViewGroup.LayoutParams fparams = parent.getLayoutParams();
        fparams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.setLayoutParams(fparams);

        // 使用 Camera2ScanHelper 进行扫描识别
        mPreviewTextureView = new TextureView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(mPreviewTextureView, lp);

        // The result callback uses the same stopScan guard as the RemoteView path, so one scan
        // still sends one request. A camera error only shows a toast and does not retry.
        mCamera2Helper = new Camera2ScanHelper(this, mPreviewTextureView, new Camera2ScanHelper.ScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                // 和 RemoteView 扫码回调逻辑一致，直接处理扫码结果
                if (!stopScan && !TextUtils.isEmpty(result)) {
                    stopScan = true;
                    onScanQRCodeSuccess(result);
                }
            }

            @Override
            public void onCameraError(String error) {
                // 提示相机错误
                WLBToast.showToast(mContext, "Camera error: " + error);
            }
        });
        // The camera is started here right after construction, because onStart may already have
        // run before the helper existed.
        mCamera2Helper.startCamera();

        // 隐藏相册按钮
        View crop = findViewById(com.nordenia.wlbmiddleware.R.id.img_btn);
        if (crop != null) crop.setVisibility(View.GONE);

        // 显示闪光灯按钮，点击切换相机闪光灯
        flushBtn = findViewById(com.nordenia.wlbmiddleware.R.id.flush_btn);
        flushBtn.setVisibility(View.VISIBLE);
        flushBtn.setOnClickListener(v -> {
            // mCamera2Helper is null after onDestroy, so a late click does nothing.
            if (mCamera2Helper == null) return;
            // 切换闪光灯，并按当前状态更新图标
            mCamera2Helper.toggleFlashlight();
            boolean isOn = mCamera2Helper.isFlashOn();
            // The icon follows the state read after toggling, so img[0] shows while the light is
            // on. The RemoteView path reaches the same icons by reading the state before
            // switching.
            flushBtn.setImageResource(isOn ? img[0] : img[1]);
        });

        // 显示扫码框并启动扫描线动画
        scan_area.setVisibility(View.VISIBLE);
        startScanLineAnimation();
    }

    // 启动扫描线上下移动动画，起点在扫描框顶部，终点在底部
    private void startScanLineAnimation() {
        // 如果系统关闭了动画，不启动动画
        if (Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0f) {
            // An animator duration scale of 0 means system animations are off. No line is added
            // and mScanLineAnimator stays null.
            return;
        }
        // 创建动画线视图（绿色线条，实现扫描移动效果）
        View scanLine = new View(this);
        // 设置线条背景为两端透明、中间不透明的绿色渐变
        GradientDrawable lineDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x0000FF00, 0xFF00FF00, 0xFF00FF00, 0x0000FF00}
        );
        scanLine.setBackground(lineDrawable);

        // 在 scan_area 加载完尺寸后创建并启动动画
        scan_area.post(() -> {
            // Posted so the size is read after layout; a zero width or height abandons the
            // animation.
            int areaHeight = scan_area.getHeight();
            int areaWidth = scan_area.getWidth();
            if (areaHeight <= 0 || areaWidth <= 0) return;
            // At density 2, the line is 4 px thick and inset 20 px on each side. So a
            // 600-pixel-wide scan_area gives a 560-pixel line.
            final int lineHeightPx = (int) (2f * getResources().getDisplayMetrics().density);
            final int paddingPx = (int) (10f * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(areaWidth - paddingPx * 2, lineHeightPx);
            // 计算与 scan_area 的位置偏移
            int[] areaLoc = new int[2];
            scan_area.getLocationInWindow(areaLoc);
            int[] frameLoc = new int[2];
            frameLayout.getLocationInWindow(frameLoc);
            // The line is a child of frameLayout, so scan_area's window position is turned into
            // frame coordinates. The left offset adds the padding so the line sits inside the box.
            int topOffset = areaLoc[1] - frameLoc[1];
            int leftOffset = areaLoc[0] - frameLoc[0] + paddingPx;
            lineParams.topMargin = topOffset;
            lineParams.leftMargin = leftOffset;
            frameLayout.addView(scanLine, lineParams);
            // 创建属性动画，使线往返移动
            mScanLineAnimator = ObjectAnimator.ofFloat(scanLine, "translationY", 0f, areaHeight - lineHeightPx);
            mScanLineAnimator.setDuration(2500);
            mScanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mScanLineAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mScanLineAnimator.setInterpolator(new LinearInterpolator());
            mScanLineAnimator.start();
        });
    }
}
