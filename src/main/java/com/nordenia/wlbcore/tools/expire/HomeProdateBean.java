/*
 * Serializable holder for six trial and expiry values, each kept as a string with no parsing or
 * checks. Every getter turns a null field into an empty string, so readers never see null. Setters
 * store whatever they are given, null included.
 */
package com.nordenia.wlbcore.tools.expire;

import java.io.Serializable;

public class HomeProdateBean implements Serializable {
    private String tryout;
    private String tryoutexpireddate;
    private String expiredate;
    private String begindate;
    private String enddate;
    private String expiredday;

    public String getTryout() {
        // A field that was never set and one set to "" read back the same, so callers cannot tell
        // them apart.
        return (tryout == null) ? "" : tryout;
    }

    public void setTryout(String tryout) {
        this.tryout = tryout;
    }

    public String getTryoutexpireddate() {
        return (tryoutexpireddate == null) ? "" : tryoutexpireddate;
    }

    public void setTryoutexpireddate(String tryoutexpireddate) {
        this.tryoutexpireddate = tryoutexpireddate;
    }

    public String getExpiredate() {
        return (expiredate == null) ? "" : expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getBegindate() {
        return (begindate == null) ? "" : begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return (enddate == null) ? "" : enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getExpiredday() {
        return (expiredday == null) ? "" : expiredday;
    }

    public void setExpiredday(String expiredday) {
        this.expiredday = expiredday;
    }
}
