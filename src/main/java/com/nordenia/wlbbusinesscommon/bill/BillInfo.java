/*
 * Plain data holder describing one bill type. It holds the bill's vchtype, function number and
 * display name, the server method names for viewing, initializing and submitting, its detail merge
 * type, and the activity names for the bill, its view screen and its management screen. Every
 * field is read and written through a plain getter and setter with no checks, so any field may be
 * left unset.
 */
package com.nordenia.wlbbusinesscommon.bill;

public class BillInfo {

    /**vchcode vchtype*/
    private String vchtype;

    /** 功能号 */
    private String functionNo;
    /**单据名称*/
    private String name;

    /** 查看单据接口 */
    private String viewBillMethod;

    /** 初始化单据 */
    private String initBillMethod;

    /** 单据提交 */
    private String submitBillMethod;

    /** 明细合并类型 */
    private int billPriceType;

    /** 查看单据的activity名称 */
    private String viewBillClass;

    /** 单据的activity名称 */
    private String billClass;

    /** 管理的activity */
    private String manageName;

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getFunctionNo() {
        return functionNo;
    }

    public void setFunctionNo(String functionNo) {
        this.functionNo = functionNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getViewBillMethod() {
        return viewBillMethod;
    }

    public void setViewBillMethod(String viewBillMethod) {
        this.viewBillMethod = viewBillMethod;
    }

    public String getInitBillMethod() {
        return initBillMethod;
    }

    public void setInitBillMethod(String initBillMethod) {
        this.initBillMethod = initBillMethod;
    }

    public String getSubmitBillMethod() {
        return submitBillMethod;
    }

    public void setSubmitBillMethod(String submitBillMethod) {
        this.submitBillMethod = submitBillMethod;
    }

    /**
     * Defaults to 0 until it is set, while the String fields default to null.
     */
    public int getBillPriceType() {
        return billPriceType;
    }

    public void setBillPriceType(int billPriceType) {
        this.billPriceType = billPriceType;
    }

    /**
     * Activity names are stored as plain strings, and nothing here checks that they name a real
     * class.
     */
    public String getViewBillClass() {
        return viewBillClass;
    }

    public void setViewBillClass(String viewBillClass) {
        this.viewBillClass = viewBillClass;
    }

    public String getBillClass() {
        return billClass;
    }

    /**
     * Passing null is accepted and simply clears the stored name.
     */
    public void setBillClass(String billClass) {
        this.billClass = billClass;
    }

    public String getManageName() {
        return manageName;
    }

    public void setManageName(String manageName) {
        this.manageName = manageName;
    }
}
