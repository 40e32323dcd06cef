/*
 * Carries a sale line's price, total, discount and tax figures as strings on top of
 * DetailModel_Bill. Every String getter turns a null or empty field into "0", so callers never
 * receive null. getPrice also routes a non-empty value through ComFunc.priceToZero.
 * getDiscounttotalDouble gives the same default as a number and parses the stored text otherwise.
 */
package com.nordenia.business.bills.Model;

import com.nordenia.business.businesscommon.StringUtils;
import com.telvolia.core.ComFunc;

import java.io.Serializable;

public class DetailModel_Sale extends DetailModel_Bill implements Serializable {
    /**
     * The fields are public, so reading them directly skips the "0" defaults the getters apply,
     * and an unset field read that way is null.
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


    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }

    public void setDiscounttotal(String discounttotal) {
        this.discounttotal = discounttotal;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxprice(String taxprice) {
        this.taxprice = taxprice;
    }

    public void setTaxtotal(String taxtotal) {
        this.taxtotal = taxtotal;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }

    public String getPrice() {
        // Only non-empty prices reach ComFunc.priceToZero; null or "" returns the literal "0"
        // without calling it.
        return StringUtils.isNullOrEmpty(price) ? "0":ComFunc.priceToZero(price);
    }

    public String getTotal() {
        return StringUtils.isNullOrEmpty(total) ? "0":total;
    }

    public String getDiscount() {
        return StringUtils.isNullOrEmpty(discount) ? "0":discount;
    }

    public String getDiscountprice() {
        return StringUtils.isNullOrEmpty(discountprice) ? "0":discountprice;
    }

    public String getDiscounttotal() {
        return StringUtils.isNullOrEmpty(discounttotal) ? "0":discounttotal;
    }
    /**
     * Parses with Double.valueOf, so "12.5" gives 12.5, while text that is not a number, such as
     * "n/a", throws NumberFormatException; null or "" gives 0.
     */
    public double getDiscounttotalDouble(){
        return StringUtils.isNullOrEmpty(discounttotal) ? 0:Double.valueOf(discounttotal);
    }

    public String getTax() {
        return StringUtils.isNullOrEmpty(tax) ? "0":tax;
    }

    public String getTaxprice() {
        return StringUtils.isNullOrEmpty(taxprice) ? "0":taxprice;
    }

    public String getTaxtotal() {
        return StringUtils.isNullOrEmpty(taxtotal) ? "0":taxtotal;
    }

    /**
     * tax_total is a separate field from taxtotal, and each getter reads only its own.
     */
    public String getTax_total() {
        return StringUtils.isNullOrEmpty(tax_total) ? "0":tax_total;
    }
}
