/*
 * Purchase requisition detail adapter. When showPrice is on, each row is converted to
 * DetailModel_AskPurchaseBill, and its plain price and total, not tax-inclusive values, go to the
 * inherited setPriceAndTotal.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 请购单详细适配器
 */
public class BillViewItemBuyRequisitionAdapter extends BillViewItemAdapter {

    public BillViewItemBuyRequisitionAdapter(Context context, ArrayList<DetailModel_AskPurchaseBill> mList, BillConfigModel billConfigModel) {
        super(context, mList, billConfigModel);
    }


    @Override
    public void bindData(ViewHolder holder, Object model) {

        // When prices are hidden, this override leaves the holder untouched.
        if (showPrice){
            // The element arrives as Object and is converted to the requisition model before
            // getPrice and getTotal are read.
            DetailModel_AskPurchaseBill itemModel = ComFunc.modelA2B(model, DetailModel_AskPurchaseBill.class);
            setPriceAndTotal(holder, itemModel.getPrice(), itemModel.getTotal());
        }
    }
}
