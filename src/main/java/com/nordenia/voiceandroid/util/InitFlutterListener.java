/*
 * Single-method callback that receives a Context.
 */
package com.nordenia.voiceandroid.util;

import android.content.Context;

/**
 * 初始化flutter后的回调
 */
public interface InitFlutterListener {
    void initFlutterListener(Context context);
}
