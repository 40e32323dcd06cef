/*
 * Declares bill-type names as String constants, which are implicitly public static final as
 * interface fields. The nested BillTypeComFunc converts between those names and vchtype code
 * strings. billTypeConvertToVchtype switches on the constants and falls back to "0".
 * vchtypeConvertToBillType switches on string literals and falls back to an empty string. For
 * every name the forward switch covers, the reverse switch returns the same name, so salebill ->
 * "11" -> salebill. Neither method keeps state, so they can be called in any order.
 */
package com.nordenia.wlbbusinesscommon.constants;

/**
 * 单据类型常量
 **/
public interface BillType {
    /**
     * 销售订货
     */
    String SALEORDERBILL = "saleorderbill";

    /**
     * 销售管理
     */
    String SALEBILL = "salebill";

    /**
     * 销售退货
     */
    String SALEBACKBILL = "salebackbill";

    /**
     * 领料申请
     */
    String GETGOODSAPPLY = "getgoodsapply";

    /**
     * 退货申请
     */
    String BACKGOODSAPPLY = "backgoodsapply";

    /**
     * 采购订货
     */
    String BUYORDERBILL = "buyorderbill";

    /**
     * 采购管理
     */
    String BUYBILL = "buybill";

    /**
     * 采购退货
     */
    String BUYBACKBILL = "buybackbill";

    /**
     * 费用开支
     */
    String EXPENSEBILL = "expensebill";

    /**
     * 付款单
     */
    String PAYMENTBILL = "paymentbill";

    /**
     * 收款单
     */
    String RECEIPTBILL = "receiptbill";

    /**
     * 借款申请
     */
    String LOANBILL = "loanbill";

    /**
     * 报销申请
     */
    String REIMBURSEMENTBILL = "reimbursementbill";

    /**
     * 采购申请
     */
    String BUYREQUESITIONBILL = "buyrequisitionbill";

    /**
     * 采购订单转采购单
     */
    String PURCHASEORDERTOPURCASEBILL = "purchaseordertopurchasebill";

    /**
     * 采购退货申请转采购退货单
     */
    String PURCHASEBACKTOPURCHASEBILL = "purchasebacktopurchasebill";

    /**
     * 货品配装单
     */
    String PACKAGEANDCUT = "packageandcut";

    /**
     * 入库单
     */
    String INSTORAGEBILL = "instoragebill";

    /**
     * 出库单
     */
    String OUTSTORAGEBILL = "outstoragebill";

    /**
     * 其他入库
     */
    String INSTORAGEOTHERBILL = "instorageotherbill";

    /**
     * 其他出库
     */
    String OUTSTORAGEOTHERBILL = "outstorageotherbill";

    /**
     * 库存调价
     */
    String STORAGEALLOTBILL = "storageallotbill";

    /**
     * 销售订货转销售单
     */
    String SALEORDERTOSALEBILL = "saleordertosalebill";

    /**
     * 销售退货转换销售退货单
     */
    String SALEBACKTOSALEBILL = "salebacktosalebill";

    /**
     * 销售换货单
     */
    String SALEEXCHANGEBILL = "barterbill";

    /**
     * 生产任务单
     */
    String PRODUCTIONTASKBILL = "productiontaskbill";

    /**
     * 领料单
     */
    String MATERIALREQUISITIONBILL = "materialrequisitionbill";

    /**
     * 退料单
     */
    String MATERIALRETURNBILL = "materialreturnbill";

    /**
     * 验收入库
     */
    String CHECKACCEPTBILL = "checkacceptbill";

    /**
     * 盘点下载
     */
    String CHECKBILL = "checkbill";

    /**
     * 调拨
     */
    String ALLOTBILL = "allotbill";

    /**
     * 凭证制单
     */
    String VOUCHER = "voucher";

    /**
     * 工作流发起
     */
    String QUESTBILL = "questbill";

    /**
     * 导购卡专用
     */
    String WSTRANSFERCARD = "wstransfercard";

    /**
     * 掌上班长出入库记录
     */
    String DISPATCHERWORKBILL = "dispatcherworkbill";

    /**
     * 掌上班长工序交接
     */
    String WORKPROCESSHANDOVERBILL = "workprocesshandoverbill";

    /**
     * 拜访录入
     */
    String VISITSUMMARY = "visitsummary";

