package com.nordenia.business.main.login.base;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds the view weakly between attachView and detachView, so a closed
 * screen is not kept alive by a running request.
 */
public abstract class BasePresenter<T> {
    protected WeakReference<T> mViewRef;

    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached view, or null once it is detached.
     */
    public T getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
