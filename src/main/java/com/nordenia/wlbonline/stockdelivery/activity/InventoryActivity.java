/*
 * Runs a receiving screen for one source bill. It loads the bill's detail rows, serial numbers and
 * temporary batch numbers through the ERP server's publicquery method. The user can filter, sort,
 * scan and receive rows, and the received quantities are then packed into JSON and submitted
 * through SubmitBillTool. billDetailList holds every row, and refreshList holds the filtered,
 * renumbered rows the adapter shows; overCallBackRefresh and orderCallBackRefresh rebuild
 * refreshList whenever data or filters change. Scans from a Bluetooth gun, the device scanner or
 * the search box all end in getPtypemsgFromServer, which matches rows in memory. Many branches
 * depend on judgeOrder, which is true only when the bill's VchType is "150".
 */
package com.nordenia.wlbonline.stockdelivery.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordenia.wlbbusinesscommon.bill.BillUtils;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.activity.QtyEditDialogActivity;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.other.tool.RightsCommon;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbbusinesscommon.view.wlbquery.BillNameModel;
import com.nordenia.wlbbusinesscommon.view.wlbqueryorder.WLBQueryOrder;
import com.nordenia.wlbbusinesscommon.view.wlbsearchview.WLBSearchView;
import com.telvolia.core.network.LiteHttp;
import com.nordenia.wlbcore.constants.ConstResult;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.AppConfig;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.three.tinker.util.SampleApplicationContext;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DateTimeUtils;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.listener.onDoubleClickListener;
import com.nordenia.wlbcore.view.PDABarCodeScanView;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.nordenia.wlbcore.view.wlbbutton.WLBButtonParent;
import com.nordenia.wlbcore.view.wlbdialog.DialogHelper;
import com.nordenia.wlbcore.view.wlbdialog.ListDialog;
import com.nordenia.wlbcore.view.wlbdialog.NormalDialog;
import com.nordenia.wlbcore.view.wlbedittext.WLBEditText;
import com.nordenia.wlbcore.view.wlbtextview.WLBTextViewParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.stockdelivery.model.InventoryModel;
import com.nordenia.wlbonline.stockdelivery.model.ShowInfoModel;
import com.nordenia.wlbonline.stockdelivery.tool.InventoryHelper;
import com.nordenia.wlbonline.stockdelivery.tool.InventoryPtypeDataHolder;
import com.zalderex.speech.Speaker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//入库清单
@BaiduStatistics(value = "入库清单")
public class InventoryActivity extends BaseModelActivity implements IBill, SubmitBillTool.OnSubmitListener {
    /**
     * Static, so every instance of the class shares it. It is set whenever rows, positions or
     * serial numbers change here and reset in onCreate. While it is true, backClick asks before
     * leaving.
     */
    public static boolean BillChanged = false;
    /**
     * Holds this activity, stored in initView; the anonymous listeners, dialogs and toasts use it
     * as their Context.
     */
    public Activity mmContext;
    /**
     * Replaced by initSubmitBillTool on every submit, so its draft, modify and toast settings are
     * applied again each time.
     */
    protected SubmitBillTool submitBillTool;
    private TextView billNumber;
    private TextView bcFullname;
    private TextView displayname;
    private TextView summary;
    private RecyclerView detailListView;
    private MyAdapter mAdapter;
    /**
     * The source bill passed in by startActivity and read in getPageParam. judgeOrder and most
     * checks read it, so getPageParam has to fill it before initView and initData use it.
     */
    InventoryModel.NdxBean billInfoNdx;
    public WLBSearchView searchView;
    protected WLBButtonParent btnOneKeyInventory;
    protected WLBButtonParent btnCompleteInventory;
    protected PDAManager mPDAManager;
    /**
     * The shared Bluetooth serial connection taken from SampleApplicationLike.sBluetoothSPP. When
     * it is null, no Bluetooth listeners are attached.
     */
    protected BluetoothSPP bt;
    protected SharePreferenceUtil mSharePreferenceUtil;
    /**
     * onPause reads this static pair. canUseBluetoothScan stays true across a pause only if
     * toBluetoothGunScan is true, and onResume sets the pair back to true and false.
     */
    protected static boolean toBluetoothGunScan = false;
    /**
     * While false, both the Bluetooth data listener and the PDA result listener drop every scan
     * they receive.
     */
    protected static boolean canUseBluetoothScan = true;
    /**
     * Names of bill types, loaded by initVchtypes. getNextBillVchName reads them for the success
     * toast and returns "" while the list is still empty.
     */
    private List<BillNameModel> billnames = new ArrayList<>();

    /**
     * Drop-downs for sort order and for the completion filter. Both use linear_shadow as their
     * overlay.
     */
    private WLBQueryOrder queryOrder;
    private WLBQueryOrder queryOver;
    static String positionUpStr = "货位升序";
    static String positionDownStr = "货位降序";
    /**
     * Holds either positionUpStr or positionDownStr. orderCallBackRefresh compares it only with
     * positionUpStr, so any other value sorts descending.
     */
    private String currPositionValue;

    private ArrayList<String> listOrder = new ArrayList<>();

    static String toOverStr = "待完成";
    static String overStr = "已入库";
    /**
     * Holds either toOverStr or overStr. It filters rows in overCallBackRefresh and also decides
     * in the adapter whether the delete icon shows.
     */
    private String currOverValue;

    private ArrayList<String> listOver = new ArrayList<>();
    /**
     * The rows the adapter shows after filtering and sorting, numbered from 1 through
     * indexRefresh. deleteInventoryDetail removes a row at indexRefresh - 1, so the numbers must
     * match list positions.
     */
    ArrayList<InventoryModel.DetailBean> refreshList = new ArrayList<>();


    //一键入库,完成入库，各种标题显示隐藏切换等
    private LinearLayout linear_shadow;
    /**
     * Filled in onCreate from BillUtils.getGuid and sent as "guid" in the submitted bill title.
     */
    String ndxGuid = "";

    //本地数据
    private ArrayList<InventoryModel.DetailBean> billDetailList = new ArrayList<>();  //明细集合
    /**
     * Replaced by initDataByDetailCheckSN and by the list the row editor returns, appended to by
     * scansn and pruned by deleteInventoryDetail. In the "150" case it is the source of the billsn
     * records on submit.
     */
    ArrayList<InventoryModel.SNBean> billSNList = new ArrayList<>();  //序列号集合
    /**
     * Filled only by initDataByDetailSN. Outside the "150" case it is the source of the billsn
     * records, and saveClickDeal compares its size with billSNList before saving.
     */
    ArrayList<InventoryModel.SNBean> billSNCheckList = new ArrayList<>();  //序列号集合 已复核
    /**
     * Temporary batch entries that startActivity hands over through InventoryPtypeDataHolder. Each
     * entry is tied to a row by dlyorder, and in the "150" case each one becomes its own submitted
     * detail record.
     */
    ArrayList<InventoryModel.BlocknoBean> billBlocknoList = new ArrayList<>();  //批号集合


    /**
     * Holds default values only. Its vchtype, typeid, ktypeid and deadline are passed into
     * getPtypemsgFromServer for Bluetooth and PDA scans.
     */
    protected BluetoothScannerModel mBluetoothScannerModel = new BluetoothScannerModel();//蓝牙扫描枪业务参数集合
    /**
     * When false, initPDA and initBluetoothScanner return at once and no scanner is set up.
     */
    protected boolean bWillUseScanner = true;//是否使用设备自有扫描枪扫描


