/*
 * Holds the three strings that name one bill row when its serial numbers are saved, with plain
 * getters and setters and no checks, so a field never set stays null. Being Serializable, it can
 * travel as a single object, for example as an Intent extra.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;

/**
 * The bill row (vchtype, vchcode, dlyorder) whose serial numbers the serial confirmation screen saves.
 */
public class SNPickingOrReCheckParamsModel implements Serializable {

    private String vchtype;
    private String vchcode;
    private String dlyorder;

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getDlyorder() {
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }
}
