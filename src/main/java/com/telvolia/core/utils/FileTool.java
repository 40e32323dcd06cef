package com.telvolia.core.utils;

/**
 * 文件工具，同 {@link com.nordenia.wlbcore.tools.FileUtil}
 */
public class FileTool extends com.nordenia.wlbcore.tools.FileUtil {
}
