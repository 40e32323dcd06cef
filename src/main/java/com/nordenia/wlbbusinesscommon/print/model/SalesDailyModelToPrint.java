/*
 * Serializable payload with one day's sales settlement for printing; SalesDailyPrint receives it
 * as the Intent extra "printmodel". Every String getter turns null into "", so emptiness checks
 * treat unset and blank fields the same. detailarray has no such fallback and may be null. Its
 * rows are SalesDailyModel.Gathering objects, not the nested ItemModel.
 */
package com.nordenia.wlbbusinesscommon.print.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 销售日结(打印)
 */

public class SalesDailyModelToPrint implements Serializable{



    /**
     * title : 标题
     * time : 日期
     * name : 销售员名称
     * netsales : 净销售额
     * saletotal : 销售额
     * backtotal : 退货金额
     * preferentialtotal : 优惠金额
     * artotal : 应收金额
     * detailarray : 各收款方式明细
     * printTime : 打印时间
     * remarks : 日结备注
     * gatheringtotal : 收款金额
     */

    private String title;

    /**
     * Printed after the date label on the first line of the ticket.
     */
    private String time;
    private String name;
    private String netsales;
    private String saletotal;
    private String backtotal;
    private String preferentialtotal;
    private String artotal;
    /**
     * SalesDailyPrint prints the current device time, not this value.
     */
    private String printTime;
    private String remarks;
    /**
     * When non-empty, the printed ticket puts it on its own line between rules, just before the
     * per-method rows.
     */
    private String gatheringtotal;
    private ArrayList<SalesDailyModel.Gathering> detailarray;
    private String salemoney;
    private String backmoney;

    public String getTitle() {
        // Shown as the preview heading and printed centred at the top of each ticket.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSalemoney() {
        return salemoney == null ? "" : salemoney;
    }

    public void setSalemoney(String salemoney) {
        this.salemoney = salemoney;
    }

    public String getBackmoney() {
        return backmoney == null ? "" : backmoney;
    }

    public void setBackmoney(String backmoney) {
        this.backmoney = backmoney;
    }

    /**
     * May return null. The setter stores the caller's list directly, so later changes to that list
     * show up here.
     */
    public ArrayList<SalesDailyModel.Gathering> getDetailarray() {
        return detailarray;
    }

    public void setDetailarray(ArrayList<SalesDailyModel.Gathering> detailarray) {
        this.detailarray = detailarray;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetsales() {
        return netsales == null ? "" : netsales;
    }

    public void setNetsales(String netsales) {
        this.netsales = netsales;
    }

    public String getSaletotal() {
        return saletotal == null ? "" : saletotal;
    }

    public void setSaletotal(String saletotal) {
        this.saletotal = saletotal;
    }

    public String getBacktotal() {
        return backtotal == null ? "" : backtotal;
    }

    public void setBacktotal(String backtotal) {
        this.backtotal = backtotal;
    }

    public String getPreferentialtotal() {
        return preferentialtotal == null ? "" : preferentialtotal;
    }

    public void setPreferentialtotal(String preferentialtotal) {
        this.preferentialtotal = preferentialtotal;
    }

    public String getArtotal() {
        return artotal == null ? "" : artotal;
    }

    public void setArtotal(String artotal) {
        this.artotal = artotal;
    }

    public String getGatheringtotal() {
        return gatheringtotal == null ? "" : gatheringtotal;
    }

    public void setGatheringtotal(String gatheringtotal) {
        this.gatheringtotal = gatheringtotal;
    }


    public String getPrintTime() {
        return printTime == null ? "" : printTime;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    /**
     * Static nested class with the same two fields as Gathering but getters that map null to "".
     * Because it is static, it holds no reference to an enclosing instance.
     */
    public static class ItemModel implements Serializable {
        private String atypename;
        private String total;

        public String getAtypename() {
            return atypename == null ? "" : atypename;
        }

        public void setAtypename(String atypename) {
            this.atypename = atypename;
        }

        public String getTotal() {
            return total == null ? "" : total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
