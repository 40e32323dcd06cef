/*
 * Models a serial number trace. Each row holds one serial number with its warehouse, product and
 * specification, plus the list of documents that touched it. Only the outer list is null-safe. The
 * row and document getters return their fields unchanged, so any of them may be null.
 */
package com.nordenia.wlbonline.report.model;

import java.util.ArrayList;
import java.util.List;

public class SerialNoTraceModel_Item {

    /**
     * getDetail replaces a null value here with a new empty list that is not stored.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail == null ? new ArrayList<DetailBean>() : detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One traced serial number. Its getters return raw values, so callers must handle null text
     * fields and a null bills list.
     */
    public static class DetailBean {
        /**
         *
         "serialno": "000000077",
         "ktypefullname": "仓库00",
         "ptypename": "进口香蕉",
         "ptypeid": 1,
         "standard": "2kg",
         "_type": "19",
         "usercode": "00",
         "bills": [
         {
         "number": "XSTH00120190008",
         "vchcode": 10960,
         "vchtype": 58,
         "vchtypename": "销售退货",
         "date": "2019-08-01T17:59:38"
         }
         ]

         */

        private String serialno;
        private String ktypefullname;
        private String ptypename;
        /**
         * The product id is kept as a String, as are the document code and type below.
         */
        private String ptypeid;
        private String standard;
        /**
         * The leading underscore matches the "_type" key shown in the sample above. The accessors
         * are named get_type and set_type to match.
         */
        private String _type;

        private String usercode;
        private List<BillsBean> bills;

        public String getSerialno() {
            return serialno;
        }

        public void setSerialno(String serialno) {
            this.serialno = serialno;
        }

        public String getKtypefullname() {
            return ktypefullname;
        }

        public void setKtypefullname(String ktypefullname) {
            this.ktypefullname = ktypefullname;
        }

        public String getPtypename() {
            return ptypename;
        }

        public void setPtypename(String ptypename) {
            this.ptypename = ptypename;
        }

        public String getPtypeid() {
            return ptypeid;
        }

        public void setPtypeid(String ptypeid) {
            this.ptypeid = ptypeid;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String get_type() {
            return _type;
        }

        public void set_type(String pusercode) {
            this._type = pusercode;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        /**
         * Returns null, not an empty list, when no bills were set. Check for null before
         * iterating.
         */
        public List<BillsBean> getBills() {
            return bills;
        }

        public void setBills(List<BillsBean> bills) {
            this.bills = bills;
        }

        /**
         * One document in the serial number's history. Its number, code, type, type name and date
         * are all strings, returned unchanged and possibly null.
         */
        public static class BillsBean {
            /**
             * "number": "XSTH00120190008",
             * "vchcode": ,
             * "vchtype":,
             * "vchtypename": "销售退货",
             * "date": "2019-08-01T17:59:38"
             */

            private String number;
            private String vchcode;
            private String vchtype;

            private String vchtypename;
            private String date;


            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getVchcode() {
                return vchcode;
            }

            public void setVchcode(String vchcode) {
                this.vchcode = vchcode;
            }

            public String getVchtype() {
                return vchtype;
            }

            public void setVchtype(String vchtype) {
                this.vchtype = vchtype;
            }

            public String getVchtypename() {
                return vchtypename;
            }

            public void setVchtypename(String vchtypename) {
                this.vchtypename = vchtypename;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
