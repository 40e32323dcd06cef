/*
 * Holds a list response of BasePtypeInfo entries with a record count string. The list passes in
 * and out by reference, so anything changed through getDetail shows in this object.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品列表返回
 */
public class BaseListPTypeResonseModel implements Serializable {

    /**
     * Text that nothing here ties to detail's size.
     */
    private String recordcount;
    private ArrayList<BasePtypeInfo> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BasePtypeInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BasePtypeInfo> detail) {
        this.detail = detail;
    }

}
