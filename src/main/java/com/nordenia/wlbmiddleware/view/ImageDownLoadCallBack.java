/*
 * Receives a download's result, either the saved file or a failure.
 */
package com.nordenia.wlbmiddleware.view;

import java.io.File;

public interface ImageDownLoadCallBack {
    /**
     * 下载成功
     */
    void onDownLoadSuccess(File file);

    /**
     * 下载失败
     */
    void onDownLoadFailed();
}
