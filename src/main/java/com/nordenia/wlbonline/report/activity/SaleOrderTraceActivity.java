/*
 * Shows a paged report list of sales orders to trace, lets the user open a detail screen for one
 * order, and fills the list's search box from a handheld scanner or a Bluetooth serial scanner.
 * Rows arrive through handleLoadFirstData and handleLoadMoreData, which mark the first row of each
 * getCfullname group, and viewHolderBind then shows or hides that group header per row. Both
 * scanner callbacks go to scanSearchData, which acts only while canUseBluetoothScan is true,
 * between onResume and onPause. It writes the scanned text into the search view and triggers a
 * search, and beforeRefreshData copies that text into the request.
 */
package com.nordenia.wlbonline.report.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbdivide.WLBDivideMargin;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextView;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.SaleOrderTraceModel_Item;

import java.util.ArrayList;
import java.util.List;

@BaiduStatistics("销售订单跟踪")
public class SaleOrderTraceActivity extends ReportParentActivity<SaleOrderTraceModel_Item, SaleOrderTraceModel_Item.DetailBean> {

    /**
     * Row views, reassigned by holderDeal from the row layout and then filled by viewHolderBind.
     */
    WLBTextViewDark txtCfullname;
    WLBTextView txtCusercode;
    LinearLayout llCtype;
    WLBDivideMargin ctypeDivider;
    WLBTextView txtNumber;
    WLBTextView txtDate;
    WLBTextView txtEfullname;
    WLBTextView txtDfullname;
    ImageView imgRightArrow;

    /**
     * getCfullname values already seen since the last first-page load; a name found here means
     * later rows with it hide the group header.
     */
    private List<String> showCtypes = new ArrayList<>();

    //平板
    private PDAManager mPDAManager;
    //蓝牙扫描设备
    private BluetoothSPP bt;
    /**
     * Created in onCreate before initBluetoothScanner, because the Bluetooth disconnect callback
     * writes the saved device name through it.
     */
    private SharePreferenceUtil mSharePreferenceUtil;
    //是否能用蓝牙扫描枪搜索
    private boolean canUseBluetoothScan = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        // The handheld scanner is started here and again in each onResume; its results go to
        // scanSearchData, which ignores them unless canUseBluetoothScan allows.
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void detailInit() {
        // Report request parameters, with the return type set to "jsonobjectandjsonarray"; each
        // row is inflated from adapter_item_saleorder_trace.
        jsonParam.put("discribe", "销售订单跟踪");
        jsonParam.put("returntype", "jsonobjectandjsonarray");
        resource = R.layout.adapter_item_saleorder_trace;
    }

    @Override
    protected void handleLoadFirstData(List<SaleOrderTraceModel_Item.DetailBean> data) {
        // A fresh first page resets the seen names so each group shows its header again; load-more
        // pages keep the list, so a group split across pages shows its header only once.
        showCtypes.clear();
        handleData(data);
    }

    @Override
    protected void handleLoadMoreData(List<SaleOrderTraceModel_Item.DetailBean> data) {
        handleData(data);
    }

    private void handleData(List<SaleOrderTraceModel_Item.DetailBean> data) {
        // Marks only the first row per getCfullname as showing the header. Example: names A, A, B
        // on page one give true, false, true; a next page A, C gives false, true.
        for (SaleOrderTraceModel_Item.DetailBean item : data) {
            //判断是否显示类型的名称
            String ctypeName = item.getCfullname();
            if (showCtypes.contains(ctypeName)) {
                item.setShowctype(false);
            } else {
                showCtypes.add(ctypeName);
                item.setShowctype(true);
            }
        }
    }

    @Override
    protected void holderDeal(View view) {
        txtCfullname = view.findViewById(R.id.txt_cfullname);
        txtCusercode = view.findViewById(R.id.txt_cusercode);
        llCtype = view.findViewById(R.id.ll_ctype);
        ctypeDivider = view.findViewById(R.id.ctype_divider);
        txtNumber = view.findViewById(R.id.txt_number);
        txtDate = view.findViewById(R.id.txt_date);
        txtEfullname = view.findViewById(R.id.txt_efullname);
        txtDfullname = view.findViewById(R.id.txt_dfullname);
        imgRightArrow = view.findViewById(R.id.img_right_arrow);
    }

