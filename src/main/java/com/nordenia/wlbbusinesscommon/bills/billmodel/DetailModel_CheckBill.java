/*
 * Extends the bill detail line with stock-check quantities: paperqty, basepaperqty and
 * marketableqty.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.StringUtils;

public class DetailModel_CheckBill extends DetailModel_Bill {
    public DetailModel_CheckBill(){
        paperqty="";
        basepaperqty="";
    }

    public String paperqty;

    /**
     * A null or empty paperqty becomes "0" and is stored. So a fresh instance, whose constructor
     * sets "", reads "0", and its field turns "0".
     */
    public String getPaperqty() {
        if (StringUtils.isNullOrEmpty(paperqty)) {
            paperqty = "0";
        }
        return paperqty;
    }

    public void setPaperqty(String paperqty) {
        this.paperqty = paperqty;
    }

    /**
     * Uses the same "0" default as getPaperqty, but leaves the field unchanged.
     */
    public String getBasepaperqty() {
        return StringUtils.isNullOrEmpty(basepaperqty) ? "0" : basepaperqty;
    }

    public void setBasepaperqty(String basepaperqty) {
        this.basepaperqty = basepaperqty;
    }

    /**
     * 基本单位账面数量
     */
    public String basepaperqty;

    /**
     * Returned raw: marketableqty has no default, so it is null until set.
     */
    public String getMarketableqty() {
        return marketableqty;
    }

    public void setMarketableqty(String marketableqty) {
        this.marketableqty = marketableqty;
    }

    public String marketableqty;


}
