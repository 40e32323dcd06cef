/*
 * Runs LocationActivity's location start and reverse geocoding only once the fine-location runtime
 * permission is held. Each entry point acts at once if the permission is already granted;
 * otherwise it asks the system under its own request code. The activity must forward its
 * permission results to onRequestPermissionsResult, which runs the deferred action when the grant
 * arrives. Reverse geocoding needs a coordinate, so that call is parked in a static pending
 * request until the result comes back.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.model.LatLng;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Helper class to check and request runtime permissions.
 */
final class LocationActivityPermissionsDispatcher {
    /**
     * Holds at most one deferred reverse-geocode. A second request before the result replaces the
     * first, and every REQUEST_REVERSEGEOCODE result clears it.
     */
    private static GrantableRequest PENDING_REVERSEGEOCODE;
    private static final int REQUEST_REVERSEGEOCODE = 6;
    private static final int REQUEST_STARTLOCATION = 7;
    private static final String[] PERMISSION_REVERSEGEOCODE = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private LocationActivityPermissionsDispatcher() {
    }
    static void startLocationWithPermissionCheck(LocationActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
            target.startLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
        }
    }

    static void reverseGeoCodeWithPermissionCheck(LocationActivity target, LatLng currentLatLng) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_REVERSEGEOCODE)) {
            target.reverseGeoCode(currentLatLng);
        } else {
            // The coordinate is captured here because the permission callback carries only the
            // request code and grant results, not the caller's arguments.
            PENDING_REVERSEGEOCODE = new LocationActivityReverseGeoCodePermissionRequest(target,currentLatLng);
            ActivityCompat.requestPermissions(target, PERMISSION_REVERSEGEOCODE, REQUEST_REVERSEGEOCODE);
        }
    }

    static void onRequestPermissionsResult(LocationActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
        case REQUEST_REVERSEGEOCODE:
            if(PermissionUtils.verifyPermissions(grantResults)) {
                if (PENDING_REVERSEGEOCODE != null) {
                    PENDING_REVERSEGEOCODE.grant();
                }
            }
            // Cleared on denial as well as on grant, so a later result cannot replay an old
            // coordinate.
            PENDING_REVERSEGEOCODE = null;
            break;
        case REQUEST_STARTLOCATION:
            if(PermissionUtils.verifyPermissions(grantResults)) {
                // Start location needs no stored arguments, so it is called directly on the target
                // passed in with the result.
                target.startLocation();
            }
            break;
        default:
            break;
        }
    }

    /**
     * Keeps the activity through a weak reference so the static pending field does not hold a
     * destroyed activity. grant and proceed do nothing once the activity has been collected.
     */
    private static final class LocationActivityReverseGeoCodePermissionRequest implements GrantableRequest {
        @Override
        public void proceed() {
            LocationActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_REVERSEGEOCODE, REQUEST_REVERSEGEOCODE);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            LocationActivity target = weakTarget.get();
            if (target == null) return;
            target.reverseGeoCode(currentLatLng);
        }

        private final WeakReference<LocationActivity> weakTarget;
        private final LatLng currentLatLng;

        private LocationActivityReverseGeoCodePermissionRequest(LocationActivity target,LatLng currentLatLng) {
            this.weakTarget = new WeakReference<LocationActivity>(target);
            this.currentLatLng = currentLatLng;
        }
    }
}
