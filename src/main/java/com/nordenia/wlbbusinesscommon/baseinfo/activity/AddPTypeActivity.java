/*
 * Screen for creating a new product record or editing an existing one, split into three tabbed
 * sections (basic info, units and prices, product features) plus an image and video strip. A
 * product detail model in the intent selects edit mode and fills every widget from it; without one
 * the screen starts blank and may preselect a class passed in the intent. Three asynchronous
 * server requests at startup supply the primary and secondary unit lists and decide which price
 * rows are shown and how they are titled. Saving checks the name, may compress videos first,
 * copies every widget into a PtypeEdit and posts it as JSON together with media files. The typeId
 * field is the shared switch: empty means add, non-empty means edit, and both the submit and its
 * success handler branch on it.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.MessageEvent;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PTypeDetailModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeEdit;
import com.nordenia.wlbbusinesscommon.baseinfo.model.TradePriceCheckModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBSelectListener;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditAndScan;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtn;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditText;
import com.nordenia.wlbcore.view.wlbrow.WLBRowBySelectAndEdit;
import com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit.WLBRowByEditDigit;
import com.nordenia.wlbcore.view.wlbvideo.WLBVideoBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the product add and edit page. It overrides the base class hooks for title,
 * layout, intent parameters, view lookup, data loading and listener wiring; the bodies of initData
 * and personalMethod assume initView has already found every widget they touch.
 */
@BaiduStatistics("商品新增和修改界面")
public class AddPTypeActivity extends BaseModelActivity {
    private LinearLayout ll_contentview;
    private LinearLayout ll_ptype_add_imgbtn;
    /**
     * Tab button above the media area; its text is rewritten with the current and total counts
     * that the image box title listener reports.
     */
    private WLBButtonParent ptype_add_imgbtn;
    /**
     * Underline under the image tab. Together with ptype_add_videobtn_line it records which media
     * tab is active, and ptypeAddImageSelected is the only code that flips the two.
     */
    private View ptype_add_imgbtn_line;
    private LinearLayout ll_ptype_add_videobtn;
    private WLBButtonParent ptype_add_videobtn;
    /**
     * Underline under the video tab; hasVideoBtnSelected reads its visibility to decide whether
     * picked media go to the video box or the image box.
     */
    private View ptype_add_videobtn_line;
    private WLBImageBox ptype_add_imgbox;
    private WLBVideoBox ptype_add_videobox;
    /**
     * Required class row. Its value holds the class type id, which checkBtnSaveEnable tests,
     * getUserCode sends to fetch a code, and the submit copies into cpartypeid; in edit mode the
     * row is hidden but keeps that value.
     */
    private WLBRowBySelect ptype_add_classify;
    private WLBRowByEditText ptype_add_usercode;
    /**
     * Required product name; every text change re-runs checkBtnSaveEnable, and canSave blocks
     * submission when it is empty.
     */
    private WLBRowByEditText ptype_add_fullname;
    private WLBRowByEditText ptype_add_standard;
    private WLBRowByEditText ptype_add_type;
    private WLBComment ptype_add_comment;
    private WLBViewTabTitle ptype_add_tabtitle;
    private LinearLayout ll_defalut_info;
    private WLBRowBySelect ptype_add_brand;
    private WLBRowByEditText ptype_add_area;
    private WLBRowBySelect ptype_add_default_ktype;
    private WLBRowBySelect ptype_add_default_btype;
    /**
     * Secondary unit row: text is typed directly or picked from unitothernameItems, which the
     * server fills some time after startup.
     */
    private WLBRowBySelectAndEdit ptype_add_unitother;
    private LinearLayout ll_price_info;
    /**
     * Tax-inclusive price switch, submitted as the string "true" or "false" in istaxprice.
     */
    private WLBRowByChange ptype_add_priceincludetax;
    private WLBRowByEditAndScan ptype_add_barcode;
    /**
     * Primary unit row, filled by typing or from unitnameItems; in edit mode it becomes required
     * when the detail model's needbaseunit is "true".
     */
    private WLBRowBySelectAndEdit ptype_add_unit;
    /**
     * The price rows from here through price15 share one pattern: decimal count from priceDigit,
     * title and visibility overridden by setPriceVisible from server config, masked text and
     * disabled state when isViewPrice is false.
     */
    private WLBRowByEditDigit ptype_add_reference_retail_price;
    private WLBRowByEditDigit ptype_add_lowest_price;
    private WLBRowByEditDigit ptype_add_price01;
    private WLBRowByEditDigit ptype_add_price02;
    private WLBRowByEditDigit ptype_add_price03;
    private WLBRowByEditDigit ptype_add_price04;
    private WLBRowByEditDigit ptype_add_price05;
    private WLBRowByEditDigit ptype_add_price06;
    private WLBRowByEditDigit ptype_add_price07;
    private WLBRowByEditDigit ptype_add_price08;
    private WLBRowByEditDigit ptype_add_price09;
    private WLBRowByEditDigit ptype_add_price10;
    private WLBRowByEditDigit ptype_add_price11;
    private WLBRowByEditDigit ptype_add_price12;
    private WLBRowByEditDigit ptype_add_price13;
    private WLBRowByEditDigit ptype_add_price14;
    private WLBRowByEditDigit ptype_add_price15;
    private LinearLayout ll_block_info;
    /**
     * Batch management switch; every toggle drives the production date and overdue-out switches
     * through checkBlockManage.
     */
    private WLBRowByChange ptype_add_blockno;
    /**
     * Production date switch, hidden and disabled in initView; it only changes by mirroring the
     * batch switch or from the loaded model, yet its checked state is still submitted as
     * hasprodate.
     */
    private WLBRowByChange ptype_add_prodate;
    private WLBRowByChange ptype_add_overdue_out;
    private WLBRowByChange ptype_add_sn;
    /**
     * Shelf life quantity with a selectable unit taken from expiredateType; the chosen unit label
     * decides shelflifemode at save.
     */
    private WLBRowByEditQtyWithBtnBig ptype_add_expiredate;
    /**
     * Warning days quantity; its unit is fixed to the first expiredateType entry and hidden from
     * the user.
     */
    private WLBRowByEditQtyWithBtnBig ptype_add_warningdays;
    /**
     * Save button; enabled only while both the class value and the product name are non-empty.
     */
    private WLBButton btn_save;
    private ScrollView scrollView;

    //商品相关数据model
    private PTypeDetailModel pTypeDetailModel = null;
    /**
     * Class passed in through the info extra or chosen later in the class picker. A non-null value
     * is what lets getUserCode request a code; edit mode does not consult it.
     */
    private BaseClassInfoModel classModel = null;
    /**
     * Empty for a new product; setEditPtypeInfo copies the existing type id here. doRealSubmit
     * picks the server method from it, and the success handler uses it to choose between resetting
     * for another entry and returning a result.
     */
    private String typeId = "";
    //是否是从搜索界面进入新增
    private boolean fromsearch = false;
    /**
     * Primary unit names from the getunitbyaddptype response; it stays empty until that response
     * arrives, so before then the picker shows a toast instead of a list.
     */
    private ArrayList<String> unitnameItems = new ArrayList<>();
    /**
     * Secondary unit names, filled the same way from the getunitotherbyaddptype response.
     */
    private ArrayList<String> unitothernameItems = new ArrayList<>();

    private static final String INTENT_PTYPEMODEL = "ptypemodel";
    /**
     * Key used both for the class model passed when the activity opens and for the class model
     * returned by the class picker in onActivityResult.
     */
    private static final String INTENT_INFO = "info";
    /**
     * Read into fromsearch; when true, a successful add finishes the screen instead of clearing it
     * for another entry.
     */
    private static final String INTENT_ISFROMSEARCH = "isfromsearch";
    /**
     * Key under which a successful edit returns the type id to the caller.
     */
    private static final String INTENT_TYPEID = "typeid";

    /**
     * Must equal one of the titles given to setTitleList; switchTab shows the basic info section
     * for this title and for any title it does not recognise.
     */
    private String defaultSelectTabTitle = "默认信息";

    /**
     * Read once when the activity object is created. When true, adding images and videos is off,
     * the brand row is hidden, the default ktype and btype rows and the secondary unit row are
     * disabled, the batch switch is disabled, and shelf life and warning days are hidden.
     */
    private boolean isPJVersion = SysUtil.isPJVersion();

    // 价格小数位数
    private int priceDigit = ConfigComm.getPriceDigit();

    /**
     * Shelf life unit labels. Index 0 is the default and saves as shelflifemode "0", index 1 saves
     * as "1"; the order matters because loading and saving both translate between the mode number
     * and a position in this list.
     */
    private ArrayList<String> expiredateType = new ArrayList<>(Arrays.asList("天", "月"));

