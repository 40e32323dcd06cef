/*
 * Re-exposes the core HackyViewPager in this package and forwards both standard view constructors;
 * the one taking AttributeSet is the one layout inflation uses.
 */
package com.nordenia.wlbmiddleware.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放缩图片用的 ViewPager，同 {@link com.telvolia.core.view.photoview.HackyViewPager}
 */
public class HackyViewPager extends com.telvolia.core.view.photoview.HackyViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
