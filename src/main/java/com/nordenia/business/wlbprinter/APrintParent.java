/*
 * Shows a print preview screen and sends a ticket to one of three printers: a Bluetooth serial
 * printer through BluetoothSPP, the built-in PrinterManager on i9000s devices, or a serial-port
 * PDA printer. onCreate reads the paper size and charset from AppSetting, binds the preview views
 * and sets up the Bluetooth helper. On devices other than the i9000s, the print menu action steps
 * through enabling Bluetooth, starting the service, picking a device in DeviceListActivity and
 * connecting, and prints only once a link is up. Printing runs on a background thread that repeats
 * the job printCopy times, the count chosen with the three copy buttons. Subclasses build the
 * ticket in printContent and save input in saveInputMsg.
 */
package com.nordenia.business.wlbprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.PrinterManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.eztlib.DeviceListActivity;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.model.OrderConfigModel;
import com.nordenia.business.set.AppSetting;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.TicketFormater;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.DisPlayUtil;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;
import com.nordenia.wlbmiddleware.view.DefaultDialog;
import com.pda3505.printer.PrinterClassSerialPort;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class APrintParent extends ActivitySupportParent implements View.OnClickListener {
    /**
     * Looks up the preview's views once in onCreate, so setCharPerLine and subclasses can resize
     * and read them without repeated lookups.
     */
    protected class APrintHolder {
        protected EditText editCompany;
        protected EditText editComment;
        protected TextView txtBillTitle, txtContent, txt_printcomment;

        private APrintHolder(View view) {
            editCompany = (EditText) view.findViewById(R.id.bill_print_edit_company);
            txtBillTitle = (TextView) view.findViewById(R.id.bill_print_txt_title);
            txtContent = (TextView) view.findViewById(R.id.bill_print_txt_content);
            txt_printcomment = (TextView) view.findViewById(R.id.txt_printcomment);
            editComment = (EditText) view.findViewById(R.id.bill_print_edit_comment);
        }
    }

    protected APrintHolder mAPrintHolder;

    /**
     * Preview text size in dip, set by setCharPerLine. The three fields below start at the same
     * 58mm values setCharPerLine assigns, so they stay valid when the paper size matches neither
     * case.
     */
    protected float fontSize;
    protected int charPerLine = 30;
    protected int paperWidth = 40;
    protected double spaceSize = 0.4;

    /**
     * Read from AppSetting in onCreate. The charset is the encoding printOneCopy uses to turn the
     * ticket into bytes, and it becomes GBK when the setting is empty.
     */
    protected String selectPaperSize, selectPrintCharset;

    private BluetoothAdapter mBluetoothAdapter = null;

    private static final String BLUETOOTH_ACTION = "android.bluetooth.adapter.action.STATE_CHANGED";

    //key in keyValuePairs for single string input
    protected static final String PAGER_HEADER = "pageHeader";
    protected static final String PAGER_FOOTER = "pageFooter";
    protected static final String PAGER_SIZE = "pageSize";
    protected static final String PAGER_COMMENT = "pageComment";
    /**
     * Preference file name for historyInputShareUtil, which initData creates.
     */
    private static final String HISTORY_INPUT = "savePrintPageInfo";
    protected SharePreferenceUtil historyInputShareUtil;

    /**
     * Copies per print job, 1 to 3, set by onClick. The print threads read it when their loop
     * runs, not when the job is queued.
     */
    protected int printCopy = 1;

    //for UBXi9000 PDA
    protected PrinterManager printer;

    /**
     * Serial-link helper. It may be the instance shared through
     * WlbMiddlewareApplication.sBluetoothSPP, which the connection listener sets on connect and
     * clears on disconnect.
     */
    protected BluetoothSPP bt;
    private BluetoothStateBroadcastReceiver mBluetoothStateBroadcastReceiver;
    private DefaultDialog btDefaultDialog;
    /**
     * Request code for the device picker. The enable-Bluetooth request uses 385, and
     * onActivityResult tells the two apart.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    OrderConfigSharePreference mOrderConfigSharePreference;
    protected OrderConfigModel mOrderConfigModel;
    protected SharePreferenceUtil mSharePreferenceUtil;
    /**
     * Exact, case-sensitive match on two spellings of the device model. On these models printing
     * goes to PrinterManager and skips every Bluetooth step.
     */
    protected boolean isUBXi9000() {
        if (Build.MODEL.equals("i9000s") || Build.MODEL.equals("i9000S")) {
            return true;
        }
        return false;
    }

    /**
     * True only for the ww808_emmc model. That model prints with isWice8 set and gets a larger
     * preview font.
     */
    protected boolean isWW8() {
        if (Build.MODEL.equals("ww808_emmc")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder must exist before initWidgets and setCharPerLine touch its views. initData
        // may call finish() when there is no Bluetooth adapter, but the rest of this method still
        // runs.
        super.onCreate(savedInstanceState);
        bt = WlbMiddlewareApplication.sBluetoothSPP;
        btDefaultDialog = new DefaultDialog();
        btDefaultDialog.outCancel(true);
        mSharePreferenceUtil = new SharePreferenceUtil(this, "saveFileName_wlb");
        View rootView = getLayoutInflater().inflate(R.layout.activity_business_abill_print, null);
        setContentView(rootView);
        mAPrintHolder = new APrintHolder(rootView);
        getActionBar().setTitle(getResources().getString(R.string.print_view));
        selectPaperSize = AppSetting.getAppSetting().getPrintSize();
        selectPrintCharset = AppSetting.getAppSetting().getPrintCharset();
        if(TextUtils.isEmpty(selectPrintCharset)){
            selectPrintCharset = "GBK";
        }
        initWidgets();
        initData();
        // A shared connection in WlbMiddlewareApplication is reused. Either way the BluetoothSPP
        // gets this activity's connection listener.
        bt = WlbMiddlewareApplication.sBluetoothSPP;
        if (bt == null) {
            initSSP();
        } else {
            setbtClick();
        }
    }

    protected Button btnOneCopy, btnTwoCopy, btnThreeCopy;

    protected void initWidgets() {
        btnOneCopy = (Button) findViewById(R.id.btnOneCopy);
        btnTwoCopy = (Button) findViewById(R.id.btnTwoCopy);
        btnThreeCopy = (Button) findViewById(R.id.btnThreeCopy);
        btnOneCopy.setOnClickListener(this);
        btnTwoCopy.setOnClickListener(this);
        btnThreeCopy.setOnClickListener(this);

    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print, menu);
        if (isUBXi9000()) {
            (menu.findItem(R.id.action_disconnect)).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected void ShowMsg(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * finish() does not return early, so the order-config and history stores are still created
     * when the adapter is missing.
     */
    private void initData() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, getResources().getString(R.string.bluetoothcannotuse), Toast.LENGTH_SHORT).show();
            finish();
        }
        mOrderConfigSharePreference = new OrderConfigSharePreference(this);
        mOrderConfigModel = mOrderConfigSharePreference.getOrderConfig();
        historyInputShareUtil = new SharePreferenceUtil(this, HISTORY_INPUT);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs only when no shared helper exists. The new helper is published to
     * WlbMiddlewareApplication only after onDeviceConnected.
     */
    private void initSSP() {
        bt = new BluetoothSPP(this);
        setbtClick();
    }

    // Ask the user to turn Bluetooth on
    private boolean enableBluetooth() {
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        int REQUEST_ENABLE_BT = 385;
        startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is registered on each resume and removed on each pause, so the two
        // calls must stay paired. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerBluetoothStateReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterBluetoothStateReceiver();
    }

    private void registerBluetoothStateReceiver() {
        mBluetoothStateBroadcastReceiver = new BluetoothStateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BLUETOOTH_ACTION);
        registerReceiver(mBluetoothStateBroadcastReceiver, intentFilter);
    }

    private void unregisterBluetoothStateReceiver() {
        unregisterReceiver(mBluetoothStateBroadcastReceiver);
    }

    private class BluetoothStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 13 is BluetoothAdapter.STATE_TURNING_OFF, so an open link is closed while the
            // adapter shuts down. The STATE_OFF default means a missing extra does nothing.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
            if (blueState == 13) {
                try {
                    if (null != bt) {
                        // 3: connected
                        if (bt.getServiceState() == 3) {
                            bt.disconnect();
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home only saves the input here; the navigation itself is left to the superclass.
        if (id == android.R.id.home) {
            saveInputMsg();
        } else if (id == R.id.action_disconnect) {
            if (bt.getServiceState() == 3) {
                bt.disconnect();
            } else {
                showToast("未连接到蓝牙打印设备");
            }
        } else if (id == R.id.action_print) {
            // The built-in printer needs no link, so the input is saved and printed at once.
            if (isUBXi9000()) {
                saveInputMsg();
                printContent(false);
                return super.onOptionsItemSelected(item);
            }
            // Each missing precondition starts one step and returns. Enabling Bluetooth leads
            // through onActivityResult to the device list, and choosing a device connects, after
            // which print must be chosen again.
            if (!bt.isBluetoothEnabled()) {
                enableBluetooth();
                return super.onOptionsItemSelected(item);
            }
            // The service must be running before connect or send.
            if (!bt.isServiceAvailable()) {
                bt.setupService();
                bt.startService(false);
            }
            if (bt.getServiceState() != 3) {
                toDevicesList();
            } else {
                saveInputMsg();
                if (isWW8()) {
                    printContent(true);
                } else {
                    printContent(false);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void toDevicesList() {
        Intent bleIntent = new Intent();
        bleIntent.setClass(this, DeviceListActivity.class);
        startActivityForResult(bleIntent, REQUEST_CONNECT_DEVICE);
    }

    private void setbtClick() {
        if (null == bt) {
            return;
        }
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                btDefaultDialog.dismiss();
                // Publishing the helper lets later print screens reuse the open connection. The
                // saved name falls back to the address when the device reports no name.
                WlbMiddlewareApplication.sBluetoothSPP = bt;
                if (TextUtils.isEmpty(name)) {
                    mSharePreferenceUtil.saveBluetoothName(address);
                } else {
                    mSharePreferenceUtil.saveBluetoothName(name);
                }
                ToastUtil.showMessage(APrintParent.this, "蓝牙设备连接成功");
            }

            public void onDeviceDisconnected() {
                btDefaultDialog.dismiss();
                // Clearing the shared reference makes the next onCreate build a fresh helper; the
                // stored name is blanked as well.
                WlbMiddlewareApplication.sBluetoothSPP = null;
                mSharePreferenceUtil.saveBluetoothName("");
                ToastUtil.showMessage(APrintParent.this, "蓝牙设备已断开");
            }

            public void onDeviceConnectionFailed() {
                btDefaultDialog.dismiss();
                ToastUtil.showMessage(APrintParent.this, "蓝牙设备连接失败");
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hooks, empty here. saveInputMsg runs before each print and on home navigation; this class
     * calls neither loadCacheMsg nor displayData.
     */
    protected void loadCacheMsg() {
    };

    protected void saveInputMsg() {
    };

    protected void displayData() {
    };

    @Override
    protected void onDestroy() {
        // Only this activity's references are dropped. A connected helper stays reachable through
        // WlbMiddlewareApplication.sBluetoothSPP, and a running print thread keeps going.
        if (bt != null) {
            bt = null;
        }
        if (printThread != null) {
            printThread = null;
        }
        super.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    // The progress dialog stays up until a listener callback dismisses it. It
                    // closes at once when no address comes back or when connect throws.
                    btDefaultDialog.show(getSupportFragmentManager());
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    if (!TextUtils.isEmpty(address) && null != bt) {
                        try {
                            bt.connect(address);
                        } catch (NullPointerException e) {
                            btDefaultDialog.dismissAllowingStateLoss();
                            ToastUtil.showMessage(APrintParent.this, "蓝牙设备连接失败");
                            e.printStackTrace();
                        }
                    } else {
                        btDefaultDialog.dismissAllowingStateLoss();
                    }
                }
                break;
            // request code used by enableBluetooth()
            case 385:
                // Once the user turns Bluetooth on, the service is started and the device picker
                // opened, so the print flow can continue.
                if (resultCode == Activity.RESULT_OK) {
                    if (null != bt) {
                        bt.setupService();
                        bt.startService(false);
                        toDevicesList();
                    }
                } else {
                    showToast(R.string.bt_not_enabled_leaving);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置每行放置的字数
     */
    protected void setCharPerLine() {

        // Paper sizes other than these two keep the previous values, which start as the 58mm set.
        if (selectPaperSize.equals("58mm")) {//2寸热敏打印纸
            paperWidth = 40;
            charPerLine = 30;
            spaceSize = 0.4;
        } else if (selectPaperSize.equals("80mm")) {//3寸热敏打印纸
            paperWidth = 60;
            charPerLine = 48;
            spaceSize = 0.4;
        }

        // Example: a 720-pixel-wide screen at density 2.0 with 58mm paper gives 720 * 2.0 / 2.0 /
        // 40 = 18 dip; with 80mm paper it gives 720 * 2.0 / 2.0 / 60 = 12. Below density 2.0 the
        // width is divided by paperWidth only.
        double density = mContext.getResources().getDisplayMetrics().density;

        fontSize = DisPlayUtil.getScreenWidth(mContext) / paperWidth;
        if (density >= 2.0) {
            fontSize = (float) (DisPlayUtil.getScreenWidth(mContext) * 2.0 / mContext.getResources().getDisplayMetrics().density / paperWidth);
        }
        // On ww808_emmc 8 dip is added, so the 18 above becomes 26.
        if (Build.MODEL.equals("ww808_emmc")) {
            fontSize += 8;
        }

        mAPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txtBillTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mAPrintHolder.txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

    }

    /**
     * Overridden to build and send the ticket. isWice8 is true only on the connected Bluetooth
     * path of a ww808_emmc device.
     */
    protected void printContent(boolean isWice8) {
    }


    /**
     * Runs off the UI thread. Each copy opens, prints and closes the printer on its own, so a
     * failed open skips only that copy.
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
     * Hook for subclasses to change the text; by default it returns the formatter's accumulated
     * result.
     */
    protected String stringToPrint(TicketFormater ticketFormater) {
        return ticketFormater.getResult();
    }

    /**
     * The two line breaks are added to the formatter itself, so calling this twice on one
     * formatter adds four.
     */
    protected void pdaPrint(TicketFormater ticketFormater, PrinterClassSerialPort pdaPrinter) {
        ticketFormater.returnToNextLine();
        ticketFormater.returnToNextLine();
        pdaPrinter.printText(stringToPrint(ticketFormater));
    }

    /**
     * Example: 150 bytes with split_length 64 gives ceil(150 / 64.0) = 3 chunks, covering bytes 0
     * to 64, 64 to 128 and 128 to 150, so the last chunk holds 22 bytes. An empty array gives no
     * chunks.
     */
    byte[][] split_bytes(byte[] bytes, int split_length) {
        int i = (int) Math.ceil(bytes.length / Double.parseDouble(split_length + ""));
        byte[][] result = new byte[i][];
        for (int j = 0; j < i; j++) {
            int ibegin = ((j) * (split_length));
            int iend = ((j) * (split_length) + split_length);
            if (iend > bytes.length) {
                iend = bytes.length;
            }
            result[j] = Arrays.copyOfRange(bytes, ibegin, iend);
        }
        return result;
    }

    /**
     * Sends the ticket in 64-byte chunks with a 100 ms pause after each, on the print thread. Any
     * exception, including an unsupported charset name, is logged and the rest of that copy is not
     * sent.
     */
    protected void printOneCopy(String ticketString) {
        try {

            byte[] printbytes = ticketString.getBytes(selectPrintCharset);

            int maxlength = 64;

            byte[][] byteslist = split_bytes(printbytes, maxlength);
            for (int i = 0; i < byteslist.length; i++) {
                byte[] temp = byteslist[i];
                bt.send(temp, false);
                Thread.sleep(100);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getResult is called once per copy on the background thread. printThread keeps only the
     * latest job.
     */
    protected void commonPrint(final TicketFormater ticketFormater) {
        printThread = new Thread() {

            @Override
            public void run() {
                super.run();
                for (int i = 0; i < printCopy; i++) {
                    printOneCopy(ticketFormater.getResult());
                }
            }
        };
        printThread.start();
    }

    /**
     * String.split drops trailing empty parts, so "a\nb\n" counts 2, a string of only newlines
     * counts 0 and an empty string counts 1.
     */
    private int linecount(String str) {
        String[] arrays = str.split("\n");
        return arrays.length;
    }

    Thread printThread;

    /**
     * Any open() result other than the five listed codes counts as success. Each listed code shows
     * its message (out of paper, overheated, low battery, device fault, unknown error) and returns
     * false.
     */
    private boolean openPrinter(PrinterManager pManager){
        int result = pManager.open();
        switch (result) {
            case -1: {
                ToastUtil.showMessage(APrintParent.this, "打印机缺纸");
                return false;
            }
            case -2: {
                ToastUtil.showMessage(APrintParent.this, "机器过热");
                return false;
            }
            case -3: {
                ToastUtil.showMessage(APrintParent.this, "电量过低");
                return false;
            }
            case -257: {
                ToastUtil.showMessage(APrintParent.this, "仪器故障");
                return false;
            }
            case -256: {
                ToastUtil.showMessage(APrintParent.this, "未知错误");
                return false;
            }
            default:
                break;
        }
        return true;
    }

    protected void printOneCopyUseUBXPDA(String content) {
        if(printer==null) {
            printer = new PrinterManager();
        }
        boolean canOPen = openPrinter(printer);
        if(!canOPen){
            return;
        }
        int lineCount = linecount(content);
        final int fontHeight = 30;
        // Line height drops by 1 for every 10 lines and is held at no less than 30. For example,
        // 25 lines give 34 and an 850-pixel page, while 80 lines give 28, raised to 30, for 2400
        // pixels.
        int lineH =  36 - (int)Math.floor((lineCount/10));
        if(lineH<fontHeight){
            lineH = fontHeight;
        }
        int totalHeight = lineCount * (lineH);

        // Zero occurs only when the content is nothing but newlines.
        if(totalHeight == 0){
            totalHeight = -1;//自动获取高度
        }
        // Text is drawn 384 pixels wide at size 24 from the top-left corner, and the printer is
        // closed after each page.
        printer.setupPage(384, totalHeight);
        printer.drawTextEx(content, 0, 0, 384, -1, "arial", 24, 0, 0, 0);
        printer.printPage(0);
        printer.close();
    }

    @Override
    public void onClick(View v) {
        // Highlights the chosen count and resets the other two buttons, so exactly one looks
        // selected.
        int id = v.getId();
        if (id == R.id.btnOneCopy) {
            btnOneCopy.setBackgroundColor(getResources().getColor(R.color.wlb_themecolor));
            btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnOneCopy.setTextColor(getResources().getColor(R.color.white));
            btnTwoCopy.setTextColor(getResources().getColor(R.color.black));
            btnThreeCopy.setTextColor(getResources().getColor(R.color.black));
            this.printCopy = 1;
        } else if (id == R.id.btnTwoCopy) {
            btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.wlb_themecolor));
            btnOneCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnTwoCopy.setTextColor(getResources().getColor(R.color.white));
            btnOneCopy.setTextColor(getResources().getColor(R.color.black));
            btnThreeCopy.setTextColor(getResources().getColor(R.color.black));
            this.printCopy = 2;
        } else if (id == R.id.btnThreeCopy) {
            btnThreeCopy.setBackgroundColor(getResources().getColor(R.color.wlb_themecolor));
            btnTwoCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnOneCopy.setBackgroundColor(getResources().getColor(R.color.white));
            btnThreeCopy.setTextColor(getResources().getColor(R.color.white));
            btnTwoCopy.setTextColor(getResources().getColor(R.color.black));
            btnOneCopy.setTextColor(getResources().getColor(R.color.black));
            this.printCopy = 3;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
