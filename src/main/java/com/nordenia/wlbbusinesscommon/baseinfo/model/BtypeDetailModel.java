/*
 * Holds three strings, typeid, fullname and usercode. Each is null until set and is stored without
 * checks.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 供应商详情
 */
public class BtypeDetailModel implements Serializable {

    /**
     * typeid and usercode are independent fields. Nothing here enforces that either one is unique
     * or links one to the other.
     */
    private String typeid;
    private String fullname;
    private String usercode;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

}
