/*
 * Shows the top active customers for a chosen period, with day, week, month and year tabs above a
 * list capped at five rows. The constructor inflates the layout, wires up the tab clicks and the
 * show-all link, and then posts a request for the current month at once through a single LiteHttp
 * builder kept in mLiteHttp. Each tab click records its range in mTimeBegin and mTimeEnd, restyles
 * the four tabs and posts that same builder again with new begindate and enddate values. The
 * success listener builds an ActiveClientRank with Gson and stores it through setActiveClientRank,
 * which the adapter reads directly, and then notifies any ViewLoadedListener.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.ActiveClientRank;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the four period tabs; the show-all link has its own listener.
 */
public class ActiveClientRankView extends FrameLayout implements View.OnClickListener {

    private TextView mTxtThisDay;
    private TextView mTxtThisWeek;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    private TextView mTxtShowAll;
    private TextView mTxtName;
    private RecyclerView mRecyclerView;
    private ActiveClientAdapter mAdapter;
    private ProgressBar mProgressBar;
    /**
     * Optional; it is called only after a successful load, not on failure.
     */
    private ViewLoadedListener mViewLoadedListener;

    /**
     * One request builder reused for every load; tab clicks and refresh post it again instead of
     * creating a new one.
     */
    private LiteHttp mLiteHttp;
    /**
     * Start and end of the selected period, handed on by the show-all link; both start as the
     * current month and change on each tab click.
     */
    private String mTimeBegin;
    private String mTimeEnd;

    /**
     * The last data received, or null before the first success. The adapter shares it and reads
     * its detail list on every bind.
     */
    private ActiveClientRank mActiveClientRank;


    public void setViewLoadedListener(ViewLoadedListener mViewLoadedListener) {
        this.mViewLoadedListener = mViewLoadedListener;
    }

    public ActiveClientRankView(Context context) {
        this(context, null);
    }

    public ActiveClientRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActiveClientRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, so the children below are looked up inside
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.active_client_rank, this, true);
        mTxtThisDay = view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = view.findViewById(R.id.txt_this_month);
        mTxtThisYear = view.findViewById(R.id.txt_this_year);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
        mTxtName.setOnClickListener(this);
        mRecyclerView = view.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ActiveClientAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Starts in the empty state, with the list hidden and the link disabled showing the
        // no-data text, until a response arrives.
        setActiveClientRank(null);

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates only when a range is set and at least one detail row exists. The
                // context must be an Activity because it is cast here.
                if (mTimeBegin != null && mTimeEnd != null && mActiveClientRank != null && mActiveClientRank.getDetail() != null && mActiveClientRank.getDetail().size() > 0) {
                    BaseBoardInfo.GoToSalesRecordInfo((Activity) context, mTimeBegin, mTimeEnd);
                }
            }
        });

        // These defaults match the month range that the first request below sends.
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();

        // Needs an ActivitySupportParent context. pageindex 0 with pagesize 5 asks for the first
        // five customers, which matches the adapter's cap of five rows. post() runs at the end, so
        // building this view starts a network load.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getactivecustomerrankings")
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "5")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        // The progress bar appears before every connect, including each tab reload
                        // and refresh.
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultFlag, String url, String requestJson, JSONObject responseJson) {
                        // This local only feeds setActiveClientRank; that call is what updates the
                        // field the adapter reads.
                        ActiveClientRank mActiveClientRank = new Gson().fromJson(requestJson, ActiveClientRank.class);
                        setActiveClientRank(mActiveClientRank);
                        // The progress bar is hidden on both success and failure; INVISIBLE keeps
                        // its layout space, so the card does not jump.
                        mProgressBar.setVisibility(View.INVISIBLE);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // On failure the previous data stays on screen and the loaded listener is
                        // not called.
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * Stores the data and switches between the empty state and the list. A null object, a null
     * detail list and an empty list all count as empty: the list is hidden and the link is
     * disabled. Otherwise the link shows the show-all text and is enabled, the list is made
     * visible, and the adapter redraws from the new field.
     */
    private void setActiveClientRank(ActiveClientRank activeClientRank) {
        mActiveClientRank = activeClientRank;
        if (activeClientRank == null || activeClientRank.getDetail() == null || activeClientRank.getDetail().size() == 0) {
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
            return;
        }

        mTxtShowAll.setText("查看全部");
        mTxtShowAll.setEnabled(true);
        mRecyclerView.setVisibility(VISIBLE);
        // Needed because the adapter keeps no copy of its own; it only reads mActiveClientRank.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // All four tab cases follow one pattern: set the range fields, colour the chosen tab white
        // on the blue background and the others grey on white, then post again with the new dates.
        switch (view.getId()) {

            // Today uses the same current time value for both ends of the range.
            case R.id.txt_this_day:
                mTimeBegin = DataBoardTimeUtil.getTimeNow();
                mTimeEnd = DataBoardTimeUtil.getTimeNow();
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));

                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);

                // The parameters are set on the stored builder before post, so a later refresh
                // sends the builder as it was last set here.
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow()).jsonParam("enddate", DataBoardTimeUtil.getTimeNow()).post();
                break;
            case R.id.txt_this_week:
                mTimeBegin = DataBoardTimeUtil.getTimeWeekBegin();
                mTimeEnd = DataBoardTimeUtil.getTimeWeekEnd();

                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));

                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin()).jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd()).post();

                break;
            case R.id.txt_this_month:
                mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
                mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();

                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));

                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin()).jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd()).post();

                break;
            case R.id.txt_this_year:
                mTimeBegin = DataBoardTimeUtil.getTimeYearBegin();
                mTimeEnd = DataBoardTimeUtil.getTimeYearEnd();

                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));

                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin()).jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd()).post();

                break;
        }
    }

    /**
     * Posts the stored builder again, so the period that was last selected is the one reloaded.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

    /**
     * An inner, non-static class, so it can read the enclosing view's mActiveClientRank directly.
     */
    public class ActiveClientAdapter extends RecyclerView.Adapter<ActiveClientAdapter.ActiveClientViewHolder> {

        @Override
        public ActiveClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_active_client, parent, false);
            return new ActiveClientViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ActiveClientViewHolder holder, int position) {
            // Rank numbers start at 1, so position 0 shows rank 1.
            holder.bindDate(mActiveClientRank.getDetail().get(position), position + 1);
        }

        @Override
        public int getItemCount() {
            // Caps the rows at five. For example, a list of eight entries shows ranks 1 to 5, and
            // a null object or null list shows no rows.
            if (mActiveClientRank == null || mActiveClientRank.getDetail() == null) {
                return 0;
            }
            if (mActiveClientRank.getDetail().size() > 5) {
                return 5;
            }
            return mActiveClientRank.getDetail().size();
        }


        public class ActiveClientViewHolder extends RecyclerView.ViewHolder{
            private EllipsizeTextView mTxtName;
            private TextView mTxtCount;
            private TextView mTxtMoney;
            private TextView mTxtNum;
            public ActiveClientViewHolder(View view) {
                super(view);
                mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtCount = view.findViewById(R.id.txt_count);
                mTxtMoney = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_money);
                mTxtNum = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
            }

            /**
             * Fills in the name, the rank and the sales total; the total goes through the shared
             * finance formatter.
             */
            public void bindDate(ActiveClientRank.DetailBean detailBean, int num) {
                mTxtName.setText(detailBean.getCfullname());
                mTxtNum.setText(String.valueOf(num));
                mTxtMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getSaletotal()));
            }
        }

    }

}
