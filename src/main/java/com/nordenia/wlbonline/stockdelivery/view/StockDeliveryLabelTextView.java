/*
 * A label-and-value row for stock delivery screens. Every constructor chains to the four-argument
 * one, which inflates a layout holding a title text view and a value text view and adds it as this
 * view's child. The setters return this so they can be chained, as in setLabel(...).setValue(...).
 */
package com.nordenia.wlbonline.stockdelivery.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;

public class StockDeliveryLabelTextView extends LinearLayout {
    private Context mContext;
    private WLBTextViewParent txt_title;
    private WLBTextViewParent txt_value;

    public StockDeliveryLabelTextView(Context context) {
        this(context, null);
    }

    public StockDeliveryLabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockDeliveryLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StockDeliveryLabelTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor exists only from Android API level 21, so
        // every constructor here depends on that level.
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // Because the layout is inflated with no parent, its root's layout attributes are not
        // applied. addView then gives it the LinearLayout default parameters instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.stockdelivery_label_textview, null);
        txt_title = (WLBTextViewParent)view.findViewById(R.id.txt_title);
        txt_value = (WLBTextViewParent) view.findViewById(R.id.txt_value);
        addView(view);
    }

    public StockDeliveryLabelTextView setValue(String text) {
        txt_value.setText(text);
        return this;
    }

    public String getValue() {
        // Returns whatever text the value view currently shows, whether it came from the layout or
        // from setValue.
        return txt_value.getText().toString();
    }

    public StockDeliveryLabelTextView setValueTextColor(int color) {
        txt_value.setTextColor(color);
        return this;
    }

    public StockDeliveryLabelTextView setValueTextColor(String color) {
        // A null or empty string leaves the colour unchanged. Other strings go to
        // Color.parseColor, which accepts forms such as "#FF0000" and throws
        // IllegalArgumentException on input it cannot read.
        if (StringUtils.isNullOrEmpty(color)) return this;
        txt_value.setTextColor(Color.parseColor(color));
        return this;
    }

    public StockDeliveryLabelTextView setLabel(String text) {
        txt_title.setText(text);
        return this;
    }
}
