/*
 * Serializable bean holding one sign record: operator, comment, address, sign date, coordinates,
 * customer, source, voucher type and bill number, plus an address string for display. Most string
 * getters turn null into an empty string, but signdate falls back to the current sign date and
 * signfrom throws instead. Coordinates are kept as strings and parsed on demand by the Double
 * getters. Tag holds the JSON key names used when SignTool builds the request.
 */
package com.nordenia.business.storemanage.model;

import android.text.TextUtils;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

public class SigninModel implements Serializable {
    private String operatorid; //登录员ID
    private String operatorname;//登录员名称
    private String comment;//备注
    private String address;//地址
    private String signdate;//签到日期
    private String longitude;//经度
    private String latitude;//纬度
    private String customer;//客户
    private String signfrom;//来源
    private String vchtype;
    private String billnumber;

    /**
     * Display-only address with no Tag key, so it is never posted; it can hold a no-address
     * message while address is empty.
     */
    private String addressForShowing;

    public String getOperatorid() {
        return operatorid == null ? "" : operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname == null ? "" : operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSigndate() {
        // A missing date is computed on each read rather than stored in the field.
        return signdate == null ? ComFunc.getSignDate() : signdate;
    }

    public void setSigndate(String signdate) {
        this.signdate = signdate;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public double getLongitudeDouble() {
        // Null or empty parses as 0, which getAddressSuccess treats as no location; non-numeric
        // text throws NumberFormatException.
        if (TextUtils.isEmpty(longitude)) {
            return 0;
        } else {
            return Double.valueOf(longitude);
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public double getLatitudeDouble() {
        // Same rule as getLongitudeDouble.
        if (TextUtils.isEmpty(latitude)) {
            return 0;
        } else {
            return Double.valueOf(latitude);
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCustomer() {
        return customer == null ? "" : customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getSignfrom() {
        // Unlike the other getters this refuses null, so a record must have its source set before
        // it is serialised.
        if (signfrom == null) {
            throw new IllegalArgumentException("signfrom can not be null");
        } else {
            return signfrom;
        }
    }

    public void setSignfrom(String signfrom) {
        this.signfrom = signfrom;
    }

    public String getVchtype() {
        return vchtype == null ? "" : vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getBillnumber() {
        return billnumber == null ? "" : billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getAddressForShowing() {
        return addressForShowing == null ? "" : addressForShowing;
    }

    public void setAddressForShowing(String addressForShowing) {
        this.addressForShowing = addressForShowing;
    }

    /**
     * Keys of the submitted JSON, each equal to its field name; the operatorid and operatorname
     * values sent come from the application, not this model.
     */
    public interface Tag {
        String operatorid = "operatorid";
        String operatorname = "operatorname";
        String comment = "comment";
        String address = "address";
        String signdate = "signdate";
        String longitude = "longitude";
        String latitude = "latitude";
        String customer = "customer";
        String signfrom = "signfrom";
        String vchtype = "vchtype";
        String billnumber = "billnumber";
    }
}
