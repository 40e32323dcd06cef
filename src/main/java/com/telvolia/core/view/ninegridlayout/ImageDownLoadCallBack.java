/*
 * Receives the downloaded file, or notice that the download failed.
 */
package com.telvolia.core.view.ninegridlayout;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
