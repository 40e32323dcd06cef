/*
 * Adds to the base printer a check, made once at creation, of whether the device has BLE hardware;
 * isOpen needs both that and an enabled adapter.
 */
package torneno.com.sdk.core.bluetooth.ble;

import android.content.Context;
import android.content.pm.PackageManager;

import torneno.com.sdk.bean.TransType;
import torneno.com.sdk.core.bluetooth.BluetoothPrinter;

/**
 * A printer reached over Bluetooth Low Energy.
 */
public class BlePrinter extends BluetoothPrinter {
    private final boolean bleSupported;

    private BlePrinter(Context context) {
        super(TransType.TRANS_BLE);
        bleSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static BlePrinter create(Context context) {
        // The context is used only for the feature lookup and is not kept.
        return new BlePrinter(context.getApplicationContext());
    }

    @Override
    public boolean isOpen() {
        return bleSupported && isEnabled();
    }
}
