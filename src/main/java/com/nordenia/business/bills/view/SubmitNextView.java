/*
 * Next view that shows one submit button. setOk enables or disables the button, and
 * setOnButtonClick attaches its handler. The button is inflated and cached in the constructor.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbmiddleware.R;

public class SubmitNextView extends NextView {

    private Button mBtnNext;

    public SubmitNextView(Context context) {
        this(context, null);
    }

    public SubmitNextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubmitNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this frame, so findViewById on this frame finds the button.
        LayoutInflater.from(context).inflate(R.layout.next_view_submit, this, true);
        mBtnNext = (Button) findViewById(R.id.btn_next);
    }

    @Override
    public void setOk(boolean isMustInput) {
        mBtnNext.setEnabled(isMustInput);
    }

    @Override
    public void setOnButtonClick(View.OnClickListener onClickListener) {
        // The listener goes on the button, not the frame, because the frame's own click does
        // nothing.
        mBtnNext.setOnClickListener(onClickListener);
    }
}
