/*
 * Wraps a single list of BaseDateInfoModel entries; getDetail returns null until it is set.
 */
package com.nordenia.wlbonline.board.model;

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
