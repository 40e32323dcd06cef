/*
 * Single-method callback that receives the text as a String after it changes.
 */
package com.nordenia.wlbcore.view;

/**
 * 文本改变之后的回调
 */
public interface WLBAfterTextChangedListener {
    void afterTextChanged(String s);
}
