/*
 * Acts as a chooser screen that gets photos either from the album picker or from the in-app
 * camera, and returns their paths to the caller. Button taps go through the permissions
 * dispatcher, which calls toChooseAlbum or toTakePhotoUseDefineCamera once access is granted. Both
 * sources report back through onActivityResult. The album branch compresses each picked file and
 * records the new path and name, while the camera branch copies the lists the camera already
 * built. setDataAndBack then puts the compressed paths, the original paths and the comma-joined
 * names on the launching intent and finishes. Callers read the compressed paths with
 * obtainCompressPhotoPathResult.
 */
package com.telvolia.core.view.photochooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.CameraUtil;
import com.telvolia.core.utils.ImageTools;
import com.telvolia.core.utils.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class LCCSelectMediaDialog extends ActivitySupportParent {
    public static final String  INTENT_MAX_SIZE_LIMIT = "maxsizelimit";
    public static final String  INTENT_MAX_MEDIA_COUNT = "maxMediaCount";
    public static final String  INTENT_UPLOAD_NETWORKIMAGE = "uploadNetworkImage";
    /**
     * Used when the launching intent has no count extra.
     */
    public static int   MAXMEDIA_DEFAULT = 5;
    private boolean mMaxSizeLimit;
    private int maxMediaCount = 5;
    private boolean showWatermask;//是否显示图片水印

    public static final String INTENT_SHOW_WATERMASK = "showWatermask";

    /**
     * The launching intent is reused as the result intent, so extras the caller put in also come
     * back with the result.
     */
    private Intent lastIntent;

    /**
     * context must be an Activity, because the cast is needed for startActivityForResult.
     */
    public static void start(Context context, int count){
        // Only the count is sent; the size limit and watermark flag then fall back to true and
        // false in getIntentData.
        Intent intent = new Intent(context, LCCSelectMediaDialog.class);
        intent.putExtra(INTENT_MAX_MEDIA_COUNT, count);
        ((Activity) context).startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
    }


    private void getIntentData(){
        mMaxSizeLimit = getIntent().getBooleanExtra(INTENT_MAX_SIZE_LIMIT,true);//是否限制图片大小
        maxMediaCount = getIntent().getIntExtra(INTENT_MAX_MEDIA_COUNT, MAXMEDIA_DEFAULT);//最多选取图片数
        showWatermask = getIntent().getBooleanExtra(INTENT_SHOW_WATERMASK, false);//是否显示图片水印
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 50);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastIntent = getIntent();
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.select_media_layout);
        // These collections must exist before any result arrives, because both result handlers
        // append to them.
        originalPhotoPaths = new ArrayList<String>();
        savePhotoPaths = new ArrayList<String>();
        savePicnames = new StringBuilder();

        getIntentData();

        // Tapping the outer layout closes without setResult, so the caller receives
        // RESULT_CANCELED.
        findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    };

    /**
     * Request codes for onActivityResult; they are separate from the permission request codes used
     * by the dispatcher.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    void toChooseAlbum(){
        // Limits the picker to JPEG and PNG and to at most maxMediaCount items; the selection
        // comes back under SELECT_PIC_BY_PICK_PHOTO.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false)
                .maxSelectable(maxMediaCount)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(SELECT_PIC_BY_PICK_PHOTO);
    }



    /**
     * 从相册选取照片
     */
    public void clickPickPhoto(View view) {
          // If storage access is missing, the dispatcher requests it and the album opens later
          // from onRequestPermissionsResult.
          LCCSelectMediaDialogPermissionsDispatcher.toChooseAlbumWithPermissionCheck(this);

    }

    void toTakePhotoUseDefineCamera(){
        // When the camera cannot be opened this returns quietly and the chooser stays on screen.
        if (CameraUtil.canOpenCamera(mContext) == false) {
            return;
        } else {
            Intent intent = new Intent(this, WlbCameraActivity.class);
            // Forwards this screen's limits and watermark flag so the camera enforces the same
            // rules.
            intent.putExtra(WlbCameraActivity.MAX_SIZE_LIMIT, mMaxSizeLimit);
            intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, maxMediaCount);
            intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);

            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        }
    }
    /**
     * 拍照
     */
    public void clickTakePhoto(View view) {
        LCCSelectMediaDialogPermissionsDispatcher.toTakePhotoUseDefineCameraWithPermissionCheck(this);
    }

    void showDeniedForCamera() {
        showToast("未授权");
    }

    void showDeniedForAlbum() {
        showToast("未授权");
    }

    void showNeverAskForCamera() {
        showToast("未授权，请在服务器开启权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        LCCSelectMediaDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    public void clickCancel(View view) {
        finish();
    }
    private void onDefineCameraResult(int resultCode, Intent data){
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The camera returns its own compressed and original path lists and names, so
                // nothing is compressed here; a null data leaves the screen open.
                savePhotoPaths.addAll(data.getStringArrayListExtra(DATA_SAVE_PHOTOS));
                originalPhotoPaths.addAll(data.getStringArrayListExtra(DATA_ORIGINAL_PHOTOS));
                savePicnames.append(data.getStringExtra(DATA_PIC_NAMES));

                setDataAndBack();
            }

        }
        else {
            finish();
        }
    }

    public static final String DATA_SAVE_PHOTOS = "savePhotoPaths";
    public static final String DATA_ORIGINAL_PHOTOS = "originalPhotoPaths";
    public static final String DATA_PIC_NAMES = "picNames";
    private ArrayList<String> savePhotoPaths;// 用于保存精简照片的路径（压缩）
    //用于保存原始照片的路径（原图）
    private ArrayList<String> originalPhotoPaths;
    //用于保存照片名称
    protected StringBuilder savePicnames;
    private void setDataAndBack(){
        lastIntent.putExtra(DATA_SAVE_PHOTOS, savePhotoPaths);
        lastIntent.putExtra(DATA_ORIGINAL_PHOTOS, originalPhotoPaths);
        lastIntent.putExtra(DATA_PIC_NAMES, savePicnames.toString());
        setResult(RESULT_OK,lastIntent);
        finish();
    }

    /**
     * Compresses one file, saves it under a generated name and records the full path and the name.
     * With three photos the names become "a,b,c", because a comma is appended only while index is
     * below photone - 1.
     */
    public void compressPhoto(String path, Context context,int index, int photone) {
        Bitmap bpBitmap = ImageTools.compressBySize(path);
        //自定义的照片路径
        String photoPath = ImageTools.getPhotoPath(context);
        // 自定义的照片名字
        String photoName = StringUtils.createImageName();

        ImageTools.savePhotoToSDCard(bpBitmap, photoPath,photoName);

        savePhotoPaths.add(photoPath + photoName);
        savePicnames.append(photoName);
        if(index < photone -1) {
            savePicnames.append(",");
        }
    }

    private void onPickPhotoResult(int resultCode, Intent data){
        if (resultCode == RESULT_OK) {
            // Names and compressed paths start fresh for each album result, while
            // originalPhotoPaths keeps what was added before.
            savePicnames = new StringBuilder();
            savePhotoPaths = new ArrayList<String>();
            List<String> mSelected = Matisse.obtainPathResult(data);
            int num = mSelected.size();
            for(int i=0;i<num;i++){
                compressPhoto(mSelected.get(i), LCCSelectMediaDialog.this,i,num);
            }
            originalPhotoPaths.addAll(mSelected);
            setDataAndBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result closes the chooser, but the request-code dispatch below still runs with
        // that same resultCode.
        if (resultCode != RESULT_OK){
            finish();
        }
        if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {//拍照

            onDefineCameraResult(resultCode, data);
        } else  if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {

            onPickPhotoResult(resultCode, data);
        }

    }

    public static ArrayList<String> obtainCompressPhotoPathResult(Intent result) {
        // A null intent or a missing extra yields an empty list, so callers need no null check.
        if(result!=null && result.hasExtra(DATA_SAVE_PHOTOS)) {
            return result.getStringArrayListExtra(DATA_SAVE_PHOTOS);
        }
        return new ArrayList<String>();
    }
}
