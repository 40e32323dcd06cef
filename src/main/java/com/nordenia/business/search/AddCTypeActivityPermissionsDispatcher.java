/*
 * Runs AddCTypeActivity's location-select and media-select actions only once their permission is
 * held: fine location for the first, camera for the second. Each check method either calls the
 * action at once or asks the system for the permission under its own request code. The activity
 * must then pass the system's answer to onRequestPermissionsResult, which maps the code back to
 * its action and runs it only if the results verify as granted.
 */
package com.nordenia.business.search;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddCTypeActivityPermissionsDispatcher {
  private static final int REQUEST_TOLOCATIONSELECT = 2;

  private static final String[] PERMISSION_TOLOCATIONSELECT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_TOMEDIASELECT = 3;

  private static final String[] PERMISSION_TOMEDIASELECT = new String[] {"android.permission.CAMERA"};

  private AddCTypeActivityPermissionsDispatcher() {
  }

  static void toLocationSelectWithPermissionCheck(AddCTypeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOLOCATIONSELECT)) {
      target.toLocationSelect();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TOLOCATIONSELECT, REQUEST_TOLOCATIONSELECT);
    }
  }

  static void toMediaSelectWithPermissionCheck(AddCTypeActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOMEDIASELECT)) {
      target.toMediaSelect();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TOMEDIASELECT, REQUEST_TOMEDIASELECT);
    }
  }

  static void onRequestPermissionsResult(AddCTypeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOLOCATIONSELECT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toLocationSelect();
        }
        break;
      case REQUEST_TOMEDIASELECT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toMediaSelect();
        }
        break;
      // Codes other than 2 and 3 belong to other requests and are ignored here.
      default:
        break;
    }
  }
}
