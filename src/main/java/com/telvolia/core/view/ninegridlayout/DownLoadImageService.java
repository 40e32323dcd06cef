/*
 * Downloads one image through Glide at its original size into a cached file and reports either the
 * file or a failure to a callback. run blocks until the download ends, so it belongs on a
 * background thread, and the callback runs on that same thread.
 */
package com.telvolia.core.view.ninegridlayout;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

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
            FutureTarget<File> target = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            file = target.get();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            callBack.onDownLoadFailed();
            throw e;
        }

        if (file != null) {
            callBack.onDownLoadSuccess(file);
        } else {
            callBack.onDownLoadFailed();
        }
    }

}
