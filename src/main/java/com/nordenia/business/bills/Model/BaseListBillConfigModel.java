/*
 * Serializable settings for a bill list: price display and negative quantity switches, a storage
 * unit flag, bctype and ktype ids, and a bill kind. billType picks one of three kinds named by the
 * int constants, and a value of 0 counts as a sale bill. billName, hasPriceLimit,
 * hasModifyPriceLimit and priceLable are public fields set directly.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;

import java.io.Serializable;

/**
 * 单据配置
 */

public class BaseListBillConfigModel implements Serializable {
    //销售成交价 默认显示
    private boolean isShowPrice = true;
    //商品允许录入负数数量 默认显示
    private boolean isInputNegativeQty = true;
    /**
     * Kept as text rather than a boolean, starting as the string "true".
     */
    private String storageunit = "true";
    private String bctypeId;
    private String ktypeId;

    /**
     * A value outside 0 to 3, for example 4, makes isSaleBill, isBuyBill and isBCtypeBill all
     * return false, and getBillType returns it unchanged.
     */
    private int billType = 1;//1销售单据  2、采购单据、3、收付款单据

    //收付款名称
    public String billName;

    //有限制时的加减限制
    public boolean hasPriceLimit = false;
    //是否有修改单价限制
    public boolean hasModifyPriceLimit = true;
    public String priceLable = "单价";

    /**
     * billType starts at 1, so a new config counts as a sale bill until setBillType changes it.
     */
    public BaseListBillConfigModel(String bctypeId, String ktypeId) {
        this.ktypeId = ktypeId;
        this.bctypeId = bctypeId;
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

    //销售单据 采购 其他

    public int getBillType() {
        // A stored 0, as after setBillType(0), reads back as 1 (SALETYPEBILL); every other value
        // passes through as is.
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

    public static final int SALETYPEBILL = 1;
    public static final int BUYEBILL = 2;
    public static final int BCTYPEBILL = 3;

    public boolean isSaleBill() {
        // Agrees with getBillType in treating 0 as a sale bill, while isBuyBill and isBCtypeBill
        // compare the raw value, so 0 counts as neither.
        return billType == 0 ? true : billType == SALETYPEBILL;
    }

    public boolean isBuyBill() {
        return billType == BUYEBILL;
    }

    public boolean isBCtypeBill() {
        return billType == BCTYPEBILL;
    }

    public String getBillName() {
        // Returns "" when billName is null or empty, so callers never get null.
        return StringUtils.isNullOrEmpty(billName) ? "" : billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }
}
