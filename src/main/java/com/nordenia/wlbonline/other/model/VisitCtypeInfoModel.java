/*
 * Describes one business visit to a customer or dealer, together with its linked bills and two
 * picture lists, and is Serializable. Getters supply fallbacks instead of null: identifiers,
 * counts and money values fall back to "0", text to "", flags to "false", the item JSON to "[]"
 * and the lists to new empty lists. The nested VisitCtypeItemInfoModel describes one bill linked
 * to the visit, and PicnamesarrayBean pairs a picture name with its URL.
 */
package com.nordenia.wlbonline.other.model;

import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 营业拜访 VisitCtypeInfo 字段
 */
public class VisitCtypeInfoModel implements Serializable {
    private String visitid;//拜访编号，新增传"0"
    private String bctypeid;//客户或者经销商的BCTypeID，非必传
    private String bcfullname;//客户或者经销商的名称，非必传
    private String arrivedate;// 到达时间
    private String leavedate;//离开时间，拜访开始是没有
    private String onlinestoretime;//在店时长分钟，有启动持续时长的客户才传
    private String arrivedistance;//到达距离
    private String leavedistance;//离开距离
    private String operatorname;
    private String billstate;//拜访的状态，参照拜访的BillState 0:新增 1:提交 2:审核
    private String comment;//拜访的备注
    private String ordernum;//拜访的未审核定单个数，非必传
    private String debttotal;//拜的应收款 ，非必传
    private String lastvisitid;
    private String lastvisitday;
    private String lastvisitdate;
    private String lastsalevchcode;
    private String lastsaleday;
    private String lastsaletotal;
    private String hasvisititem;//是否有拜访项，默认"false"
    /**
     * Kept beside visitctypeitemlist with no link between them: setting the string leaves the list
     * untouched, and setting the list leaves the string untouched.
     */
    private String visitctypeitemliststr;// List<ZT.Ctrl.VisitCtypeItemInfo> 的json字符串
    private ArrayList<VisitCtypeItemInfoModel> visitctypeitemlist;
    private ArrayList<PicnamesarrayBean> mainpicnamesarray;
    private ArrayList<PicnamesarrayBean> picnamesarray;
    private String longitudebctype;//所属经销商经度
    private String latitudebctype;//所属经销商纬度
    private String canedit;//操作权限

    /**
     * A null id reads as "0", the value the field note gives for a new visit, so an unsaved model
     * is reported as new.
     */
    public String getVisitid() {
        return visitid == null ? "0" : visitid;
    }

    public void setVisitid(String visitid) {
        this.visitid = visitid;
    }

    public String getBctypeid() {
        return bctypeid == null ? "" : bctypeid;
    }

    public void setBctypeid(String bctypeid) {
        this.bctypeid = bctypeid;
    }

    public String getBcfullname() {
        return bcfullname == null ? "" : bcfullname;
    }

    public void setBcfullname(String bcfullname) {
        this.bcfullname = bcfullname;
    }

    public String getArrivedate() {
        return arrivedate == null ? "" : arrivedate;
    }

    public void setArrivedate(String arrivedate) {
        this.arrivedate = arrivedate;
    }

    public String getLeavedate() {
        return leavedate == null ? "" : leavedate;
    }

    public void setLeavedate(String leavedate) {
        this.leavedate = leavedate;
    }

    /**
     * Null, and any value that DecimalUtils.stringToDouble reads as below zero, both report "0";
     * for example "-3" gives "0", while "45" is returned as is, still as text.
     */
    public String getOnlinestoretime() {
        if (onlinestoretime == null || DecimalUtils.stringToDouble(onlinestoretime) < 0)
            return "0";
        return onlinestoretime;
    }

    public void setOnlinestoretime(String onlinestoretime) {
        this.onlinestoretime = onlinestoretime;
    }

    public String getArrivedistance() {
        return arrivedistance == null ? "" : arrivedistance;
    }

    public void setArrivedistance(String arrivedistance) {
        this.arrivedistance = arrivedistance;
    }

    public String getLeavedistance() {
        return leavedistance == null ? "" : leavedistance;
    }

    public void setLeavedistance(String leavedistance) {
        this.leavedistance = leavedistance;
    }

