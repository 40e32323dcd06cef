/*
 * Shows a paged list of past sales grouped by product, lets the user enter a quantity on each row,
 * and hands the chosen rows to the host activity. onAttach copies the date, customer and
 * voucher-type filters from SaleHistoryListActivity. onCreateView then binds the views and builds
 * one LiteHttp "publicquery" request, which the adapter reuses for every page, before wiring the
 * listeners. Keyword search, scans, category picks and reFresh each overwrite parameters on that
 * shared request and then call adapter.refresh(). Quantity edits go from a row's plus/reduce field
 * through numberChange into listShop, which drives the bottom totals and is reapplied to rows as
 * pages are converted, so selections persist across paging and refreshes.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.activity.SaleHistoryListActivity;
import com.nordenia.wlbbusinesscommon.bill.model.HistoryGoodsItemModel;
import com.nordenia.wlbbusinesscommon.bill.model.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.WLBAfterTextChangedListener;
import com.nordenia.wlbcore.view.WLBPlusReduceEditText;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbslantedtextview.WLBSlantedTextView;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;

/**
 * Describe：按商品查询销售历史记录页面
 */
public class SaleHistoryGoodsFragment extends BaseFragment {

    /**
     * Read from the host activity in onAttach for the starting filters, and read again on every
     * row bind for the voucher-type rights check.
     */
    private SaleHistoryIntentModel intentModel;

    private WLBSearchView wlbSearchView;
    private Button btnScreen;
    private RecyclerView recycleView;
    private View view;

    //筛选条件
    private String beginDate;//开始日期
    private String endDate;//结束时间
    /**
     * Set back to "" in onAttach, reFresh and keyword search so the query is not limited to one
     * product; only a scan sets it to a product id.
     */
    private String ptypeid = "";//商品ID，用于清空商品
    private String ctypeid;//客户类型ID
    private String vchtype;//单据类型
    private String searchstr;//搜索关键字
    /**
     * The one request object shared with the adapter. Its json parameters are changed in place and
     * then adapter.refresh() reloads with them, so it must exist (built in initData) before any
     * filter change is sent.
     */
    private LiteHttp mLiteHttp;

    private SaleHistoryGoodsAdapter adapter; //适配器
    private TextView textType;
    private TextView textNumber;
    private TextView textALLPrice;
    private Button btnSave;
    //给传送到 销售报价 界面的集合
    private ArrayList<HistoryGoodsItemModel.DetailBean> listShop;
    private LinearLayout linearBottom;


    public static SaleHistoryGoodsFragment newInstance() {
        SaleHistoryGoodsFragment fragment = new SaleHistoryGoodsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView finds the views, initData uses them to create mLiteHttp and
        // the adapter, and personalMethod sets the adapter's load-more listener, which needs the
        // adapter to exist.
        view = inflater.inflate(R.layout.fragment_sale_history_goods_wlb, null);
        initView();
        initData();
        personalMethod();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be SaleHistoryListActivity; any other host throws
        // ClassCastException. onAttach runs before onCreateView, so these fields are filled before
        // initData copies them into the request.
        intentModel = ((SaleHistoryListActivity) context).getGoodsIntentModel();
        beginDate = intentModel.getBenginDate();
        endDate = intentModel.getEndDate();
        ctypeid = intentModel.getCtypeid();
        vchtype = intentModel.getVchtype();
        searchstr = "";
        ptypeid = "";
    }

    /***
     * 当查询销售历史返回时必须调用此方法。
     */
    public void reFresh(SaleHistoryIntentModel intentModel) {
        // Only the dates and the product filter are replaced. ctypeid, vchtype, searchstr and any
        // category parid keep their current request values, and listShop is not cleared, so
        // entered quantities come back on the reloaded rows.
        this.beginDate = intentModel.getBenginDate();
        this.endDate = intentModel.getEndDate();
        this.ptypeid = "";
        // Before onCreateView there is no request or adapter yet; the new dates stay in the fields
        // and initData uses them when it builds the request.
        if (mLiteHttp == null) {
            return;
        }
        mLiteHttp.jsonParam("begindate", beginDate)
                .jsonParam("enddate", endDate)
                .jsonParam("ptypeid", ptypeid);
        adapter.refresh();
    }

