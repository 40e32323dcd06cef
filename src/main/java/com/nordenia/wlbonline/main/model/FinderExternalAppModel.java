/*
 * Serializable description of an external app entry: light and dark picture URLs, a web URL, a
 * package name, an app name, a download URL, a title and a toast text. Every getter turns a null
 * field into an empty string, so callers can read any field without null checks. Setters and the
 * full constructor store values as given, null included.
 */
package com.nordenia.wlbonline.main.model;

import java.io.Serializable;

public class FinderExternalAppModel implements Serializable {

    private String pictureurl;

    private String darkpictureurl;

    private String weburl;

    private String packagename;

    private String packageappname;

    private String packagedownloadurl;

    private String title;

    private String toast;

    /**
     * Null becomes "" only on read; the field itself stays null, so a serialized copy still
     * carries the null.
     */
    public String getPictureurl() {
        return pictureurl == null ? "" : pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getDarkpictureurl() {
        return darkpictureurl == null ? "" : darkpictureurl;
    }

    public void setDarkpictureurl(String darkpictureurl) {
        this.darkpictureurl = darkpictureurl;
    }

    public String getWeburl() {
        return weburl == null ? "" : weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getPackagename() {
        return packagename == null ? "" : packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getPackageappname() {
        return packageappname == null ? "" : packageappname;
    }

    public void setPackageappname(String packageappname) {
        this.packageappname = packageappname;
    }

    public String getPackagedownloadurl() {
        return packagedownloadurl == null ? "" : packagedownloadurl;
    }

    public void setPackagedownloadurl(String packagedownloadurl) {
        this.packagedownloadurl = packagedownloadurl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToast() {
        return toast == null ? "" : toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    /**
     * The no-argument constructor leaves every field null, and the getters then report each one as
     * an empty string.
     */
    public FinderExternalAppModel() {
    }

    /**
     * Arguments are stored as passed, in the declared field order; nothing is trimmed or checked.
     */
    public FinderExternalAppModel(String pictureurl, String darkpictureurl, String weburl, String packagename, String packageappname, String packagedownloadurl, String title, String toast) {
        this.pictureurl = pictureurl;
        this.darkpictureurl = darkpictureurl;
        this.weburl = weburl;
        this.packagename = packagename;
        this.packageappname = packageappname;
        this.packagedownloadurl = packagedownloadurl;
        this.title = title;
        this.toast = toast;
    }
}
