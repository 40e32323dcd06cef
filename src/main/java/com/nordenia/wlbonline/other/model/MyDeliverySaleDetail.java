/*
 * Models a sale delivery: its number, counts, total, customer name, address and a list of
 * DetailBean line items. Null handling differs by field. kind, qty and total become "0" and
 * address becomes "" in their setters. detail falls back to an empty list in its getter. number,
 * bfullname and bzqty are stored and returned unchanged.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDeliverySaleDetail implements Serializable {

    private String number;
    private String kind;
    private String qty;
    private String total;
    private List<DetailBean> detail;
    private String bfullname;
    private String address;
    private String bzqty;

    public String getBzqty() {
        return bzqty;
    }

    public void setBzqty(String bzqty) {
        this.bzqty = bzqty;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        // The default is applied when the value is stored, so a value that never goes through this
        // setter stays null.
        this.kind = kind==null?"0":kind;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty==null?"0":qty;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total==null?"0":total;
    }

    public List<DetailBean> getDetail() {
        // The empty list is made on each call and not stored, so items added to it are lost.
        return detail==null?new ArrayList<DetailBean>():detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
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
        this.address = address==null?"":address;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing
     * MyDeliverySaleDetail.
     */
    public static class DetailBean implements Serializable{

        private String total;
        private String qty;
        private String price;
        private String barcode;
        private String pfullname;
        private String rowno;
        private String unit;

        public String getTotal() {
            // All line fields except unit are passed through without defaults.
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getRowno() {
            return rowno;
        }

        public void setRowno(String rowno) {
            this.rowno = rowno;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            // Null becomes "", which lets the adapter's isEmpty check and string formats read the
            // unit without a null test.
            this.unit = unit==null?"":unit;
        }
    }
}
