/*
 * Runs a ZXing camera scanner whose action on a successful scan depends on a mode stored in the
 * launching Intent. The static start methods build that Intent. onCreate reads the mode, the bill
 * filters and the serial numbers already in use into fields, and onStart asks for camera
 * permission and starts decoding. Every scan, whether from the camera or from a picked image, goes
 * to onScanQRCodeSuccess. In ptype mode each code is looked up on the server, picked from a dialog
 * when several goods match, and collected in resultList and resultSns, which finish() hands back
 * to the caller. The other modes return the raw code, or close this screen and open the
 * serial-number trace or scan-bill screen by class name.
 */
package com.nordenia.wlbmiddleware.scanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.goods.model.GoodsSaveData;
import com.nordenia.wlbbusinesscommon.scanbill.BillModel;
import com.nordenia.wlbbusinesscommon.scanbill.ScanResultTool;
import com.nordenia.wlbbusinesscommon.scanbill.Types;
import com.nordenia.wlbbusinesscommon.scanner.tool.ScanPtypeChooseTool;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanListener;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 扫码界面。
 * 单据扫码（startKBTypeScan / startKCTypeScan / startStockCheckScan / startKCTypeScanWithTwoSNList）：
 * 每个条码向服务器查询商品（WlbScanTool），多个商品时选择其一，数量为 1 加入结果；
 * 返回时以 REQUEST_SCAN_PTYPE（9）带回 "resultlist"，扫得的序列号放入 GoodsSaveData。
 * 普通扫码（startNormalScanWithResult、ActivitySupportParent.toBarCodeScan）：带回 "barcode"。
 * 序列号追踪（startActivityForSnTrack）：扫得的序列号打开序列号追踪。
 * 扫单开单（startActivityForCreateBill）：扫得的单据码打开扫单界面。
 */
@RuntimePermissions
public class WlbScanActivity extends ActivitySupportParent implements QRCodeView.Delegate {

    /** 单据扫码的请求码（与选择商品相同，结果在 "resultlist"） */
    public static final int REQUEST_SCAN_PTYPE = 9;
    /** 普通扫码的请求码（结果在 "barcode"） */
    public static final int REQUEST_NORMAL_SCAN = 26681;
    /**
     * Private request code for the image picker, handled in onActivityResult; it is kept apart
     * from the two public codes.
     */
    private static final int REQUEST_CHOOSE_ALBUM = 26682;

    /**
     * The target screens are started by class-name string, so renaming those classes is not caught
     * at compile time.
     */
    private static final String SERIAL_NO_TRACE_ACTIVITY = "com.nordenia.wlbonline.report.activity.SerialNoTraceActivity";
    private static final String SCAN_BILL_ACTIVITY = "com.nordenia.business.bills.scanbill.activity.ScanBillActivity";

    /**
     * Intent extra key for the mode; its four values below choose the branch taken in
     * onScanQRCodeSuccess.
     */
    private static final String MODE = "scanmode";
    private static final String MODE_PTYPE = "ptype";
    private static final String MODE_BARCODE = "barcode";
    private static final String MODE_SNTRACK = "sntrack";
    private static final String MODE_CREATEBILL = "createbill";

    private ZXingView mQRCodeView;
    /**
     * Defaults to barcode mode, so an Intent without the mode extra gets the raw code back as
     * "barcode".
     */
    private String mMode = MODE_BARCODE;
    /**
     * Filters for the server lookup; onCreate turns any missing extra into an empty string, so
     * these are never null.
     */
    private String billtype = "";
    private String ktypeid = "";
    private String btypeid = "";
    private String ctypeid = "";
    private String deadlinedate = "";
    /** 单据中已有的序列号（含兑换单换出的序列号），扫到相同序列号时不再加入 */
    private final ArrayList<String> existSns = new ArrayList<>();
    /** 本次扫得的商品 */
    private final ArrayList<DetailModel_Bill> resultList = new ArrayList<>();
    /** 本次扫得的序列号 */
    private final ArrayList<BillSNModel> resultSns = new ArrayList<>();

