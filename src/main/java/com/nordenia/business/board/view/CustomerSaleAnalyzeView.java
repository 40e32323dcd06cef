/*
 * Shows a customer sales-analysis card: the total sales quantity and amount, plus a ranked list of
 * at most five customers for a chosen period. Construction inflates the layout and binds its
 * views. It then sends a month-range request and keeps the returned request object in mLiteHttp.
 * Each tab click changes only some request params on that object and posts it again. Every
 * successful response is parsed into a CustomerSaleAnalyze and handed to setModel. The nested
 * adapter reads mModel directly, so the list and the "show all" link always reflect the last
 * response.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.controls.EllipsizeTextView;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as the click listener for the quantity/amount buttons, the four period tabs and
 * the title, and routes them through one switch in onClick.
 */
public class CustomerSaleAnalyzeView extends FrameLayout implements View.OnClickListener {
    private ImageView img_sale_analyze;
    private TextView mTxtName;
    private TextView txt_name_type;
    private TextView mTxtThisDay;
    private TextView mTxtThisWeek;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    private TextView mTxtShowAll;
    private TextView mTxtSaleLeft;
    private TextView mTxtSaleRight;
    private TextView mBtnSaleLeft;
    private TextView mBtnSaleRight;
    private TextView mTxtTitleLeft;
    private TextView mTxtTitleRight;

    /**
     * Period bounds of the current selection. The show-all handler refuses to navigate while
     * either one is null.
     */
    private String mTimeBegin, mTimeEnd;
    /**
     * Which metric tab is active: 0 for sale quantity, 1 for sale amount.
     */
    private int mTabType = 0;//0:数量  1:金额
    /**
     * Selected period: 1 today, 2 this week, 3 this month, 4 this year. It stays 0 until a period
     * tab is clicked, and that value is passed on to the full-list screen.
     */
    private int mTimeIndex = 0;//1:本日  2:本周 3:本月 4:本年

    /**
     * Last parsed response. It is null until the first success, and the adapter reads its detail
     * list directly.
     */
    private CustomerSaleAnalyze mModel;


    private RecyclerView mRecyclerView;
    private SaleAnalyzeAdapter mAdapter;

    private ProgressBar mProgressBar;

    private static Double fistValue;
    /**
     * Server list type of the active metric tab, "saleqty" or "saletotal". It is passed to the
     * full-list screen so that screen opens on the same metric.
     */
    private String listtype = "saleqty";//默认获取数量

    public CustomerSaleAnalyzeView(Context context) {
        this(context, null);
    }

