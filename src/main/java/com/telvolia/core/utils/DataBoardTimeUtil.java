package com.telvolia.core.utils;

/**
 * 看板的日期区间，同 {@link com.nordenia.wlbcore.tools.DataBoardTimeUtil}
 */
public class DataBoardTimeUtil extends com.nordenia.wlbcore.tools.DataBoardTimeUtil {
}
