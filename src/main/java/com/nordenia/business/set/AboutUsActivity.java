/*
 * Shows the About screen with the app version, a back control, and pre-sale and after-sale phone
 * rows. onCreate binds the views, then posts the getsaletelephone request to the ERP server. The
 * success callback parses the reply with Gson into PhoneNum, shows both numbers and keeps them in
 * fields. onClick reads those fields to open the dialer, so a row tapped before the reply arrives
 * opens it with an empty number.
 */
package com.nordenia.business.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.telvolia.core.network.LiteHttp;

import org.json.JSONObject;

/**
 * 描述: 关于我们 activity
 */

public class AboutUsActivity extends ActivitySupportParent implements View.OnClickListener{
    private RelativeLayout mRelativeLayoutAfterSale;
    private RelativeLayout mRelativeLayoutPreSale;
    private TextView mTxtVersion;
    private TextView mTxtBack;
    private ImageView mImgBack;
    private TextView mTxtAfterNum;
    private TextView mTxtBeforeNum;
    private String mPreSalePhoneNum;
    private String mAfterSalePhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar; going back is handled by the layout's txt_back and img_back views.
        getActionBar().hide();
        setContentView(R.layout.activity_about_us);
        mRelativeLayoutAfterSale = (RelativeLayout) findViewById(R.id.relativeLayout_after_sale);
        mRelativeLayoutPreSale = (RelativeLayout) findViewById(R.id.relativeLayout_pre_sale);
        mTxtVersion = (TextView) findViewById(R.id.txt_version);
        mTxtVersion.setText("版本 "+ WlbMiddlewareApplication.VERSION_DISPLAY);

        mTxtBack = (TextView) findViewById(R.id.txt_back);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mTxtAfterNum = (TextView) findViewById(R.id.txt_after_num);
        mTxtBeforeNum = (TextView) findViewById(R.id.txt_pre_num);

        mTxtBack.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        mRelativeLayoutPreSale.setOnClickListener(this);
        mRelativeLayoutAfterSale.setOnClickListener(this);

        // Only a success listener is set, so if the request fails the phone rows keep whatever
        // text they had and both stored numbers stay null.
        LiteHttp.with(this)
                .erpServer()
                .method("getsaletelephone")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestId, String url, String resultString, JSONObject jsonObject) {
                        // Gson fills PhoneNum by matching the JSON keys presaletelphone and
                        // aftersaletelphone to its field names; a missing key leaves that field
                        // null.
                        PhoneNum phoneNum = new Gson().fromJson(resultString, PhoneNum.class);
                        mTxtAfterNum.setText(phoneNum.aftersaletelphone);
                        mTxtBeforeNum.setText(phoneNum.presaletelphone);
                        mPreSalePhoneNum = phoneNum.presaletelphone;
                        mAfterSalePhoneNum = phoneNum.aftersaletelphone;
                    }
                })
                .post();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both back controls share one case and close the screen.
            case R.id.img_back:
            case R.id.txt_back:
                finish();
                break;
            case R.id.relativeLayout_after_sale:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; a null number becomes tel: with nothing after it.
                Intent intentAfterSale = new Intent(Intent.ACTION_DIAL);
                intentAfterSale.setData(Uri.parse("tel:"+(mAfterSalePhoneNum == null ? "" : mAfterSalePhoneNum)));
                startActivity(intentAfterSale);
                break;
            case R.id.relativeLayout_pre_sale:
                Intent intentPreSale = new Intent(Intent.ACTION_DIAL);
                intentPreSale.setData(Uri.parse("tel:"+(mPreSalePhoneNum == null ? "" : mPreSalePhoneNum)));
                startActivity(intentPreSale);
                break;
        }
    }

    /**
     * Reply model for getsaletelephone; Gson sets its fields by reflection, and the activity reads
     * them directly.
     */
    public static class PhoneNum{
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
