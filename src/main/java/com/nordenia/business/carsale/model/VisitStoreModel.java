/*
 * Holds one store visit: client name, address and id, a client total, arrive and leave times,
 * location, a remark, and several voucher codes. Most string getters turn null into "", while the
 * voucher-code getters turn it into "0". getArrive and getLeave ignore their stored fields and
 * return resource labels read through the context field, so the context must be set before either
 * is called. getExternalvchtype returns a fixed string whatever setExternalvchtype stored.
 */
package com.nordenia.business.carsale.model;

import android.content.Context;

import com.nordenia.wlbgmpad.R;

public class VisitStoreModel {
    /**
     * Used only by getArrive and getLeave to read labels; a null context makes them throw.
     */
    public Context context;
    private String fullName;
    private String clientName;
    /**
     * A primitive double, so it reads 0.0 until it is set.
     */
    private double clientTotal;
    private String clientAddress;
    private String clientId;
    private String arrive;
    private String leave;
    private String arriveDateString;
    private String leaveDateString;
    private String longitude;//经度
    private String latitude;//纬度
    private String address;//定位地址
    private String comment;//备注
    private String externalvchcode;
    private String externalvchtype;
    private String saleOrderVchcode;//销售订单
    private String saleVchcode;//销售凭证
    private String receiptVchcode;//收款凭证
    private String taskVchcode;
    private String arriveTime;
    private String leaveTime;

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

    /**
     * The voucher-code getters, like getExternalvchcode, return "0" rather than "" while the code
     * is unset.
     */
    public String getSaleOrderVchcode() {
        return saleOrderVchcode==null?"0":saleOrderVchcode;
    }

    public void setSaleOrderVchcode(String saleOrderVchcode) {
        this.saleOrderVchcode = saleOrderVchcode;
    }

    public String getSaleVchcode() {
        return saleVchcode==null?"0":saleVchcode;
    }

    public void setSaleVchcode(String saleVchcode) {
        this.saleVchcode = saleVchcode;
    }

    public String getReceiptVchcode() {
        return receiptVchcode==null?"0":receiptVchcode;
    }

    public void setReceiptVchcode(String receiptVchcode) {
        this.receiptVchcode = receiptVchcode;
    }

    public String getTaskVchcode() {
        return taskVchcode==null?"0":taskVchcode;
    }

    public void setTaskVchcode(String taskVchcode) {
        this.taskVchcode = taskVchcode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getFullName() {
        // Unlike most getters here, this returns null while the name is unset.
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getClientName() {
        return clientName==null?"":clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientAddress() {
        return clientAddress==null?"":clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getClientId() {
        return clientId==null?"":clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns the arriveStore label from this module's resources; the value passed to setArrive is
     * not read back anywhere.
     */
    public String getArrive() {
        return context.getString(R.string.arriveStore);
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    /**
     * The label comes from the com.telvolia.core resources, whatever setLeave stored.
     */
    public String getLeave() {
        return context.getString(com.telvolia.core.R.string.leaveStore);
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public String getArriveDateString() {
        return arriveDateString==null?"":arriveDateString;
    }

    public void setArriveDateString(String arriveDateString) {
        this.arriveDateString = arriveDateString;
    }

    public String getLeaveDateString() {
        return leaveDateString==null?"":leaveDateString;
    }

    public void setLeaveDateString(String leaveDateString) {
        this.leaveDateString = leaveDateString;
    }

    public String getLongitude() {
        return longitude==null?"":longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude==null?"":latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComment() {
        return comment==null?"":comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The stored value is not returned by getExternalvchtype.
     */
    public void setExternalvchtype(String externalvchtype) {
        this.externalvchtype = externalvchtype;
    }

    public String getExternalvchcode() {
        return externalvchcode==null?"0":externalvchcode;
    }

    public void setExternalvchcode(String externalvchcode) {
        this.externalvchcode = externalvchcode;
    }

    public String getExternalvchtype() {
        // A fixed code, returned regardless of setExternalvchtype.
        return "2340103";
    }


}
