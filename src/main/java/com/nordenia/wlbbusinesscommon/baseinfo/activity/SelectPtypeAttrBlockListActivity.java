/*
 * Lets the user enter quantities per batch for one product and one pair of custom attribute
 * values, then hands the edited batch list back to the calling screen. The product, config,
 * attribute ids and names, unit and already-saved batch list arrive as intent extras. The header
 * shows the product text, image, batch/serial tag and attribute line, while a server query fills
 * the batch list. Saved quantities are copied onto matching rows each time a response arrives.
 * Saving merges the rows back into the saved list, sums them, and checks the product-wide total
 * through the product model before returning a result; the search box reruns the same request with
 * a new search string.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.PtypeSelectorBlockNoListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeBlockModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeSelectCustomSaveData;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.slantedtextview.SlantedTextView;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择商品带属性批号列表
 */
@BaiduStatistics("选择商品详情-带属性-批号列表")
public class SelectPtypeAttrBlockListActivity extends BaseModelActivity {

    private WLBSearchView wlb_search_view;
    private RelativeLayout raletive_img_head;
    private ImageView img_view;
    private SlantedTextView text_indete;
    private TextView textContent;
    private TextView textstockqty;
    private TextView textAttribute;
    private RecyclerView recycler_blockno;
    private Button btnSave;

    /**
     * The public keys are also the result extras the caller reads back; backqty is only written
     * into the result and is never read from the launching intent.
     */
    public static final String INTENT_BACKQTY = "backqty";                    //返回总数量
    private static final String INTENT_SELECTMODEL = "selectmodel";       //选择的商品
    private static final String INTENT_CONFIGMODEL = "configmodel";       //配置对象
    public static final String INTENT_BLOCKNOLIST = "blocknolist";        //批次列表
    public static final String INTENT_CUSTOM1 = "custom1id";                  //自定义1id
    public static final String INTENT_CUSTOM2 = "custom2id";                  //自定义2id
    public static final String INTENT_CUSTOM1FULLNAME = "custom1fullname";    //自定义1name
    public static final String INTENT_CUSTOM2FULLNAME = "custom2fullname";    //自定义2name
    private static final String INTENT_UNIT = "unit";                         //计量单位
    private static final String INTENT_UNITNAME = "unitname";                 //单位名字
    private static final String INTENT_OTHERALLQTY = "otherallqty";           //整个商品所有数量

    private BaseBillPtypeInfoModel selectModel;                               //选中的商品对象
    private BaseListBillConfigModel configModel;                              //从上一个界面传过来的配置对象
    /**
     * Replaced by the caller's list in getPageParam; SaveData edits this same list in place and
     * sends it back as the result.
     */
    private ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> blockList = new ArrayList<>(); //需要上一个界面返回的批号列表对象
    private String custom1Id;                                                 //自定义1id
    private String custom2Id;                                                 //自定义2id
    private String custom1FullName;                                           //自定义1名字
    private String custom2FullName;                                           //自定义2名字
    /**
     * Overwritten by the unit extra in getPageParam, so this default only stands until then.
     */
    private String unit = "1";                                                //计量单位
    private String unitName;                                                  //单位名字
    /**
     * Quantity already entered for this product outside this attribute pair; SaveData adds it to
     * this screen's total before the limit check.
     */
    private double otherAllQty = 0;                                           //整个商品所有数量
    /**
     * Decides in the response handler whether the stock figure is shown or masked.
     */
    private boolean stockLimit;                                               //权限
    private PtypeSelectorBlockNoListAdapter adapter_blocknolist;              //批号列表适配器
    /**
     * Rows currently shown; each response replaces the whole list, so SaveData only sees the rows
     * of the latest query.
     */
    private ArrayList<PtypeBlockModel.BlockModel> list = new ArrayList<>();   //批号列表数据

    /**
     * Built once in personalMethod and reused by the search box, so later posts keep every
     * parameter except searchstr.
     */
    private LiteHttp liteHttp;

