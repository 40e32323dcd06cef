/*
 * Subclass of the PhotoView library's zoomable image view, usable from this package in code and
 * XML; both constructors only pass through.
 */
package com.telvolia.core.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 查看大图用的图片控件，同 {@link com.github.chrisbanes.photoview.PhotoView}
 */
public class PhotoView extends com.github.chrisbanes.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
