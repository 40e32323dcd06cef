/*
 * Stand-in for BluetoothSPP's BluetoothSPP: no serial link here. connect() takes a valid Bluetooth
 * address as connected and reports it to the connection listener (on the main thread); an invalid
 * one fails. The bytes sent while connected are kept, in order, for getSentData().
 */
package app.akexorcist.bluetotohspp.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BluetoothSPP {

    public interface BluetoothConnectionListener {
        void onDeviceConnected(String name, String address);

        void onDeviceDisconnected();

        void onDeviceConnectionFailed();
    }

    public interface OnDataReceivedListener {
        void onDataReceived(byte[] data, String message);
    }

    private static final List<byte[]> SENT = new ArrayList<>();

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothConnectionListener mConnectionListener;
    private OnDataReceivedListener mDataReceivedListener;
    private boolean mServiceAvailable;
    private int mState = BluetoothState.STATE_NONE;
    private String mAddress;

    public BluetoothSPP(Context context) {
        mContext = context;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isServiceAvailable() {
        return mServiceAvailable;
    }

    public void setupService() {
        mServiceAvailable = true;
        mState = BluetoothState.STATE_NONE;
    }

    public void startService(boolean isAndroid) {
        if (mServiceAvailable && mState == BluetoothState.STATE_NONE) {
            mState = BluetoothState.STATE_LISTEN;
        }
    }

    public int getServiceState() {
        return mState;
    }

    public void connect(Intent data) {
        String address = data == null || data.getExtras() == null ? null
                : data.getExtras().getString(BluetoothState.EXTRA_DEVICE_ADDRESS);
        connect(address);
    }

    public void connect(final String address) {
        // An invalid address reports failure to the listener here; the library's getRemoteDevice
        // throws IllegalArgumentException instead.
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            mHandler.post(() -> {
                if (mConnectionListener != null) {
                    mConnectionListener.onDeviceConnectionFailed();
                }
            });
            return;
        }
        // The state becomes connected at once, with no STATE_CONNECTING step, unlike the library,
        // which connects on a background thread.
        mState = BluetoothState.STATE_CONNECTED;
        mAddress = address;
        mHandler.post(() -> {
            if (mConnectionListener != null) {
                // The address is passed as the device name too; the library reports the device's
                // real name.
                mConnectionListener.onDeviceConnected(address, address);
            }
        });
    }

    public void disconnect() {
        if (mState == BluetoothState.STATE_CONNECTED) {
            mState = mServiceAvailable ? BluetoothState.STATE_LISTEN : BluetoothState.STATE_NONE;
            mAddress = null;
            mHandler.post(() -> {
                if (mConnectionListener != null) {
                    mConnectionListener.onDeviceDisconnected();
                }
            });
        }
    }

    public void send(byte[] data, boolean crlf) {
        if (mState != BluetoothState.STATE_CONNECTED || data == null) {
            return;
        }
        byte[] sent = data;
        if (crlf) {
            sent = new byte[data.length + 2];
            System.arraycopy(data, 0, sent, 0, data.length);
            sent[data.length] = 0x0D;
            sent[data.length + 1] = 0x0A;
        } else {
            sent = data.clone();
        }
        synchronized (SENT) {
            SENT.add(sent);
        }
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        mConnectionListener = listener;
    }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        // The data listener is kept but never called, since no device sends anything here.
        mDataReceivedListener = listener;
    }

    /**
     * Everything sent to a connected device so far, oldest first.
     */
    public static List<byte[]> getSentData() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static void clearSentData() {
        synchronized (SENT) {
            SENT.clear();
        }
    }
}
