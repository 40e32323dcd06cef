/*
 * Collects a visit summary as free text plus photos and submits it to the ERP server through
 * LiteHttp. A caller opens it with fromActivityWithResult, and initData copies the intent extras
 * type, taskvchcode and externalvchcode into the model. The type chooses the submit method and the
 * parameter names. The action-bar button in onOptionsItemSelected builds and posts the request. A
 * successful reply sets the activity result to the returned task code and closes the screen one
 * second later. Photos come from the custom camera activity, which opens from
 * onRequestPermissionsResult and returns through onActivityResult into the image box.
 */
package com.nordenia.business.carsale;

import android.app.Activity;
import android.content.Context;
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
import com.nordenia.business.carsale.model.VisitSummaryModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.listener.MOnFoucsCusorMoveToEndListener;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.CameraUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.WlbCameraActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitStoreSummaryActivity extends ActivitySupportParent {
    /**
     * Request code the caller gets back in its onActivityResult; on success the returned intent
     * carries the "result" extra.
     */
    public final static int visitStoreSummaryRequestCode = 10;
    protected EditText editText;
    protected LCCImageBox imageBox;
    /**
     * Read in onPrepareOptionsMenu to show or hide the submit button; a subclass sets it false and
     * calls invalidateOptionsMenu to make the form read-only.
     */
    protected boolean showRightTopItem = true;
    /**
     * Set true when a request is sent and back to false on a non-zero status or a network failure,
     * so taps on the button while a request is pending do nothing.
     */
    private Boolean isSubmit = false;
    protected VisitSummaryModel model = new VisitSummaryModel();
    /**
     * initData sets this false for types 0, 1 and 2; only another type leaves it true when it is
     * passed to the image box.
     */
    private boolean mustinputImg = true;

    public static void fromActivityWithResult(Activity activity, String externalvchcode, String taskvchcode,
                                              int type) {
        Intent intent = new Intent(activity, VisitStoreSummaryActivity.class);
        intent.putExtra("taskvchcode", taskvchcode);
        intent.putExtra("externalvchcode", externalvchcode);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, visitStoreSummaryRequestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_store_summary_tel);
        // initView has to run before initData, because initData and its subclass override use
        // editText and imageBox, which initView looks up.
        initAction();
        initView();
        initData();
    }

    @Override
    public void onResume(){
        super.onResume();
        StatService.onPageStart(this, "VisitStoreSummaryp");
    }
    @Override
    public void onPause(){
        super.onPause();
        StatService.onPageEnd(this, "VisitStoreSummaryp");
    }
    private void initAction() {
        getActionBar().setTitle(com.telvolia.core.R.string.visitSummary);
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Inflates only on the first call, so later calls after invalidateOptionsMenu do not add a
        // second button.
        if (menu.findItem(R.id.visitSummaryButton) == null) {
            getMenuInflater().inflate(R.menu.visit_summary_action, menu);
        }
        menu.findItem(R.id.visitSummaryButton).setVisible(showRightTopItem);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.visitSummaryButton) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Refuses to submit when the text is empty or holds only spaces and there are no photo
            // names; "  " counts as empty, but a tab or newline does not, since only spaces are
            // removed.
            if(editText.getText().toString().replaceAll(" ","").length()==0&&imageBox.getImageNames().length()==0){
                ToastUtils.getInstance().show(this,getString(com.telvolia.core.R.string.visitsummary_tips));
                return super.onOptionsItemSelected(item);
            }
            if (isSubmit) {
                return super.onOptionsItemSelected(item);
            } else {
                isSubmit = true;
            }
            String imgs = imageBox.getImageNames();
            // Timestamp to the millisecond, sent as "data" only for types other than 2.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            String currentdate = dateFormat.format(new Date());
            HashMap<String, Object> params = new HashMap<>();
            // Type 2 uses the server names taskid and visitid and sends no date; every other type
            // sends taskvchcode, externalvchcode and the timestamp.
            if(model.getType() == 2){
                params.put("taskid", model.getTaskvchcode());
                params.put("visitid", model.getExternalvchcode());
            }else{
                params.put("data", currentdate);
                params.put("taskvchcode", model.getTaskvchcode());
                params.put("externalvchcode", model.getExternalvchcode());
            }
            params.put("comment", editText.getText().toString());
            params.put("picnames", imgs);
            // Posts the fields together with the image files to upload; the success listener reads
            // the same model type to choose which key to take from the reply.
            LiteHttp.with(this).erpServer().method(model.getSubmitMethod()).jsonParams(params).imgPath(imageBox.getUploadImages()).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int statuCode, String statuMsg, String method, JSONObject json) {
                    // Status 0 means success; isSubmit then stays true, so the button cannot
                    // resend during the one-second wait before finish.
                    if (statuCode == 0) {
                        try {
                            Intent intent = new Intent();
                            if(model.getType() == 2){
                                intent.putExtra("result", json.getJSONObject("json").getString("taskid"));
                            }else{
                                intent.putExtra("result", json.getJSONObject("json").getString("taskvchcode"));
                            }
                            setResult(RESULT_OK, intent);
                            ToastUtils.getInstance().show(VisitStoreSummaryActivity.this, getString(com.telvolia.core.R.string.submitSummarySuccess));
                            // Keeps the success toast visible for one second before the screen
                            // closes; the task cancels its own Timer so the timer thread ends.
                            final Timer timer = new Timer();
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    VisitStoreSummaryActivity.this.finish();
                                    timer.cancel();
                                }
                            };
                            timer.schedule(task, 1000);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Shows the server's message and allows submitting again so the user can
                        // retry.
                        ToastUtils.getInstance().show(VisitStoreSummaryActivity.this, statuMsg);
                        isSubmit = false;
                    }
                }
            }).failureListener(new LiteHttp.FailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    isSubmit = false;
                }
            }).post();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initData() {
        // A missing "type" extra defaults to 0.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            model.setSubmitMethod("submitvisitsummary");
            mustinputImg = false;
        } else if (type == 1) {
            mustinputImg = false;
            model.setSubmitMethod("submitvisitsellingsummary");
        } else if(type == 2) {
            mustinputImg = false;
            model.setSubmitMethod("patrolshopvisitsetvisit");
        }
        model.setType(type);
        model.setTaskvchcode(getIntent().getStringExtra("taskvchcode"));
        model.setExternalvchcode(getIntent().getStringExtra("externalvchcode"));
        // Runs after the type checks, so the image box gets mustinputImg as they left it.
        imageBox.setMustinput(mustinputImg);
    }

    private void initView() {
        editText = (EditText) findViewById(R.id.visit_store_summary_editText);
        editText.setOnFocusChangeListener(new MOnFoucsCusorMoveToEndListener());
        // Limits the summary to 255 characters by deleting the overflow just before the cursor.
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so afterTextChanged can check the new length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                if (temp.length() > 255) {
                    ToastUtils.getInstance().show(VisitStoreSummaryActivity.this, getString(com.telvolia.core.R.string.max_char));
                    // A selection of 0/0 is treated as a cursor at 255, so the cut falls at the
                    // end of the allowed text.
                    if (selectionStart == 0 && selectionEnd == 0) {
                        selectionStart = 255;
                        selectionEnd = 255;
                    }
                    // Example: a paste gives 260 characters with the cursor at 260, so excess is 5
                    // and deleteStart is 255, and characters 255 to 259 are removed; with the
                    // cursor at 3, deleteStart is max(0, -2) = 0 and characters 0 to 4 go.
                    int excess = s.length() - 255;
                    int deleteStart = Math.max(0, selectionEnd - excess);
                    s.delete(deleteStart, deleteStart + excess);
                    // Any further watcher calls from these edits see at most 255 characters, so
                    // this branch does not run again.
                    editText.setText(s);
                    // Puts the cursor where the cut was made.
                    editText.setSelection(deleteStart);
                }
            }
        });
        initImageBox();
    }

    /**
     * All the listener callbacks are empty, so adding and deleting photos is left to the box
     * itself.
     */
    private void initImageBox() {
        imageBox = (LCCImageBox) findViewById(R.id.wlbImageBox);
        imageBox.setOnImageClickListener(new LCCImageBox.OnImageClickListener() {
            @Override
            public void onDeleteOnePieceSuccess() {

            }

            @Override
            public void onAddClick() {

            }

            @Override
            public void onAddSuccess(){

            }

            @Override
            public void onDeleteAllSuccess() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        switch (requestCode){
            case 24:
            {
                // Opens the camera only when request code 24 returns with its first permission
                // granted; a denial or an empty result does nothing.
                if(grantResults.length>0&& grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    toCamera();
                }
                break;
            }
            default:break;
        }
    }

    private void toCamera() {
        // Stops here when CameraUtil reports that the camera cannot be opened.
        if(!CameraUtil.canOpenCamera(this))
            return;
        Intent intent = new Intent();
        intent.setClass(mContext, WlbCameraActivity.class);
        intent.putExtra(WlbCameraActivity.INTENT_SHOW_WATERMASK, true);
        intent.putExtra(WlbCameraActivity.INTENT_MAX_PHOTO_NUM, LCCImageBox.IMAGEBOX_DEFUAT_PHOTONUM - imageBox.getAllImages().size());//设置最大可拍照数量
        startActivityForResult(intent, ConstResult.TO_DEFINE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful custom-camera result that has data reaches the image box;
        // cancellations and other request codes are ignored after the parent has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //选择自定义相机拍摄的照片
                    imageBox.onDefineCameraResult(data);
                }
            }
        }
    }
}
