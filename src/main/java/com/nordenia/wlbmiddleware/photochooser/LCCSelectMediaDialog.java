/*
 * A dialog-styled activity that lets the user take photos with the in-app camera or pick JPEG and
 * PNG images from the gallery through Matisse, then hands the resulting paths back to the caller.
 * The button handlers go through the PermissionsDispatcher-generated class, which checks the
 * camera or storage permission before calling the annotated methods. Camera results arrive ready
 * to use, while gallery picks are each compressed and saved, with their file names joined by
 * commas. setDataAndBack writes compressed paths, original paths and names onto the launching
 * intent and finishes with RESULT_OK.
 */
package com.nordenia.wlbmiddleware.photochooser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.nordenia.business.businesscommon.StringUtils;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbmiddleware.util.ImageTools;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 业务拍照、选择图片的对话框
 *
 * 打开方式 {@link #start(Context, int)}
 * 结束逻辑  onActivityResult()
 * 1.确认 RESULT_OK
 * 2.取消 RESULT_CANCELED
 * 获取完成的图片等数据  obtainCompressPhotoPathResult()
 */


@RuntimePermissions
public class LCCSelectMediaDialog extends ActivitySupportParent{


	/**
	 * These request codes tell onActivityResult whether a result came from the camera or from the
	 * gallery picker.
	 */
	public final static int SELECT_PIC_BY_TACK_PHOTO = 1;
	public final static int SELECT_PIC_BY_PICK_PHOTO = 2;

    public final static String INTENT_MAX_MEDIA_COUNT = "maxMediaCount";
    public final static String INTENT_SHOW_WATERMASK = "showWatermask";
    public final static String INTENT_UPLOAD_NETWORKIMAGE = "uploadNetworkImage";
	public final static String DATA_SAVE_PHOTOS = "savePhotoPaths"; //所有拍照以及照片选择结果 （压缩图片地址）
	public final static String DATA_ORIGINAL_PHOTOS = "originalPhotoPaths"; //原始图片地址
	public final static String DATA_PIC_NAMES = "picNames";//图片名称

	/**
	 * Static and non-final; it is the limit used when the intent carries no max count.
	 */
	public static int MAXMEDIA_DEFAULT = 5;  				//最大选择的照片数量

	/**
	 * The context must be an Activity or the cast throws. The caller reads paths with
	 * obtainCompressPhotoPathResult.
	 */
	public static void start(Context context, int maxPicnum){
		Intent intent = new Intent(context, LCCSelectMediaDialog.class);
		intent.putExtra(INTENT_MAX_MEDIA_COUNT, maxPicnum);
		((Activity)context).startActivityForResult(intent, REQUEST_CODE_CHOOSE_MEDIA);
	}

	private boolean showWatermask;
	/**
	 * The launching intent is reused as the result intent, so the result also carries the caller's
	 * own extras such as the max count.
	 */
	private Intent lastIntent;
	private int maxMediaCount = 5;


	private void getIntentData() {
        // start sets only the max count, so the watermark flag stays false unless a caller adds
        // INTENT_SHOW_WATERMASK itself.
        maxMediaCount = getIntent().getIntExtra(INTENT_MAX_MEDIA_COUNT, MAXMEDIA_DEFAULT);
        showWatermask = getIntent().getBooleanExtra(INTENT_SHOW_WATERMASK , false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastIntent = getIntent();
		getWlbMiddlewareApplication().addActivity(this);
		setContentView(R.layout.select_media_layout);
		// The lists exist before any result arrives, because the result handlers append to them.
		originalPhotoPaths = new ArrayList<>();
		savePhotoPaths = new ArrayList<>();
		savePicnames = new StringBuilder();
		getIntentData();
		// Finishing here sets no result, so the caller gets the default RESULT_CANCELED.
		findViewById(R.id.dialog_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	//图库选择图片
	@NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
	void toChooseAlbum() {
		// The picker's result comes back to onActivityResult under SELECT_PIC_BY_PICK_PHOTO, with
		// at most maxMediaCount items.
		Matisse.from(this)
				.choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
				.countable(false)
				.maxSelectable(maxMediaCount)
				.thumbnailScale(0.85f)
				.imageEngine(new GlideEngine())
				.forResult(SELECT_PIC_BY_PICK_PHOTO);
	}

	public void clickPickPhoto(View view){
		// The generated dispatcher calls toChooseAlbum only once WRITE_EXTERNAL_STORAGE is
		// granted, and otherwise routes to the denied or never-ask handler.
		LCCSelectMediaDialogPermissionsDispatcher.toChooseAlbumWithPermissionCheck(this);
	}

	@NeedsPermission(Manifest.permission.CAMERA)
	void toTakePhotoUseDefineCamera() {
		// When the camera cannot be opened, nothing is launched and the dialog stays on screen.
		if(!CameraUtil.canOpenCamera(mContext)) return;
		Intent intent = new Intent(this, WlbCameraActivity.class);
		// The camera activity gets the same photo limit and watermark flag that this dialog
		// received.
		intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, maxMediaCount);
        intent.putExtra(INTENT_SHOW_WATERMASK, showWatermask);
		startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
	}

	/**
	 * 相机拍照
	 * @param view
	 */
	public void clickTakePhoto(View view){
        LCCSelectMediaDialogPermissionsDispatcher.toTakePhotoUseDefineCameraWithPermissionCheck(this);
	}

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // Only the camera has a rationale dialog: proceed asks for the permission again, and
        // cancel ends in showDeniedForCamera.
        new android.app.AlertDialog.Builder(this)
                .setMessage("无权限无法使用该功能")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedForAlbum() {
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * One handler covers both permissions once the user has chosen not to be asked again.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        Toast.makeText(this, "未获取到权限，请到设置中开启权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results to the dispatcher is what finally runs the annotated action or one
        // of the denied handlers after the system prompt.
        LCCSelectMediaDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

    public void clickCancel(View view){
		finish();
	}

	/**
	 * 使用定制Camera获取照片不需要再对照片做处理
	 * 直接返回所有图片的list
	 *
	 * @param resultCode
	 * @param data
     */
	private void onDefineCameraResult(int resultCode, Intent data) {
		// With RESULT_OK but no data, neither branch runs, so this method neither returns a result
		// nor finishes.
		if(resultCode==RESULT_OK){
			if(data!=null){
				// The camera's lists are appended under the same keys this dialog returns to its
				// caller.
				savePhotoPaths.addAll(data.getStringArrayListExtra(DATA_SAVE_PHOTOS));
				originalPhotoPaths.addAll(data.getStringArrayListExtra(DATA_ORIGINAL_PHOTOS));
				savePicnames.append(data.getStringExtra(DATA_PIC_NAMES));
				setDataAndBack();
			}
		}else {
			finish();
		}
	}


	private ArrayList<String> originalPhotoPaths;
	private ArrayList<String> savePhotoPaths;

	protected StringBuilder savePicnames;

	/**
	 * Writes onto lastIntent, so the caller receives its own intent back with the three result
	 * extras added.
	 */
	private void setDataAndBack(){

		lastIntent.putExtra(DATA_SAVE_PHOTOS, savePhotoPaths);
		lastIntent.putExtra(DATA_ORIGINAL_PHOTOS, originalPhotoPaths);
		lastIntent.putExtra(DATA_PIC_NAMES, savePicnames.toString());
		setResult(RESULT_OK, lastIntent);
		finish();
	}

	/**
	 * Scales the image down, saves it under a generated name in the photo directory, and records
	 * the directory and name joined by plain concatenation with no separator added.
	 */
	public void compressPhoto(String pathName, Context context, int currentIndex , int allSize){

		Bitmap bitmap = ImageTools.compressBySize(pathName);

        String saveDir = ImageTools.getPhotoPath(context);
        String saveName = StringUtils.createImageName();
        ImageTools.savePhotoToSDCard(bitmap, saveDir, saveName);

        savePhotoPaths.add(saveDir + saveName);
        savePicnames.append(saveName);
        // A comma follows every name except the last; with allSize 3, indexes 0 and 1 get one,
        // giving "a,b,c".
        if(currentIndex != allSize-1)
            savePicnames.append(",");

    }

	//图库选择图片
	private void onPickPhotoResult(int resultCode, Intent data) {
		if(resultCode==RESULT_OK){
			// Names and compressed paths start afresh for each pick, while originalPhotoPaths
			// keeps whatever it already held.
			savePicnames = new StringBuilder();
			savePhotoPaths = new ArrayList<>();
			List<String> mSelected = Matisse.obtainPathResult(data);
			for (int i = 0; i < mSelected.size(); i++) {
				String pathName = mSelected.get(i);
				compressPhoto(pathName, this , i ,mSelected.size()  );
			}
			// Originals are appended after the loop, in the same order as their compressed copies.
			originalPhotoPaths.addAll(mSelected);
			setDataAndBack();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Execution continues past finish into the handlers: the camera handler calls finish again
		// on a non-OK code, and the pick handler ignores it.
		if(resultCode != RESULT_OK){
			finish();
		}

		if(requestCode == SELECT_PIC_BY_TACK_PHOTO ){
			onDefineCameraResult(resultCode, data);

		} else if(requestCode == SELECT_PIC_BY_PICK_PHOTO){
			onPickPhotoResult(resultCode, data);
		}
	}

    /**
     * 获取图片地址 （压缩后的
     * @param data activityResult回传的data
     * @return
     */
	public static ArrayList<String> obtainCompressPhotoPathResult(Intent data) {
		// A cancelled result or a missing extra yields an empty list, so callers can iterate over
		// the result without a null check.
		if(data == null || !data.hasExtra(DATA_SAVE_PHOTOS)) {
            return new ArrayList<>();
        }
		return data.getStringArrayListExtra(DATA_SAVE_PHOTOS);
	}
}
