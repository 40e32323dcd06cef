/*
 * Pairs a record count, kept as a string, with a list of BaseComboDetailModel entries.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.util.List;

public class ComboDetailModel {

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<BaseComboDetailModel> getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(List<BaseComboDetailModel> detaillist) {
        this.detaillist = detaillist;
    }

    /**
     * Public and starting empty. By contrast, detaillist below has no initial value and reads as
     * null until it is set.
     */
    public String recordcount = "";

    private List<BaseComboDetailModel> detaillist;

}