    public void initView() {
        wlbSearchView = (WLBSearchView) view.findViewById(R.id.wlbSearchView);
        btnScreen = (Button) view.findViewById(R.id.btnScreen);
        recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        textType = (TextView) view.findViewById(R.id.textType);
        textNumber = (TextView) view.findViewById(R.id.textNumber);
        textALLPrice = (TextView) view.findViewById(R.id.textALLPrice);
        btnSave = (Button) view.findViewById(R.id.btnSave);
        //记录页面要显示底部编辑框编辑框
        linearBottom = (LinearLayout) view.findViewById(R.id.linearBottom);
        // The bottom bar with the selection count, quantity, amount and the save button is forced
        // visible here.
        linearBottom.setVisibility(View.VISIBLE);
    }

    public void initData() {
        // The scan icon in the search box is hidden, so scanned codes arrive only through
        // doScanSearchView. btnScreen is hidden as well, so its category picker cannot be opened
        // from this screen's button.
        wlbSearchView.setHintText("商品名称|编号|规格|型号|条码|简名|助记码");
        wlbSearchView.setShowScanBarcode(false);
        btnScreen.setVisibility(View.GONE);

        // Cart of rows with a non-zero entered quantity, at most one per typeid. It is filled by
        // numberChange and read by convert, the save button and the totals.
        listShop = new ArrayList<HistoryGoodsItemModel.DetailBean>();

        // Built once. Every later filter change calls jsonParam on this same object instead of
        // building a new request.
        mLiteHttp = LiteHttp.with().erpServer()
                .doNotUseDefaultDialog()
                .method("publicquery")
                .jsonParam("discribe", "获取按商品查询销售的历史数据")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("ptypeid", ptypeid)
                .jsonParam("ctypeid", ctypeid)
                .jsonParam("begindate", beginDate)
                .jsonParam("enddate", endDate)
                .jsonParam("vchtype", vchtype)
                .jsonParam("imgsource", "0")
                .jsonParam("searchstr", searchstr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        adapter = new SaleHistoryGoodsAdapter(mLiteHttp);
        recycleView.setAdapter(adapter);
        adapter.start();
    }


    public void personalMethod() {
        btnScreen.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BaseInfoCommon.selectBaseClassForResult((Activity) getContext(), "ptype", false);
            }
        });

        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String text) {
                doSearchView(true, text);
            }
        });

        btnSave.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The save button recomputes the totals from listShop instead of trusting the
                // labels, because numberChange only warns when a total is too large.
                double allQty = 0;//总数
                double allPrice = 0;//总码洋
                for (int i = 0; i < listShop.size(); i++) {
                    HistoryGoodsItemModel.DetailBean detailBean = listShop.get(i);
                    allQty = allQty + DecimalUtils.stringToDouble(detailBean.getInputqty());
                    allPrice = allPrice + DecimalUtils.stringToDouble(detailBean.getTax_total());
                }
                // Both checks use the absolute sum. For example, a total quantity of 2E11 blocks
                // the copy. With an empty cart both sums are 0, so the empty-cart message below is
                // the one shown.
                if (Math.abs(allQty) > 1E11 || Math.abs(allPrice) > 1E11) {
                    WLBToast.showToast(getContext(), "运算结果超过允许值,请修改");
                    return;
                }
                if (listShop.size() == 0) {
                    WLBToast.showToast(getContext(), "请至少选择1种商品。");
                    return;
                }
                //商品集合数组上传值 销售报价 单据里面
                ((SaleHistoryListActivity) getActivity()).toCopyGoods(listShop);
            }
        });

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HistoryGoodsItemModel>() {
            @Override
            public HistoryGoodsItemModel convert(String res, HistoryGoodsItemModel item) {
                // Runs for each page response. The JSON is parsed, each row's server amount is
                // saved, quantities already in the cart are restored by matching typeid, and then
                // calculateByTaxPrice recomputes the row.
                HistoryGoodsItemModel historyGoodsItemModel = new Gson().fromJson(res, HistoryGoodsItemModel.class);
                //重构数据源
                for (int i = 0; i < historyGoodsItemModel.getDetail().size(); i++) {
                    HistoryGoodsItemModel.DetailBean detailBean = historyGoodsItemModel.getDetail().get(i);
                    // ori_tax_total keeps the server amount, which the row shows as "金额".
                    // tax_total is the field that the cart totals add up.
                    detailBean.setOri_tax_total(detailBean.getTax_total());
                    for (int j = 0; j < listShop.size(); j++) {
                        HistoryGoodsItemModel.DetailBean shop = listShop.get(j);
                        // For example, if the cart holds typeid X with inputqty 3, a freshly
                        // loaded row X shows 3 again. Each row is checked against every cart
                        // entry.
                        if (detailBean.getTypeid().equals(shop.getTypeid())) {
                            detailBean.setInputqty(shop.getInputqty());
                        }
                    }
                    detailBean.calculateByTaxPrice(getContext());
                }
                return historyGoodsItemModel;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int currPage, String res, HistoryGoodsItemModel data, JSONObject json) {
                // A first load or refresh replaces the list, and later pages are appended.
                // recordcount goes to the adapter in both cases.
                if (isLoadMore) {
                    adapter.loadMoreDatasSuccess(data.getDetail(), data.getRecordcount());
                } else {
                    adapter.setDatas(data.getDetail(), data.getRecordcount());
                }
            }
        });

    }

    /**
     * 当购物车的数量改变时调用
     */
    public void numberChange(HistoryGoodsItemModel.DetailBean detailBean) {
        //判断集合是否存在 存在更新数据，不存在加入集合
        boolean isExist = false;
        // Rows are matched by typeid. An existing cart entry is replaced by the edited row, so each
        // product appears at most once in listShop.
        for (int i = 0; i < listShop.size(); i++) {
            // A row with the same typeid replaces the cart entry, so the cart keeps the latest
            // edited bean object for that product.
            HistoryGoodsItemModel.DetailBean shop = listShop.get(i);
            if (detailBean.getTypeid().equals(shop.getTypeid())) {
                listShop.set(i, detailBean);
                isExist = true;
            }
        }
        if (!isExist) {
            //数据不存在 集合同时添加
            listShop.add(detailBean);
        }

        //如果数量为0的 全部从listShop中删除
        ListIterator<HistoryGoodsItemModel.DetailBean> phoneItr = listShop.listIterator();
        while (phoneItr.hasNext()) {
            HistoryGoodsItemModel.DetailBean bean = phoneItr.next();
            // Zero-quantity entries are removed after the merge. Setting a row back to 0 first
            // replaces its entry and then deletes it, which deselects the product.
            if (DecimalUtils.stringToDouble(bean.getInputqty()) == 0) {
                phoneItr.remove();
            }
        }

        double allQty = 0;//总数
        double allPrice = 0;//总码洋
        for (int i = 0; i < listShop.size(); i++) {
            HistoryGoodsItemModel.DetailBean detailBean1 = listShop.get(i);
            allQty = allQty + DecimalUtils.stringToDouble(detailBean1.getInputqty());
            allPrice = allPrice + DecimalUtils.stringToDouble(detailBean1.getTax_total());
        }
        // Here the limit only shows a warning and the labels are still updated. The save button is
        // where the limit blocks the copy.
        if (Math.abs(allQty) > 1E11 || Math.abs(allPrice) > 1E11) {
            WLBToast.showToast(getContext(), "运算结果超过允许值,请修改");
        }
        // The selected count is the number of cart entries, meaning distinct products. For
        // example, product A with 1.5 and product B with 2 give "已选：2种" and "数量：3.5".
        double allProductNumberValue = listShop.size();

        //赋值金额
        textALLPrice.setText(DecimalUtils.cutToDecimalNoComma(allPrice, 2, false));
        textNumber.setText(StringUtils.MultipleInOne("数量：", DecimalUtils.qtyRemoveEndZero(allQty), ""));
        textType.setText(StringUtils.MultipleInOne(StringUtils.MultipleInOne("已选：", DecimalUtils.qtyRemoveEndZero(allProductNumberValue), ""), "种", ""));
    }

    /**
     * Pages are loaded through the shared LiteHttp request passed to the super constructor, and
     * each row is bound by ViewHolder.
     */
    public class SaleHistoryGoodsAdapter extends LeptonLoadMoreAdapter<HistoryGoodsItemModel.DetailBean> {

        public SaleHistoryGoodsAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.adapter_sale_history_goods_wlb, parent, false);
            return new ViewHolder(v);
        }

        public class ViewHolder extends LeptonViewHolder<HistoryGoodsItemModel.DetailBean> {

            private TextView text_name;
            private TextView text_user_code;
            private TextView text_stand_type;
            private TextView text_stock;
            private TextView textTaxPrice;
            private TextView textTotal;
            private WLBSlantedTextView text_indete;
            private WLBPlusReduceEditText plusReduceEdit;
            private ImageView img_view;
            private RelativeLayout raletive_img_head;

            public ViewHolder(View itemView) {
                super(itemView);
                img_view = itemView.findViewById(R.id.img_view);
                raletive_img_head = itemView.findViewById(R.id.raletive_img_head);
                text_indete = (WLBSlantedTextView) itemView.findViewById(R.id.text_indete);
                text_name = (TextView) itemView.findViewById(R.id.text_name);
                text_user_code = (TextView) itemView.findViewById(R.id.text_user_code);
                text_stand_type = (TextView) itemView.findViewById(R.id.text_stand_type);
                text_stock = (TextView) itemView.findViewById(R.id.text_stock);
                textTaxPrice = (TextView) itemView.findViewById(R.id.textTaxPrice);
                textTotal = (TextView) itemView.findViewById(R.id.textTotal);
                plusReduceEdit = (WLBPlusReduceEditText) itemView.findViewById(R.id.plusReduceEdit);
                // Negative quantities are blocked, and the number of decimals follows the
                // configured quantity digits.
                plusReduceEdit.setCanInputNegivite(false);//不能输入负数
                plusReduceEdit.setmDecimal(ConfigComm.getQtyDigit());
            }

            @Override
            protected void bindDataToViewHolder(HistoryGoodsItemModel.DetailBean detailBean, int position) {
                //判断是否隐藏图片
                if (!ConfigComm.hidePTypeImage()) {
                    raletive_img_head.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(detailBean.getImgurl())) {
                        // With no image URL the view is disabled, so tapping the placeholder does
                        // not open the image list.
                        img_view.setEnabled(false);
                        Glide.with(getContext()).load(R.drawable.image_placeholder_noimage)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .into(img_view);
                    } else {
                        img_view.setEnabled(true);
                        // Memory and disk caching are both turned off, so the image is fetched
                        // again on every bind.
                        Glide.with(getContext()).load(detailBean.getImgurl())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.image_placeholder_loading)
                                .error(R.drawable.image_placeholder_error)
                                .into(img_view);
                    }
                    //显示标志
                    if (detailBean.getHasblockno().equals("true") && detailBean.getHasserialno().equals("true")) {
                        text_indete.setVisibility(View.VISIBLE);
                        text_indete.setText("批/SN");
                    } else if (detailBean.getHasblockno().equals("true") && !detailBean.getHasserialno().equals("true")) {
                        text_indete.setVisibility(View.VISIBLE);
                        text_indete.setText("批");
                    } else if (!detailBean.getHasblockno().equals("true") && detailBean.getHasserialno().equals("true")) {
                        text_indete.setVisibility(View.VISIBLE);
                        text_indete.setText("SN");
                    } else {
                        text_indete.setVisibility(View.GONE);
                    }
                } else {
                    raletive_img_head.setVisibility(View.GONE);
                }

                //图片点击事件
                img_view.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) getActivity(), detailBean.getTypeid());
                    }
                });

                text_name.setText(detailBean.getFullname());//名称

                //商品编码
                if (!ConfigComm.showPUserCode()) {
                    text_user_code.setVisibility(View.GONE);
                } else {
                    text_user_code.setVisibility(View.VISIBLE);
                }
                text_user_code.setText(StringUtils.MultipleInOne("商品编号：", detailBean.getUsercode()));

                //规格型号 按照参数设置来显示
                if (!ConfigComm.showStandard() || !ConfigComm.showType()) {
                    text_stand_type.setVisibility(View.GONE);
                } else {
                    text_stand_type.setVisibility(View.VISIBLE);
                }
                text_stand_type.setText(StringUtils.MultipleInOne("规格型号：", StringUtils.MultipleInOne(detailBean.getStandard(), detailBean.getType())));
                text_stock.setText(StringUtils.MultipleInOne("数量：", detailBean.getQty()));

                //判断是否有均价和金额的权限
                if (RightsCommon.checkBillDetailLimit(intentModel.getVchtype(), 145)) {
                    if (DecimalUtils.stringToDouble(detailBean.getTaxprice()) == 0) {
                        textTaxPrice.setText(StringUtils.MultipleInOne("均价: ", StringUtils.MultipleInOne("¥", "0")));
                    } else {
                        textTaxPrice.setText(StringUtils.MultipleInOne("均价: ", StringUtils.MultipleInOne("¥", detailBean.getTaxprice())));
                    }
                    textTotal.setText(StringUtils.MultipleInOne("金额: ", StringUtils.MultipleInOne("¥", ComFunc.FinanceTotalFormatZeroNoDouble(String.valueOf(detailBean.getOri_tax_total())))));
                } else {
                    textTaxPrice.setText(StringUtils.MultipleInOne("均价: ¥", getString(R.string.passworddisp), ""));
                    textTotal.setText(StringUtils.MultipleInOne("金额: ¥", getString(R.string.passworddisp), ""));
                }

                // The listener is replaced on each bind, so edits always go to the bean currently
                // bound to this view.
                plusReduceEdit.setAfterTextChangedListener(new WLBAfterTextChangedListener() {
                    @Override
                    public void afterTextChanged(String text) {
                        // The previous quantity is kept so it can be restored if either check
                        // below rejects the new text.
                        String original = detailBean.getInputqty();
                        //判断数量是否超过最大值
                        String maxVerification = BillUtils.qtyMaxValueVerification(detailBean.getUnitrate1(), detailBean.getUnitrate2(), detailBean.getUnit(), DecimalUtils.stringToDoubleQty(text));
                        if (!StringUtils.isNullOrEmpty(maxVerification)) {
                            WLBToast.showToast(getContext(), maxVerification);
                            plusReduceEdit.setValue(original);
                            if (original.length() > 0) {
                                plusReduceEdit.getValueEdit().setSelection(original.length());
                            }
                            return;
                        }
                        detailBean.setInputqty(text);
                        // If the recalculation returns false, the old quantity is restored and
                        // recalculated so the bean's derived values match it again. Only a
                        // successful recalculation reaches numberChange and updates the cart.
                        if (!detailBean.calculateByinputqty(getContext())) {
                            detailBean.setInputqty(original);
                            plusReduceEdit.setValue(original);
                            plusReduceEdit.getValueEdit().setSelection(original.length());
                            detailBean.calculateByinputqty(getContext());
                        } else {
                            numberChange(detailBean);
                        }
                    }
                });

                //数量加减控件默认数量
                plusReduceEdit.setValue(detailBean.getInputqty());

            }
        }
    }

    /**
     * 查询商品操作
     *
     * @param keyboard 是否是键盘结果
     * @param searchStr 搜索内容或扫描结果
     */
    private void doSearchView(boolean keyboard, String searchStr) {

        // Keyword search sets the text and clears the product id. A scan parses the code and
        // filters by the barcode and the scanned product id. Both parameters are written every
        // time, so values from an earlier search are overwritten.
        if (keyboard) {
            this.searchstr = searchStr;
            ptypeid = "";
        } else {
            // The search box shows the parsed barcode, or is cleared when there is none, so the
            // visible text matches what is sent.
            PtypeScanModel scanModel = WlbScanTool.getScanQrCodePtypeModel(searchStr);
            if (StringUtils.isNullOrEmpty(scanModel.getsBarcode())) {
                wlbSearchView.clearSearchText();
            } else {
                wlbSearchView.setSearchText(scanModel.getsBarcode());
            }
            this.searchstr = scanModel.getsBarcode();
            ptypeid = scanModel.getScanPtypeId();
        }
        mLiteHttp.jsonParam("searchstr", searchstr);
        mLiteHttp.jsonParam("ptypeid", ptypeid);
        adapter.refresh();
    }

    /**
     * 扫描查询商品操作
     */
    public void doScanSearchView(String snID) {
        doSearchView(false, snID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning a result has no data and is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case ConstResult.TO_SELECT_BASECLASS://基础信息模块返回
                // The chosen class is shown on the button, with "全部" shown as "全部分类". Its typeid
                // is sent as parid. reFresh and search do not reset parid, so the class filter
                // stays until another class is picked.
                BaseClassInfoModel queryConditionModel = (BaseClassInfoModel) data.getSerializableExtra("info");
                String typeId = queryConditionModel.getTypeid();
                String fullName = queryConditionModel.getFullname();
                if (fullName.equals("全部")) {
                    fullName = "全部分类";
                }
                btnScreen.setText(fullName);
                mLiteHttp.jsonParam("parid", typeId);
                adapter.refresh();
                break;
        }
    }
}
