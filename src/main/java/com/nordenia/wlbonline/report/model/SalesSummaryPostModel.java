/*
 * Holds the filter and drill-down state for a sales summary report request. Its getters turn unset
 * values into report defaults so callers never see null. Most getters return "", while the
 * description, return type and sort order have fixed defaults. The object is Serializable, so it
 * can be handed around as one unit. getTypeName, getOrderName and getBuyOrderName map the stored
 * type and order codes to display labels. Those lookups read through the getters, so they work
 * even when nothing was set.
 */
package com.nordenia.wlbonline.report.model;

import java.io.Serializable;

public class SalesSummaryPostModel implements Serializable {
    private String typeID;  //外部传入查看的条件id
    private String typeFullname; //外部传入查看的条件的名称

    /**
     * Filters come in id/name pairs (product, brand parent, client, and below supplier, employee,
     * department, warehouse). Each getter returns "" rather than null when the field is unset.
     */
    private String ptypeid;
    private String ptypeName;
    private String brandparid;
    private String brandparName;
    private String ctypeid;
    private String ctypeName;

    /**
     * The sort code is kept as a string. getOrder treats null as "0", and the two label methods
     * only recognise "0" to "3".
     */
    private String order;
    private String discribe; //消息列表显示的内容
    private String returntype; //返回类型

    private String type; //根据type添加到详情时传递的
    private String begindate;
    private String enddate;

    //下钻
    private String bctypeid; //品牌类别id
    private String bctytpeName; //品牌类别名称

    private String btypeid; //供应商id
    private String btypeName; //供应商名称

    private String etypeid;
    private String etypeName;
    private String dtypeid;
    private String dtypeName;
    private String ktypeid;
    private String ktypeName;

    /**
     * This null-to-"" pattern repeats for every plain id and name getter here. Callers can
     * concatenate or compare the results without null checks.
     */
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

    public String getBtypeName() {
        return btypeName == null ? "" : btypeName;
    }

    public void setBtypeName(String btypeName) {
        this.btypeName = btypeName;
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

    public String getDiscribe() {
        // An unset description falls back to the fixed summary title rather than "", so a message
        // list always has text to show.
        return discribe == null ? "销售汇总表" : discribe;
    }

    public void setDiscribe(String discribe) {
        this.discribe = discribe;
    }

    public String getReturntype() {
        // An unset return type falls back to a fixed format string rather than "".
        return returntype == null ? "jsonobjectandjsonarray" : returntype;
    }

    public void setReturntype(String returntype) {
        this.returntype = returntype;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Maps the stored type code to a display label. "ptype", any unknown code and an unset type
     * all give the same product label.
     */
    public String getTypeName() {
        // The switch goes through getType() rather than the field because a switch on a null
        // String throws NullPointerException. getType() turns null into "", which then reaches the
        // default branch.
        switch (getType()) {
            case "ptype":
                return "商品";
            case "etype":
                return "职员";
            case "dtype":
                return "部门";
            case "ktype":
                return "仓库";
            case "ctype":
                return "客户";
            case "btype":
                return "供应商";
            case "brandtype":
                return "品牌";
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
     * A null order reads as "0", so an unset sort behaves like the first (descending by amount)
     * option.
     */
    public String getOrder() {
        return order == null ? "0" : order;
    }

    /**
     * Turns the order code into a sales sort label: "0" and "1" sort by amount, "2" and "3" by
     * quantity, with even codes descending. For example, order "3" gives the quantity-ascending
     * label.
     */
    public String getOrderName() {
        switch (getOrder()) {
            case "0":
                return "销售额 降序";
            case "1":
                return "销售额 升序";
            case "2":
                return "销售量 降序";
            case "3":
                return "销售量 升序";
        }
        // A code outside "0" to "3", such as "7", matches no case and falls through to the same
        // label as "0".
        return "销售额 降序";
    }

    /**
     * Uses the same four codes as getOrderName but with purchase labels, so one stored order
     * drives both the sales and purchase views. Unknown codes again fall back to the code "0"
     * label.
     */
    public String getBuyOrderName() {
        switch (getOrder()) {
            case "0":
                return "采购额 降序";
            case "1":
                return "采购额 升序";
            case "2":
                return "采购量 降序";
            case "3":
                return "采购量 升序";
        }
        return "采购额 降序";
    }

    /**
     * Any string is accepted here. Only the label methods interpret it, and they fall back to the
     * descending-by-amount label for unknown codes.
     */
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
