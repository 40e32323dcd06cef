/*
 * Shows a customer or supplier balance report on the ReportParentActivity framework, picking one
 * mode from a list method passed in the Intent. getPageParam resolves that method first and
 * derives the show-zero setting key and amount label. detailInit, viewHolderBind, setSum and
 * resultForScreen all depend on those values. Rows read DetailBean fields through a "c" or "b"
 * prefix, and tapping a row opens ReconciliationActivity. Scans from a PDA or the app-wide
 * Bluetooth SPP connection fill the search view and run a search, but only while the screen is
 * resumed.
 */
package com.nordenia.wlbonline.report.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryData;
import com.nordenia.wlbbusinesscommon.view.wlbquery.QueryHelper;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.report.model.CustomerReceivable_Item;
import com.telvolia.core.kotlin.SP;

import java.util.HashMap;
import java.util.Objects;

@BaiduStatistics("客户往来/供应商往来查询页面")
public class CustomerReceivableActivity extends ReportParentActivity<CustomerReceivable_Item, CustomerReceivable_Item.DetailBean> {
    /**
     * Sent unchanged in each detailInit request; the live search text reaches the request
     * separately through beforeRefreshData.
     */
    private String searchstr = "";
    private String parid = "";
    /**
     * Exactly "getctypelist" means customer mode and any other value means supplier mode.
     * getPageParam must set it before detailInit or row binding call equals on it.
     */
    private String listMethod;
    /**
     * App setting key for the show-zero flag; getPageParam reads it and resultForScreen writes the
     * user's choice back under it.
     */
    private String keyName = "";
    private String titleTotal = "0";
    /**
     * Label for each row's amount, chosen once in getPageParam.
     */
    private String cellMoneyNameString;// 应收/应付

