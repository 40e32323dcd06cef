/*
 * Keeps the image view passed at construction, fixed for the object's life, and returns it from
 * getImageView.
 */
package com.telvolia.core.view.photoview;

import android.widget.ImageView;

/**
 * 绑定在一个图片控件上的缩放处理
 */
public class PhotoViewAttacher {

    private final ImageView mImageView;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
