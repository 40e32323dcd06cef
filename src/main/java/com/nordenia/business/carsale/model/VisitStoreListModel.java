/*
 * Holds one visit-list row: store name, arrive and leave dates and distances, operator, date
 * scope, a voucher code and a JSON array of tasks. Most string getters turn null into "", so
 * callers such as the list adapter can test length without null checks. The task array getter
 * likewise never returns null.
 */
package com.nordenia.business.carsale.model;

import org.json.JSONArray;

public class VisitStoreListModel {

    private String arrivedate;
    private String operatorid;
    private String ctypeid;
    private String operatorname;
    private String arrivedistance;
    private String datescope;
    private String externalvchcode;
    private String bcfullname;
    private String leavedate;
    private String leavedistance;
    private JSONArray taskarray;

    public String getArrivedate() {
        return arrivedate==null?"":arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    /**
     * Unlike the other string getters, this one returns null while the field is unset.
     */
    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getCtypeid() {
        return ctypeid==null?"":ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }

    public String getOperatorname() {
        return operatorname==null?"":operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getArrivedistance() {
        return arrivedistance==null?"":arrivedistance;
    }

    public void setArrivedistance(String arrivedistance) {
        this.arrivedistance = arrivedistance;
    }

    public String getDatescope() {
        return datescope==null?"":datescope;
    }

    public void setDatescope(String datescope) {
        this.datescope = datescope;
    }

    public String getExternalvchcode() {
        return externalvchcode==null?"":externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getBcfullname() {
        return bcfullname==null?"":bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }

    public String getLeavedate() {
        return leavedate==null?"":leavedate;
    }

    public void setLeavedate(String leavedate) {
        this.leavedate = leavedate;
    }

    public String getLeavedistance() {
        return leavedistance==null?"":leavedistance;
    }

    public void setLeavedistance(String leavedistance) {
        this.leavedistance = leavedistance;
    }


    /**
     * While unset, each call returns a new empty array, so items added to it are not kept; tasks
     * have to be stored through setTaskarray.
     */
    public JSONArray getTaskarray() {
        return taskarray==null?new JSONArray():taskarray;
    }

    public void setTaskarray(JSONArray taskarray) {
        this.taskarray = taskarray;
    }
}
