package com.nordenia.business.patrolshop.routesetting.view;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarHeaderView extends FrameLayout {

    private MaterialCalendarView mCalendarView;
    private TextView mTxtYear;
    private TextView mTxtMonth;
    private Button mBtnToday;
    private String mChoosedDate;
    private SimpleDateFormat mFormat;
    private OnDateChoosedListnener mOnDateChoosedListnener;

    public interface OnDateChoosedListnener {
        void onDateChoosed(String data);
    }

    public CalendarHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarHeaderView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = LayoutInflater.from(context).inflate(R.layout.layout_sales_daily_head, this, true);

        mBtnToday = (Button) v.findViewById(R.id.btn_today);
        mCalendarView = (MaterialCalendarView) v.findViewById(R.id.calendarView);
        mTxtYear = (TextView) v.findViewById(R.id.text_year);
        mTxtMonth = (TextView) v.findViewById(R.id.text_month);

        Calendar c = Calendar.getInstance();
        final Date date=new Date();//取时间
        mTxtMonth.setText(toChineseMouth(date.getMonth() + 1));
        mTxtYear.setText(String.valueOf(c.get(Calendar.YEAR)));
        mCalendarView.setTopbarVisible(false);
        mCalendarView.setSelectionColor(0xFF0096E8);
        mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mCalendarView.setCurrentDate(new Date());
        mCalendarView.setTileWidth((((Activity) context).getWindowManager().getDefaultDisplay().getWidth()) / 7);
        mCalendarView.setDateSelected(new Date(), true);


        mFormat = new SimpleDateFormat("yyyy-MM-dd");

        mBtnToday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Date date = new Date();
                mCalendarView.setCurrentDate(date);
                mCalendarView.setSelectedDate(date);
                mCalendarView.setDateSelected(date, true);

                Calendar c = Calendar.getInstance();
                mTxtYear.setText(String.valueOf(c.get(Calendar.YEAR)));
                mTxtMonth.setText(toChineseMouth(c.get(Calendar.MONTH) + 1));

                mChoosedDate = mFormat.format(date);
                if (mOnDateChoosedListnener != null) {
                    mOnDateChoosedListnener.onDateChoosed(mChoosedDate);
                }
            }
        });

        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
                if (b) {
                    mTxtYear.setText(String.valueOf(calendarDay.getYear()));
                    mTxtMonth.setText(toChineseMouth(calendarDay.getMonth() + 1));
                    mChoosedDate = mFormat.format(calendarDay.getDate());
                    if (mOnDateChoosedListnener != null) {
                        mOnDateChoosedListnener.onDateChoosed(mChoosedDate);
                    }
                }
            }
        });

    }

    public void setOnDateChoosedListnener(OnDateChoosedListnener l) {
        mOnDateChoosedListnener = l;
    }

    private String toChineseMouth(int mouth) {
        String mouthString = null;
        switch (mouth) {
            case 1:
                mouthString = "一月";
                break;
            case 2:
                mouthString = "二月";
                break;
            case 3:
                mouthString = "三月";
                break;
            case 4:
                mouthString = "四月";
                break;
            case 5:
                mouthString = "五月";
                break;
            case 6:
                mouthString = "六月";
                break;
            case 7:
                mouthString = "七月";
                break;
            case 8:
                mouthString = "八月";
                break;
            case 9:
                mouthString = "九月";
                break;
            case 10:
                mouthString = "十月";
                break;
            case 11:
                mouthString = "十一月";
                break;
            case 12:
                mouthString = "十二月";
                break;
        }
        return mouthString;
    }
}
