/*
 * Serializable record extending BaseInfoModel. It adds an address, two totals, a distance, two
 * id/name pairs, a boolean color flag and an isinternal string. All are plain stored values;
 * nothing is computed or parsed.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;

/**
 * 往来单位(客户/供应商)信息
 */
public class BaseBCInfoModel extends BaseInfoModel implements Serializable {

    private String address;
    /**
     * The totals are kept as text; parse them before any arithmetic.
     */
    private String araptotal;
    private String prearaptotal;
    /**
     * Distance is text; no unit or numeric conversion is applied here.
     */
    private String distance;
    private String dtypeid;
    private String dfullname;
    private String etypeid;
    private String efullname;
    /**
     * A primitive boolean, so it is false until set and can never be null, unlike the string
     * fields.
     */
    private boolean color;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAraptotal() {
        return araptotal;
    }

    public void setAraptotal(String araptotal) {
        this.araptotal = araptotal;
    }

    public String getPrearaptotal() {
        return prearaptotal;
    }

    public void setPrearaptotal(String prearaptotal) {
        this.prearaptotal = prearaptotal;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDtypeid() {
        return dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getDfullname() {
        return dfullname;
    }

    public void setDfullname(String dfullname) {
        this.dfullname = dfullname;
    }

    public String getEtypeid() {
        return etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getEfullname() {
        return efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    public boolean isColor() {
        return color;
    }

    public void setColor(boolean color) {
        this.color = color;
    }

    /**
     * A string, not a boolean like color; null until set.
     */
    private String isinternal;

    public String getIsinternal() {
        return isinternal;
    }

    public void setIsinternal(String isinternal) {
        this.isinternal = isinternal;
    }
}
