/*
 * Shows the fund balance for one accounting period as a ring chart of the `ndx` totals plus a
 * tappable list of account details. `initView` styles the chart, and `initData` writes the current
 * period into `tv_period` and loads it. The label text is the shared state:
 * `loadBanlanceDeatilData` sends it as the request period, the period picker preselects it, and
 * row taps pass it on. Tapping the period row fetches the selectable periods, then opens a picker
 * whose choice is written to the label and reloaded. A date-range result from another screen does
 * the same.
 */
package com.nordenia.wlbonline.board.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbonline.board.adapter.BanlanceDetailAdapter;
import com.nordenia.wlbonline.board.model.BanlanceDetailModel;
import com.nordenia.wlbonline.board.model.BaseListDateRangeResonseModel;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：资金余额
 */
public class BanlanceDetailActivity extends BaseModelActivity  implements View.OnClickListener {

    private LinearLayout  ll_period;
    private TextView      tv_period;
    private PieChart      pc_finacial;
    private RecyclerView  rc_detail;
    /**
     * Last balance model parsed from the server; replaced on every successful load and again in
     * setBanlancemodel.
     */
    private BanlanceDetailModel mBanlanceDetailmodel;
    /**
     * Period of the most recent successful load; null until the first success, and used to restore
     * the label after a failed request.
     */
    private String mLoadedPeriod;

     /**
      * Selectable periods from the periodselect call; the picker's first option index points
      * straight into this list.
      */
     List<String> dateList = new ArrayList<>();

    /**
     * Opens this screen with TO_BANLANCE_DETAIL.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, BanlanceDetailActivity.class);
        activity.startActivityForResult(intent, ConstResult.TO_BANLANCE_DETAIL);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_finacial_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("资金余额");
        ll_period  = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_period);
        tv_period  = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.tv_period);
        pc_finacial  = (PieChart) findViewById(com.nordenia.wlbmiddleware.R.id.pc_finacial);
        rc_detail  = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.rc_detail);


        ll_period.setOnClickListener(this);
        initPieBanlanceView();
    }

    @Override
    protected void initData() {
        // The label must be set before loading because loadBanlanceDeatilData reads the request
        // period from tv_period, not from a parameter.
        tv_period.setText(ConfigComm.currentPeriod());
        loadBanlanceDeatilData();
    }

    @Override
    public void onClick(View v) {
        // Opening the picker first needs a round trip for the period list, so the click starts
        // that request rather than showing the dialog.
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_period) {
            loadDialogData();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only TO_CHOOSE_DATE_RANGE is handled. Its "result" text becomes the new period, and the
        // balance is reloaded for it.
        if (requestCode == ConstResult.TO_CHOOSE_DATE_RANGE) {
            String result = data.getStringExtra("result");
            data.getStringExtra("beginDate");
            data.getStringExtra("endDate");
            tv_period.setText(result);
            loadBanlanceDeatilData();
        }
    }
    private void initPieBanlanceView() {
        // A hole radius of 85 percent leaves a thin ring, so the centre text (total or error
        // notice) has room.
        pc_finacial.setHoleRadius(85f);
        pc_finacial.setRotationEnabled(false);
        pc_finacial.getDescription().setEnabled(false);
        pc_finacial.setDrawEntryLabels(false);
        pc_finacial.getLegend().setEnabled(true);
        pc_finacial.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL); //设置legend 纵向显示
        pc_finacial.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc_finacial.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        pc_finacial.getLegend().setTextColor(mContext.getResources().getColor(R.color.color_666666));

        pc_finacial.setExtraOffsets(13, 13, 13, 13);
        pc_finacial.getLegend().setXOffset(10);  //设置x轴上的偏移量
        // The negative y offset lifts the vertical, right-aligned legend so it sits beside the
        // ring's centre.
        pc_finacial.getLegend().setYOffset(-35);  //设置y轴的偏移量
        pc_finacial.getLegend().setTextSize(12); //设置图例标签文本的大小
        pc_finacial.getLegend().setMaxSizePercent(0.50f);  //设置图例的大小
        pc_finacial.getLegend().setFormSize(10);
        pc_finacial.setNoDataText(getResources().getString(R.string.no_data));
        pc_finacial.setHighlightPerTapEnabled(true);
        pc_finacial.getLegend().setWordWrapEnabled(true);
    }

    /**
     * Legend and slice colours are picked by the entry's position in the ndx list; one colour per
     * position, in this order.
     */
    private int[]   mcolors={R.color.color_4F60CB,R.color.color_FF3F1E,R.color.color_FCAC45,R.color.color_CACACA};

