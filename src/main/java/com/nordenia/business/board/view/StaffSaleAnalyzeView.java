/*
 * Shows a dashboard card that ranks staff by payment and sales figures for a chosen period,
 * loading its data from the ERP server method getstaffsaleanalyze. init inflates the layout, wires
 * the tab buttons and period chips, shows the empty state and then builds one LiteHttp request in
 * requestFromServer. Later clicks and refresh reuse that request object, set one or two parameters
 * on it and post it again. Each successful reply is parsed with Gson into a StaffSaleAnalyze,
 * whose totals fill the two header figures and which is stored in mModel by setModel. The nested
 * adapter and the show-all link both read mModel, and because of the casts the hosting context
 * must be both an ActivitySupportParent and an Activity.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.StaffSaleAnalyze;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：数据看板 -------》员工销售分析view
 * 详细描述：数据看板首页中关于“员工销售分析”的view
 */

public class StaffSaleAnalyzeView extends FrameLayout implements View.OnClickListener {

    private SaleAnalyzeAdapter mAdapter;
    private TextView mTxtThisDay, mTxtThisWeek, mTxtThisMonth, mTxtThisYear, mTxtShowAll, mTxtSaleLeft, mTxtSaleRight, mTxtName, txt_name_type, mTxtTitleLeft, mTxtTitleRight;
    private TextView mBtnSaleLeft, mBtnSaleRight;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private int mTabType = 0;//0 支付金额tab; 1 销售总额
    private int mTimeIndex = 0; //时间索引 1当天，2本周，3本月，4本年
    /**
     * Set to the month range in init and to the chosen range by each period handler; they are only
     * checked for null before opening the full list, since each request computes its dates anew
     * from DataBoardTimeUtil.
     */
    private String mTimeBegin, mTimeEnd;
    /**
     * Built once by requestFromServer at the end of init and kept so that the tab, period and
     * refresh handlers can post it again; the tab and period handlers dereference it without a
     * null check.
     */
    private LiteHttp mLiteHttp;
    private static Double fistValue;
    /**
     * Last parsed reply, or null before the first success; the adapter reads its detail list for
     * rows and the show-all click checks it before navigating.
     */
    private StaffSaleAnalyze mModel;

    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    /**
     * Called after every successful load but not after a failure; it may be null, so the success
     * handler checks it first.
     */
    private ViewLoadedListener mViewLoadedListener;
    private String listtype = "saleqty";//saleqty 对应左侧按钮，saletotal 对应右侧按钮

    public StaffSaleAnalyzeView(@NonNull Context context) {
        this(context, null);
    }

