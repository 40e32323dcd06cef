/*
 * Shows a settings page of toggle rows that choose which fields appear on a bill's item lines, and
 * saves the user's choices. initView looks up the rows and hides the serial, guarantee,
 * production, batch and production-date rows. It shows each freedom or user-defined row only when
 * its config key holds text. bindDateToView then checks each row from ConfigComm and keeps those
 * starting values in the bshow fields. Leaving through back or any menu item runs SaveSetting:
 * with no difference from the starting values it just finishes, otherwise it writes each changed
 * key, uploads the user settings and closes when the upload callback returns.
 */
package com.nordenia.wlbonline.main.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;

/**
 * 单据商品栏明细字段显示页面
 */
public class BillItemActivity extends BaseModelActivity {

    /**
     * Each row is checked from the matching ConfigComm.showX() value, so a checked row means its
     * field is shown. The D, E and M rows below differ from the freedom and user-defined rows: no
     * config value of their own decides their visibility, and initView hides only the M row, when
     * ConfigComm.hasMtype() is false.
     */
    private WLBRowByChange mImgStandard;
    private WLBRowByChange mImgType;
    private WLBRowByChange mImgBarCode;
    private WLBRowByChange mImgSn;
    private WLBRowByChange mImgBlockNo;
    private WLBRowByChange mImgProDate;
    private WLBRowByChange mImgDiscount;
    private WLBRowByChange mImgTax;
    private WLBRowByChange mImgFreedom01;
    private WLBRowByChange mImgFreedom02;
    private WLBRowByChange mImgFreedom03;
    private WLBRowByChange mImgFreedom04;
    private WLBRowByChange mImgFreedom05;
    private WLBRowByChange mImgUserDefine01;
    private WLBRowByChange mImgUserDefine02;
    private WLBRowByChange mImgUserDefine03;
    private WLBRowByChange mImgUserDefine04;
    private WLBRowByChange mImgUserDefine05;
    private WLBRowByChange mDtypeImg;
    private WLBRowByChange mEtypeImg;
    private WLBRowByChange mMtypeImg;
    private WLBRowByChange mImgPusercode;

    //序列号
    private WLBRowByChange mLinearSn;
    //生产数据
    private WLBRowByChange mLinearProductionData;
    //保质期
    private WLBRowByChange mLinearGuarantee;
    //生产日期
    private WLBRowByChange mLinearProdate;
    //批号
    private WLBRowByChange mLinearBlockNo;

    //用于判断设置是否更改的值
    private boolean bshowStandard;
    /**
     * Together with bshowStandard, these hold the values read from ConfigComm in bindDateToView.
     * SaveSetting compares only the freedom, user-defined and D, E, M values with the rows. A
     * toggle on any other row therefore neither counts as a change nor is written.
     */
    private boolean bshowType;
    private boolean bshowBarcode;
    private boolean bshowSN;
    private boolean bshowBlockNo;
    private boolean bshowProDate;
    private boolean bshowFreedom01;
    private boolean bshowFreedom02;
    private boolean bshowFreedom03;
    private boolean bshowFreedom04;
    private boolean bshowFreedom05;
    private boolean bshowUserDefined01;
    private boolean bshowUserDefined02;
    private boolean bshowUserDefined03;
    private boolean bshowUserDefined04;
    private boolean bshowUserDefined05;
    private boolean bshowDType;
    private boolean bshowEType;
    private boolean bshowMType;

