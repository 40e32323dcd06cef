/*
 * Builds a finance dashboard screen from four server requests: a pie chart of fund balances, four
 * receivable/payable rows, a profit trend line chart and an expense trend line chart. initView
 * binds the views, configures the charts and their point markers, and hides sections the user
 * lacks rights to. initData then posts the four requests, and each success callback parses JSON
 * with Gson and hands the model to its setter. The trend setters fill maps keyed by month number
 * that the two inner marker views read when a point is highlighted. Each chart's selection
 * listener sets a flag that the marker's getOffset reads when placing the popup.
 */
package com.nordenia.wlbaifinance.kanban.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbonline.board.model.BanlanceModel;
import com.nordenia.wlbonline.board.activity.FeeDetailActivity;
import com.nordenia.wlbonline.board.activity.ProfitDetailActivity;
import com.nordenia.wlbonline.board.view.MyChart;
import com.nordenia.wlbonline.board.model.Contactsmodel;
import com.nordenia.wlbonline.board.model.FeeTrend;
import com.nordenia.wlbonline.board.model.ProfitTrend;
import com.nordenia.wlbonline.board.activity.ActiveAccountBalanceInfoActivity;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ComFunc;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Also serves as the click handler for the balance card and the four receivable/payable rows
 * registered in initView.
 */
public class FinancialBoardActivity extends BaseModelActivity implements View.OnClickListener {

    /**
     * View references, all assigned once in initView and used by the setters and network
     * callbacks.
     */
    private TextView tv_wlye_qc;
    private TextView tv_zjye_qc;
    private TextView tv_date_range;
    private MyChart lc_profit_trends;
    private MyChart lc_money_trends;
    private PieChart pc_banlance;
    private LinearLayout ll_prear;
    private LinearLayout ll_ar;
    private TextView tv_ar_name;
    private TextView tv_ar_total;
    private TextView tv_prear_name;
    private TextView tv_prear_total;
    private LinearLayout ll_ap;
    private TextView tv_ap_name;
    private TextView tv_ap_total;
    private TextView tv_preap_name;
    private TextView tv_preap_total;
    private LinearLayout ll_preap;
    private LinearLayout ll_balance;
    private LinearLayout ll_zjye_parent;
    private LinearLayout ll_wlye_parent;
    private LinearLayout ll_lrqs_parent;
    private LinearLayout ll_fyqs_parent;
    private LinearLayout ll_wlye_content;

    /**
     * Last fund-balance model received; it is replaced on every successful load.
     */
    private BanlanceModel mBanlancemodel;
    private Contactsmodel mContactsmodel;
    /**
     * Chart points for income and profit, recreated on every setProfitTrends call, with x the
     * month number and y the amount.
     */
    private ArrayList<Entry> mProfitincomevalues;
    private ArrayList<Entry> mProfitprofitvalues;
    private LineDataSet mLineProfitincomeDataSet;
    private LineDataSet mLineProfitProfitDataSet;
    private ProfitTrend mProfitTrend;
    /**
     * Month keys in the order of the income detail list; the profit chart's selection listener
     * uses a point's position here to pick the marker side.
     */
    private ArrayList<Float> mProfitindex;
    /**
     * Formatted amount text per month key, read by ProfitTrendMarkerView. The map is never
     * cleared, so a later load only replaces months it contains again.
     */
    private Map<Float,String> mShowProfitincomeDatas = new HashMap<>();//收入数据
    private Map<Float,String> mShowProfitProfitDatas = new HashMap<>();//利润数据
    /**
     * Filled only from the income detail list, so the marker title and the detail screen's period
     * come from income data.
     */
    private Map<Float,String> profitkeyvalue = new HashMap<>();//key——月份，value——期间
    /**
     * Written by the profit chart's selection listener before the marker is drawn, and read in
     * ProfitTrendMarkerView.getOffset.
     */
    private boolean isProfitLast = false;
    private ProfitTrendMarkerView profitTrendMarkerView;

    private ArrayList<Entry> mFeeManagevalues;
    private ArrayList<Entry> mFeeSalevalues;
    private ArrayList<Entry> mFeeMoneyvalues;
    private LineDataSet mLineFeeManageDataSet;
    private LineDataSet mLineFeeSaleDataSet;
    private LineDataSet mLineFeeMoneyDataSet;
    private FeeTrend mFeeTrend;
    /**
     * Month keys in management-expense order, used by the expense chart's selection listener the
     * same way mProfitindex is used for profit.
     */
    private ArrayList<Float> mFeeindex;
    private Map<Float,String> mShowFeeManageDatas = new HashMap<>();//管理费用数据
    private Map<Float,String> mShowFeeSaleDatas = new HashMap<>();//销售费用数据
    private Map<Float,String> mShowFeeMoneyDatas = new HashMap<>();//财务费用数据
    /**
     * Filled only from the management-expense list; FeeTrendMarkerView uses it for its title and
     * for the detail screen's period.
     */
    private Map<Float,String> feekeyvalue = new HashMap<>();//key——月份，value——期间
    /**
     * Set by the expense chart's selection listener and read in FeeTrendMarkerView.getOffset.
     */
    private boolean isMoneyLast = false;
    private FeeTrendMarkerView feeTrendMarkerView;

