/*
 * Keeps a map from string keys to soft references to drawables, plus a flag that tells callers
 * whether to use it; soft references let the runtime reclaim images when memory is low.
 */
package com.nordenia.wlbmiddleware.task;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 异步加载图片的内存缓存（按地址），useCache 为 false 时不缓存
 */
public class AsyncImageLoader {

    private final boolean mUseCache;
    private final HashMap<String, SoftReference<Drawable>> mImageCache = new HashMap<>();

    public AsyncImageLoader(boolean useCache) {
        mUseCache = useCache;
    }

    public boolean isUseCache() {
        return mUseCache;
    }

    /** 清空缓存 */
    public void clearCache() {
        mImageCache.clear();
    }
}
