/*
 * Holds a combo list response: a record count kept as a string beside an ArrayList of
 * BaseComboModel entries, filled and read through plain accessors.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 套餐列表返回
 */
public class BaseComboResponseModel implements Serializable {

    /**
     * Kept as text and never compared with combolist's size, so whoever parses it must handle null
     * or non-numeric values.
     */
    private String recordcount;
    private ArrayList<BaseComboModel> combolist;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseComboModel> getCombolist() {
        return combolist;
    }

    public void setCombolist(ArrayList<BaseComboModel> combolist) {
        this.combolist = combolist;
    }

}
