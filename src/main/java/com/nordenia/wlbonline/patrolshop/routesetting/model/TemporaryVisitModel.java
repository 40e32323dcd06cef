/*
 * Holds one visit's state for the visit screens: client and user position, arrival and leave times
 * and distances, a list of TemporaryVisitSubModel items, and a type and status. Most String
 * getters turn null into "", and getType and getStatus fall back to TemporaryVisitType and
 * TemporaryVisitStatus_new when unset. getDate is not a plain getter: for the temporary type it
 * replaces the stored date with today's date on every call, so only the plan type keeps a value
 * given to setDate. The class itself does not implement Serializable, though its controller-type
 * enum does.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Description: 临时拜访数据模型
 *
 */
public class TemporaryVisitModel {

    /**
     * Both may be null until set; read them through getType and getStatus, which supply the
     * defaults, rather than directly.
     */
    private TemporaryVisitControllerType type;
    private TemporaryVisitStatus status;


    /**
     * 到达时间
     */
    private String date = "";
    /**
     * 计划编号
     */
    private String planid = "";
    /**
     * 拜访编号
     */
    private String visitid = "";
    /**
     * 客户编号
     */
    private String ctypeid = "";
    /**
     * 客户名字
     */
    private String clientName = "";
    /**
     * 到店时间
     */
    private String arrivedate = "";
    /**
     * 离店时间
     */
    private String leavedate = "";
    /**
     * 离店距离
     */
    private String leavedistance = "";
    /**
     * 到店距离
     */
    private String arrivedistance = "";
    private String clientLongitude = "";
    private String clientLatitude = "";

    private String telphone = "";
    private String userLongitude = "";
    private String userLatitude = "";
    private String userAddress = "";

    /**
     * Starts as an empty list, but setItems can replace it with null, and getItems returns the
     * field with no fallback.
     */
    private ArrayList<TemporaryVisitSubModel> items = new ArrayList<>();

    public TemporaryVisitControllerType getType() {
        // An unset type counts as TemporaryVisitType, which in turn makes getDate overwrite the
        // stored date.
        return type == null ? TemporaryVisitControllerType.TemporaryVisitType : type;
    }

    public void setType(TemporaryVisitControllerType type) {
        this.type = type;
    }

    public enum TemporaryVisitControllerType implements Serializable {
        TemporaryVisitType("0"),
        PlanVisitType("1");
        private String type;

        TemporaryVisitControllerType(String str) {
            this.type = str;
        }
    }

    public enum TemporaryVisitStatus {
        TemporaryVisitStatus_new("0"),
        TemporaryVisitStatus_arrive("1"),
        TemporaryVisitStatus_leave("2");

        private String status;

        TemporaryVisitStatus(String str) {
            this.status = str;
        }
    }

    public TemporaryVisitStatus getStatus() {
        // An unset status counts as new, that is, neither arrived nor left.
        return status == null ? TemporaryVisitStatus.TemporaryVisitStatus_new : status;
    }

    public String getDate() {
        // Because getType defaults, this branch runs both for TemporaryVisitType and for a type
        // never set. It writes today's date into the field as a side effect, in yyyy-MM-dd form
        // using the default time zone: a four-digit year, two-digit month and two-digit day joined
        // by hyphens. A new SimpleDateFormat is made per call, so that non-thread-safe class is
        // never shared between calls.
        if (getType().equals(TemporaryVisitControllerType.TemporaryVisitType)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date temporaryDate = new Date();
            date = dateFormat.format(temporaryDate);
        }
        // Returns the stored value only for PlanVisitType; the null check covers a null passed to
        // setDate.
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
        return items;
    }

    public void setItems(ArrayList<TemporaryVisitSubModel> items) {
        this.items = items;
    }

    /**
     * Static nested class, so it can be created without a TemporaryVisitModel instance, unlike the
     * inner classes of PatrolShopInfoModel.
     */
    public static class TemporaryVisitSubModel {
        private String imgurl;
        private String itemname;
        private String itemid;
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
            // Unlike the other getters, both null and empty map to "0" rather than "", e.g. taskid
            // "" returns "0" while "17" returns "17".
            return taskid == null || taskid.length() == 0 ? "0" : taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }
    }
}
