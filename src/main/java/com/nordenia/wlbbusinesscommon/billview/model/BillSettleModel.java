/*
 * Serializable bean that holds five String fields, each with a plain getter and setter and no
 * validation or conversion. Fields that are never set stay null. settletotal is kept as text, so
 * any numeric parsing or formatting is left to the caller. Default Java serialization writes all
 * five fields.
 */
package com.nordenia.wlbbusinesscommon.billview.model;

import java.io.Serializable;

/**
 * 单据推荐和更多界面的结算账户
 **/
public class BillSettleModel implements Serializable {

    private String dlyorder;
    private String stypeid;
    private String sfullname;
    private String settletotal;
    private String url;


    public String getDlyorder() {
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getStypeid() {
        return stypeid;
    }

    public void setStypeid(String stypeid) {
        this.stypeid = stypeid;
    }

    public String getSfullname() {
        return sfullname;
    }

    public void setSfullname(String sfullname) {
        this.sfullname = sfullname;
    }

    public String getSettletotal() {
        return settletotal;
    }

    public void setSettletotal(String settletotal) {
        this.settletotal = settletotal;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
