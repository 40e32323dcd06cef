/*
 * Shows a line chart of purchasing totals for one of three time ranges (recent seven days, this
 * month, this year), picked by tapping three tab texts. One request builder is made in the
 * constructor; each tab click sets the range state, changes the builder's datetype and posts it
 * again. Each reply is parsed into a BuyTrendModel and handed to setBuyTrends, which turns it into
 * chart entries. The current range state decides how entry x values are built, how the x-axis
 * labels them and what the marker shows for a tapped point. The marker also reads the amount map
 * and the last-point flag kept by the outer view.
 */
package com.nordenia.business.board.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.nordenia.wlbonline.board.model.BuyTrendModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyTrendView extends FrameLayout implements View.OnClickListener {

    /**
     * Read at reply time and on every axis or marker draw, not only when a tab is tapped. It
     * starts as Month to match the builder's first datetype and the constructor's first click.
     */
    private DataboardTimeState mDataboardTimeState = DataboardTimeState.Month;

    private TextView mTxtRecentSevenDays;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    private TextView mTxtSaleCount;
    private LineChart mLineChart;
    private BuyTrendMarkerView mBuyTrendMarkerView;
    /**
     * Built once and reused, so every range switch and refresh posts this same builder with
     * whatever datetype the last click set.
     */
    private LiteHttp mLiteHttp;
    private BuyTrendModel mBuyTrends;
    private LineDataSet mLineDataSet;
    private ProgressBar mProgressBar;
    /**
     * Entries from the latest reply; the selection listener checks whether the tapped entry is the
     * last one in this list.
     */
    private ArrayList<Entry> values;
    //用来判断显示最右边点的详情时的偏移情况
    private boolean isLast = false;
    /**
     * Maps each entry's x value to the raw total string, filled by setBuyTrends and read by the
     * marker. put overwrites a key that a later reply uses again.
     */
    private Map<Float, String> mShowDate = new HashMap<>();
    private TextView mTxtName;
    private TextView text_name;

    public BuyTrendView(Context context) {
        this(context, null);
    }

    public BuyTrendView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, then sets up the chart, the marker and the request
     * builder, and only then makes the first request.
     */
    public BuyTrendView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View chart_layout = LayoutInflater.from(context).inflate(R.layout.buy_trend, this, true);

        mTxtRecentSevenDays = chart_layout.findViewById(R.id.txt_recent_seven_days);
        mTxtThisMonth = chart_layout.findViewById(R.id.txt_this_month);
        mTxtThisYear = chart_layout.findViewById(R.id.txt_this_year);
        mTxtSaleCount = chart_layout.findViewById(R.id.txt_sale_count);
        mLineChart = chart_layout.findViewById(R.id.line_char);
        mProgressBar = chart_layout.findViewById(R.id.progress_bar);
        mTxtName = chart_layout.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);
        text_name=chart_layout.findViewById(com.nordenia.wlbgmpadp.R.id.text_name);
        //禁用掉左下角的表述
        mLineChart.getDescription().setEnabled(false);
        //禁用掉整个缩放
        mLineChart.setScaleEnabled(false);
        //禁用掉图例
        mLineChart.getLegend().setEnabled(false);
        //禁用右边的y坐标轴
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineChart.setNoDataText(getResources().getString(com.nordenia.wlbgmpad.R.string.no_data));
        mLineChart.getXAxis().enableGridDashedLine(10f, 10f, 2f);
        mLineChart.getXAxis().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getXAxis().setAxisLineWidth(1);
        mLineChart.getAxisLeft().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getAxisLeft().setAxisLineWidth(1);
        mLineChart.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
        mLineChart.getXAxis().setDrawGridLines(false);

        // Sets isLast when the tapped entry is the last point, so getOffset can draw the marker to
        // the left of it instead of centred. If values is still null, the flag keeps its old
        // value.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (values != null) {
                    if (values.indexOf(e) == (values.size() - 1)) {
                        isLast = true;
                    } else {
                        isLast = false;
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mBuyTrendMarkerView = new BuyTrendMarkerView(getContext(), com.nordenia.wlbaifinance.R.layout.markview);
        mLineChart.setMarker(mBuyTrendMarkerView);
        mTxtRecentSevenDays.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);
        // The context must be an ActivitySupportParent, or this cast throws. The default dialog is
        // off because this view shows its own progress bar around the request.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getpurchasingtrend")
                .doNotUseDefaultDialog()
                .jsonParam("datetype", "month")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String data, String msg, JSONObject response) {
                        try {
                            // An errorcode of 999 shows "***" instead of a total and clears the
                            // chart.
                            if (response.has("errorcode") && response.getInt("errorcode") == 999) {
                                mTxtSaleCount.setText("***");
                                mLineChart.clear();
                                mProgressBar.setVisibility(INVISIBLE);
                                return;
                            }

                            // The msg string, not the response object, holds the model JSON.
                            mBuyTrends = new Gson().fromJson(msg, BuyTrendModel.class);

                            setBuyTrends(mBuyTrends);
                            mProgressBar.setVisibility(INVISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        mProgressBar.setVisibility(INVISIBLE);
                    }
                });
        // Must run after mLiteHttp is built, because onClick cancels and posts through it; it
        // highlights the month tab and sends the first request.
        onClick(mTxtThisMonth);

    }

    /**
     * Sets a different label from setTxtName; the two TextViews come from different resource
     * packages.
     */
    public void setTextName(String name){
        text_name.setText(name);
    }

    public void setTxtName(String name) {
        mTxtName.setText(name);
    }

    /**
     * Shows the total, installs an axis formatter, builds one entry per detail row and either
     * swaps them into the existing data set or creates a styled one. getDetail must not be null.
     */
    public void setBuyTrends(BuyTrendModel mBuyTrends) {
        this.mBuyTrends = mBuyTrends;
        mTxtSaleCount.setText(ComFunc.FinanceTotalFormatZeroNoDouble(mBuyTrends.getTotal()));
        // A new formatter is installed on each call. For Year and Month the x value is already the
        // number to show, so it is cut to an int. For Seven, x is a row index mapped back to that
        // row's getDay value; an index past the list gives an empty label.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                switch (mDataboardTimeState) {
                    case Year:
                        return String.valueOf((int) value);
                    case Month:
                        return String.valueOf((int) value);
                    case Seven:

                        // Example: with seven rows, value 2.0 gives i = 2 and labels the axis with
                        // getDay of row 2's date; value 7.0 fails the check and falls through to
                        // "".
                        int i = (int) value;
                        if (value < BuyTrendView.this.mBuyTrends.getDetail().size())
                            return String.valueOf(DataBoardTimeUtil.getDay(BuyTrendView.this.mBuyTrends.getDetail().get(i).getDate()));
                        break;
                }
                return "";
            }
        });
        values = new ArrayList<>();
        for (int i = 0; i < mBuyTrends.getDetail().size(); i++) {
            BuyTrendModel.DetailBean detailBean = mBuyTrends.getDetail().get(i);
            float date = 0f;
            // Year parses the date string itself as the x value, for example "3" gives 3f. Month
            // uses getDay of the date. Seven uses the row index, so its points sit evenly at 0 to
            // n-1.
            switch (mDataboardTimeState) {
                case Year:
                    date = Float.valueOf(detailBean.getDate());
                    break;
                case Month:
                    date = DataBoardTimeUtil.getDay(detailBean.getDate());
                    break;
                case Seven:
                    date = i;
                    break;
            }

            // The total string is parsed for the y value, so a non-numeric total throws
            // NumberFormatException here.
            values.add(new Entry(date, Float.valueOf(detailBean.getTotal())));
            mShowDate.put(date, detailBean.getTotal());
        }
        // Reusing the first data set keeps its colour and curve settings and only swaps the
        // values. Both notify calls are needed so the data and the chart recompute their bounds
        // before the redraw.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            mLineDataSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            mLineDataSet.setValues(values);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            // First reply only: the data set is created and styled once, then wrapped in LineData
            // and attached.
            mLineDataSet = new LineDataSet(values, null);
            mLineDataSet.setColor(getResources().getColor(com.telvolia.core.R.color.color_FE5104));
            //曲线
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //禁用底部圆形
            mLineDataSet.setDrawFilled(false);
            //禁用掉小圆圈
            mLineDataSet.setDrawCircles(false);
            //不显示原始数据
            mLineDataSet.setDrawValues(false);


            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(mLineDataSet);
            LineData lineData = new LineData(iLineDataSets);
            mLineChart.setData(lineData);
            mLineChart.invalidate();
        }

    }

    /**
     * Each tab branch recolours all three tabs, sets the range state and posts with the matching
     * datetype. The state is set before the reply arrives, because setBuyTrends reads it then.
     */
    @Override
    public void onClick(View v) {
        // Shows 0.00 until the response for the newly chosen range arrives. A request still
        // running for the old range is cancelled, so its reply is not drawn under the new range.
        mTxtSaleCount.setText("0.00");
        mLiteHttp.CurrentCallCancel();
        int id = v.getId();
        if (id == R.id.txt_recent_seven_days) {
            mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            mTxtRecentSevenDays.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            mTxtRecentSevenDays.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
            mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
            mDataboardTimeState=DataboardTimeState.Seven;
            mLiteHttp.jsonParam("datetype","day").post();
        } else if (id == R.id.txt_this_month) {
            mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            mTxtRecentSevenDays.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
            mTxtRecentSevenDays.setBackgroundResource(R.drawable.home_board_time_backround_white);
            mDataboardTimeState=DataboardTimeState.Month;
            mLiteHttp.jsonParam("datetype","month").post();
        } else if (id == R.id.txt_this_year) {
            mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            mTxtRecentSevenDays.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            mDataboardTimeState=DataboardTimeState.Year;
            mLiteHttp.jsonParam("datetype","year").post();
            mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
            mTxtRecentSevenDays.setBackgroundResource(R.drawable.home_board_time_backround_white);
        }

    }

    /**
     * mLiteHttp is assigned in the constructor, so after construction this reposts the last range
     * that was sent.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }

    }


    /**
     * A non-static inner class, so it reads the outer view's range state, model, amount map and
     * last-point flag directly.
     */
    public class BuyTrendMarkerView extends MarkerView {

        private TextView mTxtTime;
        private TextView mTxtMoney;


        public BuyTrendMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mTxtTime = (TextView) findViewById(com.nordenia.wlbgmpad.R.id.txt_time);
            mTxtMoney = (TextView) findViewById(com.nordenia.wlbgmpad.R.id.txt_money);

        }


        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The x value is both the source of the time label and the key into mShowDate for the
            // amount.
            float xEntry = e.getX();
            float yEntry = e.getY();
            String time = "";
            switch (mDataboardTimeState) {
                case Year:
                    time = String.valueOf((int) xEntry) + "月";
                    break;
                case Month:
                    time = String.valueOf((int) xEntry) + "日";
                    break;
                case Seven:
                    // In Seven mode x is a row index; the bounds check keeps the lookup inside the
                    // current detail list and leaves the time label empty otherwise.
                    if (mBuyTrends != null && (int) xEntry < mBuyTrends.getDetail().size()) {
                        time = String.valueOf(DataBoardTimeUtil.getDay(mBuyTrends.getDetail().get((int) xEntry).getDate())) + "日";
                    }
                    break;
            }

            // The same float x was stored as the key in setBuyTrends, so this exact-key lookup
            // finds the total for that point.
            String money = ComFunc.FinanceTotalFormatZeroNoDouble(mShowDate.get(xEntry)) + "元";
            mTxtMoney.setText(money);


            mTxtTime.setText(time);
            super.refreshContent(e, highlight);
        }


        @Override
        public MPPointF getOffset() {
            //设置marker在X轴的中间显示
            if (isLast) {
                // Normally the marker is centred by shifting half its width left; for the last
                // point it shifts its full width left so it ends at the point. Both raise it 20 px
                // above the point.
                return new MPPointF(-getWidth(), -getHeight() - 20);
            }
            return new MPPointF(-getWidth() / 2, -getHeight() - 20);
        }

    }
}
