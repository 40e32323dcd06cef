/*
 * Serializable holder for the values printed on a daily sales summary. Setters store strings as
 * given, and each String getter returns an empty string instead of null, so callers can join
 * fields into print lines without the text "null" appearing. The list of detail rows is the one
 * exception and is returned exactly as stored. The nested ItemModel follows the same null-to-empty
 * rule for a name and total pair.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesDailyModelToPrint implements Serializable {

    private String name;
    private String time;
    private String title;
    /**
     * Money, total and time fields are kept as preformatted strings; nothing here parses or checks
     * them, so the printed text is exactly the text that was set.
     */
    private String salemoney;

    private String backmoney;
    private String netsales;
    private String saletotal;
    private String backtotal;
    private String preferentialtotal;
    private String artotal;
    private String gatheringtotal;
    private String remarks;//备注
    private String printTime;


    /**
     * Like every String getter in this class, this maps an unset value to "", so an empty title
     * prints as nothing rather than as "null".
     */
    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSalemoney() {
        return salemoney==null?"":salemoney;
    }

    public void setSalemoney(String salemoney) {
        this.salemoney = salemoney;
    }

    public String getBackmoney() {
        return backmoney==null?"":backmoney;
    }

    public void setBackmoney(String backmoney) {
        this.backmoney = backmoney;
    }

    /**
     * Holds SalesDailyModel.Gathering rows rather than the nested ItemModel. Unlike the String
     * fields, its getter returns null when the setter was never called, so callers must check
     * before iterating.
     */
    private ArrayList<SalesDailyModel.Gathering> detailarray;

    public ArrayList<SalesDailyModel.Gathering> getDetailarray() {
        return detailarray;
    }

    public void setDetailarray(ArrayList<SalesDailyModel.Gathering> detailarray) {
        this.detailarray = detailarray;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetsales() {
        return netsales==null?"":netsales;
    }

    public void setNetsales(String netsales) {
        this.netsales = netsales;
    }

    public String getSaletotal() {
        return saletotal==null?"":saletotal;
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getBacktotal() {
        return backtotal==null?"":backtotal;
    }

    public void setBacktotal(String backtotal) {
        this.backtotal = backtotal;
    }

    public String getPreferentialtotal() {
        return preferentialtotal==null?"":preferentialtotal;
    }

    public void setPreferentialtotal(String preferentialtotal) {
        this.preferentialtotal = preferentialtotal;
    }

    public String getArtotal() {
        return artotal==null?"":artotal;
    }

    public void setArtotal(String artotal) {
        this.artotal = artotal;
    }

    public String getGatheringtotal() {
        return gatheringtotal==null?"":gatheringtotal;
    }

    public void setGatheringtotal(String gatheringtotal) {
        this.gatheringtotal = gatheringtotal;
    }

    public String getPrintTime() {
        return printTime==null?"":printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getRemarks() {
        return remarks==null?"":remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Two-field row of a type name and its total, serializable with the outer model, returning ""
     * for either field when it is unset.
     */
    public static class ItemModel implements Serializable{
        private String atypename;
        private String total;

        public String getAtypename() {
            return atypename==null?"":atypename;
        }

        public void setAtypename(String atypename) {
            this.atypename = atypename;
        }

        public String getTotal() {
            return total==null?"":total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

}
