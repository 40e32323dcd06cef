/*
 * Holds a statement period's begin and end dates as strings, set once in the constructor and only
 * read afterwards.
 */
package com.nordenia.business.statement.viewmodel;

/**
 * 起始期间对象
 */
public class StatementBeginToEndViewModel {
    private String beginDate;
    private String endDate;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public StatementBeginToEndViewModel(String beginDate, String endDate) {

        this.beginDate = beginDate;
        this.endDate = endDate;
    }
}
