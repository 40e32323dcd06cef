/*
 * Checks each edit to a quantity field before it is applied. It builds the text the field would
 * hold and tests it against a pattern: four decimal places, or an integer of up to 11 digits.
 * Returning source accepts the edit and returning "" rejects it.
 */
package com.nordenia.wlbmiddleware.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.telvolia.core.ComFunc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeliverQtyInputFilter implements InputFilter{
	private boolean hasdecimal = true;

	public DeliverQtyInputFilter(boolean hasdecimal) {
		this.hasdecimal = hasdecimal;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {

		// If the field is empty and nothing is inserted, the input is accepted without
		// checks.
		if (TextUtils.isEmpty(dest) && TextUtils.isEmpty(source)) {
			// In integer mode the check falls through. The empty result fails the integer pattern,
			// so "" is returned, which for an empty insertion changes nothing.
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

		
		// The text the field would hold after the edit is tested.
		String result = dest.subSequence(0, dstart).toString()
				+ source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		Matcher m1 = p.matcher(result);
		Matcher m2 = p.matcher(result);
		if (m1.matches()) {
			double qty = ComFunc.StringToDouble(result);
			// For example, typing a digit that makes "10000000001" is rejected.
			if (qty > 10000000000.0d) {
				return "";
			} else {
				return source;
			}
		} else if (m2.matches()) {
			if (!m1.matches() && dstart == dest.length()) {
				return "";
			}
			double qty = ComFunc.StringToDouble(result);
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
