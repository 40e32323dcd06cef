package com.nordenia.business.main.model;

import java.io.Serializable;

/**
 * One notice of the home screen's notice list: title, date, content (lines split by #) and an optional web link.
 */
public class HomeWeekTipsModel implements Serializable {
    private String title;
    private String date;
    private String content;
    private String weburl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}