    /**
     * 内部界面跳转
     *
     * @param context
     * @param pTypeDetailModel
     * @param requestCode
     */
    public static void startActivityForResult(Activity context, PTypeDetailModel pTypeDetailModel, int requestCode) {
        // Opens the screen with a detail model. Only that extra is set, so classModel stays null
        // and fromsearch stays false; a null model leaves the extra empty, which getPageParam then
        // reads as add mode.
        Intent intent = new Intent(context, AddPTypeActivity.class);
        intent.putExtra(INTENT_PTYPEMODEL, pTypeDetailModel);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setDefaultTitle() {
        // Sets the add title; setEditPtypeInfo replaces it with the edit title, and
        // setAddPtypeInfo sets this same add title again.
        super.setDefaultTitle();
        setTitle(getString(R.string.bar_title_add_ptype));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_add_ptype);
    }

    @Override
    protected void getPageParam() {
        // Missing extras leave the model and class null and fromsearch false; a null model is what
        // initData treats as add mode.
        pTypeDetailModel = (PTypeDetailModel) getIntent().getSerializableExtra(INTENT_PTYPEMODEL);
        classModel = (BaseClassInfoModel) getIntent().getSerializableExtra(INTENT_INFO);
        fromsearch = getIntent().getBooleanExtra(INTENT_ISFROMSEARCH, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        scrollView = findViewById(R.id.scrollView);
        ll_contentview = findViewById(R.id.ll_contentview);

        ll_ptype_add_imgbtn = findViewById(R.id.ll_ptype_add_imgbtn);
        ptype_add_imgbtn = findViewById(R.id.ptype_add_imgbtn);
        ptype_add_imgbtn_line = findViewById(R.id.ptype_add_imgbtn_line);
        ll_ptype_add_videobtn = findViewById(R.id.ll_ptype_add_videobtn);
        ptype_add_videobtn = findViewById(R.id.ptype_add_videobtn);
        ptype_add_videobtn_line = findViewById(R.id.ptype_add_videobtn_line);

        ptype_add_imgbox = findViewById(R.id.ptype_add_imgbox);
        // Media is optional, so an empty image or video box does not block saving.
        ptype_add_imgbox.setMustinput(false);
        // PJ版本不允许新增图片
        ptype_add_imgbox.setCanAdd(!isPJVersion);
        ptype_add_videobox = findViewById(R.id.ptype_add_videobox);
        ptype_add_videobox.setMustinput(false);
        // PJ版本不允许新增视频
        ptype_add_videobox.setCanAdd(!isPJVersion);

        ptype_add_classify = findViewById(R.id.ptype_add_classify);
        // Only the class and name rows are marked required here; checkBtnSaveEnable and canSave
        // are what actually enforce them.
        ptype_add_classify.setIsMustInput(true);
        ptype_add_classify.setTitle(getString(R.string.name_class));

        ptype_add_usercode = findViewById(R.id.ptype_add_usercode);
        ptype_add_usercode.setIsMustInput(false);
        ptype_add_usercode.setTitle(getString(R.string.name_usercode));
        ptype_add_usercode.setMaxLength(50);

        ptype_add_fullname = findViewById(R.id.ptype_add_fullname);
        ptype_add_fullname.setIsMustInput(true);
        ptype_add_fullname.setTitle(getString(R.string.name_fullname));
        ptype_add_fullname.setMaxLength(66);

        ptype_add_standard = findViewById(R.id.ptype_add_standard);
        ptype_add_standard.setIsMustInput(false);
        ptype_add_standard.setTitle(getString(R.string.name_standard));
        ptype_add_standard.setMaxLength(120);

        ptype_add_type = findViewById(R.id.ptype_add_type);
        ptype_add_type.setIsMustInput(false);
        ptype_add_type.setTitle(getString(R.string.name_type));
        ptype_add_type.setMaxLength(60);

        ptype_add_comment = findViewById(R.id.ptype_add_comment);
        ptype_add_comment.setMaxLength(256);

        ptype_add_tabtitle = findViewById(R.id.ptype_add_tabtitle);
        // The comma-separated string defines the three tab titles. switchTab compares against
        // these exact strings, so renaming a title here means changing switchTab as well.
        ptype_add_tabtitle.setTitleList("默认信息,单位/价格,商品特性", defaultSelectTabTitle);

        ll_defalut_info = findViewById(R.id.ll_defalut_info);

        ptype_add_brand = findViewById(R.id.ptype_add_brand);
        ptype_add_brand.setIsMustInput(false);
        ptype_add_brand.setTitle(getString(R.string.name_ptype_brand));
        ptype_add_brand.setSelectorType("brandtype");
        // The brand row is hidden outright when isPJVersion is true, whereas the default ktype and
        // btype rows below stay visible but disabled.
        ptype_add_brand.setVisible(!isPJVersion);

        ptype_add_area = findViewById(R.id.ptype_add_area);
        ptype_add_area.setIsMustInput(false);
        ptype_add_area.setTitle(getString(R.string.name_procarea));
        ptype_add_area.setMaxLength(30);

        ptype_add_default_ktype = findViewById(R.id.ptype_add_default_ktype);
        ptype_add_default_ktype.setIsMustInput(false);
        ptype_add_default_ktype.setTitle(getString(R.string.name_default_ktype));
        ptype_add_default_ktype.setSelectorType("ktype");
        ptype_add_default_ktype.setEnabled(!isPJVersion);

        ptype_add_default_btype = findViewById(R.id.ptype_add_default_btype);
        ptype_add_default_btype.setIsMustInput(false);
        ptype_add_default_btype.setTitle(getString(R.string.name_default_btype));
        ptype_add_default_btype.setSelectorType("btype");
        ptype_add_default_btype.setEnabled(!isPJVersion);

        ptype_add_unitother = findViewById(R.id.ptype_add_unitother);
        ptype_add_unitother.setIsMustInput(false);
        ptype_add_unitother.setTitle(getString(R.string.name_unit_other));
        ptype_add_unitother.setMaxLength(8);
        ptype_add_unitother.setEnabled(!isPJVersion);

        ll_price_info = findViewById(R.id.ll_price_info);

        ptype_add_priceincludetax = findViewById(R.id.ptype_add_priceincludetax);
        ptype_add_priceincludetax.setTitle(getString(R.string.name_priceincludetax));

        ptype_add_barcode = findViewById(R.id.ptype_add_barcode);
        ptype_add_barcode.setTitle(getString(R.string.name_unit_barcode));
        ptype_add_barcode.setMaxLength(50);

        ptype_add_unit = findViewById(R.id.ptype_add_unit);
        ptype_add_unit.setTitle(getString(R.string.name_unit_name));
        ptype_add_unit.setMaxLength(8);

        ptype_add_reference_retail_price = findViewById(R.id.ptype_add_reference_retail_price);
        ptype_add_reference_retail_price.setTitle(getString(R.string.name_reference_retail_price));
        ptype_add_reference_retail_price.setDecimalCount(priceDigit);

        ptype_add_lowest_price = findViewById(R.id.ptype_add_lowest_price);
        ptype_add_lowest_price.setTitle(getString(R.string.name_lowest_price));
        ptype_add_lowest_price.setDecimalCount(priceDigit);

        ptype_add_price01 = findViewById(R.id.ptype_add_price01);
        ptype_add_price01.setTitle(getString(R.string.name_trade_price01));
        ptype_add_price01.setDecimalCount(priceDigit);

        ptype_add_price02 = findViewById(R.id.ptype_add_price02);
        ptype_add_price02.setTitle(getString(R.string.name_trade_price02));
        ptype_add_price02.setDecimalCount(priceDigit);

        ptype_add_price03 = findViewById(R.id.ptype_add_price03);
        ptype_add_price03.setTitle(getString(R.string.name_trade_price03));
        ptype_add_price03.setDecimalCount(priceDigit);

        ptype_add_price04 = findViewById(R.id.ptype_add_price04);
        ptype_add_price04.setTitle(getString(R.string.name_trade_price04));
        ptype_add_price04.setDecimalCount(priceDigit);

        ptype_add_price05 = findViewById(R.id.ptype_add_price05);
        ptype_add_price05.setTitle(getString(R.string.name_trade_price05));
        ptype_add_price05.setDecimalCount(priceDigit);

        ptype_add_price06 = findViewById(R.id.ptype_add_price06);
        ptype_add_price06.setTitle(getString(R.string.name_trade_price06));
        ptype_add_price06.setDecimalCount(priceDigit);

        ptype_add_price07 = findViewById(R.id.ptype_add_price07);
        ptype_add_price07.setTitle(getString(R.string.name_trade_price07));
        ptype_add_price07.setDecimalCount(priceDigit);

        ptype_add_price08 = findViewById(R.id.ptype_add_price08);
        ptype_add_price08.setTitle(getString(R.string.name_trade_price08));
        ptype_add_price08.setDecimalCount(priceDigit);

        ptype_add_price09 = findViewById(R.id.ptype_add_price09);
        ptype_add_price09.setTitle(getString(R.string.name_trade_price09));
        ptype_add_price09.setDecimalCount(priceDigit);

        ptype_add_price10 = findViewById(R.id.ptype_add_price10);
        ptype_add_price10.setTitle(getString(R.string.name_trade_price10));
        ptype_add_price10.setDecimalCount(priceDigit);

        ptype_add_price11 = findViewById(R.id.ptype_add_price11);
        ptype_add_price11.setTitle(getString(R.string.name_trade_price11));
        ptype_add_price11.setDecimalCount(priceDigit);

        ptype_add_price12 = findViewById(R.id.ptype_add_price12);
        ptype_add_price12.setTitle(getString(R.string.name_trade_price12));
        ptype_add_price12.setDecimalCount(priceDigit);

        ptype_add_price13 = findViewById(R.id.ptype_add_price13);
        ptype_add_price13.setTitle(getString(R.string.name_trade_price13));
        ptype_add_price13.setDecimalCount(priceDigit);

        ptype_add_price14 = findViewById(R.id.ptype_add_price14);
        ptype_add_price14.setTitle(getString(R.string.name_trade_price14));
        ptype_add_price14.setDecimalCount(priceDigit);

        ptype_add_price15 = findViewById(R.id.ptype_add_price15);
        ptype_add_price15.setTitle(getString(R.string.name_trade_price15));
        ptype_add_price15.setDecimalCount(priceDigit);

        ll_block_info = findViewById(R.id.ll_block_info);

        ptype_add_blockno = findViewById(R.id.ptype_add_blockno);
        ptype_add_blockno.setTitle(getString(R.string.name_blockno_manage));
        // PJ版本不允许启用批次管理
        ptype_add_blockno.setEnabled(!isPJVersion);

        ptype_add_prodate = findViewById(R.id.ptype_add_prodate);
        ptype_add_prodate.setTitle(getString(R.string.name_prodate_manage));
        // This row is never made editable or visible in this class; see checkBlockManage for how
        // its checked state changes.
        ptype_add_prodate.setEnabled(false);// 不能编辑
        ptype_add_prodate.setVisible(false);

        ptype_add_overdue_out = findViewById(R.id.ptype_add_overdue_out);
        ptype_add_overdue_out.setTitle(getString(R.string.name_overdue_out));
        // PJ版本不允许启用过期出库
        ptype_add_overdue_out.setEnabled(!isPJVersion);

        ptype_add_sn = findViewById(R.id.ptype_add_sn);
        ptype_add_sn.setTitle(getString(R.string.name_sn_manage));
        // Serial number switch visibility follows a global config setting rather than isPJVersion.
        ptype_add_sn.setVisible(!ConfigComm.hideSerialNo());

        ptype_add_expiredate = findViewById(R.id.ptype_add_expiredate);
        ptype_add_expiredate.setTitle(getString(R.string.name_expiredate));
        ptype_add_expiredate.setCanInputNegivite(false);
        // Shelf life accepts whole numbers only: no decimals, no negatives, at most 10000.
        ptype_add_expiredate.GetWLBPlusAndReduceView().setmDecimal(0);
        ptype_add_expiredate.GetWLBPlusAndReduceView().setMaxNumber(10000);
        // Enables the unit selector whose click opens the day/month list wired in personalMethod.
        ptype_add_expiredate.setShowSelect(true);
        ptype_add_expiredate.setUnitCanClick(true);
        // PJ版本不显示保质期
        ptype_add_expiredate.setVisible(!isPJVersion);

        ptype_add_warningdays = findViewById(R.id.ptype_add_warningdays);
        ptype_add_warningdays.setTitle(getString(R.string.warningdays));
        ptype_add_warningdays.setCanInputNegivite(false);
        ptype_add_warningdays.GetWLBPlusAndReduceView().setmDecimal(0);
        ptype_add_warningdays.GetWLBPlusAndReduceView().setMaxNumber(10000);
        // Warning days use the first unit label, with both the unit text and the arrow hidden, so
        // the user sees only the number.
        String valDay = expiredateType.get(0);
        ptype_add_warningdays.setUnitNameAndValue(valDay, valDay);
        ptype_add_warningdays.setUnitInVisible(true);
        ptype_add_warningdays.setArrowImgInVisible(true);
        // PJ版本不显示预警天数
        ptype_add_warningdays.setVisible(!isPJVersion);

        btn_save = findViewById(R.id.btn_save);

        // The image tab starts selected. Picked media goes to whichever tab is
        // active.
        ptypeAddImageSelected(true);

        // Leaves focus on the content container rather than the first input row; clear calls the
        // same helper after resetting the form.
        setDefaultFoucusView();
    }

    @Override
    protected void initData() {
        // These three requests are asynchronous; their callbacks fill the unit lists and adjust
        // the price rows whenever responses arrive, regardless of the mode chosen below.
        initUnitName();
        initUnitOtherName();
        initTradePrice();
        // Registered before setEditPtypeInfo loads existing media, so any title change those loads
        // report already reaches the tab buttons.
        addImgAndVideoListener();

        if (pTypeDetailModel == null) {//新增
            setAddPtypeInfo();
        } else {
            setEditPtypeInfo();
        }

        // Runs after either mode setter has written values or masked text, then disables every
        // price row when the price right is missing.
        setPriceEnable();
        switchTab(defaultSelectTabTitle);

        // Needed once at startup because the listeners only fire on later changes. Example: edit
        // mode with a filled class and name enables the button; add mode starts disabled because
        // the name is empty.
        checkBtnSaveEnable();
    }

    @Override
    protected void personalMethod() {
        // The two media tab buttons flip the shared tab state that onActivityResult reads to route
        // media picker results.
        ll_ptype_add_imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptypeAddImageSelected(true);
            }
        });

        ll_ptype_add_videobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ptypeAddImageSelected(false);
            }
        });

        // Opens the class picker for product classes; onActivityResult handles the
        // TO_SELECT_BASECLASS result by reading a class model from the info extra and updating
        // this row.
        ptype_add_classify.setWLBSelectListener(new WLBSelectListener() {
            @Override
            public void onSelectClick(View view) {
                BaseInfoCommon.selectBaseClassForResult(AddPTypeActivity.this, "ptype", true);
            }

            @Override
            public void onAfterSelectClick(View view, String name, String id, Object objParam) {

            }

            @Override
            public void onAfterLongClick(View view) {
                // The save button depends on this row's value, so its state is recomputed after a
                // long click on the row.
                checkBtnSaveEnable();
            }
        });

        ptype_add_fullname.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                checkBtnSaveEnable();
            }
        });

        ptype_add_tabtitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View view, String viewTitle) {
                switchTab(viewTitle);
            }
        });

        // Only the picker click is handled; typed text and focus changes need no action because
        // the row's value is read directly at save time.
        ptype_add_unitother.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void onSelectClick(View view) {
                afterUnitOtherNameSelectedClick();
            }

            @Override
            public void afterTextChanged(String s) {

            }

            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        // The scan button starts a barcode scan; onActivityResult writes the returned value into
        // this row for the TO_GET_BARCODE_OR_PTYPE request code.
        ptype_add_barcode.setWLBRowByEditAndScanListener(new WLBRowByEditAndScan.WLBRowByEditAndScanListener() {
            @Override
            public void onScanClick(View view) {
                // The scanned code returns in the "barcode" extra.
                CommonScanActivity.toBarCodeScan(mContext,
                        mContext.getResources().getString(R.string.common_barcodescan),
                        mContext.getResources().getString(R.string.common_barcode));
            }
        });

        ptype_add_unit.setWLBRowBySelectAndEditListener(new WLBRowBySelectAndEdit.WLBRowBySelectAndEditListener() {
            @Override
            public void onSelectClick(View view) {
                // Picking a primary unit only offers a list once unitnameItems has been filled by
                // the server response.
                afterUnitNameSelectedClick();
            }

            @Override
            public void afterTextChanged(String s) {

            }

            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        // Every change of the batch switch goes through checkBlockManage so the dependent switches
        // stay consistent with it.
        ptype_add_blockno.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                checkBlockManage(b);
            }
        });

        ptype_add_expiredate.setWLBRowByEditQtyWithBtnListener(new WLBRowByEditQtyWithBtn.WLBRowByEditQtyWithBtnListener() {
            @Override
            public void onSelectClick(View v) {
                // Lists the shelf life unit labels; the picked label is stored as both name and
                // value of the unit, and doRealSubmit later turns it into shelflifemode.
                ListDialog.initStringListDialog(mContext, "请选择", expiredateType)
                        .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                            @Override
                            public void OnAfterItemClick(int position, ListDialog.ItemBean data) {
                                // Position indexes expiredateType directly, e.g. tapping the
                                // second entry sets the month label, which saves as shelflifemode
                                // "1".
                                String modeName = expiredateType.get(position);
                                ptype_add_expiredate.setUnitNameAndValue(modeName, modeName);
                            }
                        }).show();
            }

            @Override
            public void afterTextChanged(String s) {

            }

            @Override
            public void onBlockNoBtnClick(View v) {

            }

            @Override
            public void onSNBtnClick(View v) {

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交前检查图片和视频是否存在加载失败的，加载失败则提示
                int imgCount = ptype_add_imgbox.getAllImages().size();
                // The counts guard each check so an empty box never produces a warning. Only the
                // first image problem found is kept (load error, then unfinished load, then
                // unfinished download); a video load error replaces any image message, while the
                // video download message only appears when no message was chosen yet. Example: an
                // image load error plus a video load error shows the video message.
                int videoCount = ptype_add_videobox.getAllVideos().size();
                String tip = "";
                if (ptype_add_imgbox.hasImagesLoadError() && imgCount > 0) {
                    tip = "有图片加载失败，继续提交可能导致图片丢失，确定继续？";
                }
                if (!ptype_add_imgbox.isAllImagesLoadSuccess() && StringUtils.isNullOrEmpty(tip) && imgCount > 0) {
                    tip = "有图片未加载完成，继续提交可能导致图片丢失，确定继续？";
                }
                if (!ptype_add_imgbox.isAllImagesDownloadSuccess() && StringUtils.isNullOrEmpty(tip) && imgCount > 0) {
                    tip = "图片过大，有图片未下载完成，继续提交可能导致图片丢失，确定继续？";
                }
                if (ptype_add_videobox.hasVideosLoadError() && videoCount > 0) {
                    tip = "有视频加载失败，继续提交可能导致视频丢失，确定继续？";
                }
                if ((!ptype_add_videobox.isAllVideosDownloadSuccess() || ptype_add_videobox.hasVideoNotDownLoad()) && StringUtils.isNullOrEmpty(tip) && videoCount > 0) {
                    tip = "视频过大，有视频未下载完成，继续提交可能导致视频丢失，确定继续？";
                }
                // Any message becomes a confirm dialog whose continue button proceeds to
                // afterSubmitClick; with no message the submit starts straight away.
                if (!StringUtils.isNullOrEmpty(tip)) {
                    NormalDialog.initContinueDialog(mContext, "提示", tip, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            afterSubmitClick();
                        }
                    }).show();
                } else {
                    afterSubmitClick();
                }
            }
        });
    }

    /**
     * 监听图片和视频数量，更新切换按钮上的文字
     */
    private void addImgAndVideoListener() {
        // Both listeners only relabel the tab buttons. Example: onTitleChange(2, 9) from the image
        // box writes "图片(2/9)" on the image tab.
        ptype_add_imgbox.setTitleChangeListener(new WLBImageBox.OnTitleChangeListener() {
            @Override
            public void onTitleChange(int current, int total) {
                ptype_add_imgbtn.setText("图片(" + current + "/" + total + ")");
            }
        });
        ptype_add_videobox.setTitleChangeListener(new WLBVideoBox.OnTitleChangeListener() {
            @Override
            public void onTitleChange(int current, int total) {
                ptype_add_videobtn.setText("视频(" + current + "/" + total + ")");
            }
        });
    }

    private boolean hasVideoBtnSelected() {
        // The video underline is the single record of which media tab is active; only
        // ptypeAddImageSelected changes it.
        return ptype_add_videobtn_line.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
                // 分类选择结果
                BaseClassInfoModel newClassModel = (BaseClassInfoModel) data.getSerializableExtra(INTENT_INFO);
                // A result without a class model leaves the previous class, user code and button
                // state untouched.
                if (newClassModel != null) {
                    // The row must hold the new type id before getUserCode runs, because
                    // getUserCode sends the row's value, not the class model.
                    ptype_add_classify.setNameAndValue(newClassModel.getFullname(), newClassModel.getTypeid());
                    classModel = newClassModel;
                    getUserCode();
                    checkBtnSaveEnable();
                }
            } else if (requestCode == ConstResult.REQUEST_CODE_CHOOSE_MEDIA) {
                // 图片视频多选结果
                if (hasVideoBtnSelected()) {
                    // Media picker results go to the box of whichever tab is active at the moment
                    // the result arrives, not when the picker was opened.
                    ptype_add_videobox.onSelectMediaResult(data);
                } else {
                    ptype_add_imgbox.onSelectMediaResult(data);
                }
            } else if (requestCode == ConstResult.TO_DEFINE_CAMERA) {
                // 自定义相机结果
                ptype_add_imgbox.onDefineCameraResult(data);
            } else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
                // 条码扫描结果
                ptype_add_barcode.setValue(data.getStringExtra("barcode"));
            }
        }

    }

    private void setDefaultFoucusView() {
        // Making the container focusable in touch mode lets it take focus away from the edit rows.
        ll_contentview.setFocusable(true);
        ll_contentview.setFocusableInTouchMode(true);
        ll_contentview.requestFocus();
    }

    /**
     * 批次管理切换时，同步生产日期和过期出库的状态
     *
     * @param b
     */
    private void checkBlockManage(boolean b) {
        // Production date and overdue-out follow the batch switch, and overdue-out can only be
        // edited while batch management is on. Example: switching batch off unchecks and disables
        // overdue-out, so the next save sends takeout "false" along with hasblockno "false".
        ptype_add_blockno.setChecked(b);
        ptype_add_prodate.setChecked(b);
        ptype_add_overdue_out.setChecked(b);
        ptype_add_overdue_out.setEnabled(b);
    }

    private void ptypeAddImageSelected(boolean isimage) {
        // The selected tab gets the accent colour and its underline. The image box becomes GONE
        // when the video tab is active, while the video box only becomes INVISIBLE when the image
        // tab is active, so it keeps its layout space.
        this.ptype_add_imgbtn.setTextColor(getResources().getColor(isimage ? R.color.color_4F60CB : R.color.color_1A1A1A));
        this.ptype_add_videobtn.setTextColor(getResources().getColor(isimage ? R.color.color_1A1A1A : R.color.color_4F60CB));
        this.ptype_add_imgbtn_line.setVisibility(isimage ? View.VISIBLE : View.GONE);
        this.ptype_add_videobtn_line.setVisibility(isimage ? View.GONE : View.VISIBLE);
        this.ptype_add_imgbox.setVisibility(isimage ? View.VISIBLE : View.GONE);
        this.ptype_add_videobox.setVisibility(isimage ? View.INVISIBLE : View.VISIBLE);
    }


    private void initUnitName() {
        // The request runs without the default dialog. On success the "json" array is handed on; a
        // response without that array only prints a stack trace and leaves the list empty.
        // Failures show the error message as a toast.
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getunitbyaddptype")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject object) {
                        try {
                            afterHttpRequestUnitName(object.getJSONArray("json"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception error) {
                        WLBToast.showToast(mContext, error.getMessage());
                    }
                })
                .post();
    }

    private void afterHttpRequestUnitName(JSONArray array) {
        // Appends each entry's unitname in server order; an entry that is not an object or lacks
        // the key is skipped and the loop continues. The list is appended to, not replaced.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                String unitName = object.getString("unitname");
                unitnameItems.add(unitName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initUnitOtherName() {
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getunitotherbyaddptype")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject object) {
                        try {
                            afterHttpRequestUnitOtherName(object.getJSONArray("json"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception error) {
                        WLBToast.showToast(mContext, error.getMessage());
                    }
                })
                .post();
    }

    private void afterHttpRequestUnitOtherName(JSONArray array) {
        // Same parsing as the primary units, but reads the unitothername key into
        // unitothernameItems.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                String unitName = object.getString("unitothername");
                unitothernameItems.add(unitName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initTradePrice() {
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("gettradepricebyaddptype")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject object) {
                        // Unlike the unit requests, this one parses the raw result string with
                        // Gson into a list of TradePriceCheckModel before applying it to the price
                        // rows.
                        Gson gson = new Gson();
                        ArrayList<TradePriceCheckModel> tradePriceCheckModels = gson.fromJson(result, new TypeToken<ArrayList<TradePriceCheckModel>>() {
                        }.getType());
                        setPriceVisible(tradePriceCheckModels);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception error) {
                        WLBToast.showToast(mContext, error.getMessage());
                    }
                })
                .post();
    }

    private void setPriceVisible(ArrayList<TradePriceCheckModel> tradePriceCheckModels) {
        // Matches each config entry's datafield to one price row, sets that row's title from
        // showname and shows it only when visible is exactly "true". Entries with other datafields
        // are ignored, and rows no entry mentions keep their layout visibility and the titles from
        // initView. Example: datafield "tradeprice3" with visible "false" hides ptype_add_price03.
        for (TradePriceCheckModel model : tradePriceCheckModels) {
            if (model.getDatafield().equals("retailprice")) {//零售指导价
                ptype_add_reference_retail_price.setTitle(model.getShowname());
                ptype_add_reference_retail_price.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("minsaleprice")) {//最低售价
                ptype_add_lowest_price.setTitle(model.getShowname());
                ptype_add_lowest_price.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice1")) {//销售价01
                ptype_add_price01.setTitle(model.getShowname());
                ptype_add_price01.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice2")) {//销售价02
                ptype_add_price02.setTitle(model.getShowname());
                ptype_add_price02.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice3")) {//销售价03
                ptype_add_price03.setTitle(model.getShowname());
                ptype_add_price03.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice4")) {//销售价04
                ptype_add_price04.setTitle(model.getShowname());
                ptype_add_price04.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice5")) {//销售价05
                ptype_add_price05.setTitle(model.getShowname());
                ptype_add_price05.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice6")) {//销售价06
                ptype_add_price06.setTitle(model.getShowname());
                ptype_add_price06.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice7")) {//销售价07
                ptype_add_price07.setTitle(model.getShowname());
                ptype_add_price07.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice8")) {//销售价08
                ptype_add_price08.setTitle(model.getShowname());
                ptype_add_price08.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice9")) {//销售价09
                ptype_add_price09.setTitle(model.getShowname());
                ptype_add_price09.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice10")) {//销售价10
                ptype_add_price10.setTitle(model.getShowname());
                ptype_add_price10.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice11")) {//销售价11
                ptype_add_price11.setTitle(model.getShowname());
                ptype_add_price11.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice12")) {//销售价12
                ptype_add_price12.setTitle(model.getShowname());
                ptype_add_price12.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice13")) {//销售价13
                ptype_add_price13.setTitle(model.getShowname());
                ptype_add_price13.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice14")) {//销售价14
                ptype_add_price14.setTitle(model.getShowname());
                ptype_add_price14.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice15")) {//销售价15
                ptype_add_price15.setTitle(model.getShowname());
                ptype_add_price15.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * 获取商品用户码
     */
    private void getUserCode() {
        // Does nothing until a class is known. The request uses the class row's value; success
        // overwrites the user code row with the returned code and failure empties it, so anything
        // typed before the response arrives is replaced.
        if (classModel != null) {
            BaseInfoCommon.getClassUserCode(this, ptype_add_classify.getValue(), "ptype", new BaseInfoCommon.Callback() {
                @Override
                public void success(String usercode) {
                    ptype_add_usercode.setValue(usercode);
                }

                @Override
                public void fail() {
                    ptype_add_usercode.setValue("");
                }
            });
        }
    }

    private Boolean isViewPrice() {
        // Price view right, checked afresh on every call with fixed arguments; add mode, edit
        // mode, setPriceEnable and the submit each call it separately.
        return RightsCommon.checkDetailLimit("1023", 72);
    }

    /**
     * 设置为 商品新增界面信息
     */
    private void setAddPtypeInfo() {
        setTitle(getString(R.string.bar_title_add_ptype));
        // Overdue-out starts disabled because batch management starts off.
        ptype_add_overdue_out.setEnabled(false);
        // A class passed in the intent is preselected and its user code fetched right away.
        if (classModel != null) {
            ptype_add_classify.setNameAndValue(classModel.getFullname(), classModel.getTypeid());
            getUserCode();
        }

        // Without the price right every price row shows the masked text. setPriceEnable then
        // disables those rows, and doRealSubmit ignores their contents in that case, so the masked
        // text is never sent.
        if (!isViewPrice()) {
            String passText = getString(R.string.passworddisp);
            ptype_add_reference_retail_price.setValue(passText);
            ptype_add_lowest_price.setValue(passText);
            ptype_add_price01.setValue(passText);
            ptype_add_price02.setValue(passText);
            ptype_add_price03.setValue(passText);
            ptype_add_price04.setValue(passText);
            ptype_add_price05.setValue(passText);
            ptype_add_price06.setValue(passText);
            ptype_add_price07.setValue(passText);
            ptype_add_price08.setValue(passText);
            ptype_add_price09.setValue(passText);
            ptype_add_price10.setValue(passText);
            ptype_add_price11.setValue(passText);
            ptype_add_price12.setValue(passText);
            ptype_add_price13.setValue(passText);
            ptype_add_price14.setValue(passText);
            ptype_add_price15.setValue(passText);
        }

        // New products start with shelf life 0 in the first unit and 0 warning days.
        ptype_add_expiredate.setValue("0");
        String valDay = expiredateType.get(0);
        ptype_add_expiredate.setUnitNameAndValue(valDay, valDay);
        ptype_add_warningdays.setValue("0");
    }

    /**
     * 设置为 商品修改界面信息
     */
    private void setEditPtypeInfo() {
        setTitle(getString(R.string.bar_title_edit_ptype));
        // Storing the type id is what switches doRealSubmit to the edit method and the success
        // handler to the return-result branch.
        typeId = pTypeDetailModel.getTypeid();
        // The class row keeps the existing class value even though it is hidden, so
        // checkBtnSaveEnable passes and the submit resends the same class.
        ptype_add_classify.setNameAndValue(pTypeDetailModel.getCpartype(), pTypeDetailModel.getCpartypeid());
        ptype_add_classify.setVisibility(View.GONE);
        ptype_add_usercode.setValue(pTypeDetailModel.getUsercode());
        ptype_add_fullname.setValue(pTypeDetailModel.getFullname());
        ptype_add_standard.setValue(pTypeDetailModel.getStandard());
        ptype_add_type.setValue(pTypeDetailModel.getType());
        ptype_add_comment.setValue(pTypeDetailModel.getComment());
        ptype_add_brand.setNameAndValue(pTypeDetailModel.getBrandtype(), pTypeDetailModel.getBrandtypeid());
        ptype_add_area.setValue(pTypeDetailModel.getArea());
        ptype_add_default_ktype.setNameAndValue(pTypeDetailModel.getDefaultkfullname(), pTypeDetailModel.getDefaultktypeid());
        ptype_add_default_btype.setNameAndValue(pTypeDetailModel.getDefaultbfullname(), pTypeDetailModel.getDefaultbtypeid());
        ptype_add_unitother.setValue(pTypeDetailModel.getUnitother());
        // Flags in the detail model are strings, so each switch is checked only when the value
        // equals "true".
        ptype_add_priceincludetax.setChecked(pTypeDetailModel.getIstaxprice().equals("true"));
        ptype_add_barcode.setValue(pTypeDetailModel.getBarcode());
        ptype_add_unit.setValue(pTypeDetailModel.getUnit());
        //取价
        Boolean isViewPrice = isViewPrice();
        // Without the price right the real prices stay in the detail model and the rows show
        // masked text; doRealSubmit sends the model's prices back in that case.
        String passText = getString(R.string.passworddisp);
        ptype_add_reference_retail_price.setValue(isViewPrice ? pTypeDetailModel.getRetailprice() : passText);
        ptype_add_lowest_price.setValue(isViewPrice ? pTypeDetailModel.getMinsaleprice() : passText);
        ptype_add_price01.setValue(isViewPrice ? pTypeDetailModel.getTradeprice1() : passText);
        ptype_add_price02.setValue(isViewPrice ? pTypeDetailModel.getTradeprice2() : passText);
        ptype_add_price03.setValue(isViewPrice ? pTypeDetailModel.getTradeprice3() : passText);
        ptype_add_price04.setValue(isViewPrice ? pTypeDetailModel.getTradeprice4() : passText);
        ptype_add_price05.setValue(isViewPrice ? pTypeDetailModel.getTradeprice5() : passText);
        ptype_add_price06.setValue(isViewPrice ? pTypeDetailModel.getTradeprice6() : passText);
        ptype_add_price07.setValue(isViewPrice ? pTypeDetailModel.getTradeprice7() : passText);
        ptype_add_price08.setValue(isViewPrice ? pTypeDetailModel.getTradeprice8() : passText);
        ptype_add_price09.setValue(isViewPrice ? pTypeDetailModel.getTradeprice9() : passText);
        ptype_add_price10.setValue(isViewPrice ? pTypeDetailModel.getTradeprice10() : passText);
        ptype_add_price11.setValue(isViewPrice ? pTypeDetailModel.getTradeprice11() : passText);
        ptype_add_price12.setValue(isViewPrice ? pTypeDetailModel.getTradeprice12() : passText);
        ptype_add_price13.setValue(isViewPrice ? pTypeDetailModel.getTradeprice13() : passText);
        ptype_add_price14.setValue(isViewPrice ? pTypeDetailModel.getTradeprice14() : passText);
        ptype_add_price15.setValue(isViewPrice ? pTypeDetailModel.getTradeprice15() : passText);
        //商品特性
        ptype_add_blockno.setChecked(pTypeDetailModel.hasblockno.equals("true"));
        ptype_add_prodate.setChecked(pTypeDetailModel.hasprodate.equals("true"));
        ptype_add_overdue_out.setChecked(pTypeDetailModel.takeout.equals("true"));
        // Overdue-out is editable only when the loaded product has batch management, matching the
        // rule in checkBlockManage.
        ptype_add_overdue_out.setEnabled(pTypeDetailModel.hasblockno.equals("true"));
        ptype_add_sn.setChecked(pTypeDetailModel.haserialno.equals("true"));
        // Shelf life mode becomes an index into expiredateType; values of 2 or more fall back to
        // index 0. Example: "1" selects the second label, "3" selects the first.
        int mode = DecimalUtils.stringToInt(pTypeDetailModel.getShelflifemode());
        if (mode >= 2) {
            mode = 0;
        }
        String valDayOrMonth = expiredateType.get(mode);
        ptype_add_expiredate.setValue(pTypeDetailModel.getShelflife());
        ptype_add_expiredate.setUnitNameAndValue(valDayOrMonth, valDayOrMonth);
        ptype_add_warningdays.setValue(pTypeDetailModel.getWarndays());

        List<String> imageurls = new ArrayList<>();
        List<String> videourls = new ArrayList<>();
        // Each attachment goes to the image list if its name is a picture, to the video list if it
        // is a video, and is dropped otherwise; the boxes receive the URL, not the name.
        for (int i = 0; i < pTypeDetailModel.picnamesarray.size(); i++) {
            if (AttachImageTool.isPicture(pTypeDetailModel.picnamesarray.get(i).getPicname())) {
                imageurls.add(pTypeDetailModel.picnamesarray.get(i).getPicurl());
            } else {
                if (AttachImageTool.isVideo(pTypeDetailModel.picnamesarray.get(i).getPicname())) {
                    videourls.add(pTypeDetailModel.picnamesarray.get(i).getPicurl());
                }
            }
        }
        // 编辑推送商品时锁定 图片和视频的增删
        boolean isPushptype = "true".equals(pTypeDetailModel.getPushptype());
        // Add and delete are locked before the lists are loaded into the boxes.
        if (isPushptype) {
            ptype_add_imgbox.setCanAdd(false);
            ptype_add_videobox.setCanAdd(false);
            ptype_add_imgbox.setCanDelete(false);
            ptype_add_videobox.setCanDelete(false);
        }
        ptype_add_imgbox.setImages(imageurls);
        ptype_add_videobox.setVideos(videourls);

        // 推送商品：输入框只读、按钮禁用，但允许查看内容
        if (isPushptype) {
            // 基本信息文本框：设为只读，内容过长用省略号，点击弹窗查看
            applyReadonlyEllipsis(ptype_add_usercode.getValueEdit());
            // Each call hides the edit text behind a read-only single-line overlay that can still
            // be tapped to view long values; see applyReadonlyEllipsis.
            applyReadonlyEllipsis(ptype_add_fullname.getValueEdit());
            applyReadonlyEllipsis(ptype_add_standard.getValueEdit());
            applyReadonlyEllipsis(ptype_add_type.getValueEdit());
            applyReadonlyEllipsis(ptype_add_area.getValueEdit());
            // 基本信息：条形码/单位
            applyReadonlyEllipsis(ptype_add_barcode.getValueEdit());
            // Barcode scanning and both unit pickers are turned off, with their arrows hidden, so
            // these values can only be viewed.
            ptype_add_barcode.setCanScan(false);
            ptype_add_unit.setEnabled(false);
            ptype_add_unit.setArrowRightImageVisible(false);
            ptype_add_unitother.setEnabled(false);
            ptype_add_unitother.setArrowRightImageVisible(false);
            // 商品特性
            ptype_add_blockno.setEnabled(false);
            // All feature switches and the shelf life row are disabled; warning days is not in
            // this list.
            ptype_add_prodate.setEnabled(false);
            ptype_add_overdue_out.setEnabled(false);
            ptype_add_sn.setEnabled(false);
            ptype_add_expiredate.setEnabled(false);
        }
    }

    /**
     * 对单行输入框应用只读+省略号样式
     * 通过透明且不可编辑的EditText + 同级TextView实现
     */
    private void applyReadonlyEllipsis(android.widget.EditText editText) {
        if (editText == null) return;
        // Returns early for a missing edit text or one without a ViewGroup parent, and when the
        // tag already holds a TextView, which marks an overlay added earlier; repeated calls
        // therefore add only one overlay.
        if (!(editText.getParent() instanceof android.view.ViewGroup)) return;
        if (editText.getTag() instanceof android.widget.TextView) return;

        android.view.ViewGroup parent = (android.view.ViewGroup) editText.getParent();

        // EditText设为不可聚焦、不可编辑
        editText.setFocusable(false);
        // Focus, cursor, long press and key input are all removed so the edit text cannot be
        // changed by the user.
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setKeyListener(null);
        // 文字设为透明，由TextView显示省略号文字
        editText.setTextColor(android.graphics.Color.TRANSPARENT);
        // Text and hint are made transparent so only the overlay's ellipsised text is visible.
        editText.setHintTextColor(android.graphics.Color.TRANSPARENT);

        final android.widget.TextView tv = new android.widget.TextView(this);

        // 复制EditText布局参数，并根据父容器类型做适配
        if (parent instanceof android.widget.RelativeLayout && editText.getId() != android.view.View.NO_ID) {
            // In a RelativeLayout with an id, an edit text that is not centred gets an overlay
            // aligned to its four edges; a centred one gets a copy of its params. In any other
            // parent only width and height are copied.
            android.widget.RelativeLayout.LayoutParams origParams =
                    (android.widget.RelativeLayout.LayoutParams) editText.getLayoutParams();
            int[] rules = origParams.getRules();
            if (rules[android.widget.RelativeLayout.CENTER_VERTICAL] == 0
                    && rules[android.widget.RelativeLayout.CENTER_IN_PARENT] == 0) {
                // 原规则不含居中，按EditText四边对齐
                android.widget.RelativeLayout.LayoutParams tvParams =
                        new android.widget.RelativeLayout.LayoutParams(0, 0);
                tvParams.addRule(android.widget.RelativeLayout.ALIGN_TOP, editText.getId());
                tvParams.addRule(android.widget.RelativeLayout.ALIGN_BOTTOM, editText.getId());
                tvParams.addRule(android.widget.RelativeLayout.ALIGN_LEFT, editText.getId());
                tvParams.addRule(android.widget.RelativeLayout.ALIGN_RIGHT, editText.getId());
                tv.setLayoutParams(tvParams);
            } else {
                tv.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(origParams));
            }
        } else {
            android.view.ViewGroup.LayoutParams origParams = editText.getLayoutParams();
            tv.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                    origParams.width, origParams.height));
        }

        // The overlay copies gravity (plus vertical centring), pixel text size and padding from
        // the edit text, uses a grey colour and truncates at the end on one line.
        tv.setGravity(android.view.Gravity.CENTER_VERTICAL | editText.getGravity());
        tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, editText.getTextSize());
        tv.setTextColor(getResources().getColor(com.nordenia.wlbcore.R.color.color_999999));
        tv.setMaxLines(1);
        tv.setSingleLine(true);
        tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
        tv.setText(editText.getText());

        // 复制EditText内边距
        tv.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(),
                editText.getPaddingRight(), editText.getPaddingBottom());

        // Added as the parent's last child so it draws over the edit text; the tag then records it
        // for the guard above. The watcher below keeps the overlay text equal to the edit text
        // after later setValue calls.
        parent.addView(tv);
        editText.setTag(tv);

        // 跟随EditText文字变化更新TextView
        editText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(android.text.Editable s) {
                tv.setText(s);
            }
        });

        // 内容被省略时，点击TextView弹出完整内容
        tv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Shows the full value only when the text is actually cut: the ellipsis count of
                // the last line must be above zero. No layout yet or no lines means nothing to
                // check. Example: a name that loses 12 characters to the ellipsis has a count of
                // 12 and opens the dialog.
                if (AddPTypeActivity.this.isFinishing() || AddPTypeActivity.this.isDestroyed()) return;
                android.text.Layout layout = tv.getLayout();
                if (layout == null) return;
                int lastLine = tv.getLineCount();
                if (lastLine <= 0) return;
                int hiddenChars = layout.getEllipsisCount(lastLine - 1);
                if (hiddenChars > 0) {
                    String originalValue = editText.getText() == null ? "" : editText.getText().toString();
                    com.nordenia.wlbcore.view.wlbdialog.NormalDialog.initOneBtnDiaog(
                            AddPTypeActivity.this, "", originalValue).show();
                }
            }
        });
    }

    /**
     * 设置价格是否可编辑;
     */
    private void setPriceEnable() {
        Boolean isViewPrice = isViewPrice();
        // Enables or disables every price row by the same right that masked them in the mode
        // setters.
        ptype_add_reference_retail_price.setEnabled(isViewPrice);
        ptype_add_lowest_price.setEnabled(isViewPrice);
        ptype_add_price01.setEnabled(isViewPrice);
        ptype_add_price02.setEnabled(isViewPrice);
        ptype_add_price03.setEnabled(isViewPrice);
        ptype_add_price04.setEnabled(isViewPrice);
        ptype_add_price05.setEnabled(isViewPrice);
        ptype_add_price06.setEnabled(isViewPrice);
        ptype_add_price07.setEnabled(isViewPrice);
        ptype_add_price08.setEnabled(isViewPrice);
        ptype_add_price09.setEnabled(isViewPrice);
        ptype_add_price10.setEnabled(isViewPrice);
        ptype_add_price11.setEnabled(isViewPrice);
        ptype_add_price12.setEnabled(isViewPrice);
        ptype_add_price13.setEnabled(isViewPrice);
        ptype_add_price14.setEnabled(isViewPrice);
        ptype_add_price15.setEnabled(isViewPrice);
    }

    /**
     * 检查保存按钮是否可用，取决于商品分类和名称是否已填写
     */
    private void checkBtnSaveEnable() {
        // True only when both the class value and the name are non-empty. Example: class set with
        // an empty name gives false; no class gives false whatever the name.
        btn_save.setEnabled(StringUtils.isNullOrEmpty(ptype_add_classify.getValue()) ? false
                : !StringUtils.isNullOrEmpty(ptype_add_fullname.getValue()));
    }

    /**
     * 切换tab
     *
     * @param selectTitle
     */
    private void switchTab(String selectTitle) {
        // Tab titles are matched as exact strings; any title other than the two checked here shows
        // the basic info section.
        ptype_add_tabtitle.setSelectTitle(selectTitle);
        if (selectTitle.equals("单位/价格")) {
            ll_defalut_info.setVisibility(View.GONE);
            ll_price_info.setVisibility(View.VISIBLE);
            ll_block_info.setVisibility(View.GONE);
        } else if (selectTitle.equals("商品特性")) {
            ll_defalut_info.setVisibility(View.GONE);
            ll_price_info.setVisibility(View.GONE);
            ll_block_info.setVisibility(View.VISIBLE);
        } else {
            ll_defalut_info.setVisibility(View.VISIBLE);
            ll_price_info.setVisibility(View.GONE);
            ll_block_info.setVisibility(View.GONE);
        }
    }

    /**
     * 清空输入内容；
     */
    private void clear() {
        // Used after a successful add when the screen stays open. The class row and classModel are
        // kept so the next product lands in the same class, and getUserCode then fetches a fresh
        // code for it.
        ptype_add_usercode.setValue("");
        ptype_add_fullname.setValue("");
        ptype_add_standard.setValue("");
        ptype_add_type.setValue("");
        ptype_add_comment.setValue("");
        ptype_add_brand.setNameAndValue("", "");
        ptype_add_area.setValue("");
        ptype_add_default_ktype.setNameAndValue("", "");
        ptype_add_default_btype.setNameAndValue("", "");
        ptype_add_unitother.setValue("");
        ptype_add_priceincludetax.setChecked(false);
        ptype_add_barcode.setValue("");
        ptype_add_unit.setValue("");
        ptype_add_reference_retail_price.setValue("");
        ptype_add_lowest_price.setValue("");
        ptype_add_price01.setValue("");
        ptype_add_price02.setValue("");
        ptype_add_price03.setValue("");
        ptype_add_price04.setValue("");
        ptype_add_price05.setValue("");
        ptype_add_price06.setValue("");
        ptype_add_price07.setValue("");
        ptype_add_price08.setValue("");
        ptype_add_price09.setValue("");
        ptype_add_price10.setValue("");
        ptype_add_price11.setValue("");
        ptype_add_price12.setValue("");
        ptype_add_price13.setValue("");
        ptype_add_price14.setValue("");
        ptype_add_price15.setValue("");
        ptype_add_blockno.setChecked(false);
        ptype_add_prodate.setChecked(false);
        ptype_add_overdue_out.setChecked(false);
        ptype_add_overdue_out.setEnabled(false);
        ptype_add_sn.setChecked(false);
        ptype_add_imgbox.removeAllImages();
        ptype_add_videobox.removeAllVideos();
        ptype_add_expiredate.setValue("0");
        String valDay = expiredateType.get(0);
        ptype_add_expiredate.setUnitNameAndValue(valDay, valDay);
        ptype_add_warningdays.setValue("0");
        getUserCode();
        // Button state and focus are refreshed last because the name was just cleared, which
        // disables saving again.
        checkBtnSaveEnable();
        setDefaultFoucusView();
    }

    /**
     * 副单位选择
     */
    private void afterUnitOtherNameSelectedClick() {
        // The list is empty until getunitotherbyaddptype answers, and stays empty if that request
        // failed.
        if (unitothernameItems == null || unitothernameItems.size() == 0) {
            WLBToast.showToast(mContext, "获取的副单位数据为空");
            return;
        }
        ListDialog.initStringListDialog(mContext, "选择单位", unitothernameItems)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean data) {
                        // Position indexes the same list that was passed to the dialog.
                        ptype_add_unitother.setValue(unitothernameItems.get(position));
                    }
                }).show();
    }

    /**
     * 基本单位选择
     */
    private void afterUnitNameSelectedClick() {
        // Same guard for the primary unit list filled by getunitbyaddptype.
        if (unitnameItems == null || unitnameItems.size() == 0) {
            WLBToast.showToast(mContext, "获取的单位数据为空");
            return;
        }
        ListDialog.initStringListDialog(mContext, "选择单位", unitnameItems)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean data) {
                        ptype_add_unit.setValue(unitnameItems.get(position));
                    }
                }).show();
    }

    /**
     * 保存前检测
     */
    private boolean canSave() {
        // Only the name is checked here; the class is enforced through the save button's enabled
        // state.
        if (StringUtils.isNullOrEmpty(ptype_add_fullname.getValue())) {
            WLBToast.showToast(mContext, "商品名称不能为空");
            return false;
        }

        return true;
    }

    /**
     * 需要上传的图片和视频文件路径列表
     */
    private ArrayList<String> getFilePaths() {
        // Images first, then videos; which items count as uploads is decided by the boxes.
        ArrayList<String> files = new ArrayList<>();
        files.addAll(ptype_add_imgbox.getUploadImages());
        files.addAll(ptype_add_videobox.getUploadVideos());
        return files;
    }

    /**
     * 获取图片和视频文件名
     */
    private String getFileNames(){
        // Joins non-empty image and video name strings with a comma. Example: "a.jpg,b.jpg" and
        // "c.mp4" give "a.jpg,b.jpg,c.mp4"; if one side is empty the other is returned alone, and
        // both empty give "".
        String picNames = ptype_add_imgbox.getImageNames();
        String videoNames = ptype_add_videobox.getVideoNames();
        // 拼接图片和视频名称（逗号分隔）
        if (!StringUtils.isNullOrEmpty(picNames) && !StringUtils.isNullOrEmpty(videoNames)) {
            return picNames + "," + videoNames;
        } else if (!StringUtils.isNullOrEmpty(picNames) && StringUtils.isNullOrEmpty(videoNames)) {
            return picNames;
        } else if (StringUtils.isNullOrEmpty(picNames) && !StringUtils.isNullOrEmpty(videoNames)) {
            return videoNames;
        }
        return "";
    }

    private void afterSubmitClick() {
        // Validation happens before any compression. When videos still need compressing,
        // submission waits for onReady; cancelling leaves the form as it is and submits nothing.
        if (!canSave()) return;

        if (ptype_add_videobox.hasUncompressedVideos()) {
            ptype_add_videobox.compressBeforeSubmit(new WLBVideoBox.CompressSubmitCallback() {
                @Override
                public void onReady() {
                    doRealSubmit();
                }

                @Override
                public void onCancelled() {

                }
            }, "正在压缩视频，取消后停止保存");
            return;
        }

        doRealSubmit();
    }

    private void doRealSubmit() {
        // The keyboard is hidden before any dialog, toast or request that follows.
        ComFunc.hideKeyboard(this);

        // 检查视频文件大小是否超过上限
        String sizeError = ptype_add_videobox.checkVideoSizeLimit();
        // A non-null message means a video exceeds the size limit; the user is told and the save
        // stops.
        if (sizeError != null) {
            NormalDialog.showInfoMessage(mContext, "视频过大", sizeError, new NormalDialog.DialogButtonOnClick() {
                @Override
                public void onButtonClick(NormalDialog dialog, View view) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // No request is built when the network is unavailable.
        if (!ComFunc.isNetworkAvailable(mContext)) {
            WLBToast.showToast(mContext, getString(R.string.common_network_error));
            return;
        }

        // 根据 typeId 是否为空区分新增和编辑：新增用 addptype，编辑用 edptype
        String method = "edptype";
        // addptype for a new product, edptype when typeId is set.
        if (StringUtils.isNullOrEmpty(typeId)) {
            method = "addptype";
        }

        PtypeEdit ptypeEdit = new PtypeEdit();

        // Only in edit mode: if the detail model marks the product as needing a base unit, an
        // empty unit row stops the save.
        if (method.equals("edptype") && pTypeDetailModel.getNeedbaseunit().equals("true")
                && StringUtils.isNullOrEmpty(ptype_add_unit.getValue())) {
            WLBToast.showToast(mContext, "请录入基本单位的单位名称");
            return;
        }

        //基本信息
        ptypeEdit.setTypeid(typeId);
        // Basic fields are copied straight from the rows; typeId is empty for a new product.
        ptypeEdit.setCpartypeid(ptype_add_classify.getValue());
        ptypeEdit.setCpartype(ptype_add_classify.getName());
        ptypeEdit.setUsercode(ptype_add_usercode.getValue());
        ptypeEdit.setFullname(ptype_add_fullname.getValue());
        ptypeEdit.setStandard(ptype_add_standard.getValue());
        ptypeEdit.setType(ptype_add_type.getValue());
        ptypeEdit.setBarcode(ptype_add_barcode.getValue());
        ptypeEdit.setUnit(ptype_add_unit.getValue());
        ptypeEdit.setBrandtypeid(ptype_add_brand.getValue());
        ptypeEdit.setArea(ptype_add_area.getValue());
        ptypeEdit.setComment(ptype_add_comment.getValue());
        // Same name string as the picnames JSON parameter added to the request below.
        ptypeEdit.setPicnames(getFileNames());
        ptypeEdit.setModifyprop("false");
        ptypeEdit.setDefaultktypeid(ptype_add_default_ktype.getValue());
        ptypeEdit.setDefaultbtypeid(ptype_add_default_btype.getValue());
        ptypeEdit.setUnitother(ptype_add_unitother.getValue());
        ptypeEdit.setIstaxprice(ptype_add_priceincludetax.isChecked() ? "true" : "false");
        //价格数据
        Boolean isViewPrice = isViewPrice();
        // With the price right the rows' values are sent; without it the detail model's prices are
        // resent, or "" for a new product, so masked text never reaches the server. Every value
        // passes through DecimalUtils.priceToEmptyWithStr.
        ptypeEdit.setRetailprice(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_reference_retail_price.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getRetailprice())));
        ptypeEdit.setMinsaleprice(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_lowest_price.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getMinsaleprice())));
        ptypeEdit.setTradeprice1(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price01.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice1())));
        ptypeEdit.setTradeprice2(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price02.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice2())));
        ptypeEdit.setTradeprice3(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price03.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice3())));
        ptypeEdit.setTradeprice4(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price04.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice4())));
        ptypeEdit.setTradeprice5(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price05.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice5())));
        ptypeEdit.setTradeprice6(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price06.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice6())));
        ptypeEdit.setTradeprice7(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price07.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice7())));
        ptypeEdit.setTradeprice8(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price08.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice8())));
        ptypeEdit.setTradeprice9(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price09.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice9())));
        ptypeEdit.setTradeprice10(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price10.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice10())));
        ptypeEdit.setTradeprice11(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price11.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice11())));
        ptypeEdit.setTradeprice12(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price12.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice12())));
        ptypeEdit.setTradeprice13(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price13.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice13())));
        ptypeEdit.setTradeprice14(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price14.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice14())));
        ptypeEdit.setTradeprice15(DecimalUtils.priceToEmptyWithStr(isViewPrice ? ptype_add_price15.getValue() : (pTypeDetailModel == null ? "" : pTypeDetailModel.getTradeprice15())));
        //商品特性数据
        ptypeEdit.setHasblockno(ptype_add_blockno.isChecked() ? "true" : "false");
        // Feature switches become "true" or "false" strings.
        ptypeEdit.setHasprodate(ptype_add_prodate.isChecked() ? "true" : "false");
        ptypeEdit.setTakeout(ptype_add_overdue_out.isChecked() ? "true" : "false");
        ptypeEdit.setHaserialno(ptype_add_sn.isChecked() ? "true" : "false");
        ptypeEdit.setChoosedarray(new ArrayList<>());
        // Empty shelf life and warning days become "0". Shelf life mode is "1" only when the unit
        // label equals the second expiredateType entry; any other label gives "0".
        ptypeEdit.setShelflife(StringUtils.isNullOrEmpty(ptype_add_expiredate.getValue()) ? "0" : ptype_add_expiredate.getValue());
        ptypeEdit.setShelflifemode(ptype_add_expiredate.getUnit().equals(expiredateType.get(1)) ? "1" : "0");
        ptypeEdit.setWarndays(StringUtils.isNullOrEmpty(ptype_add_warningdays.getValue()) ? "0" : ptype_add_warningdays.getValue());

        // The body is the Gson JSON of ptypeEdit, plus the media file paths and the joined file
        // names.
        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .requestParamsJson(new Gson().toJson(ptypeEdit))
                .imgPath(getFilePaths())
                .jsonParam("picnames",getFileNames())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String message, String result, JSONObject object) {
                        // The server message is shown whatever the code; only code 0 continues.
                        WLBToast.showToast(mContext, message);
                        if (code != 0) {
                            return;
                        }
                        // New product: announce it by broadcast and EventBus, then finish if
                        // opened from search, otherwise reset the tab and the form for the next
                        // product.
                        if (StringUtils.isNullOrEmpty(typeId)) {
                            //新增情况
                            Intent intent = new Intent("com.nordenia.business.AddPTypeKey");
                            intent.putExtra("name", ptype_add_fullname.getValue());
                            sendBroadcast(intent);
                            //通知其他界面商品已新增
                            MessageEvent event = new MessageEvent();
                            event.setFrom("AddPTypeActivity");
                            event.setPtypeEdit(ptypeEdit);
                            EventBus.getDefault().post(event);
                            if (fromsearch) {
                                finish();
                            } else {
                                switchTab(defaultSelectTabTitle);
                                clear();
                            }
                            // Posted so the scroll runs after the reset is laid out; the name row
                            // gets focus only when fullScroll reports that it handled the scroll.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (scrollView.fullScroll(ScrollView.FOCUS_UP)) {
                                        ptype_add_fullname.setRequestFocus();
                                    }
                                }
                            });
                        } else {
                            //编辑；
                            Intent intent = new Intent();
                            // Edit: the type id goes back to the caller with RESULT_OK and the
                            // screen closes.
                            intent.putExtra(INTENT_TYPEID, typeId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception error) {
                        // Failures here only print the stack trace; unlike the startup requests,
                        // no toast is shown.
                        error.printStackTrace();
                    }
                })
                .post();
    }

}
