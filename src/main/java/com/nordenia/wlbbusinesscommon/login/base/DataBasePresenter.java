/*
 * Presenter base that also receives data-layer results, so each subclass handles success and
 * failure by request code, with the payload typed as Object.
 */
package com.nordenia.wlbbusinesscommon.login.base;

public abstract class DataBasePresenter<T> extends BasePresenter<T> implements DataCallBackListener{
    @Override
    public abstract void onSuccess(Integer requestCode, Object obj);

    @Override
    public abstract void onFailure(Integer requestCode, Object obj);
}
