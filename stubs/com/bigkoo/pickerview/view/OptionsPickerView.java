/*
 * Stand-in for PickerView's OptionsPickerView: one to three linked wheels of options (each level's
 * list depends on the choice above it); the confirm button reports the indexes chosen.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheels here are framework NumberPicker widgets, while PickerView draws its options on its
 * own WheelView.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items = new ArrayList<>();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items != null ? options1Items : new ArrayList<>();
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        refreshWheels();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        refreshWheels();
    }

    @Override
    protected void addWheels(LinearLayout content) {
        // All three wheels are always added and stay visible, even when only one list is given,
        // and a level with no list just gets no labels; PickerView hides the second and third
        // wheels when their lists are null.
        mWheel1 = newWheel();
        mWheel2 = newWheel();
        mWheel3 = newWheel();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        content.addView(mWheel1, params);
        content.addView(mWheel2, new LinearLayout.LayoutParams(params));
        content.addView(mWheel3, new LinearLayout.LayoutParams(params));
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            if (picker == mWheel1) {
                mPickerOptions.option1 = newVal;
                mPickerOptions.option2 = 0;
                mPickerOptions.option3 = 0;
            } else if (picker == mWheel2) {
                mPickerOptions.option2 = newVal;
                mPickerOptions.option3 = 0;
            } else {
                mPickerOptions.option3 = newVal;
            }
            refreshWheels();
            if (mPickerOptions.optionsSelectChangeListener != null) {
                mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                        mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
            }
        };
        mWheel1.setOnValueChangedListener(listener);
        mWheel2.setOnValueChangedListener(listener);
        mWheel3.setOnValueChangedListener(listener);
        refreshWheels();
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPickerOptions.option1, mPickerOptions.option2,
                    mPickerOptions.option3, submitView);
        }
    }

    private void refreshWheels() {
        PickerOptions o = mPickerOptions;
        o.option1 = clamp(o.option1, mOptions1Items.size());
        List<T> level2 = mOptions2Items != null && o.option1 < mOptions2Items.size() ? mOptions2Items.get(o.option1) : null;
        o.option2 = level2 == null ? 0 : clamp(o.option2, level2.size());
        List<List<T>> level3Lists = mOptions3Items != null && o.option1 < mOptions3Items.size() ? mOptions3Items.get(o.option1) : null;
        List<T> level3 = level3Lists != null && o.option2 < level3Lists.size() ? level3Lists.get(o.option2) : null;
        o.option3 = level3 == null ? 0 : clamp(o.option3, level3.size());
        if (mWheel1 == null) {
            return;
        }
        setWheelItems(mWheel1, labels(mOptions1Items), o.option1);
        setWheelItems(mWheel2, labels(level2), o.option2);
        setWheelItems(mWheel3, labels(level3), o.option3);
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
    }

    private String[] labels(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }
}