    /**
     * @param selectModel   选中的商品的对象
     * @param configModel   配置对象
     * @param custom1Id     自定义1id
     * @param custom2Id     自定义2id
     * @param custom1Name   自定义1name
     * @param custom2Name   自定义2name
     * @param unit          计量单位
     * @param unitName      单位名字
     * @param otherAllQty   整个商品所有数量
     * @param blockList     批号列表
     */
    public static void startActivityForResult(Activity mContext,
                                              BaseBillPtypeInfoModel selectModel,
                                              BaseListBillConfigModel configModel,
                                              String custom1Id,
                                              String custom2Id,
                                              String custom1Name,
                                              String custom2Name,
                                              String unit,
                                              String unitName,
                                              double otherAllQty,
                                              ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> blockList) {
        // Results come back to the caller's onActivityResult under TO_SELECT_PTYPE_ATTR_BLOCKNO, with the
        // custom ids and names, the backqty total and the updated blocknolist.
        Intent intent = new Intent(mContext, SelectPtypeAttrBlockListActivity.class);
        intent.putExtra(INTENT_SELECTMODEL, selectModel);
        intent.putExtra(INTENT_CONFIGMODEL, configModel);
        intent.putExtra(INTENT_CUSTOM1, custom1Id);
        intent.putExtra(INTENT_CUSTOM2, custom2Id);
        intent.putExtra(INTENT_CUSTOM1FULLNAME, custom1Name);
        intent.putExtra(INTENT_CUSTOM2FULLNAME, custom2Name);
        intent.putExtra(INTENT_UNIT, unit);
        intent.putExtra(INTENT_UNITNAME, unitName);
        intent.putExtra(INTENT_OTHERALLQTY, otherAllQty);
        intent.putExtra(INTENT_BLOCKNOLIST, blockList);
        mContext.startActivityForResult(intent, ConstResult.TO_SELECT_PTYPE_ATTR_BLOCKNO);
    }

    @Override
    protected void ContentView() {
        setTitle("选择批号");
        setContentView(R.layout.activity_selectptype_withattr_blocknolist);
    }

