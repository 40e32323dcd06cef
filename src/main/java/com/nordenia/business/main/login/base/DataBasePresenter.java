/*
 * Presenter base that also receives request callbacks, each result tagged with an integer type.
 */
package com.nordenia.business.main.login.base;

public abstract class DataBasePresenter<T> extends BasePresenter<T> implements DataCallBackListener{
    public abstract void onFailure(Integer type, Object result);
    public abstract void onSuccess(Integer type, Object result);
}
