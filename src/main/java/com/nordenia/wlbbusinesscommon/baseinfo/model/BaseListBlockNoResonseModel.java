/*
 * Holds a list response of BaseBlockNoInfo entries with a record count string. The getter returns
 * the list exactly as it was set, which is null until setDetail is called.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 批号列表返回
 */
public class BaseListBlockNoResonseModel implements Serializable {

    /**
     * Not derived from detail, so it may differ from the list's size.
     */
    private String recordcount;
    private ArrayList<BaseBlockNoInfo> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseBlockNoInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseBlockNoInfo> detail) {
        this.detail = detail;
    }

}
