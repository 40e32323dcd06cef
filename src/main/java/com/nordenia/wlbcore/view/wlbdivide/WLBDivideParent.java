/*
 * A LinearLayout base for the divider views that keeps the construction context for subclasses to
 * measure with and turns a boolean into a visibility state.
 */
package com.nordenia.wlbcore.view.wlbdivide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WLBDivideParent extends LinearLayout {

    /**
     * Read by each subclass's onMeasure to look up the screen width.
     */
    protected Context mContext;


    public WLBDivideParent(Context context) {
        this(context, null);
    }

    public WLBDivideParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBDivideParent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBDivideParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }


    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden divider takes up no space in its parent.
        setVisibility(visible ? VISIBLE : GONE);
    }

}
