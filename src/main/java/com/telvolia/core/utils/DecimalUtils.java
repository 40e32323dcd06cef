/*
 * Parses and formats numbers for display, mostly prices, amounts and quantities. The price ToZero
 * and ToEmpty helpers keep up to six decimals, priceRemoveEndZero and the quantity helpers four,
 * and the amount helpers two. Each helper uses a fresh DecimalFormat whose # or 0.### pattern
 * drops trailing zeros. WithStr variants parse text first and WithDouble variants take a number.
 * ToZero ones return "0" and ToEmpty ones return an empty string for blank, zero or sign-only
 * input. Rounding comes from DecimalFormat's default half-even mode, from String.format in round,
 * or from adding 0.5 and flooring in roundWithDouble.
 */
package com.telvolia.core.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class DecimalUtils {

	/**
	 * 是否是数字
	 * @param str
	 * @return
     */
	public static boolean isNumber(String str) {
		// Checks characters only: an optional sign, then any mix of digits and dots, so text such
		// as "1.2.3" or a lone "-" also matches.
		Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
		return pattern.matcher(str).matches();
	}
	
	/**
	 * 数字保留两位小数,从右边开始
	 * @param value
	 * @return
	 */
	public static String formatFloatNumber(double value) {
		// Exactly two decimals with half-even rounding, e.g. 12.5 -> "12.50"; zero takes the
		// literal branch.
		if (value != 0.00) {
			java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
			return df.format(value);
		}else {
			return "0.00";
		}
	}

	/**
	 * 数字保留两位小数,从右边开始
	 * @param value
	 * @return
	 */
	public static String formatFloatNumber(Double value) {
		// A null Double gives an empty string, which keeps a missing value apart from zero.
		if (value != null) {
			if (value != 0.00) {
				java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
				return df.format(value);
			} else {
				return "0.00";
			}
		} else  {
			return "";
		}
	}

	/**
	 * 采取舍取法保留数字小数
	 * @param
	 * @return
	 */
	public static String cutToDecimal(double number,int digits,boolean containZero){
		// Uses the default locale, so grouping and the decimal separator follow it, and rounds
		// half-even; e.g. in an English locale, 1234.5 with digits 2 gives "1,234.50" when
		// containZero is false and "1,234.5" when it is true.
		NumberFormat formatter = NumberFormat.getNumberInstance();	
		formatter.setMaximumFractionDigits(digits);
		if (!containZero) {		
			formatter.setMinimumFractionDigits(digits);
		}
		String val = formatter.format(number);
		return val;
	}
	
	/**
	 * 采取舍取法保留数字小数
	 * @param
	 * @return
	 */
	public static String cutToDecimalNoComma(double number,int digits,boolean containZero){
		// The pattern has no grouping, and the maximum set next overrides its two-decimal limit;
		// e.g. 2.5 with digits 3 and containZero false gives "2.500".
		NumberFormat formatter = new DecimalFormat("#.##");
		formatter.setMaximumFractionDigits(digits);
		if (!containZero) {		
			formatter.setMinimumFractionDigits(digits);
		}
		String val = formatter.format(number);
		return val;
	}
	
	/**
	 *  字符串转double
	 * @param 
	 * @return  
	 */	
	public static double stringToDouble(String str){
		double result = 0;//0
		try {
			// Null throws inside the try and is swallowed like any parse failure, so the result
			// falls back to 0.
			if(!str.equals(null) && !str.equals("") && !str.equals(".") && !str.equals("-"))
				result = Double.parseDouble(str);
		}
		catch (Exception ex) {
		}
		return result;
	}
	
	/**
	 *  字符串转int
	 * @param 
	 * @return  
	 */	
	public static int stringToInt(String str){
		int result = 0;
		try {
			if(str != null && !str.equals("") && !str.equals(".") && !str.equals("-"))
				result = (int)Float.parseFloat(str);
		}
		catch (Exception ex) {
		}
		return result;
	}
	
    /*
     * @param v [required]
     *  带有指定位数的浮点数 
     * @param scale [optional]
     * 保留若干位 
     */	
	public static double round(double v,int scale) {
		// A non-positive scale returns v unchanged rather than rounding it to an integer.
		if (scale <= 0) {
			return v;
		}
		else {
			// Rounds by formatting with a US-locale pattern, e.g. scale 2: 3.14159 -> "3.14"
			// -> 3.14.
			return Double.valueOf(String.format(Locale.US, "%." + scale + "f", v));
		}		
	} 

	 
	/*
     * 保留两位小数，四舍五入
     */	
	public static double round2(double v) {
		return round(v,2);
	}
	

	/*
     * 保留四位小数，四舍五入
     */	
	public static double round4(double v) {
		return round(v,4);
	}
	
	/*
     * 保留六位小数，四舍五入
     */	
	public static double round6(double v) {
		return round(v,6);
	} 
	
	/**
	 * @param value
	 *            为传入的参数
	 * @param bit
	 *            需要保留小数的位数
	 * @return 返回保留指定位后的值
	 */
	public static double roundWithDouble(double value, int bit) {
		double result = 0.0;
		try {
			// Adds 0.5 at the scaled position and floors: 1.236 with bit 2 gives floor(124.1) /
			// 100 = 1.24.
			double data = value * Math.pow(10, bit) + 0.5;
			result = Math.floor(data) / Math.pow(10, bit);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 价格格式化，保留四位小数后，相当于四舍五入
	 * @param price
	 * @return
	 */
	public static String priceRemoveEndZero(double price) {
		// e.g. 12.345678 -> "12.3457".
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.####"); // 引入浮点格式，保留四位小数
		return df.format(price);
	}
	
	/**
	 * 空的，输入“”格式化成 0
	 * @param price
	 * @return
	 */
	public static String priceToZeroWithStr(String price) {
		// Blank or sign-only text maps to "0"; other non-numeric text makes Double.valueOf throw
		// NumberFormatException to the caller.
		if (TextUtils.isEmpty(price)||price.trim().equals(".")||price.trim().equals("-")) {
			return "0";
		}
		double d = Double.valueOf(price);
		// Catches both 0 and -0, so "-0" returns "0" instead of "-0".
		if (d == 0) {
			return "0";
		}
		// e.g. "1.2300000" -> "1.23"; the leading 0 in the pattern keeps the integer digit in
		// "0.5".
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.######"); // 引入浮点格式，保留六位小数
		return df.format(d);
	}

	/**
	 * 价格格式化，保留六位小数后，相当于四舍五入
	 * @param price
	 * @return
	 */
	public static String priceToZeroWithDouble(double price) {
		if (price == 0) {
			return "0";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.######"); // 引入浮点格式，保留六位小数
		return df.format(price);
	}
	/**
	 * 空的，输入“”格式化成 空
	 * @param price
	 * @return
	 */
	public static String priceToEmptyWithStr(String price) {
		// Unlike priceToZeroWithStr, the dot and dash checks here do not trim first.
		if (StringUtils.isNullOrEmpty(price) || price.equals(".") || price.equals("-")) {
			return "";
		}
		double d = Double.valueOf(price);
		if (d == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.######"); // 引入浮点格式，保留六位小数
		return df.format(d);
	}
	
	/**
	 * 价格格式化，保留六位小数后，相当于四舍五入
	 * @param price
	 * @return
	 */
	public static String priceToEmptyWithDouble(double price) {
		if (price == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.######"); // 引入浮点格式，保留六位小数
		return df.format(price);
	}
	
	/**
	 * 金额格式化
	 * @param Amount
	 * @return
	 */
	public static String totalRemoveEndZero(double Amount) {			
		// e.g. 12.50 -> "12.5", 7.0 -> "7".
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.##"); // 引入浮点格式，保留两位小数
    	return df.format(Amount);
	}
	
	/**
	 * 空的，输入“”格式化成 0
	 * @param Amount
	 * @return
	 */
	public static String totalToZeroWithStr(String Amount) {	
		if (TextUtils.isEmpty(Amount)||Amount.trim().equals(".")||Amount.trim().equals("-")) {
			return "0";
		}
		double d = Double.valueOf(Amount);
		if (d == 0) {
			return "0";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.##"); // 引入浮点格式，保留精确到分
    	return df.format(d);
	}
	
	/**
	 * 金额格式化，保留两位小数后，相当于四舍五入
	 * @param amount
	 * @return
	 */
	public static String totalToZeroWithDouble(double amount) {
		if (amount == 0) {
			return "0";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.##"); // 引入浮点格式，保留两位小数
		return df.format(amount);
	}
	/**
	 * 空的，输入“”格式化成 空
	 * @param Amount
	 * @return
	 */
	public static String totalToEmptyWithStr(String Amount) {	
		if (StringUtils.isNullOrEmpty(Amount) || Amount.equals(".") || Amount.equals("-")) {
			return "";
		}
		// When the text contains ￥, the first character is dropped, so a leading symbol is
		// stripped: "￥12.50" -> 12.5 -> "12.5".
		double d = Amount.contains("￥")?Double.valueOf(Amount.substring(1, Amount.length())):Double.valueOf(Amount);//去掉￥
		if (d == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.##"); // 引入浮点格式，保留精确到分
    	return df.format(d);
	}
	
	/**
	 * 金额格式化，保留两位小数后，相当于四舍五入
	 * @param amount
	 * @return
	 */
	public static String totalToEmptyWithDouble(double amount) {
		if (amount == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.##"); // 引入浮点格式，保留两位小数
		return df.format(amount);
	}
	
	/**
	 * 总金额格式化成为double
	 * @param Amount
	 * @return
	 */
	public static Double totalToZeroReturnDouble(String Amount) {	
		// Expects non-null text; a bare ￥, - or . returns 0, and "￥8.5" returns 8.5 once the
		// symbol is cut off.
		if (Amount.equals("￥") || Amount.equals("-") || Amount.equals(".")) {
			return 0d;
		}
		String moneyValue = Amount.contains("￥")?Amount.substring(1, Amount.length()):Amount;//去掉￥
		// Empty input passes the checks above and becomes 0 here.
		if (TextUtils.isEmpty(moneyValue)) {
			return 0d;
		}
		return Double.valueOf(moneyValue);
	}
	
	/**
	 * 数量格式化
	 * @param Qty
	 * @return
	 */
	public static String qtyRemoveEndZero(double Qty) {			
		java.text.DecimalFormat df = new java.text.DecimalFormat("#.####"); // 引入浮点格式，保留四位小数
    	return df.format(Qty);
	}
	
	/**
	 * 空的，输入“”格式化成 0
	 * @param Qty
	 * @return
	 */
	public static String qtyToZeroWithStr(String Qty) {	
		if (TextUtils.isEmpty(Qty)||Qty.trim().equals(".")||Qty.trim().equals("-")) {
			return "0";
		}
		double d = Double.valueOf(Qty);
		if (d == 0) {
			return "0";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.####"); // 引入浮点格式，保留四位小数
    	return df.format(d);
	}
	
	/**
	 * 数量格式化，保留四位小数后，相当于四舍五入
	 * @param qty
	 * @return
	 */
	public static String qtyToZeroWithDouble(double qty) {
		if (qty == 0) {
			return "0";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.####"); // 引入浮点格式，保留四位小数
		return df.format(qty);
	}
	/**
	 * 空的，输入“”格式化成 空
	 * @param Qty
	 * @return
	 */
	public static String qtyToEmptyWithStr(String Qty) {	
		if (StringUtils.isNullOrEmpty(Qty) || Qty.equals(".") || Qty.equals("-")) {
			return "";
		}
		double d = Double.valueOf(Qty);
		if (d == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.####"); // 引入浮点格式，保留四位小数
    	return df.format(d);
	}
	
	/**
	 * 数量格式化，保留四位小数后，相当于四舍五入
	 * @param qty
	 * @return
	 */
	public static String qtyToEmptyWithDouble(double qty) {
		if (qty == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.####"); // 引入浮点格式，保留四位小数
		return df.format(qty);
	}
	/**
	 * Same output as qtyToEmptyWithDouble: empty for zero, otherwise up to four decimals.
	 */
	public static  String DataToEmptyFourPoint(double Data){
		if (Data == 0) {
			return "";
		}
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.####"); // 引入浮点格式，保留四位小数
		return df.format(Data);
	}


}
