/*
 * Carries one customer record as a flat set of strings: identity, classification, contacts,
 * address parts, a linked staff entry, banking and tax data, credit and balance figures, dates,
 * coordinates and notes. A second group of fields is declared after the accessors, but those are
 * ordinary instance fields like the rest. Every field is a string that starts null, and no
 * accessor validates, converts or derives anything. A caller that needs a number or a date must
 * parse the text itself and handle null or malformed values.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.io.Serializable;

/**
 * 客户详情
 */
public class CTypeModel implements Serializable {

    /**
     * typeid, usercode and fullname are set separately. Nothing here checks that they are unique
     * or that they agree with each other.
     */
    private String typeid;
    private String usercode;
    private String fullname;
    /**
     * An id and its display name are stored as two fields. Setting cpartypeid does not update
     * cpartype, so the caller must change them together.
     */
    private String cpartypeid;
    private String cpartype;
    /**
     * Contact fields are free text. A phone number or email address in any shape is accepted.
     */
    private String contact;
    private String tel;
    private String mobile;
    private String fax;
    private String email;
    /**
     * province, city, area and address are four separate strings. No combined address is built
     * here, so any display that joins them has to do it itself.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * A linked staff id and its name, kept as an unsynchronised pair like cpartypeid and cpartype.
     */
    private String etypeid;
    private String efullname;
    /**
     * Storing account and tax numbers as strings keeps leading zeros that a numeric type would
     * drop.
     */
    private String bankaccount;
    private String openingbank;
    private String taxNumber;
    /**
     * Credit and balance figures are text, and nothing compares them. For example, an artotal of
     * "1200" beside a creditline of "1000" is stored without any complaint.
     */
    private String creditline;
    private String artotal;
    private String preartotal;
    private String ipreprice;
    /**
     * Kept as an unparsed string, so its date format is whatever the source supplied.
     */
    private String developdate;
    /**
     * Coordinates are strings with no range check. A value such as "-200" is accepted, so callers
     * must parse and validate it before using it as a position.
     */
    private String longitude;
    private String latitude;
    /**
     * locateinfo, picurl and comment are stored as given, with no length or format limits.
     */
    private String locateinfo;
    private String picurl;
    private String comment;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getCpartypeid() {
        return cpartypeid;
    }

    public void setCpartypeid(String cpartypeid) {
        this.cpartypeid = cpartypeid;
    }

    public String getCpartype() {
        return cpartype;
    }

    public void setCpartype(String cpartype) {
        this.cpartype = cpartype;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEtypeid() {
        return etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getEfullname() {
        return efullname;
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getOpeningbank() {
        return openingbank;
    }

    public void setOpeningbank(String openingbank) {
        this.openingbank = openingbank;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getCreditline() {
        return creditline;
    }

    public void setCreditline(String creditline) {
        this.creditline = creditline;
    }

    public String getArtotal() {
        return artotal;
    }

    public void setArtotal(String artotal) {
        this.artotal = artotal;
    }

    public String getPreartotal() {
        return preartotal;
    }

    public void setPreartotal(String preartotal) {
        this.preartotal = preartotal;
    }

    public String getIpreprice() {
        return ipreprice;
    }

    public void setIpreprice(String ipreprice) {
        this.ipreprice = ipreprice;
    }

    public String getDevelopdate() {
        return developdate;
    }

    public void setDevelopdate(String developdate) {
        this.developdate = developdate;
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

    public String getLocateinfo() {
        return locateinfo;
    }

    public void setLocateinfo(String locateinfo) {
        this.locateinfo = locateinfo;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * None of these fields has an initialiser, so declaring them after the accessors has no effect
     * on their starting value, which is null.
     */
    private String ctypelevelname;
    private String ctypesourcename;
    /**
     * Like developdate, this date stays unparsed text.
     */
    private String signdate;
    /**
     * An id held apart from the province, city and area strings. Nothing here keeps the id
     * consistent with those names.
     */
    private String areatypeid;
    /**
     * internal and pushptype are strings rather than booleans, so callers have to compare the text
     * to read them as flags.
     */
    private String internal;
    private String pushptype;

    public String getCtypelevelname() {
        return ctypelevelname;
    }

    public void setCtypelevelname(String ctypelevelname) {
        this.ctypelevelname = ctypelevelname;
    }

    public String getCtypesourcename() {
        return ctypesourcename;
    }

    public void setCtypesourcename(String ctypesourcename) {
        this.ctypesourcename = ctypesourcename;
    }

    public String getSigndate() {
        return signdate;
    }

    public void setSigndate(String signdate) {
        this.signdate = signdate;
    }

    public String getAreatypeid() {
        return areatypeid;
    }

    public void setAreatypeid(String areatypeid) {
        this.areatypeid = areatypeid;
    }

    public String getInternal() {
        return internal;
    }

    public void setInternal(String internal) {
        this.internal = internal;
    }

    public String getPushptype() {
        return pushptype;
    }

    public void setPushptype(String pushptype) {
        this.pushptype = pushptype;
    }
}
