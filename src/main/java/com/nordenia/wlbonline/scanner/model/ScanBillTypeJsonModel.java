/*
 * Groups the bill type's permission switches for totals, saved details, drafts, saving, gift
 * quantities and attachments, each stored as a string.
 */
package com.nordenia.wlbonline.scanner.model;

import java.io.Serializable;

public class ScanBillTypeJsonModel implements Serializable {
    /**
     * Each switch is a String, so an absent one stays null rather than false, and callers must
     * convert the text themselves.
     */
    private String limittotal; //单据金额是否可见（"true"、"false"）

    public String getLimittotal() {
        return limittotal;
    }

    public void setLimittotal(String limittotal) {
        this.limittotal = limittotal;
    }

    private String limittotaledit;//单据金额是否可编辑（"true"、"false"）

    public String getLimittotaledit() {
        return limittotaledit;
    }

    public void setLimittotaledit(String limittotaledit) {
        this.limittotaledit = limittotaledit;
    }
    private String limitbilledit; //是否可编辑已保存明细（"true"、"false"）

    public String getLimitbilledit() {
        return limitbilledit;
    }

    public void setLimitbilledit(String limitbilledit) {
        this.limitbilledit = limitbilledit;
    }

    private String limitdraftedit;//是否可删除草稿（"true"、"false"）

    public String getLimitdraftedit() {
        return limitdraftedit;
    }

    public void setLimitdraftedit(String limitdraftedit) {
        this.limitdraftedit = limitdraftedit;
    }

    private String limitsavebill;//是否可保存已保存单据（"true"、"false"）

    public String getLimitsavebill() {
        return limitsavebill;
    }

    public void setLimitsavebill(String limitsavebill) {
        this.limitsavebill = limitsavebill;
    }

    private String limitgift;//是否可编辑买就送数量（"true"、"false"）


    public String getLimitgift() {
        return limitgift;
    }

    public void setLimitgift(String limitgift) {
        this.limitgift = limitgift;
    }

    /**
     * The attachment permission has no fixed format in this class; any string is stored unchanged.
     */
    private String limitannex; //附件权限

    public void setLimitannex(String annex){
        this.limitannex = annex;
    }

    public String getLimitannex () {
        return this.limitannex;
    }

}
