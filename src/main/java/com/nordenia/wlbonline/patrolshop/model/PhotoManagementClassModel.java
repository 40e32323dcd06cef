/*
 * Holds the data sent when saving one photo visit: ids, the place where it was taken, a comment,
 * and one PiclistBean per photo type. It is a plain accessor bag with no checks. Position values
 * are text, and piclist uses the concrete ArrayList type.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the photo management screen saves: the visit, task and customer, where it was taken (address and position), a comment and the photos per photo type.
 */
public class PhotoManagementClassModel {

    /**
     * The visit, task and customer ids are kept as opaque strings and are not checked against each
     * other.
     */
    private String visitid;
    private String taskid;
    private String ctypeid;
    private String address;
    /**
     * Longitude is declared before latitude; keep the pair in step when building a position from
     * them.
     */
    private String longitude;
    private String latitude;
    private String comment;
    /**
     * Null until setPiclist is called; no list is created by default.
     */
    private ArrayList<PiclistBean> piclist;

    public String getVisitid() {
        return visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getCtypeid() {
        return ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ArrayList<PiclistBean> getPiclist() {
        return piclist;
    }

    public void setPiclist(ArrayList<PiclistBean> piclist) {
        this.piclist = piclist;
    }

    /**
     * The photos of one photo type, as the comma list of uploaded image names.
     */
    public static class PiclistBean {
        /**
         * Photo types are referred to by id here, whereas the list model shows them by name.
         */
        private String photographtypeid;
        /**
         * A single string holds every photo of the type, so splitting the names out or joining new
         * ones in is left to the caller.
         */
        private String picnames;

        public String getPhotographtypeid() {
            return photographtypeid;
        }

        public void setPhotographtypeid(String photographtypeid) {
            this.photographtypeid = photographtypeid;
        }

        public String getPicnames() {
            return picnames;
        }

        public void setPicnames(String picnames) {
            this.picnames = picnames;
        }
    }
}
