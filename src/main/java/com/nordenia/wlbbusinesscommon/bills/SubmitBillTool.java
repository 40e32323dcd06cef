/*
 * Submits a business bill to the ERP server and walks the user through the follow-up prompts the
 * server asks for. submit() picks a submit type from the modify, draft and permission flags and
 * tells the OnSubmitListener. It then builds the request body from an OnPackageJSONStringListener
 * or from the listener's title, detail and SN parts, and posts it with LiteHttp together with any
 * image paths. The reply's code decides the next step: success callbacks, a toast, or a dialog
 * whose buttons post again with a confirm flag and the server's hint code. The isSubmit flag is
 * shared by all these paths and blocks a second post until a reply, a failure or a prompt clears
 * it; saveState and restoreState carry an open prompt across recreation of the Activity.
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
 * 提交帮助类，用于帮助提交单据，用户只需要提供给组建所需的数据即可
 */
public class SubmitBillTool {

    /**
     * Bundle keys used by saveState and restoreState: a flag that a prompt was open, plus the
     * reply code and message needed to rebuild it.
     */
    public static final String KEY_RESULT_DIALOG = "result_dialog_tool";
    public static final String KEY_RESULT_CODE = "result_code_tool";
    public static final String KEY_RESULT_MSG = "result_msg_tool";

    private ActivitySupportParent context;

    private OnSubmitListener onSubmitListener;
    private OnPackageJSONStringListener onPackageJSONStringListener;

    private OnSubmitAdapter submitAdapter;

    /**
     * Code and message of the latest reply; showDialog reads them, so they must be set before it
     * runs, which both the response path and restoreState do.
     */
    private String resultCode, resultMsg;

    /**
     * Guard against overlapping posts: set on entering submitBill and cleared on transport
     * failure, on JSON errors and on every non-success outcome except callback code 103. After a
     * "0" reply handled without a JSON error it stays set, so later submit calls on this instance
     * do nothing.
     */
    private boolean isSubmit = false;
    private boolean showDraftAlertButton = false;

    /**
     * 单据是否修改单据
     */
    private boolean isModifyBill = false;
    /**
     * 是草稿单
     */
    private boolean isDraft = false;
    /**
     * 有保存权限
     */
    private boolean savePermission = false;
    /**
     * 是否使用新的图片名
     */
    private boolean useNewImageNames = false;

    /**
     * The prompt last built from a reply; saveState checks it to know whether a prompt must
     * survive recreation.
     */
    private com.telvolia.core.view.dialog.NormalDialog dialog;

    /**
     * Image paths sent with the post; setImgpath copies into this list instead of keeping the
     * caller's list.
     */
    private ArrayList<String> imgpath = new ArrayList<String>(0);
    /**
     * Server method name passed to LiteHttp; the two-argument constructor leaves it null until
     * setMethod is called.
     */
    private String method;
    /**
     * Compared in the response path against two bill types whose errors are toasted instead of
     * prompted; the empty default matches neither.
     */
    private String billtype = "";
    /**
     * When true, a success reply with a non-empty billnumber shows a toast naming that bill
     * number.
     */
    private boolean autoToast = true;

    /**
     * 该组件主要对接单据一处理，根据一处理的合同进行提交
     * 关于组建内部提交接口的调用，需要遵循ERP接口文档进行
     *
     * @param context            作用域
     * @param onSubmitListener   业务单据实现的接口
     */
    public SubmitBillTool(ActivitySupportParent context,
                          OnSubmitListener onSubmitListener) {

        this.context = context;
        this.onSubmitListener = onSubmitListener;

    }

    public SubmitBillTool(ActivitySupportParent context, String billtype, String method,
                          OnSubmitListener onSubmitListener) {

        this.context = context;
        this.billtype = billtype;
        this.method = method;
        this.onSubmitListener = onSubmitListener;

    }

    /**
     * 单据提交，调用组件里面的提交方法，除重复任务外不建议其他人多次调用，组件内部已经限制了多次提交。
     */
    public void submit() {
        // A first submission never carries confirmation: isconfirm is "false" and the hint code is
        // empty, and confirmation only comes later from a prompt button.
        submitBill("false", "", getBillSubmitType());
    }

