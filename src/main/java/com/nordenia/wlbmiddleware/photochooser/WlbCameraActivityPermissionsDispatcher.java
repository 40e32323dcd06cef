/*
 * Gates WlbCameraActivity's camera setup on the CAMERA permission: initCamera runs at once when it
 * is already granted, otherwise a system request is sent and its answer is routed back through
 * onRequestPermissionsResult.
 */
package com.nordenia.wlbmiddleware.photochooser;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbCameraActivityPermissionsDispatcher {
  private static final String[] PERMISSION_INITCAMERA = new String[]{"android.permission.CAMERA"};

  private static final int REQUEST_INITCAMERA = 16;

  private WlbCameraActivityPermissionsDispatcher() {
  }

  static void initCameraWithPermissionCheck(WlbCameraActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
      target.initCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
    }
  }

  static void onRequestPermissionsResult(WlbCameraActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITCAMERA:
        // The camera starts only when every requested permission was granted; a denial is dropped
        // here without any callback to the activity.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initCamera();
        }
        break;
      default:
        break;
    }
  }
}
