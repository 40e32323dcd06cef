/*
 * Holds a picture's name and address as two plain strings with getters and setters; being
 * Serializable, it can be put into an Intent or Bundle extra.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 图片名称和地址
 */
public class PictureNameModel implements Serializable {

    private String picname;
    private String picurl;

    public String getPicname() {
        return picname;
    }

    public void setPicname(String picname) {
        this.picname = picname;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

}
