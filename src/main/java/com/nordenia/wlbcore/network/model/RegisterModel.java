/*
 * Holds a user's registration and trial dates as plain strings, with setters and null-safe
 * getters. Each getter turns a null field into a default so callers need no null check: an empty
 * string for the date fields. No value is parsed or validated.
 */
package com.nordenia.wlbcore.network.model;

public class RegisterModel {
    private String expiredate;//使用期限
    private String tryout;//是否试用用户
    private String begindate;//注册时间
    private String enddate; //注册到期时间
    private String tryoutexpireddate;//试用到期时间

    public String getExpiredate() {
        return expiredate==null?"":expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getTryout() {
        // Unlike the date getters, a missing tryout value defaults to "0" rather than an empty
        // string.
        return tryout==null?"0":tryout;
    }

    public void setTryout(String tryout) {
        this.tryout = tryout;
    }

    public String getBegindate() {
        return begindate==null?"":begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return enddate==null?"":enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getTryoutexpireddate() {
        return tryoutexpireddate==null?"":tryoutexpireddate;
    }

    public void setTryoutexpireddate(String tryoutexpireddate) {
        this.tryoutexpireddate = tryoutexpireddate;
    }
}
