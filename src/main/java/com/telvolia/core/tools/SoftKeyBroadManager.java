/*
 * Makes the wlbcore soft keyboard listener available in this package; it only forwards the root
 * view to its parent.
 */
package com.telvolia.core.tools;

import android.view.View;

/**
 * 监听软键盘弹出与收起，同 {@link com.nordenia.wlbcore.tools.SoftKeyBroadManager}
 */
public class SoftKeyBroadManager extends com.nordenia.wlbcore.tools.SoftKeyBroadManager {

    public SoftKeyBroadManager(View activityRootView) {
        super(activityRootView);
    }
}
