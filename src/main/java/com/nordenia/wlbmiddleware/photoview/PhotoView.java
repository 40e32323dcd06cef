/*
 * Re-exposes the core PhotoView image view in this package and passes both the code constructor
 * and the XML-inflation constructor straight to the base class.
 */
package com.nordenia.wlbmiddleware.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 查看大图用的图片控件，同 {@link com.telvolia.core.view.photoview.PhotoView}
 */
public class PhotoView extends com.telvolia.core.view.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
