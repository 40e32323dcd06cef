/*
 * Holds the three values saved for one picking row: its order, its attribute-combination id and
 * its attribute full name. Getters read a null order as "0" and null text as "".
 */
package com.nordenia.wlbonline.stockdelivery.model;

import java.io.Serializable;

/**
 * 拣货单详情保存实体
 */
public class PickingGoodsDetailSaveModel implements Serializable {
    /**
     * 序号
     */
    private String dlyorder;
    /**
     * 商品属性组合
     */
    private String gptypeid;
    /**
     * 商品属性全名
     */
    private String gpfullname;

    public String getDlyorder() {
        if (dlyorder == null)
            return "0";
        return dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    public String getGptypeid() {
        if (gptypeid == null)
            return "";
        return gptypeid;
    }

    public void setGptypeid(String gptypeid) {
        this.gptypeid = gptypeid;
    }

    public String getGpfullname() {
        if (gpfullname == null)
            return "";
        return gpfullname;
    }

    public void setGpfullname(String gpfullname) {
        this.gpfullname = gpfullname;
    }

    /**
     * Leaves every field null, so the getters fall back to their defaults until setters are
     * called.
     */
    public PickingGoodsDetailSaveModel() {
    }

    /**
     * Maps the arguments by position: order to dlyorder, uid to gptypeid, fullName to gpfullname.
     * Null arguments are stored as null and defaulted only on read.
     */
    public PickingGoodsDetailSaveModel(String order, String uid, String fullName) {
        this.dlyorder = order;
        this.gptypeid = uid;
        this.gpfullname = fullName;
    }
}
