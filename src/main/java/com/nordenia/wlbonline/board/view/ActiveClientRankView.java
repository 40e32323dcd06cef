/*
 * Shows a sales-board card that ranks up to five active customers for a chosen period, with the
 * ranking fetched from the ERP server. The constructor inflates the layout and wires the list, the
 * period picker and the "查看全部" link. It then builds one LiteHttp request and posts it at once for
 * the current month. Picking a period stores its index, updates mTimeBegin/mTimeEnd and posts the
 * same request again with new dates, while refresh() posts it unchanged. Each successful reply is
 * parsed into mActiveClientRank, which the inner adapter reads directly to draw its rows.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ActiveClientRankModel;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;
import com.nordenia.wlbonline.board.tool.ViewLoadedListener;

import java.util.ArrayList;

/**
 * 销售看板—-活跃客户排行 ActiveClientRankView
 */
public class ActiveClientRankView extends FrameLayout {

    private TextView mTxtShowAll;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private ActiveClientAdapter mAdapter;
    /**
     * Current ranking, shared by setActiveClientRank, the "查看全部" check and the adapter; null means
     * nothing has loaded yet.
     */
    private ActiveClientRankModel mActiveClientRank;
    /**
     * Start of the range last requested, together with mTimeEnd; the "查看全部" click passes both on
     * to the sales record screen.
     */
    private String mTimeBegin;
    private String mTimeEnd;
    private LinearLayout ll_datetype;
    private TextView txt_datatype_name;
    /**
     * The order matters: each index is the same number tested in the getData switch and stored in
     * datatypePosition.
     */
    private ArrayList<String> datatypeList = new ArrayList<String>() {{
        add("今日");
        add("本周");
        add("本月");
        add("本年");
    }};
    /**
     * Index 2 is "本月", which matches the month range the constructor requests and the label it
     * sets.
     */
    private int datatypePosition = 2;
    /**
     * Built once in the constructor; every later fetch posts this same builder, which keeps its
     * page and method settings.
     */
    private LiteHttp mLiteHttp;
    private ViewLoadedListener mViewLoadedListener;

