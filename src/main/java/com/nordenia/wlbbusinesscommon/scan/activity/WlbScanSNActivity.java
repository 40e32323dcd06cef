/*
 * Scans serial numbers with the camera, collects them in an SNDisplayView, and returns the list to
 * the calling activity. The static launchers send a PDA device to WlbScanSnForPdaActivity and
 * every other device to this activity. After the camera permission is granted, scanning runs
 * either on an HMS RemoteView or on a Camera2ScanHelper with a TextureView, and each later method
 * branches on whichever of the two is non-null. The stopScan flag blocks further results while one
 * value is handled. Each value is cleaned, split if needed, checked for duplicates and optionally
 * given a comment from the server, then scanning restarts after a delay.
 */
package com.nordenia.wlbbusinesscommon.scan.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.scan.tool.SNDisplayView;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.view.wlbscan.Camera2ScanHelper;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.tools.ShakeAndBeeTool;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.watcher.InputTextWatcher;
import com.nordenia.wlbcore.view.wlbdialog.BaseDialog;
import com.nordenia.wlbcore.view.wlbdialog.LiteDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.nordenia.wlbcore.constants.ConstResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码序列号
 */

public class WlbScanSNActivity extends ActivitySupportParent {

    /**
     * Intent extra keys used by the launchers, onCreate and saveSNAndBack; SNS carries an
     * ArrayList of BillSNModel both into the screen and back out in the result.
     */
    private static final String SNS = "sns";
    private static final String PTYPEID = "ptypeid";
    private static final String KTYPEID = "ktypeid";
    private static final String DLYORDER = "dlyorder";
    private static final String BILLTYPE = "billtype";

    /**
     * Set to true when a result is accepted or scanning is paused, and cleared by startScan or
     * restartScan; both result callbacks drop values while it is true, and delayRestartScan acts
     * only while it is true.
     */
    private boolean stopScan = false;

    /**
     * Request code for the gallery picker launched from the image button, which
     * setPictureScanOperation hides right after wiring it.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;

    public static final int CAMERA_REQ_CODE = 111;

    /**
     * Created only on the Camera2 path, inside startScanLineAnimation; paused and resumed by
     * stopScan, startScan and the lifecycle methods, and cancelled and cleared in onDestroy.
     */
    private ObjectAnimator mScanLineAnimator;
    private FrameLayout frameLayout;
    private View mScanLineView;

    //扫描的屏幕高宽
    int mScreenWidth, mScreenHeight;
    //扫描框的边长
    final int SCAN_FRAME_SIZE = 300;

    /**
     * Initial list from the intent, handed to sndisplyView; later reads of the current list go
     * through sndisplyView.getBillSNModelsNew().
     */
    private ArrayList<BillSNModel> models;

    /**
     * Non-null only when the RemoteView path was chosen after the permission was granted, just as
     * mCamera2Helper is non-null only on the Camera2 path.
     */
    private RemoteView remoteView;
    private ImageView imgBtn;
    private ImageView scan_area;
    private SNDisplayView sndisplyView;
    public static final int DECODE = 1;
    //标记当前activity是否为开启状态
    private boolean mStartedForScan = false;
    /**
     * Together with mStartedForScan, records whether onStart and onResume have already run, so a
     * RemoteView built later in the permission callback can be brought to the same state.
     */
    private boolean mResumedForScan = false;
    private ImageView flushBtn;

    /**
     * Camera2 preview surface, added to the rim layout in initCamera2ScanView; the helper draws
     * into it and reports decoded text.
     */
    private TextureView mPreviewTextureView;
    private Camera2ScanHelper mCamera2Helper;

    /**
     * Built once with its listeners on the first single-serial comment lookup; later lookups
     * overwrite the method and parameters on the same object and post again.
     */
    private LiteHttp mLiteHttp;

    /**
     * Same reuse pattern as mLiteHttp, but for lookups where one scan produced several serial
     * numbers.
     */
    private LiteHttp mMultipleHttp;

    /**
     * Kept so that initScanView can pass the bundle to RemoteView.onCreate, both on first setup
     * and when startScan or restartScan rebuilds the view.
     */
    private Bundle savedInstanceState;

