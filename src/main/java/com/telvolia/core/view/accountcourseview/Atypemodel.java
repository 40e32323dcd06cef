/*
 * Serializable record of one entry with an id, code, full name, direction and a set of flags, all
 * kept as strings. Most getters turn null into a default, "" for the text fields and "false" for
 * the flags, while sonnum and parentcanclick come back as stored. It supplies the getUsercode,
 * getFullname, getSonnum and getParentcanclick methods that AccountCourseView and CommonAdapter
 * look up by name. compareTo gives a natural order by code, then by name.
 */
package com.telvolia.core.view.accountcourseview;

import java.io.Serializable;

public class Atypemodel implements Serializable,Comparable<Atypemodel> {
    private String typeid; //账套唯一标识
    private String usercode; //账套编码
    private String fullname; //账套全名
    private String direction; //方向 0 表示借 1 表示贷
    private String bcheckdtype; //是否核算项目
    private String bcheckqty; //是否核算数量
    private String bchecketype; //是否核算外币
    private String bcheckmtype; //是否核算单位
    private String bcheckctype; //是否银行
    private String bforeign; //辅助账 和核算项目都显示默认就是true ，其他默认false
    private String bcheckbtype; //是否核算部门
    private String bcheckcash; //是否现金
    private String bcheckstype; //是否业务员
    /**
     * Stored and returned as given; CommonAdapter compares its string form to "0", and a null here
     * becomes "null" there, which is not "0".
     */
    private String sonnum;
    /**
     * Returned as given, null included; CommonAdapter treats only the exact string "true" as set.
     */
    private String parentcanclick;

    public String getParentcanclick() {
        return parentcanclick;
    }

    public void setParentcanclick(String parentcanclick) {
        this.parentcanclick = parentcanclick;
    }

    public String getSonnum() {
        return sonnum;
    }

    public void setSonnum(String sonnum) {
        this.sonnum = sonnum;
    }

    public String getTypeid() {
        return typeid == null ? "" : typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * Null reads as "", so compareTo and the reflective toString calls in the view classes get a
     * non-null string.
     */
    public String getUsercode() {
        return usercode == null ? "" : usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFullname() {
        return fullname == null ? "" : fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDirection() {
        return direction == null ? "" : direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getBcheckdtype() {
        // Flag getters return the text "false" for a missing value, while the field itself stays
        // null.
        return bcheckdtype == null ? "false" : bcheckdtype;
    }

    public void setBcheckdtype(String bcheckdtype) {
        this.bcheckdtype = bcheckdtype;
    }

    public String getBcheckqty() {
        return bcheckqty == null ? "false" : bcheckqty;
    }

    public void setBcheckqty(String bcheckqty) {
        this.bcheckqty = bcheckqty;
    }

    public String getBchecketype() {
        return bchecketype == null ? "false" : bchecketype;
    }

    public void setBchecketype(String bchecketype) {
        this.bchecketype = bchecketype;
    }

    public String getBcheckmtype() {
        return bcheckmtype == null ? "false" : bcheckmtype;
    }

    public void setBcheckmtype(String bcheckmtype) {
        this.bcheckmtype = bcheckmtype;
    }

    public String getBcheckctype() {
        return bcheckctype == null ? "false" : bcheckctype;
    }

    public void setBcheckctype(String bcheckctype) {
        this.bcheckctype = bcheckctype;
    }

    public String getBforeign() {
        return bforeign == null ? "false" : bforeign;
    }

    public void setBforeign(String bforeign) {
        this.bforeign = bforeign;
    }

    public String getBcheckbtype() {
        return bcheckbtype == null ? "false" : bcheckbtype;
    }

    public void setBcheckbtype(String bcheckbtype) {
        this.bcheckbtype = bcheckbtype;
    }

    public String getBcheckcash() {
        return bcheckcash == null ? "false" : bcheckcash;
    }

    public void setBcheckcash(String bcheckcash) {
        this.bcheckcash = bcheckcash;
    }

    public String getBcheckstype() {
        return bcheckstype == null ? "false" : bcheckstype;
    }

    public void setBcheckstype(String bcheckstype) {
        this.bcheckstype = bcheckstype;
    }


    
    @Override
    public int compareTo(Atypemodel atypemodel) {

        // Orders by usercode, then fullname, both as text, so "10" comes before "9". Both objects'
        // fields are read through the getters.
        if (!this.getUsercode().equals(atypemodel.getUsercode())) {//usercode不同时
            // Null codes read as "" and so sort before any non-empty code; "101" comes before "11"
            // because '0' is lower than '1'.
            return this.getUsercode().compareTo(atypemodel.getUsercode());//升序
        } else {
            if (!this.getFullname().equals(atypemodel.getFullname())) {//fullname不同时
                // Reached only when the codes match; e.g. two entries coded "01" order by name,
                // "Bank" before "Cash".
                return this.getFullname().compareTo(atypemodel.getFullname());//升序
            }
            // Equal code and name, with nulls counted as "", give 0.
            return 0;  //完全相同时
        }
    }
}
