/*
 * Wraps a list of delivery records, each with its own list of photo entries, and adds no behaviour
 * beyond accessors. Three types nest here: the wrapper holds DetailBean rows and each row holds
 * PicnamesarrayBean photos. All three are Serializable, so a whole record with its photos
 * serializes together.
 */
package com.nordenia.wlbonline.other.model;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery dispatch records, one per delivery under detail.
 */
public class MyDeliveryDistModel implements Serializable {

    /**
     * Null until set; callers must guard before iterating.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One delivery: customer, driver and licence plate, amount gathered, receipt time and comment, and its photos.
     */
    public static class DetailBean implements Serializable {
        private String fullname;
        private String driver;
        private String licenceplate;
        /**
         * The gathered amount is kept as text and is not parsed or summed here.
         */
        private String gatheringtotal;
        /**
         * The receipt time is a string in whatever form it was set in; nothing here parses it.
         */
        private String recetime;
        private String rececomment;
        /**
         * Declared as a list of the outer-level PicnamesarrayBean, which is a separate type from
         * the photo bean nested inside PhotoManagementListModel.DetailBean, even though the two
         * have the same shape.
         */
        private List<PicnamesarrayBean> picnames;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getLicenceplate() {
            return licenceplate;
        }

        public void setLicenceplate(String licenceplate) {
            this.licenceplate = licenceplate;
        }

        public String getGatheringtotal() {
            return gatheringtotal;
        }

        public void setGatheringtotal(String gatheringtotal) {
            this.gatheringtotal = gatheringtotal;
        }

        public String getRecetime() {
            return recetime;
        }

        public void setRecetime(String recetime) {
            this.recetime = recetime;
        }

        public String getRececomment() {
            return rececomment;
        }

        public void setRececomment(String rececomment) {
            this.rececomment = rececomment;
        }

        public List<PicnamesarrayBean> getPicnames() {
            return picnames;
        }

        public void setPicnames(List<PicnamesarrayBean> picnames) {
            this.picnames = picnames;
        }
    }

    /**
     * One photo of a delivery, by its url.
     */
    public static class PicnamesarrayBean implements Serializable {
        /**
         * The only field of a photo entry; a null or empty value means that entry has no image to
         * load.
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
