/*
 * Runs a full-screen custom camera screen where the user takes a batch of photos. Each photo is
 * saved as a rotated original and as a downsampled copy, watermarked or plain, and the paths go
 * back to the calling activity. The static startCamera overloads pass the watermark flag, photo
 * limit and optional watermark model as intent extras, which getIntentData reads in onCreate.
 * getAddressInfo, called from onCreate and onStart, checks camera permission through the
 * dispatcher, which leads to initCamera, and starts a location lookup whose address goes into
 * watermarks. Each capture flows from takePicture to the mPicture callback, which writes files and
 * fills the path lists and name builder; the done button packs these into the result.
 */
package com.nordenia.wlbcore.view.wlbphoto;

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

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.view.photochooser.PhotoManageWatermaskModel;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.WLBLog;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 自定义相机拍摄图片
 */
public class WlbCameraActivity extends ActivitySupportParent implements View.OnClickListener {
    private static String TAG = "++WlbCameraActivity++";
    /**
     * Keys for intent extras shared with callers: the watermark flag, count limit and prefix keys
     * are read in getIntentData, while the names and path-list keys label the result extras set in
     * onClick when done is pressed.
     */
    public static String INTENT_SHOW_WATERMASK = "showWatermask";//是否显示水印
    public static String INTENT_SAVE_PIC_NAMES = "picNames";//拍照保存图片名称
    public static String INTENT_SAVE_PHOTO_PATH = "savePhotoPaths";//带水印图片路径
    public static String INTENT_MAX_PHOTO_NUM = "maxphotocount";//限制数量
    public static String INTENT_SAVE_ORIGINAL__PATH = "originalPhotoPaths";//原图路径
    public static String INTENT_SAVE_PHOTO_PREFIX = "savePhotoPrefix";//可选参数，照片名称前缀

    /**
     * Extra key for a serializable watermark model; its presence alone switches the activity onto
     * the photo-manage watermark path.
     */
    public static String PHOTO_MANAGE_WATERMASK = "photomanagewatermask";


    private FrameLayout camera_preview;
    private Button button_capture, btn_cancle, btn_flash, btn_done;
    private ImageView img_preview;
    private TextView tv_photomsg;
    private RelativeLayout rl_imgpreview;
    /**
     * Photo limit used when the launching intent carries no INTENT_MAX_PHOTO_NUM extra, as with
     * the two-boolean startCamera overload.
     */
    public static final int MAX_PHOTO_NUM_DEFAULT = 5;//最大张数
    private int maxPhotoCount;//最大可拍摄数
    /**
     * Optional name prefixes from INTENT_SAVE_PHOTO_PREFIX; stays null when that extra is absent,
     * and savePhotoName then adds no prefix.
     */
    private ArrayList<String> savePhotoPrefix;
    private boolean showWatermask;//是否显示水印
    /**
     * Open camera handle: null until permission is granted and a matching camera opens, and reset
     * to null by stopCamera, so each camera action checks it first.
     */
    private Camera mCamera;
    private WlbCameraPreview mCameraPreview;
    /**
     * Set just before the camera call in takePicture and cleared at the end of onPictureTaken, so
     * taps during a capture and its saving are ignored.
     */
    private boolean isTakingPicture = false;//是否正在拍照
    private ProgressDialog dialog;
    /**
     * Last two-finger spacing in pixels. It is updated on each pinch move, so zoom follows the
     * change between consecutive events.
     */
    private float oldDist = 1f;//缩放图片的距离
    /**
     * Address text from the location callback; it stays empty if location fails or has not
     * answered yet, and is drawn into the watermark as it is.
     */
    private String mkAddr = "";//地址
    /**
     * Snap time set in onPictureTaken before the copy for that photo is made.
     */
    private String savePhotoSnapTime = "";//拍照时间
    /**
     * Saved copies, one per successful capture. They stay index-aligned with originalPhotoPaths
     * because a failed copy removes its original entry.
     */
    private ArrayList<String> savePhotoPaths = new ArrayList<>();
    private ArrayList<String> originalPhotoPaths = new ArrayList<>();
    /**
     * Comma-terminated list of saved copy file names, e.g. "a.jpg,b.jpg,". onClick drops the last
     * comma before returning it.
     */
    private StringBuilder savePhotoNames = new StringBuilder();
    private PhotoManageWatermaskModel mPhotoManageWatermaskModel;
    /**
     * True only when the PHOTO_MANAGE_WATERMASK extra was present; it selects the
     * createWatermarkBitmap overload that takes the model.
     */
    private boolean fromPhotoManage = false;
    //是否限制拍照张数
    private boolean mMaxSizeLimit = true;

