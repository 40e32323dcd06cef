/*
 * Shows a settings screen of on/off checkbox icons that choose which fields appear on bills, each
 * icon reflecting a string flag in the shared AppSetting object. onCreate inflates the layout and
 * calls initView. initView wires the icons to onClick, hides rows and dividers for fields that
 * AppSetting marks unavailable ("-1" or null), and then draws every icon through bindDateToView. A
 * tap goes through onClick to onClickItemView, which flips the flag between "0" and "1" with
 * setSystemSetting and swaps the icon. All state lives in AppSetting, so after a state restore the
 * icons are redrawn from it.
 */
package com.nordenia.wlbbusinesscommon.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.ActivitySupportParent;

public class BillItemActivity extends ActivitySupportParent implements View.OnClickListener{
    /**
     * Row containers for the optional columns; initView hides each one whose AppSetting value
     * marks the field unavailable.
     */
    private LinearLayout mLinearSn, mLinearProductionData, mLinearGuarantee, mLinearBlockNo, mLinearProdate;

    /**
     * Checkbox icons, one per bill field; each is both the click target and the view that
     * setItemView and onClickItemView draw into.
     */
    private ImageView mImgStandard, mImgType, mImgBarCode, mImgSn, mImgBlockNo, mImgProDate, mImgDiscount, mImgTax, mImgFreedom01, mImgFreedom02, mImgFreedom03, mImgFreedom04, mImgFreedom05,
    mImgUserDefine01, mImgUserDefine02, mImgUserDefine03, mImgUserDefine04, mImgUserDefine05,
    mDtypeImg,mEtypeImg,mImgPusercode,mImgProductionData,mImgGuarantee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_item);
        getActionBar().setTitle("单据显示字段");
        // initView must run after setContentView, because it looks up every view in this layout.
        initView();

    }

    /**
     * 判断是否显示表格标题行。只要表格单元格中有一个可见 显示
     */
    private boolean showBilltitle() {
        // Counts how many optional table cells are available and, as a side effect, hides the
        // divider that belongs to each null-valued item. The title row is kept only when the count
        // is above zero. productDate and expireDate are unavailable only when exactly "-1", so
        // null counts as available for them; the other items count only when non-null. Example:
        // blockNo null, both dates "-1", proDate null and all five freedom values null give a
        // count of 0, so initView hides the title and divider1.
        int show = 0;
        if (AppSetting.getAppSetting().getBlockNo() != null){
            show++;
        } else {
            findViewById(R.id.divider2).setVisibility(View.GONE);
        }
        // For these two date items no divider is hidden in either branch.
        if (!"-1".equals(AppSetting.getAppSetting().getProductDate())) {
            show++;
        }
        if (!"-1".equals(AppSetting.getAppSetting().getExpireDate())) {
            show++;
        }
        if (AppSetting.getAppSetting().getProDate() != null){
            show++;
        } else {
            findViewById(R.id.divider3).setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getFreedom01() != null){
            show++;
        } else {
            findViewById(R.id.divider4).setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getFreedom02() != null){
            show++;
        } else {
            findViewById(R.id.divider5).setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getFreedom03() != null){
            show++;
        } else {
            findViewById(R.id.divider6).setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getFreedom04() != null ){
            show++;
        } else {
            findViewById(R.id.divider7).setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getFreedom05() != null){
            show++;
        } else {
            findViewById(R.id.divider8).setVisibility(View.GONE);
        }
        return show > 0;
    }

    /**
     * Looks up every icon and row, registers this activity as their click listener, hides what the
     * current AppSetting marks unavailable, and only then draws the icon states.
     */
    private void initView(){
        //生产日期
        mImgProductionData = (ImageView) findViewById(R.id.img_production_data);
        mImgProductionData.setOnClickListener(this);
        //保质期
        mImgGuarantee = (ImageView) findViewById(R.id.img_guarantee);
        mImgGuarantee.setOnClickListener(this);

        //sn
        mLinearSn = (LinearLayout) findViewById(R.id.linear_sn);
        //生产日期
        mLinearProductionData = (LinearLayout) findViewById(R.id.linear_production_data);
        //保质期
        mLinearGuarantee = (LinearLayout) findViewById(R.id.linear_guarantee);
        //批号
        mLinearBlockNo = (LinearLayout) findViewById(R.id.linear_block_bo);
        //效期
        mLinearProdate = (LinearLayout) findViewById(R.id.linear_pro_date);

        // The sn, shelf-life and production-date rows use "-1" as the unavailable marker, while
        // block number and pro-date below use null.
        if ("-1".equals(AppSetting.getAppSetting().getSn())){
            mLinearSn.setVisibility(View.GONE);
        }

        if ("-1".equals(AppSetting.getAppSetting().getExpireDate())){
            mLinearGuarantee.setVisibility(View.GONE);
        }
        if ("-1".equals(AppSetting.getAppSetting().getProductDate())){
            mLinearProductionData.setVisibility(View.GONE);
        }

        // Block number and pro-date rows hide on null, the same test showBilltitle applies to
        // them.
        if (AppSetting.getAppSetting().getBlockNo() == null){
            mLinearBlockNo.setVisibility(View.GONE);
        }

        if (AppSetting.getAppSetting().getProDate() == null){
            mLinearProdate.setVisibility(View.GONE);
        }

        // 规格
        mImgStandard = (ImageView) findViewById(R.id.img_standard);
        mImgStandard.setOnClickListener(this);

        // 型号
        mImgType = (ImageView) findViewById(R.id.img_type);
        mImgType.setOnClickListener(this);
        // 条码
        mImgBarCode = (ImageView) findViewById(R.id.img_barcode);
        mImgBarCode.setOnClickListener(this);
        // sn
        mImgSn = (ImageView) findViewById(R.id.img_sn);
        mImgSn.setOnClickListener(this);
        // 批号
        mImgBlockNo = (ImageView) findViewById(R.id.img_block_no);
        mImgBlockNo.setOnClickListener(this);
        // 效期
        mImgProDate = (ImageView) findViewById(R.id.img_pro_date);
        mImgProDate.setOnClickListener(this);
        // 折扣
        mImgDiscount = (ImageView) findViewById(R.id.img_discount);
        mImgDiscount.setOnClickListener(this);
        // Runs each time the screen is built, before bindDateToView reads getDiscount; the same
        // holds for setTax below and getTax.
        AppSetting.getAppSetting().setDiscount(true);
        // 税
        mImgTax = (ImageView) findViewById(R.id.img_tax);
        mImgTax.setOnClickListener(this);
        AppSetting.getAppSetting().setTax(true);
        // 表体自由项1
        mImgFreedom01 = (ImageView) findViewById(R.id.img_freedom01);
        mImgFreedom01.setOnClickListener(this);
        // 表体自由项2
        mImgFreedom02 = (ImageView) findViewById(R.id.img_freedom02);
        mImgFreedom02.setOnClickListener(this);
        // 表体自由项3
        mImgFreedom03 = (ImageView) findViewById(R.id.img_freedom03);
        mImgFreedom03.setOnClickListener(this);
        // 表体自由项4
        mImgFreedom04 = (ImageView) findViewById(R.id.img_freedom04);
        mImgFreedom04.setOnClickListener(this);
        // 表体自由项5
        mImgFreedom05 = (ImageView) findViewById(R.id.img_freedom05);
        mImgFreedom05.setOnClickListener(this);
        // 表体自定义项1
        mImgUserDefine01 = (ImageView) findViewById(R.id.img_user_define_item01);
        mImgUserDefine01.setOnClickListener(this);
        // 表体自定义项2
        mImgUserDefine02 = (ImageView) findViewById(R.id.img_user_define_item02);
        mImgUserDefine02.setOnClickListener(this);
        // 表体自定义项3
        mImgUserDefine03 = (ImageView) findViewById(R.id.img_user_define_item03);
        mImgUserDefine03.setOnClickListener(this);
        // 表体自定义项4
        mImgUserDefine04 = (ImageView) findViewById(R.id.img_user_define_item04);
        mImgUserDefine04.setOnClickListener(this);
        // 表体自定义项5
        mImgUserDefine05 = (ImageView) findViewById(R.id.img_user_define_item05);
        mImgUserDefine05.setOnClickListener(this);

        //仓库dtypeid
        mDtypeImg = (ImageView) findViewById(R.id.img_dtype);
        mDtypeImg.setOnClickListener(this);

        //etypeid
        mEtypeImg = (ImageView) findViewById(R.id.img_etype);
        mEtypeImg.setOnClickListener(this);

        //业务员pusercode
        mImgPusercode = (ImageView) findViewById(R.id.img_pusercode);
        mImgPusercode.setOnClickListener(this);

        // Only freedom01 is tested, yet a null there hides all five freedom rows, all five
        // user-defined rows and dividers 9 to 13 together.
        if (AppSetting.getAppSetting().getFreedom01() == null) {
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

            findViewById(R.id.divider9).setVisibility(View.GONE);
            findViewById(R.id.divider10).setVisibility(View.GONE);
            findViewById(R.id.divider11).setVisibility(View.GONE);
            findViewById(R.id.divider12).setVisibility(View.GONE);
            findViewById(R.id.divider13).setVisibility(View.GONE);
        }

        // showBilltitle also hides dividers 2 to 8 while it counts, so this call is what removes
        // them even when the title stays visible.
        if (!showBilltitle()) {
            findViewById(R.id.divider1).setVisibility(View.GONE);
            findViewById(R.id.txt_table_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_table_title).setVisibility(View.VISIBLE);
        }

        //显示绑定数据
        bindDateToView();
    }

    /**
     * 按当前设置更新各开关图标
     */
    private void bindDateToView(){
        // 规格
        setItemView(mImgStandard, AppSetting.getAppSetting().getStandard());
        // 型号
        setItemView(mImgType, AppSetting.getAppSetting().getType());
        // 条码
        setItemView(mImgBarCode, AppSetting.getAppSetting().getBarCode());
        // sn
        setItemView(mImgSn, AppSetting.getAppSetting().getSn());
        // 批号
        setItemView(mImgBlockNo, AppSetting.getAppSetting().getBlockNo());
        // 效期
        setItemView(mImgProDate, AppSetting.getAppSetting().getProDate());
        // 折扣
        setItemView(mImgDiscount, AppSetting.getAppSetting().getDiscount());
        // 税
        setItemView(mImgTax, AppSetting.getAppSetting().getTax());
        // 表体自由项1
        setItemView(mImgFreedom01, AppSetting.getAppSetting().getFreedom01());
        // 表体自由项2
        setItemView(mImgFreedom02, AppSetting.getAppSetting().getFreedom02());
        // 表体自由项3
        setItemView(mImgFreedom03, AppSetting.getAppSetting().getFreedom03());
        // 表体自由项4
        setItemView(mImgFreedom04, AppSetting.getAppSetting().getFreedom04());
        // 表体自由项5
        setItemView(mImgFreedom05, AppSetting.getAppSetting().getFreedom05());
        // 表体自定义项1
        setItemView(mImgUserDefine01, AppSetting.getAppSetting().getUserDefine01());
        // 表体自定义项2
        setItemView(mImgUserDefine02, AppSetting.getAppSetting().getUserDefine02());
        // 表体自定义项3
        setItemView(mImgUserDefine03, AppSetting.getAppSetting().getUserDefine03());
        // 表体自定义项4
        setItemView(mImgUserDefine04, AppSetting.getAppSetting().getUserDefine04());
        // 表体自定义项5
        setItemView(mImgUserDefine05, AppSetting.getAppSetting().getUserDefine05());

        // 仓库
        setItemView(mDtypeImg, AppSetting.getAppSetting().getDtypeId());

        // etypeid
        setItemView(mEtypeImg, AppSetting.getAppSetting().getEtypeId());

        // 业务员
        setItemView(mImgPusercode, AppSetting.getAppSetting().getPuserCode());

        // 保质期
        setItemView(mImgGuarantee, AppSetting.getAppSetting().getExpireDate());

        // 生产日期
        setItemView(mImgProductionData, AppSetting.getAppSetting().getProductDate());

    }

    /**
     * Redraws the icons after the framework restores instance state, so they show the current
     * AppSetting flags.
     */
    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        bindDateToView();
    }

    @Override
    public void onClick(View v) {
        // Separate ifs rather than else-if; because view ids are distinct, at most one branch acts
        // per click. The value passed in is read from AppSetting at the moment of the click, not
        // from the icon.
        if (v.getId() == R.id.img_standard) {//规格
            onClickItemView(mImgStandard, "standard", AppSetting.getAppSetting().getStandard());
        }

        if (v.getId() == R.id.img_type) {//型号
            onClickItemView(mImgType, "type", AppSetting.getAppSetting().getType());
        }
        if (v.getId() == R.id.img_barcode) {//条码
            onClickItemView(mImgBarCode, "barcode", AppSetting.getAppSetting().getBarCode());
        }
        if (v.getId() == R.id.img_sn) {//sn
            onClickItemView(mImgSn, "sn", AppSetting.getAppSetting().getSn());
        }
        if (v.getId() == R.id.img_block_no) {//批号
            onClickItemView(mImgBlockNo, "blockno", AppSetting.getAppSetting().getBlockNo());
        }
        if (v.getId() == R.id.img_pro_date) {//效期
            onClickItemView(mImgProDate, "prodate", AppSetting.getAppSetting().getProDate());
        }
        if (v.getId() == R.id.img_discount) {//折扣
            onClickItemView(mImgDiscount, "discount", AppSetting.getAppSetting().getDiscount());
        }
        if (v.getId() == R.id.img_tax) {//税
            onClickItemView(mImgTax, "tax", AppSetting.getAppSetting().getTax());
        }
        if (v.getId() == R.id.img_freedom01) {
            onClickItemView(mImgFreedom01, "freedom01", AppSetting.getAppSetting().getFreedom01());
        }
        if (v.getId() == R.id.img_freedom02) {
            onClickItemView(mImgFreedom02, "freedom02", AppSetting.getAppSetting().getFreedom02());
        }
        if (v.getId() == R.id.img_freedom03) {
            onClickItemView(mImgFreedom03, "freedom03", AppSetting.getAppSetting().getFreedom03());
        }
        if (v.getId() == R.id.img_freedom04) {
            onClickItemView(mImgFreedom04, "freedom04", AppSetting.getAppSetting().getFreedom04());
        }
        if (v.getId() == R.id.img_freedom05) {
            onClickItemView(mImgFreedom05, "freedom05", AppSetting.getAppSetting().getFreedom05());
        }
        if (v.getId() == R.id.img_user_define_item01) {
            // The keys are passed as written to setSystemSetting, so each must stay paired with
            // the getter read on the same line.
            onClickItemView(mImgUserDefine01, "userdefined01", AppSetting.getAppSetting().getUserDefine01());
        }
        if (v.getId() == R.id.img_user_define_item02) {
            onClickItemView(mImgUserDefine02, "userdefined02", AppSetting.getAppSetting().getUserDefine02());
        }
        if (v.getId() == R.id.img_user_define_item03) {
            onClickItemView(mImgUserDefine03, "userdefined03", AppSetting.getAppSetting().getUserDefine03());
        }
        if (v.getId() == R.id.img_user_define_item04) {
            onClickItemView(mImgUserDefine04, "userdefined04", AppSetting.getAppSetting().getUserDefine04());
        }
        if (v.getId() == R.id.img_user_define_item05) {
            onClickItemView(mImgUserDefine05, "userdefined05", AppSetting.getAppSetting().getUserDefine05());
        }
        if (v.getId() == R.id.img_dtype) {//仓库dtpyeid
            onClickItemView(mDtypeImg, "dtypeid", AppSetting.getAppSetting().getDtypeId());
        }
        if (v.getId() == R.id.img_etype) {//etypeid
            onClickItemView(mEtypeImg, "etypeid", AppSetting.getAppSetting().getEtypeId());
        }
        if (v.getId() == R.id.img_pusercode) {//业务员pusercode
            onClickItemView(mImgPusercode, "pusercode", AppSetting.getAppSetting().getPuserCode());
        }
        // These two flags can be "-1", in which case their rows were hidden, and a "-1" reaching
        // onClickItemView changes nothing.
        if (v.getId() == R.id.img_production_data) {//生产日期
            onClickItemView(mImgProductionData, "productdate", AppSetting.getAppSetting().getProductDate());
        }
        if (v.getId() == R.id.img_guarantee) {//保质期
            onClickItemView(mImgGuarantee, "expiredate", AppSetting.getAppSetting().getExpireDate());
        }
    }

    /**
     * 点击View时的逻辑
     */
    private void onClickItemView(ImageView imageView, String key, String value){
        // A null or empty flag is treated as off, so the first tap turns it on. For example, a
        // null value becomes "0", setSystemSetting(key, "1") is called, and the checked icon is
        // loaded.
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // Only "0" and "1" switch; any other value, such as "-1", matches no case, so neither the
        // setting nor the icon changes.
        switch (value){
            case "0":{
                AppSetting.getAppSetting().setSystemSetting(key, "1");
                Glide.with(this).load(R.drawable.wlb_checkbox_checked).into(imageView);
                break;
            }
            case "1": {
                // Turning off writes "0" and loads the unchecked icon.
                AppSetting.getAppSetting().setSystemSetting(key, "0");
                Glide.with(this).load(R.drawable.wlb_checkbox_normal).into(imageView);
                break;
            }
        }
    }
    /**
     * 设置开关图标
     */
    private void setItemView(ImageView img, String value){
        // A null flag leaves the icon as it was inflated from the layout, and any value other than
        // "0" or "1" likewise matches no case and changes nothing.
        if (value != null) {
            switch (value) {
                // "0" maps to the unchecked drawable and "1" to the checked one, the same pairing
                // onClickItemView uses when it toggles.
                case "0": {
                    Glide.with(this).load(R.drawable.wlb_checkbox_normal).into(img);
                    break;
                }
                case "1": {
                    Glide.with(this).load(R.drawable.wlb_checkbox_checked).into(img);
                    break;
                }
            }
        }
    }


}
