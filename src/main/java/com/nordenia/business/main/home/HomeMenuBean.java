/*
 * A Serializable menu entry with five text fields, so it can be passed as a Serializable extra in
 * an Intent or Bundle.
 */
package com.nordenia.business.main.home;

import java.io.Serializable;

public class HomeMenuBean implements Serializable {
    private String name;
    private String menuid;
    private String picurl;
    private String pakagename;
    private String startactivity;

    /**
     * Each getter returns an empty string instead of null, so callers can use the value without a
     * null check. The setters store whatever they receive, null included.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuid() {
        return menuid == null ? "" : menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getPicurl() {
        return picurl == null ? "" : picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPakagename() {
        return pakagename == null ? "" : pakagename;
    }

    public void setPakagename(String pakagename) {
        this.pakagename = pakagename;
    }

    public String getStartactivity() {
        return startactivity == null ? "" : startactivity;
    }

    public void setStartactivity(String startactivity) {
        this.startactivity = startactivity;
    }
}
