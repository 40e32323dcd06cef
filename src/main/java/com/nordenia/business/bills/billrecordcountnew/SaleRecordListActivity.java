/*
 * Builds the sales record screen with up to four tabs (order, sale, return, barter), each added
 * only when the user has the menu right for it. startActivityResult stores static caller state
 * before launch. myctypeid and mycfullname preset the sale tab's ctype filter, and myAdd switches
 * row clicks into copy mode. In copy mode a click passes through toCopyBill, which fetches the
 * bill. For a salebill, toAddReturn resets its identifiers and hands it back to the calling
 * activity as a new bill with RESULT_OK. The static state is cleared by toAddReturn, or by the
 * home button when myAdd is set.
 */
package com.nordenia.business.bills.billrecordcountnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.baseboardinfo.model.BillRecordCountModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyActivity;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyBackActivity;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyOrderActivity;
import com.nordenia.business.bills.billview.billviewbuy.BillViewBuyRequisitionActivity;
import com.nordenia.business.bills.billview.billviewcarsale.BillViewBackGoodsApplyActivity;
import com.nordenia.business.bills.billview.billviewcarsale.BillViewGetGoodsApplyActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewExpenseActivity;
import com.nordenia.business.bills.billview.billviewsale.BillViewBarterActivity;
import com.nordenia.business.bills.billview.billviewsale.BillViewSaleBackActivity;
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
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billviewstock.BillViewProductionTaskActivity;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.message.QueryItem;
import com.nordenia.wlbbusinesscommon.message.QueryParam;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.R;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.constants.RecheckConstant;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DataBoardTimeUtil;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.StringUtils;
import com.telvolia.core.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售记录Activity
 */
public class SaleRecordListActivity extends BillRecordCountParentActivity {
    /**
     * These static fields persist across instances and launches. startActivityResult sets them
     * before the activity exists, so setRecordModelList and itemClick in the new instance can read
     * them.
     */
    public static String mycfullname = "";
    public static String myctypeid = "";
    public static boolean myAdd = false;

    /**
     * The statics and pageIndex are assigned before startActivityForResult, which is the order the
     * new instance needs to see the preset. pageIndex is reset to 1 on every launch made through
     * here.
     */
    public static void startActivityResult(Activity act, String myctypeid1, String mycfullname1, int requestcode, boolean myAddIn) {
        Intent intent = new Intent(act, SaleRecordListActivity.class);
        myAdd = myAddIn;
        myctypeid = myctypeid1;
        mycfullname = mycfullname1;
        pageIndex = 1;
        act.startActivityForResult(intent, requestcode);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home sets the TO_RETURN result, clears the statics only in copy mode and finishes.
            // It then still falls through to the superclass handler. Outside copy mode a ctype
            // preset stays in the statics after leaving.
            case android.R.id.home:
                // Home returns TO_RETURN so the caller can tell a plain back-out from the RESULT_OK
                // sent by toAddReturn.
                this.setResult(ConstResult.TO_RETURN, new Intent());
                if (myAdd) {
                    myctypeid = "";
                    mycfullname = "";
                    myAdd = false;
                }
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setTitle() {
        // The base class's title field holds the screen title.
        title = "销售记录";
    }

    @Override
    protected void setRightList(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel activeCusModle) {
        // The three values line up by position with the three labels in leftList: number, amount,
        // handler.
        rightList.add(activeCusModle.getBillnumber());//单号
        rightList.add(activeCusModle.getTotal());//金额
        rightList.add(activeCusModle.getEfullname());//经办人
    }

    @Override
    protected void setItemTitle(QueryParam queryParam, ActiveCustomersInfoModel.DetailModel activeCusModle) {
        // Every tab here takes its row heading from getCfullname.
        ItemTitle = activeCusModle.getCfullname();
    }

    @Override
    protected void refreshLiteHttp(QueryParam queryParam) {
        // Only the sale tab sets summary, so the other tabs skip it. ctype, etype, status and both
        // dates are set on all four tabs and are read without a check.
        if (queryParam.summary != null)
            mLiteHttp.jsonParam("summary", queryParam.summary.value);
        mLiteHttp.jsonParam("begindate", queryParam.begindate.value);
        mLiteHttp.jsonParam("enddate", queryParam.enddate.value);
        mLiteHttp.jsonParam("ctypeid", queryParam.ctype.id);
        mLiteHttp.jsonParam("etypeid", queryParam.etype.id);
        mLiteHttp.jsonParam("billstatus", queryParam.status.id);
    }

    @Override
    protected void setRecordModelList() {
        // All four tabs share this one label list.
        ArrayList<String> leftList = new ArrayList<>();
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");

        // The order tab's money authority comes from a detail right, and so do those of the other
        // three tabs.
        if (RecheckMenuJur.getERPJur(RecheckConstant.SaleOrderBillRecordMenuID)) {
            BillRecordCountModel saleOrderRecordCountModel = new BillRecordCountModel();

            QueryParam saleOrderQueryParamModel = new QueryParam();
            saleOrderQueryParamModel.vchtype = "saleorderbill";//销售订单
            saleOrderQueryParamModel.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");//6天前
            saleOrderQueryParamModel.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");//当前时间
            saleOrderQueryParamModel.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
            saleOrderQueryParamModel.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
            saleOrderQueryParamModel.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");

            saleOrderRecordCountModel.setMethod("getsaleorderbilllist");
            saleOrderRecordCountModel.setQueryParam(saleOrderQueryParamModel);
            saleOrderRecordCountModel.setLeftList(leftList);
            // Whether amounts may be shown on this tab depends on the order-money detail right.
            saleOrderRecordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.SaleOrderBillRecordMoneyDetailID));
            recordModelList.put("订货", saleOrderRecordCountModel);
        }

