package com.nordenia.wlbgmpad.report.soc;

/**
 * The JSON a job-card QR code holds: the bill it names.
 */
public class SOCScanModel {
    private String vchcode;
    private String vchtype;

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }
}
