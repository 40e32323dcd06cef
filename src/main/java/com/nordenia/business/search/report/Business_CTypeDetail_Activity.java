/*
 * Shows one client's details. onCreate reads the typeid extra, builds a holder over the layout's
 * views, requests the record from the server and wires the two call buttons. The request goes
 * through HttpUtils to "getctypeinfo"; a reply with code "0" is parsed into a CTypeModel and
 * written into the holder's text views, and any other code shows the server's msg. The call
 * buttons read back the phone and mobile views that the reply filled, so they have a number only
 * after a successful load. onResume and onPause report the page's start and end to StatService.
 */
package com.nordenia.business.search.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.model.CTypeModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情
 */
public class Business_CTypeDetail_Activity extends ActivitySupportParent {

    private String typeid = "";
    private CTypeDetailHolder mCTypeDetailHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_business_ctype_detail, null);
        setContentView(view);
        getActionBar().setTitle("客户详情");

        // typeid must be set before initData, because json() reads it when the request body is
        // built.
        typeid = getIntent().getStringExtra("typeid");
        // The holder must exist before initData and initEvent, since both use its views.
        mCTypeDetailHolder = new CTypeDetailHolder(view);
        initData();
        initEvent();
    }

    private void initData() {
        // Posts one parameter named "json" whose value is the body from json(); the outcome
        // arrives on the success or the error listener below.
        HttpUtils.httpERPPostObject(this, "getctypeinfo",
                new String[]{"json"}, new String[]{json()}, R.string.text_loading,
                0, new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>() {

                    @Override
                    public void doHttpSucess(JSONObject result) {
                        try {
                            // Any code other than "0" counts as a failure, so only the server's
                            // msg is shown and the views keep their layout text.
                            if (!result.getString("code").equals("0")) {
                                Toast.makeText(Business_CTypeDetail_Activity.this,
                                        result.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                afterHttpRequest(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new HttpAsyncTaskBase.OnHttpErroListener() {

                    @Override
                    public void doHttpError() {
                        // A failed request shows a generic connect-error message.
                        ToastUtil.showMessage(mContext,
                                R.string.connect_error);
                    }
                },
                true);
    }

    /**
     * Builds the request body with isclient fixed to "1" and the current typeid; for example,
     * typeid "25" sends the keys isclient "1" and typeid "25".
     */
    private String json() {
        JSONObject object = new JSONObject();
        try {
            object.put("isclient", "1");
            object.put("typeid", typeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private void initEvent() {
        mCTypeDetailHolder.imgCallMobile.setOnClickListener(onClickListener);
        mCTypeDetailHolder.imgCallPhone.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves both buttons and tells them apart by view id; as a field it already
     * exists when initEvent attaches it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == mCTypeDetailHolder.imgCallPhone.getId()) {
                // An empty number shows a message instead of starting a call.
                if (mCTypeDetailHolder.txtTel.getText().toString().equals("")) {
                    ToastUtil.showMessage(mContext, "该客户未设置相关电话号码");
                } else {
                    // ACTION_CALL places the call to the landline directly rather than opening the
                    // dialer, which on Android needs the CALL_PHONE permission.
                    Intent intent2 = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + mCTypeDetailHolder.txtTel.getText()));
                    startActivity(intent2);
                }
            } else if (v.getId() == mCTypeDetailHolder.imgCallMobile.getId()) {
                if (mCTypeDetailHolder.txtMobile.getText().toString().equals("")) {
                    ToastUtil.showMessage(mContext, "该客户未设置相关电话号码");
                } else {
                    // The mobile number opens the dialer with the number filled in, started in a
                    // new task.
                    Intent intent3 = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mCTypeDetailHolder.txtMobile
                                    .getText()));
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent3);
                }
            }
        }
    };

    private void afterHttpRequest(JSONObject result) {
        try {
            // The client record is a JSON string under the reply's "json" key; if that key is
            // missing, the JSONException is printed and no view is changed.
            CTypeModel cTypeModel = ComFunc.parseJsonWithGson(result.getString("json"), CTypeModel.class);
            // Both totals get a "￥" prefix; for example, an artotal of 100 shows "￥100".
            mCTypeDetailHolder.txtArtotal.setText("￥" + cTypeModel.getArtotal());
            mCTypeDetailHolder.txtPreArtotal.setText("￥" + cTypeModel.getPreartotal());

            mCTypeDetailHolder.txtFullName.setText(cTypeModel.getFullname());
            mCTypeDetailHolder.txtContact.setText(cTypeModel.getContact());
            mCTypeDetailHolder.txtFax.setText(cTypeModel.getFax());
            mCTypeDetailHolder.txtTel.setText(cTypeModel.getTel());
            mCTypeDetailHolder.txtMobile.setText(cTypeModel.getMobile());
            mCTypeDetailHolder.txtEmail.setText(cTypeModel.getEmail());
            mCTypeDetailHolder.txtAddress.setText(cTypeModel.getAddress());
            mCTypeDetailHolder.txtOpeningBank.setText(cTypeModel.getOpeningbank());
            mCTypeDetailHolder.txtBankAccount.setText(cTypeModel.getBankaccount());
            mCTypeDetailHolder.txtTaxNumber.setText(cTypeModel.getTaxNumber());
            mCTypeDetailHolder.txtComment.setText(cTypeModel.getComment());
            // Code, category and preset price share one line; for example, usercode "C01" makes
            // the text begin "编号：C01  分类：".
            mCTypeDetailHolder.otherInfo.setText("编号：" + cTypeModel.getUsercode() + "  分类："
                    + cTypeModel.getCpartype() + "  预设售价：" + cTypeModel.getIpreprice());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the layout's views once and keeps them, so the activity's methods can fill and read
     * them.
     */
    private class CTypeDetailHolder {

        private TextView txtFullName, txtArtotal, txtPreArtotal, otherInfo;
        private TextView txtContact, txtTel, txtMobile, txtFax, txtEmail, txtAddress, txtOpeningBank, txtBankAccount,
                txtTaxNumber, txtComment;
        private TextView imgCallPhone, imgCallMobile;

        public CTypeDetailHolder(View view) {
            initViews(view);
        }

        private void initViews(View view) {
            txtFullName = (TextView) view.findViewById(R.id.ctype_detail_fullname);
            txtArtotal = (TextView) view.findViewById(R.id.ctype_detail_artotal);
            txtPreArtotal = (TextView) view.findViewById(R.id.ctype_detail_preartotal);
            otherInfo = (TextView) view.findViewById(R.id.ctype_detail_otherinfo);

            txtContact = (TextView) view.findViewById(R.id.ctype_detail_contact);
            txtTel = (TextView) view.findViewById(R.id.ctype_detail_tel);
            txtMobile = (TextView) view.findViewById(R.id.ctype_detail_mobile);
            txtFax = (TextView) view.findViewById(R.id.ctype_detail_fax);
            txtEmail = (TextView) view.findViewById(R.id.ctype_detail_email);
            txtAddress = (TextView) view.findViewById(R.id.ctype_detail_address);
            txtOpeningBank = (TextView) view.findViewById(R.id.ctype_detail_openingbank);
            txtBankAccount = (TextView) view.findViewById(R.id.ctype_detail_bankaccount);
            txtTaxNumber = (TextView) view.findViewById(R.id.ctype_detail_taxnumber);
            txtComment = (TextView) view.findViewById(R.id.ctype_detail_comment);

            // The two call buttons are TextViews in the layout, each found by its own id.
            imgCallPhone = (TextView) view.findViewById(R.id.ctype_detail_btn_tel);
            imgCallMobile = (TextView) view.findViewById(R.id.ctype_detail_btn_mobile);
        }
    }


    @Override
    public void onResume() {

        super.onResume();
        // onPause uses the same page name, so the start and end events pair up in the statistics.
        StatService.onPageStart(this, "Business_CTypeDetail_Activityp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "Business_CTypeDetail_Activityp");
    }
}
