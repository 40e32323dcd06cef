/*
 * Numeric input row built entirely on its parent's layout and watcher. Its factories create a row
 * with a title and with cipher display turned off, and its decimal-count setters rebuild the input
 * watcher.
 */
package com.nordenia.wlbcore.view.wlbrow.wlbrowbyeditdigit;

import android.content.Context;
import android.util.AttributeSet;

public class WLBRowByEditDigit extends WLBRowByEditDigitParent {

    public static WLBRowByEditDigit init(Context mContext, String title) {
        WLBRowByEditDigit view = new WLBRowByEditDigit(mContext);
        view.setTitle(title);
        view.setShowCipherText(false);
        return view;
    }

    /**
     * Also shows the required-input marker when isMustInput is true; false makes it INVISIBLE, so
     * it keeps its space.
     */
    public static WLBRowByEditDigit addWLBRowByEditDigit(Context mContext, String title, boolean isMustInput) {
        WLBRowByEditDigit view = init(mContext, title);
        view.setIsMustInput(isMustInput);
        return view;
    }

    public WLBRowByEditDigit(Context context) {
        this(context, null);
    }

    public WLBRowByEditDigit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBRowByEditDigit(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WLBRowByEditDigit(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only the decimal count is stored. hasNagtive and showToast reach this watcher alone, so a
     * later setMaxNumber or setHasNegtive rebuilds the watcher with the stored hasNagtive field.
     */
    public WLBRowByEditDigit setDecimalCount(int decimalCount, boolean hasNagtive, boolean showToast) {
        mDecimalCount = decimalCount;
        setTextWatcher(decimalCount, hasNagtive, showToast);
        return this;
    }

    /**
     * Unlike the parent version, this always allows negatives and shows the toast, whatever
     * hasNagtive holds.
     */
    @Override
    public WLBRowByEditDigit setDecimalCount(int decimalCount) {
        mDecimalCount = decimalCount;
        setTextWatcher(decimalCount, true, true);
        return this;
    }
}
