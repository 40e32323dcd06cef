/*
 * Formats numeric strings as grouped amounts with up to two or four decimals, optionally prefixed
 * by a fixed currency symbol.
 */
package com.nordenia.wlbmiddleware.util;

import java.text.DecimalFormat;

public final class MoneyUtil {
	public static String format(String money) {
		if (money == null || money.equals("")) {
			money = "0";
		}
	

		// Null or "" becomes 0. "1234.50" gives "1,234.5", with trailing zeros dropped.
		// Non-numeric text throws NumberFormatException.
		DecimalFormat decimalFormat = new DecimalFormat("###,###.##");

		money = decimalFormat.format(Double.valueOf(money));

		return money;
	}


	public static String format4(String money) {
		if (money == null || money.equals("")) {
			money = "0";
		}

		DecimalFormat decimalFormat = new DecimalFormat("###,###.####");

		money = decimalFormat.format(Double.valueOf(money));

		return money;
	}
	
	public static String formatWithSymbol(String money) {
		return "\uffe5" + format(money);
	}


	
	public static String formatWithSymbolBefore(String money) {
		// Prefixes the raw string without any formatting.
		return "\uffe5" + money;
	}
}
