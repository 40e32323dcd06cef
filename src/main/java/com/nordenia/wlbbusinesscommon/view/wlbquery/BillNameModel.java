/*
 * Holds one bill entry, a name and a type code, that the query code builds from each server JSON
 * row.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquery;

import java.io.Serializable;

public class BillNameModel implements Serializable {
    /**
     * Both fields start as empty strings, so a fresh instance reads "" rather than null.
     */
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
