/*
 * Quality-check bill detail adapter. When showPrice is on, each row is converted to
 * DetailModel_CheckAcceptBill, and its plain price and total are passed to the inherited
 * setPriceAndTotal.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckAcceptBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 质检单详细 适配器
 */
public class BillViewItemCheckAcceptAdapter extends BillViewItemAdapter {

    public BillViewItemCheckAcceptAdapter(Context context, ArrayList<DetailModel_CheckAcceptBill> mList, BillConfigModel billConfigModel) {
        super(context, mList, billConfigModel);
    }

    @Override
    public void bindData(ViewHolder holder, Object model) {

        // When prices are hidden, this override writes nothing to the holder.
        if (showPrice){
            // The Object element is converted to the check model before its price fields are read.
            DetailModel_CheckAcceptBill itemModel = ComFunc.modelA2B(model, DetailModel_CheckAcceptBill.class);
            setPriceAndTotal(holder, itemModel.getPrice(), itemModel.getTotal());
        }
    }
}
