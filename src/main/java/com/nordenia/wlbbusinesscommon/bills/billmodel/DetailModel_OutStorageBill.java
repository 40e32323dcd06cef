package com.nordenia.wlbbusinesscommon.bills.billmodel;

import java.io.Serializable;

/**
 * 出库单明细
 */
public class DetailModel_OutStorageBill extends DetailModel_Bill implements Serializable {

    public String gptypeid;
    public String gpfullname;
    public String hasstockpos;

    public String getGptypeid() {
        return gptypeid;
    }

    public void setGptypeid(String gptypeid) {
        this.gptypeid = gptypeid;
    }

    public String getGpfullname() {
        return gpfullname;
    }

    public void setGpfullname(String gpfullname) {
        this.gpfullname = gpfullname;
    }

    public String getHasstockpos() {
        return hasstockpos;
    }

    public void setHasstockpos(String hasstockpos) {
        this.hasstockpos = hasstockpos;
    }

}
