/*
 * Builds a calendar header from an inflated layout: a single-selection month calendar, year and
 * Chinese month labels, and a Today button. Picking a date or pressing Today updates the labels,
 * stores the date as a yyyy-MM-dd string and passes it to the one registered listener, if there is
 * one. On API 30 and above, goToNext moves the calendar one page forward after setup and again
 * after each Today press. Today is selected when the view is created, but no listener is notified
 * for that.
 */
package com.nordenia.wlbcore.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordenia.wlbcore.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarHeaderView extends FrameLayout{
    private Button mBtnToday;
    private MaterialCalendarView mCalendarView;
    private TextView mTxtYear;
    private TextView mTxtMonth;

    private SimpleDateFormat mFormat;
    /**
     * Last chosen date in yyyy-MM-dd form; null until a date is picked or Today is pressed.
     */
    private String mChoosedDate;
    private OnDateChoosedListnener mOnDateChoosedListnener;

    public CalendarHeaderView(Context context) {
        this(context,null);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CalendarHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sales_daily_head,this,true);
        mBtnToday = view.findViewById(R.id.btn_today);
        mCalendarView = view.findViewById(R.id.calendarView);
        mTxtYear = view.findViewById(R.id.text_year);
        mTxtMonth = view.findViewById(R.id.text_month);

        Calendar calendar= Calendar.getInstance();
        // Date.getMonth is zero-based, so adding one gives 1 to 12; for example, index 2 becomes 3
        // and shows 三月.
        int month = new Date().getMonth() + 1;
        mTxtMonth.setText(toChineseMouth(month));
        mTxtYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        // The calendar's own top bar is hidden, and the year and month texts show that information
        // instead.
        mCalendarView.setTopbarVisible(false);
        mCalendarView.setSelectionColor(getResources().getColor(R.color.color_4F60CB));
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mCalendarView.setCurrentDate(new Date());
        // The screen width is split into seven weekday columns by
        // integer division, e.g. 1080 / 7 = 154 px, which leaves 2 px over.
        mCalendarView.setTileWidth(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 7);
        // Today starts selected; no date listener is attached yet, so this selection notifies
        // nobody.
        mCalendarView.setDateSelected(new Date(),true);

        mFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (Build.VERSION.SDK_INT >= 30) {
            mCalendarView.goToNext();
        }

        mBtnToday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Today repeats the setup steps: it moves the calendar to today, selects it,
                // refreshes both labels from Calendar and notifies the listener even if today was
                // already chosen.
                Date today =  new Date();
                mCalendarView.setCurrentDate(today);
                mCalendarView.setSelectedDate(today);
                mCalendarView.setDateSelected(today,true);
                Calendar calendar = Calendar.getInstance();
                mTxtYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
                mTxtMonth.setText(toChineseMouth(calendar.get(Calendar.MONTH) + 1));
                mChoosedDate = mFormat.format(today);
                if(null != mOnDateChoosedListnener){
                    mOnDateChoosedListnener.onDateChoosed(mChoosedDate);
                }

                if (Build.VERSION.SDK_INT >= 30) {
                    mCalendarView.goToNext();
                }
            }
        });

        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Only selections update the labels and notify; a deselection arrives with
                // selected false and is ignored.
                if(selected){
                    mTxtYear.setText(String.valueOf(date.getYear()));
                    // One is added so the month falls in the 1 to 12 range that toChineseMouth
                    // accepts.
                    mTxtMonth.setText(toChineseMouth(date.getMonth() + 1));
                    mChoosedDate =mFormat.format(date.getDate());
                    if(null != mOnDateChoosedListnener){
                        mOnDateChoosedListnener.onDateChoosed(mChoosedDate);
                    }
                }
            }
        });
    }

    /**
     * Only one listener is kept, so a new one replaces the old. Null is allowed because every call
     * site checks for it.
     */
    public void setOnDateChoosedListnener(OnDateChoosedListnener listnener){
        mOnDateChoosedListnener=listnener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden header takes no space in the layout.
     */
    public void setVisible(boolean visible){
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Maps a month number from 1 to 12 to its Chinese name; any other value returns null.
     */
    private String toChineseMouth(int mouth){
        String strMouth = null;
        switch(mouth){
            case 1:
                strMouth = "一月";
                break;
            case 2:
                strMouth = "二月";
                break;
            case 3:
                strMouth = "三月";
                break;
            case 4:
                strMouth = "四月";
                break;
            case 5:
                strMouth = "五月";
                break;
            case 6:
                strMouth = "六月";
                break;
            case 7:
                strMouth = "七月";
                break;
            case 8:
                strMouth = "八月";
                break;
            case 9:
                strMouth = "九月";
                break;
            case 10:
                strMouth = "十月";
                break;
            case 11:
                strMouth = "十一月";
                break;
            case 12:
                strMouth = "十二月";
                break;
        }
        return strMouth;
    }


    /**
     * Receives the chosen date as a yyyy-MM-dd string.
     */
    public interface OnDateChoosedListnener{
        void onDateChoosed(String date);
    }
}
