/*
 * Carries one page of batch stock rows as a root bean whose detail list holds one DetailBean per
 * goods and batch, with every value an unparsed string. Both classes implement Serializable, so
 * the whole page can go through Java serialization, which also requires the concrete list set into
 * detail to be serializable.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the batch number stock report: one row per goods and batch under detail.
 */
public class BlocknoStocks_Item implements Serializable {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One goods and batch with its row number, goods info, quantity and total.
     */
    public static class DetailBean implements Serializable {
        /**
         * Row number as text; it is not derived here from the row's position in detail.
         */
        private String rownum;
        private String fullname;
        private String pinfo;
        private String blockno;
        /**
         * Quantity and total are text, so formatting or summing them needs a parse that can fail
         * on null or non-numeric values.
         */
        private String qty;
        private String total;

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getPinfo() {
            return pinfo;
        }

        public void setPinfo(String pinfo) {
            this.pinfo = pinfo;
        }

        public String getBlockno() {
            return blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
