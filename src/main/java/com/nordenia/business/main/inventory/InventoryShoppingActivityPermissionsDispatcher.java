/*
 * Runs the camera and storage permission check for InventoryShoppingActivity's barcode scan.
 * toCameraWithPermissionCheck starts the scanner at once when both permissions are held, shows the
 * activity's rationale dialog with a PermissionRequest when the system advises it, and otherwise
 * requests them with code 6. The activity forwards the reply here: a full grant calls toCamera,
 * and a denial picks the never-ask message or the denied message.
 */
package com.nordenia.business.main.inventory;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InventoryShoppingActivityPermissionsDispatcher {
  /**
   * Only replies carrying this code are handled; any other code falls to the default case and is
   * ignored.
   */
  private static final int REQUEST_TOCAMERA = 6;

  private static final String[] PERMISSION_TOCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private InventoryShoppingActivityPermissionsDispatcher() {
  }

  static void toCameraWithPermissionCheck(InventoryShoppingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCAMERA)) {
      target.toCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCAMERA)) {
        target.showRationaleForCamera(new InventoryShoppingActivityToCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(InventoryShoppingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOCAMERA:
        // verifyPermissions needs every result granted, so granting the camera but refusing
        // storage still counts as a denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toCamera();
        } else {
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

  /**
   * proceed repeats the same system request that the direct branch makes, so both routes end in
   * the same onRequestPermissionsResult case.
   */
  private static final class InventoryShoppingActivityToCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<InventoryShoppingActivity> weakTarget;

    private InventoryShoppingActivityToCameraPermissionRequest(InventoryShoppingActivity target) {
      this.weakTarget = new WeakReference<InventoryShoppingActivity>(target);
    }

    @Override
    public void proceed() {
      InventoryShoppingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
    }

    @Override
    public void cancel() {
      InventoryShoppingActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
