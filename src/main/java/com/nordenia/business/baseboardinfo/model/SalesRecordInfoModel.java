/*
 * Holds a record count string and a list of rows with three string fields each. Rows belong to a
 * non-static inner class, so every row is tied to an enclosing model instance. No values are
 * parsed or checked.
 */
package com.nordenia.business.baseboardinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesRecordInfoModel implements Serializable {
    private String                  recordcount;
    /**
     * Null until setDetail runs; the getter returns this same list, not a copy.
     */
    private ArrayList<DetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * Requires an outer instance to construct, for example outer.new DetailModel().
     */
    public class DetailModel implements Serializable{
        private String                  cfullname;
        private String                  saletotal;
        /**
         * Text like the other fields; callers must parse it to use it as a number.
         */
        private String salenumber;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getSaletotal() {
            return saletotal;
        }

        public void setSaletotal(String saletotal) {
            this.saletotal = saletotal;
        }

        public String getSalenumber() {
            return salenumber;
        }

        public void setSalenumber(String salenumber) {
            this.salenumber = salenumber;
        }
    }
}
