/*
 * Runs a back-facing Camera2 preview into a TextureView and feeds the same frames, through a YUV
 * ImageReader, to the HMS scan kit for code reading. startCamera first starts a camera thread and
 * a decode thread, then opens the camera once the texture is ready. The device callback builds one
 * repeating request that targets both the preview surface and the reader, and it switches scanning
 * on. Frames are converted to Bitmaps and decoded on the decode thread, at most one every 200 ms
 * and one at a time; a hit stops scanning and posts the text to the UI thread. Repeated misses on
 * a high-contrast centre step the crop zoom up, and pinch gestures set it directly.
 */
package com.nordenia.wlbbusinesscommon.view.wlbscan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 扫码相机助手
 *
 *   1. 默认1.5x放大，方便扫远距离二维码
 *   2. 连续15次识别失败（~3秒）且画面有内容 → 步进放大 0.5x，上限5x
 *   3. 放大到上限后回到1.5x重新开始
 */
public class Camera2ScanHelper {

    // ===== 扫码参数 =====
    /** 每次放大的倍率步长 */
    private static final float ZOOM_STEP = 0.5f;
    /** 最大放大倍率（硬上限） */
    private static final float ZOOM_MAX_CAP = 5.0f;
    /** 默认放大倍率（容易识别远距离二维码） */
    private static final float ZOOM_START = 1.5f;
    /** 连续识别失败多少次触发放大（约3秒: 15×200ms） */
    private static final int ZOOM_FAIL_THRESHOLD = 15;

    // ===== 回调接口 =====
    public interface ScanResultCallback {
        /**
         * Invoked on the UI thread; scanning is switched off before it is posted, so no further
         * frames are decoded until startScan is called.
         */
        void onScanSuccess(String result);
        /**
         * Receives a readable message; it is only delivered while the activity is not finishing
         * and a callback is still set.
         */
        void onCameraError(String error);
    }

    /**
     * Cleared by release; the posted runnables check it again because release can run before they
     * execute.
     */
    private ScanResultCallback mCallback;
    /**
     * Used as the Context for the camera service, the gesture detector and the decoder, and to
     * post to the UI thread; once release nulls it, openCamera and decodeBitmap bail out.
     */
    private Activity mActivity;
    private TextureView mTextureView;

    // ===== Camera2 相关 =====
    private CameraDevice mCameraDevice;
    /**
     * Null until the session's onConfigured fires; zoom and flash changes are skipped while it is
     * null.
     */
    private CameraCaptureSession mCaptureSession;
    /**
     * Created per session and reused by zoom and flash, whose changes only take effect when a new
     * repeating request is built from it and sent.
     */
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private String mCameraId;
    /**
     * Chosen near 1280x720 and used both for the texture buffer and for the ImageReader, so both
     * targets get frames of the same size.
     */
    private Size mPreviewSize;
    /**
     * Holds at most two images; the listener takes the latest and closes it, which frees a slot
     * for the next frame.
     */
    private ImageReader mImageReader;

    // ===== 线程 =====
    private HandlerThread mCameraThread;
    /**
     * Camera state callbacks, session callbacks and repeating requests all run on this handler.
     */
    private Handler mCameraHandler;
    private HandlerThread mDecodeThread;
    /**
     * The image listener runs here, so YUV conversion and decoding happen off the UI thread and
     * one after another.
     */
    private Handler mDecodeHandler;

    // ===== 状态 =====
    private boolean mIsFlashOn = false;
    /**
     * Volatile because the decode thread reads it while the UI and camera threads write it.
     */
    private volatile boolean mIsScanning = false;
    /**
     * Set before conversion and cleared in decodeBitmap's finally, or directly when conversion
     * yields no Bitmap, so frames arriving meanwhile are dropped.
     */
    private volatile boolean mIsDecoding = false;
    /**
     * Set true only in onOpened and cleared on disconnect, error or closeCamera.
     */
    private volatile boolean mIsCameraOpen = false;
    private long mLastDecodeTime = 0;
    private static final long DECODE_INTERVAL_MS = 200;

