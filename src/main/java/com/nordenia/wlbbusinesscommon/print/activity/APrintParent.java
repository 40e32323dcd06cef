/*
 * Base screen for printing a bill: it builds the preview and signature views, reads paper size and
 * charset settings, and picks one of four output routes. On create it picks up printer links that
 * the application keeps in static fields (the BluetoothSPP link, the wlbBluetoothPrinter and the
 * connected SWPrint device), so a connection made on an earlier screen can be reused. The print
 * menu item runs a permission check, then toPrint, which routes the job to the device's own
 * PrinterManager, to a K319 printer through wlbBluetoothPrinter page drawing, to an SW printer
 * through SWPrint jobs, or to raw byte chunks over BluetoothSPP. Subclasses supply the text
 * through the empty hooks (printContent, printContentUsePrinter, saveInputMsg and others). Each
 * print job runs on a new background thread that loops printCopy times and reads the shared
 * signature view, billtype and layout fields.
 */
package com.nordenia.wlbbusinesscommon.print.activity;

import android.Manifest;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import app.akexorcist.bluetotohspp.library.BluetoothState;

import com.nordenia.wlbbusinesscommon.R;
import com.nordenia.wlbbusinesscommon.print.model.BillPrintModel;
import com.nordenia.wlbbusinesscommon.print.model.OrderConfigModel;
import com.nordenia.wlbbusinesscommon.print.model.OrderConfigSharePreference;
import com.nordenia.wlbbusinesscommon.print.tool.PrinterDeviceTool;
import com.nordenia.wlbbusinesscommon.print.tool.TicketFormater;
import com.nordenia.wlbcore.barcode.Code128;
import com.nordenia.wlbcore.barcode.EAN13;
import com.nordenia.wlbcore.controls.SignatureDrawingView;
import com.telvolia.core.ComFunc;
import com.nordenia.wlbcore.other.ConfigComm;
import com.nordenia.wlbcore.parentclass.ActivitySupportParent;
import com.eztlib.DeviceListActivity;
import com.nordenia.wlbcore.printer.wlbBluetoothPrinter;
import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.BaiduStatistics;
import com.nordenia.wlbcore.tools.DecimalUtils;
import com.nordenia.wlbcore.tools.DimenUtil;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.StringUtils;
import com.nordenia.wlbcore.tools.WLBToast;
import com.nordenia.wlbcore.tools.imagetool.ImageTools;
import com.nordenia.wlbcore.utils.PermissionUtils;
import com.nordenia.wlbcore.view.wlbdialog.PaoPaoDialog;
import com.vondear.rxfeature.tool.RxBarCode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import torneno.com.sdk.SWPrint;
import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PaperType;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;

@BaiduStatistics("单据打印")
public class APrintParent extends ActivitySupportParent implements View.OnClickListener {
    /**
     * Request code for DeviceListActivity; its result is handled in onActivityResult, next to code
     * 385 (enable Bluetooth) and code 60 (displayData).
     */
    private final static int REQUEST_CONNECT_DEVICE = 1;
    /**
     * The same action string as BluetoothAdapter.ACTION_STATE_CHANGED; the receiver registered in
     * onResume listens for it.
     */
    private final static String BLUETOOTH_ACTION = "android.bluetooth.adapter.action.STATE_CHANGED";

    private final static String HISTORY_INPUT = "savePrintPageInfo";

    protected static final String PAGER_COMMENT = "pageComment";
    protected static final String PAGER_FOOTER = "pageFooter";
    protected static final String PAGER_HEADER = "pageHeader";
    protected static final String PAGER_SIZE = "pageSize";


    /**
     * Built in onCreate from the inflated layout; null before that, so setCharPerLine and
     * setBarCode must run after onCreate.
     */
    protected APrintParent.APrintHolder mAPrintHolder;
    //设置自定义每行可以打印字符的个数，默认58mm是30
    protected int charPerLine = 30;
    //设置默认打印纸张宽度
    protected int paperWidth = 40;
    //设置头尾空格间距
    protected double spaceSize = 0.4;
    //设置默认的电子签名的偏移量。
    protected int signPadding = 75;
    //设置打印的字体大小
    protected float fontSize;

    protected SignatureDrawingView drawing_sign;

    //选择的纸张宽度
    protected String selectPaperSize;
    //选择的打印编码
    protected String selectPrintCharset;
    //默认把纸张编码设置成58mm
    protected int paperSizeCount = PaperType.PRINT_58MM.count;

    protected Button btnOneCopy;
    protected Button btnTwoCopy;
    protected Button btnThreeCopy;

    //蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter = null;
    //打印联数
    protected int printCopy = 1;

    //明细列表之前的打印内容
    protected String beforeListContent = "";

    /**
     * Detail rows that swPrintWithSign walks one by one between the before and after text;
     * subclasses fill it.
     */
    protected ArrayList<BillPrintModel> printList = new ArrayList<>();

    //明细列表之后的打印内容
    protected String afterListContent = "";


    //票据配置信息
    protected OrderConfigModel mOrderConfigModel;
    /**
     * Opened in initData, and used there once to load mOrderConfigModel.
     */
    OrderConfigSharePreference mOrderConfigSharePreference;

    //历史输入缓存
    protected SharePreferenceUtil historyInputShareUtil;

    //单据类型，如 receiptbill 收款单， paymentbill 付款单， expensebill 费用单
    protected String billtype;

