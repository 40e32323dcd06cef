/*
 * Shows a pie chart of cost against gross profit, with cost, profit, sales total and profit rate
 * as text, for a period the user picks: today, this week, this month or this year. The constructor
 * builds one LiteHttp request for getsaleprofitanalysis and posts it at once for the current
 * month. Its success listener parses the JSON with Gson into CrossProfit and passes it to
 * setCrossProfit. Choosing a period in the popup updates datatypePosition and the label, and
 * getData then stores the new range and posts the same request again with the new dates.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.CrossProfit;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

import java.util.ArrayList;

public class CrossProfitView extends FrameLayout {
    private PieChart mPieChart;
    private WLBTextViewParent mTxtCost, mTxtCrossProfit;
    private WLBTextViewParent txt_sale_total, txt_sale_profit;
    private ProgressBar mProgressBar;
    private TextView mTxtShowAll;
    private LiteHttp mLiteHttp;
    /**
     * Range of the period on screen; getData replaces it on every period change, and the show-all
     * link passes it on.
     */
    private String mBeginTime, mEndTime;
    private LinearLayout ll_datetype;
    private TextView txt_datatype_name;
    private ArrayList<String> datatypeList = new ArrayList<String>() {
        {
            add("今日");
            add("本周");
            add("本月");
            add("本年");
        }
    };  //今日，本周，本月，本年
    /**
     * Index into datatypeList of the selected period; 2 is 本月, which matches the month range and
     * label set in the constructor, and getData switches on the same indexes.
     */
    private int datatypePosition = 2;

    public CrossProfitView(Context context) {
        this(context, null);
    }

    public CrossProfitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be both an Activity and an ActivitySupportParent, because the show-all
     * click and the request builder cast it; any other context fails with ClassCastException.
     */
    public CrossProfitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.cross_profit, this, true);
        mPieChart = view.findViewById(R.id.pie_chart);
        mTxtCost = view.findViewById(R.id.txt_cost);
        mTxtCrossProfit = view.findViewById(R.id.txt_cross_profit);
        txt_sale_total = view.findViewById(R.id.txt_sale_total);
        txt_sale_profit = view.findViewById(R.id.txt_sale_profit);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        ll_datetype = view.findViewById(R.id.ll_datetype);
        txt_datatype_name = view.findViewById(R.id.txt_datatype_name);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeginTime == null || mEndTime == null) {
                    return;
                }
                BaseBoardInfo.GoToSalesMaoriAnalysis((Activity) context, mBeginTime, mEndTime);
            }
        });
        // These defaults match datatypePosition 2, so the label, the stored range and the first
        // request all describe the current month.
        mBeginTime = DataBoardTimeUtil.getTimeMonthBegin();
        mEndTime = DataBoardTimeUtil.getTimeMonthEnd();
        txt_datatype_name.setText("本月");
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reads the display size so the popup can span the full screen width.
                Point outSize = new Point();
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getSize(outSize);
                ListPopWindows popWindow = new ListPopWindows(context, datatypeList, true);
                // Preselects the current period so the list shows which option is active.
                popWindow.setPosition(datatypePosition);
                popWindow.setWidth(outSize.x);
                popWindow.showPopupWindow(v);
                popWindow.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        // The index must change before getData runs, because getData picks the
                        // date range from it.
                        datatypePosition = position;
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();
                    }
                });
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });

        // Built once and reused: the listeners attached here handle every later post from getData
        // and refresh, so this is the only place where results reach the chart. The progress bar
        // is shown before connecting and hidden on either success or failure.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getsaleprofitanalysis")
                .doNotUseDefaultDialog()
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .beforeConnectListenr(params -> mProgressBar.setVisibility(VISIBLE))
                .successListener((code, message, response, data) -> {
                    Gson gson = new Gson();
                    CrossProfit crossTrendReal = gson.fromJson(response, CrossProfit.class);
                    // Clears any earlier center text first; only the data-error and parse-failure
                    // paths in setCrossProfit set a new one, so a normal result leaves the hole
                    // empty.
                    mPieChart.setCenterText("");
                    setCrossProfit(crossTrendReal);
                    mProgressBar.setVisibility(INVISIBLE);
                })
                .failureListener((error) -> mProgressBar.setVisibility(INVISIBLE))
                .post();
        // Fixed chart look: no rotation, description, entry labels or legend, a 70 percent hole
        // and no translucent ring; the no-data text and color show until the first response
        // arrives.
        mPieChart.setRotationEnabled(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.setNoDataTextColor(getResources().getColor(com.zalderex.R.color.color_F0F1F8));
        mPieChart.setNoDataText(getResources().getString(com.zalderex.R.string.no_data));
        mPieChart.setHoleRadius(70f);
        mPieChart.setTransparentCircleRadius(0f);
        mPieChart.setHighlightPerTapEnabled(true);
    }

    /**
     * Fills the four text fields, then picks one of three chart layouts from the numeric cost and
     * profit strings. Negative values draw a single grey slice, both zero draws a grey full ring,
     * and otherwise cost and profit become two slices, e.g. cost 60 and profit 40 give 60% blue
     * and 40% orange.
     */
    private void setCrossProfit(CrossProfit result) {
        // The text fields are set before the try, so they still show when the chart values fail to
        // parse.
        mTxtCost.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getCosttotal()));
        mTxtCrossProfit.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getProfittotal()));
        txt_sale_total.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getSaletotal()));
        // The rate is shown as received plus a percent sign, without the number formatting used
        // for the other totals.
        txt_sale_profit.setText(result.getProfitrate() + "%");
        try {
            mTxtCost.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getCosttotal()));
            mTxtCrossProfit.setText(DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getProfittotal()));
            // A value below zero cannot serve as a slice size, so the chart switches to one full
            // placeholder slice labelled 数据异常; e.g. cost -5 with profit 10 lands here.
            if (Double.parseDouble(result.getCosttotal()) < 0d || Double.parseDouble(result.getProfittotal()) < 0d) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                String saletotal = DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getSaletotal());
                ssb.append(saletotal);
                mPieChart.setCenterText("数据异常");
                ArrayList<PieEntry> yCrossProfit = new ArrayList<>();
                yCrossProfit.add(new PieEntry(100f, "数据异常"));
                PieDataSet set1 = new PieDataSet(yCrossProfit, null);
                ArrayList<Integer> colorSet = new ArrayList<>();
                colorSet.add(getResources().getColor(com.zalderex.R.color.color_F0F1F8));
                set1.setColors(colorSet);
                PieData data = new PieData(set1);
                data.setDrawValues(false);
                mPieChart.setData(data);
                mPieChart.invalidate();
            } else if (Double.parseDouble(result.getCosttotal()) == 0 && Double.parseDouble(result.getProfittotal()) == 0) {
                ArrayList<PieEntry> yCrossProfit = new ArrayList<>();
                yCrossProfit.add(new PieEntry(100f, "成本"));
                yCrossProfit.add(new PieEntry(Float.parseFloat(result.getProfittotal()), "毛利"));
                PieDataSet set1 = new PieDataSet(yCrossProfit, null);
                ArrayList<Integer> colorSet = new ArrayList<>();
                colorSet.add(getResources().getColor(com.zalderex.R.color.color_F0F1F8));
                colorSet.add(getResources().getColor(com.zalderex.R.color.color_FD6638));
                set1.setColors(colorSet);
                PieData data = new PieData(set1);
                data.setDrawValues(false);
                mPieChart.setData(data);
                mPieChart.invalidate();
            } else {
                // Slice sizes come straight from the parsed strings; the pie divides each by their
                // sum, so only the ratio between cost and profit matters.
                ArrayList<PieEntry> yCrossProfit = new ArrayList<>();
                yCrossProfit.add(new PieEntry(Float.parseFloat(result.getCosttotal()), "成本"));
                yCrossProfit.add(new PieEntry(Float.parseFloat(result.getProfittotal()), "毛利"));
                PieDataSet set1 = new PieDataSet(yCrossProfit, null);
                ArrayList<Integer> colorSet = new ArrayList<>();
                colorSet.add(getResources().getColor(com.zalderex.R.color.color_4F60CB));
                colorSet.add(getResources().getColor(com.zalderex.R.color.color_FD6638));
                set1.setColors(colorSet);
                PieData data = new PieData(set1);
                data.setDrawValues(false);
                mPieChart.setData(data);
                mPieChart.invalidate();
            }
        } catch (NumberFormatException e) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String saletotal = DecimalUtils.FinanceTotalFormatZeroNoDouble(result.getSaletotal());
            ssb.append(saletotal);
            mPieChart.setCenterText(ssb.toString());
            ArrayList<PieEntry> yCrossProfit = new ArrayList<>();
            yCrossProfit.add(new PieEntry(100f, "数据异常"));
            PieDataSet set1 = new PieDataSet(yCrossProfit, null);
            ArrayList<Integer> colorSet = new ArrayList<>();
            colorSet.add(getResources().getColor(com.zalderex.R.color.color_F0F1F8));
            set1.setColors(colorSet);
            PieData data = new PieData(set1);
            data.setDrawValues(false);
            mPieChart.setData(data);
            mPieChart.invalidate();
        }
    }

    //根据时间刷新数据
    private void getData() {
        // Each case stores the new range for the show-all link and posts the shared request with
        // the same dates; the cases follow datatypeList order, and an index outside 0 to 3 does
        // nothing.
        switch (datatypePosition) {
            case 0:
                mBeginTime = DataBoardTimeUtil.getTimeNow();
                mEndTime = DataBoardTimeUtil.getTimeNow();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeNow())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeNow())
                        .post();
                break;
            case 1:
                mBeginTime = DataBoardTimeUtil.getTimeWeekBegin();
                mEndTime = DataBoardTimeUtil.getTimeWeekEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeWeekBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeWeekEnd())
                        .post();
                break;
            case 2:
                mBeginTime = DataBoardTimeUtil.getTimeMonthBegin();
                mEndTime = DataBoardTimeUtil.getTimeMonthEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                        .post();
                break;
            case 3:
                mBeginTime = DataBoardTimeUtil.getTimeYearBegin();
                mEndTime = DataBoardTimeUtil.getTimeYearEnd();
                mLiteHttp.jsonParam("begindate", DataBoardTimeUtil.getTimeYearBegin())
                        .jsonParam("enddate", DataBoardTimeUtil.getTimeYearEnd())
                        .post();
                break;
        }
    }

    /**
     * Posts the shared request again without changing the stored range or the selected period.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
