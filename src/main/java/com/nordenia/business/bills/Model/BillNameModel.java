/*
 * Serializable pair of vchname and vchtype strings. Both start as "" rather than null, but the
 * setters accept null and the getters return it unchanged.
 */
package com.nordenia.business.bills.Model;

import java.io.Serializable;

public class BillNameModel implements Serializable {
    private String vchname = "";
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
