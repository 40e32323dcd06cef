/*
 * Screen for writing and sending a notice with a title, a body and pictures from an image box.
 * Text watchers limit the title to 256 characters and the body to 499. They also update the
 * counters in the labels and enable the submit button while the title has non-blank text. On
 * submit, the fields are checked again and posted to the ERP addnotice method along with picture
 * names and upload paths. Only when the server returns code 0 does a second request send the new
 * notice id to the push server, after which the screen closes.
 */
package com.nordenia.wlbonline.other.activity;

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

import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbphoto.WlbCameraActivity;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddNoticeActivity extends ActivitySupportParent {

    private EditText mEditTextTitle;
    private EditText mEditTextContent;
    private Button mBtnApply;

    private TextView tv_title;
    private TextView tv_content;

    private TextWatcher titleWatcher;
    private TextWatcher contentWatcher;

    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AddNoticeActivity.class);
        activity.startActivity(intent);
    }

    private WLBImageBox imageBox;

    /**
     * Most pictures the camera may add. toCamera passes the number of slots left, for example 5 −
     * 2 existing = 3.
     */
    private static int IMAGEBOX_DEFUAT_PHOTONUM = 5;
    protected List<String> originalPhotoPaths = new ArrayList<>();
    protected ArrayList<String> watermaskPhotos = new ArrayList<>();
    protected StringBuilder watermaskPicnames = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.title_addnotice));
        // Adjust-pan shifts the window instead of resizing it, so the keyboard does not squeeze
        // the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_add_notice_detail);
        mEditTextTitle = (EditText) findViewById(com.nordenia.wlbmiddleware.R.id.edit_title);
        mEditTextContent = (EditText) findViewById(com.nordenia.wlbmiddleware.R.id.edit_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.tv_content);
        initImageBox();
        mBtnApply = (Button) findViewById(com.nordenia.wlbmiddleware.R.id.btn_apply);

        titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = mEditTextTitle.getText();
                int len = editable.length();
                // Once the title exceeds 256 chars it is cut to its first 256, so pasting 300
                // chars leaves 256. setText re-enters this watcher, and the shorter text stops the
                // recursion.
                if(len > 256){
                    // The cursor end is saved before setText, which replaces the text and moves
                    // the selection. It is then put back, clamped to the new length, so a cursor
                    // at 300 ends up at 256.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0,256);
                    mEditTextTitle.setText(newStr);
                    editable = mEditTextTitle.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if(selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label shows a running count, for example 10 characters gives
                // "标题(必录，10/256)". An empty field shows the 4-256 hint instead.
                if (mEditTextTitle.getText().length() > 0) {
                    tv_title.setText("标题(必录，" + mEditTextTitle.getText().length() + "/256)");
                }
                if (mEditTextTitle.getText().length() == 0) {
                    tv_title.setText("标题(必录,4-256)");
                }

                // A title of only spaces keeps the button disabled. The 4-character minimum is not
                // checked here; it is checked on click.
                if (!TextUtils.isEmpty(mEditTextTitle.getText().toString().trim())) {
                    mBtnApply.setEnabled(true);

                } else {
                    mBtnApply.setEnabled(false);

                }
            }
        };

        contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Editable editable = mEditTextContent.getText();
                int len = editable.length();
                // Body text over 500 characters is cut to its first 499, so pasting 600 leaves
                // 499. Like the title, setText re-enters this watcher, and the shorter text ends
                // the recursion.
                if(len > 500){
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 499);
                    mEditTextContent.setText(newStr);
                    editable = mEditTextContent.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if(selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The body counter reads, for example, "正文(120/500)". An empty body shows just the
                // limit.
                if (mEditTextContent.getText().length() > 0) {
                    tv_content.setText("正文(" + mEditTextContent.getText().length() + "/500)");
                }
                if (mEditTextContent.getText().length() == 0) {
                    tv_content.setText("正文(500)");
                }

            }
        };

        mEditTextTitle.addTextChangedListener(titleWatcher);
        mEditTextContent.addTextChangedListener(contentWatcher);

        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mEditTextTitle.getText().toString();
                String notice = mEditTextContent.getText().toString();

                // The checks below use the untrimmed text, so a title of four spaces passes the
                // length check.
                if ("".equals(title)) {
                    WLBToast.showToast(AddNoticeActivity.this, "标题不能为空");
                    return;
                }

                // The watcher already keeps the title at 256 or fewer characters, so this check in
                // practice rejects titles of 1 to 3 characters. Both cases show the same message.
                if (title.length() < 4 || title.length() > 256) {
                    WLBToast.showToast(AddNoticeActivity.this, "标题字数不能小于4个");
                    return;
                }

                // The body watcher caps the text at 499, so this guard only catches text longer
                // than 500 that got past the watcher.
                if (notice.length() > 500) {
                    WLBToast.showToast(AddNoticeActivity.this, "内容字数超过最大上限");
                    return;
                }
                // The field text is read again for the request, and the image box supplies both
                // the picture names and the local paths to upload in the same call.
                LiteHttp.with(AddNoticeActivity.this)
                        .erpServer()
                        .method("addnotice")
                        .useDefaultDialog()
                        .jsonParam("title", mEditTextTitle.getText().toString())
                        .jsonParam("comment", mEditTextContent.getText().toString())
                        .jsonParam("picnames", imageBox.getImageNames())
                        .imgPath(imageBox.getUploadImages())
                        .successListener((code, msg, s, jsonObject) -> {
                            // Only code 0 triggers the push, the toast and finish. A missing id
                            // only skips the push; any other code is reported as a failure.
                            if (code == 0) {
                                try {
                                    //提交成功
                                    String id = jsonObject.getJSONObject("json").getString("id");
                                    // postNotification reads the title and body from the fields
                                    // again at this point, not the values that were submitted.
                                    postNotification(id);//发送通知
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                WLBToast.showToast(AddNoticeActivity.this, "添加成功");
                                finish();
                            } else {
                                WLBToast.showToast(AddNoticeActivity.this, "添加失败");
                            }
                        })
                        .post();
            }
        });
    }

    /**
     * Sends the notice to a separate push server without a progress dialog. No response listener
     * is attached, so its result is not handled here. The company and database name come from the
     * app parameters, and the device is tagged as android.
     */
    private void postNotification(String NoticeId) {
        LiteHttp.with((ActivitySupportParent) mContext)
                .server(ConstValue.WLBJPUSHSERVERURL)
                .setSignKey("YOUR_SIGN_KEY")
                .method("pushnoticetojiguangserver")
                .doNotUseDefaultDialog()
                .jsonParam("id", NoticeId)
                .jsonParam("title", mEditTextTitle.getText().toString())
                .jsonParam("comment", mEditTextContent.getText().toString())
                .jsonParam("company", AppConfig.getAppParams().getValue("companyinfo"))
                .jsonParam("dbname", AppConfig.getAppParams().getValue("dbname"))
                .jsonParam("fromdevice", "android")
                .post();
    }

    private void initImageBox() {
        imageBox = (WLBImageBox) findViewById(com.nordenia.wlbmiddleware.R.id.imageBox);

        // All four callbacks are empty, so the activity reacts to none of the image box's add or
        // delete events.
        imageBox.setOnImageClickListener(new WLBImageBox.OnImageClickListener() {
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

    //加载水印相机
    private void toCamera() {
        //相机检测
        if (!CameraUtil.canOpenCamera(this)) {
            // If the camera check fails, nothing is launched.
            return;
        }

        Intent newIntent = new Intent();
        newIntent.setClass(mContext, WlbCameraActivity.class);
        newIntent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, true);
        // The camera may take only the slots left in the box, for example 5 − 4 = 1 photo.
        newIntent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, IMAGEBOX_DEFUAT_PHOTONUM - imageBox.getAllImages().size());
        startActivityForResult(newIntent, ConstResult.TO_DEFINE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed camera result that carries data
        // reaches the image box.
        if (requestCode == ConstResult.TO_DEFINE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                imageBox.onDefineCameraResult(data);
            }
        }
    }
}