    /**
     * 拜访销售单
     */
    String VISITSALE = "visitselling";


    /**
     * 临时拜访
     */
    String TEMPVISITPATROLSHOP = "tempvisit";

    /**
     * 门店拜访点
     */
    String VISITPLANPATROLSHOP = "visitplan";

    /**
     * 门店销售单
     */
    String SHOPSALE = "shopsale";


    /**
     * As a member of an interface, this class is implicitly public and static, so callers use
     * BillType.BillTypeComFunc.method(...) with no instance and no implementing class.
     */
    class BillTypeComFunc {
        /**
         * 单据类型转换为vchtype编号
         *
         * @return vchtype，未知类型返回"0"
         */

        public static String billTypeConvertToVchtype(String billType) {
            // This stays "0" for any name without a case. checkbill, wstransfercard, tempvisit and
            // visitplan are declared above but have no case here, so each of them returns "0".
            String vchtype = "0";
            // A switch on a String calls hashCode on it, so a null billType throws
            // NullPointerException instead of returning "0". Matching is exact and case-sensitive:
            // "SaleBill" does not match salebill.
            switch (billType) {
                // The case labels are the interface constants, so changing a constant's value
                // changes what its case matches; two constants with equal values would fail to
                // compile in this switch.
                case BillType.SALEBACKBILL:
                    vchtype = "45";
                    break;
                case BillType.SALEORDERBILL:
                    vchtype = "151";
                    break;
                case BillType.SALEBILL:
                    vchtype = "11";
                    break;
                case BillType.GETGOODSAPPLY:
                    vchtype = "2340101";
                    break;
                case BillType.BACKGOODSAPPLY:
                    vchtype = "2340102";
                    break;
                case BillType.SHOPSALE:
                    vchtype = "2340103";
                    break;
                case BillType.PRODUCTIONTASKBILL:
                    vchtype = "171";
                    break;
                case BillType.QUESTBILL:
                    vchtype = "2231";
                    break;
                case BillType.ALLOTBILL:
                    vchtype = "21";
                    break;
                case BillType.BUYBACKBILL:
                    vchtype = "6";
                    break;
                case BillType.BUYBILL:
                    vchtype = "34";
                    break;
                case BillType.BUYORDERBILL:

                    vchtype = "150";
                    break;
                case BillType.CHECKACCEPTBILL:

                    vchtype = "174";
                    break;
                case BillType.EXPENSEBILL:

                    vchtype = "36";
                    break;
                case BillType.DISPATCHERWORKBILL:
                    vchtype = "190";
                    break;
                case BillType.WORKPROCESSHANDOVERBILL:
                    vchtype = "191";
                    break;
                case BillType.LOANBILL:
                    vchtype = "144";
                    break;
                case BillType.MATERIALREQUISITIONBILL:
                    vchtype = "172";
                    break;
                case BillType.MATERIALRETURNBILL:
                    vchtype = "173";
                    break;
                case BillType.INSTORAGEBILL:
                    vchtype = "46";
                    break;
                case BillType.INSTORAGEOTHERBILL:
                    vchtype = "140";
                    break;
                case BillType.OUTSTORAGEBILL:
                    vchtype = "47";
                    break;
                case BillType.OUTSTORAGEOTHERBILL:
                    vchtype = "141";
                    break;
                case BillType.PACKAGEANDCUT:
                    vchtype = "16";
                    break;
                case BillType.PAYMENTBILL:
                    vchtype = "66";
                    break;
                case BillType.RECEIPTBILL:
                    vchtype = "4";
                    break;
                case BillType.REIMBURSEMENTBILL:
                    vchtype = "145";
                    break;
                // The value of SALEEXCHANGEBILL is "barterbill", so that string is what this case
                // matches and what the reverse switch returns for "2340110".
                case BillType.SALEEXCHANGEBILL:
                    vchtype = "2340110";
                    break;
                case BillType.STORAGEALLOTBILL:
                    vchtype = "48";
                    break;
                case BillType.PURCHASEBACKTOPURCHASEBILL:
                    vchtype = "2340109";
                    break;
                case BillType.PURCHASEORDERTOPURCASEBILL:
                    vchtype = "2340108";
                    break;
                case BillType.BUYREQUESITIONBILL:
                    vchtype = "142";
                    break;
                case BillType.SALEBACKTOSALEBILL:
                    vchtype = "2340107";
                    break;
                case BillType.SALEORDERTOSALEBILL:
                    vchtype = "2340106";
                    break;
                // The value of VISITSALE is "visitselling", so that string maps to "2340104" and
                // "visitsale" does not.
                case BillType.VISITSALE:
                    vchtype = "2340104";
                    break;
                case BillType.VISITSUMMARY:
                    vchtype = "2340105";
                    break;
                // voucher gives "125". The reverse switch maps both "125" and "10000003" back to
                // voucher.
                case BillType.VOUCHER:
                    vchtype = "125";
                    break;
                // Unknown names end here and leave vchtype at "0"; no exception is raised.
                default:
                    break;
            }
            return vchtype;
        }

