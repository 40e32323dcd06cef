package com.nordenia.wlbbusinesscommon.login.base;

import java.lang.ref.WeakReference;

/**
 * mvp 的 presenter 基类：持有 view 的弱引用
 */
public abstract class BasePresenter<T> {

    protected WeakReference<T> mViewRef;

    /**
     * 关联 view
     */
    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
    }

    /**
     * 解除关联
     */
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * 已解除关联或 view 已回收时为 null
     */
    protected T getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
