/*
 * AppCompatCheckBox with wrapper methods for reading the checked state, setting the label text and
 * setting a click listener.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 复选框：文字在框的右侧，点击时先切换选中状态再回调点击监听
 */
public class WLBCheckBox extends AppCompatCheckBox {

    public WLBCheckBox(Context context) {
        super(context);
    }

    public WLBCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WLBCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 当前是否选中 */
    public boolean getCheckedState() {
        return isChecked();
    }

    public void setCheckBoxText(String text) {
        setText(text);
    }

    /** 点击复选框的监听，回调时选中状态已切换 */
    public void setOnCheckBoxClickListener(View.OnClickListener listener) {
        // This is an ordinary click listener. CompoundButton toggles the checked state in
        // performClick before it dispatches the click, which is why the listener already sees the
        // new state.
        setOnClickListener(listener);
    }
}
