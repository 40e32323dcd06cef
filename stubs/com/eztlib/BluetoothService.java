/*
 * Stand-in for eztlib's BluetoothService: no printer link here; connect() takes the device as
 * connected and tells the handler (what 1 with the state in arg1, what 4 with "device_name"), and
 * the bytes written while connected are kept, in order, for getSentData().
 */
package com.eztlib;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_DEVICE_NAME = 4;

    private static final List<byte[]> SENT = new ArrayList<>();
    private static BluetoothService sConnected;

    private final Context mContext;
    private final Handler mHandler;
    private int mState = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    public synchronized void start() {
        setState(STATE_LISTEN);
    }

    /**
     * No socket is opened: the state goes straight to connected and the device-name message
     * follows, so connecting never fails or drops here as a real Bluetooth link can.
     */
    public synchronized void connect(BluetoothDevice device) {
        setState(STATE_CONNECTING);
        sConnected = this;
        setState(STATE_CONNECTED);
        Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            name = null;
        }
        bundle.putString("device_name", name != null ? name : device.getAddress());
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public synchronized void stop() {
        if (sConnected == this) {
            sConnected = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Nothing reaches a device; the bytes are only copied into the shared SENT list while this
     * service reports itself connected.
     */
    public boolean write(byte[] data) {
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return false;
            }
        }
        synchronized (SENT) {
            SENT.add(data.clone());
        }
        return true;
    }

    static BluetoothService connected() {
        return sConnected;
    }

    private void setState(int state) {
        mState = state;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
    }

    /**
     * Everything written to a connected printer so far, oldest first.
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
