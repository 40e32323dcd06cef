/*
 * Runs WlbScanSNActivity's camera permission flow. If the permission is already held, startScan
 * runs at once. Otherwise, when the system advises an explanation, the activity's rationale dialog
 * gets a request object; if not, the system request is sent directly. The answer comes back under
 * REQUEST_STARTSCAN and leads to startScan or to showDeniedForCamera.
 */
package com.nordenia.wlbmiddleware.scanner;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WlbScanSNActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTSCAN = new String[]{"android.permission.CAMERA"};

  private static final int REQUEST_STARTSCAN = 19;

  private WlbScanSNActivityPermissionsDispatcher() {
  }

  static void startScanWithPermissionCheck(WlbScanSNActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
      target.startScan();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCAN)) {
        target.showRationaleForCamera(new WlbScanSNActivityStartScanPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
      }
    }
  }

  static void onRequestPermissionsResult(WlbScanSNActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTSCAN:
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

  /**
   * Lets the rationale dialog resume or abandon the flow. It holds the activity only weakly, so a
   * pending dialog callback does not keep a destroyed activity alive, and both methods do nothing
   * once the activity has been collected.
   */
  private static final class WlbScanSNActivityStartScanPermissionRequest implements PermissionRequest {
    private final WeakReference<WlbScanSNActivity> weakTarget;

    private WlbScanSNActivityStartScanPermissionRequest(WlbScanSNActivity target) {
      this.weakTarget = new WeakReference<WlbScanSNActivity>(target);
    }

    @Override
    public void proceed() {
      WlbScanSNActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
    }

    @Override
    public void cancel() {
      WlbScanSNActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
