package com.telvolia.core.utils;

import java.text.DecimalFormat;

/**
 * 作用：金额相关的常用工具
 */
public final class MoneyUtil {

    private static String star = "***";

    /**
     * 将传入的字符金额进行格式化
     * 格式规则为：每三位用“,”隔开一次，最多保留2为小数
     * 例如：1000000->1,000,000
     *
     * @param money 金额
     * @return 格式化金额
     */
    public static String format(String money) {
        // null gives "". Any "*" marks a masked amount and returns "***" unformatted.
        if (money == null) return "";

        if (money.contains("*")) return star;

        if (null == money || money.equals("")) {
            money = "0";
        }

        // Groups by three with at most two decimals (HALF_EVEN), e.g. 1234567.891 ->
        // "1,234,567.89". Non-numeric text throws NumberFormatException.
        return new DecimalFormat("###,###.##").format(Double.valueOf(money));
    }

    /**
     * 对金额类型的参数进行转换
     * 格式规则为：每三位用“,”隔开一次，最多保留4位小数
     * 例如：10.11->10.11
     *
     * @param money 输入参数
     * @return 最多保留四位小数
     */
    public static String format4(String money) {
        if (money != null && money.contains("*")) return star;

        if (null == money || money.equals("")) {
            money = "0";
        }
        // Same grouping with up to four decimals, e.g. 1234.56789 -> "1,234.5679".
        return new DecimalFormat("###,###.####").format(Double.valueOf(money));
    }

    /**
     * 将参数添加符号￥和iformat参数组合
     *
     * @param money 金额参数
     * @return 格式化后金额
     */
    public static String formatWithSymbol(String money) {
        return "￥" + format(money);
    }

    /**
     * @param money 金额参数
     * @return 格式化后金额
     */
    public static String formatWithSymbolBefore(String money) {
        // money is appended as is, with no formatting, so null gives "￥null".
        return "￥" + money;
    }


}