    @Override
    protected void viewHolderBind(Object objects, int position) {
        SaleOrderTraceModel_Item.DetailBean item = (SaleOrderTraceModel_Item.DetailBean) objects;

        txtCfullname.setText(item.getCfullname());
        txtCusercode.setText(item.getCusercode());
        txtNumber.setText(item.getNumber());
        txtDate.setText(item.getDate());

        // The two optional lines are hidden when their text is null or empty, so a recycled row
        // never keeps the previous row's text.
        setVisibleAndText(txtEfullname, item.getEfullname());
        setVisibleAndText(txtDfullname, item.getDfullname());

        // Header and divider follow the flag set in handleData; both are set on every bind because
        // rows are recycled.
        llCtype.setVisibility(item.isShowctype() ? View.VISIBLE : View.GONE);
        ctypeDivider.setVisibility(item.isShowctype() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDetailItemClick(View v, int position, SaleOrderTraceModel_Item.DetailBean item) {
        super.onDetailItemClick(v, position, item);
        // Opening the detail needs at least one of the three string flags to equal "true";
        // otherwise a permission toast is shown and nothing opens.
        if (!item.getShowexecute().equals("true") && !item.getShowsc().equals("true") && !item.getShowsale().equals("true")) {
            WLBToast.showToast(mContext, "您没有查看的权限");
            return;
        }
        SaleOrderTraceDetailActivity.startActivity(this, item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scans are accepted only while the screen is in the foreground; onPause clears this
        // again.
        canUseBluetoothScan = true;
        if (mPDAManager != null)
            mPDAManager.startPDA();
        StatService.onPageStart(this, "SaleOrderTraceActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null)
            mPDAManager.stopPDA();
        StatService.onPageEnd(this, "SaleOrderTraceActivity");
    }

    @Override
    protected void onDestroy() {
        // Each step is guarded against null, and any exception, including one from
        // super.onDestroy, is printed and swallowed.
        try {
            //停止使用蓝牙扫描枪搜索数据
            canUseBluetoothScan = false;
            // One unregister call removes the receiver for both filters added in
            // registerBoradcastReceiver.
            if (stateChangeReceiver != null)
                unregisterReceiver(stateChangeReceiver);
            if (mPDAManager != null)
                mPDAManager.destroyPDA();
            if (bt != null) {
                // Listeners are detached from the application-wide scanner object so it no longer
                // calls back into this finished screen.
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the view for null or empty text, otherwise shows it with that text.
     */
    private void setVisibleAndText(TextView textView, String text) {
        if (StringUtils.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        if (recycleViewHelper == null || searchView == null)
            return;
        // Puts the current search-box text into the request under the parameter name held by
        // queryNameBySearchView, so a refresh started by a scan or by typing queries with it.
        recycleViewHelper.getRecycleViewLiteHttp().jsonParam(queryNameBySearchView, searchView.getSearchText());
    }

    //扫描到单据码后需要做的事情
    private void scanSearchData(String data) {
        // Drops scans while paused or destroyed; an empty scan shows a toast, and a non-empty one
        // replaces the search text and runs the search callback.
        if (!canUseBluetoothScan)
            return;
        if (StringUtils.isNullOrEmpty(data)) {
            WLBToast.showToast(this, "未识别到信息");
            return;
        }
        if (searchView != null) {
            searchView.setSearchText(data);
            searchViewCallBack();
        }
    }

    private void initPDA() {
        // Handheld scan results feed the same path as the Bluetooth scanner.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                scanSearchData(result);
            }
        });
        mPDAManager.startPDA();
    }

    /*******************************************************************************************************************
     *
     *                              蓝牙扫描设备
     *
     ******************************************************************************************************************/
    /**
     * 初始化蓝牙扫描设备
     */
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    /**
     * 初始化蓝牙扫描枪
     */
    private void initBluetoothScannerGun() {
        // Uses the scanner connection kept in a static field of the application class; when none
        // is connected no listeners are attached and only the handheld scanner feeds searches.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt == null)
            return;
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                scanSearchData(message);
            }
        });

        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, final String address) {

            }

            // On disconnect the shared connection and the saved device name are cleared, so
            // screens opened later find no scanner in initBluetoothScannerGun.
            public void onDeviceDisconnected() {
                SampleApplicationLike.sBluetoothSPP = null;
                mSharePreferenceUtil.saveBluetoothName("");
            }

            public void onDeviceConnectionFailed() {
            }
        });
    }

    /**
     * 注册广播接收器
     * 注册对蓝牙开启或关闭事件的广播接收器，对这些事件进行监听
     */
    private void registerBoradcastReceiver() {
        //监听蓝牙开启或关闭事件
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        //监听蓝牙连接或断开事件
        IntentFilter connectStateFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        // The same receiver is registered with two filters, so it hears both adapter on/off
        // changes and connection-state changes.
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectStateFilter);
    }

    /**
     * 广播接收器
     * 用于监听蓝牙开启关闭事件
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Both actions show the same toast; any other action is ignored.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };
}
