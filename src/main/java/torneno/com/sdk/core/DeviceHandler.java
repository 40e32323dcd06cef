/*
 * Handler on the main looper that turns search messages into search-callback calls for devices not
 * yet reported.
 */
package torneno.com.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import torneno.com.sdk.bean.DeviceInfo;

class DeviceHandler extends Handler {
    final PrintManager owner;

    public DeviceHandler(PrintManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // 4: a device was found during a search
        if (msg.what == 4) {
            DeviceInfo device = (DeviceInfo) msg.obj;
            // A device already in the found list is dropped, as is any device when no callback is
            // set; adding and notifying both happen under the list's lock.
            if (null != owner.searchCallback && !owner.isDeviceFound(device)) {
                synchronized (owner.foundDevices) {
                    owner.foundDevices.add(device);
                    owner.searchCallback.findDevices(device);
                }
            }
        }
    }
}
