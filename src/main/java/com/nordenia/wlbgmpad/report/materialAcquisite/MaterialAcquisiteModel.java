/*
 * Carries a row-based result: a record count and a list of detail rows, each a flat set of string
 * fields read and written through plain accessors. The only logic is in the stock quantity getter.
 * It runs the ERP permission check on every call and masks the value for users who lack that
 * right.
 */
package com.nordenia.wlbgmpad.report.materialAcquisite;

import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;

import java.util.List;

/**
 * The count is held as a string beside the list and is not derived from detail, so nothing here
 * keeps the two in agreement.
 */
public class MaterialAcquisiteModel {

    private String recordcount;
    /**
     * Stored as given with no copy, so later changes the caller makes to its list show through
     * getDetail; null until set.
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

    /**
     * One row of the result; every field is a string, including the quantities, so no numeric
     * format is checked here and any arithmetic on them has to parse them first.
     */
    public static class DetailBean {

        private String mpfullname;
        private String pusercode;
        private String taskdlyorder;
        private String pfullname;
        private String qty;
        private String materialqty;
        private String kfullname;
        private String taskvchcode;
        private String ktypeid;
        private String mpstandard;
        private String pstandard;
        /**
         * Holds the raw value exactly as set; the mask exists only in getStockqty, not in the
         * stored field.
         */
        private String stockqty;
        private String mptype;
        private String mptypeid;
        private String taskqty;
        private String mpusercode;
        private String unitname;
        private String ptype;

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getPusercode() {
            return pusercode;
        }

        public void setPusercode(String pusercode) {
            this.pusercode = pusercode;
        }

        public String getPfullname() {
            return pfullname;
        }

        public void setPfullname(String pfullname) {
            this.pfullname = pfullname;
        }

        public String getPstandard() {
            return pstandard;
        }

        public void setPstandard(String pstandard) {
            this.pstandard = pstandard;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public String getMpusercode() {
            return mpusercode;
        }

        public void setMpusercode(String mpusercode) {
            this.mpusercode = mpusercode;
        }

        public String getMpfullname() {
            return mpfullname;
        }

        public void setMpfullname(String mpfullname) {
            this.mpfullname = mpfullname;
        }

        public String getMpstandard() {
            return mpstandard;
        }

        public void setMpstandard(String mpstandard) {
            this.mpstandard = mpstandard;
        }

        public String getMptype() {
            return mptype;
        }

        public void setMptype(String mptype) {
            this.mptype = mptype;
        }

        public String getMptypeid() {
            return mptypeid;
        }

        public void setMptypeid(String mptypeid) {
            this.mptypeid = mptypeid;
        }

        public String getKtypeid() {
            return ktypeid;
        }

        public void setKtypeid(String ktypeid) {
            this.ktypeid = ktypeid;
        }

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        // Stock quantity is masked unless the user holds menu right "0505".
        public String getStockqty() {
            // The right is checked on every call rather than cached, so the same bean can return
            // the value or the mask depending on the rights in force when it is read. With the
            // right, null becomes "" so callers always get a non-null string: a stored null
            // returns "", a stored "12" returns "12", and without the right both return "***".
            if(RecheckMenuJur.getERPJur("0505")){
                return stockqty == null ? "" : stockqty;
            }
            return "***";
        }

        /**
         * Stores the value unmasked, so writing back a value read from getStockqty by a user
         * without the right would store the literal "***".
         */
        public void setStockqty(String stockqty) {
            this.stockqty = stockqty;
        }

        public String getMaterialqty() {
            return materialqty;
        }

        public void setMaterialqty(String materialqty) {
            this.materialqty = materialqty;
        }

        public String getTaskqty() {
            return taskqty;
        }

        public void setTaskqty(String taskqty) {
            this.taskqty = taskqty;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTaskvchcode() {
            return taskvchcode;
        }

        public void setTaskvchcode(String taskvchcode) {
            this.taskvchcode = taskvchcode;
        }

        public String getTaskdlyorder() {
            return taskdlyorder;
        }

        public void setTaskdlyorder(String taskdlyorder) {
            this.taskdlyorder = taskdlyorder;
        }
    }
}
