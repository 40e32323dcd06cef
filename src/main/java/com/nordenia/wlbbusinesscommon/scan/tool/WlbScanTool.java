/*
 * Turns scanned codes into product lookups on the ERP server and maps bill type values to server
 * method names and flags. Callers configure the shared instance with chained setters for the bill
 * type, the ctypeid, ktypeid and btypeid values and the deadline date, set a listener, then call
 * getPtypemsgFromServer once per scan. That method parses the scan with getScanQrCodePtypeModel
 * and picks the server method from the bill type. It adds only the ids that the bill type needs,
 * posts the request, and passes the result array or an error message to the listener. The static
 * helpers classify bill type strings, some of them while the request is being built.
 */
package com.nordenia.wlbbusinesscommon.scan.tool;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.scan.model.BillModel;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.MapBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Explain：扫码工具类
 */

public class WlbScanTool {
    /**
     * Created eagerly, so getInstance normally returns this one object; every caller shares the
     * fields and listener below, so values set for one scan stay until they are overwritten.
     */
    private static WlbScanTool instance = new WlbScanTool();

    public static WlbScanTool getInstance() {
        if (instance == null) {
            instance = new WlbScanTool();
        }
        return instance;
    }


    /**
     * Null until setVchtype is called; methodFormBillType switches on it, and a switch on a null
     * String throws NullPointerException, so setVchtype must run before getPtypemsgFromServer.
     */
    private String vchtype;
    private String ctypeid = "";
    private String ktypeid = "";
    private String btypeid = "";
    private String deadlinedate = "";


    /**
     * Server method names for product scanning; each constant's value equals its own name.
     */
    public interface METHOD {
        String getptypescanbysalebill = "getptypescanbysalebill";
        String getptypescanbysaleorderbill = "getptypescanbysaleorderbill";
        String getptypescanbyoutstorageotherbill = "getptypescanbyoutstorageotherbill";
        String getptypescanbysalebackbill = "getptypescanbysalebackbill";
        String getptypescanbybuyrequisitionbill = "getptypescanbybuyrequisitionbill";
        String getptypescanbyinstorageotherbill = "getptypescanbyinstorageotherbill";
        String getptypescanbybuyorderbill = "getptypescanbybuyorderbill";
        String getptypescanbybuybill = "getptypescanbybuybill";
        String getptypescanbybuybackbill = "getptypescanbybuybackbill";
        String getptypescanbyallotbill = "getptypescanbyallotbill";
        String getptypescanbycheckbill = "getptypescanbycheckbill";
        String getptypescanbygetgoodsapply = "getptypescanbygetgoodsapply";
        String getptypescanbybackgoodsapply = "getptypescanbybackgoodsapply";
        String getptypescanbybarterbill = "getptypescanbybarterbill";
    }

    /**
     * Codes not listed, like "11", keep the sale bill default: "141" gives
     * getptypescanbyoutstorageotherbill, while an unknown "99" gives getptypescanbysalebill. A
     * null argument throws NullPointerException.
     */
    public static String methodFormBillType(String vchtype) {
        String method = METHOD.getptypescanbysalebill;
        switch (vchtype) {
            case "11"://销售单
                break;
            case "151"://销售订单
                method = METHOD.getptypescanbysaleorderbill;
                break;
            case "141"://其他出库单
                method = METHOD.getptypescanbyoutstorageotherbill;
                break;
            case "45"://销售退货单
                method = METHOD.getptypescanbysalebackbill;
                break;
            case "142"://请购单
                method = METHOD.getptypescanbybuyrequisitionbill;
                break;
            case "140"://其他入库单
                method = METHOD.getptypescanbyinstorageotherbill;
                break;
            case "150"://采购订单
                method = METHOD.getptypescanbybuyorderbill;
                break;
            case "34"://采购单
                method = METHOD.getptypescanbybuybill;
                break;
            case "6"://采购退货单
                method = METHOD.getptypescanbybuybackbill;
                break;
            case "21"://调拨单
                method = METHOD.getptypescanbyallotbill;
                break;
            case "0511"://盘点单
                method = METHOD.getptypescanbycheckbill;
                break;
            case "2340101"://领用申请单
                method = METHOD.getptypescanbygetgoodsapply;
                break;
            case "2340102"://归还申请单
                method = METHOD.getptypescanbybackgoodsapply;
                break;
            case "salebarter":
                method = METHOD.getptypescanbybarterbill;
                break;
            default:
                break;
        }

        return method;
    }

