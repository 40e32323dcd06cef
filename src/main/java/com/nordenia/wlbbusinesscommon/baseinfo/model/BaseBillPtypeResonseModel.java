/*
 * Serializable list response pairing a count string with a list of BaseBillPtypeInfoModel rows.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 开单商品列表返回
 */
public class BaseBillPtypeResonseModel implements Serializable {

    private String recordcount;
    /**
     * The element type resolves from this package without an import; the list is null until set.
     */
    private ArrayList<BaseBillPtypeInfoModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseBillPtypeInfoModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseBillPtypeInfoModel> detail) {
        this.detail = detail;
    }

}
