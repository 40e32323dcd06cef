/*
 * Serializable data holder for a list of loading-photo records: a record count kept as text and a
 * list of detail rows. Each DetailBean carries several text fields, including datetime and
 * address, plus its own list of PicnamesarrayBean entries that pair a picture name with a picture
 * URL. The classes only store values through getters and setters and do no parsing or checks.
 */
package com.nordenia.wlbbusinesscommon.view.ninegridlayout.model;

import java.io.Serializable;
import java.util.List;

/**
 * 装车拍照列表返回
 */
public class CarSaleItem implements Serializable {

    /**
     * Stored as a String, so callers must parse it before doing arithmetic; it is not derived from
     * the size of detail.
     */
    private String recordcount;
    /**
     * Null until set. getDetail returns the stored list itself, so changes made through it affect
     * this object.
     */
    private List<DetailBean> detail;

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean implements Serializable {

        private String kfullname;
        private String operatorname;
        /**
         * Kept as received text; no date parsing is done here.
         */
        private String datetime;
        private String comment;
        private String address;
        /**
         * Pictures for this row; the list stays null when none were set.
         */
        private List<PicnamesarrayBean> picnamesarray;

        public String getKfullname() {
            return kfullname;
        }

        public void setKfullname(String kfullname) {
            this.kfullname = kfullname;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<PicnamesarrayBean> getPicnamesarray() {
            return picnamesarray;
        }

        public void setPicnamesarray(List<PicnamesarrayBean> picnamesarray) {
            this.picnamesarray = picnamesarray;
        }

        public static class PicnamesarrayBean implements Serializable {

            private String picname;
            private String picurl;

            public String getPicname() {
                return picname;
            }

            public void setPicname(String picname) {
                this.picname = picname;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

        }
    }
}
