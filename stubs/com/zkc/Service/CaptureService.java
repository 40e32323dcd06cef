/*
 * Stand-in for the ZKC PDA scanner's CaptureService: a service with no scanner behind it; it
 * starts and stops and binds to nothing. Once created it publishes the scan head's power switch
 * as scanGpio (power on), which the shutdown receiver turns off.
 */
package com.zkc.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CaptureService extends Service {

    /** The power switch of the scan head; there is no head here, it only keeps its state. */
    public static class ScanGpio {
        private boolean mPowerOn;

        public void closePower() {
            mPowerOn = false;
        }

        public boolean isPowerOn() {
            return mPowerOn;
        }
    }

    public static ScanGpio scanGpio;

    @Override
    public void onCreate() {
        super.onCreate();
        scanGpio = new ScanGpio();
        scanGpio.mPowerOn = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
