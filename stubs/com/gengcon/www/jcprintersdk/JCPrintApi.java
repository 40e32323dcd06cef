/*
 * Stand-in for the JingChen printer SDK's JCPrintApi: no printer link here. openPrinterByAddress
 * takes a valid Bluetooth address as connected (returns 0 and calls onConnectSuccess);
 * isConnection() returns 0 while connected, -1 otherwise; close() disconnects.
 */
package com.gengcon.www.jcprintersdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.gengcon.www.jcprintersdk.callback.Callback;

public class JCPrintApi {

    private final Callback mCallback;
    private Context mContext;
    private String mAddress;

    private JCPrintApi(Callback callback) {
        mCallback = callback;
    }

    public static JCPrintApi getInstance(Callback callback) {
        return new JCPrintApi(callback);
    }

    public void init(Context context) {
        mContext = context;
    }

    public boolean initImageProcessingDefault(String fontPath, String defaultFamily) {
        return true;
    }

    public int openPrinterByAddress(String address) {
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return -1;
        }
        mAddress = address;
        if (mCallback != null) {
            mCallback.onConnectSuccess(address);
        }
        return 0;
    }

    public int isConnection() {
        return mAddress != null ? 0 : -1;
    }

    public void close() {
        if (mAddress != null) {
            mAddress = null;
            if (mCallback != null) {
                mCallback.onDisConnect();
            }
        }
    }
}