    //蓝牙扫描枪状态改变广播
    protected BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions show the same toast. registerBoradcastReceiver registers the receiver
            // once for each action, and onDestroy unregisters it.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(mmContext, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(mmContext, "蓝牙设备连接状态已变更");
            }
        }
    };

    //手机自有扫码枪监听
    protected PDABarCodeScanView.OnPDABarCodeScanViewListener onPDABarCodeScanViewListener = new PDABarCodeScanView.OnPDABarCodeScanViewListener() {

        // Both callbacks of the scan view go to pdaSoftKeyOutputWay, so a typed search and a
        // hardware read take the same path.
        @Override
        public void onSearchClick(View view, WLBEditText editText, String searchText) {
            pdaSoftKeyOutputWay(editText, searchText);
        }

        @Override
        public void onPDAReceiveResult(WLBEditText editText, String searchText) {
            pdaSoftKeyOutputWay(editText, searchText);
        }
    };

    /**
     * Match counts from the latest scan, one per matcher. They are fields so that each later
     * matcher can skip when an earlier one already matched, and so getPtypemsgFromServer can read
     * all four to decide on the no-match toast.
     */
    int barcoddeIndex = 0;
    int blocknoIndex = 0;
    int snIndex = 0;
    int nameIndex = 0;
    int ptypeCodeIndex = 0;
    /**
     * Rows matched by the current scan. getPtypemsgFromServer replaces it before each lookup, and
     * ScanToMoreDetail lists it when more than one row matched.
     */
    List<InventoryModel.DetailBean> billDetailListTemp = new ArrayList<>();
    /**
     * The last row matched. ScanToDetail opens it when exactly one row matched.
     */
    InventoryModel.DetailBean detailBeanTemp = new InventoryModel.DetailBean();

    /**
     * The bill type handed to SubmitBillTool. It is separate from billInfoNdx.VchType, which goes
     * into the JSON itself.
     */
    String sVchtype = "140";
    /**
     * JSON keys of each detail record: the first holds the waiting quantity and the second the
     * quantity received now. addToBillDetailArr reads the second key back to drop records with
     * zero quantity.
     */
    private String packageStrWaitqty = "waitinqty";
    private String packageStrQty = "curinqty";
    /**
     * Loads the bill's temporary batch numbers first and starts this activity only after that
     * succeeds. The list is parked in the InventoryPtypeDataHolder singleton because getPageParam
     * reads it from there. If the request fails or the response does not parse, a toast shows the
     * exception message and the screen does not open.
     */
    public static void startActivity(Activity activity, InventoryModel.NdxBean billInfoNdx) {
        LiteHttp.with((ActivitySupportParent) activity).method("publicquery")
                .erpServer()
                .jsonParam("discribe", "仓配入库采购订单临时批号数据")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchcode", billInfoNdx.VchCode)
                .jsonParam("vchtype", billInfoNdx.VchType)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String result, JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            //判单返回数据类型
                            JSONObject object = response.getJSONObject("json");
                            JSONArray jsonArray = object.getJSONArray("detail");
                            ArrayList<InventoryModel.BlocknoBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<InventoryModel.BlocknoBean>>() {
                            }.getType());
                            Intent intent = new Intent(activity, InventoryActivity.class);
                            intent.putExtra("billInfoNdx", billInfoNdx);
                            InventoryPtypeDataHolder.getInstance().setBillBlocknoList(list);
                            // The caller receives TO_Inventory_Detail back, with RESULT_OK after a
                            // successful submit.
                            activity.startActivityForResult(intent, ConstResult.TO_Inventory_Detail);
                        } catch (Exception e) {
                            WLBToast.showToast(activity, e.getMessage());
                        }

                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WLBToast.showToast(activity, e.getMessage());
                    }
                })
                .post();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setTitle("入库清单");
        ndxGuid = BillUtils.getGuid(getBaseContext());
        // Reset here because the flag is static and may still be true from an earlier instance.
        BillChanged = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    /**
     * With unsaved changes, a two-button dialog asks first: its confirm button finishes the screen
     * and the other only dismisses the dialog. The keyboard is hidden after each finish.
     */
    private void backClick() {
        if (BillChanged) {
            NormalDialog.initTwoBtnDiaog(InventoryActivity.this, "提示", "当前页面信息尚未保存，确定离开？",
                    new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            finish();
                            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
                        }
                    },
                    (dialog, view) -> dialog.dismiss()
            ).show();

        } else {
            finish();
            ComFunc.hideKeyboard((ActivitySupportParent) mContext);
        }
    }

    @Override
    protected void ContentView() {
        setContentView(R.layout.activity_inventory);
    }

    @Override
    protected void getPageParam() {
        //列表数据传参
        billInfoNdx = (InventoryModel.NdxBean) getIntent().getSerializableExtra("billInfoNdx");
        // A null or empty warehouse name on the bill is replaced by the configured inventory
        // warehouse id and name. setIndex later gives these to rows that have no warehouse of
        // their own.
        if (billInfoNdx.kfullname == null || billInfoNdx.kfullname.equals("")) {
            billInfoNdx.kfullname = ConfigComm.inventoryKfullname();
            billInfoNdx.ktypeid = ConfigComm.inventoryKtypeid();
        }
        // Reads the list that startActivity stored in the holder. setBlocknoNames, notSelectPtype
        // and the "150" packaging all depend on it.
        billBlocknoList = InventoryPtypeDataHolder.getInstance().getBillBlocknoList();
    }

    @Override
    protected void personalMethod() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needs billInfoNdx to be set already, because initViewOneKeyInventory calls judgeOrder.
        // The adapter is built on billDetailList, but the first overCallBackRefresh hands it
        // refreshList instead.
        mmContext = this;
        initBillNdx();//基本抬头信息
        initViewOneKeyInventory();//一键入库
        initViewCompleteInventory();//完成入库

        initViewOrder();//商品排序
        initViewOver();//是否显示已入库
        initViewSearch(); //商品 搜索

        //设置RecyclerView
        detailListView = (RecyclerView) findViewById(R.id.detailListView);
        detailListView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter(billDetailList);
        detailListView.setAdapter(mAdapter);
    }

    /**
     * The search box passes only text, with no ptype id. getPtypemsgFromServer therefore runs the
     * serial, batch, barcode and name matchers in turn.
     */
    private void initViewSearch() {
        searchView = (WLBSearchView) findViewById(R.id.searchView);
        //设置提示文字
        searchView.setHintText("商品批号|条码|名称");
        //设置搜索监听
        searchView.setOnSearchListener(new WLBSearchView.OnSearchListener() {
            @Override
            public void onSeachResult(String searchText) {
                getPtypemsgFromServer(searchText, "", billInfoNdx.VchType, "", "", "");
            }
        });
    }

    private void initViewOneKeyInventory() {
        btnOneKeyInventory = (WLBButtonParent) findViewById(R.id.btnOneKeyInventory);
        // In the "150" case the one-key button is hidden, so only completion is offered.
        if (judgeOrder()) {
            btnOneKeyInventory.setVisibility(View.GONE);
        } else {
            btnOneKeyInventory.setVisibility(View.VISIBLE);
        }
        //按钮点击事件
        btnOneKeyInventory.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                saveClickDeal(true);
            }
        });

    }

    private void initViewCompleteInventory() {
        btnCompleteInventory = (WLBButtonParent) findViewById(R.id.btnCompleteInventory);
        //按钮点击事件
        btnCompleteInventory.setOnClickListener(new onDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                saveClickDeal(false);
            }
        });
    }

    /**
     * Gates every save. The query-only version (app parameter queryversion "true") is refused.
     * Outside the "150" case, different counts in billSNCheckList and billSNList ask for
     * confirmation first. Example: 3 checked serials against 2 in billSNList opens the dialog, and
     * only its confirm button calls save.
     */
    private void saveClickDeal(boolean isOneKey) {
        if (AppConfig.getAppParams().getValue("queryversion").equals("true")) {
            WLBToast.showToast(mContext, "查询版无法使用此功能。");
            return;
        }
        if (judgeOrder()) {
            save(isOneKey);
        } else {
            if (billSNCheckList.size() != billSNList.size()) {
                //存在没有复核的序列号，是否继续？
                NormalDialog.initTwoBtnDiaog(mContext, "提示", "存在没有复核的序列号，是否继续？", new NormalDialog.DialogButtonOnClick() {
                    @Override
                    public void onButtonClick(NormalDialog dialog, View view) {
                        dialog.dismiss();
                        save(isOneKey);

                    }
                }, null).show();
            } else {
                save(isOneKey);
            }
        }

    }

    /**
     * With isOneKey true, the common checks run and then oneKeyConfirm. Otherwise, in the "150"
     * case at least one row must have been received (notSelectPtype), and sameQty picks which
     * message the dialog shows. Both dialogs lead to the same judge and confirm. Outside "150",
     * judge and confirm run directly.
     */
    private void save(boolean isOneKey) {
        if (isOneKey) {
            if (oneKeyJudge()) {
                oneKeyConfirm();
            }
        } else {
            if (judgeOrder()) {
                List<String> result = new ArrayList<>(0);
                notSelectPtype(result);
                // Any message from notSelectPtype is listed in a dialog whose only button closes
                // it, and nothing is submitted.
                if (result.size() > 0) {
                    ListDialog.initStringListDialog(mContext, "提示", result)
                            .setCancelText("确定")
                            .show();
                } else {
                    if (sameQty()) {
                        NormalDialog.initTwoBtnDiaog(mContext, "完成入库", "入库商品品类|数量与源单一致。", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                dialog.dismiss();
                                if (judge())
                                    confirm();
                            }
                        }, null, "确定").show();
                    } else {
                        NormalDialog.initTwoBtnDiaog(mContext, "完成入库", "入库商品品类|数量与源单不一致，请确认。", new NormalDialog.DialogButtonOnClick() {
                            @Override
                            public void onButtonClick(NormalDialog dialog, View view) {
                                dialog.dismiss();
                                if (judge())
                                    confirm();
                            }
                        }, null, "确定").show();
                    }
                }
            } else {
                if (judge())
                    confirm();
            }
        }
    }

    /**
     * Returns true unless some row with a nonzero received quantity differs from its waiting
     * quantity; rows with nothing received are ignored. Example: rows (waiting 10, received 0) and
     * (waiting 4, received 4) give true, and changing the second to received 3 gives false.
     * Outside the "150" case the loop is skipped and the result is true.
     */
    private boolean sameQty() {
        boolean result = false;
        if (judgeOrder()) {
            for (int i = 0; i < billDetailList.size(); i++) {
                double allCheckQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(billDetailList.get(i).allcheckqty));
                double inventoryQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(billDetailList.get(i).inventoryqtynounit));
                //入库数量等于0的不做判断 ,如果不等于0，判断是否相等
                if ((inventoryQty != 0) && (allCheckQty != inventoryQty)) {
                    return result;
                }
            }
        }
        return true;
    }


    /**
     * Rebuilds the two sort choices. queryOrderCallBack maps index 0 to ascending and 1 to
     * descending, so the order of the add calls must match that switch.
     */
    private void initViewOrder() {
        clearQueryType();
        listOrder.add(positionUpStr);
        listOrder.add(positionDownStr);

        currPositionValue = positionUpStr;

        initQueryOrder();
    }

    /**
     * Index 0 is toOverStr and 1 is overStr, which matches queryOverCallBack. The pending filter
     * is the starting one, and the first overCallBackRefresh after loading applies it.
     */
    private void initViewOver() {
        clearQueryTypeOver();
        listOver.add(toOverStr);
        listOver.add(overStr);
        currOverValue = toOverStr;

        initQueryOver();
    }

    private void clearQueryType() {
        if (listOrder != null) {
            listOrder.clear();
        }
        currPositionValue = "";
    }

    private void clearQueryTypeOver() {
        if (listOver != null) {
            listOver.clear();
        }
        currOverValue = "";
    }


    //布局顶部按钮控件
    private void initQueryOrder() {
        // Both init methods look up the same overlay view, so linear_shadow ends up pointing at it
        // whichever one runs last.
        linear_shadow = (LinearLayout) findViewById(R.id.linear_shadow);//页面遮罩
        queryOrder = (WLBQueryOrder) findViewById(R.id.query_order);//货位

        setQueryOrder();
    }

    private void initQueryOver() {
        linear_shadow = (LinearLayout) findViewById(R.id.linear_shadow);//页面遮罩
        queryOver = (WLBQueryOrder) findViewById(R.id.query_over);//待完成 已入库

        queryOver.resetImage(true, R.drawable.icon_arrow_down);

        setQueryOver();
    }


    //货位设置
    protected void setQueryOrder() {
        // initParam receives the overlay, the choice list, the current value, and a callback that
        // takes the chosen index.
        queryOrder.initParam(linear_shadow, listOrder, currPositionValue, this::queryOrderCallBack);
    }

    //已入库 待完成 设置
    protected void setQueryOver() {
        queryOver.initParam(linear_shadow, listOver, currOverValue, this::queryOverCallBack);
    }

    /**
     * Clears the search text first, then sorts again in the chosen direction. Any index other than
     * 0 or 1 changes nothing.
     */
    protected void queryOrderCallBack(int position) {
        clearSearchTextByPageGoTo();
        switch (position) {
            case 0:
                currPositionValue = positionUpStr;
                orderCallBackRefresh();
                break;
            case 1:
                currPositionValue = positionDownStr;
                orderCallBackRefresh();
                break;
        }
    }

    //已入库 待完成 回调
    protected void queryOverCallBack(int position) {
        // Filtering runs before sorting. overCallBackRefresh rebuilds refreshList from
        // billDetailList in its stored order, and orderCallBackRefresh then sorts that result.
        clearSearchTextByPageGoTo();
        switch (position) {
            case 0:
                currOverValue = toOverStr;
                overCallBackRefresh();
                orderCallBackRefresh();
                break;
            case 1:
                currOverValue = overStr;
                overCallBackRefresh();
                orderCallBackRefresh();
                break;
        }

    }

    /**
     * Sorts billDetailList in place as well as the shown rows, so a later overCallBackRefresh
     * keeps the chosen order. Positions compare as plain strings, so "A10" sorts before "A2".
     */
    private void orderCallBackRefresh() {

        //1.对原始数据进行排序
        Collections.sort(billDetailList, new Comparator<InventoryModel.DetailBean>() {
            @Override
            public int compare(InventoryModel.DetailBean getnoordersetModel, InventoryModel.DetailBean t1) {

                if (currPositionValue.equals(positionUpStr)) {
                    return getnoordersetModel.position.compareTo(t1.position);
                } else {
                    return t1.position.compareTo(getnoordersetModel.position);
                }

            }
        });


        //2.对刷新数据进行排序
        List<InventoryModel.DetailBean> refreshListTemp = new ArrayList<>(refreshList);
        // refreshListTemp is a shallow copy, so the sorted elements are the same objects
        // refreshList held.
        Collections.sort(refreshListTemp, new Comparator<InventoryModel.DetailBean>() {
            @Override
            public int compare(InventoryModel.DetailBean getnoordersetModel, InventoryModel.DetailBean t1) {

                if (currPositionValue.equals(positionUpStr)) {
                    return getnoordersetModel.position.compareTo(t1.position);
                } else {
                    return t1.position.compareTo(getnoordersetModel.position);
                }

            }
        });
        //3.刷新序号

        refreshList.clear();
        // Renumbers the shown rows from 1 in their new order. indexRefresh is later used as the
        // list position for deletes and as __rowindex on submit.
        int i = 0;
        InventoryModel.DetailBean detailBeanTemp;
        for (InventoryModel.DetailBean inventoryModel : refreshListTemp) {
            detailBeanTemp = inventoryModel;
            i++;
            detailBeanTemp.indexRefresh = i;//从1开始的列表序号
            refreshList.add(detailBeanTemp);
        }

        // refreshList itself is handed to the adapter, so later changes to it appear after
        // notifyDataSetChanged.
        mAdapter.setNewInstance(refreshList);

        mAdapter.notifyDataSetChanged();
    }


    //代码完成ArrayList对象的深度拷贝
    public ArrayList deepCopy(ArrayList src) {
        // Copies the list by writing it to an in-memory object stream and reading it back, so
        // every element must be Serializable. Any exception is printed and an empty list is
        // returned, and callers then show no rows.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            ArrayList dest = (ArrayList) in.readObject();
            return dest;

        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }

    }

    /**
     * Rebuilds the shown rows from a serialized copy of billDetailList, so edits to shown rows,
     * such as indexRefresh, do not reach the billDetailList objects. Pending keeps rows whose
     * waiting quantity is more than what was received; done keeps rows with anything received.
     * Example: waiting 5 and received 3 shows in both views, waiting 5 and received 5 only in
     * done, and waiting 5 and received 0 only in pending.
     */
    private void overCallBackRefresh() {
        List<InventoryModel.DetailBean> refreshListTemp = deepCopy(billDetailList);

        //1.获取符合条件的数据
        synchronized (billDetailList) {
            // Rows are dropped through the iterator's remove, which is the way to take items out
            // of an ArrayList during iteration.
            synchronized (refreshListTemp) {
                if (currOverValue.equals(toOverStr)) {
                    Iterator<InventoryModel.DetailBean> it = refreshListTemp.iterator();
                    while (it.hasNext()) {
                        InventoryModel.DetailBean getnoordersetModel = it.next();
                        double allCheckQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(getnoordersetModel.allcheckqty));
                        double inventoryQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(getnoordersetModel.inventoryqtynounit));
                        if (allCheckQty <= inventoryQty) {
                            it.remove();
                        }
                    }

                } else {

                    Iterator<InventoryModel.DetailBean> it = refreshListTemp.iterator();
                    while (it.hasNext()) {
                        InventoryModel.DetailBean getnoordersetModel = it.next();
                        double inventoryQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(getnoordersetModel.inventoryqtynounit));
                        if (inventoryQty <= 0) {
                            it.remove();
                        }
                    }
                }
            }
        }
        refreshList.clear();
        int i = 0;
        InventoryModel.DetailBean detailBeanTemp;
        for (InventoryModel.DetailBean inventoryModel : refreshListTemp) {
            detailBeanTemp = inventoryModel;
            i++;
            detailBeanTemp.indexRefresh = i;//从1开始的列表序号
            refreshList.add(detailBeanTemp);
        }
        mAdapter.setNewInstance(refreshList);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Renumbers after a delete, once refreshList has already lost the removed row. Example: with
     * shown rows 1, 2 and 3, deleting 2 leaves rows numbered 1 and 3, which become 1 and 2. The
     * rows are also replaced by serialized copies on the way.
     */
    private void deleteCallBackRefresh() {
        //1.复制刷新数据
        List<InventoryModel.DetailBean> refreshListTemp = deepCopy(refreshList);
        //2.刷新序号

        refreshList.clear();
        int i = 0;
        InventoryModel.DetailBean detailBeanTemp;
        for (InventoryModel.DetailBean inventoryModel : refreshListTemp) {
            detailBeanTemp = inventoryModel;
            i++;

            detailBeanTemp.indexRefresh = i;//从1开始的列表序号
            refreshList.add(detailBeanTemp);
        }

        mAdapter.setNewInstance(refreshList);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * judgeCommon shows its own message dialog; the list passed in only carries the outcome back.
     */
    private boolean oneKeyJudge() {
        List<String> result = new ArrayList<>(0);
        judgeCommon(result);

        return (result.size() <= 0);
    }

    /**
     * Saves each row's position before the one-key flow fills blanks, so fromSaveOneKeyBak can put
     * them back when the server rejects the warehouse match.
     */
    private void toSaveOneKeyBak() {
        for (int i = 0; i < billDetailList.size(); i++) {
            InventoryModel.DetailBean getnoordersetModel = billDetailList.get(i);
            getnoordersetModel.positiononekeybak = getnoordersetModel.position;
            getnoordersetModel.positionfullnameonekeybak = getnoordersetModel.positionfullname;
            billDetailList.set(i, getnoordersetModel);
        }
    }

    private void fromSaveOneKeyBak() {
        for (int i = 0; i < billDetailList.size(); i++) {
            InventoryModel.DetailBean getnoordersetModel = billDetailList.get(i);
            getnoordersetModel.position = getnoordersetModel.positiononekeybak;
            getnoordersetModel.positionfullname = getnoordersetModel.positionfullnameonekeybak;
            billDetailList.set(i, getnoordersetModel);
        }
    }

    /**
     * If there is at least one row and every row already has a position, the bill goes straight to
     * submit. Otherwise OneKeyDialog picks one position, which is written only into rows without
     * one, and only after oneKeyPositionJudge accepts the warehouse. Example: 3 rows, 2 of them
     * with positions, gives iHasPosition 2, so the dialog opens.
     */
    private void oneKeyConfirm() {
        toSaveOneKeyBak();
        int iHasPosition = 0;
        for (int i = 0; i < billDetailList.size(); i++) {
            if ((billDetailList.get(i).position != null) && (billDetailList.get(i).position.length() > 0)) {
                iHasPosition++;
            }
        }

        if (iHasPosition > 0 && iHasPosition == billDetailList.size()) {
            //全部明细已有货位，直接提交
            submit();
        } else {

            clearSearchTextByPageGoTo();

            OneKeyDialog.initDialog(InventoryActivity.this, billInfoNdx.ktypeid,
                    new OneKeyDialog.DialogButtonOnClick() {

                        @Override
                        public void onButtonClick(final OneKeyDialog dialog, String positionItem, String positionItemfullname, String ktypeid, View view) {
                            dialog.dismiss();

                            // Marked as changed as soon as the dialog returns, even when the
                            // warehouse check below fails.
                            BillChanged = true;
                            if (oneKeyPositionJudge(positionItemfullname, ktypeid)) {
                                //未指定货位的明细使用所选货位
                                for (int i = 0; i < billDetailList.size(); i++) {
                                    if ((billDetailList.get(i).position == null) || (billDetailList.get(i).position.equals(""))) {
                                        billDetailList.get(i).position = positionItem == null ? "" : positionItem;
                                        billDetailList.get(i).positionfullname = positionItemfullname == null ? "" : positionItemfullname;
                                    }
                                }
                                // The list is refreshed before submit so the filled-in positions
                                // show.
                                overCallBackRefresh();
                                submit();
                            }
                        }
                    }).show();
        }
    }

    /**
     * Collects every reason that blocks a submit into result. These are the next-bill rights, the
     * confirm permission checked through RightsCommon, a row with a position whose warehouse
     * differs from its assigned warehouse, and, in the "150" case, a received quantity whose base
     * quantity is not above zero. Each message is added once, since contains is checked first. If
     * any are found they appear together in one dialog and false is returned.
     */
    private boolean judgeCommon(List<String> result) {
        nextRightsCheck(result);

        if (!RightsCommon.checkDetailLimit("2470", 64)) {
            result.add("你没有入库确认的权限。");
        }

        //校验1 ：大前提 选择的货位所属仓库 必须为 单据指定仓库 或者 单据仓库=单据未指定的默认仓库
        for (int i = 0; i < billDetailList.size(); i++) {
            InventoryModel.DetailBean getnoordersetModel = billDetailList.get(i);
            if ((getnoordersetModel.getPositionfullname().length() > 0)
                    && (!getnoordersetModel.getKtypeid().equals(getnoordersetModel.getAssignktypeid()))) {
                if (!result.contains((getnoordersetModel.pfullname + "的货位所属仓库和单据仓库不匹配，不能入库。"))) {
                    result.add(getnoordersetModel.pfullname + "的货位所属仓库和单据仓库不匹配，不能入库。");
                }
            }
            //入库数量的基本数量不能为0
            if ((judgeOrder())) {
                if (DecimalUtils.stringToDoubleQty(getnoordersetModel.inventoryqtynounit) > 0) {
                    if ((DecimalUtils.stringToDoubleQty(getnoordersetModel.getBaseQty(false, getnoordersetModel.inventoryqtynounit, getnoordersetModel.unit)) <= 0)) {
                        if (!result.contains(getnoordersetModel.pfullname + InventoryHelper.TOQTY + "基本数量不能为0。")) {
                            result.add(getnoordersetModel.pfullname + InventoryHelper.TOQTY + "基本数量不能为0。");
                        }
                    }
                }
            }
        }

        if (result.size() > 0) {
            ListDialog.initStringListDialog(mContext, "提示", result)
                    .setCancelText("确定")
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Fails when a position name was chosen and any row's warehouse differs from the dialog's
     * ktypeid. One combined message is shown however many rows differ, and a null or empty
     * position name always passes.
     */
    private boolean oneKeyPositionJudge(String positionItemfullname, String ktypeid) {
        List<String> result = new ArrayList<>(0);
        //校验1 ：大前提 选择的货位所属仓库 必须为 单据指定仓库 或者 单据仓库=单据未指定的默认仓库
        int irukuDanWeiBuG = 0;
        for (int i = 0; i < billDetailList.size(); i++) {
            InventoryModel.DetailBean getnoordersetModel = billDetailList.get(i);
            if ((positionItemfullname != null) && (positionItemfullname.length() > 0) && (!getnoordersetModel.getKtypeid().equals(ktypeid))) {
                irukuDanWeiBuG++;
            }
        }
        if (irukuDanWeiBuG > 0) {
            result.add("存在货位指定仓库和单据仓库不匹配的明细行，不能入库。");
        }

        if (result.size() > 0) {
            ListDialog.initStringListDialog(mmContext, "提示", result)
                    .setCancelText("确定")
                    .show();
            return false;
        }

        return true;
    }

    //校验集合
    private List<String> nextRightsCheck(List<String> result) {
        //生成单据的 校验 权限判断
        if (billInfoNdx.VchType.equals("150")) {
            // In the "150" case, NextVchType "34" and "161" each need their own save right. Any
            // other value, and any other bill type, adds no message.
            if (billInfoNdx.NextVchType.equals("34")) {
                if (!RightsCommon.checkDetailLimit("1091", 11)) {
                    result.add("你没有采购单的保存权限，不能生成采购单。");
                }
            } else if (billInfoNdx.NextVchType.equals("161")) {
                if (!RightsCommon.checkDetailLimit("1668", 11)) {
                    result.add("你没有估价入库单的保存权限，不能生成估价入库单。");
                }
            }
        }

        return result;
    }


    /**
     * Same outcome as oneKeyJudge; both delegate to judgeCommon.
     */
    private boolean judge() {
        List<String> result = new ArrayList<>(0);
        judgeCommon(result);

        return (result.size() <= 0);
    }

    /**
     * 未收货任何商品时，向 result 添加提示
     */
    private void notSelectPtype(List<String> result) {
        //未挑选商品提示
        if (judgeOrder()) {
            // Counts rows with any of qty1 to qty3 set, plus batch entries with any quantity, and
            // separately counts rows with nothing received. The message is added when nothing was
            // picked or no row has a received quantity. Example: two rows where only the first has
            // qty1 1 and received 2 give 1 picked and 1 empty, so no message.
            int iSelectPtype = 0;
            int iInventory = 0;
            for (int i = 0; i < billDetailList.size(); i++) {
                InventoryModel.DetailBean getnoordersetModel = billDetailList.get(i);
                if ((getnoordersetModel.qty1 + getnoordersetModel.qty2 + getnoordersetModel.qty3) > 0) {
                    iSelectPtype++;
                }
                if (DecimalUtils.stringToDoubleQty(getnoordersetModel.inventoryqtynounit) <= 0) {
                    iInventory++;
                }

            }
            for (int i = 0; i < billBlocknoList.size(); i++) {
                InventoryModel.BlocknoBean getnoordersetModel = billBlocknoList.get(i);
                if ((getnoordersetModel.qty1 + getnoordersetModel.qty2 + getnoordersetModel.qty3) > 0) {
                    iSelectPtype++;
                }
            }

            if (iSelectPtype <= 0 || iInventory == billDetailList.size()) {
                result.add("不能入库，请至少收货一种商品。");
            }
        }

    }

    /**
     * Delegates straight to submit.
     */
    private void confirm() {
        submit();
    }

    //抬头布局控件加载
    private void initBillNdx() {
        billNumber = (TextView) findViewById(R.id.tvBillNumber);
        bcFullname = (TextView) findViewById(R.id.tvBCFullName);
        displayname = (TextView) findViewById(R.id.tvDispalyName);
        summary = (TextView) findViewById(R.id.tvSummary);

    }

    @Override
    protected void initData() {

        //1.单据编号
        //2.往来单位名称
        billNumber.setText(billInfoNdx.BillNumber);
        // A name that is empty or a single space shows "/" instead.
        bcFullname.setText((!billInfoNdx.BCFullName.equals("")) && (!billInfoNdx.BCFullName.equals(" ")) ?
                billInfoNdx.BCFullName : "/");
        //3.仓库 品种 体积
        displayname.setText(getSpannableString(billInfoNdx.DispalyName, "仓库：", "品种：", "体积："));
        //4.摘要
        summary.setText(getSpannableStringSummary(billInfoNdx.Summary));

        // The scanners are set up before the detail request completes, so a scan can arrive while
        // billDetailList is still empty. In that case every matcher finds nothing and the no-match
        // toast shows.
        initPDA();
        initBluetoothScanner();
        initDataByDetail();

        initVchtypes();
    }

    private void initVchtypes() {

        // Loads the names of bill types into billnames. A non-zero code shows the server message
        // with the application context, and a JSON error is only printed.
        LiteHttp.with((ActivitySupportParent) mContext).method("publicquery")
                .erpServer()
                .jsonParam("discribe", "入库任务生单单据名称")
                .jsonParam("returntype", "jsonarray")
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String result, JSONObject response) {
                        try {
                            billnames.clear();
                            if (response.getInt("code") == 0) {
                                JSONObject json = response.getJSONObject("json");
                                JSONArray jsonArray = json.getJSONArray("detail");
                                //判单返回数据类型
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    BillNameModel billNameModel = ComFunc.parseJsonWithGson(jsonObject.toString(), BillNameModel.class);
                                    billnames.add(billNameModel);
                                }
                            } else {
                                WLBToast.showToast(SampleApplicationContext.getContext(), response.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .post();
    }

    //临时批号 序列号
    private void initDataByDetailSN() {
        // Appends to billSNCheckList each serial whose dlyorder matches a loaded row, so
        // billDetailList must already be filled. initDataByDetail calls it only after setIndex.
        // The list is not cleared first, and parse errors are swallowed.
        LiteHttp.with(this).method("publicquery")
                .erpServer()
                .jsonParam("discribe", "入库清单序列号")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchcode", billInfoNdx.VchCode)
                .jsonParam("vchtype", billInfoNdx.VchType)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String result, JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject object = response.getJSONObject("json");
                            //判单返回数据类型
                            JSONArray jsonArray = object.getJSONArray("detail");
                            ArrayList<InventoryModel.SNBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<InventoryModel.SNBean>>() {
                            }.getType());
                            boolean hasPtype = false;
                            for (int i = 0; i < list.size(); i++) {
                                hasPtype = false;
                                for (int j = 0; j < billDetailList.size(); j++) {
                                    if (billDetailList.get(j).dlyorder.equals(list.get(i).dlyorder)) {
                                        hasPtype = true;
                                        break;
                                    }
                                }
                                if (hasPtype) {
                                    billSNCheckList.add(list.get(i));
                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                })
                .post();
    }

    //已核销序列号
    private void initDataByDetailCheckSN() {
        // Replaces billSNList with the server's list. A parse error leaves it unchanged.
        LiteHttp.with(this).method("publicquery")
                .erpServer()
                .jsonParam("discribe", "仓配入库已核销序列号")
                .jsonParam("returntype", "jsonarray")
                .jsonParam("vchcode", billInfoNdx.VchCode)
                .jsonParam("vchtype", billInfoNdx.VchType)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String result, JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            JSONObject object = response.getJSONObject("json");
                            //判单返回数据类型
                            JSONArray jsonArray = object.getJSONArray("detail");
                            ArrayList<InventoryModel.SNBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<InventoryModel.SNBean>>() {
                            }.getType());
                            billSNList.clear();
                            billSNList.addAll(list);
                        } catch (Exception e) {

                        }
                    }
                })
                .post();
    }


    /**
     * Requests the rows sorted by position ascending, prepares them in setIndex, shows them
     * through overCallBackRefresh, and then loads both serial lists. Any parsing exception leaves
     * the screen without rows and shows no message.
     */
    private void initDataByDetail() {
        LiteHttp.with(this).method("publicquery")
                .erpServer()
                .jsonParam("discribe", "入库清单")
                .jsonParam("returntype", "jsonobjectandjsonarray")
                .jsonParam("positionorder", "position asc")
                .jsonParam("vchcode", billInfoNdx.VchCode)
                .jsonParam("vchtype", billInfoNdx.VchType)
                .jsonParam("ktypeid", billInfoNdx.ktypeid)
                .jsonParam("kfullname", billInfoNdx.kfullname)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String result, JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            //判单返回数据类型
                            JSONObject object = response.getJSONObject("json");
                            JSONArray jsonArray = object.getJSONArray("detail");
                            ArrayList<InventoryModel.DetailBean> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<InventoryModel.DetailBean>>() {
                            }.getType());
                            setIndex(list);
                            //刷新
                            overCallBackRefresh();
                            initDataByDetailCheckSN();
                            initDataByDetailSN();
                        } catch (Exception e) {

                        }
                    }
                })
                .post();
    }

    private boolean judgeOrder() {
        if (billInfoNdx.VchType.equals("150")) {
            return true;
        } else {
            return false;
        }
    }

    private void clearSearchTextByPageGoTo() {
        if (searchView != null) {
            searchView.clearSearchText();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The search text is cleared on return from the row editor, whether or not the edit was
        // confirmed.
        if (requestCode == ConstResult.TO_PTYPE_INVENTORY) {
            clearSearchTextByPageGoTo();
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstResult.TO_PTYPE_INVENTORY:
                    //获取返回值
                    ArrayList blockList = (ArrayList) data.getSerializableExtra("billBlocknoList");
                    billBlocknoList = blockList;

                    ArrayList<InventoryModel.SNBean> snList = (ArrayList<InventoryModel.SNBean>) data.getSerializableExtra("billSNList");
                    billSNList = snList;
                    //处理返回的对象
                    InventoryModel.DetailBean detailBeanNew = (InventoryModel.DetailBean) data.getSerializableExtra("billDetail");
                    // The returned row goes back into the billDetailList slot with the same index,
                    // which is 1-based from setIndex. A row returned with indexRefresh of 0 or
                    // less is not stored.
                    int detailBeanNew_index = detailBeanNew.index;
                    int detailBeanNew_indexRefresh = detailBeanNew.indexRefresh - 1;

                    InventoryModel.DetailBean getnoordersetModel;
                    if (detailBeanNew_index >= 0 && detailBeanNew_indexRefresh >= 0) {
                        for (int i = 0; i < billDetailList.size(); i++) {
                            getnoordersetModel = billDetailList.get(i);
                            if (getnoordersetModel.index == detailBeanNew_index) {
                                billDetailList.set(i, detailBeanNew);
                                break;
                            }
                        }
                    }
                    //刷新
                    overCallBackRefresh();
                    BillChanged = true;
                    // After each confirmed row edit, completion is attempted automatically through
                    // doComfirmClick.
                    gotoComfirmClick();

                    break;
                case ConstResult.POSITIONHASQTY:
                    //一键入库 选择货位返回
                    Fragment fragemt = getSupportFragmentManager().findFragmentByTag("OneKeyDialog");
                    // The one-key position picker's result arrives here and is forwarded to the
                    // fragment tagged "OneKeyDialog" when one is found.
                    if (fragemt instanceof OneKeyDialog) {
                        OneKeyDialog oneKeyDialog = (OneKeyDialog) fragemt;
                        oneKeyDialog.onActivityResult(requestCode, resultCode, data);
                    }
                    BillChanged = true;
                    break;
                case ConstResult.REQUEST_TO_SELECT_SN:
                    BillChanged = true;
                    break;
                case ConstResult.TO_GET_BARCODE_OR_PTYPE:
                    if (data == null) {
                        return;
                    }
                    String barcode = data.getStringExtra("barcode");
                    if (barcode == null) {
                        return;
                    }
                    if (searchView != null) {
                        //先识别真的条码，扫码枪传真条码有误的问题
                        PtypeScanModel ptypeScanModel = WlbScanTool.getScanQrCodePtypeModel(barcode);
                        if (StringUtils.isNullOrEmpty(ptypeScanModel.getsBarcode())) {
                            searchView.clearSearchText();
                        } else {
                            searchView.setSearchText(ptypeScanModel.getsBarcode());
                        }

                        // The lookup runs 500 ms later on this thread's Handler, after the search
                        // box shows the barcode.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPtypemsgFromServer(ptypeScanModel.getsBarcode(),
                                        ptypeScanModel.getScanPtypeId(),
                                        billInfoNdx.VchType, "", "", "");
                            }
                        }, 500);
                    }
                    break;
                default:

            }//end switch
        }//end if
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The check runs 500 ms after the row edit returns, on the main thread.
     */
    private void gotoComfirmClick() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doComfirmClick();
            }
        }, 500);
    }

    /**
     * Counts rows that have something waiting and at least that much received. When every row
     * qualifies, the complete button is clicked programmatically, which fires its click listener
     * just as a tap would. Example: waiting 5 and 2 with received 5 and 3 gives 2 of 2, so it
     * clicks; a row waiting 0 stops it.
     */
    private void doComfirmClick() {
        int iHasPosition = 0;
        for (int i = 0; i < billDetailList.size(); i++) {
            InventoryModel.DetailBean getnoordersetModel = billDetailList.get(i);
            double allcheckQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(getnoordersetModel.allcheckqty));
            double inventoryQty = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(getnoordersetModel.inventoryqtynounit));
            if (allcheckQty > 0 && allcheckQty <= inventoryQty) {
                iHasPosition++;
            }
        }

        //全部明细收货完成后自动点击完成入库
        if (iHasPosition > 0 && iHasPosition == billDetailList.size()) {
            btnCompleteInventory.performClick();
        }
    }


    //两行显示
    private void addOtherInfo(BaseViewHolder viewHolder, InventoryModel.DetailBean detailBean) {
        // Builds label and value pairs, which are laid out two per line below.
        List<ShowInfoModel> showInfoList = new ArrayList<>();
        showInfoList.add(new ShowInfoModel("编号：", detailBean.pusercode));


        String barcodeStr = "";
        // The barcode follows the row's unit: "1" uses barcode, "2" uses barcode1 and "3" uses
        // barcode2. Any other unit shows an empty barcode.
        if (detailBean.unit.equals("1")) {
            barcodeStr = detailBean.barcode;
        }
        if (detailBean.unit.equals("2")) {
            barcodeStr = detailBean.barcode1;
        }
        if (detailBean.unit.equals("3")) {
            barcodeStr = detailBean.barcode2;
        }
        showInfoList.add(new ShowInfoModel("条码：", barcodeStr));

        showInfoList.add(new ShowInfoModel("规格：", detailBean.standard));
        showInfoList.add(new ShowInfoModel("型号：", detailBean.type));
        showInfoList.add(new ShowInfoModel("仓库：", detailBean.kfullname));
        showInfoList.add(new ShowInfoModel("货位：", detailBean.getPositionfullname()));

        //实际显示项
        String useblocknameStr = "";

        // Shelf-life management is on when useshelflifemanage is "1". It decides whether custom
        // field 4 is folded into the batch text or shown as a line of its own.
        boolean bShelfLife = billInfoNdx.getUseshelflifemanage().equals("1");
        // Text prepared by setBlocknoNames takes priority. Otherwise the batch, optional custom 4
        // and production date are joined with commas; for example, blockno "A" with prodate "P"
        // gives "A,P".
        if (detailBean.blocknonames != null && detailBean.blocknonames.length() > 0) {
            useblocknameStr = detailBean.blocknonames;
        } else {
            String custom4Str = detailBean.getCustomname4().equals("") ? "" : "," + detailBean.getCustomname4();
            String prodateStr = detailBean.prodate.equals("") ? "" : "," + detailBean.prodate;
            useblocknameStr = detailBean.getBcustom4().equals("true") && bShelfLife ?
                    String.format("%s%s%s", detailBean.blockno, custom4Str, prodateStr) :
                    String.format("%s%s", detailBean.blockno, prodateStr);
        }
        if (detailBean.hasblockno.equals("true")) {
            showInfoList.add(new ShowInfoModel("批号：", useblocknameStr));
            showInfoList.add(new ShowInfoModel("到期日期：", detailBean.prodate));
        }
        //自定义
        if (detailBean.getBcustom1().equals("true")) {
            String labelStrTemp = billInfoNdx.getCustom1caption() + "：";
            showInfoList.add(new ShowInfoModel(labelStrTemp, detailBean.getCustomname1()));
        }
        if (detailBean.getBcustom2().equals("true")) {
            String labelStrTemp = billInfoNdx.getCustom2caption() + "：";
            showInfoList.add(new ShowInfoModel(labelStrTemp, detailBean.getCustomname2()));
        }
        if (detailBean.getBcustom3().equals("true")) {
            String labelStrTemp = billInfoNdx.getCustom3caption() + "：";
            showInfoList.add(new ShowInfoModel(labelStrTemp, detailBean.getCustomname3()));
        }

        //有效期
        if (detailBean.getBcustom4().equals("true") && (bShelfLife == false)) {
            String labelStrTemp = billInfoNdx.getCustom4caption() + "：";
            showInfoList.add(new ShowInfoModel(labelStrTemp, detailBean.getCustomname4()));
        }


        //显示
        LinearLayout llOtherInfo = (LinearLayout) viewHolder.findView(R.id.llOtherInfo);
        if (showInfoList.size() == 0) {
            llOtherInfo.setVisibility(View.GONE);
            return;
        }
        llOtherInfo.setVisibility(View.VISIBLE);

        // Old lines are removed first because a recycled holder still carries the previous row's
        // views.
        llOtherInfo.removeAllViews();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, DimenUtil.dp2px(mContext, 5), 0, 0);

        LinearLayout linearLayout = null;
        for (int i = 0; i < showInfoList.size(); i++) {
            // Even indexes start a new horizontal line and odd ones join it. For example, seven
            // items give four lines, the last holding one item.
            if (i % 2 == 0) {
                linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.addView(getShowTextView(showInfoList.get(i), 0));
                llOtherInfo.addView(linearLayout);
            } else {
                if (linearLayout != null) {
                    linearLayout.addView(getShowTextView(showInfoList.get(i), DimenUtil.dp2px(mContext, 3)));
                }
            }
        }

    }

    /**
     * Zero width with weight 1 lets the two views in a line split it equally.
     * getTwoColorSpannableString colours the label apart from the value.
     */
    private WLBTextViewParent getShowTextView(ShowInfoModel showInfoModel, int leftMargin) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.weight = 1;
        linearParams.setMarginStart(leftMargin);

        WLBTextViewParent wlbTextViewParent = new WLBTextViewParent(mContext);
        wlbTextViewParent.setLayoutParams(linearParams);
        wlbTextViewParent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        wlbTextViewParent.setSingleLine(true);
        wlbTextViewParent.setLineSpacing(DimenUtil.dp2px(mContext, 1.2f), 1);
        wlbTextViewParent.setEllipsize(TextUtils.TruncateAt.END);
        wlbTextViewParent.setLabelStr(showInfoModel.getShowLabelStr());
        wlbTextViewParent.setText(ComFunc.getTwoColorSpannableString(mContext, showInfoModel.getShowLabelStr(), showInfoModel.getShowLabelColor(),
                String.format("%s%s", showInfoModel.getShowLabelStr(), showInfoModel.getShowValue()), showInfoModel.getShowValueColor()));
        return wlbTextViewParent;
    }

    /**
     * Replaces billDetailList with the server rows and prepares each one. index and indexRefresh
     * become the 1-based position, an empty warehouse is filled from the bill, and the *old fields
     * take a snapshot of warehouse, position, batch and date that deleteInventoryDetail restores
     * later. Each row also gets its batch text from setBlocknoNames.
     */
    private void setIndex(ArrayList<InventoryModel.DetailBean> list) {
        billDetailList.clear();

        InventoryModel.DetailBean getnoordersetModel;
        for (int i = 0; i < list.size(); i++) {
            getnoordersetModel = list.get(i);
            getnoordersetModel.index = i + 1;
            getnoordersetModel.indexRefresh = i + 1;
            //仓库品种体积的值解析
            String kfullnameStr = billInfoNdx.kfullname == null ? "" : billInfoNdx.kfullname;
            //1.
            getnoordersetModel.ktypeid = getnoordersetModel.getKtypeid().equals("") ? billInfoNdx.ktypeid : getnoordersetModel.getKtypeid();
            getnoordersetModel.kfullname = getnoordersetModel.getKfullname().equals("") ? kfullnameStr : getnoordersetModel.getKfullname();
            getnoordersetModel.ktypeidold = getnoordersetModel.ktypeid;//原仓库id
            getnoordersetModel.kfullnameold = getnoordersetModel.kfullname;//原仓库名称
            //2.
            getnoordersetModel.positionold = getnoordersetModel.position;
            getnoordersetModel.positionfullnameold = getnoordersetModel.positionfullname;
            //3.
            getnoordersetModel.blocknoold = getnoordersetModel.blockno;
            getnoordersetModel.prodateold = getnoordersetModel.prodate;

            //入库数量
            //单位
            if (!getnoordersetModel.getInventoryqtynounit().equals("0")) {
                // Only rows whose received quantity is not "0" get display text. Example: received
                // "12" with unit name U gives "12U", and when getFZQty returns text T the result
                // becomes "12U(T)".
                String inventoryqtyStrTemp = getnoordersetModel.getInventoryqtynounit() + getnoordersetModel.unitname;
                if (!getnoordersetModel.getFZQty(getnoordersetModel.getInventoryqtynounit(), getnoordersetModel.unit).equals("")) {
                    inventoryqtyStrTemp = inventoryqtyStrTemp + "(" + getnoordersetModel.getFZQty(getnoordersetModel.getInventoryqtynounit(), getnoordersetModel.unit) + ")";
                }
                getnoordersetModel.inventoryQtyAndFZQty = inventoryqtyStrTemp;
                getnoordersetModel.setInventoryqty(getnoordersetModel.getInventoryqtynounit() + getnoordersetModel.unitname);
            }

            boolean bShelfLife = billInfoNdx.getUseshelflifemanage().equals("1");
            //批号名称
            setBlocknoNames(bShelfLife, getnoordersetModel);
            billDetailList.add(getnoordersetModel);
        }

    }

    /**
     * In the "150" case, the name joins every batch entry sharing the row's dlyorder: its blockno,
     * custom04 when shelf life is on, and its prodate, each entry ending in ";". The last ";" is
     * cut from names but kept in blocknos. Example: entries A with prodate P and B without one
     * give names "A,P;B" and blocknos "A;B;". With no entries, the row's own batch is used.
     * Outside "150", the row's own batch is always used.
     */
    private void setBlocknoNames(boolean bShelfLife, InventoryModel.DetailBean getnoordersetModel) {
        String blockname = "";
        String blocknos = "";
        if (judgeOrder()) {
            for (InventoryModel.BlocknoBean tempModel : billBlocknoList) {
                if (tempModel.dlyorder.equals(getnoordersetModel.dlyorder)) {
                    String custom4Str = tempModel.getCustom04().equals("") ? "" : "," + tempModel.getCustom04();
                    String prodateStr = tempModel.prodate.equals("") ? "" : "," + tempModel.prodate;
                    if (bShelfLife) {
                        blockname = blockname + tempModel.blockno + custom4Str + prodateStr + ";";
                    } else {
                        blockname = blockname + tempModel.blockno + prodateStr + ";";
                    }
                    blocknos = blocknos + tempModel.blockno + ";";
                }
            }
            if (blockname.equals("")) {
                String custom4Str = getnoordersetModel.getCustomname4().equals("") ? "" : "," + getnoordersetModel.getCustomname4();
                String prodateStr = getnoordersetModel.prodate.equals("") ? "" : "," + getnoordersetModel.prodate;
                blockname = bShelfLife ?
                        blockname + getnoordersetModel.blockno + custom4Str + prodateStr :
                        blockname + getnoordersetModel.blockno + prodateStr;
                blocknos = blocknos + getnoordersetModel.blockno + ";";
            } else {
                blockname = blockname.substring(0, blockname.length() - 1);//去末尾分号
            }
            getnoordersetModel.blocknos = blocknos;
            getnoordersetModel.blocknonames = blockname;
        } else {
            String custom4Str = getnoordersetModel.getCustomname4().equals("") ? "" : "," + getnoordersetModel.getCustomname4();

            String prodateStr = getnoordersetModel.prodate.equals("") ? "" : "," + getnoordersetModel.prodate;
            if (getnoordersetModel.getBcustom4().equals("true") && bShelfLife) {
                getnoordersetModel.blocknonames = getnoordersetModel.blockno + custom4Str + prodateStr;
            } else {
                getnoordersetModel.blocknonames = getnoordersetModel.blockno + prodateStr;
            }

            getnoordersetModel.blocknos = getnoordersetModel.blockno + ";";
        }
    }

    /**
     * Binds one row of refreshList. Each binding reads the shared lists and currOverValue again,
     * so the adapter has to be notified after they change.
     */
    public class MyAdapter extends BaseQuickAdapter<InventoryModel.DetailBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<InventoryModel.DetailBean> data) {
            super(R.layout.activity_inventory_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InventoryModel.DetailBean item) {

            // indexRefresh is the shown position, not the row's index in billDetailList.
            helper.setText(R.id.tvIdx, String.valueOf(item.indexRefresh));
            //商品名称
            helper.setText(R.id.tvPfullname, item.pfullname);

            addOtherInfo(helper, item);


            //待完成
            String allcheckStrTemp = "待完成：" + item.allcheckqty + item.unitname;
            if (!item.getFZQty(item.allcheckqty, item.unit).equals("")) {
                allcheckStrTemp = allcheckStrTemp + "(" + item.getFZQty(item.allcheckqty, item.unit) + ")";
            }

            // Greys the first four characters, which are the label, and everything after the base
            // text, which is the bracketed auxiliary quantity. Example: "待完成：5箱(60个)" with base
            // "待完成：5箱" greys "待完成：" and "(60个)".
            SpannableString allcheckqty = getSpannableStringFZQty(allcheckStrTemp, "待完成：" + item.allcheckqty + item.unitname, 0, 4);
            helper.setText(R.id.tvAllCheckQty, allcheckqty);


            //入库数量
            String toinventoryStrTemp = "";
            // Display text with empty brackets shows only the label.
            if ((item.inventoryQtyAndFZQty != null) && (item.inventoryQtyAndFZQty.contains("()"))) {
                toinventoryStrTemp = InventoryHelper.TOQTY + "：";
            } else {
                if (item.inventoryqtynounit != null && item.inventoryqtynounit.length() > 0 && !item.inventoryqtynounit.equals("0")) {
                    toinventoryStrTemp = InventoryHelper.TOQTY + "：" + item.inventoryQtyAndFZQty;
                } else {
                    toinventoryStrTemp = InventoryHelper.TOQTY + "：";
                }
            }

            SpannableString toinventoryqty = null;
            String strFzQtyPrev = InventoryHelper.TOQTY + "：" + (item.inventoryqty != null ? item.inventoryqty : "");
            // The first five characters are greyed. The tail after the label plus inventoryqty is
            // also greyed, which is the bracket part when inventoryQtyAndFZQty carries one.
            toinventoryqty = getSpannableStringFZQty(toinventoryStrTemp, strFzQtyPrev, 0, 5);
            helper.setText(R.id.tvToQty, toinventoryqty);

            ImageView image_delete = (ImageView) helper.findView(R.id.image_delete);
            // Delete is offered only in the done view.
            if (currOverValue.equals(toOverStr)) {
                helper.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.image_delete).setVisibility(View.VISIBLE);
            }
            image_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NormalDialog.initTwoBtnDiaog(mContext, "提示", "确认删除？", new NormalDialog.DialogButtonOnClick() {
                        @Override
                        public void onButtonClick(NormalDialog dialog, View view) {
                            // deleteInventoryDetail dismisses the dialog only after the server
                            // reports success; on failure the dialog stays open.
                            deleteInventoryDetail(dialog, item);
                        }
                    }, null).show();

                }
            });

            boolean printLable = false;
            Button button = (Button) helper.findView(R.id.btnInventory);
            double dblInv = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(item.inventoryqtynounit));
            double dblAll = DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr(item.allcheckqty));
            // A row whose received quantity has reached a positive waiting quantity switches to
            // label printing. Every other row opens InventoryPtypeActivity with the row and all
            // three shared lists.
            if ((dblAll > 0) && (dblInv >= dblAll)) {
                button.setText("打印标签");
                printLable = true;
            } else {
                button.setText("收货");
            }
            final boolean printLabelTemp = printLable;
            button.setOnClickListener(view -> {
                if (printLabelTemp) {
                    String inventoryQtyAndFZQty = "";
                    if (item.inventoryQtyAndFZQty.length() > 0) {
                        inventoryQtyAndFZQty = "入库数量：" + item.inventoryQtyAndFZQty;
                    } else {
                        inventoryQtyAndFZQty = "入库数量：";
                    }
                    PtypeLablePrintByInventoryActivity.startActivity(InventoryActivity.this, item.ptypeid,
                            inventoryQtyAndFZQty, item.unit, item.getPositionfullname());
                } else {
                    InventoryPtypeActivity.startActivity(mmContext, billInfoNdx, item, billSNList, billSNCheckList, billBlocknoList);
                }
            });
        }
    }

    /**
     * Deletes the row's receipt on the server and, on success, undoes it locally. The row gets
     * back the warehouse, position, batch and date saved in setIndex, loses its quantities and
     * batch text, and replaces its billDetailList slot by index. It is then removed from
     * refreshList, and every batch and serial entry with its dlyorder is dropped before
     * renumbering. A non-zero resultCode shows the message and changes nothing.
     */
    private void deleteInventoryDetail(NormalDialog dialog, InventoryModel.DetailBean item) {

        LiteHttp.with(this).erpServer()
                .method("publicquery")
                .jsonParam("discribe", "删除仓配收货明细行数据")
                .jsonParam("returntype", "jsonobject")
                .jsonParam("vchtype", item.vchtype)
                .jsonParam("vchcode", item.vchcode)
                .jsonParam("dlyorder", item.dlyorder)
                .successListener(new LiteHttp.SuccessListener() {
                    @Override
                    public void onSuccess(int resultCode, String msg, String result, JSONObject response) throws JSONException {
                        if (resultCode != 0) {
                            WLBToast.showToast(mContext, msg);
                            return;
                        }
                        dialog.dismiss();
                        //删除成功，恢复原始数据
                        item.position = item.positionold;
                        item.positionfullname = item.positionfullnameold;

                        item.ktypeid = item.ktypeidold;
                        item.kfullname = item.kfullnameold;

                        item.blockno = item.blocknoold;
                        item.prodate = item.prodateold;

                        item.blocknonames = "";
                        item.qty1 = 0;
                        item.qty2 = 0;
                        item.qty3 = 0;

                        item.inventoryqty = "";
                        item.inventoryQtyAndFZQty = "";
                        item.inventoryqtynounit = "";

                        //替换原数据集
                        InventoryModel.DetailBean getnoordersetModel;

                        int index = item.index;
                        int indexRefresh = item.indexRefresh - 1;
                        if (index >= 0 && indexRefresh >= 0) {
                            for (int i = 0; i < billDetailList.size(); i++) {
                                getnoordersetModel = billDetailList.get(i);
                                if (getnoordersetModel.index == index) {
                                    billDetailList.set(i, item);
                                    break;
                                }
                            }
                            // indexRefresh - 1 is the row's current position in refreshList,
                            // because every refresh renumbers from 1.
                            refreshList.remove(indexRefresh);
                        }
                        for (Iterator<InventoryModel.BlocknoBean> it = billBlocknoList.iterator(); it.hasNext(); ) {
                            InventoryModel.BlocknoBean value = it.next();
                            if (value.dlyorder.equals(item.dlyorder)) {
                                it.remove();
                            }
                        }
                        for (Iterator<InventoryModel.SNBean> it = billSNList.iterator(); it.hasNext(); ) {
                            InventoryModel.SNBean value = it.next();
                            if (value.dlyorder.equals(item.dlyorder)) {
                                it.remove();
                            }
                        }
                        deleteCallBackRefresh();
                    }
                })
                .failureListener(new LiteHttp.FailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        //请求失败回调
                        WLBToast.showToast(mContext, e.getMessage());
                    }
                })
                .post();

    }

    private SpannableString getSpannableString(String showStr, int start, int end) {
        SpannableString spannableString = new SpannableString(showStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));
        spannableString.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fills in the bill's warehouse when that label is empty, turns "m?" into "m³", and blanks a
     * volume of exactly 0m³; the three labels are then greyed. Offsets are taken from the text
     * after InventoryHelper inserts zero-width spaces, so they line up with the spannable.
     */
    private SpannableString getSpannableString(String showStr, String arg1, String arg2, String arg3) {
        //仓库为空时补上单据仓库名称，并整理体积显示
        String kfullnameStr = String.format("仓库：%s；品种：", billInfoNdx.kfullname == null ? "" : billInfoNdx.kfullname);
        showStr = showStr.replace("仓库：；品种：", kfullnameStr)
                .replace("仓库： ；品种：", kfullnameStr)
                .replace("m?", "m³")
                .replace("；体积：0m³", "；体积：");
        SpannableString spannableString = new SpannableString(showStr);
        spannableString = InventoryHelper.insertZeroWidthSpacesInNumbers(spannableString);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));
        ForegroundColorSpan redSpan3 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));

        showStr = spannableString.toString();
        int s1 = showStr.indexOf(arg1);
        int e1 = s1 + arg1.length();

        int s2 = showStr.indexOf(arg2);
        int e2 = s2 + arg2.length();

        int s3 = showStr.indexOf(arg3);
        int e3 = s3 + arg3.length();

        spannableString.setSpan(redSpan, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redSpan3, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(redSpan2, s3, e3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The label is prefixed here, so it starts at 0 in both the plain and the spaced text.
     */
    private SpannableString getSpannableStringSummary(String showStr) {
        showStr = "摘要：" + showStr;
        SpannableString spannableString = new SpannableString(showStr);
        spannableString = InventoryHelper.insertZeroWidthSpacesInNumbers(spannableString);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));

        int s1 = showStr.indexOf("摘要：");
        int e1 = s1 + "摘要：".length();

        spannableString.setSpan(redSpan, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Greys [start, end) and, when showStr is at least as long as filterStr, everything from
     * filterStr's length to the end. When both have the same length the second span is empty.
     */
    private SpannableString getSpannableStringFZQty(String showStr, String filterStr, int start, int end) {
        SpannableString spannableString = new SpannableString(showStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));

        spannableString.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        if ((filterStr.length() > 0) && (showStr.length() > 0) && (showStr.length() >= filterStr.length())) {
            ForegroundColorSpan redSpan2 = new ForegroundColorSpan(getResources().getColor(com.zalderex.R.color.color_777777));

            int s2 = filterStr.length();
            int e2 = showStr.length();

            spannableString.setSpan(redSpan2, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /************************************     扫码枪     *********************************************/
    //region 扫码枪

    /*******************************************************************************************
     ********************************      蓝牙扫码枪相关      ***********************************
     ********************************      设备自由行扫码枪相关      ******************************
     ******************************************************************************************/
    //初始化扫码枪，不扫码，则不做初始化
    protected void initBluetoothScanner() {
        if (!bWillUseScanner) return;

        //注册广播接收器,接受蓝牙状态的改变状态
        registerBoradcastReceiver();
        initBluetoothScannerGun();
    }

    /**
     * Listeners go onto the shared connection. On disconnect, they clear the shared reference and
     * the saved device name.
     */
    protected void initBluetoothScannerGun() {
        mSharePreferenceUtil = new SharePreferenceUtil(mContext);
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    if (!canUseBluetoothScan) return;
                    if (mBluetoothScannerModel != null) {//解析扫码结果
                        afterBluetoothGunScan(message);
                    }
                }
            });

            //上面表示能收到蓝牙设备返回的信息，并得到相应的处理，此处表示连接设备的处理
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceDisconnected() {
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");//清空已经存在的蓝牙名称
                }

                public void onDeviceConnected(String name, String address) {
                    return;
                }

                public void onDeviceConnectionFailed() {
                    return;

                }
            });
        }
    }

    //蓝牙扫描枪扫描结果
    protected void afterBluetoothGunScan(String scanResult) {
        // Skips the scan while a quantity dialog is open and backToBill returns false. For vchtype
        // "salebarter", an empty warehouse shows the model's message instead. The scanned text is
        // parsed into a barcode and a ptype id before the lookup.
        boolean bCan = true;
        if (QtyEditDialogActivity.getInstance() != null) {//正在输入数量，返回结果不处理，强制用户选择
            bCan = QtyEditDialogActivity.getInstance().backToBill();
        }
        if (bCan) {
            if (mBluetoothScannerModel.getVchtype().equals("salebarter")
                    && StringUtils.isNullOrEmpty(mBluetoothScannerModel.getKtypeid())) {//未选择仓库提示
                WLBToast.showToast(mContext, mBluetoothScannerModel.getToastmsg());
                return;
            }

            //判断是否是二维码
            PtypeScanModel ptypeScanModel = WlbScanTool.getScanQrCodePtypeModel(scanResult);
            if (StringUtils.isNullOrEmpty(ptypeScanModel.getsBarcode())) {
                searchView.clearSearchText();
            } else {
                searchView.setSearchText(ptypeScanModel.getsBarcode());
            }
            getPtypemsgFromServer(ptypeScanModel.getsBarcode(),
                    ptypeScanModel.getScanPtypeId(),
                    mBluetoothScannerModel.getVchtype(),
                    mBluetoothScannerModel.getTypeid(),
                    mBluetoothScannerModel.getKtypeid(),
                    mBluetoothScannerModel.getDeadline()
            );
        }
    }

    //注册广播接收器
    protected void registerBoradcastReceiver() {
        // One receiver handles both filters.
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED); // 蓝牙状态改变的广播
        IntentFilter connectedFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED); // 蓝牙设备连接状态的广播

        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectedFilter);

    }

    //初始化设备自带扫码,不扫码，则不做初始化
    protected void initPDA() {
        if (!bWillUseScanner) return;

        // Results arrive here and are ignored while canUseBluetoothScan is false; an empty result
        // shows a toast. The search box is updated inside a try block, so a failure there still
        // lets the lookup run.
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {
            @Override
            public void onResult(String result) {
                if (!canUseBluetoothScan) return;
                if (StringUtils.isNullOrEmpty(result)) {
                    WLBToast.showToast(mmContext, "未识别条码");
                    return;
                }
                final PtypeScanModel ptypeScanModel = WlbScanTool.getScanQrCodePtypeModel(result);
                try {
                    if (null != searchView) {
                        if (StringUtils.isNullOrEmpty(ptypeScanModel.getsBarcode())) {
                            searchView.clearSearchText();
                        } else {
                            searchView.setSearchText(ptypeScanModel.getsBarcode());
                        }
                    }
                } catch (Exception ex) {
                }
                afterPDAScan(ptypeScanModel.getsBarcode(), ptypeScanModel.getScanPtypeId());
            }
        });
        mPDAManager.startPDA();
    }

    /**
     * Applies the same quantity-dialog gate as afterBluetoothGunScan, without the warehouse check.
     */
    protected void afterPDAScan(String sBarcode, String sPtypeId) {
        boolean bCan = true;
        if (QtyEditDialogActivity.getInstance() != null) {//正在输入数量，返回结果不处理，强制用户选择
            bCan = QtyEditDialogActivity.getInstance().backToBill();
        }
        if (bCan) {
            getPtypemsgFromServer(sBarcode,
                    sPtypeId,
                    mBluetoothScannerModel.getVchtype(),
                    mBluetoothScannerModel.getTypeid(),
                    mBluetoothScannerModel.getKtypeid(),
                    mBluetoothScannerModel.getDeadline());
        }
    }

    //手机自有扫一扫 输入框输出方式
    protected void pdaSoftKeyOutputWay(EditText searchEdit, String searchText) {
        // Any current speech is stopped and the box is cleared before the text is checked. Empty
        // input is both spoken and toasted.
        Speaker.get(mContext).shutUp();
        searchEdit.setText("");//清空搜索框中结果
        if (StringUtils.isNullOrEmpty(searchText)) {
            Speaker.get(mContext).say("请输入条码");
            WLBToast.showToast(mmContext, "请输入条码");
            return;
        }
        // Typed text is treated as a barcode with no ptype id.
        afterPDAScan(searchText, "");
    }


    /**
     * Returns false with a toast when the serial is already in either list. An empty serial always
     * passes.
     */
    protected boolean canScanPtype(ArrayList<BillSNModel> billSNs, ArrayList<BillSNModel> billCheckSNs, String sSerialno) {
        if (TextUtils.isEmpty(sSerialno)) return true;
        //根据序列号判断商品是否已经存在单据
        for (int i = 0; i < billSNs.size(); i++) {
            if (sSerialno.equals(billSNs.get(i).getSn())) {
                WLBToast.showToast(mmContext, "已添加该序列号的商品。");
                return false;
            }
        }
        //根据序列号判断商品是否已经存在单据
        for (int i = 0; i < billCheckSNs.size(); i++) {
            if (sSerialno.equals(billCheckSNs.get(i).getSn())) {
                WLBToast.showToast(mmContext, "已添加该序列号的商品。");
                return false;
            }
        }


        return true;
    }

    /**
     * Opens the single matched row, together with the three shared lists.
     */
    private void  ScanToDetail(){
        InventoryPtypeActivity.startActivity(mmContext, billInfoNdx, detailBeanTemp, billSNList, billSNCheckList, billBlocknoList);
    }
    /**
     * Builds a two-line pick list of the matched rows: the name, then standard, type, custom names
     * 1 to 4, batch and date joined by ";". Each row goes through Gson to JSON and back, so the
     * editor gets a rebuilt copy, not the billDetailList object. A row that throws while being
     * built is left out.
     */
    private void  ScanToMoreDetail(){
        ArrayList<ListDialog.ItemBean> list_temp = new ArrayList<>();
        ListDialog.ItemBean item;
        for (InventoryModel.DetailBean tempModel : billDetailListTemp) {
            try {
                item = new ListDialog.ItemBean();
                item.name = tempModel.pfullname;

                String strShow = "";
                if (!tempModel.standard.equals("")) {
                    strShow = strShow + tempModel.standard + ";";
                }

                if (!tempModel.type.equals("")) {
                    strShow = strShow + tempModel.type + ";";
                }

                if (!tempModel.getCustomname1().equals("")) {
                    strShow = strShow + tempModel.getCustomname1() + ";";
                }

                if (!tempModel.getCustomname2().equals("")) {
                    strShow = strShow + tempModel.getCustomname2() + ";";
                }
                if (!tempModel.getCustomname3().equals("")) {
                    strShow = strShow + tempModel.getCustomname3() + ";";
                }
                if (!tempModel.getCustomname4().equals("")) {
                    strShow = strShow + tempModel.getCustomname4() + ";";
                }
                if (!tempModel.blockno.equals("")) {
                    strShow = strShow + tempModel.blockno + ";";
                }
                if (!tempModel.prodate.equals("")) {
                    strShow = strShow + tempModel.prodate + ";";
                }
                // Drops the trailing ";".
                if (strShow.length() > 0) {
                    strShow = strShow.substring(0, strShow.length() - 1);
                }
                item.value = strShow;
                JSONObject jsonObject = new JSONObject(new Gson().toJsonTree(tempModel).getAsJsonObject().toString());
                item.selectItem = jsonObject;
                list_temp.add(item);
            } catch (Exception ex) {

            }
        }
        DialogHelper.initListDialog2Line(mContext, "入库商品", list_temp)
                .setOnAfterItemClickListener(new ListDialog.OnAfterItemClickListener() {
                    @Override
                    public void OnAfterItemClick(int position, ListDialog.ItemBean itemBean) {

                        InventoryModel.DetailBean tempModel = new Gson().fromJson(itemBean.selectItem.toString(), InventoryModel.DetailBean.class);
                        InventoryPtypeActivity.startActivity(mmContext, billInfoNdx, tempModel, billSNList, billSNCheckList, billBlocknoList);
                    }
                })
                .show();
    }
    /**
     * Returns at once in the "150" case without resetting snIndex. Example: a checked serial S on
     * dlyorder 7, with two rows sharing dlyorder 7, gives snIndex 2 and a pick list.
     */
    private void scansn(String sBarcode){
        if(judgeOrder()){
            return;
        }
        snIndex = 0;

            // snIndex counts matching detail rows, not serial numbers. A match appends the checked
            // serial number to billSNList unless it is already there. One match opens the row
            // directly, several open a pick list.
            for (int i = 0; i < billSNCheckList.size(); i++) {
                if (billSNCheckList.get(i).sn.equals(sBarcode)) {
                    //相同的源单行 对应多个货位 且SN
                    for (int j = 0; j < billDetailList.size(); j++) {
                        if ((billDetailList.get(j).dlyorder.equals((billSNCheckList.get(i).dlyorder)))) {
                            detailBeanTemp = billDetailList.get(j);
                            billDetailListTemp.add(detailBeanTemp);
                            if (!hasSN(billSNList, billSNCheckList.get(i).sn)) {
                                billSNList.add(billSNCheckList.get(i));
                            }
                            snIndex++;
                        }
                    }
                }
            }
        if(snIndex>1){
            //弹窗选择 要修改的条码  同一条码 弹出列表 选择
            ScanToMoreDetail();
        }
        else if(snIndex==1){
            //扫到明细  根据明细模式 判断是否自动批号
            ScanToDetail();
        }
    }

    private boolean hasSN(ArrayList<InventoryModel.SNBean> list, String sn) {
        for (InventoryModel.SNBean bean : list) {
            if (TextUtils.equals(bean.sn, sn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only when the serial matcher found nothing. Each row's blocknos is split on ";", and
     * split drops the trailing empty piece, so "A;B;" yields A and B. A row counts once per equal
     * entry, so "A;A;" counts it twice.
     */
    private void scanblockno(String sBarcode){
        if(snIndex>0){
            return;
        }
        blocknoIndex = 0;
        for(int i=0;i<billDetailList.size();i++){
            ArrayList<String> blocknosListTemp = new ArrayList<>();
            if(!billDetailList.get(i).blocknos.isEmpty()){
                blocknosListTemp.addAll(Arrays.asList(billDetailList.get(i).blocknos.split(";")));
            }
            for (String blockno : blocknosListTemp) {
                if(blockno.equals(sBarcode)){
                    detailBeanTemp = billDetailList.get(i);
                    billDetailListTemp.add(detailBeanTemp);
                    blocknoIndex ++;
                }
            }
        }
        if(blocknoIndex>1){
            //弹窗选择 要修改的条码  同一条码 弹出列表 选择
            ScanToMoreDetail();
        }
        else if(blocknoIndex==1){
            //扫到明细  根据明细模式 判断是否自动批号
            ScanToDetail();
        }
    }

    /**
     * Compares the scan with all three unit barcodes. A row matching more than one of them still
     * counts once.
     */
    private void scanbarcode(String sBarcode){
        if(snIndex>0||blocknoIndex>0){
            return;
        }
        barcoddeIndex = 0;
        for(int i=0;i<billDetailList.size();i++){
            if(billDetailList.get(i).barcode.equals(sBarcode)||billDetailList.get(i).barcode1.equals(sBarcode)||billDetailList.get(i).barcode2.equals(sBarcode)){
                detailBeanTemp = billDetailList.get(i);
                billDetailListTemp.add(detailBeanTemp);
                barcoddeIndex ++;
            }
        }
        if(barcoddeIndex>1){
            //弹窗选择 要修改的条码  同一条码 弹出列表 选择
            ScanToMoreDetail();
        }
        else if(barcoddeIndex==1){
            //扫到明细  根据明细模式 判断是否自动批号
            ScanToDetail();
        }
    }

    /**
     * Exact full-name match, tried last.
     */
    private void scanfullname(String sBarcode){
        if(snIndex>0||blocknoIndex>0||barcoddeIndex>0){
            return;
        }
        nameIndex = 0;
        for(int i=0;i<billDetailList.size();i++){
            if(billDetailList.get(i).pfullname.equals(sBarcode)){
                detailBeanTemp = billDetailList.get(i);
                billDetailListTemp.add(detailBeanTemp);
                nameIndex ++;
            }
        }
        if(nameIndex>1){
            //弹窗选择 要修改的条码  同一条码 弹出列表 选择
            ScanToMoreDetail();
        }
        else if(nameIndex==1){
            //扫到明细  根据明细模式 判断是否自动批号
            ScanToDetail();
        }
    }

    //根据商品编号 查询商品信息
    private void scanByPtypeCode(String sPtypeId) {


        // Used when the scan yields a ptype id; the other matchers are skipped.
        ptypeCodeIndex = 0;
        for (int i = 0; i < billDetailList.size(); i++) {
            if (billDetailList.get(i).getPtypeid().equals(sPtypeId)) {
                detailBeanTemp = billDetailList.get(i);
                billDetailListTemp.add(detailBeanTemp);
                ptypeCodeIndex++;
            }
        }
        if (ptypeCodeIndex > 1) {
            //弹窗选择 要修改的条码  同一条码 弹出列表 选择
            ScanToMoreDetail();
        } else if (ptypeCodeIndex == 1) {
            //扫到明细  根据明细模式 判断是否自动批号
            ScanToDetail();
        }
    }

    /**
     * Matches the scan against the loaded rows in memory and makes no request. With neither a
     * barcode nor a ptype id it returns before the match lists are reset.
     */
    protected void getPtypemsgFromServer(final String sBarcode,
                                         String sPtypeId,
                                         String sVchType,
                                         String sTypeId,
                                         String sKtypeId,
                                         String sDeadTime) {
        if (StringUtils.isNullOrEmpty(sBarcode) && StringUtils.isNullOrEmpty(sPtypeId)) return;
        // New lists for each lookup, so matches from an earlier scan never appear in the pick
        // list.
        billDetailListTemp = new ArrayList<>();
        detailBeanTemp = new InventoryModel.DetailBean();

        if (!StringUtils.isNullOrEmpty(sPtypeId)) {
            //根据商品编号 查询商品信息
            scanByPtypeCode(sPtypeId);
            if(ptypeCodeIndex<=0){
                WLBToast.showToast(mContext,  "没有扫描到商品。");
            }
        } else {
            //依次匹配序列号、批号、条码、名称
            scansn(sBarcode);
            // Order matters here: each later matcher returns early if an earlier one counted a
            // match. A serial hit therefore wins over a batch, barcode or name hit.
            scanblockno(sBarcode);
            scanbarcode(sBarcode);
            scanfullname(sBarcode);
            if(snIndex<=0&&blocknoIndex<=0&&barcoddeIndex<=0&&nameIndex<=0){
                WLBToast.showToast(mContext,  "没有扫描到商品。");
            }
        }
    }


    //结束扫码枪或PDA设备相关
    @Override
    public void finish(){
        //释放扫码对话框
        setQtyDialogInstanceToNull();
        // Clears the static quantity-dialog reference on every finish, including the one after a
        // successful submit.
        super.finish();
    }

    //将扫码窗口实例引用至空
    protected void setQtyDialogInstanceToNull() {
        if (QtyEditDialogActivity.getInstance() != null) {
            QtyEditDialogActivity.instance = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the PDA scanner stopped in onPause and turns scans back on.
        if (mPDAManager != null) mPDAManager.startPDA();
        canUseBluetoothScan = true;
        toBluetoothGunScan = false;
        StatService.onPageStart(this, "BillParentActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Example: leaving for the Bluetooth gun screen with toBluetoothGunScan true keeps scans
        // on. Any other pause turns them off and stops the PDA scanner.
        canUseBluetoothScan = toBluetoothGunScan && canUseBluetoothScan;//如果跳转到蓝牙扫描枪界面，则仍然能使用蓝牙扫描枪
        if (!canUseBluetoothScan && mPDAManager != null) mPDAManager.stopPDA();
        StatService.onPageEnd(this, "BillParentActivity");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver, releases the PDA scanner and detaches both listeners from the
        // shared Bluetooth connection. If any step throws, the catch still calls super.onDestroy.
        try {
            if (stateChangeReceiver != null)
                unregisterReceiver(stateChangeReceiver);
            if (mPDAManager != null) {
                mPDAManager.destroyPDA();
            }
            if (bt != null) {
                bt.setOnDataReceivedListener(null);
                bt.setBluetoothConnectionListener(null);
            }
            super.onDestroy();
            SwipeViewSubject.get().clear(this);
            if (mContext != null) {
                Speaker.get(mContext).shutUp();
                ActivityManager.getInstance().delActivity(mContext.getClass().getSimpleName().toString());
            }
        } catch (Exception ex) {
            super.onDestroy();
        }
    }

    //endregion 扫码枪

    private String getNextBillVchName(String vchtype) {
        // Returns the first name whose vchtype matches, or "" when none does.
        for (int i = 0; i < billnames.size(); i++) {
            if (billnames.get(i).getVchtype().equals(vchtype)) {
                return billnames.get(i).getVchname();
            }
        }
        return "";
    }

    @Override
    public void addBottomView(ViewGroup parentLayout){
    }

    @Override
    public boolean checkValidity(boolean bDraft){
        return true;
    }

    @Override
    public void onPresubmit(String result){

    }
    /**
     * A serverip of "-1" keeps the screen open. If that message reports a warehouse mismatch, the
     * positions filled by the one-key flow are restored from their backup and the list is
     * refreshed. Otherwise a success toast names the generated bill type when NextVchType is "34"
     * or "161", the result is set to OK with the original intent, and the screen finishes.
     */
    @Override
    public void onSubmitSuccsess(String result, String serverip) {
        if (serverip.equals("-1")) {
            if (result.contains("货位所属仓库和单据仓库不匹配")) {
                fromSaveOneKeyBak();
                overCallBackRefresh();
            }

        } else {

            if (billInfoNdx.VchType.equals("150")) {
                if (billInfoNdx.NextVchType.equals("34")) {
                    WLBToast.showToast(mmContext, "入库成功，成功生成" + getNextBillVchName("34") + "正式单据。");
                } else if (billInfoNdx.NextVchType.equals("161")) {
                    WLBToast.showToast(mmContext, "入库成功，成功生成" + getNextBillVchName("161") + "正式单据。");
                } else {
                    WLBToast.showToast(mmContext, "入库成功。");
                }

            } else {
                WLBToast.showToast(mmContext, "入库成功。");
            }

            setResult(RESULT_OK, getIntent());
            finish();
        }

    }

    @Override
    public void submitBill(boolean bDraft) {
    }

    @Override
    public void toBillOption(String sDraft) {
    }

    @Override
    public String getBillPackageJson(boolean bDraft,String sversion,String sPrestoreids) {
        return getBillJSONString(bDraft,sversion,sPrestoreids);
    }

    /**
     * Each call creates a new tool for bill type sVchtype and server method submitinventory, set
     * as non-draft and not a modification, with its automatic toasts off.
     */
    protected void initSubmitBillTool() {
        submitBillTool = new SubmitBillTool(this, sVchtype, "submitinventory", this);
        submitBillTool.setDraft(false);
        submitBillTool.setModifyBill(false);
        submitBillTool.setAutoToast(false);
    }

    //获取请求参数
    protected String getBillJSONString(boolean bDraft, String sversion, String sPrestoreids) {
        JSONObject dataJson = new JSONObject();

        // A failing put is printed, and the JSON built so far is still returned.
        try {
            dataJson.put("billtitle", packageBillTitle(sversion));
            dataJson.put("billdetail", packageBillDetail());
            dataJson.put("billsn", packageBillSN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson.toString();
    }

    //提交
    private void submit() {
        // A bill date later than today blocks the submit with a toast naming the date. An empty or
        // null date skips the check.
        if ((billInfoNdx.date != null ) && (!billInfoNdx.date.equals(""))
                    && ( (DateTimeUtils.stringToDate(billInfoNdx.date)).after(DateTimeUtils.stringToDate(DateTimeUtils.getNowDateString())))
             ) {
            WLBToast.showToast(mContext, "入库日期不能早于单据日期“"+billInfoNdx.date+"”。");
            return;
        }
        initSubmitBillTool();
        if (submitBillTool == null) {
            return;
        }
        submitBillTool.setSavePermission(true);

        // The listener and getBillPackageJson build the same JSON, both through getBillJSONString.
        submitBillTool.setOnPackageJSONStringListener(new SubmitBillTool.OnPackageJSONStringListener() {
            @Override
            public String onPackageJSONString(boolean bDraft, String sversion, String sPrestoreids) {
                return getBillJSONString(bDraft,sversion,sPrestoreids);
            }
        });

        submitBillTool.submit(true);
    }

    //region 上传相关
    public JSONObject packageBillTitle(String again) {
        // again carries the sversion that SubmitBillTool passes in, and guid is ndxGuid from
        // onCreate.
        JSONObject jsonTitle = new JSONObject();
        try {
            jsonTitle.put("timestamp", billInfoNdx.Timestamp);
            jsonTitle.put("vchcode", billInfoNdx.VchCode);
            jsonTitle.put("vchtype", billInfoNdx.VchType);
            jsonTitle.put("ktypeid", billInfoNdx.ktypeid);
            jsonTitle.put("guid", ndxGuid);
            jsonTitle.put("again", again);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonTitle;
    }

    /**
     * In the "150" case with batch entries loaded, a row emits one record per entry sharing its
     * dlyorder, carrying the entry's batch, date, custom04 and quantity, with the entry's index
     * appended to dlyordersn. A row without entries emits its base record. Example: dlyorder "7"
     * with entries "1" (qty 2) and "2" (qty 0) gives "71" with 2, plus "72", which
     * addToBillDetailArr drops. Otherwise each row emits one base record.
     */
    public JSONArray packageBillDetail() {
        JSONArray arrDetail = new JSONArray();

        if (judgeOrder() && (billBlocknoList.size() > 0)) {
            for (InventoryModel.DetailBean tempModel : billDetailList) {

                JSONObject jsonNoData = new JSONObject();
                try {
                    packageBillDetailSameTemp(jsonNoData, tempModel);

                    int iBlock = 0;
                    for (InventoryModel.BlocknoBean tempModelBn : billBlocknoList) {
                        if (tempModel.dlyorder.equals(tempModelBn.dlyorder)) {
                            iBlock++;
                            JSONObject newsondw = new JSONObject();
                            packageBillDetailSameTemp(newsondw, tempModel);
                            newsondw.put("blockno", StringUtils.NullToString(tempModelBn.blockno));
                            newsondw.put("prodate", StringUtils.NullToString(tempModelBn.prodate));
                            newsondw.put("custom4", tempModelBn.getCustom04());
                            newsondw.put("dlyordersn", tempModel.dlyorder + StringUtils.NullToString(tempModelBn.index));
                            newsondw.put(packageStrQty, tempModelBn.toqty);
                            addToBillDetailArr(arrDetail, newsondw);


                        }
                    }

                    if (iBlock <= 0) {
                        addToBillDetailArr(arrDetail, jsonNoData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {
            for (InventoryModel.DetailBean tempModel : billDetailList) {

                JSONObject newsondw = new JSONObject();
                packageBillDetailSameTemp(newsondw, tempModel);
                addToBillDetailArr(arrDetail, newsondw);

            }
        }
        return arrDetail;
    }

    /**
     * In the "150" case, only records whose current quantity parses above zero are kept. Any
     * exception drops the record.
     */
    private void addToBillDetailArr(JSONArray arrDetail, JSONObject newsondw) {
        try {
            if (judgeOrder()) {//订单只提交入库数量大于0的行
                if (DecimalUtils.stringToDoubleQty(DecimalUtils.qtyToZeroWithStr((newsondw.get(packageStrQty).toString()))) > 0) {
                    arrDetail.put(newsondw);
                }
            } else {
                arrDetail.put(newsondw);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Fields shared by every detail record. __rowindex is the 0-based shown position taken from
     * indexRefresh. The current quantity is the received quantity in the "150" case; otherwise it
     * equals the waiting quantity. An exception leaves the record partly filled.
     */
    private void packageBillDetailSameTemp(JSONObject newsondw, InventoryModel.DetailBean tempModel) {
        try {
            newsondw.put("__rowindex", String.valueOf(tempModel.indexRefresh - 1));
            newsondw.put("number", billInfoNdx.BillNumber);
            newsondw.put("pubufts", billInfoNdx.Timestamp);
            newsondw.put("vchcode", tempModel.vchcode);
            newsondw.put("vchtype", tempModel.vchtype);
            newsondw.put("dlyorder", tempModel.dlyorder);
            newsondw.put("dlyordersn", tempModel.dlyorder);
            newsondw.put("ptypeid", StringUtils.NullToString(tempModel.ptypeid));
            newsondw.put("ktypeid", StringUtils.NullToString(tempModel.ktypeid));

            newsondw.put("custom1", tempModel.getCustom1());
            newsondw.put("custom2", tempModel.getCustom2());
            newsondw.put("custom3", tempModel.getCustom3());
            newsondw.put("custom4", tempModel.getCustom4());
            newsondw.put("shelflife", tempModel.getShelflife());
            newsondw.put("unit", tempModel.unit);
            newsondw.put("unitrate1", tempModel.unitrate1);
            newsondw.put("unitrate2", tempModel.unitrate2);
            newsondw.put("blockno", StringUtils.NullToString(tempModel.blockno));
            newsondw.put("prodate", StringUtils.NullToString(tempModel.prodate));
            newsondw.put("position", StringUtils.NullToString(tempModel.position));
            newsondw.put(packageStrWaitqty, tempModel.allcheckqty);

            if (judgeOrder()) {
                newsondw.put(packageStrQty, tempModel.inventoryqtynounit);
            } else {
                newsondw.put(packageStrQty, tempModel.allcheckqty);
            }

            newsondw.put("inout", "1");//1为入库
        } catch (Exception ex) {
        }
    }

    /**
     * In the "150" case, each serial in billSNList pairs with every batch entry that shares its
     * dlyorder and index, giving a record with that batch's values and a suffixed dlyordersn. A
     * serial with no such entry gets one plain record, which is left out if no row has its
     * dlyorder. Outside "150", each checked serial gives one record from its first matching row.
     */
    public JSONArray packageBillSN() {
        JSONArray arrSN = new JSONArray();
        if (judgeOrder()) {
            if (billSNList == null || billSNList.size() == 0) {
                return arrSN;
            }
            for (InventoryModel.SNBean sn : billSNList) {

                JSONObject newDetail = new JSONObject();
                try {
                    int iBlockno = 0;
                    for (InventoryModel.BlocknoBean tempModelBn : billBlocknoList) {
                        if (sn.dlyorder.equals(tempModelBn.dlyorder) && sn.index.equals(tempModelBn.index)) {
                            for (InventoryModel.DetailBean tempModel : billDetailList) {
                                if (sn.dlyorder.equals(tempModel.dlyorder)) {
                                    iBlockno++;
                                    JSONObject newSN = new JSONObject();
                                    packageSNSameTemp(newSN, tempModel, sn);
                                    newSN.put("blockno", tempModelBn.blockno);
                                    newSN.put("prodate", tempModelBn.prodate);
                                    newSN.put("dlyordersn", tempModel.dlyorder + tempModelBn.index);
                                    arrSN.put(newSN);
                                    break;
                                }
                            }
                        }
                    }
                    // The plain record is always filled here, but it is added only when no batch
                    // pairing happened.
                    for (int i = 0; i < billDetailList.size(); i++) {
                        if ((sn.dlyorder.equals(billDetailList.get(i).dlyorder))) {
                            packageSNSameTemp(newDetail, billDetailList.get(i), sn);

                            break;
                        }
                    }
                    if (iBlockno <= 0) {
                        //空 不生成
                        if (newDetail.length() != 0) {
                            arrSN.put(newDetail);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (billSNCheckList == null || billSNCheckList.size() == 0) {
                return arrSN;
            }
            for (InventoryModel.SNBean sn : billSNCheckList) {
                JSONObject newDetail = new JSONObject();
                try {
                    for (int i = 0; i < billDetailList.size(); i++) {
                        if ((sn.dlyorder.equals(billDetailList.get(i).dlyorder))) {
                            packageSNSameTemp(newDetail, billDetailList.get(i), sn);

                            break;
                        }
                    }
                    arrSN.put(newDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        return arrSN;
    }

    /**
     * Serial records take vchtype and vchcode from the bill and batch, date and position from the
     * row. draft and usedtype are constants.
     */
    private void packageSNSameTemp(JSONObject newDetail, InventoryModel.DetailBean tempModel, InventoryModel.SNBean sn) {
        try {
            newDetail.put("vchtype", billInfoNdx.VchType);
            newDetail.put("vchcode", billInfoNdx.VchCode);
            newDetail.put("__rowindex",String.valueOf(tempModel.indexRefresh - 1));
            newDetail.put("dlyorder", sn.dlyorder);
            newDetail.put("dlyordersn", sn.dlyorder);
            newDetail.put("sn", sn.sn);
            newDetail.put("comment", sn.comment);
            newDetail.put("ptypeid", StringUtils.NullToString(tempModel.ptypeid));
            newDetail.put("ktypeid", StringUtils.NullToString(tempModel.ktypeid));
            newDetail.put("custom1", tempModel.getCustom1());
            newDetail.put("custom2", tempModel.getCustom2());
            newDetail.put("custom3", tempModel.getCustom3());
            newDetail.put("custom4", tempModel.getCustom4());
            newDetail.put("blockno", tempModel.blockno);
            newDetail.put("prodate", tempModel.prodate);
            newDetail.put("position", tempModel.position);
            newDetail.put("inout", "1");
            newDetail.put("draft", "2");
            newDetail.put("usedtype", "");
        } catch (Exception ex) {

        }
    }

    /**
     * These IBill overloads return null; submission here goes through the packaging methods
     * without arguments.
     */
    @Override
    public JSONArray packageBillDetail(ArrayList<BillDetailModel> list, String s) {
        return null;
    }

    @Override
    public JSONArray packageBillSN(ArrayList<BillSNModel> list) {
        return null;
    }

    @Override
    public JSONObject packageBillTitle(boolean bDraft, String sversion, String sPrestoreids) {
        return null;
    }

    //endregion 上传相关

}
