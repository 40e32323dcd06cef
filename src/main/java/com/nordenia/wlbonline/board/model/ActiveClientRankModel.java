/*
 * Holds a ranking response: a record count and a list of rows, each with a name, a sale number, a
 * sale total and a row number, all as Strings. Unlike several other models here it does not
 * implement Serializable, and every getter returns null for anything unset.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

public class ActiveClientRankModel {
    /**
     * Stored on its own rather than derived from the size of detail, so the two can differ.
     */
    private String recordcount;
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
        private String cfullname;
        private String salenumber;
        private String saletotal;
        /**
         * The row number arrives as text; parse it before ordering rows by it numerically.
         */
        private String rownum;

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
