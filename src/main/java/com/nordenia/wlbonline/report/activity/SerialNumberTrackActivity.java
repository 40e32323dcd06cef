/*
 * Lists serial-numbered stock rows from a serial number tracking report and opens a flow detail
 * screen for a tapped row. Each row shows the serial number, the stock and product names, a code
 * and a combined standard/type description. Codes scanned by a PDA scanner or by the
 * application-wide Bluetooth SPP scanner both go to scanSearchData. That method writes the code
 * into the search view and reruns the search. The canUseBluetoothScan flag gates every scan and is
 * cleared in onPause and onDestroy, so codes that arrive while the screen is not in front are
 * dropped. A broadcast receiver registered in onCreate shows a toast on Bluetooth state changes
 * and is unregistered in onDestroy.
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
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.ScreenUtils;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SerialBalance_Item;

/**
 * 序列号跟踪
 */
@BaiduStatistics("序列号跟踪")
public class SerialNumberTrackActivity extends ReportParentActivity<SerialBalance_Item, SerialBalance_Item.DetailBean> {

    private TextView mTxtSerialNo;
    private TextView mTxtKfullname;
    private TextView mTxtPname;
    private TextView mTxtUserCode;
    private TextView mTxtDescription;
    private TextView txt_description;
    private TextView txt_track;
    private LinearLayout lldescription;
    private PDAManager mPDAManager;

