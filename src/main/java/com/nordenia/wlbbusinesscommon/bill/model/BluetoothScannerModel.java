/*
 * Holds the settings used when a scanner downloads a bill: bill type, two type ids, a deadline and
 * a message to show. The getters turn a missing value into "", using TextUtils.isEmpty for four
 * fields and StringUtils.isNullOrEmpty for the message, so callers can use the results without
 * null checks.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import android.text.TextUtils;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

/**
 * 扫描枪Model
 */
public class BluetoothScannerModel implements Serializable {
    /*
    vchtype:扫单下载单据类型
    ktypeid:仓库,供应商,客户的ID
    typeid:客户,供应商,仓库的 typeid
    deadline:服务器配置的截止日期
    * */
    private String vchtype;
    private String ktypeid;
    private String typeid;
    private String deadline;

    //弹窗提示
    private String toastmsg;


    public BluetoothScannerModel() {
    }

    /**
     * Leaves deadline and toastmsg null; their getters still return "" until the setters are
     * called.
     */
    public BluetoothScannerModel(String vchtype, String ktypeid, String typeid) {
        this.vchtype = vchtype;
        this.ktypeid = ktypeid;
        this.typeid = typeid;
    }

    public String getDeadline() {
        // TextUtils.isEmpty is true for both null and "", so either case returns the same empty
        // string.
        if (TextUtils.isEmpty(deadline)) return "";
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getVchtype() {
        if (TextUtils.isEmpty(vchtype)) return "";
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getKtypeid() {
        if (TextUtils.isEmpty(ktypeid)) return "";
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getTypeid() {
        if (TextUtils.isEmpty(typeid)) return "";
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getToastmsg() {
        return StringUtils.isNullOrEmpty(toastmsg) ? "" : toastmsg;

    }

    public void setToastmsg(String toastmsg) {
        this.toastmsg = toastmsg;
    }
}
