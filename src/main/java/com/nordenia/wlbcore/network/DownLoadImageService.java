/*
 * Thin subclass that passes its constructor arguments straight to the telvolia
 * DownLoadImageService.
 */
package com.nordenia.wlbcore.network;

import android.content.Context;

/**
 * 用 Glide 下载原图，与 com.telvolia.core.view.ninegridlayout.DownLoadImageService 相同；
 * 回调接口以嵌套形式 DownLoadImageService.ImageDownLoadCallBack 提供
 */
public class DownLoadImageService extends com.telvolia.core.view.ninegridlayout.DownLoadImageService {

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        super(context, url, callBack);
    }

    /**
     * Extends the parent callback, so an implementation of this nested type can be passed wherever
     * the parent type is expected, including this constructor.
     */
    public interface ImageDownLoadCallBack extends com.telvolia.core.view.ninegridlayout.ImageDownLoadCallBack {
    }
}
