/*
 * Holds a list of search result rows, each with item identity fields, four custom value slots with
 * labels, batch and date fields, a haveday string and a quantity unit. The list can be set through
 * setDetail or through the public field, and getDetail never returns null. Row getters never
 * return null either: ordinary fields fall back to the empty string, and the four label fields
 * fall back to a fixed default label numbered for each slot.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The holder does not implement Serializable, although its rows do.
 */
public class ProtectSearchModel {

    /**
     * Public as well as settable; both routes write the same reference, and a null value reads
     * back as an empty list.
     */
    public List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        // On null, this returns a new empty list that is not stored, so to add rows, assign a list
        // with setDetail first.
        return detail == null ? new ArrayList<>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {
        private String rownum;
        private String usercode;
        private String fullname;
        private String standard;
        private String type;
        private String custom1;
        private String custom1name;
        private String custom2;
        private String custom2name;
        private String custom3;
        private String custom3name;
        private String custom4;
        private String custom4name;
        private String blockno;
        private String prodate;
        /**
         * haveday is kept as text like the other fields, and no date arithmetic against prodate is
         * done here.
         */
        private String haveday;
        private String qtyunit;

        public String getRownum() {
            return rownum == null ? "" : rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getUsercode() {
            return usercode == null ? "" : usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getFullname() {
            return fullname == null ? "" : fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getStandard() {
            return standard == null ? "" : standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCustom1() {
            return custom1 == null ? "" : custom1;
        }

        public void setCustom1(String custom1) {
            this.custom1 = custom1;
        }

        public String getCustom2() {
            return custom2 == null ? "" : custom2;
        }

        public void setCustom2(String custom2) {
            this.custom2 = custom2;
        }

        public String getCustom3() {
            return custom3 == null ? "" : custom3;
        }

        public void setCustom3(String custom3) {
            this.custom3 = custom3;
        }

        public String getBlockno() {
            return blockno == null ? "" : blockno;
        }

        public void setBlockno(String blockno) {
            this.blockno = blockno;
        }

        public String getCustom4() {
            return custom4 == null ? "" : custom4;
        }

        public void setCustom4(String custom4) {
            this.custom4 = custom4;
        }

        public String getProdate() {
            return prodate == null ? "" : prodate;
        }

        public void setProdate(String prodate) {
            this.prodate = prodate;
        }

        public String getHaveday() {
            return haveday == null ? "" : haveday;
        }

        public void setHaveday(String haveday) {
            this.haveday = haveday;
        }

        public String getQtyunit() {
            return qtyunit == null ? "" : qtyunit;
        }

        public void setQtyunit(String qtyunit) {
            this.qtyunit = qtyunit;
        }

        public String getCustom1name() {
            // The default label is used only for null: setCustom1name(null) yields the slot 1
            // label, while setCustom1name("") yields the empty string. Slots 2 to 4 follow the
            // same rule.
            return custom1name == null ? "自定义项1" : custom1name;
        }

        public void setCustom1name(String custom1name) {
            this.custom1name = custom1name;
        }

        public String getCustom2name() {
            return custom2name == null ? "自定义项2" : custom2name;
        }

        public void setCustom2name(String custom2name) {
            this.custom2name = custom2name;
        }

        public String getCustom3name() {
            return custom3name == null ? "自定义项3" : custom3name;
        }

        public void setCustom3name(String custom3name) {
            this.custom3name = custom3name;
        }

        public String getCustom4name() {
            return custom4name == null ? "自定义项4" : custom4name;
        }

        public void setCustom4name(String custom4name) {
            this.custom4name = custom4name;
        }
    }
}
