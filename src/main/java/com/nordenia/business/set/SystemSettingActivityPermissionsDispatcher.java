/*
 * Gates the two QR-code choosing actions of SystemSettingActivity behind the camera and
 * external-storage permissions. Each ...WithPermissionCheck call runs the action at once when both
 * permissions are already held. Otherwise it either hands the activity a PermissionRequest to show
 * its rationale, or asks the system directly. The request codes 2 and 3 tie the system's later
 * answer back to the right action in onRequestPermissionsResult. The activity must forward its own
 * onRequestPermissionsResult call here, or neither the granted action nor the denial handlers will
 * run.
 */
package com.nordenia.business.set;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SystemSettingActivityPermissionsDispatcher {
  /**
   * Both entries must be granted: the library's hasSelfPermissions and verifyPermissions check the
   * whole array, not just the camera.
   */
  private static final String[] PERMISSION_CHOOSEALIPAYQRCODE = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Must differ from REQUEST_CHOOSEWEIXINQRCODE, because the request code is the only thing
   * onRequestPermissionsResult uses to pick which action to resume.
   */
  private static final int REQUEST_CHOOSEALIPAYQRCODE = 2;

  private static final String[] PERMISSION_CHOOSEWEIXINQRCODE = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEWEIXINQRCODE = 3;

  /**
   * Holds no state; only the static entry points are used.
   */
  private SystemSettingActivityPermissionsDispatcher() {
  }

  static void chooseWeixinQrCodeWithPermissionCheck(SystemSettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEWEIXINQRCODE)) {
      target.chooseWeixinQrCode();
    } else {
      // The rationale is offered when the user has denied before without choosing never-ask. The
      // activity then decides, through the request object, whether to ask again or to give up.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEWEIXINQRCODE)) {
        target.showRationaleForCamera(new SystemSettingActivityChooseWeixinQrCodePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEWEIXINQRCODE, REQUEST_CHOOSEWEIXINQRCODE);
      }
    }
  }

  static void chooseAlipayQrCodeWithPermissionCheck(SystemSettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHOOSEALIPAYQRCODE)) {
      target.chooseAlipayQrCode();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEALIPAYQRCODE)) {
        target.showRationaleForCamera(new SystemSettingActivityChooseAlipayQrCodePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEALIPAYQRCODE, REQUEST_CHOOSEALIPAYQRCODE);
      }
    }
  }

  /**
   * The permission names are not passed in because each request code maps to one fixed permission
   * array.
   */
  static void onRequestPermissionsResult(SystemSettingActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOSEALIPAYQRCODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.chooseAlipayQrCode();
        } else {
          // After a denial, a false rationale flag means the system will no longer show its
          // prompt, so the never-ask handler runs instead of the plain denial one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEALIPAYQRCODE)) {
          target.showNeverAskForCamera();
          } else {
          target.showDeniedForCamera();
          }
        }
        break;
      case REQUEST_CHOOSEWEIXINQRCODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.chooseWeixinQrCode();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEWEIXINQRCODE)) {
          target.showNeverAskForCamera();
          } else {
          target.showDeniedForCamera();
          }
        }
        break;
      // Results for request codes not issued here are ignored, so the activity can use other codes
      // for its own requests.
      default:
        break;
    }
  }

  /**
   * Passed to showRationaleForCamera; calling proceed asks the system again, and calling cancel
   * counts as a denial.
   */
  private static final class SystemSettingActivityChooseAlipayQrCodePermissionRequest implements PermissionRequest {
    /**
     * Weak, so a rationale dialog that is still pending does not keep a finished activity alive.
     * Once the activity is collected, proceed and cancel do nothing.
     */
    private final WeakReference<SystemSettingActivity> weakTarget;

    private SystemSettingActivityChooseAlipayQrCodePermissionRequest(SystemSettingActivity target) {
      this.weakTarget = new WeakReference<SystemSettingActivity>(target);
    }

    @Override
    public void proceed() {
      SystemSettingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEALIPAYQRCODE, REQUEST_CHOOSEALIPAYQRCODE);
    }

    @Override
    public void cancel() {
      SystemSettingActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale uses the same handler as a refused system prompt, never the
      // never-ask one.
      target.showDeniedForCamera();
    }
  }

  /**
   * Mirrors the class above, but for request code 3 and its permission array.
   */
  private static final class SystemSettingActivityChooseWeixinQrCodePermissionRequest implements PermissionRequest {
    private final WeakReference<SystemSettingActivity> weakTarget;

    private SystemSettingActivityChooseWeixinQrCodePermissionRequest(SystemSettingActivity target) {
      this.weakTarget = new WeakReference<SystemSettingActivity>(target);
    }

    @Override
    public void proceed() {
      SystemSettingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CHOOSEWEIXINQRCODE, REQUEST_CHOOSEWEIXINQRCODE);
    }

    @Override
    public void cancel() {
      SystemSettingActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