    /**
     * Shared ptype-mode Intent; callers pass unused filters as empty strings, and a null sns
     * becomes an empty list, so every Intent built here carries a list.
     */
    private static Intent ptypeIntent(Activity activity, String billtype, String ktypeid, String btypeid,
                                      String ctypeid, String deadlinedate, ArrayList<BillSNModel> sns) {
        Intent intent = new Intent(activity, WlbScanActivity.class);
        intent.putExtra(MODE, MODE_PTYPE);
        intent.putExtra("billtype", billtype);
        intent.putExtra("ktypeid", ktypeid);
        intent.putExtra("btypeid", btypeid);
        intent.putExtra("ctypeid", ctypeid);
        intent.putExtra("deadlinedate", deadlinedate);
        intent.putExtra("sns", sns == null ? new ArrayList<BillSNModel>() : sns);
        return intent;
    }

    /** 仓库 + 供应商的单据扫码（采购类、调拨、请购等） */
    public static void startKBTypeScan(Activity activity, String billtype, boolean showBottomPtypeView,
                                       String ktypeid, String btypeid, ArrayList<BillSNModel> sns) {
        // Purchase-side scan: customer and deadline are left empty.
        Intent intent = ptypeIntent(activity, billtype, ktypeid, btypeid, "", "", sns);
        intent.putExtra("showBottomPtypeView", showBottomPtypeView);
        activity.startActivityForResult(intent, REQUEST_SCAN_PTYPE);
    }

    /** 仓库 + 客户的单据扫码（销售类、其他出入库等） */
    public static void startKCTypeScan(Activity activity, String billtype, boolean showBottomPtypeView,
                                       String ktypeid, String ctypeid, ArrayList<BillSNModel> sns) {
        Intent intent = ptypeIntent(activity, billtype, ktypeid, "", ctypeid, "", sns);
        intent.putExtra("showBottomPtypeView", showBottomPtypeView);
        activity.startActivityForResult(intent, REQUEST_SCAN_PTYPE);
    }

    /** 仓库 + 客户的单据扫码，换入、换出两组序列号都不能重复（兑换单） */
    public static void startKCTypeScanWithTwoSNList(Activity activity, String billtype, boolean showBottomPtypeView,
                                                    String ktypeid, String ctypeid, ArrayList<BillSNModel> sns,
                                                    ArrayList<BillSNModel> otherSns) {
        // Merges both lists into a new one so that serials from either side count as already
        // present. Null lists are skipped, and the caller's lists are not changed.
        ArrayList<BillSNModel> all = new ArrayList<>();
        if (sns != null) {
            all.addAll(sns);
        }
        if (otherSns != null) {
            all.addAll(otherSns);
        }
        startKCTypeScan(activity, billtype, showBottomPtypeView, ktypeid, ctypeid, all);
    }

    /** 盘点单扫码：按仓库和截止日期查询 */
    public static void startStockCheckScan(Activity activity, String billtype, boolean showBottomPtypeView,
                                           String ktypeid, String deadlinedate, ArrayList<BillSNModel> sns) {
        Intent intent = ptypeIntent(activity, billtype, ktypeid, "", "", deadlinedate, sns);
        intent.putExtra("showBottomPtypeView", showBottomPtypeView);
        activity.startActivityForResult(intent, REQUEST_SCAN_PTYPE);
    }

    /** 仓库 + 供应商的单据扫码，序列号为 bill.model.BillSNModel 的单据界面用 */
    public static void startKBTypeScan(Activity activity, String billtype, boolean showBottomPtypeView,
                                       String ktypeid, String btypeid, List<com.nordenia.wlbbusinesscommon.bill.model.BillSNModel> sns) {
        // Converts the serials to the scanbill BillSNModel type first, then uses the main
        // overload.
        startKBTypeScan(activity, billtype, showBottomPtypeView, ktypeid, btypeid, toBillSNModels(sns));
    }

