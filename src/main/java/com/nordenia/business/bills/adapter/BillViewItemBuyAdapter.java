/*
 * Purchase bill detail adapter that changes only price binding. When showPrice is on, each row is
 * converted to DetailModel_Purchase, and its tax-inclusive price and tax total are handed to the
 * inherited setPriceAndTotal.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Purchase;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 采购单详细，适配器
 */
public class BillViewItemBuyAdapter extends BillViewItemAdapter {

    public BillViewItemBuyAdapter(Context context, ArrayList mList, BillConfigModel billConfigModel) {
        super(context, mList, billConfigModel);
    }

    @Override
    public void bindData(ViewHolder holder, Object model) {

        // When prices are hidden, this override writes nothing to the holder.
        if (showPrice){
            // List elements arrive as Object, so each is converted to the purchase model before
            // its fields are read.
            DetailModel_Purchase itemModel = ComFunc.modelA2B(model, DetailModel_Purchase.class);
            setPriceAndTotal(holder, itemModel.getTaxprice(), itemModel.getTax_total());
        }
    }
}
