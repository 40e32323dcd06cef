/*
 * Holds the vchcode, vchtype and gxtypeid strings. Each getter turns null into an empty string, so
 * callers can compare or concatenate the values without null checks.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 该model专用于生产业务时工序的关联选择信息中获得单据对应的
 */
public class BaseListGXTypeProcessModel implements Serializable {
    private String vchcode;
    private String vchtype;
    private String gxtypeid;

    public String getVchcode() {
        return vchcode == null ? "" : vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype == null ? "" : vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getGxtypeid() {
        return gxtypeid == null ? "" : gxtypeid;
    }

    public void setGxtypeid(String gxtypeid) {
        this.gxtypeid = gxtypeid;
    }
}
