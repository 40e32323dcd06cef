/*
 * Builds a plain-text ticket for one business bill, shows it as a preview and sends it to a
 * connected printer. The static start methods put the bill type and models into the Intent and
 * keep detail and serial-number lists in the BillViewDataHolder singleton. onCreate reads these
 * back and attaches serial numbers to the detail rows, then renders. Rendering runs createContent
 * on a worker thread, which picks one of three print tools by bill-type category, and a Handler
 * carries the text back to the preview view. The two print methods wrap that preview text with the
 * editable header, bill title and comment, then hand it to a printer path chosen by device model.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_AskPurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_BackGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckAcceptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_CheckBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_DispatcherWorkBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ExpenseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_GetGoodsApply;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_InStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_MaterialRequisitionBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_MaterialReturnBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OtherOutInStockBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_OutStorageBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_ProductionTaskBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_PurchaseOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBackBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleExchangeBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_SaleOrderBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_StorageAllotBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_WorkProcessHandoverBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.BillPrintTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.BilltypeTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.PurchaseBillPrintTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.StockBillPrintTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.TicketFormater;
import com.nordenia.wlbcore.other.ActivityManager;
import com.telvolia.core.view.dialog.PaoPaoDialog;

import java.util.ArrayList;

/**
 * 单据打印
 */

public class BillPrintActivity extends APrintParent {
    /**
     * Intent extra keys. getIntentData reads only BILLDETAILLIST3 among the list keys back from
     * the Intent; the in and out lists and the serial-number lists are read from
     * BillViewDataHolder.
     */
    private static final String BILLDETAILLIST = "billdetaillist";
    private static final String BILLDETAILLIST3 = "billdetaillist3";
    private static final String BILLDETAILLISTOUT = "billdetaillistout";
    // billtype参数
    private static final String BILLTYPE = "billtype";
    private static final String BILLNDXMODEL = "billndxmodel";
    private static final String BILLMODEL = "billmodel";
    private static final String FROMBILLVIEW = "fromBillView";

    private static final String BILLDETAIL_SNLIST = "billdetailsnlist";
    private static final String BILLDETAIL_SNLIST_OUT = "billdetailsnlistout";


    /**
     * 单据打印类 处理具体打印方法
     */
    private BillPrintTool printTool;
    /**
     * Each tool is created anew by its create*Content method on every render, so these fields hold
     * only the most recent build and are shared with whichever worker thread is building.
     */
    private PurchaseBillPrintTool mPurchaseBillPrintTool;
    private StockBillPrintTool mStockBillPrintTool;

    /**
     * Model for receiptbill and paymentbill, which print from it alone with no detail rows; set
     * only when the BILLMODEL extra is present, which only startReceipt supplies, so other bills
     * leave it null.
     */
    private BillModel_ReceiptBill receiptModel;

    /**
     * Main (in) detail rows from the holder's in-details; after manageSN each row carries its
     * joined serial numbers in sn.
     */
    private ArrayList<DetailModel_Bill> mBillDetailModelList;
    /**
     * Second (out) detail rows from the holder's out-details; read by the exchange, production
     * task, check-accept and material requisition builders.
     */
    private ArrayList<DetailModel_Bill> mBillDetailModelListOut;
    /**
     * Third detail list, passed only as an Intent extra by the start variant with three lists;
     * only the production task bill reads it.
     */
    private ArrayList<DetailModel_Bill> mBillDetailModelList3;
    private NdxModel_Bill mBillNdxModel;
    private boolean fromBillView;
    /**
     * Serial-number entries for the in and out lists, matched to rows through snrelationdlyorder.
     */
    private ArrayList<BillSNModel> mBillDetailModelSNList; // sn
    private ArrayList<BillSNModel> mBillDetailModelListSNOut; // sn


    /**
     * Receives worker results. It is replaced on every render, and a result whose target is no
     * longer this field is dropped.
     */
    Handler mHandler;
    /**
     * Latest worker thread, kept so onDestroy can interrupt it.
     */
    Thread thread;
    HandlerThread dataPreT;
    /**
     * Progress dialog for the current render; closed when its result is applied or when a newer
     * render starts.
     */
    PaoPaoDialog mBaseDialog;

