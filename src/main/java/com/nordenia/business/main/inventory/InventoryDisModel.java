/*
 * Serializable holder for one product's stock distribution reply, filled by Gson in the
 * distribution screen: product-level text fields plus stockarray, one StockModel per row of the
 * stock list. Every value stays a string as received, and the screen compares several of them with
 * empty strings to decide what to show.
 */
package com.nordenia.business.main.inventory;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryDisModel implements Serializable {
    /**
     * Passed to the image list tool when the header image is tapped.
     */
    private String ptypeid;
    private String pfullname;
    /**
     * Joined with type by a space into the header's spec line; when both are empty the line is
     * hidden.
     */
    private String standard;
    private String type;
    private String qty;
    private String costprice;
    private String costtotal;
    /**
     * An empty value loads a placeholder image and disables the header image click.
     */
    private String picurl;
    /**
     * Shown as the salable amount only when the marketableqty app setting is on and this is
     * non-empty.
     */
    private String marketableqty;
    private String recordcount;
    /**
     * Given to the list adapter, replacing its rows on a plain load or appended on a load-more
     * reply.
     */
    private ArrayList<StockModel> stockarray;

    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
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

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getCosttotal() {
        return costtotal;
    }

    public void setCosttotal(String costtotal) {
        this.costtotal = costtotal;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<StockModel> getStockarray() {
        return stockarray;
    }

    public void setStockarray(ArrayList<StockModel> stockarray) {
        this.stockarray = stockarray;
    }

    /**
     * One stock row; the row view joins warehouse, block, dates and properties into one label and
     * shows qty with an optional salable amount.
     */
    public class StockModel {

        private String kfullname;
        private String ktypeid;
        private String qty;
        private String prodate;
        /**
         * Only null selects the label variant without this date; an empty string adds nothing
         * itself but can still leave a trailing space after the properties.
         */
        private String productdate;
        private String blockno;
        /**
         * propname1 and propname2 are joined with "_" when both are non-empty; they must be
         * non-null, since the row view calls equals on them.
         */
        private String propname1;
        private String propname2;
        /**
         * Shown after qty in brackets only when the marketableqty setting is on and this is
         * non-empty.
         */
        private String marketableqty;

        public String getMarketableqty() {
            return marketableqty;
        }

        public void setMarketableqty(String marketableqty) {
            this.marketableqty = marketableqty;
        }

        public String getProductdate() {
            return productdate;
        }

        public void setProductdate(String productdate) {
            this.productdate = productdate;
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

        public String getKtypeid() {
            return ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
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

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
