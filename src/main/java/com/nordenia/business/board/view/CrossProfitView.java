/*
 * Shows a sales gross-profit card: a ring chart of cost against gross profit, with the sales total
 * and profit rate in its centre, plus day, week, month and year tabs. The constructor inflates the
 * layout and sets the range to the current month. It then builds one LiteHttp request to
 * getsaleprofitanalysis and posts it at once. Its success listener parses the JSON body with Gson
 * into a CrossProfit and hands it to setCrossProfit, which fills the two amount labels and
 * rebuilds the chart. Tapping a tab updates mBeginTime and mEndTime, restyles the tabs and
 * re-posts the same request with the new dates, while refresh re-posts it as it stands.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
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
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.CrossProfit;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 销售毛利
 */

public class CrossProfitView extends FrameLayout implements View.OnClickListener {

    /**
     * Period tabs. onClick gives the tapped one white text on the blue background and resets the
     * other three to grey text on white.
     */
    private TextView mTxtThisDay;
    private TextView mTxtThisWeek;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    /**
     * Ring chart. setCrossProfit replaces its data and centre text on every successful response.
     */
    private PieChart mPieChart;
    private TextView mTxtCost;
    private TextView mTxtCrossProfit;
    /**
     * Made visible by the before-connect listener and hidden again by both the success and the
     * failure listener, so it spans each request.
     */
    private ProgressBar mProgressBar;
    private TextView mTxtShowAll;
    private TextView mTxtDateError;
    private TextView mTxtName;
    private ImageView mImgNoPieChart;
    /**
     * The single request object shared by the constructor, the tab clicks and refresh. Each caller
     * changes its date params and calls post again rather than building a new request.
     */
    private LiteHttp mLiteHttp;

    /**
     * The range currently selected. It is kept in step with the dates sent in the request and is
     * what the show-all link passes on, so any new tab must set both fields as well as the request
     * params.
     */
    private String mBeginTime;
    private String mEndTime;

    public CrossProfitView(Context context) {
        this(context,null);
    }

