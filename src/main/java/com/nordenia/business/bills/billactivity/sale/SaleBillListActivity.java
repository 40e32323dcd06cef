/*
 * Lists sale bills for a date range, customer, handler, status and summary, and opens a tapped
 * bill either for viewing or, in copy mode, for reuse as a new bill. The base list class calls the
 * set* hooks to fill in labels, row values, title, query filters and the request builder, and
 * refreshLiteHttp whenever the filters change. Copy mode is carried by the static fields myAdd,
 * myctypeid and mycfullname, which startActivityResult sets before launch. It ends either when the
 * home button clears them or when toAddReturn hands a copied bill back and finishes. toCopyBill
 * loads the chosen bill from the ERP server, parses a sale bill into the static holder fields,
 * resets its identity fields and returns it to the calling screen.
 */
package com.nordenia.business.bills.billactivity.sale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.nordenia.business.baseboardinfo.model.ActiveCustomersInfoModel;
import com.nordenia.business.bills.BillFactory;
import com.nordenia.business.bills.billrecordcount.ActiveCustomersInfoActivity;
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

public class SaleBillListActivity extends ActiveCustomersInfoActivity {
    /**
     * When true, tapping a row copies that bill back to the caller (toCopyBill) instead of opening
     * it for viewing; it stays set until toAddReturn or the home button clears it.
     */
    public static boolean myAdd = false;
    /**
     * Customer id and name used by copy mode as the preset customer filter; an empty pair means
     * all customers, and myctypeid is also sent as ctypeid on the first request.
     */
    public static String myctypeid = "";
    public static String mycfullname = "";
    /**
     * Holders for the most recently parsed copy: the success callback reassigns them and passes
     * them straight to toAddReturn, so they hold the last copied bill until the next copy replaces
     * them.
     */
    private static NdxModel_SaleBill saleBillNdxModel;
    private static ArrayList billDetails = new ArrayList();
    private static ArrayList billsSns = new ArrayList();
    private static ArrayList<BillAnnexModel> billsAnnex = new ArrayList();
    private static ArrayList<BaseAtypeInfo> billsSettle = new ArrayList<>();

    /**
     * Browse mode: passes the date sign, range and bill status as extras under the same names as
     * the fields setQueryParam reads.
     */
    public static void startActivity(Activity activity, String dateSign, String begindate, String enddate, String billStatus) {
        Intent intent = new Intent(activity, SaleBillListActivity.class);
        intent.putExtra("dateSign", dateSign);
        intent.putExtra("begindate", begindate);
        intent.putExtra("enddate", enddate);
        intent.putExtra("billStatus", billStatus);
        activity.startActivity(intent);
    }

    /**
     * Copy mode: the intent carries no extras, so the flag and customer reach the new list only
     * through the static fields, which are written before the activity starts.
     */
    public static void startActivityResult(Activity activity,String ctypeid,String cfullname,int requestCode, boolean isAdd) {
        Intent intent = new Intent(activity, SaleBillListActivity.class);
        myAdd = isAdd;
        myctypeid = ctypeid;
        mycfullname =cfullname;
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up/home button ends the screen, while other menu items fall through to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            // Returns TO_RETURN, not RESULT_OK or RESULT_CANCELED, so the caller can tell a
            // back-out from a copied bill.
            setResult(ConstResult.TO_RETURN, new Intent());
            // Clears the copy-mode statics only when they were set, so the next list opened
            // without startActivityResult starts unfiltered and in view mode.
            if (myAdd) {
                myctypeid = "";
                mycfullname = "";
                myAdd = false;
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setNeedBlueText() {
        NeedBlueText = true;
    }

    @Override
    protected void setLeftList() {
        // Column labels for each row: bill number, amount and handler; setRightList must add
        // values in this same order.
        leftList.add("单号");
        leftList.add("金额");
        leftList.add("经办人");
    }

    @Override
    protected void setRightList(ActiveCustomersInfoModel.DetailModel model) {
        // Values matching the leftList labels one for one: bill number, total, handler full name.
        rightList.add(model.getBillnumber());
        rightList.add(model.getTotal());
        rightList.add(model.getEfullname());
    }

    @Override
    protected void setQueryParam() {
        param = new QueryParam();
        param.vchtype = "salebill";
        // A null or empty dateSign falls back to the range labelled 近7天 (last 7 days), from
        // getHowManyDayBefore(6) to getTimeNow(); otherwise the passed begin and end dates are
        // used with dateSign as their label.
        if (dateSign != null) {
            if (!dateSign.equals("")) {
                param.begindate = new QueryItem("", begindate, dateSign);
                param.enddate = new QueryItem("", enddate, dateSign);
            } else {
                param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
                param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");
            }
        } else {
            param.begindate = new QueryItem("", DataBoardTimeUtil.getHowManyDayBefore(6), "近7天");
            param.enddate = new QueryItem("", DataBoardTimeUtil.getTimeNow(), "近7天");

        }
        // Both empty means no preset customer, so the filter shows the "all" text with an empty
        // id; in copy mode it shows mycfullname and carries myctypeid as its id.
        if(myctypeid.equals("") && mycfullname.equals("")) {
            param.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), getString(R.string.inventory_all), "");
        }else {
            param.ctype = new QueryItem(getString(R.string.query_condition_ctypeid), mycfullname, myctypeid);
        }
        param.etype = new QueryItem(getString(R.string.query_condition_etypeid), getString(R.string.inventory_all), "");
        // Status "0" shows the "all" text, and any other status shows an empty label; billStatus
        // is always the id sent to the server, e.g. "0" gives label "all" and id "0".
        param.status = new QueryItem(getString(R.string.query_condition_status), "0".equals(billStatus) ? getString(R.string.inventory_all) : "", billStatus);
        param.summary = new QueryItem(getString(R.string.query_condition_summary), "", "");
    }

