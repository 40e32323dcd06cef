/*
 * Builds a financial dashboard screen from four separate server requests: fund balances drawn as a
 * ring chart, four current-balance rows, a two-line income and profit trend, and a three-line
 * expense trend. initView binds the views, configures the three charts and shows or hides sections
 * according to two permission codes. initData then posts the requests, and each success callback
 * parses the reply with Gson and hands the model to a set method that fills the matching views.
 * The trend set methods store, per month number, the period string and formatted totals in maps
 * that the two inner marker views read when a point is tapped. The chart listeners set flags that
 * move a marker to the left of the point near the right edge, and tapping a balance row or a
 * marker opens a detail screen.
 */
package com.nordenia.wlbonline.board.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbonline.board.model.BanlanceModel;
import com.nordenia.wlbonline.board.model.Contactsmodel;
import com.nordenia.wlbonline.board.model.FeeTrend;
import com.nordenia.wlbonline.board.model.ProfitTrend;
import com.nordenia.wlbaifinance.kanban.activity.ChartInfoMarkerView;
import com.nordenia.wlbonline.board.view.MyChart;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Dashboard activity; it overrides the lifecycle hooks of BaseModelActivity and uses the inherited
 * mContext for colours and sp-to-pixel conversion.
 */
public class FinancialBoardActivity extends BaseModelActivity implements View.OnClickListener {
    /**
     * Hidden until a request answers with code 2: tv_wlye_qc for the current-balance request,
     * tv_zjye_qc for the fund-balance request.
     */
    private TextView tv_wlye_qc;
    private TextView tv_zjye_qc;
    private TextView tv_date_range;
    /**
     * Each name view in the four row pairs shows an account name and holds its atypeid as a tag;
     * onClick opens a row only once that tag is set, and the total view beside it shows the
     * formatted amount.
     */
    private TextView tv_ar_name;
    private TextView tv_ar_total;
    private TextView tv_prear_name;
    private TextView tv_prear_total;
    private TextView tv_ap_name;
    private TextView tv_ap_total;
    private TextView tv_preap_name;
    private TextView tv_preap_total;
    /**
     * Ring chart of fund balances, filled by setBanlancemodel.
     */
    private PieChart pc_banlance;
    private MyChart lc_profit_trends;
    private MyChart lc_money_trends;
    /**
     * Last parsed fund-balance reply; the success callback assigns it and setBanlancemodel assigns
     * it again.
     */
    private BanlanceModel mBanlancemodel;
    private LinearLayout ll_prear;
    private LinearLayout ll_ar;
    private LinearLayout ll_ap;
    private LinearLayout ll_preap;
    /**
     * Section containers: zjye and wlye follow permission "1227", lrqs and fyqs follow permission
     * "2002", and the trend containers are also hidden when their request returns code 2.
     */
    private LinearLayout ll_zjye_parent;
    private LinearLayout ll_wlye_parent;
    private LinearLayout ll_lrqs_parent;
    private LinearLayout ll_fyqs_parent;
    /**
     * Content of the current-balance section; it is made INVISIBLE rather than GONE on errors, so
     * the section keeps its space.
     */
    private LinearLayout ll_wlye_content;
    private Contactsmodel mContactsmodel;

    /**
     * Line data sets at positions 0 (income) and 1 (profit) of the profit chart; setProfitTrends
     * either creates them or fetches them back from the chart by those positions.
     */
    private LineDataSet mLineProfitincomeDataSet;
    private LineDataSet mLineProfitProfitDataSet;
    private ProfitTrend mProfitTrend;
    /**
     * Entry lists rebuilt from scratch on each setProfitTrends call; x is the month number parsed
     * from the period, y is the total.
     */
    private ArrayList<Entry> mProfitincomevalues;
    private ArrayList<Entry> mProfitprofitvalues;


    /**
     * Keyed by the same month x as the chart entries, so the marker can look up the formatted
     * total for whichever point was tapped.
     */
    private Map<Float, String> mShowProfitincomeDatas = new HashMap<>(); //点击显示的数据
    private Map<Float, String> mShowProfitProfitDatas = new HashMap<>(); //点击显示的数据
    /**
     * Month numbers in the order of the income detail list; the chart listener uses a point's
     * position in this list to tell whether it is one of the last three.
     */
    private ArrayList<Float> mProfitindex;
    private Map<Float, String> profitkeyvalue = new HashMap<>();  //键值 key 月份 value 期间
    /**
     * Marker attached to the profit chart in initProfitIcomeView.
     */
    private ProfitTrendMarkerView profitTrendMarkerView;

    /**
     * Set by each chart's selection listener and read by the matching marker's getOffset: true
     * means the tapped point is among the last three months.
     */
    private boolean isProfitLast = false;
    private boolean isMoneyLast = false;

    private LinearLayout ll_balance;

