/*
 * Draws a sales-trend line chart for one of three ranges, recent seven days, this month or this
 * year, from the getsalestrend method on the erpServer endpoint. The constructor styles the chart,
 * installs the marker and a selection listener, and posts a month request. onClick switches
 * mDataboardTimeState, cancels any running call and posts again with a new datetype. Each success
 * parses the body into mSaleTrends and calls setSaleTrends, which builds the entries and an
 * x-to-total map that the marker and axis formatter read back. The formatter and marker read
 * mDataboardTimeState when they draw, so it has to describe the data currently in the chart.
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
import com.nordenia.wlbonline.board.model.SaleTrendModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 近期销售趋势
 */
public class SaleTrendView extends FrameLayout implements View.OnClickListener {

    private TextView mTxtRecentSevenDays;
    private TextView mTxtThisMonth;
    private TextView mTxtThisYear;
    private TextView mTxtSaleCount;
    private LineChart mLineChart;
    private ProgressBar mProgressBar;
    private TextView mTxtName;

    /**
     * Which range is shown. It decides how entries get their x value and how the axis and marker
     * turn x back into text. Month matches the datetype the constructor posts.
     */
    private DataboardTimeState mDataboardTimeState = DataboardTimeState.Month;

    private SaleTrendMarkerView mSaleTrendMarkerView;

    /**
     * Last parsed response; in the Seven range the axis labels and the marker use it to map an x
     * index back to a row's date.
     */
    private SaleTrendModel mSaleTrends;

    private LineDataSet mLineDataSet;
    /**
     * Entries of the current data set, kept so the selection listener can find a picked entry's
     * position.
     */
    private ArrayList<Entry> values;
    /**
     * Set by the selection listener when the picked entry is the last one in values, and read by
     * getOffset.
     */
    private boolean isLast = false;

    private LiteHttp mLiteHttp;

    /**
     * Maps each entry's x to the row's total string as received, before the float conversion the
     * Entry needs, so the marker formats the server's own value.
     */
    private Map<Float, String> mShowDatas = new HashMap<>();

    public class SaleTrendMarkerView extends MarkerView{

        /**
         * These initializers run after MarkerView's constructor has inflated the layout resource,
         * so findViewById can already find both text views.
         */
        private TextView mTxtTime = (TextView) this.findViewById(com.nordenia.wlbgmpad.R.id.txt_time);
        private TextView mTxtMoney = (TextView) this.findViewById(com.nordenia.wlbgmpad.R.id.txt_money);

