/*
 * Shows the expense item share card: a pie chart of amounts per expense item and a list of rows,
 * one per item, each with a colour swatch matching its slice, a name and a percentage. After
 * inflation it sets up the chart, sends the query "费用报销项目占比" for the range in the embedded
 * TimeChooseView, and rebuilds the chart and rows from the reply. Picking a new range or calling
 * refresh fetches again, and the button opens ReimburseAnalysisInfoActivity for the stored range.
 * Each request outcome reports refreshFinish(true) to an optional ReimburseRefreshInterface.
 */
package com.nordenia.business.Reimbursement.kanban.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.nordenia.business.Reimbursement.kanban.Interface.ReimburseRefreshInterface;
import com.nordenia.business.Reimbursement.kanban.Interface.TimeChooseInterface;
import com.nordenia.business.Reimbursement.kanban.activity.ReimburseAnalysisInfoActivity;
import com.nordenia.business.Reimbursement.kanban.model.ReimburseAnalysisProjectProportionModel;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 费用分析看板-费用项目占比
 */

public class ReimburseAnalysisProjectProportionView extends LinearLayout {

    public ReimburseAnalysisProjectProportionView(Context context) {
        super(context);
        this.context = context;
    }

    public ReimburseAnalysisProjectProportionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ReimburseAnalysisProjectProportionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ReimburseAnalysisProjectProportionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    private Context context;

    private TimeChooseView timeChoose;
    private LinearLayout linearItem;
    private Button btnAll;
    private PieChart pieChart;

    /**
     * Slice and row colours. The list is rebuilt on every initData call, so a refresh replaces it
     * rather than appending to it.
     */
    private ArrayList<Integer> colors;

    /**
     * Set from timeChoose in initData and from the picker callback, and passed to
     * ReimburseAnalysisInfoActivity by the button; requests read timeChoose directly.
     */
    private String begindate;              //开始时间
    private String enddate;                //结束时间
    private String discribel;              //服务端函数名称及参数值串
    private String returntype;             //服务端返回数据类型
    private ReimburseAnalysisProjectProportionModel model;

    private ReimburseRefreshInterface refreshInterface;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation must come first because initView finds the children it adds. initView must run
        // before initData, which reads timeChoose and may render into pieChart.
        LayoutInflater.from(getContext()).inflate(R.layout.view_reimburse_analysis_project_proportion_tel, this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        timeChoose = (TimeChooseView) findViewById(R.id.timeChoose);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        linearItem = (LinearLayout) findViewById(R.id.linearItem);
        btnAll = (Button) findViewById(R.id.btnAll);

        // Chart styling is applied once, before any data arrives, so the no-data text is in place
        // even if the first request fails.
        setChart();
    }

    private void initData() {
        begindate = timeChoose.getBeginDate();
        enddate = timeChoose.getEndDate();
        discribel = "费用报销项目占比";
        returntype = "jsonarray";

        // Seven colours, repeated by position. Row i and slice i both take colors.get(i % 7), because
        // setColors applies the list to the entries in order, repeating it, so each row's swatch
        // matches its slice.
        colors = new ArrayList<>();
        colors.add(getResources().getColor(com.telvolia.core.R.color.blue));
        colors.add(getResources().getColor(com.telvolia.core.R.color.orange));
        colors.add(getResources().getColor(com.telvolia.core.R.color.yellow));
        colors.add(getResources().getColor(com.telvolia.core.R.color.green));
        colors.add(getResources().getColor(com.telvolia.core.R.color.pink));
        colors.add(getResources().getColor(com.telvolia.core.R.color.purple));
        colors.add(getResources().getColor(com.telvolia.core.R.color.red));

        getDataHttp();
    }

    private void setChart() {
        pieChart.setRotationEnabled(false);
        pieChart.getDescription().setEnabled(false);
        // Slice labels, the legend and the description are all off; the rows in linearItem serve
        // as the legend.
        pieChart.setDrawEntryLabels(false);
        //不显示图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);

        pieChart.setNoDataTextColor(getResources().getColor(com.telvolia.core.R.color.black));
        pieChart.setNoDataText("暂无数据");

        // A zero hole radius and a zero transparent-circle radius draw a full pie rather than a
        // ring.
        pieChart.setHoleRadius(0);
        pieChart.setTransparentCircleRadius(0);
        pieChart.setHighlightPerTapEnabled(false);
    }

