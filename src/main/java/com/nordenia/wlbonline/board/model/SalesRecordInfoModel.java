/*
 * Carries a sales-record result: a record count and a list of rows, each pairing a name with a
 * sale total and a sale count, all as strings. The getter hands back the held list itself, and the
 * count is not tied to the list's size.
 */
package com.nordenia.wlbonline.board.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesRecordInfoModel implements Serializable{
    private String recordcount;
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
     * A non-static inner class: a row needs an enclosing instance to be built, as outer.new
     * DetailModel(), and is serialized together with it.
     */
    public class DetailModel implements Serializable {
        private String cfullname;
        private String saletotal;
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
