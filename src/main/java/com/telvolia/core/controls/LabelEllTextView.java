/*
 * A label-and-value row with optional left and right icons. The label is an EllipsizeTextView, so
 * tapping a truncated label shows its full text. setValue posts a check that runs after layout and
 * aligns the value left when it wraps onto several lines and right when it fits on one. Setters
 * return this for chaining.
 */
package com.telvolia.core.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

public class LabelEllTextView extends LinearLayout {
    private Context mContext;

    public LabelEllTextView(Context context) {
        this(context, null);
    }

    public static LabelEllTextView init(Context context) {
        return init(context, "");
    }

    /**
     * Sets only the label text; value alignment keeps the layout default.
     */
    public static LabelEllTextView init(Context context, String label) {
        LabelEllTextView result = new LabelEllTextView(context);
        result.txtLabel.setText(label);
        return result;
    }

    /**
     * setLeft(false) right-aligns at once; the runnable posted by setValue runs later and switches
     * to left if the value wraps.
     */
    public static LabelEllTextView init(Context context, String label, String value) {
        LabelEllTextView result = new LabelEllTextView(context);
        result.setLabel(label);
        result.setValue(value);
        result.setLeft(false);
        return result;
    }

    public LabelEllTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelEllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public EllipsizeTextView txtLabel;
    public TextView txtValue;
    private ImageView imgLeft, imgRight;

    private void initView() {
        // The null parent means the XML root's layout params are dropped when rootView is added.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.label_elltext_view, null);
        txtLabel = (EllipsizeTextView) rootView.findViewById(R.id.label_text_txt_label);
        txtValue = (TextView) rootView.findViewById(R.id.label_text_txt_value);
        imgLeft = (ImageView) rootView.findViewById(R.id.label_text_img_left);
        imgRight = (ImageView) rootView.findViewById(R.id.label_text_img_right);
        this.addView(rootView);
    }

    public LabelEllTextView setValue(String value) {
        txtValue.setText(value);
        // Posting waits until the text has been laid out so getLineCount() is real; e.g. a value
        // wrapping to 2 lines ends up LEFT-aligned, and a 1-line value RIGHT-aligned.
        txtValue.post(new Runnable() {
            @Override
            public void run() {
                if (txtValue.getLineCount() > 1) {
                    txtValue.setGravity(Gravity.LEFT);
                }else{
                    txtValue.setGravity(Gravity.RIGHT);
                }
            }
        });
        return this;
    }

    public String getValue() {
        return txtValue.getText().toString();
    }

    public LabelEllTextView setValueTextColor(int color) {
        txtValue.setTextColor(color);
        return this;
    }

    public LabelEllTextView setValueTextColor(String color) {
        // Null or empty strings leave the color unchanged; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (StringUtils.isNullOrEmpty(color)) {
            return this;
        }
        txtValue.setTextColor(Color.parseColor(color));
        return this;
    }

    public LabelEllTextView setLabel(String label) {
        txtLabel.setText(label);
        return this;
    }

    public LabelEllTextView setLeft(boolean isLeft) {
        // A runnable still pending from setValue runs after this and can override the alignment
        // set here.
        txtValue.setGravity(isLeft ? Gravity.LEFT : Gravity.RIGHT);
        return this;
    }

    public LabelEllTextView setLeftImgVisible(boolean visible) {
        // GONE frees the icon's space instead of leaving a blank gap.
        imgLeft.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public LabelEllTextView setRightImgVisible(boolean visible) {
        imgRight.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public LabelEllTextView setLeftImg(int imgResId) {
        imgLeft.setImageResource(imgResId);
        return this;
    }

    public LabelEllTextView setRightImg(int imgResId) {
        imgRight.setImageResource(imgResId);
        return this;
    }
}
