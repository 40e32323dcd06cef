/*
 * Routes the user into bill screens: opening a new bill, building one from an upstream bill,
 * reopening a saved bill for editing, and fetching a remote bill to view it, plus text helpers for
 * showing product lines. The from-source paths parse a JSON object with a billtitle array, a
 * billdetail array and an optional billsn array. They check the summed quantity and amount, attach
 * serial numbers to each detail row, and then start the target screen. Detail rows and serials go
 * into the BillViewDataHolder singleton instead of the intent, so the holder must be filled before
 * startActivity or startActivityForResult runs. Each open or edit call picks the newer fromv300
 * screen or the older New screen through ComFunc.versionFromv300. Viewing goes toBill, then
 * viewRemoteBill for a permission check, then viewBillDetail, which posts to the ERP server and
 * hands the returned data to the matching view screen.
 */
package com.nordenia.business.bills;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.app.ActivityCompat;

import com.nordenia.business.bills.billactivity.BillParent;
import com.nordenia.business.bills.billactivity.EditPayBillActivity;
import com.nordenia.business.bills.billactivity.ReceiptBill;
import com.nordenia.business.bills.billactivity.allot.AllotBillDetailEdit;
import com.nordenia.business.bills.billactivity.allot.BackGoodsApplyDetailEdit;
import com.nordenia.business.bills.billactivity.allot.GetGoodsApplyDetailEdit;
import com.nordenia.business.bills.billactivity.buy.AskPurchaseBillDetailEdit;
import com.nordenia.business.bills.billactivity.buy.PurchaseBackBillDetailEdit;
import com.nordenia.business.bills.billactivity.buy.PurchaseBillDetailEdit;
import com.nordenia.business.bills.billactivity.buy.PurchaseOrderBillDetailEdit;
import com.nordenia.business.bills.billactivity.otherbusiness.ExpensesBill;
import com.nordenia.business.bills.billactivity.otherbusiness.ExpensesBillfromv300;
import com.nordenia.business.bills.billactivity.sale.SaleBackBillDetailEdit;
import com.nordenia.business.bills.billactivity.sale.SaleExchangeBillDetailEdit;
import com.nordenia.business.billsnew.billdetail_300.sale.SaleOrderBillDetailEditfromv300;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherInStockBillDetailEditfromv300;
import com.nordenia.business.billsnew.billdetail_300.stock.OtherOutStockBillDetailEditfromv300;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyActivity;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyBackActivity;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyOrderActivity;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyRequisitionActivity;
import com.nordenia.business.bills.billview.billviewcarsale.BillViewBackGoodsApplyActivity;
import com.nordenia.business.bills.billview.billviewcarsale.BillViewGetGoodsApplyActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewExpenseActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewLoanActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewReceiptActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewReimburseActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewRequestActivity;
import com.nordenia.business.bills.billview.billviewsale.BillViewBarterActivity;
import com.nordenia.business.bills.billview.billviewsale.BillViewSaleActivity;
import com.nordenia.business.bills.billview.billviewsale.BillViewSaleBackActivity;
import com.nordenia.business.bills.billview.billviewsale.BillViewSaleOrderActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewAllotActiviy;
import com.nordenia.business.bills.billview.billviewstock.BillViewCheckAcceptActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewDispatcherWorkActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewInStorageActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewMaterialRequisitionActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewMaterialReturnActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewOtherInStockActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewOtherOutStockActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewOutStorageActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewStockCheckActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewStorageAllotActivity;
import com.nordenia.business.bills.billview.billviewstock.BillViewWorkProcessHandoverActivity;
import com.nordenia.business.bills.receiptNpaybill_V2_5.BillViewReceiptBillActivity;
import com.nordenia.business.bills.receiptNpaybill_V2_5.ReceiptBillActivity;
import com.nordenia.business.bills.receiptNpaybill_V2_5.ReceiptBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.AllotBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.AllotBillNewActivity;
import com.nordenia.business.billsnew.billactivity.allot.BackGoodsApplyActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.BackGoodsApplyNewActivity;
import com.nordenia.business.billsnew.billactivity.allot.GetGoodsApplyActivityfromv300;
import com.nordenia.business.billsnew.billactivity.allot.GetGoodsApplyNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.AskPurchaseBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.AskPurchaseBillNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBackBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBackBillNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseBillNewActivity;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseOrderBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.buy.PurchaseOrderBillNewActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseApplyActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseApplyActivityfromv300;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseLoanActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseLoanActivityfromv300;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseReimbursementActivity;
import com.nordenia.business.billsnew.billactivity.expense.ExpenseReimbursementActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleBackBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleBackBillNewActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillNewActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleExchangeBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleExchangeBillNewActivity;
import com.nordenia.business.billsnew.billactivity.sale.SaleOrderBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.sale.SaleOrderBillNewActivity;
import com.nordenia.business.billsnew.billactivity.stock.OtherInStockBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.OtherInStockBillNewActivity;
import com.nordenia.business.billsnew.billactivity.stock.OtherOutStockBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.OtherOutStockBillNewActivity;
import com.nordenia.business.billsnew.billactivity.stock.StockCheckBillActivityfromv300;
import com.nordenia.business.billsnew.billactivity.stock.StockCheckBillNewActivity;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommFunc;
import com.nordenia.wlbbusinesscommon.baseinfo.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BillPtypeQtyPriceDataModel;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PayBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Sale;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillDetailEdit;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewProductionTaskActivity;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.network.AppConfig;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.NormalDialog;
import com.zalderex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method of this class is static, and it is used as a set of navigation and formatting
 * helpers. The nested SaleBillDetailEdit is the only part with instance state.
 */
public class BillFactory {
    /**
     * Request codes for choosing a source bill, one per bill type, numbered upward from 103 to
     * 116.
     */
    public static final int TO_SELECT_SALEORDERBILL = 103;
    public static final int TO_SELECT_SALEBILL = 104;
    public static final int TO_SELECT_SALEBACKBILL = 105;
    public static final int TO_SELECT_RECEIPTBILL = 106;
    public static final int TO_SELECT_ALLOTBILL = 107;
    public static final int TO_SELECT_BUYREQUESITIONBILL = 108;
    public static final int TO_SELECT_BUYORDERBILL = 109;
    public static final int TO_SELECT_BUYBACKBILL = 110;
    public static final int TO_SELECT_BUYBILL = 111;
    public static final int TO_SELECT_PAYMENTBILL = 112;
    public static final int TO_SELECT_INSTORAGEOTHERBILL = 113;
    public static final int TO_SELECT_OUTSTORAGEOTHERBILL = 114;
    public static final int TO_SELECT_GETGOODSAPPLY = 115;
    public static final int TO_SELECT_BACKGOODSAPPLY = 116;

    private static NdxModel_SaleBill saleBillNdxModel;
    private static ArrayList<DetailModel_Bill> billDetails = new ArrayList<DetailModel_Bill>();
    private static ArrayList<BillSNModel> billsSns = new ArrayList<BillSNModel>();
    private static ArrayList<BillAnnexModel> billsAnnex = new ArrayList<BillAnnexModel>();
    private static ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<BaseAtypeInfo>();

    /**
     * 新单据
     */
    public static void newBill(Activity at, int vchtype) {
        // Opens the generic BillParent screen in "new" mode for the given vchtype. Request code
        // 101 sends the outcome back to the caller's onActivityResult.
        Intent intent = new Intent();

        intent.setClass(at, BillParent.class);

        intent.putExtra("operation", "new");
        intent.putExtra("vchtype", vchtype);

        at.startActivityForResult(intent, 101);
    }

    /**
     * 生成销售出库单
     *
     * @param at               Activity
     * @param externalvchtype  外部单据类型
     * @param externalvchcode  外部单据编号
     * @param vchcode          单据编号
     * @param cfullname        客户名称
     * @param ctypeid          客户ID
     * @param withabatementVal 付款金额
     */
    public static void toSaleBill(Activity at, String externalvchtype,
                                  String externalvchcode, String vchcode, String cfullname,
                                  String ctypeid, double withabatementVal) {
        // Delegates to toBill with "salebill" as the target type, and the caller's externalvchtype
        // becomes toBill's currentBillType. An empty or "0" vchcode opens a blank sale bill linked
        // to the external bill. Any other vchcode opens the existing sale bill read-only through
        // viewRemoteBill.
        toBill(at, externalvchtype, externalvchcode, "salebill", vchcode,
                cfullname, ctypeid, withabatementVal);
    }

    /**
     * 生成销售订单
     *
     * @param at               Activity
     * @param externalvchtype  外部单据类型
     * @param externalvchcode  外部单据编号
     * @param vchcode          单据编号
     * @param cfullname        客户（供应商）名称
     * @param ctypeid          客户（供应商）ID
     * @param withabatementVal 付款金额
     */
    public static void toSaleOrderBill(Activity at, String externalvchtype,
                                       String externalvchcode, String vchcode, String cfullname,
                                       String ctypeid, double withabatementVal) {
        // Same routing as toSaleBill, but the target type is "saleorderbill". A real vchcode
        // therefore leads to the sale-order view instead of a new order.
        toBill(at, externalvchtype, externalvchcode, "saleorderbill", vchcode,
                cfullname, ctypeid, withabatementVal);
    }

    /**
     * 生成收款单
     *
     * @param at               Activity
     * @param externalvchtype  外部单据类型
     * @param externalvchcode  外部单据编号
     * @param vchcode          单据编号
     * @param cfullname        客户（供应商）名称
     * @param ctypeid          客户（供应商）ID
     * @param withabatementVal 付款金额
     */
    public static void toReceiptBill(Activity at, String externalvchtype,
                                     String externalvchcode, String vchcode, String cfullname,
                                     String ctypeid, double withabatementVal) {
        // Goes straight to ReceiptBillActivity.makeBill without the version check that toBill's
        // receipt branch performs. The external type and code are passed last, in the order
        // makeBill expects.
        ReceiptBillActivity.makeBill(at, vchcode, cfullname, ctypeid,
                withabatementVal, externalvchtype, externalvchcode);
    }

