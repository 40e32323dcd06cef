/*
 * Two-method callback: one for result data, one for a message.
 */
package com.nordenia.voiceandroid.util;

/**
 * 网络请求的回调
 */
public interface HttpResponseListenner {
    void onSucess(String resultData);

    void onFailer(String msg);
}
