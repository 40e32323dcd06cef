/*
 * Screen for editing an existing notice, using the same layout as the add screen. It reads the
 * notice id, title, content and picture list from the launching intent and fills the fields,
 * labels and image box with them. Only then does it attach the length-capping text watchers, so
 * the prefill does not run them. Submitting applies the same title and content checks and posts
 * the id with the edited text and pictures as the editnotice request, closing on status 0. No push
 * request is sent.
 */
package com.nordenia.business.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nordenia.wlbgmpad.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.CameraUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.WlbCameraActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EditNoticeDetailActivity extends ActivitySupportParent {

	/*中间是拍照*/
	private LCCImageBox imageBox;
	/*保存未处理前的图片路径*/
	protected List<String> originalPhotoPaths = new ArrayList<String>();
	/*保存经过水印处理的图片路径*/
	protected ArrayList<String> watermaskPhotos = new ArrayList<String>();
	//	保存水印文件的名字
	protected StringBuilder watermaskPicnames = new StringBuilder();
	private String titletext,contenttext,id;
	private ArrayList<String> pictures;

	private EditText mEditTextTitle;
	private EditText mEditTextContent;
	private Button mBtnApply;
	private TextView tv_title;
	private TextView tv_content;
	private TextWatcher titleWatcher;
	private TextWatcher contentWatcher;
	/**
	 * The extra keys here must match the ones read in onCreate. The picture list becomes the image
	 * box's starting images.
	 */
	public static final void startActivity(Activity activity, String id,String titletext,String contenttext,ArrayList<String> pictures){
		Intent intent = new Intent(activity,EditNoticeDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("titletext",titletext);
		intent.putExtra("contenttext",contenttext);
		intent.putStringArrayListExtra("pictures", pictures);
		activity.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getActionBar().setTitle(getString(R.string.title_noticeedit));
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(com.nordenia.wlbmiddleware.R.layout.activity_add_notice_detail_tel);
		id=getIntent().getStringExtra("id");
		titletext=getIntent().getStringExtra("titletext");
		contenttext=getIntent().getStringExtra("contenttext");
		pictures=getIntent().getStringArrayListExtra("pictures");
		mEditTextTitle=(EditText)findViewById(com.nordenia.wlbmiddleware.R.id.edit_title);
		mEditTextContent=(EditText)findViewById(R.id.edit_content);
		mBtnApply=(Button)findViewById(com.nordenia.wlbgmpadp.R.id.btn_apply);
		tv_title=(TextView)findViewById(com.zalderex.R.id.tv_title);
		tv_content=(TextView)findViewById(R.id.tv_content);
		// The labels are built from the incoming text, so the title and content extras must be
		// non-null or length() throws.
		tv_title.setText("标题(必录，"+titletext.length()+"/256)");
		tv_content.setText("正文("+contenttext.length()+"/500)");
		initImageBox();
		// Set before the watchers are attached at the end of onCreate, so the watchers do not
		// truncate or recount the prefilled text.
		mEditTextTitle.setText(titletext);
		mEditTextContent.setText(contenttext);
		// Unlike the watcher, this test does not trim, so a title of spaces starts with the button
		// enabled. Typing then reapplies the trimmed rule.
		if(titletext.length()!=0){
			mBtnApply.setEnabled(true);
		}
		mBtnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String title=mEditTextTitle.getText().toString();
				String content=mEditTextContent.getText().toString();
				// Same ordered checks as the add screen: an empty title, then a length outside 4
				// to 256, then content over 500.
				if("".equals(title)){
					ToastUtils.getInstance().show(EditNoticeDetailActivity.this,"标题不能为空");
				}else if(title.length()<4||title.length()>256){
					ToastUtils.getInstance().show(EditNoticeDetailActivity.this,"标题字数不在有效区间");
				}else if(content.length()>500) {
					ToastUtils.getInstance().show(EditNoticeDetailActivity.this,"内容字数超过最大上限");
				}else {
					final LiteHttp h = LiteHttp.with(EditNoticeDetailActivity.this)
							.erpServer().method("editnotice");
					// The id from the intent tells the server which notice the edit applies to.
					h.jsonParam("id", id)
							.jsonParam("title", mEditTextTitle.getText().toString())
							.jsonParam("comment", mEditTextContent.getText().toString())
							.jsonParam("picnames", imageBox.getImageNames())
							.imgPath(imageBox.getUploadImages())
							.successListener(new LiteHttp.SuccessListener() {
								@Override
								public void onSuccess(int i, String s, String s2, JSONObject jsonObject) {
									// Shows success and closes for status 0; any other status is
									// reported as a failure and the screen stays open.
									if (i == 0) {
										ToastUtils.getInstance().show(EditNoticeDetailActivity.this,"编辑成功");
										EditNoticeDetailActivity.this.finish();
									} else {
										ToastUtils.getInstance().show(EditNoticeDetailActivity.this,"编辑失败");
									}
								}
							}).failureListener(new LiteHttp.FailureListener() {
						@Override
						public void onFailure(Exception e) {
							// Any request error keeps the screen open with the failure toast, as a
							// non-zero status does.
							ToastUtils.getInstance().show(EditNoticeDetailActivity.this,"编辑失败");
						}
					}).post();
				}
			}
		});
		// Built here rather than as a field, after the views have been found.
		titleWatcher=new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				Editable mEditabletext = mEditTextTitle.getText();
				// Over 256 characters the title is cut to 256 and the saved cursor is clamped to
				// the new length, so 257 becomes 256. The re-entered call then sees 256 characters
				// and stops.
				if(mEditabletext.length() > 256){
					int selEndIndex = Selection.getSelectionEnd(mEditabletext);
					String str = mEditabletext.toString();
					String newStr = str.substring(0, 256);
					mEditTextTitle.setText(newStr);
					mEditabletext = mEditTextTitle.getText();

					int newLen = mEditabletext.length();
					if(selEndIndex > newLen)
					{
						selEndIndex = mEditabletext.length();
					}
					Selection.setSelection(mEditabletext, selEndIndex);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Always shows the n/256 counter, including 0/256 when the title is cleared,
				// instead of a separate empty hint.
				tv_title.setText("标题(必录，"+mEditTextTitle.getText().length()+"/256)");
				// The button stays enabled only while the trimmed title is non-empty.
				if(!TextUtils.isEmpty(mEditTextTitle.getText().toString().trim())){
					mBtnApply.setEnabled(true);
				}else{
					mBtnApply.setEnabled(false);
				}

			}
		};
		contentWatcher=new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				Editable mEditabletext = mEditTextContent.getText();
				// Content over 500 characters is cut back, with the cursor saved before setText
				// and clamped after it.
				if(mEditabletext.length() > 500){
					int selEndIndex = Selection.getSelectionEnd(mEditabletext);
					String str = mEditabletext.toString();
					String newStr = str.substring(0, 499);
					mEditTextContent.setText(newStr);
					mEditabletext = mEditTextContent.getText();

					int newLen = mEditabletext.length();
					if(selEndIndex > newLen)
					{
						selEndIndex = mEditabletext.length();
					}
					Selection.setSelection(mEditabletext, selEndIndex);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The counter is refreshed on every change, with no separate label for empty text.
				tv_content.setText("正文("+mEditTextContent.getText().length()+"/500)");

			}
		};
		mEditTextTitle.addTextChangedListener(titleWatcher);
		mEditTextContent.addTextChangedListener(contentWatcher);
	}

	private void initImageBox(){
		imageBox = (LCCImageBox)findViewById(com.nordenia.wlbmiddleware.R.id.imageBox);
		// Sets the box's total picture limit to 5 before the existing pictures are loaded.
		imageBox.setMaxAllImageSize(5);
		imageBox.setImages(pictures);
		// All callbacks are empty, so picture changes trigger nothing on this screen.
		imageBox.setOnImageClickListener(new LCCImageBox.OnImageClickListener() {
			@Override
			public void onAddSuccess() {

			}

			@Override
			public void onAddClick() {

			}

			@Override
			public void onDeleteOnePieceSuccess() {
			}

			@Override
			public void onDeleteAllSuccess() {
			}
		});
	}


	/*打开相机相关*/
	private void toCamera() {
        /*不能打开相机时不进入拍照界面*/
		if(!CameraUtil.canOpenCamera(this))return;
		Intent intent = new Intent();
		intent.setClass(mContext, WlbCameraActivity.class);
		// Only the watermark flag is passed to the camera here, with no photo count.
		intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, true);
		startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Camera photos reach the image box only for this request code, a successful result and
		// non-null data.
		if(requestCode==ConstResult.TO_DEFINE_CAMERA){
			if(resultCode==Activity.RESULT_OK) {
				if (data != null) {
					imageBox.onDefineCameraResult(data);
				}
			}
		}
	}
}
