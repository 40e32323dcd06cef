/*
 * Submits a bill to the ERP server through LiteHttp and handles the reply. The request body comes
 * from OnPackageJSONStringListener if one is set, otherwise from OnSubmitListener. The submit type
 * is chosen from the modify, draft and permission flags. A reply code of "0" is reported as
 * success. Other codes either show a toast or open a dialog whose buttons call submitBill again
 * with new check options. The isSubmit flag stops a second request from starting while one is
 * pending. saveState and restoreState carry an open result dialog across activity recreation.
 */
package com.nordenia.wlbbusinesscommon.bill;

import android.os.Bundle;
import android.view.View;

import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.tool.BillSubmitType;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 单据的提交封装
 * */
public class SubmitBillTool {

    private OnSubmitListener onSubmitListener;  //提交监听器
    private OnPackageJSONStringListener onPackageJSONStringListener;
    private OnSubmitAdapter submitAdapter;  //提交适配器
    /**
     * Guard against overlapping requests. It is cleared on network failure, on a JSON error, and
     * on every non-zero code except when requestCode is 103; a code "0" reply leaves it set.
     */
    private boolean isSubmit = false;   //状态标记
    /**
     * Set to true by getBillSubmitType when a new bill is submitted with save permission.
     */
    private boolean showDraftAlertButton = false;
    private boolean isModifyBill = false;   //是否是修改单据
    private boolean isDraft = false;    //是否是草稿单
    private boolean savePermission = false; //是否拥有保存权限
    private boolean useNewImageNames = false;
    /**
     * Image paths passed to the request; setImgpath copies entries into this list instead of
     * keeping the caller's list.
     */
    private ArrayList<String> imgpath = new ArrayList<>(0);
    private String vchtype = "";
    /**
     * Vchtype wrapped in commas so a lookup in a comma list matches whole entries only: "19"
     * becomes ",19,", which ",190,191," does not contain.
     */
    private String sCheckVchtype = "";

    private ActivitySupportParent context;  //上下文对象
    /**
     * Code and message of the last reply, kept so showDialog and saveState can read them after the
     * callback returns.
     */
    private String resultCode;
    private String resultMsg;

    /**
     * Last dialog opened by a needConfirm method; saveState dismisses it only if it is still
     * showing.
     */
    private NormalDialog dialog;

    private String method;  //调用的接口
    private boolean autoToast = true;

    /**
     * Bundle keys used by saveState and restoreState.
     */
    public static final String KEY_RESULT_CODE="result_code_tool";
    public static final String KEY_RESULT_MSG="result_msg_tool";
    public static final String KEY_RESULT_DIALOG="result_dialog_tool";

    /**
     * Leaves method null and sCheckVchtype empty, so setMethod and setVchtype are needed before
     * submitting. With an empty sCheckVchtype, ",190,191,".contains("") is true, so every non-zero
     * code just shows a toast.
     */
    public SubmitBillTool(ActivitySupportParent activity, OnSubmitListener listener) {
        this.context = activity;
        this.onSubmitListener = listener;
    }

    public SubmitBillTool(ActivitySupportParent activity, String vchtype, String method, OnSubmitListener listener) {
        this.context = activity;
        this.vchtype = vchtype;
        this.sCheckVchtype = "," + vchtype + ",";
        this.method = method;
        this.onSubmitListener = listener;
    }

    /**
     * 提交单据
     * */
    public void submit(boolean showDialog){
        // Each first submission sends isCheckStockOrFY "false" and an empty allowNegative; only
        // dialog buttons resend with other values.
        if(showDialog)
            submitBill("false", "", getBillSubmitType());
        else
            submitBill("false", "", getBillSubmitDraftType());
    }

    public void setOnPackageJSONStringListener(OnPackageJSONStringListener listener){
        this.onPackageJSONStringListener = listener;
    }

