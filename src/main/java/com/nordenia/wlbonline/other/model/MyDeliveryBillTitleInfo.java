/*
 * Holds the head values of one delivery bill as plain strings, with one getter and setter per
 * field and no checks or derived values. Because it implements Serializable, an instance can be
 * passed whole through Java serialization.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;

/**
 * Head of one delivery bill: number and date, customer and address, kinds, quantities, total and number of lines.
 */
public class MyDeliveryBillTitleInfo implements Serializable {

    private String number;
    private String billdate;
    private String bfullname;
    private String address;
    private String kind;
    /**
     * qty and bzqty are two separate quantity figures, both kept as text exactly as set.
     */
    private String qty;
    private String bzqty;
    /**
     * total is text, not a number, so a caller must parse it before doing any arithmetic or
     * comparing amounts.
     */
    private String total;
    /**
     * The line count is also a string, so it must be parsed to an int before use as a count or
     * loop bound.
     */
    private String detailcount;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBfullname() {
        return bfullname;
    }

    public void setBfullname(String bfullname) {
        this.bfullname = bfullname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getBzqty() {
        return bzqty;
    }

    public void setBzqty(String bzqty) {
        this.bzqty = bzqty;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDetailcount() {
        return detailcount;
    }

    public void setDetailcount(String detailcount) {
        this.detailcount = detailcount;
    }
}