    public StaffSaleAnalyzeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaffSaleAnalyzeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The steps run in a fixed order: views are looked up first, the adapter is attached before
     * setModel(null) uses mRecyclerView and mAdapter, and the request is sent last.
     */
    public void init(final Context context, @Nullable AttributeSet attrs) {
        View v = LayoutInflater.from(context).inflate(R.layout.databoard_customer_sale_analyze, this, true);

        ImageView imgthispic = v.findViewById(R.id.img_sale_analyze);
        imgthispic.setImageResource(R.drawable.icon_staff_sale_analyze);

        mTxtThisDay = v.findViewById(R.id.txt_this_day);
        mTxtThisWeek = v.findViewById(R.id.txt_this_week);
        mTxtThisMonth = v.findViewById(R.id.txt_this_month);
        mTxtThisYear = v.findViewById(R.id.txt_this_year);
        mTxtShowAll = v.findViewById(R.id.txt_show_all);
        mTxtName = v.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        txt_name_type = v.findViewById(R.id.txt_name_type);
        mTxtSaleLeft = v.findViewById(R.id.txt_saleleft);
        mTxtSaleRight = v.findViewById(R.id.txt_saleright);


        mBtnSaleLeft = v.findViewById(R.id.btn_saleleft);
        mBtnSaleRight = v.findViewById(R.id.btn_saleright);
        // Starts with the left (paid total) button highlighted, matching the saleqty list type
        // that the first request sends.
        buttonSelected(mBtnSaleLeft);
        buttonUnSelected(mBtnSaleRight);

        mTxtTitleLeft = v.findViewById(R.id.titleLeft);
        mTxtTitleRight = v.findViewById(R.id.titleRight);

        mTxtName.setText("销售分析");
        txt_name_type.setText("(职员)");
        mTxtTitleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_payedtotal));
        mTxtTitleRight.setText(getResources().getString(com.telvolia.core.R.string.databoard_saletotal));
        mBtnSaleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_payedtotal));
        mBtnSaleRight.setText(getResources().getString(com.telvolia.core.R.string.databoard_saletotal));
        // The left header total is shown without its currency label.
        v.findViewById(R.id.tvLeftYuan).setVisibility(GONE);
        mBtnSaleLeft.setOnClickListener(this);
        mBtnSaleRight.setOnClickListener(this);

        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);

        mTxtName.setOnClickListener(this);

        mRecyclerView = v.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SaleAnalyzeAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mProgressBar = v.findViewById(R.id.progress_bar);

        // Shows the "暂无数据" state and disables the show-all link until a reply with detail rows
        // arrives.
        setModel(null);

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening requires a loaded, non-empty detail list; if no period chip has been
                // tapped yet, mTimeIndex is still 0 while the data shown covers the current month.
                if (mTimeBegin != null && mTimeEnd != null && mModel != null && mModel.getDetail() != null && mModel.getDetail().size() > 0) {
                    // 有数据时才打开职员销售分析界面，按当前列表类型和时间索引查询
                    BaseBoardInfo.GoToStaffSaleAnalyze((Activity) context, listtype, mTimeIndex);//跳转到职员销售分析
                }
            }
        });

        // Matches the range the first request sends, so the null check in the show-all click
        // passes once data has loaded.
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();

        requestFromServer(context);
    }

    /**
     * Asks for the first page of five rows for the current month with list type saleqty; the
     * adapter never shows more than five rows either. Later posts go through this same object and
     * the listeners attached here, so each one also toggles the progress bar and updates the card.
     */
    private void requestFromServer(final Context context) {
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getstaffsaleanalyze")
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .jsonParam("pageindex", "0")
                .jsonParam("pagesize", "5")
                .jsonParam("searchstr", "")
                .jsonParam("listtype", "saleqty")
                .jsonParam("parid", "00000")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {
                        // Shown before each post and hidden again on both success and failure.
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int volleyCode, String resCode, String msg, JSONObject jsonObject) {
                        // Parses the msg string, not the jsonObject argument, into the model.
                        StaffSaleAnalyze model = new Gson().fromJson(msg, StaffSaleAnalyze.class);
                        // Paid and sales totals from the reply fill the two header figures before
                        // the list is refreshed.
                        mTxtSaleLeft.setText(com.telvolia.core.ComFunc.FinanceTotalFormatZeroNoDouble(model.getPayedtotalmoney()));
                        mTxtSaleRight.setText(com.telvolia.core.ComFunc.FinanceTotalFormatZeroNoDouble(model.getSaletotal()));
                        setModel(model);
                        mProgressBar.setVisibility(View.INVISIBLE);
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure only the spinner is hidden; the previous model, totals and
                        // list stay on screen and the loaded listener is not told.
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * Stores the model first so that getItemCount and onBindViewHolder read the new data when
     * notifyDataSetChanged runs; a null model, a null detail list or an empty one all lead to the
     * empty state.
     */
    private void setModel(StaffSaleAnalyze model) {
        mModel = model;

        // In the empty case the recycler is hidden but the adapter is not notified.
        if (model == null || model.getDetail() == null || model.getDetail().size() == 0) {
            mRecyclerView.setVisibility(GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        } else {
            mTxtShowAll.setText("查看全部");
            mTxtShowAll.setEnabled(true);
            mRecyclerView.setVisibility(VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each period handler records its index (1 day, 2 week, 3 month, 4 year), stores the range,
     * gives the chosen chip white text on blue and the other three grey text on white, then posts
     * again with new dates. For today both begin and end come from getTimeNow.
     */
    private void todaySelected() {
        mTimeIndex = 1;
        mTimeBegin = DataBoardTimeUtil.getTimeNow();
        mTimeEnd = DataBoardTimeUtil.getTimeNow();
        mTxtThisDay.setTextColor(this.getResources().getColor(com.zalderex.R.color.white));
        mTxtThisWeek.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisMonth.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisYear.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));

        mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_blue);
        mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);

        // Only the dates are set on the reused request here; listtype and the paging parameters
        // are not touched.
        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                .post();
    }

    private void thisWeekSelected() {
        mTimeIndex = 2;
        mTimeBegin = DataBoardTimeUtil.getTimeWeekBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeWeekEnd();

        mTxtThisDay.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisWeek.setTextColor(this.getResources().getColor(com.zalderex.R.color.white));
        mTxtThisMonth.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisYear.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));

        mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_blue);
        mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd())
                .post();
    }

    private void thisMonthSelected() {
        mTimeIndex = 3;
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();

        mTxtThisDay.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisWeek.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisMonth.setTextColor(this.getResources().getColor(com.zalderex.R.color.white));
        mTxtThisYear.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));

        mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
        mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);

        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .post();
    }

    private void thisyearSelected() {
        mTimeIndex = 4;
        mTimeBegin = DataBoardTimeUtil.getTimeYearBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeYearEnd();

        mTxtThisDay.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisWeek.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisMonth.setTextColor(this.getResources().getColor(com.zalderex.R.color.color_666666));
        mTxtThisYear.setTextColor(this.getResources().getColor(com.zalderex.R.color.white));

        mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
        mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd())
                .post();
    }

    /**
     * Marks a tab button as chosen: selected state, blue background and white text.
     */
    private void buttonSelected(TextView textView) {
        textView.setSelected(true);
        textView.setBackgroundResource(R.drawable.home_board_choose_blue);
        textView.setTextColor(getResources().getColor(com.zalderex.R.color.white));
    }

    private void buttonUnSelected(TextView textView) {
        textView.setSelected(false);
        // Resource id 0 clears the background.
        textView.setBackgroundResource(0);
        textView.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
    }

    /**
     * The tab buttons update mTabType, listtype (later passed to the full list screen) and the
     * highlight, then post with the new list type without setting dates. Taps on the period chips
     * go to the matching handler; the title view also has this listener but matches no case, so
     * its taps do nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saleleft:
                mTabType = 0;
                listtype = "saleqty";
                buttonSelected(mBtnSaleLeft);
                buttonUnSelected(mBtnSaleRight);
                // Example: tapping the right button after choosing this week posts listtype
                // saletotal on the same request whose dates were last set to the week.
                mLiteHttp.jsonParam("listtype", "saleqty").post();
                break;
            case R.id.btn_saleright:
                mTabType = 1;
                listtype = "saletotal";
                buttonSelected(mBtnSaleRight);
                buttonUnSelected(mBtnSaleLeft);
                mLiteHttp.jsonParam("listtype", "saletotal").post();
                break;
            case R.id.txt_this_day:
                todaySelected();
                break;
            case R.id.txt_this_week:
                thisWeekSelected();
                break;
            case R.id.txt_this_month:
                thisMonthSelected();
                break;
            case R.id.txt_this_year:
                thisyearSelected();
                break;
        }

    }

    /**
     * Returns 0 for null or empty text and otherwise parses after trimming, so " 12.5 " gives
     * 12.5; text that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private double doubleValue(String valueStr) {
        if (TextUtils.isEmpty(valueStr)) {
            return 0;
        } else {
            return Double.valueOf(valueStr.trim());
        }
    }

    /**
     * Inner class so it can read the enclosing view's mModel directly; it keeps no list of its own
     * and relies on setModel calling notifyDataSetChanged.
     */
    public class SaleAnalyzeAdapter extends RecyclerView.Adapter<SaleAnalyzeAdapter.SaleAnalyzeViewHolder> {
        @NonNull
        @Override
        public SaleAnalyzeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_customer_sale_analyze, parent, false);
            SaleAnalyzeViewHolder saleAnalyzeViewHolder = new SaleAnalyzeViewHolder(v);
            return saleAnalyzeViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull SaleAnalyzeViewHolder holder, int position) {
            // The rank shown is the position plus one, so the first row reads 1. mModel is
            // non-null here because getItemCount returns 0 otherwise.
            holder.bindDate(mModel.getDetail().get(position), position + 1);
        }

        @Override
        public int getItemCount() {
            if (mModel != null && mModel.getDetail() != null) {
                // Caps the rows at five: with 8 entries only ranks 1 to 5 appear; with 3, all
                // three do.
                if (mModel.getDetail().size() > 5) {
                    return 5;
                } else {
                    return mModel.getDetail().size();
                }
            } else {
                return 0;
            }
        }

        /**
         * Uses the shared item layout but hides the spec/type line and the currency label for
         * every row.
         */
        public class SaleAnalyzeViewHolder extends RecyclerView.ViewHolder {

            private com.telvolia.core.controls.EllipsizeTextView mTxtName, mTxtStandrandAndtype;
            private TextView mTxtNum, mTxtQty, mTxtMoney, tvLeftYuan;

            public SaleAnalyzeViewHolder(View v) {
                super(v);

                mTxtNum = v.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
                mTxtName = v.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtStandrandAndtype = v.findViewById(R.id.txt_standardAndType);
                mTxtStandrandAndtype.setVisibility(GONE);
                mTxtQty = v.findViewById(R.id.txt_qty);
                mTxtMoney = v.findViewById(com.nordenia.wlbgmpad.R.id.txt_money);
                tvLeftYuan = v.findViewById(R.id.tvLeftYuan);
                tvLeftYuan.setVisibility(GONE);
            }

            /**
             * A null entry returns early, leaving whatever text the recycled holder showed before.
             */
            public void bindDate(StaffSaleAnalyze.DetailBean bean, int num) {
                if (bean == null) {
                    return;
                }

                mTxtNum.setText(String.valueOf(num));
                mTxtName.setText(bean.getFullname());
                // The first line shows the payment-title string followed by the formatted paid
                // total; the second shows "销售:" and the formatted sales total.
                mTxtQty.setText(StaffSaleAnalyzeView.this.getResources().getString(com.telvolia.core.R.string.databoard_payedmoney_title) + com.telvolia.core.ComFunc.FinanceTotalFormatZeroNoDouble(bean.getPayedtotal()));
                mTxtMoney.setText("销售" + ":" + com.telvolia.core.ComFunc.FinanceTotalFormatZeroNoDouble(bean.getTotal()));
            }
        }

    }

    /**
     * Posts the last built request again with its current parameters; does nothing if no request
     * has been built.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();

        }
    }
}
