/*
 * Subclass of the zpSDK Bluetooth printer that adds no behaviour and is built from an Android
 * context.
 */
package com.nordenia.wlbcore.printer;

import android.content.Context;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * 优博讯等蓝牙标签打印机（zpSDK）
 */
public class wlbBluetoothPrinter extends zpBluetoothPrinter {

    public wlbBluetoothPrinter(Context context) {
        super(context);
    }
}
