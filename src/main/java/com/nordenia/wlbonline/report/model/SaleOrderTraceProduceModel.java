/*
 * Holds one production row: the voucher code and type, bill number, name and date, and a
 * toacceptbill amount. It also holds five quantity strings (produced, accepted, scrapped,
 * cancelled and undone), the product, unit and spec text, and two ws-prefixed names. Getters
 * return fields unchanged, so absent values are null. Unlike the acceptance and execution models,
 * this class implements Serializable.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;

public class SaleOrderTraceProduceModel implements Serializable {

    /**
     * vchcode : 2286
     * vchtype : 0
     * billnumber : 888998
     * vchname : 生产工序派工单
     * billdate :
     * toacceptbill : 3.00
     * produceqty : 0.00
     * acceptqty : 0.00
     * scrapqty : 0.00
     * cancelqty : 0.00
     * undoqty : 0.00
     * wsusercode : 超级管理员
     * ptypeinfo : 无颜色,单值规格,套装
     * pfullname : 海信1
     * unitname : 盒数
     */

    private String vchcode;
    private String vchtype;
    private String billnumber;
    private String vchname;
    /**
     * billdate can be empty text, as in the sample, as well as null. Check both before parsing a
     * date.
     */
    private String billdate;
    /**
     * toacceptbill is stored apart from the quantity fields. The sample has 3.00 there with all
     * five quantities at 0.00, and nothing in this class derives one value from another.
     */
    private String toacceptbill;
    private String produceqty;
    private String acceptqty;
    private String scrapqty;
    private String cancelqty;
    private String undoqty;
    /**
     * wsfullname is not in the sample and reads back null when absent. wsusercode and wsfullname
     * are separate fields with separate getters.
     */
    private String wsfullname;
    private String wsusercode;
    /**
     * ptypeinfo is one comma-joined string, as in the sample, not a list. Split it if separate
     * parts are needed.
     */
    private String ptypeinfo;
    private String pfullname;
    private String unitname;

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getToacceptbill() {
        return toacceptbill;
    }

    public void setToacceptbill(String toacceptbill) {
        this.toacceptbill = toacceptbill;
    }

    public String getPfullname() {
        return pfullname;
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getPtypeinfo() {
        return ptypeinfo;
    }

    public void setPtypeinfo(String ptypeinfo) {
        this.ptypeinfo = ptypeinfo;
    }

    public String getWsfullname() {
        return wsfullname;
    }

    public void setWsfullname(String wsfullname) {
        this.wsfullname = wsfullname;
    }

    public String getWsusercode() {
        return wsusercode;
    }

    public void setWsusercode(String wsusercode) {
        this.wsusercode = wsusercode;
    }

    public String getProduceqty() {
        return produceqty;
    }

    public void setProduceqty(String produceqty) {
        this.produceqty = produceqty;
    }

    public String getAcceptqty() {
        return acceptqty;
    }

    public void setAcceptqty(String acceptqty) {
        this.acceptqty = acceptqty;
    }

    public String getScrapqty() {
        return scrapqty;
    }

    public void setScrapqty(String scrapqty) {
        this.scrapqty = scrapqty;
    }

    public String getCancelqty() {
        return cancelqty;
    }

    public void setCancelqty(String cancelqty) {
        this.cancelqty = cancelqty;
    }

    public String getUndoqty() {
        return undoqty;
    }

    public void setUndoqty(String undoqty) {
        this.undoqty = undoqty;
    }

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
