/*
 * Collects a visit summary, made of up to 255 characters of text plus photos, and posts it to the
 * server. The "type" extra picks the server method and the names of the id parameters. Callers
 * open it through fromActivityWithResult, and onCreate sets up the action bar, then the views,
 * then the data, since initData configures the image box found in initView. The menu's submit
 * button validates the input, posts the text, picture names and image files, returns the id the
 * server echoes as the "result" extra, and closes the screen a second later. The protected fields
 * and showRightTopItem let a subclass reuse the screen in read-only form.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.CameraUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.MOnFoucsCusorMoveToEndListener;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbphoto.WlbCameraActivity;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.patrolshop.routesetting.model.VisitSummaryModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreSummaryActivity extends ActivitySupportParent {

    /**
     * The request code the caller receives back in onActivityResult after a submit.
     */
    public static final int visitStoreSummaryRequestCode = 10;
    protected EditText editText;
    protected WLBImageBox imageBox;
    /**
     * Controls whether the submit menu item is visible. When false, the editor hint is also
     * cleared in onPrepareOptionsMenu.
     */
    protected boolean showRightTopItem = true;
    /**
     * Blocks a second submit while one is in flight. It is set before posting and cleared on a
     * server error or a network failure. It stays true after success because the screen closes.
     */
    private Boolean isSubmit = false;
    protected VisitSummaryModel model = new VisitSummaryModel();
    /**
     * initData sets this to false for types 0, 1 and 2. Only other type values leave the image box
     * marked as required.
     */
    private boolean mustinputImg = true;

    /**
     * The extra keys written here are the ones initData reads back.
     */
    public static void fromActivityWithResult(Activity activity, String externalVchcode, String taskVchcode, int type) {
        Intent intent = new Intent(activity, VisitStoreSummaryActivity.class);
        intent.putExtra("taskvchcode", taskVchcode);
        intent.putExtra("externalvchcode", externalVchcode);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, visitStoreSummaryRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_store_summary);
        initAction();
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing. The start and end calls use the same page name so they pair up.
        StatService.onPageStart(this, "VisitStoreSummaryp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "VisitStoreSummaryp");
    }

    private void initAction() {
        getActionBar().setTitle(com.zalderex.R.string.visitSummary);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The menu is inflated only if it is missing, because this runs again after every
     * invalidateOptionsMenu and would otherwise add duplicate items.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.visitSummaryButton) == null) {
            this.getMenuInflater().inflate(R.menu.visit_summary_action, menu);
        }
        menu.findItem(R.id.visitSummaryButton).setVisible(showRightTopItem);
        if (!showRightTopItem){
            editText.setHint("");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.visitSummaryButton) {
            // Hides the soft keyboard before validating and submitting.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Rejects the submit when the text, with space characters removed, is empty and no
            // image names exist. For example, "   " with no photos shows the tip. Only spaces are
            // stripped, so tabs or line breaks still count as text.
            if ((editText.getText().toString().replaceAll(" ", "").length() == 0 && (imageBox.getImageNames().length() == 0))) {
                WLBToast.showToast(this, getString(com.zalderex.R.string.visitsummary_tips));
                return super.onOptionsItemSelected(item);
            } else if (isSubmit) {
                return super.onOptionsItemSelected(item);
            }
            isSubmit = true;
            String picnames = imageBox.getImageNames();
            // Timestamp with milliseconds. It is sent as "data" only for types other than 2.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            final String nowdate = dateFormat.format(new Date());
            Map<String, String> jsonParams = new HashMap<>();
            // Type 2 uses the taskid/visitid parameter names. Other types use
            // taskvchcode/externalvchcode plus the timestamp.
            if (model.getType() == 2){
                jsonParams.put("taskid", model.getTaskvchcode());
                jsonParams.put("visitid", model.getExternalvchcode());
            } else {
                jsonParams.put("data", nowdate);
                jsonParams.put("taskvchcode", model.getTaskvchcode());
                jsonParams.put("externalvchcode", model.getExternalvchcode());
            }
            jsonParams.put("comment", editText.getText().toString());
            jsonParams.put("picnames", picnames);
            LiteHttp.with(this)
                    .erpServer()
                    .method(model.getSubmitMethod())
                    .jsonParams(jsonParams)
                    .imgPath(imageBox.getUploadImages())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int errcode, String errmsg, String result, JSONObject object) {
                            // errcode 0 means success. The returned id is read from the "json"
                            // object, as taskid for type 2 and as taskvchcode otherwise, and
                            // handed back as "result".
                            if (errcode == 0) {
                                try {
                                    Intent visitSummaryIntent = new Intent();
                                    if (model.getType() == 2){
                                        visitSummaryIntent.putExtra("result", object.getJSONObject("json").getString("taskid"));
                                    } else {
                                        visitSummaryIntent.putExtra("result", object.getJSONObject("json").getString("taskvchcode"));
                                    }
                                    setResult(RESULT_OK, visitSummaryIntent);
                                    WLBToast.showToast(VisitStoreSummaryActivity.this, getString(com.zalderex.R.string.submitSummarySuccess));
                                    // Waits 1000 ms before finishing so the success toast can be
                                    // seen. The task cancels its own timer after finishing.
                                    final Timer timer = new Timer();
                                    TimerTask timerTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            finish();
                                            timer.cancel();
                                        }
                                    };
                                    timer.schedule(timerTask, 1000);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The server's message is shown and submitting is allowed again.
                                WLBToast.showToast(VisitStoreSummaryActivity.this, errmsg);
                                isSubmit = false;
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // A network failure only re-enables submitting and shows no message.
                            isSubmit = false;
                        }
                    }).post();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initData() {
        // A missing extra defaults to type 0.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            model.setSubmitMethod("submitvisitsummary");
            mustinputImg = false;
        } else if (type == 1) {
            mustinputImg = false;
            model.setSubmitMethod("submitvisitsellingsummary");
        } else if (type == 2) {
            mustinputImg = false;
            model.setSubmitMethod("patrolshopvisitsetvisit");
        }

        model.setType(type);
        model.setTaskvchcode(getIntent().getStringExtra("taskvchcode"));
        model.setExternalvchcode(getIntent().getStringExtra("externalvchcode"));

        imageBox.setMustinput(mustinputImg);
        imageBox.setUseWaterMask(true);

        // Picking from the album is turned on only when the configuration allows it.
        if (ConfigComm.canChooseAlbum()){
            imageBox.setCanChooseAlbum(true);
        }
    }

    protected void initView() {
        imageBox = (WLBImageBox) findViewById(R.id.wlbImageBox);
        editText = (EditText) findViewById(R.id.visit_store_summary_editText);
        editText.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        // Holds the comment to 255 characters by trimming excess text near the cursor after each
        // edit.
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can check its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // limit the summary to 255 characters
                if (temp.length() > 255 && editText.isEnabled()) {
                    WLBToast.showToast(VisitStoreSummaryActivity.this,
                            getString(com.zalderex.R.string.max_char));
                    // A 0/0 selection is treated as a cursor at 255. For example, 300 characters
                    // give excess 45, deleteStart 210, and the range 210 to 255 is removed.
                    if (selectionStart == 0 && selectionEnd == 0) {
                        selectionStart = 255;
                        selectionEnd = 255;
                    }
                    // Removes the excess characters before the cursor. With 256 characters and the
                    // cursor at 256, index 255 is deleted, leaving 255.
                    int excess = s.length() - 255;
                    int deleteStart = Math.max(0, selectionEnd - excess);
                    s.delete(deleteStart, deleteStart + excess);
                    // setText runs this watcher again, but the text is now 255 characters long, so
                    // the branch is skipped and the watcher does not loop.
                    editText.setText(s);
                    editText.setSelection(deleteStart);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 24 is handled. The camera opens only if the first permission was
        // granted.
        switch (requestCode) {
            case 24:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toCamera();
                }
                break;
        }
    }

    /**
     * 调用拍照
     */
    private void toCamera() {
        // Stops here if the camera cannot be opened.
        if (!CameraUtil.canOpenCamera(this)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, true);
        // The camera may take only as many photos as the image box still has room for: the default
        // limit minus the images it already holds.
        intent.putExtra(
                WlbCameraActivity.INTENT_MAX_PHOTO_NUM,
                WLBImageBox.IMAGEBOX_DEFUAT_PHOTONUM
                        - imageBox.getAllImages().size());
        startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is passed on only when it is OK and carries data. A media-picker result
        // is passed on as it is.
        if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
            if (resultCode == RESULT_OK && null != data) {
                imageBox.onDefineCameraResult(data);
            }
        } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
            imageBox.onSelectMediaResult(data);
        }
    }
}
