package com.nordenia.business.bills.billrecordcount;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The label/value rows of a record card (adapter_active_customers_info); the rows are built by
 * the shared com.nordenia.wlbcore.view.LeftAndRigthView.
 */
public class LeftAndRigthView extends com.nordenia.wlbcore.view.LeftAndRigthView {

    public LeftAndRigthView(Context context) {
        super(context);
    }

    public LeftAndRigthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftAndRigthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
