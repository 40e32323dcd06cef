/*
 * Shows fund balances for one period as a ring chart with a custom legend and an account list
 * below it. The period label tv_period drives everything: it starts at the app's CURRENTPERIOD
 * value, and it can be changed from a picker filled by the periodselect request or from a
 * date-range screen result. Each change sends a fundbalancedetail request for the label's text. A
 * successful response feeds setBanlancemodel for the chart and setRc_detail_data for the list, and
 * tapping a list row opens that account's balance screen for the same period.
 */
package com.nordenia.wlbaifinance.kanban.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.nordenia.wlbaifinance.R;
import com.nordenia.wlbonline.board.adapter.BanlanceDetailAdapter;
import com.nordenia.wlbonline.board.model.BanlanceDetailModel;
import com.nordenia.wlbonline.board.activity.ActiveAccountBalanceInfoActivity;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseDateInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListDateRangeResonseModel;
import com.telvolia.core.ComFunc;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BanlanceDetailActivity extends BaseModelActivity implements View.OnClickListener {
    private PieChart pc_finacial;
    private LinearLayout ll_period;
    private TextView tv_period;
    private RecyclerView rc_detail;
    private BanlanceDetailModel mBanlanceDetailmodel;
    /**
     * Last period whose request succeeded; null until the first success, and used to restore the
     * label after a failed load.
     */
    private String mLoadedPeriod;
    /**
     * Period strings from the last periodselect response; the picker's selected index is looked up
     * in this list.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Colour resource ids, not colour values; legend entry i and, in the normal state, slice i
     * take the colour at index i.
     */
    private int[] mcolors = {R.color.color_4F60CB, R.color.color_FF3F1E, R.color.color_FCAC45, R.color.color_CACACA};

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, BanlanceDetailActivity.class);
        // Started for a result so the calling activity receives ConstResult.TO_BANLANCE_DETAIL in
        // its onActivityResult.
        context.startActivityForResult(intent, ConstResult.TO_BANLANCE_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finacial_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Reads tv_period, so initView must already have looked the views up before this runs.
        tv_period.setText(AppConfig.getAppParams().getValue("CURRENTPERIOD"));
        loadBanlanceDeatilData();
    }


    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("资金余额");
        ll_period = (LinearLayout) findViewById(R.id.ll_period);
        tv_period = (TextView) findViewById(R.id.tv_period);
        pc_finacial = (PieChart) findViewById(R.id.pc_finacial);
        rc_detail = (RecyclerView) findViewById(R.id.rc_detail);
        ll_period.setOnClickListener(this);
        initPieBanlanceView();
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_period) {
            loadDialogData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Only the "result" text is applied to the label, and since loading sends the label
            // text, that text becomes the requested period.
            case ConstResult.TO_CHOOSE_DATE_RANGE:
                String option1 = data.getStringExtra("result");
                data.getStringExtra("beginDate");
                data.getStringExtra("endDate");
                tv_period.setText(option1);
                loadBanlanceDeatilData();
                break;
        }
    }

    /**
     * 控例加载
     */
    private void initPieBanlanceView() {
        // The hole takes 85 percent of the radius, which leaves a thin ring so the centre text set
        // later has room.
        pc_finacial.setHoleRadius(85f);
        pc_finacial.setRotationEnabled(false);
        pc_finacial.getDescription().setEnabled(false);//不显示描述
        pc_finacial.setDrawEntryLabels(false);//设置是否显示每个区块Label内容
        pc_finacial.getLegend().setEnabled(true);//设置是否显示图例Label 默认为true
        pc_finacial.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL); //设置图例的布局方式，这里使用纵向的
        pc_finacial.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        pc_finacial.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);//设置图例垂直居中
        pc_finacial.getLegend().setTextColor(mContext.getResources().getColor(R.color.color_666666));
        pc_finacial.setExtraOffsets(13, 13, 13, 13);//设置饼状图距离上下左右的偏移量
        pc_finacial.getLegend().setXOffset(10f);
        pc_finacial.getLegend().setYOffset(-35f);
        pc_finacial.getLegend().setTextSize(12f);
        // Caps the legend at half the chart size, and word wrap below lets long account labels
        // break across lines instead of overflowing.
        pc_finacial.getLegend().setMaxSizePercent(0.5f);
        pc_finacial.getLegend().setFormSize(10f);

        pc_finacial.setNoDataText(getResources().getString(R.string.no_data));//设置没有数据的文本
        pc_finacial.setHighlightPerTapEnabled(true);//设置高亮显示可用
        pc_finacial.getLegend().setWordWrapEnabled(true);


    }

    /**
     * The period sent is whatever tv_period shows, so the label is the only record of the selected
     * period. On failure the label goes back to the last loaded period, and the chart and list
     * keep their previous data.
     */
    private void loadBanlanceDeatilData() {
        // The period is captured when the request starts, so mLoadedPeriod records what was
        // actually requested even if the label changes before the response arrives.
        final String period = tv_period.getText().toString();
        LiteHttp.with(this)
                .erpServer()
                .method("fundbalancedetail")
                .jsonParam("period", period)
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {
                    @Override
                    public void boforeConnect(Map requestMap) {

                    }
                })
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String requestMothedName, String responseString, JSONObject responseJson) {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body or a JSON null, which is why both
                        // setBanlancemodel and the list update check for null.
                        mBanlanceDetailmodel = gson.fromJson(responseString, BanlanceDetailModel.class);
                        setBanlancemodel(mBanlanceDetailmodel);
                        if (mBanlanceDetailmodel != null) {
                            setRc_detail_data(mBanlanceDetailmodel);
                        }
                        // This runs even when the parsed model was null, so the period counts as
                        // loaded although neither the chart nor the list changed.
                        mLoadedPeriod = period;
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (mLoadedPeriod != null) {
                            tv_period.setText(mLoadedPeriod);
                        }
                    }
                })
                .post();
    }

    public void setBanlancemodel(BanlanceDetailModel banlancemodel) {
        if (banlancemodel == null) return;
        mBanlanceDetailmodel = banlancemodel;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The total is shown in the ring's centre as the word for "total" on one line and the
        // formatted amount at 16sp on the next.
        String text = ComFunc.FinanceTotalFormat(banlancemodel.getNdxtotal());
        SpannableString sub = new SpannableString(text);
        // AbsoluteSizeSpan(int) takes pixels, so 16sp is converted first; the span covers the
        // whole amount text.
        sub.setSpan(new AbsoluteSizeSpan(DimenUtil.sp2px(WlbCoreApplication.getContext(), 16)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan4Percent = new AbsoluteSizeSpan(DimenUtil.sp2px(WlbCoreApplication.getContext(), 12));
        SpannableString percent1 = new SpannableString("元");
        percent1.setSpan(sizeSpan4Percent, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append("总计" + "\r\n");
        builder.append(sub);
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        List<LegendEntry> entryList = new ArrayList<>();
        // State is computed once for all slices: -1 when any balance is negative, 1 when all are
        // zero, and 0 otherwise.
        int state = checkState(banlancemodel.getNdx());
        for (int i = 0; i < banlancemodel.getNdx().size(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.formColor = getResources().getColor(mcolors[i]);
            // Names longer than 10 characters are cut for the legend only, so "ABCDEFGHIJKL"
            // appears as "ABCDEFGHIJ" followed by four spaces and the formatted total, while slice
            // labels keep the full name.
            if (banlancemodel.getNdx().get(i).getFullname().length() > 10) {
                entry.label = banlancemodel.getNdx().get(i).getFullname().substring(0, 10) + "    " + ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            } else {
                entry.label = banlancemodel.getNdx().get(i).getFullname() + "    " + ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal());
            }
            entryList.add(entry);
            // A pie cannot show negative shares, so in this state every slice gets weight 1, is
            // drawn grey, and the centre shows an error text instead of the total.
            if (state < 0) {
                entries.add(new PieEntry(1f, banlancemodel.getNdx().get(i).getFullname() + "    " + ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                list.add(getResources().getColor(R.color.color_F0F1F8));
                pc_finacial.setCenterText("数据异常");

            } else if (state == 1) {
                entries.add(new PieEntry(1f, banlancemodel.getNdx().get(i).getFullname() + "    " + ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                list.add(getResources().getColor(R.color.color_F0F1F8));
                pc_finacial.setCenterText(builder);
            } else {
                // In the normal state each slice's weight is its balance, so balances of 300 and
                // 100 fill three quarters and one quarter of the ring.
                entries.add(new PieEntry(Float.valueOf(banlancemodel.getNdx().get(i).getSumtotal()), banlancemodel.getNdx().get(i).getFullname() + "    " + ComFunc.FinanceTotalFormat(banlancemodel.getNdx().get(i).getSumtotal())));
                list.add(getResources().getColor(mcolors[i]));
                pc_finacial.setCenterText(builder);
            }
        }
        // The list of colours is parallel to the list of entries, so slice i gets colour i.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(list);
        PieData finacialPieData = new PieData(dataSet);
        finacialPieData.setDrawValues(false);
        pc_finacial.setData(finacialPieData);
        // The custom legend replaces the generated one, so it always shows each account's own
        // colour and truncated label, even when the slices are grey.
        pc_finacial.getLegend().setCustom(entryList);
        // notifyDataSetChanged recalculates the chart from the new data, and invalidate then
        // redraws it.
        pc_finacial.notifyDataSetChanged();
        pc_finacial.invalidate();

    }

    // -1: 含负数；1: 全部为0；0: 正常
    private int checkState(List<BanlanceDetailModel.NdxBean> ndx) {
        int zeroCount = 0;
        boolean isContainLess0 = false;
        // Every balance is checked, and a negative value takes precedence over zeros: [0, -5]
        // gives -1, [0, 0] gives 1, and [0, 3] gives 0.
        for (int i = 0; i < ndx.size(); i++) {
            if (Double.valueOf(ndx.get(i).getSumtotal()) == 0) {
                zeroCount++;
            }
            if (Double.valueOf(ndx.get(i).getSumtotal()) < 0) {
                isContainLess0 = true;
            }

        }
        if (isContainLess0) {
            return -1;
        }
        // An empty list also returns 1, because zero matches a size of zero.
        if (zeroCount == ndx.size()) return 1;
        return 0;
    }

    private void setRc_detail_data(BanlanceDetailModel banlanceDetailmodel) {
        rc_detail.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built for each successful load, so the list always shows the latest
        // response's detail rows.
        BanlanceDetailAdapter adapter = new BanlanceDetailAdapter(this, banlanceDetailmodel.getDetail());
        adapter.setmCallback(new BanlanceDetailAdapter.ClickListener() {
            @Override
            public void OnclickListener(int position) {
                // The row position indexes the detail list of the model captured for this adapter.
                // The displayed period is passed as both the begin and the end of the range.
                ActiveAccountBalanceInfoActivity.startActivity(BanlanceDetailActivity.this, banlanceDetailmodel.getDetail().get(position).getAtypeid(), banlanceDetailmodel.getDetail().get(position).getAfullname(), tv_period.getText().toString(), tv_period.getText().toString(), "true");
            }
        });
        rc_detail.setAdapter(adapter);
    }

    private void loadDialogData() {
        LiteHttp.with(this)
                .erpServer()
                .method("periodselect")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String requestMothedName, String responseString, JSONObject responseJson) throws JSONException {
                        Gson gson = new Gson();
                        BaseListDateRangeResonseModel responseModel = gson.fromJson(responseString, BaseListDateRangeResonseModel.class);
                        // Cleared before filling so that opening the picker again does not repeat
                        // periods.
                        dateList.clear();
                        for (int i = 0; i < responseModel.getDetail().size(); i++) {
                            dateList.add(responseModel.getDetail().get(i).getDate());
                        }
                        // The picker is shown only after the list is filled, so its options match
                        // this response.
                        showStockPickerView();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure the label is reset to CURRENTPERIOD and the balances are
                        // reloaded for it.
                        initData();
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int responseCode, String responseString) {

                    }
                })
                .post();


    }

    private void showStockPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //pickerView的返回结果
                tv_period.setText(dateList.get(options1));
                loadBanlanceDeatilData();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setTitleText("期间选择")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();


        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });
        pvOptions.setPicker(dateList);
        // Preselects the period currently shown on the label.
        pvOptions.setSelectOptions(dateList.indexOf(tv_period.getText().toString()));
        pvOptions.show();

    }
}