    /**
     * Takes bill names rather than the numeric codes used above; most return a judge...sn method,
     * while the exchange and other in/out storage bills reuse their scan method names. Any name
     * not listed falls back to judgesalebillselectsn, the same result as "saleordertosalebill".
     */
    public static String compareMethodFormBilltype(String billType) {
        //选单
        if (billType.equals("saleordertosalebill"))
            return "judgesalebillselectsn";
        // 退货选单
        if (billType.equals("salebacktosalebill"))
            return "judgesalebackbillselectsn";
        // 销售订单
        if (billType.equals("saleorderbill"))
            return "judgesaleorderbillsn";
        // 销售单
        if (billType.equals("salebill"))
            return "judgesalebillsn";
        // 销售退货
        if (billType.equals("salebackbill"))
            return "judgesalebackbillsn";
        // 调拨单
        if (billType.equals("allotbill"))
            return "judgeallotbillsn";
        // 领用申请单
        if (billType.equals("getgoodsapply"))
            return "judgegetgoodsapplysn";
        // 归还申请单
        if (billType.equals("backgoodsapply"))
            return "judgebackgoodsapplysn";
        // 采购订单
        if (billType.equals("buyorderbill"))
            return "judgebuyorderbillsn";
        // 采购单
        if (billType.equals("buybill"))
            return "judgebuybillsn";
        // 采购退货
        if (billType.equals("buybackbill"))
            return "judgebuybackbillsn";
        // 采购选单
        if (billType.equals("purchaseordertopurchasebill"))
            return "judgebuybillselectsn";
        // 采购退货选单
        if (billType.equals("purchasebacktopurchasebill"))
            return "judgebuybackbillselectsn";
        // 换货单
        if (billType.equals("salebarter"))
            return "getptypescanbybarterbill";
        // 其他入库单
        if (billType.equals("instorageotherbill"))
            return "getptypescanbyinstorageotherbill";
        // 其他出库单
        if (billType.equals("outstorageotherbill"))
            return "getptypescanbyoutstorageotherbill";

        return "judgesalebillselectsn";
    }

    /**
     * Only the four selection names listed return true; every other name, including the plain bill
     * names, returns false.
     */
    public static boolean hasDlyorder(String billType) {
        //选单
        if (billType.equals("saleordertosalebill"))
            return true;
        // 退货选单
        if (billType.equals("salebacktosalebill"))
            return true;
        //  近期采购单选单
        if (billType.equals("purchaseordertopurchasebill"))
            return true;
        //  近期采购退货单选单
        if (billType.equals("purchasebacktopurchasebill"))
            return true;
        return false;
    }

    /**
     * Takes the same numeric codes as methodFormBillType; the seven listed types return false, and
     * any other value, including unknown ones, returns true.
     */
    public static boolean canPtypeViewInputMinus(String billType) {
        // 销售订单
        if (billType.equals("151"))
            return false;
        // 领用申请单
        if (billType.equals("2340101"))
            return false;
        // 归还申请单
        if (billType.equals("2340102"))
            return false;
        // 调拨单
        if (billType.equals("21"))
            return false;
        // 请购单
        if (billType.equals("142"))
            return false;
        // 采购订单
        if (billType.equals("150"))
            return false;
        // 换货
        if (billType.equals("salebarter")) {
            return false;
        }
        return true;
    }

    /**
     * Decides whether getPtypemsgFromServer sends btypeid; only 150, 34 and 6 do.
     */
    public static boolean isBuyCatogary(String billType) {
        // 采购订单
        if (billType.equals("150"))
            return true;
        // 采购单
        if (billType.equals("34"))
            return true;
        // 采购退货单
        if (billType.equals("6"))
            return true;
        return false;
    }

    /**
     * Decides whether getPtypemsgFromServer sends ctypeid; "salebarter" counts alongside the three
     * numeric sale codes.
     */
    public static boolean isSaleBill(String billType) {
        // 销售订单
        if (billType.equals("151"))
            return true;
        // 销售单
        if (billType.equals("11"))
            return true;
        // 销售退货单
        if (billType.equals("45"))
            return true;
        // 换货单
        if (billType.equals("salebarter"))
            return true;
        return false;
    }

    /**
     * Used to leave ktypeid out of the request for 142.
     */
    public static boolean isBuyRequestBill(String billType) {
        // 请购单
        if (billType.equals("142"))
            return true;
        return false;
    }

    /**
     * Only this type gets deadlinedate added to the scan request.
     */
    public static boolean isCheckBill(String billType) {
        if (billType.equals("0511"))//盘点单的vchtype
            return true;
        return false;
    }

    /**
     * Every other value, including codes unknown to this class, returns true.
     */
    public static boolean hasBluetoothScanFunction(String billType) {
        // 这两类单据不显示蓝牙扫码
        if (billType.equals("4") || billType.equals("36"))
            return false;
        return true;
    }

    public WlbScanTool setWlbScanListener(WlbScanListener wlbScanListener) {
        mWlbScanListener = wlbScanListener;
        return this;
    }

    private WlbScanListener mWlbScanListener;

    /**
     * Rejects null and empty values with a checked Exception, so once set, vchtype is non-empty
     * and methodFormBillType can switch on it.
     */
    public WlbScanTool setVchtype(String vchtype) throws Exception {
        if (TextUtils.isEmpty(vchtype))
            throw new Exception("vchtype can not be empty");
        this.vchtype = vchtype;
        return this;
    }

    /**
     * Null and empty both become "", so a request that includes ctypeid always sends a string;
     * setKtypeid and setBtypeid follow the same pattern.
     */
    public WlbScanTool setCtypeid(String ctypeid) {
        if (TextUtils.isEmpty(ctypeid))
            this.ctypeid = "";
        else
            this.ctypeid = ctypeid;
        return this;
    }