    // ===== 变焦相关 =====
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Hardware maximum digital zoom, never below 1.0; both pinch and step zoom are bounded by the
     * smaller of this and ZOOM_MAX_CAP.
     */
    private float mMaxZoom = 1.0f;
    private float mCurrentZoom = ZOOM_START;
    /**
     * Active pixel array of the sensor; the crop region is computed from it, and it stays null
     * until openCamera runs, so applyZoom does nothing before then.
     */
    private Rect mSensorArraySize;
    /** 同一档位连续识别失败次数 */
    private int mDecodeFailCount = 0;
    /** 上次触发放大的时间戳(ms) */
    private long mLastZoomTime = 0;
    /** 放大后冷却时间：2秒内不再触发放大 */
    private static final long ZOOM_COOLDOWN_MS = 2000;

    /**
     * Installs the pinch listener right away; the camera itself is not touched until startCamera.
     */
    public Camera2ScanHelper(Activity activity, TextureView textureView, ScanResultCallback callback) {
        mActivity = activity;
        mTextureView = textureView;
        mCallback = callback;
        initPinchZoom();
    }

    private void initPinchZoom() {
        mScaleGestureDetector = new ScaleGestureDetector(mActivity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Multiplies the current level by the gesture's scale factor and clamps it to
                // between 1.0 and min(mMaxZoom, 5); for example 1.5 × 1.2 gives 1.8.
                float newZoom = mCurrentZoom * scaleFactor;
                newZoom = Math.max(1.0f, Math.min(newZoom, Math.min(mMaxZoom, ZOOM_MAX_CAP)));

                // Changes of 0.01 or less are ignored, so small jitter does not resend the
                // repeating request.
                if (Math.abs(newZoom - mCurrentZoom) > 0.01f) {
                    mCurrentZoom = newZoom;
                    applyZoom(mCurrentZoom);
                    // The new crop only reaches the camera once the repeating request is rebuilt
                    // and resent.
                    if (mCaptureSession != null && mPreviewRequestBuilder != null && mCameraHandler != null) {
                        try {
                            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mCameraHandler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                    // 手动缩放后重置扫码相关状态
                    mDecodeFailCount = 0;
                    mLastZoomTime = System.currentTimeMillis();
                }
                return true;
            }
        });

        // Consumes every touch and forwards it to the detector, so the view receives no other
        // touch handling.
        mTextureView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScaleGestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Threads must exist before openCamera, because it registers the reader listener on
     * mDecodeHandler and the camera callbacks on mCameraHandler; if the texture is not ready yet,
     * the surface listener opens the camera later.
     */
    public void startCamera() {
        startBackgroundThreads();
        if (mTextureView.isAvailable()) {
            openCamera();
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    /**
     * Scanning is turned off first, then the session, device and reader are closed, and only then
     * are the threads quit and joined.
     */
    public void stopCamera() {
        mIsScanning = false;
        closeCamera();
        stopBackgroundThreads();
    }

    /**
     * 开始扫描时调用 - 重置为1.5倍，计数归零
     */
    public void startScan() {
        // Re-enables decoding; the zoom is reset to ZOOM_START only if a session exists, since
        // createPreviewSession applies that level itself when a session is built.
        mIsScanning = true;
        mDecodeFailCount = 0;
        if (mCurrentZoom != ZOOM_START && mCaptureSession != null && mPreviewRequestBuilder != null) {
            mCurrentZoom = ZOOM_START;
            applyZoom(mCurrentZoom);
            try {
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mCameraHandler);
            } catch (CameraAccessException ignored) {}
        }
    }

    /**
     * Frames keep arriving, but the image listener discards them while this flag is off.
     */
    public void stopScan() {
        mIsScanning = false;
    }

    public boolean isFlashOn() {
        return mIsFlashOn;
    }

    public void toggleFlashlight() {
        // The flash state flips only when a session exists; createPreviewSession reapplies it, so
        // the torch setting carries over to a new session.
        if (mCaptureSession != null && mPreviewRequestBuilder != null) {
            try {
                mIsFlashOn = !mIsFlashOn;
                mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE,
                        mIsFlashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mCameraHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After this the helper cannot open the camera again, because openCamera returns once
     * mActivity is null.
     */
    public void release() {
        stopCamera();
        mActivity = null;
        mCallback = null;
    }

    // ==================== 后台线程 ====================

    private void startBackgroundThreads() {
        // The null checks let startCamera be called again without creating duplicate threads.
        if (mCameraThread == null) {
            mCameraThread = new HandlerThread("CameraScanThread");
            mCameraThread.start();
            mCameraHandler = new Handler(mCameraThread.getLooper());
        }
        if (mDecodeThread == null) {
            mDecodeThread = new HandlerThread("DecodeThread");
            mDecodeThread.start();
            mDecodeHandler = new Handler(mDecodeThread.getLooper());
        }
    }

    private void stopBackgroundThreads() {
        if (mCameraThread != null) {
            // quitSafely lets messages already queued finish, and join waits for the thread to end
            // before the handler is dropped.
            mCameraThread.quitSafely();
            try { mCameraThread.join(); } catch (InterruptedException e) { /* ignore */ }
            mCameraThread = null;
            mCameraHandler = null;
        }
        if (mDecodeThread != null) {
            mDecodeThread.quitSafely();
            try { mDecodeThread.join(); } catch (InterruptedException e) { /* ignore */ }
            mDecodeThread = null;
            mDecodeHandler = null;
        }
    }

    // ==================== TextureView 回调 ====================

    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Covers the case where startCamera ran before the TextureView had a surface.
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

        // Returning true lets the TextureView release the SurfaceTexture itself.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) { return true; }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
    };

    // ==================== 相机初始化 ====================

    private void openCamera() {
        // Also guards against a second open request once a device is already open.
        if (mIsCameraOpen) return;
        if (mActivity == null || mActivity.isFinishing()) return;

        CameraManager cameraManager = (CameraManager) mActivity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // If no back-facing camera exists, the error is reported and nothing else is set up.
            mCameraId = findBackCamera(cameraManager);
            if (mCameraId == null) {
                notifyError("No back camera found");
                return;
            }

            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(mCameraId);
            mSensorArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            // A null or ≤1.0 value becomes 1.0, which effectively disables zoom because applyZoom
            // ignores levels at or below 1.0.
            mMaxZoom = (maxZoom != null && maxZoom > 1.0f) ? maxZoom : 1.0f;

            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                notifyError("Cannot get camera configuration");
                return;
            }

            // The size list comes from the SurfaceTexture outputs; the same size is then used for
            // the YUV reader.
            mPreviewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class));
            mImageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(),
                    ImageFormat.YUV_420_888, 2);
            // The listener runs on the decode handler, so each frame is handled on the decode
            // thread.
            mImageReader.setOnImageAvailableListener(mImageAvailableListener, mDecodeHandler);

            // Opening is asynchronous; the outcome arrives in mCameraStateCallback on the camera
            // thread. A missing camera permission surfaces as the SecurityException caught below.
            cameraManager.openCamera(mCameraId, mCameraStateCallback, mCameraHandler);

        } catch (CameraAccessException e) {
            notifyError("Camera access error: " + e.getMessage());
        } catch (SecurityException e) {
            notifyError("Camera permission denied");
        }
    }

    /**
     * Returns the first id, in the manager's list order, whose lens faces back, or null if none
     * does.
     */
    private String findBackCamera(CameraManager manager) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics chars = manager.getCameraCharacteristics(id);
            Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        return null;
    }

    /**
     * Picks the size whose pixel area is closest to 1280×720 = 921600, regardless of aspect ratio;
     * on ties the earlier entry wins. For example 1280×960 misses by 307200 while 1024×768 misses
     * by 135168, so 1024×768 is chosen. The array must not be empty.
     */
    private Size chooseOptimalSize(Size[] choices) {
        Size optimal = choices[0];
        int minDiff = Integer.MAX_VALUE;
        for (Size size : choices) {
            int area = size.getWidth() * size.getHeight();
            int targetArea = 1280 * 720;
            int diff = Math.abs(area - targetArea);
            if (diff < minDiff) {
                minDiff = diff;
                optimal = size;
            }
        }
        return optimal;
    }

    // ==================== Camera 回调 ====================

    private final CameraDevice.StateCallback mCameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The session is built straight away on the camera thread.
            mCameraDevice = camera;
            mIsCameraOpen = true;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // A disconnect clears state without notifying the callback; only onError reports.
            camera.close();
            mCaptureSession = null;
            mCameraDevice = null;
            mIsCameraOpen = false;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCaptureSession = null;
            mCameraDevice = null;
            mIsCameraOpen = false;
            notifyError("Camera error: " + error);
        }
    };

    private void createPreviewSession() {
        // Needs both an open device and a ready texture; otherwise no session is created.
        if (mCameraDevice == null || !mTextureView.isAvailable()) return;
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            // Makes the preview stream match the chosen size rather than the view's size.
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            Surface previewSurface = new Surface(texture);

            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(previewSurface);
            // Both surfaces are targets of the repeating request, so every preview frame also
            // reaches the ImageReader.
            mPreviewRequestBuilder.addTarget(mImageReader.getSurface());
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE,
                    mIsFlashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);

            // 初始默认放大到ZOOM_START，方便扫远距离码
            mCurrentZoom = ZOOM_START;
            // Zoom is applied before the first request is built, so the very first frames are
            // already cropped to ZOOM_START.
            mDecodeFailCount = 0;
            applyZoom(mCurrentZoom);

            // Configuration is asynchronous; the callbacks below run on the camera handler.
            mCameraDevice.createCaptureSession(
                    Arrays.asList(previewSurface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // If the device was closed while the session was being configured, the
                            // session is ignored.
                            if (mCameraDevice == null) return;
                            mCaptureSession = session;
                            try {
                                mCaptureSession.setRepeatingRequest(
                                        mPreviewRequestBuilder.build(), null, mCameraHandler);
                                // Scanning starts automatically once the preview is running, so
                                // startScan is not needed for the first scan.
                                mIsScanning = true;
                            } catch (CameraAccessException e) {
                                notifyError("Preview error: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            notifyError("Camera session configure failed");
                        }
                    }, mCameraHandler);

        } catch (CameraAccessException e) {
            notifyError("Create session error: " + e.getMessage());
        }
    }

    // ==================== 图片处理 + 智能放大检测 ====================

    private final ImageReader.OnImageAvailableListener mImageAvailableListener =
            new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // acquireLatestImage drops older queued frames; the finally block closes the
                    // image on every path, including the early returns.
                    Image image = reader.acquireLatestImage();
                    if (image == null) return;

                    try {
                        if (!mIsScanning || mIsDecoding) return;
                        long now = System.currentTimeMillis();
                        // Throttles decoding: if a frame at 1000 ms is decoded, one at 1150 ms is
                        // skipped and one at 1210 ms is decoded.
                        if (now - mLastDecodeTime < DECODE_INTERVAL_MS) return;
                        mLastDecodeTime = now;

                        mIsDecoding = true;
                        // Conversion and decoding run synchronously on this decode thread.
                        Bitmap bitmap = yuvImageToBitmap(image);
                        if (bitmap != null) {
                            decodeBitmap(bitmap);
                        } else {
                            mIsDecoding = false;
                        }
                    } finally {
                        image.close();
                    }
                }
            };

    /**
     * 解码 + 失败计数
     *
     * 失败计数规则：
     *   识别成功 → 归零，停止扫描
     *   解码失败+画面有内容 → 累加计数（放大后冷却期内不计数）
     *   解码失败+纯色画面 → 归零
     *   累计达到 ZOOM_FAIL_THRESHOLD(15次,约3秒) → 步进放大，重置计数
     */
    private void decodeBitmap(final Bitmap bitmap) {
        // The Bitmap is recycled in the finally block, so callers must not use it afterwards.
        try {
            if (mActivity == null) {
                mIsDecoding = false;
                return;
            }

            // All code types are enabled, and only the first result is considered.
            HmsScan[] results = ScanUtil.decodeWithBitmap(
                    mActivity, bitmap,
                    new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScan.ALL_SCAN_TYPE)
                            .create()
            );

            // A hit needs a result whose original value is non-empty.
            if (results != null && results.length > 0 && results[0] != null
                    && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                // ★ 识别成功
                final String result = results[0].getOriginalValue();
                mIsScanning = false;
                mDecodeFailCount = 0;
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.onScanSuccess(result);
                            }
                        }
                    });
                }

            } else {
                // ★ 本次解码未识别到
                boolean decodeResultEmpty = (results == null || results.length == 0 || results[0] == null);
                // When a result object exists but its value is empty, the frame counts as having
                // content without the contrast check.
                boolean hasContent = decodeResultEmpty ? hasHighContrastCenter(bitmap) : true;

                if (hasContent) {
                    // 画面有二维码特征，累加失败计数
                    // 但放大后需要冷却期，避免连续翻倍
                    if (System.currentTimeMillis() - mLastZoomTime < ZOOM_COOLDOWN_MS) {
                        // 冷却期内不计数，等画面稳定
                    } else {
                        mDecodeFailCount++;
                        // Fifteen counted failures at one decode per 200 ms take about three
                        // seconds, and longer if decoding is slower.
                        if (mDecodeFailCount >= ZOOM_FAIL_THRESHOLD) {
                            mDecodeFailCount = 0;
                            // The zoom step is posted to the UI thread; mActivity was already
                            // checked as non-null at the start of this method.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stepZoomIn();
                                }
                            });
                        }
                    }
                } else {
                    // 纯色画面，重置
                    mDecodeFailCount = 0;
                }
            }

        } catch (Exception e) {
            // 忽略
        } finally {
            // Clearing the flag here, on every path, lets the next frame be decoded.
            mIsDecoding = false;
            bitmap.recycle();
        }
    }

    /**
     * 检测Bitmap中央区域是否有二维码特征
     * 策略：取中央30%区域采样，判断是否同时存在亮区和暗区（黑白交替是二维码典型特征）
     */
    private boolean hasHighContrastCenter(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return false;

        // For a 1280×720 frame the sampled window spans x 448–896 and y 252–504, about 9% of the
        // area.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // 中央30%区域
        int left = (int)(w * 0.35);
        int right = (int)(w * 0.65);
        int top = (int)(h * 0.35);
        int bottom = (int)(h * 0.65);

        long sum = 0;
        long sumSq = 0;
        int count = 0;
        int darkCount = 0;
        int brightCount = 0;

        // 每隔4像素采样
        for (int y = top; y < bottom; y += 4) {
            for (int x = left; x < right; x += 4) {
                int pixel = bitmap.getPixel(x, y);
                // Integer luma with the 0.299/0.587/0.114 weights, scaled by 1000 to stay in
                // integers.
                int gray = (Color.red(pixel) * 299
                        + Color.green(pixel) * 587
                        + Color.blue(pixel) * 114) / 1000;
                sum += gray;
                sumSq += gray * gray;
                // Pixels below 80 count as dark and those above 180 as bright; mid-grey pixels
                // count as neither.
                if (gray < 80) darkCount++;
                if (gray > 180) brightCount++;
                count++;
            }
        }

        if (count == 0) return false;

        double mean = (double) sum / count;
        // Variance is E[x²] − mean²; it is clamped at zero against rounding.
        double variance = Math.max(0, (double) sumSq / count - mean * mean);
        double stdDev = Math.sqrt(variance);

        // 判定条件：
        // 1. 标准差 > 55
        // 2. 同时存在相当数量的亮区和暗区（二维码特征）
        if (stdDev <= 55) return false;

        double darkRatio = (double) darkCount / count;
        double brightRatio = (double) brightCount / count;

        return darkRatio >= 0.15 && brightRatio >= 0.15;
    }

    /**
     * 步进放大：每次加 ZOOM_STEP，上限 ZOOM_MAX_CAP
     * 到顶回到起点重新开始
     */
    private void stepZoomIn() {
        // 记录放大时间，冷却期内不再累加计数
        mLastZoomTime = System.currentTimeMillis();

        float maxAllowed = Math.min(mMaxZoom, ZOOM_MAX_CAP);

        // 如果已到最大，回到起点
        if (mCurrentZoom >= maxAllowed) {
            // With a hardware maximum of 3.2 the sequence is 1.5, 2.0, 2.5, 3.0, 3.2 and then back
            // to 1.5.
            mCurrentZoom = ZOOM_START;
        } else {
            float newZoom = mCurrentZoom + ZOOM_STEP;
            mCurrentZoom = Math.min(newZoom, maxAllowed);
        }

        if (mCaptureSession != null && mPreviewRequestBuilder != null && mCameraHandler != null) {
            applyZoom(mCurrentZoom);
            try {
                mCaptureSession.setRepeatingRequest(
                        mPreviewRequestBuilder.build(), null, mCameraHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置缩放 - 以活跃区域中心为基准
     */
    private void applyZoom(float zoomLevel) {
        // The crop half-size is the array size divided by twice the level: a 4000×3000 array at
        // 2.0 gives the region (1000, 750, 3000, 2250).
        if (mSensorArraySize == null || mPreviewRequestBuilder == null) return;

        zoomLevel = Math.min(zoomLevel, mMaxZoom);
        // Levels at or below 1.0 return without touching the builder, so the crop it already holds
        // stays in place.
        if (zoomLevel <= 1.0f) return;

        int centerX = mSensorArraySize.width() / 2;
        int centerY = mSensorArraySize.height() / 2;
        int cropWidth = (int)(mSensorArraySize.width() / (zoomLevel * 2));
        int cropHeight = (int)(mSensorArraySize.height() / (zoomLevel * 2));

        Rect cropRegion = new Rect(
                centerX - cropWidth,
                centerY - cropHeight,
                centerX + cropWidth,
                centerY + cropHeight
        );

        mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
    }

    // ==================== YUV → Bitmap ====================

    private Bitmap yuvImageToBitmap(Image image) {
        try {
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();

            ByteBuffer yBuffer = planes[0].getBuffer();
            int yRowStride = planes[0].getRowStride();

            ByteBuffer uBuffer = planes[1].getBuffer();
            int uvRowStride = planes[1].getRowStride();
            int uvPixelStride = planes[1].getPixelStride();

            ByteBuffer vBuffer = planes[2].getBuffer();

            // NV21 needs width×height luma bytes plus half as many chroma bytes: 1280×720 gives
            // 921600 + 460800 = 1382400.
            byte[] nv21 = new byte[width * height * 3 / 2];

            int pos = 0;
            for (int row = 0; row < height; row++) {
                // The row stride can exceed the width because of padding, so each row is
                // positioned separately.
                yBuffer.position(row * yRowStride);
                yBuffer.get(nv21, pos, width);
                pos += width;
            }

            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    // Plane 1's strides are used for both U and V.
                    int uvIndex = row * uvRowStride + col * uvPixelStride;
                    vBuffer.position(uvIndex);
                    uBuffer.position(uvIndex);
                    // NV21 stores V before U in each chroma pair.
                    nv21[pos++] = vBuffer.get();
                    nv21[pos++] = uBuffer.get();
                }
            }

            YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 80, out);
            byte[] jpegBytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);

        } catch (Exception e) {
            return null;
        }
    }

    // ==================== 清理 ====================

    private void closeCamera() {
        // The flag is cleared first, then the session, device and reader are closed in that order.
        mIsCameraOpen = false;
        if (mCaptureSession != null) {
            try { mCaptureSession.close(); } catch (Exception e) { /* ignore */ }
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    private void notifyError(final String message) {
        // The message is dropped while the activity is finishing or no callback is set; the
        // callback is checked again inside the runnable because release may clear it.
        if (mActivity != null && !mActivity.isFinishing() && mCallback != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onCameraError(message);
                    }
                }
            });
        }
    }
}