        public SaleTrendMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        /**
         * Builds the date caption from x according to mDataboardTimeState. Seven treats x as an
         * index into the detail list and shows getDay of that row's date, Month shows x as a day,
         * and Year shows x as a month; for example, x = 3.0 in Year gives 3月. The amount is looked
         * up in mShowDatas by the same x, formatted, and suffixed with 元.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            String dateText = "";
            float x = e.getX();
            switch (mDataboardTimeState){
                case Seven:
                    if (mSaleTrends != null){
                        // In Seven, setSaleTrends used the loop index as x, so (int) x is the row
                        // position; without mSaleTrends the date text stays empty.
                        dateText = String.valueOf(DataBoardTimeUtil.getDay(mSaleTrends.getDetail().get((int) x).getDate()));
                        dateText += "日";
                    }
                    break;
                case Month:
                    dateText = String.valueOf((int)x);
                    dateText += "日";
                    break;
                case Year:
                    dateText = String.valueOf((int)x);
                    dateText += "月";
                    break;
                default:
                    break;
            }
            // The key is the exact float that setSaleTrends put for this entry, so the lookup
            // matches points drawn from the latest data.
            String money = mShowDatas.get(x);
            money = ComFunc.FinanceTotalFormatZeroNoDouble(money);
            money += "元";
            mTxtMoney.setText(money);
            mTxtTime.setText(dateText);
            // Called last, so MarkerView measures and lays out the popup with the new text.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // 最后一个点时标记向左展开，避免超出图表
            if (isLast){
                // Example: a marker 200 px wide and 80 px high sits at (-200, -100) for the last
                // point, ending at the point, and otherwise at (-100, -100), centred on it; both
                // cases leave 20 px between the popup and the point.
                return new MPPointF(-getWidth(), -getHeight() - 20);
            }else{
                return new MPPointF(-getWidth() / 2, -getHeight() - 20);
            }
        }
    }

    public SaleTrendView(Context context) {
        this(context, null);
    }

    public SaleTrendView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The context must be an ActivitySupportParent, or the cast below throws during construction.
     * The chart is styled first, then the marker and listeners are installed, and only then is the
     * month request posted, so the first response lands on a configured chart.
     */
    public SaleTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.sale_trend, this, true);
        mTxtRecentSevenDays = (TextView) view.findViewById(R.id.txt_recent_seven_days);
        mTxtThisMonth = (TextView) view.findViewById(R.id.txt_this_month);
        mTxtThisYear = (TextView) view.findViewById(R.id.txt_this_year);
        mTxtSaleCount = (TextView) view.findViewById(R.id.txt_sale_count);
        mLineChart = (LineChart) view.findViewById(R.id.line_char);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mTxtName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.txt_name);

        mLineChart.getDescription().setEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineChart.getXAxis().enableGridDashedLine(10f, 10f, 2f);
        mLineChart.getXAxis().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getXAxis().setAxisLineWidth(1f);
        mLineChart.setNoDataText(getResources().getString(com.nordenia.wlbgmpad.R.string.no_data));
        mLineChart.getAxisLeft().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getAxisLeft().setAxisLineWidth(1f);
        mLineChart.getXAxis().setDrawGridLines(false);
        mLineChart.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));

        // Selecting a point turns markers back on after onClick has switched them off; isLast is
        // updated here for getOffset to use.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (values != null){
                    // Example: with seven entries, picking the seventh gives i = 6 = size - 1, so
                    // isLast is true; an entry not found gives -1, and isLast is false.
                    int i = values.indexOf(e);
                    if (i == (values.size() - 1)){
                        isLast = true;
                    }else {
                        isLast = false;
                    }
                }

                mLineChart.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        mSaleTrendMarkerView = new SaleTrendMarkerView(getContext(), com.nordenia.wlbaifinance.R.layout.markview);
        mLineChart.setMarker(mSaleTrendMarkerView);

        mTxtRecentSevenDays.setOnClickListener(this);
        mTxtThisMonth.setOnClickListener(this);
        mTxtThisYear.setOnClickListener(this);

        // Only datetype is sent. The progress bar is shown before connecting and hidden on success
        // or failure, as no default dialog is used.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .method("getsalestrend")
                .doNotUseDefaultDialog()
                .jsonParam("datetype", "month")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map headers) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String tag, String body, JSONObject data) {
                        // Stored before setSaleTrends runs, so the formatter and marker, which
                        // read mSaleTrends, see the new rows.
                        mSaleTrends = new Gson().fromJson(body, SaleTrendModel.class);
                        setSaleTrends(mSaleTrends);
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
     * 设置近期销售趋势数据
     * @param saleTrends
     */
    public void setSaleTrends(SaleTrendModel saleTrends) {
        // saleTrends and its detail list must be non-null. A new axis formatter is installed on
        // every call and reads mDataboardTimeState and mSaleTrends at draw time; in Seven, the
        // label for x is getDay of detail row x.
        this.mSaleTrends = saleTrends;
        mTxtSaleCount.setText(ComFunc.FinanceTotalFormatZeroNoDouble(saleTrends.getTotal()));
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                switch (mDataboardTimeState) {
                    case Seven:
                        return String.valueOf(DataBoardTimeUtil.getDay(mSaleTrends.getDetail().get((int) value).getDate()));
                    case Month:
                        return String.valueOf((int) value);
                    case Year:
                        return String.valueOf((int) value);
                    default:
                        return "";
                }
            }
        });

        values = new ArrayList<Entry>();
        for (int i = 0; i < saleTrends.getDetail().size(); i++) {
            SaleTrendModel.DetailBean detailBean = saleTrends.getDetail().get(i);
            // The x value depends on the state. Year parses the row's date string as the number
            // itself, Seven uses the row index 0..n-1, and Month uses getDay of the date. A date
            // or total that does not parse as a float throws NumberFormatException.
            float key = 0;
            switch (mDataboardTimeState){
                case Year:
                    key = Float.valueOf(detailBean.getDate());
                    break;
                case Seven:
                    key = i;
                    break;
                case Month:
                    key = DataBoardTimeUtil.getDay(detailBean.getDate());
                    break;
            }
            // The same key goes into mShowDatas and into the Entry, which lets the marker find the
            // total of a selected point; the map is not cleared, so keys from an earlier range
            // stay until they are overwritten.
            mShowDatas.put(key, detailBean.getTotal());
            values.add(new Entry(key, Float.valueOf(detailBean.getTotal())));
        }

        // If the chart already holds a data set, its values are swapped in place and the chart is
        // notified, which keeps the styling set below. After mLineChart.clear() in the Seven case,
        // getData() is null, so a fresh styled set is built instead.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0){
            mLineDataSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            mLineDataSet.setValues(values);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        }else{
            mLineDataSet = new LineDataSet(values, null);
            mLineDataSet.setColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineDataSet.setDrawFilled(false);
            mLineDataSet.setDrawCircles(false);
            mLineDataSet.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDataSet);
            LineData lineData = new LineData(dataSets);
            mLineChart.setData(lineData);
            mLineChart.invalidate();
        }
    }

    @Override
    public void onClick(View view) {
        // The total reads 0.00 until the new response arrives. A request still running for the
        // old range is cancelled, so its reply is not drawn under the new range.
        mTxtSaleCount.setText("0.00");
        mLiteHttp.CurrentCallCancel();
        // Each case restyles the three buttons so that only the pressed one has white text on
        // blue. It sets mDataboardTimeState before posting, so setSaleTrends keys the reply for
        // the new range, and it hides markers until a point is picked again.
        switch (view.getId()) {
            case R.id.txt_recent_seven_days:
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtRecentSevenDays.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mDataboardTimeState = DataboardTimeState.Seven;
                // Only the Seven case clears the chart, because Seven's formatter and marker index
                // the detail list by x; clearing leaves no month or year entries to be labelled
                // that way while the reply is pending.
                mLineChart.clear();
                mLiteHttp.jsonParam("datetype", "day").post();
                mLineChart.setDrawMarkers(false);

                mTxtRecentSevenDays.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                break;
            case R.id.txt_this_month:
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtRecentSevenDays.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mDataboardTimeState = DataboardTimeState.Month;
                mLiteHttp.jsonParam("datetype", "month").post();
                mLineChart.setDrawMarkers(false);

                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtRecentSevenDays.setBackgroundResource(R.drawable.home_board_time_backround_white);
                break;
            case R.id.txt_this_year:
                mTxtThisYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));
                mTxtThisMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mTxtRecentSevenDays.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
                mDataboardTimeState = DataboardTimeState.Year;
                mLiteHttp.jsonParam("datetype", "year").post();
                mLineChart.setDrawMarkers(false);

                mTxtThisYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
                mTxtThisMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
                mTxtRecentSevenDays.setBackgroundResource(R.drawable.home_board_time_backround_white);
                break;
        }
    }

    /**
     * 手动刷新
     */
    public void refresh(){
        // Posts the stored request again without a new datetype; mDataboardTimeState is unchanged,
        // so the reply is keyed for the range already shown.
        if (mLiteHttp != null){
            mLiteHttp.post();
        }
    }
}
