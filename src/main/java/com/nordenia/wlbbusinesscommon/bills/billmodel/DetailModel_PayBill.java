/*
 * Groups one BilltitleBean header and a list of BilldetailBean rows into a Serializable object.
 * The top-level getters create an empty header or empty list on first access and keep it, so
 * callers can add to them without null checks; setters may still store null, which the next get
 * replaces. The header adds btypeid, bfullname and two totals to NdxModel_Bill, and each detail
 * row adds atypeid, afullname and aptotal to DetailModel_Bill.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 实体类
 */
public class DetailModel_PayBill implements Serializable {

    private BilltitleBean billtitle;
    private ArrayList<BilldetailBean> billdetail;

    public BilltitleBean getBilltitle() {
        // Creating and storing the header means repeated calls return the same object, so edits
        // made through one call are seen by the next.
        if (billtitle == null)
            billtitle = new BilltitleBean();
        return billtitle;
    }

    public void setBilltitle(BilltitleBean billtitle) {
        this.billtitle = billtitle;
    }

    public ArrayList<BilldetailBean> getBilldetail() {
        if (billdetail == null)
            billdetail = new ArrayList<>();
        return billdetail;
    }

    public void setBilldetail(ArrayList<BilldetailBean> billdetail) {
        this.billdetail = billdetail;
    }


    public static class BilltitleBean extends NdxModel_Bill implements Serializable {

        private String bfullname;
        private String billtotal;
        private String btypeid;
        private String wtypetotal;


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

        public String getBilltotal() {
            // Null billtotal reads as empty text; any other value is passed to
            // ComFunc.TotalZeroToEmpty, which decides the returned text.
            if (billtotal == null) return "";
            return ComFunc.TotalZeroToEmpty(billtotal);
        }

        public void setBilltotal(String billtotal) {
            this.billtotal = billtotal;
        }

        public String getWtypetotal() {
            // Null or empty wtypetotal reads as "0", unlike billtotal above, which can come back
            // as empty text.
            return wtypetotal == null || wtypetotal.length() == 0
                    ? "0"
                    : wtypetotal;
        }

        public void setWtypetotal(String wtypetotal) {
            this.wtypetotal = wtypetotal;
        }
    }

    public static class BilldetailBean extends DetailModel_Bill implements Serializable {

        private String atypeid;
        private String afullname;
        private String aptotal;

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

        /**
         * aptotal has no default, so it reads back as null until set.
         */
        public String getAptotal() {
            return aptotal;
        }

        public void setAptotal(String aptotal) {
            this.aptotal = aptotal;
        }
    }
}
