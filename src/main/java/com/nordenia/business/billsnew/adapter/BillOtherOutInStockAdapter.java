package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;

import java.util.ArrayList;

/**
 * Goods rows of the other in-stock and out-stock bills: quantity, cost price and total as in
 * BillItemWithPriceAdapter.
 */
public class BillOtherOutInStockAdapter extends BillItemWithPriceAdapter {

    public BillOtherOutInStockAdapter(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context, datas, billConfigModel, showPrice, isShowTaxInfo);
    }
}
