/*
 * Pairs a bill name with its bill type. Both are plain strings that start empty rather than null,
 * so the getters return null only if a setter was given null.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 单据名称model
 */
public class BillNameModel implements Serializable {
    /**
     * 单据名称
     */
    private String vchname = "";

    /**
     * 单据类型
     */
    private String vchtype = "";

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }
}
