/*
 * Helpers for stock delivery screens. Two wrappers feed string inputs into a fresh BillCalc and
 * return its boolean outcome. inventoryQty sums quantities entered in three units into the detail
 * row's current unit, and dealInventoryQty turns such a total into display text with the unit
 * name. insertZeroWidthSpacesInNumbers is a separate static text helper, and none of the methods
 * share state between calls.
 */
package com.nordenia.wlbonline.stockdelivery.tool;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.nordenia.wlbbusinesscommon.bill.model.BillCalc;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbonline.stockdelivery.model.InventoryModel;

public class InventoryHelper {
    public static String TOQTY = "本次已收";

    /**
     * 当数量变化时的计算（输入完数量后离开该输入框）
     */
    public boolean alwaysCalculateByinputqty(Context context, String inputqty, String price, String discount, String tax) {
        // Every derived value (totals, discount and tax prices and totals, tax_total) is reset to
        // 0, so only quantity, price, discount and tax carry caller input. The BillCalc is local,
        // so the caller receives just the boolean from alwaysCalculateByinputqty.
        BillCalc bc = new BillCalc();
        bc.setInputqty(DecimalUtils.stringToDouble(inputqty));
        bc.setPrice(DecimalUtils.stringToDouble(price));
        bc.setTotal(DecimalUtils.stringToDouble("0"));
        bc.setDiscount(DecimalUtils.stringToDouble(discount));
        bc.setDiscountprice(DecimalUtils.stringToDouble("0"));
        bc.setDiscounttotal(DecimalUtils.stringToDouble("0"));
        bc.setTax(DecimalUtils.stringToDouble(tax));
        bc.setTaxprice(DecimalUtils.stringToDouble("0"));
        bc.setTaxtotal(DecimalUtils.stringToDouble("0"));
        bc.setTax_total(DecimalUtils.stringToDouble("0"));
        return bc.alwaysCalculateByinputqty(context, false);

    }

    /**
     * 按价税合计进行的计算
     */
    public boolean alwaysCalculateBytax_total(Context context, String inputqty, String price, String discount, String tax, String tax_total) {
        // The setup matches alwaysCalculateByinputqty except that tax_total is the one derived
        // field taken from the caller, because this path runs calculateByTax_Total. The other
        // derived fields start at 0.
        BillCalc bc = new BillCalc();
        bc.setInputqty(DecimalUtils.stringToDouble(inputqty));
        bc.setPrice(DecimalUtils.stringToDouble(price));
        bc.setTotal(DecimalUtils.stringToDouble("0"));
        bc.setDiscount(DecimalUtils.stringToDouble(discount));
        bc.setDiscountprice(DecimalUtils.stringToDouble("0"));
        bc.setDiscounttotal(DecimalUtils.stringToDouble("0"));
        bc.setTax(DecimalUtils.stringToDouble(tax));
        bc.setTaxprice(DecimalUtils.stringToDouble("0"));
        bc.setTaxtotal(DecimalUtils.stringToDouble("0"));
        bc.setTax_total(DecimalUtils.stringToDouble(tax_total));
        return bc.calculateByTax_Total(context);
    }

    /**
     * This is true only for non-null, non-empty text whose quantity parse is nonzero. So "", null
     * and "0" all count as no input and are replaced by "0" in inventoryQty.
     */
    private boolean judgeTemp(String temp) {
        return temp != null && !temp.equals("") && DecimalUtils.stringToDoubleQty(temp) != 0;
    }

    /**
     * qty1, qty2 and qty3 are the amounts entered in units 1, 2 and 3. The one matching bean.unit
     * is taken as is, and the other two go through the bean's getBaseQty, getFZ1Qty or getFZ2Qty
     * before summing. Any bean.unit other than "1", "2" or "3" returns "".
     */
    public String inventoryQty(String qty1, String qty2, String qty3, InventoryModel.DetailBean bean) {
        String resultQty = "";
        if (bean.unit.equals("1")) {//当前单位为单位1
            String jldwQty = judgeTemp(qty1) ? qty1 : "0";
            String dw1BaseQty = judgeTemp(qty2) ? bean.getBaseQty(false, qty2, "2") : "0";
            String dw2BaseQty = judgeTemp(qty3) ? bean.getBaseQty(false, qty3, "3") : "0";
            resultQty = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDoubleQty(jldwQty) + DecimalUtils.stringToDoubleQty(dw1BaseQty) + DecimalUtils.stringToDoubleQty(dw2BaseQty));
        } else if (bean.unit.equals("2")) {//当前单位为单位2
            String jldwQty = judgeTemp(qty1) ? bean.getFZ1Qty(qty1, "1") : "0";
            // Example with unit "2": qty1 "", qty2 "5" and qty3 "0" become "0", "5" and "0", so 5
            // is passed to qtyRemoveEndZero.
            String dw1BaseQty = judgeTemp(qty2) ? qty2 : "0";
            String dw2BaseQty = judgeTemp(qty3) ? bean.getFZ1Qty(qty3, "3") : "0";
            resultQty = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDoubleQty(jldwQty) + DecimalUtils.stringToDoubleQty(dw1BaseQty) + DecimalUtils.stringToDoubleQty(dw2BaseQty));
        } else if (bean.unit.equals("3")) {//当前单位为单位3
            String jldwQty = judgeTemp(qty1) ? bean.getFZ2Qty(qty1, "1") : "0";
            String dw1BaseQty = judgeTemp(qty2) ? bean.getFZ2Qty(qty2, "2") : "0";
            String dw2BaseQty = judgeTemp(qty3) ? qty3 : "0";
            resultQty = DecimalUtils.qtyRemoveEndZero(DecimalUtils.stringToDoubleQty(jldwQty) + DecimalUtils.stringToDoubleQty(dw1BaseQty) + DecimalUtils.stringToDoubleQty(dw2BaseQty));
        }
        return resultQty;
    }

    /**
     * Appends the unit name to the quantity, so "3" with unit name "box" gives "3box". The text is
     * blanked when qty is exactly "0" or when the joined string contains "()" anywhere.
     */
    public String dealInventoryQty(String qty, InventoryModel.DetailBean bean) {
        String resultQty = qty + bean.unitname;
        if (resultQty.contains("()") || qty.equals("0")) {
            resultQty = "";
        }
        return resultQty;
    }


    /**
     * Puts a zero-width space (U+200B) after each digit that is followed by another digit, so
     * "A12B345" becomes A1·2B3·4·5 with · standing for U+200B, giving layout a break point inside
     * long numbers. Appending single chars copies no spans, so styling on the original is not
     * kept.
     */
    public static SpannableString insertZeroWidthSpacesInNumbers(SpannableString original) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        for (int i = 0; i < original.length(); i++) {
            char currentChar = original.charAt(i);
            result.append(currentChar);
            if (Character.isDigit(currentChar) &&
                    i + 1 < original.length() &&
                    Character.isDigit(original.charAt(i + 1))) {
                result.append("\u200B");
            }
        }
        return new SpannableString(result);
    }

}