    @Override
    protected void setLiteHttp() {
        // Builds the first getsalebilllist request from the filters set by setQueryParam; ctypeid
        // comes from myctypeid, which equals param.ctype.id at this point (both "" when no
        // customer is preset).
        mLiteHttp = LiteHttp.with(this)
                .method("getsalebilllist")
                .erpServer()
                .jsonParam("begindate", param.begindate.value)
                .jsonParam("enddate", param.enddate.value)
                .jsonParam("ctypeid", myctypeid)
                .jsonParam("etypeid", param.etype.id)
                .jsonParam("summary", param.summary.value)
                .jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setTiTle() {
        // Screen title, meaning "sales records".
        title = "销售记录";
    }

    @Override
    protected void setHasMoneyAuthority(String HasMoneyAuthority) {
        // Reads the money-detail permission for sale-bill records from RecheckMenuJur and stores
        // it in the base class field.
        this.HasMoneyAuthority = RecheckMenuJur.getDetailJur(RecheckConstant.SaleBillRecordMoneyDetailID);
    }

    @Override
    protected void setShowFilter() {
        showFilter = true;
    }

    @Override
    protected void refreshLiteHttp(QueryParam param) {
        // Overwrites each parameter on the existing request builder with the values from the
        // edited filter, so later loads use the customer chosen in the filter rather than
        // myctypeid.
        mLiteHttp.jsonParam("begindate", param.begindate.value);
        mLiteHttp.jsonParam("enddate", param.enddate.value);
        mLiteHttp.jsonParam("ctypeid", param.ctype.id);
        mLiteHttp.jsonParam("etypeid", param.etype.id);
        mLiteHttp.jsonParam("summary", param.summary.value);
        mLiteHttp.jsonParam("billstatus", param.status.id);
    }

    @Override
    protected void setShowBillState() {
        showBillState = true;
    }

    @Override
    protected void setItemTitle(ActiveCustomersInfoModel.DetailModel model) {
        // Each row's heading is the bill's customer full name.
        ItemTitle = model.getCfullname();
    }

    @Override
    public void itemClick(String title, String vchcode, boolean isspanner) {
        // The base class always receives false for isspanner, whatever was passed in.
        super.itemClick(title, vchcode, false);
        // In copy mode the tap fetches the bill and returns it to the caller; otherwise
        // BillFactory opens the remote bill for viewing.
        if (myAdd) {
            toCopyBill(this, "salebill", vchcode);
        } else {
            BillFactory.viewRemoteBill(this, "salebill", vchcode);
        }
    }

    /**
     * Looks up the server method for billType and posts the bill code to the ERP server. An empty
     * method shows an "unsupported type" toast and sends nothing. The context must be an
     * ActivitySupportParent for the request and the failure toast, and an Activity if the
     * sale-bill path reaches toAddReturn.
     */
    public static void toCopyBill(Context context, final String billType, final String vchCode) {
        try {
            String method = BillFactory.getBillViewMethod(billType);
            if (StringUtils.isNullOrEmpty(method)) {
                ToastUtils.getInstance().show(context, "当前版本不支持该类型的单据复制");
                return;
            }
            // Building or posting the request can throw, and any exception here is shown as a
            // toast by the catch below rather than rethrown.
            LiteHttp.with((ActivitySupportParent) context)
                    .erpServer()
                    .method(method)
                    .requestParams("json", BillFactory.httpParams(vchCode).toString())
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int rc, String msg, String json, JSONObject data) throws JSONException {
                            // A nonzero result code is a server-side refusal; its message is shown
                            // and nothing is parsed or stored.
                            if (rc != 0) {
                                ToastUtils.getInstance().show(context, msg);
                                return;
                            }
                            Intent intent = new Intent();
                            // The raw response and bill type are stored in the shared
                            // BillViewDataHolder singleton for every bill type, before the switch
                            // picks a path.
                            BillViewDataHolder.getInstance().setData(json);
                            BillViewDataHolder.getInstance().setBilltype(billType);
                            intent.putExtra("vchcode", vchCode);
                            Class cl = null;
                            // Only sale bills are copied back to the caller; other types only resolve their view class
                            switch (billType) {
                                case "salebill":
                                    // Parses the header from data.json.billtitle, then resets its
                                    // code, external link and timestamp and dates it today, so the
                                    // copy is saved as a new bill instead of overwriting the
                                    // source.
                                    saleBillNdxModel=ComFunc.parseJsonWithGson(data.getJSONObject("json").getString("billtitle"), NdxModel_SaleBill.class);
                                    saleBillNdxModel.vchcode = "0";
                                    saleBillNdxModel.externalvchcode = "0";
                                    saleBillNdxModel.externalvchtype = "";
                                    saleBillNdxModel.timestamp = "0";
                                    saleBillNdxModel.billdate = DateTimeUtils.getNowDateString();
                                    // Details, serial numbers, attachments and settlement accounts
                                    // come from the arrays billdetail, billsn, annex and
                                    // billsettle; a missing key throws JSONException out of
                                    // onSuccess.
                                    billDetails = ComFunc.parseJsonArrayWithGson(data.getJSONObject("json").getJSONArray("billdetail"), DetailModel_SaleBill.class);
                                    billsSns = ComFunc.parseJsonArrayWithGson(data.getJSONObject("json").getJSONArray("billsn"), BillSNModel.class);
                                    billsAnnex = ComFunc.parseJsonArrayWithGson(data.getJSONObject("json").getJSONArray("annex"), BillAnnexModel.class);
                                    billsSettle= ComFunc.parseJsonArrayWithGson(data.getJSONObject("json").getJSONArray("billsettle"), BaseAtypeInfo.class);
                                    // Each copied detail line gets order "0" and has its external
                                    // links and three custom fields cleared, so no line keeps a
                                    // tie to the source bill.
                                    for (int i=0;i<billDetails.size();i++){
                                        ((DetailModel_SaleBill)billDetails.get(i)).dlyorder = "0";
                                        ((DetailModel_SaleBill)billDetails.get(i)).externaldlyorder = "";
                                        ((DetailModel_SaleBill)billDetails.get(i)).externalvchcode = "";
                                        ((DetailModel_SaleBill)billDetails.get(i)).wlbcustom01 = "";
                                        ((DetailModel_SaleBill)billDetails.get(i)).wlbcustom02 = "";
                                        ((DetailModel_SaleBill)billDetails.get(i)).wlbcustom03 = "";
                                    }
                                    // toAddReturn sets the result and finishes this activity, so
                                    // the return skips the view-class handling below.
                                    toAddReturn(context,saleBillNdxModel,billsSettle,billDetails,billsSns,billsAnnex);
                                    return;
                                case "salebackbill":
                                    cl = BillViewSaleBackActivity.class;

                                    break;
                                case "buybill":
                                    cl = BillViewBuyActivity.class;
                                    break;
                                case "buybackbill":
                                    cl = BillViewBuyBackActivity.class;
                                    break;
                                case "barterbill":
                                    cl = BillViewBarterActivity.class;
                                    break;
                                case "paymentbill":
                                    // Payment and receipt bills share one viewer; the boolean is
                                    // true for payment bills and false for receipt bills.
                                    BillViewReceiptBillActivity.viewBill(context, vchCode, json, true);
                                    return;
                                case "receiptbill":
                                    BillViewReceiptBillActivity.viewBill(context, vchCode, json, false);
                                    return;
                                case "allotbill":
                                    cl = BillViewAllotActiviy.class;
                                    break;
                                case "checkbill":
                                    cl = BillViewStockCheckActivity.class;
                                    break;
                                case "expensebill":
                                    cl = BillViewExpenseActivity.class;
                                    break;
                                case "instoragebill":
                                    cl = BillViewInStorageActivity.class;
                                    break;
                                case "instorageotherbill":
                                    cl = BillViewOtherInStockActivity.class;
                                    break;
                                case "outstoragebill":
                                    cl = BillViewOutStorageActivity.class;
                                    break;
                                case "outstorageotherbill":
                                    cl = BillViewOtherOutStockActivity.class;
                                    break;
                                case "materialrequisitionbill":
                                    cl = BillViewMaterialRequisitionActivity.class;
                                    break;
                                case "materialreturnbill":
                                    cl = BillViewMaterialReturnActivity.class;
                                    break;
                                case "storageallotbill":
                                    cl = BillViewStorageAllotActivity.class;
                                    break;
                                case "dispatcherworkbill":
                                    cl = BillViewDispatcherWorkActivity.class;
                                    break;
                                case "workprocesshandoverbill":
                                    cl = BillViewWorkProcessHandoverActivity.class;
                                    break;
                                case "backgoodsapply":
                                    cl = BillViewBackGoodsApplyActivity.class;
                                    break;
                                case "getgoodsapply":
                                    cl = BillViewGetGoodsApplyActivity.class;
                                    break;
                                case "buyrequisitionbill":
                                    cl = BillViewBuyRequisitionActivity.class;
                                    break;
                                case "buyorderbill":
                                    cl = BillViewBuyOrderActivity.class;
                                    break;
                                case "checkacceptbill":
                                    cl = BillViewCheckAcceptActivity.class;
                                    break;
                                case "productiontaskbill":
                                    cl = BillViewProductionTaskActivity.class;
                                    break;
                            }
                            // cl stays null for any bill type not listed, in which case the intent
                            // gets no target class.
                            if (cl != null) {
                                intent.setClass(context, cl);
                            }
                        }
                    })
                    .failureListener(new LiteHttp.FailureListener() {
                        // A transport failure shows the exception message through the context's
                        // own toast method.
                        @Override
                        public void onFailure(Exception e) {
                            ((ActivitySupportParent) context).showToast(e.getMessage());
                        }
                    })
                    .post();
        } catch (Exception e) {
            ToastUtils.getInstance().show(context, e.getMessage());
        }
    }
    // Returns the copied bill to the calling activity as a new bill and closes the list
    public static void toAddReturn(Context context, NdxModel_Bill ndxModel, ArrayList<BaseAtypeInfo> settle, ArrayList<DetailModel_Bill> details, ArrayList<BillSNModel> billSNs, ArrayList<BillAnnexModel> list) {
        // The operation "new" is set both as an extra and on the header model. Header, settlement
        // and attachments travel as extras, while details and serial numbers go through
        // BillViewDataHolder after setSnForDetailModel pairs them.
        Intent intent = new Intent();
        intent.putExtra("operation", "new");
        ndxModel.operation = "new";
        intent.putExtra("billndx", ndxModel);
        intent.putExtra("settle", settle);
        BillFactory.setSnForDetailModel(details, billSNs);
        BillViewDataHolder.getInstance().setBillDetails(details);
        BillViewDataHolder.getInstance().setBillsSns(billSNs);
        intent.putExtra("billannexs", list);
        // The header's debt total goes back as a Double under ctypetotal for the caller.
        intent.putExtra("ctypetotal", Double.valueOf(ndxModel.getDebttotal()));
        // Copy mode ends here: the statics are cleared before finishing, so a later list opened
        // without startActivityResult is back in view mode.
        mycfullname = "";
        myctypeid = "";
        myAdd = false;
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }
    /**
     * Adds nothing beyond the base class's resume handling.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

}
