/*
 * Holds one record of string fields on top of what BaseInfoModel supplies, as a plain bean with
 * one getter and one setter per field. No value is parsed or checked, so quantity and dates stay
 * in whatever string form the setter received.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

public class BaseBlockNoInfo extends BaseInfoModel {
    private String qty;
    private String arrivedate;
    private String blockno;
    private String expiredate;
    private String ktypeid;
    private String kfullname;
    private String ktitlename;
    private String productdate;

    /**
     * Returns the empty string instead of null, so callers can use the result directly. The same
     * null-to-empty rule holds for getExpiredate, getKtypeid and getKfullname.
     */
    public String getProductdate() {
        return productdate == null ? "" :productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getExpiredate() {
        return expiredate == null ? "" :expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    /**
     * Unlike the four defaulting getters, this one and getArrivedate, getKtitlename and getQty
     * return null when nothing was set.
     */
    public String getBlockno() {
        return blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    public String getArrivedate() {
        return arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" :ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname == null ? "" :kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getKtitlename() {
        return ktitlename;
    }

    public void setKtitlename(String ktitlename) {
        this.ktitlename = ktitlename;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
