package com.nordenia.wlbcore.tools;

/**
 * 清除本应用的数据，同 {@link com.telvolia.core.utils.DataCleanManagerUtil}
 */
public class DataCleanManagerUtil extends com.telvolia.core.utils.DataCleanManagerUtil {
}
