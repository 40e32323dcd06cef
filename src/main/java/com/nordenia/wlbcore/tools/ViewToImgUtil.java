package com.nordenia.wlbcore.tools;

/**
 * 把界面画成图片，同 {@link com.telvolia.core.utils.ViewToImgUtil}
 */
public class ViewToImgUtil extends com.telvolia.core.utils.ViewToImgUtil {
}
