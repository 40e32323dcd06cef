/*
 * Stand-in for the Zltd industry scanner's ScannerManager: there is no scan head here. The manager
 * keeps its listeners, connection, mode and enable state; scans triggered by singleScan() or the
 * scan key find no decoder, so no result is reported.
 */
package com.zltd.industry;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class ScannerManager {

    public interface IScannerStatusListener {
        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] result);
    }

    /** Decoder type reported when no scan head is present. */
    public static final int DECODER_NONE = 0;

    private static ScannerManager sInstance;

    private final List<IScannerStatusListener> mListeners = new ArrayList<>();
    private boolean mConnected;
    private boolean mScannerEnable;
    private int mScanMode;

    private ScannerManager() {
    }

    public static synchronized ScannerManager getInstance() {
        if (sInstance == null) {
            sInstance = new ScannerManager();
        }
        return sInstance;
    }

    public int getDecoderType() {
        return DECODER_NONE;
    }

    public void connectDecoderSRV() {
        mConnected = true;
    }

    public void disconnectDecoderSRV() {
        mConnected = false;
    }

    public void setScanMode(int mode) {
        mScanMode = mode;
    }

    public boolean getScannerEnable() {
        return mScannerEnable;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeScannerStatusListener(IScannerStatusListener listener) {
        mListeners.remove(listener);
    }

    public int singleScan() {
        return mConnected && mScannerEnable ? 0 : -1;
    }

    public boolean dispatchScanKeyEvent(KeyEvent event) {
        return false;
    }
}
