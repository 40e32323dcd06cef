/*
 * Manages one Bluetooth serial connection to either a barcode scanner or a printer, shared through
 * a static singleton. getBluetoothDevice first asks the system to enable Bluetooth if needed and
 * waits for the state broadcast, then opens the system device picker and waits for its selection
 * broadcast. The chosen device is handed to a ConnectThread, which opens an RFCOMM socket. For a
 * scanner, the thread reads data and posts each chunk through a static Handler to the registered
 * OnScanSucessListener; for a printer, it keeps the output stream so that print can write
 * GB2312-encoded text. Receiver registration is tracked by static flags and the Context is held
 * weakly, so getInstance must be called with a live context before any instance method is used.
 */
package com.nordenia.wlbmiddleware.bluetooth;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbmiddleware.common.ToastUtil;
import com.nordenia.wlbmiddleware.common.WlbMiddlewareApplication;
import com.nordenia.wlbmiddleware.util.DialogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.UUID;

public class MyBluetoothManager {

    /**
     * Broadcast sent by the system device picker when the user chooses a device;
     * BluetoothSelectedReceiver listens for it.
     */
    private final String ACTION_DEVICE_SELECTED = "android.bluetooth.devicepicker.action.DEVICE_SELECTED";
    /**
     * Intent action that opens the system device picker from selecteDevice.
     */
    private final String ACTION_LAUNCH = "android.bluetooth.devicepicker.action.LAUNCH";

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord when ConnectThread opens the
     * socket.
     */
    private final String SerialPortServiceClass_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    /**
     * Created eagerly and never replaced; getInstance only swaps the context it works against.
     */
    private static MyBluetoothManager instance = new MyBluetoothManager();

    /**
     * Held weakly so the singleton does not keep an Activity alive; every mContext.get() call can
     * therefore return null once that context is gone.
     */
    private static WeakReference<Context> mContext;

    private BroadcastReceiver selectedReceiver = new BluetoothSelectedReceiver();
    private BroadcastReceiver enabledReceiver = new BluetoothEnabledReceiver();

    /**
     * Set by getBluetoothDevice and read later by ConnectThread.run to decide between reading
     * (scanner) and writing (printer).
     */
    private BluetoothDeviceType deviceType;

    /**
     * Remembered so that picking the same device again, compared by name, keeps the current
     * connection instead of reconnecting.
     */
    private BluetoothDevice selectedDevice;

    /**
     * True means the receiver is not currently registered; both flags start true so the first
     * request registers each receiver.
     */
    private static boolean hasEnableReceiverUnregister = true;
    private static boolean hasSelectedReceiverUnregister = true;

    private static ProgressDialog mProgressDialog;

    private static MyBluetoothManager.OnScanSucessListener mScanListener;

    /**
     * Static, so at most one connection exists at a time across all callers; connectToDevice
     * releases any previous one before replacing it.
     */
    private static ConnectThread thread;

    private static final int MSG_RECEIVEDATA = 0x00;
    private static final int MSG_DIALOG = 0x01;

    /**
     * ConnectThread posts here instead of touching the listener or dialogs itself, so those calls
     * run on this Handler's looper thread rather than the socket thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECEIVEDATA:
                    try {
                        // Exceptions thrown by the listener are caught and printed, so a faulty
                        // consumer cannot stop message handling.
                        if (mScanListener != null)
                            mScanListener.onReceiveData(msg.obj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_DIALOG:
                    // Only connection failures send MSG_DIALOG: the progress dialog is closed and
                    // the failure text is shown in its place.
                    closeProgressDialog();
                    DialogFactory.ToastDialog(mContext.get(), msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every call rebinds the singleton to the given context, so later registrations and dialogs
     * use the most recent caller.
     */
    public static MyBluetoothManager getInstance(Context context) {
        instance.setContext(context);
        return instance;
    }

    private void setContext(Context context) {
        // Receivers must be unregistered on the context that registered them, so they are removed
        // from the old context before the reference is replaced.
        if (mContext == null || mContext.get() != context) {
            unRegister();
            mContext = new WeakReference<Context>(context);
        }
    }

    private void unRegister() {
        // The flag is reset even when the old context has already been collected, so the next
        // request registers afresh.
        if (!hasSelectedReceiverUnregister && mContext != null) {
            if (mContext.get() != null) mContext.get().unregisterReceiver(selectedReceiver);
            hasSelectedReceiverUnregister = true;
        }

        if (!hasEnableReceiverUnregister && mContext != null) {
            if (mContext.get() != null) mContext.get().unregisterReceiver(enabledReceiver);
            hasEnableReceiverUnregister = true;
        }
    }

    /**
     * Only marks the picker receiver as unregistered without calling unregisterReceiver, so the
     * next selecteDevice registers it again.
     */
    public static void toogleTag() {
        if (!hasSelectedReceiverUnregister) {
            hasSelectedReceiverUnregister = true;
        }
    }

