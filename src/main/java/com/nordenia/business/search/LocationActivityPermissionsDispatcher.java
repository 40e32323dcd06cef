/*
 * Guards LocationActivity's location start and reverse geocoding behind the fine-location
 * permission. If it is already held the activity method runs at once; otherwise the system is
 * asked under request code 10 or 9. For reverse geocoding the coordinate has to survive that round
 * trip, so it is parked in a static pending request that onRequestPermissionsResult grants on
 * success and then clears. The activity must route its permission results to
 * onRequestPermissionsResult for either action to resume.
 */
package com.nordenia.business.search;

import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.model.LatLng;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationActivityPermissionsDispatcher {
  private static final int REQUEST_REVERSEGEOCODE = 9;

  private static final String[] PERMISSION_REVERSEGEOCODE = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_STARTLOCATION = 10;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Holds at most one waiting reverse-geocode call; a second request before the answer arrives
   * replaces the first, so only the latest coordinate is geocoded.
   */
  private static GrantableRequest PENDING_REVERSEGEOCODE;

  private LocationActivityPermissionsDispatcher() {
  }

  static void startLocationWithPermissionCheck(LocationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTLOCATION)) {
      target.startLocation();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }
  }

  static void reverseGeoCodeWithPermissionCheck(LocationActivity target, LatLng currentLatLng) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REVERSEGEOCODE)) {
      target.reverseGeoCode(currentLatLng);
    } else {
      PENDING_REVERSEGEOCODE = new LocationActivityReverseGeoCodePermissionRequest(target, currentLatLng);
      ActivityCompat.requestPermissions(target, PERMISSION_REVERSEGEOCODE, REQUEST_REVERSEGEOCODE);
    }
  }

  static void onRequestPermissionsResult(LocationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REVERSEGEOCODE:
        if (PermissionUtils.verifyPermissions(grantResults) && PENDING_REVERSEGEOCODE != null) {  PENDING_REVERSEGEOCODE.grant(); }
        // Cleared whether granted or denied, so a stale coordinate never runs on a later answer.
        PENDING_REVERSEGEOCODE = null;
        break;
      case REQUEST_STARTLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startLocation();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Keeps the activity weakly so the static pending field does not hold a destroyed activity;
   * grant and proceed do nothing once it has been collected.
   */
  private static final class LocationActivityReverseGeoCodePermissionRequest implements GrantableRequest {
    private final WeakReference<LocationActivity> weakTarget;

    private final LatLng currentLatLng;

    private LocationActivityReverseGeoCodePermissionRequest(LocationActivity target, LatLng currentLatLng) {
      this.weakTarget = new WeakReference<>(target);
      this.currentLatLng = currentLatLng;
    }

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
  }
}
