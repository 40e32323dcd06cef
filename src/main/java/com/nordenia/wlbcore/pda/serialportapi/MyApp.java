/*
 * Application subclass that keeps one SerialPort for the whole process, opened lazily on the first
 * getSerialPort call. The device path and baud rate come from the DEVICE and BAUDRATE preference
 * strings, and later calls return the same open instance.
 */
package com.nordenia.wlbcore.pda.serialportapi;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;

public class MyApp extends Application {
    public SerialPortFinder mSerialPortFinder = new SerialPortFinder();
    private SerialPort mSerialPort = null;
	public MyApp() {
		super();

	}

	public SerialPort getSerialPort(int strIndex,int baudrate,int isInskipHoldOfOpen) throws SecurityException, IOException, InvalidParameterException {
		if (mSerialPort == null) {
			/* Read serial port parameters */
			SharedPreferences sp = getSharedPreferences("com.example.serialtest_preferences", MODE_PRIVATE);
			String path = sp.getString("DEVICE", "");
			// Integer.decode also accepts hex such as 0x2580 (9600); a non-numeric saved value
			// throws NumberFormatException.
			int savedBaudrate = Integer.decode(sp.getString("BAUDRATE", "-1"));

			/* Check parameters */
			if ( (path.length() == 0) || (savedBaudrate == -1)) {
				// Throwing before the open leaves mSerialPort null, so a later call reads the
				// preferences again.
				throw new InvalidParameterException();
			}

			/* Open the serial port */
			mSerialPort = new SerialPort(new File(path), savedBaudrate);
		}
		return mSerialPort;
	}
}