    /**
     * 销售订单生成销售单
     *
     * @param at        Activity
     * @param jsonStr   JSON数据
     * @param mTotalVal 总金额
     */
    public static void SaleOrderToSaleBill(Activity at, String jsonStr,
                                           double mTotalVal) {
        // Builds a new sale bill from a sale-order JSON payload. For example,
        // {"billtitle":[{...}],"billdetail":[...],"billsn":[...]} becomes a title model in the
        // "billndx" extra, and the detail rows and serials go into BillViewDataHolder.
        JSONObject json;
        Intent intent = new Intent();
        // The JSON parsing below is the same for both screens; only the target class depends on
        // the version flag.
        if (ComFunc.versionFromv300()){
            intent.setClass(at, SaleBillActivityfromv300.class);
        }else {
            intent.setClass(at, SaleBillNewActivity.class);
        }
        intent.putExtra("operation", "new");
        // The "saleordertosalebill" marker goes in the externalvchtype extra, next to operation
        // "new".
        intent.putExtra("externalvchtype", "saleordertosalebill");
        String mSelTypeName = "";
        String mTypeID = "";
        NdxModel_SaleBill model = new NdxModel_SaleBill();
        ArrayList<DetailModel_SaleBill> detailModel_salBills = new ArrayList<>();
        try {
            json = new JSONObject(jsonStr);
            JSONArray billtitle = json.getJSONArray("billtitle");
            // Only the first element of billtitle is used; any further title objects are ignored.
            model = ComFunc.JsonToModel(billtitle.getJSONObject(0).toString(), NdxModel_SaleBill.class);
            JSONObject primary = (JSONObject) billtitle.get(0);
            // When present, the order's bctypeid and bcfullname replace the parsed customer
            // fields, so the new sale bill is addressed to that customer.
            if (primary.has("bctypeid")) {
                mTypeID = primary.getString("bctypeid");
                model.ctypeid = mTypeID;
            }
            if (primary.has("bcfullname")) {
                mSelTypeName = primary.getString("bcfullname");
                model.cfullname = mSelTypeName;
            }
            // Resets the model's externalvchcode to "0" before the title is sent on.
            model.externalvchcode = "0";
            double mQtyTotal = 0;
            double mTaxTotal = 0;
            JSONArray billdetail = json.getJSONArray("billdetail");
            // Each detail row is parsed into a DetailModel_SaleBill. Its source bill type, code
            // and line order are then copied into the wlbcustom01 to wlbcustom03 fields. getString
            // throws JSONException when any of the three keys is absent, which abandons the whole
            // try block.
            for (int i = 0; i < billdetail.length(); i++) {
                JSONObject tempObj = billdetail.getJSONObject(i);
                DetailModel_SaleBill modelTemp = ComFunc.parseJsonWithGson(tempObj.toString(), DetailModel_SaleBill.class);
                modelTemp.setWlbcustom01(tempObj.getString("sourcevchtype"));
                modelTemp.setWlbcustom02(tempObj.getString("sourcevchcode"));
                modelTemp.setWlbcustom03(tempObj.getString("sourcedlyorder"));
                // fromchoosebill marks the row as taken from a chosen source bill rather than
                // entered by hand.
                modelTemp.fromchoosebill = true;

                //判断数量、金额是否超限
                mQtyTotal += DecimalUtils.stringToDouble(modelTemp.getQty());
                // Sums quantity and tax-inclusive total over all rows. stringToDouble turns each
                // text value into a number before it is added.
                mTaxTotal += DecimalUtils.stringToDouble(modelTemp.getTax_total());
                detailModel_salBills.add(modelTemp);
            }

            //判断所选单据运算结果总数量或总金额超过系统允许值，不能生单
            if (mQtyTotal > 1E08 || mTaxTotal > 1E08) {
                ToastUtils.getInstance().show(at, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }
            ArrayList<BillSNModel> billsns = new ArrayList<>();
            // billsn is optional here; without it the serial list stays empty and no row gets a
            // serial string.
            if (json.has("billsn")) {
                JSONArray billsn = json.getJSONArray("billsn");
                for (int i = 0; i < billsn.length(); i++) {
                    JSONObject tempSN = billsn.getJSONObject(i);
                    BillSNModel modelsn = ComFunc
                            .parseJsonWithGson(tempSN.toString(),
                                    BillSNModel.class);
                    billsns.add(modelsn);
                }
            }

            intent.putExtra("billndx", model);
            // Serials are written into the detail rows before the rows are stored, so the holder
            // receives rows that already carry their sn text.
            BillFactory.setSnForDetailModelSaleBill(detailModel_salBills, billsns);
            BillViewDataHolder.getInstance().setBillDetails(detailModel_salBills);
            BillViewDataHolder.getInstance().setBillsSns(billsns);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The total comes from the caller's mTotalVal, not from the summed detail amounts.
        intent.putExtra("ctypetotal", mTotalVal);

        // Request code 101 matches the one used by newBill and toBill for new sales documents.
        at.startActivityForResult(intent, 101);
    }


    /**
     * 采购订单生成采购单
     *
     * @param at        Activity
     * @param jsonStr   JSON数据
     * @param mTotalVal 总金额
     */
    public static void buyOrderToBuyBill(Activity at, String jsonStr,
                                           double mTotalVal) {
        // Purchase counterpart of SaleOrderToSaleBill. The payload shape is the same, and the
        // result is a new purchase bill marked "purchaseordertopurchasebill".
        JSONObject json;
        String mSelTypeName = "";
        String mTypeID = "";
        Intent intent = new Intent();
        if (ComFunc.versionFromv300()){
            intent.setClass(at, PurchaseBillActivityfromv300.class);
        }else {
            intent.setClass(at, PurchaseBillNewActivity.class);
        }
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "purchaseordertopurchasebill");
        NdxModel_PurchaseBill model = new NdxModel_PurchaseBill();
        ArrayList<DetailModel_PurchaseBill> detailModel_purchaseBills = new ArrayList<>();
        try {
            json = new JSONObject(jsonStr);
            JSONArray billtitle = json.getJSONArray("billtitle");
            model = ComFunc.JsonToModel(billtitle.getJSONObject(0).toString(), NdxModel_PurchaseBill.class);
            JSONObject primary = (JSONObject) billtitle.get(0);
            // For purchases the bctypeid and bcfullname overrides go into btypeid and bfullname,
            // the supplier fields, instead of the customer fields. Unlike the sale path,
            // externalvchcode is not reset.
            if (primary.has("bctypeid")) {
                mTypeID = primary.getString("bctypeid");
                model.btypeid = mTypeID;
            }
            if (primary.has("bcfullname")) {
                mSelTypeName = primary.getString("bcfullname");
                model.bfullname = mSelTypeName;
            }
            double mQtyTotal = 0;
            double mTaxTotal = 0;
            JSONArray billdetail = json.getJSONArray("billdetail");
            // Same per-row copy of sourcevchtype, sourcevchcode and sourcedlyorder into the three
            // custom fields, each required by getString.
            for (int i = 0; i < billdetail.length(); i++) {
                DetailModel_PurchaseBill tempModel = ComFunc.parseJsonWithGson(billdetail.getJSONObject(i).toString(), DetailModel_PurchaseBill.class);
                JSONObject primary1 = billdetail.getJSONObject(i);
                tempModel.setWlbcustom01(primary1.getString("sourcevchtype"));
                tempModel.setWlbcustom02(primary1.getString("sourcevchcode"));
                tempModel.setWlbcustom03(primary1.getString("sourcedlyorder"));
                tempModel.fromchoosebill = true;

                //判断数量、金额是否超限
                mQtyTotal += DecimalUtils.stringToDouble(tempModel.getQty());
                mTaxTotal += DecimalUtils.stringToDouble(tempModel.getTax_total());
                detailModel_purchaseBills.add(tempModel);
            }

            //判断所选单据运算结果总数量或总金额超过系统允许值，不能生单
            if (mQtyTotal > 1E08 || mTaxTotal > 1E08) {
                ToastUtils.getInstance().show(at, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }

            ArrayList<BillSNModel> billsns = new ArrayList<BillSNModel>();
            // billsn is optional, as in the sale-order path.
            if (json.has("billsn")) {
                JSONArray billsn = json.getJSONArray("billsn");
                for (int i = 0; i < billsn.length(); i++) {
                    BillSNModel modelsn = ComFunc
                            .parseJsonWithGson(billsn.getJSONObject(i).toString(),
                                    BillSNModel.class);
                    billsns.add(modelsn);
                }
            }
            intent.putExtra("billndx", model);
            BillFactory.setSnForDetailModelPurchaseBill(detailModel_purchaseBills, billsns);
            BillViewDataHolder.getInstance().setBillDetails(detailModel_purchaseBills);

            BillViewDataHolder.getInstance().setBillsSns(billsns);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("ctypetotal", mTotalVal);
        // Request code 103 lets the caller's onActivityResult tell this conversion apart from the
        // others.
        at.startActivityForResult(intent, 103);
    }

    public static void gotoPayBillActivity(Activity at, final DetailModel_PayBill.BilltitleBean titleBean, final ArrayList<DetailModel_PayBill.BilldetailBean> detailData) {
        // Wraps the title and detail lines into one DetailModel_PayBill and lets
        // EditPayBillActivity.startActivity do the launch. No result is requested.
        DetailModel_PayBill detailModel_payBill = new DetailModel_PayBill();
        detailModel_payBill.setBilltitle(titleBean);
        detailModel_payBill.setBilldetail(detailData);
        EditPayBillActivity.startActivity(at,detailModel_payBill);
    }

    public static void gotoPayBillActivity(Activity context) {
        // Opens an empty payment screen with no extras and no result request.
        context.startActivity(new Intent(context, EditPayBillActivity.class));

    }

    /**
     * 销售退货生成销售单
     *
     * @param at        Activity
     * @param jsonStr   JSON数据
     * @param mTotalVal 总金额
     */
    public static void SaleBackToSaleBill(Activity at, String jsonStr, double mTotalVal) {
        // Builds a sale bill from a sale-return payload, marked "salebacktosalebill". The title is
        // copied unchanged apart from externalvchcode, which is reset to "0".
        JSONObject json;
        Intent intent = new Intent();
        if (ComFunc.versionFromv300()){
            intent.setClass(at, SaleBackBillActivityfromv300.class);
        }else {
            intent.setClass(at, SaleBackBillNewActivity.class);
        }
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "salebacktosalebill");
        NdxModel_SaleBackBill model = new NdxModel_SaleBackBill();
        ArrayList<DetailModel_SaleBackBill> detailModel_saleBackBills = new ArrayList<>();
        try {
            json = new JSONObject(jsonStr);
            JSONArray billtitle = json.getJSONArray("billtitle");
            model = ComFunc.JsonToModel(billtitle.getJSONObject(0).toString(), NdxModel_SaleBackBill.class);
            model.externalvchcode = "0";
            double mQtyTotal = 0;
            double mTaxTotal = 0;
            JSONArray billdetail = json.getJSONArray("billdetail");
            // The row loop needs the same three source keys on every detail object as the other
            // conversions.
            for (int i = 0; i < billdetail.length(); i++) {
                DetailModel_SaleBackBill tempModel = ComFunc.parseJsonWithGson(billdetail.getJSONObject(i).toString(), DetailModel_SaleBackBill.class);
                JSONObject primary1 = billdetail.getJSONObject(i);
                tempModel.setWlbcustom01(primary1.getString("sourcevchtype"));
                tempModel.setWlbcustom02(primary1.getString("sourcevchcode"));
                tempModel.setWlbcustom03(primary1.getString("sourcedlyorder"));
                tempModel.fromchoosebill = true;

                //判断数量、金额是否超限
                mQtyTotal += DecimalUtils.stringToDouble(tempModel.getQty());
                mTaxTotal += DecimalUtils.stringToDouble(tempModel.getTax_total());
                detailModel_saleBackBills.add(tempModel);
            }

            //判断所选单据运算结果总数量或总金额超过系统允许值，不能生单
            if (mQtyTotal > 1E08 || mTaxTotal > 1E08) {
                ToastUtils.getInstance().show(at, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }

            ArrayList<BillSNModel> billsns = new ArrayList<BillSNModel>();
            // Here billsn is read without a has() check, so the payload must contain it. Otherwise
            // getJSONArray throws and control jumps to the catch block before billndx or the
            // holder are set.
            JSONArray billsn = json.getJSONArray("billsn");
            for (int i = 0; i < billsn.length(); i++) {
                BillSNModel modelsn = ComFunc
                        .parseJsonWithGson(billsn.getJSONObject(i).toString(),
                                BillSNModel.class);
                billsns.add(modelsn);
            }
            intent.putExtra("billndx", model);
            BillFactory.setSnForDetailModelSaleBackBill(detailModel_saleBackBills, billsns);
            BillViewDataHolder.getInstance().setBillDetails(detailModel_saleBackBills);
            BillViewDataHolder.getInstance().setBillsSns(billsns);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("ctypetotal", mTotalVal);
        // Request code 102 identifies this conversion in the caller's result handler.
        at.startActivityForResult(intent, 102);
    }

    /**
     * 采购退货生成采购单
     *
     * @param at        Activity
     * @param jsonStr   JSON数据
     * @param mTotalVal 总金额
     */
    public static void buyToBuyBackBill(Activity at, String jsonStr, double mTotalVal) {
        // Builds a purchase-return bill from a purchase payload, marked
        // "purchasebacktopurchasebill". The supplier fields are not overridden and externalvchcode
        // is not reset.
        JSONObject json;
        Intent intent = new Intent();
        if (ComFunc.versionFromv300()){
            intent.setClass(at, PurchaseBackBillActivityfromv300.class);
        }else {
            intent.setClass(at, PurchaseBackBillNewActivity.class);
        }
        intent.putExtra("operation", "new");
        intent.putExtra("externalvchtype", "purchasebacktopurchasebill");
        NdxModel_PurchaseBackBill model = new NdxModel_PurchaseBackBill();
        ArrayList<DetailModel_PurchaseBackBill> detailModel_purchaseBackBills = new ArrayList<>();
        try {
            json = new JSONObject(jsonStr);
            JSONArray billtitle = json.getJSONArray("billtitle");
            model = ComFunc.JsonToModel(billtitle.getJSONObject(0).toString(), NdxModel_PurchaseBackBill.class);
            double mQtyTotal = 0;
            double mTaxTotal = 0;
            JSONArray billdetail = json.getJSONArray("billdetail");
            // Each row must carry sourcevchtype, sourcevchcode and sourcedlyorder, which are
            // copied into the custom fields as in the other conversions.
            for (int i = 0; i < billdetail.length(); i++) {
                DetailModel_PurchaseBackBill tempModel = ComFunc.parseJsonWithGson(billdetail.getJSONObject(i).toString(), DetailModel_PurchaseBackBill.class);
                JSONObject primary1 = billdetail.getJSONObject(i);
                tempModel.setWlbcustom01(primary1.getString("sourcevchtype"));
                tempModel.setWlbcustom02(primary1.getString("sourcevchcode"));
                tempModel.setWlbcustom03(primary1.getString("sourcedlyorder"));
                tempModel.fromchoosebill = true;

                //判断数量、金额是否超限
                mQtyTotal += DecimalUtils.stringToDouble(tempModel.getQty());
                mTaxTotal += DecimalUtils.stringToDouble(tempModel.getTax_total());
                detailModel_purchaseBackBills.add(tempModel);
            }

            //判断所选单据运算结果总数量或总金额超过系统允许值，不能生单
            if (mQtyTotal > 1E08 || mTaxTotal > 1E08) {
                ToastUtils.getInstance().show(at, "所选单据运算结果总数量或总金额超过系统允许值，不能生单");
                return;
            }

            ArrayList<BillSNModel> billsns = new ArrayList<BillSNModel>();
            // billsn is optional here, unlike in SaleBackToSaleBill.
            if (json.has("billsn")) {
                JSONArray billsn = json.getJSONArray("billsn");
                for (int i = 0; i < billsn.length(); i++) {
                    BillSNModel modelsn = ComFunc
                            .parseJsonWithGson(billsn.getJSONObject(i).toString(),
                                    BillSNModel.class);
                    billsns.add(modelsn);
                }
            }
            intent.putExtra("billndx", model);
            BillFactory.setSnForDetailModelPurchaseBackBill(detailModel_purchaseBackBills, billsns);
            BillViewDataHolder.getInstance().setBillDetails(detailModel_purchaseBackBills);
            BillViewDataHolder.getInstance().setBillsSns(billsns);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("ctypetotal", mTotalVal);
        // Request code 104 identifies the purchase-return conversion.
        at.startActivityForResult(intent, 104);
    }

    /**
     * 销售订单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void SaleOrderEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Each single-list Edit wrapper below follows this pattern: pick the fromv300 or New
        // class, then hand everything to BillEdit. Order-type bills pass a fresh empty settle list
        // because they take no settlement argument.
        if (ComFunc.versionFromv300()){
            BillEdit(context, SaleOrderBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, SaleOrderBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * 销售出库单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void SaleBillEdit(Activity context, NdxModel_Bill model, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Sale bills pass the caller's settle list through, so the edit screen receives the
        // settlement accounts.
        if (ComFunc.versionFromv300()){
            BillEdit(context, SaleBillActivityfromv300.class, model, settle, detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, SaleBillNewActivity.class, model, settle, detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * 销售退单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void SaleBackBillEdit(Activity context, NdxModel_Bill model, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Same as SaleBillEdit for sale returns; settle, details, serials and attachments all pass
        // to BillEdit unchanged.
        if (ComFunc.versionFromv300()){
            BillEdit(context, SaleBackBillActivityfromv300.class, model, settle, detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, SaleBackBillNewActivity.class, model, settle, detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * 采购入库单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void PurchaseBillEdit(Activity context, NdxModel_Bill model, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs,String expectdate) {
        // Purchase bills also forward expectdate. BillEdit takes it as a parameter, but its body
        // never puts it into the intent.
        if (ComFunc.versionFromv300()){
            BillEdit(context, PurchaseBillActivityfromv300.class, model, settle, detailModel_bills, billsns, annexs, expectdate);
        }else {
            BillEdit(context, PurchaseBillNewActivity.class, model, settle, detailModel_bills, billsns, annexs, expectdate);
        }
    }

    /**
     * 采购订单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void PurchaseOrderBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs, String expectdate) {
        // Purchase orders get an empty settle list but still forward expectdate.
        if (ComFunc.versionFromv300()){
            BillEdit(context, PurchaseOrderBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, expectdate);
        }else {
            BillEdit(context, PurchaseOrderBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, expectdate);
        }

    }

    /**
     * 采购退货单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void PurchaseBackBillEdit(Activity context, NdxModel_Bill model, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs, String expectdate) {
        // Purchase returns forward both the caller's settle list and expectdate.
        if (ComFunc.versionFromv300()){
            BillEdit(context, PurchaseBackBillActivityfromv300.class, model, settle, detailModel_bills, billsns, annexs, expectdate);
        }else {
            BillEdit(context, PurchaseBackBillNewActivity.class, model, settle, detailModel_bills, billsns, annexs, expectdate);
        }
    }

    /**
     * 采购申请单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void AskPurchaseBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Purchase requests get an empty settle list and an empty expectdate.
        if (ComFunc.versionFromv300()){
            BillEdit(context, AskPurchaseBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, AskPurchaseBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * 领料申请单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void GetGoodsApplyEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Goods-request bills get an empty settle list and an empty expectdate.
        if (ComFunc.versionFromv300()){
            BillEdit(context, GetGoodsApplyActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, GetGoodsApplyNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * 退料申请单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void BackGoodsApplyEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Goods-return requests follow the same shape as GetGoodsApplyEdit.
        if (ComFunc.versionFromv300()){
            BillEdit(context, BackGoodsApplyActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, BackGoodsApplyNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * 调拨单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void AllotBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Allot bills get an empty settle list and an empty expectdate.
        if (ComFunc.versionFromv300()){
            BillEdit(context, AllotBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, AllotBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }

    }

    public static void StockCheckBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        // Stock-check bills follow the same version switch and empty settle list.
        if (ComFunc.versionFromv300()){
            BillEdit(context, StockCheckBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, StockCheckBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }
    }

    /**
     * 收款单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void receiptBillEdit(Activity context, NdxModel_ReceiptBill model, ArrayList<DetailModel_ReceiptBill> detailModel_bills) {
        // Receipt bills always open the ReceiptBill class, with no version switch and no serial
        // handling. Only the detail rows go into the holder before the caller is finished.
        Intent intent = new Intent();

        intent.setClass(context, ReceiptBill.class);

        intent.putExtra("operation", "edit");
        intent.putExtra("billndx", model);

        BillViewDataHolder.getInstance().setBillDetails(detailModel_bills);

        context.startActivity(intent);
        context.finish();
    }

    /**
     * 费用申请单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void expenseApplyBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_ExpenseApplyBill> detailModel_bills) {
        // Expense requests delegate to the activity's own static editExpenseApplyBill. The details
        // are passed directly, not through BillViewDataHolder.
        if (ComFunc.versionFromv300()){
            ExpenseApplyActivityfromv300.editExpenseApplyBill(context, model, detailModel_bills);
        }else {
            ExpenseApplyActivity.editExpenseApplyBill(context, model, detailModel_bills);
        }
    }

    /**
     * 借款单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void expenseLoanBillEdit(Activity context, NdxModel_Bill model, ArrayList<BillAnnexModel> annexs) {
        // Loan bills carry no detail rows; only the title model and the attachments are forwarded.
        if (ComFunc.versionFromv300()){
            ExpenseLoanActivityfromv300.editExpenseLoanBill(context, model, annexs);
        }else {
            ExpenseLoanActivity.editExpenseLoanBill(context, model, annexs);
        }
    }

    /**
     * 费用报销单修改
     *
     * @param context Activity
     * @param model   模块信息实体类
     */
    public static void expenseReimburseBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_ReimbursementBill> detailModel_bills, ArrayList<BillAnnexModel> annexs) {
        // Reimbursement bills forward both detail rows and attachments to the version-specific
        // static editor.
        if (ComFunc.versionFromv300()){
            ExpenseReimbursementActivityfromv300.editExpenseReimbursementBill(context, model, detailModel_bills, annexs);
        }else {
            ExpenseReimbursementActivity.editExpenseReimbursementBill(context, model, detailModel_bills, annexs);
        }
    }

    /**
     * Common edit launcher. It puts the title, settlement and attachments into the intent, and the
     * serial-filled details and the serials into BillViewDataHolder, then replaces the calling
     * screen with the editor.
     */
    public static void BillEdit(Activity context, Class cls, NdxModel_Bill model, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs, String expectdate) {
        Intent intent = new Intent();

        intent.setClass(context, cls);

        intent.putExtra("operation", "edit");

        // The operation is set on the model before the model is put into the intent, so the model
        // in "billndx" reports edit mode just like the separate "operation" extra.
        model.operation = "edit";
        intent.putExtra("billndx", model);
        intent.putExtra("settle", settle);

        // setSnForDetailModel returns at once when billsns is null, which is what ExpenseBillEdit
        // relies on. The holder then stores the null list as it is.
        BillFactory.setSnForDetailModel(detailModel_bills, billsns);
        BillViewDataHolder.getInstance().setBillDetails(detailModel_bills);

        BillViewDataHolder.getInstance().setBillsSns(billsns);
        intent.putExtra("billannexs", annexs);


        // The debt total becomes the "ctypetotal" extra as a boxed Double.
        intent.putExtra("ctypetotal", Double.valueOf(model.getDebttotal()));

        context.startActivity(intent);
        // Finishing the caller means Back from the editor does not return to the screen that
        // launched it.
        context.finish();
    }

    /**
     * 返回到编辑页面
     *
     * @param context
     * @param model
     * @param detailModel
     * @param sns
     */
    public static void toAddReturn(Context context, NdxModel_Bill model, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> detailModel, ArrayList<BillSNModel> sns, ArrayList<BillAnnexModel> annexs) {
        // Returns a rebuilt bill to the screen that started this one instead of opening a new
        // screen. The context must be an Activity, because it is cast for setResult and finish.
        Intent intent = new Intent();
        intent.putExtra("operation", "new");

        // The mode is forced back to "new", both in the extra and on the model, whatever mode the
        // model had.
        model.operation = "new";
        intent.putExtra("billndx", model);
        intent.putExtra("settle", settle);

        // Serials are merged into the rows before the holder is updated, as in BillEdit. A null
        // sns list leaves the rows unchanged.
        setSnForDetailModel(detailModel, sns);
        BillViewDataHolder.getInstance().setBillDetails(detailModel);

        BillViewDataHolder.getInstance().setBillsSns(sns);
        intent.putExtra("billannexs", annexs);
        intent.putExtra("ctypetotal", Double.valueOf(model.getDebttotal()));

        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();

    }

    /**
     * 去单据
     *
     * @param at                Activity
     * @param currentBillType   当前单据类型
     * @param externalvchcode
     * @param beSelctedBillType 被选择单据类型
     * @param bfullname         上个单据供应商名称
     * @param btypeid           上个单据供应商ID
     * @param withabatementVal  上个单据含折扣金额
     */
    public static void toBill(Activity at, String currentBillType, String externalvchcode,
                              String beSelctedBillType, String vchcode,
                              String bfullname, String btypeid, double withabatementVal) {
        // A null, empty or "0" vchcode means no saved bill exists yet, so a new bill of
        // beSelctedBillType is opened. Any other code is treated as a saved bill and shown through
        // viewRemoteBill.
        if (StringUtils.isNullOrEmpty(vchcode) || "0".equals(vchcode)) {
            Intent intent = new Intent();

            // Only the four sales types and receiptbill are handled. For the four sales types the
            // class depends on the version flag.
            switch (beSelctedBillType) {
                case "salebill": {
                    if (ComFunc.versionFromv300()){
                        intent.setClass(at, SaleBillActivityfromv300.class);
                    }else {
                        intent.setClass(at, SaleBillNewActivity.class);
                    }
                    break;
                }
                case "saleorderbill": {
                    if (ComFunc.versionFromv300()){
                        intent.setClass(at, SaleOrderBillActivityfromv300.class);
                    }else {
                        intent.setClass(at, SaleOrderBillNewActivity.class);
                    }
                    break;
                }
                case "salebackbill": {
                    if (ComFunc.versionFromv300()){
                        intent.setClass(at, SaleBackBillActivityfromv300.class);
                    }else {
                        intent.setClass(at, SaleBackBillNewActivity.class);
                    }
                    break;
                }
                case "barterbill": {
                    if (ComFunc.versionFromv300()){
                        intent.setClass(at, SaleExchangeBillActivityfromv300.class);
                    }else {
                        intent.setClass(at, SaleExchangeBillNewActivity.class);
                    }
                    break;
                }
                // Receipt bills are created by makeBill on the matching activity. The method
                // returns so that none of the intent extras below are applied.
                case "receiptbill":
                    if (ComFunc.versionFromv300()){
                        ReceiptBillActivityfromv300.makeBill(at, vchcode, bfullname, btypeid,
                                withabatementVal, currentBillType, externalvchcode);
                    }else {
                        ReceiptBillActivity.makeBill(at, vchcode, bfullname, btypeid,
                                withabatementVal, currentBillType, externalvchcode);
                    }

                    return;
            }

            intent.putExtra("operation", "new");
            // The current bill becomes the external link of the new bill. The supplier or customer
            // arguments go under the cfullname and ctypeid keys, whatever the bill type.
            intent.putExtra("externalvchtype", currentBillType);
            intent.putExtra("externalvchcode", externalvchcode);
            intent.putExtra("vchcode", vchcode);
            intent.putExtra("cfullname", bfullname);
            intent.putExtra("ctypeid", btypeid);
            intent.putExtra("ctypetotal", withabatementVal);

            at.startActivityForResult(intent, 101);
        } else {
            // For example, ("salebill", "1234") skips the intent entirely and leads to a
            // permission check and then a remote fetch.
            viewRemoteBill(at, beSelctedBillType, vchcode);
        }
    }

    /**
     * 调阅远程单据
     * @param context
     * @param billType
     * @param vchcode
     */
    public static void viewRemoteBill(Context context, String billType, String vchcode) {
        // Maps billType to the menu permission code that RecheckMenuJur.getERPJur checks. A type
        // not listed here leaves the code as the empty string.
        String url = "";
        switch (billType) {
            case "receiptbill":
                url = "0801";
                break;
            case "salebill":
                url = "0103";
                break;
            case "salebackbill":
                url = "0106";
                break;
            case "barterbill":
                url = "0115";
                break;
            case "shopsale":
                url = "0306";
                break;
            case "saleorderbill":
                url = "0101";
                break;
            case "buybill":
                url = "0406";
                break;
            case "buybackbill":
                url = "0408";
                break;
            case "buyrequisitionbill":
                url = "0402";
                break;
            case "buyorderbill":
                url = "0404";
                break;
            case "paymentbill":
                url = "0803";
                break;
            case "instorageotherbill":
                url = "0509";
                break;
            case "outstorageotherbill":
                url = "0507";
                break;
            case "getgoodsapply":
                url = "0301";
                break;
            case "backgoodsapply":
                url = "0308";
                break;
            case "allotbill":
                url = "0501";
                break;
            case "checkbill":
                url = "0511";
                break;

            case "instoragebill":
                url = "1501";
                break;
            case "outstoragebill":
                url = "1502";
                break;
            case "storageallotbill":
                url = "1503";
                break;
            case "checkacceptbill":
                url = "1404";
                break;
            case "materialrequisitionbill":
                url = "1402";
                break;
            case "materialreturnbill":
                url = "1403";
                break;
            case "productiontaskbill":
                url = "1401";
                break;
            case "dispatcherworkbill":
                url = "1405";
                break;
            case "workprocesshandoverbill":
                url = "1406";
                break;
            case "questbill":
                url = "1802";
                break;
            case "loanbill":
                url = "1803";
                break;
            case "reimbursementbill":
                url = "1804";
                break;
            case "expensebill":
                url = "0805";
                break;
        }
        // With the permission, the fetch goes ahead. For example, "salebill" maps to "0103" and,
        // if granted, calls viewBillDetail. Without it, a cancel-only dialog says the user lacks
        // the function right.
        if (RecheckMenuJur.getERPJur(url)) {
            viewBillDetail(context, billType, vchcode);
        } else {
            NormalDialog dialog = NormalDialog.initCancelDialog(context, "提示", "你没有这个地方的功能权限");
            dialog.show();
        }
    }

    /**
     * Fetches a saved bill from the ERP server and opens the matching read-only screen. Every
     * failure ends in a cancel-only dialog instead of an exception reaching the caller.
     */
    public static void viewBillDetail(final Context context, final String billType, final String vchcode) {
        try {
            // A type with a permission code but no view method, such as "shopsale", stops here
            // with the "不能调阅" dialog. A null billType throws inside the try and ends in the catch
            // dialog.
            String url = getBillViewMethod(billType);
            if (StringUtils.isNullOrEmpty(url)) {
                NormalDialog dialog = NormalDialog.initCancelDialog(context, "提示", "不能调阅");
                dialog.show();
                return;
            }

            // The request posts {"vchcode": vchcode} under the "json" parameter. The context must
            // also be an ActivitySupportParent; a failing cast is caught below and shown as a
            // dialog.
            LiteHttp.with((ActivitySupportParent) context).erpServer().method(url).requestParams("json", httpParams(vchcode).toString()).successListener(new LiteHttp.SuccessListener() {
                @Override
                public void onSuccess(int code, String msg, String data, JSONObject json) throws JSONException {
                    // Only code 0 opens a screen. Any other code reaching onSuccess shows the
                    // server's msg instead.
                    if (code == 0) {
                        Intent intent = new Intent();
                        switch (billType) {
                            // Receipt and payment bills hand the raw data straight to
                            // BillViewReceiptBillActivity.viewBill, with false for receipts and
                            // true for payments. They return before the holder is filled.
                            case "receiptbill":
                                BillViewReceiptBillActivity.viewBill(context,vchcode,data,false);
                                return;
                            case "salebill":
                                intent.setClass(context, BillViewSaleActivity.class);
                                break;
                            case "buybill":
                                intent.setClass(context, BillViewBuyActivity.class);
                                break;
                            case "buybackbill":
                                intent.setClass(context, BillViewBuyBackActivity.class);
                                break;
                            case "buyrequisitionbill":
                                intent.setClass(context, BillViewBuyRequisitionActivity.class);
                                break;
                            case "buyorderbill":
                                intent.setClass(context, BillViewBuyOrderActivity.class);
                                break;
                            case "salebackbill":
                                intent.setClass(context, BillViewSaleBackActivity.class);
                                break;
                            case "barterbill":
                                intent.setClass(context, BillViewBarterActivity.class);
                                break;
                            case "saleorderbill":
                                intent.setClass(context, BillViewSaleOrderActivity.class);
                                break;
                            case "paymentbill":
                                BillViewReceiptBillActivity.viewBill(context,vchcode,data,true);
                                return;
                            case "instorageotherbill":
                                intent.setClass(context, BillViewOtherInStockActivity.class);
                                break;
                            case "outstorageotherbill":
                                intent.setClass(context, BillViewOtherOutStockActivity.class);
                                break;
                            case "getgoodsapply":
                                intent.setClass(context, BillViewGetGoodsApplyActivity.class);
                                break;
                            case "backgoodsapply":
                                intent.setClass(context, BillViewBackGoodsApplyActivity.class);
                                break;
                            case "allotbill":
                                intent.setClass(context, BillViewAllotActiviy.class);
                                break;
                            case "checkbill":
                                intent.setClass(context, BillViewStockCheckActivity.class);
                                break;
                            case "instoragebill":
                                intent.setClass(context, BillViewInStorageActivity.class);
                                break;
                            case "outstoragebill":
                                intent.setClass(context, BillViewOutStorageActivity.class);
                                break;
                            case "storageallotbill":
                                intent.setClass(context,BillViewStorageAllotActivity.class);
                                break;
                            case "checkacceptbill":
                                intent.setClass(context,BillViewCheckAcceptActivity.class);
                                break;
                            case "materialrequisitionbill":
                                intent.setClass(context, BillViewMaterialRequisitionActivity.class);
                                break;
                            case "materialreturnbill":
                                intent.setClass(context,BillViewMaterialReturnActivity.class);
                                break;
                            case "productiontaskbill":
                                intent.setClass(context, BillViewProductionTaskActivity.class);
                                break;
                            case "dispatcherworkbill":
                                intent.setClass(context,BillViewDispatcherWorkActivity.class);
                                break;
                            case "workprocesshandoverbill":
                                intent.setClass(context, BillViewWorkProcessHandoverActivity.class);
                                break;
                            case "questbill":
                                intent.setClass(context, BillViewRequestActivity.class);
                                break;
                            case "loanbill":
                                intent.setClass(context, BillViewLoanActivity.class);
                                break;
                            case "reimbursementbill":
                                intent.setClass(context, BillViewReimburseActivity.class);
                                break;
                            case "expensebill":
                                intent.setClass(context, BillViewExpenseActivity.class);
                                break;
                        }
                        // ActivityManager.delActivity is called with the two parent-view keys
                        // before the new view is prepared.
                        ActivityManager.getInstance().delActivity("BillViewParentActivity");
                        ActivityManager.getInstance().delActivity("BillViewParentActivity_2");
                        // The full server payload and its type travel through BillViewDataHolder;
                        // the intent itself carries only vchcode. The holder must therefore be set
                        // before startActivity.
                        BillViewDataHolder.getInstance().setData(data);
                        BillViewDataHolder.getInstance().setBilltype(billType);
                        intent.putExtra("vchcode", vchcode);
                        context.startActivity(intent);
                    } else {
                        NormalDialog dialog = NormalDialog.initCancelDialog(context, "提示", msg);
                        dialog.show();
                    }
                }
            }).setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                // Negative result codes are sent to this listener and show the server message in
                // the same kind of dialog.
                @Override
                public void onCodeLessZero(int code, String msg) {
                    NormalDialog dialog = NormalDialog.initCancelDialog(context, "提示", msg);
                    dialog.show();
                }
            }).failureListener(new LiteHttp.FailureListener() {
                // Transport failures show the exception message; no retry is made.
                @Override
                public void onFailure(Exception e) {
                    NormalDialog dialog = NormalDialog.initCancelDialog(context, "提示", e.getMessage());
                    dialog.show();
                }
            }).post();
        } catch (Exception e) {
            // Catches anything thrown while building or sending the request, such as a null
            // billType or a context of the wrong class, and shows its message.
            NormalDialog dialog = NormalDialog.initCancelDialog(context, "提示", e.getMessage());
            dialog.show();
        }

    }

    /**
     * Maps a bill type to the ERP server method that returns its data. Most names are "view" plus
     * the type, except that "expensebill" maps to "viewexpensesbill". Any unlisted type, including
     * "shopsale", returns "", which viewBillDetail treats as not viewable.
     */
    public static String getBillViewMethod(String billType) {
        switch (billType) {
            case "salebill":
                return "viewsalebill";
            case "saleorderbill":
                return "viewsaleorderbill";
            case "salebackbill":
                return "viewsalebackbill";
            case "barterbill":
                return "viewbarterbill";
            case "instorageotherbill":
                return "viewinstorageotherbill";
            case "outstorageotherbill":
                return "viewoutstorageotherbill";
            case "getgoodsapply":
                return "viewgetgoodsapply";
            case "backgoodsapply":
                return "viewbackgoodsapply";
            case "buybill":
                return "viewbuybill";
            case "buybackbill":
                return "viewbuybackbill";
            case "buyrequisitionbill":
                return "viewbuyrequisitionbill";
            case "buyorderbill":
                return "viewbuyorderbill";
            case "paymentbill":
                return "viewpaymentbill";
            case "receiptbill":
                return "viewreceiptbill";
            case "allotbill":
                return "viewallotbill";
            case "checkbill":
                return "viewcheckbill";
            case "instoragebill":
                return "viewinstoragebill";
            case "outstoragebill":
                return "viewoutstoragebill";
            case "storageallotbill":
                return "viewstorageallotbill";
            case "checkacceptbill":
                return "viewcheckacceptbill";
            case "productiontaskbill":
                return "viewproductiontaskbill";
            case "dispatcherworkbill":
                return "viewdispatcherworkbill";
            case "questbill":
                return "viewquestbill";
            case "loanbill":
                return "viewloanbill";
            case "reimbursementbill":
                return "viewreimbursementbill";
            case "expensebill":
                return "viewexpensesbill";
            case "materialrequisitionbill":
                return "viewmaterialrequisitionbill";
            case "materialreturnbill":
                return "viewmaterialreturnbill";
            case "workprocesshandoverbill":
                return "viewworkprocesshandoverbill";
        }
        return "";
    }

    /**
     * 调阅参数
     *
     * @param vchcode
     * @return
     */
    public static JSONObject httpParams(String vchcode) {
        // Builds the request body, for example {"vchcode":"1234"}. The catch exists only because
        // JSONObject.put declares JSONException. A null vchcode leaves the object empty, because
        // put with a null value removes the key.
        JSONObject params = new JSONObject();
        try {
            params.put("vchcode", vchcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 调到单据视图销售订单
     *
     * @param context
     * @param vchcode
     */
    public static void toBillViewSaleOrder(Context context, String vchcode) {
        // Each direct view opener below starts its view screen with only the vchcode extra. Unlike
        // viewBillDetail, none of them checks permissions, fetches data or fills
        // BillViewDataHolder.
        Intent intent = new Intent(context, BillViewSaleOrderActivity.class);
        intent.putExtra("vchcode", vchcode);
        context.startActivity(intent);
    }

    /**
     * 调到单据视图销售单据
     */
    public static void toBillViewSale(Context context, String vchcode) {
        // Opens the sale bill view screen with only the vchcode extra.
        Intent intent = new Intent(context, BillViewSaleActivity.class);
        intent.putExtra("vchcode", vchcode);
        context.startActivity(intent);
    }

    /**
     * 调到单据视图销售退货单据
     */
    public static void toBillViewSalBack(Context context, String vchcode) {
        // Opens the sale-return view screen with only the vchcode extra.
        Intent intent = new Intent(context, BillViewSaleBackActivity.class);
        intent.putExtra("vchcode", vchcode);
        context.startActivity(intent);
    }

    /**
     * 调到单据视图收款单据
     */
    public static void toBillViewReceipt(Context context, String vchcode) {
        // Uses the older BillViewReceiptActivity, not BillViewReceiptBillActivity, which
        // viewBillDetail uses for receipts.
        Intent intent = new Intent(context, BillViewReceiptActivity.class);
        intent.putExtra("vchcode", vchcode);
        context.startActivity(intent);
    }

    public static void toBillGetGoodsApply(Context context, String vchcode) {
        // Opens the goods-request view screen with only the vchcode extra.
        Intent intent = new Intent(context, BillViewGetGoodsApplyActivity.class);
        intent.putExtra("vchcode", vchcode);
        context.startActivity(intent);
    }

    public static void toBillViewBackGoodsApply(Context context, String vchcode) {
        // Opens the goods-return view screen with only the vchcode extra.
        Intent intent = new Intent(context, BillViewBackGoodsApplyActivity.class);
        intent.putExtra("vchcode", vchcode);
        context.startActivity(intent);
    }

    private static String getBillId(String vchcode) {
        if (Integer.valueOf(vchcode) <= 0) {
            return "";
        }
        switch (vchcode) {
            case "saleorderbill":
                return "1";
            case "salebill":
                return "2";
            case "salebackbill":
                return "3";
            case "receiptbill":
                return "4";
        }
        return "";
    }


    /**
     * Joins the sn of every serial whose snrelationdlyorder equals the given key, each followed by
     * one space. For serials (A,"1"), (B,"2") and (C,"1") with key "1" the result is "A C ". An
     * empty list gives "". Every serial must have a non-null snrelationdlyorder.
     */
    public static String getSN(List<BillSNModel> snList, String snrelationdlyorder) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int indexSn = 0; indexSn < snList.size(); indexSn++) {
            BillSNModel currentSn = snList.get(indexSn);
            if (currentSn.snrelationdlyorder.equals(snrelationdlyorder)) {
                stringBuilder.append(currentSn.sn);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 设置明细序列号
     *
     * @param billdetails
     * @param sns
     */
    public static void setSnForDetailModelSaleBackBill(ArrayList<DetailModel_SaleBackBill> billdetails, List<BillSNModel> sns) {
        // Writes each row's serial text from sns, matched on the row's snrelationdlyorder. Rows
        // with a null or empty key keep their current sn. The list must be non-null whenever some
        // row has a key, because unlike setSnForDetailModel no null check is made.
        for (int index = 0; index < billdetails.size(); index++) {
            DetailModel_Bill detailModel = billdetails.get(index);
            if (!StringUtils.isNullOrEmpty(detailModel.getSnrelationdlyorder()))
                detailModel.setSn(getSN(sns, detailModel.getSnrelationdlyorder()));
        }
    }

    /**
     * 设置明细序列号
     *
     * @param billdetails
     * @param sns
     */
    public static void setSnForDetailModelPurchaseBill(ArrayList<DetailModel_PurchaseBill> billdetails, List<BillSNModel> sns) {
        // Same serial merge as the other typed variants, for purchase rows read as
        // DetailModel_Bill. It scans the whole serial list once per keyed row.
        for (int index = 0; index < billdetails.size(); index++) {
            DetailModel_Bill detailModel = billdetails.get(index);
            if (!StringUtils.isNullOrEmpty(detailModel.getSnrelationdlyorder()))
                detailModel.setSn(getSN(sns, detailModel.getSnrelationdlyorder()));
        }
    }

    /**
     * 设置明细序列号
     *
     * @param billdetails
     * @param sns
     */
    public static void setSnForDetailModelPurchaseBackBill(ArrayList<DetailModel_PurchaseBackBill> billdetails, List<BillSNModel> sns) {
        // Same serial merge for purchase-return rows. A serial whose key matches no row is simply
        // never copied.
        for (int index = 0; index < billdetails.size(); index++) {
            DetailModel_Bill detailModel = billdetails.get(index);
            if (!StringUtils.isNullOrEmpty(detailModel.getSnrelationdlyorder()))
                detailModel.setSn(getSN(sns, detailModel.getSnrelationdlyorder()));
        }
    }

    /**
     * 设置明细序列号
     *
     * @param billdetails
     * @param sns
     */
    public static void setSnForDetailModelSaleBill(ArrayList<DetailModel_SaleBill> billdetails, List<BillSNModel> sns) {
        // Same serial merge for sale-bill rows, used by SaleOrderToSaleBill before the rows go to
        // the holder.
        for (int index = 0; index < billdetails.size(); index++) {
            DetailModel_Bill detailModel = billdetails.get(index);
            if (!StringUtils.isNullOrEmpty(detailModel.getSnrelationdlyorder()))
                detailModel.setSn(getSN(sns, detailModel.getSnrelationdlyorder()));
        }
    }

    /**
     * 设置明细序列号
     *
     * @param billdetails
     * @param sns
     */
    public static void setSnForDetailModel(ArrayList<DetailModel_Bill> billdetails, List<BillSNModel> sns) {
        // The only variant that accepts a null serial list, returning with the rows unchanged.
        // BillEdit and toAddReturn depend on this when no serials exist.
        if (sns == null)
            return;
        for (int index = 0; index < billdetails.size(); index++) {
            DetailModel_Bill detailModel = billdetails.get(index);
            if (!StringUtils.isNullOrEmpty(detailModel.getSnrelationdlyorder()))
                detailModel.setSn(getSN(sns, detailModel.getSnrelationdlyorder()));
        }
    }

    /**
     * 获取带属性的fullname号
     * 用于字体变色
     *
     * @param context
     * @param detailModel_bill
     * @param color
     * @return
     */
    public static SpannableStringBuilder fullnameWithPropertiesWithColor(Context context, DetailModel_Bill detailModel_bill, int color) {
        // Returns the product name, followed, when the USEPROPS setting is on, by its two property
        // names in full-width brackets. The bracket part is colored and sized; the name itself
        // keeps the default style.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(detailModel_bill.getFullname());
        //是否启用属性
        Boolean EnableProperties = AppConfig.getAppParams().getBool("USEPROPS");
        // With properties turned off, the plain name is returned even if property values are
        // present.
        if (!EnableProperties) {
            return spannableStringBuilder;
        }
        String propname1 = detailModel_bill.getPropname1();
        String propname2 = detailModel_bill.getPropname2();
        // Both property names must be non-null. If both are empty the plain name is returned. If
        // exactly one is empty, the other appears alone, as in "Shirt（Red）". If both are set, an
        // underscore joins them, as in "Shirt（Red_XL）".
        if (propname1.equals("") && propname2.equals("")) {
            return spannableStringBuilder;
        } else if (propname1.equals("") || propname2.equals("")) {
            spannableStringBuilder.append("（").append(propname1).append(propname2).append("）");
        } else {
            spannableStringBuilder.append("（").append(propname1).append("_").append(propname2).append("）");
        }
        // Spans cover only the bracket part. For "Shirt（Red_XL）" the name ends at 5 and the text
        // at 13, so both spans run over [5, 13).
        int nameEnd = detailModel_bill.getFullname().length();
        int propertiesEnd = spannableStringBuilder.toString().length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
        spannableStringBuilder.setSpan(foregroundColorSpan, nameEnd, propertiesEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // AbsoluteSizeSpan with an int size is measured in pixels, so the bracket text is 20 px
        // whatever the screen density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20);
        spannableStringBuilder.setSpan(absoluteSizeSpan, nameEnd, propertiesEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }


    /**
     * 获取带属性的fullname号
     *
     * @param context
     * @param detailModel_bill
     * @return
     */
    public static SpannableStringBuilder fullnameWithProperties(Context context, DetailModel_Bill detailModel_bill) {
        // Default variant; uses the color_FF3F1E resource for the property bracket.
        return fullnameWithPropertiesWithColor(context, detailModel_bill, R.color.color_FF3F1E);
    }

    /**
     * 获取带属性的fullname号（business.bills.Model 的单据明细）
     */
    public static SpannableStringBuilder fullnameWithPropertiesWithColor(Context context, com.nordenia.business.bills.Model.DetailModel_Bill detailModel_bill, int color) {
        // Same formatting for the DetailModel_Bill from the business.bills.Model package, with the
        // same USEPROPS check, bracket rules and 20 px spans. Changes to one copy need the same
        // change in the other.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(detailModel_bill.getFullname());
        //是否启用属性
        Boolean EnableProperties = AppConfig.getAppParams().getBool("USEPROPS");
        if (!EnableProperties) {
            return spannableStringBuilder;
        }
        String propname1 = detailModel_bill.getPropname1();
        String propname2 = detailModel_bill.getPropname2();
        if (propname1.equals("") && propname2.equals("")) {
            return spannableStringBuilder;
        } else if (propname1.equals("") || propname2.equals("")) {
            spannableStringBuilder.append("（").append(propname1).append(propname2).append("）");
        } else {
            spannableStringBuilder.append("（").append(propname1).append("_").append(propname2).append("）");
        }
        int nameEnd = detailModel_bill.getFullname().length();
        int propertiesEnd = spannableStringBuilder.toString().length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
        spannableStringBuilder.setSpan(foregroundColorSpan, nameEnd, propertiesEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20);
        spannableStringBuilder.setSpan(absoluteSizeSpan, nameEnd, propertiesEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder fullnameWithProperties(Context context, com.nordenia.business.bills.Model.DetailModel_Bill detailModel_bill) {
        // Default-color variant for the business.bills.Model row type, again using color_FF3F1E.
        return fullnameWithPropertiesWithColor(context, detailModel_bill, R.color.color_FF3F1E);
    }

    /**
     * Builds plain display text: name with properties, a space, then the assist info. Appending
     * the spannable to a StringBuilder keeps only its characters, so the color passed in has no
     * effect on the result.
     */
    public static String calcDisplayName(Context context, com.nordenia.business.bills.Model.DetailModel_Bill detailModel) {
        StringBuilder displayName = new StringBuilder();
        displayName.append(fullnameWithPropertiesWithColor(
                context, detailModel, R.color.color_333333)).append(" ");
        displayName.append(calcPtypeAssistInfo(context, detailModel));
        return displayName.toString();
    }

    /**
     * 获取商品的编号，条码，规格，型号，批次、生产日期、有效期，序列号
     */
    public static String calcPtypeAssistInfo(Context context, com.nordenia.business.bills.Model.DetailModel_Bill detailModel) {
        // Adds the serial text when the pdispsn setting is on and the row has one. getSN already
        // ends each serial with a space, so "A C " becomes "A C  " at the tail.
        String pType = calcPtypeAssistInfoWithoutSnAndGift(context, detailModel);
        if (com.nordenia.wlbbusinesscommon.bills.BillUtils.getBillConfigData(context).pdispsn
                && detailModel.getSn() != null && !detailModel.getSn().equals("")) {
            pType = pType + (detailModel.getSn() + " ");
        }
        return pType;
    }

    /**
     * 按照商品配置，获取商品的编号，条码，规格，型号，批次、生产日期、有效期
     */
    public static String calcPtypeAssistInfoWithoutSnAndGift(Context context, com.nordenia.business.bills.Model.DetailModel_Bill detailModel) {
        // Appends user code, standard, type, barcode, batch number, production date and expiry
        // date, in that fixed order. Each one is added only when its config flag is on and its
        // value is non-empty, followed by a space. For example, user code "P01" and barcode "690"
        // enabled give "P01 690 ".
        StringBuilder pType = new StringBuilder();
        // The bill configuration is fetched again on every call; calcPtypeAssistInfo fetches it a
        // second time for pdispsn.
        com.nordenia.wlbbusinesscommon.bills.billmodel.BillConfigModel config = com.nordenia.wlbbusinesscommon.bills.BillUtils.getBillConfigData(context);
        if (config.pdispusercode
                && detailModel.getUsercode() != null && !detailModel.getUsercode().equals("")) {
            pType.append(detailModel.getUsercode()).append(" ");
        }
        if (config.pdispstandard
                && detailModel.getStandard() != null && !detailModel.getStandard().equals("")) {
            pType.append(detailModel.getStandard()).append(" ");
        }
        if (config.pdisptype
                && detailModel.get_type() != null && !detailModel.get_type().equals("")) {
            pType.append(detailModel.get_type()).append(" ");
        }
        if (config.pdispbarcode
                && detailModel.getBarcode() != null && !detailModel.getBarcode().equals("")) {
            pType.append(detailModel.getBarcode()).append(" ");
        }
        if (config.blockno && !StringUtils.isNullOrEmpty(detailModel.getBlockno())) {
            pType.append(detailModel.getBlockno()).append(" ");
        }
        if (config.productdate && !StringUtils.isNullOrEmpty(detailModel.getProductdate())) {
            pType.append(detailModel.getProductdate()).append(" ");
        }
        if (config.prodate && !StringUtils.isNullOrEmpty(detailModel.getProdate())) {
            pType.append(detailModel.getProdate()).append(" ");
        }
        return pType.toString();
    }

    /**
     * 编辑
     */
    public static void SaleExchangeBillEdit(Activity activity, Class cls, NdxModel_Bill billndx, ArrayList<BaseAtypeInfo> settle,
                                            ArrayList<DetailModel_Bill> indetails, ArrayList<BillSNModel> inSns, ArrayList<DetailModel_Bill> outdetails, ArrayList<BillSNModel> outSns,
                                            ArrayList<BillAnnexModel> annex) {
        // Editor for exchange bills, which keep inbound and outbound rows in separate lists, each
        // with its own serials. Unlike BillEdit, the target class comes from the caller and the
        // caller is not finished.
        Intent intent = new Intent();
        intent.setClass(activity, cls);

        intent.putExtra("operation", "edit");
        billndx.operation = "edit";
        intent.putExtra("billndx", billndx);

        intent.putExtra("settle", settle);
        // Each side is merged with its own serial list and stored under its own holder setter, so
        // inbound and outbound serials never mix.
        BillFactory.setSnForDetailModel(indetails, inSns);
        BillFactory.setSnForDetailModel(outdetails, outSns);
        BillViewDataHolder.getInstance().setIndetails(indetails);
        BillViewDataHolder.getInstance().setOutdetails(outdetails);
        BillViewDataHolder.getInstance().setInSns(inSns);
        BillViewDataHolder.getInstance().setOutSns(outSns);

        intent.putExtra("billannexs", annex);
        // As in BillEdit, the title's debt total is sent as the "ctypetotal" extra.
        intent.putExtra("ctypetotal", Double.valueOf(billndx.getDebttotal()));
        activity.startActivity(intent);
    }

    /**
     * 新版其它收入单编辑
     *
     * @param context
     * @param model   NdxModel_Bill
     */
    public static void OtherInStockBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        if (ComFunc.versionFromv300()){
            // Other-inbound stock bills use the common BillEdit path with an empty settle list.
            BillEdit(context, OtherInStockBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, OtherInStockBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }
    }

    /**
     * 新版其它支出单编辑
     *
     * @param context
     * @param model   NdxModel_Bill
     */
    public static void OtherOutStockBillEdit(Activity context, NdxModel_Bill model, ArrayList<DetailModel_Bill> detailModel_bills, ArrayList<BillSNModel> billsns, ArrayList<BillAnnexModel> annexs) {
        if (ComFunc.versionFromv300()){
            // Other-outbound stock bills use the same path with an empty settle list.
            BillEdit(context, OtherOutStockBillActivityfromv300.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }else {
            BillEdit(context, OtherOutStockBillNewActivity.class, model, new ArrayList<BaseAtypeInfo>(), detailModel_bills, billsns, annexs, "");
        }

    }

    /**
     * The expense title is passed where BillEdit expects an NdxModel_Bill. The null serial list is
     * accepted because setSnForDetailModel returns early on null.
     */
    public static void ExpenseBillEdit(Activity activity, NdxModel_ExpenseBill expenseBill, ArrayList<DetailModel_Bill> billlitstdetail, ArrayList<BillAnnexModel> billAnnexModelArrayList) {
        if (ComFunc.versionFromv300()){
            BillEdit(activity, ExpensesBillfromv300.class, expenseBill, new ArrayList<BaseAtypeInfo>(), billlitstdetail, null, billAnnexModelArrayList, "");
        }else {
            BillEdit(activity, ExpensesBill.class, expenseBill, new ArrayList<BaseAtypeInfo>(), billlitstdetail, null, billAnnexModelArrayList, "");
        }
    }

    /**
     * Opens a blank editor for a bill type. billType must be non-null, and any type other than
     * receipt or payment must appear in the class maps, since a null class cannot build the
     * intent.
     */
    public static void toBillCls(Context context, String billType) {
        if (billType.equals("receiptbill")) {
            if (ComFunc.versionFromv300()){
                // Receipts and payments open through the activity's own editBill with code "0" and
                // no data. The final flag is false for receipts and true for payments, matching
                // viewBillDetail.
                ReceiptBillActivityfromv300.editBill((Activity) context, "0", null, false);
            }else {
                ReceiptBillActivity.editBill((Activity) context, "0", null, false);
            }

        } else if (billType.equals("paymentbill")) {
            if (ComFunc.versionFromv300()){
                ReceiptBillActivityfromv300.editBill((Activity) context, "0", null, true);
            }else {
                ReceiptBillActivity.editBill((Activity) context, "0", null, true);
            }


        } else {
            if (ComFunc.versionFromv300()){
                // Every other type is started with a plain intent and no extras, so the screen
                // opens empty.
                context.startActivity(new Intent(context, getBillClsfromv300(billType)));
            }else {
                context.startActivity(new Intent(context, getBillCls(billType)));
            }
        }
    }

    /**
     * Older-screen class for each bill type, or null for an unlisted type. Its keys must stay in
     * step with getBillClsfromv300. The paymentbill and receiptbill entries are not used by
     * toBillCls, which handles those two types before the lookup.
     */
    public static Class getBillCls(String billType) {
        switch (billType) {
            case "salebill":
                return SaleBillNewActivity.class;
            case "saleorderbill":
                return SaleOrderBillNewActivity.class;
            case "salebackbill":
                return SaleBackBillNewActivity.class;
            case "barterbill":
                return SaleExchangeBillNewActivity.class;
            case "instorageotherbill":
                return OtherInStockBillNewActivity.class;
            case "outstorageotherbill":
                return OtherOutStockBillNewActivity.class;
            case "buybill":
                return PurchaseBillNewActivity.class;
            case "buybackbill":
                return PurchaseBackBillNewActivity.class;
            case "buyrequisitionbill":
                return AskPurchaseBillNewActivity.class;
            case "buyorderbill":
                return PurchaseOrderBillNewActivity.class;
            case "paymentbill":
                return EditPayBillActivity.class;
            case "receiptbill":
                return ReceiptBill.class;
            case "allotbill":
                return AllotBillNewActivity.class;
            case "checkbill":
                return StockCheckBillNewActivity.class;
            case "getgoodsapply":
                return GetGoodsApplyNewActivity.class;
            case "backgoodsapply":
                return BackGoodsApplyNewActivity.class;
            case "questbill":
                return ExpenseApplyActivity.class;
            case "loanbill":
                return ExpenseLoanActivity.class;
            case "reimbursementbill":
                return ExpenseReimbursementActivity.class;
            case "expensebill":
                return ExpensesBill.class;
        }
        return null;
    }

    /**
     * fromv300 counterpart of getBillCls with the same keys. Payment and receipt map to the same
     * classes in both tables.
     */
    public static Class getBillClsfromv300(String billType) {
        switch (billType) {
            case "salebill":
                return SaleBillActivityfromv300.class;
            case "saleorderbill":
                return SaleOrderBillActivityfromv300.class;
            case "salebackbill":
                return SaleBackBillActivityfromv300.class;
            case "barterbill":
                return SaleExchangeBillActivityfromv300.class;
            case "instorageotherbill":
                return OtherInStockBillActivityfromv300.class;
            case "outstorageotherbill":
                return OtherOutStockBillActivityfromv300.class;
            case "buybill":
                return PurchaseBillActivityfromv300.class;
            case "buybackbill":
                return PurchaseBackBillActivityfromv300.class;
            case "buyrequisitionbill":
                return AskPurchaseBillActivityfromv300.class;
            case "buyorderbill":
                return PurchaseOrderBillActivityfromv300.class;
            case "paymentbill":
                return EditPayBillActivity.class;
            case "receiptbill":
                return ReceiptBill.class;
            case "allotbill":
                return AllotBillActivityfromv300.class;
            case "checkbill":
                return StockCheckBillActivityfromv300.class;
            case "getgoodsapply":
                return GetGoodsApplyActivityfromv300.class;
            case "backgoodsapply":
                return BackGoodsApplyActivityfromv300.class;
            case "questbill":
                return ExpenseApplyActivityfromv300.class;
            case "loanbill":
                return ExpenseLoanActivityfromv300.class;
            case "reimbursementbill":
                return ExpenseReimbursementActivityfromv300.class;
            case "expensebill":
                return ExpensesBillfromv300.class;
        }
        return null;
    }

    /**
     * Line-item editor class for a bill type, with no version switch; older and fromv300 editors
     * are mixed in one table. Types without line editing, such as payment, receipt, stock check or
     * expense bills, return null.
     */
    public static Class getBillDetailCls(String billType) {
        switch (billType) {
            case "salebill":
                return SaleBillDetailEdit.class;
            case "saleorderbill":
                return SaleOrderBillDetailEditfromv300.class;
            case "salebackbill":
                return SaleBackBillDetailEdit.class;
            case "buybill":
                return PurchaseBillDetailEdit.class;
            case "buybackbill":
                return PurchaseBackBillDetailEdit.class;
            case "buyrequisitionbill":
                return AskPurchaseBillDetailEdit.class;
            case "buyorderbill":
                return PurchaseOrderBillDetailEdit.class;
            case "getgoodsapply":
                return GetGoodsApplyDetailEdit.class;
            case "backgoodsapply":
                return BackGoodsApplyDetailEdit.class;
            case "allotbill":
                return AllotBillDetailEdit.class;
            case "barterbill":
                return SaleExchangeBillDetailEdit.class;
            case "instorageotherbill":
                return OtherInStockBillDetailEditfromv300.class;
            case "outstorageotherbill":
                return OtherOutStockBillDetailEditfromv300.class;
        }
        return null;

    }

    /**
     * Line editor for sale bills. It overrides the BillDetailEdit hooks to load and store price,
     * discount and tax fields on the DetailModel_Sale row from the intent.
     */
    public static class SaleBillDetailEdit extends BillDetailEdit {

        /**
         * The row being edited; read from the "billDetail" extra in getIntentData and written back
         * in saveData.
         */
        DetailModel_Sale mBillDetailModel;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        /**
         * 获取页面传过来的数据
         */
        @Override
        protected void getIntentData() {
            // The parent reads its own extras first. The intent must then carry extras, and
            // "billDetail" must hold a DetailModel_Sale, or the cast fails.
            super.getIntentData();
            mBillDetailModel = (DetailModel_Sale) getIntent().getExtras()
                    .getSerializable("billDetail");
        }

        /**
         * 保存数据
         */
        @Override
        protected void saveData() {
            // Writes the edited values back after the parent has saved its share. When tax is
            // enabled, the tax block runs last and overwrites taxprice and tax_total with the
            // dedicated tax fields, in place of the price view and total field.
            super.saveData();
            mBillDetailModel.setTax_total(mBillDetailEditHolder.editTotal.getText().toString());
            mBillDetailModel.setTaxprice(mBillDetailEditHolder.priceView.getValue());
            // Discount fields are copied only when the bill configuration enables discounts;
            // otherwise the row keeps its previous discount values.
            if (billConfigModel.discount) {
                mBillDetailModel.setDiscount(mBillDetailEditHolder.edtDiscount.getText().toString());
                mBillDetailModel.setDiscountprice(mBillDetailEditHolder.edtDiscountPrice.getText().toString());
                mBillDetailModel.setDiscounttotal(mBillDetailEditHolder.edtDiscountTotal.getText().toString());
            }

            if (billConfigModel.hastax) {
                mBillDetailModel.setTax(mBillDetailEditHolder.edtTax.getText().toString());
                mBillDetailModel.setTaxprice(mBillDetailEditHolder.edtTaxPrice.getText().toString());
                mBillDetailModel.setTaxtotal(mBillDetailEditHolder.edtTaxTotal.getText().toString());
                mBillDetailModel.setTax_total(mBillDetailEditHolder.edtTax_Total.getText().toString());
            }
        }

        /**
         * 初始化数据
         */
        @Override
        protected void initData() {
            super.initData();

            // When PriceZeroToEmpty returns an empty string, the field shows "0" with no hint.
            // Otherwise it shows the converted price.
            if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()).equals("")) {
                mBillDetailEditHolder.priceView.editValue.setHint("");
                mBillDetailEditHolder.priceView.editValue.setText("0");
            } else {
                mBillDetailEditHolder.priceView.editValue.setText(ComFunc.PriceZeroToEmpty(mBillDetailModel.getTaxprice()));
            }

            // The empty check uses PriceZeroToEmpty, but the displayed value goes through
            // TotalZeroToEmpty.
            if (ComFunc.PriceZeroToEmpty(mBillDetailModel.getTax_total()).equals("")) {
                mBillDetailEditHolder.editTotal.setText("0");
            } else {
                mBillDetailEditHolder.editTotal.setText(ComFunc.TotalZeroToEmpty(mBillDetailModel.getTax_total()));
            }
            mBillDetailEditHolder.editComment.setValue(mBillDetailModel.getComment());
            if (billConfigModel.discount) {
                mBillDetailEditHolder.edtDiscount.setText(mBillDetailModel.getDiscount());
                mBillDetailEditHolder.edtDiscountPrice.setText(mBillDetailModel.getDiscountprice());
                mBillDetailEditHolder.edtDiscountTotal.setText(mBillDetailModel.getDiscounttotal());
            }
            // Tax fields are filled with the row's raw strings, without the zero-to-empty
            // conversion used for the price and total above.
            if (billConfigModel.hastax) {
                mBillDetailEditHolder.edtTax.setText(mBillDetailModel.getTax());
                mBillDetailEditHolder.edtTaxPrice.setText(mBillDetailModel.getTaxprice());
                mBillDetailEditHolder.edtTaxTotal.setText(mBillDetailModel.getTaxtotal());

                mBillDetailEditHolder.edtTax_Total.setText(mBillDetailModel.getTax_total());
            }
        }

        /**
         * 点击查询价格
         */
        @Override
        protected void selectPriceClick() {
            // Looks up the price list for this product and unit, then opens the price picker with
            // the row's tax rate and discount parsed as numbers. The choice comes back in
            // onActivityResult.
            BaseInfoCommFunc.getBasePtypePrice(mContext, mBillDetailModel.get_typeid(), String.valueOf(mBillDetailModel.getUnit()), new BaseInfoCommFunc.OnReturnValueListener() {
                @Override
                public void getReturnValue(JSONArray data) {
                    BaseInfoCommon.SelectPtypePrice((Activity) mContext, ComFunc.StringToDouble(mBillDetailModel.getTax()), ComFunc.StringToDouble(mBillDetailModel.getDiscount()), data);
                }
            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK results are handled. Cancelled pickers leave the row unchanged.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Results with TO_SELECT_PTYPEPRICE carry the chosen price as the "price" extra.
                    case ConstResult.TO_SELECT_PTYPEPRICE:
                        //返回调拨价格
                        String price = data.getExtras().getString("price");
                        // The chosen price fills the price field and the row's price, and
                        // afterChange then recalculates the dependent fields from the edited view.
                        mBillDetailEditHolder.priceView.editValue.setText(price);
                        mBillDetailModel.setPrice(price);
                        afterChange(mBillDetailEditHolder.priceView.editValue);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected void changePriceAndUnit(ArrayList<BillPtypeQtyPriceDataModel> dataList, int selsectPosition) {
            // Converts the current tax price into the unit chosen at selsectPosition. The unit
            // index comes from the row's unit, with an empty unit meaning 0. Both the unit and the
            // tax price must be numeric text, or Integer.valueOf and Double.valueOf throw.
            super.changePriceAndUnit(dataList, selsectPosition);
            int selectedPriceindex = Integer.valueOf(mBillDetailModel.getUnit().equals("") ? "0" : mBillDetailModel.getUnit());
            double nowUnitrate = getUnitRate(dataList, selectedPriceindex);
            BillPtypeQtyPriceDataModel selectModel = dataList.get(selsectPosition);
            double taxprice = taxPriceConvert(nowUnitrate, Double.valueOf(mBillDetailModel.getTaxprice()), selectModel);
            // The selected entry supplies discount and price directly; only the tax price is
            // converted by unit rate before afterChange refreshes the form.
            mBillDetailModel.setDiscount(selectModel.getDiscount());
            mBillDetailModel.setPrice(selectModel.getPrice());
            mBillDetailModel.setTaxprice(taxprice + "");
            afterChange(mBillDetailEditHolder.priceView.editValue);
        }
    }

    public static String getQtyUnit(String qty, String unit) {
        // Joins the formatted quantity and the unit with no separator. If qtyToZeroWithStr yields
        // "5", unit "kg" gives "5kg". A null or empty unit returns the formatted quantity alone.
        if (StringUtils.isNullOrEmpty(unit)) {
            return DecimalUtils.qtyToZeroWithStr(qty);
        } else {
            return String.format("%s%s", DecimalUtils.qtyToZeroWithStr(qty), unit);
        }
    }

    /**
     * Always starts from a random UUID. When phone-state access is granted, it returns device id,
     * UUID, current milliseconds and operator id concatenated with no separators. A null device id
     * or operator appears as the text "null".
     */
    public static String getGuid(Context context) {
        UUID uuid = null;
        String ret ;
        try {
            uuid = UUID.randomUUID();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the result is the UUID alone.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return uuid.toString();
            }
            String deviceId = tm.getDeviceId();
            String id = uuid.toString();
            long currentTime = System.currentTimeMillis();
            String operator = AppConfig.getAppParams().getValue("OPERATORID");
            ret = deviceId + id + currentTime + operator;
        } catch (Exception e) {
            ret = uuid.toString();
        }

        return ret;
    }

    private static boolean hasBillLimit(int fundId) {
        return true;
    }
}
