/*
 * Holds one page of the serial number report as serializable data: a detail list in which each row
 * is one serial number with the warehouse and goods fields shown next to it. All values are
 * Strings, and the classes only store and return them.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the serial number balance or trace report: one row per serial number under detail.
 */
public class SerialBalance_Item implements Serializable {

    /**
     * Stays null until setDetail is called, so readers must handle a missing list.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One serial number with its warehouse and goods (name, code, standard, type).
     */
    public static class DetailBean implements Serializable {
        /**
         * Each row carries both the warehouse id and its full name, so a screen can show the name
         * and still keep the id.
         */
        private String serialno;
        private String ktypeid;
        private String ktypefullname;
        private String ptypename;
        private String usercode;
        private String standard;
        private String type;

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getKtypeid() {
            return ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKtypefullname() {
            return ktypefullname;
        }

        public void setKtypefullname(String ktypefullname) {
            this.ktypefullname = ktypefullname;
        }

        public String getPtypename() {
            return ptypename;
        }

        public void setPtypename(String ptypename) {
            this.ptypename = ptypename;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        /**
         * The accessors for type are named get_type and set_type. Callers must use these names,
         * because this class has no getType method.
         */
        public String get_type() {
            return type;
        }

        public void set_type(String type) {
            this.type = type;
        }
    }
}
