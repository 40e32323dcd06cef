package com.nordenia.wlbonline.board.model;

import java.util.List;

/**
 * Purchase trend of the board: the period total and one point per day or month under detail.
 */
public class BuyTrendModel {

    private String total;
    private List<DetailBean> detail;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One point: its date (a day or a month number) and total.
     */
    public static class DetailBean {
        private String date;
        private String total;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
