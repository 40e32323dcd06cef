/*
 * A date field that opens a wheel date picker when its select action fires and writes the chosen
 * day back as a "yyyy-MM-dd" string. selectOnClick hides the keyboard and seeds the picker from
 * the current text, or from today when the text is empty or unparsable. It limits the picker to a
 * fixed range and builds a new picker on every call. On confirm it raises dates earlier than
 * DateTimeUtils.minDate() to that minimum, stores the string in both the text and the tag of
 * txtValue, then notifies mOnSelectClickListener.
 */
package com.telvolia.core.controls;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateSelectorViewfromv300 extends RootSelectorViewfromv300 {
    public DateSelectorViewfromv300(Context context) {
        super(context);
    }

    public DateSelectorViewfromv300(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateSelectorViewfromv300(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Factory for views built in code: it assigns the inherited mContext field directly, then
     * applies the required flag and the label.
     */
    public static DateSelectorViewfromv300 init(Context mContext, String label, boolean isMustInput) {
        DateSelectorViewfromv300 result = new DateSelectorViewfromv300(mContext);
        result.mContext = mContext;
        result.setIsMustInput(isMustInput);
        result.setLabel(label);
        return result;
    }

    @Override
    protected void selectOnClick() {
        super.selectOnClick();

        // The cast requires mContext to be an Activity; any other Context type throws
        // ClassCastException here, before the picker is built.
        ComFunc.hideKeyboard((Activity) mContext);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The picker bounds are parsed from fixed strings; a ParseException is only logged, and
        // the bound then stays at the current time.
        try {
            startDate.setTime(sdf.parse("1989-12-30"));
            endDate.setTime(sdf.parse("2220-12-31"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only non-empty text is parsed to preselect the wheel; text in another format is logged
        // and the preselection stays at today.
        if (!StringUtils.isNullOrEmpty(txtValue.getText().toString())) {
            try {
                selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(txtValue.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date minDate = DateTimeUtils.minDate();
                // A picked date earlier than minDate is replaced by minDate, so the field never
                // holds a day before it.
                String reuDate = sdf.format(date.before(minDate) ? minDate : date);
                txtValue.setText(reuDate);
                // Text and tag get the same string, so code that reads either one sees the
                // formatted date.
                txtValue.setTag(reuDate);
                if (mOnSelectClickListener != null)
                    mOnSelectClickListener.onAfterSelectClick(DateSelectorViewfromv300.this, reuDate, "", reuDate);
            }
        }).setDate(selectedDate).setDividerColor(getResources().getColor(R.color.color_DDDDDD)).setSubmitColor(getResources().getColor(R.color.color_333333)).setCancelColor(getResources().getColor(R.color.color_333333))
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }
}
