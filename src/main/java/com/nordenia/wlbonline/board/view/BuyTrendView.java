/*
 * Shows a purchase total and a line chart of purchase amounts for the last seven days, the current
 * month or the current year, loaded from the ERP server's "getpurchasingtrend" method. The
 * constructor styles the chart, installs a marker and posts a request with datetype "month".
 * Choosing a period in the popup makes getData set mDataboardTimeState, cancel the running call
 * and post again with a new datetype. setBuyTrends maps each detail row to an x position chosen by
 * that mode and records its total in mShowDate. The axis formatter and the marker read the mode
 * and mBuyTrends when the chart draws, so the mode must match the data plotted; isLast links the
 * selection listener to the marker's placement.
 */
package com.nordenia.wlbonline.board.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.BuyTrendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyTrendView extends FrameLayout {

    private TextView mTxtSaleCount;
    private LineChart mLineChart;
    private WLBTextViewParent mTxtName;
    private WLBTextViewParent text_name;

    /**
     * Selects the x mapping, the axis labels and the marker's date suffix. Month matches the
     * default index 1 and the initial datetype "month".
     */
    private DataboardTimeState mDataboardTimeState = DataboardTimeState.Month;

    private LineDataSet mLineDataSet;
    private ArrayList<Entry> values;
    /**
     * True when the selected entry is the last one in values; getOffset then places the marker
     * wholly to the left of the point.
     */
    private boolean isLast = false;
    private LiteHttp mLiteHttp;
    private BuyTrendMarkerView mBuyTrendMarkerView;
    private ProgressBar mProgressBar;
    private BuyTrendModel mBuyTrends;
    /**
     * Maps each plotted x position to the total string from the response, so the marker can look
     * it up by the entry's x. Each load adds or replaces keys.
     */
    private Map<Float, String> mShowDate = new HashMap<>();

    private TextView txt_datatype_name;
    private LinearLayout ll_datetype;

    /**
     * The order must match the cases 0–2 in getData.
     */
    private ArrayList<String> datatypeList = new ArrayList<String>() {
        {
            add("近七天");
            add("本月");
            add("本年");
        }
    };

    /**
     * Index 1 is the month entry, matching the default mode and the "本月" label set below.
     */
    private int datatypePosition = 1;

    public BuyTrendView(Context context) {
        this(context, null);
    }

    public BuyTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyTrendView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.buy_trend, this, true);
        mTxtSaleCount = (TextView) view.findViewById(R.id.txt_sale_count);
        mLineChart = (LineChart) view.findViewById(R.id.line_char);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        ll_datetype = (LinearLayout)  view.findViewById(R.id.ll_datetype);
        txt_datatype_name = (TextView)  view.findViewById(R.id.txt_datatype_name);
        mTxtName = (WLBTextViewParent) view.findViewById(R.id.txt_name);
        text_name = (WLBTextViewParent) view.findViewById(com.zalderex.R.id.text_name);
        //隐藏表格内的描述内容
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.getLegend().setEnabled(false); // 是否显示图例
        //隐藏右边坐标轴
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineChart.setNoDataText(getResources().getString(com.zalderex.R.string.no_data));
        mLineChart.getXAxis().enableGridDashedLine(10f, 10f, 2f);

        //x，y轴的线颜色
        mLineChart.getXAxis().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getXAxis().setAxisLineWidth(1f);

        mLineChart.getAxisLeft().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getAxisLeft().setAxisLineWidth(1f);
        //背景颜色
        mLineChart.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
        mLineChart.getXAxis().setDrawGridLines(false);

        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // values is null until the first load; a selection made then leaves isLast
                // unchanged.
                if (values != null) {
                    if (values.indexOf(e) == values.size() - 1) {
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

        // The marker is an inner class because it reads mDataboardTimeState, mBuyTrends, mShowDate
        // and isLast from this view.
        mBuyTrendMarkerView = new BuyTrendMarkerView(getContext(), R.layout.markview);
        mLineChart.setMarker(mBuyTrendMarkerView);

        txt_datatype_name.setText("本月");

        //日期选择
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Point point = new Point();
//获取屏幕的宽度和高度
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
                final ListPopWindows popWindow = new ListPopWindows(context, datatypeList, true);
                popWindow.setPosition(datatypePosition);
                popWindow.setWidth(point.x);
                popWindow.showPopupWindow(view);
                popWindow.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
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

        // The request is posted when the constructor ends, with datetype "month" to match the
        // default mode.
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
                    public void onSuccess(int statusCode, String url, String response, JSONObject json) {
                        try {
                            // errorcode 999 shows *** as the total and clears the chart.
                            if (json.has("errorcode") && json.getInt("errorcode") == 999) {
                                mTxtSaleCount.setText("***");
                                mLineChart.clear();
                                mProgressBar.setVisibility(INVISIBLE);
                            } else {
                                // Kept in a field because the axis formatter and the marker index
                                // its detail rows later.
                                mBuyTrends = new Gson().fromJson(response, BuyTrendModel.class);
                                setBuyTrends(mBuyTrends);
                                mProgressBar.setVisibility(INVISIBLE);
                            }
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
                })
                .post();
    }

    public void setTextName(String title) {
        text_name.setText(String.format("%s：", title));
    }

    public void setTxtName(String title) {
        mTxtName.setText(title);
    }

    public void setBuyTrends(BuyTrendModel buyTrends) {
        mBuyTrends = buyTrends;
        mTxtSaleCount.setText(ComFunc.FinanceTotalFormatZeroNoDouble(buyTrends.getTotal()));
        // The formatter runs each time the axis is drawn, so it uses whatever mode and mBuyTrends
        // hold at that moment.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                switch (mDataboardTimeState) {
                    case Seven:
                        // In seven-day mode x is a row index. With 7 rows, value 2.0 gives the day
                        // of month of row 2's date; a value of 7 or more gives an empty label.
                        int length = (int) value;
                        if (value < mBuyTrends.getDetail().size()) {
                            return String.valueOf(DataBoardTimeUtil.getDay(mBuyTrends.getDetail().get(length).getDate()));
                        }
                        return "";
                    case Month:
                    case Year:
                        // In these modes x is already the day or the month number, so 15.0 prints
                        // as "15".
                        return String.valueOf(((int) value));
                    default:
                        return "";
                }
            }
        });

        values = new ArrayList<>();
        for (int i = 0; i < buyTrends.getDetail().size(); i++) {
            BuyTrendModel.DetailBean item = buyTrends.getDetail().get(i);
            // x per mode: the row index, the date parsed as a month number, or the day of the
            // date. For example, in Year mode the row {date "3", total "1200"} becomes Entry(3,
            // 1200), and 3.0 maps to "1200" in mShowDate. Float.valueOf throws
            // NumberFormatException on a date or total that is not numeric.
            float position = 0f;
            switch (mDataboardTimeState) {
                case Seven:
                    position = i;
                    break;
                case Year:
                    position = Float.valueOf(item.getDate());
                    break;
                case Month:
                    position = DataBoardTimeUtil.getDay(item.getDate());
                    break;
            }
            values.add(new Entry(position, Float.valueOf(item.getTotal())));
            mShowDate.put(position, item.getTotal());
        }

        // Reusing the existing data set keeps its colour and style. Notifying both the data and
        // the chart recomputes the bounds. After clear() in the 999 branch the chart has no data,
        // so the else branch builds a new set.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            mLineDataSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            mLineDataSet.setValues(values);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            // The null label is never shown because the legend is disabled in the constructor.
            mLineDataSet = new LineDataSet(values, null);
            mLineDataSet.setColor(getResources().getColor(com.zalderex.R.color.color_FD6638));
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineDataSet.setDrawFilled(false);
            mLineDataSet.setDrawCircles(false);
            mLineDataSet.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mLineDataSet);
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
            mLineChart.invalidate();

        }
    }

    private void getData() {
        // The total shows 0.00 until the new response arrives. The mode is set before posting so
        // the response is plotted with the matching x mapping. A request still running for the old
        // range is cancelled, so its reply is not plotted with the new mode.
        mTxtSaleCount.setText("0.00");
        mLiteHttp.CurrentCallCancel();
        switch (datatypePosition) {
            case 0:
                /*近七天*/
                mDataboardTimeState = DataboardTimeState.Seven;
                mLiteHttp.jsonParam("datetype", "day")
                        .post();
                break;
            case 1:
                /*本月*/
                mDataboardTimeState = DataboardTimeState.Month;
                mLiteHttp.jsonParam("datetype", "month")
                        .post();
                break;
            case 2:
                /*本年*/
                mDataboardTimeState = DataboardTimeState.Year;
                mLiteHttp.jsonParam("datetype", "year")
                        .post();
                break;
        }
    }

    public class BuyTrendMarkerView extends MarkerView {
        private TextView mTxtTime;
        private TextView mTxtMoney;

        public BuyTrendMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mTxtTime = (TextView) findViewById(R.id.txt_time);
            mTxtMoney = (TextView) findViewById(R.id.txt_money);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The entry's x is used to build the date and as the key into mShowDate, which was
            // filled with these same x values.
            float posx = e.getX();
            float posy = e.getY();
            String date = "";
            String money = "";
            switch (mDataboardTimeState) {
                case Year:
                    date = String.valueOf((int) posx) + "月";
                    break;
                case Month:
                    date = String.valueOf((int) posx) + "日";
                    break;
                case Seven:
                    // The index check keeps a stray x, or a marker drawn before any load, from
                    // reading past the detail rows; the date then stays empty.
                    if (mBuyTrends != null && (int) posx < mBuyTrends.getDetail().size()) {
                        date = String.valueOf(DataBoardTimeUtil.getDay(mBuyTrends.getDetail().get((int) posx).getDate())) + "日";
                    }
                    break;
            }
            // The amount is looked up by the exact float x the entry was plotted at, then
            // formatted and given the "元" suffix.
            money = ComFunc.FinanceTotalFormatZeroNoDouble(mShowDate.get(posx)) + "元";
            mTxtMoney.setText(money);
            mTxtTime.setText(date);
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The offsets are in pixels. -getHeight()-20 lifts the marker 20 above the point. For
            // the last entry the marker's right edge sits on the point; for any other entry it is
            // centred horizontally.
            if (isLast) {
                return new MPPointF(-getWidth(), -getHeight() - 20);
            }
            return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
        }
    }


    /**
     * Posts the shared builder again without changing mDataboardTimeState or cancelling a running
     * call, so it reloads with the datetype last set.
     */
    public void refresh() {
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
