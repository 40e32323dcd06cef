/*
 * Serializable bean holding thirteen string values from a login, each with a plain getter and
 * setter. Every field starts as an empty string except signkey, which starts with a preset value,
 * so the getter of a field that was never set returns "" rather than null.
 */
package com.nordenia.business.main.model;

import java.io.Serializable;

public class LoginSuccessSingleModel implements Serializable{

    private String  operatorid = "";	        //操作员ID
    private String  operatorname = "";        //操作员名字
    /**
     * Kept as a string, not a boolean, so callers compare text, and an unset value reads as ""
     * rather than false.
     */
    private String  ismanager = "";           //是否管理员
    private String  downloadurl = "";         //存放产品包下载路径
    private String  linkurl = "";             //存放WLB中心账套的url
    private String  account  = "";           //操作员输入的WLB中心的账号
    private String  dbname = "";              //账套的名字
    private String  token = "";               //操作员的token
    private String  appkey = "";              //appkey
    /**
     * Unlike the other fields this one is not empty by default, so a model that is never given a
     * sign key still returns the preset one.
     */
    private String  signkey = "YOUR_SIGN_KEY";             //signkey
    private String  queryversion = "";        //最新版本
    private String  localserialno = "";       //采购中心的账套的单据序列化
    private String  uniqueno = "";            //唯一值,对本地本身而言

    public String getOperatorid() {
        return operatorid;
    }

    /**
     * Setters store whatever they are given, null included, so the empty-string defaults only
     * cover fields that were never set.
     */
    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getIsmanager() {
        return ismanager;
    }

    public void setIsmanager(String ismanager) {
        this.ismanager = ismanager;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getSignkey() {
        return signkey;
    }

    /**
     * Calling this replaces the preset sign key, and passing null makes getSignkey return null.
     */
    public void setSignkey(String signkey) {
        this.signkey = signkey;
    }

    public String getQueryversion() {
        return queryversion;
    }

    public void setQueryversion(String queryversion) {
        this.queryversion = queryversion;
    }

    public String getLocalserialno() {
        return localserialno;
    }

    public void setLocalserialno(String localserialno) {
        this.localserialno = localserialno;
    }

    public String getUniqueno() {
        return uniqueno;
    }

    public void setUniqueno(String uniqueno) {
        this.uniqueno = uniqueno;
    }
}