    /**
    * 加载资金余额
    * */
    private void loadBanlanceDeatilData() {

        // Every successful response rebuilds both the chart and the detail list for the period
        // shown in tv_period. A failure puts the last loaded period back on the label and leaves
        // the previous display untouched.
        final String period = tv_period.getText().toString();
        LiteHttp.with(this)
                .erpServer()
                .method("fundbalancedetail")
                .jsonParam("period", period)
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map jsonMap) {
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int CODE, String RESULT, String RESULTS, JSONObject data) {
                        // Both the chart and the list come from RESULTS, not from the data object.
                        mBanlanceDetailmodel = new Gson().fromJson(RESULTS, BanlanceDetailModel.class);
                        setBanlancemodel(mBanlanceDetailmodel);  //初始化饼图数据
                        if (mBanlanceDetailmodel != null) {
                            setRc_detail_data(mBanlanceDetailmodel);
                        }
                        // Recorded only after the display was rebuilt, so a later failure reverts
                        // the label to a period the screen really shows.
                        mLoadedPeriod = period;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Before any success there is nothing to revert to, so the label keeps the
                        // newly chosen text.
                        if (mLoadedPeriod != null) {
                            tv_period.setText(mLoadedPeriod);
                        }
                    }
                })
                .post();
    }

    /**
    * 绑定data数据
    * */
    public void setBanlancemodel(BanlanceDetailModel model) {
        // A null model leaves the chart as it was.
        if (model == null){
            return;
        }
        mBanlanceDetailmodel = model;

        // Centre text is two lines: a "总计" caption, then the formatted grand total enlarged to
        // 16sp.
        SpannableStringBuilder ss = new SpannableStringBuilder();

        String text = DecimalUtils.FinanceTotalFormat(model.getNdxtotal());
        SpannableString spanString = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 16));
        spanString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan spend = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 12));
        SpannableString spanStringYuan = new SpannableString("元");
        spanStringYuan.setSpan(spend, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.append("总计"+"\r\n");
        ss.append(spanString);


        List<PieEntry> entries = new ArrayList<>();
        List<Integer>  colors = new ArrayList<>();
        ArrayList<LegendEntry> entrylists = new ArrayList<>();
        // The chart shape depends on the amounts. Sums [300, 100] give state 0 with slices of 75%
        // and 25%. [0, 0] gives state 1 with two equal grey halves. [300, -50] gives state -1 with
        // equal grey slices and the "数据异常" centre text.
        switch (checkState(model.getNdx())) {
            case -1://金额为负数
                for (int i=0;i<model.getNdx().size();i++) {
                    LegendEntry entry1 = new LegendEntry();
                    entry1.formColor = getResources().getColor(mcolors[i]);
                    // Legend names are cut to their first 10 characters; the formatted amount
                    // always follows after four spaces.
                    if (model.getNdx().get(i).getFullname().length() > 10) {
                        entry1.label = (model.getNdx().get(i).getFullname().substring(0, 10) + "    " + DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()));
                    } else {
                        entry1.label = (model.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()));
                    }
                    entrylists.add(entry1);

                    // Every slice gets weight 1 because a negative value cannot be drawn as a pie
                    // share; its real amount stays in the label.
                    entries.add(new PieEntry(1, (model.getNdx().get(i).getFullname()+"    "+DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()))));
                    colors.add(getResources().getColor(R.color.color_F0F1F8));
                    pc_finacial.setCenterText("数据异常");
                }
            break;
            case  0://正常情况
                for (int i=0;i<model.getNdx().size();i++){
                    LegendEntry entry1 = new LegendEntry();
                    entry1.formColor = getResources().getColor(mcolors[i]);
                    if (model.getNdx().get(i).getFullname().length() > 10) {
                        entry1.label = (model.getNdx().get(i).getFullname().substring(0, 10) + "    " + DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()));
                    } else {
                        entry1.label = (model.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()));
                    }
                    entrylists.add(entry1);

                    // Only in the normal case is the slice weight the entry's own sum, so slice
                    // sizes are proportional to the balances.
                    entries.add(new PieEntry(Float.valueOf(model.getNdx().get(i).getSumtotal()),(model.getNdx().get(i).getFullname()+"    "+DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()))));
                    colors.add(getResources().getColor(mcolors[i]));
                    pc_finacial.setCenterText(ss);
                }
                break;
            case  1://全部为0
                for (int i=0;i<model.getNdx().size();i++){
                    LegendEntry entry1 = new LegendEntry();
                    entry1.formColor = getResources().getColor(mcolors[i]);
                    if (model.getNdx().get(i).getFullname().length() > 10) {
                        entry1.label = (model.getNdx().get(i).getFullname().substring(0, 10) + "    " + DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()));
                    } else {
                        entry1.label = (model.getNdx().get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()));
                    }
                    entrylists.add(entry1);

                    // With all sums zero, equal weights of 1 keep the ring visible instead of an
                    // empty chart.
                    entries.add(new PieEntry(1,(model.getNdx().get(i).getFullname()+"    "+DecimalUtils.FinanceTotalFormat(model.getNdx().get(i).getSumtotal()))  ));
                    colors.add(getResources().getColor(R.color.color_F0F1F8));
                    pc_finacial.setCenterText(ss);
                }
                break;
        }

        // No data-set label is needed because the legend is replaced with custom entries below.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        // Slice values are hidden; the amounts are read from the legend labels instead.
        pieData.setDrawValues(false);
        pc_finacial.setData(pieData);
        // The custom legend shows the truncated names with amounts rather than the full slice
        // labels.
        pc_finacial.getLegend().setCustom(entrylists);
        // The chart is told its data changed and then redrawn, so a reload replaces the previous
        // period's ring on screen.
        pc_finacial.notifyDataSetChanged();
        pc_finacial.invalidate();
    }

    /**
    * 判断值
    * */
    private int checkState(List<BanlanceDetailModel.NdxBean> beans) {
        // Negative amounts take precedence: [0, -5] returns -1 even though it also has a zero. An
        // empty list counts as all zero and returns 1, which leaves the chart with no slices.
        int countZero = 0; //值为0的个数

        boolean negative = false;//是否有负数
        for (int i = 0; i < beans.size(); i++) {
            if (Double.valueOf(beans.get(i).getSumtotal()) == 0) {
                countZero++;
            }
            if (Double.valueOf(beans.get(i).getSumtotal()) < 0) {
                negative = true;
            }
        }
        if (negative) {  //异常
            return -1;
        }
        if (countZero == beans.size()) {//无数据
            return 1;
        }
        return 0;
    }

    /**
    * 绑定rcdetail
    * */
    private void setRc_detail_data(final BanlanceDetailModel model) {
        // A new layout manager and adapter are installed on every load, so the list is fully
        // replaced, not merged.
        rc_detail.setLayoutManager(new LinearLayoutManager(mContext));
        BanlanceDetailAdapter adapter = new BanlanceDetailAdapter(this,model.getDetail());
        adapter.setmCallback(new BanlanceDetailAdapter.ClickListener() {
            @Override
            public void OnclickListener(int position) {
                // Opens the account's balance info with the label's period as both begin and end,
                // so the detail covers just that period.
                ActiveAccountBalanceInfoActivity.startActivity(BanlanceDetailActivity.this,
                                        model.getDetail().get(position).getAtypeid(),
                                        model.getDetail().get(position).getAfullname(),
                                        tv_period.getText().toString(),
                                        tv_period.getText().toString(),
                        "true");
            }
        });
        rc_detail.setAdapter(adapter);
    }

    /**
    * 弹出日期提示框
    * */
    private void loadDialogData(){
        // The request carries no parameters; its reply lists the periods the user may pick.
        LiteHttp.with(this)
                .erpServer()
                .method("periodselect")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int CODE, String RESULT, String RESULTS, JSONObject data) throws JSONException {
                        BaseListDateRangeResonseModel info = new Gson().fromJson(RESULTS,BaseListDateRangeResonseModel.class);
                        // Cleared before refilling so repeated opens do not stack duplicate
                        // periods.
                        dateList.clear();
                        for (int i=0;i<info.getDetail().size();i++){
                            dateList.add(info.getDetail().get(i).getDate());
                        }
                        showStockPickerView();
                    }
                })
                .failureListener(e -> initData())
                .setCodeLessZeroListener((code, msg) -> {
                })
                .post();

    }

    private void showStockPickerView() {
        OptionsPickerView pvNoLink = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes dateList, and the load reads the period back from the label
                // just set.
                tv_period.setText(dateList.get(options1));
                loadBanlanceDeatilData();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
            }
        })
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setTitleText("期间选择")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvNoLink.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        pvNoLink.setPicker(dateList);
        // indexOf gives -1 when the label text is not one of the listed periods.
        pvNoLink.setSelectOptions(dateList.indexOf(tv_period.getText().toString()));
        pvNoLink.show();
    }
}
