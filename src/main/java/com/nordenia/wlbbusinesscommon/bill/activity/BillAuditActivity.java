/*
 * Collects an audit opinion for one bill, made of free text plus an optional drawn signature, and
 * sends it to the ERP audit method as an approval (_type 1) or a rejection (_type 0). The caller's
 * bill code, type and database name travel as intent extras and are copied into each request. On
 * success code 0 the new state is stored in BillViewParentActivity.type and in shared preferences,
 * broadcast, and returned as RESULT_OK. Codes 2 and 101 ask for confirmation and resend the same
 * decision with again set to true.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.controls.SignatureDrawingView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 单据审核
* */

public class BillAuditActivity extends ActivitySupportParent {

    private static Activity mActivity;

    private EditText mEditContent;
    private SignatureDrawingView mDrawingSign;
    private WLBTextView mBtnAgree;
    private WLBTextView mBtnUnAgree;
    private ImageView mImgClear;

    /**
     * Some bill types are mapped before launch: 2340101 and 2340102 are sent as 21, and salebarter
     * as 11; other types pass unchanged. The launching activity gets the result under
     * ConstResult.TO_BILL_AUDIT and is kept in the static mActivity until this screen is
     * destroyed.
     */
    public static void startActivity(Activity mActivity, String vchcode, String vchtype, String dbname, boolean isShowRefuse) {
        //部分单据类型换成审核所用的类型
        if (vchtype.equals("2340101") || vchtype.equals("2340102")) {
            vchtype = 21 + "";
        } else if (vchtype.equals("salebarter")) {
            vchtype = 11 + "";
        }
        Intent intent = new Intent(mActivity, BillAuditActivity.class);
        intent.putExtra("vchcode", vchcode);
        intent.putExtra("vchtype", vchtype);
        intent.putExtra("dbname", dbname);
        intent.putExtra("isshowrefuse", isShowRefuse);
        mActivity.startActivityForResult(intent, ConstResult.TO_BILL_AUDIT);
        BillAuditActivity.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_audit);
        setTitle("审核意见");
        initView();
        initViewEvent();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference so the launching activity is not held after this screen
        // ends.
        mActivity = null;
        super.onDestroy();
    }

    private void initView() {
        mEditContent = (EditText) findViewById(R.id.edit_content);
        mDrawingSign = (SignatureDrawingView) findViewById(R.id.drawing_sign);
        mBtnAgree = (WLBTextView) findViewById(R.id.btn_agree);
        mBtnUnAgree = (WLBTextView) findViewById(R.id.btn_un_agree);
        mImgClear = (ImageView) findViewById(R.id.img_clear);
        mDrawingSign.setSign_title("请审核签字");
    }

    private void initViewEvent() {
        mEditContent.addTextChangedListener(new InputTextWatcher(mEditContent));

        mBtnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first attempt always goes out with again set to false; only the confirmation
                // dialog in afterSubmit resends with true.
                afterAuidt("false", "1");
            }
        });

        // The reject button is hidden only when the caller passed false; a missing extra defaults
        // to true and keeps the button.
        if (!getIntent().getBooleanExtra("isshowrefuse", true)) {
            mBtnUnAgree.setVisibility(View.GONE);
        } else {
            mBtnUnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    afterAuidt("false", "0");
                }
            });
        }
    }

    private void afterAuidt(final String again, final String type) {
        LiteHttp http = LiteHttp.with((ActivitySupportParent) mContext)
                .erpServer()
                .method("audit")
                .jsonParam("_type", type)
                .jsonParam("content", mEditContent.getText().toString())
                .jsonParam("vchcode", getIntent().getStringExtra("vchcode"))
                .jsonParam("vchtype", getIntent().getStringExtra("vchtype"))
                .jsonParam("dbname", getIntent().getStringExtra("dbname"))
                .jsonParam("again", again);

        // The signature image is uploaded only when a signature name exists, so an unsigned audit
        // sends the text alone.
        if (!StringUtils.isNullOrEmpty(mDrawingSign.getSignImgName())) {
            http.imgPath(mDrawingSign.getSignImgPath()).jsonParam("picnames", mDrawingSign.getSignImgName());
        }
        http
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) {
                        try {
                            // A negative code is shown in a one-button dialog using the callback
                            // msg; otherwise afterSubmit receives the msg read from the JSON body.
                            if (code < 0) {
                                NormalDialog.initOneBtnDiaog(BillAuditActivity.this, "提示", msg).show();
                            } else {
                                afterSubmit(code, json.getString("msg"), type);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .post();
    }

    /**
     * Branches on the server code: 0 completes the audit, 2 and 101 both offer a confirmed retry,
     * and any other code only shows msg.
     */
    private void afterSubmit(final int code, String msg, final String type) {
        if (code == 0) {
            WLBToast.showToast(mContext, msg);
            BillViewParentActivity.type = type;
            // commit writes the preference synchronously, so it is stored before finish runs.
            mContext.getSharedPreferences("billaudittype", Context.MODE_PRIVATE).edit()
                    .putString("billaudittype", type).commit();
            //广播单据状态变化
            String vchtype = getIntent().getStringExtra("vchtype");
            String vchcode = getIntent().getStringExtra("vchcode");
            Intent intent = new Intent("com.nordenia.wlbbusinesscommon.bill.MYRECEIVER");
            intent.putExtra("vchtype", vchtype);
            intent.putExtra("vchcode", vchcode);
            // Type "0" marks the bill as rejected; any other type, such as "1" from the agree
            // button, marks it as audited.
            intent.putExtra("billchangestate", type.equals("0") ? "reject" : "audit");
            sendBroadcast(intent);
            setResult(Activity.RESULT_OK);
            finish();
        } else if (code == 2) {
            // Confirming dismisses the dialog and resends with again set to true and the same
            // type; the second button gets no handler.
            NormalDialog.initTwoBtnDiaog(mContext, "提示", msg, new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {
                    dialog.dismiss();
                    afterAuidt("true", type);
                }
            }, null).show();
        } else if (code == 101) {
            NormalDialog.initTwoBtnDiaog(mContext, "提示", msg, new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View v) {
                    dialog.dismiss();
                    afterAuidt("true", type);
                }
            }, null).show();
        } else {
            WLBToast.showToast(mContext, msg);
        }
    }
}