    public void setRefreshInterface(ReimburseRefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }


    private void getDataHttp() {
        LiteHttp.with().erpServer()
                .method(HttpsMethodName.PUBLICQUERY)
                .jsonParam("discribe", discribel)
                .jsonParam("returntype", returntype)
                .jsonParam("begindate", timeChoose.getBeginDate())
                .jsonParam("enddate", timeChoose.getEndDate())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int weilaiStatusCode, String msg, String msgcode, JSONObject result) {
                        if(refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                        // Gson reads the reply body from msgcode into the model; the result
                        // argument is not used.
                        model = new Gson().fromJson(msgcode, ReimburseAnalysisProjectProportionModel.class);
                        getDataHttpSuccess();
                    }
                }).failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if(refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int weilaiStatusCode, String msg) {
                        // Unlike the overview card, a negative code shows no message here; it only
                        // reports the finish.
                        if(refreshInterface != null) {
                            refreshInterface.refreshFinish(true);
                        }
                    }
                }).post();
    }

    private void getDataHttpSuccess() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // An empty list clears the old data and rows, so the chart from a previous range is not
        // left on screen.
        if (model.getList() == null || model.getList().size() == 0) {
            pieChart.setNoDataText("暂无数据");
            pieChart.setData(null);
            pieChart.invalidate();
            if (linearItem != null) {
                linearItem.removeAllViews();
            }
            return;
        }
        // Old rows are removed before new ones are added; otherwise each reload would append a
        // second set.
        if (linearItem != null) {
            linearItem.removeAllViews();
        }
        for (int i = 0; i < model.getList().size(); i++) {
            // Inflated with no parent, so the item root's own layout params are dropped;
            // WRAP_CONTENT params are therefore set explicitly before the row is added.
            View view = LayoutInflater.from(context).inflate(R.layout.view_reimburse_analysis_project_proportion_item, null);
            ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            View colorView = view.findViewById(R.id.colorView);
            TextView textName = (TextView) view.findViewById(com.nordenia.wlbgmpad.R.id.textName);
            TextView textScale = (TextView) view.findViewById(R.id.textScale);

            String ofullname =  model.getList().get(i).getOfullname();
            // Example: with seven colours, the ninth row (i = 8) uses colors.get(1), the same
            // colour as its slice.
            colorView.setBackgroundColor(colors.get(i % colors.size()));
            textName.setText(model.getList().get(i).getOfullname());
            linearItem.addView(view);
            // total and ratio must be numeric strings, because BigDecimal parses them.
            BigDecimal value = new BigDecimal(model.getList().get(i).getTotal());
            BigDecimal scale = new BigDecimal(model.getList().get(i).getRatio());

            // The share shown comes from the server's ratio, not from the slice sizes. It is
            // formatted by DecimalUtils.formatFloatNumber and given a percent sign.
            textScale.setText(DecimalUtils.formatFloatNumber(scale.doubleValue()) + "%");

            // The slice uses the absolute amount, so a total of "-120.50" draws a slice of 120.5,
            // while its row still shows the server ratio.
            entries.add(new PieEntry(value.abs().floatValue(), ofullname));
        }

        pieChart.setCenterText("");

        // No data-set label is given, since the legend is off.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Values are not drawn on the slices; the rows show the percentages instead.
        data.setDrawValues(false);

        pieChart.setData(data);
        pieChart.invalidate();
    }

    private void setListener() {

        timeChoose.clickTimeListener(new TimeChooseInterface() {
            @Override
            public void clickTimeListener(String timeClick, String begindate, String enddate) {
                ReimburseAnalysisProjectProportionView.this.begindate = begindate;
                ReimburseAnalysisProjectProportionView.this.enddate = enddate;
                getDataHttp();
            }
        });

        btnAll.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the detail page with category "cost" and the stored range. The cast
                // requires the view's context to be an Activity.
                ReimburseAnalysisInfoActivity.startActivity((Activity) getContext(), "cost", begindate, enddate);
            }
        });

    }

    public void refresh() {
        // Unlike the overview card, refresh reruns initData, which re-reads the range from
        // timeChoose and rebuilds the colour list before fetching.
        initData();
    }
}
