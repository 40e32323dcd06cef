/*
 * Collects an approval comment for the document identified by vchcode and vchtype and submits it
 * to the server's audit method. The caller builds the dialog with instance(), may call
 * setIsShowRefuse and setOnAuditDialogDismissListener, then shows it; initView hides the refuse
 * button unless setIsShowRefuse(true) was called first. Agree sends type 1 and refuse sends type
 * 0, both with again set to false. When the reply arrives, afterSubmit closes this dialog, then
 * reports success, shows the server message, or, on code 2, asks through DialogContinue whether to
 * resend the same request with again set to true.
 */
package com.nordenia.business.message;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolia.core.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAuditDialog extends BaseDialog {

    public interface OnAuditDialogDismissListener {
        public void OnAuditDialogDimisson(Boolean isSuccess);
    }

    /**
     * 静态获取Instance
     */
    public static MessageAuditDialog instance(Context context, String vchcode, String vchtype) {
        MessageAuditDialog messageAuidtDialog = new MessageAuditDialog();
        messageAuidtDialog.mContext = context;
        messageAuidtDialog.mVchcode = vchcode;
        messageAuidtDialog.mVchtype = vchtype;
        return messageAuidtDialog;
    }

    public void setOnAuditDialogDismissListener(OnAuditDialogDismissListener onAuditDialogDismissListener) {
        mOnAuditDialogDismissListener = onAuditDialogDismissListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_audit;
    }

    /**
     * Must be an Activity that is also an ActivitySupportParent, because both initView and the
     * request code cast it.
     */
    private Context mContext;
    private EditText editText;
    private TextView btnAgree;
    private TextView btnUnAgree;
    private String mVchcode;
    private String mVchtype;
    private boolean mIsShowRefuse;
    private OnAuditDialogDismissListener mOnAuditDialogDismissListener;

    @Override
    public void initView(View view) {
        // 宽度
        WindowManager wm = ((Activity) mContext)
                .getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // A 1080 px screen at density 3.0 gives 1080*2/3 = 720, then 240.
        int width = (int) (outMetrics.widthPixels * 2 / 3 / outMetrics.density);
        width(width);
        editText = (EditText) view.findViewById(R.id.dialog_audit_edit_content);
        btnAgree = (TextView) view.findViewById(R.id.dialog_audit_btn_agree);
        btnUnAgree = (TextView) view.findViewById(R.id.dialog_audit_btn_un_agree);
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterAuidt("false", "1");
            }
        });
        if (!mIsShowRefuse) {
            btnUnAgree.setVisibility(View.GONE);
            // Returning early leaves the hidden refuse button without a click listener.
            return;
        }
        btnUnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterAuidt("false", "0");
            }
        });
    }

    private void afterAuidt(final String again, final String type) {
        // The comment is read from the text field on every call, including the resend after code
        // 2, so the same text is sent again.
        LiteHttp.with((ActivitySupportParent) mContext)
                .erpServer()
                .method("audit")
                .jsonParam("_type", type)
                .jsonParam("content", editText.getText().toString())
                .jsonParam("vchcode", mVchcode)
                .jsonParam("vchtype", mVchtype)
                .jsonParam("again", again)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        try {
                            // Only the reply's msg field is used; if it is missing, the
                            // JSONException is printed, afterSubmit never runs and the dialog
                            // stays open.
                            afterSubmit(code, jsonObject.getString("msg"), type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    private void afterSubmit(int code, String msg, String type) {
        // Dismissing first means the dialog is closed before any toast, listener call or follow-up
        // prompt.
        dismiss();
        //成功
        if (code == 0) {
            ToastUtil.showMessage(mContext, msg);
            // The listener is reached only on code 0, so it is always called with true.
            if (mOnAuditDialogDismissListener != null)
                mOnAuditDialogDismissListener.OnAuditDialogDimisson(code == 0);
        }
        //询问
        else if (code == 2) {
            final DialogContinue dialogContinue = DialogContinue.instance(mContext, msg);
            dialogContinue.setDialogContinueOnClick(new DialogContinue.DialogContinueOnClick() {
                @Override
                public void onClick(View v) {
                    // The prompt closes before the resend, and the resend keeps the original type.
                    dialogContinue.dismiss();
                    afterAuidt("true", type);
                }
            }).show(((ActivitySupportParent) mContext).getSupportFragmentManager());
        } else {
            ToastUtil.showMessage(mContext, msg);
        }
    }

    /**
     * Passing a null Boolean throws NullPointerException on unboxing.
     */
    public void setIsShowRefuse(Boolean isCanRefuse) {
        this.mIsShowRefuse = isCanRefuse;
    }
}
