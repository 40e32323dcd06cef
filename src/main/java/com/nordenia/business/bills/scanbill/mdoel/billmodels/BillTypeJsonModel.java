/*
 * Holds a bill type's permission flags as raw strings. They cover how totals are counted, whether
 * the top quantity, detail quantities and drafts can be edited, whether drafts can be saved and
 * submitted, and whether the gift and attachment buttons show. No method converts or checks a
 * value; callers decide how each string is read.
 */
package com.nordenia.business.bills.scanbill.mdoel.billmodels;

import java.io.Serializable;

/**
 * Description 保存单据按钮状态
 */
public class BillTypeJsonModel implements Serializable {

    //limittotal = 走捆打 / 走扫码 / 走捆手工
    private String limittotal;

    //制单上方按钮是否可以编辑数量
    private String limittotaledit;

    //单据明细行数量是否可以编辑状态
    private String limitbilledit;

    //草稿箱是否可以编辑状态
    private String limitdraftedit;

    //草稿箱保存提交
    private String limitsavebill;

    //赠品按钮展示或隐藏
    private String limitgift;

    //附件按钮展示或隐藏
    private String limitannex;

    /**
     * Each getter returns the stored string unchanged, so a field never set by a setter or by the
     * data comes back null.
     */
    public String getLimittotal() {
        return limittotal;
    }

    public void setLimittotal(String limittotal) {
        this.limittotal = limittotal;
    }

    public String getLimittotaledit() {
        return limittotaledit;
    }

    public void setLimittotaledit(String limittotaledit) {
        this.limittotaledit = limittotaledit;
    }

    public String getLimitbilledit() {
        return limitbilledit;
    }

    public void setLimitbilledit(String limitbilledit) {
        this.limitbilledit = limitbilledit;
    }

    public String getLimitdraftedit() {
        return limitdraftedit;
    }

    public void setLimitdraftedit(String limitdraftedit) {
        this.limitdraftedit = limitdraftedit;
    }

    public String getLimitsavebill() {
        return limitsavebill;
    }

    public void setLimitsavebill(String limitsavebill) {
        this.limitsavebill = limitsavebill;
    }

    public String getLimitgift() {
        return limitgift;
    }

    public void setLimitgift(String limitgift) {
        this.limitgift = limitgift;
    }

    public void setLimitannex(String limitannex) {
        this.limitannex = limitannex;
    }

    public String getLimitannex() {
        return limitannex;
    }
}
