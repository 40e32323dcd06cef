/*
 * Lets the user pick receivable or payable settlement bills and hands the checked rows back to the
 * calling screen. The caller's extras are read first, then one LiteHttp request is built with the
 * id, search text and month range. The search box, the date picker, the PDA and the Bluetooth
 * scanner all change that same request and refresh the load-more adapter. Each page of the
 * response is parsed with Gson, and rows whose bill number matches a bill passed in get their
 * checked flag restored. checkAll() then recomputes the check-all box and the Complete button.
 * Complete returns the checked rows currently held by the adapter.
 */
package com.nordenia.wlbbusinesscommon.bill.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.ChooseAccountBillModel;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.DateInterval;
import com.nordenia.wlbbusinesscommon.view.wlbquerydate.WLBChooseDateView;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.nordenia.wlbcore.constants.ConstResult;
import com.telvolia.core.network.LiteHttp;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DataBoardTimeUtil;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.WLBCheckBox;
import com.nordenia.wlbcore.view.wlbbutton.WLBButton;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonLoadMoreAdapter;
import com.nordenia.wlbcore.view.wlbrecycleview.LeptonViewHolder;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewDark;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * 选择结算单据（实收 实付）
 */
@BaiduStatistics("选择结算单据")
public class ChooseAccountBillActivity extends BaseModelActivity {

    /**
     * Server method name, set once in initData: getapsettlebill when isPayBill is true,
     * getarsettlebill otherwise.
     */
    private  String httpmethod = "";

