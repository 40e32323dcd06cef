/*
 * Formats money strings for display with thousands grouping, returns "***" for masked amounts, and
 * can prefix a ￥ sign.
 */
package com.nordenia.wlbcore.tools;

import java.text.DecimalFormat;

/**
 * MoneyUtil 是货币计算相关Util.
 */

public final class MoneyUtil {
    private static String star = "***";

    /**
     * Null gives "", any '*' means a masked amount, and empty counts as 0. Up to two optional
     * decimals are kept, half-even, so "1234567.5" prints "1,234,567.5"; non-numeric text throws
     * NumberFormatException.
     */
    public static String format(String money) {
           if(money == null){
            return "";
        }
        if (money.contains("*")) {
            return star;
        }
        if (money == null || money.equals("")) {
                money = "0";
        }
        DecimalFormat df = new DecimalFormat("###,###.##");
        return df.format(Double.valueOf(money));
    }

    public static String format4(String money) {
        if (money == null) {
            return "";
        }
        if (money.contains("*")) {
            return star;
        }
        if (money == null || money.equals("")) {
            money = "0";
        }
        DecimalFormat df = new DecimalFormat("###,###.####");
        return df.format(Double.valueOf(money));
    }


    public static String formatWithSymbol(String money) {
        return "￥" + format(money);
    }

    public static String formatWithSymbolBefore(String money) {
        // Joins the sign to the string as given, with no formatting.
        return "￥" + money;
    }
}
