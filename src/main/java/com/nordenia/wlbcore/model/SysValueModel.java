/*
 * Serializable holder for one named system value and its description; every getter turns a null
 * field into an empty string, so callers can compare and display values without null checks.
 */
package com.nordenia.wlbcore.model;

import java.io.Serializable;

/**
 * 服务器返回的一个系统参数：subname 参数名，subvalue 参数值，des 说明
 */
public class SysValueModel implements Serializable {
    private String subname;
    private String subvalue;
    private String des;

    public String getSubname() {
        return subname == null ? "" : subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public String getSubvalue() {
        return subvalue == null ? "" : subvalue;
    }

    public void setSubvalue(String subvalue) {
        this.subvalue = subvalue;
    }

    public String getDes() {
        return des == null ? "" : des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