    //打印机 printer
    protected PrinterManager printer;


    //SSP打印控制
    protected BluetoothSPP bt;

    /**
     * Shown while an SPP connection is being made; the connection listener in setbtClick dismisses
     * it, and connectUseSSP dismisses it when the connect cannot start.
     */
    private PaoPaoDialog btDefaultDialog;

    /**
     * Holds the thread of the last print job started; each new job replaces it, and nothing joins
     * or stops it.
     */
    Thread printThread;

    protected SharePreferenceUtil mSharePreferenceUtil;
    //当前连接的设备名称
    protected String mConnectedPrinterName;

    //蓝牙打印机控制
    protected wlbBluetoothPrinter zpSDK;
    protected ScrollView scrollView1;

    //签名返回的bitmap
    protected Bitmap signBitmap;
    //打印生成的条码bitmap
    protected Bitmap bitmapBarcode;

    /**
     * True while an SWPrint device is known to be connected; set from SWPrint.getConnectedDevice
     * in onCreate and by printCallback on result 100.
     */
    protected boolean mSWPrinterConnected = false;
    /**
     * True while the wlbBluetoothPrinter is held; it is based only on whether the shared instance
     * exists, not on a fresh link check.
     */
    protected boolean mUBXPrinterConnected = false;

    //SW打印机设备信息
    protected DeviceInfo dev;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This read comes before initWidgets and initData; the field is read again below, after
        // them, to pick between a new SPP object and attaching the listener.
        bt = SampleApplicationLike.sBluetoothSPP;
        btDefaultDialog = new PaoPaoDialog();
        btDefaultDialog.outCancel(true);
        mSharePreferenceUtil = new SharePreferenceUtil(this);


        View inflate = this.getLayoutInflater().inflate(
                R.layout.activity_business_abill_print, null);
        setContentView(inflate);
        mAPrintHolder = new APrintHolder(inflate);

        getActionBar().setTitle(getResources().getString(R.string.print_view));
        //获得当前配置中的选择纸张编码,和打印宽度
        selectPaperSize = ConfigComm.printSize();
        selectPrintCharset = ConfigComm.printCharset();
        // A blank charset setting falls back to GBK, so the getBytes calls in the print methods
        // always get a charset name.
        if (TextUtils.isEmpty(selectPrintCharset)) {
            selectPrintCharset = "GBK";
        }
        // initWidgets needs the content view set above; initData may call finish(), but the rest
        // of onCreate still runs after that call.
        initWidgets();
        initData();

        bt = SampleApplicationLike.sBluetoothSPP;

