/*
 * Draws a brand sales analysis as a bar chart inside the sales-analysis card that
 * SaleAnalyzeParentView provides. This subclass supplies its layout, sets the request method name,
 * icon and "(品牌)" label in init, and sends "查看全部" to the brand detail screen. When setModel
 * receives an empty result, it hides the chart. Otherwise setChart rebuilds labels and bar values
 * from the detail list, then either updates the chart's existing data set or creates the first
 * one.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.model.CustomerSaleAnalyze;
import com.nordenia.wlbonline.board.tool.BaseBoardInfo;

import java.util.ArrayList;

/**
 * 品牌销售分析
 */
public class BrandSaleAnalyzeView extends SaleAnalyzeParentView {

    private BarChart mBarChart;
    /**
     * These three lists are reused on every setChart call, which clears them first. They hold full
     * names, bar entries and formatted value strings, aligned by index.
     */
    final ArrayList<String> xAxisLabel = new ArrayList<>();
    final ArrayList<BarEntry> yValues = new ArrayList<>();
    final ArrayList<String> yValuesShow = new ArrayList<>();


    public BrandSaleAnalyzeView(Context context) {
        this(context, null);
    }

    public BrandSaleAnalyzeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandSaleAnalyzeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getResource() {
        return R.layout.databoard_brand_sale_analyze;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // Set after super.init, it names the server method for the inherited request.
        mMethod = "getbrandsaleanalyze";
        img_sale_analyze.setImageResource(R.mipmap.icon_brand_sale_analyze);
        mBarChart = findViewById(R.id.bar_char);
        mBarChart.setNoDataText(getResources().getString(com.zalderex.R.string.no_data));
        mBarChart.setVisibility(View.GONE);
        txt_name_type.setText("(品牌)");

        mTxtShowAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires dates and at least one entry, then passes the inherited listtype and
                // mTimeIndex, not the dates, to the brand detail screen.
                if (mTimeBegin != null && mTimeEnd != null && mModel != null && mModel.getDetail() != null && mModel.getDetail().size() > 0) {
                    BaseBoardInfo.GoToBrandSaleAnalyze((Activity) context, listtype, mTimeIndex);
                }
            }
        });
    }

    @Override
    protected void setModel(CustomerSaleAnalyze mModel) {
        this.mModel = mModel;
        if (mModel == null || mModel.getDetail() == null || mModel.getDetail().size() == 0) {
            // Checks for null because this branch can run while mBarChart is still unassigned.
            if (mBarChart != null) {
                mBarChart.setVisibility(GONE);
            }
            mTxtShowAll.setText("暂无数据");
        } else {
            setChart(mModel);
            mTxtShowAll.setText("查看全部");
            mBarChart.setVisibility(View.VISIBLE);
        }
    }

    public void setChart(final CustomerSaleAnalyze model) {
        // removeAll with the list itself empties it; without this, each call would append to the
        // previous chart's entries.
        xAxisLabel.removeAll(xAxisLabel);
        yValues.removeAll(yValues);
        yValuesShow.removeAll(yValuesShow);
        this.mModel = model;
        mBarChart.setMinimumHeight(600);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.getAxisRight().setEnabled(false);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.setDrawBarShadow(false);
        //超出内容区域的数值不裁剪
        mBarChart.setClipValuesToContent(false);
        //双击顶部图表是否有放大效果
        mBarChart.setDoubleTapToZoomEnabled(false);
        //底部多加15dp的高度，避免底部的文字显示不全
        mBarChart.setExtraBottomOffset(15f);
        //不允许缩放和滑动
        mBarChart.setTouchEnabled(false);
        XAxis xAxis_top = mBarChart.getXAxis();
        xAxis_top.setDrawGridLines(false);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawTopYLabelEntry(false);
        // Together with setSpaceBottom, reserves 50 percent of the axis range above and below the
        // bars, leaving room for values drawn above them.
        leftAxis.setSpaceTop(50);
        leftAxis.enableGridDashedLine(10, 10, 2);
        leftAxis.setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        leftAxis.setSpaceBottom(50);
        leftAxis.setStartAtZero(false);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.enableGridDashedLine(10, 10, 2);
        xAxis.setAxisLineColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD));
        // Asks for one label per bar without forcing that exact count.
        xAxis.setLabelCount(model.getDetail().size(), false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 旋转X轴刻度值
        xAxis.setLabelRotationAngle(-10f);
        // 设置柱形图x轴的值是否把柱形图的宽度也作为一个点：false作为点，true作为线
        xAxis.setCenterAxisLabels(false);
        // 设置图表左右 或者 上下最后一个值不显示
        xAxis.setAvoidFirstLastClipping(false);
        final String[] xAxisLabelShow = new String[model.getDetail().size()];

        for (int i = 0; i < model.getDetail().size(); i++) {
            CustomerSaleAnalyze.DetailBean detail = model.getDetail().get(i);
            xAxisLabel.add(detail.getFullname());
            // Names longer than four characters are cut for the axis, so "ABCDEFG" shows as
            // "ABCD..."; xAxisLabel still keeps the full name.
            if (detail.getFullname().length() > 4) {
                xAxisLabelShow[i] = detail.getFullname().substring(0, 4) + "...";
            } else {
                xAxisLabelShow[i] = detail.getFullname();
            }
        }

        // 只有一条数据时，其余刻度显示为空
        if (xAxisLabelShow.length == 1) {
            // With one bar, only x = 0 gets its label and every other tick is blank.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value == 0) {
                        return xAxisLabelShow[0];
                    }
                    return "";
                }
            });
        } else {
            // 设置x轴标签显示值
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabelShow));
        }
        String data;
        for (int i = 0; i < model.getDetail().size(); i++) {
            CustomerSaleAnalyze.DetailBean detail = model.getDetail().get(i);
            //1.Y轴显示数据 2.Y轴MPAndroidChart显示数据
            if (mTabType == 0) {
                data = DecimalUtils.qtyToZeroWithDouble(DecimalUtils.stringToDouble(detail.getValue()));
            } else {
                data = DecimalUtils.totalToZeroWithDouble(DecimalUtils.stringToDouble(detail.getValue()));
            }
            yValuesShow.add(data);
            float value = (float) DecimalUtils.stringToDouble(data);
            BarEntry entity = new BarEntry(i, value);
            yValues.add(entity);
        }

        BarData yData = new BarData();

        yData.setBarWidth(0.4f);
        // If the chart already has a data set, its values, color and formatter are replaced and
        // the chart is told to redraw. yData, with its 0.4 bar width, is attached only in the
        // other branch, on the first build.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = mBarChart.getData().getDataSetByIndex(0);
            set1.setColors(new int[]{getResources().getColor(com.zalderex.R.color.color_4F60CB)});
            set1.setValues(yValues);
            set1.setValueFormatter(new MyYValueFormatter(yValuesShow));
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            // The label is empty because the legend is disabled above.
            BarDataSet set1 = new BarDataSet(yValues, "");
            set1.setValueFormatter(new MyYValueFormatter(yValuesShow));
            set1.setColors(new int[]{getResources().getColor(com.zalderex.R.color.color_4F60CB)});
            set1.setDrawValues(true);

            yData.addDataSet(set1);
            mBarChart.setData(yData);
        }
    }
}
