package com.nordenia.wlbcore.tools;

/**
 * 日期时间工具，同 {@link com.telvolia.core.utils.DateTimeUtils}
 */
public class DateTimeUtils extends com.telvolia.core.utils.DateTimeUtils {
}
