/*
 * Maps bill type strings to numeric voucher type codes, held as strings, and back again. The
 * string constants below are the keys: both converters switch on their values, so callers must
 * pass and store the value rather than the constant name. billTypeConvertToVchtype and
 * vchtypeConvertToBillType are separate tables that do not mirror each other exactly, so
 * converting a type to a code and back can change it or lose it. isVisitVch checks a type string
 * against five visit and shop types. No method keeps any state, so they can be called in any
 * order.
 */
package com.nordenia.wlbcore.constants;

/**
 * Fields in an interface are implicitly public static final, so each value is a compile-time
 * constant that can serve as a case label in the switches of BillTypeComFunc.
 */
public interface BillType {
    /**
     * Several values differ from the lower-cased constant name: VISITSALE is "visitselling",
     * SALEEXCHANGEBILL is "salebarter" and TEMPVISITPATROLSHOP is "tempvisit". Any code that
     * compares strings must use the value.
     */
    String ALLOTBILL = "allotbill";//调拨单
    String BACKGOODSAPPLY = "backgoodsapply";//返货申请
    String BUYBACKBILL = "buybackbill";//采购退货
    String BUYBILL = "buybill";//采购验货
    String BUYFEEBILL = "buyfeebill";//采购费用单
    String BUYORDERBILL = "buyorderbill";//采购订货
    String BUYREQUESITIONBILL = "buyrequisitionbill";//采购申请
    String CHANGEPRICEBILL = "changepricebill";//调价单
    String CHECKACCEPTBILL = "checkacceptbill";//工序验收
    String CHECKBILL = "checkbill";//核销单
    String COMMISSIONBACKBILL = "commissionbackbill";//提成冲销
    String COMMISSIONBILL = "commissionbill";//提成单
    String COMMISSIONJSBILL = "commissionjsbill";//提成结算
    String DISPATCHERWORKBILL = "dispatcherworkbill";//派工
    String EXPENSEBILL = "expensebill";//费用报销
    String VOUCHER= "voucher";//凭证
    String GAINBILL = "gainbill";//报溢 盘盈
    String GETGOODSAPPLY = "getgoodsapply";//领货申请
    String INSTOCKVALUEBILL = "instockvaluebill";//期初库存
    String INSTORAGEBILL = "instoragebill";//入库
    String INSTORAGEOTHERBILL = "instorageotherbill";//其它入库
    String LOANBILL = "loanbill";//借款单
    String LOSEBILL = "losebill";//报损 盘亏
    String MATERIALREQUISITIONBILL = "materialrequisitionbill";//物料领用
    String MATERIALRETURNBILL = "materialreturnbill";//物料退库
    String MONEYCHANGEBILL = "moneychangebill";//资金转账 款项转移
    String OTHERINCOMEBILL = "otherincomebill";//其它收入
    String QUESTBILL = "questbill";//请款单
    String REIMBURSEMENTBILL = "reimbursementbill";//报销单
    String OUTSTORAGEBILL = "outstoragebill";//出库
    String OUTSTORAGEOTHERBILL = "outstorageotherbill";//其它出库
    String PACKAGEANDCUT = "packageandcut";//包装下料
    String PAYMENTBILL = "paymentbill";//付款单
    String PRODUCEBILL = "producebill";//投产入库
    String PRODUCTIONTASKBILL = "productiontaskbill";//生产计划
    String WORKPROCESSHANDOVERBILL = "workprocesshandoverbill";//工序交接
    String RECEIPTBILL = "receiptbill";//收款单
    String SALEBACKBILL = "salebackbill";//销售退回
    String SALEBACKTOSALEBILL = "salebacktosalebill";//销退生销
    String SALEBILL = "salebill";//销售销货
    String SALEORDERBILL = "saleorderbill";//销售订货
    String SALEORDERTOSALEBILL = "saleordertosalebill";//销订生销
    /**
     * Neither this type nor VISITPLANPATROLSHOP has a case in billTypeConvertToVchtype, so both
     * convert to "0". isVisitVch still counts them as visit types.
     */
    String TEMPVISITPATROLSHOP = "tempvisit";//临时拜访
    String VISITPLANPATROLSHOP = "visitplan";//拜访
    String SALEOUTINVOICEBILL = "saleoutinvoicebill";//商超送货单
    String SALEOUTBILL = "saleoutbill";//销售出货
    String SALEEXCHANGEBILL = "salebarter";//销售以货易货

