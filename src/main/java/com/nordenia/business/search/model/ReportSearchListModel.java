/*
 * One row type serves several report lists. It covers the unit or goods identity, quantities and
 * amounts, a picture url, and, for bill rows, the date, number, vchcode and vchtype. It holds the
 * data only and does no arithmetic. The picture url and the four running totals read back as ""
 * when unset. All the other string getters return their field as stored, null included.
 */
package com.nordenia.business.search.model;

import java.io.Serializable;

/**
 * One row of a sales / goods / customer report list: the unit or goods (typeid, usercode, fullname,
 * type, standard, unit), its quantities and amounts as shown, its picture and, for bill rows, the
 * date, number and the bill (vchcode, vchtype). The picture url and the totals are never null.
 */
public class ReportSearchListModel implements Serializable {
    private String typeid;
    private String usercode;
    private String fullname;
    private String type;
    private String standard;
    private String unit;
    /**
     * qty, price, total and income, unlike the fields below, pass null through. Callers must allow
     * for a null amount.
     */
    private String qty;
    private String price;
    private String total;
    private String income;
    /**
     * The prefixed total fields are separate from total. Each holds only its own column as sent.
     */
    private String artotal;
    private String preartotal;
    private String qtytotal;
    private String totaltotal;
    private String imgurl;
    private String date;
    private String number;
    private String vchcode;
    private String vchtype;
    /**
     * This flag is not part of the server fields above and is false until set. Any code that
     * decides whether to show the picture sets it.
     */
    private boolean showPic;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getArtotal() {
        // For example, a row that never had artotal set returns "" here, while getTotal on the
        // same row returns null.
        return artotal == null ? "" : artotal;
    }

    public void setArtotal(String artotal) {
        this.artotal = artotal;
    }

    public String getPreartotal() {
        return preartotal == null ? "" : preartotal;
    }

    public void setPreartotal(String preartotal) {
        this.preartotal = preartotal;
    }

    public String getQtytotal() {
        return qtytotal == null ? "" : qtytotal;
    }

    public void setQtytotal(String qtytotal) {
        this.qtytotal = qtytotal;
    }

    public String getTotaltotal() {
        return totaltotal == null ? "" : totaltotal;
    }

    public void setTotaltotal(String totaltotal) {
        this.totaltotal = totaltotal;
    }

    /**
     * An unset picture reads as "", so callers can test its length without a null check.
     */
    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * date and number are only filled for bill rows. On other rows they stay null, since their
     * getters have no fallback.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * vchcode and vchtype are stored and returned as given. Nothing here checks them against date
     * or number.
     */
    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public void setShowPic(boolean showPic) {
        this.showPic = showPic;
    }
}
