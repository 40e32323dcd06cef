/*
 * Shows the customer list for starting a customer visit, sorted by distance or by most recently
 * added, and lets the user open a visit for a chosen customer. initData first gets a location, and
 * only then does initSelfData build the shared request (mLiteHttp) and the paging adapter
 * (mAdapter). Typed searches, order tabs, PDA and Bluetooth scans and the added-customer broadcast
 * all rewrite parameters on that one request and call refresh, so mLiteHttp and mAdapter are null
 * until location finishes. Tapping a row fetches visit info and either opens the visit page or
 * first asks the user to sign out of an unfinished visit.
 */
package com.nordenia.wlbonline.other.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseBCInfoModel;
import com.nordenia.wlbbusinesscommon.baseinfo.tool.BaseInfoCommon;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.wlblocation.OnLocateDoneListner;
import com.nordenia.wlbcore.tools.wlblocation.WlbLocationUtil;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.other.adapter.VisitCtypeSelectAdapter;
import com.nordenia.wlbonline.other.model.VisitCtypeInfoModel;
import com.nordenia.wlbonline.other.model.VisitCtypeSelectModel;
import com.nordenia.wlbonline.other.tool.GetVisitCtypeInfoListner;
import com.nordenia.wlbonline.other.tool.VisitCtypeUtil;

import org.json.JSONObject;

/**
 * 客户拜访和车载销售-客户选择页面
 */
@BaiduStatistics(value = "客户拜访和车载销售-客户拜访客户选择页面")
public class VisitCtypeSelectActivity extends BaseModelActivity {
    /**
     * Current search value, kept in step with the request's "searchstr" parameter by every search
     * path so that a later reload reuses it.
     */
    private String searchStr = "";//搜索值

    private WLBSearchView mWLBSearchView;

    private WLBButtonParent btn_Nearest, btn_Latestadd;
    private RecyclerView recyclerView;
    /**
     * Built only in initSelfData, after location succeeds or fails; null before that.
     */
    private LeptonLoadMoreAdapter mAdapter;
    /**
     * One request object for the whole page: jsonParam overwrites a parameter in place, and
     * mAdapter.refresh reloads with the new values.
     */
    private LiteHttp mLiteHttp;

    private PaoPaoDialog dialog;//定位dialog
    /**
     * Stay empty when location fails and are then sent as empty strings.
     */
    private String longitudeStr = ""; //经度
    private String latitudeStr = "";//纬度
    /**
     * Starts true so the add menu works before initData runs; initData sets it false until a
     * location callback arrives.
     */
    private boolean locationFinish = true;

    private PDAManager mPDAManager;

    private AddCTypeReceiver addCTypeReceiver;
    private IntentFilter intentFilter;
    private SharePreferenceUtil mSharePreferenceUtil;//sharePref工具类

