package com.nordenia.business.statement.model;

import java.io.Serializable;

/**
 * A chosen date range: its name (e.g. 今日, 近7天) and its begin and end dates (yyyy-MM-dd).
 */
public class DateChoseModel implements Serializable {
    private String name;
    private String beginDate;
    private String endDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
