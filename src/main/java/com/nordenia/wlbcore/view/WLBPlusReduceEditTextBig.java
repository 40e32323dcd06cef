/*
 * Larger variant of the plus/reduce number editor: it only swaps in a bigger layout and bigger
 * backgrounds for the reduce button, number field and plus button, while every constructor
 * forwards unchanged to WLBPlusReduceEditText, which declares the two hooks overridden here.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.nordenia.wlbcore.R;

/**
 * 增加或减少的自定义视图
 */

public class WLBPlusReduceEditTextBig extends WLBPlusReduceEditText {
    public WLBPlusReduceEditTextBig(Context context) {
        super(context);
    }

    public WLBPlusReduceEditTextBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBPlusReduceEditTextBig(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WLBPlusReduceEditTextBig(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initViewSelf() {
        // Assigns the parent's view field; it is inflated with no parent, so the root element's
        // layout attributes are not applied.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_wlbplusreduceedittextbig, null);
    }

    @Override
    protected void initBorderSelf() {
        // The three widgets are inherited fields, so this hook only works once the parent has
        // bound them from the inflated view.
        wlb_btn_reduce.setBackground(getResources().getDrawable(R.drawable.wlb_reduce_buttonbig));
        wlb_edittext_number.setBackground(getResources().getDrawable(R.mipmap.icon_plusreduce_edittextbig));
        wlb_btn_plus.setBackground(getResources().getDrawable(R.drawable.wlb_plus_buttonbig));
    }
}
