/*
 * A ViewPager subclass with no added behaviour: each constructor only writes an error-level log
 * line that includes preX, which is never changed from 0.
 */
package com.nordenia.wlbcore.view.wlbviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

public class WLBViewPager extends ViewPager {

    //X轴的偏移量
    private int preX = 0;

    public WLBViewPager(Context context) {
        super(context);
        Log.e("----kz", preX+"in");
    }

    public WLBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        Log.e("----kz", preX+"in2");
    }
}
