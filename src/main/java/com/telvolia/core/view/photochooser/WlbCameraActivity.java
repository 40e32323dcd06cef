/*
 * Runs a multi-shot camera screen: it opens the back camera into a preview, saves each capture as
 * a rotated full-size original plus a downsampled copy (watermarked when requested), and returns
 * both path lists and the copies' names to the caller. Callers launch it through a static
 * startCamera, and onCreate reads the extras and builds the views. onStart checks the hardware and
 * routes through the generated permission dispatcher to initCamera, which opens the camera; onStop
 * and onDestroy release it through stopCamera. The capture button runs clickCaptureBtn, then
 * takePicture, then the mPicture callback, which appends to the shared path lists and name builder
 * and reads mkAddr and savePhotoSnapTime for the watermark. One-finger touches set focus and
 * metering areas, and two-finger moves step the zoom.
 */
package com.telvolia.core.view.photochooser;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.nordenia.wlbcore.utils.DisPlayUtil;
import com.telvolia.core.utils.ImageTools;
import com.telvolia.core.utils.ScreenUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class WlbCameraActivity extends ActivitySupportParent implements View.OnClickListener {

    /**
     * Extra read by getIntentData; when it is absent the watermark is off and saveImageToLocal
     * makes the copy.
     */
    public static String INTENT_SHOW_WATERMASK = "showWatermask";

    /**
     * Extra used as the capture limit; when absent it falls back to MAX_PHOTO_NUM_DEFAULT, as with
     * the launcher that only sends MAX_SIZE_LIMIT.
     */
    public static String INTENT_MAX_PHOTO_NUM = "maxphotocount";

    /**
     * Extra holding a string list whose non-empty entries become leading segments of every saved
     * file name.
     */
    public static String INTENT_SAVE_PHOTO_PREFIX = "savePhotoPrefix";

    /**
     * Result key for the list of downsampled copies' paths, sent when the done button is pressed.
     */
    public static String INTENT_SAVE_PHOTO_PATH = "savePhotoPaths";

    /**
     * Result key for the list of full-size originals' paths, in the same order as the copies.
     */
    public static String INTENT_SAVE_ORIGINAL__PATH = "originalPhotoPaths";

    /**
     * Result key for the copies' file names joined by commas, sent only when at least one copy was
     * saved.
     */
    public static String INTENT_SAVE_PIC_NAMES = "picNames";

    /**
     * Serializable extra; its mere presence switches the watermark to the model-based variant.
     */
    public static String PHOTO_MANAGE_WATERMASK = "photomanagewatermask";

    /**
     * Boolean extra; false turns off both the capture-count checks and the "n/max" counter text.
     */
    public static String MAX_SIZE_LIMIT = "maxsizelimit";

    public static final int MAX_PHOTO_NUM_DEFAULT = 5;

    private static String TAG = "++WlbCameraActivity++";

    /**
     * Set in takePicture and cleared at the end of onPictureTaken, so repeated taps cannot start a
     * second capture before the first is saved.
     */
    private boolean isTakingPicture = false;

    private Button btn_cancle, btn_done, button_capture;

    private Button btn_flash;

    private FrameLayout camera_preview;

    private ImageView img_preview;

    private TextView tv_photomsg;

    private RelativeLayout rl_imgpreview;
    /**
     * 双指缩放时上一次的手指间距
     */
    private float oldDist = 1f;

    private boolean showWatermask;

    private int maxPhotoCount;

    /**
     * Filled only by onLocationRecivedBase; until a location arrives, watermarks get an empty
     * address.
     */
    private String mkAddr = "";

    /**
     * Written at the start of onPictureTaken and read by saveWatermarkImageToLocal in the same
     * callback.
     */
    private String savePhotoSnapTime = "";

    /**
     * Null whenever no camera is open; focus, zoom, flash and capture all return early on null,
     * and startCamera(int) opens nothing while it is non-null.
     */
    private Camera mCamera;

    private WlbCameraPreview mCameraPreview;

    /**
     * Replaced by a new dialog on every capture and dismissed at the end of onPictureTaken.
     */
    private ProgressDialog dialog;

    private ArrayList<String> savePhotoPrefix;

    //缩略图路径
    private ArrayList<String> savePhotoPaths = new ArrayList<>();
    //原图路径
    private ArrayList<String> originalPhotoPaths = new ArrayList<>();

    private PhotoManageWatermaskModel mPhotoManageWatermaskModel;

    /**
     * Gains "name," for each successfully saved copy; the trailing comma is cut off when results
     * are returned.
     */
    private StringBuilder savePhotoNames = new StringBuilder();
    // 从外勤进入拍照界面
    private boolean fromPhotoManage = false;
    //照片数量限制
    private boolean mMaxSizeLimit = true;

    /**
     * Launches with an explicit capture limit; MAX_SIZE_LIMIT is not sent, so the limit stays
     * enforced.
     */
    public static void startCamera(Context context, int maxPhotoNum, boolean showWatermask) {
        Intent intent = new Intent();
        intent.setClass(context, WlbCameraActivity.class);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
        // The context must be an Activity because of the cast below.
        intent.putExtra(INTENT_MAX_PHOTO_NUM, maxPhotoNum);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }

    /**
     * Launches without a count, so the limit is MAX_PHOTO_NUM_DEFAULT; passing false for
     * isMaxSizeLimit removes the limit entirely.
     */
    public static void startCamera(Context context, boolean showWatermask,boolean isMaxSizeLimit) {
        Intent intent = new Intent();
        intent.setClass(context, WlbCameraActivity.class);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
        intent.putExtra(MAX_SIZE_LIMIT, isMaxSizeLimit);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }

    /**
     * Launches with a watermark model, which makes getIntentData set fromPhotoManage.
     */
    public static void startCamera(Context context, int maxPhotoNum, boolean showWatermask, PhotoManageWatermaskModel model) {
        Intent intent = new Intent();
        intent.setClass(context, WlbCameraActivity.class);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
        intent.putExtra(INTENT_MAX_PHOTO_NUM, maxPhotoNum);
        intent.putExtra(PHOTO_MANAGE_WATERMASK, model);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }

    /**
     * Reads every launch option into fields before initView and any capture use them; options left
     * unsent keep their field defaults.
     */
    private void getIntentData() {
        showWatermask = getIntent().getBooleanExtra(INTENT_SHOW_WATERMASK, false);
        maxPhotoCount = getIntent().getIntExtra(INTENT_MAX_PHOTO_NUM, MAX_PHOTO_NUM_DEFAULT);
        if (getIntent().hasExtra(INTENT_SAVE_PHOTO_PREFIX)) {
            savePhotoPrefix = getIntent().getStringArrayListExtra(INTENT_SAVE_PHOTO_PREFIX);
        }
        if (getIntent().hasExtra(PHOTO_MANAGE_WATERMASK)) {
            fromPhotoManage = true;
            mPhotoManageWatermaskModel = (PhotoManageWatermaskModel) getIntent().getSerializableExtra(PHOTO_MANAGE_WATERMASK);
        }
        if (getIntent().hasExtra(MAX_SIZE_LIMIT)) {
            mMaxSizeLimit =  getIntent().getBooleanExtra(MAX_SIZE_LIMIT,true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlbcamera);
        getActionBar().hide();
        // Must run before the views and callbacks that read showWatermask, maxPhotoCount and
        // mMaxSizeLimit.
        getIntentData();
        initView();
        initLocationAndStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Check if this device has a camera
        if (checkCameraHardware(this)) {
            mCameraPreview.setVisibility(View.VISIBLE);
            //初始化摄像头
            WlbCameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
        } else {
            showToast("未找到摄像头");
        }
    }

    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }


    /**
     * Scans camera ids in order and opens the first whose facing matches; if none matches, mCamera
     * stays null and capture silently does nothing.
     */
    public void startCamera(int cameraPosition) {
        if (mCamera != null) return;
        Camera.CameraInfo camInf = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, camInf);
            if (camInf.facing == cameraPosition) {
                startCameraById(i);
                break;
            }
        }
    }

    //根据camerid  启动相机
    private void startCameraById(int cameraId) {
        // Camera.open throws when the camera is busy or disabled; the screen then shows a toast
        // and closes itself, returning no result.
        try {
            mCamera = Camera.open(cameraId);
            mCameraPreview.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getResources().getString(R.string.camera_nocamera_cameraforbidden));
            finish();
        }
    }

    private void initView() {
        camera_preview = (FrameLayout) findViewById(R.id.camera_preview);
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        button_capture = (Button) findViewById(R.id.button_capture);
        btn_done = (Button) findViewById(R.id.btn_done);
        btn_flash = (Button) findViewById(R.id.btn_flash);
        button_capture.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        // On tablets the flash button is hidden and gets no listener, so changeFlashMode cannot be
        // reached there.
        if (DisPlayUtil.isTablet(this)) {
            btn_flash.setVisibility(View.GONE);
        } else {
            btn_flash.setVisibility(View.VISIBLE);
            btn_flash.setOnClickListener(this);
        }

        img_preview = (ImageView) findViewById(R.id.img_preview);
        tv_photomsg = (TextView) findViewById(R.id.tv_photomsg);
        rl_imgpreview = (RelativeLayout) findViewById(R.id.rl_imgpreview);
        // The preview view is created once here; the camera is attached to it later, in
        // startCameraById.
        mCameraPreview = new WlbCameraPreview(this);
        // Set the Preview view as the content of our camera_preview layout.
        camera_preview.addView(mCameraPreview);

    }

    /**
     * After the first capture the cancel button is hidden, leaving done as the on-screen way out.
     */
    private void showImgpreview() {
        btn_cancle.setVisibility(View.GONE);
        rl_imgpreview.setVisibility(View.VISIBLE);
        img_preview.setVisibility(View.VISIBLE);
        tv_photomsg.setVisibility(View.VISIBLE);
    }

    //    camera Initializtion
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void initCamera() {
        startCamera();
    }

    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA refers to a back-facing camera, which matches the default facing that
        // startCamera() asks for.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Builds a name such as prefixes ["A", "", "B"] giving "A-B-", then the eight-digit day, "-",
     * 14 uppercase hex characters and ".jpg"; empty prefixes are skipped.
     */
    protected String savePhotoName() {
        StringBuilder builder = new StringBuilder();
        if (savePhotoPrefix != null) {
            for (int i = 0; i < savePhotoPrefix.size(); i++) {
                String prefix = savePhotoPrefix.get(i);
                if (!TextUtils.isEmpty(prefix)) {
                    builder.append(prefix + "-");
                }
            }
        }
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        builder.append((new SimpleDateFormat("yyyyMMdd")).format(date) + "-");
        String randomname = UUID.randomUUID().toString();
        randomname = randomname.replace("-", "").toUpperCase();
        // A UUID without dashes has 32 hex characters, so this always cuts it to the first 14.
        randomname = randomname.length() > 14 ? randomname.substring(0, 14) : randomname;
        builder.append(randomname + ".jpg");
        return builder.toString();
    }

    /**
     * Used to stamp the capture time that goes into the watermark.
     */
    public static String formatDateDT(long dt) {
        Date date = new Date(dt);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * Makes the downsampled copy of a saved original and returns its full path, or null on failure
     * so that the caller can drop the matching original.
     */
    protected String saveImageToLocal(String imagePath) {
        String photoPath = ImageTools.getPhotoPathWithDicName(this, ConstValue.SAVE_PHOTO_DIC_NAME);
        String photoName = savePhotoName();
        try {
            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("file://")) {
                imagePath = imagePath.replace("file://", "");
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
            // outHeight for the sample-size calculation.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            // The bounds and 960 * 1000 go to ImageTools.computeSampleSize; the second decode then
            // reads the file at that reduced size.
            options.inSampleSize = ImageTools.computeSampleSize(options, -1, 960 * 1000);
            options.inJustDecodeBounds = false;
            try {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
                // The bitmap is rotated only when ImageTools reports a non-zero degree for the
                // file.
                int degree = ImageTools.getPhotoDigree(imagePath);
                if (degree != 0) {
                    bitmap = ImageTools.rotateBitmapWithOption(bitmap, degree);
                }

                ImageTools.savePhotoToSDCard(bitmap, photoPath, photoName);
                // A name is added only after the save succeeds. If decoding or saving fails, null
                // is returned.
                savePhotoNames.append(photoName);
                savePhotoNames.append(",");
                bitmap.recycle();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.file_wrong);
            return null;
        }
        return photoPath + photoName;
    }


    /**
     * Same decode, sample and rotate steps as saveImageToLocal, but the saved copy carries a
     * watermark with the operator name, capture time and address.
     */
    protected String saveWatermarkImageToLocal(String imagePath) {
        String photoPath = ImageTools.getPhotoPathWithDicName(this, ConstValue.SAVE_PHOTO_DIC_NAME);
        String photoName = savePhotoName();
        try {
            if (!TextUtils.isEmpty(imagePath) && imagePath.contains("file://")) {
                imagePath = imagePath.replace("file://", "");
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = ImageTools.computeSampleSize(options, -1, 960 * 1000);
            options.inJustDecodeBounds = false;
            try {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
                int degree = ImageTools.getPhotoDigree(imagePath);
                if (degree != 0) {
                    bitmap = ImageTools.rotateBitmapWithOption(bitmap, degree);
                }
                Bitmap waterBitmap;
                // The model-based overload is used only when the launcher supplied a
                // PhotoManageWatermaskModel.
                if (fromPhotoManage) {
                    //外勤
                    waterBitmap = ImageTools.createWatermarkBitmap(bitmap, AppConfig.getAppParams().getValue("OPEARTORNAME"), savePhotoSnapTime, mkAddr, options.outWidth, mPhotoManageWatermaskModel);
                } else {
                    //默认水印
                    waterBitmap = ImageTools.createWatermarkBitmap(bitmap, AppConfig.getAppParams().getValue("OPEARTORNAME"), savePhotoSnapTime, mkAddr, options.outWidth);
                }
                ImageTools.savePhotoToSDCard(waterBitmap, photoPath, photoName);
                savePhotoNames.append(photoName);
                savePhotoNames.append(",");
                waterBitmap.recycle();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.file_wrong);
            return null;
        }
        return photoPath + photoName;
    }

    public void loadOperatorImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load("file://" + url)
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Broadcasts a media-scan request so the gallery lists the file; only originals are passed
     * here, not the copies.
     */
    private void scanPhoto(String pathName) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(pathName);    //pathName是拍照后存放照片的路径
        Uri fileContentUri = Uri.fromFile(file);
        intent.setData(fileContentUri);
        sendBroadcast(intent);              //通知系统刷新相册，让用户能马上看到图片
    }


    /**
     * Starts an asynchronous capture after three guards: no capture already in progress, the limit
     * not reached, and a camera open.
     */
    private void takePicture() {
        if (isTakingPicture) return;

        // Each callback adds at most one path, so the count reaches maxPhotoCount exactly; with a
        // limit of 5, the sixth tap shows the toast.
        if (mMaxSizeLimit && savePhotoPaths.size() == maxPhotoCount) {
            showToast("最多只能拍摄" + maxPhotoCount + "张照片");
            return;
        }

        if (mCamera == null) return;

        //添加回调，mPicture在照相完毕时执行
        showProgressDialog();
        isTakingPicture = true;
        // Shutter and raw callbacks are null, so only the JPEG bytes reach mPicture.
        mCamera.takePicture(null, null, mPicture);
    }

    private void showProgressDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("保存中...");
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the permission result to the generated dispatcher, which decides between
        // initCamera and the denied or never-ask handlers.
        WlbCameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        // The continue button calls proceed, which requests the permissions again; the cancel
        // button calls cancel, which leads to showDeniedForCamera.
        NormalDialog.initContinueAndCancelDialog(this, null, "请求相机跟写入内存权限", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                request.proceed();
                dialog.dismiss();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                request.cancel();
                dialog.dismiss();
            }
        }).show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        // The camera is not opened on this path, so capture does nothing until the screen starts
        // again with the permissions granted.
        showToast("未授权");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        showToast("未授权，请在服务器开启权限");
    }


    private void clickCaptureBtn() {
        // Counts originals, while takePicture counts copies; both checks show the same toast.
        if (mMaxSizeLimit && originalPhotoPaths.size() == maxPhotoCount) {
            showToast("最多只能拍摄" + maxPhotoCount + "张照片");
            return;
        }

        takePicture();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_capture) {
            clickCaptureBtn();
        } else if (id == R.id.btn_done) {
            Intent intent = new Intent();
            intent.putExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PATH, savePhotoPaths);
            intent.putExtra(WlbCameraActivity.INTENT_SAVE_ORIGINAL__PATH, originalPhotoPaths);
            // Strips the trailing comma: "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; with no saved
            // copies the extra is left out.
            if (savePhotoNames.length() > 1) {
                intent.putExtra(INTENT_SAVE_PIC_NAMES, savePhotoNames.toString().substring(0, savePhotoNames.length() - 1));
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.btn_cancle) {
            // Finishes without setResult, so the caller gets RESULT_CANCELED and no paths.
            finish();
        } else if (id == R.id.btn_flash) {
            changeFlashMode();
        }
    }

    /**
     * Cycles the flash through auto, then torch, then off, then back to auto; any other current
     * mode is left as it is, although the parameters are still reapplied.
     */
    private void changeFlashMode() {
        if (mCamera == null) {
            return;
        }

        Camera.Parameters parameters = mCamera.getParameters();
        // getFlashMode returns null when the camera has no flash, so nothing changes in that case.
        if (parameters.getFlashMode() == null) {
            return;
        }
        if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_AUTO)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            btn_flash.setBackgroundResource(R.drawable.camera_flash_on_72px);
        } else if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            btn_flash.setBackgroundResource(R.drawable.camera_flash_off_72px);
        } else if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            btn_flash.setBackgroundResource(R.drawable.camera_flash_auto_72px);
        }
        mCamera.setParameters(parameters);


    }

    @Override
    protected void onLocationRecivedBase(BDLocation location, String mkAddr) {
        super.onLocationRecivedBase(location, mkAddr);
        // Keeps the latest address for the next watermark; captures taken before the first
        // location arrives get an empty address.
        this.mkAddr = mkAddr;
    }

    /**
     * Runs once per capture: it saves the original, makes the copy, keeps the path lists paired,
     * updates the preview thumbnail and counter, and re-enables capturing.
     */
    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, final Camera camera) {
            savePhotoSnapTime = formatDateDT(System.currentTimeMillis());
            mCamera.stopPreview();
            String savePhotoPath = ImageTools.getPhotoPathWithDicName(WlbCameraActivity.this, ConstValue.SAVE_PHOTO_DIC_NAME);
            String originalPhotoName = "original-" + savePhotoName();
            String originalPhotoPath = savePhotoPath + originalPhotoName;
            Bitmap originalPhotoBitmap = bitmapFramData(data);
            ImageTools.savePhotoToSDCard(originalPhotoBitmap, savePhotoPath,
                    originalPhotoName);
            // Preview stops after takePicture, so it must be restarted here before another shot
            // can be taken.
            mCamera.startPreview();
            originalPhotoBitmap.recycle();

            // The original is recorded before the copy is attempted and removed again below if the
            // copy fails.
            originalPhotoPaths.add(originalPhotoPath);
            scanPhoto(originalPhotoPath);
            // Both lists gain one entry per saved shot (none when saving failed), so
            // originalPhotoPaths and savePhotoPaths stay the same length. The two capture-limit checks depend on this.
            String path = showWatermask ? saveWatermarkImageToLocal(originalPhotoPath) : saveImageToLocal(
                    originalPhotoPath);

            if (path != null)
                savePhotoPaths.add(path);
            else
                originalPhotoPaths.remove(originalPhotoPath);
            showImgpreview();
            // The thumbnail shows the full-size original, not the watermarked copy.
            loadOperatorImage(WlbCameraActivity.this, img_preview,
                    originalPhotoPath);
            if (mMaxSizeLimit) {
                tv_photomsg.setText(originalPhotoPaths.size() + "/" + maxPhotoCount);
            }

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            // Cleared last, so a tap made while the files are being written is ignored.
            isTakingPicture = false;

        }

        // Decodes the JPEG and returns it rotated by 90 degrees; for example, 4000x3000 bytes
        // become a 3000x4000 bitmap. The bounds pass supplies the full size, so nothing is
        // cropped.
        private Bitmap bitmapFramData(byte[] data) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length,
                    options);
            int width = options.outWidth;
            int height = options.outHeight;
            Matrix matrix = new Matrix();

            matrix.postRotate(90);
            Bitmap originalPhotoBitmap = Bitmap.createBitmap(
                    BitmapFactory.decodeByteArray(data, 0,
                            data.length), 0, 0, width, height, matrix, true);
            return originalPhotoBitmap;
        }

    };

    /**
     * Maps a screen point to the camera's -1000..1000 area space. On a 1080x1920 screen, a tap at
     * (540, 960) gives centre (0, 0) and, with coefficient 1, the area (-150, -150, 150, 150).
     */
    private Rect calculateTapArea(float x, float y, float coefficient, int width, int height) {
        float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        int centerX = (int) (x / width * 2000 - 1000);
        int centerY = (int) (y / height * 2000 - 1000);
        // Edges are clamped separately, so a tap at (0, 0) gives left -1000 and right -850, a
        // smaller area at the border.
        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int right = clamp(centerX + areaSize / 2, -1000, 1000);
        int bottom = clamp(centerY + areaSize / 2, -1000, 1000);
        // The RectF step leaves the values unchanged, because the edges are already whole numbers.
        RectF rectF = new RectF(left, top, right, bottom);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    private void handleFocusMetering(MotionEvent event, Camera camera) {
        if (camera == null) {
            return;
        }
        // Tap positions are scaled against the full screen size, not the preview view's size.
        final int windowWidth = ScreenUtils.getScreenWidth(mContext);
        final int windowHeight = ScreenUtils.getScreenHeight(mContext);
        Rect focusRect = calculateTapArea(event.getX(), event.getY(), 1f,
                windowWidth, windowHeight);

        // Stops any focus pass still running before the new focus area is applied.
        camera.cancelAutoFocus();
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            // Weight 800 falls within Camera.Area's allowed range of 1 to 1000.
            focusAreas.add(new Camera.Area(focusRect, 800));

            parameters.setFocusAreas(focusAreas);
        } else {
            Log.i(TAG, "focus areas not supported");
        }
        // Saved so that the autofocus callback can restore the mode that was replaced by macro.
        final String currentFocusMode = parameters.getFocusMode();
        //不支持触摸聚焦可先在此处设置为macro
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        }
        camera.setParameters(parameters);
        try {
            // autoFocus can throw RuntimeException while the camera is not previewing; the
            // exception is logged and metering is still applied afterward.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Camera.Parameters params = camera.getParameters();
                    params.setFocusMode(currentFocusMode);
                    camera.setParameters(params);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The metering area is 1.5 times the focus area: 450 units wide, so half-width 225.
        Rect meteringRect = calculateTapArea(event.getX(), event.getY(), 1.5f,
                windowWidth, windowHeight);
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 800));

            parameters.setMeteringAreas(meteringAreas);
            // The same parameters object is applied a second time, now with the metering areas
            // added.
            camera.setParameters(parameters);
        } else {
            Log.i(TAG, "metering areas not supported");
        }
    }

    /**
     * Distance between the first two pointers; fingers at (0, 0) and (30, 40) are 50 apart.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //点击聚焦的实现
        if (event.getPointerCount() == 1) {
            try {
                handleFocusMetering(event, mCamera);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // ACTION_MASK strips the pointer index bits, so a second or later finger going down
            // still matches ACTION_POINTER_DOWN.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:

                    oldDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    //缩放实现
                    float newDist = getFingerSpacing(event);

                    // Each move changes the zoom by one step in the direction of the spacing
                    // change, whatever the size of that change.
                    if (newDist > oldDist) {
                        handleZoom(true, mCamera);
                    } else if (newDist < oldDist) {
                        handleZoom(false, mCamera);
                    }
                    oldDist = newDist;
                    break;
            }
        }


        // Every touch is reported as consumed.
        return true;
    }

    /**
     * Moves the zoom one step and keeps it between 0 and getMaxZoom.
     */
    private void handleZoom(boolean isZoomIn, Camera camera) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            if (isZoomIn) {
                if (zoom < maxZoom) {
                    zoom++;
                }
            } else if (zoom > 0) {
                zoom--;
            }
            params.setZoom(zoom);
            camera.setParameters(params);
        } else {
            Log.i(TAG, "zoom not supported");
        }

    }

    /**
     * Stops the preview, detaches the camera from the view and then releases it; setting mCamera
     * to null lets the next onStart open a new camera.
     */
    public void stopCamera() {
        try {
            if (mCamera != null) {
                mCameraPreview.stopCameraPreview();
                mCameraPreview.setCamera(null);
                mCamera.release();
                mCamera = null; // release the camera immediately
                mCameraPreview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onStop() {
        // Releasing here frees the camera while the screen is hidden; onStart opens it again.
        stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // After onStop has run, mCamera is already null, so this call does nothing.
        stopCamera();
        super.onDestroy();
    }

    /**
     * Limits x to the range min..max; for example, clamp(-1150, -1000, 1000) returns -1000.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

}
