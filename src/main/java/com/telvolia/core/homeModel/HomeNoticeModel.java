/*
 * Serializable holder for a notice's content text, its time string and a numeric time difference,
 * so it can travel in a Bundle or Intent extra.
 */
package com.telvolia.core.homeModel;

import java.io.Serializable;

public class HomeNoticeModel implements Serializable
{
    private String content;
    private String time;
    private double timeDiffer;

    public double getTimeDiffer()
    {
        return timeDiffer;
    }

    public void setTimeDiffer(double timeDiffer)
    {
        this.timeDiffer = timeDiffer;
    }

    /**
     * The string getters return "" instead of null, so callers can use the result without a null
     * check; timeDiffer is a primitive and reads as 0 until set.
     */
    public String getContent()
    {
        if (this.content == null)
            return "";
        else
            return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getTime()
    {
        if (this.time == null)
            return "";
        else
            return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }
}
