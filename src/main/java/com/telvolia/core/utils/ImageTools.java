package com.telvolia.core.utils;

/**
 * 图片工具，同 {@link com.nordenia.wlbcore.tools.imagetool.ImageTools}
 */
public class ImageTools extends com.nordenia.wlbcore.tools.imagetool.ImageTools {
}
