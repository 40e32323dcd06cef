/*
 * Drives one bill screen: it creates, edits or views a business bill made of a header model, a
 * list of detail rows and a list of serial-number records, then submits it as JSON. onCreate reads
 * the intent, loads local defaults and settings, binds and hides views by vchtype, then asks the
 * server for bill limits; only that async callback applies the limits and fills the fields, either
 * from the passed bill JSON or from defaults. PDA broadcasts, the bluetooth listener and the
 * camera scanner all feed addPtypeByBarcode, which queries the server and either adds a
 * serial-numbered row at once or opens a quantity dialog whose answer returns through
 * onActivityResult. billDetailList and billSNList are shared state, and refreshSumValue recomputes
 * sQtySum and sTotalSum after every change; saveCheck, the discount watchers and the saved header
 * all read those sums. Saving runs saveCheck, then beforeSaveBill, then submitBill, which
 * serializes the three models.
 */
package com.nordenia.business.bills;

import com.nordenia.business.bills.scanptype.QtyEditDialogActivity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nordenia.business.bills.Model.BillConfigModel;
import com.nordenia.business.bills.Model.BillDetailModel;
import com.nordenia.business.bills.Model.BillNdxModel;
import com.nordenia.business.bills.Model.BillSNModel;
import com.nordenia.business.bills.adapter.BillItemAdapter;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.model.OrderConfigModel;
import com.nordenia.business.storemanage.SignTool;
import com.nordenia.business.storemanage.model.SigninModel;
import com.nordenia.business.view.GoodsPropertyDialog;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.MyBluetoothManager;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbmiddleware.common.CustomKeyboard;
import com.telvolia.core.constants.ConstResult;
import com.telvolia.core.watcher.InputTextWatcher;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.scanner.CaptureActivity;
import com.nordenia.wlbmiddleware.task.HttpAsyncTaskBase;
import com.nordenia.wlbmiddleware.util.DecimalTextWhatcher;
import com.nordenia.wlbmiddleware.util.HttpUtils;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.util.WTypeDeceimalTextWhacthcer;
import com.zkc.Service.CaptureService;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, sysDb, showToast, getRString, getBillVchName and the picker launchers such as Ctype,
 * Ktype, BillPtype and SelectDate are not declared here and come from ActivitySupportParent.
 * Through setAfterTextChanged, textChanged recomputes the real total from a discount text.
 */