    public CustomerSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerSaleAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The context must be an Activity for the show-all navigation and an ActivitySupportParent for
     * the request builder, or the casts below throw ClassCastException.
     */
    public void init(final Context context, AttributeSet attrs) {

        View view = LayoutInflater.from(context).inflate(R.layout.databoard_customer_sale_analyze, this, true);
        img_sale_analyze = (ImageView) view.findViewById(R.id.img_sale_analyze);
        img_sale_analyze.setImageResource(R.drawable.icon_customer_sale_analyze);
        mTxtThisDay = (TextView) view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = (TextView) view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = (TextView) view.findViewById(R.id.txt_this_month);
        mTxtThisYear = (TextView) view.findViewById(R.id.txt_this_year);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        txt_name_type = view.findViewById(R.id.txt_name_type);
        mTxtSaleLeft = view.findViewById(R.id.txt_saleleft);
        mTxtSaleRight = view.findViewById(R.id.txt_saleright);
        mBtnSaleLeft = view.findViewById(R.id.btn_saleleft);
        mBtnSaleRight = view.findViewById(R.id.btn_saleright);
        mTxtName.setText("销售分析");
        txt_name_type.setText("(客户)");

        mTxtTitleLeft = (TextView) view.findViewById(R.id.titleLeft);
        mTxtTitleRight = (TextView) view.findViewById(R.id.titleRight);

        // Both the column titles and the toggle buttons start on quantity/amount labels, so their
        // default state matches the "saleqty" list type that is requested first.
        mTxtTitleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_saleqty));//默认数量
        mTxtTitleRight.setText(getResources().getString(com.telvolia.core.R.string.databoard_saletotal));

        mBtnSaleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_saleqty));
        mBtnSaleRight.setText(getResources().getString(com.telvolia.core.R.string.databoard_saletotal));

        buttonSelected(mBtnSaleLeft);
        buttonUnSelected(mBtnSaleRight);

        mBtnSaleLeft.setOnClickListener(this);
        mBtnSaleRight.setOnClickListener(this);
        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
        mTxtName.setOnClickListener(this);


        mRecyclerView = (RecyclerView) view.findViewById(com.nordenia.wlbgmpadp.R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new SaleAnalyzeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mProgressBar = view.findViewById(R.id.progress_bar);

        // Calling setModel with null before any data arrives hides the list and disables the
        // show-all link, with the placeholder text shown instead.
        setModel(null);

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs a period and at least one detail row. An empty or missing
                // response leaves the click a no-op.
                if (mTimeBegin == null || mTimeEnd == null) return;
                if (mModel == null || mModel.getDetail() == null || mModel.getDetail().size() <= 0) {
                    return;
                }

                BaseBoardInfo.GoToCustomerSaleAnalyze((Activity) context, listtype, mTimeIndex);
            }
        });

        // These defaults mirror the month range used by the first request, so the show-all guard
        // passes once data has loaded.
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();

        requestFromServer(context);
    }


    /**
     * Holds the request object returned by the first post, so later clicks can change some of its
     * params and post again.
     */
    private LiteHttp mLiteHttp;

    /**
     * The request asks for page 0 with a page size of 5, matching the adapter's five-row cap. It
     * uses the month range, the quantity list type and the root parent id "00000".
     */
    private void requestFromServer(Context context) {
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getcustomersaleanalyze")
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())//begindate	日期	起始日期
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())//enddate	日期	结束日期
                .jsonParam("pageindex", "0")//pageindex	整数	获取数据的页码
                .jsonParam("pagesize", "5")//pagesize	整数	每页显示的数据条数
                .jsonParam("searchstr", "")//searchstr	字符串	输入框内要检索的内容
                .jsonParam("listtype", "saleqty")//listtype	字符串	saleqty 销售数量,saletotal 销售金额
                .jsonParam("parid", "00000")//parid	字符串	上级Id 首次传 00000
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map jsonparam) {
                        // The progress bar is shown before every post, including reposts from tab
                        // clicks, and is hidden again on success or failure.
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int what, String url, String jsonResult, JSONObject jsonResponse) {
                        // Gson maps the raw JSON text onto CustomerSaleAnalyze. Both header totals
                        // are refreshed before the list, from the same parsed object.
                        CustomerSaleAnalyze analyze = new Gson().fromJson(jsonResult, CustomerSaleAnalyze.class);
                        mTxtSaleLeft.setText(ComFunc.FinanceNumberFormatZeroNoDouble(analyze.getSaleqty()));
                        mTxtSaleRight.setText(ComFunc.FinanceTotalFormatZeroNoDouble(analyze.getSaletotal()));
                        setModel(analyze);
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * 设置数据
     *
     * @param model
     */
    private void setModel(CustomerSaleAnalyze model) {
        // An empty list is handled the same way as a null model or a null detail list. Otherwise
        // the adapter is told to rebind from the new mModel.
        this.mModel = model;
        if (mModel == null || mModel.getDetail() == null || mModel.getDetail().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTxtShowAll.setText("暂无数据");
            mTxtShowAll.setEnabled(false);
        } else {
            mTxtShowAll.setText("查看全部");
            mTxtShowAll.setEnabled(true);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }


    }
    /*时间选择*/

    private void todaySelected() {
        // Each period method follows the same three steps: store the index and bounds, highlight
        // its own tab while greying the other three, then repost. For example, today sets index 1
        // and uses the current time for both begin and end.
        mTimeIndex = 1;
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

        // Only the date params are set here. The list type and paging params stay as earlier calls
        // left them on the same request object, so the chosen metric carries over.
        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                .post();
    }

    /**
     * Week selection sets index 2 and takes its bounds from the week-begin and week-end helpers.
     * It then sends the same two values as the new date params.
     */
    private void thisWeekSelected() {
        mTimeIndex = 2;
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

        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd())
                .post();

    }

    /**
     * Month selection reproduces the initial state with index 3. Choosing it again reposts the
     * month range.
     */
    private void thisMonthSelected() {
        mTimeIndex = 3;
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

        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .post();
    }

    /**
     * Year selection sets index 4 and sends the year-begin and year-end bounds.
     */
    private void thisyearSelected() {
        mTimeIndex = 4;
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
        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd())
                .post();
    }

    /**
     * Marks a metric toggle as active: selected state, blue background and white text.
     */
    private void buttonSelected(TextView textView) {
        textView.setSelected(true);
        textView.setBackgroundResource(R.drawable.home_board_choose_blue);
        textView.setTextColor(getResources().getColor(com.zalderex.R.color.white));
    }

    private void buttonUnSelected(TextView textView) {
        textView.setSelected(false);
        // Resource id 0 removes the background, so only the active toggle keeps the blue shape.
        textView.setBackgroundResource(0);
        textView.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
    }

    @Override
    public void onClick(View v) {
        // Metric clicks switch the toggle pair and the list type, then repost with only the list
        // type changed. Period clicks delegate to the matching period method.
        switch (v.getId()) {
            case R.id.btn_saleleft:
                mTabType = 0;
                listtype = "saleqty";
                buttonSelected(mBtnSaleLeft);
                buttonUnSelected(mBtnSaleRight);
                // The period params are not touched here, so a repost keeps whatever date range
                // was last sent.
                mLiteHttp.jsonParam("listtype", "saleqty")
                        .post();
                break;
            case R.id.btn_saleright:
                mTabType = 1;
                listtype = "saletotal";
                buttonSelected(mBtnSaleRight);
                buttonUnSelected(mBtnSaleLeft);
                mLiteHttp.jsonParam("listtype", "saletotal")
                        .post();
                break;
            case R.id.txt_this_day:
                todaySelected();
                break;
            case R.id.txt_this_month:
                thisMonthSelected();
                break;
            case R.id.txt_this_week:
                thisWeekSelected();
                break;
            case R.id.txt_this_year:
                thisyearSelected();
                break;
            default:
                break;
        }

    }

    /**
     * A null or empty string gives 0. Any other string is trimmed and parsed, so " 12.5 " gives
     * 12.5, and non-numeric text throws NumberFormatException.
     */
    private double doubleValue(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        return Double.valueOf(s.trim());
    }

    public void refresh() {
        // Reposts the request with all params exactly as last set. It does nothing while no
        // request object exists.
        if (mLiteHttp != null) mLiteHttp.post();
    }


    /**
     * An inner class, so it reads the enclosing view's mModel instead of holding its own list. It
     * must be notified after each setModel.
     */
    public class SaleAnalyzeAdapter extends RecyclerView.Adapter<SaleAnalyzeAdapter.SaleAnalyzeViewHolder> {
        @Override
        public SaleAnalyzeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_customer_sale_analyze, parent, false);
            return new SaleAnalyzeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SaleAnalyzeViewHolder holder, int position) {
            // The position is always below getItemCount, which never exceeds the detail list size,
            // so get is in range.
            holder.bindDate(mModel.getDetail().get(position), position);
        }

        @Override
        public int getItemCount() {
            // Returns zero rows while there is no model or no detail list, which matches the
            // hidden state set by setModel.
            if (mModel == null || mModel.getDetail() == null) return 0;

            // Caps the list at five rows. For example, eight detail entries show ranks 1 to 5, and
            // three entries show ranks 1 to 3.
            if (mModel.getDetail().size() > 5) {
                return 5;
            } else {
                return mModel.getDetail().size();
            }
        }

        /**
         * Caches the row's views once per inflated item, so binding only sets text.
         */
        public class SaleAnalyzeViewHolder extends RecyclerView.ViewHolder {
            private TextView mTxtNum;
            private EllipsizeTextView mTxtName;
            private EllipsizeTextView mTxtStandrandAndtype;
            private TextView mTxtQty;
            private TextView mTxtMoney;

            public SaleAnalyzeViewHolder(View itemView) {
                super(itemView);
                mTxtNum = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
                mTxtName = (EllipsizeTextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtStandrandAndtype = (EllipsizeTextView) itemView.findViewById(R.id.txt_standardAndType);
                // This card has no spec/type column, so that field is hidden for every row.
                mTxtStandrandAndtype.setVisibility(GONE);
                mTxtQty = (TextView) itemView.findViewById(R.id.txt_qty);
                mTxtMoney = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_money);
            }

            /**
             * A null entry leaves the row showing its earlier text, because the method returns
             * before any setText.
             */
            public void bindDate(CustomerSaleAnalyze.DetailBean bean, int position) {
                if (bean == null) {
                    return;
                }
                // The position is zero-based, so it is shifted by one to show the rank: position 0
                // is shown as 1.
                mTxtNum.setText(String.valueOf(position + 1));
                mTxtName.setText(bean.getFullname());
                // Each value is formatted with the same helpers as the header totals and prefixed
                // with a short label for quantity or amount.
                mTxtQty.setText(ComFunc.MultipleInOne("量: ", ComFunc.FinanceNumberFormatZeroNoDouble(bean.getQty())));
                mTxtMoney.setText(ComFunc.MultipleInOne("额: ", ComFunc.FinanceTotalFormatZeroNoDouble(bean.getTotal())));

            }

        }

    }


}
