/*
 * Holds one parsed response page: the grand total and record count as strings, plus the list of
 * partner rows. Supplier responses are stored in the same customer-named fields, so one model
 * serves every page type.
 */
package com.nordenia.business.main.customer;

import java.util.ArrayList;

public class CustomerReceivableModel {

    /**
     * Receivable or payable total as the server sent it; it is formatted only when shown.
     */
    private String artotal;

    private String recordcount;

    /**
     * Null until setDetail; the activity's convert always sets an empty list before parsing.
     */
    private ArrayList<CustomerItemModel> detail;

    public String getArtotal() {
        return artotal;
    }

    public void setArtotal(String artotal) {
        this.artotal = artotal;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<CustomerItemModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<CustomerItemModel> detail) {
        this.detail = detail;
    }

    public static class CustomerItemModel {
        private String artotal;
        private String cfullname;
        private String ctypeid;
        private String cusercode;
        /**
         * Default to "" so rows whose JSON omits them can still be trimmed when bound.
         */
        private String contact = "";
        private String mobile = "";



        public String getCtypeid() {
            return ctypeid;
        }

        public void setCtypeid(String ctypeid) {
            this.ctypeid = ctypeid;
        }

        public String getCusercode() {
            return cusercode;
        }

        public void setCusercode(String cusercode) {
            this.cusercode = cusercode;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getArtotal() {
            return artotal;
        }

        public void setArtotal(String artotal) {
            this.artotal = artotal;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

}
