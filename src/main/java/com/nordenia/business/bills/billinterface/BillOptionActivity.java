/*
 * Post-save screen offering confirm, attachment upload, print, share and create-another actions
 * for a saved bill. Callers launch it through the static start methods. These put scalars and the
 * header or receipt model in the intent extras, pass any detail lists through the
 * BillViewDataHolder singleton, and most of them finish the calling activity. Extras are read in
 * onStart rather than onCreate, and onNewIntent replaces the stored intent. Button visibility
 * follows the source type and the show flags. Print, share and continue call ActivityManager's
 * delActivities before navigating, and so does the debounced exit.
 */
package com.nordenia.business.bills.billinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordenia.business.bills.BillFactory;
import com.nordenia.wlbbusinesscommon.bills.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bills.billinterface.UploadBillAttachmentActivity;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.NdxModel_Bill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.receiptNpaybill_V2_5.BillModel_ReceiptBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ExpenseApplyBill;
import com.nordenia.wlbbusinesscommon.bills.billmodel.reimbursement.DetailModel_ReimbursementBill;
import com.nordenia.wlbbusinesscommon.billview.model.BillAnnexModel;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.BillPrintActivity;
import com.nordenia.wlbmiddleware.ActivityManager;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.utils.DimenUtil;

import java.util.ArrayList;

public class BillOptionActivity extends ActivitySupportParent implements View.OnClickListener {
    /***
     * 来自保存单据的类型
     */
    public static final String
            FROM_BILLSAVE = "from_billsave",
            VCHTYPE = "vchtype",//单据类型
            BILLTYPE = "billtype",
            VCHCODE = "vchcode",//单据号主键
            NDXMODEL = "billndxmodel",//单据抬头
            BILL_DETAIL = "billdetail",
            BILL_ANNEX = "billannexs",//附件
            BILL_DETAIL_OUT = "billdetaillistout",
            BILL_SN = "billsnlist",
            BILL_SN_OUT = "billsnlistout",
            BILL_RECEIPT_BILL = "billmodel",//收付款的模式
            SHOW_PRINT_BUTTON = "showprintbutton",
            SHOW_UPLOAD_FILE = "showuploadfile",//是否显示上传文件
            SOURCE_TYPE = "sourcetype";//来源类型

    /**
     * Visibility of these buttons is set in onStart, and every click on them goes to onClick.
     */
    private Button
            btnUpload,//附件是否上传
            btnPrint,//是否打印
            btnShare,//是否分享
            btnContinue;//继续新建
    private Button btn_comfirm;
    private String vchtype = "";
    private String vchcode = "";
    private String billtype = "";
    /**
     * Header model from the NDXMODEL extra; it is null after startReceipt or startScan, which do
     * not set that extra.
     */
    private NdxModel_Bill billNdxModel;
    /**
     * Receipt or payment model, set only when the BILL_RECEIPT_BILL extra is present; printing for
     * paymentbill and receiptbill uses it.
     */
    private BillModel_ReceiptBill receiptModel;

    /**
     * Detail lists taken from BillViewDataHolder. When the out list is non-null, onClick uses the
     * print overload that also takes the out details and out serials.
     */
    private ArrayList<DetailModel_Bill>
            billDetailList,
            billDetailListout;

    private ArrayList<BillSNModel> billSNList, billSNListOut;

    //客户报销申请单详情集合
    private ArrayList<DetailModel_ExpenseApplyBill> expenseApplyList;
    //客户报销详情集合
    private ArrayList<DetailModel_ReimbursementBill> reimbursementList;

    private boolean mShowPrintButton;
    private boolean mShowUploadFile;
    /**
     * 手机扫描识别单据
     */
    private int sourceType = 0;

    /**
     * Attachments passed to the upload screen. A BILL_ANNEX extra overrides the receipt model's
     * annex list because it is read second.
     */
    private ArrayList<BillAnnexModel> mBillAnnexModels;

    public interface OnPrintListener {
    }

