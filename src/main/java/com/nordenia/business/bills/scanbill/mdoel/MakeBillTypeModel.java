/*
 * Serializable holder for one bill-making type. It pairs a display name with its vchtype and a
 * backup vchtype name; the getters and setters only store and return the strings, with no checks.
 */
package com.nordenia.business.bills.scanbill.mdoel;

import java.io.Serializable;

/**
 * Description 制单类型
 */
public class MakeBillTypeModel implements Serializable {

    private String name;            //制单名称
    private String vchtype;         //制单vchtype
    private String vchbakename;     //备用vchtype名称

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getVchbakename() {
        return vchbakename;
    }

    public void setVchbakename(String vchbakename) {
        this.vchbakename = vchbakename;
    }
}
