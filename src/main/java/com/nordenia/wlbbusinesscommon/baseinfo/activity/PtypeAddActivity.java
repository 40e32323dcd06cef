/*
 * Collects and submits the fields of one goods record, either creating a new one or editing the
 * record passed in the "ptype" extra. onCreate reads the picture limit, then initView binds the
 * widgets, initData starts three background lookups and fills the form, and initViewEvent attaches
 * listeners. They run in that order because each later step uses fields the earlier ones set.
 * Picker screens return their choice through onActivityResult, which stores a display name as a
 * view's text and an id as that view's tag. afterSubmitClick reads those texts, tags and edits
 * into a PtypeEdit and posts it as "addptype" when typeId is empty, or "edptype" otherwise.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeEdit;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BTypeInfoListModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PTypeDetailModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.TradePriceCheckModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.AttributeChoosed;
import com.nordenia.wlbbusinesscommon.bill.model.Choosed;
import com.nordenia.wlbbusinesscommon.goods.model.MessageEvent;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.CommonScanActivity;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.controls.CommonViewAndDialog;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.ListDialog;
import com.telvolia.core.view.dialog.NormalDialog;
import com.telvolia.core.view.photochooser.LCCImageBox;
import com.telvolia.core.view.photochooser.LCCSelectMediaDialog;
import com.telvolia.core.watcher.DecimalTextWhatcher;
import com.telvolia.core.watcher.InputTextWatcher;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, showToast and closeKeyboard are not declared in this class, so they are inherited
 * through ActivitySupportParent.
 */
public class PtypeAddActivity extends ActivitySupportParent {

    /**
     * The three image buttons open the class picker, the brand picker and the barcode scanner, and
     * their results land in txtClassify, txtBrand and editBarCode.
     */
    private ImageView imgClassify, imgBrand, imgBarCode;
    /**
     * Opens the list of unit names fetched by initUnitName and writes the picked name into
     * editUnit.
     */
    private ImageView iv_bcname;
    /**
     * Each of these shows a picked name as text and keeps the matching id in its tag, which
     * afterSubmitClick sends as cpartypeid and brandtypeid.
     */
    private TextView txtClassify, txtBrand;
    private EditText editBarCode;
    private EditText editFullName, editUserCode, editStandard, editType,
            editComment, editUnit, edit_goodsuniteother;

    /**
     * Holds the chosen pictures. On save, its image names go into picnames and its upload images
     * are attached to the request.
     */
    private LCCImageBox imageBox;
    // 选择图片数量，读取配置，默认5张
    private int imageBoxNumber = 5;

    /**
     * One instance is created in initView and given all seventeen price edits in initViewEvent,
     * each with the same config.
     */
    private DecimalTextWhatcher whatcher;
    /**
     * Attribute rows returned under PROP_REQUST_CODE. afterSubmitClick turns the rows marked
     * chosen into choosedarray, and the field is reset to null after any server reply that parses.
     */
    private ArrayList<AttributeChoosed> mAttributeChooseds;
    /**
     * Non-null only in edit mode. dealPriceString uses it to put back a price that the form shows
     * masked as "***".
     */
    private PTypeDetailModel pTypeDetailModel;

    /**
     * Empty means a new record. Edit mode copies the record's type id here, which switches the
     * save action to "edptype" and the success branch to returning a result.
     */
    private String typeId = "";
    /**
     * Sent as the string "true" or "false". It becomes "true" once a non-empty attribute list
     * comes back, even if none of its rows is marked chosen.
     */
    private String modifyprop = "false";
    private boolean mHasProps = false;
    private BaseClassInfoModel infoModel = null;
    /**
     * Read from the "isfromsearch" extra with default true. After a successful add, true closes
     * the screen and false clears the form for the next entry.
     */
    private boolean canBack = false;

    /**
     * Each of the three sections (default, price, block) has a content container, a clickable
     * header, an underline bar and a label. Only one section's container is visible at a time.
     */
    private LinearLayout ll_defalut_info;
    private LinearLayout ll_price_info;
    private LinearLayout ll_block_info;
    private RelativeLayout rl_default_info;
    private RelativeLayout rl_price_info;
    private RelativeLayout rl_block_info;
    private RelativeLayout rlClassify;
    private ScrollView scrollView;
    private View tab_bar_default;
    private View tab_bar_price;
    private View tab_bar_block;
    private TextView tv_default_info;
    private TextView tv_price_info;
    private TextView tv_block_info;

    /**
     * The default stock and btype rows keep the picked name as text and the picked id as tag.
     */
    private TextView tv_goodsstock;
    private TextView tv_goodsbtype;
    private ImageView iv_goodsstock;
    private ImageView iv_goodsbtype;

    private ImageView iv_goodsuniteother;

    /**
     * Each box is sent as the string "true" or "false" under istaxprice, hasblockno, hasprodate,
     * takeout and haserialno, in field order.
     */
    private CheckBox iv_tax;
    private CheckBox iv_block_manage;
    private CheckBox iv_arrivedate_manage;
    private CheckBox iv_takeout_manage;
    private CheckBox iv_sn_manage;

    /**
     * Labels for the price rows. mSetPriceVisible overwrites each one with the showname the server
     * returns for that price field.
     */
    private TextView tv_retailprice;//零售价
    private TextView tv_minsaleprice;//最低售价
    private TextView tv_tradeprice1;//批发价1
    private TextView tv_tradeprice2;//批发价2
    private TextView tv_tradeprice3;//批发价3
    private TextView tv_tradeprice4;//批发价4
    private TextView tv_tradeprice5;//批发价5
    private TextView tv_tradeprice6;//批发价6
    private TextView tv_tradeprice7;//批发价7
    private TextView tv_tradeprice8;//批发价8
    private TextView tv_tradeprice9;//批发价9
    private TextView tv_tradeprice10;//批发价10
    private TextView tv_tradeprice11;//批发价11
    private TextView tv_tradeprice12;//批发价12
    private TextView tv_tradeprice13;//批发价13
    private TextView tv_tradeprice14;//批发价14
    private TextView tv_tradeprice15;//批发价15

    /**
     * Price inputs by index: edit_price is 0 (retail), edit_price1 is 1 (minimum sale), and
     * edit_priceN for N from 2 to 16 holds trade price N-1. dealPriceString and returnPrice use
     * the same index, so edit_price5 maps to getTradeprice4.
     */
    private EditText edit_price;
    private EditText edit_price1;
    private EditText edit_price2;
    private EditText edit_price3;
    private EditText edit_price4;
    private EditText edit_price5;
    private EditText edit_price6;
    private EditText edit_price7;
    private EditText edit_price8;
    private EditText edit_price9;
    private EditText edit_price10;
    private EditText edit_price11;
    private EditText edit_price12;
    private EditText edit_price13;
    private EditText edit_price14;
    private EditText edit_price15;
    private EditText edit_price16;

    /**
     * Row containers numbered like the price inputs: ll_price0 is the retail row and tradeprice N
     * sits in ll_price(N+1). mSetPriceVisible shows or hides them.
     */
    private LinearLayout ll_price0;
    private LinearLayout ll_price1;
    private LinearLayout ll_price2;
    private LinearLayout ll_price3;
    private LinearLayout ll_price4;
    private LinearLayout ll_price5;
    private LinearLayout ll_price6;
    private LinearLayout ll_price7;
    private LinearLayout ll_price8;
    private LinearLayout ll_price9;
    private LinearLayout ll_price10;
    private LinearLayout ll_price11;
    private LinearLayout ll_price12;
    private LinearLayout ll_price13;
    private LinearLayout ll_price14;
    private LinearLayout ll_price15;
    private LinearLayout ll_price16;


