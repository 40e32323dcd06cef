/*
 * Holds the list of BaseAtypeInfo rows of a list response. Its getter returns null until a list is
 * set.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.util.ArrayList;

public class BaseListAtypeResonseModel {
    private String recordcount;
    private ArrayList<BaseAtypeInfo> detail;

    public ArrayList<BaseAtypeInfo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<BaseAtypeInfo> detail) {
        this.detail = detail;
    }

}
