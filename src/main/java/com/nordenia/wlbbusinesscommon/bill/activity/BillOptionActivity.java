/*
 * Screen shown after a bill is saved, offering upload attachments, print, view bill, continue
 * billing and done. start passes the ids and header through the intent, puts the detail lists,
 * serials and settlements in the BillViewDataHolder singleton, then finishes the caller. The print
 * button later reads those lists back from the holder. startScan does not write the holder and
 * keeps the caller open. Intent data is read again on every onStart, and onNewIntent replaces the
 * intent, so a relaunch into the existing instance refreshes the buttons.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.BillCommon;
import com.nordenia.wlbbusinesscommon.bill.BillViewDataHolder;
import com.nordenia.wlbbusinesscommon.bill.model.BillAttachModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillNdxModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.other.tool.UploadAttachmentActivity;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;

import java.util.ArrayList;

/**
 * 单据保存成功后的选项：上传附件、打印、查看单据、继续开单、完成。
 * 单据明细、序列号、结算经 BillViewDataHolder 传递。
 */
public class BillOptionActivity extends ActivitySupportParent implements View.OnClickListener {
    /**
     * Intent extra keys shared by start, startScan and getIntentData.
     */
    public static final String
            VCHTYPE = "vchtype",//单据类型
            VCHCODE = "vchcode",//单据号主键
            OLD_VCHCODE = "oldvchcode",//保存前的单据号（新单为空）
            BILLTYPE = "billtype",
            NDXMODEL = "billndxmodel",//单据抬头
            BILL_ANNEX = "billannexs",//附件
            SHOW_PRINT_BUTTON = "showprintbutton",
            SHOW_UPLOAD_FILE = "showuploadfile",//是否显示上传文件
            SOURCE_TYPE = "sourcetype";//来源类型

    /**
     * 单据来源类型 TYPE_NEW_BILL手动新建，TYPE_SCAN_BILL扫描识别
     */
    public static final int TYPE_NEW_BILL = 0;
    /**
     * A scan source hides the print button and makes continue skip opening a new bill.
     */
    public static final int TYPE_SCAN_BILL = 1;

    /**
     * btnShare's click handler opens the saved bill for viewing.
     */
    private Button btnUpload, btnPrint, btnShare, btnContinue, btnComfirm;
    private String vchtype = "";
    private String vchcode = "";
    private String billtype = "";
    private BillNdxModel billNdx;
    private ArrayList<BillAttachModel> billAttachs;
    private boolean mShowPrintButton;
    private boolean mShowUploadFile;
    private int sourceType = TYPE_NEW_BILL;
    /**
     * Time of the last accepted exit; it starts at 0, so the first exit always goes through.
     */
    private long now = 0;

    /**
     * 单据保存后打开，关闭开单界面
     */
    public static void start(Activity activity, String vchtype, String vchcode, String oldVchcode, BillNdxModel billNdx,
                             ArrayList billDetails, ArrayList billDetails2, ArrayList billDetails3,
                             ArrayList<BillSNModel> billSns, ArrayList<BillSNModel> billSns2,
                             ArrayList<BaseAtypeInfo> billSettles, ArrayList<BillAttachModel> billAttachs,
                             int from, boolean showUploadFile, boolean showPrint) {
        // The holder is filled before startActivity, so the new screen can read it; the from
        // argument is stored as SOURCE_TYPE.
        Intent intent = new Intent(activity, BillOptionActivity.class);
        intent.putExtra(VCHTYPE, vchtype);
        intent.putExtra(VCHCODE, vchcode);
        intent.putExtra(OLD_VCHCODE, oldVchcode);
        intent.putExtra(NDXMODEL, billNdx);
        intent.putExtra(BILL_ANNEX, billAttachs);
        intent.putExtra(SOURCE_TYPE, from);
        intent.putExtra(SHOW_UPLOAD_FILE, showUploadFile);
        intent.putExtra(SHOW_PRINT_BUTTON, showPrint);
        BillViewDataHolder.getInstance().setBillNdx(billNdx);
        BillViewDataHolder.getInstance().setBillDetails(billDetails);
        BillViewDataHolder.getInstance().setBillDetails2(billDetails2);
        BillViewDataHolder.getInstance().setBillDetails3(billDetails3);
        BillViewDataHolder.getInstance().setBillSns(billSns);
        BillViewDataHolder.getInstance().setBillSns2(billSns2);
        BillViewDataHolder.getInstance().setBillSettles(billSettles);
        activity.startActivity(intent);
        // The bill entry screen is closed, so back from here does not return to it.
        activity.finish();
    }

