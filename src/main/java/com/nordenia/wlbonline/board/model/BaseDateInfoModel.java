package com.nordenia.wlbonline.board.model;

/**
 * One period the server offers for choosing a date range; date is its text.
 */
public class BaseDateInfoModel {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
