/*
 * Runs a full-screen capture activity on the android.hardware.Camera API that lets the user take
 * photos up to a limit and returns their file paths to the caller. onStart opens the back camera
 * once CAMERA permission is granted, and onStop releases it. A tap drives focus and metering, and
 * a two-finger pinch steps the zoom. Each shutter press goes from takePicture to the mPicture
 * callback, which saves a rotated original and then a downsampled copy that may carry a watermark
 * with the operator, the capture time and the address from the location callback. The done button
 * hands back both path lists and the comma-joined names.
 */
package com.nordenia.wlbmiddleware.photochooser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import androidx.annotation.RequiresPermission;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.ImageTools;
import com.telvolia.core.utils.ScreenUtils;

import java.io.File;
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

import static android.os.Environment.DIRECTORY_PICTURES;

/**
 * The RuntimePermissions annotation pairs with WlbCameraActivityPermissionsDispatcher, which
 * routes the CAMERA request to initCamera and to the rationale, denied and never-ask handlers
 * below.
 */
@RuntimePermissions
public class WlbCameraActivity extends ActivitySupportParent implements View.OnClickListener {
    /**
     * Log tag used when focus areas, metering areas or zoom are not supported.
     */
    private static String TAG = "++WlbCameraActivity++";
    /**
     * Intent extra key for the photo limit; getIntentData falls back to MAX_PHOTO_NUM_DEFAULT when
     * it is absent.
     */
    public static String INTENT_MAX_PHOTO_NUM = "maxphotocount";
    /**
     * Extra key for whether each capture gets a watermarked copy; an absent extra means false.
     */
    public static String INTENT_SHOW_WATERMASK = "showWatermask";
    /**
     * Extra key for an ArrayList of strings that savePhotoName joins with "-" at the front of each
     * file name; neither startCamera helper sets it, so callers must add it themselves.
     */
    public static String INTENT_SAVE_PHOTO_PREFIX = "savePhotoPrefix";
    //加入相册管理添加水印第二个参数
    public static String PHOTO_MANAGE_WATERMASK = "photomanagewatermask";

    public static final int MAX_PHOTO_NUM_DEFAULT = 5;// 默认最大选择照片张数
    /**
     * Result extra holding savePhotoPaths, the processed and possibly watermarked copies, in
     * capture order.
     */
    public static String INTENT_SAVE_PHOTO_PATH = "savePhotoPaths";// 结果list名
    /**
     * Result extra holding originalPhotoPaths, the rotated full frames whose names start with
     * "original-"; index i here and in INTENT_SAVE_PHOTO_PATH come from the same shot.
     */
    public static String INTENT_SAVE_ORIGINAL__PATH = "originalPhotoPaths";// 结果list名

    /**
     * Result extra with savePhotoNames minus its trailing comma; it is set only when at least one
     * name was recorded.
     */
    public static String INTENT_SAVE_PIC_NAMES = "picNames";// 结果list名
    /**
     * Set in takePicture and cleared at the end of onPictureTaken, so repeated taps while a
     * capture is pending do nothing.
     */
    private boolean isTakingPicture = false;
    private FrameLayout camera_preview;
    private Button btn_cancle, button_capture, btn_done, btn_flash;
    private TextView tv_photomsg;
    private WlbCameraPreview mCameraPreview;
    private ImageView img_preview;
    /**
     * Distance between the first two pointers at the previous multi-touch event; onTouchEvent
     * compares each new distance against it to pick the zoom direction.
     */
    private float oldDist = 1f;
    /**
     * Open camera handle; it is null before startCameraById succeeds and after stopCamera, and
     * each camera method checks for null first.
     */
    private Camera mCamera;
    private ProgressDialog dialog;
    /**
     * Address text for the watermark; it stays empty until onLocationRecived supplies one.
     */
    private String mkAddr = "";
    /**
     * Set by formatDateDT at the start of each onPictureTaken and read by
     * saveWatermarkImageToLocal within the same callback.
     */
    private String savePhotoSnapTime = "";

