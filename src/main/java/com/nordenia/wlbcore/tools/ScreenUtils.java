package com.nordenia.wlbcore.tools;

/**
 * 屏幕尺寸，同 {@link com.telvolia.core.utils.ScreenUtils}
 */
public class ScreenUtils extends com.telvolia.core.utils.ScreenUtils {
}