    /**
     * Four color resource ids; pie slice i and legend entry i take mcolors[i] in setBanlancemodel.
     */
    private int[] mcolors = {R.color.color_4F60CB,R.color.color_FF3F1E,R.color.color_FCAC45,R.color.color_CACACA};

    /**
     * The layout is set before the base class's onCreate runs, so any view lookups triggered from
     * there find inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //-----注意这里先设置内容再super
        setContentView(R.layout.activity_financial_board);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getPageParam() {

    }

    /**
     * Binds views, configures the three charts, registers click listeners, and shows or hides the
     * four sections by permission.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("财务看板");
        tv_wlye_qc = (TextView) findViewById(R.id.tv_wlye_qc);
        tv_zjye_qc = (TextView) findViewById(R.id.tv_zjye_qc);
        tv_date_range = (TextView) findViewById(R.id.tv_date_range);
        tv_ar_name = (TextView) findViewById(R.id.tv_ar_name);
        tv_ar_total = (TextView) findViewById(R.id.tv_ar_total);
        tv_prear_name = (TextView) findViewById(R.id.tv_prear_name);
        tv_prear_total = (TextView) findViewById(R.id.tv_prear_total);
        tv_ap_name = (TextView) findViewById(R.id.tv_ap_name);
        tv_ap_total = (TextView) findViewById(R.id.tv_ap_total);
        tv_preap_name = (TextView) findViewById(R.id.tv_preap_name);
        tv_preap_total = (TextView) findViewById(R.id.tv_preap_total);
        ll_balance = (LinearLayout) findViewById(R.id.ll_balance);
        pc_banlance = (PieChart) findViewById(R.id.pc_banlance);
        lc_profit_trends = (MyChart) findViewById(R.id.lc_profit_trends);
        lc_money_trends = (MyChart) findViewById(R.id.lc_money_trends);
        ll_prear = (LinearLayout) findViewById(R.id.ll_prear);
        ll_ar = (LinearLayout) findViewById(R.id.ll_ar);
        ll_ap = (LinearLayout) findViewById(R.id.ll_ap);
        ll_preap = (LinearLayout) findViewById(R.id.ll_preap);
        ll_zjye_parent = (LinearLayout) findViewById(R.id.ll_zjye_parent);
        ll_wlye_parent = (LinearLayout) findViewById(R.id.ll_wlye_parent);
        ll_lrqs_parent = (LinearLayout) findViewById(R.id.ll_lrqs_parent);
        ll_fyqs_parent = (LinearLayout) findViewById(R.id.ll_fyqs_parent);
        ll_wlye_content = (LinearLayout) findViewById(R.id.ll_wlye_content);

        //初始化图表
        initProfitIcomeView();
        // The chart setup methods must run before any data arrives, because the markers and
        // listeners they install are used once data is set.
        initProfitMoneyView();
        initPieBanlanceView();

        ll_ar.setOnClickListener(this);
        ll_prear.setOnClickListener(this);
        ll_ap.setOnClickListener(this);
        ll_preap.setOnClickListener(this);
        ll_balance.setOnClickListener(this);

        // The current period from app parameters is shown as the date range; onClick also passes
        // it to the account detail screen.
        tv_date_range.setText(AppConfig.getAppParams().getValue("CURRENTPERIOD"));

        //权限
        if (RecheckMenuJur.getERPJur("1704"))
            ll_zjye_parent.setVisibility(View.VISIBLE);
        else
            ll_zjye_parent.setVisibility(View.GONE);

        // Each section follows the same rule: visible if getERPJur grants its code, otherwise
        // GONE, so the hidden section takes no layout space.
        if (RecheckMenuJur.getERPJur("1705"))
            ll_wlye_parent.setVisibility(View.VISIBLE);
        else
            ll_wlye_parent.setVisibility(View.GONE);

        if (RecheckMenuJur.getERPJur("1706"))
            ll_lrqs_parent.setVisibility(View.VISIBLE);
        else
            ll_lrqs_parent.setVisibility(View.GONE);

        if (RecheckMenuJur.getERPJur("1707"))
            ll_fyqs_parent.setVisibility(View.VISIBLE);
        else
            ll_fyqs_parent.setVisibility(View.GONE);
    }

    //初始化饼状图
    private void initPieBanlanceView() {
        // A hole radius of 85 percent leaves a thin ring, and the center text set in
        // setBanlancemodel goes in the hole.
        pc_banlance.setHoleRadius(85f);
        pc_banlance.setRotationEnabled(false);

        pc_banlance.getDescription().setEnabled(false);
        // Slice labels are not drawn on the ring; names and amounts appear only in the custom
        // legend.
        pc_banlance.setDrawEntryLabels(false);

        pc_banlance.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        pc_banlance.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc_banlance.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        pc_banlance.getLegend().setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // Extra offsets of 13 on every side plus the legend offsets below keep the right-hand
        // vertical legend clear of the ring.
        pc_banlance.setExtraOffsets(13,13,13,13);
        pc_banlance.getLegend().setXOffset(10f);
        pc_banlance.getLegend().setYOffset(-35f);
        pc_banlance.getLegend().setTextSize(12);
        // The legend may take up to half the chart's width, leaving the rest for the ring.
        pc_banlance.getLegend().setMaxSizePercent(0.5f);
        pc_banlance.getLegend().setFormSize(10f);
        pc_banlance.getLegend().setEnabled(true);
        pc_banlance.setNoDataText("");
        // Tapping slices does nothing; the balance detail opens from a click on ll_balance
        // instead.
        pc_banlance.setHighlightPerTapEnabled(false);

    }

    //初始化费用趋势
    private void initProfitMoneyView() {
        // Sets up the expense trend chart: no description or legend, bottom x axis with dashed
        // grid lines, and a custom marker.
        lc_money_trends.getDescription().setEnabled(false);
        lc_money_trends.setScaleEnabled(true);
        lc_money_trends.getLegend().setEnabled(false);
        lc_money_trends.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        lc_money_trends.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

        // Only the left Y axis is drawn.
        lc_money_trends.getAxisRight().setEnabled(false);

        lc_money_trends.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lc_money_trends.getXAxis().setDrawGridLines(true);
        lc_money_trends.getXAxis().setEnabled(true);
        // Dashed grid lines with dash length 10, gap 10 and phase 2.
        lc_money_trends.getXAxis().enableGridDashedLine(10,10,2);
        lc_money_trends.getXAxis().setAxisLineColor(getResources().getColor(R.color.color_DDDDDD));
        lc_money_trends.getXAxis().setAxisLineWidth(1f);
        // A granularity of 1 keeps x labels on whole month numbers, and a label count of 12 allows
        // one per month.
        lc_money_trends.getXAxis().setGranularity(1f);
        lc_money_trends.getXAxis().setLabelCount(12);

        lc_money_trends.setNoDataText(getResources().getString(R.string.no_data));
        lc_money_trends.setBackgroundColor(getResources().getColor(R.color.white));

        // On each point selection, decides whether the marker should open to the left before it is
        // drawn.
        lc_money_trends.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                final float x = e.getX();
                // indexOf boxes x as a Float and matches by value, so it finds the first month key
                // equal to x, or -1.
                int i = mFeeindex.indexOf(x);
                if (mFeeindex!=null){
                    //最后三个点的标记显示在左侧
                    if (i==mFeeindex.size()-1||i==mFeeindex.size()-2||i==mFeeindex.size()-3){
                        isMoneyLast = true;
                    }else {
                        isMoneyLast = false;
                    }
                }
                // Markers are turned on only once a point has been selected.
                lc_money_trends.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The marker is built with the application context and the shared marker layout, then
        // attached to the chart.
        feeTrendMarkerView = new FeeTrendMarkerView(WlbCoreApplication.getContext(), R.layout.found_markview);
        lc_money_trends.setMarker(feeTrendMarkerView);

    }

    //初始化利润趋势
    private void initProfitIcomeView() {
        // Profit chart setup mirrors the expense chart, with the same axis, grid, scaling and
        // empty-data text.
        lc_profit_trends.getDescription().setEnabled(false);
        lc_profit_trends.setScaleEnabled(true);
        lc_profit_trends.getLegend().setEnabled(false);
        lc_profit_trends.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        lc_profit_trends.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

        lc_profit_trends.getAxisRight().setEnabled(false);

        lc_profit_trends.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lc_profit_trends.getXAxis().setLabelCount(12);
        lc_profit_trends.getXAxis().setDrawGridLines(true);
        lc_profit_trends.getXAxis().setEnabled(true);
        lc_profit_trends.getXAxis().enableGridDashedLine(10,10,2);
        lc_profit_trends.getXAxis().setAxisLineColor(getResources().getColor(R.color.color_DDDDDD));
        lc_profit_trends.getXAxis().setAxisLineWidth(1f);
        lc_profit_trends.getXAxis().setGranularity(1f);

        lc_profit_trends.setNoDataText(getResources().getString(R.string.no_data));
        lc_profit_trends.setBackgroundColor(getResources().getColor(R.color.white));

        // Same rule as the expense chart: the last three month positions in mProfitindex flip
        // isProfitLast so the marker opens to the left.
        lc_profit_trends.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                final float x = e.getX();
                int i = mProfitindex.indexOf(x);
                if (mProfitindex!=null){
                    //最后三个点的标记显示在左侧
                    if (i==mProfitindex.size()-1||i==mProfitindex.size()-2||i==mProfitindex.size()-3){
                        isProfitLast = true;
                    }else {
                        isProfitLast = false;
                    }
                }
                lc_profit_trends.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Both markers use the same layout resource, and each one fills its own txt_content.
        profitTrendMarkerView = new ProfitTrendMarkerView(WlbCoreApplication.getContext(),R.layout.found_markview);
        lc_profit_trends.setMarker(profitTrendMarkerView);

    }

    /**
     * Four independent requests; each callback updates only its own section's fields and views, so
     * their completion order does not affect the others.
     */
    @Override
    protected void initData() {

        loadBanlanceData();
        loadContactsData();
        loadProfitData();
        loadFeeData();


    }

