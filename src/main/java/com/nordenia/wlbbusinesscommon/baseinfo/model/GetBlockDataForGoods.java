/*
 * Holds the lot data found for goods as a list of rows. Each row names a warehouse and product id,
 * the lot number, the production date, several quantities, a custom field with its presence flag
 * and a shelf life. Every value is a string. Most getters replace null with an empty string, but
 * the two paper quantity getters return null as is.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GetBlockDataForGoods implements Serializable{

    private ArrayList<DetailBean> detail;

    public ArrayList<DetailBean> getDetail() {
        // A null list reads back as a new empty list on each call, so items added to the returned
        // list are lost unless passed to setDetail.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Inner class holding a reference to its outer object; serializing a row therefore also writes
     * the enclosing GetBlockDataForGoods.
     */
    public class DetailBean implements Serializable {
        /**
         * kfullname : 生产仓
         * ptypeid : 3810755
         * qty : 9.0
         * ktypeid : 78
         * blockno : 12121212
         * prodate : 2018-01-26
         * qtydetail : 9.999999999/7.777777777
         */

        private String kfullname;
        private String ptypeid;
        private String qty;
        private String ktypeid;
        private String blockno;
        private String prodate;
        /**
         * Quantity breakdown text kept exactly as received, in the sample two numbers joined by a
         * slash; nothing here splits or parses it.
         */
        private String qtydetail;
        /**
         * paperqty : 0.0
         * basepaperqty : 9.0
         */

        private String paperqty;
        private String basepaperqty;

        /**
         * custom4 : 物管
         * hascustom4 : 1
         */

        private String custom4;
        private String hascustom4;

        /**
         * shelflife : 0.0
         */

        private String shelflife;

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getPtypeid() {
            return ptypeid == null ? "" : ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getQty() {
            // Quantity is returned as text, and null becomes an empty string, so parsing it as a
            // number still needs an empty check.
            return qty == null ? "" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getKtypeid() {
            return ktypeid == null ? "" : ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getProdate() {
            return prodate == null ? "" : prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getQtydetail() {
            return qtydetail == null ? "" : qtydetail;
        }

        public void setQtydetail(String qtydetail) {
            this.qtydetail = qtydetail;
        }

        public String getPaperqty() {
            // These two getters return null when unset, unlike their neighbours, so parsing them
            // needs a null check.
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

        public String getCustom4() {
            return custom4 == null ? "" : custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getHasCustom4() {
            // Null reads back as an empty string; the flag's value is not validated here.
            return hascustom4 == null ? "" : hascustom4;
        }

        public void setHasCustom4(String hascustom4) {
            this.hascustom4 = hascustom4;
        }

        public String getShelflife() {
            // Null reads back as an empty string, and a value such as "0.0" is passed through
            // unparsed.
            return shelflife == null ? "" : shelflife;
        }

        public void setShelfLife(String shelflife) {
            this.shelflife = shelflife;
        }
    }
}
