/*
 * Stand-in for PickerView's TimePickerView: wheels for the year, month, day, hour, minute and
 * second that the type asks for (by default year, month and day), kept within the range; the
 * confirm button reports the date chosen (the fields without a wheel keep the given date's values).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * The month, day and time wheels always span their full ranges here, whereas PickerView narrows
 * them in the start and end years and months so that only dates within the range can be picked.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.date != null) {
            mDate.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clampToRange();
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        mDate.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clampToRange();
        refreshWheels();
    }

    @Override
    protected void addWheels(LinearLayout content) {
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = newWheel();
            final String label = mPickerOptions.labels[i];
            wheel.setFormatter(value -> (index == 1 ? value + 1 : value) + (label != null ? label : ""));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (index == 1 || index == 0) {
                    int day = mDate.get(Calendar.DAY_OF_MONTH);
                    mDate.set(Calendar.DAY_OF_MONTH, 1);
                    mDate.set(FIELDS[index], newVal);
                    mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    mDate.set(FIELDS[index], newVal);
                }
                clampToRange();
                refreshWheels();
            });
            wheel.setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i] = wheel;
            content.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshWheels();
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mDate.getTime(), submitView);
        }
    }

    /**
     * A value outside startDate or endDate is accepted by the wheel and then snaps the whole date
     * back to that bound, since the wheels themselves never exclude it.
     */
    private void clampToRange() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && mDate.before(start)) {
            mDate.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && mDate.after(end)) {
            mDate.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        if (mWheels[0] == null) {
            return;
        }
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        setRange(mWheels[0], minYear, maxYear, mDate.get(Calendar.YEAR));
        setRange(mWheels[1], 0, 11, mDate.get(Calendar.MONTH));
        setRange(mWheels[2], 1, mDate.getActualMaximum(Calendar.DAY_OF_MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        setRange(mWheels[3], 0, 23, mDate.get(Calendar.HOUR_OF_DAY));
        setRange(mWheels[4], 0, 59, mDate.get(Calendar.MINUTE));
        setRange(mWheels[5], 0, 59, mDate.get(Calendar.SECOND));
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }
}
