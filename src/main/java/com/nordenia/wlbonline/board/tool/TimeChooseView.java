/*
 * Compound view with day, season, month and year tabs. Picking a tab highlights it and recomputes
 * a begin and end date for that period from DataBoardTimeUtil. The layout is inflated in
 * onFinishInflate, which Android calls only after inflation from XML, so the children and dates
 * exist only then. Each click goes through a listener that guards against double clicks. It
 * updates the highlight and the dates first, then reports the type and the new range to the single
 * registered callback. Month is selected at start.
 */
package com.nordenia.wlbonline.board.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbmiddleware.R;

public class TimeChooseView extends LinearLayout {


    private TextView textDay;
    private TextView textSeason;
    private TextView textMonth;
    private TextView textYear;
    /**
     * Hold the range for the current selection and are set only by setTextForm. A type string that
     * matches no tab leaves their last values in place.
     */
    private String endDate;
    private String beginDate;

    /**
     * These are public, non-final instance fields, not constants, so callers can reassign them.
     * setTextForm and setViewHidden compare against whatever these fields hold at call time, for
     * example setDefaultTime(view.SEASON).
     */
    public  String DAY = "day";
    public  String MONTH = "month";
    public  String SEASON = "season";
    public  String YEAR = "year";

    /**
     * Holds one listener only: registering again replaces it. Clicks made before any registration
     * change the selection without reporting it.
     */
    private TimeChooseInterface timeChooseInterface;

    public TimeChooseView(Context context) {
        super(context);
    }

    public TimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeChooseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Attaches the children to this view itself. The findViewById calls in initView depend on
        // this inflate having run first.
        LayoutInflater.from(getContext()).inflate(R.layout.view_time_choose, this);
        initView();
        // initData must follow initView because setTextForm styles the four TextViews. It also
        // sets the dates, so the getters return a month range right after inflation.
        initData();
        setListener();
    }

    private void initView() {
        textDay = (TextView) findViewById(R.id.textDay);
        textSeason = (TextView) findViewById(R.id.textSeason);
        textMonth = (TextView) findViewById(R.id.textMonth);
        textYear = (TextView) findViewById(R.id.textYear);
    }

    private void initData() {
        setTextForm(MONTH);
    }

    private void setListener() {

        // Every tab follows the same order: setTextForm first, so beginDate and endDate hold the
        // new period, then the callback reads those fields. Swapping the two steps would report
        // the previous range.
        textDay.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setTextForm(DAY);
                if (timeChooseInterface != null)
                    timeChooseInterface.clickTimeListener(DAY, beginDate, endDate);
            }
        });
        textSeason.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setTextForm(SEASON);
                if (timeChooseInterface != null)
                    timeChooseInterface.clickTimeListener(SEASON, beginDate, endDate);
            }
        });
        textMonth.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setTextForm(MONTH);
                if (timeChooseInterface != null)
                    timeChooseInterface.clickTimeListener(MONTH, beginDate, endDate);
            }
        });
        textYear.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                setTextForm(YEAR);
                if (timeChooseInterface != null)
                    timeChooseInterface.clickTimeListener(YEAR, beginDate, endDate);
            }
        });
    }

    /*** 当前选择时间       类型:年月日时间*/
    private void setTextForm(String type) {

        // Each branch paints the chosen tab white on the blue background, resets the other three
        // to gray on white, then sets the range. equals is called on type, so type must not be
        // null. A value matching none of the four changes neither the styling nor the dates.
        if (type.equals(DAY)) {
            textDay.setTextColor(getResources().getColor(com.zalderex.R.color.white));
            textDay.setBackgroundResource(R.drawable.home_board_time_backround_blue);
            textSeason.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textSeason.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textMonth.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textMonth.setBackgroundResource(R.drawable.home_board_time_backround_white);
            textYear.setTextColor(getResources().getColor(com.zalderex.R.color.color_666666));
            textYear.setBackgroundResource(R.drawable.home_board_time_backround_white);

            // Both ends of the day range come from getTimeNow, while the other periods use
            // separate begin and end helpers.
            beginDate = DataBoardTimeUtil.getTimeNow();
            endDate = DataBoardTimeUtil.getTimeNow();

        } else if (type.equals(SEASON)) {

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

        } else if (type.equals(MONTH)) {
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
        } else if (type.equals(YEAR)) {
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
     * Stores the callback only; calling this fires no click.
     */
    public void clickTimeListener(TimeChooseInterface timeChooseInterface) {
        this.timeChooseInterface = timeChooseInterface;
    }

    /**
     * Return the range of the current selection; both are null until onFinishInflate has run.
     */
    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Selects a period by its type string without invoking the callback. A caller that needs fresh
     * data must load it itself through getBeginDate and getEndDate.
     */
    public void setDefaultTime(String timeForm) {
        setTextForm(timeForm);
    }

    /**
     * Hides the matching tab with GONE, so the other tabs take its space. The current selection
     * does not change, so hiding the selected tab leaves its range active. No method in this class
     * shows a tab again.
     */
    public void setViewHidden(String type){
        if (type.equals(DAY))
            textDay.setVisibility(GONE);
        if (type.equals(SEASON))
            textSeason.setVisibility(GONE);
        if (type.equals(MONTH))
            textMonth.setVisibility(GONE);
        if (type.equals(YEAR))
            textYear.setVisibility(GONE);
    }

}