        // With no shared SPP object a new one is made, and setbtClick is then called from initSSP;
        // otherwise the listener is attached to the shared one.
        if (bt == null) {
            //初始化API
            initSSP();
        } else {
            setbtClick();
        }
        mConnectedPrinterName = mSharePreferenceUtil.getBluetoothName();
        // Taken from the application, so a K319 link made on an earlier screen counts as connected
        // here.
        zpSDK = SampleApplicationLike.ubxPrinter;
        if (zpSDK != null) {
            mUBXPrinterConnected = true;
        }
        dev = SWPrint.getConnectedDevice();
        if (dev != null) {
            mSWPrinterConnected = true;
        }
    }

    protected void initWidgets() {

        scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
        drawing_sign = (SignatureDrawingView) findViewById(R.id.drawing_sign);
        // Touches on the scroll view let it intercept again, so scrolling works outside the
        // signature area.
        scrollView1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawing_sign.getDrawingView().getParent()
                        .requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        // Touches on the signature drawing stop the parent ScrollView from intercepting, so a
        // stroke draws instead of scrolling; returning false keeps normal touch handling.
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
        if (billtype != null && !billtype.equals("receiptbill") && !billtype.equals("paymentbill")) {
            billtype.equals("expensebill");
        }
        // The i9000 and i9100 print through the built-in PrinterManager in toPrint, so the
        // Bluetooth disconnect item is hidden there.
        if (PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()) {
            menu.findItem(R.id.action_disconnect).setVisible(false);
        }


        return super.onCreateOptionsMenu(menu);
    }

    //初始化数据
    private void initData() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the screen shows a toast and closes, because every route
        // except the built-in one needs Bluetooth.
        if (mBluetoothAdapter == null) {
            WLBToast.showToast(mContext, getResources().getString(R.string.bluetoothcannotuse));
            finish();
        }
        mOrderConfigSharePreference = new OrderConfigSharePreference(this);
        mOrderConfigModel = mOrderConfigSharePreference.getOrderConfig();
        historyInputShareUtil = new SharePreferenceUtil(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 初始API
     */
    private void initSSP() {
        bt = new BluetoothSPP(this);
        setbtClick();
    }

    /**
     * 调用系统对话框请求打开蓝牙
     *
     * @return 始终返回 true
     */
    private boolean enableBluetooth() {
        // Request code 385 brings the user's answer back to onActivityResult, which starts the SPP
        // service and opens the device list.
        Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enable, 385);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and unregistered in onPause; the two must
        // stay paired, because unregisterReceiver throws for a receiver that is not registered.
        registerBluetoothStateReceiver();
    }

    @Override
    protected void onPause() {
        // Subclass input is saved before super.onPause.
        saveInputMsg();
        super.onPause();
        unregisterBluetoothStateReceiver();
    }

    private BluetoothStateBroadcastReceiver mBluetoothStateBroadcastReceiver;

    /**
     * 蓝牙关闭广播接收器
     */
    private class BluetoothStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as STATE_OFF, which is ignored.
            int BT_state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            switch (BT_state) {
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.STATE_TURNING_ON:
                case BluetoothAdapter.STATE_ON:
                    break;
                // Only TURNING_OFF acts: an SPP link that is still connected is closed while the
                // adapter shuts down.
                case BluetoothAdapter.STATE_TURNING_OFF:
                    try {
                        if (null != bt && bt.getServiceState() == BluetoothState.STATE_CONNECTED) {
                            bt.disconnect();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any exception from the branches is swallowed, and super.onOptionsItemSelected still runs
        // for every item.
        try {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                closeKeyboard();
                saveInputMsg();
            } else if (itemId == R.id.action_print) {
                // From API level 31 the runtime also needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT,
                // so a larger permission set is asked for there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionRequestFor12();
                } else {
                    permissionRequest();
                }
            } else if (itemId == R.id.action_disconnect) {
                // Disconnect goes by priority: a K319 link first, then an SW device, then the SPP
                // link.
                if (mUBXPrinterConnected) {
                    disconnectUBXPrinter();
                } else if (mSWPrinterConnected) {
                    SWPrint.closeConnect();
                    mSWPrinterConnected = false;
                    WLBToast.showToast(this, "蓝牙设备连接失败");
                } else {
                    disconnectSSP();
                }
            }
        } catch (Exception ignored) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 判断是否有蓝牙权限
     */
    private void permissionRequest() {
        PermissionUtils.getInstance().checkPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                // Even after PermissionUtils reports a pass, location permission is checked again
                // through ComFunc before printing starts.
                if (ComFunc.isLocationPermissionGranted((Activity) mContext)) {
                    toPrint();
                } else {
                    WLBToast.showToast(mContext, "无法进行打印，请先开启位置相关权限后进行蓝牙设备搜索并连接。");
                }
            }
        });
    }

    /**
     * 判断是否有蓝牙权限
     * Android12之判断
     */
    private void permissionRequestFor12() {
        PermissionUtils.getInstance().checkPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                if (ComFunc.isLocationPermissionGranted((Activity) mContext)) {
                    toPrint();
                } else {
                    WLBToast.showToast(mContext, "无法进行打印，请先开启蓝牙和位置相关权限后进行蓝牙设备搜索并连接。");
                }
            }
        });
    }

    protected void printUseSSP() {
        saveInputMsg();
        // WW8 devices print with the signature and all other SPP devices print without it;
        // saveInputMsg runs first so subclass edits are stored.
        if (PrinterDeviceTool.isWW8()) {
            printContent(true);
        } else {
            printContent(false);
        }
    }

    protected void disconnectSSP() {
        // The saved printer name is cleared only when a link was open; otherwise a toast only.
        if (bt.getServiceState() == BluetoothState.STATE_CONNECTED) {
            bt.disconnect();
            mSharePreferenceUtil.saveBluetoothName("");
        } else {
            WLBToast.showToast(mContext, "未连接到蓝牙打印设备");
        }
    }

    /**
     * Only the shared reference, the flag and the saved name are cleared; the zpSDK field still
     * holds the object, which connectUseUBX then reuses because it creates a new one only when the
     * field is null.
     */
    protected void disconnectUBXPrinter() {
        try {
            SampleApplicationLike.ubxPrinter = null;
            mUBXPrinterConnected = false;
            mSharePreferenceUtil.saveBluetoothName("");
            WLBToast.showToast(APrintParent.this, "蓝牙设备已断开");
        } catch (Exception ignored) {
        }
    }

    /**
     * EAN13 is used when the configured barcode type equals the EAN13 resource label, and Code128
     * otherwise; height reaches only the EAN13 encoder, while both cap the bitmap at maxWidth by
     * maxHeight.
     */
    protected Bitmap getBarcodeBitMap(String number, int height, int maxWidth, int maxHeight) {
        Bitmap bitmap;

        if (ConfigComm.getPrintlabelBarcodetype().equals(getString(R.string.set_labelprint_standard_EAN13))) {
            // EAN13 模式
            EAN13 ean13 = new EAN13();
            ean13.setData(number, height);
            bitmap = ean13.getBitmap(maxWidth, maxHeight);
        } else {

            Code128 code128 = new Code128(this);
            code128.setData(number);

            bitmap = code128.getBitmap(maxWidth, maxHeight);
        }
        return bitmap;
    }

    /**
     * 根据纸张宽度设置每行字符数、签名偏移量和预览字体大小
     */
    protected void setCharPerLine() {
        // Each size sets the preview width divisor, the default characters per line (30, 48 or
        // 65), the signature x offset and the bitmap width count for SWPrint; a non-empty
        // printLength setting overrides the default. A size matching none of the three leaves the
        // earlier values.
        if (selectPaperSize.equals("58mm")) {
            paperWidth = 40;
            String printLength = ConfigComm.printLength();
            if (!TextUtils.isEmpty(printLength)) {
                charPerLine = DecimalUtils.stringToInt(printLength);
            } else {
                charPerLine = 30;
            }
            spaceSize = 0.4;
            signPadding = 75;
            paperSizeCount = PaperType.PRINT_58MM.count;
        } else if (selectPaperSize.equals("80mm")) {
            paperWidth = 60;
            String printLength = ConfigComm.printLength();
            if (!TextUtils.isEmpty(printLength)) {
                charPerLine = DecimalUtils.stringToInt(printLength);
            } else {
                charPerLine = 48;
            }
            spaceSize = 0.4;
            signPadding = 150;
            paperSizeCount = PaperType.PRINT_80MM.count;
        } else if (selectPaperSize.equals("110mm")) {
            paperWidth = 80;
            String printLength = ConfigComm.printLength();
            if (!TextUtils.isEmpty(printLength)) {
                charPerLine = DecimalUtils.stringToInt(printLength);
            } else {
                charPerLine = 65;
            }
            spaceSize = 0.4;
            signPadding = 150;
            paperSizeCount = 65;
        }
        // Preview font: screen width over paperWidth, or on density 2 or more, width times 2 over
        // density over paperWidth; for example 1080 px at density 3.0 with 58mm gives
        // 1080*2.0/3.0/40 = 18.
        double density = mContext.getResources().getDisplayMetrics().density;
        fontSize = DimenUtil.getScreenWidth(mContext) / paperWidth;
        if (density >= 2.0) {
            fontSize = (float) (DimenUtil.getScreenWidth(mContext) * 2.0
                    / mContext.getResources().getDisplayMetrics().density / paperWidth);
        }
        if (Build.MODEL.equals("ww808_emmc")) {
            fontSize += 8.0F;
        }
        mAPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txtBillTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        // The content body is drawn 2 units smaller than the company, comment and title.
        mAPrintHolder.txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 2.0F);
    }

    /**
     * 显示条码图片、条码文字和名称，条码为空时全部隐藏
     */
    protected void setBarCode(String name, String barcode) {
        // An empty or null barcode hides the image, the code text and the name together.
        if (TextUtils.isEmpty(barcode)) {
            mAPrintHolder.img_barcode.setVisibility(View.GONE);
            mAPrintHolder.text_barcode.setVisibility(View.GONE);
            mAPrintHolder.text_name.setVisibility(View.GONE);
            return;
        }
        if (barcode != null && !barcode.equals("")) {
            mAPrintHolder.img_barcode.setVisibility(View.VISIBLE);
            mAPrintHolder.text_barcode.setVisibility(View.VISIBLE);
            mAPrintHolder.text_name.setVisibility(View.VISIBLE);
            try {
                // If RxBarCode cannot encode the value, the views stay visible and a note is added
                // to the shown code text instead of an image.
                RxBarCode.builder(barcode).backColor(Color.WHITE).codeColor(Color.BLACK).codeWidth(1000).codeHeight(300)
                        .into(mAPrintHolder.img_barcode);
            } catch (Exception e) {
                barcode = barcode + "(该条码名称不能生成条码)";
            }
            mAPrintHolder.text_barcode.setText(barcode);
            mAPrintHolder.text_name.setText(name);
        } else {
            mAPrintHolder.img_barcode.setVisibility(View.GONE);
            mAPrintHolder.text_barcode.setVisibility(View.GONE);
            mAPrintHolder.text_name.setVisibility(View.GONE);
        }
    }

    /**
     * The i9000 and i9100 skip Bluetooth entirely and print with the built-in printer through the
     * subclass's printContent.
     */
    protected void toPrint() {
        if (PrinterDeviceTool.isUBXi9000() || PrinterDeviceTool.isUBXi9100()) {
            saveInputMsg();
            printContent(false);
        } else {
            // If Bluetooth is off, the enable request is shown and printing stops here; the flow
            // goes on in onActivityResult case 385.
            if (bt != null && !bt.isBluetoothEnabled()) {
                enableBluetooth();
                return;
            }
            if (bt != null && !bt.isServiceAvailable()) {
                bt.setupService();
                bt.startService(false);
            }


            // The route is chosen from the saved printer name: K319 and SW names use their own
            // SDKs, and any other name uses SPP. Each route opens the device list when it is not
            // connected, and the user prints again after connecting.
            if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
                if (mUBXPrinterConnected) {
                    printContentUsePrinter();
                } else {
                    toDevicesList();
                }

            } else if (PrinterDeviceTool.isSWPrinter(mConnectedPrinterName)) {
                if (mSWPrinterConnected) {
                    printContentUsePrinter();
                } else {
                    toDevicesList();
                }

            } else if (bt != null && bt.getServiceState() != BluetoothState.STATE_CONNECTED) {
                toDevicesList();
            } else {
                printUseSSP();
            }
        }

    }

    /**
     * The selected device comes back in onActivityResult under REQUEST_CONNECT_DEVICE.
     */
    private void toDevicesList() {
        Intent serverIntent = new Intent();
        serverIntent.setClass(APrintParent.this, DeviceListActivity.class);
        startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
    }

    /**
     * Runs before any connect; the listener callbacks close the connecting dialog and keep the
     * application copy and the saved name in step with the link.
     */
    private void setbtClick() {
        if (bt == null) {
            return;
        }
        //连接断开监听
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                btDefaultDialog.dismiss();
                // The connected SPP object is stored on the application so later print screens
                // start already connected.
                SampleApplicationLike.sBluetoothSPP = bt;
                // A device with no name is saved by its address, so the saved name is never empty
                // after a connect.
                if (TextUtils.isEmpty(name)) {
                    mSharePreferenceUtil.saveBluetoothName(address);
                } else {
                    mSharePreferenceUtil.saveBluetoothName(name);
                }
                WLBToast.showToast(APrintParent.this, "蓝牙设备连接成功");
            }

            public void onDeviceDisconnected() {
                btDefaultDialog.dismiss();
                // On disconnect the shared copy and the saved name are cleared, so the next screen
                // creates a new SPP object.
                SampleApplicationLike.sBluetoothSPP = null;
                mSharePreferenceUtil.saveBluetoothName("");
                WLBToast.showToast(APrintParent.this, "蓝牙设备已断开");

            }

            public void onDeviceConnectionFailed() {
                btDefaultDialog.dismiss();
                WLBToast.showToast(APrintParent.this, "蓝牙设备连接失败");

            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        saveInputMsg();
        // Clearing bt makes copies of an SPP job that start later return early; dropping
        // printThread does not stop a thread that is running.
        if (bt != null) {
            bt = null;
        }
        if (printThread != null) {
            printThread = null;
        }
        super.onDestroy();
    }

    private void registerBluetoothStateReceiver() {
        mBluetoothStateBroadcastReceiver = new BluetoothStateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(APrintParent.BLUETOOTH_ACTION);
        registerReceiver(mBluetoothStateBroadcastReceiver, intentFilter);
    }

    private void unregisterBluetoothStateReceiver() {
        unregisterReceiver(mBluetoothStateBroadcastReceiver);
    }

    /**
     * Hook for subclasses to store input; it is called on pause, on destroy, on home and before
     * each print.
     */
    protected void saveInputMsg() {

    }

    protected void loadCacheMsg() {
    }

    protected void refreshContent() {
    }

    /**
     * Hook for subclasses; returns true here.
     */
    protected boolean showCantPrint() {
        return true;
    }

    /**
     * The listed negative results show a toast and return false; any other result, including other
     * negative values, counts as an open printer.
     */
    private boolean openPrinter(PrinterManager printer) {
        int n = printer.open();
        switch (n) {
            case -257:
                WLBToast.showToast(APrintParent.this, "仪器故障");
                return false;
            case -256:
                WLBToast.showToast(APrintParent.this, "未知错误");
                return false;
            case -2:
                WLBToast.showToast(APrintParent.this, "机器过热");
                return false;
            case -1:
                WLBToast.showToast(APrintParent.this, "打印机缺纸");
                return false;
            case -3:
                WLBToast.showToast(APrintParent.this, "电量过低");
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * getResult is called again for each copy, and printCopy is read on each pass, so a copy
     * button pressed during printing changes how many copies are sent.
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
     * Each copy sends the before text, the detail rows from printList and the after text as
     * separate SWPrint jobs.
     */
    protected void commonSWPrinterWithSign(final TicketFormater ticketBeforeFormater, final TicketFormater ticketAfterFormater) {
        printThread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < printCopy; i++) {
                    swPrintWithSign(ticketBeforeFormater.getResult(), ticketAfterFormater.getResult(), true);
                }
            }
        };
        printThread.start();
    }

    /**
     * Row pitch starts at 38 and drops by one for each full ten lines, never below 30. For
     * example, 25 lines gives 38-2 = 36, xzb = 900, and a page height of 1300, minus 200 without a
     * signature and minus 100 unless a check-accept barcode is printed, which gives 1000.
     */
    protected void printWithSign(String str, boolean isWithSign) {
        int lineCount = linecount(str);
        int dblXzb = 38;
        if (lineCount / 10 > 8) {
            dblXzb = 30;
        } else {
            dblXzb = dblXzb - (int) Math.floor(lineCount / 10);
        }
        if (dblXzb < 30) {
            dblXzb = 30;
        }
        int xzb = lineCount * dblXzb;
        if (xzb == 0) {
            xzb = -1;
        }
        int pageheight = xzb + 400;

        if (!isWithSign || drawing_sign.getSignBitMap() == null) {
            pageheight = pageheight - 200;

        }
        if (billtype != null && billtype.equals("checkacceptbill") && ConfigComm.showBarcode()) {
        } else {
            pageheight = pageheight - 100;
        }

        // The page is 586 dots wide; line i is drawn at y = pitch*(i+1) and x 10, so the text ends
        // at about xzb.
        zpSDK.pageSetup(586, pageheight);
        String[] sContewnts = str.split("\n");
        for (int i = 0; i < sContewnts.length; i++) {
            zpSDK.drawText(10, dblXzb * (i + 1), sContewnts[i], 2, 0, 0, false, false);

        }
        //判断如果配置中需要显示签名，才显示对应的签名图片
        if (isWithSign && drawing_sign.getSignBitMap() != null) {
            Bitmap signImage = ImageTools.miniImage(drawing_sign.getSignBitMap(), 200, 200);
            zpSDK.drawGraphic(signPadding, xzb + 20, 200, 200, signImage);
            xzb = xzb + dblXzb * 4;
        }

        if (billtype != null && billtype.equals("checkacceptbill") && ConfigComm.showBarcode()) {
            //采集
            mAPrintHolder.img_barcode.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(mAPrintHolder.img_barcode.getDrawingCache());
            mAPrintHolder.img_barcode.setDrawingCacheEnabled(false);

            WindowManager wm = this.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            Bitmap barBitmap = ImageTools.miniImage(bitmap, 300, 100);

            zpSDK.drawText(10, xzb + 100, mAPrintHolder.text_name.getText().toString(),
                    2, 0, 0, false, false);
            zpSDK.drawGraphic(signPadding, xzb + 100 + 40, 200, 100, barBitmap);
            // The x position comes from the phone's screen width, not from the 586-dot page width.
            zpSDK.drawText(width / 4 - 30, xzb + 100 + 150, mAPrintHolder.text_barcode.getText().toString(),
                    2, 0, 0, false, false);
        }
        // A false result from print shows a retry toast; nothing is retried here.
        boolean flag = zpSDK.print(0, 0);
        if (!flag) {
            WLBToast.showToast(mContext, "打印失败，请重试");
        }
    }

    protected void printWithoutSign(String strValue, int copyIndex) {
        try {
            // The text is encoded in the chosen charset, then sent in chunks of at least 64 bytes,
            // since a smaller printMaxLength is raised to 64; for example 150 bytes at 64 go out
            // as 64, 64 and 22.
            byte[] bytes = strValue.getBytes(selectPrintCharset);
            int splitSize = ConfigComm.printMaxLength();
            splitSize = splitSize < 64 ? 64 : splitSize;

            // The field is read once per copy, so a copy in progress still finishes after the
            // screen is destroyed; later copies are skipped.
            BluetoothSPP spp = bt;
            if (spp == null) {
                return;
            }
            byte[][] childBytes = split_bytes(bytes, splitSize);
            for (byte[] childByte : childBytes) {
                // The false argument sends the bytes without an added CRLF; the 100 ms pause
                // between chunks paces the printer.
                spp.send(childByte, false);
                Thread.sleep(100);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    protected void swPrintWithSign(String beforeText, String afterText, boolean isWithSign) {
        try {
            //分段打印第一部分
            PrintParameters printParameters = PrintParameters.createEscPrint(beforeText.getBytes(selectPrintCharset));
            printParameters.copies = 1;
            SWPrint.sendToData(mContext, dev, printParameters, printCallback);
            // Uses the current charPerLine, so setCharPerLine should run first for the row layout
            // to match the paper.
            TicketFormater ticketFormater = new TicketFormater(charPerLine);

            //逐条打印明细
            for (int i = 0; i < printList.size(); i++) {
                String barcodeData;
                String barcode;
                BillPrintModel model = printList.get(i);
                //名称单独打印
                if (!StringUtils.isNullOrEmpty(model.getFullName())) {
                    PrintParameters printItemName = PrintParameters.createEscPrint(model.getFullName().getBytes(selectPrintCharset));
                    printItemName.copies = 1;
                    SWPrint.sendToData(mContext, dev, printItemName, printCallback);
                }
                //条码配置
                barcode = model.getBarcode();
                // The item barcode image is printed only when the setting is on and the item has a
                // barcode; it is framed by newline jobs, and the first one is sent with copies set
                // to 2.
                if (ConfigComm.printPtypeBarcodeImg() && !StringUtils.isNullOrEmpty(barcode)) {
                    barcodeData = "\n";
                    Bitmap barcodeBitMap = getBarcodeBitMap(barcode, 50, 1000, 210);
                    if (null != barcodeBitMap) {
                        //打印换行符
                        PrintParameters printBarcodeBitMap = PrintParameters.createEscPrint(barcodeData.getBytes(selectPrintCharset));
                        printBarcodeBitMap.copies = 2;
                        SWPrint.sendToData(mContext, dev, printBarcodeBitMap, printCallback);

                        //打印条形码
                        PrintParameters printBarcodeBitMap1 = PrintParameters.createBitmapPrint(barcodeBitMap, paperSizeCount);
                        printBarcodeBitMap1.copies = 1;
                        SWPrint.sendToData(mContext, dev, printBarcodeBitMap1, printCallback);

                        //打印完条形码后 打印一行换行符
                        barcodeData = "\n";
                        PrintParameters printLine = PrintParameters.createEscPrint(barcodeData.getBytes(selectPrintCharset));
                        printLine.copies = 1;
                        SWPrint.sendToData(mContext, dev, printLine, printCallback);
                    }
                }
                //其他配置信息
                //获取打印模式之后排版
                String printString = ticketFormater.getPrintModeArrStr(model);
                if (!StringUtils.isNullOrEmpty(printString)) {
                    PrintParameters printModeString = PrintParameters.createEscPrint(printString.getBytes(selectPrintCharset));
                    printModeString.copies = 1;
                    SWPrint.sendToData(mContext, dev, printModeString, printCallback);
                }
            }
            //分段打印第二部分
            PrintParameters afterPrint = PrintParameters.createEscPrint(afterText.getBytes(selectPrintCharset));
            afterPrint.copies = 1;
            SWPrint.sendToData(mContext, dev, afterPrint, printCallback);
            //签名
            if (isWithSign && drawing_sign.getSignBitMap() != null) {
                PrintParameters printSignBitmap = PrintParameters.createBitmapPrint(drawing_sign.getSignBitMap(), paperSizeCount);
                printSignBitmap.copies = 1;
                SWPrint.sendToData(mContext, dev, printSignBitmap, printCallback);
            }
            //单据条码
            if (billtype != null && billtype.equals("checkacceptbill") && ConfigComm.showBarcode()) {
                //采集
                mAPrintHolder.img_barcode.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(mAPrintHolder.img_barcode.getDrawingCache());
                mAPrintHolder.img_barcode.setDrawingCacheEnabled(false);

                PrintParameters printBarcodeBitmap = PrintParameters.createBitmapPrint(bitmap, paperSizeCount);
                printBarcodeBitmap.copies = 1;
                SWPrint.sendToData(mContext, dev, printBarcodeBitmap, printCallback);
            }
            //按打印机型号在末尾补充走纸换行
            if (PrinterDeviceTool.isSWPrinter(mConnectedPrinterName)) {
                String endCommend = "";
                if (PrinterDeviceTool.isLP400Printer(mConnectedPrinterName)) {
                    endCommend = "\n\n\n";
                } else if (PrinterDeviceTool.isKMP_IIIPrinter(mConnectedPrinterName)) {
                    endCommend = "\n\n";
                } else if (PrinterDeviceTool.isMPT_IIIPrinter(mConnectedPrinterName)) {
                    endCommend = "\n";
                }
                if (!endCommend.equals("")) {
                    PrintParameters printBitmap = PrintParameters.createEscPrint(endCommend.getBytes(selectPrintCharset));
                    printBitmap.copies = 1;
                    SWPrint.sendToData(mContext, dev, printBitmap, printCallback);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every sendToData call in this class reports here, including the connect request from
     * onActivityResult; result 100 marks the device as connected and saves its name, or its
     * address when the name is empty, and any other result shows the returned message.
     */
    PrintCallback printCallback = new PrintCallback() {
        @Override
        public void printResult(int i, String s, String s1) {
            if (i == 100) {
                mSWPrinterConnected = true;
                WLBToast.showToast(APrintParent.this, "蓝牙设备连接成功");
                if (TextUtils.isEmpty(mConnectedPrinterName)) {
                    mSharePreferenceUtil.saveBluetoothName(dev.address);
                } else {
                    mSharePreferenceUtil.saveBluetoothName(mConnectedPrinterName);
                }
            } else {
                WLBToast.showToast(APrintParent.this, s1);
            }

        }

        @Override
        public void onReceiveData(int i, byte[] bytes) {

        }
    };

    /**
     * Preview views from the print layout; the barcode fields are private but still read by the
     * enclosing activity's print methods.
     */
    public class APrintHolder {
        public EditText editCompany;

        public TextView txtBillTitle;

        public TextView txtContent;

        public TextView txt_printcomment;

        public EditText editComment;

        private ImageView img_barcode;
        private TextView text_barcode, text_name;

        private APrintHolder(View _view) {
            editCompany = (EditText) _view
                    .findViewById(R.id.bill_print_edit_company);
            txtBillTitle = (TextView) _view
                    .findViewById(R.id.bill_print_txt_title);

            txtContent = (TextView) _view
                    .findViewById(R.id.bill_print_txt_content);
            txt_printcomment = (TextView) _view
                    .findViewById(R.id.txt_printcomment);
            editComment = (EditText) _view
                    .findViewById(R.id.bill_print_edit_comment);

            img_barcode = (ImageView) _view.findViewById(R.id.img_barcode);
            text_barcode = (TextView) _view.findViewById(R.id.text_barcode);
            text_name = (TextView) _view.findViewById(R.id.text_name);
        }
    }

    /**
     * Counts the pieces after a split on newline; String.split drops trailing empty pieces, so
     * "a\nb\n" counts 2, and text made only of newlines counts 0.
     */
    private int linecount(String str) {
        String[] s = str.split("\n");
        return s.length;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 385:
                //启动蓝牙
                if (resultCode == Activity.RESULT_OK) {
                    if (null != bt) {
                        bt.setupService();
                        bt.startService(false);
                        toDevicesList();
                    }
                } else {
                    WLBToast.showToast(mContext, R.string.bt_not_enabled_leaving);
                }
                break;
            case REQUEST_CONNECT_DEVICE:
                // 当DeviceListActivity返回与设备连接的消息
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled device list does nothing; on OK the printer's name picks the
                    // connection route, and toPrint later uses the same name test.
                    mConnectedPrinterName = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_NAME);
                    //K319打印机连接
                    if (PrinterDeviceTool.ubxK319Printer(mConnectedPrinterName)) {
                        // K319 and SW connects are posted to run 100 ms later on the main thread's
                        // Handler, not inline in the result callback.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                connectUseUBX(data);
                            }
                        }, 100);
                    } else if (PrinterDeviceTool.isSWPrinter(mConnectedPrinterName)) {
                        // The picked name and address are written into a reused or new DeviceInfo;
                        // the connect result arrives in printCallback.
                        if (dev == null) {
                            dev = new DeviceInfo();
                        }
                        dev.name = mConnectedPrinterName;
                        dev.address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                SWPrint.sendToData(mContext, dev, PrintParameters.createConnect(), printCallback);
                            }
                        }, 100);
                    } else {//SSP蓝牙连接


                        connectUseSSP(data);

                    }
                }
                break;
            // Code 60 only calls the displayData hook.
            case 60:
                displayData();
                break;
        }
    }

    protected void displayData() {
    }

    protected void connectUseSSP(Intent data) {
        // The dialog stays up until a listener callback in setbtClick dismisses it, unless the
        // address is missing, bt is null or connect throws.
        btDefaultDialog.show(APrintParent.this.getSupportFragmentManager());
        // Get the device MAC address
        String address = data.getExtras()
                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        if (!TextUtils.isEmpty(address) && null != bt) {
            try {
                bt.connect(address);
            } catch (NullPointerException e) {
                btDefaultDialog.dismissAllowingStateLoss();
                WLBToast.showToast(APrintParent.this, "蓝牙设备连接失败");
                e.printStackTrace();
            }
        } else {
            btDefaultDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The printer object is reused if present; the connect result is a plain boolean that sets the
     * flag, and on success the printer is published to the application and its name, or its
     * address when the name is empty, is saved.
     */
    protected void connectUseUBX(Intent data) {
        String address = data.getExtras()
                .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        if (zpSDK == null) {
            zpSDK = new wlbBluetoothPrinter(this);
        }
        mUBXPrinterConnected = zpSDK.connect(address);
        if (mUBXPrinterConnected) {
            SampleApplicationLike.ubxPrinter = zpSDK;
            WLBToast.showToast(APrintParent.this, "蓝牙设备连接成功");
            if (TextUtils.isEmpty(mConnectedPrinterName)) {
                mSharePreferenceUtil.saveBluetoothName(address);
            } else {
                mSharePreferenceUtil.saveBluetoothName(mConnectedPrinterName);
            }
        } else {
            WLBToast.showToast(APrintParent.this, "蓝牙设备连接失败");
        }
    }

    /**
     * Chunk count is ceil(length / capacity): 150 bytes at 64 gives ceil(2.34) = 3 chunks of 64,
     * 64 and 22, with the last end clamped to the length; empty input gives no chunks.
     */
    byte[][] split_bytes(byte[] input, int capacity) {
        int mlen = (int) Math.ceil(input.length / Double.parseDouble("" + capacity));

        byte[][] result = new byte[mlen][];
        for (int i = 0; i < mlen; i++) {
            int endSize = (capacity * i + capacity);
            if (endSize > input.length) {
                endSize = input.length;
            }
            byte[] temp = Arrays.copyOfRange(input,
                    (capacity * i),
                    (endSize));
            result[i] = temp;
        }
        return result;
    }


    /**
     * 直接调用系统的打印机打印的方式
     */
    protected void printWithUBXPDA(final String printValue) {
        // Each copy reopens and closes the built-in printer in printOneCopyUseUBXPDA, so a copy
        // that fails to open is skipped and the loop goes on.
        printThread = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 0; i < printCopy; i++) {
                    printOneCopyUseUBXPDA(printValue);
                }
            }
        };
        printThread.start();
    }

    /**
     * Hook for subclasses that build and send the bill; called from printUseSSP and from the
     * built-in route in toPrint.
     */
    protected void printContent(boolean isWithSign) {
    }

    /**
     * Hook for the K319 and SW routes in toPrint, called only when that printer is connected.
     */
    protected void printContentUsePrinter() {
    }

    /**
     * 直接调用系统的打印机打印一页的方式
     */
    protected void printOneCopyUseUBXPDA(String printValue) {
        // The PrinterManager is created once and reused; a failed open shows its toast in
        // openPrinter and ends this copy.
        if (printer == null) {
            printer = new PrinterManager();
        }
        boolean flag = openPrinter(printer);
        if (!flag) {
            return;
        }
        // The same pitch rule as printWithSign is used only to place the signature and the
        // barcode, because the text itself is laid out by drawTextEx.
        int lineCount = linecount(printValue);
        int dblXzb = 38;
        if (lineCount / 10 > 8) {
            dblXzb = 30;
        } else {
            dblXzb = dblXzb - (int) Math.floor(lineCount / 10);
        }
        if (dblXzb < 30) {
            dblXzb = 30;
        }
        int xzb = lineCount * dblXzb;
        if (xzb == 0) {
            xzb = -1;
        }

        //有多少行，设置多大高度即可。传递-1自动计算高度
        printer.setupPage(384, -1);
        //在(0,0)坐标处开始挨个写下这些字符串
        printer.drawTextEx(printValue, 0, 0, 384, -1, "arial", 24,
                0, 0, 0);
        // The signature is drawn four rows above xzb and xzb moves down four rows; without one,
        // xzb moves up four rows. For example, 25 lines at pitch 36 gives xzb 900 and the
        // signature at y 756.
        if (drawing_sign.getSignBitMap() != null) {
            signBitmap = ImageTools.miniImage(drawing_sign.getSignBitMap(), 200, 200);
            printer.drawBitmap(signBitmap, 50, xzb - dblXzb * 4);
            xzb = xzb + dblXzb * 4;
        } else {
            xzb = xzb - dblXzb * 4;
        }

        if (billtype != null && billtype.equals("checkacceptbill") && ConfigComm.showBarcode()) {
            //采集
            mAPrintHolder.img_barcode.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(mAPrintHolder.img_barcode.getDrawingCache());
            mAPrintHolder.img_barcode.setDrawingCacheEnabled(false);

            WindowManager wm = this.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            Bitmap barBitmap = ImageTools.miniImage(bitmap, 300, 100);

            printer.drawText(mAPrintHolder.text_name.getText().toString(), 0, xzb, "arial",
                    24, false, false, 0);
            printer.drawBitmap(barBitmap, width / 4 - 150, xzb + 24);
            printer.drawText(mAPrintHolder.text_barcode.getText().toString(), width / 4 - 30,
                    xzb + 100 + 24, "arial", 24, false, false, 0);
            printer.drawText("\n", 0, xzb + 248, "arial", 24, false, false, 0);
        }
        //从坐标0开始打印
        printer.printPage(0);
        // The printer is closed after each page, and the next copy opens it again.
        printer.close();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only one copy button is highlighted at a time; each sets printCopy to 1, 2 or 3, which
        // the print threads read.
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
}
