/*
 * Checks whether a bill's product quantities or tax totals would exceed 100000000000 (1e11). If
 * so, it shows the totallimit_hint toast and returns true at the first crossing; otherwise it
 * returns false. Each method walks the list once and keeps two running double sums: input
 * quantities and getTax_total values. A product whose hasblockno is "true" and whose block list is
 * non-empty contributes each of its block rows instead of itself. The methods differ only in where
 * the edited item (the second argument) replaces stored values or is added on top. They share no
 * state and can be called in any order.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.tool;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbcore.tools.WLBToast;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CalculationMaxTotal {
    /**
     * 所有商品数量最大数判断
     *
     * @param context   上下文
     * @param temPtypeM 当前商品
     * @param list      所有商品
     * @return 是否提示
     */
    public static boolean calculationALLTotal(Context context, BaseBillPtypeInfoModel temPtypeM, ArrayList<BaseBillPtypeInfoModel> list) {
        // 首先判断总金额， 是否超过 1000亿
        double allTotal = 0;
        // Running sums for this pass. Both start at zero on every call, so results never carry
        // over between calls.
        double allTotalTax = 0;// 不含税总额
        for (int i = 0; i < list.size(); i++) {
            BaseBillPtypeInfoModel ptypeM = list.get(i);
            // Here the block branch also needs temPtypeM.isHasShow(). When that is false, a block
            // product falls through to the typeid test and counts with its product-level quantity
            // and tax.
            if (ptypeM.getHasblockno().equals("true") && ptypeM.getListBlock().size() != 0 && temPtypeM.isHasShow()) {
                for (int j = 0; j < ptypeM.getListBlock().size(); j++) {
                    // 临时重新定义 总数量
                    BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getListBlock().get(j).getInputqty()));
                    // The quantity goes through String.valueOf and BigDecimal before turning back
                    // into a double, so the sum still accumulates in double precision.
                    allTotal += tempTotalQty.doubleValue();
                    // Tax counts only for rows with a non-zero quantity. For example, a row with
                    // quantity 0 and tax 50 adds nothing to either sum.
                    if (tempTotalQty.doubleValue() != 0) {
                        allTotalTax += ptypeM.getListBlock().get(j).getTax_total();
                    }
                    // The check runs after every row, so the method returns at the first crossing.
                    // With two rows of 6e10, the second row brings the sum to 1.2e11 and returns
                    // true. A sum of exactly 1e11 passes because the test is strict.
                    if ((allTotal > 100000000000d) || (allTotalTax > 100000000000d)) {
                        WLBToast.showToast(context,
                                context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            } else if (ptypeM.getTypeid().equals(temPtypeM.getTypeid())) {
                // A stored product with the same typeid as the edited one counts the edited item's
                // quantity and tax instead of its own. This way the check sees the pending value
                // rather than the saved one.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(temPtypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += temPtypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || (allTotalTax > 100000000000d)) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            } else {
                // Every other product counts its own stored quantity and tax.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += ptypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || (allTotalTax > 100000000000d)) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        // Reached when both sums stay at or below 1e11, which includes an empty list.
        return false;
    }

    /**
     * 批号信息最大数量判断
     *
     * @param context   上下文
     * @param tempPtypeM 当前批号
     * @param list      所有批号
     * @return 是否提示
     */
    public static boolean calculationALLTotalChild(Context context, BaseBillPtypeInfoModel tempPtypeM, ArrayList<BaseBillPtypeInfoModel> list) {
        //判断之前所有商品总金额 是否 超过 1000亿
        double allTotal = 0;
        double allTotalTax = 0;// 不含税总额
        for (int i = 0; i < list.size(); i++) {
            BaseBillPtypeInfoModel ptypeM = list.get(i);
            // Unlike calculationALLTotal, the block branch here does not depend on isHasShow.
            if (ptypeM.getHasblockno().equals("true") && ptypeM.getListBlock().size() != 0) {
                for (int j = 0; j < ptypeM.getListBlock().size(); j++) {
                    // 临时重新定义 总数量
                    if (ptypeM.getListBlock().get(j).getTypeid().equals(tempPtypeM.getTypeid()) && ptypeM.getListBlock().get(j).getBlockno().equals(tempPtypeM.getBlockno()) && ptypeM.getListBlock().get(j).getProdate().equals(tempPtypeM.getProdate())) {
                        // A block row whose typeid, blockno and prodate all equal those of
                        // tempPtypeM uses tempPtypeM's quantity and tax. If several rows match,
                        // each of them counts the edited values.
                        BigDecimal tempTotalQty = new BigDecimal(String.valueOf(tempPtypeM.getInputqty()));
                        allTotal += tempTotalQty.doubleValue();
                        if (tempTotalQty.doubleValue() != 0) {
                            allTotalTax += tempPtypeM.getTax_total();
                        }
                        if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                            WLBToast.showToast(context,
                                    context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    } else {
                        // Block rows that do not match count their own stored values.
                        BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getListBlock().get(j).getInputqty()));
                        allTotal += tempTotalQty.doubleValue();
                        if (tempTotalQty.doubleValue() != 0) {
                            allTotalTax += ptypeM.getListBlock().get(j).getTax_total();
                        }
                        if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                            WLBToast.showToast(context,
                                    context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    }
                }
            } else {
                // Products without block rows always count their own values. Here the edited item
                // can only replace a block row, never a whole product.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += ptypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        // False when no running sum passed 1e11 at any step.
        return false;
    }

    /**
     * 所有商品最大数量判断
     *
     * @param context   上下文
     * @param temPtypeM 当前商品
     * @param list      所有商品
     * @return 是否提示
     */
    public static boolean calculationALLTotalSelect(Context context, BaseBillPtypeInfoModel temPtypeM, ArrayList<BaseBillPtypeInfoModel> list) {
        // 首先判断总金额， 是否超过 1000亿
        double allTotal = 0;
        double allTotalTax = 0;// 不含税总额
        // Records whether the edited item already replaced a non-block product with the same
        // typeid. That decides whether the item is appended after the loop.
        boolean isMarked = false;
        for (int i = 0; i < list.size(); i++) {
            BaseBillPtypeInfoModel ptypeM = list.get(i);
            // Block products always count their own rows, whether or not they share the edited
            // item's typeid, and they never set isMarked.
            if (ptypeM.getHasblockno().equals("true") && ptypeM.getListBlock().size() != 0) {
                for (int j = 0; j < ptypeM.getListBlock().size(); j++) {
                    // 临时重新定义 总数量
                    BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getListBlock().get(j).getInputqty()));
                    allTotal += tempTotalQty.doubleValue();
                    if (tempTotalQty.doubleValue() != 0) {
                        allTotalTax += ptypeM.getListBlock().get(j).getTax_total();
                    }
                    if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                        WLBToast.showToast(context,
                                context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            } else if (ptypeM.getTypeid().equals(temPtypeM.getTypeid())) {
                // 当前商品已在列表中，用其新数量代替
                isMarked = true;
                // The edited item stands in for the stored product with its typeid. If several
                // products share that typeid, each of them counts the edited values.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(temPtypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += temPtypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }

            } else {
                // Other products count their own quantity and tax.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += ptypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        //当前商品不在列表中时，再加上当前商品：
        if (!isMarked) {
            // The edited item is new to the list, so it is added on top. Here its tax is added
            // even when its quantity is zero. For example, stored sums of 9e10 plus a new quantity
            // of 2e10 give 1.1e11, which returns true.
            allTotal += new BigDecimal(String.valueOf(temPtypeM.getInputqty())).doubleValue();
            allTotalTax += temPtypeM.getTax_total();
            if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                WLBToast.showToast(context,
                        context.getResources().getString(R.string.totallimit_hint));
                return true;
            }
        }
        // False when both sums, including any appended item, stay at or below 1e11.
        return false;
    }

    /**
     * 批号信息最大数量判断
     *
     * @param context   上下文
     * @param tempPtypeM 当前批号
     * @param list      所有批号
     * @return 是否提示
     */
    public static boolean calculationALLTotalChildSelect(Context context, BaseBillPtypeInfoModel tempPtypeM, ArrayList<BaseBillPtypeInfoModel> list) {
        //判斷之前所有商品總金額 是否 超過 1000亿
        double allTotal = 0;
        // Same walk as calculationALLTotalChild: matching block rows take the edited row's values,
        // and everything else counts its stored values.
        double allTotalTax = 0;// 不含税总额
        for (int i = 0; i < list.size(); i++) {
            BaseBillPtypeInfoModel ptypeM = list.get(i);
            // The block branch needs only hasblockno "true" and a non-empty block list.
            if (ptypeM.getHasblockno().equals("true") && ptypeM.getListBlock().size() != 0) {
                for (int j = 0; j < ptypeM.getListBlock().size(); j++) {
                    // 临时重新定义 总数量
                    if (ptypeM.getListBlock().get(j).getTypeid().equals(tempPtypeM.getTypeid()) && ptypeM.getListBlock().get(j).getBlockno().equals(tempPtypeM.getBlockno()) && ptypeM.getListBlock().get(j).getProdate().equals(tempPtypeM.getProdate())) {
                        // The match needs typeid, blockno and prodate together, so a different
                        // batch of the same product counts its own stored quantity.
                        BigDecimal tempTotalQty = new BigDecimal(String.valueOf(tempPtypeM.getInputqty()));
                        allTotal += tempTotalQty.doubleValue();
                        if (tempTotalQty.doubleValue() != 0) {
                            allTotalTax += tempPtypeM.getTax_total();
                        }
                        if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                            WLBToast.showToast(context,
                                    context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    } else {
                        // Non-matching block rows count their stored quantity and tax.
                        BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getListBlock().get(j).getInputqty()));
                        allTotal += tempTotalQty.doubleValue();
                        if (tempTotalQty.doubleValue() != 0) {
                            allTotalTax += ptypeM.getListBlock().get(j).getTax_total();
                        }
                        if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                            WLBToast.showToast(context,
                                    context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    }
                }
            } else {
                // Non-block products are never replaced here.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += ptypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || allTotalTax > 100000000000d) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        // False when no sum crossed the limit.
        return false;
    }

    /**
     * 加上当前商品后 再最大数量判断
     *
     * @param context     上下文
     * @param temPtypeM   当前商品
     * @param listPtypeM     所有商品
     * @return 是否提示
     */
    public static boolean calculationALLTotalForAdd(Context context, BaseBillPtypeInfoModel temPtypeM, ArrayList<BaseBillPtypeInfoModel> listPtypeM) {
        // 首先判断总金额， 是否超过 1000亿
        double allTotal = 0;
        // In this variant every stored item counts its own values. The edited item never replaces
        // anything and is added once after the loop.
        double allTotalTax = 0;// 不含税总额
        for (int i = 0; i < listPtypeM.size(); i++) {
            BaseBillPtypeInfoModel ptypeM = listPtypeM.get(i);
            // Block products contribute their rows exactly as in the other methods.
            if (ptypeM.getHasblockno().equals("true") && ptypeM.getListBlock().size() != 0) {
                for (int j = 0; j < ptypeM.getListBlock().size(); j++) {
                    // 临时重新定义 总数量
                    BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getListBlock().get(j).getInputqty()));
                    allTotal += tempTotalQty.doubleValue();
                    if (tempTotalQty.doubleValue() != 0) {
                        allTotalTax += ptypeM.getListBlock().get(j).getTax_total();
                    }
                    if ((allTotal > 100000000000d) || (allTotalTax > 100000000000d)) {
                        WLBToast.showToast(context,
                                context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            } else {
                // Products without block rows count their stored quantity, plus their tax when
                // that quantity is non-zero.
                BigDecimal tempTotalQty = new BigDecimal(String.valueOf(ptypeM.getInputqty()));
                allTotal += tempTotalQty.doubleValue();
                if (tempTotalQty.doubleValue() != 0) {
                    allTotalTax += ptypeM.getTax_total();
                }
                if ((allTotal > 100000000000d) || (allTotalTax > 100000000000d)) {
                    WLBToast.showToast(context,
                            context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }

        // The edited item is added unconditionally, tax included, and its quantity is added
        // directly without the BigDecimal step. For example, stored 4e10 plus a new 7e10 gives
        // 1.1e11, which returns true.
        allTotal += temPtypeM.getInputqty();
        allTotalTax += temPtypeM.getTax_total();
        if (allTotal > 100000000000d || allTotalTax > 100000000000d) {
            WLBToast.showToast(context,
                    context.getResources().getString(R.string.totallimit_hint));
            return true;
        }
        // False only when the stored list plus the new item stays at or below 1e11.
        return false;
    }


}