    //蓝牙扫描器
    private BluetoothSPP bt;
    private BroadcastReceiver stateChangeReceiver;
    /**
     * Also gates PDA scans, since both scanner paths end in scanSearchData; true in onResume,
     * false in onPause and onDestroy.
     */
    private boolean canUseBluetoothScan = true;//当界面在前台的时候才能使用扫描器

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);

        // The add menu appears only with the rights check on "1020" level 3 and when the
        // "queryversion" app parameter is not "true".
        if (RightsCommon.checkDetailLimit("1020", 3)
                && !AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            inflater.inflate(R.menu.menu_visitctype_select, menu);
            MenuItem item = menu.findItem(R.id.menu_addctype);
            WLBTextViewParent textView = (WLBTextViewParent) item.getActionView().findViewById(R.id.menuitem_text);
            textView.setText("新增");
            // An item with its own action view does not fire onOptionsItemSelected when tapped, so
            // the text view forwards the tap by hand.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_addctype) {//客户拜访新增客户
            // locationFinish is cleared while location runs and set true again when location ends
            // either way, so a customer is added only once the list's request exists.
            if (locationFinish) {
                // In this mode the add page is not opened and the event is reported as not
                // handled.
                if (ComFunc.isMobileMoreService()) {
                    return false;
                }
                BaseInfoCommon.selectBaseClassToNext(this,
                        "ctype",
                        true,
                        "com.nordenia.wlbbusinesscommon.baseinfo.activity.AddCTypeActivity",
                        true);
            } else {
                WLBToast.showToast(mContext, "定位中，请稍后");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered in onDestroy, so added-customer
        // broadcasts are caught for the whole life of the page.
        initReciver();
        super.onCreate(savedInstanceState);
        // Created before initBluetoothScanner because the Bluetooth disconnect listener writes to
        // it.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_visitctype_select);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWLBSearchView = (WLBSearchView) findViewById(R.id.wlbSearchView);
        mWLBSearchView.setHintText("客户名称|简称|编号|助记码|手机|联系人|地址");
        mWLBSearchView.setSearchEnabled(false);
        mWLBSearchView.setShowScanBarcode(false);
        mWLBSearchView.setShowWlbSearchView(true);
        btn_Nearest = (WLBButtonParent) findViewById(R.id.btn_Nearest);
        btn_Latestadd = (WLBButtonParent) findViewById(R.id.btn_Latestadd);
        btn_Nearest.setOnClickListener(onClickListener);
        btn_Latestadd.setOnClickListener(onClickListener);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_ctypelist);
    }

    @Override
    protected void initData() {
        // Both callbacks store coordinates (or empty strings), close the dialog, set
        // locationFinish and call initSelfData, so a failed location still loads an
        // unsorted-by-distance list.
        locationFinish = false;
        dialog = PaoPaoDialog.init(this);
        dialog.show();
        WlbLocationUtil.initBaidu(mContext, new OnLocateDoneListner() {
            @Override
            public void onLocationRecived(BDLocation location, Address details, String phone, double longitude, double latitude) {
                longitudeStr = String.valueOf(longitude);
                latitudeStr = String.valueOf(latitude);
                dialog.dismiss();
                locationFinish = true;
                initSelfData();
            }

            @Override
            public void onLocationFaild(String error) {
                longitudeStr = "";
                latitudeStr = "";
                dialog.dismiss();
                locationFinish = true;
                initSelfData();
            }
        });
    }

    private void initSelfData() {
        // "order" starts at "0", matching the nearest tab; searchStr may already hold a scan made
        // while locating.
        mLiteHttp = LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "获取客户拜访客户选择列表")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("longitude", longitudeStr)
                .jsonParam("searchstr", searchStr)
                .jsonParam("order", "0")
                .jsonParam("latitude", latitudeStr);
        mAdapter = new VisitCtypeSelectAdapter(this, mLiteHttp);
        recyclerView.setLayoutManager(new LinearLayoutManager(VisitCtypeSelectActivity.this));
        recyclerView.setAdapter(mAdapter);
        // The clicked row's data goes to doSomethingonItemClick, which expects a
        // VisitCtypeSelectModel.DetailBean.
        mAdapter.setOnItemClickListener((view, position, data) ->
                doSomethingonItemClick(data));
        mAdapter.start();
        bindLoadMoreListener();
    }

    /**
     * 绑定刷新加载更多的监听。
     */
    private void bindLoadMoreListener() {
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<VisitCtypeSelectModel>() {
            @Override
            public VisitCtypeSelectModel convert(String response, VisitCtypeSelectModel bean) {
                // The bean argument is ignored; the whole response string is parsed into a new
                // VisitCtypeSelectModel with Gson.
                Gson gson = new Gson();
                return gson.fromJson(response, VisitCtypeSelectModel.class);
            }

            @Override
            public void bindDataToView(boolean isLoadMore, int dataSize, String prefixPromat, VisitCtypeSelectModel mainDataModel, JSONObject fastjson) {
                //判断是否加载更多的数据，true为加载更多的数据，false为刷新当前数据。
                if (isLoadMore) {
                    // Load-more appends the page's detail rows; a refresh replaces the list with
                    // them.
                    mAdapter.loadMoreDatasSuccess(mainDataModel.getDetail());
                } else {
                    mAdapter.setDatas(mainDataModel.getDetail());
                }
            }
        });
    }

    @Override
    protected void personalMethod() {
        //搜索监听
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String key) {
                // A submitted search writes the key to both searchStr and the request, reloads
                // from the first page and scrolls to the top.
                searchStr = key;
                ComFunc.hideKeyboard(VisitCtypeSelectActivity.this);
                mLiteHttp.jsonParam("searchstr", searchStr);
                mAdapter.refresh();
                recyclerView.scrollToPosition(0);
            }
        });
        //取消搜索时清空搜索值
        mWLBSearchView.setOnSearchCancelListener(new WLBSearchView.OnSearchCancelListener() {
            @Override
            public void onCancel() {
                // Clears only searchStr: the request keeps its old "searchstr" and the list is not
                // reloaded until the next search, tab switch or scan.
                searchStr = "";
                ComFunc.hideKeyboard(VisitCtypeSelectActivity.this);
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both order tabs go to orderTabClick, which works out which one was tapped.
            if (v == btn_Nearest
                    || v == btn_Latestadd) {
                orderTabClick(v);
            }
        }
    };

    private void doSomethingonItemClick(Object data) {
        final VisitCtypeSelectModel.DetailBean model = (VisitCtypeSelectModel.DetailBean) data;
        // Looks up visit info for the tapped customer by typeid, passing "0" and true as the first
        // and third options.
        VisitCtypeUtil.getVisitCtypeInfo(mContext, "0", model.getTypeid(), true, new GetVisitCtypeInfoListner() {
            @Override
            public void onSuccess(final VisitCtypeInfoModel result) {
                // A visitid of "0" means no visit is left open, so the visit page opens directly.
                // Otherwise a dialog names the customer still not signed out, and its "去签退" button
                // opens the visit page with that same result.
                if(result.getVisitid().equals("0")){
                    VisitCtypeMainActivity.startActivity(mContext,result);
                }else{
                    NormalDialog.initContinueDialogL(mContext,
                            "提示",
                            String.format("不能进行新客拜访,【%s】未签退", result.getBcfullname()),
                            "去签退",
                            new NormalDialog.DialogButtonOnClick() {
                                @Override
                                public void onButtonClick(NormalDialog dialog, View view) {
                                    VisitCtypeMainActivity.startActivity(mContext,result);
                                }
                            }).show();
                }
            }

            @Override
            public void onFaild() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is turned back on and the PDA restarted each time the page returns to the
        // front.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(VisitCtypeSelectActivity.this, "VisitCtypeSelectActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(VisitCtypeSelectActivity.this, "VisitCtypeSelectActivity");
    }

    @Override
    protected void onDestroy() {
        // bt is the app-wide SPP instance, so its listeners are set to null to stop callbacks into
        // this finished page. An exception is only printed, and it skips every step after it in
        // the try.
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                // unregisterReceiver removes every filter registered for this receiver, which
                // covers both Bluetooth registrations.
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
            if (addCTypeReceiver != null) {
                unregisterReceiver(addCTypeReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /***
     * 注册广播接收器
     */
    protected void initReciver() {
        addCTypeReceiver = new VisitCtypeSelectActivity.AddCTypeReceiver();
        intentFilter = new IntentFilter();
        // Only broadcasts with this exact action reach AddCTypeReceiver.
        intentFilter.addAction("com.nordenia.business.AddCTypeKey");
        registerReceiver(addCTypeReceiver, intentFilter);
    }

    /***
     * 排序方式切换（最近 / 最新添加）
     *
     * @param view
     */
    private void orderTabClick(View view) {
        // Tapping "nearest" sets "order" to "0" and "latest added" sets "1"; the tapped tab gets
        // the highlight color and selected background, and the other is reset.
        if (view == btn_Nearest) {
            btn_Nearest.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            btn_Latestadd.setTextColor(getResources().getColor(com.zalderex.R.color.color_E5333333));
            btn_Nearest.setBackground(getResources().getDrawable(R.drawable.bg_visitctype_select));
            btn_Latestadd.setBackground(getResources().getDrawable(R.drawable.bg_visitctype_unselect));
            mLiteHttp.jsonParam("order", "0");
        } else {
            btn_Nearest.setTextColor(getResources().getColor(com.zalderex.R.color.color_E5333333));
            btn_Latestadd.setTextColor(getResources().getColor(com.zalderex.R.color.color_4F60CB));
            btn_Nearest.setBackground(getResources().getDrawable(R.drawable.bg_visitctype_unselect));
            btn_Latestadd.setBackground(getResources().getDrawable(R.drawable.bg_visitctype_select));
            mLiteHttp.jsonParam("order", "1");
        }
        // The search box text is read again, so text typed but not submitted also applies to the
        // reloaded list.
        searchStr = mWLBSearchView.getSearchText();
        mLiteHttp.jsonParam("searchstr", searchStr);
        mAdapter.refresh();
        recyclerView.scrollToPosition(0);
    }

    private class AddCTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a serializable "bcInfoModel" extra. The new customer's full name becomes the
            // search value in the box, the request and searchStr, so the reload shows that
            // customer.
            BaseBCInfoModel infoModel = (BaseBCInfoModel) intent.getSerializableExtra("bcInfoModel");
            mWLBSearchView.setSearchText(infoModel.getFullname());
            mLiteHttp.jsonParam("searchstr", infoModel.getFullname());
            searchStr = infoModel.getFullname();
            mAdapter.refresh();
        }
    }

    /**
     * PDA 方式 扫描条码 查询客户
     */
    private void initPDA() {
        // Each PDA scan result goes through scanSearchData; startPDA is also called again on every
        // onResume.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {

            @Override
            public void onResult(String code) {
                scanSearchData(code);
            }
        });
        mPDAManager.startPDA();
    }

    /**
     * 初始化蓝牙扫描枪
     */
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        //初始化蓝牙SPP串口库，进行数据的接收
        initBluetoothScannerGun();
    }

    /**
     * 初始化蓝牙扫码枪
     */
    private void initBluetoothScannerGun() {
        // The scanner connection is held by the application, not by this page; if none is
        // connected, no listeners are set and only PDA scans work.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {//接收数据
                public void onDataReceived(byte[] data, String message) {
                    // The decoded message, not the raw bytes, is used as the scanned code.
                    scanSearchData(message);
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceDisconnected() { //链接断开

                    // On disconnect the shared instance and the saved device name are both
                    // cleared, so the scanner has to be connected again.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");//清除存储的上次设备名
                }

                public void onDeviceConnectionFailed() {

                }

                public void onDeviceConnected(String name, String address) { //链接成功

                }
            });
        }

    }

    /**
     * 注册蓝牙接收广播
     */
    private void registerBoradcastReceiver() {
        stateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Both adapter state changes and connection state changes show the same toast.
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
                } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                    WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
                }
            }
        };
        IntentFilter stateChangeFilter
                = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStateChangeFilter
                = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // One receiver is registered twice, once per action, so it gets both kinds of event.
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStateChangeFilter);
    }

    /**
     * 执行查询
     *
     * @param code
     */
    private void scanSearchData(String code) {
        // Scans that arrive while the page is paused or destroyed are dropped silently.
        if (!canUseBluetoothScan) {
            return;
        }
        // An empty or null scan only shows a toast; the current search stays as it was.
        if (StringUtils.isNullOrEmpty(code)) {
            WLBToast.showToast(this, "未识别到信息");
            return;
        }
        // Updates the search box, the request parameter and searchStr together, so later tab
        // switches keep the scanned value. Before location ends, the first load takes searchStr.
        if (mWLBSearchView != null) {
            searchStr = code;
            mWLBSearchView.setSearchText(code);
            // Before location finishes, the scan is only stored in searchStr and the search box,
            // and nothing is reloaded.
            if (mLiteHttp == null) return;
            mLiteHttp.jsonParam("searchstr", searchStr);
            mAdapter.refresh();
        }
    }
}
