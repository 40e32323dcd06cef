/*
 * Carries one batch-number record on top of BaseInfoModel, all as strings: production, expiry and
 * arrival dates, block number, stock location, quantity and custom fields. Getters differ in how
 * they handle null, so each caller must check which getter it uses.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;

/**
 * 批号实体
 */

public class BaseBlockNoInfo extends BaseInfoModel {

    private String productdate;
    private String expiredate;//到期日期
    private String blockno;
    private String arrivedate;
    private String ktypeid;
    private String kfullname;
    private String ktitlename;
    private String qty;
    private String custom1;
    private String custom2;
    private String custom1name;
    private String custom2name;
    private String custom4;
    private String hascustom4;
    private String shelflife;

    /**
     * Null becomes "", so this date, like expiredate, can be shown or compared as text without a
     * null check.
     */
    public String getProductdate() {
        return productdate == null ? "" : productdate;
    }

    public void setProductdate(String productdate) {
        this.productdate = productdate;
    }

    public String getExpiredate() {
        return expiredate == null ? "" : expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    /**
     * Returned as stored, so it may be null.
     */
    public String getBlockno() {
        return blockno;
    }

    public void setBlockno(String blockno) {
        this.blockno = blockno;
    }

    /**
     * Also returned without a null fallback, like blockno.
     */
    public String getArrivedate() {
        return arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    /**
     * Returned as stored, so it may be null.
     */
    public String getKtitlename() {
        return ktitlename;
    }

    public void setKtitlename(String ktitlename) {
        this.ktitlename = ktitlename;
    }

    /**
     * Quantity is kept as text and returned as is, so a caller that parses it must handle null.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCustom1() {
        return custom1 == null ? "" : custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2 == null ? "" : custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom1name() {
        return custom1name == null ? "" : custom1name;
    }

    public void setCustom1name(String custom1name) {
        this.custom1name = custom1name;
    }

    public String getCustom2name() {
        return custom2name == null ? "" : custom2name;
    }

    public void setCustom2name(String custom2name) {
        this.custom2name = custom2name;
    }

    public String getCustom4() {
        return custom4 == null ? "" : custom4;
    }

    public void setCustom4(String custom4) {
        this.custom4 = custom4;
    }

    /**
     * Defaults to the string "false" rather than "". An unset field therefore reads "false", and
     * comparing it with "true" gives false instead of failing on null.
     */
    public String getHascustom4() {
        return hascustom4 == null ? "false" : hascustom4;
    }

    public void setHascustom4(String hascustom4) {
        this.hascustom4 = hascustom4;
    }

    public String getShelflife() {
        return shelflife == null ? "" : shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }
}
