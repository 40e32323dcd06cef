package com.nordenia.business.message.model;

import java.util.List;

/**
 * 消息Item model
 */
public class MessageItemModel {

    public List<MessageContentModel> msgdetail;

    //单据编号
    public String vchcode;

    //单据类型
    public String vchtype;

    //消息日期
    public String date;

    //消息ID
    public String msgid;

    //是否有按钮
    public String hasbutton;

    //是否已读
    public boolean isread;

    public String getVchcode() {
        return vchcode;
    }

    public void setVchcode(String vchcode) {
        this.vchcode = vchcode;
    }

    public String getVchtype() {
        return vchtype;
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
}
