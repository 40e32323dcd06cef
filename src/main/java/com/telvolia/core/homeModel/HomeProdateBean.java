/*
 * Serializable bean of five strings: a trial flag, a trial expiry date, an expiry date, and a
 * begin/end date pair, each kept exactly as it was set.
 */
package com.telvolia.core.homeModel;

import java.io.Serializable;

public class HomeProdateBean implements Serializable
{
    private String tryout;
    private String tryoutexpireddate;
    private String expiredate;
    private String begindate;
    private String enddate;

    /**
     * Every getter here maps an unset or null field to "". The setters store the value as given,
     * including null, and do no parsing or date checking. Any format rules therefore fall to
     * whoever reads these strings.
     */
    public String getTryout()
    {
        if (this.tryout == null)
            return "";
        else
            return tryout;
    }

    public void setTryout(String tryout)
    {
        this.tryout = tryout;
    }

    public String getTryoutexpireddate()
    {
        if (this.tryoutexpireddate == null)
            return "";
        else
            return tryoutexpireddate;
    }

    public void setTryoutexpireddate(String tryoutexpireddate)
    {
        this.tryoutexpireddate = tryoutexpireddate;
    }

    public String getExpiredate()
    {
        if (this.expiredate == null)
            return "";
        else
            return expiredate;
    }

    public void setExpiredate(String expiredate)
    {
        this.expiredate = expiredate;
    }

    public String getBegindate()
    {
        if (this.begindate == null)
            return "";
        else
            return begindate;
    }

    public void setBegindate(String begindate)
    {
        this.begindate = begindate;
    }

    public String getEnddate()
    {
        if (this.enddate == null)
            return "";
        else
            return enddate;
    }

    public void setEnddate(String enddate)
    {
        this.enddate = enddate;
    }
}
