/*
 * Holds a quantity entered in one of up to three product units, with the unit names and the two
 * rates to the base unit, and renders it as text. getBaseQty converts the entry to base units. The
 * three auxiliary getters each parse getBaseQty(false) back to a number, so every field must be
 * set before they are read. getFZQty splits that amount into whole big and small auxiliary units
 * via the recursive calculateFZQty, while getFZ1Qty and getFZ2Qty give it in a single auxiliary
 * unit.
 */
package com.nordenia.wlbbusinesscommon.bills.billmodel;

import com.telvolia.core.ComFunc;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;

import java.io.Serializable;

/**
 *㎡所录数量和单位选择
 */
public class Model_WithFZQty implements Serializable {
    /**
     * 所录数量的单位（1基本单位，2一辅单位，3二辅单位）
     */
    public String unit = "1";
    /**
     * 单位名称
     */
    public String unitname = "";
    /**
     * 商品基本单位
     */
    public String unit1 = "";
    /**
     * 商品一辅单位
     */
    public String unit2 = "";
    /**
     * 商品基本单位与一辅单位换算率
     */
    public String unitrate1 = "1";
    /**
     * 商品二辅单位
     */
    public String unit3 = "";
    /**
     * 商品基本单位与二辅单位换算率
     */
    public String unitrate2 = "1";
    /**
     * 所录的数量
     */
    public String qty;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getUnit1() {
        return unit1;
    }

    public void setUnit1(String unit1) {
        this.unit1 = unit1;
    }

    public String getUnit2() {
        return unit2;
    }

    public void setUnit2(String unit2) {
        this.unit2 = unit2;
    }

    public String getUnitrate1() {
        return unitrate1;
    }

    public void setUnitrate1(String unitrate1) {
        this.unitrate1 = unitrate1;
    }

    public String getUnit3() {
        return unit3;
    }

    public void setUnit3(String unit3) {
        this.unit3 = unit3;
    }

    public String getUnitrate2() {
        return unitrate2;
    }

    public void setUnitrate2(String unitrate2) {
        this.unitrate2 = unitrate2;
    }

    /**
     * 换算成基本数量，带基本单位
     */
    public String getBaseQty() {
        return getBaseQty(true);
    }

    /**
     * E.g. qty "3", unit "2", unitrate1 "12" gives 36 followed by unit1 when isHaveUnit is true. A
     * zero quantity gives "", which the auxiliary getters read as zero, so they also return "".
     */
    public String getBaseQty(boolean isHaveUnit) {
        double doubleQty = DecimalUtils.stringToDouble(qty);
        double u2Rate = unitrate(unitrate1);
        double u3Rate = unitrate(unitrate2);
        if (doubleQty == 0) return "";
        /**
         * 只有一个单位的时候
         */
        if (!StringUtils.isNullOrEmpty(unit1) && StringUtils.isNullOrEmpty(unit2) && StringUtils.isNullOrEmpty(unit3)) {
            return ComFunc.QtyZeroToEmpty(doubleQty) + (isHaveUnit ? unit1 : "");
        } else if (!StringUtils.isNullOrEmpty(unit1) && (!StringUtils.isNullOrEmpty(unit2) || !StringUtils.isNullOrEmpty(unit3))) {
            /**
             * 录的是一辅位
             */
            double xx = 1;
            // Any unit other than "2" or "3" keeps factor 1. unit must be non-null here, as equals
            // is called on it.
            if (unit.equals("2"))
                xx = u2Rate;
                /**
                 * 录的是二辅位
                 */
            else if (unit.equals("3"))
                xx = u3Rate;
            return ComFunc.QtyZeroToEmpty(doubleQty * xx) + (isHaveUnit ? unit1 : "");
        }
        // Reached when unit1 is empty: the quantity comes back unconverted and without a unit
        // name.
        return ComFunc.QtyZeroToEmpty(doubleQty);
    }

