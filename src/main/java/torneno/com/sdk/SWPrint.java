package torneno.com.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;
import torneno.com.sdk.bean.SearchCallback;
import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.PrintManager;
import torneno.com.sdk.util.LogManager;
import torneno.com.sdk.util.Tool;

public class SWPrint {
   
    /**
     * Only tells whether the device has Bluetooth hardware, not whether it is switched on. Use
     * isBluetoothOpen for that.
     */
    public static boolean isSupportedBlueTooth(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    /**
     * Sets a static flag, so it applies to every later call in the process.
     */
    public static void setDebug(boolean enable) {
        Tool.debug = enable;
    }

   
    /**
     * Returns null until a print call has chosen a printer, and again after release.
     */
    public static DeviceInfo getConnectedDevice() {
        return PrintManager.getInstance().getConnectedDevice();
    }

    /**
     * Set the file path to store the log
     * @param path file path
     */
    public static void setLogSaveFilePath(String path){
        LogManager.getInstance().setFilePath(path);
    }

    /**
     * Checks whether Bluetooth is turned on.
     * @param context Context information
     */
    public static boolean isBluetoothOpen(Context context){
        return PrintManager.getInstance().isBluetoothOpen(context);
    }

   
    /**
     * A null parameters object or a device without an address is not thrown. It is reported to the
     * callback with code -1, so the callback must be non-null. Any running search is stopped first
     * without notifying the search callback.
     */
    public static void sendToData(Context context, DeviceInfo device,
                                  PrintParameters parameters, PrintCallback callback) {
        PrintManager.getInstance().print(context, device, parameters, callback);
    }

    /**
     * Scan for nearby Bluetooth devices. After you call this command, a {@link SearchCallback} callback will be executed. You can get a list of detected Bluetooth devices through this callback
     * @param context Context information
     * @param timeout Search time in milliseconds; values below 2000 fall back to 4000.
     * @param type Search type: {@link TransType#TRANS_BLE}, {@link TransType#TRANS_CLASSIC},
     *             or any other value to search both.
     * @param callback Result callback
     */
    public static void searchDevices(Context context, int timeout, TransType type, SearchCallback callback) {
        // Stops any previous search and clears the devices it found before the new search starts.
        PrintManager.getInstance().searchDevices(context, timeout, type, callback);
    }

    /**
     * Start receiving inbound data.
     * @param async reading mode passed to the connected printer.
     * @return false when no connected printer can read.
     */
    public static boolean readData(boolean async) {
        return PrintManager.getInstance().readData(async);
    }

    /**
     * Stop receiving inbound data.
     */
    public static void stopReadData() {
        PrintManager.getInstance().stopReadData();
    }

 

    /**
     * Stop the search task.
     * @param runCallback true: report the devices found so far to the search callback; false: return directly.
     */
    public static void stopSearch(boolean runCallback) {
        PrintManager.getInstance().stopSearch(runCallback);
    }

    /**
     * Closes the printer connection.
     */
    public static void closeConnect() {
        PrintManager.getInstance().closeConnect();
    }


    /**
     * Release resources.
     */
    public static void release(){
        Tool.logd( "release");
        // After this, getInstance builds a new manager with no printers or searchers. The log
        // manager is stopped last.
        PrintManager.getInstance().release();
        LogManager.getInstance().stop();
    }
}
