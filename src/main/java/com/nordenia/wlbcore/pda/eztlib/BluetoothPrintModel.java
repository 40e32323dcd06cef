/*
 * Holds one Bluetooth printer's display name and address as a serializable pair; both are set once
 * in the constructor and only read afterwards.
 */
package com.nordenia.wlbcore.pda.eztlib;

import java.io.Serializable;

/**
 * 一台蓝牙打印机：名称与地址
 */
public class BluetoothPrintModel implements Serializable {
    private String name;
    private String address;

    public BluetoothPrintModel(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
