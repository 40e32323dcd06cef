/*
 * Holds the numeric fields of one bill line (quantity, list price, discount, discounted price and
 * amount, tax rate, tax-inclusive price and amount, tax amount) and recomputes the others whenever
 * one of them is edited. Each public calculateBy... method treats one field as the user's input
 * and derives the rest, rounding amounts to two places, discount ratios to four and prices to the
 * configured price digits. setTaxData and setDiscountData fill in the tax and discount sides. Most
 * paths end in checkAll, which rejects out-of-range values and otherwise calls
 * dealDiscountAndTaxrate to keep fields equal when the tax rate is zero or the discount is one.
 * Each calculation stores its Context in mContext first, because checkAll uses it for its toast.
 */
package com.nordenia.wlbbusinesscommon.bill.model;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.WLBToast;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 自动计算类
 */
@SuppressWarnings("serial")
public class BillCalc implements Serializable {

    private double price;//单价
    private double discountprice;//折扣价
    private double taxprice;//含税单价
    private double discount;//折扣（1 表示 100%）
    private double total;//金额
    private double discounttotal;//折后金额
    private double taxtotal;//税额
    private double tax_total;//含税金额
    private double tax;//税率（0~100）
    /**
     * Quantity; a zero quantity switches most methods to branches that avoid dividing by it.
     */
    private double inputqty;
    /**
     * Transient, so it is lost on serialization; every calculate method reassigns it before
     * checkAll can use it.
     */
    private transient Context mContext;
    private boolean alwaysCalc = false;
    // 价格计算模式，0：正算法，1：反算法
    private int priceMode = ConfigComm.getBillPriceCalcMode();

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(double discountprice) {
        this.discountprice = discountprice;
    }

    public double getTaxprice() {
        return taxprice;
    }

    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getDiscounttotal() {
        return discounttotal;
    }

    public void setDiscounttotal(double discounttotal) {
        this.discounttotal = discounttotal;
    }

    public double getTaxtotal() {
        return taxtotal;
    }

    public void setTaxtotal(double taxtotal) {
        this.taxtotal = taxtotal;
    }

    public double getTax_total() {
        return tax_total;
    }

