/*
 * Holds one property combination's figures: two property ids and names, a quantity string, entered
 * quantity and price as doubles, plus unit, unit name, barcode and discount strings. The class
 * mixes text and numeric types, so entered values can be used in arithmetic directly while every
 * other value has to be parsed first.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 商品属性组合(属性1×属性2)的数量和价格
 */
public class MultPropertyModel implements Serializable {

    /**
     * Each id is paired with the name at the same index, mProId1 with mProName1 and mProId2 with
     * mProName2. Nothing keeps a pair in step when one side changes.
     */
    private String mProId1;
    private String mProId2;
    private String mProName1;
    private String mProName2;
    /**
     * A text quantity held apart from mInputQty. Neither field is derived from the other, so they
     * can differ.
     */
    private String mQty;
    /**
     * The primitive doubles start at 0.0, so a combination nobody edited reads the same as one
     * where 0 was entered. Neither the quantity nor the price can signal "not entered".
     */
    private double mInputQty;
    private double mInputPrice;
    /**
     * unit, unitname, barcode and discount are independent strings. Changing unit does not update
     * unitname or barcode.
     */
    private String unit;
    private String unitname;
    private String barcode;
    private String discount;

    /**
     * The accessor names keep the field's lowercase m prefix, for example getmProId1. Any code
     * that finds properties by accessor name has to use these exact names.
     */
    public String getmProId1() {
        return mProId1;
    }

    public void setmProId1(String mProId1) {
        this.mProId1 = mProId1;
    }

    public String getmProId2() {
        return mProId2;
    }

    public void setmProId2(String mProId2) {
        this.mProId2 = mProId2;
    }

    public String getmProName1() {
        return mProName1;
    }

    public void setmProName1(String mProName1) {
        this.mProName1 = mProName1;
    }

    public String getmProName2() {
        return mProName2;
    }

    public void setmProName2(String mProName2) {
        this.mProName2 = mProName2;
    }

    public String getmQty() {
        return mQty;
    }

    public void setmQty(String mQty) {
        this.mQty = mQty;
    }

    public double getmInputQty() {
        return mInputQty;
    }

    public void setmInputQty(double mInputQty) {
        this.mInputQty = mInputQty;
    }

    public double getmInputPrice() {
        return mInputPrice;
    }

    public void setmInputPrice(double mInputPrice) {
        this.mInputPrice = mInputPrice;
    }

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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

}
