/*
 * Process-wide singleton that routes printing, device searches and read control to a BLE or
 * classic Bluetooth transport. It lazily creates one printer and one searcher per transport, and
 * treats the printer used by the last print as the active one for reading, disconnecting and
 * connected-device queries. Searches share a main-looper handler, a found-device list and a
 * callback with DeviceHandler, and a delayed timeout task bounds each search. release drops the
 * printers, the current searcher and the singleton itself.
 */
package torneno.com.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.bean.SearchCallback;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.bluetooth.ble.BlePrinter;
import torneno.com.sdk.core.bluetooth.ble.BleSearcher;
import torneno.com.sdk.core.bluetooth.classic.ClassicPrinter;
import torneno.com.sdk.core.bluetooth.classic.ClassicSearcher;

public class PrintManager {
    /**
     * Shared by the searchers and the timeout, created on first use and cleared by release, so a
     * new manager gets a handler bound to itself.
     */
    private static DeviceHandler mainHandler = null;
    private static PrintManager instance = null;

    private BlePrinter blePrinter = null;
    private ClassicPrinter classicPrinter = null;
    /**
     * Null until the first print of a BLE or classic device, and again after release.
     */
    private Printer activePrinter = null;

    private BleSearcher bleSearcher = null;
    private ClassicSearcher classicSearcher = null;
    private DualSearcher dualSearcher = null;
    private Searcher searcher = null;

    Runnable searchTimeout = new SearchTimeout(this);
    SearchCallback searchCallback;
    /**
     * Devices reported in the current search; DeviceHandler adds to it and searchDevices clears it
     * at each start.
     */
    List<DeviceInfo> foundDevices = new ArrayList<>();

    private PrintManager() {
    }

    public static PrintManager getInstance() {
        if (null == instance) {
            synchronized (PrintManager.class) {
                if (null == instance) {
                    instance = new PrintManager();
                }
            }
        }
        return instance;
    }

    boolean isDeviceFound(DeviceInfo info) {
        for (DeviceInfo d : foundDevices) {
            // A device counts as found only when both address and transport match, so the same
            // address seen over BLE and then classic is new both times.
            if (!d.address.equals(info.address) || d.transType != info.transType) {
                continue;
            }

            return true;
        }

        return false;
    }

    private Handler getHandler() {
        synchronized (ClassicPrinter.class) {
            if (null == mainHandler) {
                mainHandler = new DeviceHandler(this, Looper.getMainLooper());
            }

            return mainHandler;
        }
    }

    /**
     * A null parameter set or a device without an address is rejected through the callback with
     * code -1, the first case with an empty task id; otherwise any running search is stopped
     * without calling stopDevices.
     */
    public synchronized void print(Context context, DeviceInfo device, PrintParameters parameters, PrintCallback cb) {
        if (null == parameters) {
            cb.printResult(-1, "", "\u6253\u5370\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        if (null == device || TextUtils.isEmpty(device.address)) {
            cb.printResult(-1, parameters.taskId, "\u8bbe\u5907\u5730\u5740\u4e0d\u6b63\u786e");
            return;
        }

        stopSearch(false);

        // Select different printers based on the interface.
        if (device.transType == TransType.TRANS_BLE) {
            if (null == blePrinter) {
                blePrinter = BlePrinter.create(context);
            }

            // Switching transports disconnects the previously active printer of the other kind
            // before the new one is used.
            if (null != activePrinter && !(activePrinter instanceof BlePrinter)) {
                activePrinter.disconnect();
            }
            activePrinter = blePrinter;
        } else if (device.transType == TransType.TRANS_CLASSIC) {
            if (null == classicPrinter) {
                classicPrinter = ClassicPrinter.create(context);
            }

            if (null != activePrinter && !(activePrinter instanceof ClassicPrinter)) {
                activePrinter.disconnect();
            }
            activePrinter = classicPrinter;
        }

        activePrinter.setCallback(cb);
        activePrinter.print(parameters, device.address);
    }

    /**
     * The pending timeout is removed first so it cannot fire after a manual stop; with callback
     * true, the devices gathered so far go to stopDevices.
     */
    public synchronized void stopSearch(boolean callback) {
        getHandler().removeCallbacks(searchTimeout);
        if (null != searcher) {
            searcher.stop();
        }

        if (callback && null != searchCallback) {
            searchCallback.stopDevices(foundDevices);
        }
    }

    public boolean isBleAvailable(Context context) {
        if (null == blePrinter) {
            blePrinter = BlePrinter.create(context);
        }

        return blePrinter.isOpen();
    }

    public synchronized boolean searchDevices(Context context, int delaySec, TransType type, SearchCallback callback) {
        // Durations under 2000 ms become 4000 ms: 1500 becomes 4000, while 2000 is kept.
        if (delaySec < 2000) {
            delaySec = 4000;
        }

        if (null != searcher) {
            searcher.stop();
        }

        // The callback is replaced before stopSearch(false), so the previous search ends without
        // stopDevices on either callback; startDevices then fires before the new searcher starts.
        searchCallback = callback;
        stopSearch(false);
        foundDevices.clear();
        getHandler().postDelayed(searchTimeout, delaySec);
        searchCallback.startDevices();
        if (type == TransType.TRANS_BLE) {
            if (null == bleSearcher) {
                bleSearcher = new BleSearcher(getHandler());
            }

            searcher = bleSearcher;
        } else if (type == TransType.TRANS_CLASSIC) {
            if (null == classicSearcher) {
                classicSearcher = new ClassicSearcher(context, getHandler());
            }

            searcher = classicSearcher;
        } else {
            if (null == dualSearcher) {
                if (null == bleSearcher) {
                    bleSearcher = new BleSearcher(getHandler());
                }

                if (null == classicSearcher) {
                    classicSearcher = new ClassicSearcher(context, getHandler());
                }

                dualSearcher = new DualSearcher(bleSearcher, classicSearcher);
            }

            searcher = dualSearcher;
        }

        return searcher.search(delaySec);
    }

    public DeviceInfo getConnectedDevice() {
        if (null != activePrinter) {
            return activePrinter.getDevice();
        }

        return null;
    }

    /**
     * Bluetooth state is read through the BLE printer, created here if needed even when no BLE
     * print happened.
     */
    public boolean isBluetoothOpen(Context context) {
        if (null == blePrinter) {
            blePrinter = BlePrinter.create(context);
        }

        return blePrinter.isEnabled();
    }

    /**
     * Returns true and passes the flag on only when the active printer already reports isReading;
     * otherwise nothing changes.
     */
    public boolean readData(boolean asynReadData) {
        if (null != activePrinter && activePrinter.isReading()) {
            activePrinter.setReading(asynReadData);
            return true;
        }

        return false;
    }

    public void stopReadData() {
        if (null != activePrinter) {
            activePrinter.stopReading();
        }
    }

    public void closeConnect() {
        if (null != activePrinter) {
            activePrinter.disconnect();
        }
    }

    /**
     * Clearing instance and mainHandler makes getInstance and getHandler build new objects on next
     * use.
     */
    public synchronized void release() {
        if (blePrinter != null) {
            blePrinter.release();
            blePrinter = null;
        }

        if (classicPrinter != null) {
            classicPrinter.release();
            classicPrinter = null;
        }

        activePrinter = null;

        getHandler().removeCallbacks(searchTimeout);
        if (null != searcher) {
            searcher.stop();
            searcher = null;
        }
        foundDevices.clear();
        bleSearcher = null;
        classicSearcher = null;

        instance = null;
        mainHandler = null;
    }
}
