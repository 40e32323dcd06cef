package com.nordenia.wlbmiddleware.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.telvolia.core.ComFunc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Returning "" rejects the inserted text; returning source accepts it.
 */
public class DeliverQtyInputFilter implements InputFilter{
	private boolean hasdecimal = true;

	public DeliverQtyInputFilter(boolean hasdecimal) {
		this.hasdecimal = hasdecimal;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		// If the field is empty and decimals are allowed, any input except "." is accepted without
		// checks.
		if (TextUtils.isEmpty(dest) && !source.equals(".")) {
			if (hasdecimal) {
				return source;
			}
		}

		Pattern p;
		if (hasdecimal) {
			p = Pattern
					.compile("^\\.?[0-9]{0,4}$|^[0-9]+[\\.]?[0-9]{0,4}$|\\s");
		} else {
			p = Pattern.compile("[0-9]\\d{0,10}");
		}

		
		// The insertion is tested both appended and prepended; dend is never used.
		Matcher m1 = p.matcher(dest.toString() + source);
		Matcher m2 = p.matcher(source + dest.toString());
		if (m1.matches()) {
			double qty = ComFunc.StringToDouble(dest.toString() + source);
			// Values above 10000000000 are rejected.
			if (qty > 10000000000.0d) {
				return "";
			} else {
				return source;
			}
		} else if (m2.matches()) {
			// The prepended form is refused when inserting at the end of the field.
			if (!m1.matches() && dstart == dest.length()) {
				return "";
			}
			double qty = ComFunc.StringToDouble(source + dest.toString());
			if (qty > 10000000000.0d) {
				return "";
			} else {
				return source;
			}
		} else {
			return "";
		}
	}
}
