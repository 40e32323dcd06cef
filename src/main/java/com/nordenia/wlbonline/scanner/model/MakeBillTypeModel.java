/*
 * Holds one selectable bill type as three plain strings (a display name, a type code and a remark
 * name) with simple getters and setters and no checks.
 */
package com.nordenia.wlbonline.scanner.model;

import java.io.Serializable;

public class MakeBillTypeModel implements Serializable {
    private String name; //单据名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String vchtype; //单据类型

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    private String vchbakename; //单据备注名称

    public String getVchbakename() {
        return vchbakename;
    }

    public void setVchbakename(String vchbakename) {
        this.vchbakename = vchbakename;
    }
}
