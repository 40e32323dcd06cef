/*
 * Callback that passes an APassageResponse, together with an Activity, to an implementing handler.
 */
package com.nordenia.voiceandroid.util;

import android.app.Activity;

import com.nordenia.voiceandroid.buisess.model.APassageResponse;

/**
 * It declares only one abstract method, so Java 8 lambdas can implement it.
 */
public interface ToReportListener {
    /**
     * 去报表
     *
     * @param response
     */
    void toReportListener(APassageResponse response,Activity activity);
}
