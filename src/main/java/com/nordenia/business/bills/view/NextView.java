/*
 * Base for the action views at the bottom of a bill form. It uses the item base but makes all the
 * click and drawing hooks do nothing. Subclasses only supply setOk to turn the action on or off
 * and setOnButtonClick to attach its handler.
 */
package com.nordenia.business.bills.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class NextView extends ItemView{


    public NextView(Context context) {
        this(context, null);
    }

    public NextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty so that clicks and long clicks on the frame itself do nothing; the action runs
     * only through the listener from setOnButtonClick.
     */
    @Override
    protected void onClick() {
    }

    @Override
    protected void onLongClick() {
    }

    @Override
    public void refreshView(Object result, boolean isDelete) {
    }

    @Override
    public void refreshContent(String content) {
    }

    @Override
    public void refreshMustInput(boolean isMustInput) {
    }

    /**
     * Turns the action on or off.
     */
    public abstract void setOk(boolean ok);

    public abstract void setOnButtonClick(View.OnClickListener onClickListener);
}
