/*
 * Shows a paged, filterable list of past bills for the host activity and lets a row be copied into
 * a new bill. onAttach copies the dates, the customer, handler and store ids, and the bill type
 * from the SaleHistoryListActivity's intent model. onCreateView then finds the views, builds one
 * LiteHttp "publicquery" request carrying those values, gives it to the load-more adapter, and
 * wires the listeners. Search text, the filter dialog callback and reFresh all rewrite parameters
 * on that same request object and then call adapter.refresh(). The host must be a
 * SaleHistoryListActivity, because onAttach and the row clicks cast to it.
 */
package com.nordenia.business.bills.billactivity.sale;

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
import com.nordenia.wlbbusinesscommon.bills.billmodel.HistoryBillItemModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.SaleHistoryIntentModel;
import com.nordenia.wlbbusinesscommon.controls.WLBSearchView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.query.QueryData;
import com.nordenia.wlbbusinesscommon.query.QueryHelper;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;
import com.telvolia.core.view.listener.onDoubleClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class SaleHistoryBillFragment extends BaseFragment {
    private View view;
    private LiteHttp mLiteHttp;
    private QueryHelper helper;
    private SaleHistoryBillAdapter adapter;
    private SaleHistoryIntentModel intentModel;
    /**
     * Query values sent with every request. They are first set in onAttach, and each later change
     * is also written into mLiteHttp so the next load uses it.
     */
    private String vchtype;
    private String begindate;
    private String enddate;
    private String ctypeid;
    private String ktypeid;
    private String etypeid;
    /**
     * Stays null until the first search, so initData passes a null searchstr when it builds the
     * request.
     */
    private String searchstr;

    private WLBSearchView wlbSearchView;
    private Button btnScreen;
    private RecyclerView recycleView;
    private LinearLayout linearBottom;

    /**
     * Takes no arguments, because all data comes from the host activity in onAttach rather than
     * from a Bundle.
     */
    public static SaleHistoryBillFragment newInstance(){
        SaleHistoryBillFragment fragment= new SaleHistoryBillFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.fragment_sale_history_goods,null);
        // The order matters: initView finds the views that initData configures, and initData
        // creates mLiteHttp, adapter and helper, which personalMethod then attaches listeners to.
        initView();
        initData();
        personalMethod();
        return view;
    }

    /**
     * fragment 的 attach 初始化一些数据
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so these fields hold the activity's values by the
        // time initData builds the request.
        intentModel = ((SaleHistoryListActivity)context).getBillIntentModel();
        begindate = intentModel.getBenginDate();
        enddate = intentModel.getEndDate();
        ctypeid = intentModel.getCtypeid();
        ktypeid = intentModel.getKtypeid();
        etypeid = intentModel.getEtypeid();
        // A bill type of "salebill" selects vchtype "11", and any other type selects "151".
        if (intentModel.getBillType().equals("salebill"))
            vchtype="11";
        else vchtype="151";
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 按新的日期范围刷新列表
     * @param intentModel 提供起止日期
     */
    public void reFresh(SaleHistoryIntentModel intentModel){
        // Only the dates change here; the customer, handler, store and search values on the
        // request are kept.
        begindate = intentModel.getBenginDate();
        enddate = intentModel.getEndDate();
        // If this is called before the view exists, only the fields are updated; initData later
        // reads those fields, so the new dates still reach the first request.
        if (mLiteHttp==null)
            return;
        mLiteHttp.jsonParam("begindate",begindate).jsonParam("enddate",enddate);
        adapter.refresh();
    }

    /**
     * 初始化view
     */
    public void initView(){
        wlbSearchView = (WLBSearchView)view.findViewById(com.nordenia.wlbgmpad.R.id.wlbSearchView);
        btnScreen=(Button)view.findViewById(com.nordenia.wlbmiddleware.R.id.btnScreen);
        recycleView=(RecyclerView)view.findViewById(com.nordenia.wlbgmpadp.R.id.recycleView);
        linearBottom=(LinearLayout)view.findViewById(com.nordenia.wlbmiddleware.R.id.linearBottom);
        linearBottom.setVisibility(View.GONE);
    }

    /**
     * 初始化数据
     */
    public void initData(){
        wlbSearchView.setHintText("单号");
        wlbSearchView.setShowScanBarcode(false);
        intentModel.getBillType().equals("salebill");
        // The request is built once and later only mutated through jsonParam. The adapter receives
        // this same instance, so each parameter change affects what it sends next.
        mLiteHttp = LiteHttp.with(SaleHistoryBillFragment.this)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("publicquery")
                .jsonParam("discribe","获取按单据查询的历史数据")
                .jsonParam("returntype","jsonobjectandjsonarray")
                .jsonParam("ctypeid",ctypeid)
                .jsonParam("etypeid",etypeid)
                .jsonParam("ktypeid",ktypeid)
                .jsonParam("begindate",begindate)
                .jsonParam("enddate",enddate)
                .jsonParam("vchtype",vchtype)
                .jsonParam("searchstr",searchstr);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(linearLayoutManager);
        adapter = new SaleHistoryBillAdapter(mLiteHttp);
        recycleView.setAdapter(adapter);
        adapter.start();
        helper = new QueryHelper();

        QueryData ctype;
        // An empty customer name shows "全部" (all) with no id; otherwise the row shows the name and
        // carries the id from the intent model.
        if (intentModel.getCfullname().equals("")) {
            ctype = new QueryData("ctype", "客户", "全部");
        } else {
            ctype = new QueryData("ctype", "客户", intentModel.getCfullname(), intentModel.getCtypeid());
        }
        // The customer row is disabled in the filter dialog, so the customer stays as the activity
        // passed it, while the handler and store rows can be changed.
        ctype.setEnabled(false);
        helper.addData(ctype);

        // The handler and store rows default to "全部" and are preset from the intent model only
        // when a name is given.
        QueryData etype = new QueryData("etype", "经办人", "全部");
        if (!intentModel.getEfullname().equals("")) {
            etype.setFgValue(intentModel.getEfullname());
            etype.setBgValue(intentModel.getEtypeid());
        }
        helper.addData(etype);

        QueryData ktype = new QueryData("ktype", "仓库", "全部");
        if (!intentModel.getKfullname().equals("")) {
            ktype.setFgValue(intentModel.getKfullname());
            ktype.setBgValue(intentModel.getKtypeid());
        }
        helper.addData(ktype);

        // When the dialog confirms, the callback reads rows by index 0, 1 and 2, which matches the
        // order ctype, etype, ktype in which they were added. Reordering the addData calls would
        // send the wrong ids under each key.
        helper.setCallback(new Function1<QueryHelper, Unit>() {
            @Override
            public Unit invoke(QueryHelper queryHelper) {
                ctypeid=queryHelper.getAt(0).getBgValue();
                etypeid=queryHelper.getAt(1).getBgValue();
                ktypeid=queryHelper.getAt(2).getBgValue();
                mLiteHttp.jsonParam("ctypeid",ctypeid);
                mLiteHttp.jsonParam("etypeid",etypeid);
                mLiteHttp.jsonParam("ktypeid",ktypeid);
                adapter.refresh();

                return null;
            }
        });
    }

    /**
     * View点击事件
     */
    public void personalMethod(){
        // Each search replaces searchstr and reloads the list while keeping the current dates and
        // filters.
        wlbSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String result) {
                searchstr=result;
                mLiteHttp.jsonParam("searchstr",searchstr);
                adapter.refresh();
            }
        });

        // Opens the filter dialog built in initData on the current activity; the result comes back
        // through the callback set there.
        btnScreen.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                helper.start(getActivity());
            }
        });

        // convert parses the whole response JSON with Gson into HistoryBillItemModel.
        // bindDataToView appends its detail rows on a load-more and replaces the list otherwise,
        // passing recordcount as the total in both cases.
        adapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<HistoryBillItemModel>() {
            @Override
            public HistoryBillItemModel convert(String json) {
                return new Gson().fromJson(json, HistoryBillItemModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int requestTime, String requestJson, HistoryBillItemModel model, JSONObject data) {
                if(isLoadMore) {
                    adapter.loadMoreDatasSuccess(model.getDetail(),model.getRecordcount());
                } else {
                    adapter.setDatas(model.getDetail(),model.getRecordcount());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // helper is created in initData, so it exists only if onCreateView ran.
        helper.clear();
    }

    /**
     * Declared as an inner class so the row code can read the fragment's intentModel and reach
     * getActivity and getString.
     */
    public class SaleHistoryBillAdapter extends LeptonLoadMoreAdapter<HistoryBillItemModel.DetailBean> {

        public SaleHistoryBillAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(com.nordenia.wlbmiddleware.R.layout.adapter_sale_history_bill, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends LeptonViewHolder<HistoryBillItemModel.DetailBean> {
            private TextView textBillNumber;
            private TextView textDate;
            private EllipsizeTextView textName;
            private EllipsizeTextView textEtype;
            private EllipsizeTextView textKtype;
            private TextView textSummary;
            private TextView textTotal;
            private TextView textUserCode;

            public ViewHolder(View itemView) {
                super(itemView);
                textBillNumber = (TextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textBillNumber);
                textDate = (TextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textDate);
                textName = (EllipsizeTextView)itemView.findViewById(com.nordenia.wlbgmpad.R.id.textName);
                textEtype = (EllipsizeTextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textEtype);
                textKtype = (EllipsizeTextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textKtype);
                textSummary = (TextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textSummary);
                textTotal = (TextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textTotal);
                textUserCode = (TextView)itemView.findViewById(com.nordenia.wlbmiddleware.R.id.textUserCode);
            }

            /**
             * Each labeled line passes its label (handler, store, remark) and the row's value to
             * ComFunc.MultipleInOne.
             */
            @Override
            protected void bindDataToViewHolder(final HistoryBillItemModel.DetailBean model, int position) {
                textBillNumber.setText(model.getBillnumber());
                textDate.setText(model.getDate());
                textName.setText(model.getCfullname());
                textUserCode.setText(model.getCusercode());
                textEtype.setText(ComFunc.MultipleInOne("经办人:",model.getEfullname()));
                textKtype.setText(ComFunc.MultipleInOne("仓库:",model.getKfullname()));
                textSummary.setText(ComFunc.MultipleInOne("备注:",model.getSummary()));
                // The amount is shown only when RecheckMenuJur allows money viewing for this bill
                // type; otherwise the masking string resource is shown in place of the number.
                if (RecheckMenuJur.getMoneyBillModifyJur(intentModel.getBillType())) {
                    textTotal.setText(ComFunc.MultipleInOne("¥", ComFunc.FinanceTotalFormatZeroNoDouble(model.getTax_total()),""));
                } else {
                    textTotal.setText(ComFunc.MultipleInOne("¥", getString(com.telvolia.core.R.string.passworddisp),""));
                }

                // The listener is set again on every bind, so a recycled row always opens its
                // current model's vchcode. Sale bills open through toCopyBill, and any other type
                // opens through toCopyOrderBill.
                itemView.setOnClickListener(new onDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (intentModel.getBillType().equals("salebill"))
                            ((SaleHistoryListActivity)getActivity()).toCopyBill(getContext(),model.getVchcode());
                        else
                            ((SaleHistoryListActivity)getActivity()).toCopyOrderBill(getContext(),model.getVchcode());
                    }
                });
            }
        }
    }
}
