/*
 * Lets the user split one bill product row's quantity across up to two levels of product
 * attributes and returns the edited model to the caller. getPageParam reads the model, config and
 * vchtype from the intent. initData then starts the unit query and the attribute query, and each
 * tile tap or reload fetches per-attribute stock through getCustomStockQty. Typed quantities and
 * batch/SN results are folded into saveDataList, a list of custom1 parent entries that hold
 * custom2 child entries, and refreshSumValue rebuilds the bottom totals from it. Switching unit or
 * using the random dialog empties that list first.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.PtypeSelectorCustomGridAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.adapter.PtypeSelectorCustomListAdapter;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeCustomDataModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PtypeSelectCustomSaveData;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.bill.model.BaseListBillConfigModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.ButtonWithStatistics;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.slantedtextview.SlantedTextView;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单据中选商品【二级属性】
 */
@BaiduStatistics(value = "选择商品详情-带属性")
public class SelectPtypeWithAttrActivity extends BaseModelActivity {

    /**
     * Extra keys shared by startActivityForResult, which writes them, and getPageParam, which
     * reads them back; renaming one side alone leaves getPageParam with a null model.
     */
    private static final String INTENT_SELECTMODEL      = "selectmodel";
    private static final String INTENT_CONFIGMODEL      = "configmodel";
    private static final String INTENT_VCHTYPE          = "vchtype";

    protected RecyclerView                      recycler_custom1;
    protected RecyclerView                      recycler_custom2;
    protected LinearLayout                      ll_ptypedetail_selector_custom1;
    protected LinearLayout                      ll_ptypedetail_selector_custom2;
    protected Button                            btnOk;
    protected BaseBillPtypeInfoModel            selectModel;
    protected BaseListBillConfigModel                configModel;
    protected ImageView                         img_view;
    /**
     * Unit rows from the unit query. getUnitRate and changeUnit read rates and prices from here,
     * and each filled unit button also carries its own row as its tag.
     */
    protected ArrayList<BillPtypeQtyPriceDataModel> allUnitArray = new ArrayList<>();
    /**
     * Attribute values split out of the custom-data response by basetype. Both lists are cleared
     * and refilled on every search or reload, so positions into them hold only until the next
     * load.
     */
    protected ArrayList<PtypeCustomDataModel>       custom1List  = new ArrayList<>();
    protected ArrayList<PtypeCustomDataModel>       custom2List  = new ArrayList<>();
    protected SlantedTextView                   text_indete;
    protected TextView                          txt_unit_title;
    protected TextView                          text_unitfz;
    protected TextView textContent;
    protected TextView btn_assist_unit1;
    protected TextView btn_assist_unit2;
    protected TextView btn_base_unit;
    protected LinearLayout                      ll_ptypedetail_selector_withattr;
    protected RelativeLayout                    raletive_img_head;
    protected ImageView                         img_close;
    protected LinearLayout                      ll_ptypedetail_unit;
    protected WLBTextViewParent                 text_custom1_title;
    protected WLBTextViewParent                 text_custom2_title;
    /**
     * Current unit code as the server sends it. Code "1" is wired to btn_base_unit, "2" to
     * btn_assist_unit1 and "3" to btn_assist_unit2. It starts from the model's unit and changes
     * only in changeUnit.
     */
    protected String                            unit = "1";
    protected ButtonWithStatistics              btn_random_custom;
    protected WLBSearchView                     search_custom1;
    protected WLBSearchView                     search_custom2;
    /**
     * Rebuilt together with adapter_custom1 on every showCustom1View call.
     */
    protected GridLayoutManager gridLayoutManager;
    /**
     * Both adapters are replaced on each reload, so callbacks and refreshOneData calls here
     * address whichever instance was created last.
     */
    protected PtypeSelectorCustomGridAdapter    adapter_custom1;
    protected PtypeSelectorCustomListAdapter    adapter_custom2;
    protected String unitName = "";
    /**
     * Whether the product uses the first and the second attribute level. Both stay null until the
     * custom-data response arrives, and the layout, the id choice for saving and the list chosen
     * in clearData all branch on them.
     */
    protected Boolean                           bCustom1;
    protected Boolean                           bCustom2;
    protected String                            custom1ParTypeId;
    protected String                            custom2ParTypeId;
    /**
     * Level names used as section titles and in the toast that asks for a custom1 selection first.
     */
    protected String                            custom1ParFullName;
    protected String                            custom2ParFullName;
    protected LinearLayout                      ll_total_bottom;
    protected TextView textType;
    protected TextView textQty;
    protected TextView textAllTotal;
    /**
     * Result of the rights check made in getPageParam; when false, the stock and auxiliary
     * quantities in the header show ConstValue.PASWORDDISP instead.
     */
    protected boolean stockLimit;

    /**
     * Working copy of the attribute split. There is one entry per custom1 value, with its total in
     * customqty, and each entry holds child entries per custom2 value with a qty string and a
     * batch/SN list. With a single attribute level, all entries sit under an empty custom1 id.
     * setResultModels writes the list back to the model.
     */
    protected ArrayList<PtypeSelectCustomSaveData> saveDataList      = new ArrayList<>();
    /**
     * Index in custom1List of the selected tile, or -1 when none is selected. It is reset whenever
     * custom1List may be reloaded or cleared.
     */
    protected int                                  currentCustomBtnPos = -1;
    /**
     * Index of the tapped row in adapter_custom2's own list, which can be shorter than custom2List
     * when zero-stock rows are filtered out. onActivityResult writes the returned quantity at this
     * index.
     */
    protected int                                  currentCustomListPos = 0;
    protected String selectPriceName = "";
    protected int selectPriceIndex = 0;
    /**
     * Passed unchanged to the row adapter each time showCustom2View builds one.
     */
    protected String                               sVchtype = "";

    /**
     * Id and name of the selected custom1 value, empty when none is selected. getCustomStockQty
     * takes this id as the parent, so an empty id reads the entry stored under the empty parent,
     * which is where single-level quantities live.
     */
    protected String       custom1Id       = "";
    protected String       custom1FullName = "";

    //region [快速访问]
    public static void startActivityForResult(Activity activity, BaseBillPtypeInfoModel selectModel,
                                                       BaseListBillConfigModel configModel, String vchtype) {
        // Extras travel as Serializable, so this activity edits its own deserialized copy of the
        // model rather than the caller's object.
        Intent intent = new Intent(activity,SelectPtypeWithAttrActivity.class);
        intent.putExtra(INTENT_SELECTMODEL, selectModel);
        intent.putExtra(INTENT_CONFIGMODEL, configModel);
        intent.putExtra(INTENT_VCHTYPE, vchtype);
        // The caller receives TO_ADD_PTYPE_INFO_WITHATTR with the edited model under "result".
        activity.startActivityForResult(intent, ConstResult.TO_ADD_PTYPE_INFO_WITHATTR);
    }
    //endregion

    @Override
    protected void ContentView() {
        // The layout must provide every id looked up in initView.
        setContentView(R.layout.activity_ptypedetail_selector_withattr);
    }

    @Override
    protected void personalMethod() {
    }