    /**
     * 启动WlbCameraActivity传入限制拍照数
     *
     * @param context       上下文
     * @param maxPhotoCount 同时最多可拍摄的图片张数
     * @param showWatermask 是否显示水印
     */
    public static void startCamera(Context context, int maxPhotoCount, boolean showWatermask) {
        // The context is cast to Activity, so it must be one.
        Intent intent = new Intent();
        // Started for a result under ConstResult.TO_DEFINE_CAMERA. No MAX_SIZE_LIMIT extra is
        // sent, so the count limit stays enforced.
        intent.setClass(context, WlbCameraActivity.class);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
        intent.putExtra(INTENT_MAX_PHOTO_NUM, maxPhotoCount);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }


    /**
     * 启动WlbCameraActivity，maxPhotoCount默认为5
     *
     * @param context              上下文
     * @param showWatermask        是否显示水印
     * @param isSimSizeLimitNormal 是否限制拍照张数
     */
    public static void startCamera(Context context, boolean showWatermask, boolean isSimSizeLimitNormal) {
        Intent intent = new Intent();
        intent.setClass(context, WlbCameraActivity.class);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
        // Only this overload sets MAX_SIZE_LIMIT. It sends no count, so maxPhotoCount falls back
        // to MAX_PHOTO_NUM_DEFAULT; passing false turns off both count checks and the counter
        // text.
        intent.putExtra(MAX_SIZE_LIMIT, isSimSizeLimitNormal);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }


    /**
     * Same as the first overload plus the watermark model. The model travels as a serializable
     * extra, and its presence makes getIntentData set fromPhotoManage.
     */
    public static void startCamera(Context context, int maxPhotoCount, boolean showWatermask, PhotoManageWatermaskModel mPhotoManageWatermaskModel) {
        Intent intent = new Intent();
        intent.setClass(context, WlbCameraActivity.class);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
        intent.putExtra(INTENT_MAX_PHOTO_NUM, maxPhotoCount);
        intent.putExtra(PHOTO_MANAGE_WATERMASK, mPhotoManageWatermaskModel);
        ((Activity) context).startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }


    /**
     * Key for the boolean that decides whether the count limit applies; it is read only when
     * present, so the default of true holds otherwise.
     */
    public static String MAX_SIZE_LIMIT = "maxsizelimit";

