/*
 * Holds one serial number tied to a task and voucher line, with an optional note. It is filled
 * either through setters after the empty constructor or in one step through the seven-argument
 * constructor. Unset getters return "0" for the identifiers and "" for sn and sncomment.
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;

/**
 * 功能: 拣货单SN详情
 */
public class PickingGoodsDetailBillSNData implements Serializable {

    // 任务ID
    private String taskid;

    private String id;

    // vchType
    private String vchtype;

    private String vchcode;

    private String dlyorder;

    //SN序列号
    private String sn;

    //SN备注
    private String sncomment;

    public String getTaskid() {
        return taskid == null ? "0" : taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getId() {
        return id == null ? "0" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVchtype() {
        // Unlike the detail classes, where an unset vchtype reads as "", here it reads as "0", so
        // comparing voucher types across these classes must allow for both.
        return vchtype == null ? "0" : vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getVchcode() {
        return vchcode == null ? "0" : vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getDlyorder() {
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSncomment() {
        return sncomment == null ? "" : sncomment;
    }

    public void setSncomment(String sncomment) {
        this.sncomment = sncomment;
    }

    public PickingGoodsDetailBillSNData() {
    }

    /**
     * Assigns the arguments as given with no null handling; null values stay null in the fields,
     * but the getters still report "0" or "". All seven parameters are Strings, so swapping two,
     * for example vchcode and dlyorder, still compiles.
     */
    public PickingGoodsDetailBillSNData(String taskid, String id, String vchtype, String vchcode, String dlyorder, String sn, String sncomment) {
        this.taskid = taskid;
        this.id = id;
        this.vchtype = vchtype;
        this.vchcode = vchcode;
        this.dlyorder = dlyorder;
        this.sn = sn;
        this.sncomment = sncomment;
    }
}
