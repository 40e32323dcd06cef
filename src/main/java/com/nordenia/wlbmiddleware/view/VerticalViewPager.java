/*
 * Exposes the core VerticalViewPager under this package. Both constructors only forward to the
 * superclass, so all paging behaviour comes from there.
 */
package com.nordenia.wlbmiddleware.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 上下翻页的 ViewPager，同 {@link com.telvolia.core.view.VerticalViewPager}
 */
public class VerticalViewPager extends com.telvolia.core.view.VerticalViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
