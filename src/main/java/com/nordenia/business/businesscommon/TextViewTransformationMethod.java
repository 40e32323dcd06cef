package com.nordenia.business.businesscommon;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the half-width characters of a label (ASCII '!' to '~') as their full-width forms, so
 * that labels mixing letters, digits and Chinese take the same width per character and line up.
 */
public class TextViewTransformationMethod extends ReplacementTransformationMethod {
    private static final char[] ORIGINAL = new char['~' - '!' + 1];
    private static final char[] REPLACEMENT = new char['~' - '!' + 1];

    static {
        for (char c = '!'; c <= '~'; c++) {
            ORIGINAL[c - '!'] = c;
            // Full-width forms start at U+FF01 for '!'.
            REPLACEMENT[c - '!'] = (char) (c - '!' + 0xFF01);
        }
    }

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
