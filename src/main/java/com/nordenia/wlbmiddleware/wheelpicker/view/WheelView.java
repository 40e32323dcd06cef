/*
 * Wraps a platform NumberPicker in a FrameLayout and maps the picker's integer value to an index
 * into mData. The value-change callback reports selecting while the wheel moves, and the scroll
 * listener reports endSelect once scrolling goes idle. setData must run before setDefault, because
 * setDefault ignores indexes outside the current list. Both callbacks and getSelectedText check
 * the index against mData's size, so an empty list gives no callback and an empty text.
 */
package com.nordenia.wlbmiddleware.wheelpicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 滚轮选择：setData 给出各项文字，setDefault 选中某项；
 * 滚动中回调 selecting，停下后回调 endSelect
 */
public class WheelView extends FrameLayout {

    /**
     * 选择的回调：id 为所选项的下标，text 为其文字
     */
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private final NumberPicker mPicker;
    private ArrayList<String> mData = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPicker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // wheel is scrolled rather than typed into.
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, the wheel stops at the first and last items instead of cycling round.
        mPicker.setWrapSelectorWheel(false);
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The size check matters for empty data: the range is still 0..0, so value 0
                // exists with no item behind it.
                if (mOnSelectListener != null && newVal < mData.size()) {
                    mOnSelectListener.selecting(newVal, mData.get(newVal));
                }
            }
        });
        mPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // endSelect fires only when the wheel comes to rest, not during the touch or the
                // fling.
                if (scrollState == SCROLL_STATE_IDLE) {
                    notifyEndSelect();
                }
            }
        });
    }

    private void notifyEndSelect() {
        int index = mPicker.getValue();
        if (mOnSelectListener != null && index < mData.size()) {
            mOnSelectListener.endSelect(index, mData.get(index));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setData(ArrayList<String> data) {
        // A null list becomes an empty one, so later size checks never meet null. The caller's
        // list is kept by reference, so later changes to that list change what each index maps to.
        mData = data == null ? new ArrayList<String>() : data;
        // 先清空显示文字，避免新旧项数不一致时越界
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        // Three items give the range 0..2. An empty list keeps the one-value range 0..0 instead of
        // 0..-1.
        mPicker.setMaxValue(Math.max(mData.size() - 1, 0));
        if (!mData.isEmpty()) {
            mPicker.setDisplayedValues(mData.toArray(new String[0]));
        }
    }

    /** 选中下标为 index 的项 */
    public void setDefault(int index) {
        if (index < 0 || index >= mData.size()) {
            return;
        }
        // NumberPicker.setValue does not notify its value-change listener, so neither selecting
        // nor endSelect is called here.
        mPicker.setValue(index);
    }

    public String getSelectedText() {
        int index = mPicker.getValue();
        return index < mData.size() ? mData.get(index) : "";
    }
}
