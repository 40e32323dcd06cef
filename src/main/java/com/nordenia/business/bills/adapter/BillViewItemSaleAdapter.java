/*
 * Sale bill detail adapter. When showPrice is on, each row is converted to DetailModel_Sale, and
 * its tax-inclusive price and tax total go to the inherited setPriceAndTotal.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 销售单详细，适配器
 */
public class BillViewItemSaleAdapter extends BillViewItemAdapter {

    public BillViewItemSaleAdapter(Context context, ArrayList<DetailModel_Sale> mList, BillConfigModel billConfigModel) {
        super(context, mList, billConfigModel);
    }

    @Override
    public void bindData(ViewHolder holder, Object model) {

        // When prices are hidden, this override leaves the holder as it is.
        if (showPrice){

            // List elements arrive as Object, so each is converted to the sale model before its
            // tax fields are read.
            DetailModel_Sale itemModel = ComFunc.modelA2B(model, DetailModel_Sale.class);
            setPriceAndTotal(holder, itemModel.getTaxprice(), itemModel.getTax_total());
        }
    }
}
