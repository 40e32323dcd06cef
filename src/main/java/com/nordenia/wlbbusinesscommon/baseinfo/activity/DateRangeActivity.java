/*
 * Lets the user pick an accounting period range on two wheels filled from the server's
 * "periodselect" list, and hands the range back to the screen that launched it. GetTCToReturn
 * starts it for a result with an initial begin and end. onCreate binds the views in initView and
 * then calls loadData; every outcome of that request calls initData. initData either closes the
 * screen when there are no periods, or sets the starting selection and fills both wheels. The
 * wheel listeners keep beginDate and endDate current, and submit returns them once begin is not
 * later than end.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseListDateRangeResonseModel;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DateRangeActivity extends ActivitySupportParent {
    RelativeLayout rv_parent;
    WheelView wv_start;
    WheelView wv_end;
    TextView tv_submit;
    TextView tv_cancel;
    /**
     * Shared by both wheels, so a wheel index from either listener maps straight into this list;
     * its order is the server's order.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Hold the current selection as period strings: set in initData, overwritten by the wheel
     * listeners, and read by the submit handler.
     */
    String beginDate;
    String endDate;

    /**
     * 获取 期初期末返回
     */
    public static void GetTCToReturn(Activity context, String beginDate, String endDate) {
        // These extras are read back by initData to choose the starting wheel positions.
        Intent intent = new Intent(context, DateRangeActivity.class);
        intent.putExtra("beginDate", beginDate);
        intent.putExtra("endDate", endDate);
        // TO_CHOOSE_DATE_RANGE is what the caller's onActivityResult must match to pick up the chosen
        // range.
        context.startActivityForResult(intent, ConstResult.TO_CHOOSE_DATE_RANGE);
    }

    public static void GetTCToNext(Activity activity) {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_range);
        initView();
        // The views must be bound before loadData, because its callbacks reach initData, which
        // uses wv_start and wv_end.
        loadData();
    }

    private void setBeginDatePosition(String date) {
        // The wheel position is the date's index in dateList, so a date that is not in the list
        // gives -1.
        wv_start.setCurrentItem(dateList.indexOf(date));
    }

    private void setEndDatePosition(String date) {
        wv_end.setCurrentItem(dateList.indexOf(date));
    }

    protected void initView() {
        rv_parent = findViewById(R.id.rv_parent);
        wv_start = findViewById(R.id.wv_start);
        wv_end = findViewById(R.id.wv_end);
        tv_submit = findViewById(R.id.tv_submit);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equal periods pass, and the comparison is numeric. Example: "202305" against
                // "202303" fails and shows the toast.
                if (compareDate(beginDate, endDate)) {
                    String result = resultdate(beginDate, endDate);
                    // The result is written into the launching intent and sent back. The caller
                    // therefore gets "result" plus the chosen beginDate and endDate, replacing the
                    // values it passed in.
                    getIntent().putExtra("result", result);
                    getIntent().putExtra("beginDate", beginDate);
                    getIntent().putExtra("endDate", endDate);
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    ToastUtils.getInstance().show(DateRangeActivity.this,"您选择的开始会计期间不能大于结束会计期间。");
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping outside the wheels closes the screen with no result, as cancel does.
        rv_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * All three outcomes call initData, which sets up the wheels or closes the screen when there are
     * no periods. Only a successful response
     * clears and refills dateList.
     */
    private void loadData() {
        LiteHttp.with(this)
                .erpServer()
                .method("periodselect")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jo) throws JSONException {
                        BaseListDateRangeResonseModel model = new Gson().fromJson(json, BaseListDateRangeResonseModel.class);
                        // Clearing first keeps a repeated response from appending duplicate
                        // periods.
                        dateList.clear();
                        for (int i = 0; i < model.getDetail().size(); i++) {
                            dateList.add(model.getDetail().get(i).getDate());
                        }
                        initData();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        initData();
                    }
                }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
            @Override
            public void onCodeLessZero(int code, String message) {
                initData();
            }
        }).post();
    }

    protected void initData() {
        // The list starts empty, so after a failure or a code below zero the screen closes with no
        // result.
        if (dateList.isEmpty()) {
            finish();
            return;
        }
        // 预处理
        if (getIntent().getStringExtra("beginDate") != null && getIntent().getStringExtra("endDate") != null) {
            // This is a string comparison and only guards the lower end. For example, a passed
            // "202201" against a first period "202301" compares negative, so beginDate becomes
            // "202301". A later value is kept as passed.
            if (getIntent().getStringExtra("beginDate").compareTo(dateList.get(0)) < 0) {
                beginDate = dateList.get(0);
            } else {
                beginDate = getIntent().getStringExtra("beginDate");
            }
            if (getIntent().getStringExtra("endDate").compareTo(dateList.get(0)) < 0) {
                endDate = dateList.get(0);
            } else {
                endDate = getIntent().getStringExtra("endDate");
            }
        } else {
            beginDate = dateList.get(0);
            endDate = dateList.get(0);
        }
        wv_start.setCyclic(false);
        wv_start.setAdapter(new ArrayWheelAdapter(dateList));
        wv_start.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                beginDate = dateList.get(i);
            }
        });
        wv_start.requestLayout();
        wv_end.setCyclic(false);
        wv_end.setAdapter(new ArrayWheelAdapter(dateList));
        wv_end.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                endDate = dateList.get(i);
            }
        });
        wv_end.requestLayout();
        // Positions are set only after both adapters are in place, so the index refers to the
        // loaded list.
        setBeginDatePosition(beginDate);
        setEndDatePosition(endDate);

    }

    /**
     * Builds the display text. "202301" and "202303" give "202301~202303", while equal periods
     * give just "202301". The empty string for begin later than end is not reached from submit,
     * which checks compareDate first. Integer.valueOf throws NumberFormatException on non-numeric
     * text.
     */
    private String resultdate(String beginDatedes, String endDatedes) {
        if (Integer.valueOf(beginDatedes) < Integer.valueOf(endDatedes)) {
            return beginDatedes + "~" + endDatedes;
        } else if (Integer.valueOf(beginDatedes).equals(Integer.valueOf(endDatedes))) {
            return beginDatedes;
        } else {
            return "";
        }
    }

    /**
     * Parses both periods as integers, so they must be numeric strings such as "202301".
     */
    private boolean compareDate(String beginDatedes, String endDatedes) {
        return Integer.valueOf(beginDatedes) <= Integer.valueOf(endDatedes);
    }


}