    /**
     * 扫描识别的单据保存后打开，不关闭扫描界面，不显示打印
     */
    public static void startScan(Activity activity, String vchtype, String vchcode, String billtype, boolean hasAttachment) {
        // No header or attachment extras are sent, so billNdx stays null and billAttachs becomes
        // an empty list in getIntentData; BillViewDataHolder is not written.
        Intent intent = new Intent(activity, BillOptionActivity.class);
        intent.putExtra(VCHTYPE, vchtype);
        intent.putExtra(VCHCODE, vchcode);
        intent.putExtra(BILLTYPE, billtype);
        intent.putExtra(SOURCE_TYPE, TYPE_SCAN_BILL);
        intent.putExtra(SHOW_UPLOAD_FILE, hasAttachment);
        intent.putExtra(SHOW_PRINT_BUTTON, false);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onStart would still return the first intent.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_option);
        getActionBar().setTitle("保存成功");
        btnComfirm = findViewById(R.id.btn_comfirm);
        btnUpload = findViewById(R.id.btn_uploadfiles);
        btnPrint = findViewById(R.id.bill_option_btnPrint);
        btnShare = findViewById(R.id.bill_option_btnShare);
        btnContinue = findViewById(R.id.bill_option_btnContinue);
        btnComfirm.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
        btnPrint.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getIntentData();
        // Print shows only for a non-scan source with the flag set; the flag defaults to true when
        // the extra is missing.
        btnPrint.setVisibility(sourceType != TYPE_SCAN_BILL && mShowPrintButton ? View.VISIBLE : View.GONE);
        btnUpload.setVisibility(mShowUploadFile ? View.VISIBLE : View.GONE);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Both flags default to true when the extras are missing.
        mShowUploadFile = intent.getBooleanExtra(SHOW_UPLOAD_FILE, true);
        mShowPrintButton = intent.getBooleanExtra(SHOW_PRINT_BUTTON, true);
        vchtype = intent.getStringExtra(VCHTYPE);
        vchcode = intent.getStringExtra(VCHCODE);
        // Only startScan sends BILLTYPE; a missing value becomes "".
        billtype = intent.getStringExtra(BILLTYPE) == null ? "" : intent.getStringExtra(BILLTYPE);
        sourceType = intent.getIntExtra(SOURCE_TYPE, TYPE_NEW_BILL);
        billNdx = (BillNdxModel) intent.getSerializableExtra(NDXMODEL);
        billAttachs = (ArrayList<BillAttachModel>) intent.getSerializableExtra(BILL_ANNEX);
        // A missing attachment list is replaced by an empty one, so the upload screen always gets
        // a list.
        if (billAttachs == null) {
            billAttachs = new ArrayList<>();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_comfirm) {
            exit();
        } else if (id == R.id.btn_uploadfiles) {
            // Passes the current attachment list along with the bill's type and code.
            UploadAttachmentActivity.start(this, vchtype, vchcode, billAttachs);
        } else if (id == R.id.bill_option_btnPrint) {
            BillViewDataHolder holder = BillViewDataHolder.getInstance();
            // Reads the detail, secondary detail and settlement lists that start placed in the
            // holder; the header comes from the intent.
            BillCommon.printBill(this, true, billNdx, holder.getBillDetails(), holder.getBillDetails2(),
                    holder.getBillDetails3(), holder.getBillSettles());
        } else if (id == R.id.bill_option_btnShare) {
            // Clears the activities ActivityManager tracks, then opens the bill view; this handler
            // does not call finish itself.
            ActivityManager.getInstance().delActivities();
            BillCommon.viewBill(this, vchtype, vchcode, false, null);
        } else if (id == R.id.bill_option_btnContinue) {
            ActivityManager.getInstance().delActivities();
            // A scanned bill only finishes here, returning to the scanning screen that startScan
            // left open.
            if (sourceType != TYPE_SCAN_BILL) {
                BillCommon.newBill(this, vchtype);
            }
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and back both go through exit, so the 2-second throttle applies to them as well;
        // the parent's handler still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 退出：2 秒内重复的退出忽略
     */
    private void exit() {
        // Example: a second exit 1500 ms after the first returns here; one 2500 ms later clears
        // activities and finishes again.
        if (System.currentTimeMillis() - now < 2000) {
            return;
        }
        now = System.currentTimeMillis();
        ActivityManager.getInstance().delActivities();
        finish();
    }
}