    @Override
    protected void getPageParam() {
        // The model extra must be present. calculateByPrice is run once on it before anything is
        // shown; changeUnit uses the same call to test a new price.
        selectModel = (BaseBillPtypeInfoModel) getIntent().getSerializableExtra(INTENT_SELECTMODEL);
        selectModel.calculateByPrice(this);
        configModel = (BaseListBillConfigModel) getIntent().getSerializableExtra(INTENT_CONFIGMODEL);
        sVchtype = getIntent().getStringExtra(INTENT_VCHTYPE);
        // Decides whether stock and auxiliary quantities appear in the header or are replaced by
        // ConstValue.PASWORDDISP.
        stockLimit =  RightsCommon.checkLimit("1057");

        unit = selectModel.getUnit();
        unitName = selectModel.getUnitname();
        // Previously saved attribute data seeds saveDataList. dealWithPtypeAttrData and
        // getCustomStockQty later map it back onto the tiles and rows.
        saveDataList = selectModel.getListPtypeAttr();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //绑定id
        ll_ptypedetail_selector_withattr = (LinearLayout) findViewById(R.id.ll_ptypedetail_selector_withattr);
        raletive_img_head = (RelativeLayout) findViewById(R.id.raletive_img_head);
        img_view = (ImageView) findViewById(R.id.img_view);
        img_close = (ImageView) findViewById(R.id.img_close);
        text_indete = (SlantedTextView) findViewById(R.id.text_indete);
        textContent = (TextView) findViewById(R.id.textContent);
        txt_unit_title = (TextView) findViewById(R.id.txt_unit_title);
        text_unitfz = (TextView) findViewById(R.id.text_unitfz);
        ll_ptypedetail_unit = (LinearLayout) findViewById(R.id.ll_ptypedetail_unit);
        btn_base_unit = (TextView) findViewById(R.id.btn_base_unit);
        btn_assist_unit1 = (TextView) findViewById(R.id.btn_assist_unit1);
        btn_assist_unit2 = (TextView) findViewById(R.id.btn_assist_unit2);
        ll_ptypedetail_selector_custom1 = (LinearLayout) findViewById(R.id.ll_ptypedetail_selector_custom1);
        ll_ptypedetail_selector_custom2 = (LinearLayout) findViewById(R.id.ll_ptypedetail_selector_custom2);
        text_custom1_title = (WLBTextViewParent) findViewById(R.id.text_custom1_title);
        text_custom2_title = (WLBTextViewParent) findViewById(R.id.text_custom2_title);
        btn_random_custom = (ButtonWithStatistics) findViewById(R.id.btn_random_custom);
        // The random button starts unselected. Its statistics text shows the random quantity and
        // is also the check afterTextChanged uses to decide whether typing must clear random mode.
        btn_random_custom.setSelected(false);
        btn_random_custom.setName("随机");
        search_custom1 = (WLBSearchView)findViewById(R.id.search_custom1);
        search_custom2 = (WLBSearchView)findViewById(R.id.search_custom2);
        recycler_custom1 = (RecyclerView) findViewById(R.id.recycler_custom1);
        recycler_custom2 = (RecyclerView) findViewById(R.id.recycler_custom2);
        ll_total_bottom = (LinearLayout) findViewById(R.id.ll_total_bottom);
        textType = (TextView) findViewById(R.id.textType);
        textQty = (TextView) findViewById(R.id.textQty);
        textAllTotal = (TextView) findViewById(R.id.textAllTotal);
        btnOk = (Button) findViewById(R.id.btnOk);

        //绑定点击事件
        img_view.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the product's image list. initData disables the image view when the
                // product has no image URL, so this runs only for products that have one.
                GetPtypeImageTool.getPtypeImageList(SelectPtypeWithAttrActivity.this, selectModel.getTypeid());
            }
        });
        ll_ptypedetail_selector_withattr.setOnClickListener(onClickListener);
        img_close.setOnClickListener(onClickListener);
        btn_base_unit.setOnClickListener(onUnitClickListener);
        btn_assist_unit1.setOnClickListener(onUnitClickListener);
        btn_assist_unit2.setOnClickListener(onUnitClickListener);
        btn_random_custom.setOnClickListener(onClickListener);
        ll_total_bottom.setOnClickListener(onClickListener);
        // A new custom1 search can drop the selected tile from custom1List. The selection, both
        // positions and custom1Id are therefore reset before reloading with both search texts.
        search_custom1.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String msg) {
                currentCustomBtnPos = -1;
                currentCustomListPos = 0;
                custom1Id       = "";
                custom1FullName = "";
                getPtypeCustomData(msg,search_custom2.getSearchText());
            }
        });
        // A custom2 search keeps the selected custom1 value but resets the row position, because
        // the row list is rebuilt.
        search_custom2.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String msg) {
                currentCustomListPos = 0;
                getPtypeCustomData(search_custom1.getSearchText(),msg);
            }
        });

        btnOk.setOnClickListener(onClickListener);
    }

    @Override
    protected void initData() {
        //商品信息
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(),
                selectModel.getType(),
                "库存：" + (stockLimit?selectModel.getStockqty():ConstValue.PASWORDDISP),
                "辅助数量：" + (stockLimit?selectModel.getQtyauxiliary():ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit?selectModel.getQtyother():ConstValue.PASWORDDISP)
        ));

        //顶部布局
        if (ConfigComm.hidePTypeImage()) {
            // The whole image header, badge included, is hidden when configuration says to hide
            // product images.
            raletive_img_head.setVisibility(View.GONE);
        } else {
            raletive_img_head.setVisibility(View.VISIBLE);
            // Without an image URL, clicks on the image are disabled and a fixed placeholder is
            // loaded.
            if (TextUtils.isEmpty(selectModel.getImgurl())) {
                img_view.setEnabled(false);
                Glide.with(SelectPtypeWithAttrActivity.this).load(R.mipmap.image_placeholder_noimage)
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .into(img_view);
            } else {
                img_view.setEnabled(true);
                Glide.with(mContext)
                        .load(selectModel.getImgurl())
                        .placeholder(R.mipmap.image_placeholder_loading)
                        .dontAnimate()//去掉淡入动画
                        .error(R.mipmap.image_placeholder_error)
                        .into(img_view);
            }
            // Both flags arrive as strings and only the exact text "true" counts. The badge reads
            // 批/SN, 批 or SN for the three set combinations and is hidden when neither flag is set.
            boolean hasblockno = selectModel.getHasblockno().equals("true");
            boolean hasserialno = selectModel.getHasserialno().equals("true");
            if (hasblockno && hasserialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批/SN");
            } else if (hasblockno && !hasserialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("批");
            } else if (!hasblockno && hasserialno) {
                text_indete.setVisibility(View.VISIBLE);
                text_indete.setText("SN");
            } else {
                text_indete.setVisibility(View.GONE);
            }
        }

        //获取单位数据
        getAllUnitData();
        //获取所有自定义数据【外层】
        getPtypeCustomData("","");
        //初始化
        refreshSumValue(false);
    }

    //region [获取数据相关]
    protected void getAllUnitData() {
        // Queries the product's units with the config's ktype and bctype ids. The response object
        // gives unitfz and a detail array with one row per unit.
        LiteHttp.with((ActivitySupportParent)mContext)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选商品支持多属性获取单位")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("ktypeid", configModel.getKtypeId())
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam("ctypeid", configModel.getBctypeId())
                .useDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) {
                        try {
                            String unitfz = json.getJSONObject("json").getString("unitfz");
                            // The server may send the literal text "null", which becomes empty so
                            // that no brackets are shown. Any other value is wrapped, e.g. "abc"
                            // becomes "(abc)".
                            unitfz = unitfz.equals("null") ? "" : unitfz;
                            String txt_unitfz = StringUtils.isNullOrEmpty(unitfz)?"":String.format("(%s)",unitfz);
                            text_unitfz.setText(txt_unitfz);
                            allUnitArray = ComFunc.parseJsonArrayWithGson(json.getJSONObject("json").getJSONArray("detail"), BillPtypeQtyPriceDataModel.class);
                            // With no unit rows, the unit buttons and title keep their layout
                            // state and no button is highlighted.
                            if(allUnitArray.size()==0){
                                return;
                            }
                            //根据详情得到单位详情
                            for (BillPtypeQtyPriceDataModel mdata : allUnitArray){
                                // A row fills its button only when it has a name, and rows with
                                // other unit codes are ignored. The row is stored as the tag so
                                // btnUnitClick can later read its rate, price and barcode.
                                if(mdata.getUnit().equals("1") && !StringUtils.isNullOrEmpty(mdata.getUnitname())){
                                    btn_base_unit.setText(mdata.getUnitname());
                                    btn_base_unit.setTag(mdata);
                                    btn_base_unit.setVisibility(View.VISIBLE);
                                } else if(mdata.getUnit().equals("2") && !StringUtils.isNullOrEmpty(mdata.getUnitname())){
                                    btn_assist_unit1.setText(mdata.getUnitname());
                                    btn_assist_unit1.setTag(mdata);
                                    btn_assist_unit1.setVisibility(View.VISIBLE);
                                } else if(mdata.getUnit().equals("3") && !StringUtils.isNullOrEmpty(mdata.getUnitname())){
                                    btn_assist_unit2.setText(mdata.getUnitname());
                                    btn_assist_unit2.setTag(mdata);
                                    btn_assist_unit2.setVisibility(View.VISIBLE);
                                }
                            }
                            // INVISIBLE rather than GONE keeps the title's space when no unit
                            // button was filled.
                            if (btn_assist_unit1.getVisibility() != View.VISIBLE && btn_assist_unit2.getVisibility() != View.VISIBLE && btn_base_unit.getVisibility() != View.VISIBLE) {
                                txt_unit_title.setVisibility(View.INVISIBLE);
                            } else {
                                txt_unit_title.setVisibility(View.VISIBLE);
                            }

                            // Highlights the button of the current unit, falling back to the base
                            // unit when the button for unit 2 or 3 is not visible. For example,
                            // unit "3" with only the base and first assist buttons visible
                            // highlights the base button.
                            if (unit.equals("2") && btn_assist_unit1.getVisibility() == View.VISIBLE) {
                                initUnit(btn_assist_unit1);
                            } else if (unit.equals("3") && btn_assist_unit2.getVisibility() == View.VISIBLE) {
                                initUnit(btn_assist_unit2);
                            } else  if (btn_base_unit.getVisibility() == View.VISIBLE) {
                                initUnit(btn_base_unit);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    /**
     * Loads both attribute levels of the product, filtered by the two search texts. The level
     * flags, parent ids and names are refreshed from every response, and the two lists are rebuilt
     * before the layout is chosen.
     */
    protected void getPtypeCustomData(String custom1Search,String custom2Search){
        LiteHttp.with((ActivitySupportParent)mContext)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选商品支持多属性获取自定义项")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam("searchstrcustom1", custom1Search)
                .jsonParam("searchstrcustom2", custom2Search)
                .useDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) {
                        try {
                            JSONObject obj = json.getJSONObject("json");
                            // Flags arrive as strings, and only "true" enables a level.
                            bCustom1 = obj.getString("bcustom1").equals("true");
                            bCustom2 = obj.getString("bcustom2").equals("true");
                            custom1ParTypeId = obj.getString("custom1partypeid");
                            custom2ParTypeId = obj.getString("custom2partypeid");
                            custom1ParFullName = obj.getString("custom1parfullname");
                            custom2ParFullName = obj.getString("custom2parfullname");

                            ///自定义项明细
                            JSONArray array = json.getJSONObject("json").getJSONArray("detail");
                            // Cleared before refilling so that repeated searches do not pile up
                            // old rows.
                            custom1List.clear();
                            custom2List.clear();

                            JSONObject itemObj;
                            for (int i =0;i<array.length();i++) {
                                itemObj = array.getJSONObject(i);
                                String basetype = itemObj.getString("basetype");
                                // Rows whose basetype is neither custom1 nor custom2 are skipped.
                                if(basetype.equals("custom1")){
                                    custom1List.add(ComFunc.parseJsonWithGson(itemObj.toString(),PtypeCustomDataModel.class));
                                }else if(basetype.equals("custom2")){
                                    custom2List.add(ComFunc.parseJsonWithGson(itemObj.toString(),PtypeCustomDataModel.class));
                                }
                            }

                            // A row that already has a quantity but no saved attribute data is
                            // treated as a random quantity. For example, an input quantity of 5
                            // with an empty saveDataList shows 5 on the random button, and
                            // refreshSumValue counts it as one kind.
                            String randomNum = "";
                            if(saveDataList.size()==0 && selectModel.getInputqty() != 0){
                                randomNum = DecimalUtils.qtyToZeroWithDouble(selectModel.getInputqty());
                            }
                            btn_random_custom.setStatistics(randomNum);

                            // With two levels, custom1 becomes a tile grid and custom2 the row
                            // list. With one level, the custom1 section is hidden and whichever
                            // list exists is shown in the custom2 section under that level's name.
                            // With none, both sections are hidden.
                            if(bCustom1 && bCustom2) {
                                //主要是处理自定义的数据，处理左侧单据上的数据
                                dealWithPtypeAttrData();
                                //二级属性全部显示
                                ll_ptypedetail_selector_custom1.setVisibility(View.VISIBLE);
                                ll_ptypedetail_selector_custom2.setVisibility(View.VISIBLE);
                                //设置自定义项的名称
                                text_custom1_title.setText(custom1ParFullName);
                                text_custom2_title.setText(custom2ParFullName);
                                //刷新自定义项
                                refreshCustom();
                            } else if (bCustom1 || bCustom2) {
                                //二级属性显示其一
                                ll_ptypedetail_selector_custom1.setVisibility(View.GONE);
                                ll_ptypedetail_selector_custom2.setVisibility(View.VISIBLE);
                                //设置自定义项的名称
                                text_custom1_title.setText("");
                                text_custom2_title.setText(bCustom1?custom1ParFullName:custom2ParFullName);
                                //刷新自定义项
                                refreshCustom1OrCustom2();
                            } else {
                                //二级属性全部都不显示
                                ll_ptypedetail_selector_custom1.setVisibility(View.GONE);
                                ll_ptypedetail_selector_custom2.setVisibility(View.GONE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    /**
     * Copies the saved selection and parent totals onto the matching custom1 tiles by id. If
     * several saved entries are flagged selected, the last match in saveDataList sets
     * currentCustomBtnPos and custom1Id. It must run after custom1List is refilled and before
     * showCustom2View, which loads rows for custom1Id.
     */
    protected void dealWithPtypeAttrData(){
        for(PtypeSelectCustomSaveData data:saveDataList){
            for(int i = 0; i < custom1List.size(); i++){
                PtypeCustomDataModel dataModel = custom1List.get(i);
                if(data.getCustomid().equals(dataModel.getTypeid())){
                    dataModel.setSelected(data.isSelected());
                    dataModel.setInputqty(DecimalUtils.stringToDouble(data.getCustomqty()));
                    if(data.isSelected()){
                        currentCustomBtnPos = i;
                        custom1Id = dataModel.getTypeid();
                        custom1FullName = dataModel.getFullname();
                    }
                }
            }
        }
    }

    /**
     * Fetches stock per value for one custom1 id, in the current unit and store, then rebuilds the
     * given list's stock and typed quantities and hands the list to adapter_custom2.
     * showCustom2View creates that adapter before calling here.
     */
    protected void getCustomStockQty(String customid,ArrayList<PtypeCustomDataModel> list){
        LiteHttp.with((ActivitySupportParent)mContext)
                .erpServer()
                .method("publicquery")
                .jsonParam("discribe", "选商品支持多属性获取选中自定义项库存数量")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("ptypeid", selectModel.getTypeid())
                .jsonParam("unit", unit)
                .jsonParam("ktypeid", configModel.getKtypeId())
                .jsonParam("custom", customid)
                .useDefaultDialog()
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String data, JSONObject json) {
                        try {
                            // Each detail row pairs a custom id with a qty string.
                            JSONArray array =  json.getJSONObject("json").getJSONArray("detail");

                            //真正的数据
                            PtypeSelectCustomSaveData selectCustom = null;
                            for(PtypeSelectCustomSaveData saveData : saveDataList){
                                if(saveData.getCustomid().equals(customid)){
                                    selectCustom = saveData;
                                    break;
                                }
                            }

                            JSONObject itemObj;
                            for(PtypeCustomDataModel dataModel:list){
                                // Every row is reset first, so rows missing from the response show
                                // stock "0" and rows without a saved child show 0 typed.
                                dataModel.setStockqty("0");
                                dataModel.setInputqty(0);
                                for(int i = 0; i<array.length();i++) {
                                    itemObj = array.getJSONObject(i);
                                    if (itemObj.getString("custom").equals(dataModel.getTypeid())) {
                                        dataModel.setStockqty(itemObj.getString("qty"));
                                        break;
                                    }
                                }

                                //如果真正的数据存在--单据中选中了
                                if(selectCustom != null){
                                    for(PtypeSelectCustomSaveData.PtypeSelectCustomChildModel child:selectCustom.getList()){
                                        if(dataModel.getTypeid().equals(child.getChildcustomid())){
                                            dataModel.setInputqty(DecimalUtils.stringToDouble(child.getChildqty()));
                                            break;
                                        }
                                    }
                                }
                            }

                            //刷新数据
                            if(!StringUtils.isNullOrEmpty(customid)){
                                for(PtypeCustomDataModel model:custom1List){
                                    model.setSelected(model.getTypeid().equals(customid));
                                }
                                adapter_custom1.notifyDataSetChanged();
                            }

                            adapter_custom2.setUnitName(unitName);
                            // Unless the app parameter allows empty stock, rows whose stock parses
                            // to exactly 0 are left out of the adapter; negative stock is kept.
                            // For example, rows with stock 3, 0 and 2 appear as two rows at
                            // positions 0 and 1, which is why row positions refer to the adapter's
                            // list.
                            if(AppConfig.getAppParams().getBool("user_hasemptystock")){
                                adapter_custom2.setDatas(list);
                            }else {
                                ArrayList<PtypeCustomDataModel> resultList = new ArrayList<>();
                                for(PtypeCustomDataModel model:list){
                                    double dd = DecimalUtils.stringToDouble(model.getStockqty());
                                    if(dd != 0)resultList.add(model);
                                }
                                adapter_custom2.setDatas(resultList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }
    //endregion

    //region [刷新和显示数据相关]
    protected  void hideKeyBoard(){
        //隐藏软键盘
        new Handler().postDelayed(new Runnable(){
            // Hides the soft keyboard 100 ms later through the root layout's window token. It is
            // called when the random dialog is cancelled.
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        ll_ptypedetail_selector_withattr.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ll_ptypedetail_selector_withattr.getWindowToken(), 0);
            }
        }, 100);
    }

    protected void refreshCustom(){
        //显示自定义1数据
        showCustom1View();
        //显示自定义2数据
        showCustom2View(custom2List);
    }

    protected void refreshCustom1OrCustom2(){
        // Single-level case: the one existing list is shown in the row section, and custom1 wins
        // when bCustom1 is true.
        ArrayList<PtypeCustomDataModel> selectList = bCustom1 ? custom1List : custom2List;
        //显示自定义2数据
        showCustom2View(selectList);
    }

    protected void showCustom1View(){

        // Column count comes from the screen width. For example, 1080 px at 3 px per dp gives
        // (1080 - 90) / 270 = 3 columns, using integer division. The grid is 0 dp high with no
        // tiles, 50 dp when all tiles fit one row, and 80 dp otherwise, so larger sets scroll
        // inside 80 dp.
        int columnCount = (DimenUtil.getScreenWidth(mContext)-DimenUtil.dp2px(mContext,30)) / DimenUtil.dp2px(mContext,90);
        int listHeight = DimenUtil.dp2px(mContext,50);
        if(custom1List.size()==0){
            listHeight = 0;
        }else if(custom1List.size()<=columnCount){
            listHeight = DimenUtil.dp2px(mContext,50);
        }else {
            listHeight = DimenUtil.dp2px(mContext,80);
        }

        gridLayoutManager = null;
        // The old adapter's listener is detached before a new adapter replaces it, so the
        // discarded adapter no longer calls into this activity.
        if(adapter_custom1!=null) {
            adapter_custom1.setListener(null);
            adapter_custom1 = null;
        }
        // The height goes onto the existing layout params before the new manager and adapter are
        // attached.
        recycler_custom1.getLayoutParams().height = listHeight;
        gridLayoutManager = new GridLayoutManager(this, columnCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_custom1.setLayoutManager(gridLayoutManager);
        adapter_custom1 = new PtypeSelectorCustomGridAdapter(this, custom1List);
        recycler_custom1.setAdapter(adapter_custom1);
        recycler_custom1.setItemAnimator(new DefaultItemAnimator());
        //点击事件
        adapter_custom1.setListener(new PtypeSelectorCustomGridAdapter.AdapterListener() {
            @Override
            public void onButtonClick(int position, PtypeCustomDataModel model) {
                //清空随机的数据
                clearRandomData();
                // Picking a tile drops any random quantity first, then records the tile as the
                // selection and reloads the custom2 rows with that parent's stock and saved
                // quantities. The tile is marked selected once the stock response arrives.
                custom1Id       = model.getTypeid();
                custom1FullName = model.getFullname();
                currentCustomBtnPos = position;
                getCustomStockQty(model.getTypeid(),custom2List);
            }

            @Override
            public void onDelClick(int position, PtypeCustomDataModel model) {
                // After confirmation, removes the whole saved entry for this custom1 value and
                // zeroes its tile and every custom2 row's typed quantity. refreshSumValue(true)
                // then recomputes the model quantity from the remaining entries.
                NormalDialog.initContinueDialogL(
                        mContext,
                        "提示",
                        String.format("确定删除属性为【%s】下录入的所有数据?",model.getFullname()),
                        "",
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                dialog.dismiss();
                                ListIterator<PtypeSelectCustomSaveData> iterator = saveDataList.listIterator();
                                while(iterator.hasNext()){
                                    PtypeSelectCustomSaveData saveData = iterator.next();
                                    if(saveData.getCustomid().equals(model.getTypeid())){
                                        iterator.remove();
                                        break;
                                    }
                                }
                                model.setInputqty(0);
                                for(PtypeCustomDataModel dataModel:custom2List){
                                    dataModel.setInputqty(0);
                                }
                                // Only the deleted tile is redrawn, while every row is redrawn.
                                adapter_custom1.refreshOneData(position);
                                adapter_custom2.notifyDataSetChanged();
                                refreshSumValue(true);
                            }
                        }
                ).show();
            }
        });
    }

    protected void showCustom2View(ArrayList<PtypeCustomDataModel> list){
        // Creates a fresh row adapter from the batch flag, unit name and vchtype and wires its
        // callbacks. The adapter is then filled through getCustomStockQty, with custom1Id as the
        // parent.
        if(adapter_custom2!=null) {
            adapter_custom2.setListener(null);
            adapter_custom2 = null;
        }
        recycler_custom2.setLayoutManager(new LinearLayoutManager(mContext));
        adapter_custom2 = new PtypeSelectorCustomListAdapter(mContext, selectModel.getHasblockno().equals("true"), unitName,sVchtype);
        recycler_custom2.setAdapter(adapter_custom2);

        //点击事件
        adapter_custom2.setListener(new PtypeSelectorCustomListAdapter.AdapterListener() {
            @Override
            public void beforeTextChanged(WLBPlusReduceEditText et,String text, PtypeCustomDataModel model) {

            }

            @Override
            public void afterTextChanged(WLBPlusReduceEditText et,String text, PtypeCustomDataModel model) {
                // In two-level mode a typed value is refused until a tile is selected. The field
                // is reset to the row's stored quantity and a toast names the custom1 level.
                if(!hasSelectedCustom1()){
                    //有自定义项1，但是没选择自定义项1---提示下操作
                    et.setValue(DecimalUtils.qtyToZeroWithDouble(model.getInputqty()));
                    WLBToast.showToast(mContext,String.format("请先选择属性【%s】",custom1ParFullName));
                }else{

                    // Typing a real split ends random mode. clearRandomData clears the label and
                    // sets the model quantity back to the saved sum before the new total is
                    // computed.
                    if(!StringUtils.isNullOrEmpty(btn_random_custom.getStatistics())){
                        clearRandomData();
                    }
                    //判断是几级属性 如果两个都为是 为两级 如果自定义项1为否 只有一级 为自定义项2 为否 无属性
                    String c1id = "";
                    String c2id = "";
                    String c1fullname = "";
                    String c2fullname = "";
                    // Picks the pair the row is saved under: both ids in two-level mode, or only
                    // the row's own id under the empty parent in single-level mode.
                    if(bCustom1 && bCustom2){
                        c1id = custom1Id;
                        c2id = model.getTypeid();
                        c1fullname = custom1FullName;
                        c2fullname = model.getFullname();
                    }else if(bCustom1 || bCustom2){
                        c2id = model.getTypeid();
                        c2fullname = model.getFullname();
                    }

                    //刷新自定义数据
                    double modelQty = model.getInputqty();
                    double selectQty = selectModel.getInputqty();
                    double otherQty = getOtherCustomQty(c1id,c2id);
                    double selctOtherQty = getSelectCustomOtherQty(c1id,c2id);

                    selectModel.setInputqty(otherQty + DecimalUtils.stringToDouble(text));
                    // If the model rejects the new quantity, both the model and the field are
                    // restored and nothing is saved, so saveDataList never holds a split the model
                    // refused.
                    if(!selectModel.calculateByinputqty(mContext)){
                        //计算失败，恢复原数量
                        selectModel.setInputqty(selectQty);
                        selectModel.calculateByinputqty(mContext);
                        et.setValue(DecimalUtils.qtyToZeroWithDouble(modelQty));
                        return;
                    }
                    // The row and saveDataList are updated only after the model accepts the value.
                    // A typed 0 removes the pair through SaveCustomListData.
                    model.setInputqty(DecimalUtils.stringToDouble(text));
                    SaveCustomListData(c1id, c2id,
                            c1fullname, c2fullname,
                            DecimalUtils.stringToDouble(text));

                    //外层属性刷新
                    if(bCustom1 && bCustom2 && currentCustomBtnPos >= 0) {
                        // Only the two-level grid has a tile to update. refreshSumValue(false)
                        // then just redraws the totals, because the model quantity was already set
                        // above.
                        custom1List.get(currentCustomBtnPos).setInputqty(DecimalUtils.stringToDouble(text)+selctOtherQty);
                        adapter_custom1.refreshOneData(currentCustomBtnPos);
                    }
                    refreshSumValue(false);
                }
            }

            @Override
            public void onBlockNoClick(int position, PtypeCustomDataModel model) {
                // Opens the batch/SN picker for one row. The ids are chosen as in
                // afterTextChanged, except that a custom1-only row is sent as custom1, which
                // onActivityResult maps back.
                if(!hasSelectedCustom1()){
                    //有自定义项1，但是没选择自定义项1---提示下操作
                    WLBToast.showToast(mContext,String.format("请先选择属性【%s】",custom1ParFullName));
                }else{
                    String c1id = "";
                    String c2id = "";
                    String c1fullname = "";
                    String c2fullname = "";
                    if(bCustom1 && bCustom2){
                        c1id = custom1Id;
                        c2id = model.getTypeid();
                        c1fullname = custom1FullName;
                        c2fullname = model.getFullname();
                    }else if(bCustom1){
                        c1id = model.getTypeid();
                        c1fullname = model.getFullname();
                    }else if(bCustom2){
                        c2id = model.getTypeid();
                        c2fullname = model.getFullname();
                    }
                    // Remembered so that onActivityResult updates the same adapter row when the
                    // picker returns.
                    currentCustomListPos = position;

                    //当前选中的批号/SN列表
                    // With custom1 alone the row's data sits under the empty parent, as typed
                    // quantities do, while the batch/SN list still queries it as custom1.
                    ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> blockNoList = (bCustom1 && !bCustom2) ?
                            getCurrentSelectBlockList("",c1id) : getCurrentSelectBlockList(c1id,c2id);
                    //所有数量-当前选过的批号/SN数量
                    double updateQty = getAllQty() - getCurrentSelectBlockListQty(blockNoList);

                    // The picker receives the whole split total minus the batch/SN quantity
                    // already chosen for this pair, together with the pair's current batch list.
                    // For example, a total of 10 with 4 on this pair's batches passes 6.
                    SelectPtypeAttrBlockListActivity.startActivityForResult(
                            SelectPtypeWithAttrActivity.this,
                            selectModel,
                            configModel,
                            c1id,
                            c2id,
                            c1fullname,
                            c2fullname,
                            unit,
                            unitName,
                            updateQty,
                            blockNoList);
                }
            }

            @Override
            public void onDelClick(int position, PtypeCustomDataModel model) {

                // The dialog title names the selected custom1 value and the row, or only the row
                // when no custom1 value is selected.
                String title = StringUtils.isNullOrEmpty(custom1FullName) ?
                        model.getFullname() :
                        String.format("%s-%s",custom1FullName,model.getFullname());

                NormalDialog.initContinueDialogL(
                        mContext,
                        "提示",
                        String.format("确定删除属性为【%s】下录入的所有数据?",title),
                        "",
                        new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View v) {
                                dialog.dismiss();
                                // Only the entry for custom1Id is touched. The row's child is
                                // removed and the parent's customqty is lowered by the row's typed
                                // quantity, e.g. 8 - 5 becomes "3".
                                for(PtypeSelectCustomSaveData saveData : saveDataList){
                                    if(saveData.getCustomid().equals(custom1Id)){
                                        ListIterator<PtypeSelectCustomSaveData.PtypeSelectCustomChildModel> iterator = saveData.getList().listIterator();
                                        while(iterator.hasNext()){
                                            PtypeSelectCustomSaveData.PtypeSelectCustomChildModel childModel = iterator.next();
                                            if(childModel.getChildcustomid().equals(model.getTypeid())){
                                                iterator.remove();
                                                double qty = DecimalUtils.stringToDouble(saveData.getCustomqty()) - model.getInputqty();
                                                saveData.setCustomqty(DecimalUtils.qtyToZeroWithDouble(qty));
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The selected tile's total drops by the same amount.
                                // refreshSumValue(true) then sets the model quantity to the new
                                // sum of parent totals.
                                if(custom1List.size()>0 && currentCustomBtnPos >= 0){
                                    PtypeCustomDataModel data = custom1List.get(currentCustomBtnPos);
                                    data.setInputqty(data.getInputqty() - model.getInputqty());
                                    adapter_custom1.refreshOneData(currentCustomBtnPos);
                                }
                                model.setInputqty(0);
                                adapter_custom2.refreshOneData(position);
                                refreshSumValue(true);
                            }
                        }
                ).show();
            }
        });

        // The adapter starts empty and is filled from the stock response for custom1Id.
        getCustomStockQty(custom1Id,list);
    }
    
    protected ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> getCurrentSelectBlockList(String c1,String c2){
        // Returns the batch/SN list saved for the pair (c1, c2), or a new empty list when the pair
        // is not saved. The result goes to the picker and to getCurrentSelectBlockListQty.
        ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> list = new ArrayList<>();
        for(int i = 0; i<saveDataList.size(); i++){
            PtypeSelectCustomSaveData saveData = saveDataList.get(i);
            if(saveData.getCustomid().equals(c1)){
                for(int j = 0; j <saveData.getList().size(); j++){
                    PtypeSelectCustomSaveData.PtypeSelectCustomChildModel childModel = saveData.getList().get(j);
                    if(childModel.getChildcustomid().equals(c2)){
                        list = childModel.getList();
                        break;
                    }
                }
            }
        }
        return list;
    }
    //endregion

    //region [校验和选中相关]
    protected boolean hasSelectedCustom1(){
        // Only two-level mode needs a selected tile, and single-level and no-level modes always
        // pass. The check reads the tiles' selected flags, not custom1Id.
        if(bCustom1 && bCustom2){
            for(PtypeCustomDataModel model : custom1List){
                if(model.isSelected()){
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    protected void randomPtypeData(ButtonWithStatistics statisticsButton){
        // Random entry replaces any attribute split. With nothing saved, it clears without asking
        // and keeps the current random quantity. Otherwise it asks first, then clears everything
        // and sets the model quantity to 0 before opening the dialog.
        if(saveDataList.size()==0){
            clearData(false);
            showPtypeAttrRandomDialog(statisticsButton);
        }else{
            NormalDialog.initContinueDialogL(
                    mContext,
                    "提示",
                    "随机会清空之前的数据，确定随机?",
                    "",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            clearData(true);
                            selectModel.setInputqty(0);
                            selectModel.calculateByinputqty(mContext);
                            showPtypeAttrRandomDialog(statisticsButton);
                            dialog.dismiss();
                        }
                    }
            ).show();
        }
    }

    protected void showPtypeAttrRandomDialog(ButtonWithStatistics statisticsButton){
        // The dialog hands back a model that replaces selectModel entirely. The random button then
        // shows that model's quantity, or nothing when it is 0, and the totals are redrawn without
        // overwriting that quantity.
        PtypeAttrRandomDialog randomDialog = PtypeAttrRandomDialog.initPtypeAttrRandomDialog(
                mContext,
                "商品属性随机",
                selectModel,
                new PtypeAttrRandomDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(PtypeAttrRandomDialog dialog, View v, BaseBillPtypeInfoModel model) {
                        selectModel = model;
                        String randomNum = (selectModel.getInputqty()==0)?
                                "":DecimalUtils.qtyToZeroWithDouble(selectModel.getInputqty());
                        statisticsButton.setStatistics(randomNum);
                        refreshSumValue(false);
                        dialog.dismiss();
                    }
                }
        );
        // Cancelling the dialog keeps the current data and only hides the keyboard.
        randomDialog.onCancleListner(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                hideKeyBoard();
            }
        });
        randomDialog.show();
    }

    protected boolean checkValidity(){
        //必须输入 [数量]
        if (selectModel.getInputqty() == 0 && configModel.billType != 4) {
            WLBToast.showToast(this,"数量不能为0");
            return false;
        }
        if (selectModel.getPrice() < 0) {
            if (configModel.getVchtype().equals("141")) {
                WLBToast.showToast(this,"成本不能为负数");
            } else {
                WLBToast.showToast(this,"单价不能为负数");
            }
            return false;
        }
        if(selectModel.getDiscount() <= 0){
            WLBToast.showToast(this,"折扣不能小于/等于0");
            return false;
        }
        if(selectModel.getDiscount() >= 10){
            WLBToast.showToast(this,"折扣必须小于10");
            return false;
        }

        if (selectModel.getTaxprice() < 0) {
            WLBToast.showToast(this,"含税单价不能为负数");
            return false;
        }
        return true;
    }

    protected void setResultModels(){
        // Stores saveDataList on the model. In two-level mode with a selection, it also flags the
        // selected custom1 value's parent entry, which dealWithPtypeAttrData uses to restore the
        // selected tile when the screen opens again.
        selectModel.setListPtypeAttr(saveDataList);
        if(bCustom1 && bCustom2 && !StringUtils.isNullOrEmpty(custom1Id)){
            for(PtypeSelectCustomSaveData data : saveDataList){
                if(custom1Id.equals(data.getCustomid())){
                    data.setSelected(true);
                    break;
                }
            }
        }
    }
    //endregion

    //region [界面点击事件相关]
    protected void btnOkClick(){
        //校验并保存当前修改的数据
        if(!checkValidity())return;
        // Validation must pass before the split is attached. The caller gets the model under
        // "result" and an empty list under "sns".
        setResultModels();
        Intent intent = new Intent();
        intent.putExtra("result",selectModel);
        intent.putExtra("sns",new ArrayList<>());
        setResult(RESULT_OK,intent);
        finish();
    }

    protected void btnCancelClick(){
        // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        finish();
    }

    protected void clearRandomQty(){
        // After confirmation, drops the random quantity and label. refreshSumValue(true) then
        // resets the model quantity to the sum of saved attribute totals.
        NormalDialog.initContinueDialogL(
                mContext,
                "提示",
                "选择属性前会清空随机的数据，确定清空?",
                "",
                new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View v) {
                        dialog.dismiss();
                        selectModel.setInputqty(0);
                        btn_random_custom.setStatistics("");
                        refreshSumValue(true);
                    }
                }
        ).show();
    }

    //找到现在选中的单位--高亮显示
    protected void initUnit(TextView btn) {
        //选中的基本单位或副单
        btn_base_unit.setBackground(getResources().getDrawable(btn == btn_base_unit ? R.drawable.oval_ptypeselector_withattr_blue : R.drawable.oval_ptypeselector_withattr_white));
        // Each button is styled by comparing it with the chosen one, so the passed button gets the
        // blue background and white text and the others white with black.
        btn_assist_unit1.setBackground(getResources().getDrawable(btn == btn_assist_unit1 ? R.drawable.oval_ptypeselector_withattr_blue : R.drawable.oval_ptypeselector_withattr_white));
        btn_assist_unit2.setBackground(getResources().getDrawable(btn == btn_assist_unit2 ? R.drawable.oval_ptypeselector_withattr_blue : R.drawable.oval_ptypeselector_withattr_white));
        btn_base_unit.setTextColor(getResources().getColor(btn == btn_base_unit ? R.color.white : R.color.black));
        btn_assist_unit1.setTextColor(getResources().getColor(btn == btn_assist_unit1 ? R.color.white : R.color.black));
        btn_assist_unit2.setTextColor(getResources().getColor(btn == btn_assist_unit2 ? R.color.white : R.color.black));
    }

    //选单位
    protected void btnUnitClick(TextView btn){
        // The tag holds the unit row set in getAllUnitData, and tapping the current unit does
        // nothing. Switching asks for confirmation only when there is saved attribute data or a
        // non-zero quantity that would be lost.
        BillPtypeQtyPriceDataModel unitData = (BillPtypeQtyPriceDataModel)btn.getTag();
        if(unitData.getUnit().equals(unit))return;
        if(saveDataList.size()==0 && selectModel.getInputqty()==0){
            changeUnit(btn,unitData);
        }else{
            NormalDialog.initContinueDialogL(
                    mContext,
                    "提示",
                    "切换单位会清空之前的数据，确定切换?",
                    "",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                            changeUnit(btn,unitData);
                        }
                    }
            ).show();
        }
    }

    protected void changeUnit(TextView btn,BillPtypeQtyPriceDataModel data){
        // Converts the price to the new unit. If the model rejects the new price, the old unit is
        // kept. Otherwise unit, name and barcode switch and every attribute quantity is cleared.
        selectModel.setInputqty(0);
        btn_random_custom.setStatistics("");

        //单价变换
        double oldUnitRate = getUnitRate(allUnitArray,unit.equals("") || unit.equals("0") ? 1 : DecimalUtils.stringToInt(selectModel.getUnit()));
        // The old rate is looked up for the model's unit, treating an empty or "0" unit as 1.
        // priceConvert then either takes the new unit's stored price or scales the old one.
        double newPrice = priceConvert(oldUnitRate,
                selectModel.getPrice(),
                data);
        double oldPrice = selectModel.getPrice();

        // The new price is tried on the model first. If calculateByPrice fails, the old price is
        // restored and recalculated, and the unit, barcode and split stay as they were.
        selectModel.setPrice(newPrice);
        //计算是否会报错
        if(!selectModel.calculateByPrice(this)){
            selectModel.setPrice(oldPrice);
            selectModel.calculateByPrice(this);
            return;
        }
        // From here the field and the model share the new unit. clearData(true) then empties the
        // split and reloads rows, so stock is queried in the new unit.
        unit = data.getUnit();
        unitName = data.getUnitname();
        selectModel.setUnit(unit);
        selectModel.setUnitname(unitName);
        selectModel.setBarcode(data.getBarcode());
        selectPriceIndex=0;
        selectPriceName="";

        //清空数据
        clearData(true);

        //选中的基本单位或副单
        btn_base_unit.setBackground(getResources().getDrawable(btn == btn_base_unit ? R.drawable.oval_ptypeselector_withattr_blue : R.drawable.oval_ptypeselector_withattr_white));
        // Same highlighting as initUnit. After it, the header text is rebuilt so the stock line
        // shows the chosen unit row's quantity and unit name instead of the model's stock.
        btn_assist_unit1.setBackground(getResources().getDrawable(btn == btn_assist_unit1 ? R.drawable.oval_ptypeselector_withattr_blue : R.drawable.oval_ptypeselector_withattr_white));
        btn_assist_unit2.setBackground(getResources().getDrawable(btn == btn_assist_unit2 ? R.drawable.oval_ptypeselector_withattr_blue : R.drawable.oval_ptypeselector_withattr_white));
        btn_base_unit.setTextColor(getResources().getColor(btn == btn_base_unit ? R.color.white : R.color.black));
        btn_assist_unit1.setTextColor(getResources().getColor(btn == btn_assist_unit1 ? R.color.white : R.color.black));
        btn_assist_unit2.setTextColor(getResources().getColor(btn == btn_assist_unit2 ? R.color.white : R.color.black));
        //商品信息
        textContent.setText(stringWithFullname(selectModel.getFullname(),
                "商品编号：" + selectModel.getUsercode(),
                "商品条码: " + selectModel.getBarcode(),
                "规格型号：" + selectModel.getStandard(),
                selectModel.getType(),
                "库存：" + (stockLimit?String.format("%s%s", data.getQty(), data.getUnitname()):ConstValue.PASWORDDISP),
                "辅助数量：" + (stockLimit?selectModel.getQtyauxiliary():ConstValue.PASWORDDISP),
                "副单位数量：" + (stockLimit?selectModel.getQtyother():ConstValue.PASWORDDISP)
        ));
    }
    //endregion

    //region [数据转换相关]
    protected void clearData(boolean clearStatistics){

        // Empties the split, deselects and zeroes every tile, and forgets both positions. With
        // clearStatistics, the model quantity and random label are cleared too; without it, a
        // random quantity survives.
        saveDataList.clear();
        for(PtypeCustomDataModel data : custom1List){
            data.setInputqty(0);
            data.setSelected(false);
        }
        currentCustomBtnPos = -1;
        currentCustomListPos = 0;

        if(clearStatistics) {
            selectModel.setInputqty(0);
            btn_random_custom.setStatistics("");
        }

        // With true, the empty sum 0 is written back into the model. With false, the model
        // quantity is only displayed.
        refreshSumValue(clearStatistics);
        if(custom1List.size()>0 && bCustom1 && bCustom2){
            adapter_custom1.notifyDataSetChanged();
        }

        // Reloads rows with the empty parent id: custom2List unless only custom1 exists, in which
        // case custom1List. Because saveDataList is empty at this point, every row comes back with
        // 0 typed.
        ArrayList<PtypeCustomDataModel> list =
                (bCustom1 && bCustom2 || !bCustom1) ?
                        custom2List : custom1List;
        getCustomStockQty("", list);
    }

    //获取单位换算率
    protected double getUnitRate(ArrayList<BillPtypeQtyPriceDataModel> list, int iUnit){
        // Matches the unit code numerically and returns its rate. When no row matches it returns
        // 1, so the price is divided by 1.
        for(BillPtypeQtyPriceDataModel model : list){
            if(DecimalUtils.stringToInt(model.getUnit())==iUnit){
                return DecimalUtils.stringToDouble(model.getUnitrate());
            }
        }
        return 1;
    }
    //单价转换
    protected double priceConvert(double oldUnitRate,double oldprice, BillPtypeQtyPriceDataModel unitData){
        // The target unit's stored price is used unless it is zero (below 1e-6 in size) and unit
        // conversion is enabled. In that case the old price is scaled by the rate ratio, e.g.
        // price 2 at rate 1 moving to rate 12 gives 2 / 1 * 12 = 24. A zero stored price with
        // conversion off yields 0.
        double newPrice = DecimalUtils.stringToDouble(unitData.getPrice());
        double newUnitRate = DecimalUtils.stringToDouble(unitData.getUnitrate());
        //最新价格为0，且系统参数单位换算时
        if(Math.abs(newPrice) < 0.000001 && ConfigComm.unitConversion()){
            //新价格 = 旧价格 / 旧单位换算率 *  新单位换算率
            newPrice = oldprice / oldUnitRate * newUnitRate;
        }

        return newPrice;
    }
    //endregion

    //region [activityforresult相关]
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK)return;
        // Only a TO_SELECT_PTYPE_ATTR_BLOCKNO result is handled here. A missing backqty reads as 0, and
        // SaveBlockNoListBackData treats 0 as removing the pair.
        if(requestCode == ConstResult.TO_SELECT_PTYPE_ATTR_BLOCKNO){
            // A batch/SN result ends random mode before the returned quantity is saved.
            clearRandomData();
            String c1Id = data.getStringExtra("custom1id");
            String c2Id = data.getStringExtra("custom2id");
            String c1FullName = data.getStringExtra("custom1fullname");
            String c2FullName = data.getStringExtra("custom2fullname");
            double dd = data.getDoubleExtra("backqty",0);
            ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> selectBlockList =
                    (ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel>)data.getSerializableExtra("blocknolist");
            // A custom1-only row comes back as custom1; it is saved under the empty parent like
            // its typed quantity, where reloads and deletes look for it.
            if(bCustom1 && !bCustom2){
                c2Id = c1Id;
                c2FullName = c1FullName;
                c1Id = "";
                c1FullName = "";
            }
            double qty = SaveBlockNoListBackData(c1Id,c2Id,c1FullName,c2FullName,dd,selectBlockList);
            // In two-level mode, the tile gets the parent total returned by
            // SaveBlockNoListBackData and the tapped row gets the pair's quantity. Single-level
            // modes only update the row. The final refreshSumValue(true) sets the model quantity
            // to the new sum.
            if(bCustom1 && bCustom2) {
                //外面自定义数据刷新
                if(currentCustomBtnPos>=0){
                    custom1List.get(currentCustomBtnPos).setInputqty(qty);
                    adapter_custom1.refreshOneData(currentCustomBtnPos);
                }
                //内里自定义数据刷新
                adapter_custom2.getList().get(currentCustomListPos).setInputqty(dd);
                adapter_custom2.refreshOneData(currentCustomListPos);
            }else if(bCustom1){
                adapter_custom2.getList().get(currentCustomListPos).setInputqty(dd);
                adapter_custom2.refreshOneData(currentCustomListPos);
            }else if (bCustom2){
                adapter_custom2.getList().get(currentCustomListPos).setInputqty(dd);
                adapter_custom2.refreshOneData(currentCustomListPos);
            }
            refreshSumValue(true);
        }

    }
    //endregion

    //region [列表数据中转相关]
    //backQty--返回的父集数量，与后集数量相等--返回的是后集中的批号数量
    //返回的是所有子集中的批号数量
    protected double SaveBlockNoListBackData(String c1,String c2,String c1FullName, String c2FullName,double backQty, ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> list){
        // Writes the batch/SN result for one (custom1, custom2) pair back into saveDataList and
        // returns the new total for that custom1 parent. The parent total is rebuilt as the sum of
        // its other children plus backQty. For example, a parent holding A=3 and B=2 that gets back
        // B with backQty=5 becomes A=3, B=5 and customqty "8", and 8 is returned. A child whose
        // backQty is 0 is removed, and a parent whose rebuilt total is 0 is removed too.
        Boolean hasCustom1 = false;
        double allQty = 0;
        ListIterator<PtypeSelectCustomSaveData> iterator = saveDataList.listIterator();
        while(iterator.hasNext()){

            PtypeSelectCustomSaveData saveData = iterator.next();
            // Parents are matched by custom1 id. In single-level mode that id is empty, so all
            // single-level pairs share one parent entry.
            if(saveData.getCustomid().equals(c1)) {

                hasCustom1 = true;

                Boolean hasCustom2 = false;
                ListIterator<PtypeSelectCustomSaveData.PtypeSelectCustomChildModel> iterator2 = saveData.getList().listIterator();
                while (iterator2.hasNext()) {
                    PtypeSelectCustomSaveData.PtypeSelectCustomChildModel childModel = iterator2.next();
                    // Children other than c2 keep their stored quantity and count toward the
                    // rebuilt parent total.
                    if (!childModel.getChildcustomid().equals(c2)) {
                        allQty += DecimalUtils.stringToDouble(childModel.getChildqty());
                    } else {
                        //当前选中的自定义项2
                        hasCustom2 = true;
                        allQty += backQty;   //所有数据都累加
                        if(backQty==0){
                            //父集、子集数量均为0，删除当此子集数据
                            iterator2.remove();
                        }else{
                            //子集数量等于父集数量--界面中录入数量
                            childModel.setChildqty(DecimalUtils.qtyToZeroWithDouble(backQty));
                            childModel.getList().clear();
                            childModel.getList().addAll(list);
                        }
                    }
                }

                // When the parent exists but the child does not, a child is added only for a
                // non-zero quantity.
                if (!hasCustom2) {
                    //没找到，已存在的多属性数据中，之前没有当此子集的任何数据
                    if(backQty != 0){
                        allQty += backQty;
                        saveData.getList().add(
                            new PtypeSelectCustomSaveData.PtypeSelectCustomChildModel(c2, c2FullName, DecimalUtils.qtyToZeroWithDouble(backQty), list)
                        );
                    }

                }

                //如果子集数据为空，则删除父集数据--属性1
                if(allQty==0){
                    // Removing through the iterator keeps the outer loop valid while saveDataList
                    // shrinks.
                    iterator.remove();
                } else {
                    saveData.setCustomqty(DecimalUtils.qtyToZeroWithDouble(allQty));
                }
            }
        }

        //没找到，之前没有当此父集的任何数据
        if (!hasCustom1 && backQty != 0) {
            // A new parent starts with this single child, so its customqty equals backQty.
            PtypeSelectCustomSaveData saveData = new PtypeSelectCustomSaveData(c1, c1FullName, DecimalUtils.qtyToZeroWithDouble(backQty));
            saveData.getList().add(
                    new PtypeSelectCustomSaveData.PtypeSelectCustomChildModel(c2, c2FullName, DecimalUtils.qtyToZeroWithDouble(backQty), list)
            );
            allQty += backQty;
            saveDataList.add(saveData);
        }

        return allQty;
    }

    /**
     * Records a typed quantity for the pair (c1, c2) the same way SaveBlockNoListBackData stores a
     * batch result. The difference is that an existing child keeps its batch list and a new child
     * starts with an empty one. For example, with parent P holding A=3 and B=2, qty 0 for B
     * removes B and leaves P at 3; qty 0 for A then empties P, which is removed. A zero quantity
     * never creates entries.
     */
    protected void SaveCustomListData(String c1,String c2,String c1FullName, String c2FullName,double qty){
        Boolean hasCustom1 = false;
        double allQty = 0;
        ListIterator<PtypeSelectCustomSaveData> iterator = saveDataList.listIterator();
        while(iterator.hasNext()){

            PtypeSelectCustomSaveData saveData = iterator.next();
            if(saveData.getCustomid().equals(c1)){

                hasCustom1 = true;

                Boolean hasCustom2 = false;
                ListIterator<PtypeSelectCustomSaveData.PtypeSelectCustomChildModel> iterator2 = saveData.getList().listIterator();
                while(iterator2.hasNext()){
                    PtypeSelectCustomSaveData.PtypeSelectCustomChildModel childModel = iterator2.next();
                    if(!childModel.getChildcustomid().equals(c2)){
                        allQty += DecimalUtils.stringToDouble(childModel.getChildqty());
                    }else{
                        hasCustom2 = true;
                        if(qty == 0){
                            iterator2.remove();
                        }else {
                            allQty += qty;
                            childModel.setChildqty(DecimalUtils.qtyToZeroWithDouble(qty));
                        }
                    }
                }

                if(!hasCustom2 && qty != 0){
                    //没找到，已存在的多属性数据中，之前没有当此子集的任何数据
                    allQty += qty;
                    saveData.getList().add(new PtypeSelectCustomSaveData.PtypeSelectCustomChildModel(
                            c2,
                            c2FullName,
                            DecimalUtils.qtyToZeroWithDouble(qty),
                            new ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel>()
                    ));
                }

                if(allQty==0){
                    // Dropping the parent through the iterator keeps the loop valid.
                    iterator.remove();
                } else {
                    saveData.setCustomqty(DecimalUtils.qtyToZeroWithDouble(allQty));
                }
            }
        }

        if(!hasCustom1 && qty != 0){
            //没找到，之前没有当此父集的任何数据
            PtypeSelectCustomSaveData saveData = new PtypeSelectCustomSaveData(c1,c1FullName,DecimalUtils.qtyToZeroWithDouble(qty));
            saveData.getList().add(new PtypeSelectCustomSaveData.PtypeSelectCustomChildModel(
                    c2,
                    c2FullName,
                    DecimalUtils.qtyToZeroWithDouble(qty),
                    new ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel>()
            ));
            saveDataList.add(saveData);
        }
    }

    protected double getAllQty(){
        // Sums the parent totals, read from the customqty strings rather than by re-adding
        // children.
        double qty = 0;

        for(PtypeSelectCustomSaveData data:saveDataList){
            qty += DecimalUtils.stringToDouble(data.getCustomqty());
        }

        return qty;
    }

    //获取除了当前自定义项以外的父集数量和
    protected double getOtherCustomQty(String customId1,String customId2){
        // Returns the total of all parents minus the stored quantity of the pair (customId1,
        // customId2); 0 is subtracted when the pair is not saved. For example, P(A=3, B=2) and
        // Q(4) give 9 - 2 = 7 for (P, B).
        double qty = 0;
        double otherQty = 0;
        for(PtypeSelectCustomSaveData data:saveDataList){
            qty += DecimalUtils.stringToDouble(data.getCustomqty());
            if(data.getCustomid().equals(customId1)){
                for(PtypeSelectCustomSaveData.PtypeSelectCustomChildModel model : data.getList()){
                    if(model.getChildcustomid().equals(customId2)) {
                        otherQty = DecimalUtils.stringToDouble(model.getChildqty());
                        break;
                    }
                }
            }
        }

        return qty -  otherQty;
    }

    protected double getSelectCustomOtherQty(String customId1,String customId2){
        // Same subtraction, limited to parent customId1. P(A=3, B=2) gives 5 - 2 = 3 for (P, B),
        // the rest of that tile's total.
        double qty = 0;
        double otherQty = 0;
        for(PtypeSelectCustomSaveData data:saveDataList){
            if(data.getCustomid().equals(customId1)){
                qty += DecimalUtils.stringToDouble(data.getCustomqty());
                for(PtypeSelectCustomSaveData.PtypeSelectCustomChildModel model : data.getList()){
                    if(model.getChildcustomid().equals(customId2)) {
                        otherQty = DecimalUtils.stringToDouble(model.getChildqty());
                        break;
                    }
                }
            }
        }

        return qty -  otherQty;
    }

    protected double getCurrentSelectBlockListQty(ArrayList<PtypeSelectCustomSaveData.PtypeSelectBlockNoModel> blockList){
        // Sums the qty strings of a batch/SN list; an empty list gives 0.
        double qty = 0;
        for(PtypeSelectCustomSaveData.PtypeSelectBlockNoModel model:blockList){
            qty += DecimalUtils.stringToDouble(model.getQty());
        }
        return qty;
    }

    protected void clearRandomData(){
        // Zeroes the random quantity and label. refreshSumValue(true) then sets the model quantity
        // to the saved split's sum, which is 0 when nothing is saved.
        selectModel.setInputqty(0);
        btn_random_custom.setStatistics("");
        refreshSumValue(true);
    }

    protected void refreshSumValue(boolean needChangeValue){
        // Rebuilds the bottom bar from saveDataList. Kinds count children with a positive
        // quantity, plus one for a random quantity when nothing is saved; children of 3, 2 and 0
        // with no random quantity give 2 kinds. With needChangeValue, the model quantity is
        // overwritten by the parent total and recalculated.
        double allQty = 0;
        int typeCount = 0;
        for(PtypeSelectCustomSaveData data : saveDataList){
            allQty += DecimalUtils.stringToDouble(data.getCustomqty());

            for(PtypeSelectCustomSaveData.PtypeSelectCustomChildModel module : data.getList()){
                if(DecimalUtils.stringToDouble(module.getChildqty())>0) {
                    typeCount += 1;
                }
            }
        }
        if(needChangeValue){
            //用汇总数量更新商品数量
            selectModel.setInputqty(allQty);
            selectModel.calculateByinputqty(mContext);
        }
        //随机的数量 算做1种
        if(saveDataList.size()==0 && selectModel.getInputqty()!=0){
            typeCount += 1;
        }
        textType.setText(String.format("已选：%d种",typeCount));
        // The shown quantity falls back to the model's own quantity only when nothing is saved,
        // which is how a random quantity appears.
        double finalQty = saveDataList.size() == 0 && allQty == 0 ? selectModel.getInputqty() : allQty;
        textQty.setText(StringUtils.MultipleInOne("数量：", DecimalUtils.FinanceNumberFormatZeroNoDouble(DecimalUtils.qtyRemoveEndZero(finalQty))));
        // Amounts are shown only when the config's price flag is on, otherwise "***". A zero tax
        // total shows "0.00" without formatting.
        if (configModel.hasPriceLimit) {
            if(selectModel.getTax_total()==0){
                textAllTotal.setText("0.00");
            }else {
                textAllTotal.setText(DecimalUtils.FinanceTotalFormat(DecimalUtils.totalToZeroWithDouble(selectModel.getTax_total())));
            }
        } else {
            textAllTotal.setText("***");
        }
    }

    //endregion

    //region [监听事件]
    protected onDoubleClickListener onClickListener = new onDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Tapping the outer layout closes the screen like the close icon, and both return no
            // result.
            if (v == btnOk) {
                btnOkClick();
            }
            else if (v == ll_ptypedetail_selector_withattr) {
                finish();
            }
            else if (v == img_close) {
                btnCancelClick();
            }
            else if (v == btn_random_custom){
                randomPtypeData((ButtonWithStatistics)v);

            }
        }
    };

    private View.OnClickListener onUnitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the three unit buttons lead to btnUnitClick.
            if (v == btn_base_unit || v == btn_assist_unit1 || v == btn_assist_unit2) {
                btnUnitClick((TextView)v);
            }
        }
    };
    //endregion

    private SpannableStringBuilder stringWithFullname(String fullname, String usercode, String barcode, String standard,
                                                      String type, String stock, String qtyAuxiliary, String qtyOther) {
        // Builds the header text. The product name comes first at button size, followed by grey,
        // smaller lines for code, barcode, standard/type, stock and the two optional quantities.
        // Each line depends on a config flag except stock, which is always shown. start and
        // stockEnd mark where the next line's spans begin.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fullname);
        int start = builder.length();
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_button)), 0,
                builder.length(), 17);
        if (ConfigComm.showPUserCode()) {
            builder.append("\n" + usercode);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, end, 17);
            builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start,
                    end, 17);
            start = end;
        }
        if (ConfigComm.showBarcode()) {
            builder.append("\n" + barcode);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, end, 17);
            builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start,
                    end, 17);
            start = end;
        }
        //规格与型号合并为一行
        if (StringUtils.isNullOrEmpty(standard)) {
            if (!StringUtils.isNullOrEmpty(type)) {
                standard = type;
            } else {
                standard = "";
            }
        } else if (!StringUtils.isNullOrEmpty(type)) {
            standard = standard + " " + type;
        }
        // Standard and type are merged as, e.g., "S1" + " " + "T1" = "S1 T1", or as whichever one
        // is non-empty. The line is added only when both showStandard and showType are on.
        if (ConfigComm.showStandard() && ConfigComm.showType()) {
            builder.append("\n" + standard);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, end, 17);
            builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start,
                    end, 17);
            start = end;
        }
        // The stock line is appended unconditionally, so stockEnd always marks the end of the
        // stock text.
        builder.append("\n" + stock);
        int stockEnd = builder.length();
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), start, stockEnd, 17);
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), start,
                stockEnd, 17);
        // Each optional quantity line takes its spans from stockEnd, which moves past every line
        // appended after stock.
        if (ConfigComm.qtyOther()) {
            builder.append("\n" + qtyAuxiliary);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), stockEnd, end,
                    17);
            builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), stockEnd,
                    end, 17);
            stockEnd = end;
        }
        if (ConfigComm.qtyAuxiliary()) {
            builder.append("\n" + qtyOther);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), stockEnd, end,
                    17);
            builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.fontsize_less)), stockEnd,
                    end, 17);
        }
        return builder;
    }
}
