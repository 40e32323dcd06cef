/*
 * Describes one order line offered for selection when picking an order. It holds product names and
 * codes, ordered, delivered and outstanding quantities, the quantity the user enters, the gift
 * flag, serial-number data and selection state. Getters for the full name, user code, display name
 * and unit name trim surrounding spaces. Most quantity getters turn null into "0" and most text
 * getters turn null into "", while getHasserialno and getAssignInfo return the field as stored.
 * The public isclick and sns fields can be changed directly, without going through any setter.
 */
package com.nordenia.wlbonline.bill.model;

import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 在选择订单时，选择的订单明细
 */
public class ChooseOrderBillDetailModel implements Serializable {
    private String pfullname;//商品全名
    private String pusercode;//商品用户代码
    private String displayname;//商品名称规格
    private String qty;//订货数量
    private String untoqty;//未转出库数
    private String toqty;//已转出库数
    private String unitname;//单位名称
    private String deliverqty;
    private String dlyorder;//订单id
    /**
     * Starts false, so a newly built line is unselected until setChecked(true) is called.
     */
    private boolean checked = false;//是否被选中
    /**
     * Public and stored as text. getIsclick maps null to "false", so code reading the field
     * directly can see null where the getter would return "false".
     */
    public String isclick = "false";  //判断该条记录是否曾被点击过
    private String inputqty;//商品数量
    private String gift;//是否是赠品 0是正品 1是赠品
    private boolean loadmore;//判断列表是否为加载更多
    private String orderqty;
    private String undeliverqty;//未交货数
    private String linesummary;//摘要
    private String recordcount;//记录总数
    private String hasserialno;//是否有启用序列号
    /**
     * Starts false and changes only through setIsSNLoaded, independently of whether sns holds any
     * entries.
     */
    private boolean isSNLoaded = false;
    /**
     * These property, id and combo fields start as "", yet their getters still check for null
     * because the setters accept null.
     */
    private String propname1 = "";
    private String propname2 = "";
    private String ptypeid = "";
    private String ktypeid = "";
    private String comboid = "";
    private String dlycomboid = "";
    /**
     * Public and initialised to an empty list, so it is null only if code assigns null directly.
     * BillSNModel entries can be added to it without any setter.
     */
    public ArrayList<BillSNModel> sns = new ArrayList<>();

    private String assignInfo;

    /**
     * Trims the stored name on every read, so "  Pen " comes back as "Pen"; the stored value
     * itself keeps its spaces.
     */
    public String getPfullname() {
        return pfullname == null ? "" : pfullname.trim();
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getPusercode() {
        return pusercode == null ? "" : pusercode.trim();
    }

    public void setPusercode(String pusercode) {
        this.pusercode = pusercode;
    }

    public String getDisplayname() {
        return displayname == null ? "" : displayname.trim();
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    /**
     * Quantities are kept as text; an unset qty reads as "0" so it can be parsed as a number
     * directly.
     */
    public String getQty() {
        return qty == null ? "0" : qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getUntoqty() {
        return untoqty == null ? "0" : untoqty;
    }

    public void setUntoqty(String untoqty) {
        this.untoqty = untoqty;
    }

    public String getToqty() {
        return toqty == null ? "0" : toqty;
    }

    public void setToqty(String toqty) {
        this.toqty = toqty;
    }

    public String getUnitname() {
        return unitname == null ? "" : unitname.trim();
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getDlyorder() {
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIsclick() {
        return isclick == null ? "false" : isclick;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }

    public String getInputqty() {
        return inputqty == null ? "0" : inputqty;
    }

    public void setInputqty(String inputqty) {
        this.inputqty = inputqty;
    }

    /**
     * Returns "0" whenever StringUtils.isNullOrEmpty reports the flag as missing. Given the
     * field's 0/1 meaning, a line with no flag therefore counts as a regular item rather than a
     * gift.
     */
    public String getGift() {
        return StringUtils.isNullOrEmpty(gift) ? "0" : gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public boolean isLoadmore() {
        return loadmore;
    }

    public void setLoadmore(boolean loadmore) {
        this.loadmore = loadmore;
    }

    public String getOrderqty() {
        return orderqty == null ? "0" : orderqty;
    }

    public void setOrderqty(String orderqty) {
        this.orderqty = orderqty;
    }

    public String getUndeliverqty() {
        return undeliverqty == null ? "0" : undeliverqty;
    }

    public void setUndeliverqty(String undeliverqty) {
        this.undeliverqty = undeliverqty;
    }

    public String getLinesummary() {
        return linesummary == null ? "" : linesummary;
    }

    public void setLinesummary(String linesummary) {
        this.linesummary = linesummary;
    }

    public String getDeliverqty() {
        return deliverqty == null ? "0" : deliverqty;
    }

    public void setDeliverqty(String deliverqty) {
        this.deliverqty = deliverqty;
    }

    public String getRecordcount() {
        return recordcount == null ? "0" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Returns the stored text as is, so an unset flag reads as null, unlike the defaulted getters
     * around it.
     */
    public String getHasserialno() {
        return hasserialno;
    }

    public void setHasserialno(String hasserialno) {
        this.hasserialno = hasserialno;
    }

    public boolean getIsSNLoaded() {
        return this.isSNLoaded;
    }

    public void setIsSNLoaded(boolean isSNLoaded) {
        this.isSNLoaded = isSNLoaded;
    }

    public String getPtypeid() {
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getPropname1() {
        return propname1 == null ? "" : propname1;
    }

    public void setPropname1(String propname1) {
        this.propname1 = propname1;
    }

    public String getPropname2() {
        return propname2 == null ? "" : propname2;
    }

    public void setPropname2(String propname2) {
        this.propname2 = propname2;
    }

    public String getComboid() {
        return comboid == null ? "" : comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    public String getDlycomboid() {
        return dlycomboid == null ? "" : dlycomboid;
    }

    public void setDlycomboid(String dlycomboid) {
        this.dlycomboid = dlycomboid;
    }

    /**
     * No default is applied here, so this returns null when no assignment info was set.
     */
    public String getAssignInfo() {
        return assignInfo;
    }

    public void setAssignInfo(String assignInfo) {
        this.assignInfo = assignInfo;
    }
}