    public static void destroy() {
        if (instance != null) {
            try {
                // Calls finalize directly to run unRegister and realeaseConnection on demand.
                instance.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        unRegister();
        realeaseConnection();
        super.finalize();
    }

    private void enableBlueTooth() {
        // 显示一个系统Dialog让用户确认开启蓝牙
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The state receiver is registered before the enable request starts, so the later switch
        // to STATE_ON is not missed.
        if (hasEnableReceiverUnregister && mContext != null) {
            mContext.get().registerReceiver(enabledReceiver, intentFilter);
            hasEnableReceiverUnregister = false;
        }

        Intent enableBluetoothOnIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The system enable dialog runs asynchronously; the flow continues in
        // BluetoothEnabledReceiver rather than after this call.
        mContext.get().startActivity(enableBluetoothOnIntent);
    }

    private void afterEnableBluetooth() {
        selecteDevice();
    }

    private void connectToDevice(BluetoothDevice device) {

        realeaseConnection();

        thread = new ConnectThread(device);
        // The dialog is shown before the thread starts, so the thread's closeProgressDialog on
        // success or the MSG_DIALOG on failure always finds it.
        createProgressDialog(device.getName());
        thread.start();
    }

    public void realeaseConnection() {
        if (thread != null) {
            thread.disconnect();
            thread = null;
        }
    }

    public static boolean isBluetoothConnected() {
        // Only checks that a ConnectThread exists and is not interrupted; the socket is not
        // consulted, so this is already true while the connection is still being made.
        return thread != null && !thread.isInterrupted();
    }

    private void selecteDevice() {
        // 打开蓝牙设备选取界面
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_DEVICE_SELECTED);

        // Registered at most once per open picker; BluetoothSelectedReceiver unregisters itself
        // after one selection and resets the flag.
        if (hasSelectedReceiverUnregister) {
            mContext.get().registerReceiver(selectedReceiver, intentFilter);
            hasSelectedReceiverUnregister = false;
        }

        mContext.get().startActivity(new Intent(ACTION_LAUNCH).setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    /**
     * 打开蓝牙设备选取页面，蓝牙未开启时先请求开启蓝牙
     *
     * @param deviceType 要连接的设备类型
     */
    public void getBluetoothDevice(BluetoothDeviceType deviceType) {
        // Stored before Bluetooth is enabled or the picker opens, because ConnectThread reads it
        // only after the later asynchronous steps finish.
        this.deviceType = deviceType;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth hardware, which leads to
        // the toast instead of the picker.
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                enableBlueTooth();
            } else
                selecteDevice();
        } else {
            ToastUtil.showMessage(mContext.get(), R.string.MyBluetoothManager_msg_nobluetooth);
        }
    }

    public static void setOnScanSucessListener(MyBluetoothManager.OnScanSucessListener listener) {
        mScanListener = listener;
    }

    public static void removeScanSucessListener() {
        mScanListener = null;
    }

    public void print(String content) {
        // Returns silently when not connected; for a scanner connection mOutStream stays null, so
        // thread.print writes nothing.
        if (!isBluetoothConnected()) {
            return;
        }

        try {
            // Text longer than 512 characters is sent in 512-character slices with a 200 ms pause
            // after each; for example, 1300 characters become slices 0–512, 512–1024 and
            // 1024–1300, which blocks the caller for about 600 ms. Text of exactly 512 characters
            // goes in one write.
            if (content.length() > 512) {
                int length = content.length();
                int start = 0;
                while (start < length){
                    String temp;
                    if((start + 512) > length){
                        temp = content.substring(start, length);
                    }else
                    {
                        temp = content.substring(start, start + 512);
                    }
                    // Slices are counted in characters, not bytes, so a slice of Chinese text
                    // encodes to up to 1024 GB2312 bytes.
                    thread.print(temp.getBytes("GB2312"));
                    // 每段之间间隔200毫秒
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    start += 512;
                }
            } else
                thread.print(content.getBytes("GB2312"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // 蓝牙开启状态的Receiver
    private class BluetoothEnabledReceiver extends BroadcastReceiver {
        /**
         * Unregisters once the state reaches STATE_ON or STATE_OFF. The picker opens only if that
         * state is STATE_ON.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing state extra defaults to STATE_OFF, which unregisters the receiver
                // without opening the picker.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    context.unregisterReceiver(this);
                    hasEnableReceiverUnregister = true;
                }
                if (state == BluetoothAdapter.STATE_ON) {
                    afterEnableBluetooth();
                }
            }
        }
    }

    // 选择蓝牙设备的Receiver
    private class BluetoothSelectedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_DEVICE_SELECTED.equals(intent.getAction())) {
                // Unregistered on the first selection, so each picker launch yields at most one
                // connection attempt.
                context.unregisterReceiver(this);
                hasSelectedReceiverUnregister = true;
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices are matched by name only, so a different device with the same name as
                // the current one is treated as already connected.
                if (selectedDevice != null && device.getName() != null && device.getName().equals(selectedDevice.getName())) {
                    ToastUtil.showMessage(context, R.string.MyBluetoothManager_msg_hasconnected);
                    return;
                } else {
                    realeaseConnection();
                    selectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    connectToDevice(selectedDevice);
                }
            }
        }
    }

    private void createProgressDialog(String deviceName) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext.get());
        }
        // The connecting text is a format string that receives the device name; the dialog is not
        // cancelable, so it stays up until the connect attempt succeeds or fails.
        mProgressDialog.setMessage(String.format(WlbMiddlewareApplication.getInstance().getString(R.string.MyBluetoothManager_sub_connecting) + "...", deviceName));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Static so the static Handler can close the dialog after a failure.
     */
    private static void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Each instance owns one socket and its streams for a single device; connectToDevice creates a
     * new instance for every connection.
     */
    private class ConnectThread extends Thread {
        private InputStream mStream;
        private OutputStream mOutStream;
        private BluetoothSocket mSocket;
        private BluetoothDevice mDevice;

        public ConnectThread(BluetoothDevice device) {
            mDevice = device;
        }

        /**
         * Closes input, output and socket in that order; the disconnect toast appears only when a
         * socket existed, and clearing selectedDevice lets the same device be picked again.
         */
        private void disconnect() {
            try {

                if (mStream != null) {
                    mStream.close();
                    mStream = null;
                }

                if (mOutStream != null) {
                    mOutStream.close();
                    mOutStream = null;
                }

                if (mSocket != null) {
                    mSocket.close();
                    mSocket = null;
                    if (mContext != null) {
                        ToastUtil.showMessage(mContext.get(), String.format(WlbMiddlewareApplication.getInstance().getString(R.string.MyBluetoothManager_sub_disconnect), mDevice.getName()));
                    }
                }

                mDevice = null;
                selectedDevice = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void finalize() throws Throwable {
            disconnect();
            super.finalize();
        }

        @Override
        public void run() {
            BluetoothDevice device = mDevice;
            try {
                // connect() blocks until the link is up or fails, which is why it runs on this
                // thread rather than the caller's.
                mSocket = device.createRfcommSocketToServiceRecord(UUID.fromString(SerialPortServiceClass_UUID));
                mSocket.connect();
                closeProgressDialog();
                ToastUtil.showMessage(mContext.get(), String.format(WlbMiddlewareApplication.getInstance().getString(R.string.MyBluetoothManager_sub_connectsuccess), device.getName()));
            } catch (IOException e) {
                e.printStackTrace();

                // On failure, the message goes through mHandler so the dialog work runs on the
                // Handler's thread; the fields are then cleared so no half-open socket remains.
                Message message = new Message();
                message.what = MSG_DIALOG;
                message.obj = String.format(WlbMiddlewareApplication.getInstance().getString(R.string.MyBluetoothManager_sub_failreason), device.getName());
                mHandler.sendMessage(message);

                BluetoothSocket socket = mSocket;
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }

                selectedDevice = null;
                mDevice = null;
                mSocket = null;

                return;
            }

            try {
                if (deviceType == BluetoothDeviceType.BAR_CODE_SCANNER) {
                    // 获得蓝牙数据输入流
                    mStream = mSocket.getInputStream();

                    // Each read returns whatever the scanner has sent so far, up to 1024 bytes,
                    // and every read becomes one MSG_RECEIVEDATA message, so one scan can arrive
                    // split across several messages.
                    byte[] buffer = new byte[1024];
                    int bytes;
                    while (true) {
                        try {
                            bytes = mStream.read(buffer);
                            // At end of stream read returns -1, and building a string with length
                            // -1 throws; the catch below turns that into bytes = -1, which ends
                            // the loop.
                            String msg = new String(buffer, 0, bytes);
                            Message message = new Message();
                            message.what = MSG_RECEIVEDATA;
                            message.obj = msg;
                            mHandler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            bytes = -1;
                        }

                        if (bytes <= 0) {
                            break;
                        }
                    }

                    // Once the scanner stream ends or fails, the connection is torn down from this
                    // thread.
                    disconnect();
                } else {
                    // For a printer, run ends here with only the output stream kept; the thread
                    // object stays in the static field, so print keeps writing through it.
                    mOutStream = mSocket.getOutputStream();
                }
            } catch (IOException e) {
                e.printStackTrace();
                disconnect();
            }
        }

        /**
         * Synchronized on this ConnectThread so that writes from concurrent callers are not
         * interleaved within one write-and-flush.
         */
        private synchronized void print(byte[] content) throws IOException {
            if (mOutStream != null) {
                mOutStream.write(content);
                mOutStream.flush();
            }
        }
    }

    /**
     * Chooses what ConnectThread does after connecting: a scanner is read from, a printer is
     * written to.
     */
    public enum BluetoothDeviceType {
        BAR_CODE_SCANNER,
        PRINTER
    }

    /**
     * Called on the Handler's thread with the text of each read chunk, not necessarily one whole
     * scan.
     */
    public interface OnScanSucessListener {
        void onReceiveData(String result);
    }
}
