/*
 * Shows one page of bills waiting for audit, filtered by bill type, state and role, as a list that
 * loads more rows on scroll and opens a bill's audit detail on tap. instance() stores the three
 * filters as arguments; onCreateView reads them into a single LiteHttp request that the load-more
 * adapter reuses for every page, and the two refresh methods change that request's parameters
 * before reloading. The fragment loads itself on creation only when marked as the first page;
 * other pages wait for a refresh call from outside.
 */
package com.nordenia.wlbonline.bill.activity;

import com.nordenia.business.bills.billaudit.BillAuditDetailActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbcore.constants.BillType;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.BaseFragment;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.bill.model.CheckDetail;

import org.json.JSONObject;

/**
 * --------------此界面为----审核单据 List界面-------------
 */
public class CheckItemFragment extends BaseFragment {

    public static final String STATE = "state";

    public static final String ROLE = "role";

    public static final String VCHTYPE = "vchtype";

    private LiteHttp mLiteHttp;

    /**
     * Read only in onCreateView, so setFirstPage must be called before the view is created to have
     * any effect.
     */
    private boolean mIsFirstPage = false;

    public void setFirstPage(boolean mFirstPage) {
        mIsFirstPage = mFirstPage;
    }

    /**
     * Filters travel as fragment arguments so they are kept when the framework recreates the
     * fragment; onCreateView reads them back with the same keys.
     */
    public static CheckItemFragment instance(String role, String state, String vchtype){
        CheckItemFragment checkItemFragment = new CheckItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CheckItemFragment.STATE, state);
        bundle.putString(CheckItemFragment.ROLE, role);
        bundle.putString(CheckItemFragment.VCHTYPE, vchtype);
        checkItemFragment.setArguments(bundle);
        return checkItemFragment;
    }

    public enum State{
        today,
        yesterday,
        recentSeven,
        recentThirty,
        all,
        none
    }

    private String state;
    private String role;
    private String vchtype;

    public static final int REQUEST_CODE = 1234;

    private RecyclerView mRecyclerView;

    private CheckAdapter mCheckAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_item, container, false);

        mRecyclerView = view.findViewById(R.id.recycler);

        Bundle bundle = getArguments();
        state = bundle.getString(CheckItemFragment.STATE);
        role = bundle.getString(CheckItemFragment.ROLE);
        vchtype = bundle.getString(CheckItemFragment.VCHTYPE);

        // Starts with no search text, the current month's begin and end dates and billstatus "11";
        // the adapter holds this same object, so later jsonParam calls change what every following
        // page load sends.
        mLiteHttp = LiteHttp.with(this,true)
                .erpServer()
                .method("getbillauditlist")
                .jsonParam("vchtype",vchtype)//单据类型
                .jsonParam("state",state)//状态
                .jsonParam("role",role)
                .jsonParam("searchstr","")
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .jsonParam("billstatus","11");

        mCheckAdapter = new CheckAdapter(mLiteHttp);
        mCheckAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<CheckDetail>() {
            @Override
            public CheckDetail convert(String response, CheckDetail checkDetail) {
                return new Gson().fromJson(response,CheckDetail.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int totalCount, String json, CheckDetail checkDetail, JSONObject jsonObject) {
                if (isLoadMore){
                    mCheckAdapter.loadMoreDatasSuccess(checkDetail.getDetail());
                }else {
                    mCheckAdapter.setDatas(checkDetail.getDetail());
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCheckAdapter);

        // Only the first page loads now; the others stay empty until one of the refresh methods is
        // called.
        if (mIsFirstPage){
            mCheckAdapter.refresh();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getContext(), "CheckItemFragmentp 审核ITem界面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(),"CheckItemFragmentp 审核ITem界面");
    }

    /**
     * Clears the search text but keeps any dates and bill status set by an earlier four-argument
     * refresh, then reloads from the start. Both refresh methods do nothing before onCreateView
     * has created the adapter.
     */
    public void refresh(){
        if (mCheckAdapter != null){
            mLiteHttp.jsonParam("searchstr","");
            mCheckAdapter.refresh();
        }
    }

    /**
     * Overwrites the four filter parameters on the shared request and reloads from the start; e.g.
     * passing an empty code sends no search text, as the initial request does.
     */
    public void refresh(String beginDate,String endDate,String code,String billStatus){
        if (mCheckAdapter != null){
            mLiteHttp.jsonParam("begindate",beginDate)
                    .jsonParam("enddate",endDate)
                    .jsonParam("searchstr",code)
                    .jsonParam("billstatus",billStatus);
            mCheckAdapter.refresh();
        }
    }

    public class CheckAdapter extends LeptonLoadMoreAdapter<CheckDetail.DetailBean>{

        public CheckAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_check_list, parent, false);
            return new CheckItemViewHolder(view);
        }

        public class CheckItemViewHolder extends LeptonViewHolder<CheckDetail.DetailBean>{

            private TextView mTxtName;
            private TextView mTxtDate;
            private TextView mTxtNum;
            private TextView mTxtMoney;
            private TextView mTxtMaker;
            private TextView mTxtAgent;
            private TextView mTxtRepo;

            public CheckItemViewHolder(View itemView) {
                super(itemView);
                mTxtName = itemView.findViewById(R.id.txt_name);
                mTxtDate = itemView.findViewById(R.id.txt_date);
                mTxtNum = itemView.findViewById(R.id.txt_num);
                mTxtMoney = itemView.findViewById(R.id.txt_money);
                mTxtMaker = itemView.findViewById(R.id.txt_maker);
                mTxtAgent = itemView.findViewById(R.id.txt_agent);
                mTxtRepo = itemView.findViewById(R.id.txt_repo);
            }

            @Override
            protected void bindDataToViewHolder(final CheckDetail.DetailBean bean, int position) {
                mTxtName.setText(bean.getMainfield());
                mTxtDate.setText(bean.getDate());
                mTxtNum.setText(bean.getBillnumber());
                // A missing total clears the amount text; a present one gets a ￥ prefix and the
                // accent color.
                if (bean.getTotal() != null && !bean.getTotal().equals("")){
                    mTxtMoney.setText("￥"+bean.getTotal());
                    mTxtMoney.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                }else {
                    mTxtMoney.setText("");
                }
                // Maker, agent and warehouse rows collapse with GONE when their value is null or
                // empty, so the card shrinks instead of showing blank lines.
                if (bean.getMaker() != null && !bean.getMaker().equals("")){
                    mTxtMaker.setVisibility(View.VISIBLE);
                    mTxtMaker.setText("制单人：" + bean.getMaker());
                }else {
                    mTxtMaker.setVisibility(View.GONE);
                }
                if (bean.getEfullname() != null && !bean.getEfullname().equals("")){
                    mTxtAgent.setVisibility(View.VISIBLE);
                    // The label follows the bill type this page was built for: material
                    // requisition bills name the person as the picker, every other type as the
                    // handler.
                    if (vchtype.equals(BillType.BillTypeComFunc.billTypeConvertToVchtype("materialrequisitionbill"))){
                        mTxtAgent.setText("领料人：" + bean.getEfullname());
                    }else {
                        mTxtAgent.setText("经办人：" + bean.getEfullname());
                    }
                }else {
                    mTxtAgent.setVisibility(View.GONE);
                }
                if (bean.getReceiptkfullname() != null && !bean.getReceiptkfullname().equals("")){
                    mTxtRepo.setVisibility(View.VISIBLE);
                    // The warehouse label likewise follows the bill type: plain warehouse for
                    // material requisition, inbound warehouse for packageandcut, receiving
                    // warehouse for the rest.
                    if (vchtype.equals(BillType.BillTypeComFunc.billTypeConvertToVchtype("materialrequisitionbill"))){
                        mTxtRepo.setText("仓库：" + bean.getReceiptkfullname());
                    }else if (vchtype.equals(BillType.BillTypeComFunc.billTypeConvertToVchtype("packageandcut"))){
                        mTxtRepo.setText("入库仓库：" + bean.getReceiptkfullname());
                    }else {
                        mTxtRepo.setText("收货仓库：" + bean.getReceiptkfullname());
                    }
                }else {
                    mTxtRepo.setVisibility(View.GONE);
                }
                // The listener is set again on each bind so a recycled holder opens the bill it
                // currently shows, identified by its vchcode and this page's vchtype.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result is delivered to the host activity, not to this fragment.
                        BillAuditDetailActivity.startActivityForResult(getActivity(),bean.getVchcode(),vchtype,REQUEST_CODE);
                    }
                });
            }
        }
    }

}
