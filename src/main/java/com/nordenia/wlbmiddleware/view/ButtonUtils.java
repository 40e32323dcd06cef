/*
 * Debounces clicks through static state that every caller shares. A click is rejected only when it
 * has the same id as the last accepted click and comes within DIFF milliseconds of it.
 */
package com.nordenia.wlbmiddleware.view;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {

    /** 同一按钮两次点击的最短间隔，毫秒 */
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * 同一按钮在 DIFF 毫秒内再次点击时返回 true（应忽略这次点击）
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click does not update the stored time, so the window runs from the last
        // accepted click. For example, with id 5 at +0 ms, +400 ms and +1100 ms, the calls return
        // false, true and false.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