    @Override
    protected void personalMethod() {

    }

    /**
     * The checks are separate ifs, but a view has one id, so at most one branch runs per click.
     */
    @Override
    public void onClick(View view) {
        // The balance card checks the same permission code as the balance section's visibility in
        // initView, and shows a toast instead of navigating when it is denied.
        if (view.getId()==R.id.ll_balance){
            if (RecheckMenuJur.getERPJur("1704"))
                BanlanceDetailActivity.startActivity(FinancialBoardActivity.this);
            else
                ToastUtils.getInstance().show(this,"没有查看资金余额的权限！");
        }

        // A row's tag is set only in setContactsmodel, so taps before the data arrives, or on rows
        // the response did not fill, do nothing. The tag (account type id), the shown name, the
        // current period as both start and end, and the string "true" are passed on.
        if (view.getId()==R.id.ll_ar && tv_ar_name.getTag()!=null){
            ActiveAccountBalanceInfoActivity.startActivity(FinancialBoardActivity.this,
                    tv_ar_name.getTag().toString(),
                    tv_ar_name.getText().toString(),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    "true");
        }

        // Same navigation as the receivable row, using the second detail entry's tag and name.
        if (view.getId()==R.id.ll_prear && tv_prear_name.getTag()!=null){
            ActiveAccountBalanceInfoActivity.startActivity(FinancialBoardActivity.this,
                    tv_prear_name.getTag().toString(),
                    tv_prear_name.getText().toString(),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    "true");
        }

        // Same navigation, using the third detail entry.
        if (view.getId()==R.id.ll_ap && tv_ap_name.getTag()!=null){
            ActiveAccountBalanceInfoActivity.startActivity(FinancialBoardActivity.this,
                    tv_ap_name.getTag().toString(),
                    tv_ap_name.getText().toString(),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    "true");
        }

        // Same navigation, using the fourth detail entry.
        if (view.getId()==R.id.ll_preap && tv_preap_name.getTag()!=null){
            ActiveAccountBalanceInfoActivity.startActivity(FinancialBoardActivity.this,
                    tv_preap_name.getTag().toString(),
                    tv_preap_name.getText().toString(),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    AppConfig.getAppParams().getValue("CURRENTPERIOD"),
                    "true");
        }

    }

