/*
 * Text view that forces itself to report focus, so TextView's marquee scrolling keeps running; the
 * constructors only pass through to TextView.
 */
package com.nordenia.wlbcore.view.wlbtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WLBMarqueTextView extends TextView {
    public WLBMarqueTextView(Context context) {
        super(context);
    }

    public WLBMarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBMarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WLBMarqueTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * TextView animates a marquee only while focused or selected, so returning true keeps it
     * scrolling without real input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
