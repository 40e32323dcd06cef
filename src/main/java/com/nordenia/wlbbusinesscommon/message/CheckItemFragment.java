/*
 * Lists the bills waiting for audit for one role, state and vchtype, with paging handled by
 * LeptonLoadMoreAdapter. instance packs the three filters into the arguments. onCreateView reads
 * them, builds one LiteHttp request with a default seven-day window, and hands that request to the
 * adapter. The adapter's listener parses each reply into CheckDetail and either replaces or
 * appends rows. The refresh overloads change parameters on that same request object and then
 * reload, and tapping a row opens the audit detail screen for result.
 */
package com.nordenia.wlbbusinesscommon.message;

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
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.constants.BillType;
import com.telvolia.core.BaseFragment;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.telvolia.core.view.leptonview.LeptonLoadMoreAdapter;
import com.telvolia.core.view.leptonview.LeptonViewHolder;

import org.json.JSONObject;

public class CheckItemFragment extends BaseFragment {
    /**
     * Argument keys shared by instance and onCreateView. Changing a key on only one side leaves
     * that filter null.
     */
    public static final String STATE = "state";
    public static final String ROLE = "role";
    public static final String VCHTYPE = "vchtype";

    private String state;
    private String role;
    private String vchtype;

    private RecyclerView mRecyclerView;
    /**
     * Built once in onCreateView and shared with the adapter and every refresh method. A parameter
     * set on it stays in effect until it is set again.
     */
    private LiteHttp mLiteHttp;
    /**
     * The request code used when a row opens the detail screen.
     */
    public static final int REQUEST_CODE = 1234;

    /**
     * When true, onCreateView loads data at once; otherwise nothing is fetched until a refresh
     * method runs. setFirstPage only has an effect if it is called before onCreateView.
     */
    private boolean mIsFirstPage = false;
    private CheckAdapter mCheckAdapter;

    public void setFirstPage(boolean firstPage) {
        mIsFirstPage = firstPage;
    }

