/*
 * Holds a record count string and a list of BaseBCInfoModel entries, with the same fields as
 * BaseListBCTypeResonseModel. The two are distinct classes, so an instance of one cannot be cast
 * to the other.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 往来单位列表返回
 */
public class ListBaseBCTypeResonseModel implements Serializable {

    private String recordcount;
    private ArrayList<BaseBCInfoModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseBCInfoModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseBCInfoModel> detail) {
        this.detail = detail;
    }

}
