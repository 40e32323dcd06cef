/*
 * Wraps one date as an unparsed string; no format is checked when it is set, so parsing is left to
 * callers.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 日期
 */
public class BaseDateInfoModel implements Serializable {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
