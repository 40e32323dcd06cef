/*
 * Scans serial numbers with the camera and collects them into a list that is returned to the
 * caller. The starting list arrives in the "sns" intent extra. Each scanned value is put at the
 * front unless an entry with the same serial already exists, and the display view is then given
 * the list again. The save menu returns the view's list as the "sns" result and finishes. Camera
 * access is checked on every onStart through WlbScanSNActivityPermissionsDispatcher, the camera is
 * stopped in onStop and released in onDestroy, and spotting is restarted after each scan.
 */
package com.nordenia.wlbmiddleware.scanner;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nordenia.wlbbusinesscommon.bills.billmodel.ChooseBillSNModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.scanner.view.SNDisplayView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission-annotated methods below are called from WlbScanSNActivityPermissionsDispatcher,
 * so they must stay at least package-private for that class in the same package to reach them.
 */
@RuntimePermissions
public class WlbScanSNActivity extends ActivitySupportParent implements QRCodeView.Delegate {
    private ZXingView mQRCodeView;
    private SNDisplayView sndisplyView;
    /**
     * Read by canAddSn, added to on each accepted scan and passed to sndisplyView again after
     * every add.
     */
    private ArrayList<ChooseBillSNModel> models;
    /**
     * ptypeid, ktypeid, dlyorder and billtype are the parameters of the server serial check;
     * billtype also picks the server method and decides whether dlyorder is sent.
     */
    private String ptypeid = "";
    private String ktypeid = "";
    private String dlyorder="";
    private String billtype = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(R.string.scansnbarcode);
        setContentView(R.layout.activity_capture_with_sn_wlbmiddleware);
        this.mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        // BarcodeType.ALL with null hints lets the view decode every format it supports, not only
        // QR codes.
        mQRCodeView.setType(BarcodeType.ALL, null);
        this.mQRCodeView.setDelegate(this);
        this.sndisplyView = (SNDisplayView) findViewById(R.id.sndisplyView);
        sndisplyView.setFragmentManager(getSupportFragmentManager());
        // Precondition: the caller passes an ArrayList of ChooseBillSNModel as "sns"; canAddSn and
        // the adds use models directly, so it must not be null.
        models = (ArrayList<ChooseBillSNModel>) getIntent().getSerializableExtra("sns");
        sndisplyView.setChooseBillSNModels(models);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scansn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void saveSNAndBack() {
        Intent intent = new Intent();
        // The result is read back from the display view rather than from the models field.
        intent.putExtra("sns", sndisplyView.getChooseBillSNModels());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save){
            closeKeyboard();
            saveSNAndBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking the permission in onStart starts the camera again each time the activity
        // becomes visible, pairing with stopCamera in onStop.
        toStartScan();
    }


