/*
 * Holds one printer's name, Bluetooth address and transport; both searchers build one for each
 * device found, and BluetoothPrinter.connect builds one for the printer it records.
 */
package torneno.com.sdk.bean;

/**
 * A printer found by a search, or chosen by its address.
 */
public class DeviceInfo {
    public String name;
    public String address;
    /**
     * Classic is the default, so an instance made with the empty constructor counts as a
     * classic-Bluetooth device.
     */
    public TransType transType = TransType.TRANS_CLASSIC;

    public DeviceInfo() {
    }

    public DeviceInfo(String name, String address, TransType transType) {
        this.name = name;
        this.address = address;
        this.transType = transType;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", transType=" + transType +
                '}';
    }
}