    /**
     * Create the fragment through this method: onCreateView reads these arguments, and
     * getArguments returns null for a fragment built with the plain constructor.
     */
    public static CheckItemFragment instance(String role, String state, String vchtype) {
        CheckItemFragment itemFragment = new CheckItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(STATE, state);
        bundle.putString(ROLE, role);
        bundle.putString(VCHTYPE, vchtype);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_item, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        Bundle bundle = getArguments();
        state = bundle.getString(STATE);
        role = bundle.getString(ROLE);
        vchtype = bundle.getString(VCHTYPE);
        // The default filters are an empty searchstr, dates from getDateBefore(6) to getTimeNow
        // (the same window the recentSeven case sets), and billstatus 11.
        mLiteHttp = LiteHttp.with(this, true)
                .erpServer()
                .method("getbillauditlist")
                .jsonParam("vchtype", vchtype)
                .jsonParam("state", state)
                .jsonParam("role", role)
                .jsonParam("searchstr", "")
                .jsonParam("begindate", DataBoardTimeUtil.getDateBefore(6))
                .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                .jsonParam("billstatus", "11");

        mCheckAdapter = new CheckAdapter(mLiteHttp);
        // convert turns the raw body into a CheckDetail. bindDataToView then appends rows for a
        // load-more reply and replaces all rows for a first-page reply.
        mCheckAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<CheckDetail>() {
            @Override
            public CheckDetail convert(String s) {
                Gson gson = new Gson();
                CheckDetail data = gson.fromJson(s, CheckDetail.class);
                return data;
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int statusCode, String resultCode, CheckDetail data, JSONObject headers) {
                if (isLoadMore) {
                    //加载更多成功
                    mCheckAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mCheckAdapter.setDatas(data.getDetail());
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCheckAdapter);
        if (mIsFirstPage)
            mCheckAdapter.refresh();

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
        StatService.onPageEnd(getContext(), "CheckItemFragmentp 审核ITem界面");
    }

    /**
     * Clears only the search text, so the date range and billstatus from the last filtered refresh
     * stay. Before onCreateView, mCheckAdapter is null and this does nothing.
     */
    public void refresh() {
        if (mCheckAdapter != null) {
            mLiteHttp.jsonParam("searchstr", "");
            mCheckAdapter.refresh();
        }
    }

    /**
     * 刷新
     *
     * @param state      日期范围
     * @param searchStr  查询条件
     * @param billStatus 单据状态
     */
    public void refresh(DateChooseActivity.State state, String searchStr, String billStatus) {
        // Each case sets both dates together with the search text and the status. yesterday uses
        // one day back for both ends, and today uses now for both. recentSeven and recentThirty
        // reach back 6 and 29 days to now, so recentThirty covers today plus the 29 days before
        // it. all sends empty dates.
        if (mCheckAdapter != null) {
            switch (state) {
                case yesterday:
                    mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getDateBefore(1))
                            .jsonParam("enddate", DataBoardTimeUtil.getDateBefore(1))
                            .jsonParam("searchstr", searchStr)
                            .jsonParam("billstatus", billStatus);
                    break;
                case today:
                    mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("searchstr", searchStr)
                            .jsonParam("billstatus", billStatus);
                    break;
                case recentSeven:
                    mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getDateBefore(6))
                            .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("searchstr", searchStr)
                            .jsonParam("billstatus", billStatus);
                    break;
                case recentThirty:
                    mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getDateBefore(29))
                            .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("searchstr", searchStr)
                            .jsonParam("billstatus", billStatus);
                    break;
                case all:
                    mLiteHttp.jsonParam("begindate", "")
                            .jsonParam("enddate", "")
                            .jsonParam("searchstr", searchStr)
                            .jsonParam("billstatus", billStatus);
                    break;

            }
            mCheckAdapter.refresh();
        }
    }

    /**
     * 刷新
     *
     * @param beginDate  开始日期
     * @param endDate    结束日期
     * @param searchStr  查询条件
     * @param billStatus 单据状态
     */
    public void refresh(String beginDate, String endDate, String searchStr, String billStatus) {
        // Sends the dates exactly as given, unlike the enum overload, which computes them. The
        // search text and status replace any earlier values.
        if (mCheckAdapter != null) {
            mLiteHttp.jsonParam("begindate", beginDate)
                    .jsonParam("enddate", endDate)
                    .jsonParam("searchstr", searchStr)
                    .jsonParam("billstatus", billStatus);
            mCheckAdapter.refresh();
        }
    }


    /**
     * Paging adapter for DetailBean rows. It receives the shared request so that it can send the
     * calls itself.
     */
    public class CheckAdapter extends LeptonLoadMoreAdapter<CheckDetail.DetailBean> {
        public CheckAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_check_list, parent, false);
            return new CheckItemViewHolder(view);
        }

        public class CheckItemViewHolder extends LeptonViewHolder<CheckDetail.DetailBean> {
            private EllipsizeTextView mTxtName;
            private TextView mTxtDate;
            private TextView mTxtNum;
            private TextView mTxtMoney;
            private EllipsizeTextView mTxtMaker;
            private EllipsizeTextView mTxtAgent;
            private TextView mTxtRepo;

            public CheckItemViewHolder(View itemView) {
                super(itemView);
                mTxtName = (EllipsizeTextView) itemView.findViewById(R.id.txt_name);
                mTxtDate = (TextView) itemView.findViewById(R.id.txt_date);
                mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
                mTxtMoney = (TextView) itemView.findViewById(R.id.txt_money);
                mTxtMaker = (EllipsizeTextView) itemView.findViewById(R.id.txt_maker);
                mTxtAgent = (EllipsizeTextView) itemView.findViewById(R.id.txt_agent);
                mTxtRepo = (TextView) itemView.findViewById(R.id.txt_repo);
            }

            @Override
            protected void bindDataToViewHolder(final CheckDetail.DetailBean data, int i) {
                mTxtName.setText(data.getMainfield());
                mTxtDate.setText(data.getDate());
                mTxtNum.setText(data.getBillnumber());
                // Shows ￥ followed by the raw string, so 120.50 becomes ￥120.50. A null or empty
                // total leaves the field blank.
                if (data.getTotal() != null && !data.getTotal().equals("")) {
                    mTxtMoney.setText("￥" + data.getTotal());
                    mTxtMoney.setTextColor(getResources().getColor(R.color.color_4F60CB));
                } else {
                    mTxtMoney.setText("");
                }
                if (data.getMaker() != null && !data.getMaker().equals("")) {
                    mTxtMaker.setVisibility(View.VISIBLE);
                    mTxtMaker.setText("制单人：" + data.getMaker());
                } else {
                    mTxtMaker.setVisibility(View.GONE);
                }
                if (data.getEfullname() != null && !data.getEfullname().equals("")) {
                    mTxtAgent.setVisibility(View.VISIBLE);
                    // For the material requisition bill type the person is labelled as the
                    // requisitioner; for every other vchtype the person is labelled as the
                    // handler.
                    if (vchtype.equals(BillType.BillTypeComFunc.billTypeConvertToVchtype("materialrequisitionbill"))) {
                        mTxtAgent.setText("领料人：" + data.getEfullname());
                    } else {
                        mTxtAgent.setText("经办人：" + data.getEfullname());
                    }
                } else {
                    mTxtAgent.setVisibility(View.GONE);
                }
                if (data.getReceiptkfullname() != null && !data.getReceiptkfullname().equals("")) {
                    mTxtRepo.setVisibility(View.VISIBLE);
                    // The warehouse label has three forms: plain warehouse for material
                    // requisition, inbound warehouse for packageandcut, and receiving warehouse
                    // for any other vchtype.
                    if (vchtype.equals(BillType.BillTypeComFunc.billTypeConvertToVchtype("materialrequisitionbill"))) {
                        mTxtRepo.setText("仓库：" + data.getReceiptkfullname());
                    } else if (vchtype.equals(BillType.BillTypeComFunc.billTypeConvertToVchtype("packageandcut"))) {
                        mTxtRepo.setText("入库仓库：" + data.getReceiptkfullname());
                    } else {
                        mTxtRepo.setText("收货仓库：" + data.getReceiptkfullname());
                    }
                } else {
                    mTxtRepo.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the row's vchcode, this fragment's vchtype
                        // and REQUEST_CODE, starting it from the host activity.
                        BillAuditDetailActivity.startActivityForResult(getActivity(), data.getVchcode(), vchtype, REQUEST_CODE);
                    }
                });
            }


        }

    }

}
