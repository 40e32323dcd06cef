package com.nordenia.business.board.model;

import java.io.Serializable;

/**
 * One data board of the home screen menu (getboardhomemenu): its name, menu id and picture url.
 */
public class BoardItem implements Serializable {
    private String name;
    private String menuid;
    private String picurl;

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
}
