/*
 * Binds sub-requisition detail rows through the shared BillViewItemAdapter, adding only price and
 * total. bindData converts the row model to DetailModel_SubPartBill and passes its price and total
 * to setPriceAndTotal, and it does nothing when showPrice is false.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SubPartBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

public class BillViewItemSubRequisitionAdapter extends BillViewItemAdapter {
    public BillViewItemSubRequisitionAdapter(Context context, ArrayList<DetailModel_SubPartBill> list, BillConfigModel billConfigModel) {
        super(context, list, billConfigModel);
    }

    @Override
    public void bindData(ViewHolder viewHolder, Object model) {

        if (showPrice) {
            DetailModel_SubPartBill detailModel = ComFunc.modelA2B(model, DetailModel_SubPartBill.class);
            setPriceAndTotal(viewHolder, detailModel.getPrice(), detailModel.getTotal());
        }
    }
}
