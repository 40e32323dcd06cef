/*
 * Describes one customer picked for a route by type id, full name and phone, and each getter turns
 * a null field into "" so callers can compare and display without null checks.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.io.Serializable;

public class RouteSetInfoModel implements Serializable {
    private String ctypeid;
    private String cfullname;
    private String telphone;

    public String getCtypeid() {
        return ctypeid==null?"":ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getCfullname() {
        return cfullname==null?"":cfullname;
    }

    public void setCfullname(String cfullname) {
        this.cfullname = cfullname;
    }

    public String getTelphone() {
        return telphone==null?"":telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RouteSetInfoModel info = (RouteSetInfoModel) o;
        // Two models are equal when their ctypeid values match, whatever their name and phone; two
        // with null ids both read as "" and so count as equal. hashCode uses the same value, which
        // keeps HashSet and HashMap lookups consistent with equals.
        return getCtypeid().equals(info.getCtypeid());
    }

    @Override
    public int hashCode() {
        return getCtypeid().hashCode();
    }
}
