/*
 * Single-method callback interface that passes on a changed value of type T.
 */
package com.nordenia.business.bills.scanbill.util;

/**
 * 值改变的回调
 *
 */

public interface ValueChangedLinstener<T> {

    void onValueChanged(T value);

}
