/*
 * Plain data holder: a record count kept as a string and a list of detail entries, each holding a
 * full name and a date, also as strings. Nothing is parsed or checked, and values come back
 * exactly as they were set.
 */
package com.nordenia.wlbonline.demo.model;

import java.util.List;

public class Demo_Item  {

    private String recordcount;
    /**
     * Null until setDetail is called; the getter returns the same list object, so callers share
     * it.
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

    public static class DetailBean {

        private String cfullname;
        private String date;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
