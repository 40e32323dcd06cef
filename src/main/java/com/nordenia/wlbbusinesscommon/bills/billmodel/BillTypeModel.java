package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 单据状态
 */
public class BillTypeModel implements Serializable {

    private String id;
    private String billtype;

    public BillTypeModel() {
    }

    public BillTypeModel(String billtype, String id) {
        this.billtype = billtype;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

}
