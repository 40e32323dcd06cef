/*
 * Adds cost price, price and total strings to the DetailModel_Bill line item. The two price
 * getters return "0" for null or empty and otherwise pass the stored text through
 * ComFunc.priceToZero, while getTotal returns non-empty text unchanged.
 */
package com.nordenia.business.bills.Model;

import android.text.TextUtils;

import com.telvolia.core.ComFunc;

/**
 * 其它出入库单货品明细模型
 */

public class DetailModel_OtherOutInStockBill extends DetailModel_Bill {

    public String costprice="";
    public String price="";
    public String total="";

    public String getCostPrice() {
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
        return TextUtils.isEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }


}
