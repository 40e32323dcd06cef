package torneno.com.sdk.core;

import torneno.com.sdk.bean.DeviceInfo;
import torneno.com.sdk.bean.PrintCallback;
import torneno.com.sdk.bean.PrintParameters;

/**
 * Connection to a printer over one transport.
 */
public interface Printer {
    /**
     * PrintManager calls this only from its own release, then drops its reference to the printer.
     */
    void release();
    boolean connect(String address);
    boolean disconnect();
    boolean isConnected();
    boolean print(PrintParameters parameters, String address);
    void setCallback(PrintCallback cb);
    boolean isEnabled();

    /**
     * PrintManager calls this only when isReading already returns true, so it changes the mode but
     * never starts reading.
     */
    void setReading(boolean read);
    /**
     * @return Returns the tag indicating whether reading is requested
     */
    boolean isReading();

    /** 
     * Stops reading inbound data. */
    void stopReading();

    /**
     * @return Printer being connected
     */
    DeviceInfo getDevice();

    /**
     * @return whether the printer is open
     */
    boolean isOpen();
}
