/*
 * Holds one message entry: its list of styled content pieces, date, id, a voucher code and type,
 * whether it has a button, read state, message type and a database name. Fields are public and
 * also reachable through getters and setters; dbname has a getter only.
 */
package com.nordenia.wlbonline.main.model;

import java.util.List;

/**
 * @Desc 首页上的模块
 */
public class MessageItemModel {
    /**
     * May be null when never set; the getter returns it as stored.
     */
    public List<MessageContentModel> msgdetail ;

    public String date;

    public String msgid;

    public String vchcode;

    public String vchtype;

    //是否有按钮
    public String hasbutton;

    //是否读过
    public boolean isread;

    //消息类型
    public Integer msgtype;

    public String dbname;

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype;
    }

    public String getDbname() {
        // Returns "" when unset so callers can compare or join without a null check; the other
        // String getters return null as stored.
        return dbname == null ? "" : dbname;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MessageContentModel> getMsgdetail() {
        return msgdetail;
    }

    public void setMsgdetail(List<MessageContentModel> msgdetail) {
        this.msgdetail = msgdetail;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getHasbutton() {
        return hasbutton;
    }

    public void setHasbutton(String hasbutton) {
        this.hasbutton = hasbutton;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    /**
     * Returns null when never set; unboxing the result to int would then throw.
     */
    public Integer getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(Integer msgtype) {
        this.msgtype = msgtype;
    }
}
