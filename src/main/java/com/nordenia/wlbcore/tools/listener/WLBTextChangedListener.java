/*
 * Callback pair that receives a text value as a String before it changes and after it changes.
 */
package com.nordenia.wlbcore.tools.listener;

/**
 * 文本改变前后的回调
 */
public interface WLBTextChangedListener {
    void beforeTextChanged(String s);

    void afterTextChanged(String s);
}
