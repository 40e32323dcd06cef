/*
 * Shows a business bill as preview ticket text and prints it. Callers launch it through a start
 * method, which packs the bill type, header model, detail lines and an optional outgoing list into
 * the intent. onCreate unpacks them, and initData sizes the text, starts building the preview and
 * restores saved inputs. The preview is built on a worker thread: createContent picks the stock,
 * sale or purchase tool by bill type, and the result reaches the text view through mHandler.
 * printContent later wraps that preview with the company line, title and comment and sends it to
 * the print path for the device.
 */
package com.nordenia.business.wlbprinter;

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
import com.nordenia.business.bills.Model.DetailModel_Bill;
import com.nordenia.business.bills.Model.DetailModel_PayBill;
import com.nordenia.business.bills.Model.NdxModel_AllotBill;
import com.nordenia.business.bills.Model.NdxModel_AskPurchaseBill;
import com.nordenia.business.bills.Model.NdxModel_BackGoodsApply;
import com.nordenia.business.bills.Model.NdxModel_Bill;
import com.nordenia.business.bills.Model.NdxModel_ExpenseBill;
import com.nordenia.business.bills.Model.NdxModel_GetGoodsApply;
import com.nordenia.business.bills.Model.NdxModel_OtherOutInStockBill;
import com.nordenia.business.bills.Model.NdxModel_PurchaseBackBill;
import com.nordenia.business.bills.Model.NdxModel_PurchaseBill;
import com.nordenia.business.bills.Model.NdxModel_PurchaseOrderBill;
import com.nordenia.business.bills.Model.NdxModel_ReceiptBill;
import com.nordenia.business.bills.Model.NdxModel_SaleBackBill;
import com.nordenia.business.bills.Model.NdxModel_SaleBill;
import com.nordenia.business.bills.Model.NdxModel_SaleExchangeBill;
import com.nordenia.business.bills.Model.NdxModel_SaleOrderBill;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.view.DefaultDialog;

import java.util.ArrayList;

public class BillPrintActivity extends APrintParent {
    private NdxModel_Bill mBillNdxModel;
    private ArrayList<DetailModel_Bill> mBillDetailModelList;
    private ArrayList<DetailModel_Bill> mBillDetailModelListOut;
    private BillPrintTool printTool;
    private PurchaseBillPrintTool mPurchaseBillPrintTool;
    private StockBillPrintTool mStockBillPrintTool;
    /**
     * Intent extra keys; start writes them and getIntentData reads them, so both must use these
     * same constants.
     */
    private static final String FROMBILLVIEW = "fromBillView";
    private static final String BILLTYPE = "billtype";
    private static final String BILLNDXMODEL = "billndxmodel";
    private static final String BILLDETAILLIST = "billdetaillist";
    private static final String BILLDETAILLISTOUT = "billdetaillistout";
    private boolean fromBillView;
    private String billtype;
    HandlerThread dataPreT;
    /**
     * Created in dataThread on the main thread during onCreate; it receives the finished preview
     * text from the worker thread.
     */
    Handler mHandler;
    Thread thread;
    DefaultDialog mBaseDialog;


