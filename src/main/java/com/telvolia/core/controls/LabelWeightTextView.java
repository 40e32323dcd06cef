/*
 * A label and value row whose value alignment follows how the text wraps. After each setValue, a
 * Runnable posted to the value view reads the laid-out line count, then left-aligns a multi-line
 * value and right-aligns a single-line one. Construction inflates a layout, finds the two
 * TextViews and adds the inflated view as the only child; the factories and chained setters fill
 * them afterwards. setLabelWeight and setValueWeight replace each text view's LayoutParams with
 * zero-width weighted LinearLayout params carrying fixed pixel margins.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

public class LabelWeightTextView extends LinearLayout {
    public TextView txtLabel;
    public TextView txtValue;

    public static LabelWeightTextView init(Context context) {
        return LabelWeightTextView.init(context,"");
    }
    public static LabelWeightTextView init(Context context, String label) {
        LabelWeightTextView labelWeightTextView = new LabelWeightTextView(context);
        labelWeightTextView.txtLabel.setText(label);
        return labelWeightTextView;
    }
    public static LabelWeightTextView init(Context context, String label, String value) {
        LabelWeightTextView labelWeightTextView = new LabelWeightTextView(context);
        labelWeightTextView.setLabel(label);
        labelWeightTextView.setValue(value);
        // setLeft(false) right-aligns at once. The check posted by setValue just before runs later
        // and sets the alignment again from the line count.
        labelWeightTextView.setLeft(false);
        return labelWeightTextView;
    }

    private Context mContext;
    public LabelWeightTextView(Context context) {
        this(context, null);
    }
    public LabelWeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LabelWeightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.label_weighttext_view, null);
        txtLabel = (TextView) view.findViewById(R.id.label_text_txt_label);
        txtValue = (TextView) view.findViewById(R.id.label_text_txt_value);

        addView(view);
    }

    public LabelWeightTextView setValue(String value) {
        this.txtValue.setText(value);
        // getLineCount reports 0 until the TextView has a layout, so the check is posted to run
        // after layout instead of straight after setText. For example, a value that wraps onto 2
        // lines ends up left-aligned, and one that fits on 1 line ends up right-aligned.
        txtValue.post(new Runnable() {
            public void run() {
                if (txtValue.getLineCount() > 1) {
                    txtValue.setGravity(Gravity.LEFT);
                } else {
                    txtValue.setGravity(Gravity.RIGHT);
                }
            }
        });
        return this;
    }

    /**
     * Works like setValue, but the text first passes through StringUtils.getNewFiveLineStr with
     * digit, and the posted check counts the lines of that result.
     */
    public LabelWeightTextView setValue(String value,int digit) {
        this.txtValue.setText(StringUtils.getNewFiveLineStr(value,digit));
        txtValue.post(new Runnable() {
            public void run() {
                if (txtValue.getLineCount() > 1) {
                    txtValue.setGravity(Gravity.LEFT);
                } else {
                    txtValue.setGravity(Gravity.RIGHT);
                }
            }
        });
        return this;
    }
    public String getValue(){
        return txtValue.getText().toString();
    }

    public LabelWeightTextView setValueTextColor(int color) {
        this.txtValue.setTextColor(color);
        return this;
    }
    public LabelWeightTextView setValueTextColor(String color) {
        if(StringUtils.isNullOrEmpty(color)) {
            return this;
        }
        this.txtValue.setTextColor(Color.parseColor(color));
        return this;
    }
    public LabelWeightTextView setLabel(String value) {
        this.txtLabel.setText(value);
        return this;
    }
    /**
     * The label text passes through StringUtils.getNewFiveLineStr with digit; label alignment is
     * left unchanged.
     */
    public LabelWeightTextView setLabel(String value,int digit) {
        this.txtLabel.setText(StringUtils.getNewFiveLineStr(value,digit));
        return this;
    }

    /**
     * If a check posted by setValue is still pending, it overwrites this choice when it runs.
     */
    public LabelWeightTextView setLeft(boolean ret) {
        this.txtValue.setGravity(ret ? Gravity.LEFT : Gravity.RIGHT);
        return this;
    }

    /**
     * A width of 0 with a weight makes a LinearLayout parent size the label from its weight share
     * alone. For example, label weight 1 and value weight 2 give the label one third of the width.
     * setMargins takes raw pixels, here 11 on the left.
     */
    public LabelWeightTextView setLabelWeight(float ret) {
        LinearLayout.LayoutParams pLabel2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        pLabel2.weight = ret;
        pLabel2.setMargins(11,0,0,0);
        txtLabel.setLayoutParams(pLabel2);
        return this;
    }

    /**
     * The new params replace any the layout gave the value view, including margins, which become 8
     * px left and 15 px right.
     */
    public LabelWeightTextView setValueWeight(float ret) {
        LinearLayout.LayoutParams pLabel2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        pLabel2.weight = ret;
        pLabel2.setMargins(8,0,15,0);
        txtValue.setLayoutParams(pLabel2);
        return this;
    }
}
