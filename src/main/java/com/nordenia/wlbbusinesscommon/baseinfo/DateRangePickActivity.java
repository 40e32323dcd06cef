/*
 * Activity subclass of BaseModelActivity whose four hooks are empty, so it adds no behavior beyond
 * what the parent's onCreate does.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.os.Bundle;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;

public class DateRangePickActivity extends BaseModelActivity {
	@Override
	protected void personalMethod() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void getPageParam() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
