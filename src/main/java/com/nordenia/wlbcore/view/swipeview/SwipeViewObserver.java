package com.nordenia.wlbcore.view.swipeview;

/**
 * Members of one SwipeViewSubject group, so opening one swipe view can close the rest.
 */
public interface SwipeViewObserver {
    /**
     * 判断是否开启了
     */
    boolean isOpened();

    /**
     * 关闭自己
     */
    void close(boolean isCancel);

    /**
     * 通知其他的view关闭
     *
     * @param who 指定不用管的观察者
     */
    boolean notifyClose(SwipeView who);
}
