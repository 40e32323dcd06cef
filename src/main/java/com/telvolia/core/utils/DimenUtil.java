package com.telvolia.core.utils;

/**
 * 尺寸换算，同 {@link com.nordenia.wlbcore.tools.DimenUtil}
 */
public class DimenUtil extends com.nordenia.wlbcore.tools.DimenUtil {
}