    public WlbScanTool setKtypeid(String ktypeid) {
        if (TextUtils.isEmpty(ktypeid))
            this.ktypeid = "";
        else
            this.ktypeid = ktypeid;
        return this;
    }

    public WlbScanTool setBtypeid(String btypeid) {
        if (TextUtils.isEmpty(btypeid))
            this.btypeid = "";
        else
            this.btypeid = btypeid;
        return this;
    }

    /**
     * Unlike the id setters, stores the value as given, without turning null into "".
     */
    public WlbScanTool setDeadlinedate(String deadlinedate) {
        this.deadlinedate = deadlinedate;
        return this;
    }

    /**
     * 商品扫码，获取商品信息，包括商品中的商品id
     */
    public void getPtypemsgFromServer(final ActivitySupportParent mActivity, String barcode) {

        // A product QR code yields an empty barcode plus its type id; any other scan is sent as
        // the raw barcode with an empty ptypeid.
        PtypeScanModel model = getScanQrCodePtypeModel(barcode);
        String method = methodFormBillType(vchtype);
        MapBuilder builder = new MapBuilder();
        builder.put("barcode", model.getsBarcode());
        builder.put("ptypeid", model.getScanPtypeId());
        // 请购单没有仓库
        if (!isBuyRequestBill(vchtype)) {
            builder.put("ktypeid", ktypeid);
        }
        // 控制显示商品图片
        if (!ConfigComm.hidePTypeImage()) {
            // needpic is sent as a string, "true" when product images are not hidden.
            builder.put("needpic", "true");
        } else {
            builder.put("needpic", "false");
        }
        // 销售单类、销售订单类
        if (isSaleBill(vchtype)) {
            builder.put("ctypeid", ctypeid);
        }
        // 采购订单类
        if (isBuyCatogary(vchtype)) {
            builder.put("btypeid", btypeid);
        }
        // 盘点单扫码需要
        if (isCheckBill(vchtype)) {
            builder.put("deadlinedate", deadlinedate);
        }

        // Results reach callers only through mWlbScanListener, which is read when a callback runs,
        // so the listener set at that moment is the one notified.
        LiteHttp.with(mActivity)
                .erpServer()
                .method(method)
                .jsonParams(builder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int requestId, String method, String description, JSONObject response) {
                        try {
                            // Code 0 marks success, and the product rows sit under "json"; any
                            // other code passes the server's "msg" to onFail. Each listener call
                            // is skipped when no listener is set.
                            if (response.getInt("code") == 0) {//返回的数据
                                JSONArray jsonArray = response.getJSONArray("json");
                                if (mWlbScanListener != null) {
                                    mWlbScanListener.onSuccess(requestId, jsonArray, method);
                                }
                            } else {
                                if (mWlbScanListener != null) {
                                    mWlbScanListener.onFail(response.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is logged and reported with an empty message.
                            e.printStackTrace();
                            if (mWlbScanListener != null) {
                                mWlbScanListener.onFail("");
                            }
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Request failures give onFail an empty message, the same as a malformed
                        // response, so the message alone does not tell the two apart.
                        if (mWlbScanListener != null) {
                            mWlbScanListener.onFail("");
                        }
                    }
                })
                .post();
    }


    /**
     * Returns null when the text has no '{', when parsing throws, or when the code's dbname
     * matches neither the app's dbname nor sys_dbalias, so codes from another database are
     * ignored. A null barcode throws before any check.
     */
    public static BillModel getScanQrCodeModel(String barcode) {
        if (!barcode.contains("{"))
            return null;
        char[] chars = barcode.toCharArray();
        int position = 0;
        for (char c : chars) {
            if (c == '{') {
                position = barcode.indexOf(c);
                break;
            }
        }
        // Cuts at the first '{' and turns every '=' into ':', e.g. "x{method=ptype,typeid=7}"
        // becomes "{method:ptype,typeid:7}" before Gson parses it.
        String jsonString = barcode.substring(position).replace("=", ":");
        BillModel billModel;
        try {
            billModel = new Gson().fromJson(jsonString, BillModel.class);
            String dbname = AppConfig.getAppParams().getValue("dbname");
            String qrCodeDbName = billModel.getDbname();
            String sysDbName = AppConfig.getAppParams().getValue("sys_dbalias");
            if (!(dbname.equals(qrCodeDbName) || sysDbName.equals(qrCodeDbName))) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return billModel;
    }

    public static PtypeScanModel getScanQrCodePtypeModel(String barcode) {
        BillModel model = getScanQrCodeModel(barcode);
        String typeid = "";
        if (model != null) {
            // Only a model whose method is "ptype" in any letter case counts as a product code; QR
            // codes with another method keep the original barcode text.
            if ("ptype".equals(model.getMethod().toLowerCase())) {//二维码扫描获取的商品id
                barcode = "";
                typeid = model.getTypeid();
            }
        }
        // Only one of the two values is filled in: a ptype QR code gives ("", typeid), and every
        // other scan gives (barcode, "").
        return new PtypeScanModel(barcode, typeid);
    }
}
