/*
 * Models a serial number's movement history as a list of documents, each with a name, stock name,
 * date and numeric document code and type. Only the outer list getter replaces null. The row
 * getters return raw fields.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerialRoamDetail_Item {
    /**
     *  "date": "2019-07-04T00:00:00",
     "Vchcode": "10760",
     "Stockfullname": "",
     "Vchtype": "13",
     "Vchname": "组装单"
     */

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Unlike its outer class, this row implements Serializable, so single rows can be passed on
     * alone.
     */
    public static class DetailBean implements Serializable {
        private String vchname;
        private String stockfullname;
        private String date;
        /**
         * The document code and type are ints, so an absent value reads as 0 rather than null.
         */
        private int vchcode;
        private int vchtype;

        public String getVchname() {
            return vchname;
        }

        public void setVchname(String vchname) {
            this.vchname = vchname;
        }

        public String getStockfullname() {
            return stockfullname;
        }

        public void setStockfullname(String stockfullname) {
            this.stockfullname = stockfullname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getVchcode() {
            return vchcode;
        }

        public void setVchcode(int vchcode) {
            this.vchcode = vchcode;
        }

        public int getVchtype() {
            return vchtype;
        }

        public void setVchtype(int vchtype) {
            this.vchtype = vchtype;
        }
    }
}
