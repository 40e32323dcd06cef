/*
 * Declares native open, read, write and close calls on a device descriptor, implemented in the
 * hjh-i2c library loaded at class initialization.
 */
package com.nordenia.wlbcore.pda.zkc.i2ctools;

public class i2c {
    public native int open(String dev);
    public native void close(int fd);
    public native int write(int fd, int devAddr, int addr, int[] pData, int nLen);
    public native int read(int fd, int devAddr, int[] pData, int nLen);

    static {
        System.loadLibrary("hjh-i2c");
    }
}
