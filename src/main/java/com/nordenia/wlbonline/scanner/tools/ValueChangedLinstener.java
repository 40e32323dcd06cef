/*
 * Generic single-method callback that receives the new value of type T when it changes.
 */
package com.nordenia.wlbonline.scanner.tools;

/**
 * 值变化回调接口
 */

public interface ValueChangedLinstener<T> {
    void onValueChanged(T t);
}
