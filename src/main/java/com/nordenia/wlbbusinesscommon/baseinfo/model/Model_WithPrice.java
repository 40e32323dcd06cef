/*
 * Holds the price, discount, tax rate, quantity and derived amounts of one priced line, and
 * recomputes the dependent fields after one of them changes. Each public calculateBy method starts
 * from one field, derives the others from it and returns false when a limit is broken, often after
 * a toast, sometimes with fields already changed. The shared helpers setTaxData and
 * setDiscountData fill in the tax and discounted fields. Rounding goes through roundAmount (2
 * decimals), roundPrice (configured price digits) and roundDiscountRate (4 decimals). A caller
 * sets the changed value through its setter first, then calls the matching calculateBy method.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.model;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <dl>
 * <dt>Model_WithPrice</dt>
 * <dd>Description:有价格的基本信息</dd>
 * </dl>
 */
public class Model_WithPrice implements Serializable {
    /**
     * 单价
     */
    private double price;
    /**
     * 未税单价
     */
    private double discountprice;
    /**
     * 含税单价
     */
    private double taxprice;
    /**
     * 折扣
     */
    private double discount;
    /**
     * 未税金额
     */
    private double total;
    /**
     * 未税金额(折扣)
     */
    private double discounttotal;
    /**
     * 税额
     */
    private double taxtotal;
    /**
     * 价税合计
     */
    private double tax_total;
    /**
     * 税率
     */
    private double tax;
    /**
     * 输入的数量
     */
    private double inputqty;

    /**
     * 单价
     *
     * @return
     */
    public double getPrice() {
        return price;
    }

    /**
     * 单价
     *
     * @param price
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 未税单价
     *
     * @return
     */
    public double getDiscountprice() {
        return discountprice;
    }

    /**
     * 未税单价
     *
     * @param discountprice
     */
    public void setDiscountprice(double discountprice) {
        this.discountprice = discountprice;
    }

    /**
     * 含税单价
     *
     * @return
     */
    public double getTaxprice() {
        return taxprice;
    }

