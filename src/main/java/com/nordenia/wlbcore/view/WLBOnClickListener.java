/*
 * Drops repeated clicks: subclasses implement onClickDelay, which runs only when more than
 * MIN_CLICK_DELAY_TIME ms have passed since the last accepted click.
 */
package com.nordenia.wlbcore.view;

import android.view.View;

import java.util.Calendar;

public abstract class WLBOnClickListener implements View.OnClickListener {
	
	/**
	 * 最小连续点击间隔时间
	 */
	public static final int MIN_CLICK_DELAY_TIME = 1000;
	
	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		final long currentTime = Calendar.getInstance().getTimeInMillis();
		// Strictly greater: with an accepted click at time t, clicks at t+500 and t+1000 are
		// ignored and one at t+1001 runs. Ignored clicks do not restart the interval, and the
		// first click always passes because lastClickTime starts at 0.
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onClickDelay(v);
		}
	}

	protected abstract void onClickDelay(View v);
}
