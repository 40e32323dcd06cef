/*
 * Classifies a bill type code as stock, sale or purchase by exact, case-sensitive string
 * comparison. The three lists share no code, so a listed code matches exactly one predicate and
 * any other code matches none.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.tool;

/**
 * 单据的工具类
 */

public class BilltypeTool {

    /**
     * The argument must not be null, because equals is called on it and a null bill type throws
     * NullPointerException; the same holds for the other two predicates.
     */
    public static boolean stockCategary(String billtype) {
        return billtype.equals("outstorageotherbill")
                || billtype.equals("instorageotherbill")
                || billtype.equals("checkbill")
                || billtype.equals("instoragebill")
                || billtype.equals("outstoragebill")
                || billtype.equals("storageallotbill")
                || billtype.equals("productiontaskbill")
                || billtype.equals("dispatcherworkbill")
                || billtype.equals("workprocesshandoverbill")
                || billtype.equals("checkacceptbill")
                || billtype.equals("materialrequisitionbill")
                || billtype.equals("materialreturnbill");
    }

    public static boolean saleCategary(String billtype) {
        return billtype.equals("saleorderbill")
                || billtype.equals("salebill")
                || billtype.equals("salebackbill")
                || billtype.equals("getgoodsapply")
                || billtype.equals("backgoodsapply")
                || billtype.equals("receiptbill")
                || billtype.equals("allotbill")
                || billtype.equals("barterbill")
                || billtype.equals("expensebill");
    }

    public static boolean purchaseCategary(String billtype) {
        return billtype.equals("buyorderbill")
                || billtype.equals("buyrequisitionbill")
                || billtype.equals("buybackbill")
                || billtype.equals("buybill")
                || billtype.equals("paymentbill");
    }
}
