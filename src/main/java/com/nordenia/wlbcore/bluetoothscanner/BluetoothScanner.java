/*
 * Wraps the application-wide BluetoothSPP connection, passing received data and connection events
 * to one listener and showing a toast on adapter or connection state broadcasts. init builds the
 * scanner, registers the broadcast receiver on the activity and attaches callbacks to the shared
 * connection. destroyBluetoothScanner unregisters the receiver and drops the listener and
 * activity. The static canUseBluetoothScan flag gates only data delivery, not connection events.
 */
package com.nordenia.wlbcore.bluetoothscanner;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;

import com.nordenia.wlbcore.three.tinker.SampleApplicationLike;
import com.nordenia.wlbcore.tools.SharePreferenceUtil;
import com.nordenia.wlbcore.tools.WLBToast;

public class BluetoothScanner {

    private BluetoothSPP bt;
    /**
     * Static, so stopping one scanner mutes data for every instance; it starts true and init does
     * not reset it.
     */
    public static boolean canUseBluetoothScan = true;
    private OnBluetoothScannerListener listener;
    private Activity mActivity;

    private SharePreferenceUtil mSharePreferenceUtil;

    public static BluetoothScanner init(Activity context, OnBluetoothScannerListener listener) {
        BluetoothScanner scanner = new BluetoothScanner();
        scanner.listener = listener;
        scanner.mActivity = context;
        scanner.mSharePreferenceUtil = new SharePreferenceUtil(context.getApplicationContext());
        // Registration uses mActivity, so the activity must be set before this call.
        scanner.registerBoradcastReceiver();
        scanner.initBluetoothScannerGun();
        return scanner;
    }

    public BluetoothScanner startBluetoothScanner() {
        canUseBluetoothScan = true;
        return this;
    }

    public BluetoothScanner stopBluetoothScanner() {
        canUseBluetoothScan = false;
        return this;
    }

    public BluetoothScanner destroyBluetoothScanner() {
        if (stateChangeReceiver != null) {
            // One unregister removes both filter registrations; calling this a second time throws.
            mActivity.unregisterReceiver(stateChangeReceiver);
        }
        listener = null;
        mActivity = null;
        return this;
    }

    public BluetoothScanner connect(Intent data) {
        // The shared connection may have been absent when init ran, so it is looked up again; if
        // it is still null, the call returns without connecting.
        if (bt == null) {
            initBluetoothScannerGun();
        }
        if (bt == null) {
            return this;
        }
        bt.connect(data);
        return this;
    }

    public BluetoothScanner connect(String address) {
        if (bt == null) {
            initBluetoothScannerGun();
        }
        if (bt == null) {
            return this;
        }
        bt.connect(address);
        return this;
    }

    //检测蓝牙连接状态
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both registered actions produce the same toast, so either state change gives
            // identical feedback.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                WLBToast.showToast(context, "蓝牙设备连接状态已变更");
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                WLBToast.showToast(context, "蓝牙设备连接状态已变更");
            }
        }
    };

    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectionChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        mActivity.registerReceiver(stateChangeReceiver, stateChangeFilter);
        mActivity.registerReceiver(stateChangeReceiver, connectionChangeFilter);
    }

    private void initBluetoothScannerGun() {
        // When the application holds no connection, bt stays null and no callbacks are attached.
        // Each init sets its own listeners on the shared object.
        bt = SampleApplicationLike.sBluetoothSPP;
        if (bt != null) {
            //数据接收处理
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    // Data is dropped while the static flag is false; the connection callbacks
                    // below ignore the flag.
                    if (!canUseBluetoothScan) {
                        return;
                    }
                    // listener is null after destroyBluetoothScanner, so events that arrive later
                    // are discarded.
                    if (listener != null) {
                        listener.onDataReceived(data, message);
                    }
                }
            });
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                @Override
                public void onDeviceConnected(String name, String address) {
                    if (listener != null) {
                        listener.onDeviceConnected(name, address);
                    }
                }

                @Override
                public void onDeviceDisconnected() {
                    // Clears the application-wide reference and overwrites the saved device name
                    // with an empty string; this scanner's own bt field keeps the old object.
                    SampleApplicationLike.sBluetoothSPP = null;
                    mSharePreferenceUtil.saveBluetoothName("");
                    if (listener != null) {
                        listener.onDeviceDisconnected();
                    }
                }

                @Override
                public void onDeviceConnectionFailed() {
                    if (listener != null) {
                        listener.onDeviceConnectionFailed();
                    }
                }
            });
        }
    }

    /**
     * Implemented by the caller of init. Data arrives only while scanning is enabled, but
     * connection, failure and disconnect events are always forwarded while a listener is set.
     */
    public interface OnBluetoothScannerListener {
        void onDataReceived(byte[] data, String message);

        void onDeviceConnected(String name, String address);

        void onDeviceConnectionFailed();

        void onDeviceDisconnected();
    }
}