    /**
     * 验证单据并上传服务器
     * */
    private void submitBill(String isCheckStockOrFY, final String allowNegative, final String option) {
        if (isSubmit) {
            return;
        }
        isSubmit = true;
        // Local copy taken when the request is sent, so the reply is judged by the vchtype that
        // was current at that time.
        String sCheckVchtype = this.sCheckVchtype;
        // Called before the body is built, so the listener can prepare data that getBillJSONString
        // will package.
        if (onSubmitListener != null)
            onSubmitListener.onPresubmit(option);
        LiteHttp.with(context).erpServer().method(method)
                .useNewImageNames(useNewImageNames).imgPath(imgpath)
                .requestParams("json", getBillJSONString(isCheckStockOrFY, allowNegative))
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestCode, String address, String msg, JSONObject json) {
                        String result;
                        String vchcode;
                        // Stays "-1" if the reply has no json object, no hintcode, or an
                        // unreadable nested object; the inner catch keeps a bad nested object from
                        // aborting the whole reply.
                        String hintCode = "-1";
                        try {
                            if (json.has("json")) {
                                try {
                                    JSONObject jsonObject = json.getJSONObject("json");
                                    if (jsonObject.has("hintcode")) {
                                        hintCode = jsonObject.getString("hintcode");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // A missing code or msg throws JSONException, which the outer catch
                            // handles by clearing isSubmit.
                            resultCode = json.getString("code");
                            resultMsg = json.getString("msg");
                            if (resultCode.equals("0")) {
                                // If the reply has no json object, getJSONObject throws here, and
                                // the outer catch skips both success callbacks.
                                if (autoToast && json.getJSONObject("json").has("billnumber") && !json.getJSONObject("json").getString("billnumber").equals("")) {
                                    WLBToast.showToast(context, String.format("保存成功，单号：%s", json.getJSONObject("json").getString("billnumber")));
                                }
                                // The adapter gets the whole reply before the listener gets the
                                // extracted fields.
                                if(submitAdapter != null){
                                    submitAdapter.onSubmitSucess(json);
                                }
                                if (onSubmitListener != null) {
                                    result = "";
                                    vchcode = "";
                                    // Both values default to empty. If billnumber is missing, the
                                    // exception also skips the vchcode read, so both are reported
                                    // as "".
                                    try {
                                        result = json.getJSONObject("json").getString("billnumber");
                                        vchcode = json.getJSONObject("json").getString("vchcode");
                                    } catch (Exception e) {
                                        // values that cannot be read are reported as empty
                                    }
                                    onSubmitListener.onSubmitSuccsess(result,vchcode);
                                }
                            } else if (!",190,191,".contains(sCheckVchtype) &&
                                    !",workprocesshandoverbill,dispatcherworkbill,".contains(sCheckVchtype)) {
                                // With request code 103 the reply is treated as a success. The
                                // message is shown, both fields are passed on, and clear() then
                                // drops the activity and listener.
                                if (requestCode == 103) {
                                    WLBToast.showToast(context, resultMsg);
                                    if (onSubmitListener != null) {
                                        result = json.getJSONObject("json").getString("billnumber");
                                        onSubmitListener.onSubmitSuccsess(result,json.getJSONObject("json").getString("vchcode"));
                                    }
                                    clear();
                                } else {
                                    showDialog(hintCode);
                                }
                            } else {
                                isSubmit = false;
                                WLBToast.showToast(context, resultMsg, 6000);
                            }
                        } catch (JSONException e) {
                            isSubmit = false;
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        isSubmit = false;
                    }
                })
                .post();
    }

    /**
     * Maps the stored resultCode to a response. Codes "1", "101", "102" and "2" open dialogs, and
     * any other code shows a toast. isSubmit is cleared on every branch so dialog buttons can call
     * submitBill again.
     */
    private void showDialog(String hintCode) {
        if (resultCode.equals("1")) {
            isSubmit = false;
            needConfirmWithDraftAlways(resultMsg,hintCode);
        } else if (resultCode.equals("101")) {
            isSubmit = false;
            needConfirm(resultMsg,hintCode);
        } else if (resultCode.equals("102")) {//存为草稿单、提交审核
            isSubmit = false;
            needConfirmWithAudit(resultMsg,hintCode);
        } else if (resultCode.equals("100")) {
            WLBToast.showToast(context, resultMsg, 6000);
            isSubmit = false;
        } else if (resultCode.equals("2")) {//存为草稿单
            needConfirmSaveAsDraft(resultMsg,hintCode);
            isSubmit = false;
        } else {
            isSubmit = false;
            WLBToast.showToast(context, resultMsg, 6000);
        }
    }

    /**
     * Only the positive button resubmits, with the check flag "true" and the hint code passed as
     * allowNegative.
     */
    private void needConfirm(String message,final String hintCode) {
        dialog = NormalDialog.initTwoBtnDiaog(context, "提示", message, new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("true", hintCode, getBillSubmitType());
            }
        }, null).show();
    }

    /**
     * "存为草稿" resubmits as a draft with the check flag "false"; "提交审核" resubmits for audit with the
     * check flag "true".
     */
    private void needConfirmWithAudit(String message,final String hintCode){
        dialog = NormalDialog.initContinueDialog(context, "提示", message, "存为草稿", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("false",hintCode,BillSubmitType.draft);
            }
        }, "提交审核", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("true",hintCode,BillSubmitType.audit);
            }
        }).show();
    }

    /**
     * Like needConfirmWithAudit, except the confirm button keeps the type from getBillSubmitType
     * instead of forcing audit.
     */
    private void needConfirmWithDraftAlways(String message,final String hintCode) {
        dialog = NormalDialog.initContinueDialog(context, "提示", message, "存为草稿", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("false", hintCode, BillSubmitType.draft);
            }
        }, "确定", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("true",hintCode,getBillSubmitType());
            }
        }).show();
    }

    /**
     * Single-button dialog; the only offered action is saving as a draft.
     */
    private void needConfirmSaveAsDraft(String message,final String hintCode) {
        dialog = NormalDialog.initContinueDialogL(context, "提示", message, "存为草稿", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View v) {
                submitBill("false",hintCode, BillSubmitType.draft);
            }
        }).show();
    }

    /**
     * 获取单据提交类型
     * */
    private String getBillSubmitType() {
        // Modified draft: nomal with save permission, else modify. Modified non-draft: modify. New
        // bill: nomal with permission (also setting showDraftAlertButton), else draft.
        String type;
        if (isModifyBill) {
            if (isDraft) {
                if (savePermission) {
                    type = BillSubmitType.nomal;
                } else {
                    type = BillSubmitType.modify;
                }
            } else {
                type = BillSubmitType.modify;
            }
        } else {
            if (savePermission) {
                type = BillSubmitType.nomal;
                showDraftAlertButton = true;
            } else {
                type = BillSubmitType.draft;
            }
        }
        return type;
    }

    /**
     * Used when submit is called with false: modify for a modified draft, draft in every other
     * case.
     */
    private String getBillSubmitDraftType() {
        String type;
        if (isModifyBill) {
            if (isDraft) {
                type = BillSubmitType.modify;
            } else {
                type = BillSubmitType.draft;
            }
        } else {
            type = BillSubmitType.draft;
        }
        return type;
    }

    /**
     * 获取单据提交的JSONString
     * */
    private String getBillJSONString(String isCheckStockOrFY, String allowNegative) {
        // The package listener takes precedence. Without it, onSubmitListener must be non-null,
        // because it is dereferenced directly.
        if (onPackageJSONStringListener != null) {
            return onPackageJSONStringListener.onPackageJSONString(isModifyBill,isCheckStockOrFY,allowNegative);
        }
        return onSubmitListener.getBillPackageJson(isModifyBill,isCheckStockOrFY,allowNegative);
    }

    /**
     * After this, context and onSubmitListener are null, so this instance is not ready for another
     * submission.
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

    public void setSubmitAdapter(OnSubmitAdapter adapter){
        submitAdapter = adapter;
    }

    public void setUseNewImageNames(boolean useNewImageNames) {
        this.useNewImageNames = useNewImageNames;
    }

    /**
     * The argument must not be null, since addAll reads it. The previous contents are always
     * discarded.
     */
    public void setImgpath(ArrayList<String> imgpath) {
        if(this.imgpath == null)
            this.imgpath = new ArrayList<>(0);
        else
            this.imgpath.clear();
        this.imgpath.addAll(imgpath);
    }

    public String getVchtype() {
        return vchtype;
    }

    /**
     * Keeps sCheckVchtype in step with vchtype; assigning vchtype alone would leave the comma
     * lookup stale.
     */
    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
        sCheckVchtype = "," + this.vchtype + ",";
    }

    /**
     * 保存当前对话框状态
     * */
    public void saveState(Bundle bundle){
        // Only an open dialog is saved. The dialog is dismissed, and its code and message are
        // stored so restoreState can rebuild it.
        if (dialog != null && dialog.isShowing()) {
            bundle.putBoolean(KEY_RESULT_DIALOG,true);
            dialog.dismiss();
            dialog = null;
            bundle.putString(KEY_RESULT_CODE, resultCode);
            bundle.putString(KEY_RESULT_MSG, resultMsg);
        }
    }

    /**
     * 恢复数据
     * */
    public void restoreState(Bundle bundle){
        // A null bundle (first creation) or a bundle saved without an open dialog leaves this
        // instance untouched.
        if(bundle == null)
            return;
        // The dialog is rebuilt from the saved code with hintCode "-1", the value the live
        // callback uses when the reply carries no hint code.
        if(bundle.getBoolean(KEY_RESULT_DIALOG)){
            resultCode = bundle.getString(KEY_RESULT_CODE);
            resultMsg = bundle.getString(KEY_RESULT_MSG);
            showDialog("-1");
        }
    }

    /**
     * 提交监听
     * */
    public interface OnSubmitListener {
        /**
         * 提交前的处理
         * */
        void onPresubmit(String billSubmitType);

        /**
         * 提交成功的回调
         * @param billNumber 提交后的单据编号
         * @param vchcode 提交后的单据内码
         * */
        void onSubmitSuccsess(String billNumber, String vchcode);

        /**
         * 获取提交单据包装的JSON字符串
         * */
        String getBillPackageJson(boolean isModifyBill, String isCheckStockOrFY, String allowNegative);

        /**
         * 包装单据标头
         * */
        JSONObject packageBillTitle(boolean isModifyBill, String isCheckStockOrFY, String allowNegative);

        /**
         * 包装单据明细
         * */
        JSONArray packageBillDetail(ArrayList<BillDetailModel> detailData, String vchcode);

        /**
         * 包装单据序列号
         * */
        JSONArray packageBillSN(ArrayList<BillSNModel> serialData);
    }

    /**
     * Non-static inner class, so each instance needs an enclosing SubmitBillTool. It receives the
     * full reply on a code "0" response.
     */
    public abstract class OnSubmitAdapter {
        public abstract void onSubmitSucess(JSONObject json);
    }

    /**
     * When set, replaces getBillPackageJson as the source of the request body.
     */
    public interface OnPackageJSONStringListener{
        String onPackageJSONString(boolean isModifyBill, String isCheckStockOrFY, String allowNegative);
    }
}