    /**
     * billTypeConvertToVchtype has no case for this value or for SALEOUTINVOICEBILL, so both
     * convert to "0".
     */
    String WSTRANSFERCARD = "wstransfercard";//无售后转卡
    String SHOPSALE = "shopsale";//门店销售
    String STORAGEALLOTBILL = "storageallotbill";//库存调整
    String VISITSALE = "visitselling";//拜访销售
    String VISITSTORE = "visitstore";//拜访库存
    String VISITSUMMARY = "visitsummary";//拜访总结
    String SALEOFFERBILL = "saleofferbill";//销售报价单

    String PURCHASEBACKTOPURCHASEBILL = "purchasebacktopurchasebill";//采退生购

    String PURCHASEORDERTOPURCASEBILL="purchaseordertopurchasebill";//销订生购

    /**
     * A class nested in an interface is implicitly public and static, so callers reach it as
     * BillType.BillTypeComFunc without an instance.
     */
    class BillTypeComFunc{
        /**
         * Finds the code by exact, case-sensitive match on the value, so "salebill" gives "11" but
         * "SaleBill" matches nothing. A null argument throws NullPointerException, because a Java
         * switch on a String calls hashCode on it.
         */
        public static String billTypeConvertToVchtype(String billType){
            // With "0" as the starting value, an unmatched type returns "0" rather than null. The
            // reverse method has no case for "0", so it turns this default into the empty string.
            String vch="0";
            switch (billType){
                case BillType.SALEORDERBILL:
                    vch="151";
                    break;
                case BillType.SALEBILL:
                    vch="11";
                    break;
                case BillType.SALEBACKBILL:
                    vch="45";
                    break;
                case BillType.RECEIPTBILL:
                    vch="4";
                    break;
                case BillType.ALLOTBILL:
                    vch="21";
                    break;
                case BillType.BUYREQUESITIONBILL:
                    vch="142";
                    break;
                case BillType.BUYORDERBILL:
                    vch="150";
                    break;
                case BillType.BUYBACKBILL:
                    vch="6";
                    break;
                case BillType.BUYBILL:
                    vch="34";
                    break;
                case BillType.PAYMENTBILL:
                    vch="66";
                    break;
                case BillType.INSTORAGEOTHERBILL:
                    vch="140";
                    break;
                case BillType.OUTSTORAGEOTHERBILL:
                    vch="141";
                    break;
                // Each seven-digit code from here through PURCHASEBACKTOPURCHASEBILL is given to
                // exactly one type, and each has its own case in the reverse method, so these
                // types convert to a code and back unchanged.
                case BillType.GETGOODSAPPLY:
                    vch= "2340101";
                    break;
                case BillType.BACKGOODSAPPLY:
                    vch= "2340102";
                    break;
                case BillType.SHOPSALE:
                    vch= "2340103";
                    break;
                case BillType.VISITSALE:
                    vch= "2340104";
                    break;
                case BillType.VISITSUMMARY:
                    vch= "2340105";
                    break;
                case BillType.SALEORDERTOSALEBILL:
                    vch= "2340106";
                    break;
                case BillType.SALEBACKTOSALEBILL:
                    vch= "2340107";
                    break;
                case BillType.SALEEXCHANGEBILL:
                    vch= "2340110";
                    break;
                case BillType.VISITSTORE:
                    vch= "2340111";
                    break;
                case BillType.PURCHASEORDERTOPURCASEBILL:
                    vch= "2340108";
                    break;
                case BillType.PURCHASEBACKTOPURCHASEBILL:
                    vch= "2340109";
                    break;
                case BillType.EXPENSEBILL:
                    vch= "36";
                    break;
                case BillType.INSTORAGEBILL:
                    vch= "46";
                    break;
                case BillType.OUTSTORAGEBILL:
                    vch= "47";
                    break;
                case BillType.STORAGEALLOTBILL:
                    vch= "48";
                    break;
                case BillType.PRODUCTIONTASKBILL:
                    vch= "171";
                    break;
                case BillType.DISPATCHERWORKBILL:
                    vch= "190";
                    break;
                case BillType.WORKPROCESSHANDOVERBILL:
                    vch="191";
                    break;
                case BillType.CHECKACCEPTBILL:
                    vch="174";
                    break;
                case BillType.MATERIALREQUISITIONBILL:
                    vch="172";
                    break;
                case BillType.MATERIALRETURNBILL:
                    vch="173";
                    break;
                // PACKAGEANDCUT and PRODUCEBILL both yield "16", so the reverse lookup cannot tell
                // them apart. "producebill" converted to a code and back comes out as
                // "packageandcut".
                case BillType.PACKAGEANDCUT:
                    vch="16";
                    break;
                case BillType.PRODUCEBILL:
                    vch="16";
                    break;
                case BillType.VOUCHER:
                    vch= "125";
                    break;
                case BillType.QUESTBILL:
                    vch= "148";
                    break;
                case BillType.LOANBILL:
                    vch= "144";
                    break;
                case BillType.REIMBURSEMENTBILL:
                    vch= "145";
                    break;
                case BillType.COMMISSIONJSBILL:
                    vch="26";
                    break;
                case BillType.LOSEBILL://报损 盘亏
                    vch="9";
                    break;
                case BillType.GAINBILL://报溢 盘盈
                    vch="14";
                    break;
                case BillType.COMMISSIONBILL:
                    vch="25";
                    break;
                case BillType.COMMISSIONBACKBILL:
                    vch="30";
                    break;
                case BillType.BUYFEEBILL:
                    vch="37";
                    break;
                case BillType.MONEYCHANGEBILL:
                    vch="77";
                    break;
                case BillType.OTHERINCOMEBILL:
                    vch="93";
                    break;
                case BillType.SALEOFFERBILL:
                    vch="143";
                    break;
                // This code has no case in vchtypeConvertToBillType, and neither do the codes for
                // CHANGEPRICEBILL and INSTOCKVALUEBILL. Converting any of them back gives the
                // empty string.
                case BillType.SALEOUTBILL:
                    vch="250000";
                    break;
                case BillType.CHANGEPRICEBILL:
                    vch="57";
                    break;
                case BillType.INSTOCKVALUEBILL:
                    vch="161";
                    break;
            }
            return vch;
        }

