package com.nordenia.business.Reimbursement.billsubsidiary.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The loan bills of an employee that still have an unused amount (to offset in a reimbursement).
 */
public class LoanBillSelectModel implements Serializable {
    private String recordcount;
    private ArrayList<DetailMoel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailMoel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailMoel> detail) {
        this.detail = detail;
    }

    /**
     * One loan bill: number, date, reason, unused amount, employee, department, project and custom fields.
     */
    public static class DetailMoel implements Serializable {
        private String billnumber;
        private String date;
        private String vchcode;
        private String loanreason;
        private String unusedtotal;
        private String etypeid;
        private String efullname;
        private String dtypeid;
        private String dfullname;
        private String mtypeid;
        private String mfullname;
        private String userdefined01;
        private String userdefined02;
        private String userdefined03;
        private String userdefined04;
        private String userdefined05;

        public String getBillnumber() {
            return billnumber;
        }

        public void setBillnumber(String billnumber) {
            this.billnumber = billnumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getLoanreason() {
            return loanreason;
        }

        public void setLoanreason(String loanreason) {
            this.loanreason = loanreason;
        }

        public String getUnusedtotal() {
            return unusedtotal;
        }

        public void setUnusedtotal(String unusedtotal) {
            this.unusedtotal = unusedtotal;
        }

        public String getEtypeid() {
            return etypeid;
        }

        public void setEtypeid(String etypeid) {
            this.etypeid = etypeid;
        }

        public String getEfullname() {
            return efullname;
        }

        public void setEfullname(String efullname) {
            this.efullname = efullname;
        }

        public String getDtypeid() {
            return dtypeid;
        }

        public void setDtypeid(String dtypeid) {
            this.dtypeid = dtypeid;
        }

        public String getDfullname() {
            return dfullname;
        }

        public void setDfullname(String dfullname) {
            this.dfullname = dfullname;
        }

        public String getMtypeid() {
            return mtypeid;
        }

        public void setMtypeid(String mtypeid) {
            this.mtypeid = mtypeid;
        }

        public String getMfullname() {
            return mfullname;
        }

        public void setMfullname(String mfullname) {
            this.mfullname = mfullname;
        }

        public String getUserdefined01() {
            return userdefined01;
        }

        public void setUserdefined01(String userdefined01) {
            this.userdefined01 = userdefined01;
        }

        public String getUserdefined02() {
            return userdefined02;
        }

        public void setUserdefined02(String userdefined02) {
            this.userdefined02 = userdefined02;
        }

        public String getUserdefined03() {
            return userdefined03;
        }

        public void setUserdefined03(String userdefined03) {
            this.userdefined03 = userdefined03;
        }

        public String getUserdefined04() {
            return userdefined04;
        }

        public void setUserdefined04(String userdefined04) {
            this.userdefined04 = userdefined04;
        }

        public String getUserdefined05() {
            return userdefined05;
        }

        public void setUserdefined05(String userdefined05) {
            this.userdefined05 = userdefined05;
        }
    }
}
