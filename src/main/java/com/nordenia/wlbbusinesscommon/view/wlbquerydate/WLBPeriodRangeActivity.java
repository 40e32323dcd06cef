/*
 * Lets the user pick a start and end accounting period on two wheels and returns the pair by
 * broadcast. onCreate wires the buttons, then loadData asks the ERP server's periodselect method
 * for the period list. Each outcome of that request calls initData, which fills both wheels and
 * places them on the periods passed in the launching intent. Wheel scrolls overwrite beginDate and
 * endDate, and submit sends them through WLBPeriodRangeView.sendBroadcast only when the start does
 * not exceed the end. Cancel and a tap on the background close the screen without sending
 * anything.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.WLBToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WLBPeriodRangeActivity extends ActivitySupportParent {
    WheelView wv_start, wv_end;
    /**
     * Filled in server order by loadData. Wheel indexes map one to one onto these strings.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Both stay null until initData runs with a non-empty list, which is what the submit guard
     * tests.
     */
    String beginDate,endDate;
    TextView tv_submit,tv_cancel;
    RelativeLayout rv_parent;

    /**
     * 跳转到日期页
     * @param activity   回调页面
     * @param selectBegin    开始会计期间
     * @param selectEnd      结束会计期间
     */
    public static void GetTCToReturn(Activity activity, String selectBegin, String selectEnd){
        Intent intent = new Intent(activity, WLBPeriodRangeActivity.class);
        intent.putExtra("beginDate" , selectBegin);
        intent.putExtra("endDate", selectEnd);
        // The intent returned by setResult is just the launch intent, so
        // onActivityResult carries no selection.
        activity.startActivityForResult(intent,ConstResult.TO_CHOOSE_DATE_RANGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlbdate_range);
        // initView runs first because the request started by loadData ends in initData, which
        // needs the wheels found here.
        initView();
        loadData();
    }

    //设置开始日期位置
    private void setBeginDatePosition(String centerDate) {
        // indexOf gives -1 for a period missing from dateList, and that index is passed on
        // unchanged.
        int count  = dateList.indexOf(centerDate);
        wv_start.setCurrentItem(count);
    }

    //设置结束日期位置
    private void setEndDatePosition(String centerDate) {
        int count  = dateList.indexOf(centerDate);
        wv_end.setCurrentItem(count);
    }

    protected void initView() {
        rv_parent = (RelativeLayout)findViewById(R.id.rv_parent);
        wv_start = (WheelView) findViewById(R.id.wv_start);
        wv_end = (WheelView) findViewById(R.id.wv_end);
        tv_submit = (TextView)findViewById(R.id.tv_submit);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the period list has loaded leave the dates null and are ignored.
                if (beginDate == null || endDate == null) {
                    return;
                }
                // Equal periods pass, since compareDate accepts begin <= end.
                if(WLBPeriodRangeActivity.this.compareDate(beginDate,endDate)){
                    WLBPeriodRangeActivity.this.setResult(Activity.RESULT_OK, WLBPeriodRangeActivity.this.getIntent());
                    // The chosen pair travels by broadcast under the periodrange type to the
                    // WLBPeriodRangeView that opened this screen.
                    WLBPeriodRangeView.sendBroadcast(WLBPeriodRangeActivity.this,beginDate, endDate, "periodrange");
                    finish();
                    ComFunc.hideKeyboard(WLBPeriodRangeActivity.this);
                }else {
                    WLBToast.showToast(WLBPeriodRangeActivity.this, "你选择的开始会计期间不能大于结束会计期间。");
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Builds a display string. For example, "202301" and "202303" give "202301~202303", equal
     * values give one period, and a start after the end gives an empty string. Non-numeric text
     * throws NumberFormatException.
     */
    private String resultdate(String beginDate, String endDate) {
        if (Integer.valueOf(beginDate) < Integer.valueOf(endDate)) {
            return beginDate + "~" + endDate;
        } else if (Integer.valueOf(beginDate).equals(Integer.valueOf(endDate))) {
            return beginDate;
        }
        return "";
    }
    /**
     * Compares numerically, so "9" <= "10" holds even though a string comparison would not.
     * Non-numeric text throws NumberFormatException.
     */
    private boolean compareDate(String beginDate,String endDate){
        boolean result = false;
        if (Integer.valueOf(beginDate) <= Integer.valueOf(endDate)) {
           result = true;
        }
        return result;
    }

    private void loadData() {
        // Success, failure and a negative code each end in initData. Only success refills
        // dateList.
        LiteHttp.with(this)
                .erpServer()
                .method("periodselect")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String response, JSONObject msgobj) throws JSONException {
                        Gson gson = new Gson();
                        // The whole response body is mapped onto WLBPeriodRangeModel, and each
                        // detail row adds its getDate value in order.
                        WLBPeriodRangeModel model = gson.fromJson(response, WLBPeriodRangeModel.class);
                        // Cleared first so a repeated load replaces the list rather than appending
                        // to it.
                        dateList.clear();
                        for (int i = 0; i < model.getDetail().size(); i++) {
                            dateList.add(model.getDetail().get(i).getDate());
                        }
                        WLBPeriodRangeActivity.this.initData();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBPeriodRangeActivity.this.initData();
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        WLBPeriodRangeActivity.this.initData();
                    }
                })
                .post();


    }

    /**
     * Returns at once while dateList is empty, because every path reads dateList.get(0).
     */
    protected void initData(){
        if (dateList.isEmpty()) {
            return;
        }
        // Both extras must be present. If either is null, the first listed period is used for both
        // start and end.
        if (this.getIntent().getStringExtra("beginDate") != null && this.getIntent().getStringExtra("endDate") != null) {
           // The comparison is numeric (empty counts as 0). Periods that come before the first
           // listed one are raised to it, and later ones are kept as given.
           if(ComFunc.StringToInt(this.getIntent().getStringExtra("beginDate")) < ComFunc.StringToInt(dateList.get(0))){
               beginDate = dateList.get(0);
           }else {
               beginDate = this.getIntent().getStringExtra("beginDate");
           }
            if(ComFunc.StringToInt(this.getIntent().getStringExtra("endDate")) < ComFunc.StringToInt(dateList.get(0))) {
                endDate = dateList.get(0);
            }else {
                endDate = this.getIntent().getStringExtra("endDate");
            }

        } else {
            beginDate = dateList.get(0);
            endDate = dateList.get(0);
        }

        // Set non-cyclic so the wheel stops at the first and last period instead of wrapping.
        wv_start.setCyclic(false);
        wv_start.setAdapter(new ArrayWheelAdapter<>(dateList));
        wv_start.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Each scroll overwrites beginDate. Its order against endDate is checked only at
                // submit.
                beginDate = dateList.get(i);
            }
        });
        wv_start.requestLayout();


        wv_end.setCyclic(false);
        wv_end.setAdapter(new ArrayWheelAdapter<>(dateList));
        wv_end.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                endDate = dateList.get(i);
            }
        });
        wv_end.requestLayout();

        // Runs after the adapters are set, so the positions refer to the loaded list.
        setBeginDatePosition(beginDate);
        setEndDatePosition(endDate);
    }

}
