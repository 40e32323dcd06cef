/*
 * Shows a serial-number balance report in which each row gives the serial number, warehouse,
 * product name, product code and an optional description, and tapping a row opens
 * SerialRoamDetailActivity for that serial. Scan results from a PDA scanner or from the
 * application-wide Bluetooth scanner gun both go through scanSearchData, which writes them into
 * the search box and reruns the search. The canUseBluetoothScan flag is set in onResume and
 * cleared in onPause and onDestroy, so scans reach the search only while the page is in front.
 * onDestroy detaches the Bluetooth listeners, the Bluetooth state receiver and the PDA scanner.
 */
package com.nordenia.wlbonline.report.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SerialBalance_Item;

public class SerialBalanceActivity extends ReportParentActivity<SerialBalance_Item, SerialBalance_Item.DetailBean> {

    private TextView mTxtSerialNo;//序列号
    private TextView mTxtKfullname;//所在仓库
    private TextView mTxtPname;//商品名称
    private TextView mTxtUserCode;//商品编码
    private TextView mTxtDescription;//描述
    private LinearLayout lldescription;
    private TextView txt_track;
    private TextView txt_descriptionlabel;
    private PDAManager mPDAManager;
    private BluetoothSPP bt;
    /**
     * Gates every scan result, from the PDA or from Bluetooth; scanSearchData returns early while
     * this is false.
     */
    private boolean canUseBluetoothScan = true;

    private SharePreferenceUtil mSharePreferenceUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initBluetoothScanner because the disconnect listener installed there
        // writes through this field.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        // initPDA starts the scanner at once; onResume starts it again on every return to the
        // page.
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void detailInit() {
        // Request parameters for the report query; the layout below is inflated once per row and
        // bound in holderDeal.
        jsonParam.put("discribe", "序列号余额表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");

        resource = R.layout.activity_serial_number_track;
    }

    @Override
    protected void holderDeal(View view) {
        mTxtSerialNo = ((TextView) view.findViewById(R.id.txt_serial_no));
        mTxtKfullname = ((TextView) view.findViewById(R.id.txt_kfullname));
        mTxtPname = ((TextView) view.findViewById(R.id.txt_pname));
        mTxtUserCode = ((TextView) view.findViewById(R.id.item_serialno_trace_pusercode));
        mTxtDescription = ((TextView) view.findViewById(R.id.txt_description));
        txt_track = (TextView) view.findViewById(R.id.txt_track);
        // This report never shows the track text of the row layout.
        txt_track.setVisibility(View.GONE);
        txt_descriptionlabel = ((TextView) view.findViewById(R.id.txt_descriptionlabel));
        lldescription = ((LinearLayout) view.findViewById(R.id.lldescription));//描述区域
        // 适配宽度
        mTxtPname.setMaxWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
        mTxtPname.setWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
        mTxtDescription.setWidth(ScreenUtils.getScreenWidth(mContext) / 2 - 20);
    }

    @Override
    protected void viewHolderBind(Object item, int position) {
        SerialBalance_Item.DetailBean data = (SerialBalance_Item.DetailBean) item;
        mTxtSerialNo.setText(data.getSerialno());
        mTxtKfullname.setText(data.getKtypefullname());
        mTxtPname.setText(data.getPtypename());
        mTxtUserCode.setText(data.getUsercode());
        // 描述由规格和型号组成
        String describe = BillUtils.calcPStandardAndPType(mContext, data.getStandard(), data.get_type(), true);
        if (StringUtils.isNullOrEmpty(describe) || "|".equals(describe)) {
            mTxtDescription.setVisibility(View.GONE);
            txt_descriptionlabel.setVisibility(View.GONE);
            lldescription.setVisibility(View.GONE);
        } else {
            mTxtDescription.setVisibility(View.VISIBLE);
            txt_descriptionlabel.setVisibility(View.VISIBLE);
            lldescription.setVisibility(View.VISIBLE);
            mTxtDescription.setText(describe);
        }
    }

    @Override
    protected void onDetailItemClick(View view, int pos, SerialBalance_Item.DetailBean data) {
        super.onDetailItemClick(view, pos, data);
        Intent intent = new Intent();
        // The whole DetailBean is passed as the "sn" extra, so it must be Serializable or
        // Parcelable for putExtra to accept it; ignoreStock is sent as the string "1".
        intent.putExtra("sn", data);
        intent.putExtra("ignoreStock", "1");
        intent.setClass(this.mContext, SerialRoamDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables scan handling and restarts the PDA scanner each time the page returns to the
        // front.
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();
        StatService.onPageStart(this, "SerialBalanceActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scans arriving while another page is in front are dropped.
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();
        StatService.onPageEnd(this, "SerialBalanceActivity");
    }

    @Override
    protected void onDestroy() {
        // All teardown is inside one try, so an exception at any step skips the remaining steps
        // and is only printed.
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null)
                unregisterReceiver(stateChangeReceiver);
            if (mPDAManager != null)
                mPDAManager.destroyPDA();
            if (bt != null) {
                // The BluetoothSPP instance lives in the application, so its listeners are cleared
                // here to stop it calling back into this destroyed activity.
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            // Cleared only after super.onDestroy has run.
            resource = 0;
            mTxtSerialNo = null;
            mTxtKfullname = null;
            mTxtPname = null;
            mTxtUserCode = null;
            mTxtDescription = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        // Copies the current search box text into the request under queryNameBySearchView before
        // each refresh.
        if (recycleViewHelper != null && searchView != null) {
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
        }
    }

    /**
     * 通用的扫描框处理方式，用于检索
     */
    private void scanSearchData(String scanValue) {
        if (!canUseBluetoothScan)//页面不在前台时忽略扫描结果
            return;
        if (StringUtils.isNullOrEmpty(scanValue)) {
            WLBToast.showToast(SerialBalanceActivity.this, "未识别到信息");
            return;
        }
        if (searchView != null) {
            // Puts the scanned text into the search box and runs the same callback as a manual
            // search, so the refresh picks it up in beforeRefreshData.
            searchView.setSearchText(scanValue);
            searchViewCallBack();
        }
    }

    private void initPDA() {
        // Both scanner paths end in scanSearchData; this one delivers PDA scan results.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                scanSearchData(result);
            }
        });
        mPDAManager.startPDA();
    }

    //region 蓝牙扫描
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }


    //初始化蓝牙扫描
    private void initBluetoothScannerGun() {
        // The shared scanner is null when no gun is connected; then no listeners are set and only
        // the PDA path feeds scans.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceConnected(String name, String address) {
                }

                public void onDeviceDisconnected() {
                    // On disconnect the shared instance and the saved device name are cleared, so
                    // later pages find no scanner.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {
                }
            });
        }
    }

    /**
     * Both adapter actions show the same toast.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    private void registerBoradcastReceiver() {
        // The same receiver is registered once per action, each with its own filter; onDestroy
        // unregisters it.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStateChangeFilter);
    }
    //endregion 蓝牙扫描
}
