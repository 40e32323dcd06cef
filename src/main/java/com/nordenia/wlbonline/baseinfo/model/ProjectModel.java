/*
 * Groups two list holders as static nested classes; the outer class has no fields or methods and
 * only gives them a shared name. Each list keeps its rows under detail and has its own DetailBean,
 * so ProjectWaitModel.DetailBean and ProjectOverModel.DetailBean are different classes and must be
 * named through their outer type. Because the nested classes are static, they hold no reference to
 * ProjectModel, so each can be serialized even though the outer class is not Serializable.
 */
package com.nordenia.wlbonline.baseinfo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The two project lists of the project screens: the waiting ones and the finished ones.
 */
public class ProjectModel {

    /**
     * Projects still waiting to be finished, one per project under detail.
     */
    public static class ProjectWaitModel implements Serializable {

        /**
         * Stays null until it is set; getDetail returns that same reference, null included.
         */
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list show through
         * this model.
         */
        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One waiting project: its name, key item and planned finish time.
         */
        public static class DetailBean implements Serializable {
            /**
             * All three fields are plain text. overtime is a time kept as a string, so its format
             * is whatever the data source sends.
             */
            private String name;
            private String keyname;
            private String overtime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getKeyname() {
                return keyname;
            }

            public void setKeyname(String keyname) {
                this.keyname = keyname;
            }

            public String getOvertime() {
                return overtime;
            }

            public void setOvertime(String overtime) {
                this.overtime = overtime;
            }
        }
    }

    /**
     * Projects finished or to be checked, one per project under detail.
     */
    public static class ProjectOverModel implements Serializable {

        /**
         * Has the same shape as the waiting list's detail, but is typed to this class's own
         * DetailBean.
         */
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One project: its bill (vchcode, mtypeid, timestamp), name, standard, key item with its detail and person, customer with representative, phone and address, planned and real finish time, creation time, state ("0", "1"), comment and photos.
         */
        public static class DetailBean implements Serializable {
            /**
             * Every field of the row is a String, including the ids, timestamp and times, so
             * numeric or date handling means parsing in the code that reads them.
             */
            private String vchcode;
            private String mtypeid;
            private String timestamp;
            private String name;
            private String standard;
            private String keyname;
            private String keydetail;
            private String keyperson;
            private String cfullname;
            private String crepresentative;
            private String tel;
            private String address;
            /**
             * overtime, realovertime and createtime are all held as strings, so comparing or
             * ordering them means parsing them first; comparing the raw strings only gives a time
             * order when the source uses a fixed, sortable format.
             */
            private String overtime;
            private String realovertime;
            private String createtime;
            /**
             * The state codes are held as text, so any check must compare with "0" or "1" as
             * strings, not as numbers.
             */
            private String state;
            private String comment;
            /**
             * Declared as ArrayList rather than List. Since the element class is Serializable, the
             * whole row, photos included, can be serialized.
             */
            private ArrayList<PicnamesarrayBean> picnames;

            public String getVchcode() {
                return vchcode;
            }

            public void setVchcode(String vchcode) {
                this.vchcode = vchcode;
            }

            public String getMtypeid() {
                return mtypeid;
            }

            public void setMtypeid(String mtypeid) {
                this.mtypeid = mtypeid;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getKeyname() {
                return keyname;
            }

            public void setKeyname(String keyname) {
                this.keyname = keyname;
            }

            public String getKeydetail() {
                return keydetail;
            }

            public void setKeydetail(String keydetail) {
                this.keydetail = keydetail;
            }

            public String getKeyperson() {
                return keyperson;
            }

            public void setKeyperson(String keyperson) {
                this.keyperson = keyperson;
            }

            public String getCfullname() {
                return cfullname;
            }

            public void setCfullname(String cfullname) {
                this.cfullname = cfullname;
            }

            public String getCrepresentative() {
                return crepresentative;
            }

            public void setCrepresentative(String crepresentative) {
                this.crepresentative = crepresentative;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getOvertime() {
                return overtime;
            }

            public void setOvertime(String overtime) {
                this.overtime = overtime;
            }

            public String getRealovertime() {
                return realovertime;
            }

            public void setRealovertime(String realovertime) {
                this.realovertime = realovertime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            /**
             * Returns the stored list itself, null if it was never set, so changes made through it
             * change this row.
             */
            public ArrayList<PicnamesarrayBean> getPicnames() {
                return picnames;
            }

            /**
             * Keeps the given list without copying it.
             */
            public void setPicnames(ArrayList<PicnamesarrayBean> picnames) {
                this.picnames = picnames;
            }
        }

        /**
         * One photo of a project: its file name and url.
         */
        public static class PicnamesarrayBean implements Serializable {
            /**
             * Both values are kept exactly as given; nothing here builds or checks the url.
             */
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
