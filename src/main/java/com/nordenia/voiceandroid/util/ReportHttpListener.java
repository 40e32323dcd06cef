/*
 * Single-method hook taking an int product type, an APassageResponse and an HttpResponseListenner.
 */
package com.nordenia.voiceandroid.util;

import com.nordenia.voiceandroid.buisess.model.APassageResponse;

public interface ReportHttpListener {
    void reportHttpDeal(int productType, APassageResponse response, HttpResponseListenner listenner);
}
