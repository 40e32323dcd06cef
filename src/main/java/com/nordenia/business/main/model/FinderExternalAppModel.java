/*
 * Serializable bean describing one external app entry: light and dark icon URLs, a web URL, the
 * package name to launch, the name and URL used to download it, a title and a toast text. Every
 * getter maps a null field to an empty string, so callers can read any field without null checks.
 * Setters store values as given, including null.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

public class FinderExternalAppModel implements Serializable {
    // pictureurl 亮色模式图标地址
    private String pictureurl;
    //darkpictureurl 暗色模式图标地址
    private String darkpictureurl;
    // weburl 程序网址
    private String weburl;
    // packagename 调起的程序包名
    private String packagename;
    // packageappname 调起的程序下载时存储名称
    private String packageappname;
    // packagedownloadurl 下载调起程序的网址
    private String packagedownloadurl;
    // title 标签名称
    private String title;
    // toast 调起的程序无法使用，显示的提示
    private String toast;

    /**
     * Returns "" when unset, so a caller cannot tell an unset field from one explicitly set to an
     * empty string.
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

    /**
     * An empty result means no package name was set, because null is turned into "" here as in
     * every other getter of this class.
     */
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
     * Leaves every field null, which the getters report as empty strings; the bean can then be
     * filled field by field through the setters.
     */
    public FinderExternalAppModel() {

    }

    /**
     * Assigns all eight fields in parameter order with no checks. The consecutive String
     * parameters for package name, download name and download URL share one type, so passing them
     * in the wrong order compiles without complaint.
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
