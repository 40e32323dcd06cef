/*
 * Runs the camera-permission flow for InventoryQueryActivity before it opens the camera.
 * toCameraWithPermissionCheck does one of three things: it calls toCamera at once, hands the
 * activity a PermissionRequest so it can show a rationale, or asks the system directly. The
 * activity must forward its onRequestPermissionsResult here, so that the reply for request code 5
 * ends in toCamera, showNeverAskForCamera or showDeniedForCamera.
 */
package com.nordenia.business.main.inventory;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InventoryQueryActivityPermissionsDispatcher {
  /**
   * Tags this flow's system request; onRequestPermissionsResult ignores replies that carry any
   * other code.
   */
  private static final int REQUEST_TOCAMERA = 5;

  private static final String[] PERMISSION_TOCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private InventoryQueryActivityPermissionsDispatcher() {
  }

  static void toCameraWithPermissionCheck(InventoryQueryActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCAMERA)) {
      target.toCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCAMERA)) {
        target.showRationaleForCamera(new InventoryQueryActivityToCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(InventoryQueryActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toCamera();
        } else {
          // After a denial, a false rationale flag means the user chose not to be asked again, so
          // a new request would show no prompt.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.showDeniedForCamera();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class InventoryQueryActivityToCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale dialog does not keep a finished activity alive;
     * proceed and cancel do nothing once the activity is gone.
     */
    private final WeakReference<InventoryQueryActivity> weakTarget;

    private InventoryQueryActivityToCameraPermissionRequest(InventoryQueryActivity target) {
      this.weakTarget = new WeakReference<InventoryQueryActivity>(target);
    }

    @Override
    public void proceed() {
      InventoryQueryActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
    }

    @Override
    public void cancel() {
      InventoryQueryActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