    //客户往来
    public static void startActivityClientDebt(Activity activity){
        // getPageParam falls back to the apimethed extra when no menuModel is passed, and
        // setDefaultTitle checks the menuid extra.
        Intent intent = new Intent(activity,CustomerReceivableActivity.class);
        intent.putExtra("menuid", "00011");
        intent.putExtra("managename", "");
        intent.putExtra("apimethed", "getctypelist");
        activity.startActivity(intent);
    }
    //供应商往来
    public static void startActivityCustomerDebt(Activity activity){
        // Same extras as the customer launcher, with the supplier menu id and list method.
        Intent intent = new Intent(activity,CustomerReceivableActivity.class);
        intent.putExtra("menuid", "00041");
        intent.putExtra("managename", "");
        intent.putExtra("apimethed", "getbtypelist");
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the Bluetooth listener is attached, because that listener's disconnect
        // callback uses it.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }

    @Override
    protected void ContentView() {
        super.ContentView();
        initTop(R.layout.activity_customer_receivable_title);
    }

    /**
     * 设置默认标题
     */
    @Override
    protected void setDefaultTitle() {
        if (getIntent() != null) {
            // Expects the menuid extra to be present; any value other than 00011 gets the supplier
            // title.
            if (getIntent().getStringExtra("menuid").equals("00011")) {
                setTitle("客户往来");
            } else {
                setTitle("供应商往来");
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Adds a drawable divider between vertical list rows.
        DividerItemDecoration did = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        did.setDrawable(mContext.getResources().getDrawable(R.drawable.recyclerview_divider_10));
        RecyclerView rv = findViewById(R.id.recycleView);
        rv.addItemDecoration(did);
        tvTotal = findViewById(R.id.tvTotal);
        search_view = findViewById(R.id.search_view);
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // Requires Intent extras. A serialized MenuModel's menu param takes precedence over the
        // apimethed extra.
        MenuModel menuModel = (MenuModel) Objects.requireNonNull(getIntent().getExtras()).getSerializable("menuModel");
        if (menuModel != null) {
            listMethod = menuModel.getMenuparam();
        } else {
            listMethod = getIntent().getStringExtra("apimethed");
        }
        // For example, "getctypelist" gives the user_showtotalzeroctype key and the receivable
        // label, while "getbtypelist" or any other value gives the btype key and the payable
        // label.
        if (listMethod.equals("getctypelist")) {
            keyName = "user_showtotalzeroctype";
            cellMoneyNameString = getResources().getString(R.string.searchbtype_should_receive_colon);
        } else {
            keyName = "user_showtotalzerobtype";
            cellMoneyNameString = getResources().getString(R.string.searchbtype_should_pay_colon);
        }
        // Loaded once here; it seeds the status filter default and the showzero request parameter.
        showZeroBtype = AppConfig.getAppParams().getBool(keyName);
    }

    @Override
    protected boolean setDefaultQueryData(String bgKey, String bgName, String showType, String showValue, String dataType) {
        // Replaces the server default for the status filter with the saved show-zero flag as the
        // text "true" or "false"; all other filter keys keep their given value.
        if (bgKey.equals("status")) {
            queryHelper.addData(new QueryData(bgKey, bgName, showType, showZeroBtype ? "true" : "false"));
        } else {
            queryHelper.addData(new QueryData(bgKey, bgName, showType, showValue));
        }
        return true;
    }

    @Override
    protected void detailInit() {
        // Rebuilds the request parameters from scratch each time, sending showzero as "true" or
        // "false".
        jsonParam.clear();
        jsonParam.put("method", listMethod);
        jsonParam.put("searchstr", searchstr);
        jsonParam.put("parid", parid);
        jsonParam.put("showzero", Boolean.toString(showZeroBtype));
        resource = R.layout.adapter_customer_receivable_item;
    }

    private View holderView;
    private WLBTextViewDark text_name, text_number, text_price;
    private WLBTextViewParent text_price_title, tv_contact;
    private ImageView imgCall;

    @Override
    protected void holderDeal(View holderView) {
        // Caches the row's views in fields, so viewHolderBind writes into whichever views the
        // latest holderDeal call stored.
        this.holderView = holderView;
        text_name = holderView.findViewById(com.zalderex.R.id.text_name);
        text_number = holderView.findViewById(R.id.text_number);
        text_price_title = holderView.findViewById(R.id.text_price_title);
        text_price = holderView.findViewById(R.id.text_price);
        tv_contact = holderView.findViewById(R.id.tv_contact);
        imgCall = holderView.findViewById(R.id.imgCall);
    }

    @Override
    protected void viewHolderBind(final Object tom, int position) {
        String listTitle;
        // The prefix makes the DetailBean getters return the customer ("c") or supplier ("b")
        // variant of each field.
        if (listMethod.equals("getctypelist")) {
            listTitle = "c";
        } else {
            listTitle = "b";
        }
        CustomerReceivable_Item.DetailBean model = (CustomerReceivable_Item.DetailBean) tom;
        text_name.setText(model.GetFullName(listTitle));
        text_number.setText(model.GetUserCode(listTitle));
        text_price.setText(model.GetTotal(listTitle));
        // The final amount text is the ¥-prefixed total formatted by ComFunc.
        text_price.setText("¥ " + ComFunc.FinanceTotalFormatZeroNoDouble(model.GetTotal(listTitle)));
        text_price_title.setText(cellMoneyNameString);
        String contact = model.getContact();
        final String mobile = model.getMobile();

        // getMobile must not return null because it is trimmed. A blank number hides the call
        // icon; otherwise a click dials it using the cached row view's Activity context.
        if (TextUtils.isEmpty(mobile.trim())) {
            imgCall.setVisibility(View.GONE);
        } else {
            imgCall.setVisibility(View.VISIBLE);
            imgCall.setOnClickListener(new onDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    ComFunc.toDial((Activity) holderView.getContext(), mobile);
                }
            });
        }
        // INVISIBLE keeps the row layout stable, and clearing the text stops a recycled row from
        // keeping an earlier contact.
        if (TextUtils.isEmpty(contact.trim())) {
            tv_contact.setVisibility(View.INVISIBLE);
            tv_contact.setText("");
        } else {
            tv_contact.setVisibility(View.VISIBLE);
            tv_contact.setText("联系人：" + contact);
        }
    }

    @Override
    protected void onDetailItemClick(View view, int position, CustomerReceivable_Item.DetailBean detialModel) {
        String listTitle;
        if (listMethod.equals("getctypelist")) {
            listTitle = "c";
        } else {
            listTitle = "b";
        }
        //直接跳到对账信息查询
        ReconciliationActivity.startActivity(this, detialModel.GetFullName(listTitle), detialModel.GetTypeId(listTitle), listTitle.equals("c") ? 0 : 1);
    }

    @Override
    protected void setSum(String modelListStr, CustomerReceivable_Item responseData) {
        // Uses "b" only for getbtypelist, which gives the same prefix as the other methods for
        // both list types.
        titleTotal = ComFunc.FinanceTotalFormatZeroNoDouble(responseData.GetATotal(listMethod.equals("getbtypelist") ? "b" : "c"));
        String text = (listMethod.equals("getbtypelist") ? "应付" : "应收") + "\n" + "¥" + titleTotal;// 设置文字
        // The header has two lines, the label and then "¥"+total, and the ¥ amount substring is
        // passed to SP.spanSize with size 25.
        tvTotal.setText(SP.INSTANCE.spanSize(text, "¥" + titleTotal, 25, -1));
    }

    @Override
    protected void resultForScreen(QueryHelper queryHelper) {
        mSystemSettingMap.clear();

        // Assumes the first query entry is the show-zero status filter. The value "true" maps to
        // "1" and anything else to "0".
        String userShowZeroBtypeStatus = queryHelper.getDatas().get(0).getBgValue().equals("true") ? "1" : "0";

        // Reloads the full settings map, overrides only keyName, and uploads it before the parent
        // runs the query.
        mSystemSettingMap = AppConfig.getAppParams().getConfigMapBySysAndUser(false);
        mSystemSettingMap.put(keyName, userShowZeroBtypeStatus);

        AppConfig.uploadUserSet(this, mSystemSettingMap, null);

        super.resultForScreen(queryHelper);// 查询
    }

    @Override
    protected void personalMethod() {

    }

    @Override
    protected Class getClassByItem() {
        return CustomerReceivable_Item.class;
    }

    /**
     * Bluetooth
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Replaced by a fresh map from AppConfig on each filter confirm.
     */
    private HashMap<String, String> mSystemSettingMap = new HashMap<>();

    private BluetoothSPP bt;
    private TextView tvTotal;
    private WLBSearchView search_view;
    private SharePreferenceUtil mSharePreferenceUtil;

    /**
     * Show zero
     */
    private Boolean showZeroBtype;

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables scans that onPause blocks, so scans arriving while paused are dropped by
        // scanSearchData.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "CustomerReceivableActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "CustomerReceivableActivity");
    }

