package com.nordenia.wlbbusinesscommon.bill.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.baidu.mobstat.StatService;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbbusinesscommon.bill.SubmitBillTool;
import com.nordenia.wlbbusinesscommon.bill.adapter.BillParentItemAdapter;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbbusinesscommon.bill.model.BillSNModel;
import com.nordenia.wlbbusinesscommon.bill.model.BluetoothScannerModel;
import com.nordenia.wlbbusinesscommon.bill.model.PtypeCategoryModel;
import com.nordenia.wlbbusinesscommon.bill.tool.IBill;
import com.nordenia.wlbbusinesscommon.scan.model.PtypeScanModel;
import com.nordenia.wlbbusinesscommon.scan.tool.WlbScanTool;
import com.nordenia.wlbcore.network.LiteHttp;
import com.nordenia.wlbcore.other.ActivityManager;
import com.nordenia.wlbcore.other.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.BaseModelActivity;
import com.nordenia.wlbcore.pda.PDAManager;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.MapBuilder;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.SysUtil;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.view.swipeview.SwipeViewSubject;
import com.zalderex.speech.Speaker;

import java.util.ArrayList;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:开单的父类，统一和开单相关的东西，包括一些子类需要重写的方法。
 * 每个开单的底部以activity_bill_footer_container为根布局，由子类通过{@link #addChildFooterView(ViewGroup)}添加自己的内容。
 */

public abstract class BillParentActivity extends BaseModelActivity implements IBill,SubmitBillTool.OnSubmitListener {


    /**
     * Static, so every bill screen shares it. onResume and onPause recompute it, and the Bluetooth
     * and PDA listeners drop scans while it is false.
     */
    protected static boolean canUseBluetoothScan = true;
    /**
     * Set before leaving for the Bluetooth gun scan page. onPause then keeps scanning enabled, and
     * onResume clears it again.
     */
    protected static boolean toBluetoothGunScan;


    /**
     * 底部保存按钮
     */
    protected Button btnSave;
    protected RelativeLayout rlyt_bill_bottom_submit;

    protected LinearLayout llyt_Category;




    /**
     * 扫码结束后，从本地集合中获取具体对象的时候接口的实现
     */
    protected OnAfterSelectPtype onGetScanPtypeCallback;

    /**
     * 蓝牙接口实体
     */
    protected BluetoothSPP bt;
    protected SharePreferenceUtil mSharePreferenceUtil;


    /**
     * 需要使用蓝牙扫描
     * false不需要初始化PDA的相关代码；但是所有初始化PDA相关的地方，都要有此值的判断
     */
    protected boolean bWillUseScanner;
    protected PDAManager mPDAManager;
    protected BluetoothScannerModel mBluetoothScannerModel;
    protected String sCheckVchtype;

    /**
     * 蓝牙广播，用于监听设备的连接情况
     */
    protected BroadcastReceiver stateChangeReceiver;
    protected BillParentItemAdapter recyclerAdapter;

    //新版布局
    protected Boolean NewStyle;

    protected LinearLayout llytBottom;
    /**
     * 底部布局，添加页脚使用
     */
    protected LinearLayout llytFooter;

    protected ArrayList<BillDetailModel> billDetails;



    /**
     * 获得分组数量
     */
    protected int getCategorycount(ArrayList<BillDetailModel> ptypes) {

        // The commas delimit the codes, so vchtype 11 and 151 count groups by product plus both
        // property ids. Every other type counts by product id alone.
        if (",11,151,".contains(sCheckVchtype)) {
            return getCategoryCountWithProps(ptypes);
        } else {
            // Example: three rows with typeids A, A, B give 2 groups.
            ArrayList<String> categories = new ArrayList<>();

            for (BillDetailModel model : ptypes) {
                boolean contain = false;
                for (String typeid : categories) {
                    if (model.get_typeid().equals(typeid)) {
                        contain = true;
                        break;
                    }
                }
                if (!contain)
                    categories.add(model.get_typeid());
            }
            return categories.size();
        }
    }

    protected int getCategoryCountWithProps(ArrayList<BillDetailModel> ptypes) {
        ArrayList<PtypeCategoryModel> categories = new ArrayList<>();

        for (BillDetailModel model : ptypes) {
            boolean contain = false;
            for (PtypeCategoryModel pModel : categories) {
                // Rows match only if typeid, propid1 and propid2 are all equal. A/p1/p2 and
                // A/p1/p3 count as 2 groups.
                if (model.get_typeid().equals(pModel.getPtypeid()) && model.getPropid1().equals(pModel.getCustomid1()) &&
                        model.getPropid2().equals(pModel.getCustomid2())) {
                    contain = true;
                    break;
                }
            }
            if (!contain)
                categories.add(new PtypeCategoryModel(model.get_typeid(), model.getPropid1(), model.getPropid2()));
        }
        return categories.size();
    }

    //控制FooterView显示逻辑
    protected void setViewVisible() {
        // The footer is created lazily on the first call. The existing instance is reused
        // afterwards.
        if (llytFooter == null) {
            addFooterView();
        }
        if (billDetails.size() > 0) {
            if (!NewStyle) {
                // Checking the count keeps the same footer from being added to the old-style
                // adapter twice on repeated calls.
                if (recyclerAdapter.getFootersCount() == 0) {
                    recyclerAdapter.addFooterView(llytFooter); //添加底部布局
                }
            }
            llytBottom.setVisibility(View.VISIBLE);
        } else {
            if (!NewStyle) {
                if (llytFooter != null)
                    recyclerAdapter.removeFooterView(llytFooter);
            }
            llytBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 开单底部只显示保存
     */
    protected void setBottomOnlySaveVisible() {
        llyt_Category.setVisibility(View.GONE);
        ViewGroup.LayoutParams rl = rlyt_bill_bottom_submit.getLayoutParams();
        rl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        rlyt_bill_bottom_submit.setLayoutParams(rl);
        btnSave.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // START_OF is removed so the save button can fill the widened container and sit centred,
        // instead of staying beside the category area.
        lp.removeRule(RelativeLayout.START_OF);
        btnSave.setLayoutParams(lp);
        btnSave.setPadding(0, 0, 0, 0);
    }

    protected View addFooterView() {
        // With a null parent, the layout params declared on the root of the inflated layout are
        // not applied.
        llytFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_bill_footer_container, null);
        // In the new style the footer is never attached to the adapter and stays hidden here.
        if (this.NewStyle) {
            llytFooter.setVisibility(View.GONE);
        }
        addChildFooterView(llytFooter);
        return llytFooter;
    }

    /**
     * 子类添加自己的FooterView;
     *
     * @param root 根布局
     */
    protected abstract void addChildFooterView(ViewGroup root);


    /**
     * 蓝牙扫描初始化操作
     */
    protected void initBluetoothScanner() {

        if (!bWillUseScanner) return;
        //注册蓝牙连接/断开广播操作
        registerBoradcastReceiver();

        //初始化蓝牙扫描枪
        initBluetoothScannerGun();
    }

    /**
     * 蓝牙扫描枪的初始化逻辑
     */
    protected void initBluetoothScannerGun() {
        // The connection is held by the application and shared across screens. When none exists,
        // this screen gets no Bluetooth listeners.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                public void onDataReceived(byte[] data, String message) {
                    // Data is ignored while scanning is off or before the scanner model has been
                    // set.
                    if (canUseBluetoothScan && mBluetoothScannerModel != null) {
                        //该单据是否开放蓝牙扫描功能
                        if (!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getVchtype())) {
                            return;
                        }
                        //当前界面是否允许扫码
                        if (!validateCanScanCode()) {
                            return;
                        }

                        afterBluetoothGunScan(message);
                    }
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceDisconnected() {
                    // After a disconnect the shared connection and the saved device name are both
                    // cleared, so later screens see no paired gun.
                    SampleApplicationLike.sBluetoothSPP = null;
                    //断开蓝牙连接
                    mSharePreferenceUtil.saveBluetoothName("");
                }

                public void onDeviceConnectionFailed() {
                }

                public void onDeviceConnected(String name, String address) {
                }
            });
        }
    }


    protected void afterBluetoothGunScan(String message) {
        scanContentHandle(message);
    }


    protected void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter consttateFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        // One receiver is registered for both filters. The single unregisterReceiver in onDestroy
        // removes both registrations.
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, consttateFilter);
    }


    protected void initPDA() {
        if (!bWillUseScanner) return;
        //初始化PDA扫码的各项事宜
        mPDAManager = PDAManager.init(this, new PDAManager.OnScanListener() {

            public void onResult(String scanresult) {
                if (!canUseBluetoothScan) return;
                //当前界面是否允许扫码
                if (!validateCanScanCode()) {
                    return;
                }
                if (StringUtils.isNullOrEmpty(scanresult)) {
                    WLBToast.showToast(BillParentActivity.this, "未识别条码或二维码");
                    return;
                }
                afterPDAScan(scanresult);
            }
        });
        mPDAManager.startPDA();
    }

    protected void afterPDAScan(String scanresult) {
        scanContentHandle(scanresult);
    }


    /**
     * 共同处理扫码或者PDA后的内容
     */
    protected void scanContentHandle(String scanContent) {
        // mBluetoothScannerModel must be set before any PDA or Bluetooth scan gets here, because
        // it is read without a null check.
        if (!WlbScanTool.hasBluetoothScanFunction(mBluetoothScannerModel.getVchtype())) {
            return;
        }
        boolean doScan = true;
        // While the quantity dialog is open, backToBill() decides whether this scan goes on to the
        // server lookup.
        if (QtyEditDialogActivity.getInstance() != null) {
            doScan = QtyEditDialogActivity.getInstance().backToBill();
        }
        if (doScan) {
            // For salebarter a warehouse must be chosen first. Without one, the model's message is
            // shown and no request is sent.
            if (mBluetoothScannerModel.getVchtype().equals("salebarter") && StringUtils.isNullOrEmpty(mBluetoothScannerModel.getKtypeid())) {
                showToast(mBluetoothScannerModel.getToastmsg());
            } else {
                getPtypemsgFromServer(scanContent, mBluetoothScannerModel.getVchtype(), mBluetoothScannerModel.getTypeid(),
                        mBluetoothScannerModel.getKtypeid(), mBluetoothScannerModel.getDeadline());
            }
        }

    }

    /**
     * pda软输入方式，key值
     */
    protected void pdaSoftKeyOutputWay(EditText et, String s) {
        Speaker.get(mContext).shutUp();
        // The field is cleared before validation, so each soft-key scan starts from an empty box
        // even when the scan is rejected.
        et.setText("");
        if (!validateCanScanCode()) {
            return;
        }
        if (StringUtils.isNullOrEmpty(s)) {
            Speaker.get(mContext).say("请输入条码");
            showToast("请输入条码");
        } else {
            afterPDAScan(s);
        }
    }

    /**
     * 判断选中的ptype添加后是否有重复的序列号，如果有则提示，不能添加。true表示可以继续执行，false表示有重复，不能继续执行
     */
    protected boolean canScanPtype(ArrayList<BillSNModel> onlyOneBillSn, ArrayList<BillSNModel> onlyOneReturnSn, String sn) {
        // An empty serial number never counts as a duplicate.
        if (TextUtils.isEmpty(sn)) {
            return true;
        }
        // The serial must be absent from both the bill list and the return list. The first hit
        // shows a toast and stops.
        for (int i = 0; i < onlyOneBillSn.size(); i++) {
            if (sn.equals(onlyOneBillSn.get(i).getSn())) {
                showToast("已添加该序列号的商品");
                return false;
            }
        }
        for (int i = 0; i < onlyOneReturnSn.size(); i++) {
            if (sn.equals(onlyOneReturnSn.get(i).getSn())) {
                showToast("已添加该序列号的商品");
                return false;
            }
        }
        return true;
    }

    /**
     * 销/进货开单添加ptype时，转换成自定义的ptype格式方法
     */
    protected ArrayList<BillDetailModel> ptypelistFromArray(JSONArray jsonArray, String alterktypeid, String vchtype) {
        WlbScanTool.methodFormBillType(vchtype);
        ArrayList<BillDetailModel> detailModels;
        detailModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BillDetailModel ptype = ComFunc.JsonToModel(jsonObject.toString(), BillDetailModel.class);
                // The default warehouse is filled only outside the PJ version, only when no
                // warehouse was passed in, and only into fields the server row left empty.
                if (!isPJVersion) {//PJ版本不填默认仓库
                    if (StringUtils.isNullOrEmpty(alterktypeid)) {
                        //默认仓库取自接口返回的数据
                        String ktypeid = jsonObject.has("defaultktypeid") ? jsonObject.getString("defaultktypeid") : "";
                        String kfullname = jsonObject.has("defaultkfullname") ? jsonObject.getString("defaultkfullname") : "";
                        if (StringUtils.isNullOrEmpty(ptype.getKtypeid())) {
                            ptype.setKtypeid(ktypeid);
                        }
                        if (StringUtils.isNullOrEmpty(ptype.getKfullname())) {
                            ptype.setKfullname(kfullname);
                        }
                    }
                }
                detailModels.add(ptype);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return detailModels;
    }


    /**
     * 根据条码获取商品信息
     */
    protected void getPtypemsgFromServer(String sTempBarcode, String saleBill, String ctypeid, String ktypeid,
                                         String deadline) {
        PtypeScanModel psm = WlbScanTool.getScanQrCodePtypeModel(sTempBarcode);
        String mothedName = WlbScanTool.methodFormBillType(saleBill);

        MapBuilder builder = new MapBuilder();
        builder.put("barcode", psm.getsBarcode());
        builder.put("ptypeid", psm.getScanPtypeId());
        // Buy request bills send no ktypeid.
        if (!WlbScanTool.isBuyRequestBill(saleBill)) builder.put("ktypeid", ktypeid);
        if (!ConfigComm.hidePTypeImage()) {
            builder.put("needpic", "true");
        } else {
            builder.put("needpic", "false");
        }
        // The same ctypeid argument is sent as ctypeid for sale bills and as btypeid for buy
        // bills.
        if (WlbScanTool.isSaleBill(saleBill)) builder.put("ctypeid", ctypeid);
        if (WlbScanTool.isBuyCatogary(saleBill)) builder.put("btypeid", ctypeid);
        if (WlbScanTool.isCheckBill(saleBill)) {
            builder.put("deadlinedate", deadline);
        }

        LiteHttp.with(this).erpServer().method(mothedName).jsonParams(builder.build()).successListener(new LiteHttp.SuccessListener() {

            @Override
            public void onSuccess(String json, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String returnValue = jsonObject.getString("ReturnValue");
                    // "0" in ReturnValue means success. Any other value shows the server's message
                    // instead.
                    if ("0".equals(returnValue)) {
                        ArrayList<BillDetailModel> models = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("Ptypes");
                        models = ptypelistFromArray(jsonArray, ktypeid, saleBill);
                        // For check bills, the server's Number goes onto the first product only,
                        // and "0" is used when it is empty.
                        if ("check".equals(saleBill) && models.size() > 0) {
                            String number = jsonObject.optString("Number");
                            if (StringUtils.isNullOrEmpty(number)) {
                                models.get(0).setNumber("0");
                            } else {
                                models.get(0).setNumber(number);
                            }
                        }

                        // The callback runs only when at least one product came back.
                        if (models.size() > 0) {
                            if (onGetScanPtypeCallback != null) onGetScanPtypeCallback.doAfterSelectPtype(models);
                        }
                    } else {
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).failureListener(new LiteHttp.FailureListener() {
            // Network failures are only logged. The user gets no toast.
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        }).post();
    }

    protected void addTextWhatcher() {

    }

    protected void afterKtypeOrArriveDateChange() {

    }

    protected void afterSetFooterView() {

    }

    protected void afterSettleBtypeChange() {

    }

    protected void beforeOpenDetailEdit() {

    }

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    protected boolean isChooseBill() {
        return false;
    }

    public boolean isPlugin() {
        return false;
    }

    @Override
    protected void personalMethod() {

    }

    protected void setSettleAccountInfo(ArrayList<BaseAtypeInfo> atypes, int position) {

    }

    protected void setSettleBillSettleTotal() {

    }

    protected void setSettleSettleInfo(int position) {

    }

    protected void toOptionsHistoryBillReport() {

    }

    protected void toOptionsHistoryrecord() {

    }

    protected void toOptionsReferorder() {

    }

    protected void toScanBarcode() {

    }

    /**
     * Read once per activity instance when the field is initialised.
     */
    private boolean isPJVersion = SysUtil.isPJVersion();

    /**
     * Subclasses override this to refuse scans while the screen cannot accept them. Both the
     * Bluetooth and PDA paths consult it.
     */
    protected boolean validateCanScanCode() {
        return true;
    }

    public interface OnAfterSelectPtype {
        void doAfterSelectPtype(ArrayList<BillDetailModel> ptypes);
    }


    @Override
    public void finish() {
        // The quantity dialog's static instance is cleared, so scans after this screen closes are
        // not routed through a stale dialog.
        setQtyDialogInstanceToNull();
        super.finish();
    }

    protected void setQtyDialogInstanceToNull() {
        if (QtyEditDialogActivity.getInstance() != null) QtyEditDialogActivity.instance = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The PDA may have been stopped in onPause, so it is restarted on every return to the
        // screen.
        if (mPDAManager != null) mPDAManager.startPDA();
        canUseBluetoothScan = canUseBluetoothScan();
        // Reset here so a later pause that is not a jump to the gun scan page switches scanning
        // off.
        toBluetoothGunScan = false;
        StatService.onPageStart(this, "BillParentActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scanning stays on after pause only when leaving for the gun scan page
        // (toBluetoothGunScan) and canUseBluetoothScan() allows it. Otherwise the shared flag goes
        // false and the PDA is stopped.
        canUseBluetoothScan = toBluetoothGunScan && canUseBluetoothScan();
        if (!canUseBluetoothScan && mPDAManager != null) {
            mPDAManager.stopPDA();
        }
        StatService.onPageEnd(this, "BillParentActivity");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateChangeReceiver);
        if (mPDAManager != null)
            mPDAManager.destroyPDA();
        super.onDestroy();
        SwipeViewSubject.get().clear(this);
        if (mContext != null) {
            Speaker.get(mContext).shutUp();
            ActivityManager.getInstance().delActivity(mContext.getClass().getSimpleName().toString());
        }
    }
}
