/*
 * Exposes the core ListViewForScrollView under this package. Each of the three constructors only
 * forwards its arguments to the matching superclass constructor, so all list behaviour comes from
 * there.
 */
package com.nordenia.wlbmiddleware.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 中的 ListView，同 {@link com.telvolia.core.view.ListViewForScrollView}
 */
public class ListViewForScrollView extends com.telvolia.core.view.ListViewForScrollView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
