package com.nordenia.wlbcore.tools.watcher;

/**
 * 输入过滤器，同 {@link com.telvolia.core.utils.InputFilterUtil}
 */
public class InputFilterUtil extends com.telvolia.core.utils.InputFilterUtil {
}
