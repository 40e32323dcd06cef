/*
 * Gates the camera activity's initCamera behind the CAMERA runtime permission:
 * initCameraWithPermissionCheck runs it at once when the permission is held, otherwise asks the
 * system, and the activity must forward the result to onRequestPermissionsResult, which runs
 * initCamera only when request code 4 comes back fully granted.
 */
package com.telvolia.core.view.photochooser;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbCameraActivityPermissionsDispatcher {
  private static final int REQUEST_INITCAMERA = 4;

  private static final String[] PERMISSION_INITCAMERA = new String[] {"android.permission.CAMERA"};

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
    // Results for any other request code are ignored, so only the camera request can trigger
    // initCamera here.
    switch (requestCode) {
      case REQUEST_INITCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initCamera();
        }
        break;
      default:
        break;
    }
  }
}