    public void setTax_total(double tax_total) {
        this.tax_total = tax_total;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getInputqty() {
        return (new BigDecimal(inputqty)).doubleValue();
    }

    public void setInputqty(double inputqty) {
        this.inputqty = inputqty;
    }


    /**
     * Same as calculateByPrice(context, true), so an out-of-range result shows a toast.
     */
    public boolean calculateByPrice(Context context) {
        return calculateByPricerule(context,true);
    }

    public boolean calculateByPrice(Context context, boolean showError) {
        return calculateByPricerule(context, showError);
    }

    /**
     * Forward calculation from the list price. Example: price 10, qty 3, discount 0.9, tax 13
     * gives total 30, discounttotal 27, discountprice 9, tax_total r2(27 × 1.13) = 30.51, taxtotal
     * 3.51 and taxprice 10.17 (at two price digits). The raw product is checked against the 1e11
     * limit before any rounding.
     */
    private boolean calculateByPricerule(Context context, boolean showError) {
        mContext = context;
        double amount = price * inputqty;

        // 数字合理性判断
        if (Math.abs(amount) > 100000000000d) {
            // 数字最多不能超过千亿
            if (showError) {
                WLBToast.showToast(context,
                        context.getResources().getString(R.string.totallimit_hint));
            }
            return false;
        }
        total = r2(amount);
        // Any discount below 0.0001, including zero and negatives, is treated as "no discount" and
        // reset to 1.
        if (this.discount < 0.0001) {
            this.discount = 1;
        }
        if (this.discount == 1) {
            discountprice = price;
            discounttotal = total;
        } else {
            // Left unrounded here; setTaxData rounds its own copy, and the stored value is rounded
            // only after the tax fields are computed.
            discounttotal = total * discount;//整体*折扣，不需要先计算单价
            if (inputqty != 0) {
                discountprice = roundPrice(discounttotal / inputqty);
            } else {
                // With zero quantity there is nothing to divide by, so the discounted price comes
                // from the unit price instead.
                discountprice = roundPrice(price * discount);//这里是单价*折扣，单价直接按价格位数进制
            }
        }
        setTaxData(discounttotal);
        discounttotal = r2(discounttotal);
        return checkAll(showError,
                "price");
    }

    public boolean calculateByinputqty(Context context) {
        return calculatebyinpuqtyrule(context, true);
    }

    /**
     * Sets alwaysCalc and then runs the same quantity-driven calculation with toasts enabled.
     */
    public boolean alwaysCalculateByinputqty(Context context) {
        alwaysCalc = true;
        return calculatebyinpuqtyrule(context, true);
    }

    public boolean alwaysCalculateByinputqty(Context context, boolean showError) {
        alwaysCalc = true;
        return calculatebyinpuqtyrule(context, showError);
    }

    public boolean calculateByinputqty(Context context, boolean showError) {
        return calculatebyinpuqtyrule(context, showError);
    }

    /**
     * Recalculation after a quantity change. Zero quantity clears the four amounts, keeps all
     * prices and returns true without checkAll, so no field sync happens. priceMode 0 works
     * forward from price; any other value works backward from taxprice.
     */
    private boolean calculatebyinpuqtyrule(Context context, boolean showError) {
        mContext = context;
        if (inputqty == 0) {
            total = 0;
            discounttotal = 0;
            taxtotal = 0;
            tax_total = 0;
            return true;
        }
        if (priceMode == 0) {
            double amount = price * inputqty;
            // 数字合理性判断
            if (Math.abs(amount) > 100000000000d) {
                // 数字最多不能超过千亿
                if (showError) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                }
                return false;
            }
            total = r2(amount);

            if (this.discount < 0.0001) {
                this.discount = 1;
            }
            if (this.discount == 1) {
                discountprice = price;
                discounttotal = total;
            } else {
                // Unlike the price-driven path, discounttotal is rounded before the unit price is
                // derived from it.
                discounttotal = r2(total * discount);//整体*折扣，不需要先计算单价
                discountprice = roundPrice(discounttotal / inputqty);
            }
            setTaxData(discounttotal);
        } else {
            // Reverse mode: taxprice × qty is the fixed amount. Example: taxprice 11.3, qty 2, tax
            // 13, discount 1 gives tax_total 22.6, discounttotal r2(22.6 / 1.13) = 20,
            // discountprice 10, taxtotal 2.6, total 20, price 10.
            double taxAmount = taxprice * inputqty;
            // 数字合理性判断
            if (Math.abs(taxAmount) > 100000000000d) {
                // 数字最多不能超过千亿
                if (showError) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                }
                return false;
            }

            tax_total = r2(taxAmount);

            if (this.discount < 0.0001) {
                this.discount = 1;
            }

            if (this.tax == 0) {
                discounttotal = tax_total;
                discountprice = taxprice;
                taxtotal = 0d;
            } else {
                discounttotal = r2(tax_total / (1 + tax / 100));
                discountprice = roundPrice(discounttotal / inputqty);
                taxtotal = r2(tax_total - discounttotal);
            }

            if (discount == 1) {
                total = discounttotal;
                price = discountprice;
            } else {
                // Undoes the discount to get the list amount, e.g. discounttotal 18 with discount
                // 0.9 gives total 20.
                total = r2(discounttotal / discount);
                price = roundPrice(total / inputqty);
            }
        }

