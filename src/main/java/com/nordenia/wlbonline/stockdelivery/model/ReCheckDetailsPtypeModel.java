/*
 * Holds the goods rows of one recheck bill as plain data: one list field whose elements carry a
 * name, quantities and unit names, with nothing beyond getters and setters. Both classes implement
 * Serializable, so the whole object can be written by Java serialization, for example as an Intent
 * extra. Any field type added later must be serializable too, or writing the object fails at run
 * time.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods rows of a recheck bill, one per goods, as the server lists them under detail.
 */
public class ReCheckDetailsPtypeModel implements Serializable {

    /**
     * Null until setDetail runs, so readers must check before iterating; getDetail returns this
     * same list rather than a copy, so changes made through it change the model.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One goods row: its name, the quantity in the base unit with the auxiliary text, and the quantity in each of the three units with the unit names.
     */
    public static class DetailBean implements Serializable {
        private String gpfullname;
        /**
         * Unset numeric fields stay 0.0 and unset text fields stay null, so a zero here cannot be
         * told apart from a value that was never set.
         */
        private double qty;
        /**
         * assqty is text, unlike the double quantities around it, so it can be shown as it stands
         * but must be parsed before any arithmetic.
         */
        private String assqty;
        private double qty1;
        private double qtyfz1;
        private double qtyfz2;
        private String unitname1;
        private String unitname2;
        private String unitname3;

        public String getGpfullname() {
            return gpfullname;
        }

        public void setGpfullname(String gpfullname) {
            this.gpfullname = gpfullname;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public String getAssqty() {
            return assqty;
        }

        public void setAssqty(String assqty) {
            this.assqty = assqty;
        }

        public double getQty1() {
            return qty1;
        }

        public void setQty1(double qty1) {
            this.qty1 = qty1;
        }

        public double getQtyfz1() {
            return qtyfz1;
        }

        public void setQtyfz1(double qtyfz1) {
            this.qtyfz1 = qtyfz1;
        }

        public double getQtyfz2() {
            return qtyfz2;
        }

        public void setQtyfz2(double qtyfz2) {
            this.qtyfz2 = qtyfz2;
        }

        public String getUnitname1() {
            return unitname1;
        }

        public void setUnitname1(String unitname1) {
            this.unitname1 = unitname1;
        }

        public String getUnitname2() {
            return unitname2;
        }

        public void setUnitname2(String unitname2) {
            this.unitname2 = unitname2;
        }

        public String getUnitname3() {
            return unitname3;
        }

        public void setUnitname3(String unitname3) {
            this.unitname3 = unitname3;
        }
    }
}
