/*
 * Builds a sales order by scanning barcodes, either with the camera scanner opened from the menu
 * or with a Bluetooth scanner shared through WlbCoreApplication. Each barcode is looked up on the
 * server together with the chosen customer. The returned line is merged into list: a line matching
 * name, pcustom1, pcustom2 and _typeid gains one unit, and anything else is appended. Edits
 * reported by the adapter drop zero-quantity lines and recompute the quantity and amount totals.
 * Saving hands the customer, remark, total and lines to SubmitBillTool. A customer must be chosen
 * before a scan is looked up or the bill is saved.
 */
package com.nordenia.wlbpluginfrom260scantosaleorderbill.activity;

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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbbusinesscommon.HttpsMethodName;
import com.nordenia.wlbbusinesscommon.bills.BillUtils;
import com.nordenia.wlbbusinesscommon.bills.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.controls.BaseInfoSelectorView;
import com.nordenia.wlbbusinesscommon.login.RecheckMenuJur;
import com.nordenia.wlbbusinesscommon.scanner.OnScanResultListener;
import com.nordenia.wlbbusinesscommon.scanner.WlbScannerActivity;
import com.nordenia.wlbpluginfrom260scantosaleorderbill.R;
import com.nordenia.wlbpluginfrom260scantosaleorderbill.adapter.SnPTypeOrderAdapter;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.WlbCoreApplication;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.utils.DateTimeUtils;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.SnackbarUtil;
import com.telvolia.core.view.CustomButton;
import com.telvolia.core.view.listener.onDoubleClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 序列订货单（通过扫码）
 */
public class SnPTypeOrderActivity extends BaseModelActivity {

