/*
 * Shows a searchable, paged list of storage positions for a warehouse and lets the user pick one,
 * returning the choice both as an activity result and as a broadcast. Callers launch it through
 * the static startActivity overloads, which package a PositionQtyPageParam. getPageParam restores
 * that parameter, initView builds up to three mode buttons, and detailInit and stateChange turn
 * the active mode into request parameters for the inherited list loader. The fields state and
 * clickButton hold the shared mode: product mode sends the product filters and shows quantities,
 * while the other two modes blank those filters. Scans from a built-in PDA reader or an
 * application-wide Bluetooth scanner fill the search box, but only while the activity is resumed.
 */
package com.nordenia.wlbonline.baseinfo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PositionModel;
import com.nordenia.wlbbusinesscommon.report.activity.ReportParentActivity;
import com.nordenia.wlbbusinesscommon.view.WLBRowBySelect;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.baseinfo.model.PositionQtyItem;
import com.nordenia.wlbonline.baseinfo.model.PositionQtyPageParam;

/**
 * Position picker whose list rows are PositionQtyItem.DetailBean entries; the annotation tags the
 * page for Baidu statistics.
 */
@BaiduStatistics("货位基础资料含数量的")
public class PositionQtyActivity extends ReportParentActivity<PositionQtyItem, PositionQtyItem.DetailBean> {

    /**
     * Points at the application-wide SampleApplicationLike.sBluetoothSPP and stays null when no
     * scanner is connected at startup.
     */
    private BluetoothSPP bt; //Bluetooth plugin instance

    /**
     * Set true in onResume and false in onPause and onDestroy, so scanSearchData ignores scans
     * whenever the page is not in the foreground.
     */
    private boolean canUseBluetoothScan = true;

    /**
     * Sent as the "state" request parameter: "1" only after the empty-position button is pressed,
     * otherwise "0".
     */
    private String state;

    private Button btnEmptyPosition;

    private Button btnPosition;

    private PositionQtyPageParam positionQtyPageParam;

    private Button btnPtypePosition;

    /**
     * One of "btnPtypePosition", "btnPosition" or "btnEmptyPosition". initView always sets it,
     * because either the product branch or initViewPosition assigns it, and detailInit,
     * stateChange and viewHolderBind all compare against it.
     */
    private String clickButton;

    /**
     * Records whether the product mode button is shown, so initViewPosition knows whether it must
     * make the position button the default.
     */
    private boolean btnPtypePositionShow;

    private SharePreferenceUtil mSharePreferenceUtil;

    private PDAManager mPDAManager;

    TextView tvFullname;
    WLBTextViewParent tvQty;
    LinearLayout ll_item;
    WLBButtonParent btnInventory;

    /**
     * Opens with both the position and empty-position modes enabled.
     */
    public static void startActivity(Activity activity, String ktypeid, String ptypeid) {
        PositionQtyPageParam positionQtyPageParam = new PositionQtyPageParam(ktypeid, ptypeid, true, true);
        startActivity(activity, positionQtyPageParam);
    }

    public static void startActivity(Activity activity, String ktypeid, String ptypeid, boolean hasPosition, boolean hasEmpty) {
        PositionQtyPageParam positionQtyPageParam = new PositionQtyPageParam(ktypeid, ptypeid, hasPosition, hasEmpty);
        startActivity(activity, positionQtyPageParam);
    }

    public static void startActivity(Activity activity, String ktypeid, String ptypeid, String custom01, String custom02, String custom03, String custom04, String blockno, String prodate, boolean hasPosition, boolean hasEmpty) {
        PositionQtyPageParam positionQtyPageParam = new PositionQtyPageParam(ktypeid, ptypeid, custom01, custom02, custom03, custom04, blockno, prodate, hasPosition, hasEmpty);
        startActivity(activity, positionQtyPageParam);
    }

