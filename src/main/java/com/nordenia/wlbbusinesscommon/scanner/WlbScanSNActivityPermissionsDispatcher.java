/*
 * Gates startScan behind the CAMERA runtime permission: if the permission is already held,
 * scanning starts at once; otherwise the system is asked, and the activity forwards the answer
 * here.
 */
package com.nordenia.wlbbusinesscommon.scanner;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbScanSNActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTSCAN = new String[] {"android.permission.CAMERA"};

  /**
   * Request code that links the permission answer back to startScan; other codes fall to the
   * default case and are ignored.
   */
  private static final int REQUEST_STARTSCAN = 12;

  private WlbScanSNActivityPermissionsDispatcher() {
  }

  static void startScanWithPermissionCheck(WlbScanSNActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }
  }

  static void onRequestPermissionsResult(WlbScanSNActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
        // Any denied entry in grantResults leads to the denied toast instead of scanning.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startScan();
        } else {
          target.showDeniedForCamera();
        }
        break;
      default:
        break;
    }
  }
}
