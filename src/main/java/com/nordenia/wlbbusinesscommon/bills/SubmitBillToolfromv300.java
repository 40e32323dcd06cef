/*
 * Builds a bill's JSON body from listener callbacks, posts it through LiteHttp to the server
 * method held in `method`, and acts on the reply's "code". submit picks a submit type, submitBill
 * uses isSubmit to turn away a second request while one is outstanding, and the success callback
 * either reports success to the adapter and listener, shows a toast, or opens a dialog whose
 * buttons resubmit with confirm "true" or as a draft. resultCode and resultMsg carry the last
 * reply into showDialog, and saveState/restoreState carry an open dialog's code and message across
 * activity recreation. isModifyBill, isDraft and savePermission must be set before submit, since
 * they choose the submit type.
 */
package com.nordenia.wlbbusinesscommon.bills;

import android.os.Bundle;
import android.view.View;

import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存单据的工具类
 */
public class SubmitBillToolfromv300 {

    /**
     * Set true when a request starts and reset on network failure, on JSON errors and on every
     * non-zero reply except statusCode 103; it stays true after a code "0" success, so later
     * submit calls return at once.
     */
    private boolean isSubmit = false;

    private OnSubmitAdapter submitAdapter;
    private boolean showDraftAlertButton = false;
    private boolean isModifyBill = false;
    private boolean isDraft = false;
    private boolean savePermission = false;
    private String method;

    private ActivitySupportParent context;
    private OnSubmitListener onSubmitListener;
    private OnPackageJSONStringListener onPackageJSONStringListener;
    private boolean useNewImageNames = false;
    /**
     * Sent as the request's image paths; setImgpath replaces its contents rather than the list
     * itself.
     */
    private ArrayList<String> imgpath = new ArrayList<String>(0);
    private String billtype = "";
    private NormalDialog dialog;
    private boolean autoToast = true; // 是否自动显示一下保成功的消息提示
    /**
     * The "code" and "msg" of the last reply; showDialog branches on them and saveState stores
     * them while a dialog is open.
     */
    private String resultCode;
    private String resultMsg;

    public SubmitBillToolfromv300(ActivitySupportParent context, OnSubmitListener onSubmitListener) {
        this.context = context;
        this.onSubmitListener = onSubmitListener;
    }

