/*
 * Holds one bill line's price state and keeps its derived amounts consistent after the user edits
 * any one of them. Each public calculateBy method treats one field as the new input, recomputes
 * the others from it, and reports success as a boolean. The fields are shared, so a call's result
 * depends on what earlier calls and setters left there. Discount is a multiplier and tax a
 * percentage; most paths end in setTaxData, which derives the tax amounts from the discounted
 * total. Rejected input is reported by an Android toast when a Context is passed.
 */
package com.nordenia.wlbbusinesscommon.baseinfo;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.R;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品-在单据编辑界面需要的字段至关重要
 * 更新界面时需要谨慎
 */
public class Model_WithPrice implements Serializable {
    private double price;            // 单价（需乘以折扣）
    private double inputqty;         // 数量（这里为了精度需要改成double，在修改和保存的时候再转成字符串）
    private double discountprice;    //折扣单价
    private double taxprice;		 //含税单价
    private double discount;         // 折扣（折扣默认为1）
    private double total;            // 合计
    private double discounttotal;    // 折扣后的合计（总额）
    private double taxtotal;         // 税额
    private double tax_total;        // 税额合计（总额）
    private double tax;               //税率（默认0）

    /**
     * 默认构造函数
     */
    public Model_WithPrice() {

    }

    /**
     * True, so the one-argument calculateByPrice shows the overflow toast; the two-argument
     * overload lets the caller suppress it.
     */
    final private boolean CALCULATE_BYPRICE_RULE = true;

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

    /**
     * A BigDecimal built from a double is exact, so this returns the stored quantity unchanged;
     * every calculation reads the quantity through here.
     */
    public double getInputqty() {
        BigDecimal bigqty = new BigDecimal(inputqty);
        return bigqty.doubleValue();
    }

    public void setInputqty(double inputqty) {
        this.inputqty = inputqty;
    }

    //region Public Methods

    /**
     * 根据单价计算：所有其他字段
     *
     * @return 返回验证是否会溢出
     */
    public boolean calculateByPrice(Context context) {
        return calculateByPricerule(context, CALCULATE_BYPRICE_RULE);
    }

    public boolean calculateByPrice(Context context, boolean byselect) {
        return calculateByPricerule(context, byselect);
    }