    /**
     * All overloads end here. The fixed MenuModel and menuId "10000" identify the page to the
     * report base class, and the result comes back to the caller under ConstResult.POSITIONHASQTY.
     */
    public static void startActivity(Activity activity, PositionQtyPageParam positionQtyPageParam) {
        MenuModel menuModel = new MenuModel("", "", "10000", "货位选择", "", "", "com.nordenia.wlbonline.baseinfo.activity.PositionQtyActivity", "", "", "", "");
        Intent intent = new Intent(activity, PositionQtyActivity.class);
        intent.putExtra("menuModel", menuModel);
        intent.putExtra("menuId", "10000");
        intent.putExtra("positionQtyPageParam", positionQtyPageParam);
        activity.startActivityForResult(intent, ConstResult.POSITIONHASQTY);
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_position_qty);
    }

    /**
     * Highlights bt as the selected mode with a white rounded background, dark text, an icon and a
     * -4 left margin, and resets both buttons in the varargs array to grey. Each button is styled
     * in its own try, so a null or missing button is skipped without stopping the others.
     */
    private void leftMenuSet(Button bt, Button ...buttons) {
        try {
            buttons[0].setBackgroundResource(com.zalderex.R.color.backgroundcolor);
            buttons[0].setCompoundDrawablesWithIntrinsicBounds(com.zalderex.R.color.backgroundcolor, 0, 0, 0);
            buttons[0].setTextColor(Color.parseColor("#666666"));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttons[0].getLayoutParams();
            params.leftMargin = 0;
            buttons[0].setLayoutParams(params);
        }catch (Exception e){

        }
        try {
            buttons[1].setBackgroundResource(com.zalderex.R.color.backgroundcolor);
            buttons[1].setCompoundDrawablesWithIntrinsicBounds(com.zalderex.R.color.backgroundcolor, 0, 0, 0);
            buttons[1].setTextColor(Color.parseColor("#666666"));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttons[1].getLayoutParams();
            params.leftMargin = 0;
            buttons[1].setLayoutParams(params);
        }catch (Exception e){

        }

        try {
            bt.setBackgroundResource(R.drawable.radius_white_lefttop_leftbottom);
            bt.setCompoundDrawablesWithIntrinsicBounds(com.zalderex.R.mipmap.left_list, 0, 0, 0);
            bt.setTextColor(Color.parseColor("#000000"));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bt.getLayoutParams();
            params.leftMargin = -4;
            bt.setLayoutParams(params);
        }catch (Exception e){
            
        }

    }

    private void initViewPtypePosition() {
        btnPtypePosition = (Button) findViewById(R.id.btnPtypePosition);
        // The product mode appears only when a product id was passed. It then becomes the default
        // mode, which makes the initial list filter by that product.
        if (!positionQtyPageParam.getPtypeid().equals("")) {
            btnPtypePosition.setVisibility(View.VISIBLE);
            btnPtypePositionShow = true;
            clickButton = "btnPtypePosition";
        } else {
            btnPtypePosition.setVisibility(View.GONE);
            btnPtypePositionShow = false;
        }
        // Each mode button restyles the selection, records the mode and calls stateChange to
        // reload the list.
        btnPtypePosition.setOnClickListener(view -> {
            leftMenuSet(btnPtypePosition, btnEmptyPosition, btnPosition);
            state = "0";
            clickButton = "btnPtypePosition";
            stateChange();
        });
    }

    private void initViewPosition() {
        btnPosition = (Button) findViewById(R.id.btnPosition);
        if (positionQtyPageParam.isHasPosition()) {
            btnPosition.setVisibility(View.VISIBLE);
        } else {
            btnPosition.setVisibility(View.GONE);
        }
        // Makes plain positions the default when there is no product mode. btnEmptyPosition has
        // not been looked up yet at this point, so it is null and leftMenuSet's catch skips it.
        if (!btnPtypePositionShow) {
            leftMenuSet(btnPosition, btnPtypePosition, btnEmptyPosition);
            clickButton = "btnPosition";
        }
        btnPosition.setOnClickListener(view -> {
            leftMenuSet(btnPosition, btnPtypePosition, btnEmptyPosition);
            state = "0";
            clickButton = "btnPosition";
            stateChange();
        });
    }

    private void initViewEmptyPosition() {
        btnEmptyPosition = (Button) findViewById(R.id.btnEmptyPosition);
        if (positionQtyPageParam.isHasEmpty()) {
            btnEmptyPosition.setVisibility(View.VISIBLE);
        } else {
            btnEmptyPosition.setVisibility(View.GONE);
        }
        btnEmptyPosition.setOnClickListener(view -> {
            leftMenuSet(btnEmptyPosition, btnPosition, btnPtypePosition);
            state = "1";
            clickButton = "btnEmptyPosition";
            stateChange();
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Order matters: the product button must run first so btnPtypePositionShow and clickButton
        // are set before initViewPosition decides the default.
        initViewPtypePosition();
        initViewPosition();
        initViewEmptyPosition();
    }

    /**
     * Rebuilds the request for the current mode and reloads from the start. The adapter is cleared
     * first so old rows are not shown while the new page loads.
     */
    private void stateChange() {
        clearAdapter();
        if (recycleViewHelper != null) {
            String ptypeid = positionQtyPageParam.getPtypeid();
            String custom01 = positionQtyPageParam.getCustom01();
            String custom02 = positionQtyPageParam.getCustom02();
            String custom03 = positionQtyPageParam.getCustom03();
            String custom04 = positionQtyPageParam.getCustom04();
            String Blockno = positionQtyPageParam.getBlockno();
            String prodate = positionQtyPageParam.getProdate();

            // Position and empty-position modes list every position, so every product-related
            // filter is sent empty rather than omitted, overwriting any values set earlier.
            if (clickButton.equals("btnPosition") || clickButton.equals("btnEmptyPosition")) {
                ptypeid = "";
                custom01 = "";
                custom02 = "";
                custom03 = "";
                custom04 = "";
                Blockno = "";
                prodate = "";
            }
            recycleViewHelper.getRecycleViewLiteHttp()
                    .jsonParam("state",state)
                    .jsonParam("ptypeid",ptypeid)
                    .jsonParam("custom01",custom01)
                    .jsonParam("custom02",custom02)
                    .jsonParam("custom03",custom03)
                    .jsonParam("custom04",custom04)
                    .jsonParam("blockno",Blockno)
                    .jsonParam("prodate",prodate);
            mAdapter.refresh();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void getPageParam() {
        super.getPageParam();
        // Falls back to a default-constructed parameter when no extra was passed, so later getter
        // calls have an object to work on.
        positionQtyPageParam = (PositionQtyPageParam) getIntent().getSerializableExtra("positionQtyPageParam");
        if (positionQtyPageParam == null) {
            positionQtyPageParam = new PositionQtyPageParam();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("货位选择");
        // The page always starts in the non-empty state "0".
        state = "0";
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);

        initPDA();

        // Add Bluetooth scanner gun
        initBluetoothScanner();
    }

    /**
     * Builds the first request from the same mode rules as stateChange. "returntype" asks for a
     * JSON array, and resource selects the row layout the base class inflates.
     */
    @Override
    protected void detailInit() {
        jsonParam.put("discribe", "货位列表");
        jsonParam.put("ktypeid", positionQtyPageParam.getKtypeid());
        String ptypeid = positionQtyPageParam.getPtypeid();
        String custom01 = positionQtyPageParam.getCustom01();
        String custom02 = positionQtyPageParam.getCustom02();
        String custom03 = positionQtyPageParam.getCustom03();
        String custom04 = positionQtyPageParam.getCustom04();
        String Blockno = positionQtyPageParam.getBlockno();
        String prodate = positionQtyPageParam.getProdate();
        if (clickButton.equals("btnPosition") || clickButton.equals("btnEmptyPosition")) {
            ptypeid = "";
            custom01 = "";
            custom02 = "";
            custom03 = "";
            custom04 = "";
            Blockno = "";
            prodate = "";
        }
        jsonParam.put("ptypeid", ptypeid);
        jsonParam.put("custom01", custom01);
        jsonParam.put("custom02", custom02);
        jsonParam.put("custom03", custom03);
        jsonParam.put("custom04", custom04);
        jsonParam.put("blockno", Blockno);
        jsonParam.put("prodate", prodate);
        jsonParam.put("state", state);
        jsonParam.put("returntype", "jsonarray");
        resource = R.layout.item_position_qty;
    }

    @Override
    protected void holderDeal(View view) {
        tvFullname = (TextView) view.findViewById(R.id.tv_fullname);
        tvQty = (WLBTextViewParent) view.findViewById(R.id.tv_qty);
        ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        btnInventory = (WLBButtonParent) view.findViewById(R.id.btnInventory);
    }

    @Override
    protected void viewHolderBind(Object o, int i) {
        PositionQtyItem.DetailBean item = (PositionQtyItem.DetailBean) o;
        tvFullname.setText(item.fullname);
        // Builds the quantity label. For example, qty "5" with unit1 "pcs" gives "5pcs", adding
        // fzqty "2box" gives "5pcs(2box)", and qty "0" gives an empty label.
        String qty = item.qty.equals("0")?"":((item.fzqty==null||item.fzqty.equals("")) ?
                item.qty + item.unit1 : item.qty + item.unit1 + "(" + item.fzqty + ")");
        tvQty.setText(qty);

        // Quantities only mean something for a product, so the label shows only in product mode
        // with state "0". INVISIBLE keeps its space so rows stay aligned.
        if (state.equals("0") && clickButton.equals("btnPtypePosition")) {
            tvQty.setVisibility(View.VISIBLE);
        } else {
            tvQty.setVisibility(View.INVISIBLE);
        }

        // Without a visible quantity, the name is shifted down and the quantity up to keep the row
        // looking centred.
        if (!state.equals("1") && (!positionQtyPageParam.getKtypeid().equals("") || !positionQtyPageParam.getPtypeid().equals(""))   && clickButton.equals("btnPtypePosition")) {
            tvFullname.setPadding(0, 0, 0, 0);
            tvQty.setPadding(0, 0, 0, 0);
        } else {
            tvFullname.setPadding(0, 10, 0, 0);
            tvQty.setPadding(0, -10, 0, 0);
        }

        // Marks the row as the default position when its id equals defposition and both are
        // non-empty.
        if (!item.getTypeid().equals("") & !item.getDefposition().equals("") & item.getTypeid().equals(item.getDefposition())){
            btnInventory.setVisibility(View.VISIBLE);
        }else {
            btnInventory.setVisibility(View.GONE);
        }

        ll_item.setOnClickListener(view -> toNextPage(item));
    }

    /**
     * Hands the choice back in two ways: as extras on the launching intent returned through
     * setResult, and as a PositionModel broadcast tagged "gptype" through WLBRowBySelect. Then the
     * page closes.
     */
    private void toNextPage(PositionQtyItem.DetailBean item) {
        getIntent().putExtra("position", item.position);
        getIntent().putExtra("fullname", item.fullname);
        getIntent().putExtra("assignktypeid", item.getAssignktypeid());
        setResult(RESULT_OK, getIntent());
        PositionModel positionModel = new PositionModel();
        positionModel.setTypeid(item.position);
        positionModel.setFullname(item.fullname);
        positionModel.setAssignktypeid(item.assignktypeid);
        positionModel.setAssignkfullname(item.assignkfullname);
        WLBRowBySelect.sendBroadcast(this, positionModel, "gptype");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            // Restarts the PDA reader that onPause stopped.
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "PositionQtyActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "PositionQtyActivity");
    }

    @Override
    protected void onDestroy() {
        try {
            canUseBluetoothScan = false;
            if (stateChangeReceiver != null) {
                // A single unregister removes both filters that registerBoradcastReceiver added
                // for this receiver.
                unregisterReceiver(stateChangeReceiver);
            }
            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            // The Bluetooth instance outlives this page, so its listeners are cleared to stop it
            // calling back into a destroyed activity.
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            resource = 0;
            tvFullname = null;
            tvQty = null;
            ll_item = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索扫码数据
     */
    private void scanSearchData(String scanString) {
        // Drops scans that arrive while the page is paused or destroyed.
        if (!canUseBluetoothScan) {
            return;
        }
        if (StringUtils.isNullOrEmpty(scanString)) {
            WLBToast.showToast(this, "未识别到信息");
            return;
        }
        // Puts the scanned text into the search box and runs the same search path as a manual
        // search.
        if (searchView != null) {
            searchView.setSearchText(scanString);
            searchViewCallBack();
        }
    }

    /**
     * Both Bluetooth adapter state changes and connection state changes show the same toast.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(android.bluetooth.BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    ///////////////////////////////////////////////蓝牙扫描枪代码///////////////////////////////////////////////
    private void initPDA() {
        // Scan results from the device's built-in reader go through the same scanSearchData gate
        // as Bluetooth scans.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                scanSearchData(result);
            }
        });
        mPDAManager.startPDA();
    }

    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    private void initBluetoothScannerGun() {
        // Reuses the connection held by the application, so this page only attaches listeners and
        // never connects by itself.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() { //Data from the device
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() { //Check connection
                public void onDeviceDisconnected() {
                    // On disconnect, the shared instance and the saved device name are cleared, so
                    // other pages do not reuse the dropped connection.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {
                }

                public void onDeviceConnected(String name, String address) {
                }
            });
        }
    }

    private void registerBoradcastReceiver() {

        // Two filters are registered for one receiver, so both kinds of event reach
        // stateChangeReceiver.
        IntentFilter intentFilter1 = new IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter intentFilter2 = new IntentFilter(android.bluetooth.BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        registerReceiver(stateChangeReceiver, intentFilter1);
        registerReceiver(stateChangeReceiver, intentFilter2);

    }

}
