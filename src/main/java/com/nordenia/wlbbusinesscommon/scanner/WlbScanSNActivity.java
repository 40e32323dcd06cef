/*
 * Lets the user collect serial numbers for a bill by scanning barcodes with the camera or typing
 * them into a dialog, then returns the list to the calling activity. The static launchers put the
 * bill type, ids and current serial list into the intent under shared keys. onCreate reads the
 * list and hands it to the display view, which then holds the working list. Each scan or manual
 * entry passes through addSNToList, which drops empty values and serials already in the list. The
 * camera opens after a permission check on each start and closes in onStop.
 */
package com.nordenia.wlbbusinesscommon.scanner;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.BillSNModel;
import com.nordenia.wlbbusinesscommon.scanner.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.scanner.view.SNDisplayView;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.ComFunc;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ShakeAndBeeTool;
import com.telvolia.core.view.dialog.BaseDialog;
import com.telvolia.core.view.dialog.LiteDialog;
import com.telvolia.core.watcher.InputTextWatcher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WlbScanSNActivity extends ActivitySupportParent implements QRCodeView.Delegate {
    private ZXingView mQRCodeView;
    private SNDisplayView sndisplyView;

    // Intent传进的参数
    private static final String SNS = "sns";
    private static final String BILLTYPE = "billtype";
    private static final String PTYPEID = "ptypeid";
    private static final String KTYPEID = "ktypeid";
    private static final String DLYORDER = "dlyorder";
    /**
     * Serial list passed in by the caller; the saved result is read back from the view through
     * getBillSNModelsNew, not from this field.
     */
    private ArrayList<BillSNModel> models;
    /**
     * These ids default to empty strings, and onCreate reads only billtype and the serial list
     * from the intent, so scanSNToAdd sends them as empty.
     */
    private String ptypeid = "";
    private String ktypeid = "";
    private String dlyorder = "";
    private String billtype = "";

    /**
     * 启动该Activity
     */
    public static void startScanSnWithResult(Activity fromActivity, String billtype, String ptypeid, String ktypeid, String dlyorder, ArrayList<BillSNModel> serialSNModels) {
        // From v300 on, launching goes through the variant that can pick the PDA screen. The
        // request code stays REQUEST_TO_SELECT_SN either way, so the caller's onActivityResult needs no change.
        if (ComFunc.versionFromv300()) {
            startScanSnWithResultFrom300(fromActivity, billtype, ptypeid, ktypeid, dlyorder, serialSNModels, ConstResult.REQUEST_TO_SELECT_SN);
        } else {
            Intent intent = new Intent(fromActivity, WlbScanSNActivity.class);
            intent.putExtra(BILLTYPE, billtype);
            intent.putExtra(PTYPEID, ptypeid);
            intent.putExtra(KTYPEID, ktypeid);
            intent.putExtra(DLYORDER, dlyorder);
            intent.putExtra(SNS, serialSNModels);
            fromActivity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }

    }

    /**
     * 启动该Activity
     */
    public static void startScanSnWithResultFrom300(Activity fromActivity, String billtype, String ptypeid, String ktypeid, String dlyorder, ArrayList<BillSNModel> serialSNModels, int requestCode) {
        // When the "morepda" setting is on, the same extras go to the PDA screen instead of this
        // camera screen; either way the result comes back under the given requestCode.
        if (AppSetting.getAppSetting().getBool("morepda")) {
            Intent intent = new Intent(fromActivity, WlbScanSnForPdaActivity.class);
            intent.putExtra(BILLTYPE, billtype);
            intent.putExtra(PTYPEID, ptypeid);
            intent.putExtra(KTYPEID, ktypeid);
            intent.putExtra(DLYORDER, dlyorder);
            intent.putExtra(SNS, serialSNModels);
            fromActivity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(fromActivity, WlbScanSNActivity.class);
            intent.putExtra(BILLTYPE, billtype);
            intent.putExtra(PTYPEID, ptypeid);
            intent.putExtra(KTYPEID, ktypeid);
            intent.putExtra(DLYORDER, dlyorder);
            intent.putExtra(SNS, serialSNModels);
            fromActivity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * Launcher that passes only the serial list, so billtype becomes empty in onCreate; the
     * "morepda" setting picks the target screen as in the other launchers.
     */
    public static void startScanSnWithResult(Activity fromActivity, ArrayList<BillSNModel> serialSNModels) {
        if (AppSetting.getAppSetting().getBool("morepda")) {
            Intent intent = new Intent(fromActivity, WlbScanSnForPdaActivity.class);
            intent.putExtra(SNS, serialSNModels);
            fromActivity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        } else {
            Intent intent = new Intent(fromActivity, WlbScanSNActivity.class);
            intent.putExtra(SNS, serialSNModels);
            fromActivity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }

    }

    /**
     * Same as the two-argument launcher, but also passes the bill type, which decides whether the
     * add dialog shows a comment field.
     */
    public static void startScanSnWithResult(Activity fromActivity, ArrayList<BillSNModel> serialSNModels, String billtype) {
        if (AppSetting.getAppSetting().getBool("morepda")) {
            Intent intent = new Intent(fromActivity, WlbScanSnForPdaActivity.class);
            intent.putExtra(SNS, serialSNModels);
            intent.putExtra(BILLTYPE, billtype);
            fromActivity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        } else {
            Intent intent = new Intent(fromActivity, WlbScanSNActivity.class);
            intent.putExtra(SNS, serialSNModels);
            intent.putExtra(BILLTYPE, billtype);
            fromActivity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle(R.string.scansnbarcode);
        setContentView(R.layout.activity_capture_with_sn);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setType(BarcodeType.ALL, null);
        mQRCodeView.setDelegate(this);
        sndisplyView = (SNDisplayView) findViewById(R.id.sndisplyView);
        sndisplyView.setFragmentManager(getSupportFragmentManager());
        billtype = getIntent().getStringExtra(BILLTYPE);
        // A missing extra becomes an empty string, so WlbScanTool and the display view never
        // receive a null bill type from this field.
        if (billtype == null) {
            billtype = "";
        }
        // Unchecked cast of the serializable extra; it is null when the caller passed no list, and
        // the view receives it as is.
        models = (ArrayList<BillSNModel>) getIntent().getSerializableExtra(SNS);
        sndisplyView.setBillSNModels(models, billtype);

        // Screens at most 800 pixels tall get a scan box narrowed to 140dp; for example, a height
        // of 800 qualifies and 854 does not.
        if (DimenUtil.getScreenHeight(this) <= 800) {
            mQRCodeView.getScanBoxView().setRectWidth(DimenUtil.dp2px(this, 140));
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scansn, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 把序列号信息缓存并返回
     */
    private void saveSNAndBack(ArrayList<BillSNModel> models) {
        // The result goes back under the same "sns" key the launchers use for input, so callers
        // read it with the key they sent.
        Intent intent = new Intent();
        intent.putExtra(SNS, models);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        closeKeyboard();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without calling setResult, so the caller gets RESULT_CANCELED and keeps
        // its own list; only Save returns the edited list.
        if (item.getItemId() == android.R.id.home) {
            closeKeyboard();
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            closeKeyboard();
            saveSNAndBack(sndisplyView.getBillSNModelsNew());
        } else if (item.getItemId() == R.id.action_add) {
            toAddSN();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 弹出对话框，添加序列号
     */
    private void toAddSN() {
        // Decoding pauses while the dialog is open; both cancel and OK start it again.
        mQRCodeView.stopSpot();
        LiteDialog.instance().layoutId(R.layout.dialog_addsn).width(300).height(ViewGroup.LayoutParams.WRAP_CONTENT).onCancleListner(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mQRCodeView.startSpot();
            }
        }).initViewListener(new BaseDialog.InitViewListener() {
            @Override
            public void initView(final View btnView, final BaseDialog baseDialog) {
                final EditText edit_sn = (EditText) btnView.findViewById(R.id.edit_sn);
                final EditText edit_comment = (EditText) btnView.findViewById(R.id.edit_comment);
                edit_sn.addTextChangedListener(new InputTextWatcher(edit_sn));
                // For check bills the comment field is hidden unless the checkbillsncomment
                // setting is on; a hidden field stays empty, so OK adds the serial with an empty
                // comment.
                if (WlbScanTool.isCheckBill(billtype) && !AppSetting.getAppSetting().getBool("checkbillsncomment")) {
                    edit_comment.setVisibility(View.GONE);
                } else {
                    edit_comment.setVisibility(View.VISIBLE);
                    edit_comment.addTextChangedListener(new InputTextWatcher(edit_comment));
                }
                TextView ok = (TextView) btnView.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are trimmed first, so whitespace-only input counts as empty and
                        // adds nothing, but the dialog still closes and decoding resumes.
                        addSNToList(edit_sn.getText().toString().trim(), edit_comment.getText().toString().trim());
                        hideKeyboardFrom(WlbScanSNActivity.this, btnView);
                        baseDialog.dismiss();
                        mQRCodeView.startSpot();
                    }
                });
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, which pairs with stopCamera in onStop so the camera reopens each
        // time the activity becomes visible.
        toStartScan();
    }

    // 检查相机权限后开始扫描
    void toStartScan() {
        WlbScanSNActivityPermissionsDispatcher.startScanWithPermissionCheck(this);
    }

    /**
     * Reached only through the dispatcher once the camera permission is held: opens the camera,
     * shows the scan box and starts decoding.
     */
    void startScan() {
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    void stopScan() {
        mQRCodeView.stopSpot();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void showDeniedForCamera() {
        showToast("未授权");
    }

    void showNeverAskForCamera() {
        showToast("未授权，请在服务器开启权限");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        WlbScanSNActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The scan view is released before the activity's own teardown runs.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }


    /**
     * Walks the view's current list comparing serials with equals, so matching is exact and
     * case-sensitive; with "A1" present, "A1" is rejected and "a1" is accepted. Comments play no
     * part.
     */
    private boolean canAddSn(BillSNModel newModel) {
        ArrayList<BillSNModel> models = sndisplyView.getBillSNModelsNew();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getSn().equals(newModel.getSn())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the server, using the method chosen from billtype, to check the serial. A code of 0
     * adds it with an empty comment unless it is a duplicate; any other code shows the server's
     * msg. JSON errors and network failures also restart decoding.
     */
    private void scanSNToAdd(final String sn) {
        String method = WlbScanTool.compareMethodFormBilltype(billtype);
        MapBuilder mapBuilder = new MapBuilder();
        mapBuilder.put("sn", sn);
        mapBuilder.put("ptypeid", ptypeid);
        mapBuilder.put("ktypeid", ktypeid);
        // dlyorder is sent only for the bill types that WlbScanTool.hasDlyorder accepts.
        if (WlbScanTool.hasDlyorder(billtype)) {
            mapBuilder.put("dlyorder", dlyorder);
        }

        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .jsonParams(mapBuilder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int responseCode, String method, String responseBodyAsString, JSONObject responseBodyAsJSONObject) {
                        try {
                            if (responseBodyAsJSONObject.getInt("code") == 0) {
                                BillSNModel model = new BillSNModel();
                                model.setSn(sn);
                                model.setComment("");
                                if (canAddSn(model)) {
                                    sndisplyView.addModel(model);
                                } else {
                                    showToast("该序列号已存在");
                                }
                                restartScan();
                            } else {
                                showErrorAndRestart(responseBodyAsJSONObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            restartScan();
                        }
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        exception.printStackTrace();
                        restartScan();
                    }
                })
                .post();
    }

    private void addSNToList(String sn, String comment) {
        // Null or empty input adds nothing and shows no message.
        if (TextUtils.isEmpty(sn)) {
            return;
        }
        BillSNModel model = new BillSNModel();
        model.setSn(sn);
        model.setComment(comment);
        if (canAddSn(model)) {
            sndisplyView.addModel(model);
        } else {
            showToast("该序列号已存在");
        }

    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        // The shake and beep fire on every decode, including ones later rejected as duplicates.
        ShakeAndBeeTool.shakeAndBee(mContext);
        addSNToList(result, "");
        // Decoding restarts 1000 ms later through a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                restartScan();
            }
        }, 1000);
    }

    /**
     * Calling stop before start resets the decode loop even when it is already running.
     */
    private void restartScan() {
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    // 出错时显示信息并重新刷新
    private void showErrorAndRestart(JSONObject jsonO) throws JSONException {
        showToast(jsonO.getString("msg"));
        mQRCodeView.stopSpot();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        // The camera is released whenever the activity stops; onStart reopens it after the
        // permission check.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a handled configuration change, the camera and scan box are torn down and then
        // reopened, in that order.
        mQRCodeView.stopCamera();
        mQRCodeView.stopSpotAndHiddenRect();
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }
}
