/*
 * Provides a date field for a form row whose tap opens a date picker through the selectOnClick
 * hook. The picker's start date comes from the field's current yyyy-MM-dd text, or today when the
 * text is empty or unparsable. Its range has fixed bounds. On confirm the chosen date is raised to
 * DateTimeUtils.minDate() if earlier, formatted, written to txtValue's text and tag, and reported
 * through onAfterSelectClick.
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

public class DateSelectorView extends RootSelectorView {

    public DateSelectorView(Context context) {
        super(context);
    }

    public DateSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建日期选择控件
     * @param context
     * @param label
     * @param necessary
     * @return
     */
    public static DateSelectorView init(Context context, String label, boolean necessary)
    {
        // mContext is assigned again after construction before the setters run. selectOnClick
        // later casts it to Activity, so the context passed in must be an Activity.
        DateSelectorView baseTextSelectView = new DateSelectorView(context);
        baseTextSelectView.mContext = context;
        baseTextSelectView.setIsMustInput(necessary);
        baseTextSelectView.setLabel(label);

        return baseTextSelectView;
    }

    @Override
    protected void selectOnClick()
    {
        super.selectOnClick();

        // Hides the soft keyboard first so it does not cover the bottom picker.
        ComFunc.hideKeyboard((Activity) mContext);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        //默认设置
        Calendar defaultDate = Calendar.getInstance();

        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();

        try
        {
            // Fixed picker bounds. If parsing failed, a bound would stay at the current time.
            minDate.setTime(sdf.parse("1989-12-30"));
            maxDate.setTime(sdf.parse("2220-12-31"));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // Non-empty text is parsed as yyyy-MM-dd to open the picker on the stored day. Empty or
        // unparsable text leaves defaultDate at today.
        if (!StringUtils.isNullOrEmpty(txtValue.getText().toString()))
        {
            //有值，则读取出值显示
            try
            {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                defaultDate.setTime(s.parse(txtValue.getText().toString()));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }

        TimePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
                Date minDate = DateTimeUtils.minDate();
                // Dates earlier than DateTimeUtils.minDate() are replaced by it before formatting.
                // The picker range alone does not set this floor.
                if (date.before(minDate))
                {
                    date = minDate;
                }
                String strData = s.format(date);
                txtValue.setText(strData);
                // The same string goes into the text and the tag, so code reading either gets the
                // yyyy-MM-dd value.
                txtValue.setTag(strData);

                OnSelectClickListener listener = mOnSelectClickListener;
                if (listener != null)
                {
                    // Passes the date string as both value and object, with an empty text. The
                    // listener fires only after a confirmed choice.
                    listener.onAfterSelectClick(DateSelectorView.this, strData, "", strData);
                }
            }
        })
                .setDate(defaultDate)
                .setDividerColor(getResources().getColor(R.color.color_DDDDDD))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setRangDate(minDate, maxDate)
                .build();

        timePickerView.show();
    }
}
