/*
 * Opens a serial device node as a plain file and exposes an input stream and an output stream over
 * the same path. The baud rate is only stored and handed back by getBaudrate(). close() releases
 * both streams, input first.
 */
package com.nordenia.wlbcore.pda.serialportapi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打开的串口设备（/dev/tty*）：按文件读写
 */
public class SerialPort {

    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;
    private final int mBaudrate;

    public SerialPort(File device, int baudrate) throws SecurityException, IOException {
        // Checking read and write access first makes the caller get a SecurityException that names
        // the path, rather than a failed open from the stream constructors.
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no permission to open " + device.getAbsolutePath());
        }
        mBaudrate = baudrate;
        mFileInputStream = new FileInputStream(device);
        mFileOutputStream = new FileOutputStream(device);
    }

    public int getBaudrate() {
        return mBaudrate;
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() throws IOException {
        mFileInputStream.close();
        mFileOutputStream.close();
    }
}
