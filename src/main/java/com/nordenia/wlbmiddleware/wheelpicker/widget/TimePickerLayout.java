/*
 * Builds a three-wheel date picker whose labels carry a suffix, such as "2024年", "3月" or "5日", and
 * keeps the day wheel consistent with the chosen year and month. onFinishInflate fills the wheels,
 * presets the current date and registers end-of-selection listeners. A year or month change
 * rebuilds the day list and reselects the remembered day, clamped to the month's length. A year of
 * 1989 or earlier snaps everything to 1989-12-31. The preset methods parse "yyyy-MM-dd", and the
 * getters strip the suffixes.
 */
package com.nordenia.wlbmiddleware.wheelpicker.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.wheelpicker.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerLayout extends LinearLayout {

	private WheelView mWheelYear;
	private WheelView mWheelMonth;
	private WheelView mWheelDay;

	/**
	 * Shared scratch calendar. maxDay clears it and sets only year and month, so other readers
	 * must set it again before use.
	 */
	private Calendar cal;

	/**
	 * 缓存上次的选中的日数
	 */
	private int daySelectedBefore = 0;

	public TimePickerLayout(Context context) {
		this(context, null);
	}

	public TimePickerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(getContext()).inflate(R.layout.wheeipicker_layout_timepicker, this);
		mWheelYear = (WheelView) findViewById(R.id.year);
		mWheelMonth = (WheelView) findViewById(R.id.month);
		mWheelDay = (WheelView) findViewById(R.id.day);
		cal = Calendar.getInstance(Locale.CHINA);

		/******** 初始化 ********/
		// 年
		mWheelYear.setData(getYearData());
		mWheelYear.setDefault(indexOfYear(cal.get(Calendar.YEAR)));
		// 月
		mWheelMonth.setData(getMonthData());
		mWheelMonth.setDefault(indexOfMonth(cal.get(Calendar.MONTH)));
		// 天
		mWheelDay.setData(getDayData(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH)));
		// getDayData has just cleared cal through maxDay, so it is reset to now here; otherwise
		// DAY_OF_MONTH would read the cleared default of 1.
		cal.setTime(new Date());
		mWheelDay.setDefault(indexOfDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
		daySelectedBefore = dayOfToday();

		mWheelDay.setOnSelectListener(new WheelView.OnSelectListener() {

			@Override
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				// Dropping the last character of the label gives the number, e.g. "15日" gives 15.
				// It is remembered so later month or year changes can reselect it.
				daySelectedBefore = Integer.valueOf(text.substring(0, text.length() - 1));
				if (Integer.valueOf(getYear()) <= 1989) {
					setTime("1989-12-31");
				}
			}
		});
		mWheelMonth.setOnSelectListener(new WheelView.OnSelectListener() {
			@Override
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				int selectedYear = Integer.valueOf(getYear());
				if (selectedYear <= 1989) {
					setTime("1989-12-31");
					return;
				}
				int selectedMonth = Integer.valueOf(getMonth());
				// Month labels are 1-based while Calendar months are 0-based, hence the minus one
				// when rebuilding the day list.
				mWheelDay.setData(getDayData(selectedYear, selectedMonth - 1));
				int maxDay = maxDay(selectedYear, selectedMonth - 1);
				int selectDay = daySelectedBefore;
				// Clamps the remembered day to the new month's length and stores the clamped
				// value. For example, 31 followed by February 2023 selects 28, and a later switch
				// to March also selects 28.
				if (daySelectedBefore >= maxDay) {
					selectDay = maxDay;
					daySelectedBefore = maxDay;
				}
				int index = indexOfDay(selectedYear, selectedMonth - 1, selectDay);
				mWheelDay.setDefault(index);
			}

		});
		mWheelYear.setOnSelectListener(new WheelView.OnSelectListener() {

			@Override
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				if (Integer.valueOf(getYear()) <= 1989) {
					setTime("1989-12-31");
					return;
				}
				int selectedYear = Integer.valueOf(getYear());
				int selectedMonth = Integer.valueOf(getMonth());
				mWheelDay.setData(getDayData(selectedYear, selectedMonth - 1));
				int maxDay = maxDay(selectedYear, selectedMonth - 1);
				// Same clamp on a year change: 29 February 2024 moved to 2023 becomes 28.
				if (daySelectedBefore >= maxDay) {
					daySelectedBefore = maxDay;
				}
				mWheelDay.setDefault(indexOfDay(selectedYear, selectedMonth - 1, daySelectedBefore));
			}
		});

	}

	/**
	 * Each part gets a "-" appended so that subTime strips exactly that character again. For
	 * example, "2024-03-05" gives 2024, 3 and 5. The day list is rebuilt for March before the day
	 * index is looked up. No 1989 floor is applied here.
	 */
	public void setTime(String time) {
		if (!TextUtils.isEmpty(time)) {
			String[] arr = time.split("-");
			int year = Integer.valueOf(subTime(arr[0] + "-"));
			int month = Integer.valueOf(subTime(arr[1] + "-"));
			int day = Integer.valueOf(subTime(arr[2] + "-"));
			mWheelYear.setDefault(indexOfYear(year));
			mWheelMonth.setDefault(indexOfMonth(month - 1));
			mWheelDay.setData(getDayData(year, month - 1));
			mWheelDay.setDefault(indexOfDay(year, month - 1, day));
			daySelectedBefore = day;
		}
	}

	/**
	 * Same parsing and wheel updates as setTime. The activity calls this one with its "default"
	 * extra.
	 */
	public void setDefaultTime(String time) {
		if (!TextUtils.isEmpty(time)) {
			String[] arr = time.split("-");
			int year = Integer.valueOf(subTime(arr[0] + "-"));
			int month = Integer.valueOf(subTime(arr[1] + "-"));
			int day = Integer.valueOf(subTime(arr[2] + "-"));
			mWheelYear.setDefault(indexOfYear(year));
			mWheelMonth.setDefault(indexOfMonth(month - 1));
			mWheelDay.setData(getDayData(year, month - 1));
			mWheelDay.setDefault(indexOfDay(year, month - 1, day));
			daySelectedBefore = day;
		}
	}

	/**
	 * Linear search over freshly generated labels. A year outside the generated range falls back
	 * to index 0, which is 1970.
	 */
	private int indexOfYear(int year) {
		ArrayList<String> list = getYearData();
		for (int i = 0; i < list.size(); i++) {
			int tempyear = Integer.valueOf(list.get(i).substring(0, list.get(i).length() - 1));
			if (year == tempyear) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Takes a 0-based Calendar month and matches it against the 1-based labels, e.g. 2 matches
	 * "3月" at index 2; no match gives 0.
	 */
	private int indexOfMonth(int month) {
		ArrayList<String> list = getMonthData();
		for (int i = 0; i < list.size(); i++) {
			int temp = Integer.valueOf(list.get(i).substring(0, list.get(i).length() - 1));
			if (month + 1 == temp) {
				return i;
			}
		}
		return 0;
	}

	private int dayOfToday() {
		cal.setTime(new Date());
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * A day beyond the month's length finds no label and falls back to index 0, the 1st.
	 */
	private int indexOfDay(int year, int month, int day) {
		ArrayList<String> list = getDayData(year, month);
		for (int i = 0; i < list.size(); i++) {
			int temp = Integer.valueOf(list.get(i).substring(0, list.get(i).length() - 1));
			if (day == temp) {
				return i;
			}
		}
		return 0;
	}

	private ArrayList<String> getYearData() {
		ArrayList<String> list = new ArrayList<>();
		// Covers 1970 up to the current year plus 199, inclusive.
		for (int i = 1970; i < Calendar.getInstance().get(Calendar.YEAR) + 200; i++) {
			list.add(String.valueOf(i) + "年");
		}
		return list;
	}

	private ArrayList<String> getMonthData() {
		ArrayList<String> list = new ArrayList<>();
		for (int i = 1; i <= 12; i++) {
			list.add(String.valueOf(i) + "月");
		}
		return list;
	}

	/**
	 * Clearing first removes any leftover day of month, which could otherwise roll the month
	 * forward before getActualMaximum runs. For example, year 2024 with month 1 returns 29.
	 */
	private int maxDay(int year, int month) {
		cal.clear();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		int day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		return day;
	}

	private ArrayList<String> getDayData(int year, int month) {
		int day = maxDay(year, month);
		ArrayList<String> list = new ArrayList<>();
		for (int i = 1; i <= day; i++) {
			list.add(String.valueOf(i) + "日");
		}
		return list;
	}

	/**
	 * Drops the last character, either a label suffix or the "-" appended by the preset methods. A
	 * one-character string is returned unchanged and an empty one becomes "1".
	 */
	private String subTime(String time) {
		if (time.length() == 1) {
			return time;
		} else if (time.length() < 1) {
			return "1";
		} else {
			return time.substring(0, time.length() - 1);
		}
	}

	/**
	 * Returns the selected year without its "年" suffix, e.g. "2024年" gives "2024".
	 */
	public String getYear() {
		if (mWheelDay == null)
			return null;
		return subTime(mWheelYear.getSelectedText());
	}

	public String getMonth() {
		if (mWheelMonth == null)
			return null;
		return subTime(mWheelMonth.getSelectedText());
	}

	public String getDay() {
		if (mWheelDay == null)
			return null;
		return subTime(mWheelDay.getSelectedText());
	}
}
