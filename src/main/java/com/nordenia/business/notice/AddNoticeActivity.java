/*
 * Screen for composing and submitting a new notice. Text watchers on the title and content fields
 * cap their length and keep the counter labels current. They also enable the submit button only
 * for a non-blank title. The submit click validates the text and posts the title, the content and
 * the image box's picture names and files as the addnotice request. On status 0 it reads the new
 * notice id and sends a second push request with the same text before closing; camera results are
 * handed to the image box.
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
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.CameraUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.WlbCameraActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNoticeActivity extends ActivitySupportParent {
	private EditText mEditTextTitle;
	private EditText mEditTextContent;
	private Button mBtnApply;
	private TextView tv_title;
	private TextView tv_content;

	/*中间是拍照*/
	private LCCImageBox imageBox;
	/*默认拍照张数*/
	private static int IMAGEBOX_DEFUAT_PHOTONUM = 5;
	/*保存未处理前的图片路径*/
	protected List<String> originalPhotoPaths = new ArrayList<String>();
	/*保存经过水印处理的图片路径*/
	protected ArrayList<String> watermaskPhotos = new ArrayList<String>();
	//	保存水印文件的名字
	protected StringBuilder watermaskPicnames = new StringBuilder();

	/**
	 * Opens the screen with no extras, so it always starts empty.
	 */
	public static final void startActivity(Activity activity){
		Intent intent = new Intent(activity,AddNoticeActivity.class);
		activity.startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getActionBar().setTitle(getString(R.string.title_addnotice));
		// ADJUST_PAN pans the window instead of resizing it, so the focused field stays visible
		// above the keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The content view must be set before any findViewById below, or each lookup returns null.
		setContentView(com.nordenia.wlbmiddleware.R.layout.activity_add_notice_detail_tel);
		mEditTextTitle=(EditText)findViewById(com.nordenia.wlbmiddleware.R.id.edit_title);
		mEditTextContent=(EditText)findViewById(R.id.edit_content);
		tv_title=(TextView)findViewById(com.zalderex.R.id.tv_title);
		tv_content=(TextView)findViewById(R.id.tv_content);
		initImageBox();
		mBtnApply=(Button)findViewById(com.nordenia.wlbgmpadp.R.id.btn_apply);
		// The watchers are field initializers and already exist. Attaching them only after the
		// views are found means every callback can read those views.
		mEditTextTitle.addTextChangedListener(titleWatcher);
		mEditTextContent.addTextChangedListener(contentWatcher);
		mBtnApply.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String title=mEditTextTitle.getText().toString();
				String content=mEditTextContent.getText().toString();
				// Checks run in order and only the first failure is shown: an empty title, then a
				// title length outside 4 to 256 inclusive (3 characters fail, 4 pass), then
				// content over 500 characters. Content may be empty.
				if("".equals(title)){
					ToastUtils.getInstance().show(AddNoticeActivity.this,"标题不能为空");
				}else if(title.length()<4||title.length()>256){
					ToastUtils.getInstance().show(AddNoticeActivity.this,"标题字数不在有效区间");
				}else if(content.length()>500) {
					ToastUtils.getInstance().show(AddNoticeActivity.this,"内容字数超过最大上限");
				}else{
					// Built only when all checks pass; the request goes to the ERP server under
					// the addnotice method.
					final LiteHttp h = LiteHttp.with(AddNoticeActivity.this)
							.erpServer().method("addnotice");
					// The text is read from the fields again; within the same click it equals the
					// title and content checked above.
					h.jsonParam("title", mEditTextTitle.getText().toString())
							.jsonParam("comment", mEditTextContent.getText().toString())
							.jsonParam("picnames", imageBox.getImageNames())
							.imgPath(imageBox.getUploadImages())
							.successListener(new LiteHttp.SuccessListener() {
								@Override
								public void onSuccess(int i, String s, String s2, JSONObject jsonObject) {
									// Only status 0 triggers the push, and a missing "json" or
									// "id" is only logged. Any other status is reported as a
									// failure and the screen stays open.
									if (i == 0) {
										try {
											String id=jsonObject.getJSONObject("json").getString("id");//得到公告id
											// The push needs the id the server assigned, so it can
											// only be sent after this response.
											postNotification(id);
										} catch (JSONException e) {
											e.printStackTrace();
										}
										// Reached whether or not the id lookup succeeded, so the
										// screen closes in both cases.
										ToastUtils.getInstance().show(AddNoticeActivity.this,"添加成功");
										AddNoticeActivity.this.finish();
									} else {
										ToastUtils.getInstance().show(AddNoticeActivity.this,"添加失败");
									}
								}
							}).failureListener(new LiteHttp.FailureListener() {
								@Override
								public void onFailure(Exception e) {
									// Request errors show the same failure toast as a non-zero
									// status and keep the screen open.
									ToastUtils.getInstance().show(AddNoticeActivity.this,"添加失败");
								}
							}).post();
				}
			}});

	}


	/**
	 * (调用极光推送)
	 * @param id
	 */
	private void postNotification(String id){
		// Sends its own request to the push server with no listeners and without the default
		// dialog, so its outcome is never shown. The title and content are read from the fields
		// again and still hold the submitted text. Company and database name come from the app
		// parameters.
		LiteHttp.with((ActivitySupportParent) mContext)
				.server(ConstValue.WLBJPUSHSERVERURL)
				.setSignKey("YOUR_SIGN_KEY")
				.method("pushnoticetojiguangserver")
				.doNotUseDefaultDialog()
				.jsonParam("id",id)
				.jsonParam("title",mEditTextTitle.getText().toString())
				.jsonParam("comment",mEditTextContent.getText().toString())
				.jsonParam("company", AppConfig.getAppParams().getValue("COMPANYINFO"))
				.jsonParam("dbname", AppConfig.getAppParams().getValue("DBNAME"))
				.jsonParam("fromdevice", "android")
				.post();
	}
	/**
	 * Registers a listener whose callbacks are all empty, so adding or removing pictures triggers
	 * nothing on this screen.
	 */
	private void initImageBox(){

		imageBox = (LCCImageBox)findViewById(com.nordenia.wlbmiddleware.R.id.imageBox);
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
		intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, true);
		// Caps the camera at the pictures still allowed. With 5 allowed and 2 already in the box,
		// it may take 3.
		intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, IMAGEBOX_DEFUAT_PHOTONUM - imageBox.getAllImages().size());
		// onActivityResult matches this request code to pass the photos to the image box.
		startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful camera return with data is forwarded; a cancel or another request code
		// is ignored here.
		if(requestCode==ConstResult.TO_DEFINE_CAMERA){
			if(resultCode==Activity.RESULT_OK) {
				if (data != null) {
					imageBox.onDefineCameraResult(data);
				}
			}
		}
	}
	/**
	 * Created with the activity, before onCreate assigns the views, but attached only after they
	 * are assigned, so the callbacks never see null fields.
	 */
	private TextWatcher titleWatcher=new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			Editable mEditabletext = mEditTextTitle.getText();
			// Going past 256 cuts the text to its first 256 characters. The setText call re-enters
			// this watcher with 256 characters, within the limit, so it does not loop.
			if(mEditabletext.length() > 256){
				// The cursor end is saved first because setText replaces the text and moves the
				// selection. It is then clamped to the new length, so a cursor at 257 goes to 256.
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
			// A non-empty title shows a live counter such as 12/256; an empty one goes back to the
			// hint with the 4 to 256 range.
			if(mEditTextTitle.getText().length()>0){
				tv_title.setText("标题(必录，"+mEditTextTitle.getText().length()+"/256)");
			}
			if(mEditTextTitle.getText().length()==0){
				tv_title.setText("标题(必录,4-256)");
			}
			// The text is trimmed first, so a title made only of spaces keeps the submit button
			// disabled.
			if(!TextUtils.isEmpty(mEditTextTitle.getText().toString().trim())){
				mBtnApply.setEnabled(true);
			}else{
				mBtnApply.setEnabled(false);
			}

		}
	};
	private TextWatcher contentWatcher=new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			Editable mEditabletext = mEditTextContent.getText();
			// Content over 500 characters is cut back, and the cursor is saved and clamped the
			// same way as for the title.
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
			// Shows a counter of the form n/500 for non-empty content and a bare 500 hint when the
			// content is empty.
			if(mEditTextContent.getText().length()>0){
				tv_content.setText("正文("+mEditTextContent.getText().length()+"/500)");
			}
			if(mEditTextContent.getText().length()==0){
				tv_content.setText("正文(500)");
			}

		}
	};
}
