/*
 * Shows a fund balance breakdown as a ring chart with a custom legend, a formatted total and the
 * current period. Each constructor binds the child views in initView before initData uses them,
 * styles the chart and posts a "fundbalance" request. On response code 0 the data is parsed and
 * passed to setBanlancemodel, which classifies the entries with checkState and builds the slices
 * and legend. Response code 2 shows textQiChu and hides the show-all link. Tapping that link opens
 * the detail screen only if right "1227" is granted, so the host context must be an Activity that
 * is also an ActivitySupportParent.
 */
package com.nordenia.wlbonline.board.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbonline.board.activity.BanlanceDetailActivity;
import com.nordenia.wlbonline.board.model.BanlanceModel;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CapitalChangeAnalysisView extends LinearLayout {
    private Context context;
    private View view;
    private PieChart pc_banlance;
    private TextView txt_show_all, text_time, textQiChu;
    private WLBTextViewParent text_total;
    /**
     * Colour resource ids that setBanlancemodel picks by entry position, for both legend swatches
     * and normal slices. The first entry takes the first colour, and the array holds four colours.
     */
    private int[] mcolors = {R.color.color_4F60CB, R.color.color_FD6638, R.color.color_FCAC45, R.color.color_CACACA};

    public CapitalChangeAnalysisView(Context context) {
        super(context);
        this.context = context;
        // initView must run first, because initData writes to text_time and pc_banlance, which are
        // bound there.
        initView();
        initData();
    }

    public CapitalChangeAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
    }

    public CapitalChangeAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initData();
    }

    public CapitalChangeAnalysisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
        initData();
    }

    private void initView() {
        // With a root and no attach flag, inflate attaches the layout to this view and returns
        // this view, so the lookups below search this view's own children.
        view = LayoutInflater.from(context).inflate(com.nordenia.wlbmiddleware.R.layout.view_capital_change_analysis, this);
        pc_banlance = view.findViewById(com.nordenia.wlbmiddleware.R.id.pc_banlance);
        txt_show_all = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_show_all);
        text_time = view.findViewById(R.id.text_time);
        textQiChu = view.findViewById(com.nordenia.wlbmiddleware.R.id.textQiChu);
        text_total = view.findViewById(com.nordenia.wlbmiddleware.R.id.text_total);
    }

    private void initData() {
        text_time.setText(ConfigComm.currentPeriod());
        initPieBanlanceView();
        getDataHttp();
        txt_show_all.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The right is checked on each tap rather than once at setup, so a change in
                // rights applies from the next tap.
                boolean rightsB = RightsCommon.checkLimit("1227");
                if (rightsB) {
                    BanlanceDetailActivity.startActivity((Activity) context);
                } else {
                    WLBToast.showToast(context, "没有查看资金余额的权限");
                }
            }
        });
    }

    private void getDataHttp() {
        String type = "fundbalance";
        // The context is cast to ActivitySupportParent, so building this view in any other context
        // throws ClassCastException here.
        LiteHttp.with(((ActivitySupportParent) context))
                .erpServer()
                .doNotUseDefaultDialog()
                .method(type)
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {

                    }
                }).successListener(new LiteHttp.SuccessListener() {
            @Override
            public void onSuccess(int code, String message, String data, JSONObject json) {
                // Only codes 0 and 2 change the view. Other codes and failures leave the chart and
                // labels as they were, including the empty no-data state.
                if (code == 0) {
                    // Gson returns null for null data, and setBanlancemodel returns early on null,
                    // so the chart stays empty but the visibility changes below still apply.
                    BanlanceModel banlancemodel = new Gson().fromJson(data, BanlanceModel.class);
                    setBanlancemodel(banlancemodel);
                    textQiChu.setVisibility(View.GONE);
                    txt_show_all.setVisibility(VISIBLE);
                } else if (code == 2) {
                    textQiChu.setVisibility(View.VISIBLE);
                    txt_show_all.setVisibility(GONE);
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {

            @Override
            public void onFailure(Exception e) {
            }
        }).post();


    }

    private void initPieBanlanceView() {
        // A hole of 70 percent of the radius draws the chart as a ring. Entry labels are off
        // because names and amounts appear only in the custom legend.
        pc_banlance.setHoleRadius(70f);
        pc_banlance.setRotationEnabled(false);
        pc_banlance.getDescription().setEnabled(false);
        pc_banlance.setDrawEntryLabels(false);

        pc_banlance.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例的排列方向
        pc_banlance.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc_banlance.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        pc_banlance.getLegend().setTextColor(context.getResources().getColor(R.color.color_666666));
        pc_banlance.setExtraOffsets(0f, 0f, 0, 0f);
        pc_banlance.getLegend().setXOffset(10f);//往坐偏移量
        pc_banlance.getLegend().setYOffset(-35f);//往上偏移量
        pc_banlance.getLegend().setTextSize(12f);
        pc_banlance.getLegend().setMaxSizePercent(0.5F);
        pc_banlance.getLegend().setFormSize(10);
        pc_banlance.getLegend().setEnabled(true);
        // An empty no-data text keeps the chart blank until the response arrives.
        pc_banlance.setNoDataText("");
        pc_banlance.setHighlightPerTapEnabled(false);//设置单击中心不可点
    }

    /**
     * Public, so callers can push a model directly. A null model returns without touching the
     * chart or the total.
     */
    public void setBanlancemodel(BanlanceModel banlancemodel) {
        if (banlancemodel == null) {
            return;
        }
        String total = DecimalUtils.FinanceTotalFormat(banlancemodel.getNdxtotal());
        text_total.setText(total);
        ArrayList<PieEntry> list = new ArrayList<>();
        ArrayList<Integer> clist = new ArrayList<>();
        ArrayList<LegendEntry> iconlist = new ArrayList<>();
        // The whole list is classified once: -1 if any entry is negative, 1 if all are zero, 0
        // otherwise. The result selects one of the three slice branches for every entry.
        int type = checkState(banlancemodel.getNdx());
        for (int i = 0; i < banlancemodel.getNdx().size(); i++) {
            LegendEntry legendEntry = new LegendEntry();
            legendEntry.formColor = getResources().getColor(mcolors[i]);
            // In the legend, names longer than 10 characters are cut to their first 10 characters.
            // Slice labels keep the full name, but they are never drawn.
            if (banlancemodel.getNdx().get(i).getFullname().length() > 10) {
                legendEntry.label = banlancemodel.getNdx().get(i).getFullname().substring(0, 10) + "    " + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            } else {
                legendEntry.label = banlancemodel.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            }
            iconlist.add(legendEntry);

            // With a negative amount, every entry gets weight 1 in the same grey, so the ring
            // shows equal parts. The centre text flags the data; it is set again on each pass with
            // the same text.
            if (type < 0) {
                list.add(new PieEntry(1, banlancemodel.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormatZeroNoDouble(banlancemodel.getNdx().get(i).getSumtotal())));
                clist.add(getResources().getColor(R.color.color_F0F1F8));
                pc_banlance.setCenterText("数据异常");
            } else if (type == 1) {
                list.add(new PieEntry(1, banlancemodel.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormatZeroNoDouble(banlancemodel.getNdx().get(i).getSumtotal())));
                clist.add(getResources().getColor(R.color.color_F0F1F8));
            } else {
                // In the normal case, a slice's size is its amount. Amounts of 10, 30 and 0 give a
                // quarter, three quarters and an empty slice, and the zero entry still appears in
                // the legend.
                list.add(new PieEntry(Float.valueOf(banlancemodel.getNdx().get(i).getSumtotal()), banlancemodel.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormatZeroNoDouble(banlancemodel.getNdx().get(i).getSumtotal())));
                clist.add(getResources().getColor(mcolors[i]));
            }
        }
        PieDataSet data = new PieDataSet(list, null);
        data.setColors(clist);
        PieData pieData = new PieData(data);
        pieData.setDrawValues(false);
        pc_banlance.setData(pieData);
        // The custom legend replaces the generated one, so legend swatches keep the mcolors
        // colours even when the slices are grey.
        pc_banlance.getLegend().setCustom(iconlist);
        // notifyDataSetChanged recomputes the chart from the new data, and invalidate then redraws
        // it.
        pc_banlance.notifyDataSetChanged();
        pc_banlance.invalidate();
    }

    /**
     * Example: amounts 5, 0 and -2 give -1, amounts 0 and 0 give 1, and 5 and 0 give 0. An empty
     * list also returns 1, because a zero count equals a size of zero.
     */
    private int checkState(List<BanlanceModel.DetailBean> data) {
        int fuShu = 0;
        int lingShu = 0;
        for (int i = 0; i < data.size(); i++) {
            if (Double.valueOf(data.get(i).getSumtotal()) == 0) {
                lingShu++;
            }
            if (Double.valueOf(data.get(i).getSumtotal()) < 0) {
                fuShu = 1;
            }

        }


        if (fuShu != 0) {
            return -1;//负数
        } else if (lingShu == data.size()) {
            return 1;//全为0
        } else {
            return 0;//正常显示
        }

    }


}
