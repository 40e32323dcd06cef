/*
 * Android screen that previews a bill and sends it to a Bluetooth receipt printer. The menu
 * handles connecting, disconnecting, choosing the paper size and printing. Connecting either asks
 * the user to turn Bluetooth on or opens DeviceListActivity, and onActivityResult then connects
 * the static BluetoothService to the picked device. The service reports back through mHandler,
 * which shows toasts. The paper size index is kept in preferences; setCharPerLine turns it into
 * layout sizes for the preview views held by ABillPrintHolder. saveInputMsg, printContent,
 * displayBillData and loadCacheMsg are empty here and only do work when overridden.
 */
package com.nordenia.business.bills;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eztlib.BluetoothService;
import com.eztlib.DeviceListActivity;
import com.nordenia.business.businesscommon.OrderConfigSharePreference;
import com.nordenia.business.main.model.OrderConfigModel;
import com.nordenia.wlbmiddleware.ActivitySupportParent;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.bluetooth.MyBluetoothManager;
import com.nordenia.wlbmiddleware.util.DisPlayUtil;
import com.nordenia.wlbmiddleware.util.SharePreferenceUtil;

public class BusinessABillPrint extends ActivitySupportParent implements View.OnClickListener{

    protected final static String PAGER_HEADER = "pageHeader";               //打印页头画面信息
    protected final static String PAGER_FOOTER = "pageFooter";               //打印页尾画面信息
    protected final static String PAGER_SIZE = "pageSize";
    /**
     * Index 0 is "58mm" and index 1 is "80mm"; selectPaperSize indexes this array, and
     * setCharPerLine branches on the same two indices.
     */
    protected final static String[] paperSize = {"58mm","80mm"};
    private static final String HISTORY_INPUT = "savePrintPageInfo";              //缓存页头 页尾 纸张大小

    private final static int REQUEST_CONNECT_DEVICE = 1;
    private final static int REQUEST_ENABLE_BT = 2;

    private BluetoothAdapter mBluetoothAdapter = null;

    private String mConnectedDeviceName = null;
    /**
     * Static, so one service is shared by every instance of this activity and outlives a single
     * screen; onResume restarts it when its state is 0.
     */
    public static BluetoothService mService = null;

    protected ABillPrintHolder mABillPrintHolder;

    protected OrderConfigModel mOrderConfigModel;
    OrderConfigSharePreference mOrderConfigSharePreference;
    protected SharePreferenceUtil historyInputShareUtil;

    /**
     * Stays 0 (58mm) until initData reads a saved choice or the paper size dialog changes it.
     */
    protected int selectPaperSize = 0;

    protected float fontSize ;

    protected int paperWidth;

    protected int charPerLine;
    protected double spaceSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is built from this root view, so the preview views can be looked up once and
        // reused by setCharPerLine.
        View rootView = getLayoutInflater().inflate(R.layout.activity_business_abill_print,null);
        setContentView(rootView);
        mABillPrintHolder = new ABillPrintHolder(rootView);

        getActionBar().setTitle(getResources().getString(R.string.print_view));
        initData();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_print,menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void initData(){
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // finish() does not return from this method, so the preference setup below still runs even
        // without an adapter.
        if(mBluetoothAdapter == null){
            Toast.makeText(this,getResources().getString(R.string.bluetoothcannotuse),Toast.LENGTH_SHORT).show();
            finish();
        }

        mOrderConfigSharePreference = new OrderConfigSharePreference(this);
        mOrderConfigModel = mOrderConfigSharePreference.getOrderConfig();

        historyInputShareUtil = new SharePreferenceUtil(this, HISTORY_INPUT);

        // The index is stored as a string by configPageSize; a non-numeric stored value would make
        // parseInt throw.
        if(!TextUtils.isEmpty(historyInputShareUtil.get(PAGER_SIZE))){
            selectPaperSize = Integer.parseInt(historyInputShareUtil.get(PAGER_SIZE));
        }

    }

