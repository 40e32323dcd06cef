/*
 * Models a hot-product list as DetailBean rows giving product name, product type, quantity and row
 * number, all as strings. getDetail returns a new empty list while none is set, and every row
 * getter turns null into "", so callers never receive null from these getters.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotProduct_Item {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // While detail is null, each call returns a different empty list, so additions to it are
        // not kept.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable{
        /**
         * pfullname : 测试数据3
         * ptype : 进口品
         * qty : 62.00000000
         * rownum : 1
         */

        private String pfullname;
        private String ptype;
        /**
         * Quantity keeps the decimal text shown in the sample, with all its fraction digits;
         * nothing here rounds or parses it.
         */
        private String qty;
        private String rownum;

        public String getPfullname() {
            return pfullname == null ? "" : pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPtype() {
            return ptype == null ? "" : ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getQty() {
            return qty == null ? "" : qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getRownum() {
            return rownum == null ? "" : rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }
    }
}
