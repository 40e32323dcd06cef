/*
 * Pad system settings screen with two optional selectors backed by the shared AppSetting
 * singleton, plus an entry to bill item settings. initData snapshots the settings as JSON, and
 * selector picks and long-press clears write straight into AppSetting. Leaving by back or the home
 * button goes through upLoadSetting, which closes at once when the JSON is unchanged and otherwise
 * posts it to the ERP server first; mIsUploading blocks a second post while one is pending.
 */
package com.nordenia.wlbgmpad.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.set.BillItemActivity;
import com.nordenia.wlbgmpad.R;
import com.telvolia.core.controls.RootSelectorView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;

import org.json.JSONObject;

public class SysSettingPadActivity extends BaseModelActivity implements View.OnClickListener {
    private BaseInfoSelectorView syssetting_pad_wstype,syssetting_pad_gxtype;
    /**
     * JSON of the settings as loaded in initData; upLoadSetting compares the current JSON against
     * it to decide whether leaving needs a server call.
     */
    private String mSettingInfo;
    /**
     * True while a post is in flight, so repeated back or home presses start no second request;
     * the success and failure handlers reset it.
     */
    private boolean mIsUploading = false;
    private LinearLayout mTxtBillItemSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; keep this order so the views are inflated if
        // the base class runs its setup hooks from onCreate.
        setContentView(R.layout.activity_sys_setting_pad);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing or empty title extra falls back to the default system settings title.
        if (StringUtils.isNullOrEmpty(title)) {
            title = "系统设置";
        }
        getActionBar().setTitle(title);
        syssetting_pad_wstype = (BaseInfoSelectorView) findViewById(R.id.syssetting_pad_wstype);
        syssetting_pad_gxtype = (BaseInfoSelectorView) findViewById(R.id.syssetting_pad_gxtype);
        mTxtBillItemSetting = (LinearLayout)findViewById(R.id.txt_bill_item_setting);
        mTxtBillItemSetting.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The ws selector is hidden only when the id is null; an id cleared to an empty string
        // keeps it visible next time.
        if (AppSetting.getAppSetting().getWstypeId() == null)
            syssetting_pad_wstype.setVisibility(View.GONE);
        else {
            syssetting_pad_wstype.setSelectType("wstype");
            syssetting_pad_wstype.setLabel(AppSetting.getAppSetting().getWslable());
            syssetting_pad_wstype.setName(AppSetting.getAppSetting().getWsFullName());
            syssetting_pad_wstype.setValue(AppSetting.getAppSetting().getWstypeId());
            syssetting_pad_wstype.setIsMustInput(false);
            syssetting_pad_wstype.setVisibility(View.VISIBLE);
        }

