package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;

import java.util.ArrayList;

/**
 * Goods rows of the 3.0 sale and purchase bills: quantity and price are edited in the row and the
 * row total is recalculated, as in BillItemExchangeAdapterfromv300.
 */
public class BillItemWithPriceAdapterfromv300 extends BillItemExchangeAdapterfromv300 {

    public BillItemWithPriceAdapterfromv300(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context, datas, billConfigModel, showPrice, isShowTaxInfo);
    }
}
