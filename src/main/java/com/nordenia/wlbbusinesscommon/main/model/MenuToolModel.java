/*
 * Mutable holder that pairs a menuid with what opening the menu can use: an Activity class, a
 * getTouch callback, a page parameter string, and package and start-activity name strings. There
 * is only the default constructor, so each field stays null until its setter is called, and no
 * method checks the values.
 */
package com.nordenia.wlbbusinesscommon.main.model;

import android.app.Activity;

import java.util.Map;

public class MenuToolModel {

    private String menuid;
    private Class activityCalss;
    private getTouch getTouch;
    private String pageparam;
    private String pakagename;
    private String startactivity;

    public String getPakagename() {
        return pakagename;
    }

    public void setPakagename(String pakagename) {
        this.pakagename = pakagename;
    }

    public String getStartactivity() {
        return startactivity;
    }

    public void setStartactivity(String startactivity) {
        this.startactivity = startactivity;
    }

    public getTouch getGetTouch() {
        return getTouch;
    }

    public void setGetTouch(getTouch getTouch) {
        this.getTouch = getTouch;
    }

    public Class getActivityCalss() {
        return activityCalss;
    }

    public void setActivityCalss(Class activityCalss) {
        this.activityCalss = activityCalss;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getPageparam() {
        return pageparam;
    }

    public void setPageparam(String pageparam) {
        this.pageparam = pageparam;
    }

    /**
     * Callback given the current Activity and a raw, untyped Map; it is stored and returned
     * unchanged through the getGetTouch and setGetTouch pair.
     */
    public interface getTouch {
        void getTouch(Activity activity, Map obj);
    }
}