    void toStartScan(){
        WlbScanSNActivityPermissionsDispatcher.startScanWithPermissionCheck(this);
    }
    @NeedsPermission(Manifest.permission.CAMERA)
    void startScan() {
        // startCamera opens the camera, showScanRect draws the scan frame and startSpot begins
        // decoding; decoded text arrives in onScanQRCodeSuccess through the delegate set in
        // onCreate.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // The positive button calls proceed, which sends the system permission request; the
        // negative button calls cancel, which ends in showDeniedForCamera.
        new AlertDialog.Builder(this)
                .setMessage("无权限无法使用该功能")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        Toast.makeText(this, "未获取到权限", Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        Toast.makeText(this, "未获取到权限，请到设置中开启权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher starts scanning on a grant and shows the denied toast otherwise.
        WlbScanSNActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration is the feedback for each decoded code.
        vibrator.vibrate(200);
    }

    /**
     * Maps billtype to the server method that validates a serial, for example "allotbill" gives
     * "judgeallotbillsn"; any unmatched value falls back to judgesalebillselectsn, the same as
     * "saleordertosalebill". billtype must be non-null because equals is called on it.
     */
    private String compareMethodFormBilltype(String billtype) {
        if (billtype.equals("saleordertosalebill"))
            return "judgesalebillselectsn";
        else if (billtype.equals("salebacktosalebill"))
            return "judgesalebackbillselectsn";
        else if (billtype.equals("saleorderbill"))
            return "judgesaleorderbillsn";
        else if (billtype.equals("salebill"))
            return "judgesalebillsn";
        else if (billtype.equals("salebackbill"))
            return "judgesalebackbillsn";
        else if (billtype.equals("allotbill"))
            return "judgeallotbillsn";
        else if (billtype.equals("getgoodsapply"))
            return "judgegetgoodsapplysn";
        else if (billtype.equals("backgoodsapply"))
            return "judgebackgoodsapplysn";
        else if (billtype.equals("buyorderbill"))
            return "judgebuyorderbillsn";
        else if (billtype.equals("buybill"))
            return "judgebuybillsn";
        else if (billtype.equals("buybackbill"))
            return "judgebuybackbillsn";
        else if (billtype.equals("purchaseordertopurchasebill"))
            return "judgebuybillselectsn";
        else if (billtype.equals("purchasebacktopurchasebill"))
            return "judgebuybackbillselectsn";
        else if (billtype.equals("barterbill"))
            return "getptypescanbybarterbill";
        else if (billtype.equals("instorageotherbill"))
            return "getptypescanbyinstorageotherbill";
        else if (billtype.equals("outstorageotherbill"))
            return "getptypescanbyoutstorageotherbill";

        return "judgesalebillselectsn";
    }

    /**
     * Only these four billtype values make scanSNToAdd send dlyorder with the request.
     */
    private boolean hasDlyorder(String billtype) {
        return (billtype.equals("saleordertosalebill") || billtype.equals("salebacktosalebill")
                || billtype.equals("purchaseordertopurchasebill") || billtype.equals("purchasebacktopurchasebill"));
    }

    /**
     * Linear search on the exact serial text, so matching is case-sensitive. With models holding
     * "A1" and "B2", a model with "B2" returns false and one with "C3" returns true. Each stored
     * sn must be non-null, as equals is called on it.
     */
    private boolean canAddSn(ChooseBillSNModel model) {
        for (int i = 0; i < models.size(); i++) {
            ChooseBillSNModel temp = models.get(i);
            if (temp.getSn().equals(model.getSn()))
                return false;
        }
        return true;
    }

    /**
     * Asks the ERP server whether the serial is valid for the current bill before adding it. A
     * response code of 0 means accepted, and the serial then goes through the same duplicate check
     * as a direct scan; any other code shows the server's msg. Each path, including JSON errors
     * and network failure, restarts spotting.
     */
    private void scanSNToAdd(final String sn) {
        String method = compareMethodFormBilltype(billtype);
        //初始化post参数
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("sn", sn);
        mapBuilder.put("ptypeid", ptypeid);
        mapBuilder.put("ktypeid", ktypeid);
        if (hasDlyorder(billtype))
            mapBuilder.put("dlyorder", dlyorder);
        LiteHttp.with(this)
                .server(WlbMiddlewareApplication.ERPSERVERURL)
                .method(method)
                .jsonParams(mapBuilder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String msg, String json, JSONObject jsonObject) {
                        try {
                            // The "code" field inside the response body is checked here, not the
                            // code argument of the callback.
                            if (jsonObject.getInt("code") == 0) {
                                //已存在该序列号
                                ChooseBillSNModel model = new ChooseBillSNModel();
                                model.setSn(sn);
                                model.setComment("");
                                if (canAddSn(model)) {
                                    // Index 0 keeps the newest serial at the top of the list.
                                    models.add(0, model);
                                    WlbScanSNActivity.this.sndisplyView.setChooseBillSNModels(models);
                                }
                                else {
                                    Toast.makeText(mContext, "已添加该序列号", Toast.LENGTH_SHORT).show();
                                }
                                restartScan();
                            } else {
                                //不存在，报错重新扫描
                                showErrorAndRestart(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            restartScan();
                        }
                    }
                }).failureListener(new LiteHttp.FailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                restartScan();
            }
        }).post();
    }

    /**
     * Adds the decoded text straight to the list with an empty comment, without the server check
     * done in scanSNToAdd, and restarts spotting whether or not the serial was new.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        ChooseBillSNModel model = new ChooseBillSNModel();
        model.setSn(result);
        model.setComment("");
        if (canAddSn(model)) {
            models.add(0, model);
            WlbScanSNActivity.this.sndisplyView.setChooseBillSNModels(models);
        }
        else {
            Toast.makeText(mContext, "已添加该序列号", Toast.LENGTH_SHORT).show();
        }
        restartScan();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    /**
     * Stopping and starting spotting again resets decoding while the camera stays open, so the
     * next code can be read.
     */
    private void restartScan() {
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    /**
     * If the response has no msg this throws JSONException, and the caller's catch restarts
     * spotting instead.
     */
    private void showErrorAndRestart(JSONObject jsonObject) throws JSONException {
        showToast(jsonObject.getString("msg"));
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStop() {
        // Stopping the camera here pairs with the start in onStart and releases it while the
        // activity is hidden.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
