/*
 * Serializable holder for one combo line on a printout; name, quantity, price and total are all
 * kept as strings, so they are printed exactly as the caller formatted them, with no arithmetic
 * here.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

import java.io.Serializable;

/**
 * 打印用的套餐行
 */
public class PrintComboModel implements Serializable {

    private String name;
    private String qty;
    private String price;
    private String total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
