package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;

import java.util.ArrayList;

/**
 * Goods rows of the other in-stock and out-stock bills: quantity, cost price and total as in
 * BillItemWithPriceAdapter.
 */
public class BillOtherOutInStockAdapter extends BillItemWithPriceAdapter {

    public BillOtherOutInStockAdapter(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context, datas, billConfigModel, showPrice, isShowTaxInfo);
    }

    /**
     * The rows are DetailModel_OtherOutInStockBill, which carry a cost price and total only.
     */
    @Override
    protected void setPriceAndTotal(Object data, BillItemWithPriceHolder holder) {
        DetailModel_OtherOutInStockBill model = (DetailModel_OtherOutInStockBill) data;
        if (viewPrice) {
            holder.textview_price.setText(String.format("¥%s", model.getPrice()));
            holder.lable_total.setText(String.format("¥%s ", model.getTotal()));
        } else {
            holder.textview_price.setText(String.format("¥%s", context.getString(com.telvolia.core.R.string.passworddisp)));
            holder.lable_total.setText(String.format("¥%s ", context.getString(com.telvolia.core.R.string.passworddisp)));
        }
    }
}
