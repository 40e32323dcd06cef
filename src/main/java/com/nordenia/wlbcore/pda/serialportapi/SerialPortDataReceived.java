/*
 * Single-method callback handing over a byte buffer and its size.
 */
package com.nordenia.wlbcore.pda.serialportapi;

public interface SerialPortDataReceived {

    void onDataReceivedListener(final byte[] buffer, final int size);
}
