/*
 * Static helpers that route product-scan handling by bill type string. methodFormBillType turns a
 * bill type into one of the METHOD names, and modelFromJson takes such a name plus a JSON string
 * and parses it into the matching DetailModel_Bill subclass. The METHOD constants are the keys the
 * two methods share. The other predicates sort bill types into buy, sale and requisition groups
 * and say whether whole-bill scanning applies. No state is held, and a null bill type makes any of
 * these methods throw NullPointerException.
 */
package com.nordenia.wlbmiddleware.scanner.tool;

import com.nordenia.business.bills.Model.DetailModel_AllotBill;
import com.nordenia.business.bills.Model.DetailModel_AskPurchaseBill;
import com.nordenia.business.bills.Model.DetailModel_BackGoodsApply;
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.DetailModel_GetGoodsApply;
import com.nordenia.business.bills.Model.DetailModel_OtherOutInStockBill;
import com.nordenia.business.bills.Model.DetailModel_PurchaseBackBill;
import com.nordenia.business.bills.Model.DetailModel_PurchaseBill;
import com.nordenia.business.bills.Model.DetailModel_PurchaseOrderBill;
import com.nordenia.business.bills.Model.DetailModel_SaleBackBill;
import com.nordenia.business.bills.Model.DetailModel_SaleBill;
import com.nordenia.business.bills.Model.DetailModel_SaleOrderBill;
import com.telvolia.core.ComFunc;

import org.json.JSONException;

public class WlbScanTool {

    //根据单据类型，返回探测的方法名（order和bill不一样）
    public static String methodFormBillType(String billtype) {
        // The sale bill name is the fallback, so any unrecognised type, such as "receiptbill" or
        // an empty string, yields getptypescanbysalebill.
        String method = METHOD.getptypescanbysalebill;
        switch (billtype) {
            case "saleorderbill":
                method = METHOD.getptypescanbysaleorderbill;
                break;
            case "salebill":
                method = METHOD.getptypescanbysalebill;
                break;
            case "salebackbill":
                method = METHOD.getptypescanbysalebackbill;
                break;
            case "getgoodsapply":
                method = METHOD.getptypescanbygetgoodsapply;
                break;
            case "backgoodsapply":
                method = METHOD.getptypescanbybackgoodsapply;
                break;
            case "buyrequisitionbill":
                method = METHOD.getptypescanbybuyrequisitionbill;
                break;
            case "buyorderbill":
                method = METHOD.getptypescanbybuyorderbill;
                break;
            case "buybill":
                method = METHOD.getptypescanbybuybill;
                break;
            case "buybackbill":
                method = METHOD.getptypescanbybuybackbill;
                break;
            case "outstorageotherbill":
                method = METHOD.getptypescanbyoutstorageotherbill;
                break;
            case "instorageotherbill":
                method = METHOD.getptypescanbyinstorageotherbill;
                break;
            // Barter bills get their own method name, but modelFromJson parses them with the sale
            // bill model.
            case "barterbill":
                method = METHOD.getptypescanbybarterbill;
                break;

            default:
                break;
        }
        return method;
    }

    /**
     * Expects a METHOD name, not a bill type, so a value like "salebill" matches no case and the
     * method returns null. Callers must check for null, and the method declares JSONException for
     * them to handle.
     */
    public static DetailModel_Bill modelFromJson(String functype, String jsonString) throws JSONException {
        DetailModel_Bill obj = null;
        switch (functype) {
            // These case labels compile only because METHOD fields are interface fields, and so
            // are implicitly static final compile-time constant Strings.
            case METHOD.getptypescanbysaleorderbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_SaleOrderBill.class);
                break;
            case METHOD.getptypescanbysalebill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_SaleBill.class);
                break;
            case METHOD.getptypescanbysalebackbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_SaleBackBill.class);
                break;
            case METHOD.getptypescanbygetgoodsapply:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_GetGoodsApply.class);
                break;
            case METHOD.getptypescanbybackgoodsapply:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_BackGoodsApply.class);
                break;
            // No bill type in methodFormBillType maps to this name, so this case is reached only
            // when a caller supplies the name itself.
            case METHOD.getptypescanbyallotbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_AllotBill.class);
                break;
            case METHOD.getptypescanbybuyrequisitionbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_AskPurchaseBill.class);
                break;
            case METHOD.getptypescanbybuyorderbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_PurchaseOrderBill.class);
                break;
            case METHOD.getptypescanbybuybill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_PurchaseBill.class);
                break;
            case METHOD.getptypescanbybuybackbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_PurchaseBackBill.class);
                break;
            // The outgoing and incoming other-stock bills share one model class and differ only in
            // the method name.
            case METHOD.getptypescanbyoutstorageotherbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_OtherOutInStockBill.class);
                break;
            case METHOD.getptypescanbyinstorageotherbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_OtherOutInStockBill.class);
                break;
            // Parsed as a sale bill, which matches isSaleBill counting barterbill in the sale
            // group.
            case METHOD.getptypescanbybarterbill:
                obj = (DetailModel_Bill) ComFunc.JsonToModel(jsonString, DetailModel_SaleBill.class);
                break;
            default:
                break;
        }
        return obj;
    }

    /**
     * The comparison is exact and case-sensitive. It leaves out buyrequisitionbill, which
     * isBuyRequestBill checks on its own.
     */
    public static boolean isBuyCatogary(String billtype) {
        return billtype.equals("buyorderbill")
                || billtype.equals("buybill")
                || billtype.equals("buybackbill");
    }

    //是否属于销售流程单据
    public static boolean isSaleBill(String billtype) {
        return billtype.equals("saleorderbill")
                || billtype.equals("salebill")
                || billtype.equals("salebackbill")
                || billtype.equals("barterbill");
    }

    //是否属于请购单类型
    public static boolean isBuyRequestBill(String billtype) {
        // The ternary returns the same value as the equals call by itself.
        return billtype.equals("buyrequisitionbill") ? true : false;
    }

    //判断单据是否拥有蓝牙扫描功能(整单扫描)
    public static boolean hasBluetoothScanFunction(String billtype) {

        //收款
        if(billtype.equals("receiptbill")) {
            return false;
        }
        //费用单
        if(billtype.equals("expensebill")) {
            return false;
        }
        // Any type other than the two excluded ones counts as supporting whole-bill scanning,
        // unknown strings included.
        return true;
    }

    //指定字典 <[功能类型]:[返回上层方法名]>
    public interface METHOD {
        /**
         * Each constant's value matches its name, so the same string serves as the returned method
         * name and as a case label in modelFromJson.
         */
        String getptypescanbysaleorderbill = "getptypescanbysaleorderbill";
        String getptypescanbysalebill = "getptypescanbysalebill";
        String getptypescanbysalebackbill = "getptypescanbysalebackbill";
        String getptypescanbygetgoodsapply = "getptypescanbygetgoodsapply";
        String getptypescanbybackgoodsapply = "getptypescanbybackgoodsapply";
        String getptypescanbyallotbill = "getptypescanbyallotbill";
        String getptypescanbybuyrequisitionbill = "getptypescanbybuyrequisitionbill";
        String getptypescanbybuyorderbill = "getptypescanbybuyorderbill";
        String getptypescanbybuybill = "getptypescanbybuybill";
        String getptypescanbybuybackbill = "getptypescanbybuybackbill";
        String getptypescanbyoutstorageotherbill = "getptypescanbyoutstorageotherbill";
        String getptypescanbyinstorageotherbill = "getptypescanbyinstorageotherbill";
        String getptypescanbybarterbill = "getptypescanbybarterbill";
    }
}
