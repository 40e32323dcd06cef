/*
 * Callback with the same buffer-and-size signature as SerialPortDataReceived.
 */
package com.nordenia.wlbcore.pda.serialportapi;

public interface SerialPortDataReceivedScan {
    void onDataReceivedListener(final byte[] buffer, final int size);
}
