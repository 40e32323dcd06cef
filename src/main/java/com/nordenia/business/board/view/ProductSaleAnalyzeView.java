/*
 * Shows a product sales ranking card. It inflates a sales-analysis layout and, as soon as it is
 * built, posts a getproductsaleanalyze request to the ERP server. From the parsed reply it fills
 * two header totals and up to five ranked rows. One LiteHttp request, built once in
 * requestFromServer and kept in mLiteHttp, is reused: the period tabs, the quantity/amount toggle
 * and refresh set parameters on it and post it again instead of building a new one. The success
 * listener stores the reply through setModel so the inner adapter, which reads mModel directly,
 * can rebind; the show-all link passes the current listtype and period index on to the full
 * ranking screen.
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
 * 商品排行
 */
public class ProductSaleAnalyzeView extends FrameLayout implements View.OnClickListener {
    /**
     * 0 while the quantity toggle is chosen and 1 for the amount toggle; it is written only in
     * onClick.
     */
    private int mTabType = 0;
    private TextView mTxtThisDay, mTxtThisWeek, mTxtThisMonth, mTxtThisYear;

    private TextView mBtnSaleLeft, mBtnSaleRight, mTxtSaleLeft, mTxtSaleRight, mTxtTitleLeft, mTxtTitleRight;
    private TextView mTxtName, txt_name_type, mTxtShowAll;
    private RecyclerView mRecyclerView;
    private CustomerSaleAnalyze mModel;
    private LiteHttp mLiteHttp;
    private ProgressBar mProgressBar;
    private SaleAnalyzeAdapter mAdapter;
    /**
     * Bounds of the chosen period. The show-all link does nothing while either is null; init sets
     * them to the current month before the first request, and each period handler replaces them.
     */
    private String mTimeBegin, mTimeEnd;
    //默认值为本月
    private int mTimeIndex = 0;
    private ViewLoadedListener mViewLoadedListener;
    /**
     * Ranking key, kept in step with the toggle in onClick and handed to the full ranking screen:
     * "saleqty" ranks by quantity, "saletotal" by amount. It starts as "saleqty" to match the
     * value requestFromServer sends and the toggle that init selects.
     */
    private String listtype = "saleqty";
    private static Double fistValue;

    /**
     * The listener gets onLoaded after each successful reply has been applied to the card. It is
     * not called when a request fails.
     */
    public void setViewLoadedListener(ViewLoadedListener viewLoadedListener) {
        mViewLoadedListener = viewLoadedListener;
    }

    public ProductSaleAnalyzeView(Context context) {
        this(context, null);
    }

    public ProductSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains to this one, so init, and with it the first network request, runs
     * once for each instance during construction.
     */
    public ProductSaleAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The context must be an Activity that also implements ActivitySupportParent, because the
     * show-all handler and requestFromServer cast it; any other context throws ClassCastException.
     * Views are bound first, then listeners, the adapter and the empty state, and the request
     * comes last so every view it touches already exists.
     */
    public void init(final Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.databoard_customer_sale_analyze, this, true);

        ImageView mImgSaleAnalyze = view.findViewById(R.id.img_sale_analyze);
        mImgSaleAnalyze.setImageResource(R.drawable.icon_product_sale_analyze);

