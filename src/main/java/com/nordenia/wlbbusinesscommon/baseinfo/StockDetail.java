/*
 * Serializable holder for a list of per-product stock rows, each with the product id, name and
 * several stock quantities. All values, quantities included, are Strings as supplied, so callers
 * parse them before arithmetic.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import java.io.Serializable;
import java.util.ArrayList;

public class StockDetail implements Serializable {

    /**
     * Null until setDetail is called; the getter hands back this same list, so changes made
     * through it affect this object.
     */
    private ArrayList<StockBean> detail;

    public ArrayList<StockBean> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<StockBean> detail) {
        this.detail = detail;
    }

    public static class StockBean implements Serializable {
        /**
         * typeid : 00000000-0000-0000-0000-000000000000
         * fullname : 示例商品
         * qty : 781.0000
         * qtyother : 0.000000
         * qtyauxiliary : 123.000000
         * hasstockpos : 0
         */

        private String typeid;
        private String fullname;
        /**
         * Quantities keep whatever precision the source gave, since nothing here parses or formats
         * them.
         */
        private String qty;
        private String qtyother;
        private String qtyauxiliary;
        /**
         * A flag held as a String; which values mean yes is not defined here.
         */
        private String hasstockpos;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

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

        public String getQtyother() {
            return qtyother;
        }

        public void setQtyother(String qtyother) {
            this.qtyother = qtyother;
        }

        public String getQtyauxiliary() {
            return qtyauxiliary;
        }

        public void setQtyauxiliary(String qtyauxiliary) {
            this.qtyauxiliary = qtyauxiliary;
        }

        public String getHasstockpos() {
            return hasstockpos;
        }

        public void setHasstockpos(String hasstockpos) {
            this.hasstockpos = hasstockpos;
        }
    }
}