    /**
     * Supplies the layout for this screen.
     */
    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_financial_board);
    }

    /**
     * This screen reads no page parameters.
     */
    @Override
    protected void getPageParam() {

    }

    /**
     * Binds every view, configures the charts before any data can reach them, wires the row clicks
     * and applies the permission checks.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("财务看板");
        tv_wlye_qc = findViewById(com.nordenia.wlbmiddleware.R.id.tv_wlye_qc);
        tv_zjye_qc = findViewById(com.nordenia.wlbmiddleware.R.id.tv_zjye_qc);
        tv_date_range = findViewById(com.nordenia.wlbmiddleware.R.id.tv_date_range);
        tv_ar_name = findViewById(com.nordenia.wlbmiddleware.R.id.tv_ar_name);
        tv_ar_total = findViewById(com.nordenia.wlbmiddleware.R.id.tv_ar_total);
        tv_prear_name = findViewById(com.nordenia.wlbmiddleware.R.id.tv_prear_name);
        tv_prear_total = findViewById(com.nordenia.wlbmiddleware.R.id.tv_prear_total);
        tv_ap_name = findViewById(com.nordenia.wlbmiddleware.R.id.tv_ap_name);
        tv_ap_total = findViewById(com.nordenia.wlbmiddleware.R.id.tv_ap_total);
        tv_preap_name = findViewById(com.nordenia.wlbmiddleware.R.id.tv_preap_name);
        tv_preap_total = findViewById(com.nordenia.wlbmiddleware.R.id.tv_preap_total);
        ll_balance = findViewById(com.nordenia.wlbmiddleware.R.id.ll_balance);
        pc_banlance = findViewById(com.nordenia.wlbmiddleware.R.id.pc_banlance);
        lc_profit_trends = findViewById(com.nordenia.wlbmiddleware.R.id.lc_profit_trends);
        lc_money_trends = findViewById(com.nordenia.wlbmiddleware.R.id.lc_money_trends);
        ll_prear = findViewById(com.nordenia.wlbmiddleware.R.id.ll_prear);
        ll_ar = findViewById(com.nordenia.wlbmiddleware.R.id.ll_ar);
        ll_ap = findViewById(com.nordenia.wlbmiddleware.R.id.ll_ap);
        ll_preap = findViewById(com.nordenia.wlbmiddleware.R.id.ll_preap);
        ll_zjye_parent = findViewById(com.nordenia.wlbmiddleware.R.id.ll_zjye_parent);
        ll_wlye_parent = findViewById(com.nordenia.wlbmiddleware.R.id.ll_wlye_parent);
        ll_lrqs_parent = findViewById(com.nordenia.wlbmiddleware.R.id.ll_lrqs_parent);
        ll_fyqs_parent = findViewById(com.nordenia.wlbmiddleware.R.id.ll_fyqs_parent);
        ll_wlye_content = findViewById(com.nordenia.wlbmiddleware.R.id.ll_wlye_content);
        // The charts get their axes, listeners and markers here, so the set methods later only
        // need to supply data.
        initProfitIcomeView();
        initProfitMoneyView();
        initPieBanlanceView();
        ll_ar.setOnClickListener(this);
        ll_prear.setOnClickListener(this);
        ll_ap.setOnClickListener(this);
        ll_preap.setOnClickListener(this);
        ll_balance.setOnClickListener(this);
        // The header shows the current period; the row clicks pass ConfigComm.currentPeriod()
        // again, as both the start and end of the range.
        tv_date_range.setText(ConfigComm.currentPeriod());
        // Permission "1227" shows or hides both balance sections together; the balance-row click
        // checks the same code again.
        if (RightsCommon.checkLimit("1227")) {
            ll_zjye_parent.setVisibility(View.VISIBLE);
            ll_wlye_parent.setVisibility(View.VISIBLE);
        } else {
            ll_zjye_parent.setVisibility(View.GONE);
            ll_wlye_parent.setVisibility(View.GONE);
        }
        // Permission "2002" shows or hides both trend sections; the marker clicks check the same
        // code before opening a detail screen.
        if (RightsCommon.checkLimit("2002")) {
            ll_lrqs_parent.setVisibility(View.VISIBLE);
            ll_fyqs_parent.setVisibility(View.VISIBLE);
        } else {
            ll_lrqs_parent.setVisibility(View.GONE);
            ll_fyqs_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the fund-balance chart as a thin ring with no slice labels or values, a vertical
     * legend on the right, and tapping turned off.
     */
    private void initPieBanlanceView() {
        // The hole covers 85 percent of the radius, leaving a narrow ring so the centre text set
        // in setBanlancemodel has room.
        pc_banlance.setHoleRadius(85f);
        pc_banlance.setRotationEnabled(false);
        pc_banlance.getDescription().setEnabled(false);
        pc_banlance.setDrawEntryLabels(false);
        pc_banlance.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        pc_banlance.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc_banlance.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        pc_banlance.getLegend().setTextColor(mContext.getResources().getColor(R.color.color_666666));
        pc_banlance.setExtraOffsets(13f, 13f, 13f, 13f);
        pc_banlance.getLegend().setXOffset(10f);
        // A negative y offset moves the legend upward from its centred position.
        pc_banlance.getLegend().setYOffset(-35f);
        pc_banlance.getLegend().setTextSize(12f);
        // The legend may take up to half of the chart, so long labels do not crowd out the ring.
        pc_banlance.getLegend().setMaxSizePercent(0.5f);
        pc_banlance.getLegend().setFormSize(10f);
        pc_banlance.getLegend().setEnabled(true);
        // The chart stays blank instead of showing a no-data message while the request is pending.
        pc_banlance.setNoDataText("");
        // Slices do not highlight on tap; the surrounding ll_balance row handles clicks instead.
        pc_banlance.setHighlightPerTapEnabled(false);
    }

    /**
     * Sets up the expense trend chart: only the left y-axis, a dashed x grid at the bottom, no
     * legend, and a marker view that appears when a point is selected.
     */
    private void initProfitMoneyView() {
        lc_money_trends.getDescription().setEnabled(false);
        lc_money_trends.setScaleEnabled(true);
        lc_money_trends.getLegend().setEnabled(false);
        lc_money_trends.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        lc_money_trends.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        lc_money_trends.getAxisRight().setEnabled(false);
        lc_money_trends.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lc_money_trends.getXAxis().setDrawGridLines(true);
        lc_money_trends.getXAxis().setEnabled(true);
        // Dash segments of length 10 with gaps of 10, starting at phase 2.
        lc_money_trends.getXAxis().enableGridDashedLine(10f, 10f, 2f);
        lc_money_trends.getXAxis().setAxisLineColor(getResources().getColor(R.color.color_DDDDDD));
        lc_money_trends.getXAxis().setAxisLineWidth(1f);
        // A granularity of 1 together with 12 labels keeps the x labels on whole month numbers,
        // for example 1 to 12.
        lc_money_trends.getXAxis().setGranularity(1f);
        lc_money_trends.getXAxis().setLabelCount(12);
        lc_money_trends.setNoDataText(getResources().getString(R.string.no_data));
        lc_money_trends.setBackgroundColor(getResources().getColor(R.color.white));
        lc_money_trends.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float x = e.getX();
                // Finds the tapped month's position in mFeeindex; with 12 months, tapping the
                // month at position 10 gives 10 == 12 - 2, so isMoneyLast becomes true and
                // getOffset puts the marker to the left of the point.
                int i = mFeeindex.indexOf(x);
                if (mFeeindex == null) {
                } else if (i == (mFeeindex.size() - 1) || i == (mFeeindex.size() - 2) || i == (mFeeindex.size() - 3)) {
                    isMoneyLast = true;
                } else {
                    isMoneyLast = false;
                }
                // Markers are turned on at the first selection, and the isMoneyLast flag just set
                // is what getOffset reads.
                lc_money_trends.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Both trend charts use the same found_markview layout; the marker classes differ only in
        // which maps they read and which detail screen they open.
        feeTrendMarkerView = new FeeTrendMarkerView(mContext, com.nordenia.wlbmiddleware.R.layout.found_markview);
        lc_money_trends.setMarker(feeTrendMarkerView);
    }

    /**
     * Marker of the expense chart; read by nothing else in this class.
     */
    private FeeTrendMarkerView feeTrendMarkerView;

    /**
     * Sets up the income and profit chart the same way as the expense chart, with its own
     * listener, flag and marker.
     */
    private void initProfitIcomeView() {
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
        lc_profit_trends.getXAxis().enableGridDashedLine(10f, 10f, 2f);
        lc_profit_trends.getXAxis().setAxisLineColor(getResources().getColor(R.color.color_DDDDDD));
        lc_profit_trends.getXAxis().setAxisLineWidth(1f);
        lc_profit_trends.getXAxis().setGranularity(1f);
        lc_profit_trends.setNoDataText(getResources().getString(R.string.no_data));
        lc_profit_trends.setBackgroundColor(getResources().getColor(R.color.white));
        lc_profit_trends.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float x = e.getX();
                // Same rule as the expense chart: a tapped month among the last three entries of
                // mProfitindex sets isProfitLast, so the marker opens to the left.
                int i = mProfitindex.indexOf(x);
                if (mProfitindex == null) {
                } else if (i == (mProfitindex.size() - 1) || i == (mProfitindex.size() - 2) || i == (mProfitindex.size() - 3)) {
                    isProfitLast = true;
                } else {
                    isProfitLast = false;
                }
                lc_profit_trends.setDrawMarkers(true);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        profitTrendMarkerView = new ProfitTrendMarkerView(mContext, com.nordenia.wlbmiddleware.R.layout.found_markview);
        lc_profit_trends.setMarker(profitTrendMarkerView);
    }

    /**
     * Posts the four requests one after another; each callback fills only its own section, so no
     * reply depends on another.
     */
    @Override
    protected void initData() {
        loadBanlanceData();
        loadContactsData();
        loadProfitData();
        loadFeeData();
    }

    /**
     * Each branch compares a different view id, so one click runs at most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_balance) {
            // The permission is checked again at click time, because the row itself stays
            // clickable unless the fund-balance request returned code 2.
            if (RightsCommon.checkLimit("1227")) {
                BanlanceDetailActivity.startActivity(this);
            } else {
                WLBToast.showToast(this, "没有查看资金余额的权限！");
            }

        }
        // The tag is set only when the current-balance reply had an item for this row, so a row
        // without data ignores clicks.
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_ar && tv_ar_name.getTag() != null) {
            ActiveAccountBalanceInfoActivity.startActivity(this,
                    tv_ar_name.getTag().toString(),
                    tv_ar_name.getText().toString(),
                    ConfigComm.currentPeriod(),
                    ConfigComm.currentPeriod(),
                    "true");
        }
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_prear && tv_prear_name.getTag() != null) {
            ActiveAccountBalanceInfoActivity.startActivity(this,
                    tv_prear_name.getTag().toString(),
                    tv_prear_name.getText().toString(),
                    ConfigComm.currentPeriod(),
                    ConfigComm.currentPeriod(),
                    "true");
        }
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_ap && tv_ap_name.getTag() != null) {
            ActiveAccountBalanceInfoActivity.startActivity(this,
                    tv_ap_name.getTag().toString(),
                    tv_ap_name.getText().toString(),
                    ConfigComm.currentPeriod(),
                    ConfigComm.currentPeriod(),
                    "true");
        }
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_preap && tv_preap_name.getTag() != null) {
            ActiveAccountBalanceInfoActivity.startActivity(this,
                    tv_preap_name.getTag().toString(),
                    tv_preap_name.getText().toString(),
                    ConfigComm.currentPeriod(),
                    ConfigComm.currentPeriod(),
                    "true");
        }
    }

    @Override
    protected void personalMethod() {

    }

    /**
     * Renders the fund-balance reply: a centre text with the grand total, one custom legend entry
     * per item, and slices whose weights and colours depend on checkState.
     */
    public void setBanlancemodel(BanlanceModel banlancemodel) {
        if (banlancemodel == null) return;
        this.mBanlancemodel = banlancemodel;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Grand total, formatted, drawn at 16sp under the "总计" (total) line in the ring's centre.
        String total = DecimalUtils.FinanceTotalFormat(banlancemodel.getNdxtotal());
        SpannableString spannableString = new SpannableString(total);
        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 16));
        spannableString.setSpan(textSpan, 0, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String st = "元";
        SpannableString spannableString2 = new SpannableString(st);
        AbsoluteSizeSpan textSpan2 = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 12));
        spannableString2.setSpan(textSpan2, 0, st.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("总计\r\n");
        builder.append(spannableString);

        List<PieEntry> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<LegendEntry> entryList = new ArrayList<>();
        // checkState decides once for the whole list: -1 if any total is negative, 1 if all are
        // zero, 0 otherwise.
        int type = checkState(banlancemodel.getNdx());
        for (int i = 0; i < banlancemodel.getNdx().size(); i++) {
            LegendEntry legendEntry = new LegendEntry();
            // Legend colours come from mcolors by item position, in every case, so the legend
            // keeps its colours even when the ring is grey.
            legendEntry.formColor = getResources().getColor(mcolors[i]);
            // Names longer than 10 characters are cut to their first 10; a 12-character name keeps
            // only characters 0 to 9, followed by four spaces and the formatted total.
            if (banlancemodel.getNdx().get(i).getFullname().length() > 10) {
                legendEntry.label = banlancemodel.getNdx().get(i).getFullname().substring(0, 10) + "    "
                        + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            } else {
                legendEntry.label = banlancemodel.getNdx().get(i).getFullname() + "    "
                        + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            }
            entryList.add(legendEntry);
            // With a negative total, every slice gets weight 1 and a grey colour, giving an even
            // grey ring, and the centre shows "数据异常" (data error) instead of the total.
            if (type < 0) {
                values.add(new PieEntry(1, banlancemodel.getNdx().get(i).getFullname() + "    "
                        + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                colors.add(getResources().getColor(R.color.color_F0F1F8));
                pc_banlance.setCenterText("数据异常");
            } else if (type == 1) {
                values.add(new PieEntry(1, banlancemodel.getNdx().get(i).getFullname() + "    "
                        + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                colors.add(getResources().getColor(R.color.color_F0F1F8));
                pc_banlance.setCenterText(builder);
            } else {
                values.add(new PieEntry(Float.valueOf(banlancemodel.getNdx().get(i).getSumtotal()),
                        banlancemodel.getNdx().get(i).getFullname() + "    "
                                + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                colors.add(getResources().getColor(mcolors[i]));
                pc_banlance.setCenterText(builder);
            }
        }
        // The data set has no label; colours line up with the entries by index.
        PieDataSet pieDataSet = new PieDataSet(values, null);
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        // Amounts appear only in the legend, not on the slices.
        pieData.setDrawValues(false);
        pc_banlance.setData(pieData);
        // The custom legend replaces the generated one, so legend colours and labels stay the same
        // whatever slice colours were chosen.
        pc_banlance.getLegend().setCustom(entryList);
        // The chart is told its data changed, then redrawn.
        pc_banlance.notifyDataSetChanged();
        pc_banlance.invalidate();
    }

    /**
     * Palette for legend entries and normal slices, indexed by item position.
     */
    private int[] mcolors = {R.color.color_4F60CB, R.color.color_FF3F1E, R.color.color_FCAC45, R.color.color_CACACA};

    /**
     * Classifies the balance items: totals 100, 0, 50 give count 1 and no negative, so 0; totals
     * 0, 0 give count 2 == size, so 1; totals 100, -5 give -1.
     */
    private int checkState(List<BanlanceModel.DetailBean> ndx) {
        int type = 0;
        int count = 0;
        for (int i = 0; i < ndx.size(); i++) {
            if (Double.valueOf(ndx.get(i).getSumtotal()) == 0) {
                count++;
            }
            if (Double.valueOf(ndx.get(i).getSumtotal()) < 0) {
                type = 1;
            }
        }
        // A negative total wins over the all-zero case.
        if (type != 0) {
            return -1;
        } else if (count == ndx.size()) {
            return 1;
        } else return 0;
    }

    /**
     * Fills the four rows from the first four detail items in order (ar, prear, ap, preap); later
     * items are ignored, and rows without an item keep a null tag and so stay inert in onClick.
     */
    public void setContactsmodel(Contactsmodel contactsmodel) {
        if (contactsmodel == null) return;
        this.mContactsmodel = contactsmodel;
        for (int i = 0; i < contactsmodel.getDetail().size(); i++) {
            if (i == 0) {
                tv_ar_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                tv_ar_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                tv_ar_total.setText(DecimalUtils.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
            } else if (i == 1) {
                tv_prear_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                tv_prear_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                tv_prear_total.setText(DecimalUtils.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
            } else if (i == 2) {
                tv_ap_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                tv_ap_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                tv_ap_total.setText(DecimalUtils.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
            } else if (i == 3) {
                tv_preap_name.setText(contactsmodel.getDetail().get(i).getAfullname());
                tv_preap_name.setTag(contactsmodel.getDetail().get(i).getAtypeid());
                tv_preap_total.setText(DecimalUtils.FinanceTotalFormat(contactsmodel.getDetail().get(i).getTotal()));
            }
        }
    }

    /**
     * 加载损益情况
     *
     * @param profitTrend
     */
    public void setProfitTrends(ProfitTrend profitTrend) {
        // Rebuilds the profit chart's entries and index; the three field maps are not cleared, so
        // each month key is overwritten by the newest reply.
        this.mProfitTrend = profitTrend;
        mProfitincomevalues = new ArrayList<>();
        mProfitprofitvalues = new ArrayList<>();
        mProfitindex = new ArrayList<>();
        // Only the income list drives mProfitindex and profitkeyvalue, so the marker's period
        // header and the last-three test come from income periods.
        for (int i = 0; i < profitTrend.getIncomedetail().size(); i++) {
            ProfitTrend.DetailBean profit = profitTrend.getIncomedetail().get(i);
            // The last two characters of the period become x: a period ending in "07" gives 7.0. A
            // period shorter than two characters throws StringIndexOutOfBoundsException, and
            // non-digits throw NumberFormatException.
            float month = Float.valueOf(profit.getPeriod().substring(profit.getPeriod().length() - 2));
            profitkeyvalue.put(month, profit.getPeriod());
            mProfitindex.add(month);
            mShowProfitincomeDatas.put(month, DecimalUtils.FinanceTotalFormat(profit.getTotal()));
            mProfitincomevalues.add(new Entry(month, Float.valueOf(profit.getTotal())));
        }
        // Profit entries share the month x with income entries, so both maps answer the same
        // marker lookup.
        for (int i = 0; i < profitTrend.getProfitdetail().size(); i++) {
            ProfitTrend.DetailBean profit = profitTrend.getProfitdetail().get(i);
            float month = Float.valueOf(profit.getPeriod().substring(profit.getPeriod().length() - 2));
            mShowProfitProfitDatas.put(month, DecimalUtils.FinanceTotalFormat(profit.getTotal()));
            mProfitprofitvalues.add(new Entry(month, Float.valueOf(profit.getTotal())));
        }

        // If the chart already holds data, the existing sets at positions 0 and 1 get the new
        // values; data.notifyDataChanged recomputes their bounds before chart.notifyDataSetChanged
        // rescales the axes, and invalidate then redraws.
        if (lc_profit_trends.getData() != null &&
                lc_profit_trends.getData().getDataSetCount() > 0) {
            mLineProfitincomeDataSet = (LineDataSet) lc_profit_trends.getData().getDataSetByIndex(0);
            mLineProfitProfitDataSet = (LineDataSet) lc_profit_trends.getData().getDataSetByIndex(1);
            mLineProfitincomeDataSet.setValues(mProfitincomevalues);
            mLineProfitProfitDataSet.setValues(mProfitprofitvalues);
            lc_profit_trends.getData().notifyDataChanged();
            lc_profit_trends.notifyDataSetChanged();
            lc_profit_trends.invalidate();
        } else {
            // First load: two sets are created, income in the first colour and profit in the
            // second, as smooth curves without fill, circles or value labels.
            mLineProfitincomeDataSet = new LineDataSet(mProfitincomevalues, "收入");
            mLineProfitProfitDataSet = new LineDataSet(mProfitprofitvalues, "利润");
            mLineProfitincomeDataSet.setColor(getResources().getColor(R.color.color_4F60CB));
            mLineProfitincomeDataSet.setFillColor(getResources().getColor(R.color.color_4F60CB));
            mLineProfitProfitDataSet.setColor(getResources().getColor(R.color.color_FF3F1E));
            mLineProfitProfitDataSet.setFillColor(getResources().getColor(R.color.color_FF3F1E));
            mLineProfitincomeDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineProfitProfitDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineProfitincomeDataSet.setDrawFilled(false);
            mLineProfitincomeDataSet.setDrawCircles(false);
            mLineProfitincomeDataSet.setDrawValues(false);
            mLineProfitProfitDataSet.setDrawFilled(false);
            mLineProfitProfitDataSet.setDrawCircles(false);
            mLineProfitProfitDataSet.setDrawValues(false);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mLineProfitincomeDataSet);
            dataSets.add(mLineProfitProfitDataSet);
            LineData lineData = new LineData(dataSets);
            lc_profit_trends.setData(lineData);
            lc_profit_trends.invalidate();
        }
    }

    /**
     * Expense state mirrors the profit fields: three entry lists, a month index from the
     * management list, display maps per series, and month-to-period keys.
     */
    private FeeTrend mFeeTrend;
    private ArrayList<Entry> mFeeManagevalues;
    private ArrayList<Entry> mFeeSalevalues;
    private ArrayList<Entry> mFeeMoneyvalues;
    private ArrayList<Float> mFeeindex;
    private Map<Float, String> mShowFeeManageDatas = new HashMap<>(); //点击显示的数据
    private Map<Float, String> mShowFeeSaleDatas = new HashMap<>(); //点击显示的数据
    private Map<Float, String> mShowFeeMoneyDatas = new HashMap<>(); //点击显示的数据
    /**
     * Also supplies the period string passed to FeeDetailActivity when the marker is clicked.
     */
    private Map<Float, String> feekeyvalue = new HashMap<>();  //键值 key 月份 value 期间

    /**
     * Positions 0, 1 and 2 of the expense chart's data: management, sales and financial expenses.
     */
    private LineDataSet mLineFeeManageDataSet;
    private LineDataSet mLineFeeSaleDataSet;
    private LineDataSet mLineFeeMoneyDataSet;

    /**
     * 加载费用情况
     *
     * @param feeTrend
     */
    public void setFeeTrends(FeeTrend feeTrend) {
        // Same steps as setProfitTrends for three series; the management list alone fills
        // mFeeindex and feekeyvalue.
        this.mFeeTrend = feeTrend;
        mFeeManagevalues = new ArrayList<>();
        mFeeSalevalues = new ArrayList<>();
        mFeeMoneyvalues = new ArrayList<>();
        mFeeindex = new ArrayList<>();
        for (int i = 0; i < feeTrend.getManagementdetail().size(); i++) {
            FeeTrend.DetailBean fee = feeTrend.getManagementdetail().get(i);
            // Month x comes from the period's last two characters, as in setProfitTrends.
            float month = Float.valueOf(fee.getPeriod().substring(fee.getPeriod().length() - 2));
            feekeyvalue.put(month, fee.getPeriod());
            mFeeindex.add(month);
            mShowFeeManageDatas.put(month, DecimalUtils.FinanceTotalFormat(fee.getTotal()));
            mFeeManagevalues.add(new Entry(month, Float.valueOf(fee.getTotal())));
        }
        // Sales and financial series only add entries and display values, keyed by the same month.
        for (int i = 0; i < feeTrend.getSaledetail().size(); i++) {
            FeeTrend.DetailBean fee = feeTrend.getSaledetail().get(i);
            float month = Float.valueOf(fee.getPeriod().substring(fee.getPeriod().length() - 2));
            mShowFeeSaleDatas.put(month, DecimalUtils.FinanceTotalFormat(fee.getTotal()));
            mFeeSalevalues.add(new Entry(month, Float.valueOf(fee.getTotal())));
        }
        for (int i = 0; i < feeTrend.getFinancialdetail().size(); i++) {
            FeeTrend.DetailBean fee = feeTrend.getFinancialdetail().get(i);
            float month = Float.valueOf(fee.getPeriod().substring(fee.getPeriod().length() - 2));
            mShowFeeMoneyDatas.put(month, DecimalUtils.FinanceTotalFormat(fee.getTotal()));
            mFeeMoneyvalues.add(new Entry(month, Float.valueOf(fee.getTotal())));
        }

        // Reuses the three existing data sets by position when present, otherwise builds them, as
        // the profit chart does.
        if (lc_money_trends.getData() != null &&
                lc_money_trends.getData().getDataSetCount() > 0) {
            mLineFeeManageDataSet = (LineDataSet) lc_money_trends.getData().getDataSetByIndex(0);
            mLineFeeSaleDataSet = (LineDataSet) lc_money_trends.getData().getDataSetByIndex(1);
            mLineFeeMoneyDataSet = (LineDataSet) lc_money_trends.getData().getDataSetByIndex(2);
            mLineFeeManageDataSet.setValues(mFeeManagevalues);
            mLineFeeSaleDataSet.setValues(mFeeSalevalues);
            mLineFeeMoneyDataSet.setValues(mFeeMoneyvalues);
            lc_money_trends.getData().notifyDataChanged();
            lc_money_trends.notifyDataSetChanged();
            lc_money_trends.invalidate();
        } else {
            // The three series are blue, red and yellow, matching the colour order of the profit
            // chart.
            mLineFeeManageDataSet = new LineDataSet(mFeeManagevalues, "管理费用");
            mLineFeeSaleDataSet = new LineDataSet(mFeeSalevalues, "销售费用");
            mLineFeeMoneyDataSet = new LineDataSet(mFeeMoneyvalues, "财务费用");
            mLineFeeManageDataSet.setColor(getResources().getColor(R.color.color_4F60CB));
            mLineFeeManageDataSet.setFillColor(getResources().getColor(R.color.color_4F60CB));
            mLineFeeSaleDataSet.setColor(getResources().getColor(R.color.color_FF3F1E));
            mLineFeeSaleDataSet.setFillColor(getResources().getColor(R.color.color_FF3F1E));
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
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(mLineFeeManageDataSet);
            dataSets.add(mLineFeeSaleDataSet);
            dataSets.add(mLineFeeMoneyDataSet);
            LineData lineData = new LineData(dataSets);
            lc_money_trends.setData(lineData);
            lc_money_trends.invalidate();
        }
    }

    /**
     * Requests "fundbalance"; code 0 renders the ring, and code 2 shows the server message,
     * reveals tv_zjye_qc and disables the balance row; other codes and failures change nothing.
     */
    private void loadBanlanceData() {
        LiteHttp.with(this).erpServer().method("fundbalance").beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
            @Override
            public void boforeConnect(Map params) {

            }
        }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String fullMsg, String msg, JSONObject result) {
                if (code == 0) {
                    mBanlancemodel = new Gson().fromJson(msg, BanlanceModel.class);
                    setBanlancemodel(mBanlancemodel);
                } else if (code == 2) {
                    WLBToast.showToast(FinancialBoardActivity.this, fullMsg);
                    tv_zjye_qc.setVisibility(View.VISIBLE);
                    ll_balance.setEnabled(false);
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception error) {

            }
        }).post();
    }

    /**
     * Requests "currentbalance"; unlike the other requests, every non-zero code and every network
     * failure hides the row content.
     */
    private void loadContactsData() {
        LiteHttp.with(this).erpServer().method("currentbalance").beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
            @Override
            public void boforeConnect(Map params) {

            }
        }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String fullMsg, String msg, JSONObject result) {
                if (code == 0) {
                    mContactsmodel = new Gson().fromJson(msg, Contactsmodel.class);
                    setContactsmodel(mContactsmodel);
                } else if (code == 2) {
                    WLBToast.showToast(FinancialBoardActivity.this, fullMsg);
                    // Code 2 also shows tv_wlye_qc in place of the hidden rows.
                    ll_wlye_content.setVisibility(View.INVISIBLE);
                    tv_wlye_qc.setVisibility(View.VISIBLE);
                } else {
                    ll_wlye_content.setVisibility(View.INVISIBLE);
                }

            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception error) {
                // On failure the rows stay hidden, with no message.
                ll_wlye_content.setVisibility(View.INVISIBLE);
            }
        }).post();
    }

    /**
     * Requests "profittrends"; code 0 fills the profit chart, and code 2 shows the message and
     * removes the whole profit section.
     */
    private void loadProfitData() {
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
                    public void onSuccess(int code, String fullMsg, String msg, JSONObject result) {
                        if (code == 0) {
                            mProfitTrend = new Gson().fromJson(msg, ProfitTrend.class);
                            setProfitTrends(mProfitTrend);
                        } else if (code == 2) {
                            WLBToast.showToast(FinancialBoardActivity.this, fullMsg);
                            // GONE removes the section from layout, unlike the INVISIBLE used for
                            // current balances.
                            ll_lrqs_parent.setVisibility(View.GONE);
                        }

                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception error) {

            }
        }).post();
    }

    /**
     * Requests "costtrend"; code 0 fills the expense chart, and code 2 shows the message and
     * removes the expense section.
     */
    private void loadFeeData() {
        LiteHttp.with(this).erpServer().method("costtrend")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map params) {

                    }
                }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String fullMsg, String msg, JSONObject result) {
                if (code == 0) {
                    mFeeTrend = new Gson().fromJson(msg, FeeTrend.class);
                    setFeeTrends(mFeeTrend);
                } else if (code == 2) {
                    WLBToast.showToast(FinancialBoardActivity.this, fullMsg);
                    ll_fyqs_parent.setVisibility(View.GONE);
                }

            }
        }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception error) {

            }
        }).post();
    }

    /**
     * 费用趋势的Markview
     */
    public class FeeTrendMarkerView extends ChartInfoMarkerView {
        /**
         * Text view in found_markview that each refresh rewrites.
         */
        private TextView txt_content;

        /**
         * Marker for the expense chart; it builds a four-line label from the fee maps and opens
         * the fee detail for the tapped month.
         */
        public FeeTrendMarkerView(Context context, int resource_id) {
            super(context, resource_id);
            txt_content = findViewById(com.nordenia.wlbmiddleware.R.id.txt_content);
        }

        /**
         * Looks up the tapped month x in feekeyvalue and the three display maps, joins period and
         * values with line breaks at 15sp, and sets the container click for that month.
         */
        @Override
        public void refreshContent(final Entry e, Highlight highlight) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            final float x = e.getX();
            float y = e.getY();
            // The first line is the full period string for the tapped month, taken from
            // feekeyvalue.
            String firstValue = feekeyvalue.get(x) + "\r\n";
            String feeManage = "管理费用：" + mShowFeeManageDatas.get(x) + "\r\n";
            String saleFee = "销售费用：" + mShowFeeSaleDatas.get(x) + "\r\n";
            String moneyFee = "财务费用：" + mShowFeeMoneyDatas.get(x);
            SpannableString firv = new SpannableString(firstValue);
            SpannableString feeManageSp = new SpannableString(feeManage);
            SpannableString saleFeeSp = new SpannableString(saleFee);
            SpannableString moneyFeeSp = new SpannableString(moneyFee);
            AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(DimenUtil.sp2px(FinancialBoardActivity.this.mContext, 15));
            firv.setSpan(textSpan, 0, firstValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            feeManageSp.setSpan(textSpan, 0, feeManage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            saleFeeSp.setSpan(textSpan, 0, saleFee.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyFeeSp.setSpan(textSpan, 0, moneyFee.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(firv);
            builder.append(feeManageSp);
            builder.append(saleFeeSp);
            builder.append(moneyFeeSp);
            txt_content.setText(builder);
            // The listener is replaced on every refresh, so a click always uses the x of the point
            // shown last.
            markerContainerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same permission code that hides the trend sections; without it a
                    // toast says the user lacks the right to view expense trends.
                    if (RightsCommon.checkLimit("2002")) {
                        FeeDetailActivity.startActivity(FinancialBoardActivity.this, feekeyvalue.get(x));
                    } else {
                        WLBToast.showToast(FinancialBoardActivity.this, "没有查看费用趋势的权限！");
                    }
                }
            });
            super.refreshContent(e, highlight);
        }


        /**
         * Places the marker above the point, 20 pixels higher than its own height. For a 200 by
         * 100 marker, the last three months give (-200, -120), so it sits fully to the left; other
         * months give (-100, -120), centred.
         */
        @Override
        public MPPointF getOffset() {

            if (isMoneyLast) {
                return new MPPointF(-getWidth(), -getHeight() - 20);
            } else {
                return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
            }
        }
    }

    /**
     * 利润趋势的MarkerView
     */

    public class ProfitTrendMarkerView extends ChartInfoMarkerView {
        /**
         * Text view in found_markview that each refresh rewrites.
         */
        private TextView txt_content;

        /**
         * Marker for the profit chart; it builds a three-line label from the income and profit
         * maps and opens the profit detail for the tapped month.
         */
        public ProfitTrendMarkerView(Context context, int resource_id) {
            super(context, resource_id);
            txt_content = findViewById(com.nordenia.wlbmiddleware.R.id.txt_content);
        }

        /**
         * Looks up the tapped month x in profitkeyvalue and both display maps, joins them at 15sp,
         * and sets the container click for that month.
         */
        @Override
        public void refreshContent(final Entry e, Highlight highlight) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            final float x = e.getX();
            float y = e.getY();
            String firstValue = profitkeyvalue.get(x) + "\r\n";
            String incomeValue = "收入：" + mShowProfitincomeDatas.get(x) + "\r\n";
            String profitValue = "利润：" + mShowProfitProfitDatas.get(x);
            SpannableString firv = new SpannableString(firstValue);
            SpannableString incomev = new SpannableString(incomeValue);
            SpannableString profitv = new SpannableString(profitValue);
            AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(DimenUtil.sp2px(FinancialBoardActivity.this.mContext, 15));
            firv.setSpan(textSpan, 0, firstValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            incomev.setSpan(textSpan, 0, incomeValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            profitv.setSpan(textSpan, 0, profitValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(firv);
            builder.append(incomev);
            builder.append(profitv);
            txt_content.setText(builder);
            // Replaced on each refresh so the click opens ProfitDetailActivity with the period of
            // the point shown last, after checking permission "2002".
            markerContainerView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RightsCommon.checkLimit("2002")) {
                        ProfitDetailActivity.startActivity(FinancialBoardActivity.this, profitkeyvalue.get(x));
                    } else {
                        WLBToast.showToast(FinancialBoardActivity.this, "没有查看利润趋势的权限！");
                    }
                }
            });
            super.refreshContent(e, highlight);
        }


        /**
         * Same placement as the expense marker, but for the last three months it moves 20 pixels
         * further left: a 200 by 100 marker gets (-220, -120), otherwise (-100, -120).
         */
        @Override
        public MPPointF getOffset() {
            if (isProfitLast) {
                return new MPPointF(-(getWidth() + 20), -getHeight() - 20);
            } else {
                return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
            }


        }
    }

}
