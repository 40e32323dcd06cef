/*
 * Callback through which a data request reports its outcome, tagged with a request code.
 */
package com.nordenia.wlbbusinesscommon.login.base;

public interface DataCallBackListener<T> {
     void onSuccess(Integer requestCode, T obj);
    void onFailure(Integer requestCode, T obj);

}