    @Override
    protected void onDestroy() {
        // Undoes everything onCreate set up, then drops view references. Exceptions are printed
        // rather than rethrown.
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                unregisterReceiver(stateChangeReceiver);
            }
            if(mPDAManager != null){
                mPDAManager.destroyPDA();
            }
            if (bt != null) {
                // bt is the application-wide instance, so its listeners are removed to stop it
                // calling into this destroyed screen.
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();

            resource = 0;
            holderView = null;
            text_name = null;
            text_number = null;
            text_price_title = null;
            text_price = null;
            tv_contact = null;
            imgCall = null;
            tvTotal = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void beforeRefreshData() {
        super.beforeRefreshData();
        // Adds the current search text to the list request under queryNameBySearchView, but only
        // when both the helper and the search view exist.
        if (recycleViewHelper != null) {
            if (searchView != null) {
                recycleViewHelper.getRecycleViewLiteHttp().
                        jsonParam(queryNameBySearchView, searchView.getSearchText());
            }
        }
    }

    /**
     * 蓝牙扫描
     */
    private void scanSearchData(String scanStr) {

        // Checks run in order: scans are ignored while paused, empty input shows a "nothing
        // recognised" toast, and a missing search view drops the scan. Otherwise the scan becomes
        // the search text and a search runs.
        if (!canUseBluetoothScan) return;

        if (StringUtils.isNullOrEmpty(scanStr)) {
            WLBToast.showToast(this, "未识别到信息");
            return;
        }

        if (searchView == null) {
            return;
        }

        searchView.setSearchText(scanStr);
        searchViewCallBack();

    }

    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both Bluetooth actions show the same state-changed toast.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    private PDAManager mPDAManager;

    private void initPDA() {
        // Every PDA scan result goes to scanSearchData. Scanning starts immediately and restarts
        // on each onResume.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String msg) {
                scanSearchData(msg);
            }
        });
        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        //注册蓝牙状态广播
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        //蓝牙扫描
        bt = SampleApplicationLike.sBluetoothSPP;
        // When no shared Bluetooth SPP instance exists, no scan or connection listener is
        // attached.
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    //此处调用扫码获取内容
                    scanSearchData(message);
                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {

                @Override
                public void onDeviceDisconnected() {
                    // Clears the shared instance and the saved device name, but this screen's bt
                    // field still refers to the old object.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                @Override
                public void onDeviceConnected(String name, String address) {
                }

                @Override
                public void onDeviceConnectionFailed() {
                }
            });
        }
    }

    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectedFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // One receiver is registered under two filters, so the single unregisterReceiver call in
        // onDestroy removes both.
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectedFilter);
    }

}
