package torneno.com.sdk.bean;

/**
 * Bluetooth transport of a printer.
 */
public enum TransType {
    TRANS_BLE,
    TRANS_CLASSIC
}
