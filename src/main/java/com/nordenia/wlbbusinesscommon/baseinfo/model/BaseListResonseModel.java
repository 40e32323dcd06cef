/*
 * Holds a list response whose detail list is typed as the base BaseInfoModel, so subclass
 * instances such as BasePtypeInfo or BaseOperatorModel can also be stored in it. The record count
 * is a string that is not linked to the list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import com.nordenia.wlbbusinesscommon.scanbill.BaseInfoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 基础资料列表返回
 */
public class BaseListResonseModel implements Serializable {

    private String recordcount;
    private ArrayList<BaseInfoModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseInfoModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseInfoModel> detail) {
        this.detail = detail;
    }

}
