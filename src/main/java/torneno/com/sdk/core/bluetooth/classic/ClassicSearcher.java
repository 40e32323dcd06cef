/*
 * Runs classic discovery on the default adapter and listens for ACTION_FOUND broadcasts, posting
 * each device found to the handler as message 4 with a classic DeviceInfo. search registers the
 * receiver once and restarts discovery; stop cancels discovery and unregisters. The receiver stays
 * registered from the first search until stop, even when discovery fails to start.
 */
package torneno.com.sdk.core.bluetooth.classic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.Searcher;
import torneno.com.sdk.util.Tool;

/**
 * Runs classic Bluetooth discovery and hands each device found to the handler as message 4.
 */
public class ClassicSearcher implements Searcher {
    private final Context context;
    private final Handler handler;
    /**
     * Guards both calls: repeated searches don't register twice, and stop without a search doesn't
     * unregister a receiver that was never registered, which would throw IllegalArgumentException.
     */
    private boolean registered = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The device extra can be missing; such a broadcast is dropped.
                if (null == device) {
                    return;
                }
                String name = null;
                try {
                    name = device.getName();
                } catch (SecurityException e) {
                    Tool.logd("classic name: " + e.getMessage());
                }
                handler.obtainMessage(4, new DeviceInfo(name, device.getAddress(), TransType.TRANS_CLASSIC)).sendToTarget();
            }
        }
    };

    public ClassicSearcher(Context context, Handler handler) {
        // Registering on the application context keeps this searcher from holding on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.handler = handler;
    }

    @Override
    public boolean search(int secs) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null == adapter || !adapter.isEnabled()) {
            return false;
        }
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            registered = true;
        }
        try {
            // A discovery already running is cancelled first, so each search starts a fresh one.
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            // Returns startDiscovery's own result; false here still leaves the receiver registered
            // until stop.
            return adapter.startDiscovery();
        } catch (SecurityException e) {
            Tool.logd("classic search: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void stop() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (null != adapter && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            Tool.logd("classic stop: " + e.getMessage());
        }
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
