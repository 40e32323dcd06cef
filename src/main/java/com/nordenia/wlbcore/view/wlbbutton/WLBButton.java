/*
 * A primary-style button. The constructor sets a fixed background colour, the button font size,
 * white text and centred gravity. Measuring forces a fixed height, and enabling or disabling swaps
 * the background between two colours.
 */
package com.nordenia.wlbcore.view.wlbbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.nordenia.wlbcore.R;

public class WLBButton extends WLBButtonParent {
    public WLBButton(Context context) {
        this(context, null);
    }

    public WLBButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(context.getResources().getColor(R.color.color_4F60CB));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_button));
        setTextColor(context.getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always the btn_height dimension in EXACTLY mode, whatever the layout asks;
        // only the width spec is passed on unchanged.
        int height = getResources().getDimensionPixelSize(R.dimen.btn_height);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // super runs first; when enabled the button is repainted with the colour the constructor
        // set, otherwise with color_CACACA.
        if (enabled) {
            setBackgroundColor(getResources().getColor(R.color.color_4F60CB));
        } else {
            setBackgroundColor(getResources().getColor(R.color.color_CACACA));
        }
    }
}
