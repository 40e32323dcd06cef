/*
 * Re-exposes the core zoom attacher in this package; construction only hands the ImageView to the
 * base class.
 */
package com.nordenia.wlbmiddleware.photoview;

import android.widget.ImageView;

/**
 * 绑定在一个图片控件上的缩放处理，同 {@link com.telvolia.core.view.photoview.PhotoViewAttacher}
 */
public class PhotoViewAttacher extends com.telvolia.core.view.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
