/*
 * Serializable holder for one notice: its text, its time and a numeric difference from the login
 * time. The string getters return "" in place of null.
 */
package com.nordenia.wlbonline.main.tool;

import java.io.Serializable;

/**
 * @Desc 消息
 */
public class HomeNoticeModel implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private double timeDiffer;//与登陆时间的超差

    private String content; //消息内容
    private String time; //消息对应时间

    public double getTimeDiffer() {
        return timeDiffer;
    }

    public void setTimeDiffer(double timeDiffer) {
        this.timeDiffer = timeDiffer;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
