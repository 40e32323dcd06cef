/*
 * Carries a list of past deals: a record count and a list of DetailBean rows, each row a set of
 * bill columns kept as text. Every getter in both classes maps null to "", and getDetail maps a
 * null list to an empty one, so screens can read any value without null checks.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 历史成交单
 */

public class HistoryBillItemModel implements Serializable {
    // 总单据数
    private String recordcount;
    // 单据详细信息
    private ArrayList<DetailBean> detail;

    /**
     * 获取单据数
     */
    public String getRecordcount() {
        // A missing count comes back as "", not "0", so parsing it as a number still needs a
        // guard.
        return recordcount == null ? "" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailBean> getDetail() {
        // When detail is null a new empty list is returned but not stored, so items added to it
        // are lost; call setDetail before adding.
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(ArrayList<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Non-static inner class: each row keeps a hidden reference to the HistoryBillItemModel it was
     * built from, is created as outer.new DetailBean(), and pulls that enclosing object into Java
     * serialization.
     */
    public class DetailBean implements Serializable {
        // 日期
        private String date;
        // 客户
        private String cfullname;
        // 经手人
        private String efullname;
        // 单号
        private String vchcode;
        // 仓库
        private String kfullname;
        // 单据编号
        private String billnumber;
        // 摘要
        private String summary;

        // 制单人
        private String cusercode;

        // 单据状态
        private String billstatus;
        // 税额
        private String tax_total;


        /**
         * Billnumber and vchcode are separate columns; no getter derives one from the other.
         */
        public String getBillnumber() {
            return billnumber == null ? "" : billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCfullname() {
            return cfullname == null ? "" : cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getEfullname() {
            return efullname == null ? "" : efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getKfullname() {
            return kfullname == null ? "" : kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Tax is text like the other columns, and a missing value becomes "" rather than "0".
         */
        public String getTax_total() {
            return tax_total == null ? "" : tax_total;
        }

        public void setTax_total(String tax_total) {
            this.tax_total = tax_total;
        }

        public String getVchcode() {
            return vchcode == null ? "" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getBillstatus() {
            return billstatus == null ? "" : billstatus;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }

        public String getCusercode() {
            return cusercode == null ? "" : cusercode;
        }

        public void setCusercode(String cusercode) {
            this.cusercode = cusercode;
        }
    }
}
