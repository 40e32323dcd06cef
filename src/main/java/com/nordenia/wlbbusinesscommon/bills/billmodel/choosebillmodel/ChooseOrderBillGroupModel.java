/*
 * Holds the header of one order bill in a selection list, plus three UI-state flags that default
 * to false: checked, whether its detail rows have been loaded, and whether the detail view is
 * open. Text getters never return null; they give "" or a trimmed copy. getVchcode gives "0" for
 * null, so code keyed on it never receives a null key.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel.choosebillmodel;

import java.io.Serializable;

/**
 * 选择订货单单据的数据模型 （客户端 web端为选择订货表的单据）
 */
public class ChooseOrderBillGroupModel implements Serializable {

    //订货单单号
    private String billnumber;

    //业务员
    private String efullname;

    //订货日期
    private String date;

    //送货日期
    private String arrivedate;

    //客户名称
    private String bcfullname;

    //品名+规格型号
    private String displayname;

    //仓库
    private String kfullname;

    //摘要
    private String summary;

    //单据明细主键(必须键)
    private String vchcode;

    //是否选中  用于判断是否全部选中还是全部取消
    private boolean checked;

    //是否加载过数据
    private boolean loaddata;

    //是否打开详情
    private boolean opendetail;

    /**
     * Unlike the text getters, this one neither trims nor returns ""; a null key reads as "0", and
     * an empty string passes through unchanged.
     */
    public String getVchcode() {
        return vchcode == null ? "0" : vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getBillnumber() {
        // Trimming happens on every read; the stored value keeps whatever the setter received.
        return billnumber == null ? "" : billnumber.trim();
    }

    public void setBillnumber(String billnumber) {
        this.billnumber = billnumber;
    }

    public String getDate() {
        return date == null ? "" : date.trim();
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate.trim();
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getBcfullname() {
        return bcfullname == null ? "" : bcfullname.trim();
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }

    public String getDisplayname() {
        return displayname == null ? "" : displayname.trim();
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getEfullname() {
        return efullname == null ? "" : efullname.trim();
    }

    public void setEfullname(String efullname) {
        this.efullname = efullname;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname.trim();
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getSummary() {
        return summary == null ? "" : summary.trim();
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Stays false until setLoaddata(true) is called, so a caller can use it to fetch a group's
     * detail rows only once.
     */
    public boolean isLoaddata() {
        return loaddata;
    }

    public void setLoaddata(boolean loaddata) {
        this.loaddata = loaddata;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Independent of loaddata: opening or closing the detail view does not change whether data was
     * loaded.
     */
    public boolean isOpendetail() {
        return opendetail;
    }

    public void setOpendetail(boolean opendetail) {
        this.opendetail = opendetail;
    }
}
