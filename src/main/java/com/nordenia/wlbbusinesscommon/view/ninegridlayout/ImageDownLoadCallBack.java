/*
 * Receives the outcome of DownLoadImageService: the file, or failure.
 */
package com.nordenia.wlbbusinesscommon.view.ninegridlayout;

import java.io.File;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
