/*
 * Keeps this package's keyboard type by passing the activity to the core keyboard's constructor,
 * with no behavior of its own.
 */
package com.nordenia.wlbmiddleware.common;

import android.app.Activity;

/**
 * 数字键盘，同 {@link com.telvolia.core.view.CustomKeyboard}
 */
public class CustomKeyboard extends com.telvolia.core.view.CustomKeyboard {

    public CustomKeyboard(Activity activity) {
        super(activity);
    }
}