    /**
     * 换算成辅助数量
     */
    public String getFZQty() {
        double baseQty = DecimalUtils.stringToDouble(getBaseQty(false));
        double u2Rate = 1;
        double u3Rate = 1;
        String reStr = "";
        if (baseQty == 0) {
            return "";
        }
        u2Rate = unitrate(unitrate1);
        u3Rate = unitrate(unitrate2);

        /**
         * 正负判断
         */
        if (baseQty < 0) {
            // The sign is removed and put back as a prefix, so the split only sees positive
            // amounts.
            baseQty = Math.abs(baseQty);
            reStr = "-";
        }

        if (u2Rate == 1 && u3Rate == 1)
            return reStr + ComFunc.QtyZeroToEmpty(baseQty) + unit1;

        // The larger rate becomes the big unit; on equal rates unit3 is the big one.
        if (u2Rate <= u3Rate) {
            return reStr + calculateFZQty(false, baseQty, u3Rate, u2Rate, unit3, unit2);
        } else return reStr + calculateFZQty(false, baseQty, u2Rate, u3Rate, unit2, unit3);
    }

    /**
     * 按大、小辅助单位拆分数量，剩余部分用基本单位表示
     */
    private String calculateFZQty(boolean innerLoop, double Qty, double uRateBig, double uRateSmall, String uBig, String uSmall) {

        // Amounts below the small rate, or below the big rate when the small rate is 1, stay in
        // unit1. E.g. rates 12 and 1 with 5 give 5 followed by unit1.
        if (Qty < uRateSmall || (uRateSmall == 1 && Qty < uRateBig))
            return ComFunc.QtyZeroToEmpty(Qty) + unit1;

        if (Qty < uRateBig)
            return calculateFZQty(true, Qty, uRateSmall, uRateSmall, uSmall, uSmall);

        double mod = Qty % uRateBig;
        int fzQtyBig = (int) (Qty / uRateBig);
        // Trace with big rate 24 (unit3), small rate 6 (unit2) and amount 30: one big unit with
        // remainder 6, which the inner call turns into one unit2, giving 1 unit3 1 unit2. A
        // remainder below 6, or any remainder on an inner call, is shown in unit1.
        if (mod == 0)
            return fzQtyBig + uBig;
        else if (uRateSmall == 1 || uRateSmall == uRateBig)
            return fzQtyBig + uBig + ComFunc.QtyZeroToEmpty(mod) + unit1;
        else if (innerLoop || mod < uRateSmall)
            return fzQtyBig + uBig + ComFunc.QtyZeroToEmpty(mod) + unit1;
        else return fzQtyBig + uBig + calculateFZQty(true, mod, uRateSmall, uRateSmall, uSmall, uSmall);
    }

    public String getFZ1Qty() {
        double baseQty = DecimalUtils.stringToDouble(getBaseQty(false));
        double u2Rate = 1;
        if (baseQty == 0) {
            return "";
        }
        if (StringUtils.isNullOrEmpty(unit2)) {
            return "";
        }
        u2Rate = unitrate(unitrate1);
        return ComFunc.QtyZeroToEmpty(baseQty / u2Rate) + unit2;
    }

    public String getFZ2Qty() {
        double baseQty = DecimalUtils.stringToDouble(getBaseQty(false));
        double u3Rate = 1;
        if (baseQty == 0) {
            return "";
        }
        if (StringUtils.isNullOrEmpty(unit3)) {
            return "";
        }
        u3Rate = unitrate(unitrate2);
        return ComFunc.QtyZeroToEmpty(baseQty / u3Rate) + unit3;
    }

    /**
     * A rate that parses to 0 becomes 1, so no division or split above uses a zero divisor.
     */
    private double unitrate(String unitrate) {
        double retUnit = 1;
        retUnit = DecimalUtils.stringToDouble(unitrate);
        if (retUnit == 0)
            retUnit = 1;
        return retUnit;
    }
}
