/*
 * Sorts bill type strings into stock, sale and purchase sets by exact, case-sensitive match;
 * BillPrintActivity uses the first two sets to choose a builder.
 */
package com.nordenia.business.wlbprinter;

public class BilltypeTool {
    /**
     * 库存类单据
     */
    public static boolean stockCategary(String billtype) {
        return billtype.equals("outstorageotherbill") || billtype.equals("instorageotherbill");
    }

    /**
     * 销售类单据
     */
    public static boolean saleCategary(String billtype) {
        return billtype.equals("saleorderbill") || billtype.equals("salebill") || billtype.equals("salebackbill") || billtype.equals("getgoodsapply") || billtype.equals("backgoodsapply") || billtype.equals("receiptbill") || billtype.equals("allotbill") || billtype.equals("barterbill") || billtype.equals("expensebill");
    }

    /**
     * 采购类单据
     */
    public static boolean purchaseCategary(String billtype) {

        // A null billtype throws in each check because equals is called on it; the three sets
        // share no member.
        return billtype.equals("buyorderbill") || billtype.equals("buyrequisitionbill") || billtype.equals("buybackbill") || billtype.equals("buybill") || billtype.equals("paymentbill");
    }
}
