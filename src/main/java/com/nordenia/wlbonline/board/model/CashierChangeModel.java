package com.nordenia.wlbonline.board.model;

/**
 * Cashier change of the board: the overall total and the cash and bank deposit parts, each with its receipts and payments.
 */
public class CashierChangeModel {

    private String total;
    private CashdataBean cashdata;
    private DepositdataBean depositdata;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public CashdataBean getCashdata() {
        return cashdata;
    }

    public void setCashdata(CashdataBean cashdata) {
        this.cashdata = cashdata;
    }

    public DepositdataBean getDepositdata() {
        return depositdata;
    }

    public void setDepositdata(DepositdataBean depositdata) {
        this.depositdata = depositdata;
    }

    /**
     * Cash part: balance total, receipts, payments and the date.
     */
    public static class CashdataBean {
        private String total;
        private String gathertotal;
        private String paymenttotal;
        private String date;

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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Bank deposit part: balance total, receipts, payments and the date.
     */
    public static class DepositdataBean {
        private String total;
        private String gathertotal;
        private String paymenttotal;
        private String date;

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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
