/*
 * Gates two WlbScanActivity actions behind runtime permissions: camera access for scanning, and
 * external storage writing for choosing from the album. Each check method runs the action straight
 * away when the permission is already held; otherwise it asks the system under that action's own
 * request code. The activity must pass its permission result to onRequestPermissionsResult, which
 * matches the code back to the action and runs it only when PermissionUtils reports the grant
 * results as granted.
 */
package com.nordenia.wlbmiddleware.scanner;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbScanActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTSCAN = new String[]{"android.permission.CAMERA"};

  private static final int REQUEST_STARTSCAN = 4;

  private static final String[] PERMISSION_TOCHOOSEALBUM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_TOCHOOSEALBUM = 5;

  private WlbScanActivityPermissionsDispatcher() {
  }

  static void startScanWithPermissionCheck(WlbScanActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }
  }

  static void toChooseAlbumWithPermissionCheck(WlbScanActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCHOOSEALBUM)) {
      target.toChooseAlbum();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TOCHOOSEALBUM, REQUEST_TOCHOOSEALBUM);
    }
  }

  static void onRequestPermissionsResult(WlbScanActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScan();
        } else {
          target.showDeniedForCamera();
        }
        break;
      // A refused storage request just returns, while a refused camera request calls
      // showDeniedForCamera instead.
      case REQUEST_TOCHOOSEALBUM:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toChooseAlbum();
        }
        break;
      default:
        break;
    }
  }
}
