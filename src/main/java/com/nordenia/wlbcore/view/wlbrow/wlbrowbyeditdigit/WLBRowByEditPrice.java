/*
 * Numeric input row for prices that reuses its parent's layout and watcher. It differs only in
 * taking its decimal count from the price constant in ConstValue instead of from the XML
 * attribute.
 */
package com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit;

import android.content.Context;
import android.util.AttributeSet;

import com.nordenia.wlbcore.constants.ConstValue;

public class WLBRowByEditPrice extends WLBRowByEditDigitParent {

    public static WLBRowByEditPrice init(Context mContext, String title) {
        WLBRowByEditPrice view = new WLBRowByEditPrice(mContext);
        view.setTitle(title);
        view.setShowCipherText(false);
        return view;
    }

    /**
     * Shows the required marker when isMustInput is true and otherwise makes it INVISIBLE.
     */
    public static WLBRowByEditPrice addWLBRowByEditPrice(Context mContext, String title, boolean isMustInput) {
        WLBRowByEditPrice view = init(mContext, title);
        view.setIsMustInput(isMustInput);
        return view;
    }

    public WLBRowByEditPrice(Context context) {
        this(context, null);
    }

    public WLBRowByEditPrice(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditPrice(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called from the parent constructor before initEvent, so the first watcher is built with the
     * price decimal count. Any decimalcount attribute is overwritten, while hasNagtive read from
     * XML is kept.
     */
    @Override
    protected void initTypedArrayData(AttributeSet attrs) {
        super.initTypedArrayData(attrs);
        mDecimalCount = ConstValue.DECIMALCOUNT.PRICE.getDecimalCount();
    }
}