    public CrossProfitView(final Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Requires a context that is both an ActivitySupportParent (for LiteHttp.with) and an Activity
     * (for the show-all navigation). Any other context fails with a ClassCastException, here or on
     * the first show-all tap.
     */
    public CrossProfitView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children are added to this FrameLayout and view is
        // this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cross_profit, this, true);
        mTxtThisDay = view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = view.findViewById(R.id.txt_this_month);
        mTxtThisYear = view.findViewById(R.id.txt_this_year);
        mPieChart = view.findViewById(R.id.pie_chart);
        mTxtCost = view.findViewById(R.id.txt_cost);
        mTxtCrossProfit = view.findViewById(R.id.txt_cross_profit);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        mTxtDateError = view.findViewById(R.id.txt_data_error);
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check only guards the navigation. The fields are assigned a few lines
                // below and every tab sets both, so in practice it always passes.
                if (mBeginTime != null &&mEndTime != null) {
                    BaseBoardInfo.GoToSalesMaoriAnalysis((Activity) context,mBeginTime,mEndTime);

                }
            }
        });
        mImgNoPieChart = view.findViewById(R.id.img_no_piechart);
        // The initial range is the current month, matching the begindate and enddate given to the
        // first request below.
        mBeginTime = DataBoardTimeUtil.getTimeMonthBegin();
        mEndTime = DataBoardTimeUtil.getTimeMonthEnd();
        // The request is posted at the end of this chain, before the chart setup further down has
        // run. Its default dialog is turned off because the in-card progress bar is used instead.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getsaleprofitanalysis")
                .doNotUseDefaultDialog()
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map m) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errcode, String errmsg, String body, JSONObject jsonObject) {
                        // The whole body is mapped onto CrossProfit. Its amount getters return
                        // strings, which setCrossProfit parses itself.
                        CrossProfit crossProfit = new Gson().fromJson(body,CrossProfit.class);
                        setCrossProfit(crossProfit);
                        // Hidden only after setCrossProfit returns. The chart and labels are
                        // therefore filled before the spinner disappears.
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                })
                .post();
        // Rotation, description, entry labels and legend are all turned off, so the chart shows
        // only coloured slices and the centre text.
        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.getLegend().setEnabled(false);//不显示图例
        mPieChart.setNoDataTextColor(getResources().getColor(com.telvolia.core.R.color.color_F0F1F8));
        mPieChart.setNoDataText(getResources().getString(com.nordenia.wlbgmpad.R.string.no_data));
        // A hole radius of 80 percent of the chart leaves a thin ring and a wide centre for the
        // sales total and rate text.
        mPieChart.setHoleRadius(80);
        mPieChart.setTransparentCircleRadius(0);
        mPieChart.setHighlightPerTapEnabled(true);
        // All four tabs share this view's onClick, which tells them apart by view id.
        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
    }
    /**
     * Fills the cost and gross-profit labels, then picks one of three chart layouts from the
     * parsed costtotal and profittotal. A negative amount gives an error ring, both amounts zero
     * gives a grey ring with a zero-sized profit slice, and any other pair gives proportional cost
     * and profit slices. Amounts that are not numbers end in the catch block, which draws a grey
     * ring under the sales total.
     */
    private void setCrossProfit(CrossProfit crossProfit) {
        mTxtCost.setText(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getCosttotal()));
        mTxtCrossProfit.setText(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getProfittotal()));
        try {
            // 转化成double类型 判断金额是否正常
            mTxtCost.setText(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getCosttotal()));
            mTxtCrossProfit.setText(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getProfittotal()));
            // Either amount below zero counts as bad data. For example, cost "-5" and profit "20"
            // take this branch even though the profit is valid.
            if (Double.parseDouble(crossProfit.getCosttotal()) < 0 || Double.parseDouble(crossProfit.getProfittotal()) < 0) {
                SpannableStringBuilder centerText = new SpannableStringBuilder();
                centerText.append(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getSaletotal()));
                // Here the centre shows only the error text, not the sales total.
                mPieChart.setCenterText("数据异常");
                // 初始化数据集
                ArrayList<PieEntry> entries = new ArrayList<>();
                // A single slice of 100 fills the whole ring in the light grey colour, so an error
                // looks like an empty, full circle.
                entries.add(new PieEntry(100, "数据异常"));
                PieDataSet dataSet = new PieDataSet(entries, null);
                // 为每个数据项分配颜色
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(getResources().getColor(com.telvolia.core.R.color.color_F0F1F8));
                dataSet.setColors(colors);
                PieData data = new PieData(dataSet);
                data.setDrawValues(false);
                mPieChart.setData(data);
                mPieChart.invalidate();
            } else if (Double.parseDouble(crossProfit.getCosttotal()) == 0 && Double.parseDouble(crossProfit.getProfittotal()) == 0) {
                SpannableStringBuilder centerText = new SpannableStringBuilder();
                centerText.append(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getSaletotal()) + "\n");
                SpannableString percentText  = new SpannableString("毛利率" + "\n");
                // Range 0 to 4 covers the three characters of the gross-margin label plus its
                // newline, drawn at 8sp. The percentage that follows is drawn at 12sp.
                percentText.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 8)),0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                centerText.append(percentText);
                // getProfitrate is shown as returned, with a percent sign appended and no rounding
                // or formatting.
                String percent = crossProfit.getProfitrate() + "%";
                percentText = new SpannableString(percent);
                percentText.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 12)),0, percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                centerText.append(percentText);

                mPieChart.setCenterText(centerText);
                // 初始化数据集
                ArrayList<PieEntry> entries = new ArrayList<>();
                // A fixed cost slice of 100 in grey makes the ring draw as a full grey circle. The
                // profit slice parsed next is 0, so the red never shows.
                entries.add(new PieEntry(100, "成本"));
                entries.add(new PieEntry(Float.parseFloat(crossProfit.getProfittotal()), "毛利"));
                PieDataSet dataSet = new PieDataSet(entries, null);
                // 为每个数据项分配颜色
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(getResources().getColor(com.telvolia.core.R.color.color_F0F1F8));
                colors.add(getResources().getColor(com.zalderex.R.color.color_FF3F1E));
                dataSet.setColors(colors);
                PieData data = new PieData(dataSet);
                data.setDrawValues(false);
                mPieChart.setData(data);
                mPieChart.invalidate();
            } else {
                // Both amounts are at least zero and not both zero, so the slices are sized in
                // proportion. For example, cost 300 and profit 100 give a blue cost arc of 75
                // percent and a red profit arc of 25 percent.
                SpannableStringBuilder centerText = new SpannableStringBuilder();
                centerText.append(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getSaletotal()) + "\n");
                SpannableString percentText  = new SpannableString("毛利率" + "\n");
                percentText.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 8)),0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                centerText.append(percentText);
                String percent = crossProfit.getProfitrate() + "%";
                percentText = new SpannableString(percent);
                percentText.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 12)),0, percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                centerText.append(percentText);
                mPieChart.setCenterText(centerText);
                // 初始化数据集
                ArrayList<PieEntry> entries = new ArrayList<>();
                // Float.parseFloat reads the same strings that passed Double.parseDouble above, so
                // a number-format failure cannot first appear here.
                entries.add(new PieEntry(Float.parseFloat(crossProfit.getCosttotal()), "成本"));
                entries.add(new PieEntry(Float.parseFloat(crossProfit.getProfittotal()), "毛利"));
                PieDataSet dataSet = new PieDataSet(entries, null);
                // 为每个数据项分配颜色
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                colors.add(getResources().getColor(com.zalderex.R.color.color_FF3F1E));
                dataSet.setColors(colors);
                PieData data = new PieData(dataSet);
                data.setDrawValues(false);
                mPieChart.setData(data);
                mPieChart.invalidate();
            }
        } catch (NumberFormatException e) {
            SpannableStringBuilder centerText = new SpannableStringBuilder();
            // Unlike the negative-amount case, the centre shows the formatted sales total rather
            // than the error text.
            centerText.append(ComFunc.FinanceTotalFormatZeroNoDouble(crossProfit.getSaletotal()));
            mPieChart.setCenterText(centerText.toString());
            // 初始化数据集
            ArrayList<PieEntry> entries = new ArrayList<>();
            // The same single grey slice of 100 as the negative-amount case, so both failures draw
            // an identical full grey ring.
            entries.add(new PieEntry(100, "数据异常"));
            PieDataSet dataSet = new PieDataSet(entries, null);
            // 为每个数据项分配颜色
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(com.telvolia.core.R.color.color_F0F1F8));
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            data.setDrawValues(false);
            mPieChart.setData(data);
            mPieChart.invalidate();
        }
    }
    /**
     * Each case does three things in order: it stores the new range for show-all, restyles the
     * four tabs, then re-posts the shared request with begin and end dates for that period.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_this_day:
                // 今日
                mBeginTime = DataBoardTimeUtil.getTimeNow();
                mEndTime = DataBoardTimeUtil.getTimeNow();
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                // The before-connect listener shows the progress bar again, and the success
                // listener redraws the chart for the new range.
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                        .post();
                break;
            case R.id.txt_this_week:
                // 本周
                mBeginTime = DataBoardTimeUtil.getTimeWeekBegin();
                mEndTime = DataBoardTimeUtil.getTimeWeekEnd();
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd())
                        .post();
                break;
            case R.id.txt_this_month:
                // 本月
                mBeginTime = DataBoardTimeUtil.getTimeMonthBegin();
                mEndTime = DataBoardTimeUtil.getTimeMonthEnd();
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                        .post();
                break;
            case R.id.txt_this_year:
                // 本年
                mBeginTime = DataBoardTimeUtil.getTimeYearBegin();
                mEndTime = DataBoardTimeUtil.getTimeYearEnd();
                mTxtThisDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisWeek.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisWeek.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd())
                        .post();
                break;
            // Ids other than the four tabs are ignored. Only the tabs are registered with this
            // listener.
            default:
                break;
        }
    }

    /**
     * Re-posts the shared request with the date params last set on it, so it reloads whichever
     * period tab was chosen, or the current month if none was tapped. mLiteHttp is assigned in the
     * constructor, so the null check normally passes.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