    //蓝牙关联
    private BluetoothSPP bt;
    /**
     * Starts true, so scans before the first onResume are accepted. onResume sets it back to true,
     * and onPause and onDestroy clear it. Only scanSearchData reads it, and it gates PDA results
     * as well as Bluetooth ones despite its name.
     */
    private boolean canUseBluetoothScan = true; // 是否可以用蓝牙扫码枪查询
    private SharePreferenceUtil mSharePreferenceUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initBluetoothScanner because the disconnect listener uses it to clear the
        // saved Bluetooth name.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void detailInit() {
        // Sets the query description and return type sent with the report request. resource is the
        // row layout whose views holderDeal looks up.
        jsonParam.put("discribe", "序列号跟踪");
        jsonParam.put("returntype", "jsonarray");
        resource = R.layout.activity_serial_number_track;
    }

    @Override
    protected void holderDeal(View view) {
        mTxtSerialNo = (TextView) view.findViewById(R.id.txt_serial_no);
        txt_track = (TextView) view.findViewById(R.id.txt_track);

        mTxtKfullname = (TextView) view.findViewById(R.id.txt_kfullname);
        mTxtPname = (TextView) view.findViewById(R.id.txt_pname);
        mTxtUserCode = (TextView) view.findViewById(R.id.item_serialno_trace_pusercode);

        mTxtDescription = (TextView) view.findViewById(R.id.txt_description);
        txt_description = (TextView) view.findViewById(R.id.txt_descriptionlabel);

        lldescription = (LinearLayout) view.findViewById(R.id.lldescription);
        // Caps the serial number width at three quarters of the screen; on a 1080 px wide screen
        // that is 1080 * 3 / 4 = 810 px.
        mTxtSerialNo.setMaxWidth(ScreenUtils.getScreenWidth(mContext) * 3 / 4);
    }


    @Override
    protected void viewHolderBind(Object demo, int position) {
        SerialBalance_Item.DetailBean demo_item = (SerialBalance_Item.DetailBean) demo;

        mTxtSerialNo.setText(demo_item.getSerialno());
        mTxtKfullname.setText(demo_item.getKtypefullname());
        mTxtPname.setText(demo_item.getPtypename());
        mTxtUserCode.setText(demo_item.getUsercode());
        txt_track.setTextColor(getResources().getColor(com.zalderex.R.color.color_5B6FBF));
        String pStandardAndPType = BillUtils.calcPStandardAndPType(mContext, demo_item.getStandard(), demo_item.get_type(), true);

        // An empty result or a lone "|" counts as no description, so the label, value and
        // container are all hidden. The else branch sets VISIBLE explicitly to undo a GONE left by
        // an earlier binding of the same views.
        if (StringUtils.isNullOrEmpty(pStandardAndPType) || "|".equals(pStandardAndPType)) {
            mTxtDescription.setVisibility(View.GONE);
            txt_description.setVisibility(View.GONE);
            lldescription.setVisibility(View.GONE);
        } else {
            mTxtDescription.setVisibility(View.VISIBLE);
            txt_description.setVisibility(View.VISIBLE);
            lldescription.setVisibility(View.VISIBLE);
            mTxtDescription.setText(pStandardAndPType);
        }
    }

    @Override
    protected void onDetailItemClick(View view, int position, SerialBalance_Item.DetailBean data) {
        super.onDetailItemClick(view, position, data);
        Intent intent = new Intent();
        // The clicked DetailBean goes in the "sn" extra, which SerialRoamDetailActivity reads back
        // and casts. putExtra only accepts it because the bean is Serializable or Parcelable. "0"
        // becomes that screen's ignorestock request parameter.
        intent.putExtra("sn", data);
        intent.putExtra("ignoreStock", "0");
        intent.setClass(mContext, SerialRoamDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables scan handling and restarts the PDA scanner each time the screen returns to
        // the foreground.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "SerialNumberTrackActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scanner and disables scan handling while paused, so a late PDA or Bluetooth
        // result does not change the search.
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "SerialNumberTrackActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            // Clears the flag first so no scan is handled during teardown. The listeners are
            // detached from bt because it is the application-wide connection and outlives this
            // screen; otherwise it would keep calling back into a destroyed activity.
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }
            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();

            resource = 0;
            mTxtSerialNo = null;
            mTxtKfullname = null;
            mTxtPname = null;
            mTxtUserCode = null;
            mTxtDescription = null;
            txt_description = null;
            lldescription = null;
            txt_track = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        if (recycleViewHelper != null && searchView != null) {
            // Copies the current search text into the request under queryNameBySearchView before
            // each refresh, so a value written by scanSearchData reaches the query.
            recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
        }
    }

    /**
     * 扫码搜索赋值
     */
    private void scanSearchData(String result) {
        // Shared by the PDA and Bluetooth callbacks. It returns silently while the flag is false
        // and shows a toast for a null or empty code. Otherwise it fills the search view and runs
        // the search through searchViewCallBack.
        if (!canUseBluetoothScan) { // 未能使用蓝牙扫码枪
            return;
        }
        if (StringUtils.isNullOrEmpty(result)) {
            WLBToast.showToast(SerialNumberTrackActivity.this, "未识别到信息");
            return;
        }
        if (searchView != null) {
            searchView.setSearchText(result);
            searchViewCallBack();
        }
    }

    /**
     * 初始化pda
     */
    private void initPDA() {
        // The scan callback routes every PDA result through scanSearchData. startPDA runs here and
        // again in each onResume.
        mPDAManager = PDAManager.init(SerialNumberTrackActivity.this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String s) {
                scanSearchData(s);
            }
        });
        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    /**
     * 初始化蓝牙扫码枪
     */
    private void initBluetoothScannerGun() {
        // bt is the connection held statically by the application and is null when no scanner is
        // connected, in which case no listener is set. Setting listeners here replaces any that
        // another screen set on the same object.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });
            // 设备连接、断开的监听
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceConnected(String name, String address) {
                }

                @Override
                public void onDeviceDisconnected() {
                    // On disconnect, clears the shared connection and the saved device name so
                    // later screens see no scanner. This activity's bt field still refers to the
                    // old object.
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
     * 注册广播监听
     */
    private void registerBoradcastReceiver() {
        // One receiver is registered under two filters. The single unregisterReceiver call in
        // onDestroy removes both registrations.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStatefilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStatefilter);
    }

    /**
     * Initialized with the field, so it is already non-null when onCreate registers it. Both
     * recognized actions show the same toast.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };
}
