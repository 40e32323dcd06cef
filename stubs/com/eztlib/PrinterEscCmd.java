/*
 * Stand-in for eztlib's PrinterEscCmd: sends text (GBK bytes) to the printer that the eztlib
 * BluetoothService is connected to; returns false when none is connected.
 */
package com.eztlib;

import java.nio.charset.Charset;

public class PrinterEscCmd {

    public boolean escPrintText(String text) {
        BluetoothService service = BluetoothService.connected();
        return service != null && text != null && service.write(text.getBytes(Charset.forName("GBK")));
    }
}