    /**
     * Rejects any line whose unrounded price times quantity exceeds 100000000 in absolute value,
     * leaving every field untouched. Example with price 12.5, quantity 3, discount 0 and tax 10:
     * total 37.5, discount becomes 1, discounttotal 37.5, discountprice 12.5, then tax_total
     * 41.25, taxtotal 3.75 and taxprice 13.75.
     */
    private boolean calculateByPricerule(Context context, boolean byselect) {
        double temptotal = price * getInputqty();
        if (Math.abs(temptotal) > 100000000) {
            if (byselect) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
            }
            return false;
        }
        total = r2(temptotal);
        // 折扣相关
        if (discount < .0001) {
            discount = 1;
        }
        discounttotal = total * discount;
        if (getInputqty() != 0) {
            discountprice = r6(discounttotal / getInputqty());
        } else {
            discountprice = r6(price * discount);
        }
        setTaxData(discounttotal);
        discounttotal = r2(discounttotal);
        return true;
    }

    final private boolean CALCULATE_BYINPUTQTY_RULE = true;

    /**
     * 根据商品数量计算：合计,折扣后合计，含税合计，税额和税额合计
     */
    public boolean calculateByinputqty(Context context) {
        return calculatebyinpuqtyrule(context, CALCULATE_BYINPUTQTY_RULE);
    }

    public boolean calculateByinputqty(Context context, boolean byselect) {
        return calculatebyinpuqtyrule(context, byselect);
    }

    /**
     * Same checks and outcome as calculateByPricerule, except that discounttotal is rounded to 2
     * places before the unit price is derived from it.
     */
    private boolean calculatebyinpuqtyrule(Context context, boolean byselect) {
        double temptotal = price * getInputqty();
        if (Math.abs(temptotal) > 100000000) {
            if (byselect) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
            }
            return false;
        }
        total = r2(temptotal);
        if (discount < .0001) {
            discount = 1;
        }
        discounttotal = r2(total * discount);
        if (getInputqty() != 0) {
            discountprice = r6(discounttotal / getInputqty());
        } else {
            discountprice = r6(price * discount);
        }
        setTaxData(discounttotal);
        return true;
    }

    /**
     * 根据合计计算相关字段的值
     *
     * @return 返回验证是否会溢出
     */
    public boolean calculateByTotal() {
        // Works back from total: with quantity 4 and total 50, price becomes 12.5 and
        // setDiscountData applies the discount. With zero quantity the unit prices are zeroed and
        // discount is used exactly as stored. It always returns true.
        if (getInputqty() != 0) {
            price = r6(total / getInputqty());
            setDiscountData(total);
        } else {
            price = 0;
            discountprice = 0;
            discounttotal = total * discount;
        }
        setTaxData(discounttotal);
        discounttotal = r2(discounttotal);
        return true;
    }

    /**
     * 根据折扣计算相关字段值
     *
     * @return 折扣超出范围时返回false
     */
    public boolean calculateByDiscount() {
        //折扣绝对值>10 限制为±10，返回false；
        if (Math.abs(discount) > 10) {
            // Even when clamped, the totals are recomputed from the clamped value, so the caller
            // gets a consistent line along with the false result.
            if (discount < 0) {
                discount = -10;
            } else
                discount = 10;
            discounttotal = total * discount;
            if (getInputqty() != 0) {
                discountprice = r6(discounttotal / getInputqty());
            }
            setTaxData(discounttotal);
            discounttotal = r2(discounttotal);
            return false;
        }
        // Example: price 20, discount 0.85 and tax 13 give discountprice 17 and taxprice 19.21;
        // the totals below are derived from the existing total.
        discountprice = r6(price * discount);
        taxprice = r6(discountprice * ((tax + 100) / 100));
        if (getInputqty() != 0) {
            discounttotal = r2(total * discount);
            tax_total = r2(discounttotal * (tax / 100 + 1));
            taxtotal = tax_total - discounttotal;
        } else {
            // With zero quantity every amount, total included, is reset to 0 while the unit prices
            // keep their new values.
            discounttotal = 0;
            tax_total = 0;
            taxtotal = 0;
            total = 0;
        }
        return true;
    }

    /**
     * 根据折后价计算相关字段的值
     *
     * @return 返回验证是否会溢出
     */
    public boolean calculateByDiscountPrice(Context context) {
        // Discount becomes discountprice over price, e.g. 17 / 20 gives 0.85, and discounttotal
        // becomes quantity times discountprice (4 × 17 = 68). Only ratios above 10 are rejected.
        if (price != 0) {
            double tdiscount = discountprice / price;
            if (tdiscount > 10) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                return false;
            }
            discount = r4(tdiscount);
            discounttotal = getInputqty() * discountprice;
        } else {
            // A zero price with nonzero quantity gives no ratio; with both zero only the tax
            // fields are refreshed from the existing discounttotal.
            if (getInputqty() != 0) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.billptype_price_hint));
                return false;
            }
        }
        setTaxData(discounttotal);
        discounttotal = r2(discounttotal);
        return true;
    }

    /**
     * 根据折后合计计算相关字段值
     *
     * @return 返回验证是否会溢出
     */
    public boolean calculateByDiscountTotal(Context context) {
        // Discount becomes discounttotal over total, e.g. 90 / 100 gives 0.9, or 1 when total is
        // zero; discountprice is discounttotal over quantity.
        if (getInputqty() != 0) {
            if (price == 0) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.billptype_price_hint));
                return false;
            }

            if (total != 0) {
                double tdiscount = discounttotal / total;
                if (tdiscount > 10) {
                    ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                    return false;
                }
                discount = r4(tdiscount);
            } else {
                discount = 1;
            }
            discountprice = r6(discounttotal / getInputqty());
        } else {
            // The unit prices are zeroed before the ratio check, so they stay zero even when false
            // is returned.
            discountprice = 0;
            price = 0;
            if (total != 0) {
                double tdiscount = discounttotal / total;
                if (tdiscount > 10 || tdiscount < .0001) {
                    ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                    return false;
                }
                discount = r4(tdiscount);
            } else {
                discount = 1;
                total = r2(discounttotal / discount);
            }
        }
        setTaxData(discounttotal);
        return true;
    }

    /**
     * 根据税率计算相关字段的值
     * 直接计算税率，并计算含税单价，税额和税额合计
     *
     * @return 税率超出0~100范围时返回false
     */
    public boolean calculateByTax() {
        // Out-of-range tax is clamped and still used. Example with discounttotal 200, tax 13,
        // quantity 4: taxtotal 26, tax_total 226, taxprice 56.5.
        boolean result = true;
        if (tax > 100) {
            tax = 100;
            result = false;
        }
        if (tax < 0) {
            tax = 0;
            result = false;
        }

        taxtotal = r2(discounttotal * tax / 100);
        tax_total = discounttotal + taxtotal;
        if (getInputqty() != 0) {
            taxprice = r6(tax_total / getInputqty());
        } else {
            taxprice = r6(discountprice * ((tax + 100) / 100));
        }
        return result;
    }

    /**
     * 根据税后单价计算相关字段值
     *
     * @return 返回验证是否会溢出
     */
    public boolean calculateByTaxPrice(Context context, boolean byselect) {
        // Backs out the earlier prices: taxprice 11.3, tax 13 and discount 0.5 give discountprice
        // 10 and price 20; with quantity 2, total 40, tax_total 22.6, taxtotal 2.6 and
        // discounttotal 20.
        if (Math.abs(taxprice * getInputqty()) > 100000000) {
            if (byselect) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
            }
            return false;
        }
        if (discount < .0001) {
            discount = 1;
        }
        discountprice = r6(taxprice / (tax / 100 + 1));
        price = r6(discountprice / discount);
        if (getInputqty() != 0) {
            total = r2(price * getInputqty());
            tax_total = r2(taxprice * getInputqty());
            taxtotal = r2(tax_total / ((tax + 100) / 100) * (tax / 100));
            discounttotal = tax_total - taxtotal;
        } else {
            total = 0;
            tax_total = 0;
            taxtotal = 0;
            discounttotal = 0;
        }
        return true;
    }

    /**
     * 根据税额计算相关字段值
     *
     * @return 返回验证是否会溢出
     */
    public boolean calculateByTaxTotal(Context context) {
        // The rate is taxtotal over discounttotal, e.g. 26 / 200 gives 13. A zero discounttotal
        // yields an infinity, or NaN if taxtotal is also zero; both fall back to the current tax.
        // With zero quantity nothing changes.
        Double ttax = taxtotal / discounttotal * 100;
        if (ttax == Double.NEGATIVE_INFINITY || ttax == Double.POSITIVE_INFINITY) {
            ttax = tax;
        }
        if (taxtotal == 0 && discounttotal == 0) {
            ttax = tax;
        }
        if (getInputqty() != 0) {
            if (ttax > 100 || ttax < 0) {
                ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                return false;
            }
            tax = r2(ttax);
            tax_total = discounttotal + taxtotal;
            taxprice = r6(tax_total / getInputqty());

        }
        return true;
    }

    /**
     * 根据含税合计计算相关字段的值
     */
    public void calculateByTax_Total() {
        //含税合计/数量
        taxprice = 0;
        // No range check or result. Example: tax_total 113, tax 13, discount 0.8, quantity 5 give
        // taxtotal 13, discounttotal 100, discountprice 20, total 125, price 25.
        if (getInputqty() != 0) {
            taxprice = r6(tax_total / getInputqty());
        }
        //税额
        taxtotal = r2(tax_total / ((tax + 100) / 100) * (tax / 100));
        //折扣合计
        discounttotal = tax_total - taxtotal;
        if (discount < .0001) {
            discount = 1;
        }
        if (getInputqty() != 0) {
            discountprice = r6(discounttotal / getInputqty());
        }
        total = r2(discounttotal / discount);
        if (getInputqty() != 0) {
            price = r6(discounttotal / discount / getInputqty());
        }
    }
    //endregion Public Methods

    //region Private Methods

    /**
     * 根据输入的折后合计设置税相关值
     *
     * @param discounttotal 折后合计的值
     */
    private void setTaxData(double discounttotal) {
        // The parameter shadows the field, so this never writes discounttotal; callers round it
        // themselves. With zero quantity taxprice comes from discountprice, so set that first.
        discounttotal = r2(discounttotal);
        tax_total = r2(discounttotal * (tax / 100 + 1));
        taxtotal = tax_total - discounttotal;
        if (getInputqty() != 0) {
            taxprice = r6(tax_total / getInputqty());
        } else {
            taxprice = r6(discountprice * ((tax + 100) / 100));
        }
    }

    /**
     * 根据输入的合计设置折扣相关值
     *
     * @param total 合计的值
     */
    private void setDiscountData(double total) {
        if (discount < .0001) {
            discount = 1;
        }
        discounttotal = total * discount;
        if (getInputqty() != 0) {
            // Rounded to 6 places, as every other path rounds discountprice.
            discountprice = r6(discounttotal / getInputqty());
        } else {
            discountprice = r2(price * discount);
        }
        discounttotal = r2(discounttotal);
    }


    // 精确到2位
    private double r2(double value) {
        // Rounding to 6 places first settles tiny binary errors before the 2-place rounding that
        // DecimalUtils.round performs.
        return DecimalUtils.round(r6(value), 2);
    }

    // 精度为4位
    private double r4(double value) {
        return DecimalUtils.round(value, 4);
    }

    // 精度为6位
    private double r6(double value) {
        return DecimalUtils.round(value, 6);
    }
}
