/*
 * Callback for StockDeliveryUtil.CheckTaskIsMySelf: onSuccess runs only when both status codes are
 * zero, and onFaild runs after a request failure.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import com.nordenia.wlbcore.model.ResultModel;

import org.json.JSONObject;

public interface GetPickingServerBackListner {
    void onSuccess(int code, String msg, String result, JSONObject json, ResultModel model);

    void onFaild();
}