    /**
     * Enabled by checkBtnSaveEnable. The toolbar save item calls afterSubmitClick directly, so
     * this button's state does not gate that route, while canSave still requires a name.
     */
    private Button btn_save;
    //单位名称与副单位名称通过网络请求获取，先保存下来供用户选择
    private ArrayList<String> unitnameItems = new ArrayList<>();
    /**
     * Filled by afterHttpRequestUnitOtherName. Both unit lists start empty and only grow by
     * appending, so picking before the reply arrives shows the empty-data toast.
     */
    private ArrayList<String> unitothernameItems = new ArrayList<>();


    /**
     * Replies carrying this request code deliver the attribute list under "RESULT" and set
     * modifyprop.
     */
    private static final int PROP_REQUST_CODE = 38374; // 属性设置请求code码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptype_add_new);

        // The "addptypepicqty" setting overrides the default of five pictures. Null, empty or "0"
        // keep five and "8" gives eight; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        String picqty = AppSetting.getAppSetting().get("addptypepicqty");

        if (!StringUtils.isNullOrEmpty(picqty) && !"0".equals(picqty)) {
            imageBoxNumber = Integer.valueOf(picqty);
        }

        // initData fills views bound here, and initViewEvent adds watchers only afterwards. As a
        // result, text filled in edit mode does not trigger checkBtnSaveEnable, and initData
        // enables btn_save itself for that case.
        initView();

        initData();