    /**
     * Launch for ordinary saved bills. Scalars, the header and attachments go in extras, with
     * print shown and FROM_BILLSAVE set. The four detail and serial lists go through the
     * BillViewDataHolder singleton, and getIntentData reads them back. The calling activity is
     * finished so it does not stay beneath this screen.
     */
    public static void start(Activity activity, String vchType, String vchCode, String billType,
                             NdxModel_Bill ndxModal, ArrayList<DetailModel_Bill> detailModals,
                             ArrayList<DetailModel_Bill> detailModalsOut,
                             ArrayList<BillSNModel> snModelList, ArrayList<BillSNModel> outSnModals,
                             ArrayList<BillAnnexModel> billAnnexModels, int from, boolean show) {
        Intent intent = new Intent(activity, BillOptionActivity.class);
        intent.putExtra(VCHTYPE, vchType);
        intent.putExtra(VCHCODE, vchCode);
        intent.putExtra(NDXMODEL, ndxModal);
        intent.putExtra(BILL_ANNEX, billAnnexModels);
        intent.putExtra(BILLTYPE, billType);
        intent.putExtra(SOURCE_TYPE, from);
        intent.putExtra(SHOW_UPLOAD_FILE, show);
        intent.putExtra(SHOW_PRINT_BUTTON, true);
        intent.putExtra(FROM_BILLSAVE, true);
        //单例来传递数据
        BillViewDataHolder.getInstance().setBillDetails(detailModals);
        BillViewDataHolder.getInstance().setOutdetails(detailModalsOut);
        BillViewDataHolder.getInstance().setBillsSns(snModelList);
        BillViewDataHolder.getInstance().setOutSns(outSnModals);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Launch for receipt and payment bills. The whole bill model travels in the BILL_RECEIPT_BILL
     * extra with source type 0, and no lists are placed in the holder.
     */
    public static void startReceipt(Activity activity, String vchType, String vchCode, String billType,
                                    BillModel_ReceiptBill billModal, boolean hasAttachment) {
        Intent intent = new Intent(activity, BillOptionActivity.class);
        intent.putExtra(VCHTYPE, vchType);
        intent.putExtra(VCHCODE, vchCode);
        intent.putExtra(BILLTYPE, billType);
        intent.putExtra(SOURCE_TYPE, 0);
        intent.putExtra(BILL_RECEIPT_BILL, billModal);
        intent.putExtra(SHOW_UPLOAD_FILE, hasAttachment);
        intent.putExtra(SHOW_PRINT_BUTTON, true);
        intent.putExtra(FROM_BILLSAVE, true);
        activity.startActivity(intent);
        activity.finish();
    }

    /***
     * 构造申请单报销固定参数
     *
     * @param activity
     * @param vchType
     * @param vchCode
     * @param billType
     * @param billModal
     * @param hasAttachment
     * @return
     */
    private static Intent initExpenseCommonParams(Activity activity, String vchType, String vchCode,
                                                  String billType, NdxModel_Bill billModal, boolean hasAttachment) {
        // Shared extras for the expense request, loan and reimbursement starters. Unlike the other
        // starters, it sets SHOW_PRINT_BUTTON to false, which hides printing.
        Intent intent = new Intent(activity, BillOptionActivity.class);
        intent.putExtra(VCHTYPE, vchType);
        intent.putExtra(VCHCODE, vchCode);
        intent.putExtra(BILLTYPE, billType);
        intent.putExtra(SOURCE_TYPE, 0);
        intent.putExtra(NDXMODEL, billModal);
        intent.putExtra(SHOW_UPLOAD_FILE, hasAttachment);
        intent.putExtra(FROM_BILLSAVE, true);
        intent.putExtra(SHOW_PRINT_BUTTON, false);
        return intent;
    }

    /**
     * Request-bill launch: the expense-apply details are placed in the holder's bill-details slot.
     */
    public static void startExpenseApplyBill(Activity activity, String vchType, String vchCode, String billType,
                                             NdxModel_Bill billModal, ArrayList<DetailModel_ExpenseApplyBill> detailModalList, boolean hasAttachment) {
        Intent intent = initExpenseCommonParams(activity, vchType,
                vchCode, billType, billModal, hasAttachment);
        //详情集合
        BillViewDataHolder.getInstance().setBillDetails(detailModalList);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Loan-bill launch with no detail list; only the common extras are set.
     */
    public static void startExpenseLoanBill(Activity activity, String vchType, String vchCode,
                                            String billType, NdxModel_Bill billModal, boolean hasAttachment) {
        Intent intent = initExpenseCommonParams(activity, vchType,
                vchCode, billType, billModal, hasAttachment);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Reimbursement launch: the reimbursement details are placed in the holder's bill-details
     * slot.
     */
    public static void startExpenseReimbursementBill(Activity activity, String vchType, String vchCode,
                                                     String billType, NdxModel_Bill billModal,
                                                     ArrayList<DetailModel_ReimbursementBill> detailModalList, boolean hasAttachment) {
        Intent intent = initExpenseCommonParams(activity, vchType,
                vchCode, billType, billModal, hasAttachment);
        //详情集合
        BillViewDataHolder.getInstance().setBillDetails(detailModalList);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Launch for bills recognised by phone scan. SOURCE_TYPE ends up as TYPE_SCAN_BILL, which
     * hides the print button and makes continue close this screen instead of opening a new bill.
     * Unlike the other starters, this one does not finish the calling activity.
     */
    public static void startScan(Activity activity, String vchType, String vchCode, String billType, boolean
            hasAttachment) {
        Intent intent = new Intent(activity, BillOptionActivity.class);
        intent.putExtra(VCHTYPE, vchType);
        intent.putExtra(VCHCODE, vchCode);
        intent.putExtra(BILLTYPE, billType);
        intent.putExtra(SOURCE_TYPE, 0);
        intent.putExtra(SOURCE_TYPE, TYPE_SCAN_BILL);
        intent.putExtra(SHOW_UPLOAD_FILE, hasAttachment);
        intent.putExtra(SHOW_PRINT_BUTTON, true);
        intent.putExtra(FROM_BILLSAVE, true);
        activity.startActivity(intent);
    }

    /**
     * 单据来源类型 TYPE_NEW_BILL手动新建
     */
    public static final int TYPE_NEW_BILL = 0;
    /**
     * Source type values stored under SOURCE_TYPE; getIntentData falls back to TYPE_NEW_BILL when
     * the extra is missing.
     */
    public static final int TYPE_SCAN_BILL = 1;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means the next getIntentData call in onStart reads this
        // intent's extras instead of the first launch's.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_option);
        getActionBar().setTitle("保存成功");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Extras are read again on every start, so the fields and button visibility are refreshed
        // each time the screen comes back after being stopped.
        getIntentData();
        // 打印键
        if (sourceType == TYPE_SCAN_BILL)
            btnPrint.setVisibility(View.GONE);
        else {
            // Outside scan mode the SHOW_PRINT_BUTTON flag decides. The expense starters set it to
            // false and the other starters set it to true.
            if (mShowPrintButton) {
                btnPrint.setVisibility(View.VISIBLE);
            } else {
                btnPrint.setVisibility(View.GONE);
            }
        }
        // 附件
        if (billtype.equals("checkbill") || !mShowUploadFile) {
            //盘点处理单和不显示上传文件的
            btnUpload.setVisibility(View.GONE);
        }
    }

    private void initView() {
        btn_comfirm = findViewById(R.id.btn_comfirm);
        btnUpload = (Button) findViewById(R.id.btn_uploadfiles);
        btnPrint = (Button) findViewById(R.id.bill_option_btnPrint);
        btnShare = (Button) findViewById(R.id.bill_option_btnShare);
        btnContinue = (Button) findViewById(R.id.bill_option_btnContinue);

        btn_comfirm.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        btnPrint.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // When DimenUtil reports a screen height of 800 or less, the icon gets a top margin of 30
        // raw pixels; the new params copy only the icon's current layout size.
        if (DimenUtil.getScreenHeight(this) <= 800) {
            ImageView icon = findViewById(niuedu.com.R.id.icon);

            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(icon.getLayoutParams());
            params.setMargins(0, 30, 0, 0);
            icon.setLayoutParams(params);
        }
    }

    private void getIntentData() {
        // Both show flags are true when their extra is missing.
        mShowUploadFile = getIntent().getBooleanExtra(SHOW_UPLOAD_FILE, true);
        mShowPrintButton = getIntent().getBooleanExtra(SHOW_PRINT_BUTTON, true);
        vchtype = getIntent().getStringExtra(VCHTYPE);
        vchcode = getIntent().getStringExtra(VCHCODE);

        billNdxModel = (NdxModel_Bill) getIntent().getSerializableExtra(NDXMODEL);

        //判断之前的页面
        if (billtype.equals("questbill")) {
            //如果等于请款单详情为请款单详情集合
            expenseApplyList = BillViewDataHolder.getInstance().getBillDetails();
        } else if (billtype.equals("reimbursementbill")) {
            //如果等于费用报销单详情为费用报销详情集合
            reimbursementList = BillViewDataHolder.getInstance().getBillDetails();
        } else {
            billDetailList = BillViewDataHolder.getInstance().getBillDetails();
        }

        billDetailListout = BillViewDataHolder.getInstance().getOutdetails();
        billSNList = BillViewDataHolder.getInstance().getBillsSns();
        billSNListOut = BillViewDataHolder.getInstance().getOutSns();

        billtype = getIntent().getStringExtra(BILLTYPE);

        // A missing SOURCE_TYPE counts as a manually created bill.
        sourceType = getIntent().getIntExtra(SOURCE_TYPE, TYPE_NEW_BILL);

        // For receipt bills the attachment list comes from the receipt model's annex list.
        if (getIntent().hasExtra(BILL_RECEIPT_BILL)) {
            receiptModel = (BillModel_ReceiptBill) getIntent().getSerializableExtra(BILL_RECEIPT_BILL);
            mBillAnnexModels = (ArrayList<BillAnnexModel>) receiptModel.getAnnex();
        }

        // This is checked after the receipt model, so a BILL_ANNEX extra replaces any annex list
        // taken from it.
        if (getIntent().hasExtra(BILL_ANNEX)) {
            mBillAnnexModels = (ArrayList<BillAnnexModel>) getIntent().getSerializableExtra(BILL_ANNEX);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the five buttons registered in initView.
        switch (v.getId()) {
            case R.id.btn_comfirm:
                exit();
                break;
            case R.id.btn_uploadfiles:
                // Upload leaves this screen and the tracked activities in place, passing the
                // voucher type, the code and the current attachments.
                UploadBillAttachmentActivity.start(this, vchtype, vchcode, mBillAnnexModels);
                break;
            case R.id.bill_option_btnPrint:
                ActivityManager.getInstance().delActivities();

                // Payment and receipt bills print from the receipt model alone. Other bills print
                // from the header, details and serials, and add the out lists only when out
                // details exist.
                if (billtype.equals("paymentbill") || billtype.equals("receiptbill")) {
                    BillPrintActivity.startReceipt(this, billtype, receiptModel, false);
                } else {
                    if (billDetailListout != null) {
                        BillPrintActivity.start(this, billNdxModel, billtype, billDetailList,
                                billDetailListout, billSNList, billSNListOut, false);
                    } else {
                        BillPrintActivity.start(this, billtype, billNdxModel, billDetailList, billSNList, false);
                    }
                }
                break;
            case R.id.bill_option_btnShare:
                ActivityManager.getInstance().delActivities();
                // Sharing passes the bill type and voucher code to BillFactory.viewRemoteBill.
                BillFactory.viewRemoteBill(this, billtype, vchcode);
                break;
            case R.id.bill_option_btnContinue:
                ActivityManager.getInstance().delActivities();
                //如果是二维码返回的不可在跳转到心的单据，否则跳转到相应的单据页面
                if (sourceType != TYPE_SCAN_BILL) {
                    // Continue opens a fresh bill screen of the same type through BillFactory. For
                    // scanned bills it only closes this screen.
                    BillFactory.toBillCls(this, billtype);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Time of the last accepted exit, which exit uses to drop repeat calls within two seconds.
     */
    private long now = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow uses the same debounced exit as the confirm and back buttons.
        if (item.getItemId() == android.R.id.home)
            exit();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back also runs exit before the default key handling.
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /***
     * 退出跳转到主页面
     */
    private void exit() {
        // A second exit within 2000 ms is ignored. For example, a first call at 10,000 ms is
        // accepted and sets now; a call at 11,500 ms gives 1,500 < 2,000 and returns. The first
        // call always passes because now starts at 0.
        if (System.currentTimeMillis() - now < 2000) {
            return;
        }
        now = System.currentTimeMillis();
        ActivityManager.getInstance().delActivities();
        finish();
    }
}
