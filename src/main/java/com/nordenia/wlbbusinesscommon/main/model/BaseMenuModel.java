/*
 * Mutable holder for a menu entry. The constructor fills name, menuid and picurl, while pakagename
 * and startactivity stay null until their setters run. Every field has a plain getter and setter,
 * and no method checks or transforms a value.
 */
package com.nordenia.wlbbusinesscommon.main.model;

public class BaseMenuModel {
    private String name;
    private String menuid;
    private String picurl;
    private String pakagename;
    private String startactivity;

    /**
     * The order name, menuid, picurl is the same field set that case 2 of save in AppConfigTool
     * reads from each JSON element.
     */
    public BaseMenuModel(String name, String menuid, String picurl) {
        this.name = name;
        this.picurl = picurl;
        this.menuid = menuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPakagename() {
        return pakagename;
    }

    public void setPakagename(String pakagename) {
        this.pakagename = pakagename;
    }

    public String getStartactivity() {
        return startactivity;
    }

    public void setStartactivity(String startactivity) {
        this.startactivity = startactivity;
    }
}