        initViewEvent();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the options menu shown. Its items come from whatever the superclass
        // call adds.
        super.onCreateOptionsMenu(menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Takes the same save path as btn_save. The home button only hides the keyboard and closes
        // without saving.
        if (item.getItemId() == R.id.menu_ctype_save) {
            // 保存商品
            afterSubmitClick();
        } else if (item.getItemId() == android.R.id.home) {
            closeKeyboard();
            finish();
        }
        // The superclass still receives every item after the branches above have run.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        editFullName = (EditText) findViewById(R.id.ptype_add_fullname);
        editUserCode = (EditText) findViewById(R.id.ptype_add_usercode);
        editStandard = (EditText) findViewById(R.id.ptype_add_standard);
        editType = (EditText) findViewById(R.id.ptype_add_type);
        editUnit = (EditText) findViewById(R.id.ptype_add_edit_unit);


        editBarCode = (EditText) findViewById(R.id.ptype_add_barcode);
        txtClassify = (TextView) findViewById(R.id.ptype_add_txt_classify);
        txtBrand = (TextView) findViewById(R.id.ptype_add_edit_brand);
        editComment = (EditText) findViewById(R.id.ptype_add_comment);

        imageBox = (LCCImageBox) findViewById(R.id.ptype_add_imgbox);
        imageBox.setMustinput(false);

        imgClassify = (ImageView) findViewById(R.id.ptype_add_img_classify);
        imgBrand = (ImageView) findViewById(R.id.ptype_add_img_brand);
        imgBarCode = (ImageView) findViewById(R.id.ptype_add_img_barcode);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        rlClassify = (RelativeLayout) findViewById(R.id.ptype_add_rl_classify);
        // initData reads the same extra again with default false, and that later read is the value
        // kept when the extra is absent.
        mHasProps = getIntent().getBooleanExtra("hasprop", true);

        rl_default_info = (RelativeLayout) findViewById(R.id.rl_default_info);
        rl_price_info = (RelativeLayout) findViewById(R.id.rl_price_info);
        rl_block_info = (RelativeLayout) findViewById(R.id.rl_block_info);

        btn_save = (Button) findViewById(R.id.btn_save);

        ll_defalut_info = (LinearLayout) findViewById(R.id.ll_defalut_info);
        ll_price_info = (LinearLayout) findViewById(R.id.ll_price_info);
        ll_block_info = (LinearLayout) findViewById(R.id.ll_block_info);

        tab_bar_default = findViewById(R.id.tab_bar_default);
        tab_bar_price = findViewById(R.id.tab_bar_price);
        tab_bar_block = findViewById(R.id.tab_bar_block);

        tv_default_info = (TextView) findViewById(R.id.tv_default_info);
        tv_price_info = (TextView) findViewById(R.id.tv_price_info);
        tv_block_info = (TextView) findViewById(R.id.tv_block_info);

        tv_goodsstock = (TextView) findViewById(R.id.tv_goodsstock);
        tv_goodsbtype = (TextView) findViewById(R.id.tv_goodsbtype);

        edit_goodsuniteother = (EditText) findViewById(R.id.edit_goodsuniteother);

        iv_goodsstock = (ImageView) findViewById(R.id.iv_goodsstock);
        iv_goodsbtype = (ImageView) findViewById(R.id.iv_goodsbtype);
        iv_goodsuniteother = (ImageView) findViewById(R.id.iv_goodsuniteother);
        iv_tax = (CheckBox) findViewById(R.id.iv_tax);
        iv_bcname = (ImageView) findViewById(R.id.iv_bcname);

        tv_retailprice = (TextView) findViewById(R.id.tv_retailprice);//零售价
        tv_minsaleprice = (TextView) findViewById(R.id.tv_minsaleprice);//最低售价
        tv_tradeprice1 = (TextView) findViewById(R.id.tv_tradeprice1);//批发价1
        tv_tradeprice2 = (TextView) findViewById(R.id.tv_tradeprice2);//批发价2
        tv_tradeprice3 = (TextView) findViewById(R.id.tv_tradeprice3);//批发价3
        tv_tradeprice4 = (TextView) findViewById(R.id.tv_tradeprice4);//批发价4
        tv_tradeprice5 = (TextView) findViewById(R.id.tv_tradeprice5);//批发价5
        tv_tradeprice6 = (TextView) findViewById(R.id.tv_tradeprice6);//批发价6
        tv_tradeprice7 = (TextView) findViewById(R.id.tv_tradeprice7);//批发价7
        tv_tradeprice8 = (TextView) findViewById(R.id.tv_tradeprice8);//批发价8
        tv_tradeprice9 = (TextView) findViewById(R.id.tv_tradeprice9);//批发价9
        tv_tradeprice10 = (TextView) findViewById(R.id.tv_tradeprice10);//批发价10
        tv_tradeprice11 = (TextView) findViewById(R.id.tv_tradeprice11);//批发价11
        tv_tradeprice12 = (TextView) findViewById(R.id.tv_tradeprice12);//批发价12
        tv_tradeprice13 = (TextView) findViewById(R.id.tv_tradeprice13);//批发价13
        tv_tradeprice14 = (TextView) findViewById(R.id.tv_tradeprice14);//批发价14
        tv_tradeprice15 = (TextView) findViewById(R.id.tv_tradeprice15);//批发价15

        edit_price = (EditText) findViewById(R.id.edit_price);
        edit_price1 = (EditText) findViewById(R.id.edit_price1);
        edit_price2 = (EditText) findViewById(R.id.edit_price2);
        edit_price3 = (EditText) findViewById(R.id.edit_price3);
        edit_price4 = (EditText) findViewById(R.id.edit_price4);
        edit_price5 = (EditText) findViewById(R.id.edit_price5);
        edit_price6 = (EditText) findViewById(R.id.edit_price6);
        edit_price7 = (EditText) findViewById(R.id.edit_price7);
        edit_price8 = (EditText) findViewById(R.id.edit_price8);
        edit_price9 = (EditText) findViewById(R.id.edit_price9);
        edit_price10 = (EditText) findViewById(R.id.edit_price10);
        edit_price11 = (EditText) findViewById(R.id.edit_price11);
        edit_price12 = (EditText) findViewById(R.id.edit_price12);
        edit_price13 = (EditText) findViewById(R.id.edit_price13);
        edit_price14 = (EditText) findViewById(R.id.edit_price14);
        edit_price15 = (EditText) findViewById(R.id.edit_price15);
        edit_price16 = (EditText) findViewById(R.id.edit_price16);


        ll_price0 = (LinearLayout) findViewById(R.id.ll_price0);
        ll_price1 = (LinearLayout) findViewById(R.id.ll_price1);
        ll_price2 = (LinearLayout) findViewById(R.id.ll_price2);
        ll_price3 = (LinearLayout) findViewById(R.id.ll_price3);
        ll_price4 = (LinearLayout) findViewById(R.id.ll_price4);
        ll_price5 = (LinearLayout) findViewById(R.id.ll_price5);
        ll_price6 = (LinearLayout) findViewById(R.id.ll_price6);
        ll_price7 = (LinearLayout) findViewById(R.id.ll_price7);
        ll_price8 = (LinearLayout) findViewById(R.id.ll_price8);
        ll_price9 = (LinearLayout) findViewById(R.id.ll_price9);
        ll_price10 = (LinearLayout) findViewById(R.id.ll_price10);
        ll_price11 = (LinearLayout) findViewById(R.id.ll_price11);
        ll_price12 = (LinearLayout) findViewById(R.id.ll_price12);
        ll_price13 = (LinearLayout) findViewById(R.id.ll_price13);
        ll_price14 = (LinearLayout) findViewById(R.id.ll_price14);
        ll_price15 = (LinearLayout) findViewById(R.id.ll_price15);
        ll_price16 = (LinearLayout) findViewById(R.id.ll_price16);


        iv_block_manage = (CheckBox) findViewById(R.id.iv_block_manage);
        iv_arrivedate_manage = (CheckBox) findViewById(R.id.iv_arrivedate_manage);
        iv_takeout_manage = (CheckBox) findViewById(R.id.iv_takeout_manage);
        iv_sn_manage = (CheckBox) findViewById(R.id.iv_sn_manage);

        // All checkboxes start unchecked, and take-out stays disabled until block management is
        // checked.
        iv_tax.setChecked(false);
        // 批号管理勾选状态同步到到期日期和出库管理
        iv_block_manage.setChecked(false);
        // The listener fires only when the checked state actually changes. It runs on user taps
        // and when initData sets the block flag to true, but not on setChecked(false) while the
        // box is already unchecked.
        iv_block_manage
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkBlockManage(isChecked);
                    }
                });

        iv_arrivedate_manage.setChecked(false);
        iv_takeout_manage.setChecked(false);
        iv_takeout_manage.setEnabled(false);
        iv_sn_manage.setChecked(false);


        // The default section is shown first. The price and block sections start hidden, and their
        // labels use the inactive size and color.
        ll_defalut_info.setVisibility(View.VISIBLE);
        ll_price_info.setVisibility(View.GONE);
        ll_block_info.setVisibility(View.GONE);

        tv_default_info.setTextColor(this.getResources().getColor(R.color.color_4F60CB));
        tv_default_info.setTextSize(15);

        tv_price_info.setTextSize(14);
        tv_price_info.setTextColor(this.getResources().getColor(R.color.color_333333));

        tv_block_info.setTextSize(14);
        tv_block_info.setTextColor(this.getResources().getColor(R.color.color_333333));

        // Created here so that initViewEvent can register the price fields with it.
        whatcher = new DecimalTextWhatcher();
    }


    /**
     * Makes production date and take-out follow block management, and lets take-out be changed
     * only while block management is on; unchecking block, for example, clears both and disables
     * take-out. Calling setChecked on the block box with its current value does not re-fire its
     * listener, so there is no loop.
     */
    private void checkBlockManage(Boolean ischeck) {
        iv_block_manage.setChecked(ischeck);
        iv_arrivedate_manage.setChecked(ischeck);
        iv_takeout_manage.setChecked(ischeck);

        iv_takeout_manage.setEnabled(ischeck);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The three lookups post without the default dialog and answer later, so the unit lists
        // and price labels fill in after the form is already on screen.
        initUnitName();//获取单位名称
        initUnitOtherName();//获取副单位名称
        initTradePrice();

        // Applies the limit read in onCreate.
        imageBox.setMaxAllImageSize(imageBoxNumber);

        // edit类型判断
        Serializable obj = getIntent().getSerializableExtra("ptype");

        canBack = getIntent().getBooleanExtra("isfromsearch", true);

        mHasProps = getIntent().getBooleanExtra("hasprop", false);

        // No "ptype" extra means add mode: the class tag gets a preset value, the brand tag is
        // empty, and an optional "info" extra preselects a class.
        if (obj == null) {

            // 默认显示 未定义
            txtClassify.setTag("00000");
            txtBrand.setTag("");
            setTitle(getString(R.string.title_ptype_add));

            // When a class is passed in, it is kept in infoModel and getUserCode asks the server
            // for a code within that class.
            BaseClassInfoModel infoModel = (BaseClassInfoModel) getIntent()
                    .getSerializableExtra("info");
            if (infoModel != null) {
                this.infoModel = infoModel;
                txtClassify.setText(infoModel.getFullname());
                txtClassify.setTag(infoModel.getTypeid());
                getUserCode();
            }

            // Without the price permission, every price field is disabled and shows "***". Because
            // there is no pTypeDetailModel in add mode, dealPriceString turns that mask into an
            // empty string on save.
            boolean isCanseePrice = this.isViewPrice();
            setPriceEnabel(isCanseePrice);
        } else {
            // Edit mode copies every stored field from the passed record into the form.
            setTitle(getString(R.string.title_ptype_edit));
            pTypeDetailModel = (PTypeDetailModel) obj;
            typeId = pTypeDetailModel.getTypeid();
            editFullName.setText(pTypeDetailModel.getFullname());
            editUserCode.setText(pTypeDetailModel.getUsercode());
            editStandard.setText(pTypeDetailModel.getStandard());

            editUnit.setText(pTypeDetailModel.getUnit());
            editType.setText(pTypeDetailModel.getType());

            editBarCode.setText(pTypeDetailModel.getBarcode());
            txtClassify.setText(pTypeDetailModel.getCpartype());
            txtClassify.setTag(pTypeDetailModel.getCpartypeid());
            txtBrand.setText(pTypeDetailModel.getBrandtype());
            txtBrand.setTag(pTypeDetailModel.getBrandtypeid());

            editComment.setText(pTypeDetailModel.getComment());
            // The class row is hidden in edit mode, so the class id sent on save is the one loaded
            // here unless a class reply arrives.
            rlClassify.setVisibility(View.GONE);

            tv_goodsbtype.setText(pTypeDetailModel.getDefaultbfullname());
            tv_goodsbtype.setTag(pTypeDetailModel.getDefaultbtypeid());
            tv_goodsstock.setText(pTypeDetailModel.getDefaultkfullname());
            tv_goodsstock.setTag(pTypeDetailModel.getDefaultktypeid());

            edit_goodsuniteother.setText(pTypeDetailModel.getUnitother());

            // Without the permission, each field shows "***". On save, dealPriceString swaps the
            // mask back for the record's own value, so hidden prices go back unchanged:
            // edit_price2 showing "***" sends getTradeprice1().
            edit_price.setText(this.isViewPrice() ? pTypeDetailModel.getRetailprice() : "***");//零售价
            edit_price1.setText(this.isViewPrice() ? pTypeDetailModel.getMinsaleprice() : "***");//最低售价
            edit_price2.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice1() : "***");//批发价1
            edit_price3.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice2() : "***");//批发价2
            edit_price4.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice3() : "***");//批发价3
            edit_price5.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice4() : "***");//批发价4
            edit_price6.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice5() : "***");//批发价5
            edit_price7.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice6() : "***");//批发价6
            edit_price8.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice7() : "***");//批发价7
            edit_price9.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice8() : "***");//批发价8
            edit_price10.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice9() : "***");//批发价9
            edit_price11.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice10() : "***");//批发价10
            edit_price12.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice11() : "***");//批发价11
            edit_price13.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice12() : "***");//批发价12
            edit_price14.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice13() : "***");//批发价13
            edit_price15.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice14() : "***");//批发价14
            edit_price16.setText(this.isViewPrice() ? pTypeDetailModel.getTradeprice15() : "***");//批发价15
            // With permission, this only enables the fields. Without it, it disables them and
            // writes "***" again.
            setPriceEnabel(this.isViewPrice());


            // The record keeps these flags as strings, and anything other than "true" leaves the
            // box unchecked.
            if (pTypeDetailModel.istaxprice.equals("true")) {
                iv_tax.setChecked(true);
            } else {
                iv_tax.setChecked(false);
            }

            // Checking the block box here fires checkBlockManage, which also checks the date and
            // take-out boxes and enables take-out. The next two blocks then set those boxes from
            // the record, so hasblockno "true" with hasprodate "false" ends with the date box
            // unchecked.
            if (pTypeDetailModel.hasblockno.equals("true")) {
                iv_block_manage.setChecked(true);
            } else {
                iv_block_manage.setChecked(false);
            }

            if (pTypeDetailModel.hasprodate.equals("true")) {
                iv_arrivedate_manage.setChecked(true);
            } else {
                iv_arrivedate_manage.setChecked(false);
            }

            if (pTypeDetailModel.takeout.equals("true")) {
                iv_takeout_manage.setChecked(true);
            } else {
                iv_takeout_manage.setChecked(false);
            }

            if (pTypeDetailModel.haserialno.equals("true")) {
                iv_sn_manage.setChecked(true);
            } else {
                iv_sn_manage.setChecked(false);
            }

            // Only each picture's URL is passed to the image box.
            List<String> pics = new ArrayList<String>();
            for (int i = 0; i < pTypeDetailModel.picnamesarray.size(); i++) {
                pics.add(pTypeDetailModel.picnamesarray.get(i).getPicurl());
            }

            imageBox.setImages(pics);

            // Needed because the name watcher that normally enables the button is added only after
            // this runs.
            btn_save.setEnabled(true);

        }
    }

    /**
     * 初始化视图事件
     */
    private void initViewEvent() {
        imageBox.setOnImageClickListener(onImageClickListener);

        editUserCode.addTextChangedListener(new InputTextWatcher(editUserCode, 30));
        editStandard.addTextChangedListener(new InputTextWatcher(editStandard, 120));
        editType.addTextChangedListener(new InputTextWatcher(editType, 20));
        editBarCode.addTextChangedListener(new InputTextWatcher(editBarCode, 30));
        editComment.addTextChangedListener(new InputTextWatcher(editComment, 250, true));
        editUnit.addTextChangedListener(new InputTextWatcher(editUnit, 8));

        // The class row opens the picker on a tap and offers to clear itself on a long press. The
        // brand, stock and btype text views get only the long-press clear here.
        imgClassify.setOnClickListener(onClickListener);
        rlClassify.setOnClickListener(onClickListener);
        imgBrand.setOnClickListener(onClickListener);
        imgBarCode.setOnClickListener(onClickListener);

        rlClassify.setOnLongClickListener(onLongClickListener);
        txtBrand.setOnLongClickListener(onLongClickListener);

        // Tapping a section header switches the visible section in onClickListener.
        rl_default_info.setOnClickListener(onClickListener);
        rl_price_info.setOnClickListener(onClickListener);
        rl_block_info.setOnClickListener(onClickListener);

        btn_save.setOnClickListener(onClickListener);

        iv_goodsstock.setOnClickListener(onClickListener);
        iv_goodsbtype.setOnClickListener(onClickListener);
        iv_goodsuniteother.setOnClickListener(onClickListener);

        iv_bcname.setOnClickListener(onClickListener);

        tv_goodsbtype.setOnLongClickListener(onLongClickListener);
        tv_goodsstock.setOnLongClickListener(onLongClickListener);

        edit_goodsuniteother.addTextChangedListener(new InputTextWatcher(edit_goodsuniteother, 8));

        // One config and one empty finish callback are shared by all seventeen price fields, so
        // changing either affects every price input.
        DecimalTextWhatcher.WatcherConfig config = new DecimalTextWhatcher.WatcherConfig(true, 4, false, true);
        config.callback = new DecimalTextWhatcher.Callback() {
            @Override
            public void onChangeFinished(EditText targetWidget, String content) {
            }
        };

        // 价格输入格式限制
        whatcher.addTarget(edit_price, config);
        whatcher.addTarget(edit_price1, config);
        whatcher.addTarget(edit_price2, config);
        whatcher.addTarget(edit_price3, config);
        whatcher.addTarget(edit_price4, config);
        whatcher.addTarget(edit_price5, config);
        whatcher.addTarget(edit_price6, config);
        whatcher.addTarget(edit_price7, config);
        whatcher.addTarget(edit_price8, config);
        whatcher.addTarget(edit_price9, config);
        whatcher.addTarget(edit_price10, config);
        whatcher.addTarget(edit_price11, config);
        whatcher.addTarget(edit_price12, config);
        whatcher.addTarget(edit_price13, config);
        whatcher.addTarget(edit_price14, config);
        whatcher.addTarget(edit_price15, config);
        whatcher.addTarget(edit_price16, config);

        // Typing in the name re-runs checkBtnSaveEnable, so the save button follows both the name
        // and the class text.
        editFullName.addTextChangedListener(new InputTextWatcher(editFullName, new InputTextWatcher.Callback() {
            @Override
            public void onChangeFinished(String content) {
                checkBtnSaveEnable();
            }
        }, 66));
    }

    /**
     * Each long press routes to a confirm dialog that clears that field. Returning true consumes
     * the event, so no click is delivered after it.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == rlClassify.getId()) {
                showClassAlert(view.getId());
            } else if (view.getId() == txtBrand.getId()) {
                showBrandAlert(view.getId());
            } else if (view.getId() == tv_goodsstock.getId()) {
                showStockAlert(view.getId());
            } else if (view.getId() == tv_goodsbtype.getId()) {
                showBtypeAlert(view.getId());
            }

            return true;
        }
    };

    /**
     * Nothing happens when the class is already empty. Confirming empties both text and tag and
     * re-runs checkBtnSaveEnable, which then disables the save button.
     */
    private void showClassAlert(int viewId) {

        if (txtClassify.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();

                txtClassify.setText("");
                txtClassify.setTag("");

                checkBtnSaveEnable();
            }
        }).show();
    }

    /**
     * Unlike the class, clearing the brand sets its tag to "00000" rather than an empty string,
     * and the save button is not re-checked.
     */
    private void showBrandAlert(int viewId) {
        if (txtBrand.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
                txtBrand.setText("");
                txtBrand.setTag("00000");
            }
        }).show();
    }

    /**
     * Clearing sets the tag to "00000", which afterSubmitClick then sends as defaultktypeid.
     */
    private void showStockAlert(int viewId) {
        if (tv_goodsstock.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
                tv_goodsstock.setText("");
                tv_goodsstock.setTag("00000");
            }
        }).show();
    }

    /**
     * Works the same way as the stock clear, with the tag sent as defaultbtypeid.
     */
    private void showBtypeAlert(int viewId) {
        if (tv_goodsbtype.getText().toString().equals("")) {
            return;
        }
        CommonViewAndDialog.initContinueDialog(mContext, "", "确定清除该项内容？", new NormalDialog.DialogButtonOnClick() {
            @Override
            public void onButtonClick(NormalDialog dialog, View view) {
                dialog.dismiss();
                tv_goodsbtype.setText("");
                tv_goodsbtype.setTag("00000");
            }
        }).show();
    }

    /**
     * Dispatches every tap registered in initViewEvent by comparing view ids.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // onActivityResult's TO_SELECT_BASECLASS branch writes a returned class into
            // txtClassify and fetches a new code for it.
            if (v.getId() == imgClassify.getId()
                    || v.getId() == rlClassify.getId()) {
                // 商品分类
                BaseInfoCommon.SelectTypeAndBack(PtypeAddActivity.this,
                        "ptype", "true", false);
            } else if (v.getId() == imgBrand.getId()
                    || v.getId() == txtBrand.getId()) {
                // 商品品牌
                BaseInfoCommon.baseBrandInfo(PtypeAddActivity.this, false);
            } else if (v.getId() == imgBarCode.getId()) {
                // 打开条形码扫描
                CommonScanActivity.toBarCodeScan(PtypeAddActivity.this, getString(R.string.barCodeScan), getString(R.string.barCode));
            } else if (v.getId() == rl_default_info.getId()) {
                setDefaultstate();
            } else if (v.getId() == rl_price_info.getId()) {//价格信息
                // Each section switch shows one container, makes its underline visible and the
                // other two invisible, and sets the active label to size 15 in the accent color
                // and the rest to 14 in the plain color. setDefaultstate does the same for the
                // default section.
                ll_defalut_info.setVisibility(View.GONE);
                ll_price_info.setVisibility(View.VISIBLE);
                ll_block_info.setVisibility(View.GONE);

                tab_bar_default.setVisibility(View.INVISIBLE);
                tab_bar_price.setVisibility(View.VISIBLE);
                tab_bar_block.setVisibility(View.INVISIBLE);

                tv_default_info.setTextSize(14);
                tv_price_info.setTextSize(15);
                tv_block_info.setTextSize(14);

                tv_default_info.setTextColor(getResources().getColor(R.color.color_333333));
                tv_price_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
                tv_block_info.setTextColor(getResources().getColor(R.color.color_333333));
            } else if (v.getId() == rl_block_info.getId()) {//批次信息
                ll_defalut_info.setVisibility(View.GONE);
                ll_price_info.setVisibility(View.GONE);
                ll_block_info.setVisibility(View.VISIBLE);

                tab_bar_default.setVisibility(View.INVISIBLE);
                tab_bar_price.setVisibility(View.INVISIBLE);
                tab_bar_block.setVisibility(View.VISIBLE);

                tv_default_info.setTextSize(14);
                tv_price_info.setTextSize(14);
                tv_block_info.setTextSize(15);

                tv_default_info.setTextColor(getResources().getColor(R.color.color_333333));
                tv_price_info.setTextColor(getResources().getColor(R.color.color_333333));
                tv_block_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
            } else if (v.getId() == iv_goodsstock.getId()
                    || v.getId() == tv_goodsstock.getId()) {
                BaseInfoCommon.baseKtypeInfo(PtypeAddActivity.this);
            } else if (v.getId() == iv_goodsbtype.getId()
                    || v.getId() == tv_goodsbtype.getId()) {
                BaseInfoCommon.baseBtypeInfo(PtypeAddActivity.this);
            } else if (v.getId() == iv_goodsuniteother.getId()) {//选择副单位名称
                // Both unit lists come from the startup lookups, so a pick made before a reply
                // arrives shows an empty-data toast instead of a list.
                afterUnitOtherNameSelectedClick();
            } else if (v.getId() == iv_bcname.getId()) {//选择单位名称（基本单位部分）
                afterUnitNameSelectedClick();
            } else if (v.getId() == btn_save.getId()) {//保存按钮
                afterSubmitClick();
            }
        }
    };

    /**
     * All four callbacks are empty, so adding or deleting pictures changes nothing else on the
     * form.
     */
    private LCCImageBox.OnImageClickListener onImageClickListener = new LCCImageBox.OnImageClickListener() {
        @Override
        public void onAddClick() {
        }

        @Override
        public void onAddSuccess() {
        }

        @Override
        public void onDeleteOnePieceSuccess() {

        }

        @Override
        public void onDeleteAllSuccess() {

        }
    };

    /**
     * Asks for at most the remaining picture slots; e.g. a limit of 5 with 2 pictures already
     * chosen allows 3 more.
     */
    void toMediaSelect() {
        Intent intent = new Intent(mContext, LCCSelectMediaDialog.class);
        intent.putExtra("maxMediaCount", imageBoxNumber - imageBox.getAllImages().size());
        // onActivityResult hands the reply to this request to imageBox.onDefineCameraResult.
        startActivityForResult(intent, ConstResult.REQUEST_CODE_CHOOSE_MEDIA);
    }

    /**
     * 获取商品编号
     */
    private void getUserCode() {
        // Without a class there is nothing to ask for. Success writes the returned code into
        // editUserCode and failure empties it; either way, whatever the user typed there is
        // overwritten.
        if (infoModel == null) {
            return;
        }
        BaseInfoCommon.getClassUserCode(this, infoModel.getTypeid(), "ptype", new BaseInfoCommon.Callback() {
            @Override
            public void success(String code) {
                editUserCode.setText(code);
            }

            @Override
            public void fail() {
                editUserCode.setText("");
            }
        });
    }

    /**
     * Routes picker replies by request code. Each branch stores a name as text and an id as tag
     * where it has both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and replies without data leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
            imageBox.onDefineCameraResult(data);
        } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
            // barcode返回
            String code = data.getStringExtra("barcode");
            // A reply without a barcode clears the field rather than keeping the old value.
            if (code == null) {
                code = "";
            }
            editBarCode.setText(code);
        } else if (requestCode == ConstResult.TO_BASE_BRAND_TYPE) {
            // brand
            BaseInfoModel infoModel = (BaseInfoModel) data.getSerializableExtra("result");
            txtBrand.setText(infoModel.getFullname());
            txtBrand.setTag(infoModel.getTypeid());
        } else if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
            // classify
            BaseClassInfoModel infoModel = (BaseClassInfoModel) data.getSerializableExtra("info");
            // A class reply replaces infoModel, re-checks the save button and fetches a new code
            // for the new class.
            if (infoModel != null) {
                txtClassify.setText(infoModel.getFullname());
                txtClassify.setTag(infoModel.getTypeid());
                this.infoModel = infoModel;

                checkBtnSaveEnable();

                getUserCode();
            }
        } else if (requestCode == PROP_REQUST_CODE) {
            // modifyprop tracks only whether the list is non-empty. A list of three rows with none
            // marked chosen still sets "true", while afterSubmitClick then sends an empty
            // choosedarray.
            mAttributeChooseds = data.getParcelableArrayListExtra("RESULT");
            if (mAttributeChooseds != null && mAttributeChooseds.size() > 0) {
                modifyprop = "true";
            } else {
                modifyprop = "false";
            }
        } else if (requestCode == ConstResult.TO_SELECT_STOCK) {
            BaseInfoModel infoModel = (BaseInfoModel) data
                    .getSerializableExtra("result");
            // TO_SELECT_STOCK fills the default stock field; its tag is sent as defaultktypeid.
            tv_goodsstock.setText(infoModel.getFullname());
            tv_goodsstock.setTag(infoModel.getTypeid());
        } else if (requestCode == ConstResult.TO_SELECT_BTYPE) {
            BTypeInfoListModel.DetailModel infoModel = (BTypeInfoListModel.DetailModel) data
                    .getSerializableExtra("result");
            // TO_SELECT_BTYPE fills the default btype field; its tag is sent as defaultbtypeid.
            tv_goodsbtype.setText(infoModel.getFullname());
            tv_goodsbtype.setTag(infoModel.getTypeid());
        }
    }

    /**
     * Validates the form, checks the network, copies the form into a PtypeEdit and posts it. Each
     * failed check returns before any request is made.
     */
    private void afterSubmitClick() {

        if (!canSave()) {
            return;
        }

        ComFunc.hideKeyboard(this);

        if (!ComFunc.isNetworkAvailable(mContext)) {
            showToast(R.string.network_error);
            return;
        }

        // typeId decides the action, so the same form serves both add and edit.
        String action = StringUtils.isNullOrEmpty(typeId) ? "addptype" : "edptype";
        final PtypeEdit ptypeEdit = new PtypeEdit();

        // Only an edit whose record has needbaseunit "true" demands a unit. The unit is trimmed
        // first, so "  " stops the save with a toast.
        if (action.equals("edptype") && pTypeDetailModel.getNeedbaseunit().equals("true") && StringUtils.isNullOrEmpty(editUnit.getText().toString().trim())) {
            ToastUtils.getInstance().show(mContext, "请录入基本单位的单位名称");
            return;
        }

        ptypeEdit.setTypeid(typeId);
        // The class and brand ids are read from the view tags set by initData, the pickers or the
        // clear dialogs.
        ptypeEdit.setCpartypeid(txtClassify.getTag().toString());
        ptypeEdit.setCpartype(txtClassify.getText().toString());
        ptypeEdit.setFullname(editFullName.getText().toString());
        ptypeEdit.setUsercode(editUserCode.getText().toString());
        ptypeEdit.setStandard(editStandard.getText().toString());
        ptypeEdit.setType(editType.getText().toString());
        ptypeEdit.setBarcode(editBarCode.getText().toString());
        ptypeEdit.setUnit(editUnit.getText().toString());//单位
        ptypeEdit.setBrandtypeid(txtBrand.getTag().toString());
        ptypeEdit.setComment(editComment.getText().toString());
        ptypeEdit.setPicnames(imageBox.getImageNames());
        ptypeEdit.setModifyprop(modifyprop);

        // In add mode these tags stay null until a stock or btype is picked or cleared, and a null
        // tag is sent as "".
        ptypeEdit.setDefaultktypeid(tv_goodsstock.getTag() == null ? "" : tv_goodsstock.getTag().toString());
        ptypeEdit.setDefaultbtypeid(tv_goodsbtype.getTag() == null ? "" : tv_goodsbtype.getTag().toString());

        ptypeEdit.setUnitother(edit_goodsuniteother.getText().toString());
        ptypeEdit.setIstaxprice(iv_tax.isChecked() ? "true" : "false");
        // Each price goes through dealPriceString with its field index, then
        // ComFunc.PriceZeroToEmpty. For example, edit mode with "***" in edit_price sends the
        // record's retail price.
        ptypeEdit.setRetailprice(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price.getText().toString(), 0)));
        ptypeEdit.setMinsaleprice(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price1.getText().toString(), 1)));
        ptypeEdit.setTradeprice1(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price2.getText().toString(), 2)));
        ptypeEdit.setTradeprice2(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price3.getText().toString(), 3)));
        ptypeEdit.setTradeprice3(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price4.getText().toString(), 4)));
        ptypeEdit.setTradeprice4(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price5.getText().toString(), 5)));
        ptypeEdit.setTradeprice5(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price6.getText().toString(), 6)));
        ptypeEdit.setTradeprice6(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price7.getText().toString(), 7)));
        ptypeEdit.setTradeprice7(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price8.getText().toString(), 8)));
        ptypeEdit.setTradeprice8(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price9.getText().toString(), 9)));
        ptypeEdit.setTradeprice9(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price10.getText().toString(), 10)));
        ptypeEdit.setTradeprice10(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price11.getText().toString(), 11)));
        ptypeEdit.setTradeprice11(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price12.getText().toString(), 12)));
        ptypeEdit.setTradeprice12(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price13.getText().toString(), 13)));
        ptypeEdit.setTradeprice13(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price14.getText().toString(), 14)));
        ptypeEdit.setTradeprice14(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price15.getText().toString(), 15)));
        ptypeEdit.setTradeprice15(ComFunc.PriceZeroToEmpty(dealPriceString(edit_price16.getText().toString(), 16)));


        ptypeEdit.setHasblockno(iv_block_manage.isChecked() ? "true" : "false");
        ptypeEdit.setHasprodate(iv_arrivedate_manage.isChecked() ? "true" : "false");
        ptypeEdit.setTakeout(iv_takeout_manage.isChecked() ? "true" : "false");
        ptypeEdit.setHaserialno(iv_sn_manage.isChecked() ? "true" : "false");

        // Only rows marked chosen become Choosed(propid1, propid2), so four rows with two chosen
        // send two. With no attribute reply an empty list is sent, so choosedarray is always
        // present.
        if (mAttributeChooseds != null) {
            List<Choosed> choosedarray = new ArrayList<>();
            for (AttributeChoosed attributeChoosed : mAttributeChooseds) {
                if (attributeChoosed.isChoosed()) {
                    Choosed choosed = new Choosed(attributeChoosed.getPropid1(), attributeChoosed.getPropid2());
                    choosedarray.add(choosed);
                }
            }
            ptypeEdit.setChoosedarray(choosedarray);
        } else {
            ptypeEdit.setChoosedarray(new ArrayList<>());
        }

        // The PtypeEdit is serialized with Gson as the JSON body, and picture upload paths and
        // names are attached alongside it.
        LiteHttp impl = LiteHttp.with(this).erpServer()
                .method(action)
                .requestParamsJson(new Gson().toJson(ptypeEdit))
                .imgPath(imageBox.getUploadImages()).jsonParam("picnames", imageBox.getImageNames());
        // For a new record, the class id and name are also added as separate JSON params.
        if (StringUtils.isNullOrEmpty(typeId)) {
            impl.jsonParam("cpartypeid", txtClassify.getTag().toString())
                    .jsonParam("cpartype", txtClassify.getText().toString());
        }
        impl.successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int rCode, String res, String rData, JSONObject json) {
                try {
                    // Only code 0 counts as success; any other code shows the server's msg.
                    if (json.getInt("code") == 0) {
                        // A new record shows the server reply text, then announces the trimmed
                        // name by broadcast and posts a MessageEvent carrying the submitted
                        // PtypeEdit on EventBus.
                        if (StringUtils.isNullOrEmpty(typeId)) {
                            ToastUtils.getInstance().show(
                                    getApplicationContext(), res);

                            Intent intent = new Intent("com.nordenia.business.AddPTypeKey");
                            String name = PtypeAddActivity.this.editFullName.getText().toString().trim();
                            intent.putExtra("name", name);
                            sendBroadcast(intent);

                            MessageEvent event = new MessageEvent();
                            event.setFrom("PtypeAddActivity");
                            event.setPtypeEdit(ptypeEdit);
                            EventBus.getDefault().post(event);

                            // After notifying, the screen either closes, or resets to the default
                            // section and clears the form for another entry. In the second case
                            // the class stays selected.
                            if (canBack) {
                                finish();
                            } else {
                                setDefaultstate();
                                clear();
                            }

                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        } else {
                            // An edited record returns its typeid with RESULT_OK and closes.
                            Intent intent = new Intent();
                            intent.putExtra("typeid", typeId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        ToastUtils.getInstance().show(getApplicationContext(),
                                json.getString("msg"));
                    }
                    // Runs after both a success and an error code. A retry after an error
                    // therefore sends an empty choosedarray unless attributes are returned again,
                    // while modifyprop keeps its value.
                    mAttributeChooseds = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            // A transport failure only prints the stack trace, and the form stays as it was.
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        }).post();
    }

    /**
     * Turns a masked "***" back into a real value: with no record it becomes "", and in edit mode
     * it becomes the record's price at that index. Any other text passes through, so "12.5" stays
     * "12.5".
     */
    private String dealPriceString(String mycontent, int index) {
        if (pTypeDetailModel == null) {
            return mycontent.equals("***") ? "" : mycontent;
        }

        String price = mycontent.equals("***") ? returnPrice(index) : mycontent;
        return price;
    }

    /**
     * Maps the price field index to the record's getter: 0 is retail, 1 is minimum sale, and N
     * from 2 to 16 is tradeprice N-1. Any other index gives "".
     */
    private String returnPrice(int index) {
        if (index == 0) {
            return pTypeDetailModel.getRetailprice();
        } else if (index == 1) {
            return pTypeDetailModel.getMinsaleprice();
        } else if (index == 2) {
            return pTypeDetailModel.getTradeprice1();
        } else if (index == 3) {
            return pTypeDetailModel.getTradeprice2();
        } else if (index == 4) {
            return pTypeDetailModel.getTradeprice3();
        } else if (index == 5) {
            return pTypeDetailModel.getTradeprice4();
        } else if (index == 6) {
            return pTypeDetailModel.getTradeprice5();
        } else if (index == 7) {
            return pTypeDetailModel.getTradeprice6();
        } else if (index == 8) {
            return pTypeDetailModel.getTradeprice7();
        } else if (index == 9) {
            return pTypeDetailModel.getTradeprice8();
        } else if (index == 10) {
            return pTypeDetailModel.getTradeprice9();
        } else if (index == 11) {
            return pTypeDetailModel.getTradeprice10();
        } else if (index == 12) {
            return pTypeDetailModel.getTradeprice11();
        } else if (index == 13) {
            return pTypeDetailModel.getTradeprice12();
        } else if (index == 14) {
            return pTypeDetailModel.getTradeprice13();
        } else if (index == 15) {
            return pTypeDetailModel.getTradeprice14();
        } else if (index == 16) {
            return pTypeDetailModel.getTradeprice15();
        }

        return "";
    }

    /**
     * 清除资料
     */
    private void clear() {
        editFullName.setText("");
        editUserCode.setText("");
        editStandard.setText("");
        editType.setText("");

        editComment.setText("");
        txtBrand.setText("");
        // After clear, the brand, stock and btype tags are "" rather than the "00000" that the
        // long-press clears set.
        txtBrand.setTag("");

        tv_goodsstock.setText("");
        tv_goodsstock.setTag("");
        tv_goodsbtype.setText("");
        tv_goodsbtype.setTag("");

        edit_goodsuniteother.setText("");
        iv_tax.setChecked(false);

        editBarCode.setText("");
        editUnit.setText("");

        // Emptying the prices also drops any "***" mask. Without permission the fields stay
        // disabled and empty, and dealPriceString passes that on as "".
        edit_price.setText("");
        edit_price1.setText("");
        edit_price2.setText("");
        edit_price3.setText("");
        edit_price4.setText("");
        edit_price5.setText("");
        edit_price6.setText("");
        edit_price7.setText("");
        edit_price8.setText("");
        edit_price9.setText("");
        edit_price10.setText("");
        edit_price11.setText("");
        edit_price12.setText("");
        edit_price13.setText("");
        edit_price14.setText("");
        edit_price15.setText("");
        edit_price16.setText("");


        iv_block_manage.setChecked(false);
        iv_arrivedate_manage.setChecked(false);
        iv_takeout_manage.setChecked(false);
        iv_sn_manage.setChecked(false);

        imageBox.removeAllImages();

        // The name is now empty, so this disables the save button until a name is typed.
        checkBtnSaveEnable();

        getUserCode();
    }

    /**
     * 是否可保存
     *
     * @return true:可以
     */
    private boolean canSave() {
        if (editFullName.getText().toString().trim().equals("")) {
            ToastUtils.getInstance().show(getApplicationContext(), "商品名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * Fetches unit names once at startup without a loading dialog. A reply without a "json" array
     * is only printed, and a failure shows the exception message.
     */
    private void initUnitName() {
        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("getunitbyaddptype").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int rCode, String res, String rData, JSONObject json) {
                try {
                    JSONArray array = json.getJSONArray("json");
                    afterHttpRequestUnitName(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
        })
                .post();
    }

    /**
     * Appends each element's "unitname". An element that fails to parse is skipped on its own, so
     * five elements with the third missing the key leave four names.
     */
    private void afterHttpRequestUnitName(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String unitname = jsonObject.getString("unitname");
                unitnameItems.add(unitname);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The list dialog shows unitnameItems in order, so the clicked position indexes the same list.
     */
    private void afterUnitNameSelectedClick() {
        if (unitnameItems == null || unitnameItems.size() == 0) {
            ToastUtils.getInstance().show(this, "获取的单位数据为空");
            return;
        }

        CommonViewAndDialog.initStringListDialog(this, "选择单位", this.unitnameItems)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean bean) {
                        editUnit.setText(unitnameItems.get(position));
                    }
                }).show();
    }


    /**
     * Follows the same pattern for the secondary unit, writing into edit_goodsuniteother, and the
     * dialog uses the same title as the base unit.
     */
    private void afterUnitOtherNameSelectedClick() {
        if (unitothernameItems == null || unitothernameItems.size() == 0) {
            ToastUtils.getInstance().show(this, "获取的副单位数据为空");
            return;
        }

        CommonViewAndDialog.initStringListDialog(this, "选择单位", this.unitothernameItems)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean bean) {
                        edit_goodsuniteother.setText(unitothernameItems.get(position));
                    }
                }).show();
    }

    /**
     * Mirrors initUnitName for "getunitotherbyaddptype" and feeds unitothernameItems.
     */
    private void initUnitOtherName() {

        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("getunitotherbyaddptype").successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int rCode, String res, String rData, JSONObject json) {
                try {
                    JSONArray array = json.getJSONArray("json");
                    afterHttpRequestUnitOtherName(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
        })
                .post();
    }


    /**
     * 获取各价格字段的显示名称和是否显示
     */
    private void initTradePrice() {
        // Parses rData with Gson into TradePriceCheckModel entries. Which price rows show, and
        // what their labels say, depend entirely on this reply.
        String action = "gettradepricebyaddptype";
        LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method(action).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int rCode, String res, String rData, JSONObject json) {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<TradePriceCheckModel>>() {
                }.getType();
                ArrayList<TradePriceCheckModel> TradePriceCheckModels = gson.fromJson(rData, type);

                mSetPriceVisible(TradePriceCheckModels);
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                showToast(e.getMessage());
            }
        })
                .post();
    }

    /**
     * For each entry, the datafield picks one label and one row: the label takes showname, and the
     * row is visible only when visible is "true". Unknown datafields are ignored, rows not named
     * keep their layout visibility, and a repeated datafield lets the later entry win. For
     * example, tradeprice3 with visible "false" renames tv_tradeprice3 and hides ll_price4. Values
     * in hidden rows are still read and sent on save.
     */
    private void mSetPriceVisible(ArrayList<TradePriceCheckModel> TradePriceCheckModels) {
        for (int i = 0; i < TradePriceCheckModels.size(); i++) {

            if (TradePriceCheckModels.get(i).getDatafield().equals("retailprice")) {
                tv_retailprice.setText(TradePriceCheckModels.get(i).getShowname());

                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price0.setVisibility(View.VISIBLE);
                } else {
                    ll_price0.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("minsaleprice")) {
                tv_minsaleprice.setText(TradePriceCheckModels.get(i).getShowname());

                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price1.setVisibility(View.VISIBLE);
                } else {
                    ll_price1.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice1")) {
                tv_tradeprice1.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price2.setVisibility(View.VISIBLE);
                } else {
                    ll_price2.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice2")) {
                tv_tradeprice2.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price3.setVisibility(View.VISIBLE);
                } else {
                    ll_price3.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice3")) {
                tv_tradeprice3.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price4.setVisibility(View.VISIBLE);
                } else {
                    ll_price4.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice4")) {
                tv_tradeprice4.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price5.setVisibility(View.VISIBLE);
                } else {
                    ll_price5.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice5")) {
                tv_tradeprice5.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price6.setVisibility(View.VISIBLE);
                } else {
                    ll_price6.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice6")) {
                tv_tradeprice6.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price7.setVisibility(View.VISIBLE);
                } else {
                    ll_price7.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice7")) {
                tv_tradeprice7.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price8.setVisibility(View.VISIBLE);
                } else {
                    ll_price8.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice8")) {
                tv_tradeprice8.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price9.setVisibility(View.VISIBLE);
                } else {
                    ll_price9.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice9")) {
                tv_tradeprice9.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price10.setVisibility(View.VISIBLE);
                } else {
                    ll_price10.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice10")) {
                tv_tradeprice10.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price11.setVisibility(View.VISIBLE);
                } else {
                    ll_price11.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice11")) {
                tv_tradeprice11.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price12.setVisibility(View.VISIBLE);
                } else {
                    ll_price12.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice12")) {
                tv_tradeprice12.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price13.setVisibility(View.VISIBLE);
                } else {
                    ll_price13.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice13")) {
                tv_tradeprice13.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price14.setVisibility(View.VISIBLE);
                } else {
                    ll_price14.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice14")) {
                tv_tradeprice14.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price15.setVisibility(View.VISIBLE);
                } else {
                    ll_price15.setVisibility(View.GONE);
                }
            } else if (TradePriceCheckModels.get(i).getDatafield().equals("tradeprice15")) {
                tv_tradeprice15.setText(TradePriceCheckModels.get(i).getShowname());
                if (TradePriceCheckModels.get(i).getVisible().equals("true")) {
                    ll_price16.setVisibility(View.VISIBLE);
                } else {
                    ll_price16.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Works like afterHttpRequestUnitName but reads the "unitothername" key.
     */
    private void afterHttpRequestUnitOtherName(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                String unitothername = jsonObject.getString("unitothername");
                unitothernameItems.add(unitothername);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //默认信息界面
    private void setDefaultstate() {
        ll_defalut_info.setVisibility(View.VISIBLE);
        ll_price_info.setVisibility(View.GONE);
        ll_block_info.setVisibility(View.GONE);

        tab_bar_default.setVisibility(View.VISIBLE);
        tab_bar_price.setVisibility(View.INVISIBLE);
        tab_bar_block.setVisibility(View.INVISIBLE);

        tv_default_info.setTextSize(15);
        tv_price_info.setTextSize(14);
        tv_block_info.setTextSize(14);

        tv_default_info.setTextColor(getResources().getColor(R.color.color_4F60CB));
        tv_price_info.setTextColor(getResources().getColor(R.color.color_333333));
        tv_block_info.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * 检查名称填了、分类选了，保存按钮才可用
     */
    private void checkBtnSaveEnable() {

        // Both the class text and the name must be non-empty, so a name with an empty class
        // disables the button. The name check counts raw length, so a name of only spaces enables
        // the button and canSave rejects it later.
        if (txtClassify.getText() == null || txtClassify.getText().toString().length() == 0
                || editFullName.getText().length() == 0) {
            btn_save.setEnabled(false);
        } else {
            btn_save.setEnabled(true);
        }
    }


    /**
     * 是否允许查看价格信息
     */
    private Boolean isViewPrice() {
        // Delegates to RecheckMenuJur.getDetailJur with a fixed permission code. initData calls
        // this again for each price field rather than keeping the result.
        if (RecheckMenuJur.getDetailJur("050303")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * true enables all seventeen fields and leaves their text; false disables them and overwrites
     * every value with "***".
     */
    private void setPriceEnabel(Boolean flage) {
        edit_price.setEnabled(flage);//零售价
        edit_price1.setEnabled(flage);//最低售价
        edit_price2.setEnabled(flage);//批发价1
        edit_price3.setEnabled(flage);//批发价2
        edit_price4.setEnabled(flage);//批发价3
        edit_price5.setEnabled(flage);//批发价4
        edit_price6.setEnabled(flage);//批发价5
        edit_price7.setEnabled(flage);//批发价6
        edit_price8.setEnabled(flage);//批发价7
        edit_price9.setEnabled(flage);//批发价8
        edit_price10.setEnabled(flage);//批发价9
        edit_price11.setEnabled(flage);//批发价10
        edit_price12.setEnabled(flage);//批发价11
        edit_price13.setEnabled(flage);//批发价12
        edit_price14.setEnabled(flage);//批发价13
        edit_price15.setEnabled(flage);//批发价14
        edit_price16.setEnabled(flage);//批发价15

        if (flage == false) {
            edit_price.setText("***");//零售价
            edit_price1.setText("***");//最低售价
            edit_price2.setText("***");//批发价1
            edit_price3.setText("***");//批发价2
            edit_price4.setText("***");//批发价3
            edit_price5.setText("***");//批发价4
            edit_price6.setText("***");//批发价5
            edit_price7.setText("***");//批发价6
            edit_price8.setText("***");//批发价7
            edit_price9.setText("***");//批发价8
            edit_price10.setText("***");//批发价9
            edit_price11.setText("***");//批发价10
            edit_price12.setText("***");//批发价11
            edit_price13.setText("***");//批发价12
            edit_price14.setText("***");//批发价13
            edit_price15.setText("***");//批发价14
            edit_price16.setText("***");//批发价15
        }
    }

}
