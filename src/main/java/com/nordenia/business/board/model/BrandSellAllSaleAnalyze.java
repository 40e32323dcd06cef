/*
 * Holds the all-brand sales result as a list of DetailBean rows, each with a brand's full name,
 * quantity and total.
 */
package com.nordenia.business.board.model;

import java.util.List;

/**
 * The sales of all brands (getallbrandsaleanalyze): one row per brand with its quantity and
 * amount.
 */
public class BrandSellAllSaleAnalyze {
    /**
     * This stays null until setDetail fills it, so a caller that iterates it must check for null
     * first.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Quantity and total are kept as strings and are not parsed or checked here.
     */
    public static class DetailBean {
        private String fullname;
        private String qty;
        private String total;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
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