    /**
     * Extra keys shared by startActivityForResult and getPageParam; RESULT_DATA_CHECKED is public
     * because the caller reads the result under it.
     */
    private static final String INTENT_CHOOSE_BILL_DATAS = "choosebilldatas";
    private static final String INTENT_BCTYPEID = "bctypeid";
    private static final String INTENT_IS_PAY_BILL = "ispaybill";
    public static final String RESULT_DATA_CHECKED = "datachecked";
    //根据false为实收 true为实付
    private boolean isPayBill;
    //保存是实收还是实付 上个界面传来的bctypeid
    private String bctypeid = "";
    //search
    private WLBSearchView mWLBSearchView;
    //日期
    private WLBChooseDateView choose_date;
    /**
     * Start with the current month's bounds in initData; the date picker callback overwrites both.
     */
    private String beginDate = "";
    private String endDate = "";
    /*recycle*/
    private RecyclerView mRecyclerView;
    /**
     * Load-more adapter built on mLiteHttp; its data list is the only source for check-all,
     * selection counting and the result.
     */
    private LeptonLoadMoreAdapter mAdapter;
    //全选
    private WLBCheckBox checkAll;
    //完成
    private WLBButton btn_complete;
    /**
     * Built once in initData and then changed in place by the search, date and scan handlers, so
     * every reload uses the latest parameters.
     */
    private LiteHttp mLiteHttp;
    /**
     * JSON key for the id: btypeid for payable bills, ctypeid for receivable bills.
     */
    private String bctypeidkey = "";
    //从已选的单据数据（上个界面选择传递过来的已经选中的数据）
    private ArrayList<BillDetailModel> mChoosebilldatas;
    //PDA
    private PDAManager mPDAManager;
    //控制是否可以使用蓝牙扫描功能
    private boolean canUseBluetoothScan = true;
    //SharePreference
    private SharePreferenceUtil mSharePreferenceUtil;
    //蓝牙助手
    private BluetoothSPP bt;
    //BroadcastReceiver: 读取手机连接状态
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        // Both Bluetooth actions registered in registerBoradcastReceiver end in the same toast.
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
    /**
     * Static launcher; the caller receives the result in onActivityResult under request code
     * ConstResult.TO_SELECT_ACCOUNT_BILL.
     */
    public static void startActivityForResult(Activity activity, ArrayList<BillDetailModel> choosebilldatas , String bctypeid,boolean isPayBill){
        Intent intent = new Intent(activity, ChooseAccountBillActivity.class);
        intent.putExtra(INTENT_CHOOSE_BILL_DATAS,choosebilldatas);
        intent.putExtra(INTENT_BCTYPEID,bctypeid);
        intent.putExtra(INTENT_IS_PAY_BILL,isPayBill);
        // On Complete, the result intent carries the checked rows as an
        // ArrayList<BillDetailModel> under RESULT_DATA_CHECKED.
        activity.startActivityForResult(intent,ConstResult.TO_SELECT_ACCOUNT_BILL);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the Bluetooth listener is installed, because onDeviceDisconnected writes
        // through it.
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        initPDA();
        initBluetoothScanner();
    }
    @Override
    protected void setDefaultTitle() {
        super.setDefaultTitle();
        setTitle(getString(R.string.choose_account_bill_title));
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_choose_account_bill);
    }

    @Override
    protected void getPageParam() {
        bctypeid = getIntent().getStringExtra(INTENT_BCTYPEID);
        // A missing extra defaults to true, so the screen then loads payable bills.
        isPayBill = getIntent().getBooleanExtra(INTENT_IS_PAY_BILL,true);
        // May be null when the caller passes nothing; setSelected returns early in that case.
        mChoosebilldatas = (ArrayList<BillDetailModel>) getIntent().getSerializableExtra(INTENT_CHOOSE_BILL_DATAS);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mWLBSearchView = (WLBSearchView)findViewById(R.id.search);
        choose_date = (WLBChooseDateView)findViewById(R.id.choose_date);
        mRecyclerView = (RecyclerView)findViewById(R.id.recycler);
        checkAll = (WLBCheckBox)findViewById(R.id.checkall);
        btn_complete = (WLBButton) findViewById(R.id.btn_complete);
    }

    @Override
    protected void initData() {

        beginDate = DataBoardTimeUtil.getTimeMonthBegin();
        endDate = DataBoardTimeUtil.getTimeMonthEnd();
        // Example: isPayBill=true gives method getapsettlebill with key btypeid, and false gives
        // getarsettlebill with ctypeid.
        httpmethod = isPayBill ? "getapsettlebill" : "getarsettlebill";
        bctypeidkey = isPayBill ? "btypeid" : "ctypeid";
        mLiteHttp = LiteHttp.with(this).erpServer().method(httpmethod)
                .jsonParam(bctypeidkey,bctypeid)
                .jsonParam("searchstr",mWLBSearchView.getSearchText())
                .jsonParam("begindate",beginDate)
                .jsonParam("enddate",endDate);

        // The adapter gets the request object itself, so later parameter changes take effect on
        // its next refresh.
        mAdapter = new ChooseAccountBillAdapter(mLiteHttp);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.start();
    }

    @Override
    protected void personalMethod() {
        mWLBSearchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchStr) {
                // Only the search text changes here; the id and dates already on the request stay
                // as they are.
                mLiteHttp.jsonParam("searchstr",searchStr);
                mAdapter.refresh();
            }
        });
        choose_date.setCallback(new Function1<DateInterval, Unit>() {
            @Override
            public Unit invoke(DateInterval dateInterval) {
                // Resets all query parameters from the picked interval and reloads. Rows are newly
                // parsed objects, so only bills matching mChoosebilldatas come back checked, and
                // the button and check-all are cleared until the reload's checkAll() runs.
                beginDate = dateInterval.getStart();
                endDate = dateInterval.getEnd();
                mLiteHttp.jsonParam(bctypeidkey,bctypeid)
                        .jsonParam("begindate",beginDate)
                        .jsonParam("enddate",endDate);
                // Re-sends the current search text so the new date range is still filtered by it.
                if(mWLBSearchView != null)  mLiteHttp.jsonParam("searchstr",mWLBSearchView.getSearchText());
                mAdapter.refresh();
                btn_complete.setEnabled(false);
                checkAll.setChecked(false);
                return null;
            }
        });
        checkAll.setOnCheckBoxClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-applies the box's own state, then pushes that same value to every row.
                checkAll.setChecked(checkAll.getCheckedState());
                checkAllChange(checkAll.getCheckedState());
            }
        });
        btn_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only rows the adapter holds at this moment are returned; bills chosen earlier
                // but missing from the loaded pages are not included.
                intent.putExtra(RESULT_DATA_CHECKED,dataChecked());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        mAdapter.setLeptonLoadMoreListener(new LeptonLoadMoreAdapter.LeptonLoadMoreListener<ChooseAccountBillModel>() {

            @Override
            public ChooseAccountBillModel convert(String response, ChooseAccountBillModel mBaseModel) {
                // The passed-in mBaseModel is ignored; each response is parsed into a new model.
                ChooseAccountBillModel model =  new Gson().fromJson(response,ChooseAccountBillModel.class);
                return model;
            }

            // Copies the checked flag from the passed-in bills onto the loaded rows by bill
            // number, and the first match wins. Example: loaded A and B, passed-in B checked, so B
            // becomes checked and A keeps its parsed flag. Cost is loaded times passed-in
            // comparisons.
            private void setSelected(ArrayList<BillDetailModel> billDetailModels){
                if(billDetailModels == null || billDetailModels.size() == 0 ||
                            mChoosebilldatas == null || mChoosebilldatas.size() == 0) return;
                for (int i = 0; i < billDetailModels.size(); i++) {
                    BillDetailModel billDetailModel = billDetailModels.get(i);
                    for (int j = 0; j < mChoosebilldatas.size() ; j++) {
                        BillDetailModel alreadySelectedModel = mChoosebilldatas.get(j);
                        if(billDetailModel.getBillnumber().equals(alreadySelectedModel.getBillnumber())){
                            billDetailModel.setChecked(alreadySelectedModel.isChecked());
                            break;
                        }
                    }
                }
            }
            @Override
            public void bindDataToView(boolean isLoadMore, int page, String response, ChooseAccountBillModel data, JSONObject jsonObject) {
                // A null parse leaves the current list untouched and skips the check-all
                // recompute.
                if(data == null) return;
                ArrayList<BillDetailModel> billDetailModels = data.getDetail();
                // Must run before the rows reach the adapter so they draw with the restored state.
                setSelected(billDetailModels);
                if (isLoadMore) {
                    mAdapter.loadMoreDatasSuccess(billDetailModels);
                }else {
                    mAdapter.setDatas(billDetailModels);
                }
                // Recomputed after every page, because appended rows can break an all-checked
                // state.
                checkAll();
            }
        });
        mAdapter.setOnItemClickListener(new LeptonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Row taps flip the model from the box's displayed state and redraw the box. The
                // check-all recompute is posted to the RecyclerView so it runs after the current
                // click handling.
                WLBCheckBox checkbox = (WLBCheckBox)view.findViewById(R.id.checkbox);
                boolean checked = checkbox.getCheckedState();
                BillDetailModel model = (BillDetailModel) data;
                model.setChecked(!checked);
                checkbox.setChecked(model.isChecked());
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        checkAll();
                    }
                });

            }
        });
    }
    //全选状态切换
    private void checkAllChange(boolean isCheck) {
        // Assumes getDatas returns an ArrayList; only loaded rows are affected, not pages not yet
        // fetched.
        ArrayList<BillDetailModel> dataList = (ArrayList<BillDetailModel>) mAdapter.getDatas();
        for (int i = 0; i < dataList.size(); i++) {
            BillDetailModel model = dataList.get(i);
            model.setChecked(isCheck);
        }

        // Posted so the whole-list redraw does not run while the click is still being dispatched.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

        // Example: checking all of 3 rows enables Complete; unchecking, or an empty list, disables
        // it.
        btn_complete.setEnabled(isCheck && dataList.size() > 0);
    }
    //获得选中的值
    private ArrayList<BillDetailModel> dataChecked(){
        // Keeps adapter order; returns an empty list, never null, when nothing is checked.
        ArrayList<BillDetailModel> datas = new ArrayList<>();
        ArrayList<BillDetailModel> dataList = (ArrayList<BillDetailModel>) mAdapter.getDatas();
        for (int i = 0; i < dataList.size(); i++) {
            BillDetailModel model = dataList.get(i);
            if(model.isChecked()){
                datas.add(model);
            }
        }
        return datas;
    }
    //判断是否全选
    private void checkAll() {
        ArrayList<BillDetailModel> dataList = (ArrayList<BillDetailModel>) mAdapter.getDatas();
        int num = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChecked()) {
                num++;
            }
        }
        // Check-all is set only for a non-empty fully checked list. Example: 3 rows with 3 checked
        // gives true, 3 with 2 gives false, and 0 rows gives false.
        if (dataList.size() > 0 && num == dataList.size()) {
            checkAll.setChecked(true);
        } else {
            checkAll.setChecked(false);
        }
        // Complete needs at least one checked row, even when not all rows are checked.
        btn_complete.setEnabled(num > 0 ? true : false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Scans are accepted only while the page is in the foreground; onPause and onDestroy clear
        // this flag.
        canUseBluetoothScan = true;
        if (mPDAManager != null) {
            mPDAManager.startPDA();
        }
        StatService.onPageStart(this, "ChooseAccountBillActivity");
    }
    @Override
    public void onPause() {
        super.onPause();
        canUseBluetoothScan = false;
        if (mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "ChooseAccountBillActivity");
    }
    @Override
    protected void onDestroy() {
        // Clears the listeners on the Bluetooth instance so it no longer calls into this page
        // after it is gone.
        try {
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
                bt = null;
            }
            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //扫描时赋值
    private void scanSearchData(String data){
        //如果是手动退出状态 不接收数据
        if (!canUseBluetoothScan) {
            // Scans that arrive while paused are dropped silently.
            return;
        }
        if (StringUtils.isNullOrEmpty(data)) {
            WLBToast.showToast(this,"未识别到信息");
            return;
        }
        if (mWLBSearchView != null) {
            // A scan acts like typing a search: e.g. scanning a bill number shows it in the search
            // box, sends it as searchstr and reloads the list.
            mWLBSearchView.setSearchText(data);
            mLiteHttp.jsonParam("searchstr",data);
            mAdapter.refresh();
        }
    }

    //PDA初始化
    private void initPDA() {
        // Barcodes from the handheld scanner go through the same path as Bluetooth scans.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String barCode) {
                scanSearchData(barCode);
            }
        });
        // Started here and again in each onResume, and stopped in onPause.
        mPDAManager.startPDA();
    }

    //外设初始化
    private void initBluetoothScanner() {
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    // 蓝牙扫描枪
    private void initBluetoothScannerGun() {
        // Uses the instance held in SampleApplicationLike.sBluetoothSPP; when it is null, no
        // Bluetooth listeners are installed.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {

            // 蓝牙设备接收到数据时
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    scanSearchData(message);
                }
            });
            // 其他设备连接到蓝牙设备时
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceConnected(String name, String address) {

                }

                public void onDeviceDisconnected() {
                    // On disconnect, the held instance and the saved device name are cleared.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {

                }
            });
        }
    }

    // 注册广播接收者
    private void registerBoradcastReceiver() {
        // One receiver serves both actions through two separate filters; onDestroy unregisters it
        // once.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter stateActionFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, stateActionFilter);
    }
    /**
     * Binds one bill row with its number, the two amounts and the selection box.
     */
    private class ChooseAccountBillHolder extends LeptonViewHolder<BillDetailModel> {
        private WLBTextViewDark content_billnumber;
        private WLBTextViewDark content_shouldbepayed;
        private WLBTextViewDark content_notsettletotal;
        private WLBCheckBox checkbox;

        public ChooseAccountBillHolder(View itemView) {
            super(itemView);
            checkbox = (WLBCheckBox)itemView.findViewById(R.id.checkbox);
            content_billnumber = (WLBTextViewDark) itemView.findViewById(R.id.content_billnumber);//单据号
            content_shouldbepayed = (WLBTextViewDark) itemView.findViewById(R.id.content_shouldbepayed); //应付金额
            content_notsettletotal = (WLBTextViewDark) itemView.findViewById(R.id.content_notsettletotal);//未付金额

        }

        @Override
        protected void bindDataToViewHolder(final BillDetailModel bean, int position) {
            content_billnumber.setText(bean.getBillnumber());
            content_shouldbepayed.setText(ComFunc.TotalZeroToZero(bean.getTotal()));
            content_notsettletotal.setText(bean.getNotsettletotal());
            checkbox.setChecked(bean.isChecked());
            // The listener is set again on every bind because holders are recycled; the final bean
            // ties each click to the row currently bound.
            checkbox.setOnCheckBoxClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the box's state after the click as the row's new checked flag, then
                    // posts the check-all recompute as row taps do.
                    boolean checked = checkbox.getCheckedState();
                    bean.setChecked(checked);
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            checkAll();
                        }
                    });
                }
            });

        }
    }

    /**
     * Adapter that fetches its pages through the shared request and creates
     * ChooseAccountBillHolder rows from adapter_item_choose_account_bill.
     */
    private class ChooseAccountBillAdapter extends LeptonLoadMoreAdapter<BillDetailModel> {

        public ChooseAccountBillAdapter(LiteHttp liteHttp) {
            super(liteHttp);
        }

        @Override
        protected LeptonViewHolder viewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new ChooseAccountBillHolder(layoutInflater.inflate(R.layout.adapter_item_choose_account_bill,viewGroup,false));
        }
    }
}
