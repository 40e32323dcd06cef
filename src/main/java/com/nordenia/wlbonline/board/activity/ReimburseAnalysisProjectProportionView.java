/*
 * Shows each expense item's share of reimbursements for the chosen date range, as a pie chart with
 * a matching row-per-item legend. Inflation triggers the whole flow: views are bound and the chart
 * styled, the colour list is built, then a "publicquery" request is posted with the describe key,
 * return type and the dates currently shown by timeChoose. On success the JSON is parsed into the
 * model and turned into legend rows and pie slices. Picking a new range in timeChoose refetches,
 * refresh() reruns the whole setup, and every request outcome reports to the optional
 * refreshInterface.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.ReimburseAnalysisProjectProportionModel;
import com.nordenia.wlbonline.board.tool.ReimburseRefreshInterface;
import com.nordenia.wlbonline.board.tool.TimeChooseInterface;
import com.nordenia.wlbonline.board.tool.TimeChooseView;
import com.nordenia.wlbonline.report.activity.ReimburseAnalysisInfoActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

@BaiduStatistics("费用报销项目占比")
public class ReimburseAnalysisProjectProportionView extends LinearLayout {
    private TimeChooseView timeChoose;
    private PieChart pieChart;
    private LinearLayout linearItem;
    private Button btnAll;
    private ReimburseAnalysisProjectProportionModel model;
    //大部分接口需要的需要各个界面的Key不同
    private String discribel;
    private String returntype;
    /**
     * begindate and enddate follow the range picked in timeChoose and are passed to the detail
     * page, while getDataHttp reads its dates straight from timeChoose at call time.
     */
    private String begindate;
    private String enddate;
    //刷新的接口
    private ReimburseRefreshInterface refreshInterface;
    //饼图颜色
    private ArrayList<Integer> colors;
    /**
     * Kept to inflate the legend rows in getDataHttpSuccess.
     */
    private Context context;

    public ReimburseAnalysisProjectProportionView(Context context) {
        super(context);
        this.context=context;
    }

    public ReimburseAnalysisProjectProportionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public ReimburseAnalysisProjectProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    public ReimburseAnalysisProjectProportionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
    }

    @Override
    protected void onFinishInflate() {
        // The order matters: initView must bind timeChoose and pieChart before initData reads the
        // dates and starts the request, and setListener runs last.
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.view_reimburse_analysis_project_proportion, this);
        initView();
        initData();
        setListener();
    }

    private void initView(){
        timeChoose = findViewById(R.id.timeChoose);
        pieChart = findViewById(R.id.pieChart);
        linearItem = findViewById(R.id.linearItem);
        btnAll = findViewById(R.id.btnAll);
        setChart();
    }

    private void initData(){
        begindate = timeChoose.getBeginDate();
        enddate = timeChoose.getEndDate();
        discribel = "费用报销项目占比";
        returntype = "jsonarray";
        colors = new ArrayList<>();
        // Seven colours in a fixed order, rebuilt on every initData call so refresh starts from a
        // new list; with nine items, index 8 wraps to 8 % 7 = 1 and reuses orange.
        colors.add(getResources().getColor(com.zalderex.R.color.blue));
        colors.add(getResources().getColor(com.zalderex.R.color.orange));
        colors.add(getResources().getColor(com.zalderex.R.color.yellow));
        colors.add(getResources().getColor(com.zalderex.R.color.green));
        colors.add(getResources().getColor(com.zalderex.R.color.pink));
        colors.add(getResources().getColor(com.zalderex.R.color.purple));
        colors.add(getResources().getColor(com.zalderex.R.color.red));
        getDataHttp();
    }

    private void setChart(){
        pieChart.setRotationEnabled(false);
        pieChart.getDescription().setEnabled(false);
        //禁用PieChart图表内文字描述
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setNoDataTextColor(getResources().getColor(com.zalderex.R.color.black));

        pieChart.setNoDataText("暂无数据");
        // Hole and transparent circle radius 0 draw a solid pie rather than a ring, so the empty
        // center text set later is never visible anyway.
        pieChart.setHoleRadius(0);// 半径
        pieChart.setTransparentCircleRadius(0);
        //点击扇区不高亮
        pieChart.setHighlightPerTapEnabled(false);
    }

    private void getDataHttp(){
        // One POST to the ERP server; the response body's data string is what onSuccess parses,
        // and no retry or error message is shown on failure.
        LiteHttp.with().erpServer()
                .method("publicquery")
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype)
                .jsonParam("begindate", timeChoose.getBeginDate())
                .jsonParam("enddate", timeChoose.getEndDate())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String content, String data, JSONObject jsonObject) {
                        // Each of the three outcomes calls refreshFinish(true), so a waiting
                        // pull-to-refresh stops whether the request succeeds, fails or returns a
                        // negative code; on success it is signalled before parsing.
                        if(refreshInterface!=null){
                            refreshInterface.refreshFinish(true);
                        }
                        model = new Gson().fromJson(data,ReimburseAnalysisProjectProportionModel.class);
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
        ArrayList<PieEntry> entries = new ArrayList<>();
        // With no items the chart is cleared, drawing its "暂无数据" text, and old legend rows are
        // removed, so a previous range's data never lingers.
        if (model.getList()==null||model.getList().size()==0){
            pieChart.setNoDataText("暂无数据");
            pieChart.setData(null);
            pieChart.invalidate();
            if(linearItem!=null){
                linearItem.removeAllViews();
            }
            return;
        }
        if (linearItem!=null){
            linearItem.removeAllViews();
        }
        for (int i = 0; i < model.getList().size(); i++) {
            // Inflating with a null parent drops the item layout's root layout params, which is
            // why WRAP_CONTENT params are set by hand on the next two lines.
            View view = LayoutInflater.from(context).inflate(R.layout.view_reimburse_analysis_project_proportion_item,null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            View colorView = view.findViewById(R.id.colorView);
            TextView textName = view.findViewById(R.id.textName);
            textName.setTextSize(12);
            TextView textScale = view.findViewById(R.id.textScale);
            textScale.setTextSize(12);
            // Row i uses colors.get(i % colors.size()), and the data set below gets the same list,
            // repeated in order, so each legend swatch matches its slice.
            colorView.setBackgroundColor(colors.get(i % colors.size()));
            textName.setText(model.getList().get(i).getOfullname());
            linearItem.addView(view);
            // Slice sizes use the absolute total because a pie cannot draw negative values; totals
            // 300 and -100 give slices of 75% and 25%, while the row text shows the server's own
            // ratio instead.
            BigDecimal decimal = new BigDecimal(model.getList().get(i).getTotal());
            BigDecimal ratio = new BigDecimal(model.getList().get(i).getRatio());
            String name = model.getList().get(i).getOfullname();
            // The percentage comes from the ratio field, not from the slice sizes, so it may
            // differ from what the pie shows when totals are negative.
            textScale.setText(DecimalUtils.formatFloatNumber(ratio.doubleValue())+"%");
            PieEntry entry = new PieEntry(decimal.abs().floatValue(),name);
            entries.add(entry);
        }
        // 设置饼图中心圈的文字描述
        pieChart.setCenterText("");
        PieDataSet pieDataSet = new PieDataSet(entries, null);
        //设置数据显示颜色
        pieDataSet.setColors(colors);
        //设置饼图显示数据
        PieData pieData = new PieData(pieDataSet);
        //饼图不显示数据
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    private void setListener(){
        timeChoose.clickTimeListener(new TimeChooseInterface() {
            @Override
            public void clickTimeListener(String type, String beginTime, String endTime) {
                begindate = beginTime;
                enddate = endTime;
                getDataHttp();
            }
        });
        //跳转详情页面
        btnAll.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Casting getContext() requires this view to be inflated with an Activity context,
                // otherwise this click throws ClassCastException; "cost" selects this page's
                // detail view.
                ReimburseAnalysisInfoActivity.startActivity((Activity) getContext(),"cost",begindate,enddate);
            }
        });
    }

    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface){
        this.refreshInterface = refreshInterface;
    }

    //之后有用户在刷新的时刷新界面
    public void refresh(){
        // Rebuilding through initData re-reads the dates from timeChoose and the colour list
        // before refetching.
        initData();
    }

}
