/*
 * Carries the context for a scan: the expiry date, bill type, warehouse id, customer id and a
 * message to show. Each getter returns "" when its field is null or empty, so callers can use the
 * values without null checks. The three-argument constructor sets the bill type, warehouse and
 * customer, and leaves the deadline and message null until they are set.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import android.text.TextUtils;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

public class BluetoothScannerModel implements Serializable {

    /**
     * 保质日期
     */
    private String deadline;

    /**
     * 单据类型
     */
    private String billtype;

    /**
     * 仓库
     */
    private String ktypeid;

    /**
     * 客户
     */
    private String typeid;

    /**
     * 提示信息
     */
    private String toastmsg;

    public BluetoothScannerModel() {

    }

    /**
     * Note the argument order: bill type, warehouse id, then customer id.
     */
    public BluetoothScannerModel(String billType, String kTypeid, String typeid) {
        this.billtype = billType;
        this.ktypeid = kTypeid;
        this.typeid = typeid;
    }

    public String getDeadline() {
        // TextUtils.isEmpty covers both null and the empty string, and both map to "".
        if (TextUtils.isEmpty(deadline)) {
            return "";
        }
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getBilltype() {
        if (TextUtils.isEmpty(billtype)) {
            return "";
        }
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getKtypeid() {
        if (TextUtils.isEmpty(ktypeid)) {
            return "";
        }
        return ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getTypeid() {
        if (TextUtils.isEmpty(typeid)) {
            return "";
        }
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getToastmsg() {
        // Returns "" whenever StringUtils.isNullOrEmpty reports the message as missing.
        if(StringUtils.isNullOrEmpty(toastmsg)){
            return "";
        }
        return toastmsg;
    }

    public void setToastmsg(String toastmsg) {
        this.toastmsg = toastmsg;
    }
}
