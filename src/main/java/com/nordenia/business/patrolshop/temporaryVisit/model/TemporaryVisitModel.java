/*
 * Holds the state of one shop visit, either a temporary visit or a planned one, together with its
 * list of sub-items, as a mutable bean whose setters store values as given. Getters tidy the
 * values as they return them: string fields that are null read back as "", a missing type reads as
 * the temporary type, and a missing status reads as the new status. The visit date is the one
 * derived value. For temporary visits getDate replaces the stored date with today's date on every
 * call, so only planned visits keep a date set through setDate.
 */
package com.nordenia.business.patrolshop.temporaryVisit.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TemporaryVisitModel {

    /**
     * 类型：临拜拜、计划拜访
     */
    private TemporaryVisitControllerType type;
    /**
     * 0:新建，1:到达，2:离开
     */
    private TemporaryVisitStatus status;
    /**
     * 日期
     */
    private String date = "";
    /**
     * planid
     */
    private String planid = "";
    /**
     * 唯一标识
     */
    private String visitid = "";
    /**
     * 客户id
     */
    private String ctypeid = "";
    /**
     * 客户名称
     */
    private String clientName = "";
    /**
     * 到达时间
     */
    private String arrivedate = "";

    /**
     * The leave date and both distance strings follow the same rule as the commented fields: they
     * start as "", and their getters turn a null set through the setter back into "".
     */
    private String leavedate = "";

    private String leavedistance = "";

    private String arrivedistance = "";
    /**
     * 客户经度
     */
    private String clientLongitude = "";
    /**
     * 客户纬度
     */
    private String clientLatitude = "";
    /**
     * 拜访时通过联系人拨打电话的通讯录号码
     */
    private String telphone = "";

    /**
     * 拜访时用户的经度
     */
    private String userLongitude = "";
    /**
     * 拜访时用户的纬度
     */
    private String userLatitude = "";
    /**
     * 拜访时用户的地址
     */
    private String userAddress = "";
    /**
     * 拜访子项目
     */
    private ArrayList<TemporaryVisitSubModel> items = new ArrayList<TemporaryVisitSubModel>();

    /**
     * Each constant carries a string code, "0" for a temporary visit and "1" for a planned one;
     * getType falls back to the first when no type was set.
     */
    public enum TemporaryVisitControllerType implements Serializable{
        //临拜拜
        TemporaryVisitType("0"),
        //计划拜访
        PlanVisitType("1");

        private String type;

        TemporaryVisitControllerType(String type) {
            this.type = type;
        }

    }

    public TemporaryVisitControllerType getType() {
        return type == null ? TemporaryVisitControllerType.TemporaryVisitType : type;
    }

    public void setType(TemporaryVisitControllerType type) {
        this.type = type;
    }

    public TemporaryVisitStatus getStatus() {
        // An unset status reads as TemporaryVisitStatus_new, so a freshly built model reports the
        // new state before any setStatus call.
        return status == null ? TemporaryVisitStatus.TemporaryVisitStatus_new : status;
    }

    public String getDate() {
        // getType is used rather than the field, so a model with no type also counts as a
        // temporary visit and gets today's date.
        if(getType().equals(TemporaryVisitControllerType.TemporaryVisitType)){
            // Overwrites the field on each call and discards any value passed to setDate;
            // SimpleDateFormat uses the device's default time zone, so the result is the local
            // calendar day in the yyyy-MM-dd form.
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }
        // Planned visits return the stored date, with null read back as "".
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(TemporaryVisitStatus status) {
        this.status = status;
    }

    public String getPlanid() {
        return planid == null ? "" : planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getVisitid() {
        return visitid == null ? "" : visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public String getCtypeid() {
        return ctypeid == null ? "" : ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getClientName() {
        return clientName == null ? "" : clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getLeavedate() {
        return leavedate == null ? "" : leavedate;
    }

    public void setLeavedate(String leavedate) {
        this.leavedate = leavedate;
    }

    public String getLeavedistance() {
        return leavedistance == null ? "" : leavedistance;
    }

    public void setLeavedistance(String leavedistance) {
        this.leavedistance = leavedistance;
    }

    public String getArrivedistance() {
        return arrivedistance == null ? "" : arrivedistance;
    }

    public void setArrivedistance(String arrivedistance) {
        this.arrivedistance = arrivedistance;
    }

    public String getClientLongitude() {
        return clientLongitude == null ? "" : clientLongitude;
    }

    public void setClientLongitude(String clientLongitude) {
        this.clientLongitude = clientLongitude;
    }

    public String getClientLatitude() {
        return clientLatitude == null ? "" : clientLatitude;
    }

    public void setClientLatitude(String clientLatitude) {
        this.clientLatitude = clientLatitude;
    }

    public String getTelphone() {
        return telphone == null ? "" : telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getUserLongitude() {
        return userLongitude == null ? "" : userLongitude;
    }

    public void setUserLongitude(String userLongitude) {
        this.userLongitude = userLongitude;
    }

    public String getUserLatitude() {
        return userLatitude == null ? "" : userLatitude;
    }

    public void setUserLatitude(String userLatitude) {
        this.userLatitude = userLatitude;
    }

    public String getUserAddress() {
        return userAddress == null ? "" : userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public ArrayList<TemporaryVisitSubModel> getItems() {
        // Returns the live list, not a copy, so callers that add or remove sub-items change this
        // model directly; the list starts empty rather than null.
        return items;
    }

    public void setItems(ArrayList<TemporaryVisitSubModel> items) {
        this.items = items;
    }

    /**
     * The codes follow the numbering in the status field's comment, in the order a visit moves
     * through them.
     */
    public enum TemporaryVisitStatus {
        TemporaryVisitStatus_new("0"),
        TemporaryVisitStatus_arrive("1"),
        TemporaryVisitStatus_leave("2");

        private String status;

        TemporaryVisitStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One sub-item of a visit; unlike the outer model, its fields start as null, and each getter
     * converts that null as it returns the value.
     */
    public static class TemporaryVisitSubModel {
        private String itemid;
        private String itemname;
        private String imgurl;
        /**
         * 拜访子项目任务id,如果为空则为没有任务
         */
        private String taskid;

        public String getImgurl() {
            return imgurl == null ? "" : imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getItemname() {
            return itemname == null ? "" : itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getItemid() {
            return itemid == null ? "" : itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getTaskid() {
            // An absent task is reported as "0" rather than "": null and the empty string both map
            // to "0", so setTaskid("") followed by getTaskid() yields "0", and callers test for
            // that one value.
            return taskid == null || taskid.length() == 0 ? "0" : taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }
    }

}