        /**
         * Inverse of billTypeConvertToVchtype: every code that method returns has a case here that
         * gives back the original name. Unknown codes, including "0", give an empty string, so a
         * name with no forward case, such as checkbill, ends as "" after converting there and
         * back, not as itself.
         */
        public static String vchtypeConvertToBillType(String vchtype) {
            // Returned unchanged when no case matches, so callers get an empty string, never null,
            // for an unknown code.
            String billType = "";
            // As in the forward method, a null vchtype throws NullPointerException, and codes must
            // match exactly: "011" and " 11" do not match "11".
            switch (vchtype) {
                case "151":
                    // These cases use literals, not the BillType constants, so each literal has to
                    // stay equal to its constant's value; if a constant changed alone, its code
                    // would map back to the old string.
                    billType = "saleorderbill";
                    break;
                case "11":
                    billType = "salebill";
                    break;
                case "45":
                    billType = "salebackbill";
                    break;
                case "2340101":
                    billType = "getgoodsapply";
                    break;
                case "2340102":
                    billType = "backgoodsapply";
                    break;

                case "2340103":
                    billType = "shopsale";
                    break;
                case "171":
                    billType = "productiontaskbill";
                    break;
                case "2231":
                    billType = "questbill";
                    break;
                case "21":
                    billType = "allotbill";
                    break;

                case "6":
                    billType = "buybackbill";
                    break;
                case "34":
                    billType = "buybill";
                    break;
                case "150":
                    billType = "buyorderbill";
                    break;
                case "174":
                    billType = "checkacceptbill";
                    break;
                case "36":
                    billType = "expensebill";
                    break;

                case "190":
                    billType = "dispatcherworkbill";
                    break;
                case "191":
                    billType = "workprocesshandoverbill";
                    break;
                case "144":
                    billType = "loanbill";
                    break;
                case "172":
                    billType = "materialrequisitionbill";
                    break;
                case "173":
                    billType = "materialreturnbill";
                    break;

                case "46":
                    billType = "instoragebill";
                    break;
                case "140":
                    billType = "instorageotherbill";
                    break;
                case "47":
                    billType = "outstoragebill";
                    break;
                case "141":
                    billType = "outstorageotherbill";
                    break;

                case "16":
                    billType = "packageandcut";
                    break;
                case "66":
                    billType = "paymentbill";
                    break;
                case "4":
                    billType = "receiptbill";
                    break;
                case "145":
                    billType = "reimbursementbill";
                    break;
                case "2340110":
                    billType = "barterbill";
                    break;
                case "48":
                    billType = "storageallotbill";
                    break;
                case "2340109":
                    billType = "purchasebacktopurchasebill";
                    break;
                case "2340108":
                    // This literal equals the value of PURCHASEORDERTOPURCASEBILL, whose name is
                    // spelled differently from its value.
                    billType = "purchaseordertopurchasebill";
                    break;
                case "142":
                    billType = "buyrequisitionbill";
                    break;
                case "2340107":
                    billType = "salebacktosalebill";
                    break;
                case "2340106":
                    billType = "saleordertosalebill";
                    break;
                case "2340104":
                    billType = "visitselling";
                    break;
                case "2340105":
                    billType = "visitsummary";
                    break;

                // These are the codes that yield "voucher".
                case "125":
                case "10000003":
                    billType = "voucher";
                    break;
            }
            // The result is either a literal from one of the cases above or the empty default set
            // at the start of the method.
            return billType;
        }
    }
}
