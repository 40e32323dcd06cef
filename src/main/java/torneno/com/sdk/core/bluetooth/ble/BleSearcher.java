/*
 * Starts an LE scan on the default adapter and posts every scan result to the handler as message
 * 4, carrying a BLE DeviceInfo, so receivers get results on the handler's thread. The scan runs
 * until stop is called.
 */
package torneno.com.sdk.core.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.Searcher;
import torneno.com.sdk.util.Tool;

/**
 * Scans for BLE devices and hands each one found to the handler as message 4.
 */
public class BleSearcher implements Searcher {
    private final Handler handler;
    /**
     * Set only while a scan runs, so stop knows which scanner to end; null again after stop.
     */
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            String name = null;
            try {
                name = device.getName();
            } catch (SecurityException e) {
                Tool.logd("ble name: " + e.getMessage());
            }
            // Nothing is de-duplicated here: a device seen in several scan results is posted each
            // time.
            handler.obtainMessage(4, new DeviceInfo(name, device.getAddress(), TransType.TRANS_BLE)).sendToTarget();
        }
    };

    public BleSearcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean search(int secs) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null == adapter || !adapter.isEnabled()) {
            return false;
        }
        scanner = adapter.getBluetoothLeScanner();
        // A null scanner is treated as a failed search, the same as a disabled adapter.
        if (null == scanner) {
            return false;
        }
        try {
            scanner.startScan(scanCallback);
        } catch (SecurityException e) {
            Tool.logd("ble search: " + e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public void stop() {
        if (null != scanner) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException | IllegalStateException e) {
                Tool.logd("ble stop: " + e.getMessage());
            }
            scanner = null;
        }
    }
}
