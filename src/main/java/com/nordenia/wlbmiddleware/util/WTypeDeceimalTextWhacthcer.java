/*
 * Filters typing in an EditText so its text stays a number with at most decimalCount digits after
 * the point. Before each change the old text is saved; onTextChanged tests the new text against a
 * pattern and writes either it or the saved text back into the field, with isChange blocking the
 * re-entrant callbacks those setText calls cause. afterTextChanged forwards every change,
 * including these rewrites, to the delegate, which must be set before the first edit.
 */
package com.nordenia.wlbmiddleware.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小数点的改变
 */
public class WTypeDeceimalTextWhacthcer implements TextWatcher {
	private String beforeText = "";
	private int decimalCount = 0; // 保留小数点后几位
	private boolean isChange = false;
	private EditText edt;
	private setAfterTextChanged mDelegate;


	public WTypeDeceimalTextWhacthcer(EditText edt, int decimalcount) {
		this.decimalCount = decimalcount;
		this.edt = edt;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		beforeText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A null field or a negative decimalCount turns the filter off.
		if (isChange || edt == null || decimalCount < 0) {
			return;
		}
		isChange = true;
		String str = s.toString();
		
		// A lone minus sign or empty text is kept, so the user can start a negative number or
		// clear the field.
		if (str.equals("-") || str.equals("")) {
			edt.setText(str);
			edt.setSelection(str.length());
			isChange = false;
			return;
		}
		
		// With decimalCount 2, "12.34" and "12." pass while "12.345" reverts to "12.34"; with 0
		// only whole numbers pass. A single whitespace character also matches.
		String expression = decimalCount == 0 ? "-?[0-9]+|\\s" : String.format("-?[0-9]+[\\.]?[0-9]{0,%d}|\\s",
				decimalCount);// 使用正则表达式筛选规则： 允许点前多位数字，点后不多于 decimalCount位数字

		Pattern p = Pattern.compile(expression);
		Matcher m = p.matcher(str);
		if (m.matches()) {
			edt.setText(str);
			edt.setSelection(str.length());
		} else {
			edt.setText(beforeText);
			edt.setSelection(edt.getText().toString().length());
		}

		isChange = false;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		mDelegate.textChanged(editable);
	}

	public void setTextChangeDelegate(setAfterTextChanged delegate) {
		mDelegate = delegate;
	}

	public interface setAfterTextChanged {
		void textChanged(Editable editable);
	}

}
