/*
 * Shows a customer's sales history, grouped by goods, as a paged list, and lets the user enter
 * quantities to pick goods for copying into a bill. The host activity supplies the dates, customer
 * and bill type on attach. initData builds one LiteHttp request that the adapter pages through,
 * and search, category selection and reFresh change that same request before refreshing the
 * adapter. Quantity edits in a row pass through CalculationNumberMax and numberChange into
 * listShop, which drives the bottom totals and goes to the activity on save. convert copies
 * entered quantities onto freshly loaded rows by typeid.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.GetPtypeImageTool;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseClassInfoModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.HistoryGoodsItemModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.SlantedTextView;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.telvolia.core.view.plusreduceedittext.PlusReduceEditTextFrom300;

import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONObject;

public class SaleHistoryGoodsFragment extends BaseFragment {


    private View view;
    private WLBSearchView wlbSearchView;
    private Button btnScreen;
    private RecyclerView recycleView;
    private TextView textType;
    private TextView textNumber;
    private TextView textALLPrice;
    private Button btnSave;

    /**
     * A single request object, built in initData and handed to the adapter, so any parameter
     * changed later through jsonParam is used by every later refresh and page load.
     */
    private LiteHttp mLiteHttp;//网络请求
    private SaleHistoryIntentModel intentModel;//intent数据模型
    private SaleHistoryGoodsAdapter adapter;//适配器
    /**
     * Goods with a non-zero entered quantity, matched by typeid. numberChange adds the adapter's
     * own row bean here, so edits to that bean and this list can share one object.
     */
    private ArrayList<HistoryGoodsItemModel.DetailBean> listShop;//已选商品
    private LinearLayout linearBottom;//底部栏


    private String beginDate;//开始时间
    private String endDate;//结束时间
    private String ctypeid;//客户字段id
    private String searchstr;//查询字符串(商品名称、编号、规格、型号)
    private String vchtype;//11：销售类型    151：销售退货类型



    public static SaleHistoryGoodsFragment newInstance() {
        return new SaleHistoryGoodsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sale_history_goods, null);


        initView();
        initData();
        personalMethod();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SaleHistoryListActivity, or this cast throws ClassCastException. The
        // dates and customer are read here, before the view exists, so initData can put them into
        // the first request.
        intentModel = ((SaleHistoryListActivity) context).getGoodsIntentModel();
        beginDate = intentModel.getBenginDate();
        endDate = intentModel.getEndDate();
        ctypeid = intentModel.getCtypeid();
        // Any bill type other than "salebill" falls to the return voucher type.
        if (intentModel.getBillType().equals("salebill")) {
            vchtype = "11";
        } else {
            vchtype = "151";
        }
        searchstr = "";
    }


    /**
     * 刷新页面
     */
    public void reFresh(SaleHistoryIntentModel model) {
        beginDate = model.getBenginDate();
        endDate = model.getEndDate();
        if (mLiteHttp == null) {
            return;
        }
        mLiteHttp.jsonParam("begindate", beginDate)
                .jsonParam("enddate", endDate);
        adapter.refresh();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        wlbSearchView = (WLBSearchView) view.findViewById(com.nordenia.wlbgmpad.R.id.wlbSearchView);
        btnScreen = (Button) view.findViewById(R.id.btnScreen);
        recycleView = (RecyclerView) view.findViewById(com.nordenia.wlbgmpadp.R.id.recycleView);
        textType = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textType);
        textNumber = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textNumber);
        textALLPrice = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textALLPrice);
        btnSave = (Button) view.findViewById(com.nordenia.wlbgmpad.R.id.btnSave);
        linearBottom = (LinearLayout) view.findViewById(R.id.linearBottom);
        linearBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        wlbSearchView.setHintText("商品名称|编号|规格|型号");
        wlbSearchView.setShowScanBarcode(false);

        // The category filter button starts hidden. Its click handler and the result handling in
        // onActivityResult stay wired to it anyway.
        btnScreen.setVisibility(View.GONE);
        listShop = new ArrayList<>();
        intentModel.getBillType().equals("salebill");
        // Built without the default loading dialog. searchstr is still the empty string from
        // onAttach, so the first load is not filtered by text.
        mLiteHttp = LiteHttp.with().erpServer()
                .doNotUseDefaultDialog()
                .method("publicquery")
                .jsonParam("discribe", "获取按商品查询销售的历史数据")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("ctypeid", ctypeid)
                .jsonParam("begindate", beginDate)
                .jsonParam("enddate", endDate)
                .jsonParam("vchtype", vchtype)
                .jsonParam("imgsource", "0")
                .jsonParam("searchstr", searchstr);
        // 初始化recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        // The adapter gets the shared request object instead of a copy, so later jsonParam calls
        // on mLiteHttp affect what it loads.
        adapter = new SaleHistoryGoodsAdapter(mLiteHttp);
        recycleView.setAdapter(adapter);
        adapter.start();
    }

    /**
     * 个性化方法写在此
     */
    public void personalMethod() {
        btnScreen.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BaseInfoCommon.SelectTypeAndBack((Activity) getContext(), "ptype", "false",true);
            }
        });

        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String seachText) {
                // The text is kept in both the field and the request. A later category refresh or
                // date refresh therefore still applies it.
                searchstr = seachText;
                mLiteHttp.jsonParam("searchstr", searchstr);
                adapter.refresh();
            }
        });

        btnSave.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //判断数量和金额是否大于一亿
                double number = 0;
                double money = 0;
                for (int i = 0; i < listShop.size(); i++) {
                    HistoryGoodsItemModel.DetailBean dataBean = listShop.get(i);
                    number = number + dataBean.getInputqty();
                    money = money + dataBean.getTax_total();
                }
                if (Math.abs(number) > 1E08 || Math.abs(money) > 1E08) {
                    ToastUtils.getInstance().show(getContext(), "运算结果超过允许值,请修改");

                    return;
                }

                // An empty selection is rejected here. Otherwise the whole listShop is passed to
                // the activity, which owns what happens next.
                if (listShop.size() == 0) {
                    ToastUtils.getInstance().show(getContext(), "请至少选择1种商品。");

                    return;
                } else {
                    ((SaleHistoryListActivity) getActivity()).toCopyGoods(listShop);
                }


            }
        });

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HistoryGoodsItemModel>() {
            @Override
            public HistoryGoodsItemModel convert(String s) {
                HistoryGoodsItemModel model = new Gson().fromJson(s, HistoryGoodsItemModel.class);
                //保留已选商品填写的数量
                for (int i = 0; i < model.getDetail().size(); i++) {
                    HistoryGoodsItemModel.DetailBean translateBean = model.getDetail().get(i);
                    for (int j = 0; j < listShop.size(); j++) {
                        HistoryGoodsItemModel.DetailBean dataBean = listShop.get(j);
                        if (translateBean.getTypeid().equals(dataBean.getTypeid())) {
                            translateBean.setInputqty(dataBean.getInputqty());
                        }
                    }

                }

                return model;
            }

            @Override
            public void bindDataToView(boolean loadMore, int currentPageIndex, String lastItemTip, HistoryGoodsItemModel model, JSONObject jso) {
                if (loadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail(), model.getRecordcount());

                } else {
                    adapter.setDatas(model.getDetail(), model.getRecordcount());
                }

            }
        });

    }

    /**
     * 数量填写完毕后更新已选商品
     */
    public void numberChange(HistoryGoodsItemModel.DetailBean bean) {
        //先判断原来list中是否有这个类型的商品
        //如果有，修改数量
        //如果没有，添加商品,判断数量为0是否删除。
        boolean isHaving = false;
        for (int i = 0; i < listShop.size(); i++) {
            HistoryGoodsItemModel.DetailBean shopbean = listShop.get(i);

            if (bean.getTypeid().equals(shopbean.getTypeid())) {
                shopbean.setInputqty(bean.getInputqty());
                isHaving = true;
            }

        }

        if (isHaving == false) {
            listShop.add(bean);
        }

        //去除数量为0的商品
        ListIterator<HistoryGoodsItemModel.DetailBean> listShopIterator = listShop.listIterator();
        while (listShopIterator.hasNext()) {
            HistoryGoodsItemModel.DetailBean dataBean = listShopIterator.next();
            if (dataBean.getInputqty() == 0) {
                listShopIterator.remove();
            }

        }

        //运算金额和数量
        double money = 0;
        double number = 0;
        for (int i = 0; i < listShop.size(); i++) {
            HistoryGoodsItemModel.DetailBean dataBean = listShop.get(i);
            number = number + dataBean.getInputqty();
            money = money + dataBean.getTax_total();
        }

        //判断数量和金额是否大于一亿
        if (Math.abs(number) > 1E08 || Math.abs(money) > 1E08) {
            ToastUtils.getInstance().show(getContext(), "运算结果超过允许值,请修改");

        }

        // This counts distinct selected goods, not the sum of their quantities.
        double number1 = listShop.size();

        // Money is shown with two decimals and no thousands separators.
        textALLPrice.setText(DecimalUtils.cutToDecimalNoComma(money, 2, false));
        textNumber.setText(ComFunc.MultipleInOne("数量：", DecimalUtils.qtyRemoveEndZero(number), ""));
        textType.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("已选：", DecimalUtils.qtyRemoveEndZero(number1), ""), "种", ""));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // TO_SELECT_BASECLASS carries the chosen category as a BaseClassInfoModel in the "info" extra.
        // Its typeid becomes parid and stays in the request for later refreshes.
        if (requestCode == ConstResult.TO_SELECT_BASECLASS) {
            BaseClassInfoModel classInfo = (BaseClassInfoModel) data.getSerializableExtra("info");
            String id = classInfo.getTypeid();
            String fullname = classInfo.getFullname();

            if (fullname.equals("全部")) {
                fullname = "全部分类";
            }
            // Shows the chosen category name on the filter button. The "全部" root category is
            // relabelled as "全部分类".
            btnScreen.setText(fullname);
            mLiteHttp.jsonParam("parid", id);
            adapter.refresh();

        }
    }

    /**
     * 计算数量超过一亿时候
     */
    private boolean CalculationNumberMax(HistoryGoodsItemModel.DetailBean bean) {
        double number = 0;
        for (int i = 0; i < listShop.size(); i++) {
            HistoryGoodsItemModel.DetailBean shopbean = listShop.get(i);

            if (shopbean.getTypeid().equals(bean.getTypeid())) {
                number = number + bean.getInputqty();
                //判断数量是否大于一亿
                if (number >= 1E08) {
                    ToastUtils.getInstance().show(getContext(), getContext().getResources().getString(com.telvolia.core.R.string.totallimit_hint));
                    return true;
                }

            } else {
                number = number + shopbean.getInputqty();
                //判断数量是否大于一亿
                if (number >= 1E08) {
                    ToastUtils.getInstance().show(getContext(), getContext().getResources().getString(com.telvolia.core.R.string.totallimit_hint));
                    return true;
                }

            }

        }

        return false;
    }


    /**
     * Pages through the shared request. It creates rows from adapter_sale_history_goods, and the
     * fragment's load-more listener turns each response into row data.
     */
    public class SaleHistoryGoodsAdapter extends LeptonLoadMoreAdapter<HistoryGoodsItemModel.DetailBean> {


        public SaleHistoryGoodsAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_sale_history_goods, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<HistoryGoodsItemModel.DetailBean> {
            private ImageView img_view;
            private RelativeLayout raletive_img_head;//图片头像父布局
            private SlantedTextView text_indete;//批,sn
            private TextView text_name;//商品名称
            private TextView text_user_code;//商品编号
            private TextView text_stand_type;//商品规格、型号
            private TextView text_stock;//库存
            private TextView textTaxPrice;//单价
            private TextView textTotal;//总价金额
            private PlusReduceEditTextFrom300 plusReduceEdit;

            public ViewHolder(View itemView) {
                super(itemView);
                img_view = (ImageView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.img_view);
                raletive_img_head = (RelativeLayout) itemView.findViewById(com.nordenia.wlbgmpad.R.id.raletive_img_head);
                text_indete = (SlantedTextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_indete);
                text_name = (TextView) itemView.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
                text_user_code = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_user_code);
                text_stand_type = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_stand_type);
                text_stock = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.text_stock);
                textTaxPrice = (TextView) itemView.findViewById(R.id.textTaxPrice);
                textTotal = (TextView) itemView.findViewById(R.id.textTotal);
                plusReduceEdit = (PlusReduceEditTextFrom300) itemView.findViewById(com.nordenia.wlbgmpad.R.id.plusReduceEdit);

            }

            @Override
            protected void bindDataToViewHolder(HistoryGoodsItemModel.DetailBean detailBean, int i) {
                //判断是否显示图片
                if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
                    raletive_img_head.setVisibility(View.VISIBLE);
                    // With no image URL, a built-in no-image drawable is shown and the image is
                    // disabled so it cannot be clicked. Real images bypass both the memory and
                    // disk caches, so each bind fetches the image again.
                    if (TextUtils.isEmpty(detailBean.getImgurl())) {
                        img_view.setEnabled(false);
                        Glide.with(SaleHistoryGoodsFragment.this.getContext())
                                .load(com.telvolia.core.R.drawable.image_placeholder_noimage)
                                .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                                .into(img_view);
                    } else {
                        img_view.setEnabled(true);
                        Glide.with(SaleHistoryGoodsFragment.this.getContext())
                                .load(detailBean.getImgurl())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(com.zalderex.R.drawable.image_placeholder_loading)
                                .error(com.zalderex.R.drawable.image_placeholder_error)
                                .into(img_view);
                    }

                    // The badge depends on the string flags being exactly "true". Both flags give
                    // "批/SN", only hasblockno gives "批", only hasserialno gives "SN", and neither
                    // hides the badge.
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
                        //普通商品
                        text_indete.setVisibility(View.GONE);

                    }

                } else {
                    raletive_img_head.setVisibility(View.GONE);

                }

                //点击商品图片
                img_view.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GetPtypeImageTool.getPtypeImageList((ActivitySupportParent) SaleHistoryGoodsFragment.this.getActivity(), detailBean.getTypeid());
                    }
                });

                //商品名称
                text_name.setText(detailBean.getFullname());

                //商品编号
                if (AppSetting.getAppSetting().get("pusercode").equals("0")) {
                    text_user_code.setVisibility(View.GONE);
                } else {
                    text_user_code.setVisibility(View.VISIBLE);
                }
                text_user_code.setText(ComFunc.MultipleInOne("商品编号：", detailBean.getUsercode()));

                //规格型号
                if (AppSetting.getAppSetting().get("standard").equals("1") &&
                        AppSetting.getAppSetting().get("type").equals("1")) {
                    text_stand_type.setVisibility(View.VISIBLE);
                } else {
                    text_stand_type.setVisibility(View.GONE);
                }
                String sstand_type = ComFunc.MultipleInOne(detailBean.getStandard(), detailBean.getType());
                text_stand_type.setText(ComFunc.MultipleInOne("规格型号：", sstand_type));

                //库存
                text_stock.setText(ComFunc.MultipleInOne("库存：", detailBean.getQty()));

                //单价、金额
                if (RecheckMenuJur.getMoneyBillModifyJur(intentModel.getBillType())) {
                    // A zero price is written directly as "¥0" instead of going through
                    // PriceZeroToEmpty.
                    if (detailBean.getTaxprice()==0.0){
                        textTaxPrice.setText(ComFunc.MultipleInOne("单价: ", ComFunc.MultipleInOne("¥", "0")));
                    } else {
                        String taxprice = ComFunc.PriceZeroToEmpty(Double.valueOf(detailBean.getTaxprice()));
                        textTaxPrice.setText(ComFunc.MultipleInOne("单价: ", ComFunc.MultipleInOne("¥", taxprice)));
                    }


                    String tax_total = ComFunc.FinanceTotalFormatZeroNoDouble(String.valueOf(detailBean.getTax_total()));
                    textTotal.setText(ComFunc.MultipleInOne("金额: ", ComFunc.MultipleInOne("¥", tax_total)));

                } else {
                    textTaxPrice.setText(ComFunc.MultipleInOne("单价: ¥", SaleHistoryGoodsFragment.this.getString(com.telvolia.core.R.string.passworddisp), ""));
                    textTotal.setText(ComFunc.MultipleInOne("金额: ¥", SaleHistoryGoodsFragment.this.getString(com.telvolia.core.R.string.passworddisp), ""));

                }


                plusReduceEdit.setPlusTextListener(new PlusReduceEditTextFrom300.AddPlusReduceEditTextListener() {
                    @Override
                    public void setPlusTextListener(Editable s) {
                        //原先的值
                        double oldValue = detailBean.getInputqty();
                        detailBean.setInputqty(DecimalUtils.stringToDouble(s.toString()));
                        if (CalculationNumberMax(detailBean)) {
                            detailBean.setInputqty(oldValue);
                        } else {
                            numberChange(detailBean);

                        }
                    }
                });

                // The field is reset from the bean on every bind. A recycled row therefore shows
                // this bean's quantity and not the one left over from the row it last displayed.
                plusReduceEdit.setPlusReduceEditText(DecimalUtils.qtyRemoveEndZero(detailBean.getInputqty()));

            }
        }
    }
}
