/*
 * Shows a donut chart of fund balances with a total in the centre and a custom legend listing each
 * item's name and amount. Every constructor stores the context, inflates and binds the views, sets
 * the chart style, fires one request and wires the detail button. A successful reply with status 0
 * is parsed into a BanlanceModel and drawn by setBanlancemodel; status 2 swaps the content for a
 * separate message view. checkState sorts the item list into negative, all-zero or normal, and
 * that result decides the slice sizes, slice colours and centre text.
 */
package com.nordenia.business.board.view;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.nordenia.wlbaifinance.kanban.activity.BanlanceDetailActivity;
import com.nordenia.wlbonline.board.model.BanlanceModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.listener.onDoubleClickListener;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CapitalChangeAnalysisView extends LinearLayout {
    private PieChart pc_banlance;
    private TextView txt_show_all;
    private TextView text_time;
    private TextView textQiChu;
    private LinearLayout linearContent;
    /**
     * Four colour resource ids used by item position for legend forms and normal slices, so the
     * item list must hold at most four entries.
     */
    private  int[] mcolors={R.color.color_4F60CB, R.color.color_FF3F1E, com.telvolia.core.R.color.color_FCAC45 ,com.telvolia.core.R.color.color_CACACA};
    private View view;

    /**
     * Kept for inflating, resources, the permission toast and casts to Activity and
     * ActivitySupportParent.
     */
    private Context context;

    /**
     * Each constructor sets context before initView, and initView must run before initData because
     * initData uses the bound views.
     */
    public CapitalChangeAnalysisView(Context context) {
        super(context);
        this.context=context;
        initView();
        initData();
    }

    public CapitalChangeAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
        initData();
    }

    public CapitalChangeAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
        initData();
    }

    public CapitalChangeAnalysisView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initView();
        initData();
    }
    private void initView() {
        // Passing this as the root attaches the inflated layout to this LinearLayout.
        view = LayoutInflater.from(context).inflate(com.nordenia.wlbmiddleware.R.layout.view_capital_change_analysis, this);
        pc_banlance = view.findViewById(com.nordenia.wlbmiddleware.R.id.pc_banlance);
        txt_show_all = view.findViewById(com.nordenia.wlbmiddleware.R.id.txt_show_all);
        text_time = view.findViewById(R.id.text_time);
        textQiChu=view.findViewById(com.nordenia.wlbmiddleware.R.id.textQiChu);
        linearContent=view.findViewById(com.nordenia.wlbmiddleware.R.id.linearContent);
    }

    /**
     * The chart is styled before the request is sent, so its settings are in place whenever the
     * reply is drawn.
     */
    private void initData() {
        text_time.setText(AppConfig.getAppParams().getValue("CURRENTPERIOD"));
        initPieBanlanceView();
        getDataHttp();
        txt_show_all.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the balance detail screen only when RecheckMenuJur allows that code;
                // otherwise it shows a toast instead.
                if(RecheckMenuJur.getERPJur("1704")){
                    BanlanceDetailActivity.startActivity((Activity) context);
                }else {
                    ToastUtils.getInstance().show(context,"没有查看资金余额的权限！");
                }

            }
        });
    }


    /**
     * Builds and posts a new request each time it runs and keeps no reference to it; it is only
     * called from initData.
     */
    private void getDataHttp() {
        LiteHttp.with((ActivitySupportParent) context)
                .erpServer()
                .doNotUseDefaultDialog()
                .method("fundbalance")
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map map) {
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int statusCode, String data, String msg, JSONObject response) {
                          // Status 0 draws the data and shows the content. Status 2 shows
                          // textQiChu and hides the content with INVISIBLE, which keeps its space
                          // in the layout. Any other status changes nothing.
                          if(statusCode==0){
                              BanlanceModel banlancemodel = new Gson().fromJson(msg, BanlanceModel.class);
                              setBanlancemodel(banlancemodel);
                              textQiChu.setVisibility(GONE);
                              linearContent.setVisibility(VISIBLE);
                          }else if(statusCode==2){
                              textQiChu.setVisibility(VISIBLE);
                              linearContent.setVisibility(INVISIBLE);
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

    private void initPieBanlanceView() {

        // A hole of 85 percent of the radius leaves a thin ring and room for the two-line centre
        // text.
        pc_banlance.setHoleRadius(85f);
        pc_banlance.setRotationEnabled(false);
        pc_banlance.getDescription().setEnabled(false);
        pc_banlance.setDrawEntryLabels(false);

        pc_banlance.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        pc_banlance.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc_banlance.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        pc_banlance.getLegend().setTextColor(context.getResources().getColor(R.color.color_666666));
        pc_banlance.setExtraOffsets(13f, 13f, 13f, 13f);
        pc_banlance.getLegend().setXOffset(10);
        pc_banlance.getLegend().setYOffset(-35);
        pc_banlance.getLegend().setTextSize(12);
        pc_banlance.getLegend().setMaxSizePercent(0.5f);
        pc_banlance.getLegend().setFormSize(10f);
        pc_banlance.getLegend().setEnabled(true);
        // An empty no-data text keeps the chart blank until the reply arrives.
        pc_banlance.setNoDataText("");
        pc_banlance.setHighlightPerTapEnabled(false);

    }


    /**
     * Does nothing for a null model. getNdx must not be null, and its size must not exceed
     * mcolors.
     */
    public void setBanlancemodel(BanlanceModel banlancemodel) {
        if (banlancemodel == null)
            return;
        ArrayList<PieEntry> mPieEntries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<LegendEntry> mLegendEntries = new ArrayList<>();
        SpannableStringBuilder mCenterText = new SpannableStringBuilder();
        SpannableString spanString0 = new SpannableString(ComFunc.FinanceTotalFormat( banlancemodel.getNdxtotal()));
        spanString0.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 16)), 0, spanString0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ptSpan = new AbsoluteSizeSpan(DimenUtil.sp2px(getContext(), 12));
        SpannableString kind = new SpannableString("元");
        kind.setSpan(ptSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The centre text is a fixed first line followed by the formatted total, shown at 16sp.
        mCenterText.append("总计\r\n").append(spanString0);


        //判断：有负数时显示数据异常，全部为0时各项按等份灰色显示
        int i = checkState(banlancemodel.getNdx());
        for (int a = 0; a < banlancemodel.getNdx().size(); a++) {
             LegendEntry legendEntry = new LegendEntry();
             // Legend forms always take the item's real colour, even when the slices below are
             // drawn grey.
             legendEntry.formColor = getResources().getColor(mcolors[a]);
             // Names over 10 characters are cut to their first 10, then four spaces and the
             // formatted sum are added.
             if(banlancemodel.getNdx().get(a).getFullname().length()>10){
                 legendEntry.label = banlancemodel.getNdx().get(a).getFullname().substring(0,10)+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(a).getSumtotal());
             }else {
                 legendEntry.label = banlancemodel.getNdx().get(a).getFullname()+"    "+ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(a).getSumtotal());
             }
            mLegendEntries.add(legendEntry);
            // For the negative and all-zero cases every slice gets weight 1, so the ring shows
            // equal grey parts whatever the sums are.
            if (i < 0) {
                mPieEntries.add(new PieEntry(1, banlancemodel.getNdx().get(a).getFullname() + "    " + ComFunc.FinanceTotalFormatZeroNoDouble(banlancemodel.getNdx().get(a).getSumtotal())));
                colors.add(getResources().getColor(com.telvolia.core.R.color.color_F0F1F8));
                pc_banlance.setCenterText("数据异常");
            } else if(i==1) {
                mPieEntries.add(new PieEntry(1, banlancemodel.getNdx().get(a).getFullname() + "    " + ComFunc.FinanceTotalFormatZeroNoDouble(banlancemodel.getNdx().get(a).getSumtotal())));
                colors.add(getResources().getColor(com.telvolia.core.R.color.color_F0F1F8));
                pc_banlance.setCenterText(mCenterText);
            }else {
                // Only here do the real sums size the slices; each sum string is parsed as a
                // float.
                mPieEntries.add(new PieEntry(Float.valueOf(banlancemodel.getNdx().get(a).getSumtotal()), banlancemodel.getNdx().get(a).getFullname() + "    " + ComFunc.FinanceTotalFormatZeroNoDouble(banlancemodel.getNdx().get(a).getSumtotal())));
                colors.add(getResources().getColor(mcolors[a]));
                pc_banlance.setCenterText(mCenterText);
            }
        }

        PieDataSet pieDataSet = new PieDataSet(mPieEntries, null);

        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        pc_banlance.setData(pieData);
        // Entry labels and values are not drawn, so this custom legend is the only place names and
        // amounts appear.
        pc_banlance.getLegend().setCustom(mLegendEntries);

        pc_banlance.notifyDataSetChanged();
        pc_banlance.invalidate();
    }

    /**
     * Example: sums 0, 0, 0 give b = 3, equal to the size, so it returns 1. Sums 5, -1, 0 return
     * -1 because a negative wins over the zero count. Sums 5, 0, 0 return 0.
     */
    private int  checkState(List<BanlanceModel.DetailBean> banlancemodel){
        boolean iszero=false;
        int b=0;
        boolean isf=false;
        for(int i=0;i<banlancemodel.size();i++){
                if(Double.valueOf(banlancemodel.get(i).getSumtotal())==0){
                       b++;
                }
                if(Double.valueOf(banlancemodel.get(i).getSumtotal())<0){
                    isf=true;
                }
        }
        if(isf){
            return -1;
        }
        // An empty list also gives b = 0 equal to the size, so it is treated as all-zero.
        if(b==banlancemodel.size()){
            iszero=true;
        }
        if(iszero){
            return 1;
        }else {
            return 0;
        }
    }



}
