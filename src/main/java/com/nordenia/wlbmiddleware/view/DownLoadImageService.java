/*
 * Downloads the image at a URL through Glide into a local file and reports the result to an
 * ImageDownLoadCallBack. It is a Runnable because Glide's get() blocks until the download ends, so
 * run() belongs on a background thread.
 */
package com.nordenia.wlbmiddleware.view;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DownLoadImageService implements Runnable {
    private ImageDownLoadCallBack callBack;
    private String url;
    private Context context;

    /**
     * 构造函数
     *
     * @param context
     * @param url
     * @param callBack
     */
    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File giff = null;
        // Starts as true and is cleared when Glide returns no file or any Exception is thrown.
        boolean isSuccess = true;
        try {
            //未在主线程中调用
            giff = Glide.with(context).load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (null == giff) {
                isSuccess = false;
            }
        } catch (Exception ex) {
            isSuccess = false;
            ex.printStackTrace();
        } finally {
            //使用callBack方法为UI更新提供数据
            if (isSuccess) {
                callBack.onDownLoadSuccess(giff);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }
}
