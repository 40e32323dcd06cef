/*
 * Shows the app version and the pre-sale and after-sale support numbers, and lets the user open
 * the dialer on either number. onCreate wires the views and posts the getsaletelephone request to
 * the ERP server. Its success callback fills both labels and the two fields that onClick later
 * reads. Tapping a row before the reply arrives opens the dialer with no number.
 */
package com.nordenia.wlbbusinesscommon.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.ConstLogin;
import com.nordenia.wlbbusinesscommon.R;
import com.jaeger.library.StatusBarUtil;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;

public class AboutUsActivity extends ActivitySupportParent implements View.OnClickListener {

    private TextView mTxtVersion;
    private RelativeLayout mRelativeLayoutAfterSale, mRelativeLayoutPreSale;
    private TextView mTxtBeforeNum, mTxtAfterNum, mTxtBack;
    private ImageView mImgBack;

    private String mPreSalePhoneNum, mAfterSalePhoneNum;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.color_27337D), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getActionBar().hide();
        setContentView(R.layout.activity_about_us);
        mRelativeLayoutAfterSale = findViewById(R.id.relativeLayout_after_sale);
        mRelativeLayoutPreSale = findViewById(R.id.relativeLayout_pre_sale);
        mTxtVersion = findViewById(R.id.txt_version);
        mTxtVersion.setText("版本 " + ConstLogin.getVersionName(this));
        mTxtBack = findViewById(R.id.txt_back);
        mImgBack = findViewById(R.id.img_back);

        mTxtAfterNum = findViewById(R.id.txt_after_num);
        mTxtBeforeNum = findViewById(R.id.txt_pre_num);

        mTxtBack.setOnClickListener(this);
        mImgBack.setOnClickListener(this);

        mRelativeLayoutPreSale.setOnClickListener(this);
        mRelativeLayoutAfterSale.setOnClickListener(this);

        // The reply's rec string is parsed by Gson into PhoneNum, so its keys must be spelled
        // presaletelphone and aftersaletelphone, exactly as the fields are.
        LiteHttp.with(this).erpServer().method("getsaletelephone")
                .successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int statusCode, String msg, String rec, JSONObject data) {
                PhoneNum phoneNum = new Gson().fromJson(rec, PhoneNum.class);
                mTxtAfterNum.setText(phoneNum.getAftersaletelphone());
                mTxtBeforeNum.setText(phoneNum.getPresaletelphone());
                // Kept in fields so onClick can dial without reading the text views back.
                mPreSalePhoneNum = phoneNum.getPresaletelphone();
                mAfterSalePhoneNum = phoneNum.getAftersaletelphone();
            }
        }).post();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relativeLayout_pre_sale) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Falls back to a bare "tel:" while the number is unloaded, so the dialer opens empty
            // instead of with the text null.
            Uri data = Uri.parse("tel:" + (mPreSalePhoneNum == null ? "" : mPreSalePhoneNum));
            intent.setData(data);
            startActivity(intent);
        } else if (v.getId() == R.id.relativeLayout_after_sale) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + (mAfterSalePhoneNum == null ? "" : mAfterSalePhoneNum));
            intent.setData(data);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Static, so it holds no hidden reference to the activity and Gson can build it on its own.
     */
    public static class PhoneNum {
        private String presaletelphone;
        private String aftersaletelphone;

        public String getPresaletelphone() {
            return presaletelphone;
        }

        public void setPresaletelphone(String presaletelphone) {
            this.presaletelphone = presaletelphone;
        }

        public String getAftersaletelphone() {
            return aftersaletelphone;
        }

        public void setAftersaletelphone(String aftersaletelphone) {
            this.aftersaletelphone = aftersaletelphone;
        }
    }
}
