/*
 * Carries the settings that one bill-entry screen reads: bill kind, vchtype, location ids, date,
 * and a set of show/hide and input-permission flags. Most of these are public fields that also
 * have getters and setters. isSaleBill and isBuyBill depend on vchtype, which getCheckVchtype
 * wraps in commas before it is looked up in fixed comma-separated lists. getBillType falls back to
 * the sale kind when billType is 0, and getBillName and getBillDate turn missing values into empty
 * strings.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import com.nordenia.wlbcore.tools.StringUtils;

import java.io.Serializable;

/**
 * 单据基础配置
 */

public class BaseListBillConfigModel implements Serializable{
    //单据类型常量
    /**
     * SaleTypeBill     :销售单
     * BuyBill          :采购单
     * BCTypeBill       :收发单
     * StockCheckBIll   :盘点单
     */
    public static final int SALETYPEBILL = 1;
    public static final int BUYEBILL = 2;
    public static final int BCTYPEBILL = 3;
    public static final int STOCKCHECKBILL = 4;


    /**
     * Unlike the other fields, vchtype is private, so it is reachable only through getVchtype and
     * setVchtype, which is what isSaleBill and isBuyBill read.
     */
    private String vchtype = "";
    public String bctypeId = "";
    public String ktypeId = "";
    public String billDate = "";
    public boolean isShowPrice = true;
    public boolean isInputNegativeQty = true;
    /**
     * Held as text rather than a boolean, with "false" as its default; getStorageunit returns it
     * unchanged.
     */
    public String storageunit = "false";        //允许开单时修改产品多单位换算
    public int billType = SALETYPEBILL;
    public boolean hasPriceLimit = false;                                   //是否有成交价限制(销售)
    public boolean hasModifyPriceLimit = true;                        //是否限制修改成交价(销售)
    public String priceLable = "单价";
    public String deadLineDate = "";
    public String billName = "";
    /**
     * Both start as false, since Java initialises boolean fields that way.
     */
    public boolean hideSN,hideBlockNo;                                          //是否隐藏序列号、批号
    public boolean showKtype = false;
    public String ptypeid = "";
    public String kfullname = "";
    public boolean canInputZero = false;
    public boolean canSelectPrice = false;
    public boolean hideDiscount = false;                //是否隐藏折扣率
    public boolean hideTax = false;                     //是否隐藏金额税率
    public boolean needInputBlockNo = true;             //是否开单时要求输入条码
    public boolean isShowGift = true;                   //是否显示兑奖
    public boolean hideProductManage = false;           //是否隐藏产品管理
    public boolean hidePtypeCustom = true;             //是否隐藏开单下方的自定义区在
    public boolean isCalcProDate = false;               //开单页面保质期是否需要计算

    /**
     * Returns false in this class and does not consult billType.
     */
    public boolean isBCtypeBill() {
        return false;
    }

    public BaseListBillConfigModel(){
    }

    /**
     * Note the parameter order: bctypeId comes first even though ktypeId is assigned first. All
     * other fields keep their declared defaults.
     */
    public BaseListBillConfigModel(String bctypeId, String ktypeId){
        this.ktypeId = ktypeId;
        this.bctypeId = bctypeId;
    }

    public String getVchtype() {
        return vchtype;
    }

    public void setVchtype(String vchtype) {
        this.vchtype = vchtype;
    }

    public String getKfullname() {
        return kfullname;
    }

    public void setKfullname(String kfullname) {
        this.kfullname = kfullname;
    }

    public boolean isCanInputZero() {
        return canInputZero;
    }

    public void setCanInputZero(boolean canInputZero) {
        this.canInputZero = canInputZero;
    }

    public String getPtypeid() {
        return ptypeid;
    }

    public void setPtypeid(String ptypeid) {
        this.ptypeid = ptypeid;
    }

    public void setBctypeId(String bctypeId) {
        this.bctypeId = bctypeId;
    }

    public void setKtypeId(String ktypeId) {
        this.ktypeId = ktypeId;
    }

    public boolean isShowGift() {
        return isShowGift;
    }

    public void setShowGift(boolean showGift) {
        isShowGift = showGift;
    }

    public boolean isShowKtype() {
        return showKtype;
    }

    public void setShowKtype(boolean showKtype) {
        this.showKtype = showKtype;
    }

    public String getKtypeId() {
        return ktypeId;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public boolean isInputNegativeQty() {
        return isInputNegativeQty;
    }

    public void setInputNegativeQty(boolean inputNegativeQty) {
        isInputNegativeQty = inputNegativeQty;
    }

    public String getBctypeId() {
        return bctypeId;
    }

    /**
     * Wrapping in commas makes contains() match a whole list entry. For example, vchtype "11"
     * gives ",11,", which is found, while "1" gives ",1,", which no entry matches even though "11"
     * contains a 1. An empty vchtype gives ",,", which is found in neither list.
     */
    public String getCheckVchtype() {
        return "," + vchtype + ",";
    }


    /**
     * Only 0 is remapped; any other int, including one outside the four constants, is returned as
     * set.
     */
    public int getBillType() {
        return billType == 0 ? SALETYPEBILL : billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getStorageunit() {
        return storageunit;
    }

    public void setStorageunit(String storageunit) {
        this.storageunit = storageunit;
    }

    public boolean isSaleBill(){
        // Entries mix numbers and words, and matching is exact per entry and case-sensitive, as
        // String.contains is.
        return ",143,151,11,45,141,21,2340101,2340102,salebarter,250000,300000,".contains(getCheckVchtype());
    }

    public boolean isBuyBill(){
        return ",142,150,34,6,140,".contains(getCheckVchtype());
    }

    public String getDeadLineDate() {
        return deadLineDate;
    }

    public void setDeadLineDate(String deadLineDate) {
        this.deadLineDate = deadLineDate;
    }

    public boolean isHideProductManage() {
        return hideProductManage;
    }

    public void setHideProductManage(boolean hideProductManage) {
        this.hideProductManage = hideProductManage;
    }

    public String getBillName() {
        return StringUtils.isNullOrEmpty(billName) ? "" : billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public boolean isHidePtypeCustom() {
        return hidePtypeCustom;
    }

    public void setHidePtypeCustom(boolean hidePtypeCustom) {
        this.hidePtypeCustom = hidePtypeCustom;
    }

    /**
     * Same fallback as getBillName: an unset date reads as an empty string.
     */
    public String getBillDate() {
        return StringUtils.isNullOrEmpty(billDate) ? "" : billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }
}
