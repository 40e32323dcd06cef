/*
 * Shows a home-board card that ranks up to five best-selling products for the current month,
 * season or year, fetched from the ERP method getbestsellinggoods. The constructor wires the
 * views, builds one LiteHttp request and posts it at once for the current month; the three period
 * tabs then change that same request's dates and post it again. Each response is parsed with Gson
 * into a HotProduct and passed to setHotProduct, and the inner adapter reads it directly through
 * the shared mHotProduct field. mBeginDate and mEndDate follow the selected period so the show-all
 * link opens the detail screen for the same range.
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
import com.nordenia.wlbonline.board.model.HotProduct;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HotProductView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private TextView mTxtShowAll;
    private ProgressBar mProgressBar;

    /**
     * Renders rows straight from mHotProduct and holds no list of its own, so its rows only change
     * after setHotProduct notifies it.
     */
    private HotProductAdapter mAdapter;

    /**
     * Last parsed response: null before the first load and after a failure. Both the adapter and
     * the show-all handler read it.
     */
    private HotProduct mHotProduct;

    /**
     * One request reused by every tab click and by refresh, so its date parameters are whatever
     * was set last.
     */
    private LiteHttp mLiteHttp;

    private TextView mTxtName;

    private OnClickListener mOnClickListener;

    /**
     * Told after each request ends, on success or on failure, so the host learns once that loading
     * has finished.
     */
    private ViewLoadedListener mViewLoadedListener;

    private TextView mTxtThisMonth;
    private TextView mTxtThisSeason;
    private TextView mTxtThisYear;
    /**
     * Range of the selected tab, set in the constructor and on each tab click, and passed to the
     * detail screen by show-all.
     */
    private String mBeginDate;
    private String mEndDate;

    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    public HotProductView(Context context) {
        this(context, null);
    }

    public HotProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an ActivitySupportParent, for the request builder's cast, and an
     * Activity, for the show-all navigation; otherwise those casts throw ClassCastException.
     */
    public HotProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.hot_product, this, true);
        mTxtThisMonth = (TextView) view.findViewById(R.id.txt_this_month);
        mTxtThisSeason = (TextView) view.findViewById(R.id.txt_this_season);
        mTxtThisYear = (TextView) view.findViewById(R.id.txt_this_year);
        mRecyclerView = (RecyclerView) view.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        view.findViewById(R.id.ll_datetype).setVisibility(GONE);  // the newer board's date type row: this board picks its period with the three tabs

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation only happens once a range is set and the last load returned at least
                // one product, so an empty result opens nothing.
                if (mBeginDate!=null&&mEndDate!=null) {
                    if (mHotProduct != null) {
                        List<HotProduct.DetailBean> list = mHotProduct.getDetail();
                        if (list != null && list.size() > 0) {
                            BaseBoardInfo.GoToHotSaleProduceInfo((Activity) context, mBeginDate, mEndDate);
                        }
                    }
                }
            }
        });

        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new HotProductAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The card starts in the empty state, with the list hidden and the link disabled, until
        // the first response arrives.
        setHotProduct(null);
        //当月时间
        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
        // Posted immediately, so the card loads on creation; pageindex 0 and pagesize 5 ask for
        // the first five items, which matches the adapter's five-row cap.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getbestsellinggoods")
                .doNotUseDefaultDialog()
                .jsonParam("begindate", mBeginDate)
                .jsonParam("enddate", mEndDate)
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "5")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        // Runs before every post, including the re-posts from the tabs and from
                        // refresh.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int RequestCode, String msg, String rstr, JSONObject j) {
                        Gson gson = new Gson();
                        // Gson maps the raw response text rstr, not the JSONObject j, onto
                        // HotProduct.
                        HotProduct hotProduct = gson.fromJson(rstr, HotProduct.class);
                        setHotProduct(hotProduct);
                        // The spinner is hidden only after the data is applied, and the load
                        // listener is told last.
                        mProgressBar.setVisibility(INVISIBLE);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        // A failed load returns the card to the empty state, so the previous
                        // period's products are not shown under the newly chosen tab.
                        setHotProduct(null);
                        mProgressBar.setVisibility(INVISIBLE);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .post();

        mTxtThisMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range is stored before posting, so show-all uses this period even before the
                // response comes back.
                mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
                mEndDate = DataBoardTimeUtil.getTimeMonthEnd();
                // The shared request keeps pageindex and pagesize from construction; only the two
                // dates change before it is posted again.
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd());
                mLiteHttp.post();
                // The selected tab gets white text on the blue background, and the other two get
                // grey text on white.
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisSeason.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisSeason.setBackgroundResource(R.drawable.home_board_time_backround_white);
            }
        });
        mTxtThisYear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the month tab, using the year range.
                mBeginDate = DataBoardTimeUtil.getTimeYearBegin();
                mEndDate = DataBoardTimeUtil.getTimeYearEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd());
                mLiteHttp.post();
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisSeason.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisSeason.setBackgroundResource(R.drawable.home_board_time_backround_white);

            }
        });
        mTxtThisSeason.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as the month tab, using the season range.
                mBeginDate = DataBoardTimeUtil.getTimeSeasonBegin();
                mEndDate = DataBoardTimeUtil.getTimeSeasonEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeSeasonBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeSeasonEnd());
                mLiteHttp.post();
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisSeason.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisSeason.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
            }
        });
    }

    /**
     * Picks one of two states. With no response, or with a null or empty detail list, the list is
     * hidden and the link is disabled with the no-data label. Otherwise the list is shown, the
     * link is enabled with the view-all label, and the adapter redraws from mHotProduct.
     */
    public void setHotProduct(HotProduct hotProduct) {
        mHotProduct = hotProduct;
        if (hotProduct == null || hotProduct.getDetail() == null || hotProduct.getDetail().size() == 0) {
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            mTxtShowAll.setText("查看全部");
            // Only this branch notifies the adapter; in the empty branch the list is hidden
            // instead.
            mAdapter.notifyDataSetChanged();

            mTxtShowAll.setEnabled(true);
        }
    }

    /**
     * Replaces the constructor's show-all handler, so the built-in navigation to the detail screen
     * no longer runs unless the given listener does it.
     */
    public void setShowAllClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mTxtShowAll.setOnClickListener(onClickListener);
    }

    /**
     * Each of the three tab setters replaces that tab's built-in handler, so the request is no
     * longer re-posted and the tab colors no longer change unless the given listener does so.
     */
    public void setThisMonthClick(OnClickListener listener) {
        mTxtThisMonth.setOnClickListener(listener);
    }

    public void setThisSeasonClick(OnClickListener listener) {
        mTxtThisSeason.setOnClickListener(listener);
    }

    public void setThisYearClick(OnClickListener listener) {
        mTxtThisYear.setOnClickListener(listener);
    }

    /**
     * Re-posts the shared request with the date strings last set, which are not recomputed, so the
     * selected tab's period is kept.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

    public class HotProductAdapter extends RecyclerView.Adapter<HotProductAdapter.HotProductViewHolder> {
        @Override
        public HotProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_hot_product, parent, false);
            return new HotProductViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HotProductViewHolder holder, int position) {
            // position + 1 gives the displayed rank, so the first row reads 1.
            holder.bindDate(mHotProduct.getDetail().get(position), position + 1);
        }

        @Override
        public int getItemCount() {
            if (mHotProduct != null && mHotProduct.getDetail() != null) {
                // Caps the rows at five: a list of 8 products shows 5 rows and a list of 3 shows
                // 3; with no response or no list there are none.
                return mHotProduct.getDetail().size() > 5 ? 5 : mHotProduct.getDetail().size();
            }

            return 0;
        }

        public class HotProductViewHolder extends RecyclerView.ViewHolder {
            private EllipsizeTextView mTxtName;
            private EllipsizeTextView mTxtStandardandType;
            private EllipsizeTextView mTxtCount;
            private TextView mTxtNum;

            public HotProductViewHolder(View itemView) {
                super(itemView);
                mTxtName = (EllipsizeTextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtStandardandType = (EllipsizeTextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_standard);
                mTxtCount = (EllipsizeTextView) itemView.findViewById(R.id.txt_count_unit);
                mTxtNum = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
            }

            /**
             * Joins standard and type with a space. Standard 500ml and type box give "500ml box",
             * a null standard gives just "box", and a null or empty type leaves the standard
             * alone.
             */
            public void bindDate(HotProduct.DetailBean bean, int number) {
                mTxtName.setText(bean.getPfullname());
                String standardandType = bean.getStandard();
                if (bean.getType() != null && !bean.getType().equals("")) {
                    standardandType = standardandType == null ? bean.getType() : standardandType + " " + bean.getType();
                }
                // With nothing to show, the spec view becomes INVISIBLE rather than GONE, so it
                // still takes its space in the row.
                if (standardandType != null && !standardandType.equals("")) {
                    mTxtStandardandType.setText(standardandType);
                    mTxtStandardandType.setVisibility(VISIBLE);
                } else {
                    mTxtStandardandType.setVisibility(INVISIBLE);
                }
                mTxtNum.setText(String.valueOf(number));
                mTxtCount.setText(bean.getQty());
            }
        }
    }
}
