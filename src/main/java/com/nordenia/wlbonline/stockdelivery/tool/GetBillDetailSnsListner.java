/*
 * Callback for StockDeliveryUtil.getBillDetailSns: onSuccess gets the raw response plus parsed
 * detail rows, and onFaild runs after a request failure.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;

import java.util.ArrayList;

import org.json.JSONObject;

public interface GetBillDetailSnsListner {
    void onSuccess(int code, String msg, String result, JSONObject json, ArrayList<SNConfirmModel.DetailBean> detailBeans);

    void onFaild();

}
