/*
 * Checks whether a bill's line items, with one item's pending value included, push the total
 * quantity or total tax above 1E08. Each method walks the rows in order. A row whose hasblockno is
 * "true" and whose block list is non-empty contributes each block entry; any other row contributes
 * its own quantity and tax. The item being edited stands in for its matching row or entry, or is
 * added at the end. Tax is counted only for entries with a non-zero quantity, and the first total
 * above the limit shows the totallimit_hint toast and returns true; otherwise false is returned
 * with no message.
 */
package com.nordenia.wlbbusinesscommon.goods;

import android.content.Context;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBillPtypeInfoModel;
import com.nordenia.wlbbusinesscommon.goods.model.SelectPtypeModelFrom300;
import com.telvolia.core.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Holds no state: every method starts its totals at zero on each call.
 */
public class CalculationMaxTotal {
    /**
     * A row without block entries whose typeid equals baseModel's is counted with baseModel's
     * quantity and tax instead of its own, while block entries are always taken as stored. If
     * several such rows share the typeid, each one is counted with baseModel's values.
     */
    public static boolean calculationALLTotal(Context context, BaseBillPtypeInfoModel baseModel, ArrayList<BaseBillPtypeInfoModel> billPDAModels) {
        // Totals are doubles. Each quantity is turned into a BigDecimal from its String.valueOf
        // text and straight back with doubleValue, so the sums are ordinary double additions.
        double qty = 0;
        double tax = 0;
        // An empty list skips the loop and returns false with no toast.
        for (int d = 0; d < billPDAModels.size(); d++) {
            BaseBillPtypeInfoModel baseModelCheck = billPDAModels.get(d);
            // The flag is compared as text, so only exactly "true" counts. A row marked "true"
            // with an empty block list goes to the else branch and is counted by its own fields.
            if (baseModelCheck.getHasblockno().equals("true") && baseModelCheck.getListBlock().size() != 0) {
                for (int i1 = 0; i1 < baseModelCheck.getListBlock().size(); i1++) {   //计算商品数量和税额
                    BigDecimal aB = new BigDecimal(String.valueOf(baseModelCheck.getListBlock().get(i1).getInputqty()));
                    qty += aB.doubleValue();
                    // A zero-quantity entry adds no tax even when its tax_total is non-zero; for
                    // example, qty 0 with tax_total 50 leaves tax unchanged.
                    if (aB.doubleValue() != 0) {
                        tax += baseModelCheck.getListBlock().get(i1).getTax_total();
                    }
                    // Totals are checked after each entry, so the method returns on the first
                    // overflow without reading later rows. Here, quantity trips only above 1E08,
                    // as elsewhere in this method.
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            } else {
                // For example, if baseModel holds qty 3 for typeid A while the stored row for A
                // holds 1, 3 is added, so the check sees the quantity being entered rather than
                // the stored one.
                if (baseModelCheck.getTypeid().equals(baseModel.getTypeid())) {
                    BigDecimal aA = new BigDecimal(String.valueOf(baseModel.getInputqty()));
                    qty += aA.doubleValue();
                    if (aA.doubleValue() != 0) {
                        tax += baseModel.getTax_total();
                    }
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                } else {
                    BigDecimal aA = new BigDecimal(String.valueOf(baseModelCheck.getInputqty()));
                    qty += aA.doubleValue();
                    if (aA.doubleValue() != 0) {
                        tax += baseModelCheck.getTax_total();
                    }
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            }
        }
        // Reached only when every running total stayed at or below 1E08. For example, quantities
        // 6E07 and 4E07 sum to exactly 1E08 and pass.
        return false;
    }

    /**
     * Batch-entry version. The block entry whose typeid, blockno and prodate equal baseModel's
     * is counted with baseModel's qty and tax instead.
     */
    public static boolean calculationALLTotalChild(Context context, BaseBillPtypeInfoModel baseModel, ArrayList<BaseBillPtypeInfoModel> billPDAModels) {
        // Unlike calculationALLTotal, rows without block entries are always counted by their own
        // values, even when their typeid matches baseModel's.
        double qty = 0;
        double tax = 0;

        for (int d = 0; d < billPDAModels.size(); d++) {
            BaseBillPtypeInfoModel baseModelCheck = billPDAModels.get(d);
            if (baseModelCheck.getHasblockno().equals("true") && baseModelCheck.getListBlock().size() != 0) {
                for (int i1 = 0; i1 < baseModelCheck.getListBlock().size(); i1++) {   //计算商品数量和税额

                    BaseBillPtypeInfoModel baseModelChild = baseModelCheck.getListBlock().get(i1);
                    // All three keys must match, so an entry that differs only in prodate is
                    // counted with its own stored values. Every matching entry, in any row, takes
                    // baseModel's values.
                    if (baseModelChild.getTypeid().equals(baseModel.getTypeid()) &&
                            baseModelChild.getBlockno().equals(baseModel.getBlockno()) &&
                            baseModelChild.getProdate().equals(baseModel.getProdate())) {
                        BigDecimal aA = new BigDecimal(String.valueOf(baseModel.getInputqty()));
                        qty += aA.doubleValue();
                        if (aA.doubleValue() != 0) {
                            tax += baseModel.getTax_total();
                        }
                        // For example, entries of 7E07 and 2E07 followed by a matching entry where
                        // baseModel holds 2E07 reach 1.1E08 on the third step and stop there.
                        if (qty > 1E08 || tax > 1E08) {
                            ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    } else {
                        BigDecimal aB = new BigDecimal(String.valueOf(baseModelCheck.getListBlock().get(i1).getInputqty()));
                        qty += aB.doubleValue();
                        if (aB.doubleValue() != 0) {
                            tax += baseModelCheck.getListBlock().get(i1).getTax_total();
                        }
                        if (qty > 1E08 || tax > 1E08) {
                            ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    }
                }
            } else {
                BigDecimal aA = new BigDecimal(String.valueOf(baseModelCheck.getInputqty()));
                qty += aA.doubleValue();
                if (aA.doubleValue() != 0) {
                    tax += baseModelCheck.getTax_total();
                }
                if (qty > 1E08 || tax > 1E08) {
                    ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean calculationALLTotalSelect(Context context, SelectPtypeModelFrom300 baseModel,
                                                            ArrayList<BaseBillPtypeInfoModel> billPDAModels) {
        double qty = 0;
        double tax = 0;
        for (int d = 0; d < billPDAModels.size(); d++) {
            BaseBillPtypeInfoModel baseModelCheck = billPDAModels.get(d);
            if (baseModelCheck.getHasblockno().equals("true") && baseModelCheck.getListBlock().size() != 0) {
                for (int i1 = 0; i1 < baseModelCheck.getListBlock().size(); i1++) {   //计算商品数量和税额
                    BigDecimal aB = new BigDecimal(String.valueOf(baseModelCheck.getListBlock().get(i1).getInputqty()));
                    qty += aB.doubleValue();
                    if (aB.doubleValue() != 0) {
                        tax += baseModelCheck.getListBlock().get(i1).getTax_total();
                    }
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            } else {
                // The selected item replaces the stored row here, so that row's stored quantity is
                // not added as well.
                if (baseModelCheck.getTypeid().equals(baseModel.getTypeid())) {
                    BigDecimal aA = new BigDecimal(String.valueOf(baseModel.getInputqty()));
                    qty += aA.doubleValue();
                    if (aA.doubleValue() != 0) {
                        tax += baseModel.getTax_total();
                    }
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                } else {
                    BigDecimal aA = new BigDecimal(String.valueOf(baseModelCheck.getInputqty()));
                    qty += aA.doubleValue();
                    if (aA.doubleValue() != 0) {
                        tax += baseModelCheck.getTax_total();
                    }
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Batch-entry counterpart of calculationALLTotalSelect: the selected item stands in for each
     * block entry whose typeid, blockno and prodate all equal its own.
     */
    public static boolean calculationALLTotalChildSelect(Context context, SelectPtypeModelFrom300 baseModel,
                                                                 ArrayList<BaseBillPtypeInfoModel> billPDAModels) {
        double qty = 0;
        double tax = 0;
        for (int d = 0; d < billPDAModels.size(); d++) {
            BaseBillPtypeInfoModel baseModelCheck = billPDAModels.get(d);
            if (baseModelCheck.getHasblockno().equals("true") && baseModelCheck.getListBlock().size() != 0) {
                for (int i1 = 0; i1 < baseModelCheck.getListBlock().size(); i1++) {   //计算商品数量和税额
                    BaseBillPtypeInfoModel  baseModelChild = baseModelCheck.getListBlock().get(i1);
                    if (baseModelChild.getTypeid().equals(baseModel.getTypeid()) && baseModelChild
                            .getBlockno().equals(baseModel.getBlockno())&&baseModelChild.getProdate()
                            .equals(baseModel.getProdate())) {
                        BigDecimal aA = new BigDecimal(String.valueOf(baseModel.getInputqty()));
                        qty += aA.doubleValue();
                        if (aA.doubleValue() != 0) {
                            tax += baseModel.getTax_total();
                        }
                        if (qty > 1E08 || tax > 1E08) {
                            ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    } else {
                        BigDecimal aB = new BigDecimal(String.valueOf(baseModelCheck.getListBlock().get(i1).getInputqty()));
                        qty += aB.doubleValue();
                        if (aB.doubleValue() != 0) {
                            tax += baseModelCheck.getListBlock().get(i1).getTax_total();
                        }
                        if (qty > 1E08 || tax > 1E08) {
                            ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                            return true;
                        }
                    }
                }
            } else {
                // Rows without block entries are never compared with the selected item here and
                // always use their stored values.
                BigDecimal aA = new BigDecimal(String.valueOf(baseModelCheck.getInputqty()));
                qty += aA.doubleValue();
                if (aA.doubleValue() != 0) {
                    tax += baseModelCheck.getTax_total();
                }
                if (qty > 1E08 || tax > 1E08) {
                    ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts every stored row and entry as stored, then adds baseModel on top, for an item that is
     * not yet in the list.
     */
    public static boolean calculationALLTotalForAdd(Context context, BaseBillPtypeInfoModel baseModel, ArrayList<BaseBillPtypeInfoModel> billPDAModels) {
        double qty = 0;
        double tax = 0;
        for (int d = 0; d < billPDAModels.size(); d++) {
            BaseBillPtypeInfoModel baseModelCheck = billPDAModels.get(d);
            if (baseModelCheck.getHasblockno().equals("true") && baseModelCheck.getListBlock().size() != 0) {
                for (int i1 = 0; i1 < baseModelCheck.getListBlock().size(); i1++) {   //计算商品数量和税额
                    BigDecimal aB = new BigDecimal(String.valueOf(baseModelCheck.getListBlock().get(i1).getInputqty()));
                    qty += aB.doubleValue();
                    if (aB.doubleValue() != 0) {
                        tax += baseModelCheck.getListBlock().get(i1).getTax_total();
                    }
                    if (qty > 1E08 || tax > 1E08) {
                        ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                        return true;
                    }
                }
            } else {
                BigDecimal aA = new BigDecimal(String.valueOf(baseModelCheck.getInputqty()));
                qty += aA.doubleValue();
                if (aA.doubleValue() != 0) {
                    tax += baseModelCheck.getTax_total();
                }
                // Stored rows alone can already exceed the limit, in which case true is returned
                // before baseModel is counted.
                if (qty > 1E08 || tax > 1E08) {
                    ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
                    return true;
                }
            }
        }
        // baseModel's tax is added even when its quantity is zero, unlike the per-row steps. For
        // example, stored rows totalling 9.5E07 plus a baseModel qty of 6E06 give 1.01E08, so true
        // is returned only after the loop has passed.
        qty += baseModel.getInputqty();
        tax += baseModel.getTax_total();
        if (qty > 1E08 || tax > 1E08) {
            ToastUtils.getInstance().show(context, context.getResources().getString(R.string.totallimit_hint));
            return true;
        }
        return false;
    }
}
