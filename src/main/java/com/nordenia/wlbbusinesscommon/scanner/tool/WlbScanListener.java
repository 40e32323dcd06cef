/*
 * Receives a barcode lookup's outcome: request id, JSON array and a string, or a failure message.
 */
package com.nordenia.wlbbusinesscommon.scanner.tool;

import org.json.JSONArray;

public interface WlbScanListener {

    void onSuccess(int id, JSONArray result, String errorDate);

    void onFail(String message);
}
