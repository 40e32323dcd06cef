/*
 * Serializable id/name pair, classid and classname, each a plain string with a getter and setter
 * and no checks.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 分类导航(父级分类)
 */
public class BaseClassNavInfoModel implements Serializable {

    /**
     * The id and name are set independently; nothing keeps them matched.
     */
    private String classid;
    private String classname;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

}
