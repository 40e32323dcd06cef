/*
 * Callback receiving a request's integer type tag and result, on success or failure.
 */
package com.nordenia.business.main.login.base;

/**
 * Function：请求的回调接口
 */
public interface DataCallBackListener<T> {
    void onSuccess(Integer type, T result);

    void onFailure(Integer type, T result);
}
