/*
 * Static helpers that parse numeric strings into double, int, long and BigDecimal, round values,
 * and turn prices, totals, quantities and volumes into display strings. The stringTo methods first
 * pass input through isAbNormalStr, which maps null, empty and a lone sign or dot to zero, and
 * they catch parse failures and return zero. The formatting methods that take a String catch
 * nothing, so non-numeric text throws to the caller. Price and quantity digit counts are read from
 * ConfigComm.getPriceDigit and getQtyDigit on each call; totals use two places and volumes six.
 * The ToZero, ToEmpty and DataToEmptyFourPoint variants that take a BigDecimal or a BigDecimal
 * string round away from zero with setScale before formatting, while double inputs are rounded by
 * DecimalFormat's half-even default.
 */
package com.nordenia.wlbcore.tools;

import android.text.TextUtils;

import com.nordenia.wlbcore.other.ConfigComm;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class DecimalUtils {
    /**
     * 判断是否是数字
     *
     * @param str
     * @return
     */
    public static boolean isNumber(String str){
        // Accepts an optional leading sign followed by any run of digits and dots in any order,
        // including none, so "", "+" and "1.2.3" all match. It checks characters only and does not
        // show that the string parses.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 将double转为String 保留两位小数点
     * @param fDouble
     * @return
     */
    public static String formatFloatNumber(double fDouble) {
        // Zero short-circuits to "0.00", and -0.0 counts because it compares equal to 0. Other
        // values use a pattern with no grouping, no required integer digit and exactly two
        // fraction digits, rounded half-even with default-locale symbols; for example 1234.567
        // gives "1234.57".
        if (fDouble != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("########.00");
            String str = decimalFormat.format(fDouble);
            if (str.equals(".")) {
                str = "0.0";
            }
            // The pattern requires no integer digit, so 0.5 first formats as ".50"; prefixing "0"
            // turns it into "0.50".
            if (str.startsWith(".")) {
                str = "0" + str;
            }
            return str;
        } else {
            return "0.00";
        }
    }

    /**
     * 将double转为String 保留两位小数点
     * @param fDouble
     * @return
     */
    public static String formatFloatNumber(Double fDouble) {
        // Formats exactly like the double overload, except that a null box returns an empty string
        // instead of being unboxed.
        if(fDouble != null) {
            if (fDouble!=0) {
                String ddStr;
                DecimalFormat fnum = new DecimalFormat("########.00");
                ddStr = fnum.format(fDouble);
                if(ddStr.equals(".")){
                    ddStr="0.0";
                }
                if (ddStr.startsWith(".")) {
                    ddStr = "0" + ddStr;
                }
                return ddStr;
            } else {
                return "0.00";
            }
        }else{
            return "";
        }
    }
    /**
     * double类型截取小数点位数
     *
     * @param number 需要转换的number
     * @param decimal 小数点位数
     * @param isContainsZero true|false  true:2345.200--->2345.2;false：2345.200--->2345.20
     * @return 指定位数的随意小数点
     */
    public static String cutToDecimal(double number ,int decimal,boolean isContainsZero){
        // The default-locale number instance groups thousands, so 2345.2 with decimal 2 and
        // isContainsZero false gives "2,345.20" in a US locale; rounding is half-even.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(decimal);
        // When isContainsZero is true, only the maximum is set, and the default minimum of zero
        // fraction digits lets trailing zeros drop. When it is false, the minimum equals the
        // maximum, so the result is padded with zeros.
        if(!isContainsZero){
            nf.setMinimumFractionDigits(decimal);
        }
        return nf.format(number);
    }

    /**
     * 无千分位截取小数位
     * @param number
     * @param decimal
     * @param isContainsZero
     * @return
     */
    public static String cutToDecimalNoComma(double number ,int decimal,boolean isContainsZero){
        // The "#.##" pattern contributes only "no grouping" and "no required integer digit". Its
        // two-digit fraction limit is overwritten by the maximum set next, so 2345.2 with decimal
        // 3 and isContainsZero false gives "2345.200".
        NumberFormat nf = new DecimalFormat("#.##");
        nf.setMaximumFractionDigits(decimal);
        if(!isContainsZero){
            nf.setMinimumFractionDigits(decimal);
        }
        return nf.format(number);
    }

    /**将String转为数字
     * String的格式为：数字类型的String
     * @param str
     * @return
     */
    public static double stringToDouble(String str){
        try {
            // Null, empty and a bare ".", "-", "+" or "-." are turned away here; any other parse
            // failure is swallowed by the catch. As a result, 0 comes back both for a real zero
            // and for bad input.
            if (DecimalUtils.isAbNormalStr(str)) {
                return 0;
            }
            // Double.parseDouble ignores leading and trailing whitespace, so " 1.5 " parses here.
            return Double.parseDouble(str);
        } catch (Exception e) {

        }
        return 0;
    }

    /**将String转为BigDecimal
     *
     * @param str
     * @return
     */
    public static BigDecimal stringToBigDecimal(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return new BigDecimal(0);
            }
            // The BigDecimal constructor does not trim, so surrounding spaces or non-numeric text
            // throw and fall through to the zero returned by the catch.
            BigDecimal decimal = new BigDecimal(str);
            return decimal;
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    /**将String转为double
     *
     * @param str
     * @return
     */
    public static double stringToDoubleQty(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return 0;
            }
            BigDecimal decimal = new BigDecimal(str);
            // US symbols make the output use '.' as the decimal mark, which Double.parseDouble
            // needs; comma-decimal text from another default locale would not parse back. The '#'
            // fraction digits are optional, so the result is cut to ConfigComm.getQtyDigit()
            // places, rounded half-even, with no trailing zeros.
            DecimalFormat f = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()), DecimalFormatSymbols.getInstance(Locale.US));
            // Formatting the BigDecimal instead of a double rounds the exact decimal input before
            // the text is parsed back to double.
            return Double.parseDouble(f.format(decimal));
        } catch (Exception e) {

        }
        return 0;
    }

    /**将String转为BigDecimal
     *
     * @param str
     * @return
     */
    public static BigDecimal stringToBigDecimalQty(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return new BigDecimal(0);
            }
            BigDecimal decimal = new BigDecimal(str);
            // ROUND_UP moves away from zero whenever any digit is discarded. With a quantity digit
            // count of 2, "1.231" becomes 1.24 and "-1.231" becomes -1.24.
            return decimal.setScale(ConfigComm.getQtyDigit(), BigDecimal.ROUND_UP);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }

    /**将String转为double
     *
     * @param str
     * @return
     */
    public static double stringToDoublePrice(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return 0;
            }
            BigDecimal decimal = new BigDecimal(str);
            // Rounds the same way as stringToDoubleQty, but to ConfigComm.getPriceDigit() places.
            DecimalFormat f = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()), DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(f.format(decimal));
        } catch (Exception e) {

        }
        return 0;
    }

    /**将String转为double
     *
     * @param str
     * @return
     */
    public static double stringToDoubleTotal(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return 0;
            }
            BigDecimal decimal = new BigDecimal(str);
            // Cuts to a fixed two places, rounding half-even on the exact decimal: "2.345" becomes
            // 2.34 while "2.355" becomes 2.36.
            DecimalFormat f = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(f.format(decimal));
        } catch (Exception e) {

        }
        return 0;
    }

    /**将double转为double
     *
     * @param num
     * @return
     */
    public static double doubleToDoubleTotal(double num){
        // Zero is returned as passed, so -0.0 keeps its sign.
        if (num == 0) {
            return num;
        }

        try {
            // new BigDecimal(double) keeps the exact binary value, so a number written as a tie,
            // such as 2.345, is rounded by whichever side of the tie its binary value lies on. NaN
            // or an infinity makes this constructor throw, which ends in the returned 0.
            BigDecimal decimal = new BigDecimal(num);
            DecimalFormat f = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(f.format(decimal));
        } catch (Exception e) {

        }

        return 0;
    }

    /**将String转为double
     *
     * @param str
     * @return
     */
    public static double stringToDoubleVolume(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return 0;
            }
            BigDecimal decimal = new BigDecimal(str);
            // Keeps up to six optional fraction digits, rounded half-even; "0.0000005" is a tie
            // with an even last digit, so it becomes 0.
            DecimalFormat f = new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(f.format(decimal));
        } catch (Exception e) {

        }
        return 0;
    }

    /**将String转为int
     * String的格式为：数字类型的String
     * @param str
     * @return
     */
    public static int stringToInt(String str){
        try {
            if (DecimalUtils.isAbNormalStr(str)) {
                return 0;
            }
            // Float parsing accepts decimals, and the int cast truncates toward zero: "12.9" gives
            // 12 and "-12.9" gives -12.
            float costMoneyFloat = Float.parseFloat(str);
            return (int) costMoneyFloat;
        } catch (Exception e) {

        }
        return 0;
    }

    public static long stringToLong(String jsonValue){
        long result = 0;

        try {
            if (DecimalUtils.isAbNormalStr(jsonValue)) {
                return result;
            }

            double temp = Double.parseDouble(jsonValue);

            // The cast truncates toward zero, saturates at Long.MIN_VALUE or Long.MAX_VALUE when
            // out of range, and turns NaN into 0.
            return (long) temp;
        } catch (Exception e) {

        }

        return result;
    }

    public static double round(double value, int scale){
        // A scale of zero or less returns the value unrounded; it does not round to whole numbers
        // or tens.
        if (scale <= 0){
            return value;
        }
        // Formats to scale places and parses the text back. Formatter rounds half-up, and
        // Locale.US keeps '.' so Double.valueOf can read the text; for example round(3.14159, 2)
        // formats "3.14" and returns 3.14.
        return Double.valueOf(String.format(Locale.US, "%." + scale + "f", value));
    }

    public static double round2(double value){
        return round(value, 2);
    }
    public static double round4(double value){
        return round(value, 4);
    }
    public static double round6(double value){
        return round(value, 6);
    }
    public static double round8(double value){
        return round(value, 8);
    }

    public static double roundQty(double value){
        // The scale is read from ConfigComm on every call, and roundPrice does the same with the
        // price digit count; a setting of 0 leaves the value unrounded through round.
        return round(value, ConfigComm.getQtyDigit());
    }

    public static double roundPrice(double value){
        return round(value, ConfigComm.getPriceDigit());
    }
    /**
     * 将所有数字四舍五入的设定的位数
     * @param value 需要转换的数字
     * @param scale 保留小数点个数
     * @return
     */
    public static double roundWithDouble(double value, int scale)
    {
        double result = 0;
        try {
            // 这里的10也可以换成10d，功能相同
            double tempD = Math.pow(10, scale);
            // Adding 0.5 before floor rounds halves toward positive infinity. At scale 0, 2.5
            // gives 3 and -2.5 gives -2; at scale 2, 1.234 becomes floor(123.4 + 0.5) = 123, that
            // is 1.23.
            result = Math.floor((value * tempD) + 0.5) / tempD;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0
     * @param price
     * @return
     */
    public static String priceRemoveEndZero(double price){
        // No symbols are passed, so the default locale picks the decimal mark. The pattern
        // requires no integer digit, so 0.5 prints ".5", while zero still prints "0".
        DecimalFormat df = new DecimalFormat("#." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(price);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0
     * @param price
     * @return
     */
    public static String priceRemoveEndZero(BigDecimal price){
        if (price == null) {
            return "0";
        }

        // compareTo treats 0 and 0.00 alike, whereas equals would also compare their scales.
        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("#." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(price);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param priceStr
     * @return
     */
    public static String priceToZeroWithStr(String priceStr){
        if (isAbNormalStr(priceStr)) {
            return 0 + "";
        }

        // Double.valueOf is not guarded, so text such as "abc" throws NumberFormatException to the
        // caller.
        double priceDouble = Double.valueOf(priceStr);

        if (priceDouble == 0) {
            return "0";
        }

        // The leading '0' forces one integer digit, so 0.5 prints "0.5", unlike the "#." patterns
        // of the RemoveEndZero methods.
        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));

        return df.format(priceDouble);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param priceStr
     * @return
     */
    public static String priceToZeroWithBigDecimalStr(String priceStr){
        if (isAbNormalStr(priceStr)) {
            return 0 + "";
        }

        BigDecimal price = new BigDecimal(priceStr);

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        // Rounding away from zero happens here, before DecimalFormat sees the value, and both
        // steps read the same getPriceDigit() count. With 2 digits, "1.231" becomes 1.24, and
        // "1.200" becomes 1.20, whose trailing zero the optional '#' digits then drop.
        price = price.setScale(ConfigComm.getPriceDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(price);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param priceDouble
     * @return
     */
    public static String priceToZeroWithDouble(double priceDouble){
        if (priceDouble == 0) {
            return "0";
        }

        // A double is rounded by DecimalFormat's half-even mode, not by the away-from-zero
        // setScale of the BigDecimal variants, so the same amount can display differently between
        // the two.
        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(priceDouble);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param price
     * @return
     */
    public static String priceToZeroWithBigDecimal(BigDecimal price){
        if (price == null) {
            return "0";
        }

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        price = price.setScale(ConfigComm.getPriceDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(price);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param priceStr
     * @return
     */
    public static String priceToEmptyWithStr(String priceStr){
        if (DecimalUtils.isAbNormalStr(priceStr)) {
            return "";
        }

        // Parses the same way as priceToZeroWithStr; only the zero and abnormal cases differ,
        // returning "" so the field shows blank.
        double priceDouble = Double.valueOf(priceStr);

        if (priceDouble == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(priceDouble);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param priceStr
     * @return
     */
    public static String priceToEmptyWithBigDecimalStr(String priceStr){
        if (DecimalUtils.isAbNormalStr(priceStr)) {
            return "";
        }

        BigDecimal price = new BigDecimal(priceStr);

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }

        price = price.setScale(ConfigComm.getPriceDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(price);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param priceDouble
     * @return
     */
    public static String priceToEmptyWithDouble(double priceDouble){
        if (priceDouble == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(priceDouble);
    }
    /**
     * 价格金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param price
     * @return
     */
    public static String priceToEmptyWithBigDecimal(BigDecimal price){
        if (price == null) {
            return "";
        }

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }

        price = price.setScale(ConfigComm.getPriceDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getPriceDigit()));
        return df.format(price);
    }

    /**
     * 金额格式化
     * 逻辑：不保留最后的多余0
     * @param price
     * @return
     */
    public static String totalRemoveEndZero(double price){

        // Totals use a fixed two-place "#.##" pattern regardless of ConfigComm: 12.50 prints
        // "12.5", 0.25 prints ".25" and 0 prints "0".
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0
     * @param price
     * @return
     */
    public static String totalRemoveEndZero(BigDecimal price){
        if (price == null) {
            return "0";
        }

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        // There is no setScale here, so the value is rounded half-even by DecimalFormat rather
        // than away from zero as in totalToZeroWithBigDecimal.
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param priceStr
     * @return
     */
    public static String totalToZeroWithStr(String priceStr){
        if (isAbNormalStr(priceStr)) {
            return "0";
        }

        double priceDouble = Double.valueOf(priceStr);

        if (priceDouble == 0) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(priceDouble);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param priceStr
     * @return
     */
    public static String totalToZeroWithBigDecimalStr(String priceStr){
        if (isAbNormalStr(priceStr)) {
            return "0";
        }

        BigDecimal price = new BigDecimal(priceStr);

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        // Totals round away from zero to two places, so "3.001" becomes 3.01 and prints "3.01".
        price = price.setScale(2, BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }

    /**
     * TextUtils.isEmpty covers null and ""; the other cases are a lone ".", "-", "+" or "-." after
     * trimming, none of which parses as a number. A string of only spaces is not in the list, so
     * it counts as normal.
     */
    public static boolean isAbNormalStr(String str) {
        return TextUtils.isEmpty(str) || str.trim().equals(".") || str.trim().equals("-") || str.trim().equals("+")||str.trim().equals("-.");
    }

    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param priceDouble
     * @return
     */
    public static String totalToZeroWithDouble(double priceDouble){
        if (priceDouble == 0) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(priceDouble);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param price
     * @return
     */
    public static String totalToZeroWithBigDecimal(BigDecimal price){
        if (price == null) {
            return "0";
        }

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        price = price.setScale(2, BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param priceStr
     * @return
     */
    public static String totalToEmptyWithStr(String priceStr){
        if (isAbNormalStr(priceStr)) {
            return "";
        }

        // When the string contains ￥ anywhere, its first character is dropped, so the symbol is
        // expected at the front: "￥12.50" becomes "12.50" and then prints "12.5".
        priceStr = priceStr.contains("￥") ? priceStr.substring(1,priceStr.length()) : priceStr;

        double priceDouble = Double.valueOf(priceStr);

        if (priceDouble == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(priceDouble);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param priceStr
     * @return
     */
    public static String totalToEmptyWithBigDecimalStr(String priceStr){
        if (isAbNormalStr(priceStr)) {
            return "";
        }



        // Strips a leading ￥ the same way as totalToEmptyWithStr before BigDecimal parsing.
        priceStr = priceStr.contains("￥") ? priceStr.substring(1,priceStr.length()) : priceStr;
        BigDecimal price = new BigDecimal(priceStr);


        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }

        price = price.setScale(2, BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param priceDouble
     * @return
     */
    public static String totalToEmptyWithDouble(double priceDouble){
        if (priceDouble == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(priceDouble);
    }
    /**
     * 金额金额格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param price
     * @return
     */
    public static String totalToEmptyWithBigDecimal(BigDecimal price){
        if (price == null) {
            return "";
        }

        if (price.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }

        price = price.setScale(2, BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }

    /**
     * 金额转化double格式
     * @param total
     * @return
     */
    public static Double totalToZeroReturnDouble(String total){
        if (isAbNormalStr(total)) {
            return 0.0;
        }

        total = total.contains("￥") ? total.substring(1,total.length()) : total;

        // A lone "￥" passes isAbNormalStr but is empty after the strip, so this second check
        // returns 0.0 instead of reaching Double.valueOf.
        if (TextUtils.isEmpty(total)) {
            return 0.0;
        }

        return Double.valueOf(total);
    }


    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0
     * @param qty
     * @return
     */
    public static String qtyRemoveEndZero(double qty){
        // The fraction digit count comes from ConfigComm.getQtyDigit(). Default-locale symbols
        // apply and no integer digit is required, so 0.5 prints ".5".
        DecimalFormat df = new DecimalFormat("#." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qty);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0
     * @param qty
     * @return
     */
    public static String qtyRemoveEndZero(BigDecimal qty){
        // Only null is handled specially; a zero BigDecimal still prints "0" through the pattern.
        if (qty == null) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("#." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qty);
    }

    /**
     * 体积格式化
     * 逻辑： 不保留最后的多余0
     * @param volumn
     * @return
     */
    public static String volumeRemoveEndZero(double volumn){
        // Keeps six optional fraction digits, rounded half-even: 1.2345678 prints "1.234568".
        DecimalFormat df = new DecimalFormat("#.######");
        return df.format(volumn);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param qtyStr
     * @return
     */
    public static String qtyToZeroWithStr(String qtyStr){
        if (isAbNormalStr(qtyStr)) {
            return "0";
        }

        double qtyDouble = Double.valueOf(qtyStr);

        if (qtyDouble == 0) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qtyDouble);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param qtyStr
     * @return
     */
    public static String qtyToZeroWithBigDecimalStr(String qtyStr){
        if (isAbNormalStr(qtyStr)) {
            return "0";
        }

        BigDecimal qty = new BigDecimal(qtyStr);

        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        // Rounds away from zero to the quantity digit count before formatting, in the same way as
        // the price BigDecimal variants.
        qty = qty.setScale(ConfigComm.getQtyDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qty);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param qtyDouble
     * @return
     */
    public static String qtyToZeroWithDouble(double qtyDouble){
        if (qtyDouble == 0) {
            return "0";
        }

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qtyDouble);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为0
     * @param qty
     * @return
     */
    public static String qtyToZeroWithBigDecimal(BigDecimal qty){
        if (qty == null) {
            return "0";
        }

        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }

        qty = qty.setScale(ConfigComm.getQtyDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qty);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param qtyStr
     * @return
     */
    public static String qtyToEmptyWithStr(String qtyStr){
        if (isAbNormalStr(qtyStr)) {
            return "";
        }

        double qtyDouble = Double.valueOf(qtyStr);

        if (qtyDouble == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qtyDouble);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param qtyStr
     * @return
     */
    public static String qtyToEmptyWithBigDecimalStr(String qtyStr){
        if (isAbNormalStr(qtyStr)) {
            return "";
        }

        BigDecimal qty = new BigDecimal(qtyStr);

        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }


        qty = qty.setScale(ConfigComm.getQtyDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qty);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param qtyDouble
     * @return
     */
    public static String qtyToEmptyWithDouble(double qtyDouble){
        if (qtyDouble == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qtyDouble);
    }
    /**
     * 数量格式化
     * 逻辑：不保留最后的多余0，等于0的话为空
     * @param qty
     * @return
     */
    public static String qtyToEmptyWithBigDecimal(BigDecimal qty){
        if (qty == null) {
            return "";
        }

        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }


        qty = qty.setScale(ConfigComm.getQtyDigit(), BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0." + StringUtils.repeat('#', ConfigComm.getQtyDigit()));
        return df.format(qty);
    }

    /**
     * 数字格式化
     * 逻辑：保留0-4位小数，如果都为0则不显示小数点
     * @param qty
     * @return
     */
    public static String DataToEmptyFourPoint(double qty){
        if (qty == 0) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0.####");
        return df.format(qty);
    }
    /**
     * 数字格式化
     * 逻辑：保留0-4位小数，如果都为0则不显示小数点
     * @param qty
     * @return
     */
    public static String DataToEmptyFourPoint(BigDecimal qty){
        if (qty == null) {
            return "";
        }

        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            return "";
        }


        // Rounds away from zero to four places before formatting: 1.23451 becomes 1.2346, and
        // 2.5000 prints "2.5" because the '#' digits are optional.
        qty = qty.setScale(4, BigDecimal.ROUND_UP);

        DecimalFormat df = new DecimalFormat("0.####");
        return df.format(qty);
    }
    /**
     * 返回两个String相加
     * @param m1
     * @param m2
     * @return
     */
    public static String Add(String m1,String m2){
        if (isAbNormalStr(m1)) {
            m1="0";
        }
        if (isAbNormalStr(m2)) {
            m2 = "0";
        }
        // Abnormal inputs count as zero, but any other non-numeric string makes the BigDecimal
        // constructor throw.
        BigDecimal b1  =   new  BigDecimal(m1);
        BigDecimal b2  =   new  BigDecimal(m2);

        // The sum keeps the larger of the two scales: "1.50" plus "2" gives "3.50".
        return b1.add(b2).toString();
    }
    /**
     * 返回一个以,分割,并且为2位小数点的的数字字符串
     * @param s
     * @return
     */
    public static String FinanceTotalFormat(String s){
        // Only the empty string is checked; null fails on equals and non-numeric text fails in the
        // BigDecimal constructor.
        if(s.equals("")){
            return "";
        }else{
            BigDecimal b1=new BigDecimal(s);
            // Grouping size comes from the last comma, so digits group in threes. The "0.00" tail
            // always prints one integer digit and exactly two decimals, half-even, so
            // "1234567.891" gives "1,234,567.89" with default-locale symbols.
            DecimalFormat df = new DecimalFormat("##,###,###,###,##0.00");
            return df.format(b1);
        }
    }

    public static String FinanceTotalFormatZeroNoDouble(String s){
        if(s==null){
            return "0.00";
        }
        if(s.equals("")){
            return "0.00";
        }else{
            // Double.parseDouble screens for zero first, so "0", "0.0" and "-0" all return "0.00";
            // the text is then reparsed as a BigDecimal for exact formatting.
            if (Double.parseDouble(s) == 0){
                return "0.00";
            }
            BigDecimal b1=new BigDecimal(s);
            DecimalFormat df = new DecimalFormat("##,###,###,###,##0.00");
            return df.format(b1);
        }
    }



    public static String FinancePriceFormatZeroNoDouble(String s){
        if(s==null){
            return "0";
        }
        if(s.equals("")){
            return "0";
        }else{
            if(Double.parseDouble(s) == 0){
                return "0";
            }
            BigDecimal b1=new BigDecimal(s);
            StringBuilder sb = new StringBuilder("##,###,###,###,##0.");

            // Uses the same grouped integer part with one required digit, followed by optional
            // fraction digits from ConfigComm.getPriceDigit(), so trailing zeros are dropped.
            DecimalFormat df = new DecimalFormat(sb.append(StringUtils.repeat('#', ConfigComm.getPriceDigit())).toString());
            return df.format(b1);
        }
    }

    public static String FinanceNumberFormatZeroNoDouble(String s){
        if(s==null){
            return "0";
        }
        if(s.equals("")){
            return "0";
        }else{
            if(Double.parseDouble(s) == 0){
                return "0";
            }
            BigDecimal b1=new BigDecimal(s);
            // Unlike the price variant, no integer digit is required, so 0.5 prints ".5"; the
            // fraction digits come from ConfigComm.getQtyDigit().
            StringBuilder sb = new StringBuilder("##,###,###,###,###.");

            DecimalFormat df = new DecimalFormat(sb.append(StringUtils.repeat('#', ConfigComm.getQtyDigit())).toString());
            return df.format(b1);
        }
    }

    public static String FinancePriceFormat(String s){
        if(s.equals("")){
            return "";
        }else{
            BigDecimal b1=new BigDecimal(s);
            // Always prints four decimals with grouping in threes: "1234.5" gives "1,234.5000".
            DecimalFormat df = new DecimalFormat("##,###,###,###,##0.0000");
            return df.format(b1);
        }
    }


}
