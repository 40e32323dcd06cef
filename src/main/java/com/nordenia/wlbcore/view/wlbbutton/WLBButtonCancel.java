/*
 * A secondary button with a white background, color_666666 text, the button font size and centred
 * text, measured at the same fixed height as WLBButton. It does not override setEnabled, so its
 * colours do not change when it is disabled.
 */
package com.nordenia.wlbcore.view.wlbbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.nordenia.wlbcore.R;

public class WLBButtonCancel extends WLBButtonParent {
    public WLBButtonCancel(Context context) {
        this(context, null);
    }

    public WLBButtonCancel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBButtonCancel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(getResources().getColor(R.color.white));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize_button));
        setTextColor(getResources().getColor(R.color.color_666666));
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the height spec with an EXACTLY spec of btn_height pixels, so wrap_content or
        // match_parent heights are ignored.
        int height = getResources().getDimensionPixelSize(R.dimen.btn_height);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