    public String getOperatorname() {
        return operatorname == null ? "" : operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    /**
     * Null reads as "0", the first state in the field's list, so an unset visit looks newly added.
     */
    public String getBillstate() {
        return billstate == null ? "0" : billstate;
    }

    public void setBillstate(String billstate) {
        this.billstate = billstate;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getOrdernum() {
        return ordernum == null ? "0" : ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    /**
     * Money text falls back to "0" rather than "" so it can still be read as a number; the value
     * stays a String and is not checked here.
     */
    public String getDebttotal() {
        return debttotal == null ? "0" : debttotal;
    }

    public void setDebttotal(String debttotal) {
        this.debttotal = debttotal;
    }

    public String getLastvisitid() {
        return lastvisitid == null ? "0" : lastvisitid;
    }

    public void setLastvisitid(String lastvisitid) {
        this.lastvisitid = lastvisitid;
    }

    public String getLastvisitday() {
        return lastvisitday == null ? "0" : lastvisitday;
    }

    public void setLastvisitday(String lastvisitday) {
        this.lastvisitday = lastvisitday;
    }

    /**
     * Unlike the other last-visit and last-sale fields, which fall back to "0", the date falls
     * back to an empty string.
     */
    public String getLastvisitdate() {
        return lastvisitdate == null ? "" : lastvisitdate;
    }

    public void setLastvisitdate(String lastvisitdate) {
        this.lastvisitdate = lastvisitdate;
    }

    public String getLastsalevchcode() {
        return lastsalevchcode == null ? "0" : lastsalevchcode;
    }

    public void setLastsalevchcode(String lastsalevchcode) {
        this.lastsalevchcode = lastsalevchcode;
    }

    public String getLastsaleday() {
        return lastsaleday == null ? "0" : lastsaleday;
    }

    public void setLastsaleday(String lastsaleday) {
        this.lastsaleday = lastsaleday;
    }

    public String getLastsaletotal() {
        return lastsaletotal == null ? "0" : lastsaletotal;
    }

    public void setLastsaletotal(String lastsaletotal) {
        this.lastsaletotal = lastsaletotal;
    }

    /**
     * The flag is stored and returned as text, with "false" standing in for null.
     */
    public String getHasvisititem() {
        return hasvisititem == null ? "false" : hasvisititem;
    }

    public void setHasvisititem(String hasvisititem) {
        this.hasvisititem = hasvisititem;
    }

    /**
     * "[]" is the text of an empty JSON array, so the fallback still reads as an empty list when
     * parsed as JSON.
     */
    public String getVisitctypeitemliststr() {
        return visitctypeitemliststr == null ? "[]" : visitctypeitemliststr;
    }

    public void setVisitctypeitemliststr(String visitctypeitemliststr) {
        this.visitctypeitemliststr = visitctypeitemliststr;
    }

    /**
     * When the field is null a fresh list comes back on each call and is not stored, so items
     * added to it are not kept; call setVisitctypeitemlist to attach a list that stays.
     */
    public ArrayList<VisitCtypeItemInfoModel> getVisitctypeitemlist() {
        return visitctypeitemlist == null ? new ArrayList<VisitCtypeItemInfoModel>() : visitctypeitemlist;
    }

    public void setVisitctypeitemlist(ArrayList<VisitCtypeItemInfoModel> visitctypeitemlist) {
        this.visitctypeitemlist = visitctypeitemlist;
    }

    /**
     * Same rule as the item list: a null field yields a new, unstored list on each call.
     */
    public ArrayList<PicnamesarrayBean> getMainpicnamesarray() {
        return mainpicnamesarray == null ? new ArrayList<PicnamesarrayBean>() : mainpicnamesarray;
    }

    public void setMainpicnamesarray(ArrayList<PicnamesarrayBean> mainpicnamesarray) {
        this.mainpicnamesarray = mainpicnamesarray;
    }

    public ArrayList<PicnamesarrayBean> getPicnamesarray() {
        return picnamesarray == null ? new ArrayList<PicnamesarrayBean>() : picnamesarray;
    }

    public void setPicnamesarray(ArrayList<PicnamesarrayBean> picnamesarray) {
        this.picnamesarray = picnamesarray;
    }

    public String getLongitudebctype() {
        return longitudebctype == null ? "" : longitudebctype;
    }

    public void setLongitudebctype(String longitudebctype) {
        this.longitudebctype = longitudebctype;
    }

    public String getLatitudebctype() {
        return latitudebctype == null ? "" : latitudebctype;
    }

    public void setLatitudebctype(String latitudebctype) {
        this.latitudebctype = latitudebctype;
    }

    /**
     * Unlike the other getters this checks for empty as well as null, so both null and "" report
     * "false"; any other text, such as "true", is returned as given.
     */
    public String getCanedit() {
        return StringUtils.isNullOrEmpty(canedit) ? "false" : canedit;
    }

    public void setCanedit(String canedit) {
        this.canedit = canedit;
    }

    /**
     * One bill linked to a visit; its code and total fall back to "0", and its type names and
     * number to "".
     */
    public static class VisitCtypeItemInfoModel implements Serializable {
        private String vchtype;
        private String vchcode;
        private String vchtypeen;
        private String number;
        private String total;

        public String getVchtype() {
            return vchtype == null ? "" : vchtype;
        }

        public void setVchtype(String vchtype) {
            this.vchtype = vchtype;
        }

        public String getVchcode() {
            return vchcode == null ? "0" : vchcode;
        }

        public void setVchcode(String vchcode) {
            this.vchcode = vchcode;
        }

        public String getVchtypeen() {
            return vchtypeen == null ? "" : vchtypeen;
        }

        public void setVchtypeen(String vchtypeen) {
            this.vchtypeen = vchtypeen;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * A null total reads as "0" so it can be summed or shown as an amount without a null
         * check.
         */
        public String getTotal() {
            return total == null ? "0" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Pairs a picture name with its URL; unlike the other models here, its getters return null
     * when a value is unset, so callers must check.
     */
    public static class PicnamesarrayBean implements Serializable {


        private String picname;
        private String picurl;

        public String getPicname() {
            return picname;
        }

        public void setPicname(String picname) {
            this.picname = picname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
