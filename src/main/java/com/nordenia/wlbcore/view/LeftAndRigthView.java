package com.nordenia.wlbcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nordenia.wlbcore.R;
import com.nordenia.wlbcore.constants.ConstValue;

import java.util.ArrayList;

/**
 * Shows rows of label and value pairs built from two parallel lists, one inflated row per entry,
 * inside a container taken from its own inflated layout. Rows whose label matches one literal get
 * a highlight color and can have their value masked.
 */
public class LeftAndRigthView extends LinearLayout {
    private LinearLayout linear_body;

    private TextView text_varieties;
    private TextView text_varieties_name;
    public LeftAndRigthView(Context context) {
        super(context);
    }

    public LeftAndRigthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftAndRigthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LeftAndRigthView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child layout is inflated into this view here, so linear_body is null and setData
        // cannot be used until inflation has finished.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_left_and_right_view, this);
        initView();
        initData();
    }

    private void initView() {
        linear_body = findViewById(R.id.linear_body);
    }

    /**
     * rightData needs at least as many entries as leftData, or get(i) throws; earlier rows are
     * removed first, so each call replaces the whole list.
     */
    public void setData(ArrayList<String> leftData, ArrayList<String> rightData, boolean isshowprice) {
        linear_body.removeAllViews();
        for(int i=0;i<leftData.size();i++) {
            // Inflated with a null parent, so the row's root layout params come from addView's
            // defaults.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_billlist_recordcount, null);
            text_varieties_name = view.findViewById(R.id.text_varieties_name);
            text_varieties = view.findViewById(R.id.text_varieties);

            text_varieties_name.setText(leftData.get(i));
            text_varieties.setText(rightData.get(i));

            // Only this label gets the highlight color, and when isshowprice is false its value is
            // replaced by the masking constant.
            if((leftData.get(i)).equals("金额")) {
                text_varieties.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4F60CB));
                if (isshowprice) {
                    text_varieties.setText(rightData.get(i));
                } else
                    text_varieties.setText(ConstValue.PASWORDDISP);
            }
            else
                text_varieties.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));

            linear_body.addView(view);
        }
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the view also gives up its space in the parent.
        this.setVisibility(visible ? VISIBLE : GONE);
    }

    public void initData() {

    }
}
