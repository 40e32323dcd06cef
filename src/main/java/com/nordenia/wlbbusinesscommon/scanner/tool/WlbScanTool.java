/*
 * Holds, as one shared instance, the bill type and the optional customer, warehouse, supplier and
 * deadline values for a barcode lookup. It posts that lookup to the ERP server and reports the
 * JSON array or a failure message to a WlbScanListener. Static helpers map bill type strings to
 * server method names and sort types into groups, and getPtypemsgFromServer uses those groups to
 * choose which stored values go into the request. setBilltype must run before
 * getPtypemsgFromServer, because a null bill type makes the string switch throw. Values set by one
 * caller stay in place for the next until they are overwritten.
 */
package com.nordenia.wlbbusinesscommon.scanner.tool;

import android.text.TextUtils;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleOrderBill;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WlbScanTool {


    private static WlbScanTool instance = new WlbScanTool();
    /**
     * Receives lookup results; while it is null, responses are parsed and then dropped.
     */
    private WlbScanListener mWlbScanListener;


    /**
     * Chooses both the server method and which optional parameters are sent; it stays null until
     * setBilltype succeeds.
     */
    private String billtype;  //单据种类
    private String ctypeid = ""; //客户id
    private String ktypeid = ""; //仓库id
    private String btypeid = ""; //供应商id
    private String deadlinedate = "";    //盘点单截止日期

    public static WlbScanTool getInstance() {
        if (instance == null) {
            instance = new WlbScanTool();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener on the shared instance and returns this for chaining.
     */
    public WlbScanTool setWlbScanListener(WlbScanListener wlbScanListener) {
        mWlbScanListener = wlbScanListener;
        return this;
    }

    /**
     * 必填
     * instance.setBilltype("salebill");
     *
     * @param billtype 单据种类，为空时抛出异常
     */
    public WlbScanTool setBilltype(String billtype) throws Exception {
        // Null or empty input throws a checked Exception and leaves the previous bill type in
        // place.
        if (TextUtils.isEmpty(billtype)) {
            throw new Exception("billtype can not be empty");
        }
        this.billtype = billtype;
        return this;

    }

    /**
     * 非必填
     * instance.setCtypeid("");
     */
    public WlbScanTool setCtypeid(String ctypeid) {
        // Null and empty are both stored as an empty string, so the lookup never sends a null
        // value for this key; setKtypeid and setBtypeid below follow the same rule.
        if (TextUtils.isEmpty(ctypeid)) {
            this.ctypeid = "";
        } else {
            this.ctypeid = ctypeid;
        }
        return this;
    }

    /**
     * 非必填
     * instance.setKtypeid("");
     */
    public WlbScanTool setKtypeid(String ktypeid) {
        if (TextUtils.isEmpty(ktypeid)) {
            this.ktypeid = "";
        } else {
            this.ktypeid = ktypeid;
        }
        return this;
    }

    /**
     * 非必填
     * instance.setBtypeid("");
     */
    public WlbScanTool setBtypeid(String btypeid) {
        if (TextUtils.isEmpty(btypeid)) {
            this.btypeid = "";
        } else {
            this.btypeid = btypeid;
        }
        return this;
    }

    /**
     * 非必填，单据为checkbill时，需要传该字段
     */
    public WlbScanTool setDeadlinedate(String deadlinedate) {
        // Unlike the id setters, this stores the argument unchanged, null included; the value is
        // sent only for checkbill.
        this.deadlinedate = deadlinedate;
        return this;
    }


    //服务器对应的每类单据根据ptypescan查询货品的方法
    public interface METHOD {
        String getptypescanbysalebill = "getptypescanbysalebill";
        String getptypescanbysalebackbill = "getptypescanbysalebackbill";
        String getptypescanbybuyrequisitionbill = "getptypescanbybuyrequisitionbill";
        String getptypescanbygetgoodsapply = "getptypescanbygetgoodsapply";
        String getptypescanbybackgoodsapply = "getptypescanbybackgoodsapply";
        String getptypescanbysaleorderbill = "getptypescanbysaleorderbill";
        String getptypescanbybuyorderbill = "getptypescanbybuyorderbill";
        String getptypescanbybuybill = "getptypescanbybuybill";
        String getptypescanbybuybackbill = "getptypescanbybuybackbill";
        String getptypescanbybarterbill = "getptypescanbybarterbill";
        String getptypescanbyallotbill = "getptypescanbyallotbill";
        String getptypescanbyinstorageotherbill = "getptypescanbyinstorageotherbill";
        String getptypescanbyoutstorageotherbill = "getptypescanbyoutstorageotherbill";
        String getptypescanbycheckbill = "getptypescanbycheckbill";
    }


    /**
     * Maps a bill type to the server method that looks up goods by barcode; an unlisted type such
     * as receiptbill falls back to getptypescanbysalebill, and a null type throws
     * NullPointerException at the switch.
     */
    public static String methodFormBillType(String type) {
        String method = METHOD.getptypescanbysalebill;
        switch (type) {
            case "salebill":
                method = METHOD.getptypescanbysalebill;
                break;

            case "salebackbill":
                method = METHOD.getptypescanbysalebackbill;
                break;

            case "buyrequisitionbill":
                method = METHOD.getptypescanbybuyrequisitionbill;
                break;

            case "getgoodsapply":
                method = METHOD.getptypescanbygetgoodsapply;
                break;

            case "backgoodsapply":
                method = METHOD.getptypescanbybackgoodsapply;
                break;

            case "saleorderbill":
                method = METHOD.getptypescanbysaleorderbill;
                break;

            case "buyorderbill":
                method = METHOD.getptypescanbybuyorderbill;
                break;

            case "outstorageotherbill":
                method = METHOD.getptypescanbyoutstorageotherbill;
                break;

            case "buybill":
                method = METHOD.getptypescanbybuybill;
                break;

            case "instorageotherbill":
                method = METHOD.getptypescanbyinstorageotherbill;
                break;

            case "buybackbill":
                method = METHOD.getptypescanbybuybackbill;
                break;

            case "barterbill":
                method = METHOD.getptypescanbybarterbill;
                break;

            case "allotbill":
                method = METHOD.getptypescanbyallotbill;
                break;
            case "checkbill":
                method = METHOD.getptypescanbycheckbill;
                break;

            default:
                break;
        }
        return method;
    }


    /**
     * 服务器返回的单据条码对应的货品详情对象
     */
    public static DetailModel_Bill modelFromJson(String method, String datevalue) throws JSONException {
        // Parses datevalue into the model class that matches a method name from
        // methodFormBillType; barterbill reuses DetailModel_SaleBill, both other-stock methods
        // share DetailModel_OtherOutInStockBill, and an unmatched method returns null.
        DetailModel_Bill d = null;
        switch (method) {
            case METHOD.getptypescanbysalebill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_SaleBill.class);
                break;

            case METHOD.getptypescanbysalebackbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_SaleBackBill.class);
                break;

            case METHOD.getptypescanbybuyrequisitionbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_AskPurchaseBill.class);
                break;

            case METHOD.getptypescanbygetgoodsapply:
                d = ComFunc.JsonToModel(datevalue, DetailModel_GetGoodsApply.class);
                break;

            case METHOD.getptypescanbybackgoodsapply:
                d = ComFunc.JsonToModel(datevalue, DetailModel_BackGoodsApply.class);
                break;

            case METHOD.getptypescanbysaleorderbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_SaleOrderBill.class);
                break;

            case METHOD.getptypescanbybuyorderbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_PurchaseOrderBill.class);
                break;

            case METHOD.getptypescanbyoutstorageotherbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_OtherOutInStockBill.class);
                break;

            case METHOD.getptypescanbybuybill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_PurchaseBill.class);
                break;

            case METHOD.getptypescanbyinstorageotherbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_OtherOutInStockBill.class);
                break;

            case METHOD.getptypescanbybuybackbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_PurchaseBackBill.class);
                break;

            case METHOD.getptypescanbybarterbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_SaleBill.class);
                break;

            case METHOD.getptypescanbyallotbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_AllotBill.class);
                break;
            case METHOD.getptypescanbycheckbill:
                d = ComFunc.JsonToModel(datevalue, DetailModel_CheckBill.class);

            default:
                break;
        }
        return d;
    }


    /**
     * 服务器对应的每类单据比较条码的方法
     */
    public static String compareMethodFormBilltype(String billtype) {
        // The push-down types map to the methods ending in selectsn and single bill types to
        // judge...sn, while barterbill, instorageotherbill and outstorageotherbill return the same
        // names methodFormBillType gives them. Any other type, e.g. checkbill, gets
        // judgesalebillselectsn, and a null type throws NullPointerException at equals.
        if (billtype.equals("saleordertosalebill")) {
            return "judgesalebillselectsn";
        } else if (billtype.equals("salebacktosalebill")) {
            return "judgesalebackbillselectsn";
        } else if (billtype.equals("saleorderbill")) {
            return "judgesaleorderbillsn";
        } else if (billtype.equals("salebill")) {
            return "judgesalebillsn";
        } else if (billtype.equals("salebackbill")) {
            return "judgesalebackbillsn";
        } else if (billtype.equals("allotbill")) {
            return "judgeallotbillsn";
        } else if (billtype.equals("getgoodsapply")) {
            return "judgegetgoodsapplysn";
        } else if (billtype.equals("backgoodsapply")) {
            return "judgebackgoodsapplysn";
        } else if (billtype.equals("buyorderbill")) {
            return "judgebuyorderbillsn";
        } else if (billtype.equals("buybill")) {
            return "judgebuybillsn";
        } else if (billtype.equals("buybackbill")) {
            return "judgebuybackbillsn";
        } else if (billtype.equals("purchaseordertopurchasebill")) { //采购订单下推采购单
            return "judgebuybillselectsn";
        } else if (billtype.equals("purchasebacktopurchasebill")) {  //采购退货单下推采购退货单
            return "judgebuybackbillselectsn";
        } else if (billtype.equals("barterbill")) {  //物物交易
            return "getptypescanbybarterbill";
        } else if (billtype.equals("instorageotherbill")) {  //其他入库单
            return "getptypescanbyinstorageotherbill";
        } else if (billtype.equals("outstorageotherbill")) {  //其他出库单
            return "getptypescanbyoutstorageotherbill";
        }
        return "judgesalebillselectsn";
    }


    /**
     * 当前单据是否有订单，可下推，能够进行扫描
     */
    public static boolean hasDlyorder(String billtype) {
        // True only for saleordertosalebill, salebacktosalebill, purchaseordertopurchasebill and
        // purchasebacktopurchasebill; their plain forms, such as salebill, give false.
        if (billtype.equals("saleordertosalebill") || billtype.equals("salebacktosalebill") || billtype.equals("purchaseordertopurchasebill") || billtype.equals("purchasebacktopurchasebill")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 某些单据没有负数，只能单向加减，无法双向加减
     */
    public static boolean canPtypeViewInputMinus(String billtype) {
        // Returns false for the seven listed types and true for every other string, unknown ones
        // and checkbill included.
        if (billtype.equals("saleorderbill") ||  //销售订单
                billtype.equals("getgoodsapply") || //领货申请单
                billtype.equals("backgoodsapply") || //退货申请单
                billtype.equals("allotbill") ||//调拨单
                billtype.equals("buyrequisitionbill") ||//请购单
                billtype.equals("buyorderbill") || //采购订单
                billtype.equals("barterbill")) //物物交易
        {
            return false;
        }
        return true;
    }

    /**
     * 是否是采购类单据
     */
    public static boolean isBuyCatogary(String billtype) {
        // buyrequisitionbill is not in this group, so lookups for it send no btypeid.
        if (billtype.equals("buyorderbill") ||
                billtype.equals("buybill") ||
                billtype.equals("buybackbill")) {
            return true;
        }
        return false;

    }

    /**
     * 是否是销售类单据
     */
    public static boolean isSaleBill(String billtype) {
        // barterbill counts as a sale type here, so its lookups send ctypeid.
        if (billtype.equals("saleorderbill") ||
                billtype.equals("salebill") ||
                billtype.equals("salebackbill") ||
                billtype.equals("barterbill")) {
            return true;
        }
        return false;
    }


    public static boolean isBuyRequestBill(String billType) {
        // Its only caller here uses it to leave ktypeid out of the request, so this is the one
        // type whose lookup sends no warehouse id.
        if (billType.equals("buyrequisitionbill")) {
            return true;
        }
        return false;
    }

    public static boolean isCheckBill(String billType) {
        // Only checkbill lookups send deadlinedate.
        if (billType.equals("checkbill")) {
            return true;
        }
        return false;
    }


    /**
     * 是否有扎枪功能,收入付款单无
     *
     * @param billType
     * @return true 有扎枪功能，false 无扎枪功能
     */
    public static boolean hasBluetoothScanFunction(String billType) {
        // Every type except receiptbill and expensebill gives true, unknown strings included.
        if (!billType.equals("receiptbill") && !billType.equals("expensebill")) {
            return true;
        }

        return false;
    }


    /**
     * @param activitySupportParent
     * @param barcode               条码
     */
    public void getPtypemsgFromServer(ActivitySupportParent activitySupportParent, final String barcode) {

        // Worked case: salebill sends barcode, ktypeid, needpic and ctypeid to
        // getptypescanbysalebill, while buyrequisitionbill sends only barcode and needpic to
        // getptypescanbybuyrequisitionbill.
        final String method = methodFormBillType(billtype);
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("barcode", barcode);


        if (!isBuyRequestBill(billtype)) {
            mapBuilder.put("ktypeid", ktypeid);
        }

        // needpic is the inverse of the hide-image setting and is sent as the string true or
        // false.
        if (!AppSetting.getAppSetting().getHidePtypeImageBool()) {
            mapBuilder.put("needpic", "true");
        } else {
            mapBuilder.put("needpic", "false");
        }

        if (isSaleBill(billtype)) {
            mapBuilder.put("ctypeid", ctypeid);
        }

        if (isBuyCatogary(billtype)) {
            mapBuilder.put("btypeid", btypeid);
        }

        if (isCheckBill(billtype)) {
            mapBuilder.put("deadlinedate", deadlinedate);
        }


        // Each outcome (data, server error code, unparsable body or request failure) leads to one
        // listener call when a listener is set.
        LiteHttp.with(activitySupportParent)
                .erpServer()
                .method(method)
                .jsonParams(mapBuilder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int id, String type, String data, JSONObject jsonObject) {
                        try {
                            // Code 0 means success, and the "json" array is passed on. Any other
                            // code forwards the server's "msg". If the body lacks these keys, the
                            // exception is logged and reported with an empty message.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                JSONArray json = jsonObject.getJSONArray("json");
                                if (mWlbScanListener != null) {
                                    // The third argument is the type string from the HTTP
                                    // callback, delivered as the listener's errorDate parameter.
                                    mWlbScanListener.onSuccess(id, json, type);
                                }
                            } else {
                                if (mWlbScanListener != null) {
                                    mWlbScanListener.onFail(jsonObject.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mWlbScanListener != null) {
                                mWlbScanListener.onFail("");
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A request failure gives the listener the same empty message as an
                        // unparsable response, so the two cannot be told apart by the text.
                        e.printStackTrace();
                        if (mWlbScanListener != null) {
                            mWlbScanListener.onFail("");
                        }
                    }
                })
                .post();
    }


}
