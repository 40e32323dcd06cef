/*
 * A label and value row: each constructor ends in the three-argument one, which inflates a layout,
 * finds two EllipsizeTextView fields and two ImageView fields by id, and adds the inflated view as
 * this LinearLayout's only child. The static init factories and the setters then fill that row.
 * Every setter returns this, so calls can be chained after init. All setters work on the child
 * views looked up in initView, so they are only usable once construction has finished.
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

import com.telvolia.core.R;
import com.telvolia.core.utils.StringUtils;

public class LabelTextView extends LinearLayout {
    public EllipsizeTextView txtLabel;
    public EllipsizeTextView txtValue;
    private ImageView imgLeft;
    private ImageView imgRight;

    public static LabelTextView init(Context context) {
        return LabelTextView.init(context,"");
    }
    /**
     * Sets only the label text; the value's gravity stays as the layout defines it, whereas the
     * three-argument init forces right alignment.
     */
    public static LabelTextView init(Context context, String label) {
        LabelTextView labelTextView = new LabelTextView(context);
        labelTextView.txtLabel.setText(label);
        return labelTextView;
    }
    public static LabelTextView init(Context context, String label, String value) {
        LabelTextView labelTextView = new LabelTextView(context);
        labelTextView.setLabel(label);
        labelTextView.setValue(value);
        // setLeft(false) right-aligns the value, so a row built with both label and value shows
        // the value flush against the right side.
        labelTextView.setLeft(false);
        return labelTextView;
    }

    /**
     * Assigned in the constructor before initView runs, because the inflater in initView is
     * obtained from it.
     */
    private Context mContext;
    public LabelTextView(Context context) {
        this(context, null);
    }
    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LabelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }
    private void initView() {
        // Its own layout: label_text_view belongs to the wlbbusinesscommon LabelTextView (WLBTextView rows).
        // Inflated without a parent, so layout_ attributes on the layout's root are ignored and
        // addView gives it this container's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.label_text_view_core, null);
        txtLabel = (EllipsizeTextView) view.findViewById(R.id.label_text_txt_label);
        txtValue = (EllipsizeTextView) view.findViewById(R.id.label_text_txt_value);
        imgLeft = (ImageView) view.findViewById(R.id.label_text_img_left);
        imgRight = (ImageView) view.findViewById(R.id.label_text_img_right);

        addView(view);
    }
    public LabelTextView setValue(String value) {
        this.txtValue.setText(value);
        return this;
    }
    public String getValue(){
        return txtValue.getText().toString();
    }

    public LabelTextView setValueTextColor(int color) {
        this.txtValue.setTextColor(color);
        return this;
    }
    /**
     * A null or empty string leaves the current color as it is. Otherwise Color.parseColor reads
     * forms such as "#FF0000" (red) and throws IllegalArgumentException on text it cannot parse.
     */
    public LabelTextView setValueTextColor(String color) {
        if(StringUtils.isNullOrEmpty(color)) {
            return this;
        }
        this.txtValue.setTextColor(Color.parseColor(color));
        return this;
    }
    public LabelTextView setLabel(String value) {
        this.txtLabel.setText(value);
        return this;
    }

    /**
     * true aligns the value text left and false aligns it right; the label's gravity is never
     * touched.
     */
    public LabelTextView setLeft(boolean ret) {
        this.txtValue.setGravity(ret ? Gravity.LEFT : Gravity.RIGHT);
        return this;
    }
    /**
     * Uses GONE rather than INVISIBLE, so a hidden icon also gives up its space in the row.
     */
    public LabelTextView setLeftImgVisible(boolean ret) {
        this.imgLeft.setVisibility(ret?VISIBLE:GONE);
        return this;
    }
    public LabelTextView setRightImgVisible(boolean ret) {
        this.imgRight.setVisibility(ret?VISIBLE:GONE);
        return this;
    }
    public LabelTextView setLeftImg(int imgid) {
        this.imgLeft.setImageResource(imgid);
        return this;
    }
    public LabelTextView setRightImg(int imgid) {
        this.imgRight.setImageResource(imgid);
        return this;
    }

}
