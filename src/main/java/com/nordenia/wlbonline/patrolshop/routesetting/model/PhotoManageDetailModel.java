/*
 * Holds one photo record as plain text fields plus a two-level list: photo types in itemlist, each
 * with its photo urls in picnamesarray. Every field stays null until its setter runs, and no
 * getter converts, checks or defaults its value, so callers must handle null strings and null
 * lists. The setters keep the list reference they are given without copying it, so later changes
 * to that list show through the getters.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.util.List;

/**
 * One photo record of a customer visit: customer, address, operator, time and comment, and the photos by photo type under itemlist.
 */
public class PhotoManageDetailModel {

    private String cfullname;
    private String address;
    private String operatorname;
    private String datetime;
    private String comment;
    /**
     * A null or empty itemlist means no photo groups, and each group's picnamesarray can be null
     * on its own, so code walking both levels must check each list.
     */
    private List<ItemlistBean> itemlist;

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

    public List<ItemlistBean> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ItemlistBean> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * The photos of one photo type.
     */
    public static class ItemlistBean {
        private String photographtypename;
        private List<PicnamesarrayBean> picnamesarray;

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
             * Kept as the text the caller set; nothing here checks that it is a well-formed
             * address or loads it.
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