    /**
     * 按钮的图片资源id
     */
    private int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};
    /**
     * Default to empty strings; scanSNToAdd sends ptypeid and ktypeid, and dlyorder when the bill
     * type has one, as request parameters.
     */
    private String ptypeid = "";
    private String ktypeid = "";
    private String dlyorder = "";
    private String billtype = "";

    /**
     * Launcher that takes the caller's request code and also passes bill type, ptypeid, ktypeid
     * and dlyorder. Either branch puts the same extras; only the target activity differs, chosen
     * by ConfigComm.morePDA() or BillUtils.isSupportPDA().
     */
    public static void startScanSnWithResultFrom300(Activity activity, String billtype, String ptypeid, String ktypeid, String dlyorder, ArrayList<BillSNModel> models, int req_code) {
        Intent intent = null;
        boolean isPda = ConfigComm.morePDA() || BillUtils.isSupportPDA();
        if (isPda) {
            intent = new Intent(activity, WlbScanSnForPdaActivity.class);
            intent.putExtra(BILLTYPE, billtype);
            intent.putExtra(PTYPEID, ptypeid);
            intent.putExtra(KTYPEID, ktypeid);
            intent.putExtra(DLYORDER, dlyorder);
            intent.putExtra(SNS, models);
            activity.startActivityForResult(intent, req_code);
        } else {
            intent = new Intent(activity, WlbScanSNActivity.class);
            intent.putExtra(BILLTYPE, billtype);
            intent.putExtra(PTYPEID, ptypeid);
            intent.putExtra(KTYPEID, ktypeid);
            intent.putExtra(DLYORDER, dlyorder);
            intent.putExtra(SNS, models);
            activity.startActivityForResult(intent, req_code);
        }

    }

    /**
     * Passes only the serial list, so onCreate finds no bill type and falls back to an empty
     * string.
     */
    public static void startScanSnWithResult(Activity activity, ArrayList<BillSNModel> models) {
        Intent intent = null;
        boolean isPda = ConfigComm.morePDA() || BillUtils.isSupportPDA();
        if (isPda) {
            intent = new Intent(activity, WlbScanSnForPdaActivity.class);
            intent.putExtra(SNS, models);
            // The request code is fixed at REQUEST_TO_SELECT_SN for this overload, so the caller must match on it in
            // onActivityResult.
            activity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        } else {
            intent = new Intent(activity, WlbScanSNActivity.class);
            intent.putExtra(SNS, models);
            activity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }
    }

    /**
     * Same as the two-argument overload, plus the bill type, which controls the comment field and
     * the server comment lookup.
     */
    public static void startScanSnWithResult(Activity activity, ArrayList<BillSNModel> models, String billtype) {
        Intent intent = null;
        boolean isPda = ConfigComm.morePDA() || BillUtils.isSupportPDA();
        if (isPda) {
            intent = new Intent(activity, WlbScanSnForPdaActivity.class);
            intent.putExtra(SNS, models);
            intent.putExtra(BILLTYPE, billtype);
            activity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        } else {
            intent = new Intent(activity, WlbScanSNActivity.class);
            intent.putExtra(SNS, models);
            intent.putExtra(BILLTYPE, billtype);
            activity.startActivityForResult(intent, ConstResult.REQUEST_TO_SELECT_SN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the bundle is stored before toStartScan, because the permission callback
        // reads it; sndisplyView gets its fragment manager before its models; scanner setup comes
        // last because it waits for the permission result.
        super.onCreate(savedInstanceState);
        //设置标准Title
        this.savedInstanceState = savedInstanceState;

        getActionBar().setTitle(R.string.scansnbarcode);
        setContentView(R.layout.activity_capture_with_sn_wlb);

        sndisplyView = findViewById(R.id.sndisplyView);
        sndisplyView.setFragmentManager(getSupportFragmentManager());


        // A null bill type becomes empty. The membership check in addOneSNToList then tests ",,",
        // which is not in its list, so no server comment lookup happens for an empty bill type.
        billtype = getIntent().getStringExtra(BILLTYPE);
        if (billtype == null) {
            billtype = "";
        }

        // Unchecked cast of the Serializable extra; the launchers write it as
        // ArrayList<BillSNModel>.
        models = (ArrayList<BillSNModel>) getIntent().getSerializableExtra(SNS);
        sndisplyView.setBillSNModels(models, billtype);


        // Hidden until a scanner is set up; initScanView and initCamera2ScanView make it visible.
        scan_area = (ImageView) findViewById(R.id.scan_area);
        scan_area.setVisibility(View.GONE);

        toStartScan();

    }


    /**
     * Requests the CAMERA and WRITE_EXTERNAL_STORAGE permissions. On grant, builds the RemoteView
     * scanner when ComFunc.isRemoteViewReliable() is true and the Camera2 scanner otherwise. The
     * bundle is copied into a local so the anonymous callback can read it.
     */
    private void toStartScan() {
        Bundle savedInstanceState = this.savedInstanceState;
        XXPermissions.with(mContext).permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAll) {
                        // 调用相机
                        if (ComFunc.isRemoteViewReliable()) {
                            // isAll is not checked, so a scanner is built whenever this callback
                            // fires.
                            initScanView(savedInstanceState);
                        } else {
                            initCamera2ScanView();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNever) {
                        // On denial no scanner is built, so remoteView and mCamera2Helper stay
                        // null and startScan, restartScan and stopScan do nothing.
                        WLBToast.showToast(mContext, "无相机权限，请到设置中启用");
                    }
                });
    }

    /**
     * Builds a RemoteView whose decode box is a square of SCAN_FRAME_SIZE dp centred on the
     * screen, adds it to the rim layout, and wires the flash and result callbacks. It re-reads the
     * display metrics on every call, so a rebuild after rotation recentres the box.
     */
    private void initScanView(Bundle savedInstanceState) {
        frameLayout = findViewById(R.id.rim);
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();

        // The side is cast to int before halving. With density 3 on a 1080x2340 screen the side is
        // 900 px, giving left 90, right 990, top 720 and bottom 1620.
        rect.left = mScreenWidth / 2 - (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.right = mScreenWidth / 2 + (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.top = mScreenHeight / 2 - (int) (density * SCAN_FRAME_SIZE) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (density * SCAN_FRAME_SIZE) / 2;

        // ALL_SCAN_TYPE lets the decoder accept every barcode format HmsScan supports.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        flushBtn = findViewById(R.id.flush_btn);
        // Only shows the flash button and frame when the callback reports true; a false value
        // leaves them as they are.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            public void onVisibleChanged(boolean visible) {
                if (visible) {//控制开关灯的显示方式
                    //加载并显示开关灯按钮
                    flushBtn.setVisibility(View.VISIBLE);
                    scan_area.setVisibility(View.VISIBLE);
                }
            }
        });
        // 监听扫描结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断扫码是否成功
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue()) && !stopScan) {
                    // Only the first result is used, and only when it has text and no other value
                    // is in progress. The flag is raised before the value is handled, so repeat
                    // frames of the same code are ignored until a restart clears it.
                    stopScan = true;
                    final String originalValue = result[0].getOriginalValue();
                    onScanQRCodeSuccess(originalValue);
                }
            }
        });
        // The RemoteView lifecycle starts here, before the view is added to the layout and before
        // onStart and onResume are forwarded to it.
        remoteView.onCreate(savedInstanceState);


        // 将RemoteView添加到指定布局中
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);
        setPictureScanOperation();
        setFlashOperation();
        // The permission callback can arrive after onStart and onResume have already run; without
        // this catch-up, the new RemoteView would not start until the next lifecycle event.
        if (mStartedForScan) {
            remoteView.onStart();
        }
        if (mResumedForScan) {
            remoteView.onResume();
        }
        // Shown unconditionally, which also undoes the GONE that stopScan set when the view is
        // rebuilt.
        flushBtn.setVisibility(View.VISIBLE);
        scan_area.setVisibility(View.VISIBLE);
    }


    /**
     * Wires the gallery picker, then hides its button, so the gallery path has no visible entry
     * point.
     */
    private void setPictureScanOperation() {
        // 设置触发识别图片相册的按钮
        imgBtn = (ImageView) findViewById(R.id.img_btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 打开手机系统相册
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
            }
        });
        //不需要开启相册，隐藏
        imgBtn.setVisibility(View.GONE);
    }

    /**
     * Reads the light state before toggling. If it was on, it is switched off and img[1]
     * (flashlight_off) is shown; otherwise it is switched on and img[0] is shown.
     */
    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // 手动开关灯
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[1]);
                } else {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[0]);
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose action_save and action_add items are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_scansn, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Returns the list under SNS with RESULT_OK. DLYORDER is echoed back only when the launching
     * intent carried it, which among the launchers here is only startScanSnWithResultFrom300.
     */
    private void saveSNAndBack(ArrayList<BillSNModel> list) {
        Intent intent = new Intent();
        intent.putExtra(SNS, list);
        //普通扫码无该值
        if (getIntent() != null && getIntent().hasExtra(DLYORDER)) {
            // Copies the order value unchanged from the launching intent, so the result holds the
            // same string the caller sent.
            intent.putExtra(DLYORDER, getIntent().getStringExtra(DLYORDER));
        }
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
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no list.
        if (item.getItemId() == android.R.id.home) {
            closeKeyboard();
            finish();
        } else if (item.getItemId() == R.id.action_save) {
            closeKeyboard();
            // Saves the view's current list: the starting models plus everything added while the
            // screen was open.
            saveSNAndBack(sndisplyView.getBillSNModelsNew());
        } else if (item.getItemId() == R.id.action_add) {
            toAddSN();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses scanning so camera results are not processed while the dialog is open. Cancelling the
     * dialog calls startScan. Confirming goes through addSNToList, whose paths end in
     * delayRestartScan, and that restarts because stopScan left the flag true.
     */
    private void toAddSN() {
        stopScan();

        LiteDialog.instance().layoutId(R.layout.dialog_addsn)
                .width(300)
                .height(-2)
                .onCancleListner(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // For RemoteView, startScan rebuilds the whole view, because stopScan only
                        // stopped it.
                        startScan();
                    }
                }).initViewListener(new BaseDialog.InitViewListener() {
            @Override
            public void initView(View v, final BaseDialog baseDialog) {

                final EditText edit_sn = (EditText) v.findViewById(R.id.edit_sn);
                final EditText edit_comment = (EditText) v.findViewById(R.id.edit_comment);

                edit_sn.addTextChangedListener(new InputTextWatcher(edit_sn));
                // For check bills the comment field is hidden and no watcher is attached, but its
                // text is still read and passed on when OK is pressed.
                if (WlbScanTool.isCheckBill(billtype)) {
                    edit_comment.setVisibility(View.GONE);
                } else {
                    edit_comment.setVisibility(View.VISIBLE);
                    edit_comment.addTextChangedListener(new InputTextWatcher(edit_comment));
                }

                ((TextView) v.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Both values are trimmed here. addSNToList then strips special characters
                        // but does not split on box-code separators, unlike the scan path.
                        addSNToList(edit_sn.getText().toString().trim(), edit_comment.getText().toString().trim());
                        hideKeyboardFrom(WlbScanSNActivity.this, v);
                        baseDialog.dismiss();
                    }
                });
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 开始相机预览
     */
    @Override
    protected void onStart() {
        // Camera2 and RemoteView each get a start call if they already exist. On the first start
        // after launch both are usually still null, so their setup methods start them.
        super.onStart();

        mStartedForScan = true;
        if (mCamera2Helper != null) {
            mCamera2Helper.startCamera();
        }
        if (remoteView != null) {
            remoteView.onStart();
        }

    }

    /**
     * Resumes scanning after the add dialog is cancelled or the configuration changes. Camera2
     * restores the overlay and scan line and restarts the camera and decoding. RemoteView is
     * stopped, destroyed and rebuilt from scratch through initScanView. The flag is cleared last
     * so results are accepted again.
     */
    void startScan() {

        if (mCamera2Helper != null) {
            scan_area.setVisibility(View.VISIBLE);
            flushBtn.setVisibility(View.VISIBLE);
            if (mScanLineView != null) {
                mScanLineView.setVisibility(View.VISIBLE);
            }
            if (mScanLineAnimator != null && mScanLineAnimator.isPaused()) {
                mScanLineAnimator.resume();
            }
            mCamera2Helper.startCamera();
            mCamera2Helper.startScan();
            stopScan = false;
            return;
        }
        // The rim is emptied before rebuilding so the old RemoteView does not stay stacked under
        // the new one.
        if (remoteView != null) {
            remoteView.onStop();
            remoteView.onDestroy();
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            initScanView(savedInstanceState);
            stopScan = false;
        }

    }

    /**
     * Same body as startScan; called after server replies and from delayRestartScan's timer.
     */
    private void restartScan() {
        if (mCamera2Helper != null) {
            scan_area.setVisibility(View.VISIBLE);
            flushBtn.setVisibility(View.VISIBLE);
            if (mScanLineView != null) {
                mScanLineView.setVisibility(View.VISIBLE);
            }
            if (mScanLineAnimator != null && mScanLineAnimator.isPaused()) {
                mScanLineAnimator.resume();
            }
            mCamera2Helper.startCamera();
            mCamera2Helper.startScan();
            stopScan = false;
            return;
        }
        if (remoteView != null) {
            remoteView.onStop();
            remoteView.onDestroy();

            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            initScanView(savedInstanceState);
            stopScan = false;
        }

    }

    /**
     * Hides the overlay and sets the flag to true. Camera2 also pauses the scan line and stops the
     * camera; RemoteView gets only onStop, which is why restart rebuilds it. With neither scanner
     * present, the flag is left unchanged.
     */
    void stopScan() {
        if (mCamera2Helper != null) {
            scan_area.setVisibility(View.GONE);
            flushBtn.setVisibility(View.GONE);
            if (mScanLineView != null) {
                mScanLineView.setVisibility(View.GONE);
            }
            if (mScanLineAnimator != null && mScanLineAnimator.isRunning()) {
                mScanLineAnimator.pause();
            }
            mCamera2Helper.stopCamera();
            stopScan = true;
            return;
        }
        if (remoteView != null) {
            scan_area.setVisibility(View.GONE);
            flushBtn.setVisibility(View.GONE);
            remoteView.onStop();
            stopScan = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors mStartedForScan so initScanView can also resume a RemoteView created after
        // onResume.
        mResumedForScan = true;
        if (remoteView != null) {
            remoteView.onResume();
        }
        // Resumes a scan line paused in onPause; an animator paused by stopScan is resumed here
        // too.
        if (mScanLineAnimator != null && mScanLineAnimator.isPaused()) {
            mScanLineAnimator.resume();
        }
    }

    void showDeniedForCamera() {
        WLBToast.showToast(this, "未授权，请在服务器开启权限");
    }


    @Override
    protected void onDestroy() {
        // Cancels the scan line, releases the Camera2 helper and destroys the RemoteView. The
        // fields are cleared so later calls find them null.
        super.onDestroy();
        if (mScanLineAnimator != null) {
            mScanLineAnimator.cancel();
            mScanLineAnimator = null;
        }
        if (mCamera2Helper != null) {
            mCamera2Helper.release();
            mCamera2Helper = null;
        }
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    /**
     * 判断该sn是否沒有包含在models里面 如果有的话 就是false
     *
     * @param model
     * @return
     */
    private boolean canAddSn(BillSNModel model) {

        // Checks the new serial against every entry currently shown, with exact, case-sensitive
        // String.equals on the cleaned value. Entries added earlier in the same loop of
        // addMultipleSNModelToList count as well.
        ArrayList<BillSNModel> models = sndisplyView.getBillSNModelsNew();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getSn().equals(model.getSn())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the serial to the verification method that WlbScanTool picks for the bill type. A
     * reply code of 0 adds the serial unless it is a duplicate; any other code shows the server
     * message. All outcomes call restartScan directly instead of delaying.
     */
    private void scanSNToAdd(final String sn) {

        String method = WlbScanTool.compareMethodFormBilltype(billtype);
        MapBuilder builder = new MapBuilder();
        builder.put("sn", sn);
        builder.put(PTYPEID, ptypeid);
        builder.put(KTYPEID, ktypeid);
        //有订单号的单据类型才传订单号
        if (WlbScanTool.hasDlyorder(billtype)) {
            builder.put(DLYORDER, dlyorder);
        }

        LiteHttp.with(this)
                .erpServer()
                .method(method)
                .jsonParams(builder.build())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int ResponseCode, String msg, String response, JSONObject ResponseJson) {
                        try {
                            // Reads the "code" field of the JSON body rather than the ResponseCode
                            // argument; a missing field throws and lands in the catch, which
                            // restarts scanning.
                            if (ResponseJson.getInt("code") == 0) {
                                BillSNModel model = new BillSNModel();
                                model.setSn(sn);
                                model.setComment("");

                                if (canAddSn(model)) {
                                    sndisplyView.addModel(model);
                                } else {
                                    WLBToast.showToast(WlbScanSNActivity.this, "该序列号已存在");
                                }
                                restartScan();
                            } else {
                                showErrorAndRestart(ResponseJson);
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
     * 添加序列号到序列号列表
     *
     * @param sn
     * @param comment
     */
    private void addSNToList(String sn, String comment) {
        // Manual entry path. An empty value schedules a restart, since toAddSN left scanning
        // stopped.
        if (TextUtils.isEmpty(sn)) {
            delayRestartScan();
            return;
        }
        // Removes double quote, ampersand, single quote, less-than and greater-than; for example
        // A<1>&B becomes A1B.
        sn = sn.replace("\"", "").replace("&", "").replace("'", "").replace("<", "").replace(">", "");
        addOneSNToList(sn, comment);
    }

    /**
     * 由{@link #onScanQRCodeSuccess(String)}调用，区别在于这里对序列号进行了多样分隔符的分割
     *
     * @param sn      扫描获取的序列号
     * @param comment 备注
     */
    private void addScanSNToList(String sn, String comment) {
        // Scan path: applies the same cleaning, then splits the value when it contains a box-code
        // separator known to ComFunc.
        if (TextUtils.isEmpty(sn)) {
            delayRestartScan();
            return;
        }
        sn = sn.replace("\"", "").replace("&", "").replace("'", "").replace("<", "").replace(">", "");
        if (ComFunc.containsBoxCodeSeparator(sn)) {
            addMultipleSNToList(sn, comment);
        } else {
            addOneSNToList(sn, comment);
        }
    }

    /**
     * @see #addScanSNToList(String, String)
     * @see #addSNToList(String, String)
     */
    private void addOneSNToList(String sn, String comment) {
        // Wrapping the bill type in commas makes the contains test match whole entries only: "11"
        // becomes ",11," and matches, while "1" becomes ",1," and does not. Only an empty comment
        // with a listed bill type triggers the server lookup.
        String toCheckBillType = "," + billtype + ",";
        // 无备注且单据类型在列表中时，从服务器获取备注
        if (StringUtils.isNullOrEmpty(comment) && ",11,45,salebarter,6,140,141,21,2340101,2340102,".contains(toCheckBillType)) {
            addOneSNCommentFromServer(sn);
        } else {
            addSNModelToList(new BillSNModel(sn, comment));
        }
    }

    /**
     * 这里是对由多样分隔符产生的多个序列号的处理
     *
     * @param sn      带有多样分隔符的序列号
     * @param comment 备注
     * @see #addScanSNToList(String, String)
     */
    private void addMultipleSNToList(String sn, String comment) {
        // Splits by ComFunc's separators. Zero parts schedules a restart, one part takes the
        // single path, and two or more take the list path.
        List<String> snList = ComFunc.boxCodeSplitByMultiSeparator(sn);
        if (snList.size() == 0) {
            delayRestartScan();
        } else if (snList.size() == 1) {
            addOneSNToList(snList.get(0), comment);
        } else {
            String toCheckBillType = "," + billtype + ",";
            if (StringUtils.isNullOrEmpty(comment) && ",11,45,salebarter,6,140,141,21,2340101,2340102,".contains(toCheckBillType)) {
                // Sends the whole cleaned string rather than the split list; the server is
                // expected to return one entry per serial under json.detail.
                addMultipleSNCommentFromServer(sn);
            } else {
                addMultipleSNModelToList(snList, comment);
            }
        }
    }

    /**
     * @see #addOneSNToList(String, String)
     */
    private void addOneSNCommentFromServer(String sn) {
        // On first use, builds the request with a loading dialog and listeners and posts it. Later
        // calls reset the same parameters, including the new sn, and post the same object again.
        if (mLiteHttp == null) {
            mLiteHttp = LiteHttp.with(this).erpServer()
                    .useDefaultDialog()
                    .method("publicquery")
                    .jsonParam("discribe", "添加序列号扫码获取备注")
                    .jsonParam("returntype", "jsonobject")
                    .jsonParam("sn", sn)
                    .jsonParam("vchtype", billtype)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int responseCode, String msg, String response, JSONObject responseJson) throws JSONException {
                            // Branches on the responseCode argument. On 0, the whole response body
                            // is parsed by Gson into one BillSNModel and added through the
                            // duplicate check. Other codes and failures schedule a restart, and
                            // other codes also show a message, falling back to a fixed text when
                            // msg is empty.
                            if (responseCode == 0) {
                                BillSNModel model = ComFunc.parseJsonWithGson(response, BillSNModel.class);
                                addSNModelToList(model);
                            } else {
                                delayRestartScan();
                                WLBToast.showToast(mContext, StringUtils.isNullOrEmpty(msg) ? "服务器端获取序列号备注失败" : msg);
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            delayRestartScan();
                        }
                    });
            mLiteHttp.post();
        } else {
            mLiteHttp.method("publicquery");
            mLiteHttp.jsonParam("discribe", "添加序列号扫码获取备注");
            mLiteHttp.jsonParam("returntype", "jsonobject");
            mLiteHttp.jsonParam("sn", sn);
            mLiteHttp.jsonParam("vchtype", billtype);
            mLiteHttp.post();
        }
    }

    /**
     * 一次扫描产生多个序列号时，尝试从服务器根据序列号查询备注信息。
     *
     * @see #addMultipleSNToList(String, String)
     */
    private void addMultipleSNCommentFromServer(String sn) {
        if (mMultipleHttp == null) {
            mMultipleHttp = LiteHttp.with(this).erpServer()
                    .useDefaultDialog()
                    .method("publicquery")
                    .jsonParam("discribe", "添加序列号扫码获取备注列表")
                    .jsonParam("returntype", "jsonarray")
                    .jsonParam("sn", sn)
                    .jsonParam("vchtype", billtype)
                    .successListener(new LiteHttp.SuccessListener() {
                        @Override
                        public void onSuccess(int responseCode, String msg, String response, JSONObject responseJson) throws JSONException {
                            if (responseCode == 0) {
                                // Expects a body shaped like {"json":{"detail":[...]}}; a missing
                                // key throws JSONException, which onSuccess declares.
                                JSONObject json = responseJson.getJSONObject("json");
                                JSONArray jsonArray = json.getJSONArray("detail");
                                List<BillSNModel> models = ComFunc.parseJsonArrayWithGson(jsonArray, BillSNModel.class);
                                addMultipleSNModelFromServerToList(models);
                            } else {
                                delayRestartScan();
                                WLBToast.showToast(mContext, StringUtils.isNullOrEmpty(msg) ? "服务器端获取序列号备注失败" : msg);
                            }
                        }
                    }).failureListener(new LiteHttp.FailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            delayRestartScan();
                        }
                    });
            mMultipleHttp.post();
        } else {
            mMultipleHttp.method("publicquery");
            mMultipleHttp.jsonParam("discribe", "添加序列号扫码获取备注列表");
            mMultipleHttp.jsonParam("returntype", "jsonarray");
            mMultipleHttp.jsonParam("sn", sn);
            mMultipleHttp.jsonParam("vchtype", billtype);
            mMultipleHttp.post();
        }
    }

    /**
     * Adds the model unless its serial is already listed, shows a toast on a duplicate, and
     * schedules the restart in both cases.
     */
    private void addSNModelToList(BillSNModel model) {
        if (canAddSn(model)) {
            sndisplyView.addModel(model);
        } else {
            WLBToast.showToast(this, "该序列号已存在");
        }
        delayRestartScan();
    }

    /**
     * Gives every serial the same comment. A code repeated within one scan is added once, because
     * each check sees the serials already added in this loop. One toast covers all duplicates.
     */
    private void addMultipleSNModelToList(List<String> snList, String comment) {
        boolean duplicate = false;
        for (String sn : snList) {
            BillSNModel model = new BillSNModel(sn, comment);
            if (canAddSn(model)) {
                sndisplyView.addModel(model);
            } else {
                duplicate = true;
            }
        }
        if (duplicate) {
            WLBToast.showToast(mContext, "已过滤掉重复序列号");
        }
        delayRestartScan();
    }

    /**
     * Same filtering as addMultipleSNModelToList, but the models, with their comments, come from
     * the server reply.
     */
    private void addMultipleSNModelFromServerToList(List<BillSNModel> models) {
        boolean duplicate = false;
        for (BillSNModel model : models) {
            if (canAddSn(model)) {
                sndisplyView.addModel(model);
            } else {
                duplicate = true;
            }
        }
        if (duplicate) {
            WLBToast.showToast(mContext, "已过滤掉重复序列号");
        }
        delayRestartScan();
    }

    /**
     * @param originalValue 扫描得到的原始字符串
     */
    private void onScanQRCodeSuccess(String originalValue) {
        // Gives vibration and sound feedback, then takes the scan path with an empty comment, so
        // listed bill types fetch the comment from the server.
        ShakeAndBeeTool.shakeAndBee(mContext);
        addScanSNToList(originalValue, "");
    }


    /**
     * 延时重新开启扫描功能
     */
    private void delayRestartScan() {
        //仅在扫描已停止时重启
        if (!stopScan) {
            // Returns when scanning is already running, so a late callback does not restart it a
            // second time.
            return;
        }
        // Restarts after 1000 ms, giving the feedback and toast time before new results are
        // accepted. Handler() binds to the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                restartScan();
            }
        }, 1 * 1000);
    }


    private void showErrorAndRestart(JSONObject responseJson) throws JSONException {
        // A reply without "msg" throws here; scanSNToAdd catches it and still restarts.
        WLBToast.showToast(this, responseJson.getString("msg"));
        restartScan();
    }


    @Override
    protected void onStop() {
        super.onStop();
        //判断activity的关闭状态
        mStartedForScan = false;
        // The started flag is cleared first so a RemoteView built afterwards is not started; both
        // scanners are stopped.
        if (mCamera2Helper != null) {
            mCamera2Helper.stopCamera();
        }
        if (remoteView != null) {
            remoteView.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the resumed flag, pauses the RemoteView and pauses a running scan line.
        mResumedForScan = false;
        if (remoteView != null) {
            remoteView.onPause();
        }
        if (mScanLineAnimator != null && mScanLineAnimator.isRunning()) {
            mScanLineAnimator.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for changes the activity handles itself. startScan rebuilds the
        // RemoteView so its decode box is recentred for the new screen size, and it resumes
        // scanning even if it had been paused.
        startScan();
    }


    // ==================================================================================
    // Camera2 扫码方案 Start
    // ==================================================================================

    /**
     * Camera2 初始化：兼容不支持RemoteView的设备
     */
    private void initCamera2ScanView() {
        // Fallback scanner. It stretches the rim's parent to full height, adds a TextureView
        // preview, and creates the helper with a result callback gated by stopScan. It then starts
        // the camera, hides the gallery button, wires the flash toggle, and starts the scan-line
        // animation over the frame.
        frameLayout = findViewById(R.id.rim);//首先获取到最外层的framLayout
        ViewGroup scanParent = (ViewGroup) frameLayout.getParent();
        ViewGroup.LayoutParams parentParams = scanParent.getLayoutParams();
        // The parent's height is set to MATCH_PARENT so the preview fills the screen.
        parentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        scanParent.setLayoutParams(parentParams);

        mPreviewTextureView = new TextureView(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        frameLayout.addView(mPreviewTextureView, params);
        mCamera2Helper = new Camera2ScanHelper(this, mPreviewTextureView, new Camera2ScanHelper.ScanResultCallback() {
            @Override
            public void onScanSuccess(String result) {
                // Same gate as the RemoteView callback: values are ignored while one is handled,
                // and empty text is never accepted.
                if (stopScan) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    stopScan = true;
                    onScanQRCodeSuccess(result);
                }
            }

            @Override
            public void onCameraError(String error) {
                WLBToast.showToast(mContext, "Camera error: " + error);
            }
        });
        // Started here because onStart ran before the helper existed. mStartedForScan is not
        // consulted on this path.
        mCamera2Helper.startCamera();
        View imgButton = findViewById(R.id.img_btn);
        if (imgButton != null) {
            imgButton.setVisibility(View.GONE);
        }
        flushBtn = (ImageView) findViewById(R.id.flush_btn);
        flushBtn.setVisibility(View.VISIBLE);

        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 手动开关灯
                if (mCamera2Helper == null) {
                    return;
                }
                mCamera2Helper.toggleFlashlight();
                // The icon follows the state reported after the toggle: img[0] when the flash is
                // on, img[1] when it is off.
                flushBtn.setImageResource(mCamera2Helper.isFlashOn() ? img[0] : img[1]);
            }
        });
        // Made visible before the animation is posted, so scan_area can be laid out and measured
        // in time.
        scan_area.setVisibility(View.VISIBLE);
        startScanLineAnimation();

    }

    private void startScanLineAnimation() {
        // 1. 检查系统动画是否关闭，关闭则不启动动画
        float globalAnimScale = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        // A duration scale of zero turns off system animations, so neither the line view nor the
        // animator is created and mScanLineAnimator stays null.
        if (globalAnimScale == 0.0f) return;

        // 2. 创建扫描线视图
        View scanLine = new View(this);
        //背景 从左到右由透明渐变为绿色再变回透明
        scanLine.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x0000FF00, 0xFF00FF00, 0xFF00FF00, 0x0000FF00}));
        // Posted so the size and position of scan_area are read after layout. If its size is still
        // zero, the method returns without adding the line and does not try again.
        scan_area.post(new Runnable() {
            @Override
            public void run() {
                int childHeight = scan_area.getHeight();
                int childWidth = scan_area.getWidth();
                if (childHeight <= 0 || childWidth <= 0) return;

                // 3. 转换扫描线尺寸（dp→px，适配不同分辨率）
                float density = getResources().getDisplayMetrics().density;
                // With density 3 the line is 6 px tall with 30 px margins; for a 900x900 px frame
                // it is 840 px wide and moves from 0 to 894 px.
                int scanLineHeight = (int) (2 * density); // 扫描线高度2dp
                int scanLineMarginHorizontal = (int) (10 * density); // 扫描线左右边距10dp，避免超出边框
                FrameLayout.LayoutParams scanLineParams = new FrameLayout.LayoutParams(childWidth - scanLineMarginHorizontal * 2, scanLineHeight);
                int[] scan_area_position = new int[2];
                scan_area.getLocationInWindow(scan_area_position);
                int rimPosition[] = new int[2];
                frameLayout.getLocationInWindow(rimPosition);
                // Window positions are subtracted to turn scan_area's position into offsets inside
                // the rim, because the line is a child of the rim, not of scan_area.
                int topMargin = scan_area_position[1] - rimPosition[1]; // 相对于父容器(framLayout)的顶部偏移量
                int leftMargin = (scan_area_position[0] - rimPosition[0]) + scanLineMarginHorizontal; // 适配左边框
                scanLineParams.topMargin = topMargin;
                scanLineParams.leftMargin = leftMargin;
                // 4. 将扫描线添加到framLayout的上层，确保在摄像头预览上方
                frameLayout.addView(scanLine, scanLineParams);
                mScanLineView = scanLine;

                // 5. 配置扫描线动画（匀速往返）
                // 关键1：绑定到View的translationY，而非Y（translationY基于View自身坐标系，更稳定）
                // 关键2：属性名用"translationY"（字符串），动画器会自动映射到setTranslationY()
                mScanLineAnimator = ObjectAnimator.ofFloat(scanLine, "translationY", 0, childHeight - scanLineHeight);
                // 关键3：动画时长2500ms
                mScanLineAnimator.setDuration(2500);
                // 关键4：无限循环
                mScanLineAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                // 关键5：REVERSE，往返运动
                mScanLineAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                //关键6：LinearInterpolator（线性插值器，保证匀速）
                mScanLineAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
                // Runs until onPause or stopScan pauses it, or until onDestroy cancels it.
                mScanLineAnimator.start();
            }
        });

    }
    // ==================================================================================
    // Camera2 扫码方案 End
    // ==================================================================================
}
