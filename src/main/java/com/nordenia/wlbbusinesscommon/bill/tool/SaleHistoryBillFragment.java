/*
 * Shows a paged, searchable list of past bills inside SaleHistoryListActivity and lets the user
 * tap one to copy it. onAttach copies the starting filters (dates, customer, handler, warehouse,
 * bill type) from the activity's intent model. initData builds a single LiteHttp "publicquery"
 * request from them and gives it to the load-more adapter, which sends it for the first page and
 * on every refresh. Search text, the filter screen and reFresh all set parameters on that same
 * shared request and then call adapter.refresh(). Each response is parsed with Gson, and the inner
 * view holder binds each row.
 */
package com.nordenia.wlbbusinesscommon.bill.tool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.activity.SaleHistoryListActivity;
import com.nordenia.wlbbusinesscommon.bill.model.HistoryBillItemModel;
import com.nordenia.wlbbusinesscommon.bill.model.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;

import org.json.JSONObject;

/**
 * 单据模块：历史单据列表的fragment
 */
public class SaleHistoryBillFragment extends BaseFragment {
    private View view;
    private WLBSearchView wlbSearchView;
    private RecyclerView recycleView;
    private SaleHistoryBillAdapter adapter;
    private QueryHelper helper;
    private Button btnScreen;
    private LinearLayout linearBottom;
    private SaleHistoryIntentModel intentModel;
    //请求前的配置
    private LiteHttp mLiteHttp;
    /**
     * Current query values. Each one is also written into mLiteHttp, so changing a field alone
     * does not change the next request. searchstr stays null until the first search.
     */
    private String begindate, enddate, ctypeid, etypeid, ktypeid, searchstr, vchtype;

    public SaleHistoryBillFragment() {
    }

