/*
 * Plain data record for one entry of the plug-in app list, with public mutable fields; it is
 * Serializable so it can travel in an Intent.
 */
package com.nordenia.wlbmiddleware.model;

import java.io.Serializable;

/**
 * 插件应用列表中的一个应用
 */
public class AppListModel implements Serializable {
    public String appname;
    public String pakagename;
    public String startactivity;
    public String downurl;
    public String imageurl;
    public String discription;
    public String backstagerecord;
    public String version;
    public String apksize;
    public int apkcode;
    public String apkname;
    public String apklog;
}