    /** 仓库 + 客户的单据扫码，序列号为 bill.model.BillSNModel 的单据界面用 */
    public static void startKCTypeScan(Activity activity, String billtype, boolean showBottomPtypeView,
                                       String ktypeid, String ctypeid, List<com.nordenia.wlbbusinesscommon.bill.model.BillSNModel> sns) {
        startKCTypeScan(activity, billtype, showBottomPtypeView, ktypeid, ctypeid, toBillSNModels(sns));
    }

    /** 盘点单扫码，序列号为 bill.model.BillSNModel 的单据界面用 */
    public static void startStockCheckScan(Activity activity, String billtype, boolean showBottomPtypeView,
                                           String ktypeid, String deadlinedate, List<com.nordenia.wlbbusinesscommon.bill.model.BillSNModel> sns) {
        startStockCheckScan(activity, billtype, showBottomPtypeView, ktypeid, deadlinedate, toBillSNModels(sns));
    }

    /** 只取序列号（扫码时用来判断重复） */
    private static ArrayList<BillSNModel> toBillSNModels(List<com.nordenia.wlbbusinesscommon.bill.model.BillSNModel> sns) {
        // Copies only sn, the one field onCreate reads; every other field keeps its default. A
        // null input gives an empty list.
        ArrayList<BillSNModel> list = new ArrayList<>();
        if (sns != null) {
            for (com.nordenia.wlbbusinesscommon.bill.model.BillSNModel sn : sns) {
                BillSNModel snModel = new BillSNModel();
                snModel.sn = sn.sn;
                list.add(snModel);
            }
        }
        return list;
    }

    /** 普通扫码，条码以 "barcode" 带回（请求码 REQUEST_NORMAL_SCAN） */
    public static void startNormalScanWithResult(Activity activity) {
        // No filters or serials are passed, and onCreate turns the missing extras into empty
        // strings.
        Intent intent = new Intent(activity, WlbScanActivity.class);
        intent.putExtra(MODE, MODE_BARCODE);
        activity.startActivityForResult(intent, REQUEST_NORMAL_SCAN);
    }

    /** 扫序列号后打开序列号追踪 */
    public static void startActivityForSnTrack(Activity activity) {
        // Started without a result: the scan opens the trace screen and this screen closes.
        Intent intent = new Intent(activity, WlbScanActivity.class);
        intent.putExtra(MODE, MODE_SNTRACK);
        activity.startActivity(intent);
    }

    /** 扫单据码后打开扫单开单界面 */
    public static void startActivityForCreateBill(Activity activity) {
        Intent intent = new Intent(activity, WlbScanActivity.class);
        intent.putExtra(MODE, MODE_CREATEBILL);
        activity.startActivity(intent);
    }

    /**
     * Maps a missing extra to "" so the filter fields stay non-null.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        Intent intent = getIntent();
        // Keeps the barcode default when the extra is absent.
        if (intent.getStringExtra(MODE) != null) {
            mMode = intent.getStringExtra(MODE);
        }
        billtype = nonNull(intent.getStringExtra("billtype"));
        ktypeid = nonNull(intent.getStringExtra("ktypeid"));
        btypeid = nonNull(intent.getStringExtra("btypeid"));
        ctypeid = nonNull(intent.getStringExtra("ctypeid"));
        deadlinedate = nonNull(intent.getStringExtra("deadlinedate"));
        // Unchecked cast; the ptype Intents store an ArrayList here. Blank serials are dropped,
        // because addPtype only checks non-empty serials for duplicates.
        ArrayList<BillSNModel> sns = (ArrayList<BillSNModel>) intent.getSerializableExtra("sns");
        if (sns != null) {
            for (BillSNModel sn : sns) {
                if (!TextUtils.isEmpty(sn.sn)) {
                    existSns.add(sn.sn);
                }
            }
        }
        // Optional title in the extra named "flog"; if it is absent or empty, the default title
        // stays.
        String title = intent.getStringExtra("flog");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        // Accepts every barcode type the scanner supports, with no extra hint settings.
        mQRCodeView.setType(BarcodeType.ALL, null);
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the image picker or another screen reopens the
        // camera that onStop closed. The generated dispatcher calls startScan once CAMERA is
        // granted, or showDeniedForCamera if it is denied.
        WlbScanActivityPermissionsDispatcher.startScanWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void startScan() {
        // Opens the camera, shows the scan frame and starts decoding preview frames.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
    }

    /** 从相册选一张图片识别条码 */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void toChooseAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image comes back in onActivityResult under REQUEST_CHOOSE_ALBUM, where it is
        // decoded.
        startActivityForResult(intent, REQUEST_CHOOSE_ALBUM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the generated dispatcher, which then runs the annotated method
        // or showDeniedForCamera.
        WlbScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with a content Uri is decoded; other request codes get no
        // handling here.
        if (requestCode == REQUEST_CHOOSE_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String result = decodePicture(data.getData());
            if (TextUtils.isEmpty(result)) {
                showToast("未识别到条码");
            } else {
                // A decoded picture takes the same path as a camera scan, so it works in every
                // mode.
                onScanQRCodeSuccess(result);
            }
        }
    }