    /**
     * 获取拍照所需要的数据
     */
    private void getIntentData() {
        showWatermask = getIntent().getBooleanExtra(INTENT_SHOW_WATERMASK, false);
        maxPhotoCount = getIntent().getIntExtra(INTENT_MAX_PHOTO_NUM, MAX_PHOTO_NUM_DEFAULT);

        // The hasExtra guards let absent extras keep the field defaults: a null prefix list,
        // fromPhotoManage false and the limit on.
        if (getIntent().hasExtra(INTENT_SAVE_PHOTO_PREFIX))
            savePhotoPrefix = getIntent().getStringArrayListExtra(INTENT_SAVE_PHOTO_PREFIX);
        if (getIntent().hasExtra(PHOTO_MANAGE_WATERMASK)) {
            fromPhotoManage = true;
            mPhotoManageWatermaskModel = (PhotoManageWatermaskModel) getIntent().getSerializableExtra(PHOTO_MANAGE_WATERMASK);
        }
        if (getIntent().hasExtra(MAX_SIZE_LIMIT)) {
            mMaxSizeLimit = getIntent().getBooleanExtra(MAX_SIZE_LIMIT, true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlbcamera);
        //title隐藏
        getActionBar().hide();
        // Intent data and views must exist before getAddressInfo, because the camera it opens is
        // attached to mCameraPreview, which initView creates.
        getIntentData();
        initView();
        getAddressInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including right after onCreate. The second open is skipped because
        // startCamera(int) returns when mCamera is set; after onStop it reopens the camera that
        // stopCamera released.
        getAddressInfo();
    }

    private void getAddressInfo() {
        if (checkCameraHardware(this)) {
            // Re-shows the preview that stopCamera hid.
            if (mCameraPreview != null)
                mCameraPreview.setVisibility(View.VISIBLE);

            // Checks the camera permission and, following the dispatcher's naming, calls
            // initCamera once it is granted.
            WlbCameraActivityPermissionsDispatcher.initCameraWithPermissionCheck(this);

            //获取地址信息
            WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
                @Override
                public void onLocationRecived(BDLocation location, Address address, String addr, double Latitude, double Longitude) {
                    // Only the address string is kept. It is read when a watermark is drawn, so a
                    // photo taken before the lookup answers gets an empty address.
                    mkAddr = addr;
                }

                @Override
                public void onLocationFaild(String errorMsg) {
                    WLBLog.d(TAG, "获取地址失败");
                }
            });
        } else {
            // Without camera hardware, neither the camera nor the location lookup starts, and the
            // screen stays open with an empty preview.
            WLBToast.showToast(getApplicationContext(), R.string.common_camera_not_found);
        }
    }


    /**
     * 开启相机，默认后置
     */
    public void startCamera() {
        startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * 开启相机，如果该摄像头已开启，不执行其它操作
     *
     * @param cameraType
     */
    public void startCamera(int cameraType) {
        // Stops a second open when getAddressInfo runs from both onCreate and onStart.
        if (mCamera != null)
            return;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Opens the first camera whose facing matches. If none matches, mCamera stays null and
        // capture, flash and zoom are skipped without notice.
        for (int c = 0; c < Camera.getNumberOfCameras(); c++) {
            Camera.getCameraInfo(c, cameraInfo);
            if (cameraInfo.facing == cameraType) {
                startCameraById(c);
                break;
            }
        }
    }

    /**
     * 根据cameraId开启相机
     *
     * @param cameraId
     */
    private void startCameraById(int cameraId) {
        try {
            // Camera.open can throw when the camera is in use or unavailable; the catch then
            // closes the screen with a toast.
            mCamera = Camera.open(cameraId);
            mCameraPreview.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
            WLBToast.showToast(getApplicationContext(), R.string.common_nocamara);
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
        // On tablets the flash button is hidden and gets no listener, so changeFlashMode is never
        // reached there.
        if (DimenUtil.isTablet(this)) {
            //是平板的时候隐藏闪光灯
            btn_flash.setVisibility(View.GONE);
        } else {
            btn_flash.setVisibility(View.VISIBLE);
            btn_flash.setOnClickListener(this);
        }
        img_preview = (ImageView) findViewById(R.id.img_preview);
        tv_photomsg = (TextView) findViewById(R.id.tv_photomsg);
        rl_imgpreview = (RelativeLayout) findViewById(R.id.rl_imgpreview);
        // The preview view is created once and reused across stop/start cycles; the camera is
        // attached to it later in startCameraById.
        mCameraPreview = new WlbCameraPreview(this);
        camera_preview.addView(mCameraPreview);
    }

    /**
     * 照片预览时显示的UI
     */
    private void showImgpreview() {
        // After the first capture, the cancel button is hidden, which leaves done as the on-screen
        // way out.
        btn_cancle.setVisibility(View.GONE);
        rl_imgpreview.setVisibility(View.VISIBLE);
        img_preview.setVisibility(View.VISIBLE);
        tv_photomsg.setVisibility(View.VISIBLE);
    }

    public void initCamera() {
        startCamera();
    }

    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
            return true;
        else
            return false;
    }

    /**
     * Builds each non-empty prefix plus a dash, then an eight-digit yyyyMMdd date and a dash, then
     * the first 14 characters of a dashless, uppercased random UUID, then .jpg. For prefixes [A,
     * "", B] the name starts A-B-, then the date. A dashless UUID has 32 characters, so the cut to
     * 14 always applies.
     */
    protected String savePhotoName() {
        StringBuilder stringBuilder = new StringBuilder();
        if (savePhotoPrefix != null) {
            for (int i = 0; i < savePhotoPrefix.size(); i++) {
                String prefix = savePhotoPrefix.get(i);
                if (!TextUtils.isEmpty(prefix))
                    stringBuilder.append(prefix + "-");
            }
        }
        long times = System.currentTimeMillis();
        Date date = new java.sql.Date(times);
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        stringBuilder.append(sf.format(date) + "-");
        String imgName = java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase();
        if (imgName.length() > 14)
            imgName = imgName.substring(0, 14);
        stringBuilder.append(imgName + ".jpg");
        return stringBuilder.toString();
    }

    /**
     * java.sql.Date extends java.util.Date, so the pattern still formats hours, minutes and
     * seconds; the result becomes the watermark snap time.
     */
    public static String formatDateDT(long times) {
        Date d1 = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d1);
    }

    /**
     * 保存拍照图片到本地,无水印
     *
     * @param path
     * @return 返回图片路径
     */
    protected String saveImageToLocal(String path) {
        //得到图片本地路径
        String filePath = ImageTools.getPhotoPathWithDicName(this, ConstValue.SAVE_PHOTO_DIC_NAME);
        // A fresh random name for each call, so the copy never collides with the original- file it
        // is decoded from.
        String fileName = savePhotoName();
        try {
            if (!TextUtils.isEmpty(path) && path.contains("file://"))//如果包含，去掉这段路径
                path = path.replace("file://", "");
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只读取图片尺寸
            options.inJustDecodeBounds = true;

            // With inJustDecodeBounds set, this call only fills outWidth and outHeight, which
            // computeSampleSize needs; no pixel buffer is returned.
            BitmapFactory.decodeFile(path, options);
            //按像素上限计算采样率
            options.inSampleSize = ImageTools.computeSampleSize(options, -1, 960000);

            options.inJustDecodeBounds = false;
            try {
                // Decodes the downsampled pixels. An OutOfMemoryError here returns null without a
                // toast, unlike the outer catch.
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // The rotation from ImageTools.getPhotoDigree is applied only when it is non-zero.
                int degree = ImageTools.getPhotoDigree(path);
                if (degree != 0) {
                    bitmap = ImageTools.rotateBitmapWithOption(bitmap, degree);
                }
                ImageTools.savePhotoToSDCard(bitmap, filePath, fileName);
                // The name is recorded only after the save call returns, so a save that throws
                // adds nothing to savePhotoNames.
                savePhotoNames.append(fileName).append(",");
                bitmap.recycle();
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            WLBToast.showToast(getApplicationContext(), R.string.common_file_wrong);
            return null;
        }
        // onPictureTaken treats null as failure and drops the matching original path.
        return filePath + fileName;
    }

    /**
     * 保存拍照照片成带水印的图片
     *
     * @param path
     * @return
     */
    protected String saveWatermarkImageToLocal(String path) {
        //得到图片本地路径
        String filePath = ImageTools.getPhotoPathWithDicName(this, ConstValue.SAVE_PHOTO_DIC_NAME);
        String fileName = savePhotoName();
        try {
            if (!TextUtils.isEmpty(path) && path.contains("file://"))//如果包含，去掉这段路径
                path = path.replace("file://", "");
            BitmapFactory.Options options = new BitmapFactory.Options();
            //只读取图片尺寸
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            //按像素上限计算采样率
            options.inSampleSize = ImageTools.computeSampleSize(options, -1, 960000);
            options.inJustDecodeBounds = false;
            try {
                // After this full decode, outWidth holds the sampled, pre-rotation width, and that
                // is the width the watermark call receives.
                Bitmap bmp = BitmapFactory.decodeFile(path, options);
                int degree = ImageTools.getPhotoDigree(path);
                if (degree != 0) {
                    bmp = ImageTools.rotateBitmapWithOption(bmp, degree);
                }

                Bitmap bitmapWithWatermark;
                // The model overload is used only for photo-manage launches. Both overloads get
                // the operator name from the app params, the snap time and the located address.
                if (fromPhotoManage) {
                    bitmapWithWatermark = ImageTools.createWatermarkBitmap(bmp, AppConfig.getAppParams().getValue("operatorname"), savePhotoSnapTime, mkAddr, options.outWidth, mPhotoManageWatermaskModel);
                } else {
                    bitmapWithWatermark = ImageTools.createWatermarkBitmap(bmp, AppConfig.getAppParams().getValue("operatorname"), savePhotoSnapTime, mkAddr, options.outWidth);
                }


                ImageTools.savePhotoToSDCard(bitmapWithWatermark, filePath, fileName);
                savePhotoNames.append(fileName).append(",");
                bitmapWithWatermark.recycle();
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            WLBToast.showToast(getApplicationContext(), R.string.common_file_wrong);
            return null;
        }
        return filePath + fileName;
    }

    /**
     * 加载图片列表中的图片
     *
     * @param context
     * @param img
     * @param path
     */
    public void loadOperatorImage(Context context, ImageView img, String path) {
        Glide.with(context)
                .load("file://" + path)
                .placeholder(R.mipmap.image_placeholder_loading)
                .error(R.mipmap.image_placeholder_error)
                .centerCrop()
                .into(img);
    }


    private void scanPhoto(String imagePath) {
        // Broadcasts a media scan request for the file so that gallery apps can see it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(imagePath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    //拍照并保存到相册
    private void takePicture() {
        // Three early exits: a capture already running, the limit reached by saved copies, or no
        // open camera.
        if (isTakingPicture) {
            return;
        }
        if (mMaxSizeLimit && savePhotoPaths.size() == maxPhotoCount) {
            WLBToast.showToast(getApplicationContext(), "最多只能拍摄" + maxPhotoCount + "张照片");
            return;
        }
        if (mCamera == null) {
            return;
        }
        // The dialog appears before the capture and is dismissed at the end of onPictureTaken.
        showProgressDialog();//显示等待栏
        isTakingPicture = true;
        // Only the JPEG callback is passed and the shutter and raw callbacks are null, so mPicture
        // receives JPEG bytes.
        mCamera.takePicture(null, null, mPicture);
    }

    private Camera.PictureCallback mPicture = new Camera.PictureCallback() {
        // Decodes the JPEG twice: first bounds only, for width and height, then the full image,
        // which createBitmap copies through a 90-degree rotation. For example, a 4000x3000 capture
        // becomes a 3000x4000 bitmap. The angle is fixed and does not depend on camera
        // orientation.
        private Bitmap bitmapFramData(byte[] data) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int width = options.outWidth;
            int height = options.outHeight;

            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length);
            bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, width, height, matrix, true);
            return bitmap2;
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            savePhotoSnapTime = formatDateDT(System.currentTimeMillis());
            // The preview is stopped while the original is written and restarted right after,
            // before the copy step.
            mCamera.stopPreview();
            //图片保存路径
            String path = ImageTools.getPhotoPathWithDicName(WlbCameraActivity.this, ConstValue.SAVE_PHOTO_DIC_NAME);
            //生成图片名称，这个是原始图片名称
            String originalFileName = "original-" + savePhotoName();
            // Full path of the rotated original. The saved copy is decoded from it, and the
            // preview thumbnail shows it.
            String p = path + originalFileName;
            Bitmap bmp = bitmapFramData(data);
            //存储原始图片
            ImageTools.savePhotoToSDCard(bmp, path, originalFileName);
            mCamera.startPreview();
            bmp.recycle();
            // The original path is recorded and scanned before the copy is made, and removed from
            // the list if the copy fails; the original file itself stays on disk.
            originalPhotoPaths.add(p);
            scanPhoto(p);
            String filePath;
            if (showWatermask)
                filePath = saveWatermarkImageToLocal(p);
            else
                filePath = saveImageToLocal(p);
            if (filePath != null)
                savePhotoPaths.add(filePath);
            else
                originalPhotoPaths.remove(p);
            showImgpreview();
            loadOperatorImage(WlbCameraActivity.this, img_preview, p);//加载图片预览
            // The counter shows originals taken over the limit, e.g. 2/5; with the limit off it is
            // never set.
            if (mMaxSizeLimit)
                tv_photomsg.setText(originalPhotoPaths.size() + "/" + maxPhotoCount);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            isTakingPicture = false;
        }

    };

    private void showProgressDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("保存中...");
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WlbCameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showRationaleForCamera(final PermissionRequest request) {
        NormalDialog.initTwoBtnDiaog(WlbCameraActivity.this, "", "请求相机跟写入内存权限", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View clickedView) {
                request.proceed();
                dialog.dismiss();
            }
        }, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View clickedView) {
                request.cancel();
                dialog.dismiss();
            }
        }).show();
    }

    void showDeniedForCamera() {
        WLBToast.showToast(getApplicationContext(), R.string.common_nocamara);
    }

    void showNeverAskForCamera() {
        WLBToast.showToast(getApplicationContext(), R.string.common_nocamara);
    }


    /**
     * 拍照按钮对应操作
     */
    private void clickCaptureBtn() {
        // Counts originals rather than saved copies. The two stay equal because failed copies
        // remove their original path, and takePicture repeats the check using savePhotoPaths.
        if (mMaxSizeLimit && originalPhotoPaths.size() == maxPhotoCount) {
            WLBToast.showToast(getApplicationContext(), "最多只能拍摄" + maxPhotoCount + "张照片");
        } else {
            takePicture();
        }
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.button_capture) {//照相
            clickCaptureBtn();
        } else if (vId == R.id.btn_done) {//完成
            // Done does nothing until at least one copy has been saved.
            if (savePhotoPaths.size() <= 0)
                return;
            Intent intent = new Intent();
            intent.putExtra(INTENT_SAVE_PHOTO_PATH, savePhotoPaths);
            intent.putExtra(INTENT_SAVE_ORIGINAL__PATH, originalPhotoPaths);
            // Strips the trailing comma; with no names, the extra is left out.
            if (savePhotoNames.length() > 1)
                intent.putExtra(INTENT_SAVE_PIC_NAMES, savePhotoNames.toString().substring(0, savePhotoNames.length() - 1));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (vId == R.id.btn_cancle) {//取消
            finish();
        } else if (vId == R.id.btn_flash) {//闪光灯
            changeFlashMode();
        }
    }

    /**
     * 改变拍照时闪光灯开关
     */
    private void changeFlashMode() {
        if (mCamera == null)
            return;
        Camera.Parameters param = mCamera.getParameters();
        String flashMode = param.getFlashMode();
        if (flashMode == null)
            return;
        // Cycles auto to torch, torch to off, and off back to auto, updating the button icon each
        // time. Any other mode is left unchanged, but the parameters are still written back.
        if (flashMode.equals(Camera.Parameters.FLASH_MODE_AUTO)) {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            btn_flash.setBackgroundResource(R.mipmap.camera_flash_on_72px);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            btn_flash.setBackgroundResource(R.mipmap.camera_flash_off_72px);
        } else if (flashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
            param.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            btn_flash.setBackgroundResource(R.mipmap.camera_flash_auto_72px);
        }
        mCamera.setParameters(param);
    }

    /**
     * Maps a screen point into the driver's -1000..1000 space and builds a square of 300 times
     * coefficient units around it, clamping each edge. For example, x=540 on a 1080-wide screen
     * gives centerX 0, so with coefficient 1 the square runs from -150 to 150. At x=0, centerX is
     * -1000, the left edge clamps to -1000 and the right is -850, so edge squares shrink.
     */
    private Rect calculateTapArea(float x, float y, float coefficient, int width, int height) {
        final float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();

        //相机对焦区域坐标范围为-1000~1000
        float cameraHeight = 2000;
        float cameraWidth = 2000;

        int centerX = (int) (x / width * cameraWidth - 1000);
        int centerY = (int) (y / height * cameraHeight - 1000);

        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int right = clamp(centerX + areaSize / 2, -1000, 1000);
        int bottom = clamp(centerY + areaSize / 2, -1000, 1000);
        RectF rectF = new RectF(left, top, right, bottom);
        // The RectF round trip gives back the same integers, since the edges are already ints.
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    private void handleFocusMetering(MotionEvent event, Camera camera) {
        if (camera == null)
            return;
        // Tap coordinates are scaled by the full screen size, not by the preview view size.
        int width = DimenUtil.getScreenWidth(mContext);
        int height = DimenUtil.getScreenHeight(mContext);

        Rect focusRect = calculateTapArea(event.getX(), event.getY(), 1f, width, height);
        // Any running autofocus is cancelled before the parameters change.
        camera.cancelAutoFocus();
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
            // One area with weight 800, on the 1..1000 weight scale of Camera.Area.
            focusAreas.add(new Camera.Area(focusRect, 800));
            parameters.setFocusAreas(focusAreas);
        } else {
            Log.i(TAG, "focus areas not supported");
        }
        // The current mode is saved so the autofocus callback can restore it after the macro focus
        // pass.
        final String currentFocusMode = parameters.getFocusMode();
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        camera.setParameters(parameters);
        try {
            // autoFocus can throw a RuntimeException, for example when the preview is not running.
            // It is caught so that metering is still set.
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

        // The metering square is 1.5 times the focus square, 450 units across. The second
        // setParameters call reuses the same parameters object as the focus step.
        Rect meteringRect = calculateTapArea(event.getX(), event.getY(), 1.5f, width, height);
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
            meteringAreas.add(new Camera.Area(meteringRect, 800));
            parameters.setMeteringAreas(meteringAreas);
            camera.setParameters(parameters);
        } else {
            Log.i(TAG, "metering areas not supported");
        }

    }

    /**
     * Euclidean distance between the first two pointers; it is called only when more than one
     * pointer is down.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //单指对焦，双指缩放
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every single-finger event, including moves and lifts, triggers a focus and metering
        // pass; exceptions from the camera are caught and only logged.
        if (event.getPointerCount() == 1) {//单点触控
            try {
                handleFocusMetering(event, mCamera);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //多点触控
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    //获取多点触控间的距离
                    oldDist = getFingerSpacing(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    // Each move that widens or narrows the spacing changes zoom by one step,
                    // however large the change, and the new spacing becomes the reference.
                    if (newDist > oldDist) {
                        handleZoom(true, mCamera);// 放大
                    } else if (newDist < oldDist) {
                        handleZoom(false, mCamera);// 缩小
                    }
                    oldDist = newDist;
                    break;
            }
        }
        // The event is always consumed.
        return true;
    }


    private void handleZoom(boolean isZoomIn, Camera camera) {
        if (camera == null)
            return;
        Camera.Parameters params = camera.getParameters();
        // Zoom stays within 0..getMaxZoom(); for example, a zoom-in at the maximum sends the same
        // value again.
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            if (isZoomIn) {
                if (zoom < maxZoom)
                    zoom++;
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
     * 关闭相机
     */
    public void stopCamera() {
        // Stops the preview and detaches the camera from the view before releasing it. Any
        // exception is swallowed, so a failure partway leaves mCamera still set.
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
        // Releasing in onStop frees the camera while the screen is hidden; onStart reopens it
        // through getAddressInfo.
        stopCamera();
        super.onStop();

    }


    @Override
    protected void onDestroy() {
        // stopCamera does nothing here when onStop already released the camera; the location
        // lookup is stopped last.
        stopCamera();
        super.onDestroy();
        WlbLocationUtil.getInstance(mContext).stopLocate();
    }

    /**
     * Bounds x to [min, max]; calculateTapArea calls it with -1000 and 1000.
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