    /**
     * 跳转到打印页面
     */
    public static void start(Activity activity, String billtype,  NdxModel_Bill billNdxModel, ArrayList<DetailModel_Bill> billDetailModelList, ArrayList<BillSNModel> billDetailModelSNList, boolean fromBillView) {
        // Variant for bills with a single detail list. The list is stored as both bill details and
        // in-details, and the serial numbers as bill SNs. The holder's out-details are not set
        // here. When fromBillView is true the caller is finished after this screen starts, and the
        // home and back handling then skips finishBillActivity.
        Intent intent = new Intent(activity, BillPrintActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra("billndxmodel",billNdxModel);

         BillViewDataHolder.getInstance().setBillDetails(billDetailModelList);
         BillViewDataHolder.getInstance().setIndetails(billDetailModelList);
        BillViewDataHolder.getInstance().setBillsSns(billDetailModelSNList);

        intent.putExtra(BILLNDXMODEL, billNdxModel);
        intent.putExtra(FROMBILLVIEW, fromBillView);
        activity.startActivity(intent);
        if (fromBillView){
            activity.finish();
        }
    }
    /**
     * 跳转到打印页面
     */
    public static void start(Activity activity, NdxModel_Bill billNdxModel, String billtype,  ArrayList<DetailModel_Bill> billDetailModelList, ArrayList<DetailModel_Bill> billDetailModelList2, ArrayList<BillSNModel> billDetailModelSNList, ArrayList<BillSNModel> billDetailModelSNList2, boolean fromBillView) {
        // Variant for bills with in and out lists, each with its own serial-number list. All four
        // lists go into BillViewDataHolder; only the type, the header model and the flag travel in
        // the Intent.
        Intent intent = new Intent(activity, BillPrintActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(BILLNDXMODEL, billNdxModel);
        BillViewDataHolder.getInstance().setIndetails(billDetailModelList);
        BillViewDataHolder.getInstance().setOutdetails(billDetailModelList2);

        BillViewDataHolder.getInstance().setBillsSns(billDetailModelSNList);
        BillViewDataHolder.getInstance().setOutSns(billDetailModelSNList2);

        intent.putExtra(FROMBILLVIEW, fromBillView);
        activity.startActivity(intent);
        if (fromBillView){
            activity.finish();
        }

    }

    /**
     * 跳转到打印页面
     */
    public static void start(Activity activity, NdxModel_Bill billNdxModel, String billtype,  ArrayList<DetailModel_Bill> billDetailModelList, ArrayList<DetailModel_Bill> billDetailModelList2, ArrayList<DetailModel_Bill> billDetailModelList3, boolean fromBillView) {
        // Variant with up to three lists. Both serial-number lists are cleared to null, so
        // manageSN leaves every sn as it was. The first two lists are also put on the Intent, but
        // getIntentData takes them from the holder; only the third is read from the Intent.
        Intent intent = new Intent(activity, BillPrintActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(BILLNDXMODEL, billNdxModel);
        intent.putExtra(BILLDETAILLIST, billDetailModelList);
        BillViewDataHolder.getInstance().setIndetails(billDetailModelList);
        BillViewDataHolder.getInstance().setOutdetails(billDetailModelList2);
        BillViewDataHolder.getInstance().setBillsSns(null);
        BillViewDataHolder.getInstance().setOutSns(null);
        intent.putExtra(FROMBILLVIEW, fromBillView);
        intent.putExtra(BILLDETAILLISTOUT, billDetailModelList2);
        intent.putExtra(BILLDETAILLIST3, billDetailModelList3);

        activity.startActivity(intent);
        if (fromBillView){
            activity.finish();
        }

    }

    /**
     * 跳转到打印页面
     */
    public static void startReceipt(Activity activity, String billtype, BillModel_ReceiptBill billModel, boolean fromBillView) {
        // Variant for receipt and payment bills: only the receipt model travels, in the Intent.
        // BillViewDataHolder is not written here, so the detail fields are filled from whatever
        // the holder already has.
        Intent intent = new Intent(activity, BillPrintActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(BILLMODEL, billModel);
        intent.putExtra(FROMBILLVIEW, fromBillView);
        activity.startActivity(intent);
        if (fromBillView){
            activity.finish();
        }
    }

    /**
     * Restores everything the start methods sent. It must run before initData, because the first
     * render reads every field set here. The bill type is also written back into
     * BillViewDataHolder.
     */
    private void getIntentData() {
        fromBillView = getIntent().getBooleanExtra(FROMBILLVIEW, false);
        billtype = getIntent().getStringExtra(BILLTYPE);
        BillViewDataHolder.getInstance().setBilltype(billtype);
        mBillNdxModel = (NdxModel_Bill) getIntent().getSerializableExtra(BILLNDXMODEL);
        mBillDetailModelList = BillViewDataHolder.getInstance().getIndetails();
        mBillDetailModelListOut = BillViewDataHolder.getInstance().getOutdetails();
        mBillDetailModelList3 = (ArrayList<DetailModel_Bill>) getIntent().getSerializableExtra(BILLDETAILLIST3);

        if (getIntent().hasExtra(BILLMODEL)) {
            receiptModel = (BillModel_ReceiptBill) getIntent().getSerializableExtra(BILLMODEL);
        }

        mBillDetailModelSNList = BillViewDataHolder.getInstance().getBillsSns();
        mBillDetailModelListSNOut = BillViewDataHolder.getInstance().getOutSns();
        // Both lists get the same treatment. If either list of a pair is null, manageSN returns
        // early and leaves those rows untouched.
        manageSN(mBillDetailModelList, mBillDetailModelSNList);
        manageSN(mBillDetailModelListOut, mBillDetailModelListSNOut);
    }

    /**
     * Sets each detail row's sn to the serial numbers whose snrelationdlyorder equals the row's,
     * in SN-list order. A space follows each match unless that match is the final entry of the
     * whole SN list. The cost is rows times SN entries.
     */
    private void manageSN(ArrayList<DetailModel_Bill> mBillDetailModelList, ArrayList<BillSNModel> mBillDetailModelSNList) {
        if (mBillDetailModelList == null || mBillDetailModelSNList == null) {
            return;
        }

        // Every row is rewritten, so a row with no matching entry ends with an empty sn rather
        // than keeping an earlier value.
        for (int i = 0; i < mBillDetailModelList.size(); i++) {
            DetailModel_Bill detailModel_bill = mBillDetailModelList.get(i);
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < mBillDetailModelSNList.size(); j++) {
                BillSNModel billSNModel = mBillDetailModelSNList.get(j);
                // The row's value is the receiver of equals, so every row needs a non-null
                // snrelationdlyorder whenever an SN list is present.
                if (detailModel_bill.getSnrelationdlyorder().equals(billSNModel.getSnrelationdlyorder())) {
                    stringBuilder.append(billSNModel.getSn());
                    if (j != mBillDetailModelSNList.size() - 1) { // sn 间用空格隔开
                        stringBuilder.append(" ");
                    }
                }
            }
            detailModel_bill.setSn(stringBuilder.toString());
        }
    }

    /**
     * Parent hook that re-renders the preview through the same path as the first render.
     */
    @Override
    protected void refreshContent(){
        displayData();
    }

    /**
     * Registers this screen with ActivityManager under the "BillPrintActivity" key, then loads
     * state before rendering. Swapping getIntentData and initData would render with null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.getInstance().addActivity("BillPrintActivity", BillPrintActivity.this);

        getIntentData();
        initData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button follows the same rule as onBackPressed. When the screen was not opened
        // from a bill view and ActivityManager.fromBillOption() is false, finishBillActivity runs
        // before this screen finishes.
        if (item.getItemId() == android.R.id.home){
            closeKeyboard();
            if (!fromBillView && !ActivityManager.getInstance().fromBillOption()) {
                finishBillActivity();
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delegates to ActivityManager.delActivities. It is called only on the leave paths, and only
     * when start did not already finish the opener.
     */
    private void finishBillActivity() {
        ActivityManager.getInstance().delActivities();
    }



    /**
     * setCharPerLine runs first because the worker started by displayData builds lines with
     * charPerLine. The cached header and comment are restored afterwards; only the print methods
     * read them, not the preview text.
     */
    private void initData() {
        setCharPerLine();
        displayData();

        loadCacheMsg();
    }

    /**
     * Stores the trimmed header and comment under "pageHeader" and "pageComment", the same keys
     * loadCacheMsg reads back.
     */
    @Override
    protected void saveInputMsg(){
        historyInputShareUtil.save("pageHeader", mAPrintHolder.editCompany.getText().toString().trim());
        historyInputShareUtil.save("pageComment", mAPrintHolder.editComment.getText().toString().trim());
    }

    /**
     * The parent's loading runs first, then the header and comment inputs are filled from the
     * stored values.
     */
    @Override
    protected void loadCacheMsg(){
        super.loadCacheMsg();
        mAPrintHolder.editCompany.setText(historyInputShareUtil.get("pageHeader"));
        mAPrintHolder.editComment.setText(historyInputShareUtil.get("pageComment"));
    }

    /**
     * After the parent has set the line width, the same fontSize is applied to the comment input,
     * its label and the header input.
     */
    @Override
    protected void setCharPerLine() {
        super.setCharPerLine();
        mAPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        mAPrintHolder.txt_printcomment.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        mAPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    @Override
    protected void setBarCode(ArrayList<DetailModel_Bill> mBillDetailModelList) {
        super.setBarCode(mBillDetailModelList);
    }

    /**
     * Starts one render. It shows a progress dialog and creates a new Handler bound to the calling
     * thread's Looper. It then launches a worker that builds the ticket text and sends it back.
     * Each call replaces mHandler, mBaseDialog and thread, so only the latest render's text
     * reaches the preview.
     */
    private void dataThread() {
        //显示进度
        if (mBaseDialog != null) {
            mBaseDialog.dismissAllowingStateLoss();
        }
        mBaseDialog = new PaoPaoDialog();
        mBaseDialog.show(getSupportFragmentManager());
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The worker below stores its text under the "content" key of the message Bundle,
                // so both sides must use that same key.
                final String content = msg.getData().getSerializable("content").toString();
                final Handler target = msg.getTarget();
                mAPrintHolder.txtContent.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check runs when this runnable executes, not when the message
                        // arrived. A render started in between therefore also discards this result
                        // and keeps the dialog open for its own result.
                        if (target != mHandler) {
                            return;
                        }
                        mAPrintHolder.txtContent.setText(content);
                        if (mBaseDialog != null) {
                            mBaseDialog.dismissAllowingStateLoss();
                        }
                    }
                });
                return true;
            }
        });
        // This local copy pins the handler of this render, because a later call may replace
        // mHandler before the worker finishes.
        final Handler handler = mHandler;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // createContent is synchronized, so workers from quick successive renders build
                // one after another instead of writing the print-tool fields at the same time.
                String content = createContent(billtype);
                // The handler is taken when the worker starts. The result of a worker whose
                // handler was replaced by a later displayData call is not shown.
                Message m = handler.obtainMessage();
                Bundle b = m.getData();
                b.putSerializable("content", content);
                m.setData(b);
                handler.sendMessage(m);

            }
        });
        // The thread is not joined or tracked further; it ends after sending its one message.
        thread.start();
    }
    /**
     * Barcodes appear only for checkacceptbill with the app's barcode setting on. Every other case
     * passes an empty list, which clears barcodes from an earlier render. The title view is
     * cleared before the worker fills the content.
     */
    @Override
    protected void displayData() {
        super.displayData();
        if(billtype!=null && billtype.equals("checkacceptbill") && AppSetting.getAppSetting().getBarCodeBool()){

            setBarCode(mBillDetailModelList);

        }else {
            setBarCode(new ArrayList<DetailModel_Bill>());
        }
        mAPrintHolder.txtBillTitle.setText("");
        dataThread();

    }

    /**
     * Sale-category builder. Most types add header, detail block and footer, in that order, to one
     * BillPrintTool; receiptbill prints from receiptModel alone. A type that matches no branch
     * returns the tool's result with nothing added. The header model must be the subclass that
     * matches billtype, or the cast throws ClassCastException.
     */
    private String createSaleCategaryContent(TicketFormater ticketFormater) {
        printTool = new BillPrintTool(BillPrintActivity.this, ticketFormater, fromBillView, billtype);
        if (billtype.equals("saleorderbill")) {
            printTool.headerTextSaleOrderBill((NdxModel_SaleOrderBill) mBillNdxModel);
            printTool.centerTextSaleOrderBill(mBillDetailModelList);
            printTool.footerTextSaleOrderBill((NdxModel_SaleOrderBill) mBillNdxModel);
        } else if (billtype.equals("salebill")) { // 销售票据
            printTool.headerTextSaleBill((NdxModel_SaleBill) mBillNdxModel);
            printTool.centerTextSaleBill(mBillDetailModelList);
            printTool.footerTextSaleBill((NdxModel_SaleBill) mBillNdxModel);
        } else if (billtype.equals("salebackbill")) {
            printTool.headerTextSaleBackBill((NdxModel_SaleBackBill) mBillNdxModel);
            printTool.centerTextSaleBackBill(mBillDetailModelList);
            printTool.footerTextSaleBackBill((NdxModel_SaleBackBill) mBillNdxModel);
        } else if (billtype.equals("getgoodsapply")) {
            printTool.headerTextGetGoodsApply((NdxModel_GetGoodsApply) mBillNdxModel);
            printTool.centerTextGetGoodsApply(mBillDetailModelList);
            printTool.footerTextGetGoodsApply((NdxModel_GetGoodsApply) mBillNdxModel);
        } else if (billtype.equals("backgoodsapply")) {
            printTool.headerTextBackGoodsApply((NdxModel_BackGoodsApply) mBillNdxModel);
            printTool.centerTextBackGoodsApply(mBillDetailModelList);
            printTool.footerTextBackGoodsApply((NdxModel_BackGoodsApply) mBillNdxModel);
        } else if (billtype.equals("receiptbill")) {
            printTool.textReceiptBill(receiptModel);
        } else if (billtype.equals("allotbill")) {
            printTool.headerTextAllotBill((NdxModel_AllotBill) mBillNdxModel);
            printTool.centerTextAllotBill(mBillDetailModelList);
            printTool.footerTextAllotBill((NdxModel_AllotBill) mBillNdxModel);
        } else if (billtype.equals("barterbill")) { //换货单
            printTool.headerTextSaleExcahngeBill((NdxModel_SaleExchangeBill) mBillNdxModel);
            // The exchange bill's detail block takes both the in and out lists.
            printTool.centerTextSaleExchangeBill(mBillDetailModelList, mBillDetailModelListOut);
            printTool.footerTextSaleExchangeBill((NdxModel_SaleExchangeBill) mBillNdxModel);
        } else if (billtype.equals("expensebill")) { //费用单
            printTool.headerTextExpenseBill((NdxModel_ExpenseBill) mBillNdxModel);
            printTool.centerTextExpenseBill(mBillDetailModelList);
            printTool.footerTextExpenseBill((NdxModel_ExpenseBill) mBillNdxModel);
        }
        return printTool.getResultString();
    }

    /**
     * Purchase-category builder. createContent's else branch sends here every type that
     * BilltypeTool places in neither the stock nor the sale category. paymentbill prints from
     * receiptModel alone; other types follow the header, detail, footer order.
     */
    private String createBuyCategaryContent(TicketFormater ticketFormater) {
        mPurchaseBillPrintTool = new PurchaseBillPrintTool(BillPrintActivity.this, ticketFormater, fromBillView, billtype);
        if (billtype.equals("buyrequisitionbill")) {
            mPurchaseBillPrintTool.headerTextAskBuyBill((NdxModel_AskPurchaseBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextAskBuyBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextAskBuyBill((NdxModel_AskPurchaseBill) mBillNdxModel);
        } else if (billtype.equals("buyorderbill")) {
            mPurchaseBillPrintTool.headerTextBuyOrderBill((NdxModel_PurchaseOrderBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextBuyOrderBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextBuyOrderBill((NdxModel_PurchaseOrderBill) mBillNdxModel);
        } else if (billtype.equals("buybill")) { // 进货（采购入库）单
            mPurchaseBillPrintTool.headerTextBuyBill((NdxModel_PurchaseBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextBuyBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextBuyBill((NdxModel_PurchaseBill) mBillNdxModel);
        } else if (billtype.equals("buybackbill")) {
            mPurchaseBillPrintTool.headerTextBuyBackBill((NdxModel_PurchaseBackBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextBuyBackBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextBuyBackBill((NdxModel_PurchaseBackBill) mBillNdxModel);
        } else if (billtype.equals("paymentbill")) {
            mPurchaseBillPrintTool.textPayBill(receiptModel);
        }
        return mPurchaseBillPrintTool.getResultString();
    }

    /**
     * Stock-category builder, with the same header, detail, footer order. The out list and the
     * third list are passed only where a type's detail block takes them.
     */
    private String createStockContent(TicketFormater ticketFormater) {
        mStockBillPrintTool = new StockBillPrintTool(BillPrintActivity.this, ticketFormater, fromBillView, billtype);
        // The two "other" stock bills share one set of methods. They differ only in the title, the
        // name label and the price column label: unit price for in, unit cost for out.
        if (billtype.equals("instorageotherbill")) {
            mStockBillPrintTool.headOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel, mContext.getString(R.string.title_other_in_stock), mContext.getResources().getString(R.string.BillPrint_sub_infullname));
            mStockBillPrintTool.centerOtherOutStockBill(mBillDetailModelList, mContext.getString(R.string.BillPrint_sub_unitprice));
            mStockBillPrintTool.footerOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel);
        } else if (billtype.equals("outstorageotherbill")) {
            mStockBillPrintTool.headOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel, mContext.getString(R.string.title_other_out_stock), mContext.getResources().getString(R.string.BillPrint_sub_ofullname));
            mStockBillPrintTool.centerOtherOutStockBill(mBillDetailModelList, mContext.getString(R.string.BillPrint_sub_unitcost));
            mStockBillPrintTool.footerOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel);
        } else if (billtype.equals("checkbill")) {
            mStockBillPrintTool.headerCheckBill((NdxModel_CheckBill) mBillNdxModel);
            mStockBillPrintTool.centerCheckBill(mBillDetailModelList);
            mStockBillPrintTool.footerCheckkBill((NdxModel_CheckBill) mBillNdxModel);
        } else if (billtype.equals("instoragebill")) {
            mStockBillPrintTool.headerInStorageBill((NdxModel_InStorageBill) mBillNdxModel);
            mStockBillPrintTool.centerInStorageBill(mBillDetailModelList);
            mStockBillPrintTool.footerInStorageBill((NdxModel_InStorageBill) mBillNdxModel);
        } else if (billtype.equals("outstoragebill")) {
            mStockBillPrintTool.headerOutStorageBill((NdxModel_OutStorageBill) mBillNdxModel);
            mStockBillPrintTool.centerOutStorageBill(mBillDetailModelList);
            mStockBillPrintTool.footerOutStorageBill((NdxModel_OutStorageBill) mBillNdxModel);
        } else if (billtype.equals("storageallotbill")) {
            mStockBillPrintTool.headerStorageAllotBill((NdxModel_StorageAllotBill) mBillNdxModel);
            mStockBillPrintTool.centerStorageAllotBill(mBillDetailModelList);
            mStockBillPrintTool.footerStorageAllotBill((NdxModel_StorageAllotBill) mBillNdxModel);
        } else if (billtype.equals("productiontaskbill")) {
            mStockBillPrintTool.headerProductionTaskBill((NdxModel_ProductionTaskBill) mBillNdxModel);
            mStockBillPrintTool.centerProductionTaskBill(mBillDetailModelList, mBillDetailModelListOut, mBillDetailModelList3);
            mStockBillPrintTool.footerProductionTaskBill((NdxModel_ProductionTaskBill) mBillNdxModel);
        } else if (billtype.equals("dispatcherworkbill")) {
            mStockBillPrintTool.headerDispatcherWorkBill((NdxModel_DispatcherWorkBill) mBillNdxModel);
            mStockBillPrintTool.centerDispatcherWorkBill(mBillDetailModelList);
            mStockBillPrintTool.footerDispatcherWorkBill((NdxModel_DispatcherWorkBill) mBillNdxModel);
        } else if (billtype.equals("workprocesshandoverbill")) {
            // This type has no detail block; only its header and footer are added.
            mStockBillPrintTool.headerWorkprocessHandOverBill((NdxModel_WorkProcessHandoverBill) mBillNdxModel);
            mStockBillPrintTool.footerWorkprocessHandOverBill((NdxModel_WorkProcessHandoverBill) mBillNdxModel);
        } else if (billtype.equals("checkacceptbill")) {
            mStockBillPrintTool.headerCheckAcceptBill((NdxModel_CheckAcceptBill) mBillNdxModel);
            mStockBillPrintTool.centerCheckAcceptBill(mBillDetailModelList, mBillDetailModelListOut);
            mStockBillPrintTool.footerCheckAcceptBill((NdxModel_CheckAcceptBill) mBillNdxModel);
        } else if (billtype.equals("materialrequisitionbill")) {
            mStockBillPrintTool.headerMaterialBill((NdxModel_MaterialRequisitionBill) mBillNdxModel);
            mStockBillPrintTool.centerMaterialBill(mBillDetailModelList, mBillDetailModelListOut);
            mStockBillPrintTool.footerMaterialBill((NdxModel_MaterialRequisitionBill) mBillNdxModel);
        } else if (billtype.equals("materialreturnbill")) {
            mStockBillPrintTool.headerMaterialReturnBill((NdxModel_MaterialReturnBill) mBillNdxModel);
            mStockBillPrintTool.centerMaterialReturnBill(mBillDetailModelList);
            mStockBillPrintTool.footerMaterialReturnBill((NdxModel_MaterialReturnBill) mBillNdxModel);

        }
        return mStockBillPrintTool.getResultString();
    }

    /**
     * Synchronized on the activity, so concurrent workers cannot interleave writes to the
     * print-tool fields. The formatter width comes from charPerLine at call time. The stock test
     * runs first, so a type that stockCategary accepts never reaches the sale check.
     */
    private synchronized String createContent(String billtype) {
        TicketFormater ticketFormater = new TicketFormater(charPerLine);

        if (BilltypeTool.stockCategary(billtype)) {

            return createStockContent(ticketFormater);


        } else if (BilltypeTool.saleCategary(billtype)) {

            return createSaleCategaryContent(ticketFormater);

        } else {

            return createBuyCategaryContent(ticketFormater);

        }

    }

    /**
     * Assembles the final ticket. It starts with one blank line, then the header and bill title
     * centered when non-empty, then the preview text. The comment follows with the summary label
     * when it has non-space text, and three blank lines end the ticket. The body comes from
     * txtContent, so printing before the worker finishes sends whatever the view shows at that
     * moment.
     */
    @Override
    protected void printContentUsePrinter() {
        super.printContentUsePrinter();
        TicketFormater ticketFormater = new TicketFormater(charPerLine);

        ticketFormater.returnToNextLine();
        Paint paint = new Paint();
        paint.setTextSize(fontSize);

        if (mAPrintHolder.editCompany.getText().toString().compareTo("") != 0) {
            ticketFormater.addMiddle(mAPrintHolder.editCompany.getText().toString());
        }

        if (!TextUtils.isEmpty(mAPrintHolder.txtBillTitle.getText().toString())) {
            ticketFormater.addMiddle(mAPrintHolder.txtBillTitle.getText().toString());
        }

        ticketFormater.addFormated(mAPrintHolder.txtContent.getText().toString());
        if (!TextUtils.isEmpty(mAPrintHolder.editComment.getText().toString().trim())) {
            ticketFormater.addLeftAlignString(getResources().getString(R.string.print_summary) + mAPrintHolder.editComment.getText().toString());
        }
        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();


        // The connected printer's name selects the signature-capable path for one model; every
        // other printer goes through commonPrint.
        if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
            commonPrintWithSign(ticketFormater);
        } else {
            commonPrint(ticketFormater);
        }
    }



    /**
     * Builds the same ticket as printContentUsePrinter, but picks the output by the device itself.
     * The two UBX PDA models receive the raw result string; everything else goes through
     * commonPrint.
     */
    @Override
    protected void printContent(boolean isPaint) {
        super.printContent(isPaint);
        TicketFormater ticketFormater = new TicketFormater(charPerLine);

        ticketFormater.returnToNextLine();
        Paint paint = new Paint();
        paint.setTextSize(fontSize);

        if (mAPrintHolder.editCompany.getText().toString().compareTo("") != 0) {
            ticketFormater.addMiddle(mAPrintHolder.editCompany.getText().toString());
        }

        if (!TextUtils.isEmpty(mAPrintHolder.txtBillTitle.getText().toString())) {
            ticketFormater.addMiddle(mAPrintHolder.txtBillTitle.getText().toString());
        }

        ticketFormater.addFormated(mAPrintHolder.txtContent.getText().toString());
        if (!TextUtils.isEmpty(mAPrintHolder.editComment.getText().toString().trim())) {
            ticketFormater.addLeftAlignString(getResources().getString(R.string.print_summary) + mAPrintHolder.editComment.getText().toString());
        }
        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();


        if(PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()){
            //i9000s 打印
            printWithUBXPDA(ticketFormater.getResult());
        } else {
            commonPrint(ticketFormater);
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // The page start and page end use the same page name so Baidu Mobile Stats can pair them.
        StatService.onPageStart(this, "BusinessBillPrintp");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BusinessBillPrintp");
    }

    /**
     * The parent handling runs first, then the same leave rule as the home button, followed by an
     * explicit finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeKeyboard();
        if (!fromBillView && !ActivityManager.getInstance().fromBillOption()) {
            finishBillActivity();
        }

        finish();
    }

    @Override
    protected void onDestroy() {

        // Drops results and runnables still queued on the current handler, so a pending preview
        // update is not applied during teardown.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // Only the most recent worker is held in a field, so only that worker is interrupted.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }
}
