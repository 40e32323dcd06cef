/*
 * Holds one accounting item's code, name and flag values, all as strings, for the picker to
 * display and filter. Every getter except getParentcanclick and getSonnum replaces null: typeid,
 * usercode, fullname and direction return "", and the b-prefixed flags return "false". Instances
 * order by usercode, then by fullname.
 */
package com.nordenia.wlbcore.view.accountcourseview;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Description：核算项目实体类
 */

public class Atypemodel implements Serializable,Comparable<Atypemodel> {
    private String fullname;//名称
    private String usercode;//编码
    private String typeid;//核算类id
    private String direction;//借贷
    private String bcheckqty;//标示核算是否包含数量
    /**
     * The adapter forwards a click when this is "true", or when it is not "true" and sonnum is
     * "0".
     */
    private String parentcanclick;//是否能点击
    /**
     * Compared as text with "0". A null value becomes "null" there, so the row is treated as
     * having children.
     */
    private String sonnum;//下级数量

    private String bchecketype;
    private String bcheckmtype;
    private String bcheckctype;
    private String bcheckbtype;
    private String bcheckstype;

    private String bforeign;//是否包含外币
    private String bcheckcash;
    private String bcheckdtype;

    /**
     * Returned as stored, possibly null. The adapter tests it with "true".equals, so null counts
     * as not "true".
     */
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
        return typeid==null?"":typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUsercode() {
        return usercode==null?"":usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getFullname() {
        return fullname==null?"":fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getDirection() {
        return direction==null?"":direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getBcheckdtype() {
        return bcheckdtype==null?"false":bcheckdtype;
    }

    public void setBcheckdtype(String bcheckdtype) {
        this.bcheckdtype = bcheckdtype;
    }

    public String getBcheckqty() {
        return bcheckqty==null?"false":bcheckqty;
    }

    public void setBcheckqty(String bcheckqty) {
        this.bcheckqty = bcheckqty;
    }

    public String getBchecketype() {
        return bchecketype==null?"false":bchecketype;
    }

    public void setBchecketype(String bchecketype) {
        this.bchecketype = bchecketype;
    }

    public String getBcheckmtype() {
        return bcheckmtype==null?"false":bcheckmtype;
    }

    public void setBcheckmtype(String bcheckmtype) {
        this.bcheckmtype = bcheckmtype;
    }

    public String getBcheckctype() {
        return bcheckctype==null?"false":bcheckctype;
    }

    public void setBcheckctype(String bcheckctype) {
        this.bcheckctype = bcheckctype;
    }

    public String getBforeign() {
        return bforeign==null?"false":bforeign;
    }

    public void setBforeign(String bforeign) {
        this.bforeign = bforeign;
    }

    public String getBcheckbtype() {
        return bcheckbtype==null?"false":bcheckbtype;
    }

    public void setBcheckbtype(String bcheckbtype) {
        this.bcheckbtype = bcheckbtype;
    }

    public String getBcheckcash() {
        return bcheckcash==null?"false":bcheckcash;
    }

    public void setBcheckcash(String bcheckcash) {
        this.bcheckcash = bcheckcash;
    }

    public String getBcheckstype() {
        return bcheckstype==null?"false":bcheckstype;
    }

    public void setBcheckstype(String bcheckstype) {
        this.bcheckstype = bcheckstype;
    }

    /**
     * Compares usercode first, then fullname, both lexicographically after null becomes "", and
     * returns 0 only when both match. "1001" sorts before "1002"; two items coded "1001" order by
     * name, so "Bank" comes before "Cash".
     */
    @Override
    public int compareTo(@NonNull Atypemodel o) {
        if (!getUsercode().equals(o.getUsercode())) return getUsercode().compareTo(o.getUsercode());
        else if (!getFullname().equals(o.getFullname())) return getFullname().compareTo(o.getFullname());
        return 0;
    }
}
