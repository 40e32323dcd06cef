/*
 * A NestedScrollView that forwards each scroll position change to one optional listener, after the
 * parent class has handled it. It is marked deprecated.
 */
package com.nordenia.wlbonline.main.tool;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

@Deprecated
public class HomeScrollView extends NestedScrollView {

    public HomeScrollView(Context context) {
        this(context, null);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {

    }

    private OnScrollChanged mOnScrollChanged;

    /**
     * Only one listener is kept; a later call replaces it and null stops forwarding.
     */
    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent handles the change first, so the listener sees offsets the view has already
        // applied.
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChanged != null) {
            mOnScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
