/*
 * Shows a sales-trend card made of a total amount and a smooth line chart of sales per period,
 * loaded from the ERP server. One LiteHttp request is built in the constructor, kept in mLiteHttp
 * and posted at once for the current month. Picking a range in the popup stores its position, sets
 * mDataboardTimeState and re-posts the request with a new datetype. The success callback parses
 * the JSON into SaleTrendModel, and setSaleTrends rebuilds the chart entries from it. The axis
 * formatter and the marker both read mDataboardTimeState, mSaleTrends and mShowDatas while
 * drawing, so the state must match the data on screen.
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
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlblistpopview.ListPopWindows;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.SaleTrendModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@BaiduStatistics("看板销售趋势")
public class SaleTrendView extends FrameLayout {

    //销售金额
    private WLBTextViewParent mTxtSaleCount;
    //日期类型
    private LinearLayout ll_datetype;
    private TextView txt_datatype_name;
    private LineChart mLineChart;
    private ProgressBar mProgressBar;
    //销售趋势数据
    private SaleTrendModel mSaleTrends;
    //时间选择枚举类型
    private DataboardTimeState mDataboardTimeState = DataboardTimeState.Month;
    //标记视图
    private SaleTrendMarkerView mSaleTrendMarkerView;
    //请求
    private LiteHttp mLiteHttp;
    /**
     * Once the chart holds data, setSaleTrends swaps the values of this set instead of building a
     * new one, so the colour and style settings are applied only when the set is created.
     */
    private LineDataSet mLineDataSet;
    //标记是否是最后一个点
    private boolean isLast = false;
    //真正显示的数据
    private Map<Float, String> mShowDatas = new HashMap<>();
    //日期类型显示集合
    private ArrayList<String> datatypeList = new ArrayList<String>() {
        {
            // The index of each entry must match the cases in getData: 0 is day, 1 is month and 2
            // is year. The default datatypePosition of 1 matches the "本月" label and the month
            // request posted by the constructor.
            add("近七天");
            add("本月");
            add("本年");
        }
    };
    //预设位置
    private int datatypePosition = 1;

    public SaleTrendView(Context context) {
        this(context, null);
    }

    public SaleTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot true, so it becomes a child of this FrameLayout
        // and the lookups below find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.sale_trend, this, true);
        mTxtSaleCount = view.findViewById(R.id.txt_sale_count);
        ll_datetype = view.findViewById(R.id.ll_datetype);
        txt_datatype_name = view.findViewById(R.id.txt_datatype_name);
        mLineChart = view.findViewById(R.id.line_char);
        mProgressBar = view.findViewById(R.id.progress_bar);
        //设置图表右下角的描述
        mLineChart.getDescription().setEnabled(false);
        //设置图表是否可拖动和缩放
        mLineChart.setScaleEnabled(false);
        //隐藏图例
        mLineChart.getLegend().setEnabled(false);
        //设置右侧的坐标是否可用
        mLineChart.getAxisRight().setEnabled(false);
        //设置X轴在底部
        mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置虚线
        mLineChart.getXAxis().enableGridDashedLine(10, 10, 2);

        mLineChart.getXAxis().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getXAxis().setAxisLineWidth(1.0F);

        mLineChart.setNoDataText(getResources().getString(com.zalderex.R.string.no_data));
        mLineChart.getAxisLeft().setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        mLineChart.getAxisLeft().setAxisLineWidth(1.0F);

        mLineChart.getXAxis().setDrawGridLines(false);
        mLineChart.setBackgroundColor(getResources().getColor(com.zalderex.R.color.white));
        // On a selection, isLast is set for getOffset, and markers are turned back on because
        // getData turns them off whenever the range changes.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (values != null) {
                    // The selected entry is looked up in the list last built by setSaleTrends.
                    // While values is still null, before the first response arrives, isLast keeps
                    // its old value.
                    int i = values.indexOf(e);
                    if (i == values.size() - 1) {
                        //选中最后一个点
                        isLast = true;
                    } else {
                        isLast = false;
                    }

                }

                mLineChart.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The marker is an inner class, so it reads this view's time state, model and mShowDatas
        // directly.
        mSaleTrendMarkerView = new SaleTrendMarkerView(getContext(), R.layout.markview);
        mLineChart.setMarker(mSaleTrendMarkerView);
        //预设显示值
        txt_datatype_name.setText("本月");


        // A tap opens the list of the three ranges, with the stored position marked. Choosing an
        // entry stores its index, updates the label and reloads through getData.
        ll_datetype.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Point size = new Point();
                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                // getSize fills size with the display size in pixels, and its x value is used so
                // the popup spans the full screen width.
                wm.getDefaultDisplay().getSize(size);
                //展示固定宽度选择框
                ListPopWindows listPopWindows = new ListPopWindows(context, datatypeList, true);
                listPopWindows.setPosition(datatypePosition);
                listPopWindows.setWidth(size.x);
                listPopWindows.showPopupWindow(view);
                listPopWindows.setOnPopItemClick(new ListPopWindows.OnPopItemClickListener() {
                    @Override
                    public void OnPopItemClick(int position) {
                        //预设位置
                        datatypePosition = position;
                        //显示文字
                        txt_datatype_name.setText(datatypeList.get(position));
                        getData();

                    }
                });
                listPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });

            }
        });
        // Other methods re-post this request: getData with a new datetype and refresh as it is. It
        // starts with datetype month and posts right away. The progress bar is shown before each
        // connection and hidden after both success and failure.
        mLiteHttp = LiteHttp.with((ActivitySupportParent) context).erpServer().method("getsalestrend").doNotUseDefaultDialog().jsonParam("datetype", "month").beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
            @Override
            public void boforeConnect(Map map) {
                mProgressBar.setVisibility(VISIBLE);
            }
        }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int requestCode, String backCode, String values, JSONObject jsonObject) {
                // The values argument holds the JSON text of the response. The chart is rebuilt
                // from it before the progress bar is hidden.
                mSaleTrends = new Gson().fromJson(values, SaleTrendModel.class);
                setSaleTrends(mSaleTrends);
                mProgressBar.setVisibility(INVISIBLE);
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                mProgressBar.setVisibility(INVISIBLE);
            }
        }).post();


    }

    /**
     * 设置销售趋势数据
     *
     * @param saleTrends 销售趋势实体
     */
    private void setSaleTrends(SaleTrendModel saleTrends) {
        mSaleTrends = saleTrends;
        mTxtSaleCount.setText(ComFunc.FinanceTotalFormatZeroNoDouble(saleTrends.getTotal()));

        // A new formatter is installed on every response. In Seven mode x is a list index, so
        // index 3 becomes the day of the fourth detail's date. In Month mode x is already the day
        // of the month, and in Year mode x is the parsed date value, so both print as an integer.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                switch (mDataboardTimeState) {
                    case Seven:
                        return String.valueOf(DataBoardTimeUtil.getDay(mSaleTrends.getDetail().get((int) value).getDate()));
                    case Month:
                        return String.valueOf((int) (value));
                    case Year:
                        return String.valueOf(((int) value));
                }
                return "";
            }
        });


        // A new list is built on every response, so the selection listener's indexOf searches the
        // entries now on the chart.
        values = new ArrayList<>();
        float x = 0;
        for (int i = 0; i < saleTrends.getDetail().size(); i++) {
            SaleTrendModel.DetailBean detailBean = saleTrends.getDetail().get(i);
            // The x position depends on the mode. Seven uses the row index 0, 1, 2 and so on.
            // Month uses the day taken from the date, so a date on the 15th gives x = 15. Year
            // parses the date text itself as the x value.
            switch (mDataboardTimeState) {
                case Seven:
                    x = i;
                    break;
                case Month:
                    x = DataBoardTimeUtil.getDay(detailBean.getDate());
                    break;
                case Year:
                    x = Float.valueOf(detailBean.getDate());
                    break;

            }
            // The total is stored under the same x as its entry, so the marker can find a point's
            // total string from e.getX().
            mShowDatas.put(x, detailBean.getTotal());
            values.add(new Entry(x, Float.valueOf(detailBean.getTotal())));
        }

        // The branch taken depends on whether the chart already has data. If a data set exists,
        // only its values are replaced, and both the data and the chart are notified so the axis
        // ranges are worked out again before redrawing.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            mLineDataSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            mLineDataSet.setValues(values);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
            mLineChart.invalidate();
        } else {
            // The label is null because the legend is disabled.
            mLineDataSet = new LineDataSet(values, null);

            //修改线条颜色
            mLineDataSet.setColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));

            // CUBIC_BEZIER draws a smooth curve between the points instead of straight segments.
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //不填充颜色
            mLineDataSet.setDrawFilled(false);
            //不显示圆点
            mLineDataSet.setDrawCircles(false);
            //不显示值
            mLineDataSet.setDrawValues(false);
            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mLineDataSet);
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
    }

    private ArrayList<Entry> values;

    /**
     * 基于时间选择的请求
     */
    private void getData() {
        //初始化日期类型
        mTxtSaleCount.setText("0.00");
        // The total reads "0.00" until the new response arrives. Markers are turned off so a
        // highlight from the old range is not drawn with the new state. A request still running
        // for the old range is cancelled, so its reply is not drawn under the new state.
        mLiteHttp.CurrentCallCancel();
        // The stored position picks the datetype parameter: 0 for day, 1 for month and 2 for year.
        // Only the seven-day case clears the chart, which also removes the data set, so the next
        // setSaleTrends builds a new one. The other cases keep the set and replace its values.
        switch (datatypePosition) {
            case 0:
                mDataboardTimeState = DataboardTimeState.Seven;
                mLineChart.clear();
                mLiteHttp.jsonParam("datetype", "day").post();
                //不显示指示线
                mLineChart.setDrawMarkers(false);
                break;
            case 1:
                mDataboardTimeState = DataboardTimeState.Month;
                mLiteHttp.jsonParam("datetype", "month").post();
                //不显示指示线
                mLineChart.setDrawMarkers(false);
                break;
            case 2:
                mDataboardTimeState = DataboardTimeState.Year;
                mLiteHttp.jsonParam("datetype", "year").post();
                //不显示指示线
                mLineChart.setDrawMarkers(false);
                break;

        }

    }

    /**
     * The marker shows the date and amount of the highlighted point, with the time label shaped by
     * the current range.
     */
    public class SaleTrendMarkerView extends MarkerView {
        //时间呼出
        private TextView mTxtTime;
        //金额
        private TextView mTxtMoney;

        public SaleTrendMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            //时间
            mTxtTime = findViewById(R.id.txt_time);
            //金额
            mTxtMoney = findViewById(R.id.txt_money);

        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            //这个x,y就是MPChart 显示点对应的x,y轴值,即横坐标点和纵坐标点
            float x = e.getX();
            float y = e.getY();
            String time = "";
            // Seven mode treats x as a row index and reads the day from that detail row, only once
            // a model exists. Month mode adds "日" to the day, so x = 15 gives "15日". Year mode
            // adds "月" to the value.
            switch (mDataboardTimeState) {
                case Seven:
                    if (mSaleTrends != null) {
                        time = DataBoardTimeUtil.getDay(mSaleTrends.getDetail().get((int) x).getDate()) + "日";
                    }
                    break;
                case Month:
                    time = ((int) (x)) + "日";
                    break;
                case Year:
                    time = ((int) x) + "月";
                    break;
            }
            // The amount comes from the stored total string for this x, not from the float y, so
            // the text keeps the server's value before formatting.
            String show = ComFunc.FinanceTotalFormatZeroNoDouble(mShowDatas.get(x));
            //销售额
            show += "元";
            //显示资金
            mTxtMoney.setText(show);
            //显示时间
            mTxtTime.setText(time);

            // The superclass call measures and lays out the marker with the new text, so getWidth
            // and getHeight in getOffset match it.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {

            // Offsets are measured from the point. For the last point the marker's right edge sits
            // on the point so it stays inside the chart; other points centre the marker. Both lift
            // it 20 px above its own height. For a marker 200 wide and 80 high, the last point
            // gives (-200, -100) and the others give (-100, -100).
            if (isLast) {
                return new MPPointF(-getWidth(), -getHeight() - 20);
            } else {
                return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
            }


        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // The shared request is posted again, so the view reloads whichever range was last
        // requested.
        if (mLiteHttp != null) {
            mLiteHttp.post();
        }
    }
}