        // The sale tab is the only one that takes the caller's ctype preset and a summary filter.
        if (RecheckMenuJur.getERPJur(RecheckConstant.SaleBillRecordMenuID)) {
            BillRecordCountModel saleRecordCountModel = new BillRecordCountModel();

            QueryParam saleQueryParamModel = new QueryParam();
            saleQueryParamModel.vchtype = "salebill";//销售单据
            saleQueryParamModel.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");//6天前
            saleQueryParamModel.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");//当前时间


            // With no preset (both statics empty) the filter shows "all" with an empty id.
            // Otherwise it uses the caller's values. For example, a launch with id "123" and name
            // "X" shows "X" and sends ctypeid "123".
            if (myctypeid.equals("") && mycfullname.equals("")) {
                saleQueryParamModel.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
            } else {
                saleQueryParamModel.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), mycfullname, myctypeid);
            }

            saleQueryParamModel.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
            saleQueryParamModel.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");
            // Summary starts empty, so refreshLiteHttp first sends summary as an empty string.
            saleQueryParamModel.summary = new QueryItem(getString(R.string.query_condition_summary), "", "");

            saleRecordCountModel.setMethod("getsalebilllist");
            saleRecordCountModel.setQueryParam(saleQueryParamModel);
            saleRecordCountModel.setLeftList(leftList);
            saleRecordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.SaleBillRecordMoneyDetailID));
            recordModelList.put("销售", saleRecordCountModel);
        }


        // The return tab follows the same pattern, with its own menu and money rights.
        if (RecheckMenuJur.getERPJur(RecheckConstant.SaleBackRecordMenuID)) {
            BillRecordCountModel saleBackRecordCountModel = new BillRecordCountModel();

            QueryParam saleQueryParamModel = new QueryParam();
            saleQueryParamModel.vchtype = "salebackbill";//销售退货单据
            saleQueryParamModel.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");//6天前
            saleQueryParamModel.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");//当前时间
            saleQueryParamModel.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
            saleQueryParamModel.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
            saleQueryParamModel.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");

            saleBackRecordCountModel.setMethod("getsalebackbilllist");
            saleBackRecordCountModel.setQueryParam(saleQueryParamModel);
            saleBackRecordCountModel.setLeftList(leftList);
            saleBackRecordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.SaleBackRecordMoneyDetailID));
            recordModelList.put("退货", saleBackRecordCountModel);
        }

        // The barter tab follows the same pattern, with its own menu and money rights.
        if (RecheckMenuJur.getERPJur(RecheckConstant.SaleExchangeGoodsRecordMenuID)) {
            BillRecordCountModel saleExchangeRecordCountModel = new BillRecordCountModel();

            QueryParam saleQueryParamModel = new QueryParam();
            saleQueryParamModel.vchtype = "barterbill";//换货单据
            saleQueryParamModel.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");//6天前
            saleQueryParamModel.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");//当前时间
            saleQueryParamModel.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
            saleQueryParamModel.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
            saleQueryParamModel.status = new QueryItem(getString(R.string.query_condition_status), getString(R.string.inventory_all), "0");

            saleExchangeRecordCountModel.setMethod("getbarterbilllist");
            saleExchangeRecordCountModel.setQueryParam(saleQueryParamModel);
            saleExchangeRecordCountModel.setLeftList(leftList);
            saleExchangeRecordCountModel.setHasMoneyAuthority(RecheckMenuJur.getDetailJur(RecheckConstant.SaleExchangeGoodsRecordMoneyDetailID));
            recordModelList.put("换货", saleExchangeRecordCountModel);
        }

    }


    /**
     * In copy mode a click copies the bill instead of running the base click handling.
     */
    @Override
    public void itemClick(String vchcode) {
        if (myAdd) {
            // The bill type passed is always "salebill", whichever tab the clicked row came from.
            toCopyBill(this, "salebill", vchcode);
        } else
            super.itemClick(vchcode);
    }



    /**
     * Static holders filled by the salebill branch of toCopyBill and then passed to toAddReturn.
     * Raw ArrayList types let the parsed detail list be cast per element and passed on as detail
     * models.
     */
    private static NdxModel_SaleBill saleBillNdxModel;
    private static ArrayList billDetails = new ArrayList<>();
    private static ArrayList billsSns = new ArrayList<>();
    private static ArrayList<BillAnnexModel> billsAnnex = new ArrayList<>();
    private static ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<>();

    /**
     * 复制单据
     *
     * @param billType 单据
     * @param vchCode  单据VchCode
     */
    public static void toCopyBill(final Context context, final String billType, final String vchCode) {
        // Looks up the view request method for billType and stops with a toast when there is none.
        // Otherwise it posts the vchCode request and branches on billType in the success callback.
        // context is cast to ActivitySupportParent here and in the failure listener, so it must be
        // one. The outer catch only sees exceptions thrown while the request is being built.
        try {
            String command = BillFactory.getBillViewMethod(billType);
            if (StringUtils.isNullOrEmpty(command)) {
                ToastUtils.getInstance().show(context, "当前版本不支持该类型的单据复制");
                return;
            }
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer().method(command)
                    .requestParams("json", BillFactory.httpParams(vchCode).toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int status, String message, String responseStr, JSONObject responseObj) throws JSONException {
                            // A nonzero status means the server refused the request, so its
                            // message is shown and nothing else happens.
                            if (status != 0) {
                                ToastUtils.getInstance().show(context, message);
                                return;
                            }
                            Intent intent=new Intent();
                            // The raw response and bill type go into the shared BillViewDataHolder
                            // before the switch, so they are stored for every branch, including
                            // salebill.
                            BillViewDataHolder billViewDataHolder = BillViewDataHolder.getInstance();
                            billViewDataHolder.setData(responseStr);
                            billViewDataHolder.setBilltype(billType);
                            intent.putExtra("vchcode", vchCode);
                            switch (billType) {
                                case "buybill"://采购
                                    intent.setClass(context, BillViewBuyActivity.class);
                                    break;
                                case "salebill"://销售
                                    // The source bill header is parsed from json.billtitle. Its
                                    // identity fields (vchcode, externalvchcode, timestamp) are
                                    // reset to "0", externalvchtype is cleared and the date is set
                                    // to today. toAddReturn then marks the bill as a new one.
                                    saleBillNdxModel = ComFunc.parseJsonWithGson(responseObj.getJSONObject("json").getString("billtitle"), NdxModel_SaleBill.class);
                                    saleBillNdxModel.vchcode = "0";
                                    saleBillNdxModel.externalvchcode = "0";
                                    saleBillNdxModel.externalvchtype = "";
                                    saleBillNdxModel.timestamp = "0";
                                    saleBillNdxModel.billdate = DateTimeUtils.getNowDateString();
                                    // The four arrays are read from the response's json object.
                                    // getJSONArray throws JSONException when a key is missing, and
                                    // that exception leaves onSuccess before toAddReturn is
                                    // reached.
                                    billDetails = ComFunc.parseJsonArrayWithGson(responseObj.getJSONObject("json").getJSONArray("billdetail"), DetailModel_SaleBill.class);
                                    billsSns = ComFunc.parseJsonArrayWithGson(responseObj.getJSONObject("json").getJSONArray("billsn"), BillSNModel.class);
                                    billsAnnex = ComFunc.parseJsonArrayWithGson(responseObj.getJSONObject("json").getJSONArray("annex"), BillAnnexModel.class);
                                    billsSettle = ComFunc.parseJsonArrayWithGson(responseObj.getJSONObject("json").getJSONArray("billsettle"), BaseAtypeInfo.class);

                                    // Each detail line gets dlyorder "0" and loses its external
                                    // links and the three custom fields, so no line keeps values
                                    // tied to the source bill.
                                    for (int i = 0; i < billDetails.size(); i++) {
                                        ((DetailModel_SaleBill) billDetails.get(i)).dlyorder = "0";
                                        ((DetailModel_SaleBill) billDetails.get(i)).externaldlyorder = "";
                                        ((DetailModel_SaleBill) billDetails.get(i)).externalvchcode = "";
                                        ((DetailModel_SaleBill) billDetails.get(i)).wlbcustom01 = "";
                                        ((DetailModel_SaleBill) billDetails.get(i)).wlbcustom02 = "";
                                        ((DetailModel_SaleBill) billDetails.get(i)).wlbcustom03 = "";
                                    }
                                    // Returns at once because the copied bill goes back through
                                    // the activity result, not through the intent built above.
                                    toAddReturn(context, saleBillNdxModel, billsSettle, billDetails, billsSns, billsAnnex);
                                    return;
                                case "salebackbill"://销售退货
                                    intent.setClass(context, BillViewSaleBackActivity.class);
                                    break;
                                case "barterbill"://换货
                                    intent.setClass(context, BillViewBarterActivity.class);
                                    break;
                                case "getgoodsapply"://领货
                                    intent.setClass(context, BillViewGetGoodsApplyActivity.class);
                                    break;
                                case "backgoodsapply"://退货
                                    intent.setClass(context, BillViewBackGoodsApplyActivity.class);
                                    break;
                                case "buyorderbill"://订购
                                    intent.setClass(context, BillViewBuyOrderActivity.class);

                                    break;
                                case "buyrequisitionbill"://请购
                                    intent.setClass(context, BillViewBuyRequisitionActivity.class);

                                    break;
                                case "buybackbill"://退货
                                    intent.setClass(context, BillViewBuyBackActivity.class);

                                    break;
                                // Receipt and payment bills are handed to viewBill with the raw
                                // response. The last argument is false for a receipt and true for
                                // a payment.
                                case "receiptbill"://收款
                                    BillViewReceiptBillActivity.viewBill(context, vchCode, responseStr, false);
                                    return;
                                case "paymentbill"://付款
                                    BillViewReceiptBillActivity.viewBill(context, vchCode, responseStr, true);
                                    return;
                                case "instoragebill"://入库
                                    intent.setClass(context, BillViewInStorageActivity.class);

                                    break;
                                case "outstoragebill"://出库
                                    intent.setClass(context, BillViewOutStorageActivity.class);

                                    break;
                                case "instorageotherbill"://其他入库
                                    intent.setClass(context, BillViewOtherInStockActivity.class);

                                    break;
                                case "outstorageotherbill"://其他出库
                                    intent.setClass(context, BillViewOtherOutStockActivity.class);

                                    break;
                                case "checkbill"://盘点
                                    intent.setClass(context, BillViewStockCheckActivity.class);

                                    break;
                                case "allotbill"://调拨
                                    intent.setClass(context, BillViewAllotActiviy.class);

                                    break;
                                case "expensebill"://费用
                                    intent.setClass(context, BillViewExpenseActivity.class);

                                    break;
                                case "checkacceptbill"://验收
                                    intent.setClass(context, BillViewCheckAcceptActivity.class);

                                    break;
                                case "workprocesshandoverbill"://工序交接
                                    intent.setClass(context, BillViewWorkProcessHandoverActivity.class);

                                    break;
                                case "dispatcherworkbill"://生产派工
                                    intent.setClass(context, BillViewDispatcherWorkActivity.class);
                                    break;
                                case "materialrequisitionbill"://生产领料
                                    intent.setClass(context, BillViewMaterialRequisitionActivity.class);
                                    break;

                                case "materialreturnbill"://生产退料
                                    intent.setClass(context, BillViewMaterialReturnActivity.class);

                                    break;
                                case "storageallotbill"://仓库调拨
                                    intent.setClass(context, BillViewStorageAllotActivity.class);

                                    break;
                                // productiontaskbill has no label comment but is handled like the
                                // other view types.
                                case "productiontaskbill":
                                    intent.setClass(context, BillViewProductionTaskActivity.class);
                                    break;
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            ((ActivitySupportParent) context).showToast(e.getMessage());
                        }
                    })
                    .post();
        } catch (Exception ex) {
            ToastUtils.getInstance().show(context, ex.getMessage());
        }
    }

    /**
     * 新增单据
     *
     * @param billNdxModel    单头
     * @param settlementModel 结算方式
     * @param billDetailList  单据明细
     * @param snList          分批明细
     * @param billAnnexList   附件
     */
    public static void toAddReturn(Context context, NdxModel_Bill billNdxModel, ArrayList<BaseAtypeInfo> settlementModel, ArrayList<DetailModel_Bill> billDetailList, ArrayList<BillSNModel> snList, ArrayList<BillAnnexModel> billAnnexList) {

        // Header, settlement list and annex list travel as intent extras. The details and SN list
        // go into BillViewDataHolder instead, after BillFactory.setSnForDetailModel has attached
        // the SN entries to the details. operation is set to "new" both as an extra and on the
        // header model. context must be an Activity, because it is given RESULT_OK and finished.
        Intent data = new Intent();
        //操作类型
        data.putExtra("operation", "new");
        billNdxModel.operation = "new";
        data.putExtra("billndx", billNdxModel);
        data.putExtra("settle", settlementModel);
        BillFactory.setSnForDetailModel(billDetailList, snList);
        //处理后的明细重新存入BillViewDataHolder
        BillViewDataHolder.getInstance().setBillDetails(billDetailList);
        BillViewDataHolder.getInstance().setBillsSns(snList);
        data.putExtra("billannexs", billAnnexList);
        // ctypetotal is the header's debt total, boxed through Double.valueOf.
        data.putExtra("ctypetotal", Double.valueOf(billNdxModel.getDebttotal()));
        // Clearing the statics before finishing means a later launch starts with no ctype preset
        // and not in copy mode.
        mycfullname = "";
        myctypeid = "";
        myAdd = false;
        ((Activity) context).setResult(Activity.RESULT_OK, data);
        ((Activity) context).finish();
    }


}
