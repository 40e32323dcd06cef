/*
 * Models a visit record list response as a wrapper holding DetailBean rows. Each row is one visit,
 * with its plan and visit ids, customer, address, operator, visit type, arrive and leave times and
 * distances, date scope, and a list of tasks. The string fields start as "" rather than null, so a
 * row built without some value still reads as empty text. The task list and the wrapper's detail
 * list have no default and may be null.
 */
package com.nordenia.wlbonline.patrolshop.model;

import java.util.ArrayList;
import java.util.List;

public class VisitRecordListModel {

    /**
     * getDetail returns the field as is, unlike the summary model, so an unset list comes back
     * null and callers must check for it.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        /**
         * These fields are public and also have getters and setters, so a value can be read or
         * written either way with the same effect.
         */
        public  String planid="";
        public  String visitid="";
        public  String cfullname="";
        public  String ctypeid="";
        public  String address="";
        public  String operatorid="";
        public  String operatorname="";
        public  String visittype="";
        public  String leavedate="";
        public  String arrivedate="";
        public  String datescope="";
        public  String arrivedistance="";
        public  String leavedistance="";

        /**
         * Unlike the string fields, this list has no default, so getTaskarray returns null until
         * setTaskarray stores one.
         */
        private ArrayList<Task> taskarray;

        /**
         * Task is an inner class rather than a static one, so each instance belongs to a
         * DetailBean, and creating one directly needs an enclosing row, as in row.new Task().
         */
        public class Task{
            /**
             * Each task pairs an item id and name with a task id, and all three default to "" like
             * the row fields.
             */
            public String itemid="";
            public String itemname="";
            public String taskid="";


            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getItemname() {
                return itemname;
            }

            public void setItemname(String itemname) {
                this.itemname = itemname;
            }

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }
        }

        public String getVisitid() {
            return visitid;
        }

        public void setVisitid(String visitid) {
            this.visitid = visitid;
        }

        public String getPlanid() {
            return planid;
        }

        public void setPlanid(String planid) {
            this.planid = planid;
        }

        public String getCfullname() {
            return cfullname;
        }

        public void setCfullname(String cfullname) {
            this.cfullname = cfullname;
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

        public String getOperatorid() {
            return operatorid;
        }

        public void setOperatorid(String operatorid) {
            this.operatorid = operatorid;
        }

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getVisittype() {
            return visittype;
        }

        public void setVisittype(String visittype) {
            this.visittype = visittype;
        }

        public String getLeavedate() {
            return leavedate;
        }

        public void setLeavedate(String leavedate) {
            this.leavedate = leavedate;
        }

        public String getArrivedate() {
            return arrivedate;
        }

        public void setArrivedate(String arrivedate) {
            this.arrivedate = arrivedate;
        }

        public String getDatescope() {
            return datescope;
        }

        public void setDatescope(String datescope) {
            this.datescope = datescope;
        }

        public String getArrivedistance() {
            return arrivedistance;
        }

        public void setArrivedistance(String arrivedistance) {
            this.arrivedistance = arrivedistance;
        }

        public String getLeavedistance() {
            return leavedistance;
        }

        public void setLeavedistance(String leavedistance) {
            this.leavedistance = leavedistance;
        }

        public ArrayList<Task> getTaskarray() {
            return taskarray;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show in the row.
         */
        public void setTaskarray(ArrayList<Task> taskarray) {
            this.taskarray = taskarray;
        }



    }
}
