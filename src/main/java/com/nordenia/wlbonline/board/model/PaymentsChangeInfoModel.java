/*
 * Holds one month's receipt and payment figures for one account as plain strings, with no parsing
 * or arithmetic of its own. The totals sit on the outer object and each row under detail is a
 * Payandreceiptlist. Whoever fills it does so through the setters, and getDetail returns the list
 * object itself rather than a copy.
 */
package com.nordenia.wlbonline.board.model;

import java.util.List;

/**
 * Receipts and payments of one account in a month: the totals and one row per receipt or payment.
 */
public class PaymentsChangeInfoModel {

    private String name;
    private String month;
    /**
     * total is kept apart from gathertotal and paymenttotal, and the class never works any of the
     * three out from the others or from the rows, so they agree only if whoever fills them makes
     * them agree.
     */
    private String total;
    private String gathertotal;
    private String paymenttotal;
    /**
     * Null until setDetail is called; getDetail hands back that same list, so changes made through
     * it show here too.
     */
    private List<Payandreceiptlist> detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getGathertotal() {
        return gathertotal;
    }

    public void setGathertotal(String gathertotal) {
        this.gathertotal = gathertotal;
    }

    public String getPaymenttotal() {
        return paymenttotal;
    }

    public void setPaymenttotal(String paymenttotal) {
        this.paymenttotal = paymenttotal;
    }

    public List<Payandreceiptlist> getDetail() {
        return detail;
    }

    public void setDetail(List<Payandreceiptlist> detail) {
        this.detail = detail;
    }

    /**
     * One receipt (direction "收") or payment ("支") with its summary, total and date.
     */
    public static class Payandreceiptlist {
        private String summary;
        private String total;
        private String date;
        /**
         * Stored as given; nothing here checks it against the two values named above or turns it
         * into a sign for total.
         */
        private String direction;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }
}
