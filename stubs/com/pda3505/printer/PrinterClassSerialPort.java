/*
 * Stand-in for the pda3505 printer SDK's PrinterClassSerialPort: no serial printer here; open()
 * reports connecting and connected to the handler (what 1, arg1 2 then 6), and everything written
 * or printed is kept, in order, for getSentData(); after close() the port takes nothing more.
 */
package com.pda3505.printer;

import android.content.Context;
import android.os.Handler;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class PrinterClassSerialPort {

    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 6;

    private static final List<byte[]> SENT = new ArrayList<>();

    private final Handler mHandler;
    private boolean mOpen;

    public PrinterClassSerialPort(Handler handler) {
        mHandler = handler;
    }

    public boolean open(Context context) {
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTING, -1).sendToTarget();
        mOpen = true;
        mHandler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
        return true;
    }

    public boolean close(Context context) {
        mOpen = false;
        return true;
    }

    public boolean write(byte[] data) {
        if (!mOpen || data == null) {
            return false;
        }
        synchronized (SENT) {
            SENT.add(data.clone());
        }
        return true;
    }

    public boolean printText(String text) {
        return text != null && write(text.getBytes(Charset.forName("GBK")));
    }

    /**
     * Everything written to any port so far, oldest first.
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
