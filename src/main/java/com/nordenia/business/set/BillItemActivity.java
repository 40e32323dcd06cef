/*
 * Settings screen where each row's checkbox image shows and toggles a bill display setting held by
 * AppSetting.getAppSetting(). onCreate sets the layout, then initView looks up every image,
 * registers this activity as its click listener, hides rows whose setting marks them unavailable,
 * and calls bindDateToView to paint each checkbox from the current value. onClick maps the tapped
 * view to a key and its current value, and onClickItemView flips between "0" and "1", writes the
 * new value through setSystemSetting and swaps the image. A value other than "0" or "1" is treated
 * as neither state, so its row does not change.
 */
package com.nordenia.business.set;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.util.AppLog;

/**
 * 单据显示字段Activity
 * <p>
 * 每个开关对应一个设置项，点击开关在"0"和"1"之间切换并保存到设置项中
 */
public class BillItemActivity extends ActivitySupportParent implements View.OnClickListener {


    /**
     * Checkbox images, one per setting; initView registers this activity as the click listener of
     * each, and onClick matches them by view id.
     */
    private ImageView mImgProductionData;
    private ImageView mImgGuarantee;
    private ImageView mImgSn;
    private ImageView mImgStandard;
    private ImageView mImgType;
    private ImageView mImgBarCode;
    private ImageView mImgBlockNo;
    private ImageView mImgProDate;
    private ImageView mImgDiscount;
    private ImageView mImgTax;
    private ImageView mImgFreedom01;
    private ImageView mImgFreedom02;
    private ImageView mImgFreedom03;
    private ImageView mImgFreedom04;
    private ImageView mImgFreedom05;
    private ImageView mImgUserDefine01;
    private ImageView mImgUserDefine02;
    private ImageView mImgUserDefine03;
    private ImageView mImgUserDefine04;
    private ImageView mImgUserDefine05;
    /**
     * Row containers that initView hides when their setting is "-1" or null, so unavailable fields
     * are not offered.
     */
    private LinearLayout mLinearSn;
    private LinearLayout mLinearGuarantee;
    private LinearLayout mLinearBlockNo;
    private LinearLayout mLinearProdate;
    private LinearLayout mLinearProductionData;
    /**
     * Checkbox images for the dtypeid, etypeid and pusercode settings; they have no row container
     * field, and initView never hides them.
     */
    private ImageView mEtypeImg;
    private ImageView mDtypeImg;
    private ImageView mImgPusercode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView resolves every view with
        // findViewById and would get null otherwise.
        setContentView(R.layout.activity_bill_item);
        getActionBar().setTitle("单据显示字段");
        // initView also binds the images, so the screen shows the current values before it is
        // first drawn.
        initView();

    }

    /**
     * 初始化控件，对每个开关控件进行对应的初始化，设置项为-1或为null时隐藏对应的选项
     */
    private void initView() {

        mImgProductionData = ((ImageView) findViewById(R.id.img_production_data));
        mImgProductionData.setOnClickListener(this);

        mImgGuarantee = ((ImageView) findViewById(R.id.img_guarantee));
        mImgGuarantee.setOnClickListener(this);

        mLinearSn = ((LinearLayout) findViewById(R.id.linear_sn));
        mLinearProductionData = ((LinearLayout) findViewById(R.id.linear_production_data));
        mLinearGuarantee = ((LinearLayout) findViewById(R.id.linear_guarantee));
        mLinearBlockNo = ((LinearLayout) findViewById(R.id.linear_block_bo));
        mLinearProdate = ((LinearLayout) findViewById(R.id.linear_pro_date));

        AppLog.d("zzh", "sn" + AppSetting.getAppSetting().getSn());
        // Example: when getSn() returns "-1", the serial-number row is set GONE, and setItemView
        // later leaves its image untouched because "-1" matches neither case.
        if ("-1".equals(AppSetting.getAppSetting().getSn())) {
            mLinearSn.setVisibility(View.GONE);
        }
        AppLog.d("zzh", "expireDate" + AppSetting.getAppSetting().getExpireDate());
        // The expire date drives the guarantee row and the product date drives the production-data
        // row; both are hidden on "-1".
        if ("-1".equals(AppSetting.getAppSetting().getExpireDate())) {
            mLinearGuarantee.setVisibility(View.GONE);
        }
        AppLog.d("zzh", "productDate" + AppSetting.getAppSetting().getProductDate());
        if ("-1".equals(AppSetting.getAppSetting().getProductDate())) {
            mLinearProductionData.setVisibility(View.GONE);
        }
        // Block number and production date use null rather than "-1" to mean unavailable.
        if (AppSetting.getAppSetting().getBlockNo() == null) {
            mLinearBlockNo.setVisibility(View.GONE);
        }
        if (AppSetting.getAppSetting().getProDate() == null) {
            mLinearProdate.setVisibility(View.GONE);
        }
        mImgStandard = ((ImageView) findViewById(R.id.img_standard));
        mImgStandard.setOnClickListener(this);

        mImgType = ((ImageView) findViewById(R.id.img_type));
        mImgType.setOnClickListener(this);

        mImgBarCode = ((ImageView) findViewById(R.id.img_barcode));
        mImgBarCode.setOnClickListener(this);

        mImgSn = ((ImageView) findViewById(R.id.img_sn));
        mImgSn.setOnClickListener(this);

        mImgBlockNo = ((ImageView) findViewById(R.id.img_block_no));
        mImgBlockNo.setOnClickListener(this);

        mImgProDate = ((ImageView) findViewById(R.id.img_pro_date));
        mImgProDate.setOnClickListener(this);

        mImgDiscount = ((ImageView) findViewById(R.id.img_discount));
        mImgDiscount.setOnClickListener(this);
        // Discount and tax setters are called with true each time the view is built, before
        // bindDateToView reads their values.
        AppSetting.getAppSetting().setDiscount(true);

        mImgTax = ((ImageView) findViewById(R.id.img_tax));
        mImgTax.setOnClickListener(this);
        AppSetting.getAppSetting().setTax(true);

        mImgFreedom01 = ((ImageView) findViewById(R.id.img_freedom01));
        mImgFreedom01.setOnClickListener(this);

        mImgFreedom02 = ((ImageView) findViewById(R.id.img_freedom02));
        mImgFreedom02.setOnClickListener(this);

        mImgFreedom03 = ((ImageView) findViewById(R.id.img_freedom03));
        mImgFreedom03.setOnClickListener(this);

        mImgFreedom04 = ((ImageView) findViewById(R.id.img_freedom04));
        mImgFreedom04.setOnClickListener(this);

        mImgFreedom05 = ((ImageView) findViewById(R.id.img_freedom05));
        mImgFreedom05.setOnClickListener(this);

        mImgUserDefine01 = ((ImageView) findViewById(R.id.img_user_define_item01));
        mImgUserDefine01.setOnClickListener(this);

        mImgUserDefine02 = ((ImageView) findViewById(R.id.img_user_define_item02));
        mImgUserDefine02.setOnClickListener(this);

        mImgUserDefine03 = ((ImageView) findViewById(R.id.img_user_define_item03));
        mImgUserDefine03.setOnClickListener(this);

        mImgUserDefine04 = ((ImageView) findViewById(R.id.img_user_define_item04));
        mImgUserDefine04.setOnClickListener(this);

        mImgUserDefine05 = ((ImageView) findViewById(R.id.img_user_define_item05));
        mImgUserDefine05.setOnClickListener(this);

        mDtypeImg = ((ImageView) findViewById(R.id.img_dtype));
        mDtypeImg.setOnClickListener(this);

        mEtypeImg = ((ImageView) findViewById(R.id.img_etype));
        mEtypeImg.setOnClickListener(this);

        mImgPusercode = ((ImageView) findViewById(R.id.img_pusercode));
        mImgPusercode.setOnClickListener(this);

        // getFreedom01() alone decides all ten rows. Each image's direct parent is treated as its
        // row, so moving an image into a nested layout would hide only that inner layout.
        if (AppSetting.getAppSetting().getFreedom01() == null) {
            //如果设置项中没有freedom等字段，则隐藏自由项和自定义项的选项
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

        // Binding runs last, after every image field is assigned; running it earlier would hand
        // null images to Glide.
        bindDateToView();

    }

    /**
     * 将所有控件对应绑定到设置项对应的字段上
     */
    private void bindDateToView() {
        // Each call reads the value fresh from AppSetting, so this method can be rerun at any time
        // to resync the images. A null value, or any value other than "0" or "1", leaves the image
        // as the layout defined it.
        setItemView(mImgStandard, AppSetting.getAppSetting().getStandard());
        setItemView(mImgType, AppSetting.getAppSetting().getType());
        setItemView(mImgBarCode, AppSetting.getAppSetting().getBarCode());
        setItemView(mImgSn, AppSetting.getAppSetting().getSn());
        setItemView(mImgBlockNo, AppSetting.getAppSetting().getBlockNo());
        setItemView(mImgProDate, AppSetting.getAppSetting().getProDate());
        setItemView(mImgDiscount, AppSetting.getAppSetting().getDiscount());
        setItemView(mImgTax, AppSetting.getAppSetting().getTax());
        setItemView(mImgFreedom01, AppSetting.getAppSetting().getFreedom01());
        setItemView(mImgFreedom02, AppSetting.getAppSetting().getFreedom02());
        setItemView(mImgFreedom03, AppSetting.getAppSetting().getFreedom03());
        setItemView(mImgFreedom04, AppSetting.getAppSetting().getFreedom04());
        setItemView(mImgFreedom05, AppSetting.getAppSetting().getFreedom05());
        setItemView(mImgUserDefine01, AppSetting.getAppSetting().getUserDefine01());
        setItemView(mImgUserDefine02, AppSetting.getAppSetting().getUserDefine02());
        setItemView(mImgUserDefine03, AppSetting.getAppSetting().getUserDefine03());
        setItemView(mImgUserDefine04, AppSetting.getAppSetting().getUserDefine04());
        setItemView(mImgUserDefine05, AppSetting.getAppSetting().getUserDefine05());
        setItemView(mDtypeImg, AppSetting.getAppSetting().getDtypeId());
        setItemView(mEtypeImg, AppSetting.getAppSetting().getEtypeId());
        setItemView(mImgPusercode, AppSetting.getAppSetting().getPuserCode());
        setItemView(mImgGuarantee, AppSetting.getAppSetting().getExpireDate());
        setItemView(mImgProductionData, AppSetting.getAppSetting().getProductDate());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // After the framework restores saved view state, the images are repainted, so the
        // AppSetting values, not the saved view state, decide what is shown.
        super.onRestoreInstanceState(savedInstanceState);
        bindDateToView();
    }

    @Override
    public void onClick(View v) {
        // Each case passes the image to update, the key handed to setSystemSetting, and the value
        // currently read from the matching getter; an id with no case is ignored.
        switch (v.getId()) {

            case R.id.img_standard:
                onClickItemView(mImgStandard, "standard", AppSetting.getAppSetting().getStandard());
                break;

            case R.id.img_type:
                onClickItemView(mImgType, "type", AppSetting.getAppSetting().getType());
                break;

            case R.id.img_barcode:
                onClickItemView(mImgBarCode, "barcode", AppSetting.getAppSetting().getBarCode());
                break;

            case R.id.img_sn:
                onClickItemView(mImgSn, "sn", AppSetting.getAppSetting().getSn());
                break;

            case R.id.img_block_no:
                onClickItemView(mImgBlockNo, "blockno", AppSetting.getAppSetting().getBlockNo());
                break;

            case R.id.img_pro_date:
                onClickItemView(mImgProDate, "prodate", AppSetting.getAppSetting().getProDate());
                break;

            case R.id.img_discount:
                // Discount and tax toggle like any other key, but initView calls their setters
                // with true again each time the screen is rebuilt.
                onClickItemView(mImgDiscount, "discount", AppSetting.getAppSetting().getDiscount());
                break;

            case R.id.img_tax:
                onClickItemView(mImgTax, "tax", AppSetting.getAppSetting().getTax());
                break;

            case R.id.img_freedom01:
                onClickItemView(mImgFreedom01, "freedom01", AppSetting.getAppSetting().getFreedom01());
                break;

            case R.id.img_freedom02:
                onClickItemView(mImgFreedom02, "freedom02", AppSetting.getAppSetting().getFreedom02());
                break;

            case R.id.img_freedom03:
                onClickItemView(mImgFreedom03, "freedom03", AppSetting.getAppSetting().getFreedom03());
                break;

            case R.id.img_freedom04:
                onClickItemView(mImgFreedom04, "freedom04", AppSetting.getAppSetting().getFreedom04());
                break;

            case R.id.img_freedom05:
                onClickItemView(mImgFreedom05, "freedom05", AppSetting.getAppSetting().getFreedom05());
                break;

            case R.id.img_user_define_item01:
                onClickItemView(mImgUserDefine01, "userdefined01",
                        AppSetting.getAppSetting().getUserDefine01());
                break;

            case R.id.img_user_define_item02:
                onClickItemView(mImgUserDefine02, "userdefined02",
                        AppSetting.getAppSetting().getUserDefine02());
                break;

            case R.id.img_user_define_item03:
                onClickItemView(mImgUserDefine03, "userdefined03",
                        AppSetting.getAppSetting().getUserDefine03());
                break;

            case R.id.img_user_define_item04:
                onClickItemView(mImgUserDefine04, "userdefined04",
                        AppSetting.getAppSetting().getUserDefine04());
                break;

            case R.id.img_user_define_item05:
                onClickItemView(mImgUserDefine05, "userdefined05",
                        AppSetting.getAppSetting().getUserDefine05());
                break;

            case R.id.img_dtype:
                onClickItemView(mDtypeImg, "dtypeid", AppSetting.getAppSetting().getDtypeId());
                break;

            case R.id.img_etype:
                onClickItemView(mEtypeImg, "etypeid", AppSetting.getAppSetting().getEtypeId());
                break;

            case R.id.img_pusercode:
                onClickItemView(mImgPusercode, "pusercode", AppSetting.getAppSetting().getPuserCode());
                break;

            // The guarantee image uses the "expiredate" key and the production-data image uses
            // "productdate", matching the getters read in initView and bindDateToView.
            case R.id.img_guarantee:
                onClickItemView(mImgGuarantee, "expiredate", AppSetting.getAppSetting().getExpireDate());
                break;

            case R.id.img_production_data:
                onClickItemView(mImgProductionData, "productdate", AppSetting.getAppSetting().getProductDate());
                break;
        }

    }

    /**
     * 点击开关事件，切换设置项的值并更新开关图片
     */
    private void onClickItemView(ImageView img, String feildName, String feildValue) {

        // A null value writes nothing and leaves the image as it is. Example: "0" writes "1" under
        // feildName and shows the checked image; the next click reads the getter again, so it
        // flips back only if that getter now returns "1".
        if (feildValue != null) {
            switch (feildValue) {
                case "0":
                    //改变设置项数据
                    AppSetting.getAppSetting().setSystemSetting(feildName, "1");
                    Glide.with(this)
                            .load(R.drawable.wlb_checkbox_checked)
                            .into(img);
                    break;
                case "1":
                    //改变设置项数据
                    AppSetting.getAppSetting().setSystemSetting(feildName, "0");
                    Glide.with(this)
                            .load(R.drawable.wlb_checkbox_normal)
                            .into(img);
                    break;
            }
        }
    }

    /**
     * 通过设置项对应的字段信息来对相应的控件进行赋值
     *
     * @param img
     * @param setting 为"0"显示未选中，为"1"显示选中，其他值不做处理
     */
    private void setItemView(ImageView img, String setting) {
        // Works like onClickItemView but writes nothing: "0" shows the unchecked drawable, "1" the
        // checked one, and any other value, including "-1", is left alone.
        if (setting != null) {
            switch (setting) {
                case "0":
                    // Glide loads the drawable resource into the ImageView, with the request tied
                    // to this activity's lifecycle.
                    Glide.with(this)
                            .load(R.drawable.wlb_checkbox_normal)
                            .into(img);
                    break;
                case "1":
                    Glide.with(this)
                            .load(R.drawable.wlb_checkbox_checked)
                            .into(img);
                    break;
            }
        }
    }
}
