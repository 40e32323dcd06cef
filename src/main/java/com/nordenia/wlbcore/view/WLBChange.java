/*
 * Horizontal LinearLayout holding one SwitchCompat, aligned to the end and vertically centred.
 * setChecked, isChecked and setEnabled forward to that switch.
 */
package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关：checkBox 是其中的开关按钮，可直接设置文字和选中监听
 */
public class WLBChange extends LinearLayout {

    /**
     * Public, so callers can set text or a checked-change listener on the switch directly. It is
     * created and added in the constructor.
     */
    public CompoundButton checkBox;

    public WLBChange(Context context) {
        this(context, null);
    }

    public WLBChange(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLBChange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        checkBox = new SwitchCompat(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The layout and the switch are enabled or disabled together, so a disabled row also stops
        // the switch from responding to clicks.
        super.setEnabled(enabled);
        checkBox.setEnabled(enabled);
    }
}
