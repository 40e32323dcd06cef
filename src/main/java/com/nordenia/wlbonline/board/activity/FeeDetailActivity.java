/*
 * Shows a cost breakdown for one accounting period or date range as a ring chart with a legend,
 * plus a clickable list. initData takes the "period" extra as both ends of the range and calls
 * loadFeeDeatilData. Its reply goes through refoctorData, which feeds setProfitDetailmodel for the
 * chart and setRc_detail_data for the list. Tapping the period row fetches the selectable periods
 * and shows a picker, and a TO_CHOOSE_DATE_RANGE result sets an explicit range; both update
 * beginDate and endDate and reload. Those two fields and mProfitDetailmodel are shared state that
 * the list click handlers read when they open ActiveAccountBalanceInfoActivity.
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
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbonline.board.adapter.ProfitDetailAdapter;
import com.nordenia.wlbonline.board.model.BanlanceDetailModel;
import com.nordenia.wlbonline.board.model.BaseDateInfoModel;
import com.nordenia.wlbonline.board.model.BaseListDateRangeResonseModel;
import com.nordenia.wlbonline.board.model.ProfitDetailmodel;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeeDetailActivity extends BaseModelActivity implements View.OnClickListener {
    private LinearLayout ll_period;
    private TextView tv_period;
    private PieChart pc_finacial;
    private RecyclerView rc_detail;
    private ProfitDetailmodel mProfitDetailmodel;
    /**
     * Period labels from the last "periodselect" reply; the picker displays them and maps the
     * chosen index back to a label in this list.
     */
    List<String> dateList = new ArrayList();

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_finacial_detail);
    }

    /**
     * Opens the screen for one period. The caller gets results back under TO_FEE_DETAIL.
     */
    public static void startActivity(Activity context, String period) {
        Intent intent = new Intent(context, FeeDetailActivity.class);
        intent.putExtra("period", period);
        context.startActivityForResult(intent, ConstResult.TO_FEE_DETAIL);
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("费用统计");
        ll_period = (LinearLayout) findViewById(com.nordenia.wlbmiddleware.R.id.ll_period);
        tv_period = (TextView) findViewById(com.nordenia.wlbmiddleware.R.id.tv_period);
        pc_finacial = (PieChart) findViewById(com.nordenia.wlbmiddleware.R.id.pc_finacial);
        rc_detail = (RecyclerView) findViewById(com.nordenia.wlbmiddleware.R.id.rc_detail);
        ll_period.setOnClickListener(this);
        initPieView();
    }

    @Override
    protected void getPageParam() {

    }

    /**
     * The range last requested. Both list click handlers pass these values on, so they are set
     * before every reload.
     */
    String beginDate;
    String endDate;

    @Override
    protected void initData() {
        // The single "period" extra fills the label and both ends of the range, so the first
        // request covers one period. tv_period must already have been bound by initView.
        tv_period.setText(getIntent().getStringExtra("period"));
        beginDate = getIntent().getStringExtra("period");
        endDate = getIntent().getStringExtra("period");

        loadFeeDeatilData(beginDate, endDate);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_period) {
            loadDialogData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // TO_CHOOSE_DATE_RANGE returns a label plus an explicit begin/end range. The range is kept in the
        // fields so that later detail clicks reuse it.
        switch (requestCode) {
            case ConstResult.TO_CHOOSE_DATE_RANGE:
                if (data != null) {
                    String day = data.getStringExtra("result");
                    beginDate = data.getStringExtra("beginDate");
                    endDate = data.getStringExtra("endDate");
                    tv_period.setText(day);
                    //请求数据
                    loadFeeDeatilData(beginDate, endDate);
                }
                break;
        }
    }


    //饼状图
    private void initPieView() {
        // In MPAndroidChart the hole radius is a percentage of the chart radius, so 85 leaves a
        // thin ring with room for the total drawn as centre text.
        pc_finacial.setHoleRadius(85f);
        //设置饼状图是否可以旋转
        pc_finacial.setRotationEnabled(false);
        pc_finacial.getDescription().setEnabled(false);
        pc_finacial.setDrawEntryLabels(false);//不显示饼状图上的标签
        pc_finacial.getLegend().setEnabled(true);  //设置是否显示Legend
        pc_finacial.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);  //设置Legend排序方向 VERTICAL 垂直 或者 HORIZONTAL 横向
        pc_finacial.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        pc_finacial.setExtraOffsets(0f, 5f, 10f, 5f);  //设置饼状图以及图例显示时的偏移量，四个参数分别是left,top,right,bottom
        pc_finacial.getLegend().setTextSize(12f);
        pc_finacial.getLegend().setTextColor(mContext.getResources().getColor(R.color.color_666666));
        pc_finacial.setNoDataText(getResources().getString(R.string.no_data));
        pc_finacial.
                setHighlightPerTapEnabled(false);  //设置点击事件是否启用
    }

    /**
     * Posts beginperiod and endperiod as JSON to "costtrenddetail". On success the body is parsed
     * into ProfitDetailmodel and stored in the field, then passed on so the chart and the list are
     * rebuilt from the same reply.
     */
    private void loadFeeDeatilData(String beginDate, String endDate) {
        LiteHttp.with(this)
                .erpServer()
                .method("costtrenddetail")
                .jsonParam("beginperiod", beginDate)
                .jsonParam("endperiod", endDate)
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map headParams) {
                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject detail) {
                        mProfitDetailmodel = new Gson().fromJson(json, ProfitDetailmodel.class);

                        refoctorData(mProfitDetailmodel);
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                }).post();

    }

    /**
     * Both are reset at the start of each refoctorData call, so a reload replaces the previous
     * rows and total instead of adding to them.
     */
    List<BanlanceDetailModel.NdxBean> ndxlist = new ArrayList();
    double toatalMoney = 0.00;

    public void refoctorData(ProfitDetailmodel mProfitDetailmodel) {
        ndxlist.clear();
        toatalMoney = 0.00;
        // Each detail row adds its sumtotal to the running total and a name/amount pair to
        // ndxlist. For rows "120.5" and "79.5" the total is 200.0, and the chart receives "200.0"
        // to format.
        for (int i = 0; i < mProfitDetailmodel.getDetail().size(); i++) {
            toatalMoney += Double.valueOf(mProfitDetailmodel.getDetail().get(i).getSumtotal());

            BanlanceDetailModel.NdxBean m = new BanlanceDetailModel.NdxBean();
            m.setSumtotal(mProfitDetailmodel.getDetail().get(i).getSumtotal());
            m.setFullname(mProfitDetailmodel.getDetail().get(i).getFullname());
            ndxlist.add(m);
        }

        // The chart is drawn from the copied pairs. The list adapter gets the whole model,
        // including each row's nested atypedetail entries.
        setProfitDetailmodel(String.valueOf(toatalMoney), ndxlist);
        setRc_detail_data(mProfitDetailmodel);
    }

    public void setProfitDetailmodel(String totalMoney, List<BanlanceDetailModel.NdxBean> ndxlist) {
        // The centre text is "总计", then a line break, then the formatted total enlarged to 16sp.
        SpannableStringBuilder centerText = new SpannableStringBuilder();
        //金额处理
        SpannableString moneyString = new SpannableString(DecimalUtils.FinanceTotalFormat(totalMoney));
        moneyString.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 16)), 0, moneyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小
        //单位
        AbsoluteSizeSpan sp2 = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext, 12));
        SpannableString spe = new SpannableString("元");
        spe.setSpan(sp2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerText.append("总计"+"\r\n");
        centerText.append(moneyString);

        //绘制颜色
        List<PieEntry> entries = new ArrayList();
        List<Integer> colors = new ArrayList<>();
        List<LegendEntry> list = new ArrayList();
        // status decides how slices are sized. For -1 (any negative) or 1 (all zero), every row
        // gets weight 1 and a grey colour, so the ring shows equal parts where the amounts give no
        // usable proportions; only -1 replaces the centre text with "数据异常". For 0, slices are
        // sized by their amounts and use the same palette colours as the legend.
        int status = checkState(ndxlist);
        for (int i = 0; i < ndxlist.size(); i++) {
            LegendEntry legend = new LegendEntry();
            // Legend colours are taken by row position from mcolors, so row i uses entry i of that
            // four-entry array, wrapping around when there are more rows.
            legend.formColor = getResources().getColor(mcolors[i % mcolors.length]);
            legend.label = ndxlist.get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(ndxlist.get(i).getSumtotal());
            list.add(legend);
            if (status < 0) {
                entries.add(new PieEntry(1f, ndxlist.get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(ndxlist.get(i).getSumtotal())));
                colors.add(getResources().getColor(R.color.color_CACACA));
                pc_finacial.setCenterText("数据异常");
            } else if (status == 1) {
                entries.add(new PieEntry(1f, ndxlist.get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(ndxlist.get(i).getSumtotal())));
                colors.add(getResources().getColor(R.color.color_CACACA));
                pc_finacial.setCenterText(centerText);
            } else {
                entries.add(new PieEntry(Float.valueOf(ndxlist.get(i).getSumtotal()), ndxlist.get(i).getFullname() + "    " + DecimalUtils.FinanceTotalFormat(ndxlist.get(i).getSumtotal())));
                colors.add(getResources().getColor(mcolors[i % mcolors.length]));
                pc_finacial.setCenterText(centerText);
            }
        }

        // The legend is the custom list built above, so it keeps the palette colours and the
        // name/amount labels even when the slices are grey. With values and entry labels off, the
        // legend is the only text around the ring.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        //是否绘制显示数据
        data.setDrawValues(false);
        pc_finacial.setData(data);
        //显示图例内容
        pc_finacial.getLegend().setCustom(list);
        // notifyDataSetChanged recomputes the chart from the new PieData, and invalidate redraws
        // it.
        pc_finacial.notifyDataSetChanged();
        pc_finacial.invalidate();
    }

    private int[] mcolors = new int[]{R.color.color_4F60CB, R.color.color_FF3F1E, R.color.color_FCAC45, R.color.color_CACACA};

    /**
     * Returns -1 if any amount is negative, 1 if every amount is zero, and 0 otherwise. For
     * example, [0, 0] gives 1, [10, 0] gives 0, and [10, -5] gives -1.
     */
    private int checkState(List<BanlanceDetailModel.NdxBean> dblmodel) {
        int zeroCount = 0, count = 0;

        for (int i = 0; i < dblmodel.size(); i++) {
            if (Double.valueOf(dblmodel.get(i).getSumtotal()) == 0.00) {
                zeroCount += 1;
            }
            if (Double.valueOf(dblmodel.get(i).getSumtotal()) < 0.00) {
                count = 1;
            }
        }
        //数据异常
        if (count != 0) {
            return -1;
        }

        // An empty list also returns 1, because both counts are zero; the caller's loop then adds
        // no slices and leaves the centre text as it was.
        if (zeroCount == dblmodel.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    private void setRc_detail_data(ProfitDetailmodel mProfitDetailmodel) {
        // A new layout manager and a new adapter are set on every load, which replaces the
        // previous list.
        rc_detail.setLayoutManager(new LinearLayoutManager(mContext));
        final ProfitDetailAdapter profitDetailAdapter = new ProfitDetailAdapter(this, mProfitDetailmodel);
        profitDetailAdapter.setItemListener(new ProfitDetailAdapter.ClickItemListener() {
            @Override
            public void OnclickItemListener(int parentPosition, int chiildPosition) {
                // parentPosition selects the detail row and chiildPosition selects an entry in its
                // atypedetail. That entry's atypeid and afullname, together with the current
                // range, open the account balance screen.
                ActiveAccountBalanceInfoActivity.startActivity(FeeDetailActivity.this, mProfitDetailmodel.getDetail().get(parentPosition).getAtypedetail().get(chiildPosition).getAtypeid(), mProfitDetailmodel.getDetail().get(parentPosition).getAtypedetail().get(chiildPosition).getAfullname(), beginDate, endDate, "true");
            }
        });
        profitDetailAdapter.setmCallback(new ProfitDetailAdapter.ClickListener() {
            @Override
            public void OnclickListener(int position) {
                // A click on a row itself passes the row's own typeid and fullname instead of
                // those of a nested entry.
                ActiveAccountBalanceInfoActivity.startActivity(FeeDetailActivity.this, mProfitDetailmodel.getDetail().get(position).getTypeid(), mProfitDetailmodel.getDetail().get(position).getFullname(), beginDate, endDate, "true");
            }
        });
        rc_detail.setAdapter(profitDetailAdapter);
    }

    private void loadDialogData() {
        // Requests "periodselect" with no parameters. The picker opens only from the success
        // handler, so it appears only after the list has been refilled.
        LiteHttp.with(this)
                .erpServer()
                .method("periodselect")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject detail) throws JSONException {
                        BaseListDateRangeResonseModel mBaseListDateRangeResonseModel = new Gson().fromJson(json, BaseListDateRangeResonseModel.class);
                        // Clearing first keeps repeated opens from stacking duplicate labels.
                        dateList.clear();
                        for (int i = 0; i < mBaseListDateRangeResonseModel.getDetail().size(); i++) {
                            dateList.add(mBaseListDateRangeResonseModel.getDetail().get(i).getDate());
                        }
                        showStockPickerView();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String msg) {
            }
        }).post();
    }

    private void showStockPickerView() {// 弹出选择器
        // A single-column picker over dateList. Only options1 is used.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_period.setText(dateList.get(options1));
                // The chosen label becomes both ends of the range, whereas the
                // TO_CHOOSE_DATE_RANGE result can set different begin and end dates.
                beginDate = dateList.get(options1);
                endDate = dateList.get(options1);
                loadFeeDeatilData(beginDate, endDate);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setTitleText("期间选择").setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        pvOptions.setPicker(dateList);
        pvOptions.show();
    }
}