    private ArrayList<String> savePhotoPaths = new ArrayList<String>();// 要保存的照片 带水印
    private ArrayList<String> originalPhotoPaths = new ArrayList<String>();// 原图 不带水印
    /**
     * Comma-separated names of the processed copies; a name is appended only after its bitmap has
     * been saved.
     */
    private StringBuilder savePhotoNames = new StringBuilder();// 拍照保存所得的图片名称
    private int maxPhotoCount;
    private boolean showWatermask;
    private ArrayList<String> savePhotoPrefix;

    //加入相册管理添加水印第二个参数
    private PhotoManageWatermaskModel mPhotoManageWatermaskModel;
    /**
     * True only when the launching intent carried a PhotoManageWatermaskModel; it selects the
     * watermark overload that takes the model.
     */
    private boolean fromPhotoManage=false;

    // 普通启用相机
    public static void startCamera(Context mContext, int maxPhotoCount, boolean showWatermask) {
        // Builds the launch intent without the model extra, so the activity runs with
        // fromPhotoManage false. The cast requires mContext to be an Activity, and the result
        // comes back under the request code TO_DEFINE_CAMERA.
        Intent intent = new Intent();
        intent.setClass(mContext, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, showWatermask);
        intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, maxPhotoCount);
        ((Activity) mContext).startActivityForResult(intent, TO_DEFINE_CAMERA);
    }
    // 启用相机 相册管理需要水印
    public static void startCamera(Context mContext, int maxPhotoCount, boolean showWatermask, PhotoManageWatermaskModel mPhotoManageWatermaskModel) {
        // Same as the plain launcher but adds the model as a serializable extra; the presence of
        // that extra alone sets fromPhotoManage.
        Intent intent = new Intent();
        intent.setClass(mContext, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, showWatermask);
        intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, maxPhotoCount);
        intent.putExtra(WlbCameraActivity.PHOTO_MANAGE_WATERMASK, mPhotoManageWatermaskModel);
        ((Activity) mContext).startActivityForResult(intent, TO_DEFINE_CAMERA);
    }

    /**
     * Reads the launch options once from onCreate; the capture callback reads these fields
     * directly, so they must be set before any capture.
     */
    private void getIntentData() {
        showWatermask = getIntent().getBooleanExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, false);
        maxPhotoCount = getIntent().getIntExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, MAX_PHOTO_NUM_DEFAULT);

        if (getIntent().hasExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PREFIX)) {
            savePhotoPrefix = getIntent().getStringArrayListExtra(WlbCameraActivity.INTENT_SAVE_PHOTO_PREFIX);
        }
        if (getIntent().hasExtra(WlbCameraActivity.PHOTO_MANAGE_WATERMASK)) {
            fromPhotoManage=true;
            // The cast expects the extra to have been written as a PhotoManageWatermaskModel, as
            // the second startCamera does.
            mPhotoManageWatermaskModel = (PhotoManageWatermaskModel) getIntent().getSerializableExtra(WlbCameraActivity.PHOTO_MANAGE_WATERMASK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlbcamera);
        getActionBar().hide();
        // Runs before initView and before onStart opens the camera, so the limit and the watermark
        // choice are in place before the first capture.
        getIntentData();
        initView();
        initLocationAndStart();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Create an instance of Camera
        if (checkCameraHardware(this)) {
            // Made visible again here because stopCamera hides the preview in onStop; the
            // permission check then calls initCamera, which opens the camera only if mCamera is
            // null.
            mCameraPreview.setVisibility(View.VISIBLE);
            WlbCameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);
        } else {
            // With no camera feature the activity stays open, and takePicture returns early
            // because mCamera stays null.
            Toast.makeText(this, "未找到摄像头", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * A safe way to get an instance of the Camera object.
     */
    public void startCamera() {
        // Open the default i.e. the first rear facing camera.
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    public void startCamera(int cameraFacintType) {
        // Prevents a second open when onStart runs again without stopCamera in between.
        if (mCamera != null) {
            return;
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Open the first camera with the requested facing.
        for (int cameraId = 0; cameraId < Camera.getNumberOfCameras(); cameraId++) {
            // Fills the reused CameraInfo for each id. The first id whose facing matches wins; if
            // none matches, the method returns with mCamera still null and shows no message.
            Camera.getCameraInfo(cameraId, cameraInfo);

            if (cameraInfo.facing == cameraFacintType) {
                startCameraById(cameraId);
                return;
            }
        }
    }

    private void startCameraById(int cameraId) {
        try {
            // Open an instance of the first found camera facing as requested
            mCamera = Camera.open(cameraId);
            // Hands the opened camera to the preview view that displays it.
            mCameraPreview.setCamera(mCamera);
        } catch (Exception e) {
            // Any failure to open the camera shows a toast and closes the activity.
            Toast.makeText(this, getResources().getString(R.string.camera_nocamera_cameraforbidden), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Wires all four buttons to onClick and inserts a new WlbCameraPreview into the camera_preview
     * container; this must run before onStart, which uses mCameraPreview.
     */
    private void initView() {
        camera_preview = (FrameLayout) findViewById(R.id.camera_preview);
        btn_cancle = (Button) findViewById(R.id.btn_cancle);
        button_capture = (Button) findViewById(R.id.button_capture);
        btn_done = (Button) findViewById(R.id.btn_done);
        btn_flash = (Button) findViewById(R.id.btn_flash);

        button_capture.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        btn_flash.setOnClickListener(this);

        // Create our Preview view and set it as the content of our activity.
        mCameraPreview = new WlbCameraPreview(this);

        camera_preview.addView(mCameraPreview);
    }

    /**
     * Called after every capture. It hides the cancel button so the user leaves through done with
     * results, shows the thumbnail area, and looks up the views that onPictureTaken fills next.
     */
    private void showImgpreview() {
        findViewById(R.id.btn_cancle).setVisibility(View.GONE);
        findViewById(R.id.rl_imgpreview).setVisibility(View.VISIBLE);
        img_preview = (ImageView) findViewById(R.id.img_preview);
        tv_photomsg = (TextView) findViewById(R.id.tv_photomsg);

    }

    /**
     * Entered only through the permission dispatcher once CAMERA is granted; it opens the rear
     * camera.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void initCamera() {
        startCamera();
    }

    private boolean checkCameraHardware(Context context) {
        // onStart checks this system feature flag and skips opening the camera when it is false.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Builds a unique JPEG name from each non-empty prefix followed by "-", then today's date as
     * yyyyMMdd and "-", then 14 characters of an upper-case UUID. Prefixes ["A", "", "B"] give the
     * form "A-B-yyyyMMdd-XXXXXXXXXXXXXX.jpg", with the empty prefix skipped.
     */
    protected String savePhotoName() {
        StringBuilder savePhotoName = new StringBuilder();
        if (savePhotoPrefix != null) {
            for (int i = 0; i < savePhotoPrefix.size(); i++) {
                String prefix = savePhotoPrefix.get(i);
                if (!TextUtils.isEmpty(prefix)) {
                    savePhotoName.append(prefix + "-");
                }
            }

        }
        long currenttime = System.currentTimeMillis();
        java.sql.Date currentdate = new java.sql.Date(currenttime);// 当期日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd"); //转化日期格式的类
        savePhotoName.append(sdf.format(currentdate) + "-");
        // A UUID without dashes is 32 hex characters, so the cut to 14 always applies.
        String uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        if (uuid.length() > 14) {
            uuid = uuid.substring(0, 14);
        }
        savePhotoName.append(uuid + ".jpg");

        return savePhotoName.toString();
    }

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd HH:mm:ss in the default time zone; the result
     * is used as the watermark capture time.
     */
    public static String formatDateDT(long date) {
        java.sql.Date currentdate = new java.sql.Date(date);// 当期日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //转化日期格式的类
        return sdf.format(currentdate);
    }

    /***
     * 保存图片到本地
     *
     * @param path
     */

    protected String saveImageToLocal(String path) {
        // The target path is built before decoding, and this same path is returned whether or not
        // the save below completes.
        String saveImgDic = ImageTools.getPhotoPathWithDicName(this, DIRECTORY_PICTURES);
        String saveImgName = savePhotoName();
        try {

            if (!TextUtils.isEmpty(path) && path.contains("file://")) {
                path = path.replace("file://", "");
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into opts without allocating pixels;
            // ImageTools.computeSampleSize uses them to pick inSampleSize for the real decode.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, 960000);
            opts.inJustDecodeBounds = false;
            try {
                Bitmap bmp = BitmapFactory.decodeFile(path, opts);
                // Rotates by the angle ImageTools.getPhotoDigree reports for the file, and skips
                // the call when that angle is zero.
                int digree = ImageTools.getPhotoDigree(path);
                if (digree != 0) {
                    bmp = ImageTools.rotateBitmapWithOption(bmp, digree);
                }
                ImageTools.savePhotoToSDCard(bmp, saveImgDic, saveImgName);
                // The name is recorded only after the save call returns. An OutOfMemoryError in
                // this inner block is logged and leaves savePhotoNames unchanged.
                savePhotoNames.append(saveImgName);
                savePhotoNames.append(",");


                bmp.recycle();
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Other failures are logged and reported with the file_wrong message; the caller still
            // receives the path built above.
            ComFunc.ShowMsg(this, R.string.file_wrong);
        }

        return saveImgDic + saveImgName;
    }

    /***
     * 保存图片到本地
     *
     * @param path
     */
    protected String saveWatermarkImageToLocal(String path) {
        // Same decode, sample and rotate steps as saveImageToLocal, plus a watermark before
        // saving.
        String saveImgDic = ImageTools.getPhotoPathWithDicName(this, DIRECTORY_PICTURES);
        String saveImgName = savePhotoName();
        try {

            if (!TextUtils.isEmpty(path) && path.contains("file://")) {
                path = path.replace("file://", "");
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, 960000);
            opts.inJustDecodeBounds = false;
            try {
                Bitmap bmp = BitmapFactory.decodeFile(path, opts);
                int digree = ImageTools.getPhotoDigree(path);
                if (digree != 0) {
                    bmp = ImageTools.rotateBitmapWithOption(bmp, digree);
                }
                // fromPhotoManage picks the overload that also takes the
                // PhotoManageWatermaskModel. Both overloads get the operator name, the capture
                // time, the address and opts.outWidth, which after the second decode holds the
                // sampled width before rotation.
                if (fromPhotoManage){
                    bmp = ImageTools.createWatermarkBitmap(bmp, WlbMiddlewareApplication.OPERATORNAME, savePhotoSnapTime, mkAddr, opts.outWidth,mPhotoManageWatermaskModel);
                }else {
                    bmp = ImageTools.createWatermarkBitmap(bmp, WlbMiddlewareApplication.OPERATORNAME, savePhotoSnapTime, mkAddr, opts.outWidth);
                }

                ImageTools.savePhotoToSDCard(bmp, saveImgDic, saveImgName);
                savePhotoNames.append(saveImgName);
                savePhotoNames.append(",");
                bmp.recycle();

            } catch (OutOfMemoryError err) {
                err.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ComFunc.ShowMsg(this, R.string.file_wrong);
        }

        return saveImgDic + saveImgName;
    }

    /**
     * 加载
     */
    public void loadOperatorImage(Context mContext, ImageView img, String imageUrl) {

        Glide.with(mContext)
                .load("file://" + imageUrl)
                .placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_error)
                .centerCrop()
                .into(img);
    }

    /**
     * Broadcasts a media-scanner request for one file; onPictureTaken calls it only for the
     * original frame.
     */
    private void scanPhoto(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * Returns early while a capture is pending, when the limit is reached, or when no camera is
     * open. Otherwise it shows the saving dialog and starts an asynchronous capture that ends in
     * mPicture; the two null arguments request no shutter callback and no raw callback.
     */
    private void takePicture() {
        if (isTakingPicture) {
            return;
        }
        // Counts processed copies. clickCaptureBtn checks the original list, and onPictureTaken
        // adds to both lists, so their sizes match after each capture.
        if (savePhotoPaths.size() == maxPhotoCount) {
            Toast.makeText(mContext, "最多只能拍摄" + maxPhotoCount + "张照片", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (mCamera == null) {
            return;
        }
        showProgressDialog();
        // Set after the dialog is shown and before takePicture, so a second tap before the
        // callback returns early.
        isTakingPicture = true;
        mCamera.takePicture(null, null, mPicture);
    }

    private void showProgressDialog() {
        // Each capture creates a new dialog; onPictureTaken dismisses the one held in this field.
        dialog = new ProgressDialog(this);
        dialog.setMessage("保存中...");
        dialog.show();
    }

    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        // Decodes the JPEG and rotates it 90 degrees clockwise. The first decode only measures the
        // frame, the second loads the pixels, and createBitmap with the rotation matrix swaps the
        // dimensions, so a 4000x3000 frame becomes 3000x4000.
        private Bitmap bitmapFramData(byte[] data) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int w = options.outWidth;
            int h = options.outHeight;
            Matrix mtx = new Matrix();
            mtx.postRotate(90);
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            Bitmap rotatedBMP = Bitmap.createBitmap(bmp, 0, 0, w, h, mtx, true);

            return rotatedBMP;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Stamped first, so the watermark carries the shutter time rather than the save time.
            savePhotoSnapTime = formatDateDT(System.currentTimeMillis());
            // The preview stays stopped while the original is written and restarts once the save
            // call returns.
            mCamera.stopPreview();
            String saveTempImgDic = ImageTools.getPhotoPathWithDicName(WlbCameraActivity.this, DIRECTORY_PICTURES);
            String savePhotoName = savePhotoName();
            // The original uses the same name pattern with an "original-" prefix; the processed
            // copy calls savePhotoName again, so its UUID part differs from this one.
            String saveTempImgName = "original-" + savePhotoName;
            String saveTempImageFullPath = saveTempImgDic + saveTempImgName;
            Bitmap bmp = bitmapFramData(data);
            ImageTools.savePhotoToSDCard(bmp, saveTempImgDic, saveTempImgName);
            mCamera.startPreview();
            // Recycled after saving, because the processed copy is read back from the file just
            // written.
            bmp.recycle();
            originalPhotoPaths.add(saveTempImageFullPath);
            scanPhoto(saveTempImageFullPath);
            String savePhotoFullPath = "";
            // showWatermask chooses which saver writes the second file; both savers return the
            // full path that goes into savePhotoPaths.
            if (showWatermask) {
                savePhotoFullPath = saveWatermarkImageToLocal(saveTempImageFullPath);
            } else {
                savePhotoFullPath = saveImageToLocal(saveTempImageFullPath);
            }
            savePhotoPaths.add(savePhotoFullPath);
            showImgpreview();
            // The thumbnail shows the original file, not the processed copy.
            loadOperatorImage(WlbCameraActivity.this, img_preview, saveTempImageFullPath);
            // Counter text such as "2/5" after the second shot with the default limit.
            tv_photomsg.setText(originalPhotoPaths.size() + "/" + maxPhotoCount);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared last, after the dialog is gone, so the next capture can start.
            isTakingPicture = false;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to the dispatcher, which calls initCamera on a grant, or otherwise the
        // denied or never-ask handler below.
        WlbCameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown before the request when a rationale is due; proceed re-issues the request and cancel
     * leads to the denied handler.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage("无权限无法使用该功能").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        // Only a toast is shown; the camera stays closed, so captures return early.
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        // The system will not show the request again, so the toast directs the user to the
        // settings screen.
        Toast.makeText(this, "未获取到权限，请到设置中开启权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks originalPhotoPaths against the limit before takePicture, which checks savePhotoPaths
     * the same way.
     */
    @RequiresPermission
    private void clickCaptureBtn() {
        if (originalPhotoPaths.size() == maxPhotoCount) {
            Toast.makeText(this, "最多只能拍摄" + maxPhotoCount + "张照片", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        takePicture();
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four buttons wired in initView.
        int id = v.getId();
        if (id == R.id.button_capture) {
            clickCaptureBtn();
        } else if (id == R.id.btn_done) {
            // Returns both path lists even when they are empty. The names extra is added only when
            // savePhotoNames holds more than one character, and its trailing comma is removed, so
            // "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
            Intent data = new Intent();
            data.putExtra(INTENT_SAVE_PHOTO_PATH, savePhotoPaths);
            data.putExtra(INTENT_SAVE_ORIGINAL__PATH, originalPhotoPaths);
            if (savePhotoNames.length() > 1) {
                data.putExtra(INTENT_SAVE_PIC_NAMES, savePhotoNames.toString()
                        .substring(0, savePhotoNames.length() - 1));
            }
            setResult(RESULT_OK, data);
            finish();
        } else if (id == R.id.btn_cancle) {
            // Finishes without setResult, so the caller receives the default canceled result.
            finish();
        } else if (id == R.id.btn_flash) {
            changeFlashMode();
        }
    }

    /**
     * Cycles auto to on, on to off and off to auto, updating the button icon to match. A null
     * flash mode returns early, and any other mode is written back unchanged.
     */
    private void changeFlashMode() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.getFlashMode() == null) {
            return;
        }
        if (params.getFlashMode().equals(
                android.hardware.Camera.Parameters.FLASH_MODE_AUTO)) {
            params.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_ON);
            btn_flash.setBackgroundResource(R.drawable.camera_flash_on_72px);
        } else if (params.getFlashMode().equals(
                android.hardware.Camera.Parameters.FLASH_MODE_ON)) {
            params.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
            btn_flash.setBackgroundResource(R.drawable.camera_flash_off_72px);
        } else if (params.getFlashMode().equals(
                android.hardware.Camera.Parameters.FLASH_MODE_OFF)) {
            params.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_AUTO);
            btn_flash.setBackgroundResource(R.drawable.camera_flash_auto_72px);
        }
        mCamera.setParameters(params);
    }

    @Override
    protected void onLocationRecived(BDLocation location, String address) {
        super.onLocationRecived(location, address);
        // Keeps the latest address, so each photo uses whatever address arrived before its
        // capture.
        mkAddr = address;
    }

    /**
     * Side length of the focus square in camera area units, before scaling by the coefficient.
     */
    private static final float FOCUS_AREA_SIZE = 300;

    /**
     * 计算取景框矩形
     */
    private Rect calculateTapArea(float x, float y, float coefficient, int width, int height) {
        // Maps a touch point in a width by height space to the camera area grid from -1000 to
        // 1000, then builds a square of 300 times the coefficient around it, clamped to the grid.
        // A tap at (540, 960) on 1080x1920 centres at (0, 0), and coefficient 1 gives (-150, -150,
        // 150, 150); a tap at (0, 0) gives (-1000, -1000, -850, -850) after clamping.
        float focusAreaSize = FOCUS_AREA_SIZE; //focusSize大小可根据实际情况修改
        final int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        // x / width runs from 0 to 1, so scaling by 2000 and subtracting 1000 gives -1000 at the
        // left edge and 1000 at the right edge.
        final int centerX = (int) (x / width * 2000 - 1000);
        final int centerY = (int) (y / height * 2000 - 1000);
        final int left = clamp(centerX - areaSize / 2, -1000, 1000);
        final int top = clamp(centerY - areaSize / 2, -1000, 1000);
        final int right = clamp(centerX + areaSize / 2, -1000, 1000);
        final int bottom = clamp(centerY + areaSize / 2, -1000, 1000);
        RectF rectF = new RectF(left, top, right, bottom);

        // The bounds are already integers, so the RectF and Math.round steps leave them unchanged.
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Limits x to the inclusive range from min to max.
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

    /**
     * 处理聚焦和测光操作
     *
     * @param event
     */
    private void handleFocusMetering(MotionEvent event, final Camera camera) {
        if (camera == null) {
            return;
        }

        // The tap is scaled against the full screen size, so the mapping matches the preview only
        // when the preview fills the screen.
        int viewWidth = ScreenUtils.getScreenWidth(mContext);//获取屏幕宽度
        int viewHeight = ScreenUtils.getScreenHeight(mContext);//获取屏幕高度
        Rect focusRect = calculateTapArea(event.getX(), event.getY(), 1f, viewWidth, viewHeight);

        // Stops any focus run in progress before the new areas are set.
        camera.cancelAutoFocus();
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            // Focus uses the 300-unit square, and metering uses a 450-unit square around the same
            // point. Each is a single area of weight 800 within the 1 to 1000 range the Camera API
            // allows, and a device reporting zero supported areas skips that step.
            focusAreas.add(new Camera.Area(focusRect, 800));
            params.setFocusAreas(focusAreas);
        } else {
            Log.i(TAG, "focus areas not supported");
        }

        Rect meteringRect = calculateTapArea(event.getX(), event.getY(), 1.5f, viewWidth, viewHeight);
        if (params.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 800));
            params.setMeteringAreas(meteringAreas);
        } else {
            Log.i(TAG, "metering areas not supported");
        }

        // The current mode is saved so the autofocus callback can restore it after the macro mode
        // used for this tap.
        final String currentFocusMode = params.getFocusMode();
        if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        }
        camera.setParameters(params);

        try {
            // autoFocus throws RuntimeException when it cannot start; the exception is logged, and
            // the areas set above stay in place.
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // Runs whether or not focus succeeded and restores the mode saved before the
                    // tap.
                    Camera.Parameters params = camera.getParameters();
                    params.setFocusMode(currentFocusMode);
                    camera.setParameters(params);
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取两指触摸间距
     *
     * @param event
     * @return
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Euclidean distance between pointer 0 and pointer 1; pointers 3 px apart in x and 4 px
        // apart in y give 5. It is called only while at least two pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every single-finger event, including moves and lifts, starts a new focus and metering
        // pass.
        if (event.getPointerCount() == 1) {
            handleFocusMetering(event, mCamera);
        } else {
            // With two or more fingers, the mask strips the pointer index so ACTION_POINTER_DOWN
            // matches for any finger. That event records the starting spread; each move then steps
            // the zoom one notch toward the new spread and becomes the new reference.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    if (newDist > oldDist) {
                        handleZoom(true, mCamera);
                    } else if (newDist < oldDist) {
                        handleZoom(false, mCamera);
                    }
                    oldDist = newDist;
                    break;
            }
        }
        // Consumes every touch event so that the following move events keep arriving.
        return true;
    }

    /**
     * 处理变焦
     *
     * @param isZoomIn
     * @param camera
     */
    private void handleZoom(boolean isZoomIn, Camera camera) {
        if (camera == null) {
            return;
        }
        // Moves the zoom index one step, kept between 0 and getMaxZoom; a pinch sends many move
        // events, so the zoom changes by one step per event.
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
     * 停止相机
     */
    public void stopCamera() {
        // Stops the preview and detaches the camera from the view before release, then clears
        // mCamera so startCamera can open it again; exceptions are caught and ignored.
        try {
            if (mCamera != null) {
                mCameraPreview.stopCameraPreview();
                mCameraPreview.setCamera(null);
                mCamera.release();
                mCamera = null;
                mCameraPreview.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        // Releasing here frees the camera while the activity is hidden, and onStart reopens it.
        stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // When onStop has already run, mCamera is null and this call does nothing.
        stopCamera();
        super.onDestroy();
    }

}
