/*
 * A transparent activity lets the caller take photos with WlbCameraActivity, pick images or videos
 * through Matisse, or pick one MP4 through the system document picker, then hands the resulting
 * paths and names back through setResult. Callers launch it with start or startWithWaterMask, read
 * the outcome under ConstResult.REQUEST_CODE_CHOOSE_MEDIA and can get the processed paths with
 * obtainCompressPhotoPathResult. onCreate reads the launch extras and starts a Baidu location
 * lookup whose address string is later drawn into image watermarks. The camera and album buttons
 * go through LCCSelectMediaDialogPermissionsDispatcher before anything opens. Each sub-activity
 * result goes through onActivityResult to one handler, which fills the shared path lists and name
 * builder and then calls setDataAndBack.
 */
package com.nordenia.wlbcore.view.wlbphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.view.photochooser.PhotoManageWatermaskModel;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.jaeger.library.StatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LCCSelectMediaDialog extends ActivitySupportParent {

    /**
     * Extra keys for the launch intent; the DATA_ keys below are used both in the camera's result
     * and in the result sent back to the caller.
     */
    public static final String INTENT_MAX_MEDIA_COUNT = "maxMediaCount";
    public static final String INTENT_MAX_SIZE_LIMIT = "maxsizelimit";
    public static final String INTENT_MAX_VIDEO_COUNT = "maxvideocount";
    public static final String INTENT_SHOW_WATERMASK = "showWatermask";
    public static final String INTENT_UPLOAD_NETWORKIMAGE = "uploadNetworkImage";
    public static final String DATA_SAVE_PHOTOS = "savePhotoPaths";
    public static final String DATA_ORIGINAL_PHOTOS = "originalPhotoPaths";
    public static final String DATA_PIC_NAMES = "picNames";
    /**
     * Request codes that onActivityResult uses to pick the handler for each sub-activity.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    public static final int SELECT_VIDEO_BY_SAF = 3;
    /**
     * Used when the launch intent has no INTENT_MAX_MEDIA_COUNT extra; it is a non-final static,
     * so changing it changes the default for every later launch.
     */
    public static int MAXMEDIA_DEFAULT = 5;

    /**
     * The intent that started this activity, reused as the result intent, so the caller also gets
     * back every extra it sent in.
     */
    private Intent lastIntent;
    private Button btn_take_photo;
    private Button btn_pick_from_file;

    /**
     * Names of the produced files; compressPhoto joins them with commas, while the camera path
     * appends the camera's name string unchanged.
     */
    protected StringBuilder savePicnames;
    /**
     * Source paths as picked; this list is only ever added to, never reset, within one activity
     * instance.
     */
    private ArrayList<String> originalPhotoPaths;
    /**
     * Paths of the processed output files; the album and document-picker handlers replace it so
     * that only the current pick is returned.
     */
    private ArrayList<String> savePhotoPaths;
    private boolean mMaxSizeLimit;
    private int maxMediaCount = MAXMEDIA_DEFAULT;
    /**
     * Zero means image mode; any other value switches the album to video types and shows the
     * file-picker button.
     */
    private int maxVideoCount = 0;
    /**
     * Filled in asynchronously by the location callback, so a watermark drawn before the lookup
     * finishes gets an empty address.
     */
    private String mkAddr = "";
    private boolean showWatermask;
    /**
     * Set once per launch in getIntentData, so every photo watermarked in this session shows the
     * same time.
     */
    private String savePhotoSnapTime = "";
    private boolean fromPhotoManage = false;
    public static final String PHOTO_MANAGE_WATERMASK = "photomanagewatermask";
    private PhotoManageWatermaskModel mPhotoManageWatermaskModel;

    /**
     * The context must be an Activity, because of the cast below.
     */
    public static void start(Context context, int maxMediaCount) {
        // The result arrives in the caller's onActivityResult under
        // ConstResult.REQUEST_CODE_CHOOSE_MEDIA.
        Intent intent = new Intent(context, LCCSelectMediaDialog.class);
        intent.putExtra(INTENT_MAX_MEDIA_COUNT, maxMediaCount);
        ((Activity) context).startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
    }

    /**
     * Same as start, but also adds the watermark model, which must be Serializable because
     * getIntentData reads it back with getSerializableExtra; its presence alone sets
     * fromPhotoManage.
     */
    public static void startWithWaterMask(Context context, int maxMediaCount, PhotoManageWatermaskModel phtoManageWatermaskModel) {
        Intent intent = new Intent(context, LCCSelectMediaDialog.class);
        intent.putExtra(INTENT_MAX_MEDIA_COUNT, maxMediaCount);
        intent.putExtra(PHOTO_MANAGE_WATERMASK, phtoManageWatermaskModel);
        ((Activity) context).startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
    }

    /**
     * Reads the launch extras with these defaults: size limit on, watermark on, MAXMEDIA_DEFAULT
     * photos, and no videos unless INTENT_MAX_VIDEO_COUNT is present.
     */
    private void getIntentData() {
        mMaxSizeLimit = getIntent().getBooleanExtra(INTENT_MAX_SIZE_LIMIT, true);
        maxMediaCount = getIntent().getIntExtra(INTENT_MAX_MEDIA_COUNT, MAXMEDIA_DEFAULT);
        if (getIntent().hasExtra(INTENT_MAX_VIDEO_COUNT))
            maxVideoCount = getIntent().getIntExtra(INTENT_MAX_VIDEO_COUNT, 0);
        showWatermask = getIntent().getBooleanExtra(INTENT_SHOW_WATERMASK, true);
        if (getIntent().hasExtra(PHOTO_MANAGE_WATERMASK)) {
            fromPhotoManage = true;
            mPhotoManageWatermaskModel = (PhotoManageWatermaskModel) getIntent().getSerializableExtra(PHOTO_MANAGE_WATERMASK);
        }
        savePhotoSnapTime = ImageTools.formatDateDT(System.currentTimeMillis());
    }

    @Override
    protected void setStatusBar() {
        // Colours the status bar white with an alpha of 50.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured first so that setDataAndBack can attach the results to it later.
        lastIntent = getIntent();
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.layout_select_media);
        btn_take_photo = findViewById(R.id.btn_take_photo);
        originalPhotoPaths = new ArrayList<>();
        savePhotoPaths = new ArrayList<>();
        savePicnames = new StringBuilder();
        // Must run before the two visibility lines, which depend on maxMediaCount and
        // maxVideoCount.
        getIntentData();
        btn_take_photo.setVisibility(maxMediaCount == 0 ? View.GONE : View.VISIBLE);
        btn_pick_from_file = findViewById(R.id.btn_pick_from_file);
        btn_pick_from_file.setVisibility(maxVideoCount > 0 ? View.VISIBLE : View.GONE);
        // A tap on the outer layout closes the dialog without calling setResult, so the caller
        // receives RESULT_CANCELED.
        findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LCCSelectMediaDialog.this.finish();
            }
        });
        // A location failure is ignored, which leaves mkAddr as an empty string.
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation bdLocation, Address address, String s, double v, double v1) {
                mkAddr = s;
            }

            @Override
            public void onLocationFaild(String s) {

            }
        });
    }

    /**
     * Reached only through the permission dispatcher. In video mode, maxVideoCount 2 allows up to
     * two files of the listed video types; otherwise up to maxMediaCount JPEG or PNG images. The
     * result returns under SELECT_PIC_BY_PICK_PHOTO.
     */
    void toChooseAlbum() {
        int selectNum = maxMediaCount;
        Set<MimeType> mimeTypes;
        if (maxVideoCount != 0) {
            selectNum = maxVideoCount;
            mimeTypes = MimeType.of(MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP, MimeType.MKV, MimeType.WEBM, MimeType.AVI);
        } else {
            mimeTypes = MimeType.of(MimeType.JPEG, MimeType.PNG);
        }
        Matisse.from(this)
                .choose(mimeTypes)
                .countable(false).maxSelectable(selectNum)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * 模式选择照片
     *
     * @param view
     */
    public void clickPickPhoto(View view) {
        LCCSelectMediaDialogPermissionsDispatcher.toChooseAlbumWithPermissionCheck(this);
    }

    /**
     * Opens the system document picker filtered to video/mp4 with no runtime-permission check; its
     * result returns under SELECT_VIDEO_BY_SAF.
     */
    public void clickPickFromFile(View view) {
        // 使用系统文件选择器选择 MP4 视频
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(android.content.Intent.CATEGORY_OPENABLE);
        intent.setType("video/mp4");
        startActivityForResult(intent, SELECT_VIDEO_BY_SAF);
    }

    /**
     * 调用自定义相机
     */
    void toTakePhotoUseDefineCamera() {
        //检测是否允许打开摄像头条件
        if (!CameraUtil.canOpenCamera(mContext)) return;
        // Forwards the size limit, photo count and watermark flag, and passes the watermark model
        // only when the dialog was started with one; the camera returns under
        // SELECT_PIC_BY_TACK_PHOTO.
        Intent intent = new Intent(this, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.MAX_SIZE_LIMIT, mMaxSizeLimit);
        intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, maxMediaCount);
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, showWatermask);
        if (fromPhotoManage) {
            intent.putExtra(WlbCameraActivity.PHOTO_MANAGE_WATERMASK, mPhotoManageWatermaskModel);
        }
        startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
    }

    /**
     * 使用自定义拍照界面
     *
     * @param view
     */
    public void clickTakePhoto(View view) {
        LCCSelectMediaDialogPermissionsDispatcher.toTakePhotoUseDefineCameraWithPermissionCheck(this);
    }

    /**
     * All three handlers here show the same string resource.
     */
    void showDeniedForCamera() {
        WLBToast.showToast(getApplicationContext(), R.string.common_nocamara);
    }

    void showDeniedForAlbum() {
        WLBToast.showToast(getApplicationContext(), R.string.common_nocamara);
    }

    void showNeverAskForCamera() {
        WLBToast.showToast(getApplicationContext(), R.string.common_nocamara);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher run the action that was waiting on the permission once the user
        // answers.
        LCCSelectMediaDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void clickCancel(View view) {
        finish();
    }

    /**
     * Adds the camera's lists to the accumulated ones instead of replacing them; RESULT_OK with
     * null data adds nothing and sets no result.
     */
    private void onDefineCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                savePhotoPaths.addAll(data.getStringArrayListExtra(DATA_SAVE_PHOTOS));
                originalPhotoPaths.addAll(data.getStringArrayListExtra(DATA_ORIGINAL_PHOTOS));
                savePicnames.append(data.getStringExtra(DATA_PIC_NAMES));
                setDataAndBack();
            }
        } else {
            finish();
        }
    }

    /**
     * 设置回传数据，并关闭当前Activity
     */
    private void setDataAndBack() {
        // The extras are put on the launching intent, so earlier extras with the same keys are
        // overwritten.
        lastIntent.putExtra(DATA_SAVE_PHOTOS, savePhotoPaths);
        lastIntent.putExtra(DATA_ORIGINAL_PHOTOS, originalPhotoPaths);
        lastIntent.putExtra(DATA_PIC_NAMES, savePicnames.toString());
        setResult(Activity.RESULT_OK, lastIntent);
        finish();
    }

    /**
     * Handles one picked path: a video is kept where it is, while an image is shrunk, optionally
     * watermarked and saved under a generated name. i and size control the separator; with size 3,
     * indexes 0 and 1 append a comma and index 2 does not, giving "a,b,c". An empty path returns
     * before the separator step, so it adds neither a name nor a comma.
     */
    public void compressPhoto(String path, Context context, int i, int size) {
        if (StringUtils.isNullOrEmpty(path)) return;
        //判断是否是添加视频
        if (AttachImageTool.isVideoFromURL(path)) {
            File videoFile = new File(path);
            savePhotoPaths.add(path);
            savePicnames.append(videoFile.getName());
        } else {
            Bitmap bitmap = ImageTools.compressBySize(path);
            String photoPath = ImageTools.getPhotoPath(context);
            String photoName = StringUtils.createImageName();
            //水印
            if (showWatermask) {
                if(fromPhotoManage){
                    // Only the photo-manage launch passes the model to the watermark overload;
                    // both variants take the operator name from the app parameters, the shared
                    // snapshot time, the location address and the bitmap width.
                    bitmap = ImageTools.createWatermarkBitmap(bitmap, AppConfig.getAppParams().getValue("operatorname"), savePhotoSnapTime, mkAddr, bitmap.getWidth(),mPhotoManageWatermaskModel);
                }else{
                    bitmap = ImageTools.createWatermarkBitmap(bitmap, AppConfig.getAppParams().getValue("operatorname"), savePhotoSnapTime, mkAddr, bitmap.getWidth());
                }
            }
            //处理完成之后保存bitmap
            ImageTools.savePhotoToSDCard(bitmap, photoPath, photoName);
            // The stored path is photoPath and photoName joined directly with no separator added.
            savePhotoPaths.add(photoPath + photoName);
            savePicnames.append(photoName);
        }
        if (i < size - 1) {
            savePicnames.append(",");
        }
    }

    /**
     * Resets the output name and path lists so that only this pick is returned, while
     * originalPhotoPaths keeps earlier entries; a result other than RESULT_OK does nothing here.
     */
    private void onPickPhotoResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            savePicnames = new StringBuilder();
            savePhotoPaths = new ArrayList<>();
            List<String> list = Matisse.obtainPathResult(data);
            //压缩以及处理照片
            for (int i = 0; i < list.size(); i++) {
                compressPhoto(list.get(i), this, i, list.size());
            }
            // The untouched source paths are stored, not the compressed copies.
            originalPhotoPaths.addAll(list);
            setDataAndBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish only schedules the close, so the handler below still runs; each handler skips
        // setting a result when the code is not RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            finish();
        }
        if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            onDefineCameraResult(resultCode, data);
        } else if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            onPickPhotoResult(resultCode, data);
        } else if (requestCode == SELECT_VIDEO_BY_SAF) {
            onSafVideoResult(resultCode, data);
        }
    }

    /**
     * Static helper for callers; it returns an empty list instead of null when data is null or has
     * no DATA_SAVE_PHOTOS extra.
     */
    public static ArrayList<String> obtainCompressPhotoPathResult(Intent data) {
        if (data == null || !data.hasExtra(DATA_SAVE_PHOTOS)) {
            return new ArrayList<>();
        }
        return data.getStringArrayListExtra(DATA_SAVE_PHOTOS);
    }

    /**
     * 处理 SAF 文件选择器返回的视频
     *
     * @param resultCode
     * @param data
     */
    private void onSafVideoResult(int resultCode, Intent data) {
        // Cancellation or a missing Uri closes the dialog without setting a result.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }

        android.net.Uri uri = data.getData();

        // 获取文件名
        String fileName = getFileNameFromUri(uri);

        // 验证文件类型
        if (fileName == null || !fileName.toLowerCase().endsWith(".mp4")) {
            WLBToast.showToast(getApplicationContext(), R.string.common_prompt);
            finish();
            return;
        }

        // 将文件复制到应用目录
        String videoPath = copyUriToFile(uri, fileName);
        if (videoPath != null) {
            // The single copied video replaces any earlier output; its copied path also goes into
            // originalPhotoPaths, because there is no readable source path.
            savePicnames = new StringBuilder();
            savePhotoPaths = new ArrayList<>();
            savePhotoPaths.add(videoPath);
            savePicnames.append(fileName);
            originalPhotoPaths.add(videoPath);
            setDataAndBack();
        } else {
            finish();
        }
    }

    /**
     * 从 Uri 获取文件名
     */
    private String getFileNameFromUri(android.net.Uri uri) {
        // For content Uris, the display name comes from a provider query. For other schemes, or
        // when that column is absent, it falls back to the last path segment, and it returns null
        // only when both are missing.
        String fileName = null;
        if ("content".equals(uri.getScheme())) {
            android.database.Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                        if (nameIndex >= 0) {
                            fileName = cursor.getString(nameIndex);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (fileName == null) {
            fileName = uri.getLastPathSegment();
        }
        return fileName;
    }

    /**
     * 复制 Uri 指向的文件到应用目录
     */
    private String copyUriToFile(android.net.Uri uri, String fileName) {
        // Copies into a Videos folder under the app-specific external files directory, creating it
        // on first use.
        java.io.File videoDir = new java.io.File(getExternalFilesDir(null), "Videos");
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        // Only the final component of fileName is used, so "dir/a.mp4" becomes "a.mp4"; an
        // existing file with that name is overwritten.
        java.io.File outputFile = new java.io.File(videoDir, new java.io.File(fileName).getName());

        try {
            // Returns null when the canonical output path does not start with the folder's path
            // plus a separator.
            String dirPath = videoDir.getCanonicalPath() + java.io.File.separator;
            if (!outputFile.getCanonicalPath().startsWith(dirPath)) {
                return null;
            }
            java.io.InputStream inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }

            try {
                java.io.OutputStream outputStream = new java.io.FileOutputStream(outputFile);
                try {
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
