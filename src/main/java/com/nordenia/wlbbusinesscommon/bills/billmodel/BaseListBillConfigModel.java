/*
 * Holds the display and input settings for a list-style bill screen. These cover the category and
 * warehouse in use, the kind of bill, and flags that show or hide the price, discount, tax, serial
 * number, batch and gift fields. The public fields are set directly or through setters and read
 * back through getters, and the whole object can be serialized. The bill type is one of four int
 * constants, and both getBillType and isSaleBill treat 0 as a sales bill.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

public class BaseListBillConfigModel implements Serializable {

    public String bctypeId = "";
    public String ktypeId = "";

    /**
     * Defaults: prices are shown, negative quantities are allowed, gifts are shown, the price
     * limit is off and the modify-price limit is on.
     */
    public boolean isShowPrice = true;
    public boolean isInputNegativeQty = true;
    /**
     * Held as a string rather than a boolean, with the text "false" as its default.
     */
    public String storageunit = "false";
    /**
     * Starts as SALETYPEBILL, but setBillType can still set it to 0, which the getters read as a
     * sales bill.
     */
    public int billType = SALETYPEBILL;

    public boolean hasPriceLimit = false;
    public boolean hasModifyPriceLimit = true;

    /**
     * Label text for the price column, with unit price as the default.
     */
    public String priceLable = "单价";
    public String deadLineDate = "";
    public String billName = "";

    public boolean showKtype = false;

    public String ptypeid = "";
    public String kfullname = "";
    public boolean canInputZero = false;

    public boolean hideDiscount = false;
    public boolean hideTax = false;

    /**
     * These two have no explicit default, so they start as false.
     */
    public boolean hideSN;
    public boolean hideBlockNo;

    public boolean isShowGift = true;

    public boolean hideProductManage = false;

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


    /**
     * 销售类单据
     */
    public static final int SALETYPEBILL = 1;

    /**
     * Bill type value checked by isBuyBill.
     */
    public static final int BUYEBILL = 2;
    /**
     * 收付款单据
     */
    public static final int BCTYPEBILL = 3;
    /**
     * 盘点
     */
    public static final int STOCKCHECKBILL = 4;

    public BaseListBillConfigModel() {

    }

    /**
     * Note the argument order: the category id comes first and the warehouse id second.
     */
    public BaseListBillConfigModel(String bcTypeId, String kTypeId) {
        this.ktypeId = kTypeId;
        this.bctypeId = bcTypeId;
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
     * Maps an unset 0 to SALETYPEBILL. For example, after setBillType(0) this returns 1. Any other
     * value, even one outside the four constants, is returned unchanged.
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

    /**
     * Agrees with getBillType: returns true for 0 or SALETYPEBILL, so an unset type counts as a
     * sales bill.
     */
    public boolean isSaleBill() {
        if (billType == 0) {
            return true;
        }
        return billType == SALETYPEBILL;
    }

    /**
     * Unlike isSaleBill, this check has no fallback for 0.
     */
    public boolean isBuyBill() {
        return billType == BUYEBILL;
    }

    public boolean isBCtypeBill() {
        return billType == BCTYPEBILL;
    }

    public String getBillName() {

        // Returns "" when billName is null or empty, so callers never receive null.
        if(StringUtils.isNullOrEmpty(billName)){
            return "";
        }
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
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

    public void setHasPriceLimit(boolean hasPriceLimit) {
        this.hasPriceLimit = hasPriceLimit;
    }

    public void setHasModifyPriceLimit(boolean hasModifyPriceLimit) {
        this.hasModifyPriceLimit = hasModifyPriceLimit;
    }

    public void setHideDiscount(boolean hideDiscount) {
        this.hideDiscount = hideDiscount;
    }

    public void setHideTax(boolean hideTax) {
        this.hideTax = hideTax;
    }

    public void setHideSN(boolean hideSN) {
        this.hideSN = hideSN;
    }

    public void setHideBlockNo(boolean hideBlockNo) {
        this.hideBlockNo = hideBlockNo;
    }
}
