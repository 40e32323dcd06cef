/*
 * Holds store visit records: recordcount as text plus a detail list of DetailBean rows. Each row
 * carries customer and operator names, an arrival date, a visit note, a bill total, and two nested
 * lists: TaskArray entries naming tasks, and PicNames entries with a picture URL and file name.
 * Null handling is mixed. getDetail, getTaskarray, getPicnames, getArriveinfo and getRownum can
 * return null, while getId and getBilltotal map null to an empty string.
 */
package com.nordenia.wlbonline.report.model;

import java.util.List;

/**
 * @Description:拜访门店列表实体
 */
public class VisitStoreList_Item {
    /**
     * recordcount : 1
     * detail : [{"arrivedate":"2016-08-02","taskarray":[{"taskvchcode":"204","taskvchname":"任务名称11"},{"taskvchcode":"204","taskvchname":"任务名称22"}],"picnames":[{"picurl":"图片的URL111","picname":"100人_1470127455523.jpg"},{"picurl":"图片的URL222","picname":"100人_147012745552333.jpg"}],"billtotal":"","arriveinfo":"到店信息","rownum":"1","id":"556"}]
     */

    private String recordcount;
    private List<DetailBean> detail;

    /**
     * recordcount is kept as text, separate from the size of detail; nothing here checks that the
     * two agree.
     */
    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Unlike the other report models, this returns detail as is, so it is null until setDetail is
     * called or the field is filled.
     */
    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        /**
         * cfullname
         * operatorname
         * arrivedate : 2016-08-02
         * taskarray : [{"taskvchcode":"204","taskvchname":"任务名称11"},{"taskvchcode":"204","taskvchname":"任务名称22"}]
         * picnames : [{"picurl":"图片的URL111","picname":"100人_1470127455523.jpg"},{"picurl":"图片的URL222","picname":"100人_147012745552333.jpg"}]
         * billtotal : 0
         * arriveinfo : 到店信息
         * rownum : 1
         * id : 556
         */

        private String cfullname;
        private String operatorname;
        private String arrivedate;
        private List<TaskArray> taskarray;
        private List<PicNames> picnames;
        /**
         * These four fields are public and start as empty strings, so a freshly created row reads
         * "" rather than null. They can still become null through the setters or direct
         * assignment.
         */
        public String billtotal = "";
        public String arriveinfo = "";
        public String rownum = "";
        public String id = "";

        public List<PicNames> getPicnames() {
            return picnames;
        }

        public void setPicnames(List<PicNames> picnames) {
            this.picnames = picnames;
        }

        /**
         * Maps null to "", so callers get "" rather than null even after setId(null).
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBilltotal() {
            return billtotal == null ? "" : billtotal;
        }

        public void setBilltotal(String billtotal) {
            this.billtotal = billtotal;
        }

        /**
         * No null fallback here: after setArriveinfo(null) this returns null, even though the
         * field starts as "".
         */
        public String getArriveinfo() {
            return arriveinfo;
        }

        public void setArriveinfo(String arriveinfo) {
            this.arriveinfo = arriveinfo;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public List<TaskArray> getTaskarray() {
            return taskarray;
        }

        public void setTaskarray(List<TaskArray> taskarray) {
            this.taskarray = taskarray;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getArrivedate() {
            return arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }


        /**
         * One task attached to a visit. As the sample shows, taskvchcode can arrive as numeric
         * text in exponent form such as "2.04E3". Integer.parseInt rejects that form, while
         * Double.parseDouble reads it as 2040.0.
         */
        public static class TaskArray {
            /**
             * taskvchtype : 11402.0
             * taskvchcode : 2.04E3
             * taskvchname : 任务名称111
             */

            private String taskvchtype;
            private String taskvchcode;
            private String taskvchname;

            public String getTaskvchtype() {
                return taskvchtype;
            }

            public void setTaskvchtype(String taskvchtype) {
                this.taskvchtype = taskvchtype;
            }

            public String getTaskvchcode() {
                return taskvchcode;
            }

            public void setTaskvchcode(String taskvchcode) {
                this.taskvchcode = taskvchcode;
            }

            public String getTaskvchname() {
                return taskvchname;
            }

            public void setTaskvchname(String taskvchname) {
                this.taskvchname = taskvchname;
            }
        }


        /**
         * A picture attached to a visit. Both fields start as empty strings, so unset entries read
         * "" until a setter stores null.
         */
        public static class PicNames {
            private String picurl = "";
            private String picname = "";

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getPicname() {
                return picname;
            }

            public void setPicname(String picname) {
                this.picname = picname;
            }
        }
    }
}
