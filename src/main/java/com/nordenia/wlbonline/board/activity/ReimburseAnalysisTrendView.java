/*
 * Draws the expense reimbursement trend as a bar chart with one bar per detail entry, and opens a
 * detail activity from the arrow or the button. Inflation binds the views, styles the chart once,
 * then initData resets the value lists and posts a "publicquery" request that sends only the
 * describe key and return type, with no date range. On success the JSON is parsed into the model,
 * the X axis label count is set to the number of entries, and setChart fills the bars. The first
 * load creates the chart data; later loads update that same data set in place. Every request
 * outcome is reported to the optional refreshInterface.
 */
package com.nordenia.wlbonline.board.activity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ReimburseAnalysisTrendModel;
import com.nordenia.wlbonline.board.tool.ReimYValueFormatter;
import com.nordenia.wlbonline.board.tool.ReimburseRefreshInterface;
import com.nordenia.wlbonline.report.activity.ReimburseAnalysisTrendInfoActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

@BaiduStatistics("费用报销趋势")
public class ReimburseAnalysisTrendView extends LinearLayout {
    private LinearLayout linearArrow;
    private BarChart barChart;
    private Button btnAll;
    private ReimburseAnalysisTrendModel model;
    private ArrayList<String> xAxisLabel;
    /**
     * yValues holds the bars and yValuesShow holds each bar's amount text; both are filled in the
     * same loop, so index k of one matches index k of the other.
     */
    private ArrayList<BarEntry> yValues;
    private ArrayList<String> yValuesShow;
    //大部分接口需要的需要各个界面的Key不同
    private String discribel;
    private String returntype;
    //刷新的接口
    private ReimburseRefreshInterface refreshInterface;

    public ReimburseAnalysisTrendView(Context context) {
        super(context);
    }