        mTxtThisDay = (TextView) view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = (TextView) view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = (TextView) view.findViewById(R.id.txt_this_month);
        mTxtThisYear = (TextView) view.findViewById(R.id.txt_this_year);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);

        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        txt_name_type = (TextView) view.findViewById(R.id.txt_name_type);
        mTxtSaleLeft = (TextView) view.findViewById(R.id.txt_saleleft);
        mTxtSaleRight = (TextView) view.findViewById(R.id.txt_saleright);
        mBtnSaleLeft = (TextView) view.findViewById(R.id.btn_saleleft);
        mBtnSaleRight = (TextView) view.findViewById(R.id.btn_saleright);
        mTxtTitleLeft = (TextView) view.findViewById(R.id.titleLeft);
        mTxtTitleRight = (TextView) view.findViewById(R.id.titleRight);

        //设置名称
        mTxtName.setText("销售分析");
        txt_name_type.setText("(商品)");

        mTxtTitleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_saleqty));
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
        LinearLayoutManager layout = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layout);
        mAdapter = new SaleAnalyzeAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mProgressBar = view.findViewById(R.id.progress_bar);
        // Starts in the empty state, with the list hidden and show-all disabled, so nothing stale
        // or blank shows before the first reply.
        setModel(null);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs both period bounds and at least one detail row. The screen
                // receives listtype and mTimeIndex; mTimeIndex stays 0 until a period tab is
                // clicked, then becomes 1 to 4 for day, week, month and year.
                if (mTimeBegin != null && mTimeEnd != null) {
                    if (mModel != null && mModel.getDetail() != null && mModel.getDetail().size() > 0) {
                        BaseBoardInfo.GoToProductSaleAnalyze((Activity) context, listtype, mTimeIndex);
                    }
                }
            }
        });
        // These are set before requestFromServer so the show-all guard can pass as soon as data
        // arrives.
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();
        requestFromServer(context);
    }

    /**
     * Builds the single shared request, stores it in mLiteHttp and posts it. The first post always
     * asks for the current month, page index 0 and page size 5, ranked by quantity, with an empty
     * search string.
     */
    private void requestFromServer(final Context context) {
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getproductsaleanalyze")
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
                        // Runs before every post of this request, including the reposts from tabs,
                        // toggles and refresh, so the spinner covers each one.
                        mProgressBar.setVisibility(VISIBLE);
                    }
                }).successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String resultString, String resultPattern, JSONObject loginResp) {
                        // resultPattern is the JSON mapped onto CustomerSaleAnalyze. The header
                        // totals come from its top-level saleqty and saletotal, and the ranked
                        // rows come from its detail list through setModel.
                        CustomerSaleAnalyze productSaleAnalyze = new Gson().fromJson(resultPattern, CustomerSaleAnalyze.class);
                        mTxtSaleLeft.setText(ComFunc.FinanceNumberFormatZeroNoDouble(productSaleAnalyze.getSaleqty()));//销量(件)
                        mTxtSaleRight.setText(ComFunc.FinanceTotalFormatZeroNoDouble(productSaleAnalyze.getSaletotal()));//销售金额(元)
                        setModel(productSaleAnalyze);
                        mProgressBar.setVisibility(INVISIBLE);
                        // The listener is optional and is told only after the totals, the rows and
                        // the spinner have all been updated.
                        if (mViewLoadedListener != null) {
                            mViewLoadedListener.onLoaded();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failure only hides the spinner, so the totals and rows from the
                        // previous reply stay on screen.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                }).post();
    }

    /**
     * mModel must be assigned before notifying, because the adapter reads it on every count and
     * bind. A null model, a null detail list or an empty one all hide the list and disable
     * show-all with the no-data text; that branch skips notifying because the list is gone.
     */
    private void setModel(CustomerSaleAnalyze model) {
        mModel = model;
        if (mModel == null || mModel.getDetail() == null || mModel.getDetail().size() == 0) {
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
     * Every period handler follows the same steps. It records the index and bounds that the
     * show-all link uses, gives the chosen tab white text on the blue background and resets the
     * other three, then sets begindate and enddate on the shared request and posts it without
     * touching listtype. For today, both bounds are the current time.
     */
    private void todaySelected() {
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

        mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                .post();
    }

    /**
     * Index 2; the bounds are the week start and end from DataBoardTimeUtil.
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
     * Index 3, using the same month bounds that init and the first request use.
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
     * Index 4; the bounds are the year start and end.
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
     * Marks a toggle as chosen with selected state, the blue background and white text. It is
     * always paired with buttonUnSelected on the other toggle, so exactly one looks chosen.
     */
    private void buttonSelected(TextView tv) {
        tv.setSelected(true);
        tv.setBackgroundResource(R.drawable.home_board_choose_blue);
        tv.setTextColor(getResources().getColor(com.zalderex.R.color.white));
    }

    /**
     * Resource id 0 removes the background entirely, and the text returns to the accent colour.
     */
    private void buttonUnSelected(TextView tv) {
        tv.setSelected(false);
        tv.setBackgroundResource(0);
        tv.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
    }

    @Override
    public void onClick(View v) {
        // The two toggles set listtype twice, locally for show-all and on the shared request,
        // before reposting; the date parameters on the request stay as they were. The period tabs
        // delegate to their handlers. mTxtName also has this listener but reaches default, so
        // clicking it does nothing.
        switch (v.getId()) {
            case R.id.btn_saleleft://销量(件)
                mTabType = 0;
                listtype = "saleqty";
                buttonSelected(mBtnSaleLeft);
                buttonUnSelected(mBtnSaleRight);
                mLiteHttp.jsonParam("listtype", "saleqty")
                        .post();
                break;
            case R.id.btn_saleright://销售额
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
            case R.id.txt_this_week:
                thisWeekSelected();
                break;
            case R.id.txt_this_month:
                thisMonthSelected();
                break;
            case R.id.txt_this_year:
                thisyearSelected();
                break;
            default:
                break;
        }
    }

    /**
     * Empty or null text gives 0. Other text is trimmed and parsed, so " 12.5 " gives 12.5, and
     * non-numeric text throws NumberFormatException.
     */
    private double doubleValue(String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        } else {
            return Double.valueOf(number.trim());
        }
    }

    //销售分析
    public class SaleAnalyzeAdapter extends RecyclerView.Adapter<SaleAnalyzeAdapter.SaleAnalyzeViewHolder> {
        @Override
        public SaleAnalyzeAdapter.SaleAnalyzeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates without attaching, because the RecyclerView adds the row to the parent
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_item_customer_sale_analyze, parent, false);
            return new SaleAnalyzeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SaleAnalyzeAdapter.SaleAnalyzeViewHolder holder, int position) {
            // Adding 1 to the zero-based position gives the displayed rank, so the top row shows
            // 1. The position stays inside the detail list because getItemCount is bounded by its
            // size.
            holder.bindDate(mModel.getDetail().get(position), position + 1);
        }

        @Override
        public int getItemCount() {
            // Shows at most five rows, matching the page size of 5 sent to the server. For
            // example, 8 detail rows give 5, 3 give 3, and a null model or null list gives 0.
            int size = 0;
            if (mModel != null && mModel.getDetail() != null) {
                if (mModel.getDetail().size() > 5) {
                    size = 5;
                } else {
                    size = mModel.getDetail().size();
                }
            }
            return size;
        }

        public class SaleAnalyzeViewHolder extends RecyclerView.ViewHolder {
            private TextView mTxtQty, mTxtMoney;
            private EllipsizeTextView mTxtName, mTxtStandrandAndtype;
            private TextView mTxtNum;

            public SaleAnalyzeViewHolder(View itemView) {
                super(itemView);
                mTxtNum = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_num);
                mTxtName = (EllipsizeTextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
                mTxtStandrandAndtype = (EllipsizeTextView) itemView.findViewById(R.id.txt_standardAndType);
                mTxtQty = (TextView) itemView.findViewById(R.id.txt_qty);
                mTxtMoney = (TextView) itemView.findViewById(com.nordenia.wlbgmpad.R.id.txt_money);
            }

            /**
             * A null detail returns early and leaves whatever the recycled row showed before.
             */
            public void bindDate(CustomerSaleAnalyze.DetailBean detailBean, int index) {
                if (detailBean == null) {
                    return;
                }
                mTxtNum.setText(String.valueOf(index));
                mTxtName.setText(detailBean.getFullname());
                //规格型号
                String standardAndType = ComFunc.MultipleInOne(detailBean.getStandard(), detailBean.getType());

                // An empty combined standard/type string hides the line, so the row keeps no blank
                // gap. The text is still set below, so a recycled row never keeps an old value.
                if (standardAndType.equals("")) {
                    mTxtStandrandAndtype.setVisibility(View.GONE);
                } else {
                    mTxtStandrandAndtype.setVisibility(View.VISIBLE);
                }
                mTxtStandrandAndtype.setText(standardAndType);
                // The quantity line joins the label resource, the formatted qty and the unit with
                // no separator; the amount line gets the 额: prefix.
                mTxtQty.setText(ProductSaleAnalyzeView.this.getResources().getString(com.telvolia.core.R.string.databoard_saleqty_title) + ComFunc.FinanceNumberFormatZeroNoDouble(detailBean.getQty()) + detailBean.getUnit());
                mTxtMoney.setText("额:" + ComFunc.FinanceTotalFormatZeroNoDouble(detailBean.getTotal()));
            }
        }
    }

    /**
     * Posts the shared request again with whatever period and listtype were last set on it. It
     * does nothing if no request has been built.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
