/*
 * Builds a small marker view by inflating a layout into this LinearLayout and keeping its text and
 * image children; callers write a number into the text with setNum.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.wlbmiddleware.R;

public class CustomerMarker extends LinearLayout {
    private ImageView mImg;
    private TextView mTxt;

    public CustomerMarker(Context context) {
        this(context, null);
    }

    public CustomerMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added to this marker and the returned
        // view is this, so the lookups below search the marker itself.
        View view = inflater.inflate(R.layout.customer_marker, this, true);
        mTxt = view.findViewById(R.id.txt);
        mImg = view.findViewById(R.id.img);
    }

    public void setImgNormal() {
    }

    public void setImgClicked() {
    }

    public void setNum(int num) {
        // A layout without a txt child leaves mTxt null, and setNum then does nothing.
        if (mTxt != null) {
            mTxt.setText(String.valueOf(num));
        }
    }
}
