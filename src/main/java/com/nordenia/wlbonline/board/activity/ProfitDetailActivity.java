/*
 * Shows how profit splits up for one period: a pie chart of every detail row except the one named
 * "收入", and a list of all rows whose child items open ActiveAccountBalanceInfoActivity. The text
 * of tv_period is the only source of the period. initData fills it from the "period" extra.
 * loadProfitDeatilData posts that text to "profittrendsdetail" and passes the parsed
 * ProfitDetailmodel to refoctorData, which fills the chart and the list. Tapping the period row
 * fetches the choosable periods from "periodselect" into dateList and opens a picker. Picking a
 * period, or a TO_CHOOSE_DATE_RANGE result, rewrites tv_period and loads again.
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

public class ProfitDetailActivity extends BaseModelActivity implements View.OnClickListener {

    private PieChart pc_finacial;
    private RecyclerView rc_detail;
    private TextView tv_period;
    private ProfitDetailmodel mProfitDetailmodel;
    private LinearLayout ll_period;


    /**
     * Period strings from the last "periodselect" reply. The picker shows them and its selected
     * position indexes back into this list. The list is cleared and refilled on each tap of the
     * period row.
     */
    List<String> dateList = new ArrayList<>();


    /**
     * Sum of sumtotal over the rows not named "收入" in the last reply. It is reset to 0 at the
     * start of each refoctorData. For rows 收入 500, 成本 300 and 费用 100 it becomes 400.
     */
    double toatalMoney = 0;
    /**
     * Chart items built by refoctorData. The list is reused and cleared on each load, so it only
     * ever holds the rows of the latest reply.
     */
    List<BanlanceDetailModel.NdxBean> ndxlist=new ArrayList<>();

    /**
     * Colour resource ids picked by item position: legend entry i, and slice i in the normal
     * state, use mcolors[i].
     */
    private int[] mcolors={R.color.color_4F60CB,R.color.color_FF3F1E,R.color.color_FCAC45,R.color.color_CACACA};

    /**
     * Starts with TO_PROFIT_DETAIL. The "period" extra becomes the initial tv_period text in
     * initData.
     */
    public static void startActivity(Activity activity,String data) {
        Intent intent = new Intent(activity, ProfitDetailActivity.class);
        intent.putExtra("period",data);
        activity.startActivityForResult(intent,ConstResult.TO_PROFIT_DETAIL);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void ContentView() {
        setContentView(com.nordenia.wlbmiddleware.R.layout.activity_finacial_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getActionBar().setTitle("利润构成");
        ll_period=(LinearLayout)findViewById(com.nordenia.wlbmiddleware.R.id.ll_period);
        tv_period=(TextView)findViewById(com.nordenia.wlbmiddleware.R.id.tv_period);
        pc_finacial=(PieChart)findViewById(com.nordenia.wlbmiddleware.R.id.pc_finacial);
        rc_detail=(RecyclerView)findViewById(com.nordenia.wlbmiddleware.R.id.rc_detail);
        ll_period.setOnClickListener(this);
        //默认初始化大饼图
        initPieView();
    }

    @Override
    protected void initData() {
        tv_period.setText(getIntent().getStringExtra("period"));
        //加载利润数据
        loadProfitDeatilData();
    }

    @Override
    protected void personalMethod() {


    }

    /**
     * 页面点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.nordenia.wlbmiddleware.R.id.ll_period) {  //选择期间
            loadDialogData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only results for TO_CHOOSE_DATE_RANGE are handled. Their "result" extra replaces the period
        // text and the data is reloaded for it.
        if(requestCode==ConstResult.TO_CHOOSE_DATE_RANGE){
            String period=data.getStringExtra("result");
            String beginDate=data.getStringExtra("beginDate");
            String endDate=data.getStringExtra("endDate");
            tv_period.setText(period);
            //加载数据
            loadProfitDeatilData();
        }
    }

    /**
     * 默认初始化饼图
     */
    private void initPieView() {
        //设置内圆半径
        pc_finacial.setHoleRadius(85f);
        //不允许饼图转动
        pc_finacial.setRotationEnabled(false);
        //去掉描述
        pc_finacial.getDescription().setEnabled(false);
        //不显示图表文字
        pc_finacial.setDrawEntryLabels(false);
        //设置显示图例
        pc_finacial.getLegend().setEnabled(true);
        //设置竖向显示
        pc_finacial.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        //设置图例在右侧显示
        pc_finacial.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        // Extra offsets in left, top, right, bottom order. The larger right value leaves room for
        // the vertical legend placed right of the chart.
        pc_finacial.setExtraOffsets(0f, 5f, 20f, 5f);
        pc_finacial.getLegend().setTextSize(12);
        pc_finacial.getLegend().setTextColor(mContext.getResources().getColor(R.color.color_666666));
        pc_finacial.setNoDataText(getResources().getString(R.string.no_data));
        //不支持高亮显示
        pc_finacial.setHighlightPerTapEnabled(false);
    }

    /**
     * 加载利润的详细数据
     */
    private void loadProfitDeatilData() {
        // The period sent is whatever tv_period shows at call time, so every caller sets the text
        // before calling this. The chart and list change only on success; a failure leaves the
        // previous data on screen.
        LiteHttp.with(this)
                .erpServer()
                .method("profittrendsdetail")
                .jsonParam("period", tv_period.getText().toString())
                .beforeConnectListenr(new LiteHttp.BeforeConnectListener() {

                    @Override
                    public void boforeConnect(Map param) {
                    }

                })
                .successListener(new LiteHttp.SuccessListener() {

                    @Override
                    public void onSuccess(int code, String msg, String detail, JSONObject map) {
                        // The parsed model is also kept in mProfitDetailmodel, and the whole model
                        // goes on to refoctorData.
                        mProfitDetailmodel= new Gson().fromJson(detail, ProfitDetailmodel.class);
                        refoctorData(mProfitDetailmodel);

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
     * Walks every detail row once. Each row not named "收入" adds Double.valueOf(sumtotal) to
     * toatalMoney, and its name and amount are copied into an NdxBean in ndxlist. The "收入" row is
     * left out of both. The chart receives only those other rows, while the list adapter receives
     * the full model, 收入 included.
     */
    public void refoctorData(ProfitDetailmodel detailmodel){
        ndxlist.clear();
        toatalMoney=0;
        for(int i=0;i<detailmodel.getDetail().size();i++){
            if(!detailmodel.getDetail().get(i).getFullname().equals("收入")){
                toatalMoney+=Double.valueOf(detailmodel.getDetail().get(i).getSumtotal());
            }
            BanlanceDetailModel.NdxBean bean =new BanlanceDetailModel.NdxBean();
            bean.setSumtotal(detailmodel.getDetail().get(i).getSumtotal());
            bean.setFullname(detailmodel.getDetail().get(i).getFullname());
            if(!bean.getFullname().equals("收入")){
                ndxlist.add(bean);
            }
        }


        // String.valueOf on the double gives text such as "400.0", which setProfitDetailmodel
        // formats with DecimalUtils.FinanceTotalFormat.
        setProfitDetailmodel(String.valueOf(toatalMoney),ndxlist);
        setRc_detail_data(detailmodel);

    }


    /**
     * Builds the centre text "总计" above the total at 16sp. It then adds one slice and one custom
     * legend entry per item, with slice sizes and colours chosen by the state that checkState
     * returns for the whole list.
     */
    public void setProfitDetailmodel(String total, List<BanlanceDetailModel.NdxBean> list){
        int state;//0表示正常 1表示0 负数表示异常

       SpannableStringBuilder builder = new SpannableStringBuilder();
        String totalStr= DecimalUtils.FinanceTotalFormat(total);
        SpannableString spannableString = new SpannableString(totalStr);
        //设置个别文字的字体
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext,16));
        spannableString.setSpan(ass1, 0, (totalStr).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String unityString="元";
        final SpannableString spanableInfo2 = new SpannableString(unityString);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DimenUtil.sp2px(mContext,12));
        spanableInfo2.setSpan( ass,0 ,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The "\r\n" puts the formatted total on a second line under "总计" in the ring's centre.
        builder.append("总计\r\n");
        builder.append(spannableString);



        ArrayList<PieEntry> pieDataArray = new ArrayList<>();

        ArrayList<Integer> mColorArray = new ArrayList<>();
        List<LegendEntry> legendEntries=new ArrayList<>();

        // The state is computed once for the whole list, so every slice takes the same branch
        // below.
        state=checkState(list);

        // The legend entry always uses the item's mcolors colour and the label "name    formatted
        // amount", in every state. The legend therefore keeps its real colours even when the
        // slices are grey. With an empty list nothing is added and the centre text keeps its
        // previous value.
        for (int i = 0; i <list.size() ; i++) {
            LegendEntry entry=new LegendEntry();
            entry.formColor=getResources().getColor(mcolors[i]);
            entry.label=list.get(i).getFullname()+"    "+ DecimalUtils.FinanceTotalFormat(list.get(i).getSumtotal());
            legendEntries.add(entry);

            // A negative amount anywhere turns every slice into an equal grey slice of value 1,
            // with the centre text "数据异常" in place of the total.
            if(state<0){//异常
                pieDataArray.add(new PieEntry(1,list.get(i).getFullname()+"    "+DecimalUtils.FinanceTotalFormat(list.get(i).getSumtotal())+""));
                mColorArray.add(getResources().getColor(R.color.color_CACACA));

                pc_finacial.setCenterText("数据异常");
            }else if(state==1){//全为0
                pieDataArray.add(new PieEntry(1,list.get(i).getFullname()+"    "+DecimalUtils.FinanceTotalFormat(list.get(i).getSumtotal())+""));
                mColorArray.add(getResources().getColor(R.color.color_CACACA));
                pc_finacial.setCenterText(builder);
            }else{//状态正常
                pieDataArray.add(new PieEntry(Float.valueOf(list.get(i).getSumtotal()),list.get(i).getFullname()+"    "+DecimalUtils.FinanceTotalFormat(list.get(i).getSumtotal())));
                mColorArray.add(getResources().getColor(mcolors[i]));
                pc_finacial.setCenterText(builder);
            }

        }
        //设置数据
        PieDataSet pieDataSet = new PieDataSet(pieDataArray, null);
        //设置颜色
        pieDataSet.setColors(mColorArray);
        //从设置数据
        PieData pieData = new PieData(pieDataSet);
        // The slice values are hidden because each amount already appears in its legend label.
        pieData.setDrawValues(false);//不显示数字
        pc_finacial.setData(pieData);

        // setCustom replaces the legend the chart would build from the data set. Those entries
        // carry no colours, since the data set label is null.
        pc_finacial.getLegend().setCustom(legendEntries);

        // After new data is set, notifyDataSetChanged recalculates the chart and invalidate
        // redraws it.
        pc_finacial.notifyDataSetChanged();
        pc_finacial.invalidate();

    }

    /**
     *
     * @param list
     * @return  0表示正常 1表示0 负数表示异常
     */
    private int checkState(List<BanlanceDetailModel.NdxBean> list) {
        // Any negative amount wins: it returns -1 even when other amounts are 0. It returns 1 only
        // if every amount parses to 0, and 0 otherwise. For example, [0, -5] gives -1, [0, 0]
        // gives 1 and [0, 5] gives 0. An empty list gives 1, because zerocount 0 equals size 0.
        int zerocount=0;
        boolean minusFlag=false;
        for(int i=0;i<list.size();i++){
            if(Double.valueOf(list.get(i).getSumtotal())==0){
                zerocount+=1;
            }
            if(Double.valueOf(list.get(i).getSumtotal())<0){
                minusFlag=true;
            }
        }

        if(minusFlag){
            return -1;
        }
        if(zerocount==list.size()){
            return 1;
        }
        return 0;

    }

    /**
     * 适配器数据
     *
     * @param mProfitDetailmodel
     */
    private void setRc_detail_data(final ProfitDetailmodel mProfitDetailmodel) {

        // Each load sets up a new layout manager and a new adapter, replacing what the previous
        // load showed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rc_detail.setLayoutManager(layoutManager);

        ProfitDetailAdapter adapter=new ProfitDetailAdapter(this,mProfitDetailmodel);
        // The listener reads through this call's final parameter, so it indexes the same model the
        // adapter was built with. groupPosition picks the detail row and childPosition picks its
        // atypedetail entry. The current period text is passed as both date arguments, followed by
        // "true".
        adapter.setItemListener(new ProfitDetailAdapter.ClickItemListener() {
            @Override
            public void OnclickItemListener(int groupPosition,int childPosition) {
                ActiveAccountBalanceInfoActivity.startActivity(ProfitDetailActivity.this,
                        mProfitDetailmodel.getDetail().get(groupPosition).getAtypedetail().get(childPosition).getAtypeid(),
                        mProfitDetailmodel.getDetail().get(groupPosition).getAtypedetail().get(childPosition).getAfullname(),
                        tv_period.getText().toString(),
                        tv_period.getText().toString(),"true");
            }
        });

        rc_detail.setAdapter(adapter);
    }

    private void loadDialogData() {


        // Posts "periodselect" without parameters. On success dateList is rebuilt from the date of
        // each detail entry, and only then is the picker shown. On a failure or a code below zero
        // nothing happens, so no picker appears.
        LiteHttp.with(this)
                .erpServer()
                .method("periodselect")
                .successListener(new LiteHttp.SuccessListener() {

                    @Override
                    public void onSuccess(int code, String msg, String detail, JSONObject map) throws JSONException {

                        BaseListDateRangeResonseModel model = new Gson().fromJson(detail, BaseListDateRangeResonseModel.class);
                        dateList.clear();

                        for (int i = 0; i < model.getDetail().size(); i++) {
                            dateList.add(model.getDetail().get(i).getDate());
                        }

                        showStockPickerView();
                    }


                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        // code小于0请求失败时执行
                    }
                })
                .post();

    }

    //期间选择
    private void showStockPickerView() {
        // A single-level picker over dateList. On confirm, options1 is a position in dateList, and
        // its period becomes the tv_period text before the reload.
        OptionsPickerView stockType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                tv_period.setText(dateList.get(options1));
                //加载数据
                loadProfitDeatilData();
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
        stockType.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
        stockType.setPicker(dateList);
        // Preselects the dateList entry that equals the period currently shown.
        stockType.setSelectOptions(dateList.indexOf(tv_period.getText().toString()));
        stockType.show();
    }



}
