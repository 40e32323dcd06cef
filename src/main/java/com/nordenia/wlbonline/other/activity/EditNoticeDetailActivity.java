/*
 * Edits an existing notice's title, body and pictures, and reports success back to the screen that
 * opened it. startActivity packs the notice into extras and launches with request code 101.
 * onCreate reads the extras, prefills the fields and the image box, and only then attaches the
 * length watchers. The watchers cap title and body length, keep the counter labels current and
 * toggle the apply button. The apply click validates again and posts an editnotice request with
 * the text and images. On state 0 the activity returns RESULT_OK and finishes; camera results are
 * forwarded to the image box.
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

import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbphoto.WlbCameraActivity;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;

public class EditNoticeDetailActivity extends ActivitySupportParent {

    private EditText mEditTextTitle, mEditTextContent;
    private Button mBtnApply;
    /** 正文长度，标题长度 **/
    private TextView tv_content, tv_title;
    /**
     * Notice values from the launching intent. titletext and contenttext must be non-null, because
     * their lengths are read directly in onCreate.
     */
    private String id;
    private String titletext;
    private String contenttext;
    private ArrayList<String> pictures;

    protected List<String> originalPhotoPaths = new ArrayList<>();
    protected ArrayList<String> watermaskPhotos = new ArrayList<>();
    protected StringBuilder watermaskPicnames = new StringBuilder();
    private WLBImageBox imageBox;
    private TextWatcher titleWatcher;
    private TextWatcher contentWatcher;



    /**
     * Callers must handle request code 101 in their onActivityResult to see the edit result.
     */
    public static final void startActivity(Activity mAy, String id, String titletext, String contenttext, ArrayList<String> pictures) {
        Intent i = new Intent(mAy, EditNoticeDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("titletext", titletext);
        i.putExtra("contenttext", contenttext);
        i.putStringArrayListExtra("pictures", pictures);
        mAy.startActivityForResult(i, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(getString(R.string.title_noticeedit));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_add_notice_detail);
        id = getIntent().getStringExtra("id");
        titletext = getIntent().getStringExtra("titletext");
        contenttext = getIntent().getStringExtra("contenttext");
        pictures = getIntent().getStringArrayListExtra("pictures");

        mEditTextTitle = findViewById(com.nordenia.wlbmiddleware.R.id.edit_title);
        mEditTextContent = findViewById(com.nordenia.wlbmiddleware.R.id.edit_content);
        mBtnApply = findViewById(com.nordenia.wlbmiddleware.R.id.btn_apply);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(com.nordenia.wlbmiddleware.R.id.tv_content);
        // The counters are filled by hand because the watchers are attached after the prefill and
        // do not fire for it.
        tv_title.setText("标题(必录，" + titletext.length() + "/" + 256 + ")");
        tv_content.setText("正文(" + contenttext.length() + "/" + 500 + ")");

        initImageBox();

        mEditTextTitle.setText(titletext);
        mEditTextContent.setText(contenttext);

        // With an empty prefilled title, the button keeps the enabled state from the layout until
        // the title watcher runs.
        if (titletext.length() != 0)
            mBtnApply.setEnabled(true);

        mBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                String title = mEditTextTitle.getText().toString();
                String content = mEditTextContent.getText().toString();
                // Checks run in this order: empty title, title length outside 4 to 256, body over
                // 500. A three-character title such as abc fails the second check; the request is
                // sent only when all checks pass.
                if ("".equals(title)) {
                    WLBToast.showToast(EditNoticeDetailActivity.this, "标题不能为空");
                } else if (title.length() < 4 || title.length() > 256) {
                    WLBToast.showToast(EditNoticeDetailActivity.this, "标题字数不在有效区间");
                } else if (content.length() > 500) {
                    WLBToast.showToast(EditNoticeDetailActivity.this, "内容字数超过最大上限");
                } else {
                    // The default loading dialog is shown while posting. Picture names and files
                    // are taken from the image box at click time.
                    LiteHttp.with(EditNoticeDetailActivity.this).erpServer().method("editnotice").useDefaultDialog()
                            .jsonParam("id", id)
                            .jsonParam("title", mEditTextTitle.getText().toString())
                            .jsonParam("comment", mEditTextContent.getText().toString())
                            .jsonParam("picnames", imageBox.getImageNames())
                            .imgPath(imageBox.getUploadImages())
                            .successListener((state, responseInfo, errorinfo, json) -> {
                                // Any non-zero state counts as failure and keeps the screen open
                                // for another try.
                                if (state != 0) {
                                    WLBToast.showToast(EditNoticeDetailActivity.this, "编辑失败");
                                    return;
                                }
                                WLBToast.showToast(EditNoticeDetailActivity.this, "编辑成功");
                                // The launching intent is returned as the result data, so the
                                // caller gets RESULT_OK with the extras it sent rather than the
                                // edited text.
                                setResult(RESULT_OK, getIntent());
                                finish();
                            }).post();
                }
            }
        });



        titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEditTextTitle.getText();
                int len = editable.length();
                // Input over 256 characters is cut to 256; pasting 300 characters leaves 256. The
                // setText below re-enters this watcher, but at 256 the branch is not taken again.
                if (len > 256) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 256);
                    mEditTextTitle.setText(newStr);
                    editable = mEditTextTitle.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, including the shortened text set by onTextChanged, so
                // the counter shows at most 256.
                tv_title.setText( "标题(必录，" + mEditTextTitle.getText().length() + "/" + 256 + ")");
                // A title made only of spaces disables the button; any other character enables it.
                if (!TextUtils.isEmpty(mEditTextTitle.getText().toString().trim())) {
                    mBtnApply.setEnabled(true);
                } else {
                    mBtnApply.setEnabled(false);
                }
            }
        };

        contentWatcher=   new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = mEditTextContent.getText();
                int len = editable.length();
                // A body over 500 characters is cut to its first 499, so pasting 600 characters
                // leaves 499. The setText below re-enters this watcher, but 499 no longer passes
                // the check.
                if (len > 500) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 499);
                    mEditTextContent.setText(newStr);
                    editable = mEditTextContent.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // The caret keeps its old position unless that position now lies past the
                        // end, in which case it moves to the end.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current body length against the 500 limit after each change.
                tv_content.setText( "正文(" + mEditTextContent.getText().length() + "/" + 500 + ")");
            }
        };

        // Attached after setText so that the prefill does not trigger them.
        mEditTextTitle.addTextChangedListener(titleWatcher);
        mEditTextContent.addTextChangedListener(contentWatcher);
    }


    /* 初始化图片上传控件 */
    private void initImageBox() {
        // The box holds at most 5 images and starts with the pictures passed in the intent.
        imageBox = findViewById(com.nordenia.wlbmiddleware.R.id.imageBox);
        imageBox.setMaxAllImageSize(5);
        imageBox.setImages(pictures);
    }


    /**
     * 跳转到定制的照相界面
     * */
    private void toCamera() {
        // Returns without opening anything when CameraUtil reports that the camera cannot be
        // opened.
        if (!CameraUtil.canOpenCamera(this)) return;
        Intent intent = new Intent();
        intent.setClass(mContext, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, true);
        // Opens the custom camera with the watermark option. The photo comes back through
        // onActivityResult under TO_DEFINE_CAMERA.
        startActivityForResult(intent,ConstResult.TO_DEFINE_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful custom-camera result with data is passed to the image box. Cancels and
        // other request codes are ignored here.
        if (requestCode == ConstResult.TO_DEFINE_CAMERA && resultCode == RESULT_OK && data != null) {
            imageBox.onDefineCameraResult(data);
        }

    }
}