        return checkAll(showError, "qty");
    }

    /**
     * Treats total as the entered value and derives price from it. With zero quantity, both prices
     * become 0 and only the amounts are carried forward. Toasts are always enabled.
     */
    public boolean calculateByTotal(Context context) {
        mContext = context;
        if (inputqty != 0) {
            price = roundPrice(total / inputqty);
            // setDiscountData also resets a near-zero discount to 1 before using it.
            setDiscountData(total);
        } else {
            price = 0d;
            discountprice = 0d;
            if (this.discount == 1) {
                discounttotal = total;
            } else {
                discounttotal = total * discount;
            }
        }
        setTaxData(discounttotal);
        discounttotal = r2(discounttotal);
        return checkAll(true, "total");
    }

    public boolean calculateByDiscount(Context context) {
        return calculateByDiscount(context, true);
    }

    /**
     * Derives the discounted and tax fields from an edited discount ratio.
     */
    public boolean calculateByDiscount(Context context, Boolean showError) {
        mContext = context;
        // A discount beyond ±10 is clamped, e.g. 12 becomes 10. The amounts are recomputed with
        // the clamped value, but the method returns false without checkAll, so no field sync runs.
        if (Math.abs(discount) > 10) { // 折扣超过 10 倍时限制为 ±10
            discount = (discount < 0) ? -10 : 10;
            discounttotal = total * discount;
            if (inputqty != 0) {
                discountprice = roundPrice(discounttotal / inputqty);
            }
            setTaxData(discounttotal);
            discounttotal = r2(discounttotal);
            return false;
        }

        if (this.discount < 0.0001) {
            this.discount = 1;
        }
        if (this.discount == 1) {
            discountprice = price;
        } else {
            discountprice = roundPrice(price * discount);
        }

        // The tax-inclusive price comes from the discounted unit price, not from the total divided
        // by quantity.
        taxprice = roundPrice(discountprice * ((tax + 100) / 100));
        if (inputqty != 0) {
            if (discount == 1f) {
                discounttotal = total;
            } else {
                discounttotal = r2(total * discount);
            }
            tax_total = r2(discounttotal * (1 + tax / 100));
            // The difference of two rounded values is not rounded again.
            taxtotal = tax_total - discounttotal;
        } else {
            // With zero quantity, every amount, including the list total, is forced to zero.
            total = 0f;
            discounttotal = 0f;
            taxtotal = 0f;
            tax_total = 0f;
        }
        return checkAll(showError, "discount");
    }

    /**
     * Derives the discount ratio from an edited discounted price, e.g. 8.5 / 10 gives 0.85,
     * rounded to four places. A ratio above 10 is rejected. A zero list price is rejected only
     * when the quantity is nonzero; with zero quantity it falls through with discount and
     * discounttotal unchanged.
     */
    public boolean calculateByDiscountPrice(Context context) {
        mContext = context;
        if (price != 0) {
            double d = discountprice / price;
            if (d > 10) {
                WLBToast.showToast(
                        context,
                        context.getResources().getString(
                                R.string.totallimit_hint));
                return false;
            }
            discount = r4(d);
            discounttotal = inputqty * discountprice;
        } else {
            if (inputqty != 0) {
                WLBToast.showToast(context, context.getResources()
                        .getString(R.string.billptype_price_hint));
                return false;
            }
        }
        setTaxData(discounttotal);
        discounttotal = r2(discounttotal);
        return checkAll(true, "discountprice");
    }

    /**
     * Derives the discount from an edited discounted amount, e.g. 45 / 50 gives 0.9. When total is
     * zero, the line is treated as undiscounted and total and price are copied from the discounted
     * values. Zero quantity zeroes both prices, and there the ratio must also be at least 0.0001.
     */
    public boolean calculateByDiscountTotal(Context context) {
        mContext = context;
        if (inputqty != 0) {
            if (price == 0) {
                WLBToast.showToast(
                        context,
                        context.getResources().getString(
                                R.string.billptype_price_hint));
                return false;
            }
            if (total != 0) {
                double ratio = discounttotal / total;
                if (ratio > 10) {
                    WLBToast.showToast(
                            context,
                            context.getResources().getString(
                                    R.string.totallimit_hint));
                    return false;
                }
                discount = r4(ratio);
                discountprice = roundPrice(discounttotal / inputqty);
            } else {
                discountprice = roundPrice(discounttotal / inputqty);
                discount = 1;
                total = discounttotal;
                price = discountprice;
            }
        } else {
            if (total != 0) {
                double ratio = discounttotal / total;
                if (ratio > 10 || ratio < 0.0001) {
                    WLBToast.showToast(
                            context,
                            context.getResources().getString(
                                    R.string.totallimit_hint));
                    return false;
                }
                discount = r4(ratio);
                price = 0d;
                discountprice = 0d;
            } else {
                discount = 1;
                // discount was just set to 1, so this is simply discounttotal rounded to two
                // places.
                total = r2(discounttotal / discount);
                price = 0d;
                discountprice = 0d;
            }
        }
        setTaxData(discounttotal);
        return checkAll(true, "discounttotal");
    }

    /**
     * Clamps the rate to 0–100, then recomputes tax_total, taxtotal and taxprice from the existing
     * discounttotal; the discounted amounts themselves are left unchanged.
     */
    public boolean calculateByTax
            (Context
                    context, boolean showError) {
        mContext = context;
        if (tax > 100) {
            tax = 100;
        }
        if (tax < 0) {
            tax = 0;
        }

        tax_total = r2(discounttotal * (1 + tax / 100));
        taxtotal = tax_total - discounttotal;
        if (inputqty != 0) {
            taxprice = roundPrice(tax_total / inputqty);
        } else {
            taxprice = roundPrice(discountprice * ((tax + 100) / 100));
        }
        return checkAll(showError, "tax");
    }

    public boolean calculateByTax(Context context) {
        return calculateByTax(context, true);
    }

    /**
     * Backs out tax and then discount from an edited tax-inclusive price. Example: taxprice 11.3,
     * tax 13, discount 0.8 gives discountprice 10 and price 12.5. Amounts are then rebuilt from
     * these rounded prices, or zeroed when the quantity is zero.
     */
    public boolean calculateByTaxPrice(Context context, boolean
            showError) {
        mContext = context;
        double taxAmount = taxprice * inputqty;
        // 数字合理性判断
        if (Math.abs(taxAmount) > 100000000000d) {
            // 数字最多不能超过千亿
            if (showError) {
                WLBToast.showToast(context,
                        context.getResources().getString(R.string.totallimit_hint));
            }
            return false;
        }
        if (discount < 0.0001) {
            discount = 1;
        }
        discountprice = roundPrice(taxprice / (1 + tax / 100));
        price = roundPrice(discountprice / discount);
        if (inputqty != 0) {
            total = r2(inputqty * price);
            discounttotal = r2(inputqty * discountprice);
            tax_total = r2(taxprice * inputqty);
            taxtotal = tax_total - discounttotal;
        } else {
            total = 0f;
            taxtotal = 0f;
            discounttotal = 0f;
            tax_total = 0f;
        }
        return checkAll(showError, "taxprice");
    }

    /**
     * Accepts an edited tax amount without changing the rate. A zero rate is rejected. The tax
     * amount must share the sign of discounttotal and be smaller in magnitude, so 0 with a nonzero
     * discounttotal passes but 5 against 5 does not.
     */
    public boolean calculateByTaxTotal(Context context) {
        mContext = context;
        if (tax == 0) {
            WLBToast.showToast(
                    context,
                    context.getResources().getString(R.string.billptype_tax_hint));
            return false;
        }

        if ((taxtotal > 0 && discounttotal < 0) || (taxtotal < 0 && discounttotal > 0) || (Math.abs(taxtotal) >= Math
                .abs(discounttotal))) {
            WLBToast.showToast(
                    context,
                    context.getResources().getString(
                            R.string.totallimit_hint));
            return false;
        }
        tax_total = discounttotal + taxtotal;
        if (inputqty != 0) {
            taxprice = roundPrice(tax_total / inputqty);
        }
        return checkAll(true, "taxtotal");
    }

    /**
     * Splits an edited tax-inclusive amount. Example: tax_total 113 at tax 13 gives taxtotal
     * r2(113 / 1.13 × 0.13) = 13 and discounttotal 100. The list total is then recovered by
     * dividing by the discount.
     */
    public boolean calculateByTax_Total(Context context) {
        mContext = context;
        if (tax != 0) {
            taxtotal = r2(tax_total / ((tax + 100) / 100) * (tax / 100));
        } else {
            taxtotal = 0;
        }
        discounttotal = tax_total - taxtotal;
        if (discount < 0.0001) {
            discount = 1;
        }
        total = r2(discounttotal / discount);

        if (inputqty != 0) {
            discountprice = roundPrice(discounttotal / inputqty);
            price = roundPrice(total / inputqty);
            taxprice = roundPrice(tax_total / inputqty);
        } else {
            discountprice = 0d;
            price = 0d;
            taxprice = 0d;
        }

        return checkAll(true, "tax_total");
    }

    /**
     * Fills tax_total, taxtotal and taxprice from a discounted amount, rounding its own copy to
     * two places. discountprice must already be current, because the zero-rate and zero-quantity
     * branches read it.
     */
    private void setTaxData(double amount) {
        double rounded = r2(amount);
        if (this.tax == 0) {
            taxprice = discountprice;
            taxtotal = 0;
            tax_total = rounded;
        } else {
            tax_total = r2(rounded * (1 + tax / 100));
            taxtotal = tax_total - rounded;
            if (inputqty != 0) {
                taxprice = roundPrice(tax_total / inputqty);
            } else {
                taxprice = roundPrice(discountprice * ((tax + 100) / 100));
            }
        }
    }

    /**
     * In the discount-one branch, the discounted amount is copied from this.total rather than from
     * the amount passed in; callers pass total, so the two agree. The discounted price here is
     * rounded to two places, not to the configured price digits.
     */
    private void setDiscountData(double amount) {
        if (this.discount < 0.0001) {
            this.discount = 1;
        }
        if (this.discount == 1) {
            this.discountprice = this.price;
            this.discounttotal = this.total;
        } else {
            this.discounttotal = amount * discount;
            if (this.inputqty != 0) {
                this.discountprice = r2(this.discounttotal / this.inputqty);
            } else {
                this.discountprice = r2(this.price * discount);
            }
            discounttotal = r2(discounttotal);
        }
    }

    /**
     * Rounds to two places.
     */
    private double r2(double value) {
        return DecimalUtils.round(value, 2);
    }

    /*
     * 判断计算结果是否超出范围：数量、单价、金额在千亿以内，折扣不能超过 10 倍，税率不能超过
     * 100，超出时按需显示Toast提示，不做同步处理
     */
    private boolean checkAll(boolean showToast, String callField) {
        boolean error = false;
        if (Math.abs(inputqty) > 100000000000d ||
                Math.abs(price) > 100000000000d ||
                Math.abs(total) > 100000000000d ||
                Math.abs(discount) > 10 ||
                Math.abs(discountprice) > 100000000000d ||
                Math.abs(discounttotal) > 100000000000d ||
                Math.abs(tax) > 100 ||
                Math.abs(taxprice) > 100000000000d ||
                Math.abs(tax_total) > 100000000000d ||
                Math.abs(taxtotal) > 100000000000d) {
            error = true;
        }
        // mContext is set by every caller before checkAll runs, so it is non-null here as long as
        // a Context was passed.
        if (error && showToast) {
            WLBToast.showToast(mContext,
                    mContext.getResources().getString(R.string.totallimit_hint));
        }

        // The sync step runs only when every field is in range; on failure, the fields keep
        // whatever was computed before the check.
        if (!error) {
            dealDiscountAndTaxrate(callField);
        }
        return !error;
    }


    /**
     * callField names the field that was just edited, and the fields on its side overwrite the
     * others. "qty", "discount" and "tax" fall into the else branches and follow priceMode.
     * Example: with tax 0, discount 1 and callField "taxprice", price and discountprice become
     * taxprice, and total and discounttotal become tax_total.
     */
    private void dealDiscountAndTaxrate(String callField) {
        boolean taxIsZero = (tax == 0);
        boolean disccountIsOne = (discount == 1);
        // 如果所有的单价都要和含税单价保持一致
        if (taxIsZero && disccountIsOne) {
            // Edits on the tax-inclusive side win when all three price levels must match.
            if (callField.equals("taxprice") || callField.equals("taxtotal") || callField.equals("tax_total")) {
                price = taxprice;
                discountprice = taxprice;
                total = tax_total;
                discounttotal = tax_total;
            } else if (callField.equals("discountprice") || callField.equals("discounttotal")) {
                taxprice = discountprice;
                tax_total = discounttotal;
                price = discountprice;
                total = discounttotal;
            } else if (callField.equals("price") || callField.equals("total")) {
                taxprice = price;
                discountprice = price;
                tax_total = total;
                discounttotal = total;
            } else {
                // 根据指定价格模式，同步处理
                if (priceMode == 0) {
                    // 正算法模式下，同步处理
                    taxprice = price;
                    discountprice = price;
                    tax_total = total;
                    discounttotal = total;
                } else {
                    // 反算法模式下，同步处理
                    price = taxprice;
                    discountprice = taxprice;
                    total = tax_total;
                    discounttotal = tax_total;
                }
            }
        } else if (taxIsZero) {
            // 如果税率为0，那么折后价格、折后金额与含税价格、含税金额同步
            if (callField.equals("taxprice") || callField.equals("taxtotal") || callField.equals("tax_total")) {
                discountprice = taxprice;
                discounttotal = tax_total;
            } else if (callField.equals("discountprice") || callField.equals("discounttotal")) {
                taxprice = discountprice;
                tax_total = discounttotal;
            } else {
                // 根据指定价格模式，同步处理
                if (priceMode == 0) {
                    // 正算法模式下，同步处理
                    taxprice = discountprice;
                    tax_total = discounttotal;
                } else {
                    // 反算法模式下，同步处理
                    discountprice = taxprice;
                    discounttotal = tax_total;
                }
            }
        } else if (disccountIsOne) {
            // 如果折扣为1，那么单价与折扣价、金额与折后金额保持一致
            if (callField.equals("discountprice") || callField.equals("discounttotal")) {
                price = discountprice;
                total = discounttotal;
            } else {
                discountprice = price;
                discounttotal = total;
            }
        }
    }

    /**
     * Used for the discount ratios derived from price or amount pairs.
     */
    private double r4(double value) {
        return DecimalUtils.round(value, 4);
    }

    /**
     * The digit count is read from ConfigComm on every call, so a configuration change applies to
     * the next calculation.
     */
    private double roundPrice(double price) {
        return DecimalUtils.round(price, ConfigComm.getPriceDigit());
    }

    /**
     * 设置价格正反算模式
     *
     * @param mode {@link #priceMode}
     */
    public void setPriceCalcMode(int mode) {
        // Overrides the default read from ConfigComm at construction. Already computed fields are
        // not recalculated until the next calculate call.
        this.priceMode = mode;
    }
}
