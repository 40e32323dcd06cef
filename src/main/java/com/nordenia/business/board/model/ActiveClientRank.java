/*
 * Holds a client ranking result as text: a record count string plus a list of detail rows, each
 * with a row number, client full name, sale count and sale total. Every getter returns the stored
 * value unchanged, so null stays null and numbers are left for callers to parse.
 */
package com.nordenia.business.board.model;

import java.util.List;

public class ActiveClientRank {

    /**
     * rownum : 1
     * salenumber : 客户销售单数
     * saletotal : 客户销售金额
     */

    private String recordcount;
    /**
     * No default list is created, so getDetail returns null until setDetail is called.
     */
    private List<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        /**
         * The rank arrives as text, and nothing here converts or checks it.
         */
        private String rownum;
        private String cfullname;
        private String salenumber;
        private String saletotal;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getSalenumber() {
            return salenumber;
        }

        public void setSalenumber(String salenumber) {
            this.salenumber = salenumber;
        }

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }
    }
}
