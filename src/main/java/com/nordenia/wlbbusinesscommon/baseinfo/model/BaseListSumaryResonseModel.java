/*
 * Wraps a list of BaseSummaryInfoModel entries as detail and is marked Serializable. Detail stays
 * null until setDetail stores a list.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseListSumaryResonseModel implements Serializable{
    private ArrayList<BaseSummaryInfoModel> detail;

    public ArrayList<BaseSummaryInfoModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseSummaryInfoModel> detail) {
        this.detail = detail;
    }
}
