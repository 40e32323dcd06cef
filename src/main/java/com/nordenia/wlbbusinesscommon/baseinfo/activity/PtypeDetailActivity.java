/*
 * Shows one product's details from the ERP server as a read-only page, with buttons to edit the
 * product and preview its label print. getPageParam reads the product id, and initView binds every
 * row and locks it for display only. initData starts two independent requests: one sets which
 * price columns appear and what they are called, the other loads the product into pTypeModel. When
 * the product has attachments, getData shows a timed loading overlay before afterHttpRequest
 * copies the model into the rows, masks prices for users without the price right, and fills the
 * image and video boxes. Returning from the edit screen with RESULT_OK sets isRefresh and reloads
 * the page, and the home button hands isRefresh back to the caller.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PTypeDetailModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PictureNameModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.TradePriceCheckModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillViewBottomModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.print.activity.PtypeLabelPrintPreview;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.AttachImageModel;
import com.nordenia.wlbcore.tools.imagetool.AttachImageTool;
import com.nordenia.wlbcore.view.WLBComment;
import com.nordenia.wlbcore.view.WLBViewTabTitle;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbphoto.WLBImageBox;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByChange;
import com.nordenia.wlbcore.view.wlbrow.WLBRowByEditQtyWithBtnBig;
import com.nordenia.wlbcore.view.wlbvideo.WLBVideoBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
@BaiduStatistics("商品详情")
public class PtypeDetailActivity extends BaseModelActivity {

    /**
     * Extra key for the incoming product id and for the id returned by the edit screen. json()
     * also uses it as the field name sent to getptypeinfo, so all three uses change together.
     */
    private final static String INTENT_TYPEID = "typeid";

    /**
     * Each label is used in three places: as the key in buttonList, as the button's tag, and as a
     * case label in switchRadio. The three must stay identical strings or the click does nothing.
     */
    private final static String btnModify = "修改";
    private final static String btnLabelPrint = "标签打印";

    // 是否PJ版本
    private boolean isPJVersion = SysUtil.isPJVersion();

    //商品信息 model
    private PTypeDetailModel pTypeModel = null;
    // 按钮List
    private Map<String, Button> buttonList = new HashMap<>();
    // 按钮modelList
    private ArrayList<BillViewBottomModel> buttonmodels = new ArrayList<>();

    /**
     * Shelf-life unit names, indexed by the server's shelflifemode: index 0 is days and index 1 is
     * months. The warning-days row always shows entry 0.
     */
    private ArrayList<String> expiredateType = new ArrayList<>(Arrays.asList("天", "月"));

    /**
     * All views below are bound in initView and only receive values in afterHttpRequest,
     * setPriceVisible, switchTab and ptypeDetailImageSelected. None of them accepts user edits.
     */
    private ScrollView scrollView;
    private LinearLayout ptype_detail_radiogroup, ll_ptype_detail_imgbtn, ll_ptype_detail_videobtn,
            ll_block_info, ll_defalut_info, ll_price_info;
    private WLBViewTabTitle ptype_detail_tabtitle;
    private WLBButtonParent ptype_detail_imgbtn, ptype_detail_videobtn;
    private View ptype_detail_imgbtn_line, ptype_detail_videobtn_line;
    private WLBImageBox ptype_detail_imgbox;
    private WLBVideoBox ptype_detail_videobox;
    /**
     * One display row per product field. The fifteen numbered price rows are matched by index to
     * tradeprice1 through tradeprice15 in both setPriceVisible and afterHttpRequest.
     */
    private WLBRowBySelect ptype_detail_classify, ptype_detail_usercode, ptype_detail_fullname,
            ptype_detail_standard, ptype_detail_type, ptype_detail_brand,
            ptype_detail_area, ptype_detail_default_ktype, ptype_detail_default_btype, ptype_detail_unitother,
            ptype_detail_barcode, ptype_detail_unitname, ptype_detail_reference_retail_price, ptype_detail_lowest_price,
            ptype_detail_price01, ptype_detail_price02, ptype_detail_price03, ptype_detail_price04, ptype_detail_price05,
            ptype_detail_price06, ptype_detail_price07, ptype_detail_price08, ptype_detail_price09, ptype_detail_price10,
            ptype_detail_price11, ptype_detail_price12, ptype_detail_price13, ptype_detail_price14, ptype_detail_price15;
    private WLBComment ptyep_detail_comment;
    private WLBRowByChange ptype_detail_priceincludetax, ptype_detail_blockno, ptype_detail_prodate,
            ptype_detail_overdue_out, ptype_detail_sn;
    private WLBRowByEditQtyWithBtnBig ptype_add_expiredate, ptype_add_warningdays;

    // 底部按钮 model
    private BillViewBottomModel modelModify, modelLabelPrint;

    //是否刷新标识
    private boolean isRefresh = false;
    // 加载遮罩及其延时任务
    private Dialog mOverlayDialog;
    /**
     * Bound to the main looper, so the delayed overlay dismissal and afterHttpRequest run on the
     * UI thread. onDestroy clears it so the page is not filled after the activity is gone.
     */
    private final Handler overlayHandler = new Handler(Looper.getMainLooper());
    //图片控件数量
    private int imageBoxNumber = 5;
    /**
     * imageBoxNumber and videoBoxNumber cap the two media boxes in initView. They are also the
     * totals in the empty-state titles set by afterHttpRequest, for example 0/5 for images and 0/1
     * for video.
     */
    private int videoBoxNumber = 1;

    /**
     * Stays empty unless getPageParam finds the extra. onActivityResult may replace it with the id
     * returned by the edit screen before reloading, and printLabel passes the current value on.
     */
    private String typeid = "";
    //默认标签选中  默认信息、 单位/价格、商品特性
    private String defaultSelectTabTitle = "默认信息";


    /**
     * Starts the page for a result, so the caller can read the boolean "result" extra that the
     * home button sets. typeId is the value getData later sends to the server.
     */
    public static void startActivityForResult(Activity activity, String typeId, int RequestCode) {
        Intent intent = new Intent(activity, PtypeDetailActivity.class);
        intent.putExtra(INTENT_TYPEID, typeId);
        activity.startActivityForResult(intent, RequestCode);
    }

    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.title_ptype_detail));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_ptype_detail_wlb);
    }

    /**
     * Runs before data loading, so typeid is in place when getData builds its request body through
     * json().
     */
    @Override
    protected void getPageParam() {
        // Without the extra, typeid stays empty and getData sends a request whose typeid field is
        // empty.
        if (getIntent().hasExtra(INTENT_TYPEID)) {
            this.typeid = getIntent().getStringExtra(INTENT_TYPEID);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each row set up below is disabled, has no arrow and no long-press clearing, and uses the
        // same value colour. This makes the page display-only; the values come later from
        // afterHttpRequest.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        ptype_detail_radiogroup = (LinearLayout) findViewById(R.id.ptype_detail_radiogroup);
        ll_ptype_detail_imgbtn = (LinearLayout) findViewById(R.id.ll_ptype_detail_imgbtn);
        ptype_detail_imgbtn = (WLBButtonParent) findViewById(R.id.ptype_detail_imgbtn);
        ptype_detail_imgbtn_line = findViewById(R.id.ptype_detail_imgbtn_line);
        ll_ptype_detail_videobtn = (LinearLayout) findViewById(R.id.ll_ptype_detail_videobtn);
        ptype_detail_videobtn = (WLBButtonParent) findViewById(R.id.ptype_detail_videobtn);
        ptype_detail_videobtn_line = findViewById(R.id.ptype_detail_videobtn_line);
        //图片控件
        ptype_detail_imgbox = (WLBImageBox) findViewById(R.id.ptype_detail_imgbox);
        // The box limits come from the fields, so changing imageBoxNumber or videoBoxNumber also
        // changes the totals shown when a product has no media.
        ptype_detail_imgbox.setMaxAllImageSize(imageBoxNumber);
        ptype_detail_imgbox.setMustinput(false);
        // 视频控件
        ptype_detail_videobox = (WLBVideoBox) findViewById(R.id.ptype_detail_videobox);
        ptype_detail_videobox.setMaxAllVideoSize(videoBoxNumber);
        ptype_detail_videobox.setMustinput(false);
        //商品类别
        ptype_detail_classify = (WLBRowBySelect) findViewById(R.id.ptype_detail_classify);
        ptype_detail_classify.setIsMustInput(false);
        ptype_detail_classify.setEnabled(false);
        ptype_detail_classify.setArrowImgVisible(false);
        ptype_detail_classify.setTitle(getString(R.string.name_class));
        ptype_detail_classify.setIsLongPressCancel(false);
        ptype_detail_classify.setValueColor(R.color.color_111111);
        //编码
        ptype_detail_usercode = (WLBRowBySelect) findViewById(R.id.ptype_detail_usercode);
        ptype_detail_usercode.setIsMustInput(false);
        ptype_detail_usercode.setEnabled(false);
        ptype_detail_usercode.setArrowImgVisible(false);
        ptype_detail_usercode.setTitle(getString(R.string.name_usercode));
        ptype_detail_usercode.setIsLongPressCancel(false);
        ptype_detail_usercode.setValueColor(R.color.color_111111);
        //名称
        ptype_detail_fullname = (WLBRowBySelect) findViewById(R.id.ptype_detail_fullname);
        ptype_detail_fullname.setIsMustInput(false);
        ptype_detail_fullname.setEnabled(false);
        ptype_detail_fullname.setArrowImgVisible(false);
        ptype_detail_fullname.setTitle(getString(R.string.name_fullname));
        ptype_detail_fullname.setIsLongPressCancel(false);
        ptype_detail_fullname.setValueColor(R.color.color_111111);
        //规格
        ptype_detail_standard = (WLBRowBySelect) findViewById(R.id.ptype_detail_standard);
        ptype_detail_standard.setIsMustInput(false);
        ptype_detail_standard.setEnabled(false);
        ptype_detail_standard.setArrowImgVisible(false);
        ptype_detail_standard.setTitle(getString(R.string.name_standard));
        ptype_detail_standard.setIsLongPressCancel(false);
        ptype_detail_standard.setValueColor(R.color.color_111111);
        //型号
        ptype_detail_type = (WLBRowBySelect) findViewById(R.id.ptype_detail_type);
        ptype_detail_type.setIsMustInput(false);
        ptype_detail_type.setEnabled(false);
        ptype_detail_type.setArrowImgVisible(false);
        ptype_detail_type.setTitle(getString(R.string.name_type));
        ptype_detail_type.setIsLongPressCancel(false);
        ptype_detail_type.setValueColor(R.color.color_111111);
        //备注
        ptyep_detail_comment = (WLBComment) findViewById(R.id.ptyep_detail_comment);
        ptyep_detail_comment.setEnabled(false);
        ptyep_detail_comment.setValueColor(R.color.color_111111);
        //标签页标题
        ptype_detail_tabtitle = (WLBViewTabTitle) findViewById(R.id.ptype_detail_tabtitle);

        // The tab titles are one comma-separated string, and the selected title must be one of
        // them. A click passes the title text to switchTab, which compares it with these exact
        // strings.
        ptype_detail_tabtitle.setTitleList("默认信息,单位/价格,商品特性", defaultSelectTabTitle);
        ll_defalut_info = (LinearLayout) findViewById(R.id.ll_defalut_info);
        //品牌
        ptype_detail_brand = (WLBRowBySelect) findViewById(R.id.ptype_detail_brand);
        ptype_detail_brand.setIsMustInput(false);
        ptype_detail_brand.setEnabled(false);
        ptype_detail_brand.setArrowImgVisible(false);
        ptype_detail_brand.setTitle(getString(R.string.name_ptype_brand));
        ptype_detail_brand.setIsLongPressCancel(false);
        ptype_detail_brand.setValueColor(R.color.color_111111);
        //产地
        ptype_detail_area = (WLBRowBySelect) findViewById(R.id.ptype_detail_area);
        ptype_detail_area.setIsMustInput(false);
        ptype_detail_area.setEnabled(false);
        ptype_detail_area.setArrowImgVisible(false);
        ptype_detail_area.setTitle(getString(R.string.name_procarea));
        ptype_detail_area.setIsLongPressCancel(false);
        ptype_detail_area.setValueColor(R.color.color_111111);
        //默认仓库
        ptype_detail_default_ktype = (WLBRowBySelect) findViewById(R.id.ptype_detail_default_ktype);
        ptype_detail_default_ktype.setIsMustInput(false);
        ptype_detail_default_ktype.setEnabled(false);
        ptype_detail_default_ktype.setArrowImgVisible(false);
        ptype_detail_default_ktype.setTitle(getString(R.string.name_default_ktype));
        ptype_detail_default_ktype.setIsLongPressCancel(false);
        ptype_detail_default_ktype.setValueColor(R.color.color_111111);
        //默认供应商
        ptype_detail_default_btype = (WLBRowBySelect) findViewById(R.id.ptype_detail_default_btype);
        ptype_detail_default_btype.setIsMustInput(false);
        ptype_detail_default_btype.setEnabled(false);
        ptype_detail_default_btype.setArrowImgVisible(false);
        ptype_detail_default_btype.setTitle(getString(R.string.name_default_btype));
        ptype_detail_default_btype.setIsLongPressCancel(false);
        ptype_detail_default_btype.setValueColor(R.color.color_111111);
        //计量单位
        ptype_detail_unitother = (WLBRowBySelect) findViewById(R.id.ptype_detail_unitother);
        ptype_detail_unitother.setIsMustInput(false);
        ptype_detail_unitother.setEnabled(false);
        ptype_detail_unitother.setArrowImgVisible(false);
        ptype_detail_unitother.setTitle(getString(R.string.name_unit_other));
        ptype_detail_unitother.setIsLongPressCancel(false);
        ptype_detail_unitother.setValueColor(R.color.color_111111);

        ll_price_info = (LinearLayout) findViewById(R.id.ll_price_info);
        //价格是否含税
        ptype_detail_priceincludetax = (WLBRowByChange) findViewById(R.id.ptype_detail_priceincludetax);
        ptype_detail_priceincludetax.setTitle(getString(R.string.name_priceincludetax));
        ptype_detail_priceincludetax.setEnabled(false);
        //条码
        ptype_detail_barcode = (WLBRowBySelect) findViewById(R.id.ptype_detail_barcode);
        ptype_detail_barcode.setIsMustInput(false);
        ptype_detail_barcode.setEnabled(false);
        ptype_detail_barcode.setArrowImgVisible(false);
        ptype_detail_barcode.setTitle(getString(R.string.name_unit_barcode));
        ptype_detail_barcode.setIsLongPressCancel(false);
        ptype_detail_barcode.setValueColor(R.color.color_111111);
        //计量单位名称
        ptype_detail_unitname = (WLBRowBySelect) findViewById(R.id.ptype_detail_unitname);
        ptype_detail_unitname.setIsMustInput(false);
        ptype_detail_unitname.setEnabled(false);
        ptype_detail_unitname.setArrowImgVisible(false);
        ptype_detail_unitname.setTitle(getString(R.string.name_unit_name));
        ptype_detail_unitname.setIsLongPressCancel(false);
        ptype_detail_unitname.setValueColor(R.color.color_111111);
        //零售基准价
        ptype_detail_reference_retail_price = (WLBRowBySelect) findViewById(R.id.ptype_detail_reference_retail_price);
        ptype_detail_reference_retail_price.setIsMustInput(false);
        ptype_detail_reference_retail_price.setEnabled(false);
        ptype_detail_reference_retail_price.setArrowImgVisible(false);
        ptype_detail_reference_retail_price.setTitle(getString(R.string.name_reference_retail_price));
        ptype_detail_reference_retail_price.setIsLongPressCancel(false);
        ptype_detail_reference_retail_price.setValueColor(R.color.color_111111);
        //最低售价
        ptype_detail_lowest_price = (WLBRowBySelect) findViewById(R.id.ptype_detail_lowest_price);
        ptype_detail_lowest_price.setIsMustInput(false);
        ptype_detail_lowest_price.setEnabled(false);
        ptype_detail_lowest_price.setArrowImgVisible(false);
        ptype_detail_lowest_price.setTitle(getString(R.string.name_lowest_price));
        ptype_detail_lowest_price.setIsLongPressCancel(false);
        ptype_detail_lowest_price.setValueColor(R.color.color_111111);
        //价格1
        ptype_detail_price01 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price01);
        ptype_detail_price01.setIsMustInput(false);
        ptype_detail_price01.setEnabled(false);
        ptype_detail_price01.setArrowImgVisible(false);
        ptype_detail_price01.setTitle(getString(R.string.name_trade_price01));
        ptype_detail_price01.setIsLongPressCancel(false);
        ptype_detail_price01.setValueColor(R.color.color_111111);
        //价格2
        ptype_detail_price02 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price02);
        ptype_detail_price02.setIsMustInput(false);
        ptype_detail_price02.setEnabled(false);
        ptype_detail_price02.setArrowImgVisible(false);
        ptype_detail_price02.setTitle(getString(R.string.name_trade_price02));
        ptype_detail_price02.setIsLongPressCancel(false);
        ptype_detail_price02.setValueColor(R.color.color_111111);
        //价格3
        ptype_detail_price03 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price03);
        ptype_detail_price03.setIsMustInput(false);
        ptype_detail_price03.setEnabled(false);
        ptype_detail_price03.setArrowImgVisible(false);
        ptype_detail_price03.setTitle(getString(R.string.name_trade_price03));
        ptype_detail_price03.setIsLongPressCancel(false);
        ptype_detail_price03.setValueColor(R.color.color_111111);
        //价格4
        ptype_detail_price04 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price04);
        ptype_detail_price04.setIsMustInput(false);
        ptype_detail_price04.setEnabled(false);
        ptype_detail_price04.setArrowImgVisible(false);
        ptype_detail_price04.setTitle(getString(R.string.name_trade_price04));
        ptype_detail_price04.setIsLongPressCancel(false);
        ptype_detail_price04.setValueColor(R.color.color_111111);
        //价格5
        ptype_detail_price05 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price05);
        ptype_detail_price05.setIsMustInput(false);
        ptype_detail_price05.setEnabled(false);
        ptype_detail_price05.setArrowImgVisible(false);
        ptype_detail_price05.setTitle(getString(R.string.name_trade_price05));
        ptype_detail_price05.setIsLongPressCancel(false);
        ptype_detail_price05.setValueColor(R.color.color_111111);
        //价格6
        ptype_detail_price06 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price06);
        ptype_detail_price06.setIsMustInput(false);
        ptype_detail_price06.setEnabled(false);
        ptype_detail_price06.setArrowImgVisible(false);
        ptype_detail_price06.setTitle(getString(R.string.name_trade_price06));
        ptype_detail_price06.setIsLongPressCancel(false);
        ptype_detail_price06.setValueColor(R.color.color_111111);
        //价格7
        ptype_detail_price07 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price07);
        ptype_detail_price07.setIsMustInput(false);
        ptype_detail_price07.setEnabled(false);
        ptype_detail_price07.setArrowImgVisible(false);
        ptype_detail_price07.setTitle(getString(R.string.name_trade_price07));
        ptype_detail_price07.setIsLongPressCancel(false);
        ptype_detail_price07.setValueColor(R.color.color_111111);
        //价格8
        ptype_detail_price08 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price08);
        ptype_detail_price08.setIsMustInput(false);
        ptype_detail_price08.setEnabled(false);
        ptype_detail_price08.setArrowImgVisible(false);
        ptype_detail_price08.setTitle(getString(R.string.name_trade_price08));
        ptype_detail_price08.setIsLongPressCancel(false);
        ptype_detail_price08.setValueColor(R.color.color_111111);
        //价格9
        ptype_detail_price09 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price09);
        ptype_detail_price09.setIsMustInput(false);
        ptype_detail_price09.setEnabled(false);
        ptype_detail_price09.setArrowImgVisible(false);
        ptype_detail_price09.setTitle(getString(R.string.name_trade_price09));
        ptype_detail_price09.setIsLongPressCancel(false);
        ptype_detail_price09.setValueColor(R.color.color_111111);
        //价格10
        ptype_detail_price10 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price10);
        ptype_detail_price10.setIsMustInput(false);
        ptype_detail_price10.setEnabled(false);
        ptype_detail_price10.setArrowImgVisible(false);
        ptype_detail_price10.setTitle(getString(R.string.name_trade_price10));
        ptype_detail_price10.setIsLongPressCancel(false);
        ptype_detail_price10.setValueColor(R.color.color_111111);
        //价格11
        ptype_detail_price11 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price11);
        ptype_detail_price11.setIsMustInput(false);
        ptype_detail_price11.setEnabled(false);
        ptype_detail_price11.setArrowImgVisible(false);
        ptype_detail_price11.setTitle(getString(R.string.name_trade_price11));
        ptype_detail_price11.setIsLongPressCancel(false);
        ptype_detail_price11.setValueColor(R.color.color_111111);
        //价格12
        ptype_detail_price12 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price12);
        ptype_detail_price12.setIsMustInput(false);
        ptype_detail_price12.setEnabled(false);
        ptype_detail_price12.setArrowImgVisible(false);
        ptype_detail_price12.setTitle(getString(R.string.name_trade_price12));
        ptype_detail_price12.setIsLongPressCancel(false);
        ptype_detail_price12.setValueColor(R.color.color_111111);
        //价格13
        ptype_detail_price13 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price13);
        ptype_detail_price13.setIsMustInput(false);
        ptype_detail_price13.setEnabled(false);
        ptype_detail_price13.setArrowImgVisible(false);
        ptype_detail_price13.setTitle(getString(R.string.name_trade_price13));
        ptype_detail_price13.setIsLongPressCancel(false);
        ptype_detail_price13.setValueColor(R.color.color_111111);
        //价格14
        ptype_detail_price14 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price14);
        ptype_detail_price14.setIsMustInput(false);
        ptype_detail_price14.setEnabled(false);
        ptype_detail_price14.setArrowImgVisible(false);
        ptype_detail_price14.setTitle(getString(R.string.name_trade_price14));
        ptype_detail_price14.setIsLongPressCancel(false);
        ptype_detail_price14.setValueColor(R.color.color_111111);
        //价格15
        ptype_detail_price15 = (WLBRowBySelect) findViewById(R.id.ptype_detail_price15);
        ptype_detail_price15.setIsMustInput(false);
        ptype_detail_price15.setEnabled(false);
        ptype_detail_price15.setArrowImgVisible(false);
        ptype_detail_price15.setTitle(getString(R.string.name_trade_price15));
        ptype_detail_price15.setIsLongPressCancel(false);
        ptype_detail_price15.setValueColor(R.color.color_111111);

        ll_block_info = (LinearLayout) findViewById(R.id.ll_block_info);
        // 启用批号
        ptype_detail_blockno = (WLBRowByChange) findViewById(R.id.ptype_detail_blockno);
        ptype_detail_blockno.setTitle(getString(R.string.name_blockno_manage));
        ptype_detail_blockno.setEnabled(false);
        // 启用生产日期
        ptype_detail_prodate = (WLBRowByChange) findViewById(R.id.ptype_detail_prodate);
        ptype_detail_prodate.setTitle(getString(R.string.name_prodate_manage));
        ptype_detail_prodate.setEnabled(false);
        // The production-date row is hidden here, although afterHttpRequest still sets its checked
        // state.
        ptype_detail_prodate.setVisible(false);
        // 启用零出库
        ptype_detail_overdue_out = (WLBRowByChange) findViewById(R.id.ptype_detail_overdue_out);
        ptype_detail_overdue_out.setTitle(getString(R.string.name_overdue_out));
        ptype_detail_overdue_out.setEnabled(false);
        //启用序列号
        ptype_detail_sn = (WLBRowByChange) findViewById(R.id.ptype_detail_sn);
        ptype_detail_sn.setTitle(getString(R.string.name_sn_manage));
        ptype_detail_sn.setEnabled(false);
        // The serial-number row appears only when the configuration does not hide serial numbers.
        ptype_detail_sn.setVisible(!ConfigComm.hideSerialNo());

        //保质期
        ptype_add_expiredate = (WLBRowByEditQtyWithBtnBig) findViewById(R.id.ptype_add_expiredate);
        ptype_add_expiredate.setTitle(getString(R.string.name_expiredate));
        ptype_add_expiredate.setCanInputNegivite(false);
        // Zero decimals and a maximum of 10000 keep shelf life a whole number. The unit shown
        // beside it, days or months, is chosen in afterHttpRequest from shelflifemode.
        ptype_add_expiredate.GetWLBPlusAndReduceView().setmDecimal(0);
        ptype_add_expiredate.GetWLBPlusAndReduceView().setMaxNumber(10000);
        ptype_add_expiredate.setShowSelect(true);
        ptype_add_expiredate.setUnitCanClick(true);
        ptype_add_expiredate.setEnabled(false);
        // Shelf life and warning days are both hidden when SysUtil reports the PJ version.
        ptype_add_expiredate.setVisible(!isPJVersion);

        //预警期
        ptype_add_warningdays = (WLBRowByEditQtyWithBtnBig) findViewById(R.id.ptype_add_warningdays);
        ptype_add_warningdays.setTitle(getString(R.string.warningdays));
        ptype_add_warningdays.setCanInputNegivite(false);
        ptype_add_warningdays.GetWLBPlusAndReduceView().setmDecimal(0);
        ptype_add_warningdays.GetWLBPlusAndReduceView().setMaxNumber(10000);
        // Warning days always use the first unit, days. The unit selector and its arrow are
        // hidden, so only the number is shown.
        String initialValue = expiredateType.get(0);
        ptype_add_warningdays.setUnitNameAndValue(initialValue, initialValue);
        ptype_add_warningdays.setUnitInVisible(true);
        ptype_add_warningdays.setArrowImgInVisible(true);
        ptype_add_warningdays.setEnabled(false);
        ptype_add_warningdays.setVisible(!isPJVersion);

        // The bottom buttons are built before any data arrives. pTypeModel is still null here and
        // stays null until getData parses a response, and modifyPtypeInfo passes whatever
        // pTypeModel holds at the time.
        initBottomView();

        // The media area starts on the image pane.
        ptypeDetailImageSelected(true);
    }

    @Override
    protected void initData() {
        // The two requests run independently, so their callbacks may arrive in either order.
        // setPriceVisible changes only row titles and visibility, while afterHttpRequest sets row
        // values through setName, so neither overwrites the other.
        initTradePrice();
        getData();
        // Applies the default tab at once, before either response arrives, so only the
        // default-info panel shows while loading.
        switchTab(defaultSelectTabTitle);
    }

    @Override
    protected void personalMethod() {
        // The image and video headers both call ptypeDetailImageSelected; true selects images and
        // false selects video.
        ll_ptype_detail_imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ptypeDetailImageSelected(true);
            }
        });

        ll_ptype_detail_videobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ptypeDetailImageSelected(false);
            }
        });

        // 图片控件的onTitleChangeListener
        ptype_detail_imgbox.setTitleChangeListener(new WLBImageBox.OnTitleChangeListener() {
            @Override
            public void onTitleChange(int position, int size) {
                // Shows the position and total reported by the image box; for example, position 2
                // of 4 gives 图片(2/4).
                ptype_detail_imgbtn.setText("图片(" + position + "/" + size + ")");
            }
        });

        ptype_detail_videobox.setTitleChangeListener(new WLBVideoBox.OnTitleChangeListener() {
            @Override
            public void onTitleChange(int position, int size) {
                ptype_detail_videobtn.setText("视频(" + position + "/" + size + ")");
            }
        });

        ptype_detail_videobox.setOnVideoDownloadListener(new WLBVideoBox.OnVideoDownloadListener() {
            // After a video download, every attachment whose URL equals originName gets the
            // downloaded file's name and URL. The edit screen then receives the updated entries in
            // pTypeModel. Matching is by picurl, not picname, and the listener reads pTypeModel's
            // attachment list.
            @Override
            public void onDownloadOneSuccess(String originName, AttachImageModel downloadModel) {
                // 下载成功回调，用下载结果替换原附件的名称和url
                for (PictureNameModel m : pTypeModel.getPicnamesarray()) {
                    if (!m.getPicurl().equals(originName)) {
                        continue;
                    }
                    m.setPicname(downloadModel.getName());
                    m.setPicurl(downloadModel.getUrl());
                }
            }

            // Nothing further is done when all downloads finish; each file is already handled one
            // at a time above.
            @Override
            public void onDownloadAllSuccess(List<AttachImageModel> attachModelList) {
            }
        });

        // A tab click hands the title text straight to switchTab, which shows the matching panel.
        ptype_detail_tabtitle.setOnWLBViewTabTitleClickListener(new WLBViewTabTitle.OnWLBViewTabTitleClickListener() {
            @Override
            public void onTabTitleClick(View view, String value) {
                switchTab(value);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //点击返回按钮
            case android.R.id.home:
                // The isRefresh flag goes into the launching intent, and that intent is returned
                // as the result. The caller therefore sees result=true only if an edit came back
                // with RESULT_OK during this visit.
                getIntent().putExtra("result", isRefresh);
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
        }
        // The base class still receives the item after finish has been called.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are acted on. TO_EDIT must match the one passed in
        // modifyPtypeInfo.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only TO_EDIT, sent by modifyPtypeInfo, leads to a reload; other request codes are
            // ignored even with RESULT_OK.
            case ConstResult.TO_EDIT:
                isRefresh = true;
                // The returned data is expected to carry the typeid extra. Its value replaces
                // typeid before getData sends the next request.
                typeid = data.getStringExtra(INTENT_TYPEID);
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed first so the delayed runnable cannot dismiss the dialog or
        // fill views after destruction. The dialog is then dismissed so its window does not
        // outlive the activity.
        overlayHandler.removeCallbacksAndMessages(null);
        if (mOverlayDialog != null && mOverlayDialog.isShowing()) {
            mOverlayDialog.dismiss();
        }
        mOverlayDialog = null;
        super.onDestroy();
    }

    //初始化 底部view
    private void initBottomView() {
        // Each model gets the same drawable for both its selected and unselected states. The last
        // argument becomes the button's view id in addModel.
        modelModify = new BillViewBottomModel(R.drawable.icon_xg, R.drawable.icon_xg, btnModify, 1);
        modelLabelPrint = new BillViewBottomModel(R.drawable.icon_dy, R.drawable.icon_dy, btnLabelPrint, 2);

        // Clearing both collections first lets the bottom bar be rebuilt without duplicate
        // buttons.
        buttonList.clear();
        buttonmodels.clear();

        // 判断修改的权限
        if (RightsCommon.checkDetailLimit("1023", 4) &&
                !AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            // Modify is added only when the detail-rights check passes and the app parameter
            // queryversion is not "true". Label print below is always added.
            buttonList.put(modelModify.getName(), addModel(modelModify));
            buttonmodels.add(modelModify);
        }
        // 标签打印
        buttonList.put(modelLabelPrint.getName(), addModel(modelLabelPrint));
        // buttonmodels records insertion order, which the layout loop relies on because buttonList
        // is a HashMap with no order.
        buttonmodels.add(modelLabelPrint);

        // 重置状态
        Iterator<Map.Entry<String, Button>> iterator = buttonList.entrySet().iterator();
        // Every button is disabled here, and the loop below enables each one again as it is added.
        // The net result is that every added button is enabled.
        while (iterator.hasNext()) {
            iterator.next().getValue().setEnabled(false);
        }

        // Existing buttons are removed before re-adding, so the container never holds a button
        // twice.
        ptype_detail_radiogroup.removeAllViews();
        //添加到布局中
        for (int i = 0; i < buttonList.size(); i++) {
            // Walks buttonmodels by index and looks up each button by its name, so buttons appear
            // in the order they were added. Without edit rights the size is 1 and only Label print
            // is shown.
            Button button = buttonList.get(buttonmodels.get(i).getName());
            button.setEnabled(true);
            ptype_detail_radiogroup.addView(button);
        }

    }

    //根据model初始化界面
    private Button addModel(BillViewBottomModel model) {
        // Each button has weight 1 with wrap-content size, so the buttons share the row's width
        // equally, with a 5dp top margin.
        Button button = new Button(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        params.topMargin = DimenUtil.dp2px(getApplicationContext(), 5);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int value;
        // The map is empty only while the first button is being built, so that button gets the
        // selected drawable and later ones get the unselected drawable.
        if (buttonList.size() == 0) {
            value = model.getSelectedImage();
        } else {
            value = model.getUnSelectedImage();
        }
        // The icon sits above the text through the top compound drawable at its intrinsic size.
        button.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(value), null, null);

        button.setId(model.getId());
        button.setTextColor(getResources().getColor(R.color.color_555555));
        button.setText(model.getName());
        button.setVisibility(View.VISIBLE);
        button.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The tag holds the label. onClick reads it back and dispatches through switchRadio, so
        // the label also works as the action key.
        button.setTag(model.getName());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchRadio(view.getTag().toString());
            }
        });
        return button;
    }

    //切换事件
    private void switchRadio(String name) {
        // Dispatches on the button label. A label not listed here does nothing.
        switch (name) {
            case btnModify://修改商品
                modifyPtypeInfo();
                break;
            case btnLabelPrint://标签打印
                printLabel();
                break;
        }
    }

    // 切换界面
    private void ptypeDetailImageSelected(boolean isSelectedImg) {
        // The selected header gets the accent text colour and a visible underline, and the other
        // header gets the dark colour with its underline removed.
        ptype_detail_imgbtn.setTextColor(getResources().getColor(isSelectedImg ? R.color.color_4F60CB : R.color.color_1A1A1A));
        ptype_detail_videobtn.setTextColor(getResources().getColor(isSelectedImg ? R.color.color_1A1A1A : R.color.color_4F60CB));
        ptype_detail_imgbtn_line.setVisibility(isSelectedImg ? View.VISIBLE : View.GONE);
        ptype_detail_videobtn_line.setVisibility(isSelectedImg ? View.GONE : View.VISIBLE);
        ptype_detail_imgbox.setVisibility(isSelectedImg ? View.VISIBLE : View.GONE);
        // A hidden video box becomes INVISIBLE and still takes layout space, while a hidden image
        // box becomes GONE and takes none.
        ptype_detail_videobox.setVisibility(isSelectedImg ? View.INVISIBLE : View.VISIBLE);
    }


    //跳转到修改商品界面
    private void modifyPtypeInfo() {
        // Uses TO_EDIT, which onActivityResult treats as an edit that may have changed
        // the item.
        AddPTypeActivity.startActivityForResult(this, pTypeModel, ConstResult.TO_EDIT);
    }

    /**
     * 跳转到标签打印预览
     */
    private void printLabel() {
        // The preview receives only typeid, not the loaded model, so it can open before product
        // details arrive.
        PtypeLabelPrintPreview.startActivity(this, typeid);
    }

    // 设置零售基准价和各个阶梯价是否可见
    private void initTradePrice() {
        // Loads the price-column settings without the default progress dialog. On failure only a
        // toast appears, and the price rows keep the titles and visibility set in initView.
        LiteHttp.with(this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("gettradepricebyaddptype")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String jsonInfo, String json, JSONObject jsonObject) {
                        //网络请求成功
                        Gson gson = new Gson();
                        //用于解析集合
                        ArrayList<TradePriceCheckModel> pricelist = gson.fromJson(json, new TypeToken<ArrayList<TradePriceCheckModel>>() {
                        }.getType());
                        // The response body is parsed by Gson as a list of column settings and
                        // passed on for the rows to be updated.
                        setPriceVisible(pricelist);
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                //网络请求失败弹个吐司
                WLBToast.showToast(mContext, exception.getMessage());
            }
        }).post();
    }

    // 设置零售基准价和各个阶梯价是否可见
    private void setPriceVisible(ArrayList<TradePriceCheckModel> pricelist) {
        // Each setting's datafield chooses the row, its showname becomes the row title, and the
        // row is visible only if visible is exactly "true". For example, a tradeprice3 entry with
        // visible "false" hides the third price row. Unknown datafields are ignored.
        for (TradePriceCheckModel model : pricelist) {
            if (model.getDatafield().equals("retailprice")) {
                ptype_detail_reference_retail_price.setTitle(model.getShowname());
                ptype_detail_reference_retail_price.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("minsaleprice")) {
                ptype_detail_lowest_price.setTitle(model.getShowname());
                ptype_detail_lowest_price.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice1")) {
                ptype_detail_price01.setTitle(model.getShowname());
                ptype_detail_price01.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice2")) {
                ptype_detail_price02.setTitle(model.getShowname());
                ptype_detail_price02.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice3")) {
                ptype_detail_price03.setTitle(model.getShowname());
                ptype_detail_price03.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice4")) {
                ptype_detail_price04.setTitle(model.getShowname());
                ptype_detail_price04.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice5")) {
                ptype_detail_price05.setTitle(model.getShowname());
                ptype_detail_price05.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice6")) {
                ptype_detail_price06.setTitle(model.getShowname());
                ptype_detail_price06.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice7")) {
                ptype_detail_price07.setTitle(model.getShowname());
                ptype_detail_price07.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice8")) {
                ptype_detail_price08.setTitle(model.getShowname());
                ptype_detail_price08.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice9")) {
                ptype_detail_price09.setTitle(model.getShowname());
                ptype_detail_price09.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice10")) {
                ptype_detail_price10.setTitle(model.getShowname());
                ptype_detail_price10.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice11")) {
                ptype_detail_price11.setTitle(model.getShowname());
                ptype_detail_price11.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice12")) {
                ptype_detail_price12.setTitle(model.getShowname());
                ptype_detail_price12.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice13")) {
                ptype_detail_price13.setTitle(model.getShowname());
                ptype_detail_price13.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice14")) {
                ptype_detail_price14.setTitle(model.getShowname());
                ptype_detail_price14.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            } else if (model.getDatafield().equals("tradeprice15")) {
                ptype_detail_price15.setTitle(model.getShowname());
                ptype_detail_price15.setVisibility(model.getVisible().equals("true") ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Requests the product by typeid. It is called from initData and again after a successful
     * edit, and each call replaces pTypeModel.
     */
    private void getData() {
        LiteHttp.with(this)
                .erpServer()
                .method("getptypeinfo")
                .requestParams(new MapBuilder().put(new String[]{"json"}, new String[]{json().toString()}).build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String jsonInfo, String json, JSONObject jsonObject) {
                        // A non-zero response code shows the server's message, jsonInfo, as a
                        // toast and stops, so the views keep whatever they showed before.
                        if (responseCode != 0) {
                            WLBToast.showToast(mContext, jsonInfo);
                            return;
                        }
                        try {
                            // The product is a JSON string nested under the "json" key of the
                            // response, and Gson parses it into PTypeDetailModel. A missing key
                            // shows the exception message as a toast.
                            pTypeModel = ComFunc.parseJsonWithGson(jsonObject.getString("json"), PTypeDetailModel.class);
                        } catch (JSONException e) {
                            WLBToast.showToast(mContext, e.getMessage());
                        }
                        // Rendering stops here when the model is null.
                        if (pTypeModel == null) {
                            return;
                        }

                        // Attachments are sorted into images and videos by file name, and their
                        // URLs are collected only to pick the overlay delay. afterHttpRequest
                        // sorts them again to fill the media boxes.
                        if (pTypeModel.picnamesarray != null && pTypeModel.picnamesarray.size() != 0) {
                            List<String> imageUrlList = new ArrayList<>();
                            List<String> videoUrlList = new ArrayList<>();
                            for (int i = 0; i < pTypeModel.picnamesarray.size(); i++) {
                                if (AttachImageTool.isPicture(pTypeModel.picnamesarray.get(i).getPicname())) {
                                    imageUrlList.add(pTypeModel.picnamesarray.get(i).getPicurl());
                                } else if (AttachImageTool.isVideo(pTypeModel.picnamesarray.get(i).getPicname())) {
                                    videoUrlList.add(pTypeModel.picnamesarray.get(i).getPicurl());
                                }

                            }

                            // 有附件时显示加载遮罩，视频或较多图片时等待更久
                            long delayTime = 1000L;
                            // The delay is 3000 ms when any video exists. With no video it is 2000
                            // ms for 4 or 5 images, and 1000 ms otherwise, which includes 1 to 3
                            // images and more than 5. For example, 2 images plus 1 video gives
                            // 3000 ms.
                            if (videoUrlList.size() > 0) {
                                delayTime = 3000L;
                            } else if (imageUrlList.size() > 3 && imageUrlList.size() <= 5) {
                                delayTime = 2000L;
                            }
                            // A translucent full-screen dialog with no title is built in code.
                            // mOverlayDialog keeps a reference so onDestroy can dismiss it.
                            final Dialog overlayDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                            mOverlayDialog = overlayDialog;
                            LinearLayout layoutContainer = new LinearLayout(mContext);
                            layoutContainer.setOrientation(LinearLayout.VERTICAL);
                            layoutContainer.setGravity(Gravity.CENTER);
                            // The padding, corner radius, progress size and text margin are raw
                            // pixel values, not dp, so the panel's size varies with screen
                            // density.
                            layoutContainer.setPadding(60, 40, 60, 40);
                            GradientDrawable layoutBg = new GradientDrawable();
                            layoutBg.setColor(0xCC000000);
                            layoutBg.setCornerRadius(24);
                            layoutContainer.setBackground(layoutBg);
                            ProgressBar progressBar = new ProgressBar(mContext);
                            progressBar.setIndeterminate(true);
                            LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(80, 80);
                            layoutContainer.addView(progressBar, pbParams);
                            TextView tvText = new TextView(mContext);
                            tvText.setText("正在加载媒体数据...");
                            tvText.setTextColor(0xFFFFFFFF);
                            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            tvText.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textParams.topMargin = 24;
                            layoutContainer.addView(tvText, textParams);
                            FrameLayout overlayContainer = new FrameLayout(mContext);
                            overlayContainer.addView(layoutContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                            overlayDialog.setContentView(overlayContainer);
                            // The window fills the screen and dims what lies behind it by half, so
                            // the page cannot be touched while the overlay is up.
                            Window window = overlayDialog.getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                window.setDimAmount(0.5f);
                            }
                            // The overlay cannot be cancelled, so the user cannot dismiss it
                            // before the page is filled.
                            overlayDialog.setCancelable(false);
                            overlayDialog.show();
                            // After the fixed delay the overlay closes and the page is filled. The
                            // wait depends only on the timer, not on how long the media actually
                            // takes to load.
                            overlayHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    overlayDialog.dismiss();
                                    afterHttpRequest(jsonObject);
                                }
                            }, delayTime);
                        } else {
                            // With no attachments the page is filled at once, without an overlay.
                            afterHttpRequest(jsonObject);
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception exception) {
                WLBToast.showToast(mContext, exception.getMessage());
            }
        }).post();
    }

    /**
     * Builds the request body {"typeid": value}. A JSONException is only printed, and the body is
     * returned as a string.
     */
    private String json() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(INTENT_TYPEID, typeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //网络请求后需要做的事
    private void afterHttpRequest(JSONObject jsonObject) {
        // 商品类别
        ptype_detail_classify.setNameAndValue(pTypeModel.getCpartype(), pTypeModel.getCpartypeid());
        // 编码
        ptype_detail_usercode.setName(pTypeModel.getUsercode());
        // 名称
        ptype_detail_fullname.setName(pTypeModel.getFullname());
        // 规格
        ptype_detail_standard.setName(pTypeModel.getStandard());
        // 型号
        ptype_detail_type.setName(pTypeModel.getType());
        // 备注
        ptyep_detail_comment.setValue(pTypeModel.getComment());
        // 品牌
        ptype_detail_brand.setNameAndValue(pTypeModel.getBrandtype(), pTypeModel.getBrandtypeid());
        // 产地
        ptype_detail_area.setName(pTypeModel.getArea());
        // 默认仓库
        ptype_detail_default_ktype.setNameAndValue(pTypeModel.getDefaultkfullname(), pTypeModel.getDefaultktypeid());
        // 默认供应商
        ptype_detail_default_btype.setNameAndValue(pTypeModel.getDefaultbfullname(), pTypeModel.getDefaultbtypeid());
        // 计量单位
        ptype_detail_unitother.setName(pTypeModel.getUnitother());
        //价格是否含税
        ptype_detail_priceincludetax.setChecked(pTypeModel.getIstaxprice().equals("true") ? true : false);
        //条码
        ptype_detail_barcode.setName(pTypeModel.getBarcode());
        //计量单位名称
        ptype_detail_unitname.setName(pTypeModel.getUnit());
        //隐藏价格信息
        Boolean isRightTotal = RightsCommon.checkDetailLimit("1023", 72);
        // The flag fields in the lines above and below are tested by calling equals("true") on
        // them, so they must not be null; any other text leaves the switch unchecked. Each price
        // row shows its real value only when the rights check with arguments "1023" and 72 passes,
        // and shows the passworddisp string otherwise.
        String price_password = getString(R.string.passworddisp);
        ptype_detail_reference_retail_price.setName(isRightTotal ? pTypeModel.getRetailprice() : price_password);
        ptype_detail_lowest_price.setName(isRightTotal ? pTypeModel.getMinsaleprice() : price_password);
        ptype_detail_price01.setName(isRightTotal ? pTypeModel.getTradeprice1() : price_password);
        ptype_detail_price02.setName(isRightTotal ? pTypeModel.getTradeprice2() : price_password);
        ptype_detail_price03.setName(isRightTotal ? pTypeModel.getTradeprice3() : price_password);
        ptype_detail_price04.setName(isRightTotal ? pTypeModel.getTradeprice4() : price_password);
        ptype_detail_price05.setName(isRightTotal ? pTypeModel.getTradeprice5() : price_password);
        ptype_detail_price06.setName(isRightTotal ? pTypeModel.getTradeprice6() : price_password);
        ptype_detail_price07.setName(isRightTotal ? pTypeModel.getTradeprice7() : price_password);
        ptype_detail_price08.setName(isRightTotal ? pTypeModel.getTradeprice8() : price_password);
        ptype_detail_price09.setName(isRightTotal ? pTypeModel.getTradeprice9() : price_password);
        ptype_detail_price10.setName(isRightTotal ? pTypeModel.getTradeprice10() : price_password);
        ptype_detail_price11.setName(isRightTotal ? pTypeModel.getTradeprice11() : price_password);
        ptype_detail_price12.setName(isRightTotal ? pTypeModel.getTradeprice12() : price_password);
        ptype_detail_price13.setName(isRightTotal ? pTypeModel.getTradeprice13() : price_password);
        ptype_detail_price14.setName(isRightTotal ? pTypeModel.getTradeprice14() : price_password);
        ptype_detail_price15.setName(isRightTotal ? pTypeModel.getTradeprice15() : price_password);

        // 启用批号
        ptype_detail_blockno.setChecked(pTypeModel.getHasblockno().equals("true") ? true : false);
        // 启用生产日期
        ptype_detail_prodate.setChecked(pTypeModel.getHasprodate().equals("true") ? true : false);
        // 启用零出库
        ptype_detail_overdue_out.setChecked(pTypeModel.getTakeout().equals("true") ? true : false);
        //启用序列号
        ptype_detail_sn.setChecked(pTypeModel.getHaserialno().equals("true") ? true : false);

        //保质期
        ptype_add_expiredate.setValue(pTypeModel.getShelflife());
        // shelflifemode is converted to an int, and 2 or above falls back to 0. For example, "1"
        // shows months, while "0" or "3" shows days.
        int expiredateTypeIndex = DecimalUtils.stringToInt(pTypeModel.getShelflifemode());
        if (expiredateTypeIndex >= 2) {
            expiredateTypeIndex = 0;
        }
        String expiredateUnitName = expiredateType.get(expiredateTypeIndex);
        // The same unit name is passed as both name and value, as initView does for warning days.
        ptype_add_expiredate.setUnitNameAndValue(expiredateUnitName, expiredateUnitName);
        //预警期
        ptype_add_warningdays.setValue(pTypeModel.getWarndays());

        // Attachments are sorted again for display. Anything that is neither a picture nor a video
        // by file name is skipped.
        List<String> imageUrlList = new ArrayList<>();
        List<String> videoUrlList = new ArrayList<>();
        if (pTypeModel.picnamesarray != null && pTypeModel.picnamesarray.size() != 0) {
            for (int i = 0; i < pTypeModel.picnamesarray.size(); i++) {
                if (AttachImageTool.isPicture(pTypeModel.picnamesarray.get(i).getPicname())) {
                    imageUrlList.add(pTypeModel.picnamesarray.get(i).getPicurl());
                } else if (AttachImageTool.isVideo(pTypeModel.picnamesarray.get(i).getPicname())) {
                    videoUrlList.add(pTypeModel.picnamesarray.get(i).getPicurl());
                }
            }
        }

        // Images are passed to the box with false for the second argument, the same as for videos
        // below.
        if (imageUrlList.size() > 0) {
            ptype_detail_imgbox.setImages(imageUrlList, false);
        } else {
            // With no images, a placeholder image URL is shown and the title is reset to 0 of
            // imageBoxNumber.
            imageUrlList.add("https://cdn.example/pic/nopic.png");
            ptype_detail_imgbox.setImages(imageUrlList, false);
            ptype_detail_imgbox.showMsgTitle(0, imageBoxNumber);
        }

        if (videoUrlList.size() > 0) {
            ptype_detail_videobox.setVideos(videoUrlList, false);
        } else {
            // With no video, a placeholder file name is shown and the title is reset to 0 of
            // videoBoxNumber.
            videoUrlList.add("novideo.jpg");
            ptype_detail_videobox.setVideos(videoUrlList, false);
            ptype_detail_videobox.showMsgTitle(0, videoBoxNumber);

        }

        // Scrolls back to the top so a reload after editing starts at the beginning of the page.
        scrollView.scrollTo(0, 0);
    }

    /**
     * Shows exactly one of the three panels. Any title other than the two checked here, including
     * 默认信息, shows the default-info panel.
     */
    private void switchTab(String value) {
        if (value.equals("单位/价格")) {
            ll_defalut_info.setVisibility(View.GONE);
            ll_price_info.setVisibility(View.VISIBLE);
            ll_block_info.setVisibility(View.GONE);
        } else if (value.equals("商品特性")) {
            ll_defalut_info.setVisibility(View.GONE);
            ll_price_info.setVisibility(View.GONE);
            ll_block_info.setVisibility(View.VISIBLE);
        } else {
            ll_defalut_info.setVisibility(View.VISIBLE);
            ll_price_info.setVisibility(View.GONE);
            ll_block_info.setVisibility(View.GONE);
        }
    }
}
