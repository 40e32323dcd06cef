/*
 * Shows a bill print preview (company, title, content, comment, barcode and a signature pad), lets
 * the user pick one to three copies, and sends the text to one of three printer kinds: a Bluetooth
 * serial printer through BluetoothSPP, a zpBluetoothPrinter, or a built-in PrinterManager.
 * Connections are shared across screens through WlbCoreApplication.sBluetoothSPP and
 * WlbCoreApplication.ubxPrinter, and the last connected name or address is kept in
 * SharePreferenceUtil. The print menu checks Bluetooth state, opens DeviceListActivity when
 * nothing is connected, connects in onActivityResult, and prints on a later tap. Each print
 * request starts a new thread that loops printCopy times. Subclasses fill in the empty hooks such
 * as printContent, printContentUsePrinter, saveInputMsg and displayData.
 */
package com.nordenia.wlbbusinesscommon.wlbprint.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.PrinterManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.bills.billmodel.DetailModel_Bill;
import com.nordenia.wlbbusinesscommon.wlbprint.model.OrderConfigModel;
import com.nordenia.wlbbusinesscommon.wlbprint.model.OrderConfigSharePreference;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.wlbprint.tool.TicketFormater;
import com.vondear.rxfeature.tool.RxBarCode;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.WlbCoreApplication;
import com.nordenia.wlbcore.controls.SignatureDrawingView;
import com.eztlib.DeviceListActivity;
import com.telvolia.core.utils.DecimalUtils;
import com.telvolia.core.utils.DimenUtil;
import com.telvolia.core.utils.ImageTools;
import com.telvolia.core.utils.SharePreferenceUtil;
import com.telvolia.core.utils.ToastUtils;
import com.telvolia.core.view.dialog.PaoPaoDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class APrintParent extends ActivitySupportParent implements View.OnClickListener {

    /**
     * Request code for DeviceListActivity; onActivityResult reads the picked device name and
     * address from the result under this code.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;

    /**
     * Same string as BluetoothAdapter.ACTION_STATE_CHANGED; the state receiver is registered for
     * this action only.
     */
    private static final String BLUETOOTH_ACTION = "android.bluetooth.adapter.action.STATE_CHANGED";
    protected APrintHolder mAPrintHolder;
    /**
     * Default characters per printed line for 58mm paper; setCharPerLine replaces it with the
     * saved print length or the paper-size default.
     */
    protected int charPerLine = 30;
    /**
     * Divisor setCharPerLine uses to scale the preview font to the screen width: 40 for 58mm, 60
     * for 80mm.
     */
    protected int paperWidth = 40;
    protected double spaceSize = .4;
    protected String selectPaperSize;
    protected String selectPrintCharset;
    protected Bitmap signBitmap;
    protected SignatureDrawingView drawing_sign;
    /**
     * X offset of the signature and barcode graphics on the zp page; 75 for 58mm paper, 150 for
     * 80mm.
     */
    protected int signPadding = 75;
    /**
     * Compared with "checkacceptbill" by both image print paths to decide whether the barcode is
     * added.
     */
    protected String billtype;
    protected float fontSize;
    protected SharePreferenceUtil historyInputShareUtil;
    protected static final String PAGER_SIZE = "pageSize";
    protected static final String PAGER_HEADER = "pageHeader";
    protected static final String PAGER_FOOTER = "pageFooter";
    protected static final String PAGER_COMMENT = "pageComment";
    private static final String HISTORY_INPUT = "savePrintPageInfo";
    protected Button btnOneCopy, btnTwoCopy, btnThreeCopy;
    /**
     * Copies per print request, 1 to 3, set by the copy buttons in onClick; each print thread
     * loops this many times.
     */
    protected int printCopy = 1;
    protected ScrollView scrollView1;
    /**
     * 蓝牙打印一代打印机
     */
    protected BluetoothSPP bt;
    protected zpBluetoothPrinter zpSDK;
    /**
     * 升腾4330内置热敏打印机
     */
    protected PrinterManager printer;

    private BluetoothStateBroadcastReceiver mBluetoothStateBroadcastReceiver;
    private PaoPaoDialog btDefaultDialog;//带连接信息的锤子动画
    private Bitmap bitmapBarcode;
    /**
     * Name picked in the device list, or the saved Bluetooth name when a shared zp printer exists
     * at creation; ubxK319Printer tests it to choose the zp path over SPP.
     */
    protected String mConnectedPrinterName;
    /**
     * True after zpSDK.connect succeeds or when a shared zp printer existed at creation; the
     * disconnect menu uses it to pick which printer to close.
     */
    protected boolean mUBXPrinterConnected;
    private BluetoothAdapter mBluetoothAdapter = null;
    protected OrderConfigModel mOrderConfigModel;
    OrderConfigSharePreference mOrderConfigSharePreference;
    protected SharePreferenceUtil mSharePreferenceUtil;
    /**
     * Holds the most recent print thread; each request overwrites it without waiting for the
     * previous one.
     */
    Thread printThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bt = WlbCoreApplication.sBluetoothSPP;
        btDefaultDialog = new PaoPaoDialog();
        btDefaultDialog.outCancel(true);
        mSharePreferenceUtil = new SharePreferenceUtil(this);
        // The layout is set and the holder built before initWidgets, which looks up views in this
        // layout.
        View view = getLayoutInflater().inflate(R.layout.activity_business_abill_print, null);
        setContentView(view);
        mAPrintHolder = new APrintHolder(view);
        getActionBar().setTitle(getResources().getString(R.string.print_view));
        selectPaperSize = AppSetting.getAppSetting().getPrintSize();
        selectPrintCharset = AppSetting.getAppSetting().getPrintCharset();
        // An empty saved charset falls back to GBK, which printWithoutSign uses to encode the text
        // into bytes.
        if (TextUtils.isEmpty(selectPrintCharset)) {
            selectPrintCharset = "GBK";
        }
        initWidgets();
        initData();
        bt = WlbCoreApplication.sBluetoothSPP;
        // If there is no shared instance, a new one is created. Either way this activity's
        // connection listener is attached to it.
        if (bt == null) {
            initSSP();//初始化一代热敏机
        } else {
            setbtClick();
        }

        // A zp printer left connected by an earlier screen is reused and marked connected; the
        // name is restored from the saved Bluetooth name so ubxK319Printer can still route
        // printing to it.
        zpSDK = WlbCoreApplication.ubxPrinter;
        if (zpSDK != null) {
            mUBXPrinterConnected = true;
            mConnectedPrinterName = mSharePreferenceUtil.getBluetoothName();
        }
    }

    protected void initWidgets() {
        scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
        drawing_sign = (SignatureDrawingView) findViewById(R.id.drawing_sign);
        // Touching the scroll area lets the ScrollView intercept again, while touching the
        // signature pad asks its parent not to intercept, so strokes are not taken as scrolls;
        // both listeners return false so the views still handle the event.
        scrollView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                drawing_sign.getDrawingView().getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        drawing_sign.getDrawingView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        btnOneCopy = (Button) findViewById(R.id.btnOneCopy);
        btnTwoCopy = (Button) findViewById(R.id.btnTwoCopy);
        btnThreeCopy = (Button) findViewById(R.id.btnThreeCopy);
        btnOneCopy.setOnClickListener(this);
        btnTwoCopy.setOnClickListener(this);
        btnThreeCopy.setOnClickListener(this);


    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print, menu);
        if (billtype != null) {
            if (billtype.equals("receiptbill") || billtype.equals("paymentbill") || billtype.equals("expensebill")) {

            }
        }
        //升腾9000和9100不提供断开连接
        if (PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()) {
            menu.findItem(R.id.action_disconnect).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * finish() only schedules the close, so the order config and preference helper are still
     * created when no adapter exists.
     */
    private void initData() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            this.showToast(getResources().getString(R.string.bluetoothcannotuse));
            finish();
        }
        // The order config is read once here and kept in the protected mOrderConfigModel.
        mOrderConfigSharePreference = new OrderConfigSharePreference(this);
        mOrderConfigModel = mOrderConfigSharePreference.getOrderConfig();
        historyInputShareUtil = new SharePreferenceUtil(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化一代蓝牙热敏打印机
     */
    private void initSSP() {
        bt = new BluetoothSPP(this); //Initializing
        setbtClick();
    }

    /**
     * 功能描述：弹出开启蓝牙提示框
     */
    private boolean enableBluetooth() {
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableIntent, 385);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the receiver active only
        // while the screen is in front.
        registerBluetoothStateReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterBluetoothStateReceiver();
    }

    /**
     * Each call builds a new receiver and stores it so the matching unregister removes that same
     * instance; unregistering one never registered throws IllegalArgumentException.
     */
    private void registerBluetoothStateReceiver() {
        mBluetoothStateBroadcastReceiver = new BluetoothStateBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BLUETOOTH_ACTION);
        registerReceiver(mBluetoothStateBroadcastReceiver, filter);

    }

    private void unregisterBluetoothStateReceiver() {
        unregisterReceiver(mBluetoothStateBroadcastReceiver);
    }

    /**
     * Empty here; a subclass may override it to rebuild the preview.
     */
    protected void refreshContent() {

    }


    /**
     * Empty here; printUseSSP, the home button and the i9000/i9100 print path call it before
     * printing or leaving so a subclass can store edited input.
     */
    protected void saveInputMsg() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Empty here; called with true on WW8 devices from printUseSSP and with false elsewhere,
     * including the i9000/i9100 menu path.
     */
    protected void printContent(boolean hasSign) {

    }

    /**
     * 使用一代蓝牙热敏机打印
     */
    protected void printUseSSP() {

        // Input is saved before printing so the printed text and the stored history match.
        saveInputMsg();
        if (PrinterDeviceTool.isWW8()) {
            printContent(true);
        } else {
            printContent(false);
        }
    }

    /**
     * 断开蓝牙连接
     */
    protected void disconnectSSP() {
        // State 3 is the same value the print path treats as connected; in any other state only a
        // toast is shown and the saved name is kept.
        if (bt.getServiceState() == 3) {
            bt.disconnect();
            mSharePreferenceUtil.saveBluetoothName("");
        } else {
            showToast("未连接到蓝牙打印设备");
        }
    }

    /**
     * 升腾打印机断开连接
     */
    protected void disconnectUBXPrinter() {
        // Clearing the shared field first means a new screen finds no zp printer in onCreate and
        // starts unconnected, while this screen keeps its zpSDK object for a later reconnect.
        WlbCoreApplication.ubxPrinter = null;
        zpSDK.disconnect();
        mUBXPrinterConnected = false;
        //断开之后要把Name清空
        mSharePreferenceUtil.saveBluetoothName("");
        ToastUtils.getInstance().show(this, "蓝牙设备已断开");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home saves input, disconnect closes whichever printer is marked connected, and print
        // works through device type, Bluetooth state, service state, printer name and SPP
        // connection in that order.
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            closeKeyboard();
            saveInputMsg();

        } else if (id == R.id.action_disconnect) {
            if (mUBXPrinterConnected) {//连接的是升腾打印机
                disconnectUBXPrinter();
                return super.onOptionsItemSelected(item);
            } else {//连接的是一代蓝牙打印机
                disconnectSSP();
                return super.onOptionsItemSelected(item);
            }
        } else if (id == R.id.action_print) {

            //判断是否使用升腾打印机
            if (PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()) {

                // These two device models print through printContent(false) with no Bluetooth or
                // connection checks.
                saveInputMsg();
                printContent(false);
                return super.onOptionsItemSelected(item);
            }


            //如果蓝牙没开,首先启动蓝牙
            if (!bt.isBluetoothEnabled()) {
                // The result arrives in onActivityResult under 385, which starts the service and
                // opens the device list.
                enableBluetooth();
                return super.onOptionsItemSelected(item);
            }
            //蓝牙处于可使用状态,查看蓝牙Service是否启动,如果没有启动的话需要启动
            if (!bt.isServiceAvailable()) {
                bt.setupService();
                bt.startService(false);

            }

            // A printer name that ubxK319Printer accepts uses the zp path; if it is not yet
            // connected, the user picks the device again.
            if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
                //如果之前没有连接到打印机,首先去连接打印机，否则直接打印
                if (mUBXPrinterConnected) {
                    printContentUsePrinter();
                } else {
                    toDevicesList();
                }
                return super.onOptionsItemSelected(item);
            }

            //连接状态
            if (bt.getServiceState() == 3) {
                // State 3 means SPP is connected, so printing starts at once; otherwise the device
                // list opens and, after connecting, the user must tap print again.
                printUseSSP();
            } else {
                toDevicesList();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The picked device comes back to onActivityResult under REQUEST_CONNECT_DEVICE.
     */
    private void toDevicesList() {
        Intent serverIntent = new Intent();
        serverIntent.setClass(this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    /**
     * Empty here; the menu calls it only when a zp printer is marked connected and the name
     * matches ubxK319Printer.
     */
    protected void printContentUsePrinter() {
    }

    /**
     * On connect, the listener publishes bt to the shared field and saves the name, or the address
     * when the name is empty; on disconnect it clears both. All three callbacks dismiss the dialog
     * shown by connectUseSSP.
     */
    private void setbtClick() {
        if (bt == null) {
            return;
        }
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                btDefaultDialog.dismiss();
                WlbCoreApplication.sBluetoothSPP = bt;
                if (TextUtils.isEmpty(name)) {
                    mSharePreferenceUtil.saveBluetoothName(address);//名称为空时保存地址
                } else {
                    mSharePreferenceUtil.saveBluetoothName(name);//保存名称
                }
                ToastUtils.getInstance().show(APrintParent.this, "蓝牙设备连接成功");
            }

            public void onDeviceDisconnected() {
                btDefaultDialog.dismiss();
                WlbCoreApplication.sBluetoothSPP = null;
                mSharePreferenceUtil.saveBluetoothName("");
                ToastUtils.getInstance().show(APrintParent.this, "蓝牙设备已断开");
            }

            public void onDeviceConnectionFailed() {
                btDefaultDialog.dismiss();
                ToastUtils.getInstance().show(APrintParent.this, "蓝牙设备连接失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only this screen's references are dropped; a connected SPP stays reachable through
     * WlbCoreApplication.sBluetoothSPP, and a running print thread is not stopped.
     */
    @Override
    protected void onDestroy() {
        if (bt != null) {
            bt = null;
        }
        if (printThread != null) {
            printThread = null;
        }
        super.onDestroy();
    }


    /**
     * 使用蓝牙热敏机连接
     */
    protected void connectUseSSP(Intent data) {
        // The dialog is shown before connecting; the listener callbacks dismiss it on success or
        // failure, and the two branches below dismiss it when connect is skipped or throws.
        btDefaultDialog.show(getSupportFragmentManager());
        String address = data.getExtras()
                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        // An empty address or a missing bt skips the connect attempt, and only the dialog is
        // closed.
        if (!TextUtils.isEmpty(address) && bt != null) {
            try {
                bt.connect(address);
            } catch (NullPointerException e) {
                btDefaultDialog.dismissAllowingStateLoss();
                ToastUtils.getInstance().show(this, "蓝牙设备连接失败");
                e.printStackTrace();
            }
        } else {
            btDefaultDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 连接升腾打印机
     */
    protected void connectUseUBX(Intent data) {
        // zpSDK.connect returns its result directly, so the connected flag, shared field, toast
        // and saved name are all settled in this one call.
        String address = data.getExtras()
                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        if (zpSDK == null) {
            zpSDK = new zpBluetoothPrinter(this);
        }
        mUBXPrinterConnected = zpSDK.connect(address);
        if (mUBXPrinterConnected) {
            WlbCoreApplication.ubxPrinter = zpSDK;
            ToastUtils.getInstance().show(this, "蓝牙设备连接成功");
            // When the device list gave no name, the address is saved so the next screen still has
            // something to restore.
            if (TextUtils.isEmpty(mConnectedPrinterName)) {
                mSharePreferenceUtil.saveBluetoothName(address);
            } else {
                mSharePreferenceUtil.saveBluetoothName(mConnectedPrinterName);
            }
        } else {
            ToastUtils.getInstance().show(this, "蓝牙设备连接失败");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles three request codes: the device pick, the Bluetooth enable request (385), and
        // 60, which triggers displayData.
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    mConnectedPrinterName = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_NAME);
                    // Names accepted by ubxK319Printer connect through zpSDK 100 ms later on a
                    // Handler bound to this thread; all other names connect through SPP right
                    // away. data is final so the delayed Runnable can use it.
                    if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                connectUseUBX(data);
                            }
                        }, 100);
                    } else {
                        connectUseSSP(data);
                    }

                }
                break;
            case 385:
                // When Bluetooth was turned on, the SPP service is started and the device list
                // opens; if bt is null nothing else happens.
                if (resultCode == Activity.RESULT_OK) {
                    if (bt != null) {
                        bt.setupService();
                        bt.startService(false);
                        toDevicesList();
                    }
                } else {
                    showToast(R.string.bt_not_enabled_leaving);
                }
                break;
            case 60:
                displayData();
                break;
        }
    }

    /**
     * 设置一行多少个文字
     */
    protected void setCharPerLine() {
        if (selectPaperSize.equals("58mm")) {
            paperWidth = 40;
            SharePreferenceUtil mSharePreferenceUtil = new SharePreferenceUtil(this);
            // A saved print length overrides the default chars per line for both sizes, through
            // DecimalUtils.stringToInt.
            if (!TextUtils.isEmpty(mSharePreferenceUtil.getPrintLength())) {
                charPerLine = DecimalUtils.stringToInt(mSharePreferenceUtil.getPrintLength());
            } else {
                charPerLine = 30;
            }
            spaceSize = .4;
            signPadding = 75;
        } else if (selectPaperSize.equals("80mm")) {
            paperWidth = 60;
            SharePreferenceUtil mSharePreferenceUtil = new SharePreferenceUtil(this);
            if (!TextUtils.isEmpty(mSharePreferenceUtil.getPrintLength())) {
                charPerLine = DecimalUtils.stringToInt(mSharePreferenceUtil.getPrintLength());
            } else {
                charPerLine = 48;
            }
            spaceSize = .4;
            signPadding = 150;
        }
        // On screens with density 2 or more the font is 2 × width / density / paperWidth; for
        // example a 1080-pixel screen at density 3 with 58mm paper gives 2 × 1080 / 3 / 40 = 18
        // dip.
        double screenDensity = mContext.getResources().getDisplayMetrics().density;
        fontSize = DimenUtil.getScreenWidth(mContext) / paperWidth;
        if (screenDensity >= 2) {// 高密度屏幕
            fontSize = (float) (2.0 * DimenUtil.getScreenWidth(mContext) / mContext.getResources().getDisplayMetrics().density / paperWidth);
        }
        if (Build.MODEL.equals("ww808_emmc")) {// 升腾的4330热敏
            fontSize = fontSize + 8;
        }


        // The font sizes are set in dip, and the content text is 2 smaller than the header and
        // comment fields.
        mAPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txtBillTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
    }

    // 广播接收器
    private class BluetoothStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra reads as STATE_OFF, which does nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:

                    break;
                case BluetoothAdapter.STATE_ON:
                    break;
                // When Bluetooth starts turning off, a connected SPP is disconnected, and its
                // listener then clears the shared instance and saved name; the other states are
                // ignored.
                case BluetoothAdapter.STATE_TURNING_OFF:
                    try {
                        if (bt != null) {
                            if (bt.getServiceState() == 3) {
                                bt.disconnect();
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
                case BluetoothAdapter.STATE_OFF:
                    break;
            }
        }
    }

    /***
     *是否打印一些不能打印流水的单据
     */
    protected boolean showCantPrint() {
        // Always true in this class.
        return true;
    }

    /**
     * Empty here; a subclass may override it to restore saved input.
     */
    protected void loadCacheMsg() {
    }

    /**
     * Only the first detail's barcode is shown; an empty list, or a null or empty barcode, hides
     * the image, code and name views.
     */
    protected void setBarCode(ArrayList<DetailModel_Bill> mDetailModel_Bill) {
        if (mDetailModel_Bill.size() == 0) {
            mAPrintHolder.img_barcode.setVisibility(View.GONE);
            mAPrintHolder.text_barcode.setVisibility(View.GONE);
            mAPrintHolder.text_name.setVisibility(View.GONE);
        } else {
            String barcode = mDetailModel_Bill.get(0).getBarcode();
            if (barcode != null && !barcode.equals("")) {
                mAPrintHolder.img_barcode.setVisibility(View.VISIBLE);
                mAPrintHolder.text_barcode.setVisibility(View.VISIBLE);
                mAPrintHolder.text_name.setVisibility(View.VISIBLE);
                //生成条码
                try {


                    // Draws a 1000 × 300 px black-on-white barcode into the preview image, which
                    // the print paths later snapshot for printing.
                    RxBarCode.builder(barcode)
                            .backColor(Color.WHITE) //背景色
                            .codeColor(Color.BLACK) //条形码颜色
                            .codeWidth(1000) //宽度/px
                            .codeHeight(300) //高度/px
                            .into(mAPrintHolder.img_barcode);

                } catch (Exception e) {
                    // When the barcode can't be generated, a note is appended to the code and
                    // written back into the first detail, so the shown text and later reads of the
                    // model carry it.
                    barcode += "(该条码名称不能生成条码)";
                    mDetailModel_Bill.get(0).setBarcode(barcode);
                }
                String fullname = mDetailModel_Bill.get(0).getFullname();

                mAPrintHolder.text_barcode.setText(barcode);
                mAPrintHolder.text_name.setText(fullname);

            } else {
                mAPrintHolder.img_barcode.setVisibility(View.GONE);
                mAPrintHolder.text_barcode.setVisibility(View.GONE);
                mAPrintHolder.text_name.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Built once in onCreate from the inflated layout; its constructor is private, so only the
     * enclosing activity creates it. The barcode views are private and read by setBarCode and both
     * image print paths.
     */
    protected class APrintHolder {

        protected EditText editCompany, editComment;
        private ImageView img_barcode;
        private TextView text_barcode, text_name;
        protected TextView txtBillTitle, txtContent, txt_printcomment;

        private APrintHolder(View itemView) {
            editCompany = (EditText) itemView.findViewById(R.id.bill_print_edit_company);
            txtBillTitle = (TextView) itemView.findViewById(R.id.bill_print_txt_title);
            txtContent = (TextView) itemView.findViewById(R.id.bill_print_txt_content);
            txt_printcomment = (TextView) itemView.findViewById(R.id.txt_printcomment);
            editComment = (EditText) itemView.findViewById(R.id.bill_print_edit_comment);
            img_barcode = (ImageView) itemView.findViewById(R.id.img_barcode);
            text_barcode = (TextView) itemView.findViewById(R.id.text_barcode);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
        }
    }
    /**
     * Each call starts a new thread that prints printCopy copies one after another through
     * printOneCopyUseUBXPDA.
     */
    protected void printWithUBXPDA(final String content) {
        printThread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < printCopy; i++) {
                    printOneCopyUseUBXPDA(content);
                }
            }
        };
        printThread.start();

    }

    /**
     * Splits dat into chunks of at most size bytes; size must be positive. For example 150 bytes
     * with size 64 gives ceil(150/64) = 3 chunks covering 0–64, 64–128 and 128–150, and empty
     * input gives none.
     */
    byte[][] split_bytes(byte dat[], int size) {
        byte[][] ret = new byte[(int) Math.ceil(Double.parseDouble(dat.length + "")
                / Double.parseDouble(size + ""))][];
        int start = 0;
        for (int i = 0; i < ret.length; i++) {
            int end = (int) (start + Double.parseDouble(size + ""));
            if (end > dat.length) {
                end = dat.length;
            }
            ret[i] = Arrays.copyOfRange(dat, start, end);
            start += size;
        }
        return ret;
    }

    /**
     * 打印带图片的内容
     *
     * @param content 打印内容
     * @param hasSign 是否带签字打印。
     */
    protected void printWithSign(String content, boolean hasSign) {

        // 字体大小
        int FONTSIZE = 2;

        // Line height shrinks by one dot per ten lines, with a floor of 30: 25 lines give 38 − 2 =
        // 36 and a height of 900, so the page is 586 × 1400; 100 lines give 28, raised to 30.
        int lineCount = linecount(content);
        int lineHeight = 38 - (int) Math.floor(lineCount / 10);
        if (lineHeight < 30) lineHeight = 30;
        int height = (lineCount * lineHeight);
        // When linecount returns zero, the height becomes -1.
        if (height == 0) height = -1;

        // The extra 500 dots below the text leave room for the signature and barcode.
        zpSDK.pageSetup(586, height + 500);

        String contentArrary[] = content.split("\n");

        for (int i = 0; i < contentArrary.length; i++) {
            // Each line is drawn separately at x 10, one line height lower than the last, at font
            // size 2.
            zpSDK.drawText(10, lineHeight * (i + 1), contentArrary[i], FONTSIZE, 0, 0, false, false);
        }

        int Img_Top = height;
        if (hasSign) {
        /*
         * 签名图片
         * */
            if (drawing_sign.getSignBitMap() != null) {
                Bitmap zp_bitmap = ImageTools.miniImage(drawing_sign.getSignBitMap(), 200, 200);
                // The signature is scaled to fit 200 × 200 and placed 20 dots under the text; the
                // barcode then moves down by four line heights.
                zpSDK.drawGraphic(signPadding, Img_Top + 20, 200, 200, zp_bitmap);
                Img_Top += lineHeight * 4;
            }
        }

        /*
         * 条码
         * */
        if (billtype != null) {
            if (billtype.equals("checkacceptbill") && AppSetting.getAppSetting().getBarCodeBool()) {

                // The printed barcode is taken from the preview ImageView's drawing cache, which
                // is read only while the cache is enabled.
                mAPrintHolder.img_barcode.setDrawingCacheEnabled(true);
                Bitmap imageBitmap = Bitmap.createBitmap(mAPrintHolder.img_barcode
                        .getDrawingCache());
                mAPrintHolder.img_barcode.setDrawingCacheEnabled(false);

                int width = getWindowManager().getDefaultDisplay().getWidth();

                Bitmap bitmapBarcode = ImageTools.miniImage(imageBitmap, 300, 100);
                zpSDK.drawText(10, Img_Top + 100, mAPrintHolder.text_name.getText().toString(), FONTSIZE, 0, 0, false, false);
                zpSDK.drawGraphic(signPadding, Img_Top + 100 + 40, 200, 100, bitmapBarcode);
                // The code text is centred by screen width: on a 1080-pixel-wide screen it starts
                // at 1080 / 4 − 30 = 240.
                zpSDK.drawText(width / 4 - 30, Img_Top + 250, mAPrintHolder.text_barcode.getText().toString(), FONTSIZE, 0, 0, false, false);
            }
        }

        /*
         * 打印页
         * */
        if (!zpSDK.print(0, 0)) {
            showToast("打印失败，请重试");
        }

    }

    /**
     * 一代蓝牙无图打印
     *
     * @param content 打印内容
     */
    protected void printWithoutSign(String content, int copy) {
        // The text is encoded with the selected charset and sent in 64-byte chunks with a 100 ms
        // pause after each; for example 300 bytes make 5 chunks and take about half a second. An
        // unsupported charset or an interrupt is printed to the log and the copy is dropped.
        try {
            // 按64字节分包发送
            byte[][] barrays = split_bytes(content.getBytes(selectPrintCharset), 64);

            // The field is read once per copy, so a copy in progress still finishes after the
            // screen is destroyed; later copies are skipped.
            BluetoothSPP spp = bt;
            if (spp == null) {
                return;
            }
            for (int i = 0; i < barrays.length; i++) {
                spp.send(barrays[i], false);
                Thread.sleep(100);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * The formatter's result is fetched again for every copy, and each copy is sent through SPP on
     * a new background thread.
     */
    protected void commonPrint(final TicketFormater ticketFormater) {
        printThread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < printCopy; i++) {
                    printWithoutSign(ticketFormater.getResult(), i + 1);
                }
            }
        };
        printThread.start();
    }

    /**
     * Prints each copy with the signature on the zp printer; hasSign is always true on this path.
     */
    protected void commonPrintWithSign(final TicketFormater ticketFormater) {
        printThread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < printCopy; i++) {
                    printWithSign(ticketFormater.getResult(), true);
                }
            }
        };
        printThread.start();
    }

    /**
     * 统计字符串有多少行
     */
    private int linecount(String str) {
        String[] contentArrary = str.split("\n");//将每行分为一个数组
        return contentArrary.length;
    }


    /**
     * Any open() result other than the five listed, including success codes, returns true; each
     * listed code shows its message and stops the print.
     */
    private boolean openPrinter(PrinterManager Printer) {
        int result = Printer.open();
        switch (result) {
            case -2:
                ToastUtils.getInstance().show(this, "机器过热");
                return false;
            case -3:
                ToastUtils.getInstance().show(this, "电量过低");
                return false;
            case -1:
                ToastUtils.getInstance().show(this, "打印机缺纸");
                return false;
            case -257:
                ToastUtils.getInstance().show(this, "仪器故障");
                return false;
            case -256:
                ToastUtils.getInstance().show(this, "未知错误");
                return false;
        }
        return true;
    }

    /**
     * 升腾的4330内置打印机打印一份
     *
     * @param content 打印内容
     */
    protected void printOneCopyUseUBXPDA(String content) {
        if (printer == null) {
            printer = new PrinterManager();
        }
        if (!openPrinter(printer)) return;//判断当前打印机状态
        // The same line-height rule as printWithSign: 20 lines give 36 and a height of 720.
        int lineCount = linecount(content);
        int lineHeight = 38 - (int) Math.floor(lineCount / 10);
        if (lineHeight < 30) lineHeight = 30;
        int height = (lineCount * lineHeight);
        if (height == 0) height = -1;
        // Page width is 384 with height -1, and the text box takes the paper's 384-dot width.
        printer.setupPage(384, -1);
        printer.drawTextEx(content, 0
                , 0, 384, -1, "arial", 24, 0, 0, 0);

        int Img_Top;
        // With a signature, it is drawn four lines above height, for example at y 576 for 20
        // lines, and the barcode block starts four lines below height (864); without one, the
        // barcode block starts at 576.
        if (drawing_sign.getSignBitMap() != null) {
            signBitmap = ImageTools.miniImage(drawing_sign.getSignBitMap(), 200, 200);
            printer.drawBitmap(signBitmap, 50, height - 4 * lineHeight);
            Img_Top = height + 4 * lineHeight;
        } else {
            Img_Top = height - 4 * lineHeight;
        }
        if (billtype != null) {
            if (billtype.equals("checkacceptbill") && AppSetting.getAppSetting().getBarCodeBool()) {

                mAPrintHolder.img_barcode.setDrawingCacheEnabled(true);
                Bitmap imageBitmap = Bitmap.createBitmap(mAPrintHolder.img_barcode
                        .getDrawingCache());
                mAPrintHolder.img_barcode.setDrawingCacheEnabled(false);

                int width = getWindowManager().getDefaultDisplay().getWidth();

                Bitmap bitmapBarcode = ImageTools.miniImage(imageBitmap, 300, 100);
                printer.drawText(mAPrintHolder.text_name.getText().toString(), 0, Img_Top, "arial", 24, false, false, 0);
                printer.drawBitmap(bitmapBarcode, width / 4 - 150, Img_Top + 24);
                printer.drawText(mAPrintHolder.text_barcode.getText().toString(), width / 4 - 30, Img_Top + 100 + 24, "arial", 24, false, false, 0);
                printer.drawText("\n", 0, Img_Top + 248, "arial", 24, false, false, 0);

            }
        }
        // The page is printed and the printer closed each copy, so the next copy opens it again.
        printer.printPage(0);
        printer.close();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnOneCopy) {
            btnOneCopy.setBackgroundColor(getResources().getColor(R.color.color_4F60CB));
            btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.white));

            btnOneCopy.setTextColor(getResources().getColor(R.color.white));
            btnTwoCopy.setTextColor(getResources().getColor(R.color.black));
            btnThreeCopy.setTextColor(getResources().getColor(R.color.black));

            printCopy = 1;
        } else if (id == R.id.btnTwoCopy) {
            btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.color_4F60CB));
            btnOneCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.white));

            btnTwoCopy.setTextColor(getResources().getColor(R.color.white));
            btnOneCopy.setTextColor(getResources().getColor(R.color.black));
            btnThreeCopy.setTextColor(getResources().getColor(R.color.black));
            printCopy = 2;
        } else if (id == R.id.btnThreeCopy) {
            btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.color_4F60CB));
            btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnOneCopy.setBackgroundColor(getResources().getColor(R.color.white));

            btnThreeCopy.setTextColor(getResources().getColor(R.color.white));
            btnTwoCopy.setTextColor(getResources().getColor(R.color.black));
            btnOneCopy.setTextColor(getResources().getColor(R.color.black));

            printCopy = 3;
        }
    }

    /**
     * Empty here; onActivityResult calls it for request code 60.
     */
    protected void displayData() {

    }
}
