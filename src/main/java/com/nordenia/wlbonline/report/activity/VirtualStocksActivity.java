/*
 * Shows the virtual stock report as a list of product rows and lets a PDA scanner or a shared
 * Bluetooth serial scanner narrow it to one product. Both scanners feed scanSearchData, which
 * parses the code, fills the search box, stores the product id in ptypeid and asks the parent to
 * reload with the text and that id. detailInit and beforeRefreshData send the id under the same
 * "ptypeid" key, and a refresh through beforeRefreshData resets it to empty. The
 * canUseBluetoothScan flag is set true in onResume and false in onPause and onDestroy, and it
 * gates both scanner sources, so scans are ignored while the screen is not in front.
 */
package com.nordenia.wlbonline.report.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.VirtualStocks_Item;

import java.util.HashMap;

/**
 * 报表的虚拟库存表
 */

public class VirtualStocksActivity extends ReportParentActivity<VirtualStocks_Item, VirtualStocks_Item.DetailBean> {

    private TextView mtxtPositon;
    private TextView mFullName;
    private TextView mPInfo;
    private TextView mGoodsQty;
    private TextView mVirtualQty;
    private TextView mInOrderQty;
    private TextView mOutOrderQty;
    private TextView mUnauditInQty;
    private TextView mUnAuditOutQty;
    private TextView mUnauditInOrderQty;
    private TextView mUnauditOutQrderQty;
    private TextView mScQty;
    private TextView mWwQty;
    private LinearLayout layoutSC;
    private LinearLayout layoutWW;
    private PDAManager mPDAManager;
    private SharePreferenceUtil mSharePreferenceUtil;
    // 是否使用蓝牙扫描枪扫码
    private boolean canUseBluetoothScan = true;
    /**
     * Application-wide serial scanner connection; listeners are attached in
     * initBluetoothScannerGun and removed again in onDestroy.
     */
    private BluetoothSPP bt;
    /**
     * Request parameter name under which the scanned product id is sent with the report query.
     */
    private final static String QUERY_PARAM_PTYPEID = "ptypeid";
    /**
     * Starts empty and is reset to empty in beforeRefreshData, so only a scan sets a non-empty
     * value.
     */
    private String ptypeid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the Bluetooth listeners are installed, because the disconnect callback
        // saves the scanner name through it.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void detailInit() {
        // Parameters for the parent's report query; the product id goes in with whatever value
        // ptypeid holds when this runs.
        jsonParam.put("discribe", "虚拟库存表");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        jsonParam.put(QUERY_PARAM_PTYPEID, ptypeid);
        resource = R.layout.adapter_virtual_stocks;
    }

    @Override
    protected void holderDeal(View itemView) {
        // viewHolderBind writes through these fields, so it relies on this having run for the row
        // being bound.
        mtxtPositon = itemView.findViewById(R.id.textPosition);
        mFullName = itemView.findViewById(R.id.textFullName);
        mPInfo = itemView.findViewById(R.id.textType);
        mGoodsQty = itemView.findViewById(R.id.txtGoodsQty);
        mVirtualQty = itemView.findViewById(R.id.txtVirtualQty);
        mInOrderQty = itemView.findViewById(R.id.txtInOrderQty);
        mOutOrderQty = itemView.findViewById(R.id.txtOutOrderQty);
        mUnauditInQty = itemView.findViewById(R.id.txtUnauditInQty);
        mUnAuditOutQty = itemView.findViewById(R.id.txtUnauditOutQty);
        mUnauditInOrderQty = itemView.findViewById(R.id.txtUnauditInOrderQty);
        mUnauditOutQrderQty = itemView.findViewById(R.id.txtUnauditOutOrderQty);
        mScQty = itemView.findViewById(R.id.txtScQty);
        mWwQty = itemView.findViewById(R.id.txtWwQty);
        layoutSC = itemView.findViewById(R.id.layoutSC);
        layoutWW = itemView.findViewById(R.id.layoutWW);

    }

    @Override
    protected void viewHolderBind(Object date, int position) {
        VirtualStocks_Item.DetailBean detailBean = (VirtualStocks_Item.DetailBean) date;
        mtxtPositon.setText(detailBean.getRownum());
        mFullName.setText(detailBean.getFullname());
        mPInfo.setText(detailBean.getPinfo());
        mGoodsQty.setText(detailBean.getGoodsqty());
        mVirtualQty.setText(detailBean.getVirtualqty());
        mInOrderQty.setText(detailBean.getInorderqty());
        mOutOrderQty.setText(detailBean.getOutorderqty());
        mUnauditInQty.setText(detailBean.getInqty());
        mUnAuditOutQty.setText(detailBean.getOutqty());
        mUnauditInOrderQty.setText(detailBean.getWaitinordrqty());
        mUnauditOutQrderQty.setText(detailBean.getWaitoutordrqty());
        mScQty.setText(detailBean.getScqty());
        mWwQty.setText(detailBean.getWwqty());
        // The SC and WW blocks are hidden only when their quantity is null or empty, e.g. a blank
        // scqty gives GONE while "0" stays VISIBLE.
        layoutSC.setVisibility(StringUtils.isNullOrEmpty(detailBean.getScqty()) ? View.GONE : View.VISIBLE);
        layoutWW.setVisibility(StringUtils.isNullOrEmpty(detailBean.getWwqty()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Any exception during teardown is caught and printed, and the steps after the one that
        // threw are skipped.
        try {
            // Cleared first so a scan arriving during teardown is dropped at the check in
            // scanSearchData.
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }

            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }

            // The scanner object is shared application-wide and outlives this screen, so only its
            // listeners are removed; otherwise its callbacks would keep calling into this
            // activity.
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            resource = 0;
            mFullName = null;
            mPInfo = null;
            mGoodsQty = null;
            mVirtualQty = null;
            mInOrderQty = null;
            mOutOrderQty = null;
            mUnauditInQty = null;
            mUnAuditOutQty = null;
            mUnauditInOrderQty = null;
            mUnauditOutQrderQty = null;
            mScQty = null;
            mWwQty = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables scan handling and restarts the PDA each time the screen comes to the front;
        // the page start recorded here pairs with the page end in onPause.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "VirtualStocksActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "VirtualStocksActivity");
    }

    /**
     * 重新刷新数据
     * 重写父类的方法，重置查询条件
     */
    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();

        // 这里记得传商品id
        ptypeid = "";
        // Writes the reset id and the current search text straight into the list's request so the
        // reload uses them; with no list helper only the field is reset.
        if (recycleViewHelper != null) {
            LiteHttp liteHttp = recycleViewHelper.getRecycleViewLiteHttp();
            liteHttp.jsonParam(QUERY_PARAM_PTYPEID, ptypeid);
            if (searchView != null) {
                liteHttp.jsonParam(queryNameBySearchView, searchView.getSearchText());
            }
        }
    }

    /**
     * 扫码结果处理
     *
     * @param result
     */
    private void scanSearchData(final String result) {
        // The flag is checked when the scan arrives, not when the delayed task runs.
        if (!canUseBluetoothScan) return;
        // Handles the scan 500 ms later on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchView != null) {
                    PtypeScanModel scanQrCodePtypeModel = WlbScanTool.getScanQrCodePtypeModel(result);
                    // With no barcode in the parsed model the search box is cleared, yet the
                    // product id from the same model is still sent.
                    if (StringUtils.isNullOrEmpty(scanQrCodePtypeModel.getsBarcode())) {
                        searchView.clearSearchText();
                    } else {
                        searchView.setSearchText(scanQrCodePtypeModel.getsBarcode());
                    }
                    searchViewText = scanQrCodePtypeModel.getsBarcode();

                    ptypeid = scanQrCodePtypeModel.getScanPtypeId();
                    HashMap<String, String> queryMap = new HashMap<>();
                    queryMap.put(queryNameBySearchView, searchViewText);

                    queryMap.put(QUERY_PARAM_PTYPEID, ptypeid);
                    // Reloads with the search text under the parent's queryNameBySearchView key
                    // and the product id under "ptypeid".
                    refreshDataByParam(queryMap);
                }

            }
        },500);
    }

    /**
     * 初始化PDA
     */
    private void initPDA() {
        // PDA results take the same path as Bluetooth scans; the PDA is started here and again in
        // onResume, and stopped in onPause.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String pdaString) {
                scanSearchData(pdaString);
            }
        });
        mPDAManager.startPDA();
    }

    /**
     * 初始化蓝牙扫描设备
     */
    private void initBluetoothScanner() {
        // 注册蓝牙连接广播接收者
        registerBoradcastReceiver();
        // 初始化蓝牙扫描枪
        initBluetoothScannerGun();
    }

    /**
     * 初始化蓝牙扫描枪
     */
    private void initBluetoothScannerGun() {
        // Uses the application-wide connection; when it is null no listeners are attached and only
        // the PDA feeds the search.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt == null) {
            return;
        }
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String result) {
                scanSearchData(result);
            }
        });

        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) { }

            // Clears the shared connection and the saved scanner name, so a later call to
            // initBluetoothScannerGun finds null and attaches nothing.
            public void onDeviceDisconnected() {
                SampleApplicationLike.sBluetoothSPP = null;
                mSharePreferenceUtil.saveBluetoothName("");
            }

            public void onDeviceConnectionFailed() { }
        });
    }

    /**
     * 注册蓝牙连接广播
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // 注册广播接收者，接收消息
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStateChangeFilter);
    }

    /**
     * Created during construction, so it is already non-null when onCreate registers it; both
     * actions show the same toast and any other action does nothing.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };
}