public class BillParent extends ActivitySupportParent implements
        WTypeDeceimalTextWhacthcer.setAfterTextChanged
{

    /**
     * Static, so every instance of this screen shares the same timestamp. It is set at class load
     * and refreshed on every non-SN scan result, even one that is dropped. Scans at 0, 600 and
     * 1500 ms: 600 is dropped and resets the time to 600, so 1500 is only 900 ms later and is also
     * dropped.
     */
    public static long firstTimeForQtyEdit = System.currentTimeMillis();
    private TextView textView_BType;
    private TextView textView_KType;
    private TextView textView_AType;
    private EditText textView_ATotal;
    private EditText textView_WTypeTotal;
    private EditText textView_RealTotal;
    private TextView textView_SType;
    private TextView textView_EType;
    private TextView textView_DType;
    private ListView mListView;
    private TextView label_STotal;
    private TextView label_realtotal;
    private EditText textView_STotal;
    private TextView textView_Maker;
    private TextView textView_BillType;
    private TextView textView_BillDate;
    private TextView textView_ArriveDate;
    private ImageView img_btype;
    private ImageView img_ktype;
    private ImageView img_etype;
    private ImageView img_atype;
    private ImageView img_stype;
    private ImageView img_dtype;
    private ImageView img_AddPType;
    private ImageView img_arrivedate;

    private LinearLayout ll_AddPType;
    private LinearLayout ll_BillDate;
    private LinearLayout ll_BillType;
    private LinearLayout ll_AType;
    private RelativeLayout ll_ATotal;
    private LinearLayout ll_SalePType;
    private LinearLayout ll_SType;
    private RelativeLayout ll_STotal;
    private LinearLayout ll_EType;
    private LinearLayout ll_DType;
    private LinearLayout ll_KType;
    private LinearLayout ll_WType;
    private LinearLayout ll_ArriveDate;
    private LinearLayout ll_StaticsticsView;
    private LinearLayout ll_maker;

    private TextView label_SalePType;
    private EditText textView_Summary;
    private TextView textView_AddPType;
    private TextView label_SType;
    private TextView label_QtySum;
    private TextView label_TotalSum;
    private Button btn_AddPType;
    private Button btn_Scan_AddPType;

    private BillItemAdapter listAdapter;
    /**
     * Filled from three sources in order: getDefaultData reads the local order config, getConfig
     * reads local system settings, and the getServerLimit callback adds the server's permissions
     * and flags.
     */
    protected BillConfigModel billConfigModel = new BillConfigModel();// 配置文件类
    /**
     * Mutated in place by jsonToNdx, which returns this same object. The operation and isReadOnly
     * fields come only from the intent and must survive that parse.
     */
    protected BillNdxModel billNdxModel = new BillNdxModel();// 主表信息

    /**
     * Holds the server result of the most recent barcode lookup. A row is only added to
     * billDetailList through addOnePtype, which appends this object itself after setting its
     * quantity and totals, so the field must be given a new object before the next scan.
     */
    private BillDetailModel billDetailByScan = new BillDetailModel();// 用于扫描，临时存贮单条明细，最后合并到明细集合
    private ArrayList<BillDetailModel> billDetailList = new ArrayList<BillDetailModel>();// 商品选择，销售成功的返回的明细数据集合
    /**
     * Each entry is tied to a detail row by the snrelationdlyorder string. Deleting a row removes
     * all entries with its value, and getSN resolves a row's SN by the first entry that matches.
     */
    private ArrayList<BillSNModel> billSNList = new ArrayList<BillSNModel>();// SN计数,最后生成SN

    /**
     * Advanced by one per SN scan, so the first issued order number is "1". It is reset to 0 in
     * onCreate, finish and onDestroy. Row deletion skips SN cleanup only for rows whose order
     * number is "0".
     */
    private int snRelationDlyOrderTemp = 0;// SN序号

    /**
     * Stays 0 until a successful submit sets it to -1, the value of Activity.RESULT_OK. finish
     * passes it to setResult, so the calling list sees RESULT_OK only after a save.
     */
    private int RESULT_TO_BILLLIST_CODE = 0;

    /**
     * Both strings are written by refreshSumValue. sTotalSum is also overwritten by setAtypeDetail
     * for vchtype 4, and beforeSaveBill copies both into the header.
     */
    private String sQtySum;
    private String sTotalSum;

    private AlertDialog deleteConfirm;

    private BillParent billParent = this;

    /**
     * Re-entry guard shared by both MTextWhatcher instances. When the discount watcher sets the
     * real-total text, the real-total watcher sees true and returns, so the two fields do not
     * update each other in a loop.
     */
    private boolean isChange = false;
    /**
     * Used only for price results: onActivityResult hands TO_SELECT_PTYPEPRICE results to it while
     * it is non-null. onDestroy dismisses it and clears it.
     */
    private GoodsPropertyDialog mdialog = null;

    /**
     * Created in onCreate. Keys used here: scanFrom for the scan source, scanbarcode, scanptypeid
     * and scannum for the pending quantity, buttontype for the dialog's last choice, and toEdit.
     */
    private SharePreferenceUtil util;
    private SoundPool soundpool = null;
    private int soundid;
    private ScanManager mScanManager;
    private Vibrator mVibrator;

    /**
     * One of these three values is saved under scanFrom by each scan entry point before the
     * barcode is handled. addPtypeByBarcode compares the stored value with ScanFromActionbar to
     * decide whether an open quantity dialog may be closed.
     */
    public final static String ScanFromActionbar = "scanfromactionbar";
    public final static String ScanFromPDA = "scanfrompda";
    public final static String ScanFromBluetooth = "scanfrombluetooth";
    /**
     * Registered in initPDA and unregistered in onDestroy, both only when Build.MODEL is
     * ww808_emmc, so the two calls stay paired.
     */
    private ScanBroadcastReceiver scanBroadcastReceiver;

    /**
     * Rebuilt on every onResume by initCustomKeyboard. onKeyDown and onPause only read its state.
     */
    private CustomKeyboard customKeyboard;// 自定义键盘

    /**
     * Action that mScanReceiver listens for on the models listed in onResume. It is registered in
     * onResume and unregistered in onPause under the same model check.
     */
    private static final String SCAN_ACTION = "urovo.rcv.message";// 扫描结束action
    /**
     * Bill JSON from the intent's data extra. It stays null when the extra is absent and becomes
     * an empty object when it fails to parse. displayBillData reads billtitle, billdetail and
     * billsn from it in view mode.
     */
    protected JSONObject data;

    /**
     * Setup order matters: intent parameters first, because almost every later step branches on
     * vchtype, operation or isReadOnly. The header and detail fields are filled later, in the
     * callback that getServerLimit starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // vchtype still holds the model's initial value here. The title is set again below, once
        // getPageParams has read the real type.
        getActionBar().setTitle(getBillVchName(billNdxModel.vchtype));
        setContentView(R.layout.activity_business_bill_parent);
        ScrollView sv = (ScrollView) findViewById(R.id.activity_business_bill_parent);
        sv.smoothScrollTo(0, 0);
        // Must run before getDefaultData, getConfig and initView. setVisible, initNdxView and
        // getServerLimit all read vchtype, and setEnable reads isReadOnly.
        getPageParams();// 获取页面参数
        getActionBar().setTitle(getBillVchName(billNdxModel.vchtype));
        getDefaultData();
        getConfig();

        // Views must be bound before setVisible, which only toggles their visibility, and before
        // setEnable, which disables them.
        initView();
        setVisible();
        // Asynchronous. limitDeal and displayBillData run in its success callback, and a failure
        // closes the screen.
        getServerLimit();
        util = new SharePreferenceUtil(mContext,WlbMiddlewareApplication.SAVE_FILENAME);
        initPDA();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API)
                .build();

        snRelationDlyOrderTemp = 0;
        // Runs last so that all views exist. It only disables them and never re-enables.
        setEnable();
    }

    /**
     * Adds only the amount fields that are visible and enabled at the time of the call. It runs on
     * every resume, so visibility changed later by limitDeal or setVisible takes effect at the
     * next resume.
     */
    private void initCustomKeyboard()
    {
        customKeyboard = new CustomKeyboard(this);
        if(textView_ATotal.getVisibility() == View.VISIBLE && textView_ATotal.isEnabled() && ll_ATotal.getVisibility() == View.VISIBLE)
        {
            customKeyboard.addEditText(textView_ATotal);
        }
        if(ll_WType.getVisibility() == View.VISIBLE)
        {
            if(textView_WTypeTotal.getVisibility() == View.VISIBLE && textView_WTypeTotal.isEnabled())
            {
                customKeyboard.addEditText(textView_WTypeTotal);
            }
            if(textView_RealTotal.getVisibility() == View.VISIBLE && textView_RealTotal.isEnabled())
            {
                customKeyboard.addEditText(textView_RealTotal);
            }
        }
        if(textView_STotal.getVisibility() == View.VISIBLE && textView_STotal.isEnabled() && ll_STotal.getVisibility() == View.VISIBLE)
        {
            customKeyboard.addEditText(textView_STotal);
        }
        // The summary field is added through addExtraEditText whatever its visibility or enabled
        // state.
        customKeyboard.addExtraEditText(textView_Summary);
        customKeyboard.prepare();
    }

    /**
     * Back while the custom keyboard is showing only hides it and returns false. Every other key,
     * and Back with the keyboard hidden, goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean b= false;
        if (keyCode == KeyEvent.KEYCODE_BACK && customKeyboard.isShowing())
        {
            customKeyboard.hide(true);
        }
        else
        {
            b= super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * Applies only to read-only bills, meaning any operation other than new. An editable bill
     * keeps the enabled state from the layout.
     */
    private void setEnable()
    {
        if (billNdxModel.isReadOnly)
        {
            textView_BType.setEnabled(false);
            img_btype.setEnabled(false);


            textView_KType.setEnabled(false);
            img_ktype.setEnabled(false);


            textView_AType.setEnabled(false);
            img_atype.setEnabled(false);


            textView_ATotal.setEnabled(false);
            textView_WTypeTotal.setEnabled(false);
            textView_RealTotal.setEnabled(false);


            textView_SType.setEnabled(false);
            img_stype.setEnabled(false);


            textView_STotal.setEnabled(false);
            textView_EType.setEnabled(false);


            img_etype.setEnabled(false);


            textView_DType.setEnabled(false);
            img_dtype.setEnabled(false);


            textView_Summary.setEnabled(false);
            textView_ArriveDate.setEnabled(false);


            btn_AddPType.setEnabled(false);
            textView_AddPType.setEnabled(false);
            img_AddPType.setEnabled(false);


            btn_Scan_AddPType.setEnabled(false);
            textView_AddPType.setEnabled(false);


            ll_ArriveDate.setEnabled(false);
            btn_AddPType.setEnabled(false);
            img_AddPType.setEnabled(false);
        }
    }



    /**
     * Two device groups are picked by exact Build.MODEL match. ww808_emmc gets a capture service,
     * a forced overflow menu and a broadcast receiver. The second group only keeps the screen on
     * and gets the vibrator; its scanner is opened per resume by initScan.
     */
    private void initPDA()
    {

        if (Build.MODEL.equals("ww808_emmc"))
        {
            Intent newIntent = new Intent(mContext, CaptureService.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(newIntent);

            getOverflowMenu();

            scanBroadcastReceiver = new ScanBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zkc.scancode22");
            // Stays registered for the whole life of the activity, not just while it is resumed.
            // onDestroy unregisters it.
            registerReceiver(scanBroadcastReceiver, intentFilter);

        }

        // Uses the non-short-circuit | operator, so every equals call runs. The result is the same
        // as with ||. The same model list appears in onResume and onPause and must be kept in step
        // with this one.
        if (Build.MODEL.equals("i9000s")|Build.MODEL.equals("i6200 Series")|Build.MODEL.equals("SQ50")|Build.MODEL.equals("SQ51")|Build.MODEL.equals("i6200s")|Build.MODEL.equals("SQ41")|Build.MODEL.equals("SQ42")|Build.MODEL.equals("SQ43"))
        {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
    }

    /**
     * Handles scans broadcast on the ww808_emmc device. It records PDA as the source before the
     * read-only check. A missing code extra becomes an empty string, which is still sent to the
     * server lookup.
     */
    class ScanBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            util.save("scanFrom", ScanFromPDA);
            if (canCarray())
            {
                String barcode = intent.getStringExtra("code");
                if (barcode == null)
                {
                    barcode = "";
                }
                addPtypeByBarcode(barcode);
            }
        }
    }


    /**
     * Shows the forbidden toast and returns false for read-only bills. The scan receivers, the
     * scan button and row deletion all check it before changing the bill.
     */
    private boolean canCarray()
    {
        if (billNdxModel.isReadOnly)
        {
            ToastUtil.showMessage(mContext, getRString(R.string.forbiddenforbillsubmitted));
            return false;
        }
        return true;
    }


    /**
     * 通过反射屏蔽实体menu键，使actionbar显示overflow菜单
     */
    private void getOverflowMenu() {
        // getDeclaredField throws when the private field does not exist on the running platform.
        // The catch then prints the trace and leaves the menu key setting unchanged.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the hardware scanner on every resume; onPause stops and closes it. The SoundPool plays
     * one stream at a time, and the clip loaded from the device file system gives the soundid that
     * mScanReceiver plays.
     */
    private void initScan()
    {
        mScanManager = new ScanManager();
        mScanManager.openScanner();

        mScanManager.switchOutputMode( 0);
        soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        soundid = soundpool.load("/etc/Scan_new.ogg", 1);
    }

    /**
     * Plays the beep and vibrates before the read-only check, so a scan on a read-only bill still
     * gives feedback. It relies on initScan and initPDA having set soundpool and mVibrator for the
     * listed models.
     */
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            util.save("scanFrom", ScanFromPDA);
            soundpool.play(soundid, 1, 1, 0, 0, 1);
            mVibrator.vibrate(100);

            if (canCarray())
            {
                // The barcode arrives as bytes plus a separate length. A missing length extra
                // defaults to 0 and gives an empty string. The bytes are decoded with the platform
                // default charset.
                byte[] barcode = intent.getByteArrayExtra("barocode");
                int barocodelen = intent.getIntExtra("length", 0);
                String barcodeStr = new String(barcode, 0, barocodelen);
                addPtypeByBarcode(barcodeStr);
            }
        }
    };

    /**
     * The listener is set only if the bill is editable and bluetooth is already connected when
     * this runs in onResume. A connection made later is not picked up until the next resume.
     * onPause removes the listener.
     */
    protected void setListenBluetooth()
    {
        // 蓝牙扫描的监听
        if (!billNdxModel.isReadOnly)
        {
            if (MyBluetoothManager.isBluetoothConnected())
            {
                MyBluetoothManager
                        .setOnScanSucessListener(new MyBluetoothManager.OnScanSucessListener()
                        {

                            @Override
                            public void onReceiveData(String data)
                            {
                                util.save("scanFrom", ScanFromBluetooth);
                                if (!billNdxModel.isReadOnly)
                                {
                                    // Strips line breaks that the bluetooth scanner may append.
                                    // Codes that ComFunc.checkCode rejects are dropped without a
                                    // message.
                                    String codestr = data.replaceAll("\n", "").replaceAll("\r", "");
                                    if (ComFunc.checkCode(codestr))
                                    {
                                        addPtypeByBarcode(codestr);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Also reached from the error paths of getServerLimit and displayBillData. It clears the
     * pending quantity state and the static dialog reference so that a later screen starts clean,
     * and sets the result before the superclass finishes.
     */
    @Override
    public void finish()
    {
        removeTempQtyData();
        setQtyDialogInstanceToNull();
        snRelationDlyOrderTemp = 0;
        setResult(RESULT_TO_BILLLIST_CODE);
        super.finish();
    }

    /**
     * The dialog reference is static, so it can outlive this screen. Clearing it stops a later
     * addPtypeByBarcode from calling finish on a stale dialog.
     */
    protected void setQtyDialogInstanceToNull()
    {
        if (QtyEditDialogActivity.getInstance() != null)
        {
            QtyEditDialogActivity.instance = null;
        }
    }

    /**
     * Clears only the pending-quantity keys. scanFrom and buttontype stay stored.
     */
    protected void removeTempQtyData()
    {
        util.remove("scanbarcode");
        util.remove("scanptypeid");
        util.remove("scannum");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        initCustomKeyboard();
        // Must match the model list in onPause exactly, because the receiver registered here is
        // unregistered there under the same condition.
        if (Build.MODEL.equals("i9000s")| Build.MODEL.equals("i6200 Series")| Build.MODEL.equals("SQ50")|Build.MODEL.equals("SQ51")| Build.MODEL.equals("i6200s") | Build.MODEL.equals("SQ41") | Build.MODEL.equals("SQ42") | Build.MODEL.equals("SQ43"))
        {
            initScan();
            IntentFilter filter = new IntentFilter();
            filter.addAction(SCAN_ACTION);
            registerReceiver(mScanReceiver, filter);
        }
        setListenBluetooth();
        StatService.onPageStart(this, "BillParentp");
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (customKeyboard != null && customKeyboard.isShowing())
        {
            customKeyboard.hide(true);
        }
        // The scanner and sound pool are released on every pause and rebuilt by initScan on the
        // next resume.
        if (Build.MODEL.equals("i9000s")|Build.MODEL.equals("i6200 Series")|Build.MODEL.equals("SQ50")|Build.MODEL.equals("SQ51")| Build.MODEL.equals("i6200s") | Build.MODEL.equals("SQ41") | Build.MODEL.equals("SQ42") | Build.MODEL.equals("SQ43"))
        {
            if (mScanManager != null)
            {
                mScanManager.stopDecode();
                mScanManager.closeScanner();
            }
            unregisterReceiver(mScanReceiver);
            if (soundpool != null)
            {
                soundpool.release();
            }
        }

        // Page tracking through StatService is paired with onPageStart in onResume under the same
        // page name.
        MyBluetoothManager.removeScanSucessListener();
        StatService.onPageEnd(this, "BillParentp");
    }

    @Override
    protected void onDestroy()
    {
        // Matches the registration in initPDA, which happens only for this model.
        if (Build.MODEL.equals("ww808_emmc"))
        {
            unregisterReceiver(scanBroadcastReceiver);
        }
        snRelationDlyOrderTemp = 0;
        if (mdialog != null)
        {
            mdialog.dismiss();
            mdialog = null;
        }
        super.onDestroy();
    }

    /**
     * 获取页面传过来的参数
     */
    private void getPageParams()
    {
        // operation null or "new" gives an editable bill, and any other value, for example "view",
        // gives a read-only one. The vchtype int extra is preferred. When it is absent or 0,
        // pageparam must hold a number, or parseInt throws and onCreate fails.
        billNdxModel.operation = getIntent().getStringExtra("operation");
        billNdxModel.isReadOnly = billNdxModel.operation != null
                && !billNdxModel.operation.equals("new");
        billNdxModel.vchtype = getIntent().getIntExtra("vchtype", 0);
        if (billNdxModel.vchtype == 0)
        {
            billNdxModel.vchtype = Integer.parseInt(getIntent().getStringExtra("pageparam"));
        }
        billNdxModel.vchcode = getIntent().getStringExtra("vchcode");
        try
        {
            String dataStr = getIntent().getStringExtra("data");
            if (dataStr != null)
            {
                data = new JSONObject(dataStr);
            }
        }
        catch (JSONException e)
        {
            data = new JSONObject();
        }
    }

    /**
     * vchtype 4 hides the goods, discount, settlement, arrive-date and statistics rows and keeps
     * the account rows. 11 and 45 hide the arrive date and the account. 151 hides the discount,
     * settlement and account rows. Any other type keeps the layout as it is.
     */
    private void setVisible()
    {
        switch (billNdxModel.vchtype)
        {
            case 4:
                ll_KType.setVisibility(View.GONE);
                ll_WType.setVisibility(View.GONE);
                ll_SType.setVisibility(View.GONE);
                ll_STotal.setVisibility(View.GONE);
                ll_ArriveDate.setVisibility(View.GONE);
                ll_StaticsticsView.setVisibility(View.GONE);
                ll_SalePType.setVisibility(View.GONE);
                ll_AddPType.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);

                break;
            case 11:
                ll_ArriveDate.setVisibility(View.GONE);
                ll_AType.setVisibility(View.GONE);
                ll_ATotal.setVisibility(View.GONE);

                break;
            case 45:
                ll_ArriveDate.setVisibility(View.GONE);
                ll_AType.setVisibility(View.GONE);
                ll_ATotal.setVisibility(View.GONE);
                break;
            case 151:
                ll_WType.setVisibility(View.GONE);
                ll_SType.setVisibility(View.GONE);
                ll_STotal.setVisibility(View.GONE);
                ll_AType.setVisibility(View.GONE);
                ll_ATotal.setVisibility(View.GONE);
                break;
            default:
                break;

        }

        // The maker, bill date and status rows are shown only when operation is exactly "view".
        // New or edited bills hide them.
        if (billNdxModel.operation != null && billNdxModel.operation.equals("view"))
        {
            // 查看没必要设置
        }
        else
        {
            ll_maker.setVisibility(View.GONE);
            ll_BillDate.setVisibility(View.GONE);
            ll_BillType.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化布局
     */
    private void initView()
    {
        // 1.初始化主表
        initNdxView();
        // 2.初始化明细
        initDetailView();
        // 3.初始化底部
        initBottomView();

        initTextWatcher();

    }

    /**
     * Discount and real total use MTextWhatcher, which keeps them linked to the goods total.
     * Settlement and account amounts use DecimalTextWhatcher with two decimals and no linking.
     */
    private void initTextWatcher()
    {
        textView_WTypeTotal.addTextChangedListener(new MTextWhatcher(textView_WTypeTotal, 2));
        textView_RealTotal.addTextChangedListener(new MTextWhatcher(textView_RealTotal, 2));
        textView_STotal.addTextChangedListener(new DecimalTextWhatcher(textView_STotal, 2));
        textView_ATotal.addTextChangedListener(new DecimalTextWhatcher(textView_ATotal, 2));
    }

    /**
     * @see setAfterTextChanged的实现方法
     */
    @Override
    public void textChanged(Editable editable)
    {
        // Works only on editable bills whose total label differs from the zero text set in
        // initBottomView. An empty discount makes the real total equal to the goods total. A
        // discount above the total only shows a toast. Otherwise the real total becomes total
        // minus discount, so 100 with 15 gives 85. The cursor is then moved to the end.
        if (!billNdxModel.isReadOnly
                && !label_TotalSum.getText().toString().equals("合计￥0"))
        {
            double Total = ComFunc.StringToDouble(sTotalSum);
            double WTypeTotal = ComFunc.StringToDouble(editable
                    .toString());
            if (editable.toString().equals(""))
            {
                billNdxModel.realtotal = ComFunc
                        .TotalZeroToEmpty(Double.valueOf(Total));
                textView_RealTotal.setText(String.valueOf(Total));
            }

            else
            {
                if (Total < WTypeTotal)
                {
                    showToast("优惠金额不能超过商品合计金额");
                }
                else
                {
                    billNdxModel.realtotal = ComFunc
                            .TotalZeroToEmpty(ComFunc
                                    .RemoveZero(Double.valueOf(Total
                                            - WTypeTotal)));
                    textView_RealTotal.setText(ComFunc.RemoveZero(Double
                            .valueOf(Total - WTypeTotal)));
                }

            }
            textView_WTypeTotal.setSelection(textView_WTypeTotal.getText()
                    .toString().length());
        }
    }

    /**
     * 主单视图初始化
     */
    private void initNdxView()
    {
        // 客户
        textView_BType = (TextView) findViewById(R.id.textView_BType);
        // The customer row has no long-press clearing, unlike the warehouse, account, settlement,
        // employee, department and date rows.
        textView_BType.setOnClickListener(new modifyBTypeOnClick());
        img_btype = (ImageView) findViewById(R.id.img_btype);
        img_btype.setOnClickListener(new modifyBTypeOnClick());
        // 仓库
        ll_KType = (LinearLayout) findViewById(R.id.ll_KType);
        textView_KType = (TextView) findViewById(R.id.textView_KType);
        textView_KType.setOnClickListener(new modifyKTypeOnClick());

        // For types other than 11 and 45 the warehouse label loses its compound drawable.
        // saveCheck requires a warehouse for 11 and 45, and for 151 only when billNeedKtype is
        // "true".
        if (billNdxModel.getVchtype() != 11
                && billNdxModel.getVchtype() != 45)
        {
            TextView textView_KTypelable = (TextView) findViewById(R.id.label_ktype);
            textView_KTypelable.setCompoundDrawables(null, null, null, null);
        }
        img_ktype = (ImageView) findViewById(R.id.img_ktype);
        img_ktype.setOnClickListener(new modifyKTypeOnClick());

        // Long-press clearing of the warehouse is wired only for vchtype 151.
        if (billNdxModel.getVchtype() == 151)
        {
            ll_KType.setOnLongClickListener(onLongClickListener);
            textView_KType.setOnLongClickListener(onLongClickListener);
            img_ktype.setOnLongClickListener(onLongClickListener);
        }
    }

    private GoogleApiClient client;

    /**
     * Builds a completed view action for this page. onStart and onStop each build a new one to
     * start and end the app indexing session on the connected client.
     */
    public Action getIndexApiAction()
    {
        Thing object = new Thing.Builder().setName("BillParent Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    protected void toBarCodeScan()
    {
        // The scanner result returns as TO_GET_BARCODE_OR_PTYPE, with the code under "barcode".
        Intent intent = new Intent();
        intent.putExtra("flog", "条码扫描");
        intent.putExtra("prompt", "条码");
        intent.setClass(mContext, CaptureActivity.class);
        startActivityForResult(intent, ConstResult.TO_GET_BARCODE_OR_PTYPE);
    }

    /**
     * Sets the quantity on billDetailByScan and derives tax_total as quantity times tax price, so
     * "3" and "12.5" give "37.5". The same object is then given a display name and untaxed totals
     * and appended, and the sums are refreshed.
     */
    private void addOnePtype(String scannum)
    {
        billDetailByScan.setQty(scannum);
        billDetailByScan.setTax_total(String.valueOf(ComFunc
                                                             .StringToDouble(scannum)
                                                             * ComFunc
                                                             .StringToDouble(billDetailByScan
                                                                                     .getTaxprice())));
        billDetailList.add(calculatetotal(calcDisplayName(billDetailByScan)));
        refreshSumValue();
    }

    /**
     * 根据条码查询商品：带SN的直接加入明细，否则弹出数量输入
     *
     * @param barcode
     */
    protected void addPtypeByBarcode(String barcode)
    {
        // 本次扫描到的明细
        JSONObject jsonParam = new JSONObject();
        // The lookup sends the barcode, current customer, bill type, whether pictures are wanted,
        // and today's date as yyyy-MM-dd.
        try
        {
            jsonParam.put("barcode", barcode);
            jsonParam.put("ctypeid", billNdxModel.btypeid);
            jsonParam.put("vchtype", billNdxModel.vchtype);
            jsonParam.put("needpic", billConfigModel.usepic ? "true" : "false");
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            jsonParam.put("date", sDateFormat.format(new Date()));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        HttpUtils.httpERPPostObject(mContext, "getptypebyscan", new String[]{"json"},
                                    new String[]{jsonParam.toString()}, R.string.loading,
                                    R.string.errMsg,
                                    new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>()
                                    {
                                        @Override
                                        public void doHttpSucess(JSONObject result)
                                        {
                                            try
                                            {
                                                // A code of -1 shows the server message, but
                                                // processing goes on. If no json object follows, the
                                                // JSONException is caught by the empty catch below
                                                // and nothing is added.
                                                if (result.getInt("code") == -1)
                                                {
                                                    showToast(result.getString("msg"));
                                                }

                                                // Keeps the previous scan's detail, which may still
                                                // be waiting for its quantity. The deferred add
                                                // further down needs it after billDetailByScan is
                                                // replaced.
                                                BillDetailModel pendingDetail = billDetailByScan;
                                                JSONObject json = result.getJSONObject("json");
                                                billDetailByScan = ComFunc.parseJsonWithGson(
                                                        json.toString(), BillDetailModel.class);
                                                // The server's qty is stock on hand, so it goes to
                                                // stockqty and the row quantity restarts at "1". The
                                                // tax price comes from the response's price.
                                                billDetailByScan
                                                        .setStockqty(json.getString("qty"));
                                                billDetailByScan
                                                        .setQty("1");// 重新赋值，因为json的qty是库存数量
                                                billDetailByScan
                                                        .setTaxprice(json.getString("price"));

                                                // A non-empty SN adds the row at once with quantity
                                                // 1, with no dialog and no one-second check. The
                                                // first SN scan gets order number "1" on both the
                                                // row and its SN record, and the next gets "2".
                                                if (!billDetailByScan.getSn().equals(""))//SN
                                                {
                                                    // The counter is advanced once here and shared by
                                                    // the detail row and its SN record.
                                                    snRelationDlyOrderTemp += 1;
                                                    billDetailByScan
                                                            .setSnRelationDlyorder(snRelationDlyOrderTemp
                                                                                           + "");
                                                    addOnePtype("1");

                                                    BillSNModel billSNModel = new BillSNModel();
                                                    billSNModel.snrelationdlyorder = snRelationDlyOrderTemp
                                                                                           + "";
                                                    billSNModel.sn = billDetailByScan.getSn();
                                                    billSNModel.comment = billDetailByScan.getSncomment();
                                                    billSNList.add(billSNModel);
                                                }
                                                else
                                                {
                                                    // 1秒内的重复扫描只刷新时间，不处理
                                                    if (System.currentTimeMillis()
                                                            - firstTimeForQtyEdit < 1000)
                                                    {
                                                        firstTimeForQtyEdit = System
                                                                .currentTimeMillis();
                                                    }
                                                    else
                                                    {
                                                        firstTimeForQtyEdit = System
                                                                .currentTimeMillis();
                                                        // This applies only when the scan did not come from
                                                        // the action-bar button, toEdit is set, and a
                                                        // quantity dialog is open. The dialog's stored
                                                        // quantity is checked first; if canSaveQty rejects
                                                        // it, the new scan is discarded and the dialog stays
                                                        // open.
                                                        if (!util.get("scanFrom")
                                                                .equals(ScanFromActionbar)
                                                                &&
                                                                util.getBoolean("toEdit")
                                                                &&
                                                                QtyEditDialogActivity
                                                                        .getInstance() != null)
                                                        {
                                                            if (!ComFunc
                                                                    .canSaveQty(mContext, util.get(
                                                                                        "scannum"),
                                                                                billNdxModel.vchtype))
                                                            {
                                                                return;
                                                            }
                                                            QtyEditDialogActivity.instance.finish();
                                                            QtyEditDialogActivity.instance = null;
                                                        }
                                                        // When the stored buttontype is the default or
                                                        // bluetooth one, a row is added for the previous
                                                        // scan's detail with the quantity stored under
                                                        // scannum.
                                                        if (util.get("buttontype")
                                                                    .equals(
                                                                            "qtybuttontypedefault")
                                                                || util.get("buttontype")
                                                                    .equals(
                                                                            "qtybuttontypebluetooth"))
                                                        {
                                                            // addOnePtype always works on billDetailByScan, so
                                                            // the previous detail is put back for the add and
                                                            // the new scan's detail is restored right after.
                                                            BillDetailModel scannedDetail = billDetailByScan;
                                                            billDetailByScan = pendingDetail;
                                                            addOnePtype(util.get("scannum"));
                                                            billDetailByScan = scannedDetail;
                                                        }

                                                        // An empty or null _typeid means the server found no
                                                        // goods for the barcode, so only a toast is shown
                                                        // and no dialog opens.
                                                        if (billDetailByScan
                                                                    .get_typeid() == null ||
                                                                billDetailByScan.get_typeid().equals(""))
                                                        {
                                                            ToastUtil
                                                                    .showMessage(
                                                                            mContext,
                                                                            getRString(
                                                                                    R.string.BillParent_msg_noptypebybarcode));
                                                        }
                                                        else
                                                        {
                                                            // Builds the property text from the two names. Only
                                                            // the second gives that name, only the first gives
                                                            // that name, both give them joined by an underscore,
                                                            // so "Red" and "XL" give "Red_XL", and neither gives
                                                            // an empty string.
                                                            if (json.has("propid1")
                                                                    && json.has("propid2"))
                                                            {
                                                                String propertyString = "";
                                                                if (billDetailByScan
                                                                            .getPropname1().equals(
                                                                                "")
                                                                        && !billDetailByScan
                                                                        .getPropname2()
                                                                        .equals(""))
                                                                {
                                                                    propertyString = billDetailByScan
                                                                            .getPropname2();
                                                                }
                                                                else if (!billDetailByScan
                                                                        .getPropname1()
                                                                        .equals(
                                                                                "")
                                                                        && billDetailByScan
                                                                        .getPropname2()
                                                                        .equals(""))
                                                                {
                                                                    propertyString = billDetailByScan
                                                                            .getPropname1();
                                                                }
                                                                else if (!billDetailByScan
                                                                        .getPropname1()
                                                                        .equals(
                                                                                "")
                                                                        && !billDetailByScan
                                                                        .getPropname2()
                                                                        .equals(""))
                                                                {
                                                                    propertyString = billDetailByScan
                                                                            .getPropname1() +
                                                                            "_" +
                                                                            billDetailByScan
                                                                                    .getPropname2();
                                                                }
                                                                showNumberEdit(
                                                                        billDetailByScan
                                                                                .getFullname(),
                                                                        propertyString, barcode);
                                                            }
                                                            else
                                                            {
                                                                showNumberEdit(
                                                                        billDetailByScan
                                                                                .getFullname(),
                                                                        "", barcode);
                                                            }
                                                        }

                                                    }
                                                }

                                            }
                                            catch (JSONException e)
                                            {
                                            }
                                        }
                                    },
                                    new HttpAsyncTaskBase.OnHttpErroListener()
                                    {

                                        @Override
                                        public void doHttpError()
                                        {
                                            showToast(R.string.connect_error);
                                        }
                                    }, false);

    }

    /**
     * 扫描后输入数量
     *
     * @param pfullname
     * @param property
     * @param barcode
     */
    protected void showNumberEdit(String pfullname, String property, String barcode)
    {
        // The barcode stays in preferences under scanbarcode until removeTempQtyData clears it.
        // The dialog result returns as REQUEST_QTYEDIT.
        util.save("scanbarcode", barcode);
        Intent intentToQtyEdit = new Intent(this, QtyEditDialogActivity.class);
        intentToQtyEdit.putExtra("name", pfullname);
        intentToQtyEdit.putExtra("vchtype", billNdxModel.vchtype);
        intentToQtyEdit.putExtra("btypeid", billNdxModel.btypeid);
        intentToQtyEdit.putExtra("barcode", barcode);
        intentToQtyEdit.putExtra("propertString", property);
        startActivityForResult(intentToQtyEdit, ConstResult.REQUEST_QTYEDIT);
    }

    /**
     * Callers pass one of the field TextViews, so the text-view id selects the branch. Confirming
     * clears the header id and name, or the arrive date, for that field. Cancel does nothing.
     */
    private void showComfirm(final TextView v)
    {
        deleteConfirm = new AlertDialog.Builder(this).setMessage("确定删除该项内容？")
                .setNegativeButton("取消", null).setPositiveButton("确定",
                                                                  new DialogInterface.OnClickListener()
                                                                  {
                                                                      @Override
                                                                      public void onClick(
                                                                              DialogInterface dialog,
                                                                              int which)
                                                                      {
                                                                          v.setText("");
                                                                          // Each branch compares against the row, text and
                                                                          // image ids of one field group. The comparison
                                                                          // matches the one used in onTCLongClick.
                                                                          if (v.getId() == ll_KType
                                                                                      .getId()
                                                                                  || v.getId() == textView_KType
                                                                                  .getId()
                                                                                  || v.getId() == img_ktype
                                                                                  .getId())
                                                                          {
                                                                              billNdxModel.ktypeid = "";
                                                                              billNdxModel.kfullname = "";
                                                                              textView_KType
                                                                                      .setText("");
                                                                          }
                                                                          else if (v.getId() == ll_DType
                                                                                  .getId()
                                                                                  || v.getId() == textView_DType
                                                                                  .getId()
                                                                                  || v.getId() == img_dtype
                                                                                  .getId())
                                                                          {
                                                                              billNdxModel.dtypeid = "";
                                                                              billNdxModel.dfullname = "";
                                                                              textView_DType
                                                                                      .setText("");
                                                                          }
                                                                          else if (v.getId() == ll_EType
                                                                                  .getId()
                                                                                  || v.getId() == textView_EType
                                                                                  .getId()
                                                                                  || v.getId() == img_etype
                                                                                  .getId())
                                                                          {
                                                                              billNdxModel.etypeid = "";
                                                                              billNdxModel.efullname = "";
                                                                              textView_EType
                                                                                      .setText("");
                                                                          }
                                                                          else if (v.getId() == ll_AType
                                                                                  .getId()
                                                                                  || v.getId() == textView_AType
                                                                                  .getId()
                                                                                  || v.getId() == img_atype
                                                                                  .getId())
                                                                          {
                                                                              billNdxModel.atypeid = "";
                                                                              billNdxModel.afullname = "";
                                                                              textView_AType
                                                                                      .setText("");
                                                                          }
                                                                          else if (v.getId() == ll_SType
                                                                                  .getId()
                                                                                  || v.getId() == textView_SType
                                                                                  .getId()
                                                                                  || v.getId() == img_stype
                                                                                  .getId())
                                                                          {
                                                                              billNdxModel.stypeid = "";
                                                                              billNdxModel.sfullname = "";
                                                                              textView_SType
                                                                                      .setText("");
                                                                          }
                                                                          else if (v.getId() == ll_ArriveDate
                                                                                  .getId()
                                                                                  || v.getId() == textView_ArriveDate
                                                                                  .getId()
                                                                                  || v.getId() == img_arrivedate
                                                                                  .getId())
                                                                          {
                                                                              textView_ArriveDate
                                                                                      .setText("");
                                                                              billNdxModel.arrivedate = "";
                                                                          }

                                                                      }
                                                                  }

        ).create();
        deleteConfirm.show();
    }

    /**
     * Finds the field group from the pressed view's id and asks for confirmation only when that
     * field has a value. A long press on img_dtype while dtypeid is empty does nothing.
     */
    public void onTCLongClick(View v)
    {
        if (v.getId() == ll_KType.getId() || v.getId() == textView_KType.getId()
                || v.getId() == img_ktype.getId())
        {
            if (billNdxModel.ktypeid != null && !billNdxModel.ktypeid.equals(""))
            {
                showComfirm(textView_KType);
            }
        }
        else if (v.getId() == ll_DType.getId() || v.getId() == textView_DType.getId()
                || v.getId() == img_dtype.getId())
        {
            if (billNdxModel.dtypeid != null && !billNdxModel.dtypeid.equals(""))
            {
                showComfirm(textView_DType);
            }
        }
        else if (v.getId() == ll_EType.getId() || v.getId() == textView_EType.getId()
                || v.getId() == img_etype.getId())
        {
            if (billNdxModel.etypeid != null && !billNdxModel.etypeid.equals(""))
            {
                showComfirm(textView_EType);
            }
        }
        else if (v.getId() == ll_AType.getId() || v.getId() == textView_AType.getId()
                || v.getId() == img_atype.getId())
        {
            if (billNdxModel.atypeid != null && !billNdxModel.atypeid.equals(""))
            {
                showComfirm(textView_AType);
            }
        }
        else if (v.getId() == ll_SType.getId() || v.getId() == textView_SType.getId()
                || v.getId() == img_stype.getId())
        {
            if (billNdxModel.stypeid != null && !billNdxModel.stypeid.equals(""))
            {
                showComfirm(textView_SType);
            }
        }
        else if (v.getId() == ll_ArriveDate.getId() || v.getId() == textView_ArriveDate.getId()
                || v.getId() == img_arrivedate.getId())
        {
            if (billNdxModel.arrivedate != null && !billNdxModel.arrivedate.equals(""))
            {
                showComfirm(textView_ArriveDate);
            }
        }
    }

    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener()
    {

        // Returning true consumes the long press, so the view's normal click that opens the picker
        // does not also fire.
        @Override
        public boolean onLongClick(View v)
        {
            onTCLongClick(v);
            return true;
        }
    };

    /**
     * Results are ignored unless resultCode is RESULT_OK. Each picker result sets both the header
     * id and name, so what is saved and what is shown stay the same.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // The customer, supplier and unit pickers all set the BType fields from the returned typeid and
            // fullname.
            if (requestCode == ConstResult.TO_SELECT_CTYPE || requestCode == ConstResult.TO_SELECT_BTYPE || requestCode == ConstResult.TO_SELECT_BCTYPE)
            {
                billNdxModel.btypeid = data.getExtras().getString("typeid");
                billNdxModel.bfullname = data.getExtras().getString("fullname");
                textView_BType.setText(billNdxModel.bfullname);
            }
            else if (requestCode == ConstResult.TO_SELECT_STOCK)
            {
                billNdxModel.ktypeid = data.getExtras().getString("typeid");
                billNdxModel.kfullname = data.getExtras().getString("fullname");
                textView_KType.setText(billNdxModel.kfullname);
            }
            else if (requestCode == ConstResult.TO_SELECT_DEPARTMENT)
            {
                billNdxModel.dtypeid = data.getExtras().getString("typeid");
                billNdxModel.dfullname = data.getExtras().getString("fullname");
                textView_DType.setText(billNdxModel.dfullname);
            }
            else if (requestCode == ConstResult.TO_SELECT_EMPLOYEE)
            {
                billNdxModel.etypeid = data.getExtras().getString("typeid");
                billNdxModel.efullname = data.getExtras().getString("fullname");
                textView_EType.setText(billNdxModel.efullname);
            }
            else if (requestCode == ConstResult.TO_SELECT_BILLPTYPE)
            {
                // TO_SELECT_BILLPTYPE appends every returned row without merging it into the existing rows.
                ArrayList<BillDetailModel> tempBillDetailList = (ArrayList<BillDetailModel>) data
                        .getSerializableExtra("resultlist");
                for (int i = 0; i < tempBillDetailList.size(); i++)
                {
                    billDetailList.add(calculatetotal(calcDisplayName(tempBillDetailList.get(i))));
                }

                refreshSumValue();
            }
            else if (requestCode == ConstResult.TO_EDIT_DETAIL)
            {
                BillDetailModel billDetail = (BillDetailModel) data.getExtras().getSerializable(
                        "billDetail");
                // TO_EDIT_DETAIL replaces the row at the returned position, which defaults to 0 when
                // absent.
                billDetailList.set(data.getExtras().getInt("position", 0),
                                   calculatetotal(calcDisplayName(billDetail)));
                refreshSumValue();
            }
            else if (requestCode == ConstResult.TO_SELECT_ATYPE)
            {
                billNdxModel.atypeid = data.getExtras().getString("typeid");
                billNdxModel.afullname = data.getExtras().getString("fullname");
                textView_AType.setText(billNdxModel.afullname);
            }
            else if (requestCode == ConstResult.TO_SELECT_STYPE)
            {
                billNdxModel.stypeid = data.getExtras().getString("typeid");
                billNdxModel.sfullname = data.getExtras().getString("fullname");
                textView_SType.setText(data.getExtras().getString("fullname"));
            }
            else if (requestCode == ConstResult.TO_GET_BARCODE_OR_PTYPE)
            {
                String barcode = data.getStringExtra("barcode");
                if (barcode == null)
                {
                    barcode = "";
                }
                addPtypeByBarcode(barcode);
            }
            else if (requestCode == ConstResult.REQUEST_QTYEDIT)
            {
                // Save and continue both clear the pending-quantity preferences and add the
                // previous scan with the returned quantity, and continue also reopens the camera
                // scanner. The bluetooth choice only looks up the returned barcode and keeps the
                // stored quantity for the deferred add. The result must carry a buttontype extra.
                if (data.getStringExtra("buttontype").equals("qtybuttontypesave"))
                {
                    removeTempQtyData();
                    addOnePtype(data.getStringExtra("qty"));
                }
                else if (data.getStringExtra("buttontype").equals("qtybuttontypecontinue"))
                {
                    removeTempQtyData();
                    addOnePtype(data.getStringExtra("qty"));
                    toBarCodeScan();
                }
                else if (data.getStringExtra("buttontype").equals("qtybuttontypebluetooth"))
                {
                    addPtypeByBarcode(data.getStringExtra("barcode"));
                }

            }
            else if (requestCode == ConstResult.TO_SELECT_DATE)
            {
                textView_ArriveDate.setText(data.getStringExtra("chooseddate"));
                billNdxModel.arrivedate = data.getStringExtra("chooseddate");
            }
            else if (requestCode == ConstResult.TO_SELECT_PTYPEPRICE && mdialog != null)
            {
                // TO_SELECT_PTYPEPRICE goes to the open GoodsPropertyDialog and returns before the
                // superclass call.
                mdialog.setPrice(data.getExtras().getString("price"));
                return;
            }
        }

        // Reached for every other request and for results that are not RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initDetailView()
    {
        // 1.显示商品选择
        initPtypeDetailView();
        // 2.显示账户信息
        initAtypeDetailView();
    }

    private void initPtypeDetailView()
    {
        ll_SalePType = (LinearLayout) findViewById(R.id.ll_SalePType);
        // Type 45 relabels the goods section with the sales-return text.
        if (billNdxModel.vchtype == 45)
        {
            label_SalePType = (TextView) findViewById(R.id.label_SalePType);
            label_SalePType.setText(R.string.salebackptype);
        }
        ll_AddPType = (LinearLayout) findViewById(R.id.ll_AddPType);
        btn_AddPType = (Button) findViewById(R.id.btn_AddPType);
        btn_AddPType.setOnClickListener(new modifyPTypeOnClick());
        textView_AddPType = (TextView) findViewById(R.id.textView_AddPType);
        textView_AddPType.setOnClickListener(new modifyPTypeOnClick());
        img_AddPType = (ImageView) findViewById(R.id.img_AddPType);
        img_AddPType.setOnClickListener(new modifyPTypeOnClick());
        btn_Scan_AddPType = (Button) findViewById(R.id.btn_Scan_AddPType);
        btn_Scan_AddPType.setOnClickListener(new barCodeSacn());

        addBaseViews();
    }

    /**
     * Sends the row and the price and gift permissions to BillDetailEdit. The edited row returns
     * as TO_EDIT_DETAIL with the same position and replaces the original.
     */
    protected void editDetailItem(int position)
    {
        Intent intent = new Intent();
        intent.setClass(mContext, BillDetailEdit.class);
        intent.putExtra("position", position);
        intent.putExtra("isReadOnly", billNdxModel.isReadOnly);
        intent.putExtra("vchtype", billNdxModel.vchtype);
        intent.putExtra("billDetail", billDetailList.get(position));
        intent.putExtra("ctypeid", billNdxModel.btypeid);
        intent.putExtra("usegift", billConfigModel.usegift);// 商品礼品
        intent.putExtra("modifyprice", billConfigModel.modifyprice);// 修改单价
        // 查看价格
        intent.putExtra("viewprice", billConfigModel.viewprice);
        intent.putExtra("ktypeid", billNdxModel.ktypeid);
        startActivityForResult(intent, ConstResult.TO_EDIT_DETAIL);
    }

    private void addBaseViews()
    {
        mListView = (ListView) findViewById(R.id.listview_detail);
        setAdapter();

        // A tap opens the edit screen even on read-only bills, which pass isReadOnly to the
        // editor.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                editDetailItem(arg2);

            }
        });

        // The context menu has one item, id 0, which onContextItemSelected handles as delete.
        mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener()
        {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
            {
                menu.add(0, 0, 0, R.string.delete);
            }
        });

    }

    /**
     * Deletion respects canCarray. For a row whose order number is not "0", every SN record with
     * that number is removed first, so a row with "2" drops all SN records with "2". The sums are
     * then refreshed.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId())
        {

            case 0:// 删除item

                if (canCarray())
                {
                    // The adapter item id of the pressed row is used as the list index, so this
                    // depends on BillItemAdapter returning the position as the id.
                    int position = (int) info.id;
                    BillDetailModel rowData = billDetailList.get(position);
                    if (!rowData.getSnRelationDlyorder().equals("0"))
                    {
                        Iterator<BillSNModel> snIterator = billSNList.iterator();
                        while (snIterator.hasNext())
                        {
                            BillSNModel snData = snIterator.next();
                            if (snData.snrelationdlyorder.equals(
                                    rowData.getSnRelationDlyorder()))
                            {
                                snIterator.remove();
                            }
                        }
                    }
                    billDetailList.remove(rowData);
                    refreshSumValue();

                }

                break;

            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * setAdapter
     */
    private void setAdapter()
    {
        // The adapter is built on billDetailList and the config. refreshSumValue calls
        // notifyDataSetChanged after each change to the list.
        listAdapter = new BillItemAdapter(this, billDetailList, billConfigModel);
        mListView.setAdapter(listAdapter);
    }

    private void initAtypeDetailView()
    {
        ll_AType = (LinearLayout) findViewById(R.id.ll_AType);
        textView_AType = (TextView) findViewById(R.id.textView_AType);
        textView_AType.setOnClickListener(new modifyATypeOnClick());
        img_atype = (ImageView) findViewById(R.id.img_atype);
        img_atype.setOnClickListener(new modifyATypeOnClick());
        ll_ATotal = (RelativeLayout) findViewById(R.id.ll_ATotal);
        textView_ATotal = (EditText) findViewById(R.id.textView_ATotal);

        // Long press on any part of the account row can clear the chosen account.
        ll_AType.setOnLongClickListener(onLongClickListener);
        textView_AType.setOnLongClickListener(onLongClickListener);
        img_atype.setOnLongClickListener(onLongClickListener);
    }

    private void initBottomView()
    {
        ll_StaticsticsView = (LinearLayout) findViewById(R.id.ll_StaticsticsView);
        label_QtySum = (TextView) findViewById(R.id.label_QtySum);
        // These starting texts are the zero-total text that textChanged, refreshSumValue and
        // MTextWhatcher compare against to skip discount handling.
        label_QtySum.setText("共0件");
        label_TotalSum = (TextView) findViewById(R.id.label_TotalSum);
        label_TotalSum.setText("合计￥0");
        ll_WType = (LinearLayout) findViewById(R.id.ll_WType);
        textView_WTypeTotal = (EditText) findViewById(R.id.textView_WTypeTotal);
        textView_RealTotal = (EditText) findViewById(R.id.textView_RealTotal);
        ll_SType = (LinearLayout) findViewById(R.id.ll_SType);
        label_SType = (TextView) findViewById(R.id.label_SType);
        textView_STotal = (EditText) findViewById(R.id.textView_STotal);
        // Type 45 shows payment labels and hints for the settlement row. All other types show
        // settlement wording.
        if (billNdxModel.vchtype == 45)
        {
            label_SType.setText(R.string.payfullname);
            textView_STotal.setHint(R.string.payhint);
        }
        else
        {
            label_SType.setText(R.string.sfullname);
            textView_STotal.setHint(R.string.stotalhint);
        }
        textView_SType = (TextView) findViewById(R.id.textView_SType);
        textView_SType.setOnClickListener(new modifySTypeOnClick());
        img_stype = (ImageView) findViewById(R.id.img_stype);
        img_stype.setOnClickListener(new modifySTypeOnClick());
        ll_SType.setOnLongClickListener(onLongClickListener);
        textView_SType.setOnLongClickListener(onLongClickListener);
        img_stype.setOnLongClickListener(onLongClickListener);

        ll_STotal = (RelativeLayout) findViewById(R.id.ll_STotal);
        label_STotal = (TextView) findViewById(R.id.label_STotal);
        if (billNdxModel.vchtype == 45)
        {
            label_STotal.setText(R.string.paytotal);
        }
        else
        {
            label_STotal.setText(R.string.stotal);
        }

        ll_EType = (LinearLayout) findViewById(R.id.ll_EType);
        textView_EType = (TextView) findViewById(R.id.textView_EType);
        textView_EType.setOnClickListener(new modifyETypeOnClick());
        img_etype = (ImageView) findViewById(R.id.img_etype);
        img_etype.setOnClickListener(new modifyETypeOnClick());
        ll_EType.setOnLongClickListener(onLongClickListener);
        textView_EType.setOnLongClickListener(onLongClickListener);
        img_etype.setOnLongClickListener(onLongClickListener);
        ll_DType = (LinearLayout) findViewById(R.id.ll_DType);
        textView_DType = (TextView) findViewById(R.id.textView_DType);
        textView_DType.setOnClickListener(new modifyDTypeOnClick());
        img_dtype = (ImageView) findViewById(R.id.img_dtype);
        img_dtype.setOnClickListener(new modifyDTypeOnClick());
        ll_DType.setOnLongClickListener(onLongClickListener);
        textView_DType.setOnLongClickListener(onLongClickListener);
        img_dtype.setOnLongClickListener(onLongClickListener);
        textView_Summary = (EditText) findViewById(R.id.textView_Summary);
        textView_Summary.addTextChangedListener(new InputTextWatcher(textView_Summary));

        ll_ArriveDate = (LinearLayout) findViewById(R.id.ll_ArriveDate);
        textView_ArriveDate = (TextView) findViewById(R.id.textView_ArriveDate);
        img_arrivedate = (ImageView) findViewById(R.id.img_arrivedate);
        textView_ArriveDate.setOnClickListener(new ChooseDateOnClick());
        img_arrivedate.setOnClickListener(new ChooseDateOnClick());
        ll_ArriveDate.setOnLongClickListener(onLongClickListener);
        textView_ArriveDate.setOnLongClickListener(onLongClickListener);
        img_arrivedate.setOnLongClickListener(onLongClickListener);
        label_realtotal = (TextView) findViewById(R.id.label_realtotal);
        billViewBottomInit();

    }

    private void billViewBottomInit()
    {
        // 制单人
        ll_maker = (LinearLayout) findViewById(R.id.ll_maker);
        textView_Maker = (TextView) findViewById(R.id.textView_Maker);
        // 制单日期
        ll_BillDate = (LinearLayout) findViewById(R.id.ll_BillDate);
        textView_BillDate = (TextView) findViewById(R.id.textView_BillDate);
        // 单据状态
        ll_BillType = (LinearLayout) findViewById(R.id.ll_BillType);
        textView_BillType = (TextView) findViewById(R.id.textView_BillType);
    }

    /**
     * 获取单据默认值（包括员工、客户、仓库、部门）
     */
    private void getDefaultData()
    {
        // Reads the stored order defaults. The id and name pairs are copied into the header later
        // by setDefaultData. getDefaultUnitId must hold a number, or parseInt throws during
        // onCreate.
        OrderConfigSharePreference config = new OrderConfigSharePreference(mContext);
        OrderConfigModel configModel = config.getOrderConfig();
        billConfigModel.etypeid = configModel.geteTypeId();
        billConfigModel.efullname = configModel.geteTypeName();
        billConfigModel.btypeid = configModel.getCustomId();
        billConfigModel.bfullname = configModel.getCustomName();
        billConfigModel.ktypeid = configModel.getSendStockId();
        billConfigModel.kfullname = configModel.getSendStockName();
        billConfigModel.dtypeid = configModel.getDepartmentId();
        billConfigModel.dfullname = configModel.getDepartmentName();

        billConfigModel.defaultunit = Integer.parseInt(configModel.getDefaultUnitId());
        billConfigModel.unitconversionprice = configModel.isUnitRate();
        billConfigModel.usepic = configModel.isHidePtypePhoto();
        billConfigModel.printaftersubmit = configModel.isPrintAfterSubmit();
        billConfigModel.pdispusercode = configModel.isShowPtypeUsercode();
        billConfigModel.pdispfullname = configModel.isShowPtypeName();
        billConfigModel.pdispbarcode = configModel.isShowPtypeBarcode();
        billConfigModel.pdispstandard = configModel.isShowPtypeStartand();
        billConfigModel.pdisptype = configModel.isShowPtypeModel();
        billConfigModel.pdispsn = configModel.isShowPtypeSerialNumber();
    }

    /**
     * 获取单据限制
     */
    private void getServerLimit()
    {
        // Requests the per-type bill settings. Any failure, from the network or from parsing,
        // shows the connection error and finishes the screen.
        JSONObject json = new JSONObject();
        try
        {
            json.put("vchtype", billNdxModel.vchtype);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        HttpUtils.httpERPPostObject(mContext, "getbillset", new String[]{"json"},
                                    new String[]{json.toString()}, R.string.loading,
                                    R.string.errMsg,
                                    new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>()
                                    {
                                        @Override
                                        public void doHttpSucess(JSONObject result)
                                        {
                                            try
                                            {
                                                JSONObject json = result.getJSONObject("json");
                                                // billmodify, billdelete, usegift and modifyprice
                                                // are required: getString throws if any is missing,
                                                // and the catch below then closes the screen.
                                                billConfigModel.billmodify = json
                                                        .getString("billmodify");
                                                billConfigModel.billdelete = json
                                                        .getString("billdelete");
                                                billConfigModel.usegift = json.getString("usegift");
                                                billConfigModel.modifyprice = json
                                                        .getString("modifyprice");

                                                // Optional keys get defaults: viewprice "true",
                                                // showsrfree "false". custom01 and custom02 keep
                                                // their previous values when absent.
                                                if (json.has("viewprice"))
                                                {
                                                    billConfigModel.viewprice = json
                                                            .getString("viewprice");
                                                }
                                                else
                                                {
                                                    billConfigModel.viewprice = "true";
                                                }

                                                if (json.has("showsrfree"))
                                                {
                                                    billConfigModel.showsrfree = json
                                                            .getString("showsrfree");
                                                }
                                                else
                                                {
                                                    billConfigModel.showsrfree = "false";
                                                }
                                                if (json.has("custom01"))
                                                {
                                                    billConfigModel.custom01 = json
                                                            .getString("custom01");
                                                }
                                                if (json.has("custom02"))
                                                {
                                                    billConfigModel.custom02 = json
                                                            .getString("custom02");
                                                }
                                                // billNeedKtype becomes "false" when the key is
                                                // missing or empty. Otherwise it keeps the server's
                                                // text, which saveCheck compares with "true".
                                                if (json.has("billneedktype"))
                                                {
                                                    if (json.getString("billneedktype").equals(""))
                                                    {
                                                        billConfigModel.billNeedKtype = "false";
                                                    }
                                                    else
                                                    {
                                                        billConfigModel.billNeedKtype = json
                                                                .getString("billneedktype");
                                                    }
                                                }
                                                else
                                                {
                                                    billConfigModel.billNeedKtype = "false";
                                                }

                                                // limitDeal hides rows before displayBillData fills
                                                // fields. Any exception in this block shows a message
                                                // and closes the page.
                                                limitDeal();

                                                displayBillData();
                                            }
                                            catch (Exception e)
                                            {
                                                showToast(R.string.connect_error);
                                                finish();
                                            }
                                        }
                                    }, new HttpAsyncTaskBase.OnHttpErroListener()
                {
                    @Override
                    public void doHttpError()
                    {
                        showToast(R.string.connect_error);
                        finish();
                    }
                }, false);
    }

    /**
     * 单据限制后的数据变换
     */
    private void limitDeal()
    {
        // Boolean.parseBoolean is true only for "true", ignoring case, so a value such as "1" also
        // hides the rows. Without viewprice the discount, settlement and settlement-total rows are
        // hidden. Without showsrfree only the discount row is hidden.
        if (!Boolean.parseBoolean(billConfigModel.showsrfree))
        {
            ll_WType.setVisibility(View.GONE);
        }
        if (!Boolean.parseBoolean(billConfigModel.viewprice))
        {
            ll_WType.setVisibility(View.GONE);
            ll_SType.setVisibility(View.GONE);
            ll_STotal.setVisibility(View.GONE);
        }
    }

    /**
     * The three flags come from the local t_sys_set table, keyed by the current dbname and a
     * setting name. They later decide auto sign-in and whether getType marks the bill formal or
     * draft.
     */
    private void getConfig()
    {
        // 读取本地系统设置
        String sSql = "select value from t_sys_set where dbname = ? and name = ?";
        billConfigModel.submitbillautosign = sysDb.getBooleanFromSQL(sSql, new String[]{
                WlbMiddlewareApplication.dbname, "SubmitBillAutoSign"});
        billConfigModel.saleordertoformalbill = sysDb.getBooleanFromSQL(sSql, new String[]{
                WlbMiddlewareApplication.dbname, "saleordertoformalbill"});
        billConfigModel.makecollectionstoformalbill = sysDb.getBooleanFromSQL(sSql, new String[]{
                WlbMiddlewareApplication.dbname, "makecollectionstoformalbill"});
    }

    /**
     * 将单据主表json填充到billNdxModel，解析失败返回null
     *
     * @param json
     */
    private BillNdxModel jsonToNdx(JSONObject json)
    {
        // Writes straight into billNdxModel and returns it. On the first missing key it returns
        // null, but the fields already assigned stay changed.
        try
        {
            // 单号
            billNdxModel.billnumber = json.getString("billnumber");

            // 客户
            billNdxModel.btypeid = json.getString("btypeid");
            billNdxModel.bfullname = json.getString("bfullname");

            // 仓库
            billNdxModel.ktypeid = json.getString("ktypeid");
            billNdxModel.kfullname = json.getString("kfullname");

            // 账户
            billNdxModel.atypeid = json.getString("atypeid");
            billNdxModel.afullname = json.getString("afullname");
            // The account amount is read from the artotal key.
            billNdxModel.atotal = json.getString("artotal");

            // 数量 金额汇总
            billNdxModel.qtysum = json.getString("billqty");
            billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(json.getString("billtotal"));
            billNdxModel.wtypetotal = json.getString("wtypetotal");
            // org.json's getString returns the text "null" for a JSON null, which is why the real
            // total checks for that literal.
            if (json.getString("realtotal").equals("null"))
            {
                billNdxModel.realtotal = ComFunc.TotalZeroToEmpty("");
            }
            else
            {
                billNdxModel.realtotal = ComFunc.TotalZeroToEmpty(json
                                                                          .getString("realtotal"));
            }

            // 结算
            billNdxModel.stypeid = json.getString("stypeid");
            billNdxModel.sfullname = json.getString("sfullname");
            billNdxModel.settletotal = ComFunc.TotalZeroToEmpty(json
                                                                        .getString("settletotal"));

            // 员工 部门
            billNdxModel.etypeid = json.getString("etypeid");
            billNdxModel.efullname = json.getString("efullname");
            billNdxModel.dtypeid = json.getString("dtypeid");
            billNdxModel.dfullname = json.getString("dfullname");

            // 摘要 到货日期 制单人 单据日期 状态 自定义项
            billNdxModel.summary = json.getString("summary");
            billNdxModel.arrivedate = json.getString("arrivedate");
            billNdxModel.maker = json.getString("maker");
            billNdxModel.billdate = json.getString("billdate");
            billNdxModel._type = json.getString("_type");
            billNdxModel.custom01 = json.getString("custom01");
            billNdxModel.custom02 = json.getString("custom02");
        }
        catch (JSONException e)
        {
            return null;
        }
        return billNdxModel;
    }

    protected void displayBillData()
    {
        // Only view mode loads the passed bill. In view mode, billtitle and billdetail are
        // required, and billsn is required when there are detail rows; a missing one shows an
        // error and closes the screen.
        if (billNdxModel.operation != null && billNdxModel.operation.equals("view"))
        {
            try
            {

                JSONObject title = data.getJSONObject("billtitle");
                String tempOperation = billNdxModel.operation;
                boolean tempReadOnly = billNdxModel.isReadOnly;
                // 主表json中没有operation和isReadOnly，解析后恢复
                BillNdxModel parsedNdx = jsonToNdx(title);
                if (parsedNdx == null)
                {
                    throw new JSONException("billtitle");
                }
                billNdxModel = parsedNdx;
                billNdxModel.operation = tempOperation;
                billNdxModel.isReadOnly = tempReadOnly;

                displayNdxDataByView();

                JSONArray detail = data.getJSONArray("billdetail");
                if (detail.length() >= 1)
                {
                    // SN records are loaded before the details because displayDetailData looks up
                    // each row's SN by order number through getSN.
                    JSONArray snArray = data.getJSONArray("billsn");
                    displayDetailSN(snArray);
                    displayDetailData(detail);
                    // For a collection bill the account name and amount are taken from the first
                    // detail row's name and tax total.
                    BillDetailModel billDetailTemp = billDetailList.get(0);
                    textView_AType.setText(billDetailTemp.getFullname());
                    textView_ATotal.setText(billDetailTemp.getTax_total());
                }
            }
            catch (JSONException e)
            {
                ToastUtil.showMessage(mContext, R.string.connect_error);
                finish();
            }
        }
        else
        {
            // Defaults fill a new bill only when vchcode is absent or "0". Any other vchcode
            // leaves the fields empty.
            if (billNdxModel.vchcode == null || billNdxModel.vchcode.equals("0"))
            {
                setDefaultData();
            }
        }
    }

    /**
     * 新建单据时设置主表默认值
     */
    private void setDefaultData()
    {

        // Copies the local defaults into both the screen and the header. Clearing guid makes
        // getGuid create a new one on the first submit.
        textView_EType.setText(billConfigModel.efullname);
        textView_BType.setText(billConfigModel.bfullname);
        textView_KType.setText(billConfigModel.kfullname);
        textView_DType.setText(billConfigModel.dfullname);

        billNdxModel.etypeid = billConfigModel.etypeid;
        billNdxModel.efullname = billConfigModel.efullname;
        billNdxModel.ktypeid = billConfigModel.ktypeid;
        billNdxModel.kfullname = billConfigModel.kfullname;
        billNdxModel.btypeid = billConfigModel.btypeid;
        billNdxModel.bfullname = billConfigModel.bfullname;
        billNdxModel.dtypeid = billConfigModel.dtypeid;
        billNdxModel.dfullname = billConfigModel.dfullname;

        billNdxModel.guid = "";
        billDetailList.clear();
    }

    /**
     * 填充明细数据
     *
     * @param detail
     */
    private void displayDetailData(JSONArray detail)
    {

        // Replaces the current rows. A row that fails to parse is skipped. calculatetotal is not
        // called, so the server's totals are kept.
        billDetailList.clear();
        for (int i = 0; i < detail.length(); i++)
        {
            try
            {
                BillDetailModel billDetail = null;
                JSONObject row = detail.getJSONObject(i);
                billDetail = ComFunc.parseJsonWithGson(row.toString(), BillDetailModel.class);
                billDetail.setFullname(row.getString("fullname"));
                billDetail.setUsercode(row.getString("usercode"));
                billDetail.set_typeid(row.getString("_typeid"));
                // The SN text is looked up in billSNList by the row's order number, so
                // displayDetailSN must already have run.
                billDetail.setSn(getSN(row.getString("snrelationdlyorder")));
                billDetail = calcDisplayName(billDetail);
                billDetailList.add(billDetail);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        refreshSumValue();
    }

    /**
     * 根据snrelationdlyorder获取对应的SN号，没有则返回空串
     *
     * @return
     */
    private String getSN(String orderid)
    {
        // Linear search that stops at the first record with a matching order number. With records
        // "1" to "A" and "2" to "B", "2" returns "B", and an unknown number returns an empty
        // string.
        String returnValue = "";
        for (int i = 0; i < billSNList.size(); i++)
        {
            BillSNModel billSN = billSNList.get(i);
            if (billSN.snrelationdlyorder.equals(orderid))
            {
                returnValue = billSN.sn;
                break;
            }
            else
            {
                returnValue = "";
            }
        }
        return returnValue;
    }

    /**
     * 显示snlist,并赋值给billSNModel
     */
    private void displayDetailSN(JSONArray sn)
    {

        // Appends to billSNList without clearing it first.
        for (int i = 0; i < sn.length(); i++)
        {
            try
            {
                BillSNModel billSN = null;
                JSONObject row = sn.getJSONObject(i);
                billSN = ComFunc.parseJsonWithGson(row.toString(), BillSNModel.class);
                billSN.sn = row.getString("sn");
                billSN.comment = row.getString("comment");
                billSN.snrelationdlyorder = row.getString("snrelationdlyorder");
                billSNList.add(billSN);
            }
            catch (JSONException e)
            {
                // A row that fails to parse is skipped; rows already added and later rows are
                // kept.
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新汇总信息，并根据是否可以查看金额来显示
     */
    protected void refreshSumValue()
    {
        // Sums quantity and tax total over all rows; rows of (2, 20.5) and (1, 9.5) give 3 and 30
        // before RemoveZero formats them. The total label shows the masked text when prices may
        // not be viewed.
        listAdapter.notifyDataSetChanged();
        double qty = 0;
        double total = 0;

        for (BillDetailModel billDetail : billDetailList)
        {
            qty += ComFunc.StringToDouble(billDetail.getQty());
            total += ComFunc.StringToDouble(billDetail.getTax_total());
        }

        sQtySum = ComFunc.RemoveZero(qty);
        sTotalSum = ComFunc.RemoveZero(total);
        label_QtySum.setText(String.format("共%s件", this.sQtySum));
        if (!Boolean.parseBoolean(billConfigModel.viewprice))
        {
            label_TotalSum.setText(String.format("合计￥%s", WlbMiddlewareApplication.PASWORDDISP));
        }
        else
        {

            label_TotalSum.setText(String
                                           .format("合计￥%s", ComFunc.TotalZeroToZero(this.sTotalSum)));
        }
        if (!billNdxModel.isReadOnly)
        {
            // On an editable bill with a total, a discount above the total gives a warning. The
            // only exception is a negative total with a zero discount, for example -5 and 0.
            // Otherwise the discount text is set to itself, which fires MTextWhatcher and
            // recomputes the real total from the new sum.
            if (!label_TotalSum.getText().toString().equals("合计￥0"))
            {
                if (ComFunc.StringToDouble(sTotalSum) < ComFunc
                        .StringToDouble(textView_WTypeTotal.getText().toString()))
                {
                    if (!(ComFunc.StringToDouble(sTotalSum) < 0 && ComFunc
                            .StringToDouble(textView_WTypeTotal.getText().toString()) == 0))
                    {
                        showToast("优惠金额不能大于合计金额");
                    }
                }
                else
                {
                    textView_WTypeTotal.setText(textView_WTypeTotal.getText().toString());
                }
            }
            else
            {
                // An empty bill, shown as the zero-total label, forces the real total to "0".
                billNdxModel.realtotal = "0";
                textView_RealTotal.setText("0");
            }

        }

    }

    /**
     * 根据参数返回显示名字
     *
     * @param billDetail
     * @return
     */
    private BillDetailModel calcDisplayName(BillDetailModel billDetail)
    {
        // Joins each enabled and non-empty part in a fixed order: user code, full name, standard,
        // type, barcode, SN. Each part is followed by a space, so user code "A01" and name "Bolt"
        // give "A01 Bolt ".
        String dispname = "";
        if (billConfigModel.pdispusercode && (billDetail.getUsercode() != null
                && !billDetail.getUsercode().equals("")))
        {
            dispname = billDetail.getUsercode() + " ";
        }
        if (billConfigModel.pdispfullname && (billDetail.getFullname() != null
                && !billDetail.getFullname().equals("")))
        {
            dispname += (billDetail.getFullname() + " ");
        }
        if (billConfigModel.pdispstandard && (billDetail.getStandard() != null
                && !billDetail.getStandard().equals("")))
        {
            dispname += (billDetail.getStandard() + " ");
        }
        if (billConfigModel.pdisptype &&
                (billDetail.get_type() != null && !billDetail.get_type().equals("")))
        {
            dispname += (billDetail.get_type() + " ");
        }
        if (billConfigModel.pdispbarcode &&
                (billDetail.getBarcode() != null && !billDetail.getBarcode().equals("")))
        {
            dispname += (billDetail.getBarcode() + " ");
        }
        if (billConfigModel.pdispsn && (billDetail.getSn() != null && !billDetail.getSn().equals("")))
        {
            dispname += (billDetail.getSn() + " ");
        }
        billDetail.setNamedisp(dispname);
        return billDetail;
    }

    /**
     * 计算优惠价及优惠总金额
     *
     * @param billDetail
     * @return
     */
    private BillDetailModel calculatetotal(BillDetailModel billDetail)
    {
        // Example: tax price 113 at tax 13 gives untaxed price 100. Quantity 2 gives total 200.
        // Discount 0.9 gives discounted total 180, discounted price 90 and tax 23.4. Tax price,
        // tax, quantity and discount must all parse as numbers, or Double.valueOf throws.
        double taxprice = Double.valueOf(billDetail.getTaxprice());
        double tax = Double.valueOf(billDetail.getTax());
        double price = ComFunc.roundDouble((taxprice / ((100 + tax) / 100)), 6); // 未税单价

        double qty = Double.valueOf(billDetail.getQty());
        double total = ComFunc.roundDouble(qty * price, 2);
        double discount = Double.valueOf(billDetail.getDiscount());
        // A discount below 0.0001, including 0, is treated as 1, meaning no discount.
        if (discount < 0.0001)
        {
            discount = 1;
        }
        double discounttotal = ComFunc.roundDouble(qty * price * discount, 2);// 未税优惠总金额
        double discountprice;
        // With quantity 0 the discounted price cannot come from the total, so it is price times
        // discount. A discount of exactly 1 then overrides it with the plain price.
        if (qty != 0)
        {
            discountprice = ComFunc.roundDouble(discounttotal / qty, 6);
        }
        else
        {
            discountprice = ComFunc.roundDouble(price * discount, 6);
        }
        if (discount == 1)
        {
            discountprice = ComFunc.roundDouble(price, 6);
        }
        double taxtotal = ComFunc.roundDouble(discounttotal * tax / 100, 2);// (优惠总金额*税率（如3%）)/100

        billDetail.setPrice(ComFunc.priceToZero(price));// 未税单价
        billDetail.setTotal(ComFunc.totalToZero(total));// 未税总金额
        billDetail.setDiscountprice(ComFunc.priceToZero(discountprice));// 未税优惠价
        billDetail.setDiscounttotal(ComFunc.totalToZero(discounttotal));// 未税优惠总金额
        billDetail.setTaxtotal(ComFunc.totalToZero(taxtotal));// 税额
        return billDetail;
    }

    /**
     * 处理主表视图显示
     */
    private void displayNdxDataByView()
    {
        // The literal text "null", from a JSON null in jsonToNdx, is shown as empty for the
        // warehouse, settlement and department names. The account fields are filled here only for
        // type 4.
        textView_BType.setText(billNdxModel.bfullname);
        if (billNdxModel.kfullname.equals("null"))
        {
            textView_KType.setText("");
        }
        else
        {
            textView_KType.setText(billNdxModel.kfullname);
        }
        if (billNdxModel.vchtype == 4)
        {
            textView_AType.setText(billNdxModel.afullname);
            textView_ATotal.setText(billNdxModel.getAtotal());
        }

        label_QtySum.setText(billNdxModel.getQtysum());
        label_TotalSum.setText(billNdxModel.getTotalsum());
        // An empty discount or summary also clears the hint, so a read-only bill shows blank
        // fields.
        if (billNdxModel.getWtypetotal().equals(""))
        {
            textView_WTypeTotal.setHint("");
        }
        textView_WTypeTotal.setText(billNdxModel.getWtypetotal());
        textView_RealTotal.setText(billNdxModel.getRealtotal());

        if (billNdxModel.vchtype == 45)
        {
            label_realtotal.setText(R.string.real_pay);
        }

        if (billNdxModel.sfullname.equals("null"))
        {
            textView_SType.setText("");
        }
        else
        {
            textView_SType.setText(billNdxModel.sfullname);
        }
        textView_STotal.setText(billNdxModel.getSettletotal());
        textView_EType.setText(billNdxModel.efullname);
        if (billNdxModel.dfullname.equals("null"))
        {
            textView_DType.setText("");
        }
        else
        {
            textView_DType.setText(billNdxModel.dfullname);
        }

        if (billNdxModel.summary.equals(""))
        {
            textView_Summary.setHint("");
        }
        textView_Summary.setText(billNdxModel.summary);

        textView_ArriveDate.setText(billNdxModel.arrivedate);

        textView_Maker.setText(billNdxModel.maker);
        textView_BillDate.setText(billNdxModel.billdate);
        textView_BillType.setText(billNdxModel._type);

    }

    /**
     * initMenu Menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Read-only bills get the print menu, and editable ones get the save menu.
        super.onCreateOptionsMenu(menu);
        if (billNdxModel.isReadOnly)
        {
            getMenuInflater().inflate(R.menu.business_menu_print, menu);
        }
        else
        {
            getMenuInflater().inflate(R.menu.business_menu_bill, menu);
        }
        return true;
    }

    /**
     * For type 4 setAtypeDetail runs first because it can overwrite sTotalSum, which billtotal
     * below reads.
     */
    private void beforeSaveBill() {
        // 保存前把界面上的值写回主表
        if (billNdxModel.vchtype == 4) {
            setAtypeDetail();
        }
        billNdxModel.summary = textView_Summary.getText().toString();
        billNdxModel.qtysum = sQtySum;
        billNdxModel.billtotal = ComFunc.TotalZeroToEmpty(sTotalSum);
        billNdxModel.afullname = textView_AType.getText().toString();
        billNdxModel.atotal = textView_ATotal.getText().toString();
        billNdxModel.wtypetotal = textView_WTypeTotal.getText().toString();
        billNdxModel.realtotal = ComFunc
                .TotalZeroToEmpty(textView_RealTotal.getText().toString());
        billNdxModel.settletotal = ComFunc
                .TotalZeroToEmpty(textView_STotal.getText().toString());
        billNdxModel.arrivedate = textView_ArriveDate.getText().toString();// 到货日期

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Save runs beforeSaveBill and submits only after saveCheck passes. Print writes the
        // screen values back the same way, including the type 4 row rebuild, and opens the print
        // screen without saving.
        int id = item.getItemId();
        switch (id) {
            case R.id.item_bill_save:
                // 保存前检查
                if (saveCheck()) {
                    beforeSaveBill();
                    submitBill("false");
                }
                break;
            case R.id.item_bill_print:
                // 执行打印前动作
                beforeSaveBill();
                print(billNdxModel, billDetailList, billSNList);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setAtypeDetail() {
        // With more than one row, the first one is removed. With zero or one row, the list is
        // replaced by a single new row from the AType id, amount and name, and that amount also
        // becomes sTotalSum.
        if (billDetailList.size() > 1) {
            billDetailList.remove(0);
        } else {
            BillDetailModel billDetail = new BillDetailModel();
            billDetail.set_typeid(billNdxModel.atypeid);
            billDetail.setTax_total(textView_ATotal.getText().toString());
            sTotalSum = textView_ATotal.getText().toString();
            billDetail.setNamedisp(billNdxModel.afullname);
            billDetailList.clear();
            billDetailList.add(billDetail);
        }
    }

    /**
     * 提交单据，成功后按配置自动签到和打印
     */
    private void submitBill(String again)
    {
        // getGuid keeps an existing guid, so a confirmed resubmission with again set to "true"
        // sends the same guid. getType sets the bill status again on every submit.
        getGuid();
        getType();

        HttpUtils.httpERPPostObject(mContext, "submitbill", new String[]{"json"},
                                    new String[]{getBillJSONString(again)}, R.string.loading,
                                    R.string.errMsg,
                                    new HttpAsyncTaskBase.OnHttpSucessListener<JSONObject>()
                                    {
                                        @Override
                                        public void doHttpSucess(JSONObject result)
                                        {
                                            try
                                            {
                                                // Response code "0" is success, "1" asks the user to
                                                // confirm and resubmit, and any other code shows the
                                                // server message. On success the auto sign-in runs
                                                // if enabled. The result becomes -1 either way, and
                                                // the screen then either opens printing or sets the
                                                // result and finishes.
                                                if (result.getString("code").equals("0"))
                                                {
                                                    JSONObject json = result
                                                            .getJSONObject("json");
                                                    billNdxModel.billnumber = json
                                                            .getString("billnumber");
                                                    showToast(String
                                                                      .format("保存成功，单号：%s",
                                                                              billNdxModel
                                                                                      .billnumber));
                                                    if (billConfigModel.submitbillautosign)
                                                    {

                                                        sign();
                                                    }
                                                    RESULT_TO_BILLLIST_CODE = -1;// 标志刷新界面
                                                    if (billConfigModel.printaftersubmit)
                                                    {
                                                        print(billNdxModel, billDetailList,
                                                              billSNList);
                                                    }
                                                    else
                                                    {
                                                        setResult(RESULT_TO_BILLLIST_CODE);
                                                        finish();
                                                    }

                                                }
                                                else if (result.getString("code").equals("1"))
                                                {
                                                    // Dialog
                                                    needConfirm(result.getString("msg"));
                                                }
                                                else
                                                {
                                                    showToast(result.getString("msg"));
                                                }
                                            }
                                            catch (JSONException e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, new HttpAsyncTaskBase.OnHttpErroListener()
                {

                    @Override
                    public void doHttpError()
                    {
                        showToast(R.string.connect_error);
                    }
                }, true);

    }

    /**
     * 服务端要求确认时弹出提示，确定后再次提交
     *
     * @param msg
     */
    private void needConfirm(String msg)
    {

        // Confirming resubmits with again "true". Cancel leaves the bill unsent and the screen
        // open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                submitBill("true");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // 点击取消不进行操作
            }
        });

        builder.show();
    }

    /**
     * 暂时没用
     *
     * @param msg
     */
    private void needConfirmWithDraft(String msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                submitBill("true");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // 点击取消不进行操作
            }
        });
        builder.setNeutralButton("存为草稿", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                billNdxModel._type = "草稿";
                submitBill("false");
            }
        });
        builder.show();
    }

    private void needConfirmSaveAsDraft(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("存为草稿", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                billNdxModel._type = "草稿";
                submitBill("false");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // 点击取消不进行操作
            }
        });

        builder.show();
    }

    private void sign()
    {
        // Builds the sign-in record from the saved bill's type, customer and new bill number.
        // SignTool gets the application context.
        SigninModel signinModel = new SigninModel();
        signinModel.setVchtype(billNdxModel.vchtype + "");
        signinModel.setCustomer(billNdxModel.bfullname);
        signinModel.setBillnumber(billNdxModel.billnumber);
        signinModel.setSignfrom("billsign");
        signinModel.setComment("单据自动签到");

        SignTool tool = new SignTool(getApplicationContext(), signinModel);
        tool.signForBill();

    }

    private void print(BillNdxModel billNdxModel, ArrayList<BillDetailModel> billDetailList,
                       ArrayList<BillSNModel> billSNList)
    {
        // The parameters have the same names as the fields. All three models go to the print
        // screen as extras, with the price and discount display flags. This screen stays open.
        Intent intent = new Intent(this, BusinessBillPrint.class);
        intent.putExtra("billndxmodel", billNdxModel);
        intent.putExtra("billdetaillist", billDetailList);
        intent.putExtra("billsnlist", billSNList);
        intent.putExtra("viewprice", billConfigModel.viewprice);
        intent.putExtra("showsrfree", billConfigModel.showsrfree);
        startActivity(intent);
    }

    private boolean saveCheck()
    {
        // Checks stop at the first failure and show its toast. Read-only bills fail silently.
        if (billNdxModel.isReadOnly)
        {
            return false;
        }

        if (billNdxModel.btypeid.equals(""))
        {
            showToast("请录入客户");
            return false;
        }

        // For type 151 the warehouse is required only when billNeedKtype is "true", and the check
        // reads the displayed warehouse text rather than ktypeid.
        if (billNdxModel.getVchtype() == 151
                && billConfigModel.billNeedKtype.equals("true") &&
                textView_KType.getText().toString().equals(""))
        {
            showToast("请录入仓库");
            return false;
        }
        if (billNdxModel.getVchtype() == 11
                || billNdxModel.getVchtype() == 45)
        {
            if (billNdxModel.ktypeid.equals(""))
            {
                showToast("请录入仓库");
                return false;
            }

            // The amount checks run only while the discount row is visible, which limitDeal and
            // setVisible control.
            if (ll_WType.getVisibility() == View.VISIBLE)
            {
                double total = ComFunc.StringToDouble(sTotalSum);
                double WTypeTotal = ComFunc
                        .StringToDouble(textView_WTypeTotal.getText().toString());
                double RealTotal = ComFunc
                        .StringToDouble(textView_RealTotal.getText().toString());

                if (RealTotal < 0)
                {
                    showToast("实收金额不能为负数");
                    return false;
                }
                // Discount and amounts are limited to 100000000. The discount and account checks
                // use the absolute value, and the real total checks only the upper bound because
                // negatives fail above.
                if(Math.abs(WTypeTotal) > 100000000){
                    showToast("优惠金额输入值超过允许范围，请重新输入");
                    return false;
                }else if(RealTotal > 100000000){
                    showToast("实收金额输入值超过允许范围，请重新输入");
                    return false;
                }
            }
        }
        // Type 4 bills need an account and an amount. All other types need at least one row: type
        // 151 rejects any row with quantity 0, and the others reject a row only when both quantity
        // and tax total are 0.
        if (billNdxModel.vchtype == 4)
        {
            if ("".equals(textView_AType.getText().toString()))
            {
                showToast("请录入收款账户");
                return false;
            }
            if ("".equals(textView_ATotal.getText().toString()))
            {
                showToast("请录入本次实收金额");
                return false;
            }
            if(Math.abs(ComFunc.StringToDouble(textView_ATotal.getText().toString())) > 100000000){
                showToast("实收金额输入值超过允许范围，请重新输入");
                return false;
            }

        }
        else
        {
            if (billDetailList.size() <= 0)
            {
                showToast("请选择商品");
                return false;
            }

            if (billNdxModel.vchtype != 4)
            {
                if (billNdxModel.vchtype == 151)
                {
                    if (hasZeroQty())
                    {
                        showToast("商品数量不能为0，请重新输入");
                        return false;
                    }
                }

                else
                {
                    if (hasZeroQtyAndTotal())
                    {
                        showToast("金额和数量不能同时为0，请重新输入");
                        return false;
                    }
                }

            }
        }
        // The label text after the currency sign is parsed, so a label ending in ￥120.5 gives
        // 120.5. A minus anywhere in the label rejects the bill.
        if (billNdxModel.getVchtype() == 11
                || billNdxModel.getVchtype() == 45)
        {
            if (label_TotalSum.getText().toString().contains("-"))
            {
                showToast("金额合计不能为负数");
                return false;
            }
            else
            {
                String totalSum = label_TotalSum.getText().toString().split("￥")[1];
                if (ComFunc.totalToZeroReturnDouble(totalSum) > 100000000 ||
                        ComFunc.totalToZeroReturnDouble(totalSum) < -100000000)
                {
                    showToast("金额超过系统允许值，不能继续");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * True as soon as one row's quantity parses to 0.
     */
    private boolean hasZeroQty()
    {
        for (BillDetailModel billDetail : billDetailList)
        {
            if (ComFunc.StringToDouble(billDetail.getQty()) == 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A row with quantity 0 and total 5 passes. Only a row where both are 0 fails.
     */
    private boolean hasZeroQtyAndTotal()
    {
        for (BillDetailModel billDetail : billDetailList)
        {
            double qty = ComFunc.StringToDouble(billDetail.getQty());
            double tax_total = ComFunc.StringToDouble(billDetail.getTax_total());
            if (qty == 0 && tax_total == 0)
            {
                return true;
            }
        }
        return false;
    }

    private void getGuid()
    {
        // Creates a guid only when none is set. It joins the device id, a random UUID, the current
        // time and the operator id. If anything in that throws, the plain UUID is used.
        if (billNdxModel.guid.equals("") || billNdxModel.guid.isEmpty())
        {
            UUID uuid = null;
            try
            {
                uuid = java.util.UUID.randomUUID();
                TelephonyManager tm =
                        (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                String mobileNo = tm.getDeviceId();
                billNdxModel.guid = (mobileNo
                        + uuid.toString()
                        + System.currentTimeMillis()
                        + WlbMiddlewareApplication.OPERATORID);

            }
            catch (Exception ex)
            {
                assert uuid != null;
                billNdxModel.guid = uuid.toString();
            }
        }
    }

    private void getType()
    {
        // Types 4 and 151 become formal or draft according to their local setting. Every other
        // type is always a draft.
        if (billNdxModel.vchtype == 4)
        {
            if (billConfigModel.makecollectionstoformalbill)
            {
                billNdxModel._type = "正式单据";
            }
            else
            {
                billNdxModel._type = "草稿";
            }
        }
        else if (billNdxModel.vchtype == 151)
        {
            if (billConfigModel.saleordertoformalbill)
            {
                billNdxModel._type = "正式单据";
            }
            else
            {
                billNdxModel._type = "草稿";
            }
        }
        else
        {
            billNdxModel._type = "草稿";
        }
    }

    private String getBillJSONString(String again)
    {
        // Combines the header, detail rows and SN records into one object. submitBill sends it as
        // the json parameter.
        JSONObject bill = new JSONObject();
        try
        {
            bill.put("billtitle", packageBillTitle(again));
            bill.put("billdetail", packageBillDetail());
            bill.put("billsn", packageSNDetail());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return bill.toString();
    }

    private JSONObject packageBillTitle(String again)
    {
        JSONObject billTitle = new JSONObject();
        try
        {
            billTitle.put("vchtype", billNdxModel.vchtype + "");
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Building the header also stamps billdate with today's date on the model.
            billNdxModel.billdate = sDateFormat.format(new Date());
            billTitle.put("date", billNdxModel.getBilldate());
            billTitle.put("btypeid", billNdxModel.getBtypeid());
            billTitle.put("ktypeid", billNdxModel.getKtypeid());
            billTitle.put("atypeid", billNdxModel.getAtypeid());
            billTitle.put("atotal", billNdxModel.getAtotal());
            billTitle.put("wtypetotal", billNdxModel.getWtypetotal());
            billTitle.put("realtotal", billNdxModel.getRealtotal());
            billTitle.put("stypeid", billNdxModel.getStypeid());
            billTitle.put("settletotal", billNdxModel.getSettletotal());
            billTitle.put("etypeid", billNdxModel.getEtypeid());
            billTitle.put("dtypeid", billNdxModel.getDtypeid());
            billTitle.put("summary", billNdxModel.getSummary());
            billTitle.put("arrivedate", billNdxModel.getArrivedate());
            // billtotal is taken from getTotalsum, while beforeSaveBill fills billtotal.
            billTitle.put("billtotal", billNdxModel.getTotalsum());
            billTitle.put("_type", billNdxModel.get_type());
            billTitle.put("guid", billNdxModel.getGuid());
            // "again" is "true" only for a resubmission confirmed in needConfirm.
            billTitle.put("again", again);

            billTitle.put("custom01", billNdxModel.getCustom01());
            billTitle.put("custom02", billNdxModel.getCustom02());

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return billTitle;
    }

    private JSONArray packageBillDetail()
    {
        JSONArray billDetailArr = new JSONArray();
        for (BillDetailModel billDetailModel : billDetailList)
        {
            JSONObject billDetailObj = new JSONObject();
            try
            {
                billDetailObj.put("vchtype", billNdxModel.vchtype + "");
                billDetailObj.put("_typeid", billDetailModel.get_typeid());
                billDetailObj.put("unit", billDetailModel.getUnit());
                billDetailObj.put("qty", billDetailModel.getQty());
                billDetailObj.put("price", billDetailModel.getPrice());
                billDetailObj.put("total", billDetailModel.getTotal());
                billDetailObj.put("discountprice", billDetailModel.getDiscountprice());
                billDetailObj.put("discounttotal", billDetailModel.getDiscounttotal());
                billDetailObj.put("discount", billDetailModel.getDiscount());
                billDetailObj.put("tax", billDetailModel.getTax());
                billDetailObj.put("taxprice", billDetailModel.getTaxprice());
                billDetailObj.put("tax_total", billDetailModel.getTax_total());
                billDetailObj.put("taxtotal", billDetailModel.getTaxtotal());
                billDetailObj.put("comment", billDetailModel.getComment());
                billDetailObj.put("snrelationdlyorder", billDetailModel.getSnRelationDlyorder());
                billDetailObj.put("gift", billDetailModel.getGift());
                billDetailObj.put("custom01", billDetailModel.getCustom01());
                billDetailObj.put("custom02", billDetailModel.getCustom02());
                // Property ids are sent only when the stored props setting equals "True" exactly
                // and both ids are set. unitrate is sent only when present.
                if (util.getUseProps() != null && util.getUseProps().equals("True")
                        && billDetailModel.getPropid1() != null && billDetailModel.getPropid2() != null)
                {
                    billDetailObj.put("propid1", billDetailModel.getPropid1());
                    billDetailObj.put("propid2", billDetailModel.getPropid2());
                }
                if (billDetailModel.getUnitrate() != null)
                {
                    billDetailObj.put("unitrate", billDetailModel.getUnitrate());
                }

                billDetailArr.put(billDetailObj);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return billDetailArr;
    }

    private JSONArray packageSNDetail()
    {
        // One JSON object per SN record. Each repeats the bill type and keeps the order number
        // that links it to its detail row.
        JSONArray billSNArr = new JSONArray();
        for (BillSNModel billSNModel : billSNList)
        {
            JSONObject billSNObj = new JSONObject();
            try
            {
                billSNObj.put("vchtype", billNdxModel.vchtype + "");
                billSNObj.put("sn", billSNModel.sn);
                billSNObj.put("comment", billSNModel.comment);
                billSNObj.put("snrelationdlyorder", billSNModel.snrelationdlyorder);
                billSNArr.put(billSNObj);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return billSNArr;
    }


    /**
     * Keeps discount plus real total equal to the goods total. Typing 15 as discount with a total
     * of 100 sets the real total to 85, and typing 90 as real total sets the discount to 10. Input
     * is limited to the decimal pattern and to an absolute value of 100000000.
     */
    private class MTextWhatcher implements TextWatcher
    {
        /**
         * Text from before the current edit. It is restored when the new text breaks the pattern
         * or the limit.
         */
        private String beforeText = "";
        private int decimalCount = 0;
        private EditText edt;

        public MTextWhatcher(EditText edt, int decimalCount)
        {
            this.decimalCount = decimalCount;
            this.edt = edt;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

            // Each setText below fires this watcher and the other field's watcher again. The
            // shared flag makes those nested calls return at once.
            if (isChange)
            {
                return;
            }

            if (edt == null)
            {
                return;
            }
            if (decimalCount < 0)
            {
                return;
            }

            isChange = true;
            String str = s.toString();
            // A lone minus sign is kept so a negative number can be typed, and no totals are
            // recomputed yet.
            if (str.equals("-"))
            {
                edt.setText(str);
                edt.setSelection(str.length());
                isChange = false;
                return;
            }
            // 限制小数位数，不符合格式时恢复为修改前的内容
            if (!str.equals(""))
            {
                // Pattern with two decimals: "-12.5", "12." and a single whitespace character
                // match, while ".5" and "12.345" do not. Typing "12.345" after "12.34" reverts to
                // "12.34".
                String ps = String.format("-?[0-9]+[\\.]?[0-9]{0,%d}|\\s", decimalCount);
                Pattern p = Pattern.compile(ps);
                Matcher m = p.matcher(str);
                if (m.matches())
                {
                    // A valid number over the limit in absolute value shows the limit hint and
                    // puts back the previous text.
                    if(Math.abs(ComFunc.StringToDouble(str)) > 100000000){
                        ToastUtil.showMessage(edt.getContext(), R.string.totallimit_hint);
                        str = beforeText;
                    }
                    edt.setText(str);
                    edt.setSelection(str.length());
                }
                else
                {
                    edt.setText(beforeText);
                    edt.setSelection(edt.getText().toString().length());
                }
            }
            else
            {
                edt.setText(str);
                edt.setSelection(str.length());
            }
            // Linked recomputation runs only on editable bills with a non-zero total label.
            // Clearing the discount sets the real total to the full total.
            if (!billNdxModel.isReadOnly && !label_TotalSum
                    .getText()
                    .toString()
                    .equals("合计￥0"))
            {
                double Total = ComFunc.StringToDouble(sTotalSum);
                double WTypeTotal = ComFunc.StringToDouble(textView_WTypeTotal
                                                                   .getText()
                                                                   .toString());
                double RealTotal = ComFunc.StringToDouble(textView_RealTotal
                                                                  .getText()
                                                                  .toString());
                // The field being edited drives the other one, with the goods total sTotalSum as
                // the shared base.
                if (edt == textView_WTypeTotal)
                {
                    textView_RealTotal.setText(ComFunc
                                                       .TotalZeroToEmpty(ComFunc.RemoveZero(Double
                                                                                                    .valueOf(Total
                                                                                                                     - WTypeTotal))));

                }
                else if (edt == textView_RealTotal)
                {
                    textView_WTypeTotal.setText(ComFunc
                                                        .TotalZeroToEmpty(ComFunc.RemoveZero(Double
                                                                                                     .valueOf(Total
                                                                                                                      - RealTotal))));
                }

                edt.setSelection(edt.getText().toString().length());
            }
            isChange = false;

        }

        @Override
        public void afterTextChanged(Editable editable)
        {

        }
    }

    class modifySTypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Stype(billNdxModel.vchtype);
        }
    }

    class modifyDTypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Dtype();
        }
    }

    class modifyETypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Etype();
        }
    }

    class barCodeSacn implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Records the action-bar source and removes buttontype, so a stale choice from an
            // earlier dialog does not trigger the deferred add on this scan.
            util.save("scanFrom", ScanFromActionbar);
            util.remove("buttontype");
            if (canCarray())
            {
                toBarCodeScan();
            }

        }

    }

    /**
     * Passes the current arrive-date text to SelectDate, or an empty string when it is empty.
     */
    class ChooseDateOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (!TextUtils.isEmpty(textView_ArriveDate.getText().toString()))
            {
                SelectDate(textView_ArriveDate.getText().toString());
            }
            else
            {
                SelectDate("");
            }
        }
    }

    /**
     * Opens goods selection with the current customer, warehouse, bill type and price permissions.
     * Chosen rows return as TO_SELECT_BILLPTYPE.
     */
    class modifyPTypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            BillPtype(billNdxModel.btypeid, billNdxModel.ktypeid, billNdxModel.vchtype,
                      billConfigModel.modifyprice, billConfigModel.viewprice);
        }
    }

    class modifyATypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Atype(billNdxModel.vchtype);
        }
    }

    class modifyKTypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Ktype();
        }
    }

    class modifyBTypeOnClick implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Ctype();
        }
    }

}