    /**
     * 含税单价
     *
     * @param taxprice
     */
    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }

    /**
     * 折扣
     *
     * @return
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * 折扣
     *
     * @param discount
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * 未税金额
     *
     * @return
     */
    public double getTotal() {
        return total;
    }

    /**
     * 未税金额
     *
     * @param total
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * 未税金额(折扣)
     *
     * @return
     */
    public double getDiscounttotal() {
        return discounttotal;
    }

    /**
     * 未税金额(折扣)
     *
     * @param discounttotal
     */
    public void setDiscounttotal(double discounttotal) {
        this.discounttotal = discounttotal;
    }

    /**
     * 税额
     *
     * @return
     */
    public double getTaxtotal() {
        return taxtotal;
    }

    /**
     * 税额
     *
     * @param taxtotal
     */
    public void setTaxtotal(double taxtotal) {
        this.taxtotal = taxtotal;
    }

    /**
     * 价税合计
     *
     * @return
     */
    public double getTax_total() {
        return tax_total;
    }

    /**
     * 价税合计
     *
     * @param tax_total
     */
    public void setTax_total(double tax_total) {
        this.tax_total = tax_total;
    }

    /**
     * 税率
     *
     * @return
     */
    public double getTax() {
        return tax;
    }

    /**
     * 税率
     *
     * @param tax
     */
    public void setTax(double tax) {
        this.tax = tax;
    }

    /**
     * 输入的数量
     *
     * @return
     */
    public double getInputqty() {
        // Converting the double to BigDecimal and back gives the same double, so this returns the
        // stored quantity unchanged.
        return new BigDecimal(inputqty).doubleValue();
    }

    /**
     * 输入的数量
     *
     * @param inputqty
     */
    public void setInputqty(double inputqty) {
        this.inputqty = inputqty;
    }

    /**
     * 根据价格计算金额等(默认显示提示）
     *
     * @return
     */
    public boolean calculateByPrice(Context context) {
        // Shows the over-limit toast by default; the two-argument overload lets a caller suppress
        // it.
        return calculateByPricerule(context, true);
    }

    /**
     * 根据价格计算金额等
     *
     * @param isShowHint 设置是否显示提示
     * @return
     */
    public boolean calculateByPrice(Context context, boolean isShowHint) {
        return calculateByPricerule(context, isShowHint);
    }

    /**
     * @fun 当填写的价格改变时，部分其他的字段自动变换
     */
    private boolean calculateByPricerule(Context context, boolean isShowHint) {
        // Products above 1E11 in magnitude are rejected before any field is written; for example
        // price 2,000,000 × quantity 100,000 = 2E11 returns false with nothing changed.
        double amount = price * inputqty;
        if (Math.abs(amount) > 1E11) {
            if (isShowHint) {
                WLBToast.showToast(context, context.getString(R.string.totallimit_hint));
            }
            return false;
        }

        //根据扣率改动相关联的值
        total = roundAmount(amount);//金额
        // Any discount below 0.0001, including zero and every negative value, becomes 1, so a
        // missing discount means full price.
        if (discount < 0.0001) {//如果折扣为0，将折扣改为１
            discount = 1d;
        }

        // The discounted amount stays unrounded here, and setTaxData rounds only its own copy; for
        // total 10.00 and discount 0.855 this is about 8.55, and the tax is computed on 8.55.
        discounttotal = total * discount;//折后金额=金额*折扣
        if (inputqty != 0) {//折后单价 = 折后金额/数量
            // With quantity 3 and discounted amount 8.55 the discounted unit price is 2.85 when
            // two price digits are configured.
            discountprice = roundPrice(discounttotal / inputqty);
        } else {//折后单价 = 单价*折扣
            // With zero quantity there is nothing to divide, so the unit price is scaled by the
            // discount instead.
            discountprice = roundPrice(price * discount);
        }

        //改变税率需要相应改变的字段
        setTaxData(discounttotal);
        // The field itself is rounded only after the tax fields have been derived from it.
        discounttotal = roundAmount(discounttotal);
        return true;
    }

    /**
     * 数量改变后会联动的数据(默认显示提示）
     */
    public boolean calculateByinputqty(Context context) {
        return calculatebyinpuqtyrule(context, true);
    }

    /**
     * 数量改变后会联动的数据
     *
     * @param isShowHint 设置是否显示提示
     * @return
     */
    public boolean calculateByinputqty(Context context, boolean isShowHint) {
        return calculatebyinpuqtyrule(context, isShowHint);
    }

    /**
     * @fun 当数量改变时，部分其他字段要联动改变
     */
    private boolean calculatebyinpuqtyrule(Context context, boolean isShowHint) {
        //金额 = 单价 * 数量
        double amount = price * inputqty;
        if (Math.abs(amount) > 1E11) {
            if (isShowHint) {
                WLBToast.showToast(context, context.getString(R.string.totallimit_hint));
            }
            return false;
        }
        // Unlike the price path, the discounted amount below is rounded before setTaxData uses it.
        total = roundAmount(amount);
        if (discount < 0.0001) {//如果折扣为0，将折扣改为１
            discount = 1d;
        }
        //折后金额 = 金额*折扣
        discounttotal = roundAmount(total * discount);
        if (inputqty != 0) {//折后单价= 折后金额/数量
            discountprice = roundPrice(discounttotal / inputqty);
        } else {//折后单价 = 单价*折扣
            discountprice = roundPrice(price * discount);
        }

        setTaxData(discounttotal);
        return true;
    }

    /**
     * 根据总金额 折后金额
     */
    public boolean calculateByTotal() {
        // Price is derived back from the amount; for total 100 and quantity 3 it becomes 33.33
        // with two price digits, and setDiscountData then fills the discounted amount and unit
        // price.
        if (inputqty != 0) {//单价 =　总金额/数量 未税单价 = 折后金额/数量  折后单价 = 单价
            price = roundPrice(total / inputqty);
            setDiscountData(total);
        } else {
            // On this branch the discount is not reset to 1, so a zero discount gives a zero
            // discounted amount.
            price = 0;
            discountprice = 0;
            discounttotal = total * discount;
        }
        //改变税率需要相应改变的字段
        setTaxData(discounttotal);
        discounttotal = roundAmount(discounttotal);

        return true;
    }

    /**
     * 根据折扣改变数据
     *
     * @return boolean 是否修改过折扣
     */
    public boolean calculateByDiscount() {
        //是否修改过折扣
        boolean isChanged = true;
        //修改折扣 单价不变时
        if (Math.abs(discount) > 10.0) {
            // The discount is clamped to ±10 and the amounts are recomputed from the current
            // total; for discount 12 and total 50 the discounted amount becomes 500. The false
            // result tells the caller that the discount was clamped.
            if (discount < 0) {
                discount = -10.0;
            } else {
                discount = 10.0;
            }

            discounttotal = total * discount;

            // With zero quantity the clamp branch leaves the discounted unit price as it was.
            if (inputqty != 0) {
                discountprice = roundPrice(discounttotal / inputqty);
            }

            //改变税率需要相应改变的金额
            setTaxData(discounttotal);
            discounttotal = roundAmount(discounttotal);
            return false;
        }

        // For price 20, discount 0.9 and tax 13 this gives a discounted unit price of 18 and a
        // taxed unit price of 20.34.
        discountprice = roundPrice(price * discount);//折后单价=单价*折扣
        taxprice = roundPrice(discountprice * ((tax + 100) / 100d));//含税单价=未税单价*（1+税率）
        double taxRounding;
        // With a quantity, the discounted amount comes from the stored total, not from price ×
        // quantity, so the total must already be current.
        if (inputqty != 0) {//有数量
            //未税金额（折后）= 金额*折扣
            discounttotal = roundAmount(total * discount);
            //价税合计=未税金额(折扣)*(1+税率)
            taxRounding = tax / 100d + 1;
            tax_total = roundAmount(discounttotal * taxRounding);
            // The tax amount is the difference of two 2-decimal values and is not rounded again.
            taxtotal = tax_total - discounttotal;//税额=价税合计-未税金额(折扣)
        } else {
            // Zero quantity zeroes every amount but keeps the unit prices just computed.
            total = 0;
            discounttotal = 0;
            taxtotal = 0;
            tax_total = 0;
        }
        return isChanged;
    }

    /**
     * 根据价格修折扣
     */
    public boolean calculateByDiscountPrice(Context context) {
        // The discount is the ratio of the discounted price to the price; price 20 and discounted
        // price 17 give 0.85. A ratio above 10 is rejected before anything changes.
        if (price != 0) {//单价 不为0
            //折扣=折后单价/单价
            double d = discountprice / price;
            if (d > 10.0) {
                WLBToast.showToast(context, context.getString(R.string.totallimit_hint));
                return false;
            }
            discount = roundDiscountRate(d);
            //未税金额(折扣)=折后单价*数量
            discounttotal = discountprice * inputqty;
        } else {
            // With zero price and a quantity the call is rejected; with zero price and zero
            // quantity it only rederives the tax fields from the existing discounted amount.
            if (inputqty != 0) {
                WLBToast.showToast(context, context.getString(R.string.billptype_price_hint));
                return false;
            }
        }
        //改变税率需要相应改变的金额
        setTaxData(discounttotal);
        discounttotal = roundAmount(discounttotal);

        return true;
    }

    /**
     * 根据折扣额，改变折扣
     */
    public boolean calculateByDiscountTotal(Context context) {
        // With a quantity the discount is the ratio of the discounted amount to the total; for
        // example 45 / 50 = 0.9. A zero total gives a discount of 1. The discounted amount is then
        // split per unit.
        if (inputqty != 0) {
            if (price == 0) {
                WLBToast.showToast(context, context.getString(R.string.billptype_price_hint));
                return false;
            }
            if (total != 0) {
                double d = discounttotal / total;
                if (d > 10.0) {
                    WLBToast.showToast(context, context.getString(R.string.totallimit_hint));
                    return false;
                }
                discount = roundDiscountRate(d);
            } else {
                discount = 1;
            }
            //折后单价= 折后金额/数量
            discountprice = roundPrice(discounttotal / inputqty);
        } else {
            // Without a quantity the unit prices are zeroed, and the ratio must lie between 0.0001
            // and 10. When the total is zero, the total takes the rounded discounted amount.
            price = 0;
            discountprice = 0;
            if (total != 0) {
                double d = discounttotal / total;
                if (d > 10.0 || d < 0.0001) {
                    WLBToast.showToast(context, context.getString(R.string.totallimit_hint));
                    return false;
                }
                discount = roundDiscountRate(d);
            } else {
                discount = 1;
                total = roundAmount(discounttotal / (double) 1);
            }
        }
        setTaxData(discounttotal);
        return true;
    }

    /**
     * 根据税率改变数据
     *
     * @return boolean 是否修改过折扣
     */
    public boolean calculateByTax() {
        //是否修改过
        boolean isChanged = true;
        // The rate is clamped to 0–100, and false reports that a clamp happened; the amounts are
        // still recomputed with the clamped rate.
        if (tax > 100) {
            tax = 100;
            isChanged = false;
        }

        if (tax < 0) {
            tax = 0;
            isChanged = false;
        }

        //含税金额=未税金额(折扣)*（1+税率）
        tax_total = roundAmount(discounttotal * (1 + tax / 100d));
        //税额=含税金额-未税金额(折扣)
        taxtotal = tax_total - discounttotal;
        //含税单价= 含税金额/数量 （inputqty==0之外）含税单价=未税单价*（1+税率）
        if (inputqty != 0) {
            // With a quantity the taxed unit price comes from the taxed amount; otherwise it comes
            // from the discounted unit price, and because tax is a double the division there keeps
            // its fractions.
            taxprice = roundPrice(tax_total / inputqty);
        } else {
            taxprice = roundPrice(discountprice * ((tax + 100) / 100));

        }
        return isChanged;
    }

    /**
     * 根据含税单价改变数据
     *
     * @return
     */
    public boolean calculateByTaxPrice(Context context, boolean isShowHint) {
        // The limit is checked on the taxed unit price × quantity, before any field changes.
        if (Math.abs(taxprice * inputqty) > 1E11) {
            if (isShowHint) {
                WLBToast.showToast(context, context.getString(R.string.totallimit_hint));
            }
            return false;
        }

        // The discount is reset so the division that derives the price below never divides by
        // zero.
        if (discount < 0.0001) {//折扣为0
            discount = 1;
        }

        //未税单价=含税单价/（1+税率）
        discountprice = roundPrice(taxprice / (1 + tax / 100));
        //单价=未税单价/折扣
        price = roundPrice(discountprice / discount);
        //金额=单价*数量
        if (inputqty != 0) {
            // For taxed price 113, tax 13 and discount 0.5, the lines above gave a discounted
            // price of 100 and a price of 200; the amounts here are those unit prices times the
            // quantity.
            total = roundAmount(price * inputqty);
            //未税金额(折扣) = 未税单价(折扣) * 数量
            discounttotal = roundAmount(discountprice * inputqty);
            //含税金额 = 含税单价*数量
            tax_total = roundAmount(taxprice * inputqty);
            //税额=含税金额-未税金额(折扣)
            taxtotal = tax_total - discounttotal;
        } else {
            // Zero quantity zeroes all amounts but keeps the unit prices just derived.
            total = 0;
            taxtotal = 0;
            discounttotal = 0;
            tax_total = 0;
        }
        return true;
    }

    /**
     * 根据税额修改价税合计
     *
     * @return
     */
    public boolean calculateByTaxTotal(Context context) {
        // A zero rate is rejected, because no tax amount can be entered then.
        if (tax == 0) {
            WLBToast.showToast(context, context.getResources().getString(R.string.billptype_tax_hint));
            return false;
        }

        // The tax amount must share the sign of the discounted amount and be strictly smaller in
        // magnitude; for 100 and 13 the taxed total becomes 113, while 100 and 100 are rejected. A
        // zero discounted amount always fails this test.
        if ((taxtotal > 0 && discounttotal < 0)
                || (taxtotal < 0 && discounttotal > 0) || Math.abs(taxtotal) >= Math.abs(discounttotal)) {
            WLBToast.showToast(context, context.getResources().getString(R.string.totallimit_hint));
            return false;
        }
        //价税合计=未税金额（折扣）+税额
        tax_total = discounttotal + taxtotal;
        //含税单价= 含税金额/数量
        if (inputqty != 0) {
            // With zero quantity the taxed unit price is left unchanged.
            taxprice = roundPrice(tax_total / inputqty);
        }
        return true;
    }

    /**
     * 根据价税合计改变数据
     */
    public void calculateByTax_Total() {
        //税额=价税合计/（1+税率）*税率
        taxtotal = roundAmount(tax_total / ((tax + 100) / 100) * (tax / 100));
        //未税金额(折扣)=价税合计-税额
        discounttotal = tax_total - taxtotal;
        // At this point a taxed total of 113 at a rate of 13 has given a tax amount of 13.00 and a
        // discounted amount of 100.00; the discount is reset before it is used as a divisor.
        if (discount < 0.0001) {//折扣为0
            discount = 1;
        }

        //金额=未税金额(折扣)/折扣
        total = roundAmount(discounttotal / discount);
        // With a quantity each unit price is the matching amount divided by it; for example 100 /
        // 4 = 25.
        if (inputqty != 0) {
            //折后单价=未税金额(折扣)/数量
            discountprice = roundPrice(discounttotal / inputqty);
            //单价=金额/数量
            price = roundPrice(total / inputqty);
            taxprice = roundPrice(tax_total / inputqty);
        } else {
            // With zero quantity all unit prices are zeroed, since none can be derived.
            discountprice = 0;
            price = 0;
            taxprice = 0;
        }
    }

    /**
     * 税率改变时 需要相应改变的字段
     *
     * @param discounttotal
     */

    private void setTaxData(double discounttotal) {
        // The parameter hides the field, so this rounding affects only the local copy, and callers
        // round the field afterwards.
        discounttotal = roundAmount(discounttotal);
        //含税金额=未税金额*（1+税率）
        tax_total = roundAmount(discounttotal * (tax / 100d + 1));
        //税额=含税金额-未税金额
        taxtotal = tax_total - discounttotal;
        // For a discounted amount of 100 at a rate of 13 the taxed total is 113.00 and the tax
        // 13.00; with quantity 2 the taxed unit price is 56.5.
        if (inputqty != 0) {//有数量时，含税单价=含税金额/数量 无数量 则含税单价=未税单价*（1+税率）
            taxprice = roundPrice(tax_total / inputqty);
        } else {
            taxprice = roundPrice(discountprice * ((tax + 100) / 100d));
        }
    }

    /**
     * 折扣改变时 需要相应改变的字段
     *
     * @param total
     */
    private void setDiscountData(double total) {
        // Shared by calculateByTotal; it resets the discount like the other paths, then rounds the
        // discounted amount only after the unit price has been derived from the unrounded value.
        if (discount < 0.0001) {
            discount = 1;
        }
        discounttotal = total * discount;
        if (inputqty != 0) {
            discountprice = roundPrice(discounttotal / inputqty);
        } else {
            discountprice = roundPrice(price * discount);
        }
        discounttotal = roundAmount(discounttotal);
    }

    /**
     * Rounding to 6 decimals first clears floating-point noise beyond the sixth place before the
     * final 2-decimal rounding.
     */
    private double roundAmount(double value) {
        value = roundPrecise(value);
        return DecimalUtils.round(value, 2);
    }

    private double roundDiscountRate(double value) {
        return DecimalUtils.round(value, 4);
    }

    private double roundPrecise(double value) {
        return DecimalUtils.round(value, 6);
    }

    /**
     * The number of price decimals comes from ConfigComm.getPriceDigit(), so unit-price results
     * depend on that setting.
     */
    private double roundPrice(double value) {
        return DecimalUtils.round(value, ConfigComm.getPriceDigit());
    }
}
