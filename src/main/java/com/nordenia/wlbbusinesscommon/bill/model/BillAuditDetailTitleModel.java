/*
 * Describes the header of a bill audit detail page: number, date, bill name, state and its display
 * name, the main field line, titles and hint for the detail areas, a list of extra fields, and the
 * refuse and button flags. Every field is public and also has a getter and setter that read or
 * write it directly, so both routes see the same value. All flags stay strings, including state,
 * isrefuse and hasbutton.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;
import java.util.List;

/**
 * 单据详情头部
 */
public class BillAuditDetailTitleModel implements Serializable {
    public String billnumber;   //单据编码
    public String date;     //单据时间
    public String detailtitle;  //详情标题：1. 流程名称；2. 固定值（员工姓名：根据权限而定）
    public String detailtype;   //详情类型:1. 首条详情；2. 两条详情
    public String vchname;  //单据名称
    public String state;    //0:提交审核, 1:审核通过,2:审核不通过,3:审核拒绝，
    public String statename;    //状态中文名称
    public String mainfield;    //基本头信息，格式：入库员:员工姓名
    public String detail2title; //详情2的标题,显示在上面, 格式：员工姓名:员工姓名
    public String detail2hint; //字段
    public List<BillAuditDynamicFieldModel> showfields; //详情头部字段列表
    public String isrefuse; //是否允许拒绝
    public String hasbutton; //是否显示底部按钮，通过和拒绝 1表示有详情无按钮，0表示有详情有按钮

    public String getDetail2hint() {
        return detail2hint;
    }

    public void setDetail2hint(String detail2hint) {
        this.detail2hint = detail2hint;
    }

    public String getDetail2title() {
        return detail2title;
    }

    public void setDetail2title(String detail2title) {
        this.detail2title = detail2title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVchname() {
        return vchname;
    }

    public void setVchname(String vchname) {
        this.vchname = vchname;
    }

    /**
     * Returned as the raw string with no fallback, so an unset state reaches callers as null.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public String getBillnumber() {
        return billnumber;
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getMainfield() {
        return mainfield;
    }

    public void setMainfield(String mainfield) {
        this.mainfield = mainfield;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this header.
     */
    public List<BillAuditDynamicFieldModel> getShowfields() {
        return showfields;
    }

    public void setShowfields(List<BillAuditDynamicFieldModel> showfields) {
        this.showfields = showfields;
    }

    public String getDetailtype() {
        return detailtype;
    }

    public void setDetailtype(String detailtype) {
        this.detailtype = detailtype;
    }

    public String getDetailtitle() {
        return detailtitle;
    }

    public void setDetailtitle(String detailtitle) {
        this.detailtitle = detailtitle;
    }

    public String getIsrefuse() {
        return isrefuse;
    }

    public void setIsrefuse(String isrefuse) {
        this.isrefuse = isrefuse;
    }

    /**
     * Holds text "1" or "0" per the field comment, where "1" means details without buttons; no
     * parsing or default is applied here.
     */
    public String getHasbutton() {
        return hasbutton;
    }

    public void setHasbutton(String hasbutton) {
        this.hasbutton = hasbutton;
    }
}