    private String decodePicture(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // The stream is closed as soon as the bitmap is decoded, before the pixel work.
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // ARGB pixels row by row with a stride equal to the width; a 1000 by 800 image needs
            // 800,000 ints, about 3.2 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer turns luminance into black and white, and MultiFormatReader tries
            // every format it knows. NotFoundException, meaning no code in the picture, returns
            // null like any other failure.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A 200 ms buzz on each successful scan; nothing happens when there is no vibrator service.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    /** A scanned bill code, with the vchtype of the bill to make from it. */
    private static class ScannedBill extends BillModel {
        /**
         * Read into the "tovchtype" extra when the scan-bill screen opens; stays "" when nothing
         * sets it.
         */
        private String tovchtype = "";
    }

    /**
     * Called after each ptype outcome (not found, cancel, failure, refused or added) and
     * registered as the bill-code parse's result listener, so decoding resumes for the next code.
     */
    private void restartScan() {
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates in every mode before branching.
        vibrate();
        if (MODE_PTYPE.equals(mMode)) {
            scanPtype(result);
        } else if (MODE_SNTRACK.equals(mMode)) {
            // 序列号追踪界面（SerialNoTraceActivity）：序列号在 "serialno"，来自扫码
            Intent intent = new Intent();
            intent.setClassName(this, SERIAL_NO_TRACE_ACTIVITY);
            intent.putExtra("serialno", result);
            intent.putExtra("fromscan", true);
            // finish() runs before startActivity; it sets no result here, because only ptype mode
            // does.
            finish();
            startActivity(intent);
        } else if (MODE_CREATEBILL.equals(mMode)) {
            // 扫单界面（ScanBillActivity）：单据码 {method=bill,dbname=..,vchcode=..,vchtype=..,tovchtype=..}
            ScanResultTool.getInstance(this).addAction(Types.BILL, new ScanResultTool.ScanResultCallback<ScannedBill>() {
                @Override
                public void callback(ScanResultTool tool, ScannedBill bill) {
                    Intent intent = new Intent();
                    intent.setClassName(WlbScanActivity.this, SCAN_BILL_ACTIVITY);
                    intent.putExtra("vchcode", bill.getVchcode());
                    intent.putExtra("vchtype", bill.getVchtype());
                    intent.putExtra("tovchtype", bill.tovchtype);
                    startActivity(intent);
                    finish();
                }
            }).setOnGetResultListener(this::restartScan).getResultFromJson(result);
        } else {
            // Barcode mode, which is also what any unknown mode string gets: returns the raw text
            // as "barcode" with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("barcode", result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 按条码查询商品：一个商品直接加入，多个时选择其一
     */
    private void scanPtype(final String barcode) {
        // Chosen once from the bill type and reused to parse every row, including a row picked
        // later in the dialog.
        final String method = WlbScanTool.methodFormBillType(billtype);
        try {
            // The lookup tool is a shared instance configured by chained setters; each scan sets
            // all five filters and a new listener before the query.
            WlbScanTool.getInstance()
                    .setBilltype(billtype)
                    .setKtypeid(ktypeid)
                    .setBtypeid(btypeid)
                    .setCtypeid(ctypeid)
                    .setDeadlinedate(deadlinedate)
                    .setWlbScanListener(new WlbScanListener() {
                        @Override
                        public void onSuccess(int totalcount, JSONArray dataarray, String dataerrmsg) {
                            try {
                                // Three cases by row count: 0 shows a toast and resumes, more than
                                // 1 opens a chooser, and exactly 1 is added directly.
                                if (dataarray.length() == 0) {
                                    showToast("没有找到条码为" + barcode + "的商品");
                                    restartScan();
                                } else if (dataarray.length() > 1) {
                                    final ArrayList<DetailModel_Bill> list = new ArrayList<>();
                                    for (int i = 0; i < dataarray.length(); i++) {
                                        list.add(WlbScanTool.modelFromJson(method, dataarray.getJSONObject(i).toString()));
                                    }
                                    // Confirm adds the chosen row, and addPtype then resumes
                                    // scanning; cancel resumes directly.
                                    new ScanPtypeChooseTool(WlbScanActivity.this, list).showDialog(getSupportFragmentManager(),
                                            new ScanPtypeChooseTool.OnConfirmClickListener() {
                                                @Override
                                                public void onConfirmClick(int index) {
                                                    addPtype(list.get(index));
                                                }

                                                @Override
                                                public void onCancelClick() {
                                                    restartScan();
                                                }
                                            });
                                } else {
                                    addPtype(WlbScanTool.modelFromJson(method, dataarray.getJSONObject(0).toString()));
                                }
                            } catch (JSONException e) {
                                // One bad row drops the whole response, so nothing from it is
                                // added and scanning resumes.
                                e.printStackTrace();
                                restartScan();
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            // An empty message shows no toast but still resumes scanning.
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                            restartScan();
                        }
                    })
                    .getPtypemsgFromServer(this, barcode);
        } catch (Exception e) {
            // Any exception while setting up or starting the query shows its message and resumes
            // scanning.
            e.printStackTrace();
            showToast(e.getMessage());
            restartScan();
        }
    }

    /**
     * 数量为 1 加入结果；带序列号的商品，序列号已在单据或本次结果中时不加入
     */
    private void addPtype(DetailModel_Bill model) {
        // A null model adds nothing but still resumes scanning.
        if (model != null) {
            String sn = model.getSn();
            // The duplicate check applies only to non-empty serials. With "A1" from the bill in
            // existSns, scanning "A1" is refused, while scanning an item without a serial twice
            // gives 2 rows.
            if (!TextUtils.isEmpty(sn) && existSns.contains(sn)) {
                showToast("已添加该序列号");
            } else {
                // Each accepted scan is its own row of quantity 1; repeats are not merged into a
                // larger quantity.
                model.setQty("1");
                resultList.add(model);
                if (!TextUtils.isEmpty(sn)) {
                    // Recorded at once, so a second scan of this serial in the same session is
                    // refused.
                    existSns.add(sn);
                    BillSNModel snModel = new BillSNModel();
                    snModel.sn = sn;
                    snModel.comment = model.getSncomment();
                    // The relation field takes the serial itself.
                    snModel.snrelationdlyorder = sn;
                    resultSns.add(snModel);
                }
                // Count of rows so far; after three accepted scans it shows 已扫描3个商品.
                showToast("已扫描" + resultList.size() + "个商品");
            }
        }
        // Runs on every path, the refused one included.
        restartScan();
    }

    /**
     * 单据扫码时返回即带回本次扫得的商品
     */
    @Override
    public void finish() {
        // Only ptype mode with at least one item sets RESULT_OK; an empty session sets no result,
        // so the caller sees the default cancelled code. The serials travel through the
        // GoodsSaveData singleton, not the Intent, so the caller must read them there.
        if (MODE_PTYPE.equals(mMode) && !resultList.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("resultlist", resultList);
            GoodsSaveData.getInstance().setListSn(resultSns);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    protected void onStop() {
        // Closes the camera whenever the screen leaves view; onStart reopens it after the
        // permission check.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity is destroyed.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }
}
