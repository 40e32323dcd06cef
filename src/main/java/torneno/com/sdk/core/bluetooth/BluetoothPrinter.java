/*
 * Implements the Printer calls for a Bluetooth printer without opening any link. connect checks
 * the address and adapter and records a DeviceInfo, and print appends each request to a list and
 * reports a result code to the callback. The recorded device is the state that connect,
 * disconnect, isConnected and print share, so a print to a new address replaces it. Subclasses
 * only choose the transport and may narrow isOpen.
 */
package torneno.com.sdk.core.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.Printer;
import torneno.com.sdk.util.Tool;

/**
 * A printer reached over one Bluetooth transport. It keeps every request it was sent, in order,
 * and reports each one to the callback.
 */
public abstract class BluetoothPrinter implements Printer {
    private final TransType transType;
    /**
     * Every access below synchronizes on this list, and getSent returns a copy, so callers never
     * hold the live list.
     */
    private final List<PrintParameters> sent = new ArrayList<>();
    private PrintCallback callback;
    private DeviceInfo device;
    private boolean reading = false;
    private boolean asyncReading = false;

    protected BluetoothPrinter(TransType transType) {
        this.transType = transType;
    }

    protected BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * @return the requests sent to this printer, oldest first
     */
    public List<PrintParameters> getSent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    @Override
    public void release() {
        // Disconnect comes first so the device and reading flag are cleared before the callback
        // and the history are dropped.
        disconnect();
        callback = null;
        synchronized (sent) {
            sent.clear();
        }
    }

    @Override
    public boolean connect(String address) {
        // These checks run before device is touched, so a connect that fails here leaves any
        // earlier device recorded.
        if (TextUtils.isEmpty(address) || !BluetoothAdapter.checkBluetoothAddress(address) || !isEnabled()) {
            return false;
        }
        // The same address while connected succeeds without change; a different address falls
        // through and replaces the device.
        if (isConnected() && address.equals(device.address)) {
            return true;
        }
        String name = null;
        try {
            // A SecurityException only leaves the name null; the connect still succeeds.
            name = getAdapter().getRemoteDevice(address).getName();
        } catch (SecurityException e) {
            Tool.logd("connect: " + e.getMessage());
        }
        device = new DeviceInfo(name, address, transType);
        Tool.logd("connect " + device);
        return true;
    }

    @Override
    public boolean disconnect() {
        if (null == device) {
            return false;
        }
        Tool.logd("disconnect " + device);
        device = null;
        reading = false;
        return true;
    }

    @Override
    public boolean isConnected() {
        return null != device;
    }

    @Override
    public boolean print(PrintParameters parameters, String address) {
        if (!connect(address)) {
            if (null != callback) {
                callback.printResult(-1, parameters.taskId, "\u8bbe\u5907\u8fde\u63a5\u5931\u8d25");
            }
            return false;
        }
        // Type 100 is a connect-only request: it reports code 100 and is never added to sent.
        if (parameters.type == 100) {
            if (null != callback) {
                callback.printResult(100, parameters.taskId, "\u8fde\u63a5\u6210\u529f");
            }
            return true;
        }
        synchronized (sent) {
            sent.add(parameters);
        }
        Tool.logd("print " + parameters);
        if (null != callback) {
            // Code 0 means the request was stored; each callback here is skipped while none is
            // set.
            callback.printResult(0, parameters.taskId, "\u6253\u5370\u6210\u529f");
        }
        return true;
    }

    @Override
    public void setCallback(PrintCallback cb) {
        callback = cb;
    }

    @Override
    public boolean isEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return null != adapter && adapter.isEnabled();
    }

    @Override
    public void setReading(boolean read) {
        asyncReading = read;
    }

    @Override
    public boolean isReading() {
        return reading;
    }

    @Override
    public void stopReading() {
        reading = false;
        asyncReading = false;
    }

    @Override
    public DeviceInfo getDevice() {
        return device;
    }

    @Override
    public boolean isOpen() {
        return isEnabled();
    }
}
