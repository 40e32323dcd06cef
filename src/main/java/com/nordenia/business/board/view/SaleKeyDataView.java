/*
 * Shows a sales summary card for a chosen date range: the total, the sales amount and the return
 * amount, fetched from the getsalekeydata method on the erpServer endpoint. The constructor
 * inflates the layout, wires the four range buttons and posts one request for the current month.
 * onClick swaps the range, restyles the buttons and posts the stored request again. The success
 * callback of that request passes the parsed body to setSaleKeyData. mBeginDate and mEndDate track
 * the range last requested, so the show-all link opens details for that range.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.SaleKeyData;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.DateTimeUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 销售关键数据概况
 */
public class SaleKeyDataView extends FrameLayout implements View.OnClickListener {

    /**
     * The four range buttons; onClick keeps one of them styled as selected and the other three as
     * unselected.
     */
    private TextView mTxtThisDay;
    private TextView mTxtThisWeek;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    private TextView mTxtSaleTotalMoney;
    private TextView mTxtSaleCount;
    private TextView mTxtSaleMoney;//销售金额
    private TextView mTxtReturnCount;
    private TextView mTxtReturnMoney;//退货金额
    private ProgressBar mProgressBar;//加载图标
    private TextView mTxtShowAll;//查看明细
    private TextView mTxtName;

    private TextView text_time;
    /**
     * Start of the range last posted; it is handed on only together with mEndDate, and only when
     * both are non-null.
     */
    private String mBeginDate;//开始时间
    private String mEndDate;//结束时间
    /**
     * One request is built in the constructor and reused by onClick and refresh, which set
     * parameters on it or simply post it again instead of building a new one.
     */
    private LiteHttp mLiteHttp;

    public SaleKeyDataView(Context context) {
        this(context, null);
    }

    public SaleKeyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to ActivitySupportParent when the request is built and to Activity when
     * show-all is tapped, so a context that is not both throws ClassCastException, the first case
     * already during construction.
     */
    public SaleKeyDataView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.sale_key_data, this, true);
        mTxtThisDay = (TextView) view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = (TextView) view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = (TextView) view.findViewById(R.id.txt_this_month);
        mTxtThisYear = (TextView) view.findViewById(R.id.txt_this_year);
        mTxtSaleTotalMoney = (TextView) view.findViewById(R.id.txt_sale_total_money);
        mTxtSaleCount = (TextView) view.findViewById(R.id.txt_sale_count);
        mTxtSaleMoney = (TextView) view.findViewById(R.id.txt_sale_money);
        mTxtReturnCount = (TextView) view.findViewById(R.id.txt_sale_return_count);
        mTxtReturnMoney = (TextView) view.findViewById(R.id.txt_sale_return_money);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        text_time= (TextView) view.findViewById(com.zalderex.R.id.text_time);
        // The label reads "(截止时间:" plus the current date-time string plus ")"; it is set only
        // here, so it keeps the construction time through later range changes and refreshes.
        text_time.setText(ComFunc.MultipleInOne(ComFunc.MultipleInOne("(", ComFunc.MultipleInOne("截止时间:", DateTimeUtils.getNowDateString())), ")"));
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are assigned in the constructor and by every range case of onClick,
                // so the link opens details for whichever range was picked last.
                if (mBeginDate != null && mEndDate != null) {
                    BaseBoardInfo.GoToActiveCustomersInfo((Activity) context, mBeginDate, mEndDate);
                }
            }
        });

        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
        // Month is the default range, matching the month parameters posted below, so the show-all
        // link has a range before any button is pressed.
        mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
        mEndDate = DataBoardTimeUtil.getTimeMonthEnd();

        // With doNotUseDefaultDialog, the view's own progress bar is the loading signal: it is
        // shown in the before-connect callback and hidden on success or failure.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getsalekeydata")
                .doNotUseDefaultDialog()
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {

                    @Override
                    public void boforeConnect(Map headers) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {

                    @Override
                    public void onSuccess(int statusCode, String tag, String body, JSONObject data) {
                        // The raw body, not the JSONObject, is mapped to SaleKeyData, and the card
                        // is filled before the spinner is hidden.
                        SaleKeyData saleKeyData = new Gson().fromJson(body, SaleKeyData.class);
                        setSaleKeyData(saleKeyData);
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {

                    @Override
                    public void onFailure(Exception error) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();

    }

    /**
     * Fills the three amount fields through ComFunc.FinanceTotalFormatZeroNoDouble from total,
     * saletotal and backtotal. The count fields receive the fixed captions 销售 and 退货 in either
     * branch, so salenumber and backnumber change nothing on screen. saleKeyData must be non-null.
     */
    private void setSaleKeyData(SaleKeyData saleKeyData) {
        mTxtSaleTotalMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(saleKeyData.getTotal()));
        if (saleKeyData.getSalenumber() == null) {
            mTxtSaleCount.setText("销售");
        } else {
            mTxtSaleCount.setText("销售");
        }
        mTxtSaleMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(saleKeyData.getSaletotal()));
        if (saleKeyData.getBacknumber() == null) {
            mTxtReturnCount.setText("退货");
        } else {
            mTxtReturnCount.setText("退货");
        }
        mTxtReturnMoney.setText(ComFunc.FinanceTotalFormatZeroNoDouble(saleKeyData.getBacktotal()));
    }

    @Override
    public void onClick(View view) {
        // Each case follows the same steps: record the new range in mBeginDate and mEndDate; give
        // the pressed button white text on the blue background and the other three 666666 text on
        // white; then post the stored request with that range. Any other id leaves everything as
        // it was.
        switch (view.getId()) {
            case R.id.txt_this_day:
                // For the day range, begin and end both take the value getTimeNow returns.
                mBeginDate = DataBoardTimeUtil.getTimeNow();
                mEndDate = DataBoardTimeUtil.getTimeNow();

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
                break;
            case R.id.txt_this_week:
                // For the week range, the values come from getTimeWeekBegin and getTimeWeekEnd and
                // are sent the same way below.
                mBeginDate = DataBoardTimeUtil.getTimeWeekBegin();
                mEndDate = DataBoardTimeUtil.getTimeWeekEnd();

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
                break;
            case R.id.txt_this_month:
                mBeginDate = DataBoardTimeUtil.getTimeMonthBegin();
                mEndDate = DataBoardTimeUtil.getTimeMonthEnd();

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
                break;
            case R.id.txt_this_year:
                // For the year range, the values come from getTimeYearBegin and getTimeYearEnd.
                mBeginDate = DataBoardTimeUtil.getTimeYearBegin();
                mEndDate = DataBoardTimeUtil.getTimeYearEnd();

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
                break;
        }
    }

    /**
     * 手动刷新
     */
    public void refresh() {
        // Posts the stored request again without setting any dates; the before-connect and success
        // callbacks redraw the card just as they do after a range change.
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