    public ActiveClientRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with attachToRoot true, so the returned view is this card and the lookups below
        // find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.active_client_rank, this, true);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        ll_datetype = view.findViewById(R.id.ll_datetype);
        txt_datatype_name = view.findViewById(R.id.txt_datatype_name);
        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ActiveClientAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Run before any fetch so the card starts empty: the list is hidden and the link is
        // disabled with "暂无数据".
        setActiveClientRank(null);
        //点击查看全部
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen only when both dates are set and at least one ranking
                // row exists.
                if (mTimeBegin != null && mTimeEnd != null && mActiveClientRank != null && mActiveClientRank.getDetail() != null && mActiveClientRank.getDetail().size() > 0) {
                    // The context is cast to Activity, so a card created with any other context
                    // throws ClassCastException on this click.
                    BaseBoardInfo.GoToSalesRecordInfo((Activity) context, mTimeBegin, mTimeEnd);
                }
            }
        });
        // The initial range matches datatypePosition 2, so the first request, the label and "查看全部"
        // all agree.
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();
        txt_datatype_name.setText("本月");
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The popup is made as wide as the display, whose size is read from the
                // WindowManager.
                Point point = new Point();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getSize(point);
                ListPopWindows listPopWindows = new ListPopWindows(context, datatypeList, true);
                listPopWindows.setPosition(datatypePosition);
                listPopWindows.setWidth(point.x);
                listPopWindows.showPopupWindow(v);
                listPopWindows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // The chosen index is stored before getData, because getData reads it in
                        // its switch to pick the date range.
                        datatypePosition = position;
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();
                    }
                });
                listPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
            }
        });
        // The context must also be an ActivitySupportParent. Paging is fixed at page 0 with size
        // 5, which matches the adapter's five-row cap. The default dialog is off; the card's own
        // progress bar shows loading instead.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getactivecustomerrankings")
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "5")
                .beforeConnectListenr((params) -> {
                    mProgressBar.setVisibility(View.VISIBLE);
                }).successListener((code, message, json, object) -> {
                    // The reply JSON is parsed with Gson and applied before the listener fires,
                    // and the listener fires only on success. A failure only hides the progress
                    // bar and keeps the rows already shown.
                    setActiveClientRank(new Gson().fromJson(json, ActiveClientRankModel.class));
                    mProgressBar.setVisibility(View.INVISIBLE);
                    if (mViewLoadedListener != null) {
                        mViewLoadedListener.onLoaded();
                    }
                }).failureListener((error) -> {
                    mProgressBar.setVisibility(View.INVISIBLE);
                })
                .post();

    }

    public void setViewLoadedListener(ViewLoadedListener mViewLoadedListener) {
        this.mViewLoadedListener = mViewLoadedListener;
    }

    public ActiveClientRankView(Context context) {
        this(context, null);
    }

    public ActiveClientRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Treats a null model, a null detail list and an empty list alike as "no data". Otherwise it
     * enables the link and tells the adapter to read mActiveClientRank again.
     */
    private void setActiveClientRank(ActiveClientRankModel activeClientRank) {
        mActiveClientRank = activeClientRank;
        if (mActiveClientRank == null || mActiveClientRank.getDetail() == null || mActiveClientRank.getDetail().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        } else {
            //有数据
            mTxtShowAll.setText("查看全部");
            mTxtShowAll.setEnabled(true);
            mRecyclerView.setVisibility(View.VISIBLE);
            //adapter重新设置数据
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps datatypePosition to a range: 0 today (begin and end both from getTimeNow), 1 this week,
     * 2 this month, 3 this year. It saves the range for "查看全部", sets the same dates on the shared
     * request and posts it. Any other index sends nothing.
     */
    private void getData() {
        switch (datatypePosition) {
            case 0: {
                mTimeBegin = DataBoardTimeUtil.getTimeNow();
                mTimeEnd = DataBoardTimeUtil.getTimeNow();
                mLiteHttp
                        .jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                        .post();
            }
            break;
            case 1: {
                mTimeBegin = DataBoardTimeUtil.getTimeWeekBegin();
                mTimeEnd = DataBoardTimeUtil.getTimeWeekEnd();
                mLiteHttp
                        .jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd())
                        .post();
            }
            break;
            case 2: {
                mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
                mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();
                mLiteHttp
                        .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                        .post();
            }
            break;
            case 3: {
                mTimeBegin = DataBoardTimeUtil.getTimeYearBegin();
                mTimeEnd = DataBoardTimeUtil.getTimeYearEnd();
                mLiteHttp
                        .jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd())
                        .post();
            }
            break;
            default:
        }
    }

    //可以执行刷新
    public void refresh() {
        // Posts with whatever dates were set last; mLiteHttp is assigned in the constructor, so it
        // is non-null once construction finishes.
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

    /**
     * Keeps no list of its own; every call reads the outer mActiveClientRank.
     */
    public class ActiveClientAdapter extends RecyclerView.Adapter<ActiveClientAdapter.ActiveClientViewHolder> {

        @NonNull
        @Override
        public ActiveClientAdapter.ActiveClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_client, parent, false);
            return new ActiveClientViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ActiveClientAdapter.ActiveClientViewHolder holder, int position) {
            // The rank is one-based: adapter position 0 binds rank 1, and position 4 binds rank 5.
            holder.bindDate(mActiveClientRank.getDetail().get(position), position + 1);
        }

        @Override
        public int getItemCount() {
            // Caps the rows at five: 8 entries show 5 rows, 3 entries show 3, and a null model
            // shows 0.
            if (mActiveClientRank == null || mActiveClientRank.getDetail() == null) {
                return 0;
            } else if (mActiveClientRank.getDetail().size() > 5) {
                return 5;
            } else {
                return mActiveClientRank.getDetail().size();
            }
        }

        public class ActiveClientViewHolder extends RecyclerView.ViewHolder {
            private WLBTextViewParent mTxtName;
            private WLBTextViewParent mTxtMoney;
            private TextView mTxtNum;
            private ImageView img_ranking;

            public ActiveClientViewHolder(@NonNull View itemView) {
                super(itemView);
                mTxtName = itemView.findViewById(R.id.txt_name);
                mTxtMoney = itemView.findViewById(R.id.txt_money);
                mTxtNum = itemView.findViewById(R.id.txt_num);
                img_ranking = itemView.findViewById(R.id.img_ranking);
            }

            /**
             * Ranks 1 to 3 show a badge image and hide the number; rank 4 and above show the
             * number in gray and hide the image. For example, rank 5 shows "5". Both branches set
             * both views because holders are recycled between ranks.
             */
            public void bindDate(ActiveClientRankModel.DetailBean detail, int position) {
                mTxtName.setText(detail.getCfullname());
                if (position > 3) {
                    mTxtNum.setText(String.valueOf(position));
                    mTxtNum.setVisibility(VISIBLE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF666666));
                    img_ranking.setVisibility(GONE);
                } else {
                    mTxtNum.setText("");
                    mTxtNum.setVisibility(GONE);
                    mTxtNum.setTextColor(getResources().getColor(com.zalderex.R.color.color_FF1A1A1A));
                    img_ranking.setVisibility(VISIBLE);
                    if (position == 1) {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_one);
                    } else if (position == 2) {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_two);
                    } else {
                        img_ranking.setImageResource(com.zalderex.R.mipmap.ic_homeboard_ranking_three);
                    }
                }
                mTxtMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(detail.getSaletotal()));
            }
        }
    }
}