    @Override
    protected void getPageParam() {
        selectModel = (BaseBillPtypeInfoModel) getIntent().getSerializableExtra(INTENT_SELECTMODEL);
        configModel = (BaseListBillConfigModel) getIntent().getSerializableExtra(INTENT_CONFIGMODEL);
        blockList = (ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel>) getIntent().getSerializableExtra(INTENT_BLOCKNOLIST);
        custom1Id = getIntent().getStringExtra(INTENT_CUSTOM1);
        custom2Id = getIntent().getStringExtra(INTENT_CUSTOM2);
        custom1FullName = getIntent().getStringExtra(INTENT_CUSTOM1FULLNAME);
        custom2FullName = getIntent().getStringExtra(INTENT_CUSTOM2FULLNAME);
        unit = getIntent().getStringExtra(INTENT_UNIT);
        unitName = getIntent().getStringExtra(INTENT_UNITNAME);
        otherAllQty = getIntent().getDoubleExtra(INTENT_OTHERALLQTY, 0);
        // The result is kept so the stock line can be shown or masked on every response without
        // checking the right again.
        stockLimit = RightsCommon.checkLimit("1057");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        wlb_search_view = findViewById(R.id.wlb_search_view);
        raletive_img_head = findViewById(R.id.raletive_img_head);
        img_view = findViewById(R.id.img_view);
        text_indete = findViewById(R.id.text_indete);
        textContent = findViewById(R.id.textContent);
        textstockqty = findViewById(R.id.textstockqty);
        textAttribute = findViewById(R.id.textAttribute);
        recycler_blockno = findViewById(R.id.recycler_blockno);
        btnSave = findViewById(R.id.btnSave);

        //点击图片
        img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only reachable when the product has an image URL, since initData disables this
                // view when the URL is empty.
                GetPtypeImageTool.getPtypeImageList(SelectPtypeAttrBlockListActivity.this, selectModel.getTypeid());
            }
        });

        //搜索框监听
        wlb_search_view.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String text) {
                // Only searchstr changes on the shared request from personalMethod, so ptypeid,
                // ktypeid, the custom ids and the unit stay as first sent; the handler then
                // rebuilds the list and reapplies saved quantities.
                liteHttp.jsonParam("searchstr", wlb_search_view.getSearchText());
                liteHttp.post();
            }
        });

        btnSave.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SaveData();
            }
        });
    }

    @Override
    protected void initData() {
        //商品名字，编号，条码
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(),
                selectModel.getType()));

        //图片
        if (!ConfigComm.hidePTypeImage()) {
            raletive_img_head.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(selectModel.getImgurl())) {
                img_view.setEnabled(false);
                Glide.with(this)
                        .load(R.mipmap.image_placeholder_noimage)
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .into(img_view);
            } else {
                img_view.setEnabled(true);
                Glide.with(mContext)
                        .load(selectModel.getImgurl())
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .dontAnimate()
                        .error(R.mipmap.image_placeholder_error)
                        .into(img_view);
            }

            //设置独有标识
            boolean userBlockno = selectModel.getHasblockno().equals("true");
            boolean userSerialno = selectModel.getHasserialno().equals("true");
            // The flags arrive as strings and count as set only when they equal "true" exactly;
            // the tag reads 批/SN, 批 or SN, and is hidden when neither flag is set.
            if (userBlockno && userSerialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            } else if (userBlockno && !userSerialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            } else if (!userBlockno && userSerialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            } else {
                text_indete.setVisibility(View.GONE);
            }
        } else {
            raletive_img_head.setVisibility(View.GONE);
        }

        String space = "";
        // The two spaces go between the names only when both exist; for 红 and XL the line reads
        // 属性：红  XL.
        if (!StringUtils.isNullOrEmpty(custom1FullName) && !StringUtils.isNullOrEmpty(custom2FullName)) {
            space = "  ";
        }
        textAttribute.setText(String.format("属性：%s%s%s", custom1FullName, space, custom2FullName));

        // 获取Recyclerview对象
        recycler_blockno.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; the response handler fills it through setDatas.
        adapter_blocknolist = new PtypeSelectorBlockNoListAdapter(mContext);
        recycler_blockno.setAdapter(adapter_blocknolist);

    }

    @Override
    protected void personalMethod() {
        // The builder is kept in the field so the search box can post it again with a new search
        // string.
        liteHttp = getLiteHttp();
        liteHttp.post();
    }

    private LiteHttp getLiteHttp() {
        // Asks publicquery for this product's batches in the config's warehouse, for the given
        // custom pair and unit, as a single page of up to 10000 rows. The response carries a json
        // object holding allqtybyunit and a detail array.
        return LiteHttp.with(this).erpServer()
                .useDefaultDialog()
                .method("publicquery")
                .jsonParam("discribe", "选商品支持多属性获取批号列表")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("searchstr", "")
                .jsonParam("ptypeid", selectModel.getTypeid())    //商品id
                .jsonParam("ktypeid", configModel.getKtypeId())   //默认仓库id
                .jsonParam("custom1", custom1Id)  //自定义1
                .jsonParam("custom2", custom2Id)  //自定义2
                .jsonParam("unit", unit)  // 计量单位
                .jsonParam("order", "4")   //排序
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "10000")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) throws JSONException {
                        try {
                            //库存
                            JSONObject object = jsonObject.getJSONObject("json");
                            // allqtybyunit is shown as the server sends it, with the unit name
                            // appended.
                            String qty = object.getString("allqtybyunit");
                            textstockqty.setText(stockLimit ? String.format("库存：%s%s", qty, unitName) : ConstValue.PASWORDDISP);

                            //获取批号列表
                            list = ComFunc.parseJsonArrayWithGson(jsonObject.getJSONObject("json")
                                    .getJSONArray("detail"), PtypeBlockModel.BlockModel.class);


                            // Each saved entry marks the first row with the same batch number,
                            // date and warehouse id; the saved prodate is compared with the row's
                            // arrivedate. This restores earlier input after the first load and
                            // after every search, and saved entries with no matching row are left
                            // untouched.
                            for (PtypeSelectCustomSaveData.PtypeSelectBlockNoModel saveModel : blockList) {
                                for (PtypeBlockModel.BlockModel blockModel : list) {
                                    if (saveModel.getBlockno().equals(blockModel.getBlockno())
                                        && saveModel.getProdate().equals(blockModel.getArrivedate())
                                        && saveModel.getKtypeid().equals(blockModel.getKtypeid())) {
                                        blockModel.setInputQty(saveModel.getQty());
                                        break;
                                    }
                                }
                            }

                            adapter_blocknolist.setDatas(list);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 保存数据
     */
    private void SaveData() {
        //计算批号列表数据
        for (PtypeBlockModel.BlockModel blockModel : list) {
            // Each shown row is matched to a saved entry by the same three keys used in the
            // response handler; a match is updated, or removed when its input parses to 0.
            boolean updateBlock = false;
            //该批号是否已在页面存在，找到修改，没找到添加
            for (ListIterator<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> it = blockList.listIterator(); it.hasNext(); ) {
                PtypeSelectCustomSaveData.PtypeSelectBlockNoModel saveModel = it.next();
                if (saveModel.getBlockno().equals(blockModel.getBlockno())
                    && saveModel.getProdate().equals(blockModel.getArrivedate())
                    && saveModel.getKtypeid().equals(blockModel.getKtypeid())) {
                    if (DecimalUtils.stringToDouble(blockModel.getInputQty()) == 0) {
                        // Removing through the ListIterator keeps the loop valid, whereas
                        // blockList.remove during the for-each would raise
                        // ConcurrentModificationException.
                        it.remove();
                    } else {
                        saveModel.setQty(DecimalUtils.qtyToZeroWithStr(blockModel.getInputQty()));
                    }
                    updateBlock = true;
                    break;
                }
            }

            //未找到且输入的数不是0
            if (!updateBlock && DecimalUtils.stringToDouble(blockModel.getInputQty()) != 0) {
                blockList.add(new PtypeSelectCustomSaveData.PtypeSelectBlockNoModel(
                        blockModel.getBlockno(),
                        blockModel.getArrivedate(),
                        blockModel.getKtypeid(),
                        blockModel.getKfullname(),
                        DecimalUtils.qtyToZeroWithStr(blockModel.getInputQty())
                ));
            }
        }

        double backQty = 0.0;   //透传数量
        // Sums every saved entry, including entries for batches hidden by the current search; for
        // entries of 2 and 3 the total is 5.
        for (PtypeSelectCustomSaveData.PtypeSelectBlockNoModel saveModel : blockList) {
            backQty += DecimalUtils.stringToDouble(saveModel.getQty());
        }

        //如果修改数量使其超过限制值不保存，还原
        double beforeQty = selectModel.getInputqty();           //修改前数量
        // Example: otherAllQty 4 plus backQty 5 sets the product's input quantity to 9 before the
        // check.
        double backAfterQty = otherAllQty + backQty;            //透传数量（本商品数量+其他所有商品数量）
        selectModel.setInputqty(backAfterQty);
        // On false the earlier quantity is set back and recalculated, a toast explains the
        // rejection, and the screen stays open without a result.
        if (!selectModel.calculateByinputqty(mContext, false)) {
            selectModel.setInputqty(beforeQty);
            selectModel.calculateByinputqty(mContext, false);

            WLBToast.showToast(mContext, "运算结果超过允许值，请检查整个商品所有已填写的属性组合数据。");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(INTENT_CUSTOM1, custom1Id);
        intent.putExtra(INTENT_CUSTOM2, custom2Id);
        intent.putExtra(INTENT_CUSTOM1FULLNAME, custom1FullName);
        intent.putExtra(INTENT_CUSTOM2FULLNAME, custom2FullName);
        // backqty holds only this attribute pair's total, not the product-wide total set on
        // selectModel.
        intent.putExtra(INTENT_BACKQTY, backQty);
        intent.putExtra(INTENT_BLOCKNOLIST, blockList);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 商品名称、编号、条码、规格型号各为一行
     */
    private SpannableStringBuilder stringWithFullname(String fullname, String usercode,
                                                      String barcode, String standard, String type) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(fullname);
        // start marks where the next line's grey, smaller spans begin; only the name gets the
        // button-sized span.
        int start = sp.length();
        sp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_button)), 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each optional line is appended only when its config switch is on, and start moves to its
        // end so the spans of different lines do not overlap.
        if (!ConfigComm.showPUserCode()) {
        } else {
            sp.append("\n" + usercode);
            int end = sp.length();
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = end;
        }
        if (!ConfigComm.showBarcode()) {
        } else {
            sp.append("\n" + barcode);
            int end = sp.length();
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = end;
        }
        // Standard and type merge into one line: 500ml and A become "500ml A", an empty standard
        // falls back to the type, and both empty give an empty string.
        if (StringUtils.isNullOrEmpty(standard)) {
            if ((type == null || type.equals(""))) {
                standard = "";
            } else {
                standard = type;
            }
        } else {
            if ((type != null && !type.equals(""))) {
                standard += " " + type;
            }

        }
        // The merged line needs both the standard and the type switch on; if either is off, the
        // line is left out.
        if (!ConfigComm.showStandard() || !ConfigComm.showType()) {
        } else {
            sp.append("\n" + standard);
            int end = sp.length();
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
