/*
 * Event object carrying a source label and a PtypeEdit value. Both are set and read only through
 * its accessors and stay null until set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

public class MessageEvent {
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public PtypeEdit getPtypeEdit() {
        return ptypeEdit;
    }

    public void setPtypeEdit(PtypeEdit ptypeEdit) {
        this.ptypeEdit = ptypeEdit;
    }

    private PtypeEdit ptypeEdit;


}
