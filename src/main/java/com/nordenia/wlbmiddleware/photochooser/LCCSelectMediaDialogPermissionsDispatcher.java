/*
 * Runs two dialog actions, choosing from the album and taking a photo with the camera, only once
 * their runtime permission is held. Each entry method runs the action at once if the permission is
 * granted; otherwise it asks the system with a request code. The dialog must pass its permission
 * result to onRequestPermissionsResult, which uses that code to resume the action or report the
 * denial. The camera path may first show a rationale, handing over a request object that either
 * asks again or reports denial.
 */
package com.nordenia.wlbmiddleware.photochooser;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LCCSelectMediaDialogPermissionsDispatcher {

  private static final String[] PERMISSION_TOCHOOSEALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA = new String[] {"android.permission.CAMERA"};

  /**
   * The codes 7 and 8 must stay distinct, since onRequestPermissionsResult tells the two actions
   * apart only by them.
   */
  private static final int REQUEST_TOCHOOSEALBUM = 7;

  private static final int REQUEST_TOTAKEPHOTOUSEDEFINECAMERA = 8;

  private LCCSelectMediaDialogPermissionsDispatcher() {
  }

  static void toChooseAlbumWithPermissionCheck(LCCSelectMediaDialog target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCHOOSEALBUM)) {
      target.toChooseAlbum();
    } else {
      // The album path never shows a rationale and goes straight to the system request.
      ActivityCompat.requestPermissions(target, PERMISSION_TOCHOOSEALBUM, REQUEST_TOCHOOSEALBUM);
    }
  }

  static void toTakePhotoUseDefineCameraWithPermissionCheck(LCCSelectMediaDialog target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA)) {
      target.toTakePhotoUseDefineCamera();
    } else {
      // The rationale shows only when the system asks for one, typically after an earlier denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA)) {
        target.showRationaleForCamera(new LCCSelectMediaDialogToTakePhotoUseDefineCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA, REQUEST_TOTAKEPHOTOUSEDEFINECAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(LCCSelectMediaDialog target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_TOCHOOSEALBUM:
      // Any result that is not granted leads to the denial callback instead.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.toChooseAlbum();
      } else {
        target.showDeniedForAlbum();
      }
      break;
      case REQUEST_TOTAKEPHOTOUSEDEFINECAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.toTakePhotoUseDefineCamera();
      } else {
        target.showDeniedForCamera();
      }
      break;
      // Unknown codes are ignored, so other requests from the same dialog pass through.
      default:
      break;
    }
  }

  private static final class LCCSelectMediaDialogToTakePhotoUseDefineCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep the dialog alive; once it is gone, proceed
     * and cancel do nothing.
     */
    private final WeakReference<LCCSelectMediaDialog> weakTarget;

    private LCCSelectMediaDialogToTakePhotoUseDefineCameraPermissionRequest(LCCSelectMediaDialog target) {
      this.weakTarget = new WeakReference<LCCSelectMediaDialog>(target);
    }

    @Override
    public void proceed() {
      LCCSelectMediaDialog target = weakTarget.get();
      if (target == null) return;
      // Reuses the camera code so the answer lands in the camera case of
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA, REQUEST_TOTAKEPHOTOUSEDEFINECAMERA);
    }

    @Override
    public void cancel() {
      LCCSelectMediaDialog target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
