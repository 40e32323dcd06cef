package com.nordenia.business.billsnew.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_WithPrice;

import java.util.ArrayList;

/**
 * Goods rows of the 3.0 other in-stock and out-stock bills. The cost price of a row can be edited
 * only while the bill specifies its costs (setSpecifyCost); on the out-stock bill the price is
 * labelled as cost (setOtherOutStockBill).
 */
public class BillOtherOutInStockAdapterfromv300 extends BillItemExchangeAdapterfromv300 {
    private boolean specifyCost;
    //其他出库单：价格标签显示为“成本”
    private boolean otherOutStockBill;

    public BillOtherOutInStockAdapterfromv300(Context context, ArrayList datas, BillConfigModel billConfigModel, boolean showPrice, boolean isShowTaxInfo) {
        super(context, datas, billConfigModel, showPrice, isShowTaxInfo);
    }

    public void setSpecifyCost(boolean specifyCost) {
        this.specifyCost = specifyCost;
    }

    public void setOtherOutStockBill(boolean otherOutStockBill) {
        this.otherOutStockBill = otherOutStockBill;
    }

    @Override
    protected void setPrice(Object data, RecyclerView.ViewHolder holder) {
        super.setPrice(data, holder);
        DetailModel_WithPrice model_withPrice = (DetailModel_WithPrice) data;
        ((BillItemWithPriceHolder) holder).editPrice.setEnabled(viewPrice && !model_withPrice.isGift() && specifyCost);
        if (otherOutStockBill) {
            ((BillItemWithPriceHolder) holder).label_price.setText("成本");
        }
    }
}
