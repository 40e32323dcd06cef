/*
 * Holds one line of an expense clearing bill as public string fields, and every getter replaces a
 * null field with a default so callers reading through getters never get null: "0" for the amount
 * and the line number, "" for the rest.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import java.io.Serializable;

/**
 * 费用清款单据
 */
public class BillExpenseWipeOutDetailModel implements Serializable {

    // 已清金额
    public String total;
    // 费用结算单id
    public String otypeid;
    // 行号
    public String dlyorder;
    // 备注
    public String comment;
    // 费用单号
    public String ofullname;
    // 费用分类id
    public String atypeid;


    /**
     * 判断是否为空
     * 为空设置为0
     * 行号
     */
    public String getDlyorder() {
        // A null line number comes back as "0", which still parses as a number; code that reads
        // the public field directly skips this fallback and can still see null.
        return dlyorder == null ? "0" : dlyorder;
    }

    public void setDlyorder(String dlyorder) {
        this.dlyorder = dlyorder;
    }

    /**
     * 判断是否为空
     * 为空设置为空字符串
     * id
     */
    public String getOtypeid() {
        return otypeid == null ? "" : otypeid;
    }

    public void setOtypeid(String otypeid) {
        this.otypeid = otypeid;
    }

    /**
     * 判断是否为空
     * 为空设置为0
     * 金额
     */
    public String getTotal() {
        return total == null ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * 判断是否为空
     * 为空设置为空字符串
     * 备注
     */
    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 判断是否为空
     * 为空设置为空字符串
     * 费用单号
     */
    public String getOfullname() {
        return ofullname == null ? "" : ofullname;
    }

    public void setOfullname(String ofullname) {
        this.ofullname = ofullname;
    }

    /**
     * 判断是否为空
     * 为空设置为空字符串
     * 费用分类id
     */
    public String getAtypeid() {
        return atypeid == null ? "" : atypeid;
    }

    public void setAtypeid(String atypeid) {
        this.atypeid = atypeid;
    }
}
