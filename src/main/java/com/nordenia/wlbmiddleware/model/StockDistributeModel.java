/*
 * A plain bean for one stock distribution row, holding name, type id, quantity and unit as strings
 * plus an integer record count. Every field starts as an empty string or 0, so getters return null
 * only after a setter is passed null.
 */
package com.nordenia.wlbmiddleware.model;

public class StockDistributeModel {

    private String fullname = "";
    private String typeid = "";
    /**
     * Quantity is kept as text, so it carries whatever formatting the setter was given.
     */
    private String qty = "";
    private String unit = "";
    private int recordcount = 0;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }
}
