/*
 * Extends a bill detail line with price, discount and tax values kept as Strings, and recalculates
 * them when one of them is edited. Each calculateBy* method first calls mp() to parse the current
 * strings, together with the inherited qty, into a cached Model_WithPrice. It then lets that
 * object do the calculation and calls self() to format the resulting numbers back into the string
 * fields. The order mp(), calculation, self() keeps the strings and the helper in step, because
 * the helper is refilled from the strings on every call. Most methods write back only when the
 * calculation returns true; calculateByDiscount, calculateByTax and calculateByTax_Total always
 * write back.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.baseinfo.Model_WithPrice;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

/**
 * 带价格的单據中的明細model
 */

public class DetailModel_WithPrice extends DetailModel_Bill {
    /**
     * 单价
     */
    public String price;


    /**
     * The field is public and also has a getter. The getter turns a null or empty price into "0",
     * but code that reads the field directly, as mp() does, sees the raw value; the other getters
     * below follow the same rule.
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
    public String total;


    public String getTotal() {
        return StringUtils.isNullOrEmpty(total) ? "0" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * 折扣
     */
    public String discount;

    public String getDiscount() {
        return StringUtils.isNullOrEmpty(discount) ? "0" : discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * 折扣单价
     */
    public String discountprice;

    public String getDiscountprice() {
        return StringUtils.isNullOrEmpty(discountprice) ? "0" : discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }

    /**
     * 折扣金额
     */
    public String discounttotal;

    public String getDiscounttotal() {
        return StringUtils.isNullOrEmpty(discounttotal) ? "0" : discounttotal;
    }

    public void setDiscounttotal(String discounttotal) {
        this.discounttotal = discounttotal;
    }


    /**
     * 税率
     */
    public String tax;

    public String getTax() {
        return StringUtils.isNullOrEmpty(tax) ? "0" : tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * 含税单价
     */
    public String taxprice;

    public String getTaxprice() {
        return StringUtils.isNullOrEmpty(taxprice) ? "0" : taxprice;
    }

    public void setTaxprice(String taxprice) {
        this.taxprice = taxprice;
    }

    /**
     * 税额
     */
    public String taxtotal;

    public String getTaxtotal() {
        return StringUtils.isNullOrEmpty(taxtotal) ? "0" : taxtotal;
    }

    public void setTaxtotal(String taxtotal) {
        this.taxtotal = taxtotal;
    }


    /**
     * 金额+税额
     */
    public String tax_total;

    public String getTax_total() {
        return StringUtils.isNullOrEmpty(tax_total) ? "0" : tax_total;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }

    /**
     * Cached calculation helper, created on first use by mp() and reused afterwards. Being
     * transient, it is left out of Java serialization and is null again after deserialization, so
     * the next mp() call recreates it.
     */
    private transient Model_WithPrice mp;

    /**
     * 单价发生改变之后计算之前需要算的东西都算一遍
     *
     * @param context 上下文
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByPrice(Context context) {
        mp();
        boolean state = mp.calculateByPrice(context);
        // On false the string fields are left as they were, so a rejected edit does not overwrite
        // what the line held.
        if (state)
            self();
        return state;
    }


    /**
     * 单价发生改变之后计算之前需要算的东西都算一遍
     *
     * @param context 上下文
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByPrice(Context context, boolean plusPrice) {
        mp();
        boolean state = mp.calculateByPrice(context, plusPrice);
        if (state)
            self();
        return state;
    }


    /**
     * 输入的qty数量改变除了数量要改之外还需要计算金额（EXCTax）
     *
     * @param context 上下文
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByinputqty(Context context) {
        mp();
        boolean state = mp.calculateByinputqty(context);
        if (state)
            self();
        return state;
    }

    /**
     * 总计金额发生改变，需要计算
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByTotal() {
        mp();
        boolean state = mp.calculateByTotal();
        if (state) {
            self();
        }
        return state;
    }

    /**
     * 折扣修改，无论计算结果如何都回写计算后的值
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByDiscount() {
        mp();
        boolean state = mp.calculateByDiscount();
        // Written back whether or not the calculation succeeded, so after a discount change the
        // strings always match the helper's values.
        self();
        return state;
    }

    /**
     * 折扣单价修改
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByDiscountPrice(Context context) {
        mp();
        boolean state = mp.calculateByDiscountPrice(context);
        if (state) self();
        return state;
    }

    /**
     * 折扣金额修改
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByDiscountTotal(Context context) {
        mp();
        boolean state = mp.calculateByDiscountTotal(context);
        if (state) self();
        return state;
    }

    /**
     * 税率修改，无论计算结果如何都回写计算后的值
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByTax() {
        mp();
        boolean state = mp.calculateByTax();
        self();
        return state;
    }


    /**
     * 含税单价修改
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByTaxPrice(Context context) {
        mp();
        // Same as calling the two-argument overload with plusNum set to true.
        boolean state = mp.calculateByTaxPrice(context, true);
        if (state) self();
        return state;
    }

    public boolean calculateByTaxPrice(Context context, boolean plusNum) {
        mp();
        boolean state = mp.calculateByTaxPrice(context, plusNum);
        if (state) self();
        return state;
    }


    /**
     * 税额修改需要算的属性
     *
     * @return 是否可以继续获取后面的数据
     */
    public boolean calculateByTaxTotal(Context context) {
        mp();
        boolean state = mp.calculateByTaxTotal(context);
        if (state) self();
        return state;
    }


    /**
     * 金额+税额修改，计算后回写
     */
    public void calculateByTax_Total() {
        // No result is returned, and the helper's values are always copied back.
        mp();
        mp.calculateByTax_Total();
        self();
    }


    /**
     * Creates the helper lazily, then overwrites its ten inputs from the current strings on every
     * call, so values from an earlier calculation never feed the next one for these fields. How a
     * null or non-numeric string converts is left to DecimalUtils.stringToDouble.
     */
    private void mp() {

        if (mp == null) {
            mp = new Model_WithPrice();
        }
        // qty comes from the parent class and becomes the helper's input quantity.
        mp.setInputqty(DecimalUtils.stringToDouble(qty));
        mp.setPrice(DecimalUtils.stringToDouble(price));
        mp.setTotal(DecimalUtils.stringToDouble(total));
        mp.setDiscount(DecimalUtils.stringToDouble(discount));
        mp.setDiscountprice(DecimalUtils.stringToDouble(discountprice));
        mp.setDiscounttotal(DecimalUtils.stringToDouble(discounttotal));
        mp.setTax(DecimalUtils.stringToDouble(tax));
        mp.setTaxprice(DecimalUtils.stringToDouble(taxprice));
        mp.setTaxtotal(DecimalUtils.stringToDouble(taxtotal));
        mp.setTax_total(DecimalUtils.stringToDouble(tax_total));
    }


    private void self() {
        // Does nothing if mp() has not run yet, so the strings stay untouched before any
        // calculation.
        if (mp != null) {
            // Quantity is turned back into text by plain string concatenation, not through a
            // DecimalUtils formatter like the other values.
            qty = mp.getInputqty() + "";
            // Each value gets its own formatter. The three prices use priceToEmptyWithDouble,
            // total uses totalToZeroWithDouble, discount uses DataToEmptyFourPoint, and the
            // remaining amounts and the tax rate use totalToEmptyWithDouble.
            price = DecimalUtils.priceToEmptyWithDouble(mp.getPrice());
            total = DecimalUtils.totalToZeroWithDouble(mp.getTotal());
            discount = DecimalUtils.DataToEmptyFourPoint(mp.getDiscount());
            discountprice = DecimalUtils.priceToEmptyWithDouble(mp.getDiscountprice());
            discounttotal = DecimalUtils.totalToEmptyWithDouble(mp.getDiscounttotal());
            tax = DecimalUtils.totalToEmptyWithDouble(mp.getTax());
            taxprice = DecimalUtils.priceToEmptyWithDouble(mp.getTaxprice());
            taxtotal = DecimalUtils.totalToEmptyWithDouble(mp.getTaxtotal());
            tax_total = DecimalUtils.totalToEmptyWithDouble(mp.getTax_total());
        }
    }
}
