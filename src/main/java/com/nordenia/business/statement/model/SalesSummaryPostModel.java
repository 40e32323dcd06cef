/*
 * Carries the query parameters for a summary statement as a serializable bean: a date range, a
 * grouping type, a sort order, a return format, and id/name pairs for each filter dimension.
 * Getters replace null with a default, mostly an empty string, but discribe, returntype and order
 * have non-empty defaults. Because of this, an object with nothing set still yields a full
 * parameter set. getTypeName, getOrderName and getBuyOrderName derive display labels by reading
 * type and order through these defaulting getters, so null or unknown codes fall to each switch's
 * default case.
 */
package com.nordenia.business.statement.model;

import java.io.Serializable;

public class SalesSummaryPostModel implements Serializable {
    private String discribe;
    private String begindate;
    private String enddate;
    private String type;
    /**
     * Sort code read by getOrderName and getBuyOrderName; the known codes are "0" to "3".
     */
    private String order;
    private String returntype;
    private String btytpeName;
    private String dtypeName;
    private String bctytpeName;
    private String ktypeName;
    private String etypeName;
    private String ptypeName;
    private String brandparName;
    private String ctypeName;
    private String btypeid;
    private String bctypeid;
    private String ktypeid;
    private String ptypeid;
    private String brandparid;
    private String ctypeid;
    private String etypeid;
    private String dtypeid;
    /**
     * Kept apart from type: type selects the grouping label in getTypeName, while these two fields
     * are plain values with empty-string defaults.
     */
    private String typeID;
    private String typeFullname;

    public String getTypeID() {
        return typeID == null ? "" : typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public String getTypeFullname() {
        return typeFullname == null ? "" : typeFullname;
    }

    public void setTypeFullname(String typeFullname) {
        this.typeFullname = typeFullname;
    }

    public String getBtypeid() {
        return btypeid == null ? "" : btypeid;
    }

    public void setBtypeid(String btypeid) {
        this.btypeid = btypeid;
    }

    public String getBtytpeName() {
        return btytpeName == null ? "" : btytpeName;
    }

    public void setBtytpeName(String btytpeName) {
        this.btytpeName = btytpeName;
    }

    public String getBctypeid() {
        return bctypeid == null ? "" : bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    public String getBctytpeName() {
        return bctytpeName == null ? "" : bctytpeName;
    }

    public void setBctytpeName(String bctytpeName) {
        this.bctytpeName = bctytpeName;
    }

    public String getEtypeName() {
        return etypeName == null ? "" : etypeName;
    }

    public void setEtypeName(String etypeName) {
        this.etypeName = etypeName;
    }

    public String getDtypeName() {
        return dtypeName == null ? "" : dtypeName;
    }

    public void setDtypeName(String dtypeName) {
        this.dtypeName = dtypeName;
    }

    public String getKtypeName() {
        return ktypeName == null ? "" : ktypeName;
    }

    public void setKtypeName(String ktypeName) {
        this.ktypeName = ktypeName;
    }

    public String getPtypeName() {
        return ptypeName == null ? "" : ptypeName;
    }

    public void setPtypeName(String ptypeName) {
        this.ptypeName = ptypeName;
    }

    public String getBrandparName() {
        return brandparName == null ? "" : brandparName;
    }

    public void setBrandparName(String brandparName) {
        this.brandparName = brandparName;
    }

    public String getCtypeName() {
        return ctypeName == null ? "" : ctypeName;
    }

    public void setCtypeName(String ctypeName) {
        this.ctypeName = ctypeName;
    }

    /**
     * Only null gets the default title, which reads as "sales summary table"; an empty string that
     * was explicitly set is returned as-is.
     */
    public String getDiscribe() {
        return discribe == null ? "销售汇总表" : discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    /**
     * Defaults to the literal "jsonobjectandjsonarray" when unset; as with the other getters, a
     * set empty string is not replaced.
     */
    public String getReturntype() {
        return returntype == null ? "jsonobjectandjsonarray" : returntype;
    }

    public void setReturntype(String returntype) {
        this.returntype = returntype;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Switches on getType(), which never returns null, so the switch cannot fail on a null string.
     * For example, "ktype" gives the warehouse label and "dtype" the department label. Any value
     * not listed, including "" from an unset type, gives the product label.
     */
    public String getTypeName() {
        switch (getType()) {
            case "btype":
                return "供应商";
            case "ctype":
                return "客户";
            case "brand":
                return "品牌";
            case "ktype":
                return "仓库";
            case "etype":
                return "职员";
            case "dtype":
                return "部门";
            default:
                return "商品";
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBegindate() {
        return begindate == null ? "" : begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return enddate == null ? "" : enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * A null order reads as "0", which both label methods send to their default branch (amount,
     * descending). An explicitly set "" also lands in that default branch.
     */
    public String getOrder() {
        return order == null ? "0" : order;
    }

    /**
     * "1" gives sales amount ascending, "2" sales quantity descending, and "3" sales quantity
     * ascending. Any other value, such as "0" or "9", gives sales amount descending.
     */
    public String getOrderName() {
        switch (getOrder()) {
            case "1":
                return "销售额 升序";
            case "2":
                return "销售量 降序";
            case "3":
                return "销售量 升序";
            default:
                return "销售额 降序";
        }
    }

    /**
     * Uses the same code mapping as getOrderName but with purchase wording, so the two switches
     * must be changed together to keep codes and labels aligned.
     */
    public String getBuyOrderName() {
        switch (getOrder()) {
            case "1":
                return "采购额 升序";
            case "2":
                return "采购量 降序";
            case "3":
                return "采购量 升序";
            default:
                return "采购额 降序";
        }
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getEtypeid() {
        return etypeid == null ? "" : etypeid;
    }

    public void setEtypeid(String etypeid) {
        this.etypeid = etypeid;
    }

    public String getDtypeid() {
        return dtypeid == null ? "" : dtypeid;
    }

    public void setDtypeid(String dtypeid) {
        this.dtypeid = dtypeid;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getPtypeid() {
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getBrandparid() {
        return brandparid == null ? "" : brandparid;
    }

    public void setBrandparid(String brandparid) {
        this.brandparid = brandparid;
    }

    public String getCtypeid() {
        return ctypeid == null ? "" : ctypeid;
    }

    public void setCtypeid(String ctypeid) {
        this.ctypeid = ctypeid;
    }
}
