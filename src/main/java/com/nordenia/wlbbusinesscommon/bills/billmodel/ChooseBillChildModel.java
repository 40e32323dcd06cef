/*
 * Holds one selectable goods line from a bill being picked from. Its ordered, delivered and
 * undelivered quantities are kept as strings, alongside selection and click flags, property names,
 * combo ids and a list of serial-number models. Fields are public, and the getters that exist map
 * null to "" (or to "false" for isclick). The setters store values exactly as given.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.util.ArrayList;

public class ChooseBillChildModel {

    /**
     * pusercode : 01.02
     * deliverqty : 0
     * pfullname : 小土产
     * hasserialno : 0
     * undeliverqty : 48
     * loadmore: true or false
     */

    public String pusercode;
    /**
     * 交货数量
     */
    public String deliverqty;
    public String pfullname;
    public String hasserialno;
    public String undeliverqty;

    public String orderqty;
    /**
     * 序列号行备注
     */
    public String linesummary;

    public boolean loadmore;
    public String dlyorder;
    /**
     * 是否是选中的
     */
    public boolean checked = false;
    /**
     * 是否是赠品，0不是赠品，不是0都是赠品
     */
    public String gift = "0";
    public String recordcount;
    public String propname1 = "";
    public String propname2 = "";
    public String ptypeid = "";
    public String ktypeid = "";

    /**
     * Private, with plain accessors and no default, so getAssignInfo returns null until
     * setAssignInfo is called.
     */
    private String assignInfo;

    /**
     * isclick is a string flag, not a boolean. The field starts as "false", and a null written
     * later also reads back as "false".
     */
    public String getIsclick() {
        return isclick == null ? "false" : isclick;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
    }

    public String isclick = "false";


    /**
     * 标记序列号是否已加载过
     */
    public boolean isSNLoaded = false;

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

    public String comboid = "";


    public String getComboid() {
        return comboid == null ? "" : comboid;
    }

    public void setComboid(String comboid) {
        this.comboid = comboid;
    }

    /**
     * Null reads as "" here, whereas DetailModel_Bill.getDlycomboid yields "0" for the same null
     * value; keep this in mind when copying ids between the two models.
     */
    public String getDlycomboid() {
        return dlycomboid == null ? "" : dlycomboid;
    }

    public void setDlycomboid(String dlycomboid) {
        this.dlycomboid = dlycomboid;
    }

    public String dlycomboid = "";

    /**
     * 序列号模型
     */
    public ArrayList<BillSNModel> sns = new ArrayList<BillSNModel>();

    public String getAssignInfo() {
        return assignInfo;
    }

    public void setAssignInfo(String assignInfo) {
        this.assignInfo = assignInfo;
    }
}
