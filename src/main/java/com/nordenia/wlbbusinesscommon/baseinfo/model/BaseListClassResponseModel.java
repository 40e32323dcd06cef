/*
 * Carries the class rows, the chain of parent classes used for navigation, and a total record
 * count.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import java.util.ArrayList;

/**
 * 该返回model专用于读取服务器响应的分类的详细信息
 */
public class BaseListClassResponseModel {

    /**
     * recordcount : 总记录数
     * navdata	父级分类
     */
    private String recordcount;
    private ArrayList<BaseClassInfoModel> classdata;
    private ArrayList<BaseClassNavInfoModel> navdata;

    public String getRecordcount() {
        // A null count reads back as an empty string, not "0", so numeric parsing needs an empty
        // check.
        return recordcount == null ? "" : recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    public ArrayList<BaseClassInfoModel> getClassdata() {
        // A missing list yields a fresh empty list on each call, so items added to it are not
        // stored unless passed to setClassdata; getNavdata behaves the same.
        return classdata == null ? new ArrayList<BaseClassInfoModel>() : classdata;
    }

    public void setClassdata(ArrayList<BaseClassInfoModel> classdata) {
        this.classdata = classdata;
    }

    public ArrayList<BaseClassNavInfoModel> getNavdata() {
        return navdata == null ? new ArrayList<BaseClassNavInfoModel>() : navdata;
    }

    public void setNavdata(ArrayList<BaseClassNavInfoModel> navdata) {
        this.navdata = navdata;
    }
}
