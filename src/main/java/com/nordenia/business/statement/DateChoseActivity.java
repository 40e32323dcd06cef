/*
 * Lets the user pick a date range and returns it to the caller as a DateChoseModel. The caller
 * starts it with fromActivityWithResult, passing the current selection, and initData restores that
 * selection by matching its label against the preset buttons' text. Every button press goes
 * through onClick, which resets all six buttons' styling, fills the model's dates for presets,
 * shows the dates and stores the pressed button's label as the model's name. Picking a date in
 * either date field is treated as a press of the custom button. Search returns the model with
 * RESULT_OK only when both dates are non-empty.
 */
package com.nordenia.business.statement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.nordenia.business.statement.model.DateChoseModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.DataBoardTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateChoseActivity extends ActivitySupportParent implements View.OnClickListener {

    /**
     * Extra key under which the chosen model is placed in the result intent.
     */
    public static final String DATE_CHOSE_MODEL = "model";
    /**
     * Request code the caller receives in onActivityResult for this screen.
     */
    public static final int DATE_CHOSE_RESULT = 1000;
    private Button yesterday,today,sevenDay,thirtyDay,year,DIY,search,selectButton;
    private TextView beginDate, endDate;
    /**
     * The single model that every click and picker callback changes, and that is returned as-is by
     * search.
     */
    DateChoseModel model = new DateChoseModel();
    private static final String title = "title";
    private static final String selectedString = "selectedString";
    private static final String beginDateString = "beginDateString";
    private static final String endDateString = "endDateString";

    public static void fromActivityWithResult(Activity activity, String selectedString,
                                              String beginDateString, String endDateString ){
        // Passing an empty title makes initView fall back to its default heading.
        fromActivityWithResult(activity, "", selectedString, beginDateString, endDateString);
    }

    public static void fromActivityWithResult(Activity activity, String title, String selectedString,
                                              String beginDateString, String endDateString ){
        Intent intent = new Intent(activity,DateChoseActivity.class);
        // The class name is needed here because parameters with the same names hide the key
        // constants.
        intent.putExtra(DateChoseActivity.title, title);
        intent.putExtra(DateChoseActivity.selectedString, selectedString);
        intent.putExtra(DateChoseActivity.beginDateString, beginDateString);
        intent.putExtra(DateChoseActivity.endDateString, endDateString);

        activity.startActivityForResult(intent, DATE_CHOSE_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_chose);
        initView();
    }

    private void initView() {
        // These are only defaults: initData, called at the end of this method, overwrites both
        // dates from the intent, and its simulated click replaces the name.
        model.setBeginDate("");
        model.setEndDate("");
        model.setName("今日");
        String title = getIntent().getStringExtra(DateChoseActivity.title);
        if (title == null || title.length() == 0){
            title = "时间选择";
        }
        getActionBar().setTitle(title);
        today = (Button) findViewById(R.id.today);
        yesterday = (Button) findViewById(R.id.yesterday);
        sevenDay = (Button) findViewById(R.id.sevenDay);
        thirtyDay = (Button) findViewById(R.id.thirtyDay);
        // This id comes from another module's R class; onClick's switch uses the same id, so the
        // two must stay in step.
        year = (Button) findViewById(com.telvolia.core.R.id.year);
        DIY = (Button) findViewById(R.id.DIY);
        search = (Button) findViewById(R.id.search);
        beginDate = (TextView) findViewById(R.id.beginDate);
        endDate = (TextView) findViewById(R.id.endDate);

        today.setOnClickListener(this);
        yesterday.setOnClickListener(this);
        sevenDay.setOnClickListener(this);
        thirtyDay.setOnClickListener(this);
        year.setOnClickListener(this);
        DIY.setOnClickListener(this);

        beginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerView pvCustomTime = new TimePickerBuilder(DateChoseActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = sf.format(date);
                        model.setBeginDate(dateString);
                        // Routing through onClick(DIY) marks the custom button as selected, names
                        // the model after it and refreshes both date fields. The DIY case leaves
                        // the newly stored date untouched.
                        DateChoseActivity.this.onClick(DIY);
                    }
                })
                        .setDividerColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD))
                        .setSubmitColor(getResources().getColor(com.zalderex.R.color.color_333333))
                        .setCancelColor(getResources().getColor(com.zalderex.R.color.color_333333))
                        .build();
                // Opens the picker on the current begin date. A value that is not yyyy-MM-dd, such
                // as "", throws ParseException, which is caught so the picker opens on its own
                // default date.
                Calendar selectedDate = Calendar.getInstance();
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    selectedDate.setTime(sf.parse(model.getBeginDate()));
                    pvCustomTime.setDate(selectedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                pvCustomTime.show();
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerView pvCustomTime = new TimePickerBuilder(DateChoseActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = sf.format(date);
                        model.setEndDate(dateString);
                        DateChoseActivity.this.onClick(DIY);
                    }
                })
                        .setDividerColor(getResources().getColor(com.zalderex.R.color.color_DDDDDD))
                        .setSubmitColor(getResources().getColor(com.zalderex.R.color.color_333333))
                        .setCancelColor(getResources().getColor(com.zalderex.R.color.color_333333))
                        .build();
                // Same preselection as for the begin date, here using the model's end date.
                Calendar selectedDate = Calendar.getInstance();
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    selectedDate.setTime(sf.parse(model.getEndDate()));
                    pvCustomTime.setDate(selectedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                pvCustomTime.show();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates must be filled in before anything is returned; otherwise a toast asks
                // the user to choose a time.
                if (model.getBeginDate().length() == 0 || model.getEndDate().length() == 0){
                    showToast("请选择时间");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(DateChoseActivity.DATE_CHOSE_MODEL, model);
                    setResult(RESULT_OK, intent);//返回值是一个Intent对象，当前一个activity用startActivityForResult启动它时，返回的数据封装在这个Intent对象中
                    finish();
                }
            }
        });
        initData();
    }

    /**
     * The caller must pass a non-null selection label, because equals is called on it. A label
     * that matches no preset button, such as "", selects DIY, which keeps the begin and end dates
     * read from the intent.
     */
    private void initData() {
        model.setBeginDate(getIntent().getStringExtra(DateChoseActivity.beginDateString));
        model.setEndDate(getIntent().getStringExtra(DateChoseActivity.endDateString));
        String selectString = getIntent().getStringExtra(DateChoseActivity.selectedString);
        if (selectString.equals(today.getText())){
            onClick(today);
        }else if (selectString.equals(yesterday.getText())){
            onClick(yesterday);
        }else if (selectString.equals(sevenDay.getText())){
            onClick(sevenDay);
        }else if (selectString.equals(thirtyDay.getText())){
            onClick(thirtyDay);
        }else if (selectString.equals(year.getText())){
            onClick(year);
        }else {
            onClick(DIY);
        }
    }

    @Override
    public void onClick(View view) {
        unSelected(today);
        unSelected(yesterday);
        unSelected(sevenDay);
        unSelected(thirtyDay);
        unSelected(year);
        unSelected(DIY);
        // Only Buttons are registered with this listener, so the cast holds for clicks from the UI
        // and from initData.
        Button button = (Button) view;
        switch (button.getId()){
            case R.id.today:
                model.setBeginDate(DataBoardTimeUtil.getTimeNow());
                model.setEndDate(DataBoardTimeUtil.getTimeNow());
                break;
            case R.id.yesterday:
                model.setBeginDate(DataBoardTimeUtil.getHowManyDayBefore(1));
                model.setEndDate(DataBoardTimeUtil.getHowManyDayBefore(1));
                break;
            case R.id.sevenDay:
                // Six days back through today covers seven days inclusive; for example, if today
                // is the 10th, the range is the 4th to the 10th.
                model.setBeginDate(DataBoardTimeUtil.getHowManyDayBefore(6));
                model.setEndDate(DataBoardTimeUtil.getTimeNow());
                break;
            case R.id.thirtyDay:
                // Likewise, 29 days back through today gives a 30-day inclusive range.
                model.setBeginDate(DataBoardTimeUtil.getHowManyDayBefore(29));
                model.setEndDate(DataBoardTimeUtil.getTimeNow());
                break;
            case com.telvolia.core.R.id.year:
                model.setBeginDate(DataBoardTimeUtil.getTimeYearBegin());
                model.setEndDate(DataBoardTimeUtil.getTimeYearEnd());
                break;
            // DIY keeps whatever dates the model already holds, whether they came from the intent
            // or from a picker.
            default:
                break;
        }
        // An empty date leaves the field's previous text in place instead of blanking it.
        if (!TextUtils.isEmpty(model.getBeginDate())) {
            beginDate.setText(model.getBeginDate());
        }
        if (!TextUtils.isEmpty(model.getEndDate())) {
            endDate.setText(model.getEndDate());
        }
        // The stored name is the button's visible label, which initData matches again when a
        // caller reopens the screen with it.
        model.setName((String) button.getText());
        button.setBackgroundResource(R.drawable.blue_round_corner_bg);
        button.setTextColor(getResources().getColor(com.zalderex.R.color.white));
        selectButton = button;
    }

    /**
     * Restores the bordered, black-text look that marks a button as not selected.
     */
    public void unSelected(Button button){
        button.setBackgroundResource(R.drawable.wlb_round_and_black_border);
        button.setTextColor(getResources().getColor(com.telvolia.core.R.color.black));
    }
}