    public SubmitBillToolfromv300(ActivitySupportParent context, String billtype, String method, OnSubmitListener onSubmitListener) {
        this.context = context;
        this.billtype = billtype;
        this.method = method;
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * The first attempt always sends confirm "false" and an empty hintcode; only a dialog button
     * later resubmits with "true" and the server's hintcode.
     */
    public void submit(boolean needAudit) {

        if (needAudit) {
            submitBill("false", "", getBillSubmitType());
        } else {
            submitBill("false", "", getBillSubmitDraftType());
        }
    }

    public void setOnPackageJSONStringListener(OnPackageJSONStringListener onPackageJSONStringListener) {
        this.onPackageJSONStringListener = onPackageJSONStringListener;
    }

    /**
     * confirm and hintcode go into the JSON body; submitType is only handed to onPresubmit and is
     * not added to the request here.
     */
    private void submitBill(final String confirm, final String hintcode, final String submitType) {
        if (isSubmit)
            return;
        isSubmit = true;
        if (onSubmitListener != null) {
            onSubmitListener.onPresubmit(submitType);
        }

        // The body is built now, before posting, so the listener callbacks see the flags as they
        // are at this call.
        LiteHttp.with(context)
                .erpServer()
                .method(method)
                .useNewImageNames(useNewImageNames)
                .imgPath(imgpath)
                .requestParams("json", getBillJSONString(confirm, hintcode))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String head, String body, JSONObject jsonObject) {

                        // Shadows the parameter; holds the reply's own json.hintcode, or "-1" if
                        // absent, and the inner try keeps a malformed "json" from stopping the
                        // code handling below.
                        String hintcode = "-1";
                        try {
                            if (jsonObject.has("json")) {

                                try {

                                    JSONObject jsonobject = jsonObject.getJSONObject("json");
                                    if (jsonobject.has("hintcode")) {
                                        hintcode = jsonobject.getString("hintcode");

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            // A missing "code" or "msg" throws here and lands in the outer catch,
                            // which only re-enables submitting.
                            resultCode = jsonObject.getString("code");
                            resultMsg = jsonObject.getString("msg");
                            if (resultCode.equals("0")) {
                                if (autoToast) {
                                    // The toast appears only when json.billnumber exists and is
                                    // non-empty; a missing "json" object throws to the outer
                                    // catch.
                                    if (jsonObject.getJSONObject("json").has("billnumber") && !(jsonObject.getJSONObject("json").getString("billnumber").equals("")))
                                        ToastUtils.getInstance().show(context, String.format("保存成功，单号：%s", jsonObject.getJSONObject("json").getString("billnumber")));
                                }

                                if (submitAdapter != null) {
                                    submitAdapter.onSubmitSucess(jsonObject);
                                }

                                if (onSubmitListener != null) {
                                    // A missing "billnumber" or "vchcode" throws to the outer
                                    // catch, which resets isSubmit even though the adapter has
                                    // already been told of success.
                                    String billnumber = jsonObject.getJSONObject("json").getString("billnumber");
                                    onSubmitListener.onSubmitSuccsess(billnumber, jsonObject.getJSONObject("json").getString("vchcode"));
                                }
                            } else if (billtype.equals("dispatcherworkbill") || billtype.equals("workprocesshandoverbill")) {

                                // For these two bill types every non-zero code becomes a
                                // six-second toast, bypassing both the statusCode 103 check and
                                // the dialogs.
                                isSubmit = false;

                                context.showToast(resultMsg, 6000);
                            } else if (statusCode == 103) {

                                // Tested against the statusCode argument, not the reply's code;
                                // the message is shown and the listener still gets the bill number
                                // and vchcode.
                                ToastUtils.getInstance().show(context, resultMsg);

                                if (onSubmitListener != null) {
                                    String billnumber = jsonObject.getJSONObject("json").getString("billnumber");
                                    onSubmitListener.onSubmitSuccsess(billnumber, jsonObject.getJSONObject("json").getString("vchcode"));
                                }
                                // Runs with isSubmit still true, so any further submit returns at
                                // its first check after the references are dropped.
                                clear();

                            } else {

                                // The reply's own hintcode, or "-1" when it has none, becomes the
                                // hintcode of any resubmission started from the dialog.
                                showDialog(hintcode);
                            }
                        } catch (JSONException e) {
                            // Any JSONException in the reply re-enables submitting without telling
                            // the user or the listener.
                            isSubmit = false;
                            e.printStackTrace();
                        }
                    }

                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures only re-enable submitting; no message or callback is produced.
                isSubmit = false;
            }

        }).post();
    }

    /**
     * Maps the reply code to a reaction: "1" draft-or-confirm dialog, "101" confirm dialog, "102"
     * draft-or-audit dialog, "2" draft-only dialog, anything else a toast. isSubmit is cleared in
     * each case so a dialog button can start a new request. Example: code "101" with hintcode "H7"
     * shows a dialog whose button calls submitBill("true", "H7", getBillSubmitType()).
     */
    private void showDialog(final String hintcode) {
        if (resultCode.equals("1")) {
            isSubmit = false;

            needConfirmWithDraftAlways(resultMsg, hintcode);
        } else if (resultCode.equals("101")) {
            isSubmit = false;
            // 需要再次确认的对话框
            needConfirm(resultMsg, hintcode);
        } else if (resultCode.equals("102")) {
            isSubmit = false;
            needConfirmWithAudit(resultMsg, hintcode);
        } else if (resultCode.equals("100")) {
            // Behaves the same as the final else branch.
            context.showToast(resultMsg, 6000);
            isSubmit = false;
        } else if (resultCode.equals("2")) {
            // 需要存为草稿的对话框
            needConfirmSaveAsDraft(resultMsg, hintcode);
            isSubmit = false;
        } else {
            isSubmit = false;
            context.showToast(resultMsg, 6000);
        }
    }

