/*
 * Models a payment bill as one header object plus a list of line items, all Serializable, so the
 * whole bill can be passed as one value. The header extends NdxModel_Bill with bfullname, btypeid,
 * billtotal and wtypetotal. Each line extends DetailModel_Bill with afullname, atypeid and
 * aptotal.
 */
package com.nordenia.business.bills.Model;

import com.telvolia.core.ComFunc;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 付款单
 */
public class DetailModel_PayBill implements Serializable {
    private BilltitleBean billtitle;

    private ArrayList<BilldetailBean> billdetail;

    /**
     * Creates and stores an empty header on first call when none is set, so later edits made
     * through the returned object stay in this bill. After setBilltitle(null), the next call
     * creates a fresh header.
     */
    public BilltitleBean getBilltitle() {
        if (billtitle == null) billtitle = new BilltitleBean();
        return billtitle;
    }

    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    /**
     * Like getBilltitle, this creates and keeps an empty list when none is set, so callers can add
     * items directly to the result without a null check.
     */
    public ArrayList<BilldetailBean> getBilldetail() {
        if (billdetail == null) billdetail = new ArrayList<>();
        return billdetail;
    }

    public void setBilldetail(ArrayList<BilldetailBean> billdetail) {
        this.billdetail = billdetail;
    }

    public static class BilltitleBean extends NdxModel_Bill implements Serializable {
        private String bfullname;
        private String billtotal;
        private String wtypetotal;
        private String btypeid;

        public String getBtypeid() {
            return btypeid;
        }

        public void setBtypeid(String btypeid) {
            this.btypeid = btypeid;
        }

        public String getBfullname() {
            return bfullname;
        }

        public void setBfullname(String bfullname) {
            this.bfullname = bfullname;
        }

        /**
         * Null reads as "". Any other value goes through ComFunc.TotalZeroToEmpty, so this total
         * defaults to "" while getWtypetotal defaults to "0".
         */
        public String getBilltotal() {
            return billtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtotal);
        }

        public void setBilltotal(String billtotal) {
            this.billtotal = billtotal;
        }

        /**
         * Returns "0" for both null and a zero-length string; otherwise returns the text
         * unchanged.
         */
        public String getWtypetotal() {
            return wtypetotal == null || wtypetotal.length() == 0 ? "0" : wtypetotal;
        }

        public void setWtypetotal(String wtypetotal) {
            this.wtypetotal = wtypetotal;
        }
    }

    /**
     * These three line fields have raw accessors, so each getter returns null until set; the
     * inherited DetailModel_Bill getters keep their own null defaults.
     */
    public static class BilldetailBean extends DetailModel_Bill implements Serializable {

        private String afullname;
        private String aptotal;
        private String atypeid;

        public String getAtypeid() {
            return atypeid;
        }

        public void setAtypeid(String atypeid) {
            this.atypeid = atypeid;
        }

        public String getAfullname() {
            return afullname;
        }

        public void setAfullname(String afullname) {
            this.afullname = afullname;
        }

        public String getAptotal() {
            return aptotal;
        }

        public void setAptotal(String aptotal) {
            this.aptotal = aptotal;
        }
    }
}
