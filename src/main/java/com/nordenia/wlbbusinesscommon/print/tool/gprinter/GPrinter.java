/*
 * Keeps one Bluetooth serial connection to a label printer and sends raw command bytes over it.
 * Callers share the single static PortManager from getPortManager. openPort connects to an
 * address, writeDataImmediately sends a byte vector while getConnectStatus is true, and closePort
 * tears the link down. All of the manager's public methods except getAddress are synchronized on
 * it. A failed connect or a failed write ends in closePort, which leaves the manager disconnected
 * with an empty address.
 */
package com.nordenia.wlbbusinesscommon.print.tool.gprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.Vector;

/**
 * 佳博标签打印机连接（蓝牙串口）
 */
public class GPrinter {
    //蓝牙串口服务UUID
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final PortManager portManager = new PortManager();

    public static PortManager getPortManager() {
        return portManager;
    }

    /**
     * 打印机端口，保持一个蓝牙连接
     */
    public static class PortManager {
        private BluetoothSocket mSocket;
        private OutputStream mOutputStream;
        private String mAddress = "";

        /**
         * 打开端口，连接指定地址的打印机
         */
        public synchronized boolean openPort(String address) {
            // Dropping any earlier socket first means a manager holds at most one printer link,
            // and reconnecting to the same address starts from scratch.
            closePort();
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
                    return false;
                }
                BluetoothDevice device = adapter.getRemoteDevice(address);
                mSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // An ongoing device discovery slows or disrupts the blocking connect below, so it
                // is cancelled before connecting.
                adapter.cancelDiscovery();
                // Blocks until the link is up or throws. mAddress is set only after the stream is
                // obtained, so a partial connect never reports an address.
                mSocket.connect();
                mOutputStream = mSocket.getOutputStream();
                mAddress = address;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // Releases a socket created before the failure, for example when connect throws
                // after createRfcommSocketToServiceRecord succeeded.
                closePort();
                return false;
            }
        }

        /**
         * 是否已连接
         */
        public synchronized boolean getConnectStatus() {
            // All three checks are needed: closePort nulls both fields, and isConnected turns
            // false when the link drops.
            return mSocket != null && mOutputStream != null && mSocket.isConnected();
        }

        public String getAddress() {
            return mAddress;
        }

        /**
         * 立即发送指令数据
         */
        public synchronized boolean writeDataImmediately(Vector<Byte> data) {
            if (!getConnectStatus() || data == null) {
                return false;
            }
            // Unboxes the vector into one array so the whole command goes out in a single write;
            // an empty vector writes zero bytes and still returns true.
            byte[] bytes = new byte[data.size()];
            for (int i = 0; i < data.size(); i++) {
                bytes[i] = data.get(i);
            }
            try {
                mOutputStream.write(bytes);
                mOutputStream.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                // After a write error the port is closed, so getConnectStatus returns false until
                // openPort succeeds again.
                closePort();
                return false;
            }
        }

        /**
         * 关闭端口
         */
        public synchronized void closePort() {
            try {
                if (mOutputStream != null) {
                    mOutputStream.close();
                }
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The fields are cleared even when close throws, so the manager never keeps a socket
            // that failed to close.
            mOutputStream = null;
            mSocket = null;
            mAddress = "";
        }
    }
}
