/*
 * Shows the price and total cells of sale detail rows on the bill entry screen. It overrides only
 * setPriceAndTotal of BillItemAdapter. That method picks which price/total pair to show from the
 * mBillConfigModel flags, then writes it with a ¥ prefix. The inherited showPrice and viewPrice
 * flags decide whether the values are shown, masked or left blank.
 */
package com.nordenia.business.bills.adapter;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillItemAdapter;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstValue;

import java.util.List;

/**
 * 单据录入界面表体适配器
 */
public class BillItemRowAdapter extends BillItemAdapter {

    public BillItemRowAdapter(Context context, List list, BillConfigModel mBillConfigModel) {
        super(context, list, mBillConfigModel);
    }

    @Override
    protected void setPriceAndTotal(DetailModel_Sale model, ViewHolder holder) {

        // Starts from the plain price and total; the config checks below may replace them.
        String price = model.getPrice();
        String total = model.getTotal();

        // 有折扣
        if (mBillConfigModel.discount) {
            price = model.getDiscountprice();
            total = model.getDiscounttotal();
        }

        // 有税价
        if (mBillConfigModel.hastax) {
            price = model.getTaxprice();
            total = model.getTax_total();
        }

        // 显示价格
        if (showPrice) {
            holder.textview_price.setText(String.format("¥%s"
                    , viewPrice ? price : ConstValue.PASWORDDISP));
            // Only the total is parsed and passed through RemoveZero1; the price string is shown
            // as it is. Double.valueOf throws on a null or non-numeric total string.
            holder.lable_total.setText(String.format("¥%s "
                    , viewPrice ? ComFunc.RemoveZero1(Double
                            .valueOf(total)) : ConstValue.PASWORDDISP));
        } else {
            // With prices hidden, both cells keep the bare ¥ sign; the trailing space after the
            // total matches the visible format.
            holder.textview_price.setText(String.format("¥%s", ""));
            holder.lable_total.setText(String.format("¥%s ", ""));
        }
    }
}
