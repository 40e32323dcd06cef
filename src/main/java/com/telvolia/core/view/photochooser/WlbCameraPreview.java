/*
 * Camera preview subclass with only a Context constructor, so it is created in code rather than
 * inflated from XML.
 */
package com.telvolia.core.view.photochooser;

import android.content.Context;

/**
 * 相机预览，同 {@link com.nordenia.wlbcore.view.wlbphoto.WlbCameraPreview}
 */
public class WlbCameraPreview extends com.nordenia.wlbcore.view.wlbphoto.WlbCameraPreview {

    public WlbCameraPreview(Context context) {
        super(context);
    }
}