    /**
     * 设置JSON数据组装接口
     */
    public void setOnPackageJSONStringListener(OnPackageJSONStringListener onPackageJSONStringListener) {

        this.onPackageJSONStringListener = onPackageJSONStringListener;

    }

    /**
     * 提交单据，供组件内部调用，组件外部不建议调用。
     */

    private void submitBill(String isconfirm, String hintcode, String billSubmitType) {

        // A call made while a post is in flight, or after a completed success, returns here
        // without posting.
        if (isSubmit) {

            return;

        } else {

            isSubmit = true;

        }

        if (onSubmitListener != null) {

            // billSubmitType reaches business code only through this callback; the posted body
            // does not contain it unless the listener adds it.
            onSubmitListener.onPresubmit(billSubmitType);

        }

        // The body is built at call time, so the packaging callbacks see this attempt's isconfirm
        // and hint code.
        LiteHttp.with(context).erpServer().method(method).useNewImageNames(useNewImageNames).imgPath(imgpath).requestParams("json", getBillJSONString(isconfirm, hintcode)).successListener(new LiteHttp.SuccessListener() {

            @Override
            public void onSuccess(int code, String method, String value,
                                  JSONObject response) {

                // Default hint code when the reply has no json object or no hintcode in it; it is
                // passed into any prompt so a confirmed resubmission sends it back.
                String hintcode = "-1";
                try {

                    if (response.has("json")) {

                        try {

                            JSONObject json = response.getJSONObject("json");

                            if (json.has("hintcode")) {

                                hintcode = json.getString("hintcode");

                            }

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }

                    // getString throws JSONException when code or msg is missing, and the outer
                    // catch then clears isSubmit so the user can try again.
                    resultCode = response.getString("code");

                    resultMsg = response.getString("msg");

                    if (resultCode.equals("0")) {

                        /**
                         * 提交成功
                         *
                         */
                        if (autoToast) {
                            if (response.getJSONObject("json").has("billnumber")
                                    && !response.getJSONObject("json").getString("billnumber").equals("")) {
                                ToastUtils.getInstance().show(context, String.format("保存成功，单号：%s", response.getJSONObject("json").getString("billnumber")));
                            }
                        }

                        if (submitAdapter != null) {

                            submitAdapter.onSubmitSucess(response);
                        }

                        if (onSubmitListener != null) {
                            // getString throws when billnumber or vchcode is absent, which lands
                            // in the catch below and clears isSubmit.
                            String billNumber = response.getJSONObject("json").getString("billnumber");
                            onSubmitListener.onSubmitSuccsess(billNumber, response.getJSONObject("json").getString("vchcode"));

                        }

                    } else {

                        // For these two bill types any non-zero reply is only toasted for six
                        // seconds and the guard is released, so the confirm and draft prompts are
                        // never offered for them.
                        if (billtype.equals("dispatcherworkbill") || billtype.equals("workprocesshandoverbill")) {

                            isSubmit = false;

                            context.showToast(resultMsg, 6000);

                        } else if (code == 103) {
                            ToastUtils.getInstance().show(context, resultMsg);
                            if (onSubmitListener != null) {
                                String billNumber = response.getJSONObject("json").getString("billnumber");
                                onSubmitListener.onSubmitSuccsess(billNumber, response.getJSONObject("json").getString("vchcode"));

                            }
                            clear();
                        } else {
                            showDialog(hintcode);
                        }
                    }
                } catch (JSONException e) {

                    isSubmit = false;

                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                isSubmit = false;
            }
        }).post();

    }


    /**
     * Maps the stored reply code to the next step: "1" offers draft or confirm, "101" a single
     * continue, "102" draft or submit for audit, "2" draft only, and "100" or any other code a
     * six-second toast. Every branch clears isSubmit, which is required because each button calls
     * submitBill again and its guard would otherwise drop the call.
     */
    private void showDialog(String hintcode) {

        if (resultCode.equals("1")) {

            isSubmit = false;

            needConfirmWithDraftAlways(resultMsg, hintcode);

        } else if (resultCode.equals("101")) {

            isSubmit = false;

            needConfirm(resultMsg, hintcode);

        } else if (resultCode.equals("102")) {

            isSubmit = false;

            needConfirmWithAudit(resultMsg, hintcode);

        } else if (resultCode.equals("100")) {

            context.showToast(resultMsg, 6000);

            isSubmit = false;

        } else if (resultCode.equals("2")) {

            // The dialog only appears here; clearing the guard afterwards is enough because a
            // button press can only come after this method returns.
            needConfirmSaveAsDraft(resultMsg, hintcode);

            isSubmit = false;

        } else {

            isSubmit = false;

            context.showToast(resultMsg, 6000);

        }

    }


    /**
     * Continue resubmits with isconfirm "true" and the reply's hint code, recomputing the submit
     * type from the current flags.
     */
    private void needConfirm(String msg, final String hintcode) {
        dialog = com.telvolia.core.view.dialog.NormalDialog.initContinueDialog(context, "提示", msg, new com.telvolia.core.view.dialog.NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(com.telvolia.core.view.dialog.NormalDialog dialog, View view) {
                submitBill("true", hintcode, getBillSubmitType());
            }
        }).show();
    }


    /**
     * The draft button posts with isconfirm "false" and type "draft", the audit button with "true"
     * and type "audit"; the type only reaches onPresubmit.
     */
    private void needConfirmWithAudit(final String msg, final String hintcode) {
        dialog = com.telvolia.core.view.dialog.NormalDialog.initContinueDialog(context, "提示", msg, "存为草稿", new com.telvolia.core.view.dialog.NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(com.telvolia.core.view.dialog.NormalDialog dialog, View view) {
                submitBill("false", hintcode, "draft");
            }
        }, "提交审核", new com.telvolia.core.view.dialog.NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(com.telvolia.core.view.dialog.NormalDialog dialog, View view) {
                submitBill("true", hintcode, "audit");
            }
        }).show();
    }


    /**
     * Like needConfirmWithAudit, but the confirm button keeps the type from getBillSubmitType
     * instead of forcing "audit".
     */
    private void needConfirmWithDraftAlways(final String msg, final String hintcode) {
        dialog = com.telvolia.core.view.dialog.NormalDialog.initContinueDialog(context, "提示", msg, "存为草稿", new com.telvolia.core.view.dialog.NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(com.telvolia.core.view.dialog.NormalDialog dialog, View view) {
                submitBill("false", hintcode, "draft");
            }
        }, "确定", new com.telvolia.core.view.dialog.NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(com.telvolia.core.view.dialog.NormalDialog dialog, View view) {
                submitBill("true", hintcode, getBillSubmitType());
            }
        }).show();
    }


    /**
     * Offers the draft path alone, through the single-button initContinueDialogL builder.
     */
    private void needConfirmSaveAsDraft(final String msg, final String hintcode) {

        dialog = com.telvolia.core.view.dialog.NormalDialog.initContinueDialogL(context, "提示", msg, "存为草稿", new com.telvolia.core.view.dialog.NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(com.telvolia.core.view.dialog.NormalDialog dialog, View view) {
                submitBill("false", hintcode, "draft");
            }
        }).show();

    }

    /**
     * 获取提交单据的类型：正常提交、修改单据或存为草稿
     */
    private String getBillSubmitType() {

        // Example: editing a draft with save permission gives "nomal", and editing without both
        // gives "modify"; a new bill with permission gives "nomal" and also sets
        // showDraftAlertButton, and without permission gives "draft".
        if (isModifyBill) {

            if (isDraft && savePermission) {

                return "nomal";
            } else {

                return "modify";
            }

        } else {

            if (savePermission) {

                showDraftAlertButton = true;

                return "nomal";

            } else {

                return "draft";
            }
        }
    }


    /**
     * 获取单据数据json字符串
     */
    private String getBillJSONString(String isConfirm, String hintCode) {

        String json = "";

        // A JSON-string listener, when set, replaces the default assembly entirely, and
        // OnSubmitListener's package methods are then not called.
        if (onPackageJSONStringListener != null) {
            json = onPackageJSONStringListener.onPackageJSONString(
                    isModifyBill, isConfirm, hintCode);
        } else {

            // Default body with billtitle, billdetail and billsn keys, each left out when its
            // callback returns null; for example, a title and two detail rows with no SN give
            // {"billtitle":{...},"billdetail":[...,...]}.
            JSONObject object = new JSONObject();

            try {

                JSONObject billData = onSubmitListener.packageBillTitle(
                        isModifyBill, isConfirm, hintCode);

                if (billData != null) {

                    object.put("billtitle", billData);
                }

                JSONArray billDetail = onSubmitListener.packageBillDetail();

                if (billDetail != null) {

                    object.put("billdetail", billDetail);
                }

                // packageBillSN runs twice here, once for the null test and once for the value
                // stored.
                if (onSubmitListener.packageBillSN() != null) {

                    object.put("billsn", onSubmitListener.packageBillSN());
                }


            } catch (JSONException e) {

                // A JSONException from put leaves the keys added so far, and that partial object
                // is still posted.
                e.printStackTrace();
            }

            json = object.toString();

        }

        return json;
    }


    /**
     * 清理不必要的数据，释放内存
     */
    private void clear() {

        // Runs only after callback code 103; isSubmit stays set, so later submit calls on this
        // instance return early.
        context = null;
        onSubmitListener = null;
        dialog = null;
    }

    public boolean isModifyBill() {
        return isModifyBill;
    }

    public void setModifyBill(boolean modifyBill) {
        isModifyBill = modifyBill;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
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

    /**
     * 组建接口，当提交单据的时候，需要实现改接口，否则程序就暂时无法正确抓取数据
     */
    public interface OnSubmitListener {

        /**
         * 提交前的回调，当提交前需要要一个判断或者显示一个内容，可以在这里实现
         */
        void onPresubmit(String billSubmitType);

        /**
         * 封装单据头需要的数据
         */
        public JSONObject packageBillTitle(boolean isModifyBill, String isConfirm,
                                           String hintCode);

        /**
         * 封装单据体需要的数据
         */
        public JSONArray packageBillDetail();

        /**
         * 封装SN串，不需要SN串时返回null即可
         */
        JSONArray packageBillSN();

        /**
         * 提交成功的回调，告诉业务那边提交成功，进行后续操作
         */
        void onSubmitSuccsess(String billnumber, String vchcode);

    }

    /**
     * An inner, non-static class, so an instance needs an enclosing tool, as in tool.new
     * OnSubmitAdapter() {...}; its callback receives the whole reply on a "0" code, before
     * onSubmitSuccsess.
     */
    public abstract class OnSubmitAdapter {

        public abstract void onSubmitSucess(JSONObject json);
    }

    public void setUseNewImageNames(boolean useNewImageNames) {
        this.useNewImageNames = useNewImageNames;
    }

    /**
     * Replaces earlier paths with a copy of the given ones; the null check recreates the list if
     * it was ever null.
     */
    public void setImgpath(ArrayList<String> imgpath) {
        if (this.imgpath == null) {
            this.imgpath = new ArrayList<>(0);
        }
        this.imgpath.clear();
        this.imgpath.addAll(imgpath);
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    /**
     * 组件接口，当用户需要自己组建JSON数据时，实现改接口
     */
    public interface OnPackageJSONStringListener {

        /**
         * 使用改接口，组件会把是否修改单据、是否确认和提示码交给用户，用户自行组建JSON数据
         */
        public String onPackageJSONString(boolean isModifyBill, String isConfirm,
                                          String hintCode);
    }

    /**
     * Only an open prompt is saved: the flag, code and message go into the bundle, and the dialog
     * is dismissed and dropped. The prompt's hint code is not stored.
     */
    public void saveState(Bundle savedInstanceState) {
        if (dialog != null && dialog.isShowing()) {
            savedInstanceState.putBoolean(KEY_RESULT_DIALOG, true);
            dialog.dismiss();
            dialog = null;
            savedInstanceState.putString(KEY_RESULT_CODE, resultCode);
            savedInstanceState.putString(KEY_RESULT_MSG, resultMsg);
        }
    }

    /**
     * A null bundle, as on first creation, returns at once; otherwise the prompt is rebuilt only
     * when saveState recorded one.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.getBoolean(KEY_RESULT_DIALOG)) {
            resultCode = savedInstanceState.getString(KEY_RESULT_CODE);
            resultMsg = savedInstanceState.getString(KEY_RESULT_MSG);
            // Rebuilt with hint code "-1", the value the response path passes when the reply has
            // none. This uses the context held by this instance, and a code without a dialog only
            // shows a toast.
            showDialog("-1");
        }
    }
}
