package com.nordenia.wlbonline.main.model;

import java.io.Serializable;

/**
 * One tip of the home page's week notice: its title, content, date and the page it links to (weburl).
 */
public class HomeWeekTipsModel implements Serializable {

    private String title;
    private String content;
    private String date;
    private String weburl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }
}
