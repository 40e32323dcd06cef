/*
 * Holds the parsed result of an operator's per-account balance query. This covers the operator
 * name, the opening and closing balances with their debit/credit directions, a record count, and
 * the detail rows. The detail rows are DetailModel instances that the balance-info adapter renders
 * one per list item, reading the date, direction, total, voucher number, summary and vchcode. All
 * values, amounts and counts included, are kept as strings, so any arithmetic or number formatting
 * is left to callers.
 */
package com.nordenia.wlbaifinance.report.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 经办人分户余额详细数据Model
 */
public class ActiveAccountBalanceInfoModel implements Serializable{

    // 经办人姓名
    private String afullname;

    // 期初余额
    private String beginbalancetotal;
    // 期末余额
    private String endbalancetotal;

    // 期初余额方向
    private String beginbalancedirection;
    // 期末余额方向
    private String endbalancedirection;

    // 总数
    private String recordcount;

    /**
     * Detail rows in the order they are rendered. The field stays null until set, and getDetail
     * returns this same list rather than a copy.
     */
    private ArrayList<DetailModel> detail;

    public String getAfullname() {
        return afullname;
    }

    public void setAfullname(String afullname) {
        this.afullname = afullname;
    }

    public String getBeginbalancetotal() {
        return beginbalancetotal;
    }

    public void setBeginbalancetotal(String beginbalancetotal) {
        this.beginbalancetotal = beginbalancetotal;
    }

    public String getEndbalancetotal() {
        return endbalancetotal;
    }

    public void setEndbalancetotal(String endbalancetotal) {
        this.endbalancetotal = endbalancetotal;
    }

    public String getBeginbalancedirection() {
        return beginbalancedirection;
    }

    public void setBeginbalancedirection(String beginbalancedirection) {
        this.beginbalancedirection = beginbalancedirection;
    }

    public String getEndbalancedirection() {
        return endbalancedirection;
    }

    public void setEndbalancedirection(String endbalancedirection) {
        this.endbalancedirection = endbalancedirection;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * ActiveAccountBalanceInfoModel. Serializing a DetailModel therefore also serializes that
     * enclosing model, which works because the outer class implements Serializable as well.
     */
    public class DetailModel implements Serializable{
        private String date;
        // 借或贷
        private String direction;
        // 钱数
        private String total;
        // 凭证号
        private String voucherno;
        // 摘要
        private String summary;
        // 凭证code
        private String vchcode;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getVoucherno() {
            return voucherno;
        }

        public void setVoucherno(String voucherno) {
            this.voucherno = voucherno;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }
    }
}