    private void needConfirm(String message, final String hintcode) {

        // Single button; the submit type is recomputed when the button is pressed, so flags
        // changed while the dialog is open take effect.
        dialog = NormalDialog.initContinueDialog(context,
                "提示",
                message,
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        submitBill("true", hintcode, getBillSubmitType());
                    }
                }).show();

    }

    /**
     * 弹出窗口有两个按钮 存为草稿和提交审核
     */
    private void needConfirmWithAudit(String message, final String hintcode) {
        // The draft button sends the literal type "draft" with confirm "false"; the other sends
        // the literal "audit", a value getBillSubmitType never returns.
        dialog = NormalDialog.initContinueDialog(context,
                "提示",
                message,
                "存为草稿",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        submitBill("false", hintcode, "draft");

                    }
                },
                "提交审核",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        submitBill("true", hintcode, "audit");

                    }
                }).show();
    }

    /**
     * 弹出窗口有两个按钮 存为草稿和确定
     */
    private void needConfirmWithDraftAlways(String message, final String hintcode) {

        // The confirm button reuses the normal submit type, unlike needConfirmWithAudit.
        dialog = NormalDialog.initContinueDialog(context,
                "提示",
                message,
                "存为草稿",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        submitBill("false", hintcode, "draft");

                    }
                },
                "确定",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        submitBill("true", hintcode, getBillSubmitType());

                    }
                }).show();
    }

    private void needConfirmSaveAsDraft(String message, final String hintcode) {

        // Uses initContinueDialogL and offers only saving as a draft, so confirm stays "false".
        dialog = NormalDialog.initContinueDialogL(context,
                "提示",
                message,
                "存为草稿",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        submitBill("false", hintcode, "draft");

                    }
                }).show();
    }

    /**
     * 获取提交单据至后台时的提交类型,分为草稿，提交，修改
     */
    private String getBillSubmitType() {
        // Cases: modified draft with permission gives "nomal", any other modified bill gives
        // "modify", new bill with permission gives "nomal" and sets showDraftAlertButton, new bill
        // without gives "draft". Example: isModifyBill true, isDraft false, savePermission true
        // yields "modify". The string "nomal" is sent exactly as spelled.
        if (isModifyBill) {
            if (isDraft && savePermission) {
                return "nomal";
            }

            return "modify";
        } else {
            if (savePermission) {
                showDraftAlertButton = true;
                return "nomal";
            }
            return "draft";
        }

    }

    /**
     * 获取提交单据至后台时的提交类型，默认是草稿
     */
    private String getBillSubmitDraftType() {
        // Only a modified draft yields "modify"; a modified bill that is not a draft still goes as
        // "draft".
        if (isModifyBill && isDraft) {
            return "modify";
        } else {
            return "draft";
        }
    }

    /**
     * A package listener, when set, supplies the whole body; otherwise onSubmitListener must be
     * set, and null parts are left out of the object.
     */
    private String getBillJSONString(String confirm, String hintcode) {
        if (onPackageJSONStringListener != null) {
            return onPackageJSONStringListener.onPackageJSONString(isModifyBill, confirm, hintcode);
        }

        JSONObject jsonData = new JSONObject();
        try {
            JSONObject billtitle = onSubmitListener.packageBillTitle(isModifyBill, confirm, hintcode);
            if (billtitle != null) {
                jsonData.put("billtitle", billtitle);
            }

            JSONArray billdetail = onSubmitListener.packageBillDetail();
            if (billdetail != null) {
                jsonData.put("billdetail", billdetail);
            }
            // packageBillSN is called twice, so it must return the same value on both calls.
            if (onSubmitListener.packageBillSN() != null) {
                jsonData.put("billsn", onSubmitListener.packageBillSN());
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return jsonData.toString();
    }

    /**
     * Leaves isSubmit and the request settings untouched; only the activity, listener and dialog
     * references are dropped.
     */
    private void clear() {
        context = null;
        onSubmitListener = null;

        dialog = null;
    }

    public boolean isModifyBill() {
        return isModifyBill;
    }

    public void setModifyBill(boolean isModifyBill) {
        this.isModifyBill = isModifyBill;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public boolean isSavePermission() {
        return savePermission;
    }

    public void setSavePermission(boolean savePermission) {
        this.savePermission = savePermission;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isAutoToast() {
        return autoToast;
    }

    public void setAutoToast(boolean autoToast) {
        this.autoToast = autoToast;
    }

    public OnSubmitListener getOnSubmitListener() {
        return onSubmitListener;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public void setSubmitAdapter(OnSubmitAdapter submitAdapter) {
        this.submitAdapter = submitAdapter;
    }

    public void setUseNewImageNames(boolean useNewImageNames) {
        this.useNewImageNames = useNewImageNames;
    }

    /**
     * Copies the given paths into this tool's own list; the argument must not be null, since
     * addAll is called on it.
     */
    public void setImgpath(ArrayList<String> imgpath) {
        if (this.imgpath == null) this.imgpath = new ArrayList<String>(0);

        this.imgpath.clear();
        this.imgpath.addAll(imgpath);
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public interface OnPackageJSONStringListener {
        String onPackageJSONString(boolean isModifyBill, String confirm, String hintcode);
    }

    /**
     * Not static, so a subclass instance needs an enclosing SubmitBillToolfromv300 instance.
     */
    public abstract class OnSubmitAdapter {
        public abstract void onSubmitSucess(JSONObject jsonObject);
    }

    public interface OnSubmitListener {

        /**
         * 打包单据头数据
         * @param isModifyBill 是否是修改单
         * @param confirm 是否已确认再次提交
         */
        JSONObject packageBillTitle(boolean isModifyBill, String confirm, String hintcode);

        /**
         * 打包单据明细数据
         */
        JSONArray packageBillDetail();

        /**
         * 打包单据序列号数据
         */
        JSONArray packageBillSN();

        /**
         * 在提交数据前回调，参数为提交类型
         */
        void onPresubmit(String submitType);

        /**
         * Called after a code "0" reply and after a statusCode 103 reply, with json.billnumber and
         * json.vchcode.
         */
        void onSubmitSuccsess(String billnumber, String vchcode);
    }
    /**
     * Bundle keys used by saveState and restoreState to rebuild a dialog that was open.
     */
    public static final String KEY_RESULT_DIALOG = "result_dialog_tool";
    public static final String KEY_RESULT_CODE = "result_code_tool";
    public static final String KEY_RESULT_MSG = "result_msg_tool";

    /**
     * Acts only while a dialog is showing: it is dismissed and dropped, and the code and message
     * are stored so restoreState can rebuild it; the hintcode is not stored.
     */
    public void saveState(Bundle outState) {
        if (dialog != null && dialog.isShowing()) {
            outState.putBoolean(KEY_RESULT_DIALOG, true);
            dialog.dismiss();
            dialog = null;
            outState.putString(KEY_RESULT_CODE, resultCode);
            outState.putString(KEY_RESULT_MSG, resultMsg);
        }
    }

    /**
     * A null bundle or one without an open dialog does nothing; otherwise the dialog is rebuilt
     * through showDialog from the stored code, so the same code gives the same kind of dialog.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        boolean isShowing = savedInstanceState.getBoolean(KEY_RESULT_DIALOG);
        if (isShowing) {
            resultCode = savedInstanceState.getString(KEY_RESULT_CODE);
            resultMsg = savedInstanceState.getString(KEY_RESULT_MSG);
            // The "-1" hintcode onSuccess uses for a reply without one; the reply's own hintcode
            // is not kept across recreation.
            showDialog("-1");
        }
    }
}
