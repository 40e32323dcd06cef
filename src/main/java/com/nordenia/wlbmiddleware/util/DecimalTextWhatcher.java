/*
 * Keeps an EditText holding a valid number while the user types. beforeTextChanged records the
 * text, then onTextChanged tests the new text against a pattern built in the constructor. If the
 * text fails the pattern, or its absolute value is over 100000000, the recorded text is put back
 * with the cursor at the end. The isChange flag makes the change events fired by those setText
 * calls return at once. afterTextChanged hands the field's text to an optional Callback.
 */
package com.nordenia.wlbmiddleware.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalTextWhatcher implements TextWatcher {

	private EditText edt;

	// 上次正确的输入
	private String beforeText = "";

	/**
	 * This is the maximum number of digits after the point. A negative value switches all checking
	 * off in onTextChanged.
	 */
	private int decimalCount = 0;

	// 用于屏蔽改变中可能会再次触发改变事件的情况
	private boolean isChange = false;

	// 是否显示警告
	private boolean showWarning = true;
	private boolean hasDecimal = true;
	private boolean hasNegtive = true;

	private String numberFormat = "";

	public DecimalTextWhatcher(EditText edt, boolean withDecimal,
			int decimalCount, boolean hasNegtive, boolean showWarning) {
		this.edt = edt;
		this.hasDecimal = withDecimal;
		this.decimalCount = decimalCount;
		this.showWarning = showWarning;
		this.hasNegtive = hasNegtive;
		
		// With decimalCount 2, "12.34" and ".5" match but "12.345" fails. A single whitespace
		// character also matches, through the last alternative.
		if (hasDecimal)
		{
			// 小数点后最多decimalCount位小数
			if (hasNegtive)
				numberFormat = String.format(
						"^\\.?[0-9]{0,%d}$|^-?[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount,
						decimalCount);
			else
				numberFormat = String.format(
						"^\\.?[0-9]{0,%d}$|^[0-9]+[\\.]?[0-9]{0,%d}$|\\s", decimalCount,
						decimalCount);
		}
		else
		{
			// Without decimals, the text may be up to 11 digits, with a leading minus sign when
			// negatives are allowed.
			if (hasNegtive)
				numberFormat = String.format(
						"-?[0-9]\\d{0,10}");
			else
				numberFormat = String.format(
						"[0-9]\\d{0,10}");
		}
	}

	public DecimalTextWhatcher(EditText edt,int decimalCount,Callback callback) {
		this(edt,true,decimalCount,true,true);
		this.callback = callback;
	}
	
	public DecimalTextWhatcher(EditText edt, int decimalCount) {
		this(edt,true,decimalCount,true,true);
	}

	/**
	 * This uses 4 decimal places, allows negatives and shows no warning.
	 */
	public DecimalTextWhatcher(EditText edt, boolean hasDecimal) {
		this(edt, hasDecimal, 4, true, false);
	}

	public DecimalTextWhatcher(EditText edt, boolean hasDecimal,
			boolean hasNegtive) {
		this(edt, hasDecimal, 4, hasNegtive, false);
	}

	public DecimalTextWhatcher(EditText edt, int decimalCount, boolean showWarning)
	{
		this(edt,true, decimalCount,true,showWarning);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		beforeText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (isChange) {
			return;
		}
		if (edt == null || decimalCount < 0) {
			return;
		}
		isChange = true;
		
		String str = s.toString();
		
		//单独的"-"、"."或空串不参与正则匹配，直接保留
		if ((hasNegtive && str.equals("-"))
			|| str.equals("")
			|| (hasDecimal && str.equals(".")))
		{
			// A lone "-" or "." would fail the pattern, so it is kept as is so that a number can
			// still be started.
			edt.setText(str);
			edt.setSelection(str.length());
			isChange = false;
			return;
		}
		
		Pattern p = Pattern.compile(numberFormat);
		Matcher m = p.matcher(str);
		if (m.matches()) {
			// For example, "123456789" matches the pattern but exceeds the limit, so the previous
			// text is restored.
			if (Math.abs(ComFunc.StringToDouble(str)) > 100000000) {
				if (showWarning) {
					ToastUtil
					.showMessage(edt.getContext(),
							"运算结果超过允许值，系统将自动还原为修改前值");
				}
				
				edt.setText(beforeText);
				edt.setSelection(edt.getText().toString().length());
			}
		} else {
			edt.setText(beforeText);
			edt.setSelection(edt.getText().toString().length());
		}
		isChange = false;
		return;
	}
	private Callback callback;

	@Override
	public void afterTextChanged(Editable s) {
		// The callback gets the text the field holds when afterTextChanged fires.
		if (callback != null) {
			callback.onChangeFinished(edt != null ? edt.getText().toString() : s.toString());
		}
	}

	/**
	 * Implementers receive the final text after each change.
	 */
	public static interface Callback
	{
		public void onChangeFinished(String text);
	}
}
