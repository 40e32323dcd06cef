/*
 * Lists bills awaiting audit for one role, state and voucher type, fetched page by page through
 * the "getbillauditlist" call. onCreateView reads the three arguments, builds one LiteHttp request
 * with them plus a search string and a date range, and hands that request object to CheckAdapter.
 * CheckAdapter loads pages and passes each response through a listener that parses it into
 * CheckDetail. The refresh overloads rewrite the range and search parameters on that same request
 * object before reloading, so they do nothing until the view exists. Tapping a row opens the audit
 * detail screen for that bill.
 */
package com.nordenia.business.bills.billaudit;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.bills.billaudit.activity.DateChooseActivity;
import com.nordenia.business.bills.billaudit.model.CheckDetail;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbmiddleware.BaseFragment;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbmiddleware.view.LeptonLoadMoreAdapter;
import com.nordenia.wlbmiddleware.view.LeptonViewHolder;

import org.json.JSONObject;

/**
 * 单据审核列表页，按角色、状态和单据类型加载审核单据
 */
public class CheckItemFragment extends BaseFragment {

    /**
     * Request code passed to the detail screen launch in bindDataToViewHolder.
     */
    public static final int REQUEST_CODE = 1234;
    /**
     * Argument keys read back in onCreateView; instance() writes the same literal strings, so each
     * pair must stay equal.
     */
    public static final String STATE = "state";
    public static final String ROLE = "role";
    public static final String VCHTYPE = "vchtype";
    private RecyclerView mRecyclerView;
    private CheckAdapter mCheckAdapter;
    private LiteHttp mLiteHttp;
    private String state;
    private String role;
    private String vchtype;
    /**
     * When true, onCreateView loads the first page at once; otherwise nothing is fetched until a
     * refresh call. It only takes effect if setFirstPage runs before the view is created.
     */
    private boolean mIsFirstPage = false;


    public void setFirstPage(boolean firstPage) {
        mIsFirstPage = firstPage;
    }

