/*
 * Callbacks a swipe view exposes so that a shared registry can ask whether it is open and close
 * it.
 */
package com.telvolia.core.view.swipeview;

import com.nordenia.wlbcore.view.swipeview.SwipeView;

public interface SwipeViewObserver {
    void close(boolean animate);

    boolean notifyClose(SwipeView view);

    boolean isOpened();
}
