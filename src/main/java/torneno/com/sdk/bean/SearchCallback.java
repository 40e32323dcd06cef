package torneno.com.sdk.bean;

import java.util.List;

/**
 * Progress of a device search.
 */
public interface SearchCallback {
    void startDevices();

    void findDevices(DeviceInfo device);

    void stopDevices(List<DeviceInfo> devices);
}
