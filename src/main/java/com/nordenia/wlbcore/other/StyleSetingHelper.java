/*
 * Builds styled Android text by wrapping a string in a SpannableStringBuilder and applying spans
 * from the first match of a substring to the end of the whole string.
 */
package com.nordenia.wlbcore.other;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class StyleSetingHelper {
    /**
     * 设置指定文字指定颜色和大小
     *
     * @param allText 所有的文字
     * @param text    指定的文字
     * @param color   目标颜色
     * @param size    目标大小
     */
    public static SpannableStringBuilder setColorSizeStyle(String allText, String text, int color, int size) {
        SpannableStringBuilder style = new SpannableStringBuilder(allText);
        // The span runs from the first match of text to the end of allText, not to the end of
        // text. For allText "Total: 12 items" and text "12" it covers "12 items"; if text is
        // absent, start is -1.
        int start = allText.indexOf(text);
        int end = allText.length();
        // The true argument makes size a value in dip.
        style.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder setColorStyle(String allText, String text, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(allText);
        int start = allText.indexOf(text);
        int end = allText.length();
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return style;
    }
}
