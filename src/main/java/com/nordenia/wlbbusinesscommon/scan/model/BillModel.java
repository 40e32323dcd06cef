/*
 * Holds a bill's voucher type, voucher code, type id and dly order for scan handling, adding these
 * to the shared scan model fields and staying serializable so it can be passed between components.
 */
package com.nordenia.wlbbusinesscommon.scan.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

public class BillModel extends BaseScanModel implements Serializable {
    private String vchtype;
    private String vchcode;
    private String typeid;
    private String dlyorder;

    /**
     * Every field starts as an empty string, so the getters return non-null values until a setter
     * stores null.
     */
    public BillModel() {
        vchtype = "";
        vchcode = "";
        typeid = "";
        dlyorder = "";
    }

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

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * Null or empty becomes "0", so a fresh model yields "0" rather than an empty string.
     */
    public String getDlyorder() {
        return StringUtils.isNullOrEmpty(dlyorder) ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }
}