    /**
     * 设置资金余额
     * @param banlancemodel
     */
    public void setBanlancemodel(BanlanceModel banlancemodel) {
        // A null model leaves the pie and its center text as they were.
        if (banlancemodel == null){
            return;
        }
        mBanlancemodel = banlancemodel;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // The formatted grand total becomes the second line of the center text, shown at 16sp.
        String s = ComFunc.FinanceTotalFormat(banlancemodel.getNdxtotal());
        SpannableString tv_data = new SpannableString(s);
        //设置字体size
        AbsoluteSizeSpan ass_data = new AbsoluteSizeSpan(DimenUtil.sp2px(WlbCoreApplication.getContext(),16));
        tv_data.setSpan(ass_data,0,s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String unit = "元";
        SpannableString tv_unit = new SpannableString(unit);
        AbsoluteSizeSpan ass_unit = new AbsoluteSizeSpan(DimenUtil.sp2px(WlbCoreApplication.getContext(),12));
        tv_unit.setSpan(ass_unit,0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // "总计" plus CRLF makes the center text two lines: the label, then the sized total.
        stringBuilder.append("总计"+"\r\n");
        stringBuilder.append(tv_data);

        //饼状图
        ArrayList<PieEntry> nddatas = new ArrayList<>();
        // Three lists built in parallel, one item per ndx detail: slice values, slice colors and
        // legend entries.
        ArrayList<Integer> mcolor = new ArrayList<>();
        ArrayList<LegendEntry> custom = new ArrayList<>();
        // The state is computed once for the whole list and decides how every slice below is
        // drawn.
        int banlanceState = checkState(banlancemodel.getNdx());
        for( int i=0;i<banlancemodel.getNdx().size();i++){

            LegendEntry legendEntry = new LegendEntry();
            // The legend always uses the real color for each index, even when the slices are drawn
            // gray.
            legendEntry.formColor = getResources().getColor(mcolors[i]);

            // Legend names longer than 10 characters are cut to their first 10. For example, a
            // 12-character name shows its first 10 characters, four spaces, then the formatted
            // sum. Slice labels keep the full name.
            if (banlancemodel.getNdx().get(i).getFullname().length()>10)
                legendEntry.label = banlancemodel.getNdx().get(i).getFullname().substring(0,10)+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            else
                legendEntry.label = banlancemodel.getNdx().get(i).getFullname()+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());

            custom.add(legendEntry);

            // Any negative sum: every slice gets weight 1 and the same gray, giving equal
            // segments, and the center shows "数据异常" instead of the total.
            if (banlanceState<0){
                nddatas.add(new PieEntry(1f,banlancemodel.getNdx().get(i).getFullname()+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                mcolor.add(getResources().getColor(R.color.color_F0F1F8));
                pc_banlance.setCenterText("数据异常");
            }else if (banlanceState==1){
                nddatas.add(new PieEntry(1f,banlancemodel.getNdx().get(i).getFullname()+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                mcolor.add(getResources().getColor(R.color.color_F0F1F8));
                pc_banlance.setCenterText(stringBuilder);
            }else {
                nddatas.add(new PieEntry(Float.valueOf(banlancemodel.getNdx().get(i).getSumtotal()),banlancemodel.getNdx().get(i).getFullname()+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                mcolor.add(getResources().getColor(mcolors[i]));
                pc_banlance.setCenterText(stringBuilder);
            }
        }

        // No data set label is needed because the legend is replaced with custom entries below.
        PieDataSet pieDataSet = new PieDataSet(nddatas,null);
        pieDataSet.setColors(mcolor);
        PieData pieData = new PieData(pieDataSet);
        //数值
        pieData.setDrawValues(false);

        pc_banlance.setData(pieData);

        // Custom legend entries replace the generated ones, so the legend keeps the real colors
        // and truncated names whatever the slices look like.
        pc_banlance.getLegend().setCustom(custom);
        // notifyDataSetChanged recalculates from the new data, and invalidate redraws.
        pc_banlance.notifyDataSetChanged();
        pc_banlance.invalidate();
    }

    /**
     * Returns -1 if any sum is negative, 1 if every sum is zero, and 0 otherwise. For example,
     * sums 0 and 0 give 1, sums 5 and 0 give 0, and sums 5 and -1 give -1. An empty list gives 1,
     * since zero zero-sums equal size zero.
     */
    private int checkState(List<BanlanceModel.DetailBean> data) {
        int state = 0;
        int i =0;

        // Both counters are updated on every item; the negative check does not stop the loop, but
        // any negative wins at the end.
        for (int j = 0;j<data.size();j++){
            //状态 0.有数据；-1数据异常；1没有数据；
            if (Double.valueOf(data.get(j).getSumtotal())==0){
                i++;
            }
            if (Double.valueOf(data.get(j).getSumtotal())<0){//一有负数就是-1
                state = -1;
            }
        }


        // A negative value takes priority over all-zero, because a negative sum is never counted
        // as zero.
        if (state==-1){
            return state;
        }else {
            if (i==data.size()){
                return 1;
            }else {
                return 0;
            }
        }

    }

    /**
     * 设置往来余额
     * @param contactsmodel
     */
    public void setContactsmodel(Contactsmodel contactsmodel) {
        // A null model leaves the four rows unchanged.
        if (contactsmodel == null){
            return;
        }
        mContactsmodel = contactsmodel;
        // Position in the detail list decides the row: 0 receivable, 1 advance received, 2
        // payable, 3 prepaid. Items past index 3 match no case and are skipped. A shorter list
        // leaves later rows with no tag, so their clicks do nothing.
        for (int i=0;i<contactsmodel.getDetail().size();i++){
            switch (i){
                case 0://应收
                    tv_ar_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                    // The account type id is kept as the tag so onClick can pass it to the detail
                    // screen.
                    tv_ar_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                    tv_ar_total.setText(ComFunc.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
                    break;
                case 1://预收账款
                    tv_prear_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                    tv_prear_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                    tv_prear_total.setText(ComFunc.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
                    break;
                case 2://应付账款
                    tv_ap_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                    tv_ap_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                    tv_ap_total.setText(ComFunc.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
                    break;
                case 3://预付账款
                    tv_preap_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                    tv_preap_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                    tv_preap_total.setText(ComFunc.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
                    break;
            }
        }


    }

    /**
     * Rebuilds both profit series. The month key is taken from the last two characters of each
     * period string, so a period ending in "07" becomes x = 7.0.
     */
    public void setProfitTrends(ProfitTrend profitTrends) {
        mProfitTrend = profitTrends;
        // Fresh lists on each call, so points from an earlier load never carry over; the key maps,
        // by contrast, are only overwritten.
        mProfitincomevalues = new ArrayList<>();
        mProfitprofitvalues = new ArrayList<>();
        mProfitindex = new ArrayList<>();
        for (int i=0;i<profitTrends.getIncomedetail().size();i++){//循环添加收入数据
            ProfitTrend.DetailBean data = profitTrends.getIncomedetail().get(i);
            String substring = data.getPeriod().substring(data.getPeriod().length() - 2);
            float key = Float.valueOf(substring);
            // Only the income loop records month-to-period pairs and the index list, so marker
            // titles depend on months present in income data.
            profitkeyvalue.put(key,data.getPeriod());
            mProfitindex.add(key);
            mShowProfitincomeDatas.put(key,ComFunc.FinanceTotalFormat(data.getTotal()));
            // The point's y comes from the total parsed to float, while the marker shows the
            // formatted text stored above.
            mProfitincomevalues.add(new Entry(key, Float.valueOf(data.getTotal())));
        }

        // The profit loop only fills its display map and points; a month missing from income gets
        // no period title.
        for (int i=0;i<profitTrends.getProfitdetail().size();i++){//循环添加利润数据
            ProfitTrend.DetailBean data = profitTrends.getProfitdetail().get(i);
            String substring = data.getPeriod().substring(data.getPeriod().length() - 2);
            float key = Float.valueOf(substring);
            mShowProfitProfitDatas.put(key,ComFunc.FinanceTotalFormat(data.getTotal()));
            mProfitprofitvalues.add(new Entry(key, Float.valueOf(data.getTotal())));
        }

        // When the chart already has data, data set 0 is income and 1 is profit, matching the
        // order they were added in the else branch, so their values are swapped in place.
        if (lc_profit_trends.getData() !=null &&
                lc_profit_trends.getData().getDataSetCount() > 0) {
            mLineProfitincomeDataSet = (LineDataSet)lc_profit_trends.getData().getDataSetByIndex(0);
            mLineProfitProfitDataSet = (LineDataSet)lc_profit_trends.getData().getDataSetByIndex(1);
            mLineProfitincomeDataSet.setValues(mProfitincomevalues);
            mLineProfitProfitDataSet.setValues(mProfitprofitvalues);
            // LineData recomputes its min/max first, then the chart recomputes axes, and
            // invalidate redraws.
            lc_profit_trends.getData().notifyDataChanged();
            lc_profit_trends.notifyDataSetChanged();
            lc_profit_trends.invalidate();
        } else {
            // create a dataset and give it a type
            mLineProfitincomeDataSet = new LineDataSet(mProfitincomevalues, "收入");
            mLineProfitProfitDataSet = new LineDataSet(mProfitprofitvalues,"利润");
            // Income uses the same blue as mcolors[0] and profit the same red as mcolors[1].
            mLineProfitincomeDataSet.setColor(getResources().getColor(R.color.color_4F60CB));
            mLineProfitincomeDataSet.setFillColor(getResources().getColor(R.color.color_4F60CB));
            mLineProfitProfitDataSet.setColor(getResources().getColor(R.color.color_FF3F1E));
            mLineProfitProfitDataSet.setFillColor(getResources().getColor(R.color.color_FF3F1E));
            mLineProfitincomeDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineProfitProfitDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // Lines only, with no fill, dots or value labels; amounts are shown through the marker
            // instead.
            mLineProfitincomeDataSet.setDrawFilled(false);
            mLineProfitincomeDataSet.setDrawCircles(false);
            mLineProfitincomeDataSet.setDrawValues(false);
            mLineProfitProfitDataSet.setDrawFilled(false);
            mLineProfitProfitDataSet.setDrawCircles(false);
            mLineProfitProfitDataSet.setDrawValues(false);



            // The order added here fixes the indexes 0 and 1 used by the update branch above.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mLineProfitincomeDataSet);
            dataSets.add(mLineProfitProfitDataSet);

            LineData data = new LineData(dataSets);

            lc_profit_trends.setData(data);
            lc_profit_trends.invalidate();
        }
    }

    /**
     * Same flow as setProfitTrends, with three series: management, sales and financial expenses.
     * Only the management list feeds the month-to-period map and the index list.
     */
    public void setFeeTrends(FeeTrend feeTrends) {
        mFeeTrend = feeTrends;
        mFeeManagevalues = new ArrayList<>();
        mFeeSalevalues = new ArrayList<>();
        mFeeMoneyvalues = new ArrayList<>();
        mFeeindex = new ArrayList<>();
        for (int i=0;i<feeTrends.getManagementdetail().size();i++){//循环添加管理数据
            FeeTrend.DetailBean data = feeTrends.getManagementdetail().get(i);
            String substring = data.getPeriod().substring(data.getPeriod().length() - 2);
            float key = Float.valueOf(substring);
            // Month-to-period pairs come only from management expenses, so FeeTrendMarkerView
            // titles and the detail screen's period rely on them.
            feekeyvalue.put(key,data.getPeriod());
            mFeeindex.add(key);
            mShowFeeManageDatas.put(key,ComFunc.FinanceTotalFormat(data.getTotal()));
            mFeeManagevalues.add(new Entry(key, Float.valueOf(data.getTotal())));
        }

        for (int i=0;i<feeTrends.getSaledetail().size();i++){//循环添加销售数据
            FeeTrend.DetailBean data = feeTrends.getSaledetail().get(i);
            String substring = data.getPeriod().substring(data.getPeriod().length() - 2);
            float key = Float.valueOf(substring);
            mShowFeeSaleDatas.put(key,ComFunc.FinanceTotalFormat(data.getTotal()));
            mFeeSalevalues.add(new Entry(key, Float.valueOf(data.getTotal())));
        }

        for (int i=0;i<feeTrends.getFinancialdetail().size();i++){//循环添加财务数据
            FeeTrend.DetailBean data = feeTrends.getFinancialdetail().get(i);
            String substring = data.getPeriod().substring(data.getPeriod().length() - 2);
            float key = Float.valueOf(substring);
            mShowFeeMoneyDatas.put(key,ComFunc.FinanceTotalFormat(data.getTotal()));
            mFeeMoneyvalues.add(new Entry(key, Float.valueOf(data.getTotal())));
        }

        // When the chart already has data, data sets 0, 1 and 2 are management, sales and
        // financial, matching the add order in the else branch.
        if (lc_money_trends.getData() !=null &&
                lc_money_trends.getData().getDataSetCount() > 0) {
            mLineFeeManageDataSet = (LineDataSet)lc_money_trends.getData().getDataSetByIndex(0);
            mLineFeeSaleDataSet = (LineDataSet)lc_money_trends.getData().getDataSetByIndex(1);
            mLineFeeMoneyDataSet = (LineDataSet)lc_money_trends.getData().getDataSetByIndex(2);
            mLineFeeManageDataSet.setValues(mFeeManagevalues);
            mLineFeeSaleDataSet.setValues(mFeeSalevalues);
            mLineFeeMoneyDataSet.setValues(mFeeMoneyvalues);
            lc_money_trends.getData().notifyDataChanged();
            lc_money_trends.notifyDataSetChanged();
            lc_money_trends.invalidate();
        } else {
            // create a dataset and give it a type
            mLineFeeManageDataSet = new LineDataSet(mFeeManagevalues, "管理费用");
            mLineFeeSaleDataSet = new LineDataSet(mFeeSalevalues,"销售费用");
            mLineFeeMoneyDataSet = new LineDataSet(mFeeMoneyvalues,"财务费用");
            mLineFeeManageDataSet.setColor(getResources().getColor(R.color.color_4F60CB));
            mLineFeeManageDataSet.setFillColor(getResources().getColor(R.color.color_4F60CB));
            mLineFeeSaleDataSet.setColor(getResources().getColor(R.color.color_FF3F1E));
            mLineFeeSaleDataSet.setFillColor(getResources().getColor(R.color.color_FF3F1E));
            // The financial series is drawn in yellow, alongside the blue and red used by the
            // other two.
            mLineFeeMoneyDataSet.setColor(getResources().getColor(R.color.yellow));
            mLineFeeMoneyDataSet.setFillColor(getResources().getColor(R.color.yellow));
            mLineFeeManageDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineFeeSaleDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineFeeMoneyDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineFeeManageDataSet.setDrawFilled(false);
            mLineFeeManageDataSet.setDrawCircles(false);
            mLineFeeManageDataSet.setDrawValues(false);
            mLineFeeSaleDataSet.setDrawFilled(false);
            mLineFeeSaleDataSet.setDrawCircles(false);
            mLineFeeSaleDataSet.setDrawValues(false);
            mLineFeeMoneyDataSet.setDrawFilled(false);
            mLineFeeMoneyDataSet.setDrawCircles(false);
            mLineFeeMoneyDataSet.setDrawValues(false);

            // Add order here defines the indexes 0, 1 and 2 read back in the update branch.
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mLineFeeManageDataSet);
            dataSets.add(mLineFeeSaleDataSet);
            dataSets.add(mLineFeeMoneyDataSet);

            LineData data = new LineData(dataSets);

            lc_money_trends.setData(data);
            lc_money_trends.invalidate();
        }
    }

    /********************************加载数据****************************/
    private void loadBanlanceData() {
        // Posts the "fundbalance" method to the ERP server. The before-connect hook adds no
        // parameters.
        LiteHttp.with(this)
                .erpServer()
                .method("fundbalance")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String msg, String resultContent, JSONObject jsonData) {
                        // id 0 means success: the result content is parsed into BanlanceModel and
                        // drawn. id 2 means no permission. Any other id, and failures, leave the
                        // section as it is.
                        if (id==0){
                            mBanlancemodel = new Gson().fromJson(resultContent,BanlanceModel.class);
                            setBanlancemodel(mBanlancemodel);
                        }else if (id==2){
                            //没有权限
                            ToastUtils.getInstance().show(FinancialBoardActivity.this,msg);
                            // On a permission denial the notice text view is shown and the card is
                            // disabled, so onClick no longer fires for it.
                            tv_zjye_qc.setVisibility(View.VISIBLE);
                            ll_balance.setEnabled(false);
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }

    private void loadContactsData() {
        // Posts "currentbalance". Unlike the other loads, every non-success path hides the row
        // content.
        LiteHttp.with(this)
                .erpServer()
                .method("currentbalance")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String msg, String resultContent, JSONObject jsonData) {
                        if (id==0){
                            mContactsmodel = new Gson().fromJson(resultContent,Contactsmodel.class);
                            setContactsmodel(mContactsmodel);
                        }else if (id==2){
                            //没有权限
                            ToastUtils.getInstance().show(FinancialBoardActivity.this,msg);
                            // INVISIBLE keeps the content's space, so the notice view appears
                            // without the section's height changing.
                            ll_wlye_content.setVisibility(View.INVISIBLE);
                            tv_wlye_qc.setVisibility(View.VISIBLE);
                        }else {
                            ll_wlye_content.setVisibility(View.INVISIBLE);
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A network failure also hides the rows, leaving no untagged placeholders
                        // visible.
                        ll_wlye_content.setVisibility(View.INVISIBLE);
                    }
                })
                .post();
    }

    private void loadProfitData() {
        // Posts "profittrends". On id 2 the whole profit section is removed with GONE. Other ids
        // and failures leave the empty chart with its no-data text.
        LiteHttp.with(this)
                .erpServer()
                .method("profittrends")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String msg, String resultContent, JSONObject jsonData) {
                        if (id==0){
                            mProfitTrend = new Gson().fromJson(resultContent,ProfitTrend.class);
                            setProfitTrends(mProfitTrend);
                        }else if (id==2){
                            //没有权限
                            ToastUtils.getInstance().show(FinancialBoardActivity.this,msg);
                            ll_lrqs_parent.setVisibility(View.GONE);
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }

    private void loadFeeData() {
        // Posts "costtrend", handled like the profit trend: id 2 hides the whole expense section.
        LiteHttp.with(this)
                .erpServer()
                .method("costtrend")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String msg, String resultContent, JSONObject jsonData) {
                        if (id==0){
                            mFeeTrend = new Gson().fromJson(resultContent,FeeTrend.class);
                            setFeeTrends(mFeeTrend);
                        }else if (id==2){
                            //没有权限
                            ToastUtils.getInstance().show(FinancialBoardActivity.this,msg);
                            ll_fyqs_parent.setVisibility(View.GONE);
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                })
                .post();
    }

    /**
     * Inner class, so it reads the activity's profit maps and isProfitLast directly.
     * markerContainerView comes from ChartInfoMarkerView.
     */
    public class ProfitTrendMarkerView extends ChartInfoMarkerView{

        public ProfitTrendMarkerView(Context context, int layoutResource) {
            super(context,layoutResource);
        }

        /**
         * Field initializers run after the superclass constructor returns, so this lookup searches
         * whatever that constructor set up from the layout.
         */
        private TextView txt_content = findViewById(R.id.txt_content);

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            final float x = e.getX();
            final float y = e.getY();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            String time = profitkeyvalue.get(x)+"\r\n";
            SpannableString tv_time = new SpannableString(time);
            String income = "收入："+mShowProfitincomeDatas.get(x)+"\r\n";
            SpannableString tv_income = new SpannableString(income);
            String profit = "利润："+mShowProfitProfitDatas.get(x);
            SpannableString tv_profix = new SpannableString(profit);

            //设置字体size
            AbsoluteSizeSpan ass_title = new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(),15));

            // One span object is set on three separate strings before they are appended together
            // into the marker text.
            tv_time.setSpan(ass_title,0,time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_income.setSpan(ass_title,0,income.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_profix.setSpan(ass_title,0,profit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(tv_time);
            stringBuilder.append(tv_income);
            stringBuilder.append(tv_profix);

            txt_content.setText(stringBuilder);


            // A new listener is attached on each refresh, capturing this point's x, so a tap on
            // the marker opens the profit detail for that month's full period. It checks the same
            // permission code as the profit section's visibility.
            markerContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (RecheckMenuJur.getERPJur("1706"))
                        ProfitDetailActivity.startActivity(FinancialBoardActivity.this,profitkeyvalue.get(x));
                    else
                        ToastUtils.getInstance().show(FinancialBoardActivity.this,"没有查看利润趋势的权限！");

                }
            });

            // Calls the superclass after the text is set, so anything it does with the marker's
            // content sees the new text.
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {

            if (isProfitLast){
                return new MPPointF(-(getWidth()+20),-getHeight()-20);
            }

            return new MPPointF(-(getWidth()/2), -getHeight()-20);
        }
    }

    /**
     * Same design as ProfitTrendMarkerView, but it reads the expense maps and isMoneyLast and
     * shows four lines.
     */
    public class FeeTrendMarkerView extends ChartInfoMarkerView{

        public FeeTrendMarkerView(Context context, int layoutResource) {
            super(context,layoutResource);
        }

        private TextView txt_content = findViewById(R.id.txt_content);

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            final float x = e.getX();
            final float y = e.getY();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            // The title comes from feekeyvalue, which only the management-expense list fills.
            String time = feekeyvalue.get(x)+"\r\n";


            SpannableString tv_time = new SpannableString(time);
            String management = "管理费用："+mShowFeeManageDatas.get(x)+"\r\n";
            SpannableString tv_management = new SpannableString(management);
            String selling = "销售费用："+mShowFeeSaleDatas.get(x)+"\r\n";
            SpannableString tv_selling = new SpannableString(selling);
            String financia = "财务费用："+mShowFeeMoneyDatas.get(x);
            SpannableString tv_financia = new SpannableString(financia);

            //设置字体size
            AbsoluteSizeSpan ass_title = new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(),15));

            // Each line, title included, gets the same 15sp size.
            tv_time.setSpan(ass_title,0,time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_management.setSpan(ass_title,0,management.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_selling.setSpan(ass_title,0,selling.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_financia.setSpan(ass_title,0,financia.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            stringBuilder.append(tv_time);
            stringBuilder.append(tv_management);
            stringBuilder.append(tv_selling);
            stringBuilder.append(tv_financia);

            txt_content.setText(stringBuilder);

            // Like the profit marker, a fresh listener per refresh opens the expense detail for
            // this point's period. It checks the same code that gates the expense section's
            // visibility.
            markerContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(RecheckMenuJur.getERPJur("1707"))
                        FeeDetailActivity.startActivity(FinancialBoardActivity.this,feekeyvalue.get(x));
                    else
                        ToastUtils.getInstance().show(FinancialBoardActivity.this,"没有查看费用趋势的权限！");
                }
            });

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {

            if (isMoneyLast){
                return new MPPointF(-(getWidth()),-getHeight()-20);
            }

            return new MPPointF(-(getWidth()/2), -getHeight()-20);
        }
    }

}
