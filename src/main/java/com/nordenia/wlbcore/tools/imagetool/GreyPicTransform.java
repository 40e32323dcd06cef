/*
 * Glide bitmap transformation that ignores the pool and target size and returns what
 * ImageTools.convertGreyImg gives for the source bitmap.
 */
package com.nordenia.wlbcore.tools.imagetool;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GreyPicTransform extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return ImageTools.convertGreyImg(toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the class name alone, so every instance shares the same cached results.
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }
}