    /**
     * initView hands this listener to every freedom, user-defined and D, E, M row, so it has to be
     * assigned before initView runs; otherwise those rows would receive null.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    /**
     * Set to true just before the upload starts and never set back to false in this class, so at
     * most one upload is started for each instance of the page.
     */
    private boolean mIsUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getActionBar().setTitle("单据显示字段");

    }

    @Override
    protected void ContentView() {

        // The listener is built here, ahead of setContentView and initView. Its body does no work
        // because SaveSetting reads each row's isChecked state directly when the user leaves.
        this.listener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        };

        setContentView(R.layout.activity_bill_item_wlbmiddleware);

    }

    /**
     * bindDateToView dereferences the row fields, so initView must already have looked them up
     * before this runs.
     */
    @Override
    protected void initData() {

        bindDateToView();

    }

    /**
     * Decides whether the table title is shown by counting how many of user_freedom01 to
     * user_freedom05 hold text; the user-defined keys are not counted. It also hides divider2 on
     * every call, whatever it returns. For example, with only user_freedom03 set, visibleNum ends
     * at 1 and the method returns true.
     */
    private boolean showBilltitle() {
        findViewById(R.id.divider2).setVisibility(View.GONE);
        int visibleNum = 0;

        if (!StringUtils.isNullOrEmpty(AppConfig.getAppParams().getValue("user_freedom01"))) {
            visibleNum++;
        }
        if (!StringUtils.isNullOrEmpty(AppConfig.getAppParams().getValue("user_freedom02"))) {
            visibleNum++;
        }
        if (!StringUtils.isNullOrEmpty(AppConfig.getAppParams().getValue("user_freedom03"))) {
            visibleNum++;
        }
        if (!StringUtils.isNullOrEmpty(AppConfig.getAppParams().getValue("user_freedom04"))) {
            visibleNum++;
        }
        if (!StringUtils.isNullOrEmpty(AppConfig.getAppParams().getValue("user_freedom05"))) {
            visibleNum++;
        }

        // Any count above zero means at least one freedom row is visible, so the title above those
        // rows is kept.
        if (visibleNum > 0) {
            return true;
        }
        return false;
    }

    /**
     * Visibility is decided in a fixed order. The production-related rows are hidden first, and
     * each freedom and user-defined row then follows its own key. Next, a null user_freedom01 can
     * hide all ten of those rows, and the table title and M row checks run last.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        mLinearSn = (WLBRowByChange) findViewById(R.id.img_sn);
        mLinearProductionData = (WLBRowByChange) findViewById(R.id.img_production_data);
        mLinearGuarantee = (WLBRowByChange) findViewById(R.id.img_guarantee);
        mLinearBlockNo = (WLBRowByChange) findViewById(R.id.img_block_no);
        mLinearProdate = (WLBRowByChange) findViewById(R.id.img_pro_date);

        // These five rows are hidden whatever the config says. mImgSn, mImgBlockNo and mImgProDate
        // are looked up by the same ids below, so bindDateToView still sets the check state of
        // these hidden views.
        mLinearSn.setVisibility(View.GONE);
        mLinearGuarantee.setVisibility(View.GONE);
        mLinearProductionData.setVisibility(View.GONE);
        mLinearBlockNo.setVisibility(View.GONE);
        mLinearProdate.setVisibility(View.GONE);

        mImgStandard = (WLBRowByChange) findViewById(R.id.img_standard);
        mImgType = (WLBRowByChange) findViewById(R.id.img_type);
        mImgBarCode = (WLBRowByChange) findViewById(R.id.img_barcode);
        mImgSn = (WLBRowByChange) findViewById(R.id.img_sn);
        mImgBlockNo = (WLBRowByChange) findViewById(R.id.img_block_no);
        mImgProDate = (WLBRowByChange) findViewById(R.id.img_pro_date);
        mImgDiscount = (WLBRowByChange) findViewById(R.id.img_discount);
        mImgTax = (WLBRowByChange) findViewById(R.id.img_tax);
        mImgFreedom01 = (WLBRowByChange) findViewById(R.id.img_freedom01);
        mImgFreedom01.setOnCheckedChangeListener(listener);
        String freed01 = AppConfig.getAppParams().getValue("user_freedom01");
        // The row is shown only when its key holds text; a null or empty user_freedom01 leaves it
        // hidden. The next nine rows repeat this pattern, each with its own key.
        mImgFreedom01.setVisibility(StringUtils.isNullOrEmpty(freed01) ? View.GONE : View.VISIBLE);

        mImgFreedom02 = (WLBRowByChange) findViewById(R.id.img_freedom02);
        mImgFreedom02.setOnCheckedChangeListener(listener);
        String fress2 = AppConfig.getAppParams().getValue("user_freedom02");
        mImgFreedom02.setVisibility(StringUtils.isNullOrEmpty(fress2) ? View.GONE : View.VISIBLE);

        mImgFreedom03 = (WLBRowByChange) findViewById(R.id.img_freedom03);
        mImgFreedom03.setOnCheckedChangeListener(listener);
        String fress3 = AppConfig.getAppParams().getValue("user_freedom03");
        mImgFreedom03.setVisibility(StringUtils.isNullOrEmpty(fress3) ? View.GONE : View.VISIBLE);

        mImgFreedom04 = (WLBRowByChange) findViewById(R.id.img_freedom04);
        mImgFreedom04.setOnCheckedChangeListener(listener);
        String fress4 = AppConfig.getAppParams().getValue("user_freedom04");
        mImgFreedom04.setVisibility(StringUtils.isNullOrEmpty(fress4) ? View.GONE : View.VISIBLE);

        mImgFreedom05 = (WLBRowByChange) findViewById(R.id.img_freedom05);
        mImgFreedom05.setOnCheckedChangeListener(listener);
        String fress5 = AppConfig.getAppParams().getValue("user_freedom05");
        mImgFreedom05.setVisibility(StringUtils.isNullOrEmpty(fress5) ? View.GONE : View.VISIBLE);

        mImgUserDefine01 = (WLBRowByChange) findViewById(R.id.img_user_define_item01);
        mImgUserDefine01.setOnCheckedChangeListener(listener);
        String freed01a = AppConfig.getAppParams().getValue("user_userdefined01");
        mImgUserDefine01.setVisibility(StringUtils.isNullOrEmpty(freed01a) ? View.GONE : View.VISIBLE);

        mImgUserDefine02 = (WLBRowByChange) findViewById(R.id.img_user_define_item02);
        mImgUserDefine02.setOnCheckedChangeListener(listener);
        String fress2a = AppConfig.getAppParams().getValue("user_userdefined02");
        mImgUserDefine02.setVisibility(StringUtils.isNullOrEmpty(fress2a) ? View.GONE : View.VISIBLE);

        mImgUserDefine03 = (WLBRowByChange) findViewById(R.id.img_user_define_item03);
        mImgUserDefine03.setOnCheckedChangeListener(listener);
        String fress3a = AppConfig.getAppParams().getValue("user_userdefined03");
        mImgUserDefine03.setVisibility(StringUtils.isNullOrEmpty(fress3a) ? View.GONE : View.VISIBLE);

        mImgUserDefine04 = (WLBRowByChange) findViewById(R.id.img_user_define_item04);
        mImgUserDefine04.setOnCheckedChangeListener(listener);
        String fress4a = AppConfig.getAppParams().getValue("user_userdefined04");
        mImgUserDefine04.setVisibility(StringUtils.isNullOrEmpty(fress4a) ? View.GONE : View.VISIBLE);

        mImgUserDefine05 = (WLBRowByChange) findViewById(R.id.img_user_define_item05);
        mImgUserDefine05.setOnCheckedChangeListener(listener);
        String fress5a = AppConfig.getAppParams().getValue("user_userdefined05");
        mImgUserDefine05.setVisibility(StringUtils.isNullOrEmpty(fress5a) ? View.GONE : View.VISIBLE);

        mDtypeImg = (WLBRowByChange) findViewById(R.id.img_dtype);
        mDtypeImg.setOnCheckedChangeListener(listener);

        mEtypeImg = (WLBRowByChange) findViewById(R.id.img_etype);
        mEtypeImg.setOnCheckedChangeListener(listener);

        mMtypeImg = (WLBRowByChange) findViewById(R.id.img_mtype);
        mMtypeImg.setOnCheckedChangeListener(listener);

        mImgPusercode = (WLBRowByChange) findViewById(R.id.img_pusercode);

        // This branch runs only when user_freedom01 is null, not when it is an empty string. It
        // hides the parent views of all ten freedom and user-defined rows, overriding the
        // visibility set above even for rows whose own key holds text.
        if (AppConfig.getAppParams().getValue("user_freedom01") == null) {
            ((View) mImgFreedom01.getParent()).setVisibility(View.GONE);
            ((View) mImgFreedom02.getParent()).setVisibility(View.GONE);
            ((View) mImgFreedom03.getParent()).setVisibility(View.GONE);
            ((View) mImgFreedom04.getParent()).setVisibility(View.GONE);
            ((View) mImgFreedom05.getParent()).setVisibility(View.GONE);
            ((View) mImgUserDefine01.getParent()).setVisibility(View.GONE);
            ((View) mImgUserDefine02.getParent()).setVisibility(View.GONE);
            ((View) mImgUserDefine03.getParent()).setVisibility(View.GONE);
            ((View) mImgUserDefine04.getParent()).setVisibility(View.GONE);
            ((View) mImgUserDefine05.getParent()).setVisibility(View.GONE);
        }

        // When no freedom key holds text, divider1 and the table title are both hidden;
        // showBilltitle has already hidden divider2 in either case.
        if (!showBilltitle()) {
            findViewById(R.id.divider1).setVisibility(View.GONE);
            findViewById(R.id.txt_table_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_table_title).setVisibility(View.VISIBLE);
        }

        //没有m类别时隐藏该行
        if (!ConfigComm.hasMtype()) {
            ((View) this.mMtypeImg.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据到控件
     */
    private void bindDateToView() {

        // These values are kept before the rows are checked so that SaveSetting can tell which
        // rows the user changed. For example, if showFreedom02 was true and the user unchecks that
        // row, bshowFreedom02 stays true while the row now reads false.
        bshowStandard = ConfigComm.showStandard();
        bshowType = ConfigComm.showType();
        bshowBarcode = ConfigComm.showBarcode();
        bshowSN = ConfigComm.showSN();
        bshowBlockNo = ConfigComm.showBlockNo();
        bshowProDate = ConfigComm.showProDate();
        bshowFreedom01 = ConfigComm.showFreedom01();
        bshowFreedom02 = ConfigComm.showFreedom02();
        bshowFreedom03 = ConfigComm.showFreedom03();
        bshowFreedom04 = ConfigComm.showFreedom04();
        bshowFreedom05 = ConfigComm.showFreedom05();
        bshowUserDefined01 = ConfigComm.showUserDefined01();
        bshowUserDefined02 = ConfigComm.showUserDefined02();
        bshowUserDefined03 = ConfigComm.showUserDefined03();
        bshowUserDefined04 = ConfigComm.showUserDefined04();
        bshowUserDefined05 = ConfigComm.showUserDefined05();
        bshowDType = ConfigComm.showDType();
        bshowEType = ConfigComm.showEType();
        bshowMType = ConfigComm.showMType();

        mImgStandard.setChecked(ConfigComm.showStandard());
        mImgType.setChecked(ConfigComm.showType());
        mImgBarCode.setChecked(ConfigComm.showBarcode());
        mImgSn.setChecked(ConfigComm.showSN());
        mImgBlockNo.setChecked(ConfigComm.showBlockNo());
        mImgProDate.setChecked(ConfigComm.showProDate());

        mImgFreedom01.setChecked(ConfigComm.showFreedom01());
        mImgFreedom02.setChecked(ConfigComm.showFreedom02());
        mImgFreedom03.setChecked(ConfigComm.showFreedom03());
        mImgFreedom04.setChecked(ConfigComm.showFreedom04());
        mImgFreedom05.setChecked(ConfigComm.showFreedom05());

        mImgUserDefine01.setChecked(ConfigComm.showUserDefined01());
        mImgUserDefine02.setChecked(ConfigComm.showUserDefined02());
        mImgUserDefine03.setChecked(ConfigComm.showUserDefined03());
        mImgUserDefine04.setChecked(ConfigComm.showUserDefined04());
        mImgUserDefine05.setChecked(ConfigComm.showUserDefined05());
        mDtypeImg.setChecked(ConfigComm.showDType());
        mEtypeImg.setChecked(ConfigComm.showEType());
        // The M row's check state is set only when ConfigComm.hasMtype() is true. That is the same
        // test initView uses before it hides the row's parent.
        if (ConfigComm.hasMtype()) {
            mMtypeImg.setChecked(ConfigComm.showMType());
        }

    }

    /**
     * Reads no page parameters; this page works only from AppConfig and ConfigComm.
     */
    @Override
    protected void getPageParam() {
    }

    /**
     * Every changed key is written through this method first. Each write therefore first stores
     * "systemsettingactivityischange" as "true" and applies it. The method then returns
     * AppConfig.getAppParams() so the caller can set its own key and apply again.
     */
    private AppConfig appConfigSetValueInstance() {
        AppConfig.getAppParams().setValueWithoutApply("systemsettingactivityischange", "true").apply();
        return AppConfig.getAppParams();
    }

    @Override
    protected void personalMethod() {

    }

    /**
     * super.onBackPressed is not called here. The page closes either through finish() in
     * SaveSetting when nothing changed, or through super.onBackPressed in one of the upload
     * callbacks.
     */
    @Override
    public void onBackPressed() {
        SaveSetting();
    }

    /**
     * Any menu item, whatever its id, saves and leaves the page, and the event is always reported
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SaveSetting();
        return true;
    }

    /**
     * Compares, writes and uploads in that order. The upload runs only after every changed key has
     * been applied locally, and the page is closed only from the no-change branch or from an
     * upload callback.
     */
    private void SaveSetting() {

        // These thirteen comparisons cover five freedom rows, five user-defined rows and the D, E
        // and M rows. If every row matches its starting value, the page finishes without writing
        // or uploading anything.
        if (bshowFreedom01 == mImgFreedom01.isChecked() &&
                bshowFreedom02 == mImgFreedom02.isChecked() &&
                bshowFreedom03 == mImgFreedom03.isChecked() &&
                bshowFreedom04 == mImgFreedom04.isChecked() &&
                bshowFreedom05 == mImgFreedom05.isChecked() &&
                bshowUserDefined01 == mImgUserDefine01.isChecked() &&
                bshowUserDefined02 == mImgUserDefine02.isChecked() &&
                bshowUserDefined03 == mImgUserDefine03.isChecked() &&
                bshowUserDefined04 == mImgUserDefine04.isChecked() &&
                bshowUserDefined05 == mImgUserDefine05.isChecked() &&
                bshowDType == mDtypeImg.isChecked() &&
                bshowEType == mEtypeImg.isChecked() &&
                bshowMType == mMtypeImg.isChecked()) {

            finish();
            return;
        }

        //将数据缓存到本地，并上传设置
        // Only the rows the user changed are written: a key left empty keeps its row hidden.
        if (bshowFreedom01 != mImgFreedom01.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_freedom01", this.mImgFreedom01.isChecked() ?
                    "1" : "0").apply();

        // Each key is written as "1" when its row ends checked and "0" when it ends unchecked. For
        // example, a freedom02 row that started checked and is now unchecked stores "0" in
        // user_freedom02.
        if (bshowFreedom02 != mImgFreedom02.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_freedom02", this.mImgFreedom02.isChecked() ?
                    "1" : "0").apply();

        if (bshowFreedom03 != mImgFreedom03.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_freedom03", this.mImgFreedom03.isChecked() ?
                    "1" : "0").apply();

        if (bshowFreedom04 != mImgFreedom04.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_freedom04", this.mImgFreedom04.isChecked() ?
                    "1" : "0").apply();

        if (bshowFreedom05 != mImgFreedom05.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_freedom05", this.mImgFreedom05.isChecked() ?
                    "1" : "0").apply();

        if (bshowUserDefined01 != mImgUserDefine01.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_userdefined01", this.mImgUserDefine01.isChecked() ?
                    "1" : "0").apply();

        if (bshowUserDefined02 != mImgUserDefine02.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_userdefined02", this.mImgUserDefine02.isChecked() ?
                    "1" : "0").apply();

        if (bshowUserDefined03 != mImgUserDefine03.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_userdefined03", this.mImgUserDefine03.isChecked() ?
                    "1" : "0").apply();

        if (bshowUserDefined04 != mImgUserDefine04.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_userdefined04", this.mImgUserDefine04.isChecked() ?
                    "1" : "0").apply();

        if (bshowUserDefined05 != mImgUserDefine05.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_userdefined05", this.mImgUserDefine05.isChecked() ?
                    "1" : "0").apply();

        // The D, E and M rows are stored under user_dtypeid, user_etypeid and user_mtypeid, not
        // under keys named after the rows.
        if (bshowDType != mDtypeImg.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_dtypeid", this.mDtypeImg.isChecked() ?
                    "1" : "0").apply();

        if (bshowEType != mEtypeImg.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_etypeid", this.mEtypeImg.isChecked() ?
                    "1" : "0").apply();

        if (bshowMType != mMtypeImg.isChecked())
            appConfigSetValueInstance().setValueWithoutApply("user_mtypeid", this.mMtypeImg.isChecked() ?
                    "1" : "0").apply();

        // The flag is set before the upload starts. Once it is true, a later call still
        // writes the local values but starts no upload.
        if (!mIsUploading) {
            mIsUploading = true;
            // The map for the upload is requested only after every changed key above has been
            // written and applied.
            AppConfig.uploadUserSet(this, AppConfig.getAppParams().getConfigMapBySysAndUser(true), new AppConfig.Callback() {
                @Override
                public void onSuccess(int code, String msg, String tipMsg, JSONObject json) {
                    // On success, a confirmation from the string resources is shown before the
                    // page closes.
                    WLBToast.showToast(BillItemActivity.this, getString(R.string.setting_success));
                    mIsUploading = true;
                    BillItemActivity.super.onBackPressed();
                }

                @Override
                public void onCodeLessZero(int code, String msg) {
                    // Here the message passed to the callback is shown, and then the page closes
                    // as it does on success.
                    mIsUploading = true;
                    WLBToast.showToast(BillItemActivity.this, msg);
                    BillItemActivity.super.onBackPressed();
                }

                @Override
                public void onFailure(Exception e) {
                    // On failure no message is shown, but the page still closes. The values
                    // already written locally are not rolled back here.
                    mIsUploading = true;
                    BillItemActivity.super.onBackPressed();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // After the base teardown, every row reference is dropped so that these fields no longer
        // hold the destroyed page's views. An upload callback that arrives later uses only the
        // activity and its superclass, not these fields.
        super.onDestroy();
        this.mImgStandard = null;
        this.mImgType = null;
        this.mImgBarCode = null;
        this.mImgSn = null;
        this.mImgBlockNo = null;
        this.mImgProDate = null;
        this.mImgDiscount = null;
        this.mImgTax = null;
        this.mImgFreedom01 = null;
        this.mImgFreedom02 = null;
        this.mImgFreedom03 = null;
        this.mImgFreedom04 = null;
        this.mImgFreedom05 = null;
        this.mImgUserDefine01 = null;
        this.mImgUserDefine02 = null;
        this.mImgUserDefine03 = null;
        this.mImgUserDefine04 = null;
        this.mImgUserDefine05 = null;
        this.mDtypeImg = null;
        this.mEtypeImg = null;
        this.mMtypeImg = null;
        this.mImgPusercode = null;

        // The mLinear fields are cleared too, although three of them point to the same views as
        // mImgSn, mImgBlockNo and mImgProDate, which were already set to null above.
        mLinearSn = null;
        mLinearProductionData = null;
        mLinearGuarantee = null;
        mLinearProdate = null;
        mLinearBlockNo = null;
    }

}
