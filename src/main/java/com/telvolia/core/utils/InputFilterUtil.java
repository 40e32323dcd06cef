/*
 * Supplies InputFilter rules for text fields: the two numeric filters rebuild the text the edit
 * would produce and accept it only if a pattern matches all of it, while the character filter
 * checks just the inserted characters. Because whole-text checks also see unfinished input, the
 * patterns accept steps such as "-", "." or "12.", or typing would stall.
 */
package com.telvolia.core.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤器：返回 "" 拒绝本次输入，返回 null 接受
 */
public class InputFilterUtil {

    /** 替换后的完整文本 */
    private static String resultText(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        // dstart to dend is the span being replaced and source from start to end the new text; a
        // deletion arrives with an empty source, so deletions are checked too.
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        return builder.toString();
    }

    /**
     * 数字，小数位不超过 digits 位（digits 为 0 时不能输入小数点）
     */
    public static class Decimal implements InputFilter {
        private final Pattern mPattern;

        public Decimal(int digits) {
            if (digits <= 0) {
                mPattern = Pattern.compile("^-?[0-9]*$");
            } else {
                // With digits=2, "12.", "-0.5" and "3.14" pass but "3.141" fails; the integer part
                // has no length cap.
                mPattern = Pattern.compile("^-?[0-9]*(\\.[0-9]{0," + digits + "})?$");
            }
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return mPattern.matcher(resultText(source, start, end, dest, dstart, dend)).matches() ? null : "";
        }
    }

    /**
     * 数字，整数部分不超过 8 位，小数不超过 2 位
     */
    public static class NumberEightAndTwoDecimal implements InputFilter {
        /**
         * No minus sign is allowed, so negatives are rejected; "12345678.99" passes and
         * "123456789" fails.
         */
        private static final Pattern PATTERN = Pattern.compile("^[0-9]{0,8}(\\.[0-9]{0,2})?$");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return PATTERN.matcher(resultText(source, start, end, dest, dstart, dend)).matches() ? null : "";
        }
    }

    /**
     * 不能输入空白字符和表情符号
     */
    public static class StringSpecialFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // A surrogate is half of a character outside the Basic Multilingual Plane, where
                // most emoji lie, and OTHER_SYMBOL catches symbol characters inside it; one
                // rejected character discards the whole insertion, pasted text included.
                if (Character.isWhitespace(c) || Character.isSurrogate(c)
                        || Character.getType(c) == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
