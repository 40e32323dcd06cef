/*
 * Holds the result of an inventory query as plain Serializable bean data: a few summary strings
 * plus a list of DetailModel rows. Each row carries its own quantity, cost, code, name, type and
 * image fields. Every value is kept as a String with no parsing, validation or defaults, so any
 * field that was never set reads as null.
 */
package com.nordenia.business.main.inventory;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryQueryModel implements Serializable{
    /**
     * The totals are stored as the text received; nothing in this class sums, parses or formats
     * them.
     */
    private String qtytotal;
    private String marketableqty;

    private String total;
    private String brandtotal;
    private String recordcount;
    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public String getBrandtotal() {
        return brandtotal;
    }

    public void setBrandtotal(String brandtotal) {
        this.brandtotal = brandtotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public String getQtytotal() {
        return qtytotal;
    }

    public void setQtytotal(String qtytotal) {
        this.qtytotal = qtytotal;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes show up in
     * this model; it is null until setDetail is called.
     */
    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Declared below its accessors and given no initializer, so a freshly built model has no row
     * list at all, not an empty one.
     */
    private ArrayList<DetailModel> detail;

    /**
     * A non-static inner class: each row holds a hidden reference to the InventoryQueryModel that
     * created it. Building one directly therefore needs an outer instance (outer.new
     * DetailModel()), and Java serialization of a single row also writes that whole enclosing
     * model, including its other rows.
     */
    public class DetailModel implements Serializable {
        private String fzqty;
        private String marketableqty;

        public String getFzqty() {
            return fzqty;
        }

        public void setFzqty(String fzqty) {
            this.fzqty = fzqty;
        }

        public String getMarketableqty() {
            return marketableqty;
        }

        public void setMarketableqty(String marketableqty) {
            this.marketableqty = marketableqty;
        }
        public String getBlockno() {
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getCostprice() {
            return costprice;
        }

        public void setCostprice(String costprice) {
            this.costprice = costprice;
        }

        public String getCosttotal() {
            return costtotal;
        }

        public void setCosttotal(String costtotal) {
            this.costtotal = costtotal;
        }

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getPusercode() {
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        /**
         * These row fields sit after the accessors that use them; like the summary fields, they
         * are all Strings and start out null.
         */
        private String blockno;
        private String prodate;
        private String costprice;
        private String costtotal;
        private String ptypeid;
        private String pusercode;
        private String pfullname;
        private String standard;
        private String type;
        private String qty;
        private String imgurl;

    }
}
