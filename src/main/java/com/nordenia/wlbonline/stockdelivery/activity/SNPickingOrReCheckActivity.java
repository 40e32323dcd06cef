/*
 * Screen for checking off the serial numbers of one goods line while picking or rechecking an
 * order. The caller fills the shared SNReCheckDataHolder with the serial list and optional recheck
 * parameters, and this screen reads them back and shows them in a list. Serials are marked
 * confirmed by camera scan, a PDA scanner, a Bluetooth scanner gun, or by tapping a row, and every
 * path ends in dealData or the row toggle followed by refreshData. On confirm, the recheck module
 * first posts the confirmed serials to the server; every module then writes the edited list back
 * to the holder and returns RESULT_OK with the position.
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.view.wlbscan.CommonScanActivity;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.adapter.SNCheckAdapter;
import com.nordenia.wlbonline.stockdelivery.model.SNConfirmModel;
import com.nordenia.wlbonline.stockdelivery.model.SNPickingOrReCheckParamsModel;
import com.nordenia.wlbonline.stockdelivery.tool.SNReCheckDataHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@BaiduStatistics(value = "SNPickingOrReCheckActivity->拣货或复核序列号确认界面")
public class SNPickingOrReCheckActivity extends BaseModelActivity {
    private RecyclerView recycleView;
    private ImageView img_scan;
    private CheckBox btnChange;
    private WLBButtonParent btn_confirm;

    /**
     * Built in initData over snShowModels; personalMethod registers its click listener, so it
     * relies on initData having run first.
     */
    private SNCheckAdapter mAdapter;
    //是否有修改序列号
    private boolean dataChange = false;

    //扫码器相关
    private PDAManager mPDAManager;
    /**
     * Taken from the application-wide connection in initBluetoothScannerGun and stays null when no
     * scanner gun is connected.
     */
    private BluetoothSPP bt;

    //标识是否使用蓝牙扫描枪
    private boolean canUseBluetoothScan = true;

    private SharePreferenceUtil mSharePreferenceUtil;
    private String modelName = "";//当前模块，拣货还是复核

    /**
     * Intent extra keys shared by startForResult, getPageParam and backFinshData.
     */
    private final static String INTENT_TITLE = "title";
    private final static String INTENT_MODELNAME = "modelname";
    private final static String INTENT_POSITION = "position";

    private int position = -1;//完成后随结果回传的位置
    //复核接口参数
    private SNPickingOrReCheckParamsModel params = null;

    //数据源
    private ArrayList<SNConfirmModel.DetailBean> snModels = new ArrayList<>();
    //显示的数据
    private ArrayList<SNConfirmModel.DetailBean> snShowModels = new ArrayList<>();

    /**
     * Short form for callers that submit nothing: params is null and position is -1, so a recheck
     * started this way cannot post its data (submitSnTempData returns at once).
     */
    public static void startForResult(Activity context, String title, String modelName, ArrayList<SNConfirmModel.DetailBean> modeles, int requestCode) {
        startForResult(context, title, modelName, null, -1, modeles, requestCode);
    }

    /**
     * The serial list and params travel through the SNReCheckDataHolder singleton rather than the
     * intent. Only the title, module name and position are intent extras.
     */
    public static void startForResult(Activity context, String title, String modelName, SNPickingOrReCheckParamsModel params, int position, ArrayList<SNConfirmModel.DetailBean> modeles, int requestCode) {
        Intent intent = new Intent(context, SNPickingOrReCheckActivity.class);
        intent.putExtra(INTENT_TITLE, title);
        intent.putExtra(INTENT_MODELNAME, modelName);
        intent.putExtra(INTENT_POSITION, position);
        SNReCheckDataHolder.getInstance().setParams(params);
        SNReCheckDataHolder.getInstance().setSns(modeles);
        context.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        // Both scanner sources are set up before the first onResume; initPDA also starts the PDA
        // here, and onResume starts it again.
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_sn_pickingorrecheck);
    }

    @Override
    protected void getPageParam() {
        setTitle(getIntent().getStringExtra(INTENT_TITLE));
        modelName = getIntent().getStringExtra(INTENT_MODELNAME);
        params = SNReCheckDataHolder.getInstance().getParams();
        snModels = SNReCheckDataHolder.getInstance().getSns();
        // Defaults to -1 when the extra is absent; it is echoed back unchanged in the result
        // intent.
        position = getIntent().getIntExtra(INTENT_POSITION, -1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        img_scan = findViewById(R.id.img_scan);
        btnChange = findViewById(R.id.btnChange);
        btn_confirm = findViewById(R.id.btn_confirm);
        recycleView = findViewById(R.id.recycleView);
    }


    @Override
    protected void initData() {
        // Starts with the filter on, so getSnData initially shows only serials that are not yet
        // confirmed.
        btnChange.setChecked(true);
        getSnData();
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SNCheckAdapter(mContext, snShowModels);
        recycleView.setAdapter(mAdapter);
    }


    @Override
    protected void personalMethod() {
        //扫描
        img_scan.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonScanActivity.toBarCodeScan(mContext, mContext.getResources().getString(com.zalderex.R.string.common_barcodescan), mContext.getResources().getString(com.zalderex.R.string.common_barcode));
            }
        });
        //点击修改状态
        mAdapter.setOnItemClickListener(new SNCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemDelClick(View v, int position, Object model) {
                SNConfirmModel.DetailBean temp = (SNConfirmModel.DetailBean) model;
                for (SNConfirmModel.DetailBean tempmodel : snModels) {
                    if (tempmodel.getSn().equals(temp.getSn())) {
                        tempmodel.setConfirmed(!tempmodel.isConfirmed());
                        dataChange = true;
                        break;
                    }
                }
                refreshData();
            }
        });
        //点击选择
        btnChange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the filter rebuilds the visible list. Example: A confirmed, B and C
                // not; checked shows B, C, unchecked shows A, B, C.
                refreshData();
            }
        });

        btn_confirm.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty snModels counts as complete, so the confirm dialog is skipped and
                // backData runs directly.
                if (checkSnDataOver()) {
                    backData();
                } else {
                    // The unfinished warning inserts modelName. "是" proceeds with backData anyway,
                    // while "否" only closes the dialog and keeps the user on the screen.
                    NormalDialog.initTwoBtnDiaog(mContext, "提示", String.format("当前商品序列号未完成%s，是否确定？", modelName), new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            backData();
                            dialog.dismiss();
                        }
                    }, new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    }, "是", "否").show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();
        StatService.onPageStart(this, "SNPickingOrReCheckActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();
        StatService.onPageEnd(this, "SNPickingOrReCheckActivity");
    }

    @Override
    protected void onDestroy() {
        // Cleared first so that any scan arriving during teardown is ignored.
        canUseBluetoothScan = false;
        if (stateChangeReceiver != null) {
            unregisterReceiver(stateChangeReceiver);
        }
        if (mPDAManager != null)
            mPDAManager.destroyPDA();
        // The scanner object is application-wide, so its listeners are detached here to stop it
        // calling back into a destroyed screen.
        if (bt != null) {
            bt.setOnDataReceivedListener(null);
            bt.setBluetoothConnectionListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with TO_GET_BARCODE_OR_PTYPE are treated as barcode scans.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE) {
            String barcode = data.getStringExtra("barcode");
            if (barcode == null) {
                WLBToast.showToast(mContext, "条码扫描失败。");
                return;
            }
            // The camera scan result goes through the same matching as hardware scans.
            dealData(barcode);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                showBackNotice();
                // Back from the toolbar and from the hardware key both go through showBackNotice
                // instead of the default handling.
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Super is not called for the back key, so whether the screen closes is left to
        // showBackNotice.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                showBackNotice();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void showBackNotice() {
        // Without changes the screen closes at once. No result is set, so the caller receives
        // RESULT_CANCELED and the holder is not rewritten here.
        if (!dataChange) {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        } else {
            // The leave button calls finish directly and does not dismiss the dialog. The stay
            // button only dismisses it.
            NormalDialog.initTwoBtnDiaog(this, "提示", "数据未提交，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View v) {
                            finish();
                        }
                    }, (dialog, v) -> dialog.dismiss()).show();
        }
    }

    //扫描处理
    private void dealData(String barcode) {
        boolean flag = false;
        // A plain code is matched against serials until the first equal one is found. A code
        // containing a box separator is split, and every part is compared with every serial
        // without stopping. Example: a box code made of X and Y, where only X is listed, confirms
        // X and shows no toast. The toast appears only when no part matches.
        if (!ComFunc.containsBoxCodeSeparator(barcode)) {
            for (SNConfirmModel.DetailBean tempmodel : snModels) {
                if (tempmodel.getSn().equals(barcode)) {
                    tempmodel.setConfirmed(true);
                    flag = true;
                    dataChange = true;
                    break;
                }
            }
            // An unknown serial leaves data and list untouched; only the toast is shown.
            if (!flag) {
                WLBToast.showToast(mContext, "该序列号不在待完成列表中。");
                return;
            }
        } else {
            for (String code : ComFunc.boxCodeSplitByMultiSeparator(barcode)) {
                for (SNConfirmModel.DetailBean tempmodel : snModels) {
                    if (tempmodel.getSn().equals(code)) {
                        tempmodel.setConfirmed(true);
                        dataChange = true;
                        flag = true;
                    }
                }
            }
            if (!flag) {
                WLBToast.showToast(mContext, "该箱码中没有序列号在待完成列表中。");
                return;
            }
        }
        refreshData();
    }

    //获得活动的数据集
    private void getSnData() {
        // Always rebuilt from snModels, so the visible list holds the same objects and any change
        // to a bean shows up in both lists.
        snShowModels.clear();
        if (btnChange.isChecked()) {
            for (SNConfirmModel.DetailBean cfmmodel : snModels) {
                if (!cfmmodel.isConfirmed()) {
                    snShowModels.add(cfmmodel);
                }
            }
        } else {
            snShowModels.addAll(snModels);
        }
    }

    private void refreshData() {
        getSnData();
        // The adapter receives the same snShowModels instance it was built with, after it has been
        // refilled.
        mAdapter.setDatas(snShowModels);
    }

    //检测SN是否全部完成
    private boolean checkSnDataOver() {
        // True only when every serial is confirmed; the loop stops at the first unconfirmed one.
        boolean flag = true;
        for (SNConfirmModel.DetailBean model : snModels) {
            if (!model.isConfirmed()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    private void backData() {
        // Only the module name "复核" posts to the server before returning; every other name returns
        // the data directly.
        if (modelName.equals("复核")) {
            submitSnTempData();
        } else {
            backFinshData();
        }
    }

    private void backFinshData() {
        // The edited list goes back through the holder, and only the position is added to the
        // reused launch intent before RESULT_OK.
        SNReCheckDataHolder.getInstance().setSns(snModels);
        getIntent().putExtra(INTENT_POSITION, position);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    //【复核】打包已确认的序列号
    private JSONArray packSNSOperateData() {
        // Only confirmed serials are sent, each with its own vchtype, vchcode, dlyorder and sn. If
        // a put throws, that serial is left out of the array and the rest are still packed.
        JSONArray jsonArray = new JSONArray();
        for (SNConfirmModel.DetailBean item : snModels) {
            if (item.isConfirmed()) {
                JSONObject sns = new JSONObject();
                try {
                    sns.put("vchtype", item.getVchtype());
                    sns.put("vchcode", item.getVchcode());
                    sns.put("dlyorder", item.getDlyorder());
                    sns.put("sn", item.getSn());
                    jsonArray.put(sns);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }


    private void submitSnTempData() {
        // With no params, as from the short startForResult, nothing is posted and the screen stays
        // open.
        if (params == null) return;
        JSONArray array = packSNSOperateData();
        JSONObject json = new JSONObject();
        try {
            json.put("vchtype", params.getVchtype());
            json.put("vchcode", params.getVchcode());
            json.put("dlyorder", params.getDlyorder());
            // The order-level keys repeat the names used per serial, with the serial array under
            // detailssn.
            json.put("detailssn", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LiteHttp.with(this).erpServer()
                .method("saverechecksntempdata")
                .requestParams("json", json.toString())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int code, String info, String msg, JSONObject data) throws JSONException {
                        backFinshData();
                    }
                })
                .setCodeLessZeroListener(new LiteHttp.CodeLessZeroListener() {
                    @Override
                    public void onCodeLessZero(int code, String msg) {
                        backFinshData();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        backFinshData();
                    }
                })
                .post();
    }


    /// 关于扫描设备的操作 /////////////////////////////////////////////////

    /**
     * 初始化蓝牙扫码设备
     */
    private void initBluetoothScanner() {
        // The receiver is registered before the scanner gun listeners are attached. onDestroy
        // unregisters it through the same stateChangeReceiver field.
        registerBoradcastReceiver();//蓝牙状态改变广播监听
        initBluetoothScannerGun();
    }

    /**
     * 初始化PDA相关
     */
    private void initPDA() {
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String code) {
                // Codes arriving while the screen is paused are discarded, not queued.
                if (!canUseBluetoothScan)
                    return;
                // An empty or null code only shows a toast and never reaches dealData.
                if (StringUtils.isNullOrEmpty(code)) {
                    WLBToast.showToast(SNPickingOrReCheckActivity.this, "未识别条码");
                    return;
                }
                dealData(code);
            }
        });
        mPDAManager.startPDA();
    }


    /**
     * 初始化蓝牙扫描枪
     */
    private void initBluetoothScannerGun() {
        // Reads the static connection kept by the application. When it is null, the scanner gun
        // cannot feed this screen at all, and only the PDA or camera scan work.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            //扫描枪获取数据监听
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String code) {
                    if (!canUseBluetoothScan)
                        return;
                    if (StringUtils.isNullOrEmpty(code)) {
                        WLBToast.showToast(SNPickingOrReCheckActivity.this, "未识别条码");
                        return;
                    }
                    dealData(code);
                }
            });
            //蓝牙设备连接状态监听
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceConnected(String name, String address) {

                }

                @Override
                public void onDeviceDisconnected() {
                    //已经断开
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                @Override
                public void onDeviceConnectionFailed() {

                }
            });
        }
    }

    /**
     * 注册蓝牙广播接收监听
     */
    private void registerBoradcastReceiver() {
        //注册广播接收
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The same receiver serves both filters. It is registered once per filter and unregistered
        // once in onDestroy.
        IntentFilter connectedFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        // Register for broadcasts on BluetoothAdapter state change
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        // Register for broadcasts on BluetoothAdapter connection state change
        registerReceiver(stateChangeReceiver, connectedFilter);

    }

    /**
     * 蓝牙连接状态改变监听广播
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Adapter on/off changes and connection changes show the same toast. The receiver does
            // not touch the scanner object or any scan state.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

}
