/*
 * Lets the user approve or refuse, with a comment, the document named by vchcode and vchtype, and
 * posts the decision to the server's audit method. instance() stores the context and document
 * keys; initView lays out a comment box with an agree button and an optional refuse button. Each
 * button posts the request with again set to false and type 1 or 0. afterSubmit closes the dialog
 * on every parsed reply: code 0 shows the server message and notifies the listener, code 2 opens a
 * DialogContinue that resends with again set to true, and any other code shows nothing. The dialog
 * is four fifths of the screen width.
 */
package com.nordenia.business.message;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAuidtDialog extends BaseDialog {

    public interface OnAuditDialogDismissListener {
        public void OnAuditDialogDimisson(Boolean isSuccess);
    }

    /**
     * 静态获取Instance
     */
    public static MessageAuidtDialog instance(Context context, String vchcode, String vchtype) {
        MessageAuidtDialog messageAuidtDialog = new MessageAuidtDialog();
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
     * Cast to Activity in initView and to ActivitySupportParent for requests and the follow-up
     * dialog, so it must be both.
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
        // 1080 px at density 3.0 gives 1080*4/5 = 864, then 288.
        int width = (int) (outMetrics.widthPixels * 4 / 5 / outMetrics.density);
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
        // setIsShowRefuse must run before initView; the default false hides the refuse button and
        // skips attaching its listener.
        if (!mIsShowRefuse) {
            btnUnAgree.setVisibility(View.GONE);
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
                            // If msg is absent, the exception is printed and afterSubmit never
                            // runs, so this dialog stays open.
                            afterSubmit(code, jsonObject.getString("msg"), type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    private void afterSubmit(int code, String msg, String type) {
        // Closes on every parsed reply, including codes other than 0 and 2, for which no message
        // is shown.
        MessageAuidtDialog.this.dismiss();
        //成功
        if (code == 0) {
            ToastUtil.showMessage(mContext, msg);
            // Reached only for code 0, so the listener always receives true.
            if (mOnAuditDialogDismissListener != null)
                mOnAuditDialogDismissListener.OnAuditDialogDimisson(code == 0);
        }
        //询问
        else if (code == 2) {
            final DialogContinue dialogContinue = DialogContinue.instance(mContext, msg);
            dialogContinue.setDialogContinueOnClick(new DialogContinue.DialogContinueOnClick() {
                @Override
                public void onClick(View v) {
                    // The DialogContinue is not dismissed here, so it stays on screen while the
                    // resend runs, and each tap posts another request.
                    afterAuidt("true", type);
                }
            }).show(((ActivitySupportParent) mContext).getSupportFragmentManager());
        }
    }

    /**
     * A null argument throws NullPointerException when it is unboxed into the boolean field.
     */
    public void setIsShowRefuse(Boolean isCanRefuse) {
        this.mIsShowRefuse = isCanRefuse;
    }
}