    public ReimburseAnalysisTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReimburseAnalysisTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReimburseAnalysisTrendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initView must run first because initData starts a request whose result writes into
        // barChart.
        LayoutInflater.from(getContext()).inflate(R.layout.view_reimburse_analysis_trend, this);
        initView();
        initData();
        setListener();
    }

    private void initView(){
        linearArrow = findViewById(R.id.linearArrow);
        barChart = findViewById(R.id.barChart);
        btnAll = findViewById(R.id.btnAll);
        initBarChart();
    }

    //初始化条形图控件属性
    private void initBarChart(){
        //设置一些属性
        // legend显示说明
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false); // 隐藏图例
        //没有数据显示出来的文字
        barChart.setNoDataText("无数据");
        //禁用右侧Y轴显示
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        //禁用柱状图的描述显示
        Description description = barChart.getDescription();
        description.setEnabled(false);
        //禁用柱状图网格背景
        barChart.setDrawGridBackground(false);
        // Values are drawn above each bar and not clipped, and the left axis adds 50% space at top
        // and bottom so those labels fit inside the view.
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawBarShadow(false);
        //数值文字不裁剪到内容区域内
        barChart.setClipValuesToContent(false);
        //禁用双击缩放
        barChart.setDoubleTapToZoomEnabled(false);
        //设置底部额外偏移
        barChart.setExtraBottomOffset(15f);
        //禁用触摸缩放和移动
        barChart.setTouchEnabled(false);
        //设置条形图底部X轴
        XAxis xAxis = barChart.getXAxis();
        //设置是否显示坐标轴值内容分隔线
        xAxis.setDrawGridLines(false);
        //设置Y轴属性以及Y轴线线长以及其他隐藏坐标在柱状图
        YAxis leftAxis = barChart.getAxisLeft();
        //标签的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //不显示最顶部的一个Y轴标签
        leftAxis.setDrawTopYLabelEntry(false);
        //设置Y轴Bar顶部距离
        leftAxis.setSpaceTop(50f);
        //网格线使用虚线
        leftAxis.enableGridDashedLine(10f,10f,2f);
        //轴线颜色
        leftAxis.setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        //设置y轴下边距
        leftAxis.setSpaceBottom(50f);
        // The Y axis is not pinned at zero, so its minimum follows the data plus the bottom space,
        // and negative totals stay visible.
        leftAxis.setStartAtZero(false);
        //设置X轴属性
        //网格线使用虚线
        xAxis.enableGridDashedLine(10f,10f,2f);
        //轴线颜色
        xAxis.setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        //设置X轴之显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴标签字体旋转度数
        xAxis.setLabelRotationAngle(-10);
        //标签不居中，对齐各自的点
        xAxis.setCenterAxisLabels(false);
        xAxis.setAvoidFirstLastClipping(false);
    }

    private void initData(){
        xAxisLabel = new ArrayList<>();
        yValues = new ArrayList<>();
        yValuesShow = new ArrayList<>();
        // No begin or end date is kept here, so the server decides the period covered.
        discribel = "费用报销趋势";
        returntype = "jsonarray";
        getDataHttp();
    }

    private void getDataHttp(){
        // Same request pattern as the other board views, but with no date parameters; the parsed
        // data string fills model.
        LiteHttp.with().erpServer()
                .method("publicquery")
                .jsonParam("discribe",discribel)
                .jsonParam("returntype", returntype)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String content, String data, JSONObject jsonObject) {
                        // refreshFinish(true) is called in all three outcomes, so a waiting
                        // refresh indicator stops even when the request fails.
                        if(refreshInterface!=null){
                            refreshInterface.refreshFinish(true);
                        }
                        //json解析
                        model = new Gson().fromJson(data,ReimburseAnalysisTrendModel.class);
                        // Runs right after parsing; model.getDetail() is dereferenced at once in
                        // getDataHttpSuccess.
                        getDataHttpSuccess();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                if(refreshInterface!=null){
                    refreshInterface.refreshFinish(true);
                }
            }
        }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int errorCode, String errorMessage) {
                if(refreshInterface!=null){
                    refreshInterface.refreshFinish(true);
                }
            }
        }).post();
    }

    private void getDataHttpSuccess(){
        // Asks for one X label per bar without forcing the count, so the axis may space labels
        // differently; with 12 entries it aims for 12.
        barChart.getXAxis().setLabelCount(model.getDetail().size(), false);
        setChart();
    }

    private void setListener(){
        //跳转详情页面
        linearArrow.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both click targets open the same page with no extras, since this chart has no
                // date range to pass on.
                Intent intent = new Intent(getContext(), ReimburseAnalysisTrendInfoActivity.class);
                getContext().startActivity(intent);
            }
        });
        //跳转详情页面
        btnAll.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(getContext(), ReimburseAnalysisTrendInfoActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    public void setChart(){
        // Cleared rather than appended to, so repeated loads don't stack old bars onto new ones.
        yValuesShow.clear();
        yValues.clear();
        //收集各柱的值
        for (int i = 1; i < model.getDetail().size()+1; i++) {
            //数据显示
            ReimburseAnalysisTrendModel.DetailBean bean = model.getDetail().get(i-1);
            //获取金额
            BigDecimal decimal = new BigDecimal(bean.getTotal());
            // The label text comes from the BigDecimal, not the float, so the float rounding used
            // for bar height never shows in the value text.
            String amount = decimal.toString();
            yValuesShow.add(amount);
            //y轴位置的显示值
            BarEntry barEntry = new BarEntry(i,decimal.floatValue());
            yValues.add(barEntry);
        }
        // 创建一个数据集,并给它一个类型
        BarData barData = new BarData();
        // barData only reaches the chart in the else branch, so the 0.4 width is applied on the
        // first load and later loads keep that first BarData.
        barData.setBarWidth(0.4f);
        // Once the chart holds data, the set at index 0 is reused and given the new values and
        // formatter instead of building a new BarData.
        if(model.getDetail()!=null&&model.getDetail().size()>0&&barChart.getData()!=null){
            BarDataSet barDataSet = barChart.getData().getDataSetByIndex(0);
            //将保存的各个Y轴显示值设置进去
            barDataSet.setColors(new int[]{getResources().getColor(com.zalderex.R.color.color_4F60CB)});
            barDataSet.setValues(yValues);
            //将Y轴上各个值显示的值进行处理
            barDataSet.setValueFormatter(new ReimYValueFormatter(yValuesShow));
            // Both notifications are needed: the data recalculates its min and max, the chart
            // recalculates its axes, and only then does invalidate redraw with the new range.
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
            barChart.invalidate();
        }else {
            // First load, or a chart without data: a new single data set with an empty label
            // becomes the chart's data.
            BarDataSet barDataSet = new BarDataSet(yValues, "");
            //设置柱状图颜色
            barDataSet.setColors(new int[]{getResources().getColor(com.zalderex.R.color.color_4F60CB)});
            //设置Y轴上显示的文字
            barDataSet.setValueFormatter(new ReimYValueFormatter(yValuesShow));
            // Values must be drawn for ReimYValueFormatter's text to appear above the bars.
            barDataSet.setDrawValues(true);
            barData.addDataSet(barDataSet);
            //设置数据
            barChart.setData(barData);
            barChart.invalidate();
        }
    }

    //隐藏箭头
    public void setALLHidden(){
        // Only the arrow is hidden; btnAll still opens the detail page.
        linearArrow.setVisibility(GONE);
    }

    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }

    //之后有用户在刷新的时刷新界面
    public void refresh(){
        // initData allocates new value lists before refetching; the chart keeps its data set, so
        // the reuse branch of setChart handles the reload.
        initData();
    }

}
