/*
 * Holds the shared filter and paging values of a business query and turns them into a JSON request
 * string. Callers set the public fields, call json() to build the request, and call clear() to
 * return to the defaults. The *String fields hold display texts that sit alongside the ids but are
 * never sent.
 */
package com.nordenia.business.search.model;

import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含业务查询的共同参数
 */
public class HttpJsonQueryParam implements Serializable {
    public String date = "3";                                              // 时间范围
    public int vchtype = 0;

    public String begindate = "";
    public String enddate = "";
    public String begintodate = "";
    public String bctypeid = "";
    public String bctypeidString = "";

    public String ptypeid = "";
    public String ptypeidString = "";
    public String ktypeid = "";
    public String ktypeidString = "";

    public String billstatus = "0";                                 // 单据状态

    public String billstatusString = "";                            // 状态名称

    public String category = "";                                   // 单据类别
    public String searchstr = "";                                   // 搜索关键字
    /**
     * The page size comes from the application-wide PAGESIZE, and clear() reads the same setting,
     * so a reset follows it.
     */
    public int pagesize = Integer.valueOf(WlbMiddlewareApplication.PAGESIZE);
    public int pageindex = 0;

    /**
     * 请求参数json格式
     */
    public String json() {
        // Only twelve query keys go into the request; begintodate and the *String display fields
        // are left out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vchtype", vchtype);
            jsonObject.put("date", date);
            jsonObject.put("begindate", begindate);
            jsonObject.put("enddate", enddate);
            jsonObject.put("bctypeid", bctypeid);
            jsonObject.put("ktypeid", ktypeid);
            jsonObject.put("ptypeid", ptypeid);
            jsonObject.put("billstatus", billstatus);
            jsonObject.put("category", category);
            jsonObject.put("pagesize", pagesize);
            jsonObject.put("pageindex", pageindex);
            jsonObject.put("searchstr", searchstr);
        } catch (JSONException e) {
            // A failed put is only printed, and the keys added so far are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Restores the defaults, display names included, so a reused instance starts a fresh query;
     * vchtype and begintodate are not touched and keep their values.
     */
    public void clear() {
        date = "3";
        begindate = "";
        enddate = "";
        bctypeid = "";
        ktypeid = "";
        billstatus = "0";
        ptypeid = "";
        category = "";
        searchstr = "";
        pagesize = Integer.valueOf(WlbMiddlewareApplication.PAGESIZE);
        pageindex = 0;

        ktypeidString = "";
        ptypeidString = "";
        bctypeidString = "";
        billstatusString = "";
    }

    public String getBctypeidString() {
        return bctypeidString;
    }

    public void setBctypeidString(String bctypeidString) {
        this.bctypeidString = bctypeidString;
    }

    public String getPtypeidString() {
        return ptypeidString;
    }

    public void setPtypeidString(String ptypeidString) {
        this.ptypeidString = ptypeidString;
    }

    public String getKtypeidString() {
        return ktypeidString;
    }

    public void setKtypeidString(String ktypeidString) {
        this.ktypeidString = ktypeidString;
    }

    public String getBillstatusString() {
        return billstatusString;
    }

    public void setBillstatusString(String billstatusString) {
        this.billstatusString = billstatusString;
    }
}
