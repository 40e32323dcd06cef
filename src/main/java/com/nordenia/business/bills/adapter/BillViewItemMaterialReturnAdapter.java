/*
 * Material return detail adapter. When showPrice is on, each row is converted to
 * DetailModel_MaterialReturnBill, and its plain price and total are passed to the inherited
 * setPriceAndTotal.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewItemAdapter;
import com.telvolia.core.ComFunc;

import java.util.ArrayList;

/**
 * 材料退回单详细，适配器
 */
public class BillViewItemMaterialReturnAdapter extends BillViewItemAdapter {

    public BillViewItemMaterialReturnAdapter(Context context, ArrayList<DetailModel_MaterialReturnBill> mList, BillConfigModel billConfigModel) {
        super(context, mList, billConfigModel);
    }

    @Override
    public void bindData(ViewHolder holder, Object model) {

        // When prices are hidden, this override writes nothing to the holder.
        if (showPrice){
            // The Object element is converted to the return model before getPrice and getTotal are
            // read.
            DetailModel_MaterialReturnBill itemModel = ComFunc.modelA2B(model, DetailModel_MaterialReturnBill.class);
            setPriceAndTotal(holder, itemModel.getPrice(), itemModel.getTotal());
        }
    }
}
