/*
 * Wraps a list of BaseDateInfoModel entries as detail, which stays null until setDetail runs.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.util.ArrayList;

public class BaseListDateRangeResonseModel {
    private ArrayList<BaseDateInfoModel> detail;

    public ArrayList<BaseDateInfoModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseDateInfoModel> detail) {
        this.detail = detail;
    }
}
