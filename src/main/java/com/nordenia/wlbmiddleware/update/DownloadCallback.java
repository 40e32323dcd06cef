package com.nordenia.wlbmiddleware.update;

/**
 * 下载过程的回调（在主线程）
 */
public interface DownloadCallback {

    void onDownloadPrepare();

    /** 已下载 progress 字节，共 total 字节（未知时 total 为 -1） */
    void onDownloadProgress(int progress, int total);

    /** success 为 false 时下载失败 */
    void onDownloadComplete(boolean success);
}
