/*
 * Shared base for the project's buttons that keeps the creating context and adds a boolean
 * visibility toggle.
 */
package com.nordenia.wlbcore.view.wlbbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class WLBButtonParent extends AppCompatButton {
    /**
     * Context passed to the constructor, kept for subclasses.
     */
    protected Context mContext;

    public WLBButtonParent(Context context) {
        this(context, null);
    }

    public WLBButtonParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBButtonParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * False maps to GONE, not INVISIBLE, so a hidden button also gives up its layout space.
     */
    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

}
