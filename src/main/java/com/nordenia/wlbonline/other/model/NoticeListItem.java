package com.nordenia.wlbonline.other.model;

/**
 * One notice of the notice list: its id, title, the operator who posted it and the date.
 */
public class NoticeListItem {

    private String id;
    private String title;
    private String operatorname;
    private String picdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getPicdate() {
        return picdate;
    }

    public void setPicdate(String picdate) {
        this.picdate = picdate;
    }
}
