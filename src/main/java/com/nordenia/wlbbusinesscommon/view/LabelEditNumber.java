/*
 * Wraps a label and a numeric input field, inflated from label_editnumber, into one row. The
 * constructors all chain to the four-argument LinearLayout constructor, which needs API level 21
 * or later, and then inflate the layout once. The setters return this so calls can be chained, and
 * getEditNumber hands out the inner field for anything the wrapper does not cover.
 */
package com.nordenia.wlbbusinesscommon.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditNumber;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;

public class LabelEditNumber extends LinearLayout {

    private Context mContext = null;
    private WLBTextViewParent txt_title;
    private WLBEditNumber edt_value;

    public LabelEditNumber(Context context) {
        this(context,null);

    }

    public LabelEditNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public LabelEditNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);

    }

    public LabelEditNumber(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }

    private void initView() {

        // Inflated without a parent, so the layout root is attached through addView with default
        // LinearLayout params rather than its own root layout attributes.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.label_editnumber, null);

        txt_title = (WLBTextViewParent) rootView.findViewById(R.id.txt_title);
        edt_value = (WLBEditNumber) rootView.findViewById(R.id.edt_value);

        addView(rootView);

    }


    /**
     * 设置值
     * @param value	设置值
     * @return 当前LabelEditNumber
     */
    public LabelEditNumber setValue(String value)
    {
        edt_value.setText(value);
        return this;
    }

    /**
     * 获取值
     * @return 值
     */
    public String getValue()
    {
        // Returns the field's current text as typed, with no numeric parsing.
        return edt_value.getText().toString();
    }

    public LabelEditNumber setValueTextColor(int color)
    {
        edt_value.setTextColor(color);
        return this;
    }
    public LabelEditNumber setValueTextColor(String color)
    {
        // A null or empty color leaves the current text color as it is. Any other string goes to
        // Color.parseColor, which throws IllegalArgumentException for a format it cannot read.
        if(StringUtils.isNullOrEmpty(color))
        {
            return this;
        }

        edt_value.setTextColor(Color.parseColor(color));
        return this;
    }
    /**
     * @param label	设置标签
     * @return	当前LabelEditNumber
     */
    public LabelEditNumber setLabel(String label)
    {
        txt_title.setText(label);
        return this;
    }

    public WLBEditNumber getEditNumber()
    {
        return edt_value;
    }
}
