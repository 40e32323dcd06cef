/*
 * Holds the state of one store visit sign-in and sign-out: the customer, the salesperson, arrive
 * and leave times in two forms, the current location, a note, the customer's receivable, and the
 * codes of bills raised during the visit. Most String getters replace null with "", or with "0"
 * for bill codes. The arrive and leave labels come from Android string resources, so a Context has
 * to be set before those getters run. The order, sale and receipt code setters rewrite numeric
 * input into a normalized long form.
 */
package com.nordenia.wlbonline.other.model;

import android.content.Context;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.zalderex.R;

/**
 * 访店签到签离Model
 */
public class VisitStoreModel {
    /**
     * Public and also set through setContext; within this class it is read only by getArrive and
     * getLeave, which throw NullPointerException if it is still null.
     */
    public Context context;
    private String clientId;//客户Id
    private String clientName;//客户名称
    private String clientAddress;//客户地址
    private String fullName;//业务员名称
    private String arrive;//到达
    private String leave;//离开
    private String arriveDateString;//到达时间
    private String leaveDateString;//离开时间
    private String longitude;//经度
    private String latitude;//纬度
    private String address;//地址
    private String comment;//备注内容
    /**
     * Primitive double, so an unset receivable reads as 0 instead of null.
     */
    private double clientTotal;//客户应收款
    private String arriveTime;//记录标准时间
    private String leaveTime;//记录标准时间
    private String saleOrderVchcode;//订单单号
    private String saleVchcode;//出库单单号
    private String receiptVchcode;//收款单单号
    private String taskVchcode;//返回任务单单号
    private String externalvchtype;
    private String externalvchcode;

    public double getClientTotal() {
        return clientTotal;
    }

    public void setClientTotal(double clientTotal) {
        this.clientTotal = clientTotal;
    }

    public String getArriveTime() {
        return arriveTime==null?"":arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getLeaveTime() {
        return leaveTime==null?"":leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getSaleOrderVchcode() {
        return saleOrderVchcode==null?"0":saleOrderVchcode;
    }

    public void setSaleOrderVchcode(String saleOrderVchcode) {
        // Input that DecimalUtils.isNumber accepts is parsed with stringToLong and stored as
        // String.valueOf of that long, so the stored text is the long's plain decimal form rather
        // than the input as written; other input is stored as given, and a stored null later reads
        // as "0".
        if(DecimalUtils.isNumber(saleOrderVchcode)){
            this.saleOrderVchcode=String.valueOf(DecimalUtils.stringToLong(saleOrderVchcode));
        }else {
            this.saleOrderVchcode = saleOrderVchcode;
        }
    }

    public String getSaleVchcode() {
        return saleVchcode==null?"0":saleVchcode;
    }

    public void setSaleVchcode(String saleVchcode) {
        // Same normalizing rule as setSaleOrderVchcode.
        if(DecimalUtils.isNumber(saleVchcode)){
            this.saleVchcode=String.valueOf(DecimalUtils.stringToLong(saleVchcode));
        }else {
            this.saleVchcode = saleVchcode;
        }
    }

    public String getReceiptVchcode() {
        return receiptVchcode==null?"0":receiptVchcode;
    }

    public void setReceiptVchcode(String receiptVchcode) {
        // Same normalizing rule as the other two bill-code setters.
        if(DecimalUtils.isNumber(receiptVchcode)){
            this.receiptVchcode=String.valueOf(DecimalUtils.stringToLong(receiptVchcode));
        }else {
            this.receiptVchcode = receiptVchcode;
        }
    }

    public String getTaskVchcode() {
        return taskVchcode==null?"0":taskVchcode;
    }

    /**
     * Unlike the three setters above, the task code is stored exactly as given, without numeric
     * normalizing.
     */
    public void setTaskVchcode(String taskVchcode) {
        this.taskVchcode = taskVchcode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw field, so among the name getters only this one can return null.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getClientName() {
        return clientName == null ? "" : clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAddress() {
        return clientAddress == null ? "" : clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getClientId() {
        return clientId == null ? "" : clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Reads the localized label from the Context on each call; the value stored by setArrive does
     * not affect the result.
     */
    public String getArrive() {
        return context.getString(R.string.common_arrive);
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    /**
     * Works like getArrive, returning the localized leave label from the Context.
     */
    public String getLeave() {
        return context.getString(R.string.common_leave);
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public String getArriveDateString() {
        return arriveDateString == null ? "" : arriveDateString;
    }

    public void setArriveDateString(String arriveDateString) {
        this.arriveDateString = arriveDateString;
    }

    public String getLeaveDateString() {
        return leaveDateString == null ? "" : leaveDateString;
    }

    public void setLeaveDateString(String leaveDateString) {
        this.leaveDateString = leaveDateString;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExternalvchtype() {
        // 固定返回此单据类型，不取已设置的值
        return "2340103";
    }

    public void setExternalvchtype(String externalvchtype) {
        this.externalvchtype = externalvchtype;
    }

    /**
     * A null code reads as "0", matching the fallback used for the other bill codes.
     */
    public String getExternalvchcode() {
        return externalvchcode==null?"0":externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }
}
