/*
 * Wraps one page of saved photo records for display. Each DetailBean row carries a nested list of
 * PicnamesarrayBean photos, and every value is text. There is no logic, only accessors.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.util.List;

/**
 * One page of photo records, one per record under detail.
 */
public class PhotoManagementListModel {

    /**
     * Null until set; callers should null-check before adapting rows to a list.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One photo record: customer, address, operator, time, comment, photo type and its photos.
     */
    public static class DetailBean {
        private String cfullname;
        private String address;
        private String operatorname;
        /**
         * The record time is one string, not split into date and time and not parsed.
         */
        private String datetime;
        private String comment;
        /**
         * Carries the photo type's display name, unlike PiclistBean in PhotoManagementClassModel,
         * which sends the type's id.
         */
        private String photographtypename;
        /**
         * Photos here are a list of url objects, whereas saving uses one comma-joined string of
         * names.
         */
        private List<PicnamesarrayBean> picnamesarray;

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getPhotographtypename() {
            return photographtypename;
        }

        public void setPhotographtypename(String photographtypename) {
            this.photographtypename = photographtypename;
        }

        public List<PicnamesarrayBean> getPicnamesarray() {
            return picnamesarray;
        }

        public void setPicnamesarray(List<PicnamesarrayBean> picnamesarray) {
            this.picnamesarray = picnamesarray;
        }

        /**
         * One photo, by its url.
         */
        public static class PicnamesarrayBean {
            /**
             * This PicnamesarrayBean is nested inside DetailBean and is a different type from
             * MyDeliveryDistModel.PicnamesarrayBean.
             */
            private String picurl;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
        }
    }
}