        // The gx selector treats the string -1 as its not-set marker, unlike the null check above.
        if (AppSetting.getAppSetting().getGXtypeId().equals("-1"))
            syssetting_pad_gxtype.setVisibility(View.GONE);
        else {
            syssetting_pad_gxtype.setSelectType("gxtype");
            syssetting_pad_gxtype.setLabel(AppSetting.getAppSetting().getGXlabel());
            syssetting_pad_gxtype.setName(AppSetting.getAppSetting().getGXfullname());
            syssetting_pad_gxtype.setValue(AppSetting.getAppSetting().getGXtypeId());
            syssetting_pad_gxtype.setIsMustInput(false);
            syssetting_pad_gxtype.setVisibility(View.VISIBLE);
        }
        //程序初始加载的设置，如果退出前改变了设置，就传递给服务器
        mSettingInfo = AppSetting.getAppSetting().systemSettingToJson();
    }

    @Override
    protected void personalMethod() {

        syssetting_pad_wstype.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View selectView) {
            }

            @Override
            public void onAfterSelectClick(View selectView, String listName, String listValue, Object checkObject) {
                // A pick takes effect in AppSetting at once, before any upload, and the selector
                // then shows the new name and value.
                AppSetting.getAppSetting().setWsFullName(listName);
                AppSetting.getAppSetting().setWstypeId(listValue);
                syssetting_pad_wstype.setName(listName);
                syssetting_pad_wstype.setValue(listValue);
            }

            @Override
            public void onAfterLongClick(View selectView) {
                // Clears to empty strings rather than null, so when a value was set the JSON no
                // longer matches the snapshot and leaving triggers an upload.
                AppSetting.getAppSetting().setWsFullName("");
                AppSetting.getAppSetting().setWstypeId("");
                syssetting_pad_wstype.setName("");
                syssetting_pad_wstype.setValue("");
            }
        });

        syssetting_pad_gxtype.setOnSelectClickListener(new RootSelectorView.OnSelectClickListener() {
            @Override
            public void onSelectClick(View selectView) {
            }

            @Override
            public void onAfterSelectClick(View selectView, String listName, String listValue, Object checkObject) {
                AppSetting.getAppSetting().setGXfullname(listName);
                AppSetting.getAppSetting().setGXtypeId(listValue);
                syssetting_pad_gxtype.setName(listName);
                syssetting_pad_gxtype.setValue(listValue);
            }

            @Override
            public void onAfterLongClick(View selectView) {
                AppSetting.getAppSetting().setGXfullname("");
                AppSetting.getAppSetting().setGXtypeId("");
                syssetting_pad_gxtype.setName("");
                syssetting_pad_gxtype.setValue("");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button acts like back and ends in upLoadSetting; returning true marks every
            // item as handled, including unmatched ones.
            case android.R.id.home:
                if (!mIsUploading) upLoadSetting();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Super is not called here: the screen only closes from upLoadSetting, so a press during
        // an upload is ignored.
        if (!mIsUploading) upLoadSetting();
    }

    private void upLoadSetting() {
        // Settings equal to the snapshot close the screen with no request; a null snapshot always
        // falls through to the upload.
        if (mSettingInfo != null && mSettingInfo.equals(AppSetting.getAppSetting().systemSettingToJson())) {
            super.onBackPressed();
            return;
        }
        // Set before the request so the guards in onBackPressed and onOptionsItemSelected hold for
        // the whole call; the progress dialog cannot be cancelled.
        mIsUploading = true;
        LiteHttp.with(this)
                .erpServer()
                .method("usersysset")
                .dialogCancelable(false)
                .requestParams("json", AppSetting.getAppSetting().systemSettingToJson())
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // A negative server code shows the server message and closes via finish,
                        // not through the base back handling.
                        ToastUtils.getInstance().show(SysSettingPadActivity.this, msg);
                        finish();
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String responseInfo, JSONObject json) {
                        ToastUtils.getInstance().show(SysSettingPadActivity.this, getString(R.string.setting_success));
                        mIsUploading = false;
                        // The 800 ms delay lets the toast show before leaving; the bill item row
                        // serves only as a view to post the delayed task on.
                        mTxtBillItemSetting.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Calls the base onBackPressed so this class's override does not
                                // start another upload.
                                SysSettingPadActivity.super.onBackPressed();
                            }
                        },800);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        // On failure the edits stay in AppSetting locally, and the screen still
                        // closes after the same 800 ms delay.
                        ToastUtils.getInstance().show(SysSettingPadActivity.this, "设置失败");
                        mIsUploading = false;
                        mTxtBillItemSetting.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SysSettingPadActivity.super.onBackPressed();
                            }
                        },800);
                    }
                })
                .post();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page label must match the one in onPause for the start and end events to pair up.
        StatService.onPageStart(this, "SysSettingPadActivity 系统设置-pad");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "SysSettingPadActivity 系统设置-pad");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_bill_item_setting:
                // Opens the bill item settings screen on top of this one.
                Intent billintent=new Intent(this,BillItemActivity.class);
                startActivity(billintent);
                break;
        }
    }
}
