/*
 * Base activity for bill entry screens. Subclasses override hooks for validation, JSON packaging,
 * success extras, print extras and the back-key alert. submit() drives the flow: validate, run
 * beforeSaveBill, choose a submit type, then submitBill. submitBill stamps a guid and the type
 * into billNdxModel and posts the packaged JSON to the server method held in `method`. The server
 * reply code then leads either to success handling or to confirm dialogs that call submitBill
 * again with a new type and the returned hintcode. isSubmit blocks overlapping posts. On success a
 * broadcast is sent, the result is set, and the screen moves to BillOptionActivity and finishes.
 */
package com.nordenia.business.bills.billactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.nordenia.business.bills.billinterface.BillOptionActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseBillParent extends ActivitySupportParent {


    protected LinearLayout llytCustom1, llytCustom2, llytCustom3, llytCustom4, llytCustom5, llytComment;
    protected View divCustom1, divCustom2, divCustom3, divCustom4, divCustom5;
    protected EditText edtCustom01, edtCustom02, edtCustom03, edtCustom04, edtCustom05, edtComment;
    protected Button btnSubmit;
    protected TextView tv_userdefinename01,tv_userdefinename02,tv_userdefinename03,tv_userdefinename04,tv_userdefinename05;

    /**
     * Re-entry guard for submitBill. It is set before the post and reset on each path that lets
     * the user try again, so a second tap while a request is pending does nothing.
     */
    private boolean isSubmit = false;

    protected boolean showDraftAlertButton;//弹出alertButton  是否展示存为草稿 true 不展示
    protected boolean isModifyBill = false;//是否是修改界面进入的
    protected boolean isDraft = false;//修改界面进入的时候,是否是草稿
    protected boolean savePermission = false;//是否有审核权限
    /**
     * Forwarded to BillOptionActivity as the "showuploadfile" extra.
     */
    protected boolean bUploadAnnexFile=false;
    /**
     * Sent as the "billannexs" extra; toPrint swaps a null list for an empty one before sending
     * it.
     */
    protected ArrayList<BillAnnexModel> billsAnnex = new ArrayList<>();

    /**
     * Sent as the "vchtype" extra in toPrint.
     */
    protected String billvchtype = "0";
    protected String billtype = "";
    protected NdxModel_Bill billNdxModel = new NdxModel_Bill();
    protected BillConfigModel billConfigModel = new BillConfigModel();
    /**
     * Server method name posted by submitBill; it is empty until a subclass assigns it.
     */
    protected String method = "";
    /**
     * Stays 0 until dealWithSuccess sets it to RESULT_OK and passes it to setResult.
     */
    protected int RESULT_TO_BILLLIST_CODE = 0;


    /**
     * 获取guid
     */
    protected void getGuid() {
        // Generates a guid only when none exists. Retries from the confirm dialogs therefore reuse
        // the guid of the first attempt.
        if (billNdxModel.guid == null || billNdxModel.guid.equals("") || billNdxModel.guid.isEmpty()) {
            String guid = "";
            String uuid = null;

            try {
                UUID uuid1 = UUID.randomUUID();
                uuid = uuid1.toString();
                TelephonyManager telephonyManager = (TelephonyManager) getBaseContext().getSystemService(this.TELEPHONY_SERVICE);
                // Without READ_PHONE_STATE the bare UUID is stored and the method returns before
                // getDeviceId is reached.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // 无读取手机状态权限时仅使用uuid
                    billNdxModel.guid = uuid;
                    return;
                }
                String deviceId = telephonyManager.getDeviceId();
                // The pieces are joined with no separator: device id, UUID, current epoch
                // milliseconds, then the OPERATORID app parameter.
                guid = deviceId + uuid + (new Date()).getTime() + AppConfig.getAppParams().getValue("OPERATORID");

            } catch (Exception e) {
                // Any exception from the device id or config lookup falls back to the UUID. The
                // fallback is null only if randomUUID itself threw.
                guid = uuid;
            }
            billNdxModel.guid = guid;
        }
    }

    /**
     * 新增、修改单据提交方法
     */
    protected void submit() {

        //判空处理
        if (!saveCheck()) {
            return;
        }
        beforeSaveBill();
        submitBill("false", "", getBillSubmitType(), this);
    }

    /**
     * 获得提交类型
     */
    protected String getBillSubmitType() {
        //type是提交的时候使用的
        String type = "";
        // Decision table: a modified draft with save permission gives "nomal"; any other modified
        // bill gives "modify"; a new bill gives "nomal" with permission and "draft" without. For
        // example, isModifyBill=false and savePermission=true gives "nomal" and also sets
        // showDraftAlertButton.
        if (isModifyBill) {
            if (isDraft && savePermission) {
                type = "nomal";
            } else {
                type = "modify";
            }
        } else {
            if (savePermission) {
                type = "nomal";
                showDraftAlertButton = true;//有过点击按钮事件,提交失败、根据msg判断不需要按钮时 点击时根据showDraftAlertButton值进行保存为草稿式提交,已显示  true操作
            } else {
                type = "draft";
            }
        }
        return type;
    }

    /**
     * 在提交的时候设置提交的数据方法
     *
     * @param submitBillType
     */
    protected void setSubmitBillType(String submitBillType) {
        // The type travels in billNdxModel._type. submitBill sets it before packaging, so
        // packageBillTitle overrides can read it.
        billNdxModel._type = submitBillType;
    }


    protected void beforeSaveBill() {

    }

    protected JSONObject packageBillTitle(String isGenerateBillNum, String hintcode) {

        return null;
    }


    protected JSONArray packageBillDetail() {

        return new JSONArray();
    }


    protected JSONArray packageSNDetail() {

        return new JSONArray();
    }


    /**
     * Wraps the three packaging hooks into one object with the keys billtitle, billdetail and
     * billsn, and sends it as the "json" request parameter.
     */
    protected String getBillJSONString(String isGenerateBillNum, String hintcode) {

        JSONObject billJSONObject = new JSONObject();
        try {

            billJSONObject.put("billtitle", packageBillTitle(isGenerateBillNum, hintcode));
            billJSONObject.put("billdetail", packageBillDetail());
            billJSONObject.put("billsn", packageSNDetail());
        } catch (JSONException e) {
            // On a JSONException the keys already put remain, and that partial object is still
            // returned and posted.
            e.printStackTrace();
        }

        return billJSONObject.toString();
    }

    //检测必录项否必录
    protected boolean saveCheck() {

        //判空处理
        return true;
    }


    //提交成功，需要设置提交的返回单号
    protected void setBillNumberAfterSubmit(String billNumber) {

        // Called from dealWithSuccess with the bill number returned by the server.
        billNdxModel.billnumber = billNumber;
    }


    protected Intent afterSubmitSuccess(Intent myIntent, JSONObject response) throws JSONException {

        return myIntent;
    }


    /**
     * isGenerateBillNum and hintcode are forwarded to packageBillTitle. The first submit passes
     * "false" with an empty hintcode. The dialogs resubmit with the hintcode from the previous
     * reply, and with "true" on every button except the draft ones.
     */
    protected void submitBill(String isGenerateBillNum, final String hintcode, final String type, final Context context) {
        if (isSubmit)
            return;
        isSubmit = true;
        // The guid and type are written before getBillJSONString runs, so the packaged title can
        // include both.
        getGuid();
        setSubmitBillType(type);
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .requestParams("json", getBillJSONString(isGenerateBillNum, hintcode))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String contentType, String text, JSONObject response) {
                        try {
                            // This local shadows the hintcode parameter. It starts empty and takes
                            // json.hintcode from the reply, and the dialogs pass it back on retry.
                            String hintcode = "";
                            if (response.has("json")) {
                                try {
                                    JSONObject billInfo = response.getJSONObject("json");
                                    if (billInfo.has("hintcode")) {
                                        hintcode = billInfo.getString("hintcode");

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Reply codes: "0" is success; "1" offers draft or confirm; "101"
                            // offers confirm only; "102" offers draft or audit; "2" offers draft
                            // only; "100" and unknown codes only show the message.
                            if (response.getString("code").equals("0")) {
                                // The toast is optional, but dealWithSuccess reads json.billnumber
                                // and json.vchcode unconditionally. If either key is missing it
                                // throws, and the catch below resets the guard.
                                if (response.getJSONObject("json").has("billnumber")) {
                                    if (!response.getJSONObject("json").getString("billnumber").equals("")) {
                                        showToast(String.format("保存成功，单号：%s", response.getJSONObject("json").getString("billnumber")), 1);
                                    }
                                }
                                dealWithSuccess(response);

                            } else if (response.getString("code").equals("1")) {

                                isSubmit = false;
                                needConfirmWithDraftAlways(response.getString("msg"), hintcode, context);
                            } else if (response.getString("code").equals("101")) {
                                isSubmit = false;
                                needConfirm(response.getString("msg"), hintcode, context);
                            } else if (response.getString("code").equals("102")) {
                                isSubmit = false;
                                needConfirmWithAudit(response.getString("msg"), hintcode, context);
                            } else if (response.getString("code").equals("100")) {
                                showToast(response.getString("msg"), 6000);
                                isSubmit = false;

                            } else if (response.getString("code").equals("2")) {
                                needConfirmSaveAsDraft(response.getString("msg"), hintcode, context);
                                isSubmit = false;
                            } else if (code == 103) {
                                showToast(response.getString("msg"), 6000);
                                dealWithSuccess(response);
                            } else {
                                isSubmit = false;
                                showToast(response.getString("msg"), 6000);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed only resets the guard; no message is
                            // shown.
                            isSubmit = false;
                            e.printStackTrace();
                        }
                    }

                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override

                    public void onFailure(Exception e) {

                        // A network failure only resets the guard, so the user can tap submit
                        // again; nothing is shown.
                        isSubmit = false;
                    }
                })
                .post();
    }

    /**
     * The order matters: store the bill number, mark RESULT_OK, let the subclass add extras,
     * broadcast, set the result, then call toPrint, which starts the next screen and finishes this
     * one. isSubmit is not reset here because the activity is closing.
     */
    private void dealWithSuccess(JSONObject response) throws JSONException {
        setBillNumberAfterSubmit(response.getJSONObject("json").getString("billnumber"));
        RESULT_TO_BILLLIST_CODE = RESULT_OK;
        Intent myIntent = new Intent("com.nordenia.business.bills.MYRECEIVER");
        myIntent = afterSubmitSuccess(myIntent, response);
        sendBroadcast(myIntent);
        setResult(RESULT_TO_BILLLIST_CODE);
        toPrint(response.getJSONObject("json").getString("vchcode"));
    }

    protected void finishBillActivity() {
        ActivityManager.getInstance().delActivities();
    }

    private void needConfirmWithAudit(String msg, final String hintCode, final Context context) {

        // "存为草稿" resubmits as "draft" without generating a bill number. "提交审核" resubmits as
        // "audit" with generation requested.
        NormalDialog.initContinueDialog(context, "提示", msg, "存为草稿", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("false", hintCode, "draft", context);
            }
        }, "提交审核", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("true", hintCode, "audit", context);
            }
        }).show();
    }


    private void needConfirmWithDraftAlways(String msg, final String hintCode, final Context context) {

        NormalDialog.initContinueDialog(context, "提示", msg, "存为草稿", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("false", hintCode, "draft", context);
            }
        }, "确定", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                // The type is recomputed through getBillSubmitType, which may set
                // showDraftAlertButton again.
                submitBill("true", hintCode, getBillSubmitType(), context);
            }
        }).show();
    }

    private void needConfirm(String msg, final String hintCode, final Context context) {

        // Builds the single-button dialog on this activity rather than on the passed context.
        NormalDialog.initContinueDialog(this, "提示", msg, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {

                submitBill("true", hintCode, getBillSubmitType(), context);
            }
        }).show();
    }

    //继续提交，要保存为草稿
    private void needConfirmSaveAsDraft(String msg, final String hintcode, final Context context) {

        // The only choice offered is to resubmit as a draft.
        NormalDialog.initContinueDialogL(context, "提示", msg, "存为草稿", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {

                submitBill("false", hintcode, "draft", context);
            }
        }).show();
    }

    /**
     * Hook that re-puts "billndxmodel". toPrint calls it after its own put, so an override
     * replaces that extra.
     */
    protected Intent toPrintSetNdxModel(Intent myIntent) {

        myIntent.putExtra("billndxmodel", billNdxModel);
        return myIntent;
    }

    protected Intent toPrintDifferent(Intent myIntent) {

        return myIntent;
    }


    /**
     * toPrintDifferent runs first, so any of its extras with the same keys are overwritten by the
     * base puts that follow. toPrintSetNdxModel runs later and can override the model. finish()
     * removes the entry screen from the back stack.
     */
    protected void toPrint(String vchCode) {

        Intent myIntent = new Intent(BaseBillParent.this, BillOptionActivity.class);
        myIntent = toPrintDifferent(myIntent);
        myIntent.putExtra("billndxmodel", billNdxModel);
        myIntent.putExtra("vchtype", billvchtype);
        myIntent = toPrintSetNdxModel(myIntent);
        myIntent.putExtra("billtype", billtype);
        myIntent.putExtra("vchcode", vchCode);
        myIntent.putExtra("showuploadfile",bUploadAnnexFile);
        myIntent.putExtra("classname",this.getClass().getName());
        if(billsAnnex==null)
        {
            billsAnnex=new ArrayList<>();
        }
        myIntent.putExtra("billannexs",billsAnnex);
        startActivity(myIntent);
        finish();

    }


    /**
     * Needs initCommonTitleView to have run first, or the label views are still null.
     */
    protected void initUserdefineValue() {
        tv_userdefinename01.setText(billConfigModel.userdefinedname01);
        tv_userdefinename02.setText(billConfigModel.userdefinedname02);
        tv_userdefinename03.setText(billConfigModel.userdefinedname03);
        tv_userdefinename04.setText(billConfigModel.userdefinedname04);
        tv_userdefinename05.setText(billConfigModel.userdefinedname05);
    }
    protected void showViewByConfig() {
        // Each divider copies its row's visibility, so hiding a custom field also hides its
        // separator line.
        llytCustom1.setVisibility(billConfigModel.userdefined01 ? View.VISIBLE : View.GONE);
        divCustom1.setVisibility(llytCustom1.getVisibility());
        llytCustom2.setVisibility(billConfigModel.userdefined02 ? View.VISIBLE : View.GONE);
        divCustom2.setVisibility(llytCustom2.getVisibility());
        llytCustom3.setVisibility(billConfigModel.userdefined03 ? View.VISIBLE : View.GONE);
        divCustom3.setVisibility(llytCustom3.getVisibility());
        llytCustom4.setVisibility(billConfigModel.userdefined04 ? View.VISIBLE : View.GONE);
        divCustom4.setVisibility(llytCustom4.getVisibility());
        llytCustom5.setVisibility(billConfigModel.userdefined05 ? View.VISIBLE : View.GONE);
        divCustom5.setVisibility(llytCustom5.getVisibility());
        initUserdefineValue();

    }

    /**
     * Must run after the content view holding these ids is set. A missing edit view leaves a null
     * field, and the addTextChangedListener calls below then throw.
     */
    protected void initCommonTitleView() {

        llytComment = (LinearLayout) findViewById(R.id.bill_title_llytcomment);
        edtComment = (EditText) findViewById(R.id.bill_title_tvcomment);
        llytCustom1 = (LinearLayout) findViewById(R.id.bill_title_llytcustom01);
        llytCustom2 = (LinearLayout) findViewById(R.id.bill_title_llytcustom02);
        llytCustom3 = (LinearLayout) findViewById(R.id.bill_title_llytcustom03);
        llytCustom4 = (LinearLayout) findViewById(R.id.bill_title_llytcustom04);
        llytCustom5 = (LinearLayout) findViewById(R.id.bill_title_llytcustom05);

        tv_userdefinename01=(TextView) findViewById(R.id.tv_userdefinename01);
        tv_userdefinename02=(TextView) findViewById(R.id.tv_userdefinename02);
        tv_userdefinename03=(TextView) findViewById(R.id.tv_userdefinename03);
        tv_userdefinename04=(TextView) findViewById(R.id.tv_userdefinename04);
        tv_userdefinename05=(TextView) findViewById(R.id.tv_userdefinename05);

        edtCustom01 = (EditText) findViewById(R.id.bill_title_tvcustom01);
        edtCustom02 = (EditText) findViewById(R.id.bill_title_tvcustom02);
        edtCustom03 = (EditText) findViewById(R.id.bill_title_tvcustom03);
        edtCustom04 = (EditText) findViewById(R.id.bill_title_tvcustom04);
        edtCustom05 = (EditText) findViewById(R.id.bill_title_tvcustom05);

        divCustom1 = findViewById(R.id.bill_title_div01);
        divCustom2 = findViewById(R.id.bill_title_div02);
        divCustom3 = findViewById(R.id.bill_title_div03);
        divCustom4 = findViewById(R.id.bill_title_div04);
        divCustom5 = findViewById(R.id.bill_title_div05);

        // Each field gets its own InputTextWatcher bound to that field.
        edtCustom01.addTextChangedListener(new InputTextWatcher(edtCustom01));
        edtCustom02.addTextChangedListener(new InputTextWatcher(edtCustom02));
        edtCustom03.addTextChangedListener(new InputTextWatcher(edtCustom03));
        edtCustom04.addTextChangedListener(new InputTextWatcher(edtCustom04));
        edtCustom05.addTextChangedListener(new InputTextWatcher(edtCustom05));

        edtComment.addTextChangedListener(new InputTextWatcher(edtComment));

    }

    public void onBackPressed() {

        // shouldShowAlert is false by default, so back behaves normally unless a subclass asks for
        // a confirmation.
        if (shouldShowAlert()) {
            NormalDialog.initBackAndCancelDialog(this, "提示", "单据未提交，确定离开？", new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {

                    // Confirming calls finish() directly; super.onBackPressed is not called on
                    // this path.
                    finish();
                }
            }, new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {

                    dialog.dismiss();
                }
            }).show();
            return;
        }

        super.onBackPressed();
    }

    protected boolean shouldShowAlert() {

        return false;
    }

}