        /**
         * Works as the reverse lookup, matching the code exactly, so "45" gives "salebackbill"
         * while "045" or " 45" gives the empty string. A null argument throws
         * NullPointerException, as in the forward method.
         */
        public static String vchtypeConvertToBillType(String vch){
            // With the empty string as the starting value, no code returns null. An unknown type
            // therefore ends up as "" after a forward and a reverse conversion, since it passes
            // through "0".
            String billType="";
            switch (vch){
                case "151":
                    billType= BillType.SALEORDERBILL;
                    break;
                case "11":
                    billType= BillType.SALEBILL;
                    break;
                case "45":
                    billType= BillType.SALEBACKBILL;
                    break;
                case "4":
                    billType= BillType.RECEIPTBILL;
                    break;
                case "21":
                    billType= BillType.ALLOTBILL;
                    break;
                case "142":
                    billType= BillType.BUYREQUESITIONBILL;
                    break;
                case "150":
                    billType= BillType.BUYORDERBILL;
                    break;
                case "6":
                    billType= BillType.BUYBACKBILL;
                    break;
                case "34":
                    billType= BillType.BUYBILL;
                    break;
                case "66":
                    billType= BillType.PAYMENTBILL;
                    break;
                case "140":
                    billType= BillType.INSTORAGEOTHERBILL;
                    break;
                case "141":
                    billType= BillType.OUTSTORAGEOTHERBILL;
                    break;
                case "2340101":
                    billType = BillType.GETGOODSAPPLY;
                    break;
                case "2340102":
                    billType = BillType.BACKGOODSAPPLY;
                    break;
                case "2340103":
                    billType = BillType.SHOPSALE;
                    break;
                case "2340104":
                    billType = BillType.VISITSALE;
                    break;
                case "2340105":
                    billType = BillType.VISITSUMMARY;
                    break;
                case "2340106":
                    billType = BillType.SALEORDERTOSALEBILL;
                    break;
                case "2340107":
                    billType = BillType.SALEBACKTOSALEBILL;
                    break;
                case "2340110":
                    billType = BillType.SALEEXCHANGEBILL;
                    break;
                case "2340111":
                    billType = BillType.VISITSTORE;
                    break;
                case "2340108":
                    billType = BillType.PURCHASEORDERTOPURCASEBILL;
                    break;
                case "2340109":
                    billType = BillType.PURCHASEBACKTOPURCHASEBILL;
                    break;
                case "36":
                    billType= BillType.EXPENSEBILL;
                    break;
                case "48":
                    billType= BillType.STORAGEALLOTBILL;
                    break;
                case "46":
                    billType= BillType.INSTORAGEBILL;
                    break;
                case "47":
                    billType= BillType.OUTSTORAGEBILL;
                    break;
                case "171":
                    billType= BillType.PRODUCTIONTASKBILL;
                    break;
                case "190":
                    billType= BillType.DISPATCHERWORKBILL;
                    break;
                case "191":
                    billType= BillType.WORKPROCESSHANDOVERBILL;
                    break;
                case "174":
                    billType= BillType.CHECKACCEPTBILL;
                    break;
                case "172":
                    billType= BillType.MATERIALREQUISITIONBILL;
                    break;
                case "173":
                    billType= BillType.MATERIALRETURNBILL;
                    break;
                // A code can return only one bill type, so "16" always resolves to packageandcut,
                // even when the code came from a produce bill.
                case "16":
                    billType= BillType.PACKAGEANDCUT;
                    break;
                case "10000003":
                    billType= BillType.VOUCHER;
                    break;
                case "148":
                    billType= BillType.QUESTBILL;
                    break;
                case "144":
                    billType= BillType.LOANBILL;
                    break;
                case "145":
                    billType= BillType.REIMBURSEMENTBILL;
                    break;
                case "26":
                    billType= BillType.COMMISSIONJSBILL;
                    break;
                case "9":
                    billType=BillType.LOSEBILL;
                    break;
                case "14":
                    billType=BillType.GAINBILL;
                    break;
                case "25":
                    billType=BillType.COMMISSIONBILL;
                    break;
                case "30":
                    billType=BillType.COMMISSIONBACKBILL;
                    break;
                case "37":
                    billType=BillType.BUYFEEBILL;
                    break;
                case "77":
                    billType=BillType.MONEYCHANGEBILL;
                    break;
                case "93":
                    billType=BillType.OTHERINCOMEBILL;
                    break;
                case "143":
                    billType=BillType.SALEOFFERBILL;
                    break;
            }
            return billType;
        }
        /**
         * Takes a bill type string, not a voucher code. It returns true only for "visitstore",
         * "visitselling", "shopsale", "visitplan" and "tempvisit", by exact equality, so
         * "visitsale" returns false. billType must not be null, because equals is called on it.
         */
        public static boolean isVisitVch(String billType){
            if (billType.equals(BillType.VISITSTORE)
                    ||billType.equals(BillType.VISITSALE)
                    ||billType.equals(BillType.SHOPSALE)
                    ||billType.equals(BillType.VISITPLANPATROLSHOP)
                    ||billType.equals(BillType.TEMPVISITPATROLSHOP)){
                return true ;
            }else{
                return false ;
            }
        }

    }
}
