package com.nordenia.business.main.login.base;

/**
 * Function： 请求的回调接口
 */
public interface HttpCallBackListener {
    //请求成功时回调
    void onSuccess(String result);

    //请求失败时回调
    void onFailure(String failure);
}
