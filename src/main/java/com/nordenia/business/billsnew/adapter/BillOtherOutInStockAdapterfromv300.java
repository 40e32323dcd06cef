/*
 * Reuses the binding of BillItemExchangeAdapterfromv300 but inflates its own holder. That holder's
 * watcher writes an edited quantity or price into the row model, recalculates it with
 * calculateByPrice, redraws the total and notifies onValueChanged. setPrice and setTotal read the
 * row as DetailModel_OtherOutInStockBill and show the passworddisp string when prices are hidden.
 * Both setters take effect only on rows bound after they are called.
 */
package com.nordenia.business.billsnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.watcher.DecimalTextWhatcher;

import java.util.ArrayList;

/**
 * Goods rows of the 3.0 other in-stock and out-stock bills. The rows are
 * DetailModel_OtherOutInStockBill: quantity and cost price are edited in the row and the total is
 * price × quantity. The cost price can be edited only while the bill specifies its costs
 * (setSpecifyCost); on the out-stock bill the price is labelled as cost (setOtherOutStockBill).
 */
public class BillOtherOutInStockAdapterfromv300 extends BillItemExchangeAdapterfromv300 {
    /**
     * False by default, which keeps the cost price read-only.
     */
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
    public RecyclerView.ViewHolder createAViewHolder(ViewGroup parent, int viewType) {
        return new StockHolder(LayoutInflater.from(context).inflate(R.layout.activity_business_bill_list_item_new_fromv300, parent, false));
    }

    @Override
    protected void setPrice(Object data, RecyclerView.ViewHolder holder) {
        BillItemWithPriceHolder priceHolder = (BillItemWithPriceHolder) holder;
        // The price field is editable only when prices are visible and the bill specifies costs.
        // With hidden prices it shows the placeholder and cannot be edited.
        priceHolder.editPrice.setEnabled(viewPrice && specifyCost);
        priceHolder.editPrice.setText(viewPrice ? ((DetailModel_OtherOutInStockBill) data).getPrice() : context.getString(com.telvolia.core.R.string.passworddisp));
        // The label text is changed only on the out-stock bill; otherwise the row layout's own
        // label remains.
        if (otherOutStockBill) {
            priceHolder.label_price.setText("成本");
        }
    }

    @Override
    protected void setTotal(Object data, RecyclerView.ViewHolder holder) {
        // With prices hidden, the total cell shows ¥ followed by the passworddisp string instead
        // of an amount.
        String total = viewPrice ? ((DetailModel_OtherOutInStockBill) data).getTotal() : context.getString(com.telvolia.core.R.string.passworddisp);
        ((BillItemWithPriceHolder) holder).lable_total.setText(String.format("¥%s ", total));
    }

    private class StockHolder extends BillItemWithPriceHolder {
        StockHolder(View view) {
            super(view);
        }

        //数量、成本价修改后按 单价×数量 重算金额
        @Override
        protected void setQtyAndPriceWatcher(final RecyclerView.ViewHolder holder, final Object data) {
            // The model is captured for this binding, so every edit in these fields goes to the
            // row shown at the time the watcher was set.
            final DetailModel_OtherOutInStockBill model = (DetailModel_OtherOutInStockBill) data;
            DecimalTextWhatcher.Callback callback = new DecimalTextWhatcher.Callback() {
                @Override
                public void onChangeFinished(EditText editText, String text) {
                    // One callback serves both fields; the editText argument tells whether the
                    // quantity or the price changed.
                    if (editText == editQty) {
                        model.setQty(text);
                    } else {
                        model.setPrice(text);
                    }
                    // The total is recalculated from the price first and then redrawn from the
                    // model, so the cell shows the value calculateByPrice stored.
                    model.calculateByPrice(context);
                    setTotal(data, holder);
                    if (onValueChanged != null) {
                        onValueChanged.onValueChanged();
                    }
                }
            };
            // Quantity and price get different WatcherConfig numbers. Negative quantity depends on
            // isInputNegativeQty, while the price config always passes true in that position.
            watcher.addTarget(editQty, new DecimalTextWhatcher.WatcherConfig(true, 4, isInputNegativeQty, true, callback));
            // With prices hidden, the price field gets no watcher, so edits to it never reach the
            // model.
            if (viewPrice) {
                watcher.addTarget(editPrice, new DecimalTextWhatcher.WatcherConfig(true, 6, true, true, callback));
            }
        }
    }
}
