/*
 * Pairs a price label with a price value, both held as strings. The price is never parsed here, so
 * a blank or non-numeric value is passed through unchanged.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 商品价格项
 */
public class BasePtypePriceModel implements Serializable {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
