/*
 * Holds one entry of the message list. Its fields are public, so they can be read directly or
 * through the accessors.
 */
package com.nordenia.wlbbusinesscommon.message;

import java.util.List;

/**
 * 消息项实体，用于列表显示
 */

public class MessageItemModel {

    public String msgid;     // 消息Id (用于打开消息)
    public String date;       // 日期字符串
    public boolean isread;     // 是否已读
    public List<MessageContentModel> msgdetail;   // 消息内容
    /**
     * A text flag compared as a string, not a boolean.
     */
    public String hasbutton; // 消息是否有连接按钮  [Y有 N没有]
    /**
     * vchcode, vchtype and dbname carry values of the same names that
     * GoodsInfoListActivity.startActivity takes.
     */
    public String vchcode;
    public String vchtype;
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

    /**
     * Never returns null: a missing dbname reads as "", and no setter exists for it.
     */
    public String getDbname() {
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

    /**
     * isread is a primitive, so an entry that never sets it reads as false.
     */
    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

}
