/*
 * Models a receipt bill on NdxModel_Bill with customer, account, financing-account and amount
 * fields. Its getters substitute defaults for null: ids and names become "", billtotal goes
 * through ComFunc.TotalZeroToEmpty, and atotal, wtypetotal and feeatypetotal fall back to "0".
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;

import java.io.Serializable;

/**
 * 收款单
 */

public class NdxModel_ReceiptBill extends NdxModel_Bill implements Serializable {
    public String ctypeid;//客户id
    public String cfullname;//客户名字
    public String atypeid;//账户id
    public String afullname;//账户名字
    public String atotal;//收款金额
    public String billtotal;//收款金额
    public String wtypetotal;//置账金额
    public String feeatypeid;//融资账户ID
    public String feeatypename;//融资账户名称
    public String feeatypetotal;//融资账户收款

    public void setWtypetotal(String wtypetotal) {
        this.wtypetotal = wtypetotal;
    }

    public String getBilltotal() {
        return billtotal==null?"":ComFunc.TotalZeroToEmpty(billtotal);
    }

    public void setBilltotal(String billtotal) {
        this.billtotal = billtotal;
    }

    public String getCtypeid() {
        return ctypeid==null?"":ctypeid;
    }

    public String getCfullname() {
        return cfullname==null?"":cfullname;
    }

    public String getAtypeid() {
        return atypeid==null?"":atypeid;
    }

    public String getAfullname() {
        return afullname==null?"":afullname;
    }

    public String getAtotal() {
        return atotal==null?"0":atotal;
    }

    /**
     * Returns billtotal as stored, mapping only null to "". Unlike getBilltotal it skips ComFunc,
     * so the two getters can disagree for the same field.
     */
    public String getTotal() {
        return billtotal==null?"":billtotal;
    }

    /**
     * Treats both null and "" as "0". By contrast, getAtotal and getFeeatypetotal map only null,
     * so an empty atotal stays "".
     */
    public String getWtypetotal() {
        return wtypetotal==null||wtypetotal.length()==0?"0":wtypetotal;
    }


    public String getFeeatypetotal() {
        return feeatypetotal==null?"0":feeatypetotal;
    }
}
