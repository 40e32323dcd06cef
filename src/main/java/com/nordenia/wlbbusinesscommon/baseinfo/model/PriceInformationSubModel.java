/*
 * Carries one price-list entry: its order, name and price. All three are kept as strings with no
 * parsing or checks, so a numeric order or price stays in whatever text form it was set with.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 价格信息项
 */
public class PriceInformationSubModel implements Serializable {

    private String order;
    private String name;
    private String price;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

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
