/*
 * Wraps the BaseSummaryInfoModel rows of a summary response; getDetail returns null until
 * setDetail has been called, with no empty-list fallback.
 */
package com.nordenia.wlbonline.report.model;

import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseSummaryInfoModel;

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
