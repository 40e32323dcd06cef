/*
 * Gathers one unit's figures for a product line: the unit and its rate, a barcode, several
 * quantities, price and discount, and two property id and name pairs. Every field is a string that
 * starts null. No value is computed from another, so whoever fills the object is responsible for
 * keeping the figures consistent.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 商品各单位的数量、价格、条码数据
 */
public class BillPtypeQtyPriceDataModel implements Serializable {

    /**
     * unit, unitname and unitrate are independent fields: changing unit does not refresh the name
     * or the rate, so callers have to set all three together.
     */
    private String unit;
    private String unitname;
    private String unitrate;
    private String barcode;
    /**
     * All five quantities are plain text and none is derived here. For example, allqty is not
     * computed from qty and unitrate, so whatever value is supplied is what gets read back.
     */
    private String qty;
    private String allqty;
    private String paperqty;
    private String basepaperqty;
    private String marketableqty;
    /**
     * Neither price nor discount is parsed, rounded or range-checked, so the discount is kept in
     * whatever form the source wrote it.
     */
    private String price;
    private String discount;
    /**
     * Two property slots, each an id with a matching name in propname1 and propname2. Ids and
     * names are set separately, and nothing keeps a pair in step.
     */
    private String propid1;
    private String propid2;
    private String propname1;
    private String propname2;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getUnitrate() {
        return unitrate;
    }

    public void setUnitrate(String unitrate) {
        this.unitrate = unitrate;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAllqty() {
        return allqty;
    }

    public void setAllqty(String allqty) {
        this.allqty = allqty;
    }

    public String getPaperqty() {
        return paperqty;
    }

    public void setPaperqty(String paperqty) {
        this.paperqty = paperqty;
    }

    public String getBasepaperqty() {
        return basepaperqty;
    }

    public void setBasepaperqty(String basepaperqty) {
        this.basepaperqty = basepaperqty;
    }

    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPropid1() {
        return propid1;
    }

    public void setPropid1(String propid1) {
        this.propid1 = propid1;
    }

    public String getPropid2() {
        return propid2;
    }

    public void setPropid2(String propid2) {
        this.propid2 = propid2;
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
