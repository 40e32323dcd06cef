/*
 * Binds other stock in/out detail rows through the shared BillViewItemAdapter, adding only price
 * and total. bindData converts the row model to DetailModel_OtherOutInStockBill and passes its
 * price and total to setPriceAndTotal; when showPrice is false, no price fields are touched.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class BillViewStockSaleAdapter extends BillViewItemAdapter {
    public BillViewStockSaleAdapter(Context context, ArrayList<DetailModel_OtherOutInStockBill> list, BillConfigModel billConfigModel) {
        super(context, list, billConfigModel);
    }

    @Override
    public void bindData(ViewHolder viewHolder, Object model) {

        if (showPrice) {
            DetailModel_OtherOutInStockBill detailModel = ComFunc.modelA2B(model, DetailModel_OtherOutInStockBill.class);
            setPriceAndTotal(viewHolder, detailModel.getPrice(), detailModel.getTotal());
        }
    }
}
