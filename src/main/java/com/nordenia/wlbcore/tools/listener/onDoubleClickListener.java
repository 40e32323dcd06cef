/*
 * Throttles clicks: a click reaches onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME ms
 * have passed since the last click it let through.
 */
package com.nordenia.wlbcore.tools.listener;

import android.view.View;

import java.util.Calendar;

/**
 * 防止连续点击：距上一次接受的点击不足 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略，
 * 其余点击交给 onNoDoubleClick。
 */
public abstract class onDoubleClickListener implements View.OnClickListener {

    /**
     * 最小连续点击间隔时间
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Time of the last forwarded click; at 0 the first click always passes.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strictly greater, so a click exactly 1000 ms later is dropped. Dropped
        // clicks leave lastClickTime unchanged: after an accepted click at T, clicks at T+600 and
        // T+1200 forward only the one at T+1200.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