    /**
     * Launches the print screen without an outgoing list, so getIntentData reads null for
     * BILLDETAILLISTOUT; the calling activity is finished after this one starts.
     */
    public static void start(Activity activity, String billtype, NdxModel_Bill ndxModel_bill, ArrayList<DetailModel_Bill> data, boolean fromBillView) {
        Intent intent = new Intent(activity, BillPrintActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(BILLNDXMODEL, ndxModel_bill);
        intent.putExtra(BILLDETAILLIST, data);
        intent.putExtra(BILLNDXMODEL, ndxModel_bill);
        intent.putExtra(FROMBILLVIEW, fromBillView);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * This overload also carries the outgoing list, which the barterbill branch passes to
     * centerTextSaleExchangeBill together with the incoming list.
     */
    public static void start(Activity activity, NdxModel_Bill ndxModel_bill, String billtype, ArrayList<DetailModel_Bill> detailListIn, ArrayList<DetailModel_Bill> detailListOut, boolean fromBillView) {
        Intent intent = new Intent(activity, BillPrintActivity.class);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(BILLNDXMODEL, ndxModel_bill);
        intent.putExtra(BILLDETAILLIST, detailListIn);
        intent.putExtra(FROMBILLVIEW, fromBillView);
        intent.putExtra(BILLDETAILLISTOUT, detailListOut);
        activity.startActivity(intent);
        activity.finish();
    }

    private void getIntentData() {
        fromBillView = getIntent().getBooleanExtra(FROMBILLVIEW, false);
        billtype = getIntent().getStringExtra(BILLTYPE);
        // The header model's concrete class must match billtype, because the create methods cast
        // it again per type.
        mBillNdxModel = (NdxModel_Bill) getIntent().getSerializableExtra(BILLNDXMODEL);
        mBillDetailModelList = (ArrayList<DetailModel_Bill>) getIntent().getSerializableExtra(BILLDETAILLIST);
        mBillDetailModelListOut = (ArrayList<DetailModel_Bill>) getIntent().getSerializableExtra(BILLDETAILLISTOUT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with ActivityManager; the home and back handlers call its delActivities
        // before finishing.
        ActivityManager.getInstance().addActivity("BusinessBillPrint", this);
        getIntentData();
        initData();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home button: delActivities is called before finish, and the super call still runs for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            finishBillActivity();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishBillActivity() {
        ActivityManager.getInstance().delActivities();
    }


    private void initData() {
        // setCharPerLine runs first because displayData starts the worker thread that reads
        // charPerLine; loadCacheMsg runs last to restore the header and comment fields.
        setCharPerLine();
        displayData();
        loadCacheMsg();
    }

    @Override
    protected void saveInputMsg() {
        // These keys must match the ones read back in loadCacheMsg.
        historyInputShareUtil.save("pageHeader", mAPrintHolder.editCompany.getText().toString().trim());
        historyInputShareUtil.save("pageComment", mAPrintHolder.editComment.getText().toString().trim());
    }

    @Override
    protected void loadCacheMsg() {
        super.loadCacheMsg();
        mAPrintHolder.editCompany.setText(historyInputShareUtil.get("pageHeader"));
        mAPrintHolder.editComment.setText(historyInputShareUtil.get("pageComment"));
    }


    @Override
    protected void setCharPerLine() {
        super.setCharPerLine();
        // Applies fontSize to the editable fields and the comment label after the parent's
        // setCharPerLine has run.
        mAPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txt_printcomment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }


    private void dataThread() {
        // Shows a loading dialog, then builds the ticket text off the main thread; the dialog is
        // dismissed only after the text has been set in the view.
        mBaseDialog = new DefaultDialog();
        mBaseDialog.show(getSupportFragmentManager());
        mHandler = new Handler(new Handler.Callback() {


            @Override
            public boolean handleMessage(Message msg) {
                // The text arrives as a Serializable under the "content" key that the worker
                // thread below writes.
                final String str = msg.getData().getSerializable("content").toString();
                mAPrintHolder.txtContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mAPrintHolder.txtContent.setText(str);

                        if (mBaseDialog != null) {
                            // dismissAllowingStateLoss avoids failing when the activity's state
                            // has already been saved by the time the text arrives.
                            mBaseDialog.dismissAllowingStateLoss();
                        }
                    }
                });
                return true;
            }
        });
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //这里传递小票内容
                String content = createContent(billtype);
                Message msg = mHandler.obtainMessage();
                Bundle bundle = msg.getData();
                bundle.putSerializable("content", content);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        });
        thread.start();
    }

    @Override
    protected void displayData() {
        super.displayData();
        // Clears the title so that printContent, which centers the title only when it is
        // non-empty, skips it.
        mAPrintHolder.txtBillTitle.setText("");
        dataThread();
    }

    /**
     * 销售
     */
    private String createSaleCategaryContent(TicketFormater ticketFormater) {
        // Each call creates a new tool over the given formatter. Every branch appends header,
        // center and footer in that order, and the casts require mBillNdxModel's class to match
        // billtype or a ClassCastException is thrown.
        printTool = new BillPrintTool(this, ticketFormater, fromBillView, billtype);

        if (billtype.equals("saleorderbill")) {//销售订单
            printTool.headerTextSaleOrderBill((NdxModel_SaleOrderBill) mBillNdxModel);
            printTool.centerTextSaleOrderBill(mBillDetailModelList);
            printTool.footerTextSaleOrderBill((NdxModel_SaleOrderBill) mBillNdxModel);
        } else if (billtype.equals("salebill")) {//销售单
            printTool.headerTextSaleBill((NdxModel_SaleBill) mBillNdxModel);
            printTool.centerTextSaleBill(mBillDetailModelList);
            printTool.footerTextSaleBill((NdxModel_SaleBill) mBillNdxModel);
        } else if (billtype.equals("salebackbill")) {//销售退货
            printTool.headerTextSaleBackBill((NdxModel_SaleBackBill) mBillNdxModel);
            printTool.centerTextSaleBackBill(mBillDetailModelList);
            printTool.footerTextSaleBackBill((NdxModel_SaleBackBill) mBillNdxModel);
        } else if (billtype.equals("getgoodsapply")) {//领货申请单
            printTool.headerTextGetGoodsApply((NdxModel_GetGoodsApply) mBillNdxModel);
            printTool.centerTextGetGoodsApply(mBillDetailModelList);
            printTool.footerTextGetGoodsApply((NdxModel_GetGoodsApply) mBillNdxModel);
        } else if (billtype.equals("backgoodsapply")) {//退货申请单
            printTool.headerTextBackGoodsApply((NdxModel_BackGoodsApply) mBillNdxModel);
            printTool.centerTextBackGoodsApply(mBillDetailModelList);
            printTool.footerTextBackGoodsApply((NdxModel_BackGoodsApply) mBillNdxModel);
        } else if (billtype.equals("receiptbill")) {//收款单
            printTool.headerTextReceiptBill((NdxModel_ReceiptBill) mBillNdxModel);
            printTool.centerTextReceiptBill(mBillDetailModelList);
            printTool.footerTextReceiptBill((NdxModel_ReceiptBill) mBillNdxModel);
        } else if (billtype.equals("allotbill")) {//调拨单
            printTool.headerTextAllotBill((NdxModel_AllotBill) mBillNdxModel);
            printTool.centerTextAllotBill(mBillDetailModelList);
            printTool.footerTextAllotBill((NdxModel_AllotBill) mBillNdxModel);
        } else if (billtype.equals("barterbill")) {//以货换货
            printTool.headerTextSaleExcahngeBill((NdxModel_SaleExchangeBill) mBillNdxModel);
            // Only this branch uses the outgoing list; it is null when the activity was started
            // through the first start method.
            printTool.centerTextSaleExchangeBill(mBillDetailModelList, mBillDetailModelListOut);
            printTool.footerTextSaleExchangeBill((NdxModel_SaleExchangeBill) mBillNdxModel);
        } else if (billtype.equals("expensebill")) {//费用单
            printTool.headerTextExpenseBill((NdxModel_ExpenseBill) mBillNdxModel);
            printTool.centerTextExpenseBill(mBillDetailModelList);
            printTool.footerTextExpenseBill((NdxModel_ExpenseBill) mBillNdxModel);
        }
        // If billtype matches no branch, nothing is appended and this returns the formatter's
        // current text.
        return printTool.getResultString();
    }


    /**
     * 购买
     */
    private String createBuyCategaryContent(TicketFormater ticketFormater) {
        mPurchaseBillPrintTool = new PurchaseBillPrintTool(this, ticketFormater, fromBillView, billtype);
        if (billtype.equals("buyrequisitionbill")) {//采购申请单
            mPurchaseBillPrintTool.headerTextAskBuyBill((NdxModel_AskPurchaseBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextAskBuyBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextAskBuyBill((NdxModel_AskPurchaseBill) mBillNdxModel);
        } else if (billtype.equals("buyorderbill")) {//采购订单
            mPurchaseBillPrintTool.headerTextBuyOrderBill((NdxModel_PurchaseOrderBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextBuyOrderBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextBuyOrderBill((NdxModel_PurchaseOrderBill) mBillNdxModel);
        } else if (billtype.equals("buybill")) {//采购单
            mPurchaseBillPrintTool.headerTextBuyBill((NdxModel_PurchaseBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextBuyBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextBuyBill((NdxModel_PurchaseBill) mBillNdxModel);
        } else if (billtype.equals("buybackbill")) {//采购退货
            mPurchaseBillPrintTool.headerTextBuyBackBill((NdxModel_PurchaseBackBill) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextBuyBackBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextBuyBackBill((NdxModel_PurchaseBackBill) mBillNdxModel);
        } else if (billtype.equals("paymentbill")) {//付款单
            // Payment bills cast the header to DetailModel_PayBill.BilltitleBean rather than to an
            // NdxModel subclass.
            mPurchaseBillPrintTool.headerTextPayBill((DetailModel_PayBill.BilltitleBean) mBillNdxModel);
            mPurchaseBillPrintTool.centerTextPayBill(mBillDetailModelList);
            mPurchaseBillPrintTool.footerTextPayBill((DetailModel_PayBill.BilltitleBean) mBillNdxModel);
        }
        return mPurchaseBillPrintTool.getResultString();
    }

    /**
     * 库存
     */
    private String createStockContent(TicketFormater ticketFormater) {
        // Both stock types share one set of methods; only the title, the warehouse label and the
        // price column label differ (unit price for inbound, unit cost for outbound).
        mStockBillPrintTool = new StockBillPrintTool(this, ticketFormater, fromBillView, billtype);
        if (billtype.equals("instorageotherbill")) {//其他入库单
            mStockBillPrintTool.headOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel, mContext.getString(R.string.title_other_in_stock), mContext.getResources().getString(R.string.BillPrint_sub_infullname));
            mStockBillPrintTool.centerOtherOutStockBill(mBillDetailModelList, mContext.getString(R.string.BillPrint_sub_unitprice));
            mStockBillPrintTool.footerOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel);
        } else if (billtype.equals("outstorageotherbill")) {//其他出库单
            mStockBillPrintTool.headOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel, mContext.getString(R.string.title_other_out_stock), mContext.getResources().getString(R.string.BillPrint_sub_ofullname));
            mStockBillPrintTool.centerOtherOutStockBill(mBillDetailModelList, mContext.getString(R.string.BillPrint_sub_unitcost));
            mStockBillPrintTool.footerOtherOutStockBill((NdxModel_OtherOutInStockBill) mBillNdxModel);
        }
        return mStockBillPrintTool.getResultString();
    }


    private String createContent(String billtype) {
        // Each build gets a fresh formatter sized to charPerLine.
        TicketFormater ticketFormater = new TicketFormater(charPerLine);
        // Stock is tested before sale, and any type in neither group, including unknown ones,
        // falls to the purchase builder; billtype must be non-null because equals is called on it.
        if (BilltypeTool.stockCategary(billtype)) {
            return createStockContent(ticketFormater);
        } else if (BilltypeTool.saleCategary(billtype)) {
            return createSaleCategaryContent(ticketFormater);
        } else {
            return createBuyCategaryContent(ticketFormater);
        }
    }

    @Override
    protected void printContent(boolean formUBXL9000) {
        // The printed body is the preview text rather than a rebuild, so it holds whatever the
        // worker thread last placed in txtContent.
        super.printContent(formUBXL9000);
        TicketFormater ticketFormater = new TicketFormater(charPerLine);
        ticketFormater.returnToNextLine();
        Paint pt = new Paint();
        pt.setTextSize(fontSize);

        //头部
        if (mAPrintHolder.editCompany.getText().toString().compareTo("") != 0)
            ticketFormater.addMiddle(mAPrintHolder.editCompany.getText().toString());
        // The company and title lines are each centered only when non-empty.
        if (!TextUtils.isEmpty(mAPrintHolder.txtBillTitle.getText().toString()))
            ticketFormater.addMiddle(mAPrintHolder.txtBillTitle.getText().toString());

        String context = mAPrintHolder.txtContent.getText().toString();
        // addFormated takes the preview text already laid out by the tool classes, placed between
        // the header lines and the comment.
        ticketFormater.addFormated(context);
        if (!TextUtils.isEmpty(mAPrintHolder.editComment.getText().toString().trim())) {
            ticketFormater.addLeftAlignString(getResources().getString(R.string.print_summary) + mAPrintHolder.editComment.getText().toString());
        }

        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();
        // When isUBXi9000() is true the finished string goes to printWithUBXPDA; otherwise the
        // formatter itself is passed to commonPrint.
        if (isUBXi9000()) {
            printWithUBXPDA(ticketFormater.getResult());
        } else
            commonPrint(ticketFormater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same page name, so the statistics service can pair them.
        StatService.onPageStart(this, "BusinessBillPrintp");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "BusinessBillPrintp");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishBillActivity();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued preview message so the handler does not post into the views of a
        // destroyed activity, then interrupts the worker thread.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }
}
