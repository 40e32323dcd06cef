/*
 * Detects the soft keyboard being shown or hidden. On each global layout it measures how much of
 * the root view the visible window frame leaves uncovered. Registered listeners are notified only
 * when the open or closed state flips.
 */
package com.nordenia.wlbcore.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听软键盘弹出与收起：根据 activityRootView 可见区域的变化判断
 */
public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    /**
     * Last reported state; starts as closed.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyBroadManager(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // heightDiff is the root height not covered by the visible frame: a 2000 px root with a
        // 1100 px visible frame gives 900.
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // 可见区域比整个根视图小 1/4 以上时认为键盘已弹出
        boolean opened = heightDiff > activityRootView.getRootView().getHeight() / 4;
        // Listeners fire only on a state change, so repeated layouts with the keyboard up do not
        // notify again; in the example, 900 > 2000 / 4 = 500 opens once.
        if (!isSoftKeyboardOpened && opened) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && !opened) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }


    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice.
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
