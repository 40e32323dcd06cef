/*
 * Holds a list of rows whose string fields carry a name, prop, row number, and the quantity
 * columns iniqty, initoqty, finishedqty, toqty10, stopqty and finalqty. All values pass through
 * unchanged, with no parsing and no cross-checks between the quantities.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProduceQtyCheckAcceptPost_Item {

    /**
     * Null until setDetail is called. Until then, getDetail returns a new empty list on each call,
     * and that list is not kept.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Getters return fields as set, so unset fields read as null. Accessors are not in field
     * order, but each getter and setter touches only its own field.
     */
    public static class DetailBean implements Serializable {
        private String fullname;
        private String prop;
        private String rownum;
        private String iniqty;
        private String initoqty;
        private String finishedqty;
        private String toqty10;
        private String stopqty;
        private String finalqty;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getProp() {
            return prop;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getIniqty() {
            return iniqty;
        }

        public void setIniqty(String iniqty) {
            this.iniqty = iniqty;
        }

        public String getInitoqty() {
            return initoqty;
        }

        public void setInitoqty(String initoqty) {
            this.initoqty = initoqty;
        }

        public String getFinishedqty() {
            return finishedqty;
        }

        public void setFinishedqty(String finishedqty) {
            this.finishedqty = finishedqty;
        }

        public String getToqty10() {
            return toqty10;
        }

        public void setToqty10(String toqty10) {
            this.toqty10 = toqty10;
        }

        public String getStopqty() {
            return stopqty;
        }

        public void setStopqty(String stopqty) {
            this.stopqty = stopqty;
        }

        public String getFinalqty() {
            return finalqty;
        }

        public void setFinalqty(String finalqty) {
            this.finalqty = finalqty;
        }
    }
}
