/*
 * Stand-in for Baidu Location's LocationClient: there is no location service here. The location
 * reported is the one given to setLocation (a test), else the one in the system property
 * "baidu.location" ("latitude,longitude[,province,city,district,street,streetNumber]"), else a
 * point not located. start(), restart() and requestLocation() each deliver it once, on the main
 * thread, to the registered listeners while the client is started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation sLocation;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> mAbstractListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    /**
     * The location every client reports from now on; null to fall back to the system property.
     */
    public static void setLocation(BDLocation location) {
        sLocation = location;
    }

    /**
     * The option is kept but never read, so each start, restart or request gives one result,
     * whereas Baidu's client repeats results every scanSpan milliseconds.
     */
    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mAbstractListeners.contains(listener)) {
            mAbstractListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mAbstractListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        deliver();
    }

    public void restart() {
        mStarted = true;
        deliver();
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        deliver();
        return 0;
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        mHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(mAbstractListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private static BDLocation currentLocation() {
        if (sLocation != null) {
            return sLocation;
        }
        String setting = System.getProperty("baidu.location");
        if (setting == null || setting.trim().isEmpty()) {
            return new BDLocation();
        }
        String[] parts = setting.split(",", -1);
        try {
            // A parsed point always gets TypeGpsLocation and radius 0, whatever the setting;
            // Baidu's client reports the real source and accuracy of each fix.
            BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            Address address = new Address();
            address.province = part(parts, 2);
            address.city = part(parts, 3);
            address.district = part(parts, 4);
            address.street = part(parts, 5);
            address.streetNumber = part(parts, 6);
            location.setAddress(address);
            return location;
        } catch (RuntimeException e) {
            return new BDLocation();
        }
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : null;
    }
}
