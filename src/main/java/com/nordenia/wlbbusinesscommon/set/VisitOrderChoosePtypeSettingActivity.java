/*
 * Sets up the product picker used by visit orders: a pair of options choosing product class or
 * brand as the grouping, and switches for zero stock, images, barcode, user code and type.
 * initData loads each value from ConfigComm into the views and keeps a copy. Clicks on the option
 * pair change classType and redraw both check images. On back or home, upLoadSetting compares the
 * views with the copies and uploads the user settings only when one differs. mIsUploading ignores
 * exits while an upload is running.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 描述：拜访订单选商品页面设置
 */
@BaiduStatistics("拜访订单选存货-存货界面设置页面")
public class VisitOrderChoosePtypeSettingActivity extends BaseModelActivity {

    /**
     * 0 means the product class option is chosen and 1 the brand option; uploaded as the text "0"
     * or "1".
     */
    private int classType= 0;
    /**
     * Values as loaded; showClassType true corresponds to classType 1.
     */
    private boolean showZoreStock,showImg,showBarcode,showUsercode,showStype,showClassType;
    private WLBRowByChange ckShowZoreStock, ckShowImg, ckShowBarcode,cKShowUsercode,ckShowstype;

    /**
     * The two option rows and their images act as a single choice; only the image drawn with
     * ic_check is selected.
     */
    private LinearLayout mLinearImgPtype, mLinearImgBrand;
    private ImageView mImgPtype, mImgBrand;

    private boolean mIsUploading = false;
    private HashMap<String, String> mSystemSettingMap = new HashMap<>();

    /**
     *启动方法
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VisitOrderChoosePtypeSettingActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("配置");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_visit_order_choose_ptype_setting);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mLinearImgPtype = (LinearLayout) findViewById(R.id.linear_img_ptype);
        mLinearImgBrand = (LinearLayout) findViewById(R.id.linear_img_brand);
        mImgPtype = (ImageView) findViewById(R.id.img_ptype);
        mImgBrand = (ImageView) findViewById(R.id.img_brand);
        // Each handler draws ic_check on its own image and ic_check_nomal on the other, so exactly
        // one option looks selected after any click.
        mLinearImgPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check).into(mImgPtype);
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check_nomal).into(mImgBrand);
                classType = 0;
            }
        });

        // Tapping the image does the same as tapping its row, so either one selects the product
        // class option.
        mImgPtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check).into(mImgPtype);
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check_nomal).into(mImgBrand);
                classType = 0;
            }
        });

        mLinearImgBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check).into(mImgBrand);
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check_nomal).into(mImgPtype);
                // Choosing brand sets classType to 1.
                classType = 1;
            }
        });

        mImgBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check).into(mImgBrand);
                Glide.with(VisitOrderChoosePtypeSettingActivity.this).load(R.drawable.ic_check_nomal).into(mImgPtype);
                classType = 1;
            }
        });

        ckShowZoreStock = (WLBRowByChange) findViewById(R.id.ck_showzorestock);
        ckShowImg = (WLBRowByChange) findViewById(R.id.ck_showImg);
        ckShowBarcode = (WLBRowByChange) findViewById(R.id.ck_showbarcode);
        cKShowUsercode = (WLBRowByChange) findViewById(R.id.cK_showusercode);
        ckShowstype = (WLBRowByChange) findViewById(R.id.ck_showstype);
    }

    @Override
    protected void initData() {
        showClassType = ConfigComm.GetVisitOrderChoosePtypeShowBrandTypeClassType();
        // Maps the stored flag onto the 0/1 choice that the click handlers use.
        classType = showClassType ? 1 : 0;
        showZoreStock = ConfigComm.ShowVisitOrderChoosePtypeShowZoreStock();
        showImg = ConfigComm.ShowVisitOrderChoosePtypeShowImg();
        showBarcode = ConfigComm.ShowVisitOrderChoosePtypeShowBarcode();
        showUsercode = ConfigComm.ShowVisitOrderChoosePtypeShowUsercode();
        showStype=ConfigComm.ShowVisitOrderChoosePtypeShowSType();
        // Draws the starting selection to match classType; there are no switch rows for this
        // choice.
        if (showClassType)
        {
            Glide.with(this).load(R.drawable.ic_check).into(mImgBrand);
            Glide.with(this).load(R.drawable.ic_check_nomal).into(mImgPtype);
        }
        else
        {
            Glide.with(this).load(R.drawable.ic_check).into(mImgPtype);
            Glide.with(this).load(R.drawable.ic_check_nomal).into(mImgBrand);
        }
        ckShowZoreStock.setChecked(showZoreStock);
        ckShowImg.setChecked(showImg);
        ckShowBarcode.setChecked(showBarcode);
        cKShowUsercode.setChecked(showUsercode);
        ckShowstype.setChecked(showStype);
    }

    @Override
    public void onBackPressed() {
        // super is not called; the page closes only through finish in upLoadSetting, and presses
        // during an upload are ignored.
        if (!mIsUploading) {
            upLoadSetting();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (!mIsUploading) {
                upLoadSetting();
            }
        }
        // Every menu item is consumed; only home starts the save.
        return true;
    }

    private void upLoadSetting() {
        // Takes AppConfig's combined system and user map, then overwrites this page's six keys.
        mSystemSettingMap = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
        mSystemSettingMap = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
        // String concatenation turns 0 or 1 into "0" or "1".
        mSystemSettingMap.put("user_vistorderchooseptypeshowclasstype",""+classType);
        mSystemSettingMap.put("user_vistorderchooseptypeshowzorestock", ckShowZoreStock.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_vistorderchooseptypeshowimg",ckShowImg.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_vistorderchooseptypeshowbarcode", ckShowBarcode.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_vistorderchooseptypeshowusercode", cKShowUsercode.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_vistorderchooseptypeshowstype", ckShowstype.isChecked() ? "1" : "0");
        // The class choice is compared with showClassType through StringUtils.stringToBool on that
        // same text. Example: loaded with product class, user taps brand, classType becomes 1 and
        // "1" is sent in the upload.
        if(showClassType==StringUtils.stringToBool(""+classType)&&
                showZoreStock ==ckShowZoreStock.isChecked()&&
                showImg ==ckShowImg.isChecked() &&
                showBarcode ==ckShowBarcode.isChecked() &&
                showUsercode ==cKShowUsercode.isChecked() &&
                showStype ==ckShowstype.isChecked()
                ) {
            finish();
        } else {
            // Blocks further exits until one of the callbacks below runs.
            mIsUploading = true;
            AppConfig.uploadUserSet(this, mSystemSettingMap, new AppConfig.Callback() {
                @Override
                public void onCodeLessZero(int nowVerCode, String nowVerName) {
                    // Shows the message passed to the callback and closes the page without a
                    // result.
                    WLBToast.showToast(VisitOrderChoosePtypeSettingActivity.this, nowVerName);
                    finish();
                }

                @Override
                public void onSuccess(int nowVerCode, String nowVerName, String url, JSONObject jsonObject) {
                    WLBToast.showToast(VisitOrderChoosePtypeSettingActivity.this, getString(R.string.setting_success));
                    mIsUploading = false;
                    // Only on success does the caller receive RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    WLBToast.showToast(VisitOrderChoosePtypeSettingActivity.this, getString(R.string.setting_fail));
                    // The page stays open and the flag is cleared, so the user can press back
                    // again to retry.
                    mIsUploading = false;
                }
            });
        }
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {

    }
}
