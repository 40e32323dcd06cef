/*
 * Holds a list response of BaseETypeInfo entries with a record count string. Both fields start
 * null, and the setters store whatever they are given without checks.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 职员列表返回
 */
public class BaseListETypeResonseModel implements Serializable {

    /**
     * Kept as text, so callers parse it themselves before using it as a number.
     */
    private String recordcount;
    private ArrayList<BaseETypeInfo> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseETypeInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseETypeInfo> detail) {
        this.detail = detail;
    }

}
