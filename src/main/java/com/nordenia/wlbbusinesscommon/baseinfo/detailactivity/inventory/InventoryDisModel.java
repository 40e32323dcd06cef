/*
 * Holds one parsed response of the stock-distribution request: product header fields such as name,
 * spec, type, picture and quantities, plus a list of per-warehouse stock rows. Every value is a
 * String exactly as Gson reads it from JSON, so no number or date is parsed here. Callers compare
 * values against "" to decide what to show. The distribution activity reads the header fields into
 * its top section and hands stockarray to its list adapter, one page at a time.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import java.io.Serializable;
import java.util.ArrayList;

public class InventoryDisModel implements Serializable {

    /**
     * Gson fills fields by matching their names to JSON keys, so renaming any field here stops it
     * from being populated.
     */
    private String type;
    private String pfullname;
    private String standard;
    private String ptypeid;
    private String costprice;
    private String qty;
    /**
     * An empty picurl makes the activity show the no-image placeholder and disables the header
     * image click.
     */
    private String picurl;
    private String costtotal;
    private String recordcount;
    /**
     * Rows for the list: they replace the adapter data on a first load and are appended on a
     * load-more page.
     */
    private ArrayList<StockModel> stockarray;
    /**
     * Shown as "可销：" plus this value only when the app setting "marketableqty" is on and the value
     * is non-empty.
     */
    private String marketableqty;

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

    public void setStockarray( ArrayList<StockModel> stockarray) {
        this.stockarray = stockarray;
    }


    /**
     * One warehouse row, rendered by the adapter as a single label joined from kfullname, blockno,
     * prodate, the optional property names and, if non-null, productdate.
     */
    public class StockModel {

        /**
         * An empty string means the property is absent; when both are present the adapter joins
         * them as propname1 + "_" + propname2.
         */
        private String propname1;
        private String propname2;
        private String kfullname;
        private String ktypeid;
        private String qty;
        private String prodate;
        private String blockno;
        /**
         * The adapter's label branch depends on whether this is null, not on whether it is empty.
         */
        private String productdate;
        /**
         * When the "marketableqty" setting is on and this is non-empty, it is appended in
         * parentheses after qty in the row's number column.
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
