/*
 * Holds one selectable detail row of an order bill. Quantities are kept as strings, and a checked
 * flag starts false. The getters never return null: name and unit text come back trimmed or as "",
 * and the quantity, detail-number and gift values fall back to "0". Callers can therefore parse or
 * display them without null checks.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.choosebillmodel;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

/**
 * 选择订货表的单据的详情数据模型 （客户端 web端为选择订货表的单据）
 */
public class ChooseOrderBillDetailModel implements Serializable {

    //商品全名
    private String pfullname;

    //品名+规格型号
    private String displayname;

    //订货数量
    private String qty;

    //未送数量
    private String untoqty;

    //已送数量
    private String toqty;

    //单位名称
    private String unitname;

    //订货明细单号
    private String dlyorder;

    //是否选中
    private boolean checked = false;

    /**
     * 输入数量
     */
    private String inputqty;
    private String gift;//赠品
    public String getPfullname() {
        // Trimming happens only on read; the setter stores the raw value, so the field itself may
        // still hold surrounding spaces.
        return pfullname == null ? "" : pfullname.trim();
    }

    public void setPfullname(String pfullname) {
        this.pfullname = pfullname;
    }

    public String getDisplayname() {
        return displayname == null ? "" : displayname.trim();
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getQty() {
        // Only null becomes "0"; an empty string is returned as it is, which differs from getGift.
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

    /**
     * Starts false from the field initializer, and only setChecked changes it.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getInputqty() {
        return inputqty == null ? "0" : inputqty;
    }

    public void setInputqty(String inputqty) {
        this.inputqty = inputqty;
    }

    public String getGift() {
        // Falls back to "0" whenever StringUtils.isNullOrEmpty reports true, so any value that
        // helper treats as empty also yields "0", not just null.
        return StringUtils.isNullOrEmpty(gift)?"0":gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
