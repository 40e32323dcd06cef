/*
 * Serializable row of twelve string fields with getters and setters. Numeric-looking values such
 * as quantity and price stay text, and nothing is computed or checked.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 套餐明细
 */
public class BaseComboDetailModel implements Serializable {

    /**
     * typeid, usercode and barcode are separate strings; no lookup ties them together.
     */
    private String typeid;
    private String fullname;
    private String usercode;
    private String barcode;
    private String standard;
    private String unit;
    /**
     * qty, price and stockqty are text. Any total, such as qty times price, needs parsing by the
     * caller with a null check, since each is null until set.
     */
    private String qty;
    private String price;
    private String stockqty;
    /**
     * A string rather than a boolean; callers interpret its text.
     */
    private String gift;
    /**
     * The two prop names are independent, and each may be null.
     */
    private String propname1;
    private String propname2;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getStockqty() {
        return stockqty;
    }

    public void setStockqty(String stockqty) {
        this.stockqty = stockqty;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getPropname1() {
        return propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1;
    }

    public String getPropname2() {
        return propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2;
    }

}
