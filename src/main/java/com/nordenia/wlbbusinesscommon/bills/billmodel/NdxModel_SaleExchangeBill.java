/*
 * Holds the header data of a price-adjustment or difference-settlement bill on top of the shared
 * NdxModel_Bill fields, as public strings that callers may set directly or through setters. Most
 * getters normalize values for display. Identifier and name getters turn null into an empty
 * string, while money and quantity getters return empty for null and otherwise pass the raw text
 * through ComFunc helpers. getBartertype supplies a default code. Because the fields are public,
 * reading them directly skips all of this normalization, so display code should go through the
 * getters.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.StringUtils;

/**
 * 功能描述: 调价、补差业务类型用的BillInfo
 */
public class NdxModel_SaleExchangeBill extends NdxModel_Bill {

    /**
     * 补差类型名称 【补差、扣差】
     */
    public String bartertypename;
    /**
     * 单据总金额 【含税】
     */
    public String billtaxtotal;
    /**
     * 客户id
     */
    public String ctypeid;
    /**
     * 客户名称
     */
    public String cfullname;
    /**
     * 调入仓库id
     */
    public String inktypeid;
    /**
     * 调入仓库
     */
    public String inkfullname;
    /**
     * 调出仓库id
     */
    public String outktypeid;
    /**
     * 调出仓库
     */
    public String outkfullname;
    /**
     * 仓库id
     */
    public String ktypeid;
    /**
     * 仓库名称
     */
    public String kfullname;
    /**
     * 单据总金额 【未含税】
     */
    public String billtotal;
    /**
     * 数量合计值
     */
    public String billqty;
    /**
     * 仓库中的实盘数量
     */
    public String wtypetotal;
    /**
     * 单据实盈亏数量
     */
    public String realtotal;
    /**
     * 商品id
     */
    public String stypeid;
    /**
     * 商品名称
     */
    public String sfullname;
    /**
     * 差额
     */
    public String settletotal;
    /**
     * 调价类型 【补差、扣差】 0补差 1扣差
     */
    public String bartertype;

    public String getBartertypename() {
        return bartertypename;
    }

    public void setBartertypename(String bartertypename) {
        this.bartertypename = bartertypename;
    }

    /**
     * Null yields an empty string without calling ComFunc; any other stored text goes through
     * ComFunc.TotalZeroToEmpty, the same path used by the other amount getters in this class.
     */
    public String getBilltaxtotal() {
        return billtaxtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtaxtotal);
    }

    public void setBilltaxtotal(String billtaxtotal) {
        this.billtaxtotal = billtaxtotal;
    }

    public String getCtypeid() {
        return ctypeid == null ? "" : ctypeid;
    }

    public String getCfullname() {
        return cfullname == null ? "" : cfullname;
    }

    /**
     * Returns an empty string for null, so callers can compare or display the incoming warehouse
     * id without a null check.
     */
    public String getInKtypeid() {
        return inktypeid == null ? "" : inktypeid;
    }

    public String getInKfullname() {
        return inkfullname == null ? "" : inkfullname;
    }

    public void setInktypeid(String inktypeid) {
        this.inktypeid = inktypeid;
    }

    public void setInkfullname(String inkfullname) {
        this.inkfullname = inkfullname;
    }

    public String getKfullname() {
        return kfullname == null ? "" : kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public String getKtypeid() {
        return ktypeid == null ? "" : ktypeid;
    }

    public void setKtypeid(String ktypeid) {
        this.ktypeid = ktypeid;
    }

    public String getBilltotal() {
        return billtotal == null ? "" : ComFunc.TotalZeroToEmpty(billtotal);
    }

    /**
     * The quantity total uses ComFunc.QtyZeroToEmpty rather than the Total variant used for
     * amounts, so quantities and amounts can be formatted by different rules.
     */
    public String getBillqty() {
        return billqty == null ? "" : ComFunc.QtyZeroToEmpty(billqty);
    }

    public String getWtypetotal() {
        return wtypetotal == null ? "" : ComFunc.TotalZeroToEmpty(wtypetotal);
    }

    public String getOutktypeid() {
        return outktypeid == null ? "" : outktypeid;
    }

    public void setOutktypeid(String outktypeid) {
        this.outktypeid = outktypeid;
    }

    public String getOutkfullname() {
        return outkfullname;
    }

    public void setOutkfullname(String outkfullname) {
        this.outkfullname = outkfullname;
    }

    public String getRealtotal() {
        return realtotal == null ? "" : ComFunc.TotalZeroToEmpty(realtotal);
    }

    public String getStypeid() {
        return stypeid == null ? "" : stypeid;
    }

    public String getSfullname() {
        return sfullname == null ? "" : sfullname;
    }

    public String getSettletotal() {
        return settletotal == null ? "" : ComFunc.TotalZeroToEmpty(settletotal);
    }

    /**
     * A null or empty code reads as "0", which the field comment lists as 补差, so an unset bill is
     * treated as a make-up rather than a deduction; any other stored value, including unexpected
     * codes, is returned unchanged.
     */
    public String getBartertype() {
        return StringUtils.isNullOrEmpty(bartertype) ? "0" : bartertype;
    }

    public void setBartertype(String bartertype) {
        this.bartertype = bartertype;
    }
}