    protected void loadCacheMsg()
    {

    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home and the back key (onKeyDown) both save the input and call toogleTag before the
        // default handling runs.
        if (id == android.R.id.home) {
            saveInputMsg();
            MyBluetoothManager.toogleTag();
        } else if (id == R.id.action_print) {
            saveInputMsg();
            // On the ww808_emmc model, printContent gets true; on every other model it gets false.
            if (Build.MODEL.equals("ww808_emmc"))
                printContent(true);
            else
                printContent(false);

        } else if (id == R.id.menu_print_connect) {
            afterBtnConnectClick();
        }
        else if (id == R.id.menu_print_disconnect)
        {

            // Disconnecting needs a service that connect has already created; stop() keeps the
            // instance, so it can be reused later.
            if (mService == null) {
                showToast("请先连接蓝牙");
            } else {
                mService.stop();
            }
        }
        else if (id == R.id.menu_print_papersize) {
            configPageSize();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveInputMsg();
            MyBluetoothManager.toogleTag();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void saveInputMsg()
    {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        if (mService != null) {
            if (mService != null) {
                // Only if the state is none do we know that the service hasn't started already
                if (mService.getState() == 0) {
                    // Start the Bluetooth services
                    mService.start();
                }
            }
        }
    }

    @Override
    protected void onStop()
    {
      super.onStop();
    }


    private void afterBtnConnectClick() {
        // If Bluetooth is off, only the enable request is sent; the REQUEST_ENABLE_BT result
        // creates the service, and the user must pick Connect again to choose a device.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            // Created lazily the first time and then reused; it reports to mHandler.
            if (mService == null)
                mService = new BluetoothService(this, mHandler);
            Intent printIntent = new Intent();
            printIntent.setClass(this, DeviceListActivity.class);
            startActivityForResult(printIntent, REQUEST_CONNECT_DEVICE);
        }

    }

    /**
     * Message what codes: 4 carries the connected device name under "device_name", 5 carries text
     * under "toast", and 1 (state change) is ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // state changes need no handling here
                    switch (msg.arg1) {
                        default:
                            break;
                    }
                    break;
                case 4:

                    mConnectedDeviceName = msg.getData().getString("device_name");
                    Toast.makeText(getApplicationContext(),
                            "连接到" + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), msg.getData()
                            .getString("toast"), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };


    //处理选择蓝牙设备与开启蓝牙的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

                    if (address != null) {
                        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                        // mService is set here because afterBtnConnectClick creates it before it
                        // opens the device list.
                        mService.connect(device);
                    }
                }
                break;

            case REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    if (mService != null)
                        mService.stop();
                    // Any old service is stopped and replaced, so the current one always reports
                    // to this activity's handler.
                    mService = new BluetoothService(this, mHandler);
                } else {
                    // If the user declines to turn on Bluetooth, the screen shows a message and
                    // closes.
                    showToast(Integer.valueOf(R.string.bt_not_enabled_leaving));
                    finish();
                }
        }
    }

    protected void printContent(boolean mIsPDA)
    {

    }

    protected void displayBillData(){

    }

    protected void setCharPerLine(){

        // For 58mm paper the preview width is 40 and a line holds 30 characters; for 80mm it is 60
        // and 48. Any other index keeps the previous values.
        if (selectPaperSize == 0) {
            paperWidth = 40;
            charPerLine = 30;
            spaceSize = 0.4;
        } else if (selectPaperSize == 1) {
            paperWidth = 60;
            charPerLine = 48;
            spaceSize = 0.4;
        }

        double density = mContext.getResources().getDisplayMetrics().density;

        // The screen width is divided by the paper width, so a wider paper gives a smaller font.
        fontSize = DisPlayUtil.getScreenWidth(mContext) / paperWidth;
        // On screens with density 2 or more, the size is width*2/density/paperWidth; for example,
        // width 1080, density 3 and 80mm paper give 1080*2/3/60 = 12.
        if (density >= 2) {
            fontSize = (float) (DisPlayUtil.getScreenWidth(mContext) * 2.0 / mContext.getResources().getDisplayMetrics().density / paperWidth);
        }

        // The ww808_emmc model gets 8 extra units on top of the computed size.
        if (android.os.Build.MODEL.equals("ww808_emmc"))
            fontSize += 8;

        // The size is applied in dip to all five preview views, so the preview scales the same way
        // on every one.
        mABillPrintHolder.editCompany.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mABillPrintHolder.editComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mABillPrintHolder.txtBillTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mABillPrintHolder.txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        mABillPrintHolder.editFooter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }

    protected void configPageSize() {

        // The dialog preselects the current index; picking an item closes it, saves the choice,
        // resizes the text and redraws the bill.
        AlertDialog dlg = new AlertDialog.Builder(mContext).setTitle(R.string.userconfig_printpapersize).
                setSingleChoiceItems(paperSize, selectPaperSize, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        selectPaperSize = whichButton;
                        // The choice is saved as a string so that initData can parse it back on
                        // the next launch.
                        historyInputShareUtil.save(PAGER_SIZE, String.valueOf(whichButton));
                        setCharPerLine();
                        displayBillData();
                    }
                }).

                create();

        dlg.show();

    }
    @Override
    public void onClick(View v){

    }

    /**
     * Holds the five preview views looked up once from the inflated layout; setCharPerLine resizes
     * all of them together.
     */
    protected class ABillPrintHolder{
        protected EditText editCompany;
        protected TextView txtBillTitle;
        protected TextView txtContent;
        protected EditText editComment;
        protected EditText editFooter;

        private ABillPrintHolder(View rootView){
            editCompany = (EditText)rootView.findViewById(R.id.bill_print_edit_company);
            txtBillTitle = (TextView)rootView.findViewById(R.id.bill_print_txt_title);
            txtContent = (TextView)rootView.findViewById(R.id.bill_print_txt_content);
            editComment = (EditText)rootView.findViewById(R.id.bill_print_edit_comment);
            editFooter = (EditText)rootView.findViewById(R.id.bill_print_edit_footer);
        }
    }
}