    public static SaleHistoryBillFragment newInstance() {
        return new SaleHistoryBillFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initData needs the views found by initView, and personalMethod needs
        // the adapter and helper that initData creates.
        view = inflater.inflate(R.layout.fragment_sale_history_goods_wlb, null);
        initView();
        initData();
        personalMethod();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to SaleHistoryListActivity. onAttach runs before
        // onCreateView, so these fields are filled by the time initData builds the request.
        intentModel = ((SaleHistoryListActivity) context).getBillIntentModel();
        begindate = intentModel.getBenginDate();
        enddate = intentModel.getEndDate();
        ctypeid = intentModel.getCtypeid();
        ktypeid = intentModel.getKtypeid();
        etypeid = intentModel.getEtypeid();
        vchtype = intentModel.getVchtype();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 筛选日期刷新方法
     *
     * @param intentModel 实体类
     */
    public void reFresh(SaleHistoryIntentModel intentModel) {
        begindate = intentModel.getBenginDate();
        enddate = intentModel.getEndDate();
        // If this is called before the view exists, only the date fields change; initData later
        // copies them into the new request. The other filters are kept as they are.
        if (mLiteHttp == null) return;
        mLiteHttp.jsonParam("begindate", begindate).jsonParam("enddate", enddate);
        adapter.refresh();
    }


    public void initView() {
        wlbSearchView = view.findViewById(R.id.wlbSearchView);
        btnScreen = view.findViewById(R.id.btnScreen);
        recycleView = view.findViewById(R.id.recycleView);
        linearBottom = view.findViewById(R.id.linearBottom);
        linearBottom.setVisibility(View.GONE);
    }

    public void initData() {
        wlbSearchView.setHintText("单号");
        wlbSearchView.setShowScanBarcode(false);
        // Every page request reuses this one builder. Later code changes a value by calling
        // jsonParam again with the same key, never by building a new request.
        mLiteHttp = LiteHttp.with(this).erpServer().doNotUseDefaultDialog().method("publicquery")
                .jsonParam("discribe", "获取按单据查询的历史数据")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("ctypeid", ctypeid)
                .jsonParam("etypeid", etypeid)
                .jsonParam("ktypeid", ktypeid)
                .jsonParam("begindate", begindate)
                .jsonParam("enddate", enddate)
                .jsonParam("vchtype", vchtype)
                .jsonParam("searchstr", searchstr);

        //设置列表格式
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new SaleHistoryBillAdapter(mLiteHttp);
        recycleView.setAdapter(adapter);
        //开始进行首页请求
        adapter.start();

        // Runs when the filter screen returns. Indexes 0, 1 and 2 follow the order of the addData
        // calls below (customer, handler, warehouse), so reordering those calls would mix up the
        // ids sent to the server.
        helper = new QueryHelper(helper -> {
            ctypeid = helper.getAt(0).getBgValue();
            etypeid = helper.getAt(1).getBgValue();
            ktypeid = helper.getAt(2).getBgValue();
            mLiteHttp.jsonParam("ctypeid", ctypeid);
            mLiteHttp.jsonParam("etypeid", etypeid);
            mLiteHttp.jsonParam("ktypeid", ktypeid);
            adapter.refresh();
            return null;
        });

        QueryData data;

        // An empty customer name means no customer was preset, so the row shows 全部 with no id.
        // Otherwise the preset name and id are shown.
        if (intentModel.getCfullname().equals("")) {
            data = new QueryData("ctype", "客户", "全部");
        } else {
            data = new QueryData("ctype", "客户", intentModel.getCfullname(), intentModel.getCtypeid());
        }
        // The customer row is disabled, so the user cannot change the customer here. Its value at
        // index 0 is still read back in the callback.
        data.setEnabled(false);
        helper.addData(data);

        // The handler and warehouse rows start at 全部. When the intent model carries a name, they
        // are overwritten with that name and its id.
        data = new QueryData("etype", "经办人", "全部");
        if (!intentModel.getEfullname().equals("")) {
            data.setFgValue(intentModel.getEfullname());
            data.setBgValue(intentModel.getEtypeid());
        }
        helper.addData(data);

        data = new QueryData("ktype", "仓库", "全部");
        if (!intentModel.getKfullname().equals("")) {
            data.setFgValue(intentModel.getKfullname());
            data.setBgValue(intentModel.getKtypeid());
        }
        helper.addData(data);
    }

    public void personalMethod() {
        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchText) {
                doSearchView(searchText);
            }
        });

        btnScreen.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the filter screen for the host activity. The chosen values come back
                // through the QueryHelper callback in initData.
                helper.start(getActivity());
            }
        });

        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HistoryBillItemModel>() {
            @Override
            public HistoryBillItemModel convert(String json, HistoryBillItemModel publicSingleListModel) {
                // Each response string is parsed into a new model. The model passed in is not
                // used.
                return new Gson().fromJson(json, HistoryBillItemModel.class);
            }

            @Override
            public void bindDataToView(boolean loadMore, int position, String result, HistoryBillItemModel publicSingleListModel, JSONObject jsonObject) {
                //绑定分页数据适配器
                if (loadMore) {
                    // A load-more result appends the page. The record count tells the adapter how
                    // many rows exist in total.
                    adapter.loadMoreDatasSuccess(publicSingleListModel.getDetail(), publicSingleListModel.getRecordcount());
                    return;
                }
                //刷新适配器数据
                adapter.setDatas(publicSingleListModel.getDetail(), publicSingleListModel.getRecordcount());
            }
        });
    }
    /**
     * Stores the typed bill-number text and reloads the list from the first page with it.
     */
    private void doSearchView(String textString) {
        searchstr = textString;
        mLiteHttp.jsonParam("searchstr", searchstr);
        adapter.refresh();
    }

    public void doScanSearchView(String barcodeValue) {
        // Fills the search box first so the text on screen matches the query, then runs the same
        // search as typing would.
        wlbSearchView.setSearchText(barcodeValue);
        doSearchView(barcodeValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the filter helper when the fragment is destroyed.
        helper.clear();
    }

    /**
     * 列表适配器
     */
    public class SaleHistoryBillAdapter extends LeptonLoadMoreAdapter<HistoryBillItemModel.DetailBean> {
        /**
         * Uses the fragment's shared request, so parameter changes made by the fragment apply to
         * the adapter's next load.
         */
        public SaleHistoryBillAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.adapter_sale_history_bill_wlb, parent, false);
            return new ViewHolder(view);
        }
        /**
         * Binds one bill row. Labels are joined to their values with StringUtils.MultipleInOne,
         * for example "仓库:" followed by the warehouse name.
         */
        public class ViewHolder extends LeptonViewHolder<HistoryBillItemModel.DetailBean> {
            private TextView textBillNumber, textDate, textSummary, textTotal, textUserCode;
            private WLBTextView textName, textEtype, textKtype;

            public ViewHolder(View itemView) {
                super(itemView);
                textBillNumber = itemView.findViewById(R.id.textBillNumber);
                textDate = itemView.findViewById(R.id.textDate);
                textName = itemView.findViewById(R.id.textName);
                textEtype = itemView.findViewById(R.id.textEtype);
                textKtype = itemView.findViewById(R.id.textKtype);
                textSummary = itemView.findViewById(R.id.textSummary);
                textTotal = itemView.findViewById(R.id.textTotal);
                textUserCode = itemView.findViewById(R.id.textUserCode);
            }

            /**
             * Each bind sets every view again, so a recycled holder shows nothing left over from
             * its previous bill.
             */
            @Override
            protected void bindDataToViewHolder(HistoryBillItemModel.DetailBean detailBean, int position) {
                textBillNumber.setText(detailBean.getBillnumber());
                textDate.setText(detailBean.getDate());
                textName.setText(detailBean.getCfullname());
                textUserCode.setText(detailBean.getCusercode());
                textEtype.setText(StringUtils.MultipleInOne("经办人:", detailBean.getEfullname()));
                textKtype.setText(StringUtils.MultipleInOne("仓库:", detailBean.getKfullname()));
                textSummary.setText(StringUtils.MultipleInOne("备注:", detailBean.getSummary()));
                //权限设置
                if (RightsCommon.checkBillDetailLimit(intentModel.getVchtype(), 145)) {
                    //含税金额
                    textTotal.setText(StringUtils.MultipleInOne("¥", ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getTax_total()), ""));
                } else {
                    // Without the detail right for this bill type, a masked string resource is
                    // shown in place of the tax-inclusive total.
                    textTotal.setText(StringUtils.MultipleInOne("¥", getString(R.string.passworddisp), ""));
                }

                // The listener is set again on each bind, so a recycled row opens the bill it
                // currently shows. The click passes that bill's vchcode to the activity's
                // toCopyBill.
                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        ((SaleHistoryListActivity) getActivity()).toCopyBill(getContext(), detailBean.getVchcode());
                    }
                });
            }
        }
    }
}
