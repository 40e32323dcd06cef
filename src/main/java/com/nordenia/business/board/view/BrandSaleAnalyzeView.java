/*
 * A dashboard card that fetches brand sales for a date range from the ERP server and draws one bar
 * per brand, switchable between sales quantity and sales amount. init inflates the layout, starts
 * in the empty state, sets the current month as the default range and builds a LiteHttp request
 * that is kept in mLiteHttp. Every later tab or time-range tap adds parameters to that same
 * builder and posts it again. Each successful response is parsed with Gson into a
 * BrandSaleAnalyze, which setModel either hides or hands to setChart. setChart fills three
 * index-aligned lists that the bar marker reads by bar position, and mTabType decides both the
 * number formatting and the marker text.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.nordenia.business.baseboardinfo.BaseBoardInfo;
import com.nordenia.business.board.model.BrandSaleAnalyze;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Listens to its own sale tabs, time-range tabs and title; the view-all text gets a separate
 * listener in init.
 */
public class BrandSaleAnalyzeView extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    private TextView mTxtThisDay, mTxtThisWeek, mTxtThisMonth, mTxtThisYear, mTxtShowAll, mTxtSaleLeft, mTxtSaleRight,
            mTxtTitleLeft, mTxtTitleRight, mTxtName, txt_name_type;
    private TextView mBtnSaleLeft, mBtnSaleRight;//切页面按钮

    private BarChart mBarChart;//柱状图
    private BrandSaleAnalyze mModel;
    private ProgressBar mProgressBar;
    private int mTabType = 0;//当前tab状态，0：销售数量；1：销售金额
    private String mTimeBegin, mTimeEnd;//当前选择的时间范围
    /**
     * Set to 1 to 4 by the day, week, month and year selectors. It stays 0 until one is tapped,
     * even though the starting range is the current month, and is passed unchanged to the view-all
     * screen.
     */
    private int mTimeIndex = 0;//时间状态，日、周、月、年
    /**
     * When true the marker is drawn a full width to the left of the point instead of centred over
     * it.
     */
    private boolean isLast = false;
    /**
     * Sent to the view-all screen; onClick keeps it in step with mTabType, "saleqty" with 0 and
     * "saletotal" with 1.
     */
    private String listtype = "saleqty";
    /**
     * Holds full brand names, while yValuesShow holds the formatted values and yValues the bar
     * entries. setChart clears and refills all three together, so index i in each refers to the
     * same brand, which the marker relies on when it looks up a bar by its x position.
     */
    final ArrayList<String> xAxisLabel = new ArrayList<>();
    final ArrayList<BarEntry> yValues = new ArrayList<>();
    final ArrayList<String> yValuesShow = new ArrayList<>();

    /**
     * Created once in requestFromServer and reused by the selectors, the tabs and refresh; init
     * builds it before returning, so it exists before any tap can arrive.
     */
    private LiteHttp mLiteHttp;

    /**
     * Each shorter constructor delegates down to the three-argument one, which calls init, so
     * inflation and the first request happen exactly once whichever constructor is used.
     */
    public BrandSaleAnalyzeView(Context context) {
        this(context, null);
        mContext = context;
    }

    public BrandSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public BrandSaleAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private BrandSaleAnalyzeView.BrandSaleAnalyzeMarkerView marker;
    /**
     * Chart pop-up showing a brand's full name and its value; it reads the outer view's lists and
     * mTabType when it is drawn, so it reflects the data of the latest setChart.
     */
    public class BrandSaleAnalyzeMarkerView extends MarkerView {
        private TextView mTxtMoney, mTxtTime;

        public BrandSaleAnalyzeMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mTxtTime = findViewById(com.nordenia.wlbgmpad.R.id.txt_time);
            mTxtMoney = findViewById(com.nordenia.wlbgmpad.R.id.txt_money);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mTxtMoney.getLayoutParams();
            linearLayoutParams.gravity = Gravity.LEFT;
            mTxtMoney.setLayoutParams(linearLayoutParams);
        }

        /**
         * A bar's x value is its index in the detail list, so it indexes xAxisLabel and
         * yValuesShow directly; for example the third bar has x 2 and shows xAxisLabel.get(2).
         * Quantity shows the label and number, amount also appends the currency unit string, and
         * any other mTabType leaves the value text empty.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            //重新设置文本
            int index = (int) e.getX();
            String name = xAxisLabel.get(index);
            String money = "";
            if (mTabType == 0) {
                money = getResources().getString(com.telvolia.core.R.string.databoard_saleqty) + ":" + yValuesShow.get(index);
            } else if (mTabType == 1) {
                money = getResources().getString(com.telvolia.core.R.string.databoard_saletotal) + ":" + yValuesShow.get(index) + getResources().getString(com.nordenia.wlbgmpad.R.string.yuan);
            }
            mTxtMoney.setText(money);
            mTxtTime.setText(name);
            super.refreshContent(e, highlight);
        }

        /**
         * Raises the marker by its own height plus 20 pixels so it sits above the point.
         */
        @Override
        public MPPointF getOffset() {
            if (isLast) {
                return new MPPointF(-getWidth(), -getHeight() - 20);
            }
            return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
        }
    }


    /**
     * The layout is attached to this view, so findViewById on this and on the inflated view search
     * the same tree.
     */
    public void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.databoard_brand_sale_analyze, this, true);
        ((ImageView) view.findViewById(R.id.img_sale_analyze)).setImageResource(R.drawable.icon_brand_sale_analyze);
        mTxtThisDay = view.findViewById(R.id.txt_this_day);
        mTxtThisWeek = view.findViewById(R.id.txt_this_week);
        mTxtThisMonth = view.findViewById(R.id.txt_this_month);
        mTxtThisYear = view.findViewById(R.id.txt_this_year);
        mTxtShowAll = view.findViewById(R.id.txt_show_all);
        mTxtName = view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        txt_name_type = view.findViewById(R.id.txt_name_type);

        mTxtSaleLeft = view.findViewById(R.id.txt_saleleft);
        mTxtSaleRight = view.findViewById(R.id.txt_saleright);
        mBtnSaleLeft = view.findViewById(R.id.btn_saleleft);
        mBtnSaleRight = view.findViewById(R.id.btn_saleright);
        mTxtTitleLeft = view.findViewById(R.id.titleLeft);
        mTxtTitleRight = view.findViewById(R.id.titleRight);
        mTxtName.setText("销售分析");
        txt_name_type.setText("(品牌)");
        mTxtTitleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_saleqty));
        mTxtTitleRight.setText(getResources().getString(com.telvolia.core.R.string.databoard_saletotal));
        mBtnSaleLeft.setText(getResources().getString(com.telvolia.core.R.string.databoard_saleqty));
        mBtnSaleRight.setText(getResources().getString(com.telvolia.core.R.string.databoard_saletotal));
        // Quantity is the initial tab, matching mTabType 0 and listtype "saleqty".
        buttonSelected(mBtnSaleLeft);
        buttonUnSelected(mBtnSaleRight);
        mBtnSaleLeft.setOnClickListener(this);
        mBtnSaleRight.setOnClickListener(this);

        mTxtThisDay.setOnClickListener(this);
        mTxtThisWeek.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
        mTxtName.setOnClickListener(this);

        mBarChart = (BarChart) findViewById(R.id.bar_char);
        mBarChart.setNoDataText(getResources().getString(com.nordenia.wlbgmpad.R.string.no_data));
        mProgressBar = view.findViewById(R.id.progress_bar);
        // Shows the empty state (chart gone, no-data text) until the first response arrives.
        setModel(null);
        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only when a range is set and the last response had at least one brand,
                // so tapping the no-data text does nothing. The context must be an Activity,
                // otherwise the cast throws.
                if (BrandSaleAnalyzeView.this.mTimeBegin != null &&
                        BrandSaleAnalyzeView.this.mTimeEnd != null &&
                        BrandSaleAnalyzeView.this.mModel != null &&
                        BrandSaleAnalyzeView.this.mModel.getDetail() != null &&
                        BrandSaleAnalyzeView.this.mModel.getDetail().size() > 0)
                    BaseBoardInfo.GoToBrandSaleAnalyze(
                            (Activity) context,
                            listtype,
                            mTimeIndex);
            }
        });
        //设置默认时间为本月
        mTimeBegin = DataBoardTimeUtil.getTimeMonthBegin();
        mTimeEnd = DataBoardTimeUtil.getTimeMonthEnd();
        // The first request is sent during construction, so the chart fills in asynchronously
        // after the view appears.
        requestFromServer(context);
    }

    /**
     * Posts the request for the current month with a fixed parent id and no listtype. The context
     * must be an ActivitySupportParent. The progress bar is shown before connecting and hidden on
     * both success and failure, and these listeners serve every later post of this builder.
     */
    private void requestFromServer(Context context) {
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("getbrandsaleanalyze")
                .jsonParam("begindate", DataBoardTimeUtil.getTimeMonthBegin())
                .jsonParam("enddate", DataBoardTimeUtil.getTimeMonthEnd())
                .jsonParam("parid", "00000")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        BrandSaleAnalyzeView.this.mProgressBar.setVisibility(View.VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int flag, String msg, String data, JSONObject jb) {
                        // A null result, as Gson returns for null or empty data, is still passed
                        // to setModel, which shows the empty state; the header totals then keep
                        // their previous text.
                        BrandSaleAnalyze brandSaleAnalyze = new Gson().fromJson(data, BrandSaleAnalyze.class);
                        if (brandSaleAnalyze != null) {
                            // Header totals are set from both fields on every success, whichever
                            // tab is selected; quantity goes left and amount right.
                            mTxtSaleLeft.setText(ComFunc.FinanceNumberFormatZeroNoDouble(brandSaleAnalyze.getSaleqty()));
                            mTxtSaleRight.setText(ComFunc.FinanceTotalFormatZeroNoDouble(brandSaleAnalyze.getSaletotal()));
                        }
                        BrandSaleAnalyzeView.this.setModel(brandSaleAnalyze);
                        BrandSaleAnalyzeView.this.mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        BrandSaleAnalyzeView.this.mProgressBar.setVisibility(View.INVISIBLE);
                    }
                })
                .post();
    }

    /**
     * Largest detail value, never below 0 because the search starts at 0; for values "-3" and "5"
     * it returns 5, for "-3" and "-1" it returns 0. The detail list must be non-null.
     */
    private double maxValue(BrandSaleAnalyze brandSaleAnalyze) {
        List<BrandSaleAnalyze.DetailBean> list = brandSaleAnalyze.getDetail();
        double max = 0;
        for (int i = 0; i < list.size(); i++) {
            double data = ComFunc.StringToDouble(list.get(i).getValue());
            if (data > max) {
                max = data;
            }
        }
        return max;
    }

    /**
     * Smallest detail value, never above 0 for the same reason; for "4" and "7" it returns 0.
     */
    private double minValue(BrandSaleAnalyze brandSaleAnalyze) {
        List<BrandSaleAnalyze.DetailBean> list = brandSaleAnalyze.getDetail();
        double min = 0;
        for (int i = 0; i < list.size(); i++) {
            double data = ComFunc.StringToDouble(list.get(i).getValue());
            if (data < min) {
                min = data;
            }
        }
        return min;
    }

    /**
     * Requires a non-null detail list; setModel only calls it with at least one entry. It rebuilds
     * the shared lists, styles both axes, then either updates the chart's existing first data set
     * or, on the first call, creates the data set and attaches it.
     */
    public void setChart(BrandSaleAnalyze brandSaleAnalyze) {
        // Removing a list from itself empties it; the lists are refilled below in detail order.
        xAxisLabel.removeAll(xAxisLabel);
        yValues.removeAll(yValues);
        yValuesShow.removeAll(yValuesShow);
        mModel = brandSaleAnalyze;
        int minHeight = 600;
        mBarChart.setMinimumHeight(minHeight);
        mBarChart.getLegend().setEnabled(false);//关闭图例
        mBarChart.getAxisRight().setEnabled(false);//隐藏右边Y轴
        mBarChart.getDescription().setEnabled(false);//关闭描述
        mBarChart.setDrawGridBackground(false);//表格内部的背景
        mBarChart.setDrawValueAboveBar(true);//数据显示在柱形图之上
        mBarChart.setDrawBarShadow(false);
        mBarChart.setClipValuesToContent(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setExtraBottomOffset(15);
        // With touch turned off, taps and drags do not highlight or move bars.
        mBarChart.setTouchEnabled(false);

        mBarChart.getXAxis().setDrawGridLines(false);//隐藏水平竖线
        YAxis yAxis = mBarChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//左侧的属性**
        yAxis.setDrawTopYLabelEntry(false);
        // Pads the axis range by 50 percent of the data range above the tallest bar and, through
        // setSpaceBottom, below the lowest.
        yAxis.setSpaceTop(50);
        yAxis.enableGridDashedLine(10f, 10f, 2f);
        yAxis.setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        yAxis.setSpaceBottom(50);
        // The axis minimum is not pinned at zero, so it follows the padded data range.
        yAxis.setStartAtZero(false);
        final XAxis xAxis = mBarChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 2f);
        xAxis.setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        //详细数据
        xAxis.setLabelCount(brandSaleAnalyze.getDetail().size(), false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//底部**
        xAxis.setLabelRotationAngle(-10f);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(false);

        // Full names go to xAxisLabel for the marker, while axis labels keep only the first four
        // characters plus "..."; a six-character name becomes its first four characters followed
        // by "...", and a name of four or fewer characters is shown whole. A null fullname would
        // throw here.
        final String[] xAxisLabelShow = new String[brandSaleAnalyze.getDetail().size()];
        for (int i = 0; i < brandSaleAnalyze.getDetail().size(); i++) {
            BrandSaleAnalyze.DetailBean detailBean = brandSaleAnalyze.getDetail().get(i);
            xAxisLabel.add(detailBean.getFullname());
            if (detailBean.getFullname().length() > 4)
                xAxisLabelShow[i] = detailBean.getFullname().substring(0, 4) + "...";
            else xAxisLabelShow[i] = detailBean.getFullname();
        }

        //只有一条数据时，仅在第一个刻度显示标签
        if (brandSaleAnalyze.getDetail().size() == 1) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value == 0) {
                        return xAxisLabelShow[0];
                    } else return "";
                }
            });
        } else {
            // Maps each rounded x value to the truncated name at that index, so bar i is labelled
            // xAxisLabelShow[i].
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabelShow));
        }

        // Each value is first formatted for the current tab and the bar height is parsed back from
        // that formatted string, so bar height and printed value come from the same text. The x
        // value is the list index i, which the marker and the axis formatter both use.
        for (int i = 0; i < brandSaleAnalyze.getDetail().size(); i++) {
            BrandSaleAnalyze.DetailBean detailBean = brandSaleAnalyze.getDetail().get(i);
            String stringData = "";
            if (mTabType == 0) {
                stringData = ComFunc.qtyToZero(ComFunc.StringToDouble(detailBean.getValue()));
            } else {
                stringData = ComFunc.totalToZero(ComFunc.StringToDouble(detailBean.getValue()));
            }
            yValuesShow.add(stringData);
            float data = (float) ComFunc.StringToDouble(stringData);
            BarEntry barEntry = new BarEntry(i, data);
            yValues.add(barEntry);
        }
        //设置数据bardata-->barDataSet-->bars
        BarData barData = new BarData();
        // The 0.4 width only takes effect on the first build, because the update branch keeps the
        // chart's existing BarData.
        barData.setBarWidth(0.4f);//设置柱宽
        // On later calls the existing first data set gets new values, colour and value formatter;
        // both notify calls make the data and the chart recompute their bounds before invalidate
        // redraws.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSet = mBarChart.getData().getDataSetByIndex(0);
            dataSet.setColors(new int[]{getResources().getColor(com.zalderex.R.color.color_4F60CB)});
            dataSet.setValues(yValues);
            dataSet.setValueFormatter(new MyYValueFormatter(yValuesShow));
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            //标签设置
            BarDataSet barDataSet = new BarDataSet(yValues, "");
            // The formatter receives yValuesShow, the same strings the marker shows.
            barDataSet.setValueFormatter(new MyYValueFormatter(yValuesShow));
            barDataSet.setColors(new int[]{getResources().getColor(com.zalderex.R.color.color_4F60CB)});
            barDataSet.setDrawValues(true);
            barData.addDataSet(barDataSet);
            mBarChart.setData(barData);
        }
    }


    /**
     * Decides between the empty state and a drawn chart; null, a null list and an empty list all
     * count as no data. mModel is stored first, so the view-all check sees the latest response
     * either way.
     */
    private void setModel(BrandSaleAnalyze brandSaleAnalyze) {
        mModel = brandSaleAnalyze;
        if (brandSaleAnalyze == null || brandSaleAnalyze.getDetail() == null || brandSaleAnalyze.getDetail().size() == 0) {
            mBarChart.setVisibility(View.GONE);
            mTxtShowAll.setText("暂无数据");
        } else {
            setChart(brandSaleAnalyze);
            mTxtShowAll.setText("查看全部");
            mBarChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights the chosen range tab, stores the range and reposts the shared request with new
     * begin and end dates; the success listener then redraws. Day uses the current time for both
     * ends.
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
     * Same steps as todaySelected for the current week, index 2.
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
     * Same steps for the current month, index 3, which is also the range requested at startup.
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
     * Same steps for the current year, index 4.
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
     * Selected tab look: selected state, blue background, white text.
     */
    private void buttonSelected(TextView selectedButton) {
        selectedButton.setSelected(true);
        selectedButton.setBackgroundResource(R.drawable.home_board_choose_blue);
        selectedButton.setTextColor(getResources().getColor(com.zalderex.R.color.white));
    }

    /**
     * Unselected look; resource 0 removes the background entirely, and the text takes the blue
     * colour.
     */
    private void buttonUnSelected(TextView selectedButton) {
        selectedButton.setSelected(false);
        selectedButton.setBackgroundResource(0);
        selectedButton.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
    }

    /**
     * Sale tabs set mTabType and listtype before posting, so the response that arrives later is
     * formatted for the new tab; any other view, including the title, falls through to default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_saleleft:
                mTabType = 0;
                listtype = "saleqty";
                buttonSelected(mBtnSaleLeft);
                buttonUnSelected(mBtnSaleRight);
                // Only listtype is added here; the dates sent are whatever the shared builder
                // already carries.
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
     * Reposts the shared request with its current parameters; does nothing if it has not been
     * built yet.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }

}
