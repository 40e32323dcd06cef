/*
 * Extends DetailModel_Bill with nine pricing strings for purchase line items, covering price,
 * discount, tax and their totals. Each getter returns "0" when StringUtils.isNullOrEmpty accepts
 * the stored value and otherwise returns the stored text, without parsing or recomputing it. The
 * setters store values as given, so nothing here ties the totals to price, discount, tax or
 * quantity; whoever fills the model must keep them consistent. The purchase, purchase order and
 * purchase return line models extend this class without adding members.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;

/**
 * 采购有关的单据货品明细模型基类
 * 包括采购单、采购订单、采购退货单
 */

public class DetailModel_Purchase extends DetailModel_Bill {
    /**
     * The fields are public, but the setters do no normalization either, so direct writes and
     * setter calls behave the same: null and "" both read back as "0".
     */
    public String price;
    public String total;
    public String discount;
    public String discountprice;
    public String discounttotal;
    public String tax;
    public String taxprice;
    public String taxtotal;
    public String tax_total;

    /**
     * 单价
     */
    public String getPrice() {
        return StringUtils.isNullOrEmpty(price) ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 金额
     */
    public String getTotal() {
        return StringUtils.isNullOrEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * 折扣%
     */
    public String getDiscount() {
        return StringUtils.isNullOrEmpty(discount) ? "0" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * 折扣价
     */
    public String getDiscountprice() {
        return StringUtils.isNullOrEmpty(discountprice) ? "0" : discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }

    /**
     * 折扣金额
     */
    public String getDiscounttotal() {
        return StringUtils.isNullOrEmpty(discounttotal) ? "0" : discounttotal;
    }

    public void setDiscounttotal(String discounttotal) {
        this.discounttotal = discounttotal;
    }

    /**
     * 增值税%
     */
    public String getTax() {
        return StringUtils.isNullOrEmpty(tax) ? "0" : tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * 含税单价
     */
    public String getTaxprice() {
        return StringUtils.isNullOrEmpty(taxprice) ? "0" : taxprice;
    }

    public void setTaxprice(String taxprice) {
        this.taxprice = taxprice;
    }

    /**
     * 总金额
     */
    public String getTaxtotal() {
        return StringUtils.isNullOrEmpty(taxtotal) ? "0" : taxtotal;
    }

    public void setTaxtotal(String taxtotal) {
        this.taxtotal = taxtotal;
    }

    /**
     * 金额
     */
    public String getTax_total() {
        // Reads a field separate from taxtotal. Both getters map empty values to "0", and nothing
        // in this class derives one from the other.
        return StringUtils.isNullOrEmpty(tax_total) ? "0" : tax_total;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }

}
