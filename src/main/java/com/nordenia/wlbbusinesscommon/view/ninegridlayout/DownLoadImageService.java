/*
 * Downloads one image URL to a file through Glide and passes either the file or a failure to a
 * callback. run blocks until the download ends, so it belongs on a worker thread, and the callback
 * runs on that same thread.
 */
package com.nordenia.wlbbusinesscommon.view.ninegridlayout;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

public class DownLoadImageService implements Runnable {

    private String url;
    private ImageDownLoadCallBack callBack;
    private Context context;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // Passing Integer.MIN_VALUE for both sides asks for the original size.
            file = Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer
                    .MIN_VALUE).get();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (file != null) {
                callBack.onDownLoadSuccess(file);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }
}
