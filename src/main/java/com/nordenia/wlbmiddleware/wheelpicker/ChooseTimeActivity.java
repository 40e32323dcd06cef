/*
 * Shows a year/month/day wheel picker screen and returns the chosen date to its caller. onCreate
 * wires the cancel and confirm buttons and presets the picker when the launching intent carries a
 * non-empty "default" date. Confirm reads the picker's numbers, zero-pads them and sends a
 * "chooseddate" extra with RESULT_OK. Cancel finishes without setting a result.
 */
package com.nordenia.wlbmiddleware.wheelpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.wheelpicker.widget.TimePickerLayout;

public class ChooseTimeActivity extends Activity implements View.OnClickListener{

	private TimePickerLayout mTimePickerLayout;

	private Button btn_cancel;
	private Button btn_comfirm;

	private String timeDefault;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheelpicker_activity_time);
		mTimePickerLayout = (TimePickerLayout) findViewById(R.id.time_picker);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_comfirm = (Button) findViewById(R.id.btn_comfirm);
		btn_comfirm.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		// A missing extra becomes "", so the picker keeps the initial date it set itself.
		timeDefault = getIntent().hasExtra("default") ? getIntent().getStringExtra("default") : "";
		if (!TextUtils.isEmpty(timeDefault)) {
			mTimePickerLayout.setDefaultTime(timeDefault);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_comfirm) {
			Intent intent = new Intent();

			int year = Integer.valueOf(mTimePickerLayout.getYear());
			String month = mTimePickerLayout.getMonth();
			// Pads single digits so the result keeps a yyyy-MM-dd shape, e.g. month "3" becomes
			// "03".
			if (Integer.valueOf(month) < 10) {
				month = "0" + month;
			}
			String day = mTimePickerLayout.getDay();
			int tempDay = Integer.valueOf(day);
			if (tempDay < 10) {
				day = "0" + day;
			}
			// Any year up to 1989 is replaced by the fixed date 1989-12-31, the same floor the
			// picker snaps to.
			if (year <= 1989) {
				intent.putExtra("chooseddate", "1989-12-31");
			} else {
				intent.putExtra("chooseddate", year + "-" + month + "-" + day);
			}
			setResult(RESULT_OK, intent);
			ChooseTimeActivity.this.finish();
		} else if (id == R.id.btn_cancel) {
			ChooseTimeActivity.this.finish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
