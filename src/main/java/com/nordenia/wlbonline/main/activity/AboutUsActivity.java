/*
 * Shows the app version and the pre-sale and after-sale phone numbers, and lets the user dial
 * either one. initView looks up the views and routes the two number rows, the back text and the
 * back image to one click handler. initData posts a getsaletelephone request to the ERP server. On
 * success it parses the reply into PhoneNum, shows both numbers and keeps them for dialing.
 * onClick builds a dial intent from the kept number, so a tap before the reply arrives opens the
 * dialer with no number.
 */
package com.nordenia.wlbonline.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.jaeger.library.StatusBarUtil;
import com.zalderex.R;

import org.json.JSONObject;

/**
 * Description:关于我们页面
 */
@BaiduStatistics(value = "关于我们")
public class AboutUsActivity extends BaseModelActivity implements View.OnClickListener {

    private TextView mTxtVersion;
    private TextView mTxtBack;
    private ImageView mImgBack;
    private TextView mTxtAfterNum;
    private TextView mTxtBeforeNum;
    /**
     * Set only by the getsaletelephone success callback and null until then; onClick turns null
     * into an empty tel: URI.
     */
    private String mPreSalePhoneNum;
    private String mAfterSalePhoneNum;
    private RelativeLayout mRelativeLayoutPreSale;
    private RelativeLayout mRelativeLayoutAfterSale;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the discard_color_27337D resource; the last argument gives a
        // zero alpha overlay.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.discard_color_27337D), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the platform action bar after the base onCreate has run; the layout supplies its
        // own back text and image.
        getActionBar().hide();
    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_about_us);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRelativeLayoutAfterSale = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.relativeLayout_after_sale);
        mRelativeLayoutPreSale = (RelativeLayout) findViewById(com.nordenia.wlbmiddleware.R.id.relativeLayout_pre_sale);
        mTxtVersion = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.txt_version);
        // Builds the label from the installed package, e.g. "版本 2.3.0" when the version name is
        // 2.3.0.
        mTxtVersion.setText("版本 " + ComFunc.getVersionName(this));
        mTxtBack = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.txt_back);
        mImgBack = (ImageView) findViewById(com.nordenia.wlbmiddleware.R.id.img_back);
        mTxtAfterNum = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.txt_after_num);
        mTxtBeforeNum = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.txt_pre_num);
        mTxtBack.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        mRelativeLayoutPreSale.setOnClickListener(this);
        mRelativeLayoutAfterSale.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        LiteHttp.with(this)
                .erpServer()
                .method("getsaletelephone")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int arg0, String arg1, String result, JSONObject jsonObject) {
                        // Gson matches the JSON keys presaletelphone and aftersaletelphone to
                        // PhoneNum's field names; a missing key leaves that field null.
                        PhoneNum phoneNum = new Gson().fromJson(result, PhoneNum.class);
                        mTxtAfterNum.setText(phoneNum.aftersaletelphone);
                        mTxtBeforeNum.setText(phoneNum.presaletelphone);
                        mPreSalePhoneNum = phoneNum.presaletelphone;
                        mAfterSalePhoneNum = phoneNum.aftersaletelphone;
                    }
                })
                .post();
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public void onClick(View v) {
        // Only the two number rows are tested. Every other view with this listener, here the back
        // text and back image, falls through to finish().
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.relativeLayout_pre_sale) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A null number becomes "tel:", so ACTION_DIAL still opens the dialer, just empty;
            // ACTION_DIAL only pre-fills the number and needs no call permission.
            Uri data = Uri.parse("tel:" + (mPreSalePhoneNum == null ? "" : mPreSalePhoneNum));
            intent.setData(data);
            startActivity(intent);
        } else if (v.getId() == com.nordenia.wlbmiddleware.R.id.relativeLayout_after_sale) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + (mAfterSalePhoneNum == null ? "" : mAfterSalePhoneNum));
            intent.setData(data);
            startActivity(intent);
        } else {
            finish();
        }
    }


    /**
     * Target type for the getsaletelephone reply. Field names must keep the server's spelling
     * ("telphone"), or Gson leaves them null.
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
