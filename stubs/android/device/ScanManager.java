/*
 * Stand-in for the Urovo PDA SDK's ScanManager: there is no scan head here. It keeps whether the
 * scanner is open and its output mode; a scan result reaches the app as the SDK's broadcast
 * ("urovo.rcv.message" with the extras "barocode" and "length"), which a test sends itself.
 */
package android.device;

public class ScanManager {

    private boolean mOpen;
    private int mOutputMode;

    public boolean openScanner() {
        mOpen = true;
        return true;
    }

    public boolean switchOutputMode(int mode) {
        if (!mOpen) {
            return false;
        }
        mOutputMode = mode;
        return true;
    }

    public boolean closeScanner() {
        mOpen = false;
        return true;
    }

    public boolean stopDecode() {
        return mOpen;
    }
}
