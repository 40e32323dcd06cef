/*
 * Shows a capital-composition card: cash on hand and bank deposits for a chosen period, as two
 * figures and a ring-shaped pie chart with the total in its center. The constructor binds the
 * views, builds one LiteHttp request to the ERP method getcapitalcomposition for the current month
 * and posts it at once, then styles the chart. The view handles the day, week, month and year tabs
 * itself in onClick, which sets new dates on that same request and posts it again. Each success is
 * parsed with Gson and drawn by setMoneyStructure, while a failure clears the figures and the
 * chart.
 */
package com.nordenia.business.board.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.nordenia.business.board.model.MoneyStructure;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class MoneyStructureView extends FrameLayout implements View.OnClickListener {

    private TextView mTxtThisDay;
    private TextView mTxtThisWeek;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    private PieChart mPieChart;
    private TextView mTxtRepoMoney;
    private TextView mTxtBankMoney;
    private ProgressBar mProgressBar;
    private TextView mTxtShowAll;

    /**
     * One request shared by the four tabs and by refresh; it keeps the dates set by the last tab
     * click.
     */
    private LiteHttp mLiteHttp;
    /**
     * Shown when either total is negative or both are zero; see setMoneyStructure for the exact
     * cases.
     */
    private ImageView mImgNoPieChart;
    private TextView mTxtDateError;
    private TextView mTxtName;

    public MoneyStructureView(Context context) {
        this(context, null);
    }

    public MoneyStructureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an ActivitySupportParent, because the request builder casts it.
     */
    public MoneyStructureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.money_structure, this, true);
        mTxtThisDay = (TextView) view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = (TextView) view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = (TextView) view.findViewById(R.id.txt_this_month);
        mTxtThisYear = (TextView) view.findViewById(R.id.txt_this_year);
        mPieChart = (PieChart) view.findViewById(R.id.pie_chart);
        mTxtRepoMoney = (TextView) view.findViewById(R.id.txt_repo_money);
        mTxtBankMoney = (TextView) view.findViewById(R.id.txt_bank_money);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mTxtShowAll = (TextView) view.findViewById(R.id.txt_show_all);
        mImgNoPieChart = (ImageView) view.findViewById(R.id.img_no_piechart);
        mTxtDateError = (TextView) view.findViewById(R.id.txt_data_error);
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Posted during construction, with the current month as the starting period.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getcapitalcomposition")
                .doNotUseDefaultDialog()
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int RequestCode, String msg, String rstr, JSONObject j) {
                        Gson gson = new Gson();
                        // Gson maps the raw response text rstr onto MoneyStructure before it is
                        // drawn.
                        MoneyStructure moneyStructure = gson.fromJson(rstr, MoneyStructure.class);
                        setMoneyStructure(moneyStructure);
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The figures from the last successful load are cleared, so no other
                        // period's totals are shown for the selected one.
                        mTxtRepoMoney.setText(null);
                        mTxtBankMoney.setText(null);
                        mPieChart.clear();
                        // The chart stays visible after clear, so it shows the no-data text set
                        // below instead of a blank area.
                        mPieChart.setVisibility(VISIBLE);
                        mImgNoPieChart.setVisibility(GONE);
                        mTxtDateError.setVisibility(INVISIBLE);
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();

        // A hole of 85 percent of the chart radius leaves a thin ring with room for the center
        // total, and turning rotation off stops touches from spinning it.
        mPieChart.setHoleRadius(85f);
        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);    //设置pieChart图表的描述
        mPieChart.setDrawEntryLabels(false);//设置通过setData中entry的值设置的标签在图中不显示
        mPieChart.getLegend().setEnabled(false);//设置图例不显示
        mPieChart.setNoDataText(getResources().getString(com.nordenia.wlbgmpad.R.string.no_data));

        // All four tabs share onClick below, which tells them apart by view id.
        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);

    }

    /**
     * Fills the two figures, chooses which of the chart, the no-chart image and the error text to
     * show, writes the center total and rebuilds the two-slice pie.
     */
    private void setMoneyStructure(MoneyStructure moneyStructure) {
        mTxtRepoMoney.setText(MoneyUtil.format(moneyStructure.getCashtotal()));
        mTxtBankMoney.setText(MoneyUtil.format(moneyStructure.getDeposittotal()));
        // If either total is below zero, for example cash -200 and deposits 500, the chart is
        // hidden and the image and error text are shown.
        if (Double.valueOf(moneyStructure.getCashtotal()) < 0 || Double.valueOf(moneyStructure.getDeposittotal()) < 0) {
            mPieChart.setVisibility(INVISIBLE);
            mImgNoPieChart.setVisibility(VISIBLE);
            mTxtDateError.setVisibility(VISIBLE);
        } else {
            mPieChart.setVisibility(VISIBLE);
            mImgNoPieChart.setVisibility(GONE);
            mTxtDateError.setVisibility(INVISIBLE);
        }
        // Checked after the sign test and overrides it: when both totals are 0, the chart stays
        // visible, the no-chart image is also shown and the error text stays hidden.
        if (Double.valueOf(moneyStructure.getCashtotal()) == 0 && Double.valueOf(moneyStructure.getDeposittotal()) == 0) {
            mPieChart.setVisibility(VISIBLE);
            mImgNoPieChart.setVisibility(VISIBLE);
            mTxtDateError.setVisibility(INVISIBLE);
        }

        // The center shows the formatted total at 16sp followed by the unit character at 12sp.
        // Each span covers its whole string: the total from 0 to its length, and the unit from 0
        // to 1.
        SpannableStringBuilder centerBuilder = new SpannableStringBuilder();
        String money = MoneyUtil.format(moneyStructure.getTotal());
        SpannableString spannableString = new SpannableString(money);
        AbsoluteSizeSpan absoluteSizeSpanLeft = new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 16));
        spannableString.setSpan(absoluteSizeSpanLeft, 0, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpanRight = new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 12));
        SpannableString unit = new SpannableString("元");
        unit.setSpan(absoluteSizeSpanRight, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerBuilder.append(spannableString).append(unit);
        mPieChart.setCenterText(centerBuilder);

        // Cash is the first entry and deposits the second, and the colors list below follows the
        // same order, so cash is drawn in 4F60CB and deposits in FF3F1E.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(Float.valueOf(moneyStructure.getCashtotal()), "库存现金"));
        entries.add(new PieEntry(Float.valueOf(moneyStructure.getDeposittotal()), "银行存款"));

        // The dataset label is null because the legend is disabled.
        PieDataSet dataSet = new PieDataSet(entries, null);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(getResources().getColor(com.zalderex.R.color.color_4F60CB));
        colors.add(getResources().getColor(com.zalderex.R.color.color_FF3F1E));

        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // Slice values are hidden along with entry labels, so the amounts appear only in the two
        // text views and the center text.
        pieData.setDrawValues(false);
        mPieChart.setData(pieData);
        mPieChart.invalidate();
    }

    /**
     * Colors the tapped tab 4F60CB and the other three grey, then puts that period's range on the
     * shared request and posts it; any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_this_day:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                // The day tab sends the current time as both the begin and the end date.
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeNow()).post();
                break;
            case R.id.txt_this_week:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd()).post();
                break;
            case R.id.txt_this_month:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd()).post();
                break;
            case R.id.txt_this_year:
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd()).post();
                break;
        }
    }

    /**
     * Re-posts with the dates last given to the request, which are not recomputed.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
