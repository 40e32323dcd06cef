/*
 * Serializable record pairing a ptypeid with two custom values; getters return "" for null, the
 * three-argument constructor sets all fields at once, and the no-argument one leaves them null.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

public class PtypeCategoryModel implements Serializable {
    private String ptypeid;//id
    private String customid1;//自定义1
    private String customid2;//自定义2

    public String getPtypeid() {
        return ptypeid == null ? "" : ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public String getCustomid1() {
        return customid1 == null ? "" : customid1;
    }

    public void setCustomid1(String customid1) {
        this.customid1 = customid1;
    }

    public String getCustomid2() {
        return customid2 == null ? "" : customid2;
    }

    public void setCustomid2(String customid2) {
        this.customid2 = customid2;
    }

    public PtypeCategoryModel() {
    }

    /**
     * Arguments are stored as given; a null one still reads back as "" through its getter.
     */
    public PtypeCategoryModel(String ptypeid, String customid1, String customid2) {
        this.ptypeid = ptypeid;
        this.customid1 = customid1;
        this.customid2 = customid2;
    }
}
