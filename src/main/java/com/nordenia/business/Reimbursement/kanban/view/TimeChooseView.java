/*
 * Shows a row of four period tabs (day, season, month, year), highlights one at a time and keeps
 * the begin and end date strings of the chosen period. When inflation from XML finishes, the
 * layout is added, the tabs are bound, month is selected and click listeners are attached, in that
 * order. A click runs setTextForm, which restyles the tabs and recomputes beginDate and endDate
 * through DataBoardTimeUtil, and then hands the period key and both dates to the registered
 * TimeChooseInterface. setDefaultTime and setViewHidden touch the tabs, so they need
 * onFinishInflate to have run first.
 */
package com.nordenia.business.Reimbursement.kanban.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.Reimbursement.kanban.Interface.TimeChooseInterface;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.view.listener.onDoubleClickListener;

public class TimeChooseView extends LinearLayout {

    /**
     * Tab labels found in the inflated layout; they stay null until onFinishInflate runs, and
     * setTextForm restyles all four on every matching call.
     */
    private TextView textDay,
            textSeason,
            textMonth,
            textYear;

    /**
     * Receiver for tab clicks, set by clickTimeListener; while it is null a click still restyles
     * the tabs and updates the dates but reports nothing.
     */
    private TimeChooseInterface timeChooseInterface;

    //日期
    public String DAY = "day";
    //月
    public String MONTH = "month";
    //季度
    public String SEASON = "season";
    //年
    public String YEAR = "year";
    /**
     * Range of the selected period as strings from DataBoardTimeUtil; null before the first
     * setTextForm, the month range right after inflation, and left unchanged by a key setTextForm
     * does not match.
     */
    private String beginDate,
            endDate;

    /**
     * The constructors only pass through to LinearLayout; the tabs are built in onFinishInflate,
     * which the framework calls when this view comes from a layout file, so a view created in code
     * alone has no tabs.
     */
    public TimeChooseView(Context context) {
        super(context);
    }

    public TimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeChooseView(Context context, AttributeSet set, int i){
        super(context,set,i);
    }

    public TimeChooseView(Context context, AttributeSet set, int i, int j){
        super(context,set,i, j);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as root attaches the view_time_choose children directly to this
        // LinearLayout, so findViewById in initView can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_choose, this);
        // initView must come before initData, since setTextForm dereferences the four tabs.
        initView();
        initData();
        setListener();
    }

    /**
     * 控件绑定
     */
    private void initView() {
        textDay = (TextView) findViewById(R.id.textDay);
        textSeason = (TextView) findViewById(R.id.textSeason);
        textMonth = (TextView) findViewById(R.id.textMonth);
        textYear = (TextView) findViewById(R.id.textYear);
    }

    /**
     * 数据绑定
     */
    private void initData() {
        // setTextForm never calls the receiver, so selecting month here reports nothing; a caller
        // reads the starting range with getBeginDate and getEndDate.
        setTextForm(MONTH);
    }

    /**
     * 监听绑定
     */
    private void setListener() {
        textDay.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each handler updates the selection first, so the dates it passes on belong to
                // the tab just clicked rather than the previous one.
                setTextForm(DAY);
                if (timeChooseInterface != null) {
                    timeChooseInterface.clickTimeListener(DAY, beginDate, endDate);
                }

            }
        });

        textSeason.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setTextForm(SEASON);
                if (timeChooseInterface != null) {
                    timeChooseInterface.clickTimeListener(SEASON, beginDate, endDate);
                }
            }
        });

        textMonth.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setTextForm(MONTH);
                if (timeChooseInterface != null) {
                    timeChooseInterface.clickTimeListener(MONTH, beginDate, endDate);
                }

            }
        });

        textYear.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setTextForm(YEAR);
                if (timeChooseInterface != null) {
                    timeChooseInterface.clickTimeListener(YEAR, beginDate, endDate);
                }

            }
        });
    }

    /**
     * 设置选中的时间段样式及起止日期
     */
    private void setTextForm(String from) {
        // The matching tab gets white text on the blue background and the other three grey text on
        // white; an unknown key changes neither style nor dates, and a null key throws
        // NullPointerException from equals.
        if (from.equals(DAY)) {
            textDay.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            textDay.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            textSeason.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textSeason.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
            // Day takes the current time for both ends, through two separate calls.
            beginDate = DataBoardTimeUtil.getTimeNow();
            endDate = DataBoardTimeUtil.getTimeNow();
        } else if (from.equals(SEASON)) {
            textDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textSeason.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            textSeason.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            textMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
            beginDate = DataBoardTimeUtil.getTimeSeasonBegin();
            endDate = DataBoardTimeUtil.getTimeSeasonEnd();
        } else if (from.equals(MONTH)) {
            textDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textSeason.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textSeason.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textMonth.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            textMonth.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            textYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textYear.setBackgroundResource(R.drawable.home_board_time_backround_white);
            beginDate = DataBoardTimeUtil.getTimeMonthBegin();
            endDate = DataBoardTimeUtil.getTimeMonthEnd();
        } else if (from.equals(YEAR)) {
            textDay.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textDay.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textSeason.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textSeason.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textYear.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            textYear.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            beginDate = DataBoardTimeUtil.getTimeYearBegin();
            endDate = DataBoardTimeUtil.getTimeYearEnd();
        }
    }

    /**
     * 点击事件
     */

    public void clickTimeListener(TimeChooseInterface timeChooseInterface) {
        // A later call replaces the earlier receiver, and passing null stops the reports.
        this.timeChooseInterface = timeChooseInterface;
    }

    /**
     * 获取开始时间
     */
    public String getBeginDate() {
        // Both getters return what the last matching setTextForm stored.
        return beginDate;
    }

    /**
     * 获取结束时间
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 设置默认选中的时间
     */
    public void setDefaultTime(String timeDefault) {
        // Changes the selection and dates without notifying the receiver and takes the same keys
        // as DAY, SEASON, MONTH and YEAR; before onFinishInflate the tabs are null, so a matching
        // key throws.
        setTextForm(timeDefault);
    }

    /**
     * 隐藏界面
     */
    public void setViewHidden(String form) {
        // Hides at most one tab per call, using GONE so it takes no space; selection and dates
        // stay as they were, so a hidden tab can remain the selected one, and an unknown key hides
        // nothing.
        if (form.equals(DAY)) {
            textDay.setVisibility(GONE);
        }
        if (form.equals(SEASON)) {
            textSeason.setVisibility(GONE);
        }
        if (form.equals(MONTH)) {
            textMonth.setVisibility(GONE);
        }
        if (form.equals(YEAR)) {
            textYear.setVisibility(GONE);
        }
    }
}
