/*
 * Holds a detail row with costprice, price and total strings and recomputes quantity, price and
 * total through a Model_WithPrice helper. Each calculate method first copies qty, price and total
 * into the helper as doubles, runs the helper's matching calculation, and only when it returns
 * true writes qty, price and total back as formatted strings. costprice is never passed to the
 * helper, so it only changes through its setter.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import android.content.Context;
import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.baseinfo.Model_WithPrice;
import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;

/**
 * 其它出入库单
 */

public class DetailModel_OtherOutInStockBill extends DetailModel_Bill {

    public String costprice = "";// 成本价
    public String price = "";// 单价
    public String total = "";// 成本金额

    public String getCostPrice() {
        // Null or empty costprice reads as "0"; any other value goes through ComFunc.priceToZero
        // before it is returned.
        return TextUtils.isEmpty(costprice) ? "0" : ComFunc.priceToZero(costprice);
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? "0" : ComFunc.priceToZero(price);
    }

    public String getTotal() {
        // Null or empty total reads as "0"; otherwise it is returned as stored, without the
        // reformatting the price getters apply.
        return TextUtils.isEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }





    //====================================================================================
    //计算金额，总金额
    private transient Model_WithPrice mp;

    /**
     * 根据价格计算
     *
     * @param cxt
     */
    public boolean calculateByPrice(Context cxt) {
        mp();
        // If the helper reports failure, self() is skipped and qty, price and total keep their
        // previous strings.
        boolean result = mp.calculateByPrice(cxt);
        if (result) self();
        return result;
    }

    /**
     * 根据价格计算
     *
     * @param cxt
     */
    public boolean calculateByPrice(Context cxt, boolean donotCheckInputQuantity) {
        mp();
        boolean result = mp.calculateByPrice(cxt, donotCheckInputQuantity);
        if (result) self();
        return result;
    }

    /**
     * 根据数量计算
     *
     * @param cxt
     */
    public boolean calculateByinputqty(Context cxt) {
        mp();
        boolean result = mp.calculateByinputqty(cxt);
        if (result) self();
        return result;
    }

    /**
     * Creates the helper on first use and reloads it on each call, so a calculation always starts
     * from the current strings; the field holding it is transient, so it is dropped on
     * serialization and rebuilt here.
     */
    private void mp() {
        if (mp == null) mp = new Model_WithPrice();
        mp.setInputqty(DecimalUtils.stringToDouble(qty));
        mp.setPrice(DecimalUtils.stringToDouble(price));
        mp.setTotal(DecimalUtils.stringToDouble(total));

    }

    private void self() {
        if (mp != null) {
            // qty is rebuilt by concatenating the double, so 2.0 becomes "2.0", while price and
            // total go through DecimalUtils formatting.
            qty = "" + mp.getInputqty();
            price = DecimalUtils.priceToEmptyWithDouble(mp.getPrice());
            total = DecimalUtils.totalToZeroWithDouble(mp.getTotal());
        }
    }
}
