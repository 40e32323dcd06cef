package torneno.com.sdk.core.bluetooth;

/**
 * UUIDs of the BLE services and characteristics.
 */
public class BleUuids {
    /** Main service. */
    public static String serviceUuid = "000000ff-0000-1000-8000-00805f9b34fb";

    /**
     * Write characteristic of the main service.
     */
    public static String writeCharUuid = "0000ff01-0000-1000-8000-00805f9b34fb";

    /**
     * Notify characteristic of the main service.
     */
    public static String writeNotifyUuid = "0000ff01-0000-1000-8000-00805f9b34fb";

    /**
     * Has no default, so it stays null unless assigned elsewhere.
     */
    public static String scanServiceUuid;

    /** Print service.
     */
    public static String printerServiceUuid = "0000ab00-0000-1000-8000-00805f9b34fb";

    /**
     * Characteristic for print commands.
     */
    public static String printCharUuid = "0000ab01-0000-1000-8000-00805f9b34fb";

    /**
     * Notify characteristic of the print service.
     */
    public static String printNotifyUuid = "0000ab01-0000-1000-8000-00805f9b34fb";

    /**
     * Uses the Bluetooth base UUID form with a 16-bit short value, like every other UUID in this
     * class.
     */
    public static String batteryServiceUuid = "000018f0-0000-1000-8000-00805f9b34fb";

    public static String batteryCharUuid = "00002af1-0000-1000-8000-00805f9b34fb";

    /**
     * Unlike the main and print services, notify and write here use different characteristics.
     */
    public static String batteryNotifyUuid = "00002af0-0000-1000-8000-00805f9b34fb";

    /**
     * Starts null, as does notifyCharUuid.
     */
    public static String notifyServiceUuid;

    public static String notifyCharUuid;
}
