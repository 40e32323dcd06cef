/*
 * Serializable holder for a list of accounting periods: detail holds one DetailModel per period,
 * each carrying only a date string, and stays null until setDetail is called.
 */
package com.nordenia.wlbbusinesscommon.view.wlbquerydate;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会计期间列表
 */
public class WLBPeriodRangeModel implements Serializable {

    private ArrayList<DetailModel> detail;

    public ArrayList<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<DetailModel> detail) {
        this.detail = detail;
    }

    public static class DetailModel implements Serializable {

        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

    }

}