    /**
     * Stores the three filter values as fragment arguments, which Android keeps across fragment
     * recreation, so onCreateView can read them back.
     */
    public static CheckItemFragment instance(String role, String state, String vchtype) {
        CheckItemFragment fragment = new CheckItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("role", role);
        bundle.putString("vchtype", vchtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_item, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // Expects the fragment to have been built through instance(), which is what puts these
        // arguments in place.
        Bundle bundle = getArguments();
        state = bundle.getString(STATE);
        role = bundle.getString(ROLE);
        vchtype = bundle.getString(VCHTYPE);
        // The default filter has an empty search string and a range from getDateBefore(6) to
        // getTimeNow(), the same range refresh(State, String) sets for recentSeven.
        mLiteHttp = LiteHttp.with(this, true)
                .erpServer()
                .method("getbillauditlist")
                .jsonParam("vchtype", vchtype)
                .jsonParam("state", state)
                .jsonParam("role", role)
                .jsonParam("searchstr", "")
                .jsonParam("begindate", DataBoardTimeUtil.getDateBefore(6))
                .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
        ;
        // The adapter is built with this same mLiteHttp, so the refresh methods can change its
        // parameters in place and then reload.
        mCheckAdapter = new CheckAdapter(mLiteHttp);
        mCheckAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<CheckDetail>() {
            @Override
            public CheckDetail convert(String json) {
                // Each response body is parsed whole into CheckDetail, whose detail list holds the
                // rows.
                CheckDetail detail = new Gson().fromJson(json, CheckDetail.class);
                return detail;
            }

            @Override
            public void bindDataToView(boolean loadMore, int code, String msg, CheckDetail data, JSONObject jsonObject) {
                // A load-more response appends its rows, while a first-page or refresh response
                // replaces all rows shown.
                if (loadMore) {
                    mCheckAdapter.loadMoreDatasSuccess(data.getDetail());
                } else {
                    mCheckAdapter.setDatas(data.getDetail());
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mCheckAdapter);
        if (mIsFirstPage) {
            mCheckAdapter.refresh();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears only the search string; the date range stays whatever the last refresh set. Before
     * onCreateView the adapter is null and the call does nothing.
     */
    public void refresh() {
        if (mCheckAdapter != null) {
            mLiteHttp.jsonParam("searchstr", "");
            mCheckAdapter.refresh();
        }
    }

    /**
     * Turns a preset range from DateChooseActivity into begin and end dates, sets the search text
     * and reloads. For example, today sets both dates to getTimeNow(), so the request covers one
     * day.
     */
    public void refresh(DateChooseActivity.State state, String search) {
        if (mCheckAdapter != null) {
            switch (state) {
                case all:
                    // all sends empty begin and end dates instead of a range.
                    mLiteHttp
                            .jsonParam("begindate", "")
                            .jsonParam("enddate", "")
                            .jsonParam("searchstr", search);
                    break;
                case recentSeven:
                    mLiteHttp
                            .jsonParam("begindate", DataBoardTimeUtil.getDateBefore(6))
                            .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("searchstr", search);
                    break;
                case recentThirty:
                    mLiteHttp
                            .jsonParam("begindate", DataBoardTimeUtil.getDateBefore(29))
                            .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("searchstr", search);
                    break;
                case today:
                    mLiteHttp
                            .jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                            .jsonParam("searchstr", search);
                    break;
                // yesterday uses getDateBefore(1) for both ends of the range.
                case yesterday:
                    mLiteHttp
                            .jsonParam("begindate", DataBoardTimeUtil.getDateBefore(1))
                            .jsonParam("enddate", DataBoardTimeUtil.getDateBefore(1))
                            .jsonParam("searchstr", search);
                    break;
                // none leaves the dates and the search text unchanged, so the search argument is
                // ignored, but the list still reloads.
                default:
                    break;
            }
            mCheckAdapter.refresh();
        }
    }

    /**
     * Uses the given dates as they are, with no check that begin comes before end.
     */
    public void refresh(String begin, String end, String search) {
        if (mCheckAdapter != null) {
            mLiteHttp
                    .jsonParam("begindate", begin)
                    .jsonParam("enddate", end)
                    .jsonParam("searchstr", search);
            mCheckAdapter.refresh();
        }
    }


    /**
     * Supplies the row layout and view holder; requests go through the LiteHttp passed to the base
     * class.
     */
    public class CheckAdapter extends LeptonLoadMoreAdapter<CheckDetail.DetailBean> {


        public CheckAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.item_check_list, parent, false);
            CheckItemViewHolder viewHolder = new CheckItemViewHolder(view);
            return viewHolder;
        }


        public class CheckItemViewHolder extends LeptonViewHolder<CheckDetail.DetailBean> {

            private TextView mTxtName;

            private TextView mTxtDate;

            private TextView mTxtNum;

            private TextView mTxtMoney;

            private TextView mTxtMaker;

            private TextView mTxtAgent;

            private TextView mTxtRepo;


            public CheckItemViewHolder(View itemView) {
                super(itemView);
                mTxtName = (TextView) itemView.findViewById(R.id.txt_name);
                mTxtDate = (TextView) itemView.findViewById(R.id.txt_date);
                mTxtNum = (TextView) itemView.findViewById(R.id.txt_num);
                mTxtMoney = (TextView) itemView.findViewById(R.id.txt_money);
                mTxtMaker = (TextView) itemView.findViewById(R.id.txt_maker);
                mTxtAgent = (TextView) itemView.findViewById(R.id.txt_agent);
                mTxtRepo = (TextView) itemView.findViewById(R.id.txt_repo);
            }

            /**
             * Views are recycled, so each optional line is either filled and shown or hidden here;
             * without the else branches a previous bill's text would stay visible.
             */
            @Override
            protected void bindDataToViewHolder(CheckDetail.DetailBean detailBean, int position) {
                mTxtName.setText(detailBean.getMainfield());
                mTxtDate.setText(detailBean.getDate());
                mTxtNum.setText(detailBean.getBillnumber());

                // A null or empty total shows a blank amount; otherwise the value gets the
                // currency sign in front, e.g. total "120.5" shows "￥120.5".
                if (detailBean.getTotal() != null && !detailBean.getTotal().equals(""))
                    mTxtMoney.setText("￥" + detailBean.getTotal());
                else
                    mTxtMoney.setText("");
                // 制单人
                if (detailBean.getMaker() != null && !detailBean.getMaker().equals("")) {
                    mTxtMaker.setVisibility(View.VISIBLE);
                    mTxtMaker.setText("制单人：" + detailBean.getMaker());
                } else {
                    mTxtMaker.setVisibility(View.GONE);
                }

                if (detailBean.getEfullname() != null && !detailBean.getEfullname().equals("")) {
                    mTxtAgent.setVisibility(View.VISIBLE);
                    mTxtAgent.setText("经办人：" + detailBean.getEfullname());
                } else {
                    mTxtAgent.setVisibility(View.GONE);
                }

                if (detailBean.getReceiptkfullname() != null && !detailBean.getReceiptkfullname().equals("")) {
                    mTxtRepo.setVisibility(View.VISIBLE);
                    mTxtRepo.setText("收货仓库：" + detailBean.getReceiptkfullname());
                } else {
                    mTxtRepo.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind, so a recycled row always opens the bill
                // now bound to it, together with this fragment's vchtype.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BillAuditDetailActivity.startActivityForResult(getActivity(), detailBean.getVchcode(), vchtype, REQUEST_CODE);
                    }
                });
            }
        }
    }
}
