package com.nordenia.wlbaifinance.report.model;

import java.util.List;

/**
 * One page of vouchers: the total count, kept as text, and the rows.
 */
public class ActiveVoucherListModel {
    private String recordcount;
    private List<DetailModel> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<DetailModel> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailModel> detail) {
        this.detail = detail;
    }

    /**
     * One voucher: its code, date, number, summary and total.
     */
    public static class DetailModel {
        private String vchcode;
        private String date;
        private String voucherno;
        private String summary;
        private String total;

        public String getVchcode() {
            return vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVoucherno() {
            return voucherno;
        }

        public void setVoucherno(String voucherno) {
            this.voucherno = voucherno;
        }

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
    }
}
