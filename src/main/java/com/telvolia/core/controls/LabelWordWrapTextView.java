/*
 * A label and value row built like the weighted variant: its own layout is inflated, the two
 * TextViews are found and added as the only child, and setValue posts a line-count check that
 * left-aligns wrapped values and right-aligns single-line ones. Its weight setters differ: they
 * use WRAP_CONTENT width and MATCH_PARENT height with no margins. Only the label has a
 * digit-formatting setter.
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

public class LabelWordWrapTextView extends LinearLayout {
    public TextView txtLabel;
    public TextView txtValue;

    public static LabelWordWrapTextView init(Context context) {
        return LabelWordWrapTextView.init(context,"");
    }
    public static LabelWordWrapTextView init(Context context, String label) {
        LabelWordWrapTextView labelWordWrapTextView = new LabelWordWrapTextView(context);
        labelWordWrapTextView.txtLabel.setText(label);
        return labelWordWrapTextView;
    }
    /**
     * setLeft(false) right-aligns immediately; the check posted by setValue later sets the
     * alignment again from the line count.
     */
    public static LabelWordWrapTextView init(Context context, String label, String value) {
        LabelWordWrapTextView labelWordWrapTextView = new LabelWordWrapTextView(context);
        labelWordWrapTextView.setLabel(label);
        labelWordWrapTextView.setValue(value);
        labelWordWrapTextView.setLeft(false);
        return labelWordWrapTextView;
    }

    /**
     * Set before initView runs, because inflation uses it.
     */
    private Context mContext;
    public LabelWordWrapTextView(Context context) {
        this(context, null);
    }
    public LabelWordWrapTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LabelWordWrapTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.label_wordwraptext_view, null);
        txtLabel = (TextView) view.findViewById(R.id.label_text_txt_label);
        txtValue = (TextView) view.findViewById(R.id.label_text_txt_value);
        addView(view);
    }

    public LabelWordWrapTextView setValue(String value) {
        this.txtValue.setText(value);
        // The line count exists only after layout, so the alignment decision is deferred through
        // post. A 3-line value becomes left-aligned, and a single line stays right-aligned.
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

    public LabelWordWrapTextView setValueTextColor(int color) {
        this.txtValue.setTextColor(color);
        return this;
    }
    /**
     * Null or empty input is ignored. Other text goes to Color.parseColor, which throws
     * IllegalArgumentException if it cannot parse it.
     */
    public LabelWordWrapTextView setValueTextColor(String color) {
        if(StringUtils.isNullOrEmpty(color)) {
            return this;
        }
        this.txtValue.setTextColor(Color.parseColor(color));
        return this;
    }
    public LabelWordWrapTextView setLabel(String value) {
        this.txtLabel.setText(value);
        return this;
    }
    public LabelWordWrapTextView setLabel(String value,int digit) {
        this.txtLabel.setText(StringUtils.getNewFiveLineStr(value,digit));
        return this;
    }

    /**
     * Any alignment check still queued from setValue overrides this when it runs.
     */
    public LabelWordWrapTextView setLeft(boolean ret) {
        this.txtValue.setGravity(ret ? Gravity.LEFT : Gravity.RIGHT);
        return this;
    }

    /**
     * With WRAP_CONTENT width, a LinearLayout parent gives weight only to the space left after
     * both views measure their content. For example, weights 1 and 1 split that leftover space
     * evenly, not the whole row. MATCH_PARENT height stretches the label to the row's height.
     */
    public LabelWordWrapTextView setLabelWeight(float ret) {
        LinearLayout.LayoutParams pLabel2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pLabel2.weight = ret;
        txtLabel.setLayoutParams(pLabel2);
        return this;
    }

    /**
     * The replacement params have no margins, so any margins the layout gave the value view are
     * reset to zero.
     */
    public LabelWordWrapTextView setValueWeight(float ret) {
        LinearLayout.LayoutParams pLabel2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pLabel2.weight = ret;
        txtValue.setLayoutParams(pLabel2);
        return this;
    }
}
