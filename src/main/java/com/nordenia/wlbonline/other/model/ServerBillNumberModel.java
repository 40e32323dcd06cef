/*
 * Holds a server-supplied bill number alongside ResultModel's fields; the getter reports a null
 * number as an empty string.
 */
package com.nordenia.wlbonline.other.model;

import com.nordenia.wlbcore.model.ResultModel;

/**
 * 获取服务端表单号码
 */
public class ServerBillNumberModel extends ResultModel {

    public String billnumber;

    public String getBillnumber() {
        return this.billnumber == null ? "" : billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }
}
