/*
 * Builds a horizontal row in code. A label with weight 1 fills the free width and pushes the
 * checkbox to the end. Checked-state reads and writes go straight to cbxGift. setEnabled also
 * applies to the checkbox, because disabling a LinearLayout doesn't disable its children.
 */
package com.telvolia.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * “赠品”一行：文字与勾选框，cbxGift 为其中的勾选框
 */
public class GiftView extends LinearLayout {

    public CheckBox cbxGift;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10dp of padding on every side, for example 20px at density 2.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView label = new TextView(context);
        label.setText("赠品");
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cbxGift = new CheckBox(context);
        addView(cbxGift, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return cbxGift.isChecked();
    }

    public void setChecked(boolean checked) {
        cbxGift.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        cbxGift.setEnabled(enabled);
    }
}