    /**
     * The two total selectors act as read-only displays, and the value of select_price_all is sent
     * as the bill total.
     */
    private BaseInfoSelectorView select_custom, select_number_all, select_price_all;
    private EditText edit_remark;
    /**
     * barcode holds the latest scanned code, and getData reads it when it posts the lookup.
     */
    private String ctypeid, barcode;
    private CustomButton btn_save;
    /**
     * Sent as _type in the bill header, and replaced by whatever type SubmitBillTool passes to
     * onPresubmit.
     */
    private String submitType = "nomal";
    private RecyclerView recyclerView;
    private SnPTypeOrderAdapter adapter;
    /**
     * This same list instance is given to the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private ArrayList<SnPTypeForScanModel> list;


    // 蓝牙扫码引入
    private boolean bWillUseScanner = true;
    private BluetoothSPP bt;
    /**
     * onPause copies this flag into canUseBluetoothScan, so Bluetooth scans keep being handled
     * while the page is paused only when it is true; onResume resets it to false.
     */
    private boolean toBluetoothGunScan = false;
    private boolean canUseBluetoothScan = true;
    private SharePreferenceUtil mSharePreferenceUtil;
    /**
     * Both the adapter-state and connection-state broadcasts lead to the same toast.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                showToast("蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                showToast("蓝牙设备连接状态已变更");
            }
        }
    };

    private LinearLayout linear_nll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_sn_ptype_order);
        super.onCreate(savedInstanceState);
        // Created before the Bluetooth setup, because the disconnect listener registered there
        // clears the saved device name through this object.
        mSharePreferenceUtil= new SharePreferenceUtil(mContext);
        initBluetoothScanner();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_sn_ptype_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_sntrack_scan) {
            // An empty customer value means none is chosen, so the scanner is not opened.
            if (select_custom.getValue().equals("")) {
                SnackbarUtil.showSnackBar(select_custom, "请选择客户");
                return super.onOptionsItemSelected(item);
            }


            // On a result, the scanner activity is closed, the code is stored in barcode and
            // getData looks it up.
            WlbScannerActivity.startNormalScanWithResult(SnPTypeOrderActivity.this,new OnScanResultListener() {
                @Override
                public void onScanResult(ActivitySupportParent sourceActivity,String code) {
                    sourceActivity.finish();
                    barcode = code;
                    getData();
                }

                // Results of this kind are ignored on this screen.
                @Override
                public void onScanResultSOC(ActivitySupportParent sourceActivity,String code, String fromVouType, String toVouID) {

                }



            });

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        select_custom = (BaseInfoSelectorView) findViewById(R.id.select_custom);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        select_number_all = (BaseInfoSelectorView) findViewById(R.id.select_number_all);
        select_price_all = (BaseInfoSelectorView) findViewById(R.id.select_price_all);
        edit_remark = (EditText) findViewById(R.id.edit_remark);
        btn_save = (CustomButton) findViewById(R.id.btn_save);
        linear_nll = (LinearLayout) findViewById(R.id.linear_nll);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        setTitle("序列号订货单");

        select_custom.setSelectorTitle("客户");
        select_custom.setSelectType("ctype");
        select_custom.setIsMustInput(true);

        select_number_all.setLabel("数量合计");
        select_number_all.setValue("0").setName("0");
        select_number_all.setArrowVisible(false);
        select_number_all.setIsMustInput(false);

        select_price_all.setLabel("金额合计");
        select_price_all.setValue("¥ 0").setName("¥ 0");
        select_price_all.setArrowVisible(false);
        select_price_all.setIsMustInput(false);
        select_price_all.setTextColor(R.color.color_4F60CB);

        // The empty placeholder stays visible and the list hidden until a line exists.
        linear_nll.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        adapter = new SnPTypeOrderAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void personalMethod() {
        // Runs after the adapter reports an edit: it removes zeroed lines, switches between list
        // and placeholder, and recomputes both totals.
        adapter.setTextChangeListener(new SnPTypeOrderAdapter.TextChangeListener() {
            @Override
            public void getTextChangeListener() {
                //数量为零时应该删除掉
                //获取所有对象，判断number等于0时，移除
                ListIterator<SnPTypeForScanModel> modelListIterator = list.listIterator();
                while (modelListIterator.hasNext()) {
                    SnPTypeForScanModel model = modelListIterator.next();
                    if (model.getNumber().equals("0")) {
                        modelListIterator.remove();
                    }
                }

                //判断剩余list的长度是否为0，确认列表是否空
                if (list.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    linear_nll.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    linear_nll.setVisibility(View.VISIBLE);
                }

                //计算合计数量和合计金额
                double allNum = 0;
                double allPrice = 0;
                for (int i = 0; i < list.size(); i++) {
                    SnPTypeForScanModel model = list.get(i);
                    allNum += Double.valueOf(model.getNumber());
                    allPrice += Double.valueOf(model.getNumber()) * Double.valueOf(model.getPrice());
                }
                select_number_all.setValue(String.valueOf(allNum)).setName(String.valueOf(allNum));


                // Rounds half up to two places, so 12.345 becomes 12.35. doubleValue then drops
                // trailing zeros, so 17.50 shows as "¥ 17.5" and is stored as "17.5".
                BigDecimal deposit = new BigDecimal(String.valueOf(allPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
                String priceStr = "¥ " + deposit.doubleValue();
                select_price_all.setValue(String.valueOf(deposit.doubleValue())).setName(priceStr);
            }
        });


        // Saving goes through canSubmit, which checks the form first.
        btn_save.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                canSubmit();
            }
        });

    }

    /**
     * Posts the stored barcode with the customer id. On errorCode 0 it parses data into a line and
     * merges it; any other code shows the server's message, and a request failure shows a
     * not-found prompt to scan again.
     */
    public void getData() {
        LiteHttp.with(this)
                .method(HttpsMethodName.PLUGINFROM260SCANTOSALEORDERBILLGETSCANINFO)
                .erpServer()
                .jsonParam("barcode", barcode)
                .jsonParam("ctypeid", select_custom.getValue())
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int errorCode, String errorMsg, String data, JSONObject rootJson) throws JSONException {
                        if (errorCode == 0) {
                            // Fields missing from data keep the model's defaults, such as number
                            // "1".
                            SnPTypeForScanModel model = new Gson().fromJson(data, SnPTypeForScanModel.class);
                            mergeData(model);
                        } else {
                            SnackbarUtil.showSnackBar(btn_save, errorMsg);
                        }
                    }

                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        SnackbarUtil.showSnackBar(btn_save, "未找到对应存货，请重新扫码");
                    }
                })
                .post();

    }

    /**
     * Matches the scanned line against every existing line on fullname, pcustom1, pcustom2 and
     * _typeid, using the null-safe getters. A match adds one to the existing quantity, for example
     * "1" becomes "2.0", and the scanned line's own number is discarded. The loop does not stop at
     * the first match, so every matching line is incremented.
     */
    public void mergeData(SnPTypeForScanModel model) {
        Boolean aBoolean = false;
        //名称、pcustom1、pcustom2、_typeid 都相同时视为同一商品
        //1.首先遍历判断是否是有同一商品
        ListIterator<SnPTypeForScanModel> modelListIterator = list.listIterator();

        while (modelListIterator.hasNext()) {
            SnPTypeForScanModel existing = modelListIterator.next();
            //2.存货相同
            if (model.getFullname().equals(existing.getFullname())) {
                //3.pcustom1相同
                if (model.getPcustom1().equals(existing.getPcustom1())) {
                    //4.pcustom2相同
                    if (model.getPcustom2().equals(existing.getPcustom2())) {
                        //5.typeid相同
                        if (model.get_typeid().equals(existing.get_typeid())) {
                            //6.相同商品加1
                            aBoolean = true;
                            existing.setNumber(String.valueOf(Double.valueOf(existing.getNumber()) + 1));
                        }
                    }
                }
            }
        }
        // With no match, the scanned line is appended with its own number, which is "1" unless the
        // server sent one.
        if (!aBoolean) {
            //7.不同商品，直接新增一个数据
            list.add(model);
        }
        if (list.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            linear_nll.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            linear_nll.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }



    /**
     * 判断是否可以保存
     */
    private void canSubmit() {
        // An empty customer value or an empty list stops the save with a prompt.
        if (select_custom.getValue().equals("")) {
            SnackbarUtil.showSnackBar(select_custom, "请选择客户");
            return;
        }
        if (list.size() == 0) {
            SnackbarUtil.showSnackBar(select_custom, "请扫码添加商品");
            return;
        }
        submitHttp();
    }

    /**
     * 序列号销售订单提交单据
     */
    private void submitHttp() {

        // SubmitBillTool is created for the "saleorderbill" type and calls back here to build the
        // header and details. The header carries whatever type onPresubmit last stored in
        // submitType.
        SubmitBillTool tool = new SubmitBillTool(this, "saleorderbill",
                HttpsMethodName.PLUGINFROM260SCANTOSALEORDERBILLSUBMITBILL, new SubmitBillTool.OnSubmitListener() {
            @Override
            public void onSubmitSuccsess(String billNo, String vouID) {
                finish();
            }

            @Override
            public JSONObject packageBillTitle(boolean isPreSubmit, String billNoAgain, String oldVouID) {
                JSONObject billTitle = new JSONObject();
                try {
                    // vchcode and timestamp are always sent as "0".
                    billTitle.put("vchcode", "0");
                    billTitle.put("date", DateTimeUtils.getNowDateString());
                    billTitle.put("ctypeid", select_custom.getValue());
                    billTitle.put("summary", edit_remark.getText());
                    // This is the rounded total without the "¥" prefix, because the value, not the
                    // name, of select_price_all is used.
                    billTitle.put("billtotal", select_price_all.getValue());
                    billTitle.put("_type", submitType);
                    billTitle.put("_typevalue", "");
                    billTitle.put("guid", BillUtils.getGuid(SnPTypeOrderActivity.this));
                    // billNoAgain comes from SubmitBillTool and is passed through unchanged.
                    billTitle.put("again",billNoAgain);
                    billTitle.put("timestamp", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return billTitle;
            }

            @Override
            public JSONArray packageBillDetail() {
                JSONArray detailArray = new JSONArray();
                // Produces one detail object per list line, with qty as the stored string, for
                // example "2.0".
                for (SnPTypeForScanModel model : list) {
                    JSONObject d = new JSONObject();
                    try {
                        d.put("_typeid", model.get_typeid());
                        d.put("ktypeid", model.getKtypeid());
                        d.put("qty", model.getNumber());
                        d.put("price", model.getPrice());
                        d.put("pcustom1", model.getPcustom1());
                        d.put("pcustom2", model.getPcustom2());
                        detailArray.put(d);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return detailArray;
            }

            @Override
            public JSONArray packageBillSN() {
                // This bill sends no serial-number array.
                return null;
            }

            @Override
            public void onPresubmit(String type) {
                submitType = type;
            }
        });

        // The save permission comes from RecheckMenuJur for the same "saleorderbill" type.
        tool.setSavePermission(RecheckMenuJur.getBillSaveJur("saleorderbill"));
        tool.submit();
    }

    //-------------------------------------蓝牙扫码器-------------------------------------
    private void initBluetoothScanner() {
        // When bWillUseScanner is false, neither the receiver nor the scanner listeners are set
        // up.
        if (!bWillUseScanner) {
            return;
        }

        /********************经典蓝牙**********************/
        registerBoradcastReceiver();
        initBluetoothScannerGun();
        /********************经典蓝牙**********************/
    }

    /**
     * 经典蓝牙扫码
     */
    private void initBluetoothScannerGun() {
        // The Bluetooth connection is a static shared by WlbCoreApplication. When it is null, no
        // scanner is connected and no listeners are attached.
        bt = WlbCoreApplication.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String barcode) {
                    // canUseBluetoothScan is false while the page is paused, unless
                    // toBluetoothGunScan kept it on.
                    if (canUseBluetoothScan == false) {//页面不在前台时不处理扫码
                        return;
                    }
                    if (select_custom.getValue().equals("")) {
                        SnackbarUtil.showSnackBar(select_custom, "请选择客户");
                        return;
                    }
                    // The callback parameter hides the field, so the field is set explicitly
                    // before getData reads it.
                    SnPTypeOrderActivity.this.barcode = barcode;
                    getData();
                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceDisconnected() {
                    // Clears the shared connection and the saved device name, so other screens see
                    // no scanner after a disconnect.
                    WlbCoreApplication.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnected(String name, String address) {
                }

                public void onDeviceConnectionFailed() {
                }
            });
        }
    }

    //注册广播，监听蓝牙状态和连接状态的变化
    private void registerBoradcastReceiver() {
        // Both filters are registered with one receiver, and the single unregisterReceiver in
        // onDestroy removes both.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionStateFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectionStateFilter);
    }
    //-------------------------------------蓝牙扫码器-------------------------------------

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in the foreground, Bluetooth scans are handled again.
        canUseBluetoothScan = true;
        toBluetoothGunScan = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        canUseBluetoothScan = toBluetoothGunScan;
    }

    @Override
    protected void onDestroy() {
        // Detaching the listeners from the shared connection stops it from calling into this
        // destroyed activity.
        unregisterReceiver(stateChangeReceiver);
        if (bt != null) {
            bt.setOnDataReceivedListener(null);
            bt.setBluetoothConnectionListener(null);
        }
        super.onDestroy();

    }
}
