/*
 * Shows the switches under system settings (hide product images, more PDA, reverse, product merge)
 * and saves them as user settings when the page is left. initData reads each value from ConfigComm
 * into both the row and a boolean copy, and it hides rows that do not apply to the current user or
 * device. Back or home runs upLoadSetting, which only uploads when a row differs from its copy.
 * mIsUploading ignores exits while an upload is running.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 描述：我的->系统设置页面
 */
@BaiduStatistics("我的->更多设置->系统设置页面")
public class SysSettingActivity extends BaseModelActivity {

    private WLBRowByChange sys_hide_product_img, sys_morepda,sys_reverse,sys_ptype_merge;
    /**
     * Values from ConfigComm at load time, compared with the rows in upLoadSetting.
     */
    private boolean hideproductimg, morepda,reverse,ptypemerge;//保存用变量

    private boolean mIsUploading = false;
    private HashMap<String, String> mSystemSettingMap = new HashMap<>();

     public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SysSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes "false" under systemsettingactivityischange each time the page is created, then
        // applies the change.
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "false").apply();
        getActionBar().setTitle("系统设置");
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_sys_setting);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        sys_hide_product_img = (WLBRowByChange) findViewById(R.id.sys_hide_product_img);
        sys_morepda = (WLBRowByChange) findViewById(R.id.sys_morepda);
        sys_reverse= (WLBRowByChange) findViewById(R.id.sys_reverse);
        sys_ptype_merge= (WLBRowByChange) findViewById(R.id.sys_ptype_merge);
        // Gives all four rows the same text colour resource.
        sys_hide_product_img.setTextColor(mContext.getResources().getColor(R.color.color_FF1A1A1A));
        sys_morepda.setTextColor(mContext.getResources().getColor(R.color.color_FF1A1A1A));
        sys_reverse.setTextColor(mContext.getResources().getColor(R.color.color_FF1A1A1A));
        sys_ptype_merge.setTextColor(mContext.getResources().getColor(R.color.color_FF1A1A1A));
    }

    @Override
    protected void initData() {
        sys_hide_product_img.setChecked(ConfigComm.hidePTypeImage());
        sys_morepda.setChecked(ConfigComm.morePDA());
        sys_reverse.setChecked(ConfigComm.reverse());
        sys_ptype_merge.setChecked(ConfigComm.ptypeMerge());
        hideproductimg = ConfigComm.hidePTypeImage();
        morepda = ConfigComm.morePDA();
        reverse = ConfigComm.reverse();
        ptypemerge = ConfigComm.ptypeMerge();
        // 不是老板 不显示
        if (!ConfigComm.isManager()) {
            sys_ptype_merge.setVisibility(View.GONE);
        }
        // The more PDA row is hidden when isSupportPDA returns true and shown otherwise.
        if (isSupportPDA()) {
            sys_morepda.setVisibility(View.GONE);
        } else {
            sys_morepda.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Protected so a subclass can replace the check that BillUtils makes.
     */
    protected boolean isSupportPDA() {
        return BillUtils.isSupportPDA();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the page closes only through finish in upLoadSetting.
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
        return true;
    }

    /**
     * 保存设置
     */
    private void upLoadSetting() {
        // Starts from AppConfig's combined system and user map and overwrites this page's four
        // keys with "1" or "0".
        mSystemSettingMap = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
        mSystemSettingMap.put("user_hideptypeimage", sys_hide_product_img.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_morepda", sys_morepda.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_reverse", sys_reverse.isChecked() ? "1" : "0");
        mSystemSettingMap.put("user_ptypemerge", sys_ptype_merge.isChecked() ? "1" : "0");
        // A hidden row keeps the value set in initData, so it can never cause an upload; only rows
        // the user changed can.
        if (hideproductimg == sys_hide_product_img.isChecked() &&
                morepda == sys_morepda.isChecked()&&
                reverse == sys_reverse.isChecked()&&
                ptypemerge == sys_ptype_merge.isChecked()
                ) {
            finish();
        } else {
            // Set before the request so repeated back presses cannot start a second upload.
            mIsUploading = true;
            AppConfig.uploadUserSet(this, mSystemSettingMap, new AppConfig.Callback() {

                @Override
                public void onCodeLessZero(int nowVerCode, String nowVerName) {
                    WLBToast.showToast(SysSettingActivity.this, nowVerName);
                    finish();
                }

                @Override
                public void onSuccess(int nowVerCode, String nowVerName, String url, JSONObject jsonObject) {
                    setResult(RESULT_OK);
                    WLBToast.showToast(SysSettingActivity.this, getString(R.string.setting_success));
                    mIsUploading = false;
                    // Replaces the RESULT_OK set above, so the caller gets result code 33.
                    setResult(33);
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    WLBToast.showToast(SysSettingActivity.this, getString(R.string.setting_fail));
                    // Leaves the page open and clears the flag, so the next back press tries the
                    // upload again.
                    mIsUploading = false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears view and map references after the base class has finished destroying.
        sys_hide_product_img = null;
        sys_morepda = null;
        sys_reverse = null;
        sys_ptype_merge = null;
        mSystemSettingMap = null;
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {

    }
}
