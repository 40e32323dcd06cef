/*
 * Wraps Login, autoLogin and getDeviceId in runtime permission checks for storage and phone state.
 * Each wrapper calls the target method directly when both permissions are held; otherwise it
 * requests them under its own code (8, 9 or 10). onRequestPermissionsResult maps the code back to
 * its action: when every permission is granted it reruns the action, and otherwise it shows the
 * never-ask or denied message. Only the device-id path keeps a pending request object, held
 * statically and cleared after each of its results.
 */
package com.nordenia.wlbbusinesscommon.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginMVPActivityPermissionsDispatcher {
  private static final int REQUEST_LOGIN = 8;

  private static final String[] PERMISSION_LOGIN = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_AUTOLOGIN = 9;

  private static final String[] PERMISSION_AUTOLOGIN = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_GETDEVICEID = 10;

  private static final String[] PERMISSION_GETDEVICEID = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  /**
   * Holds at most one pending device-id request. A new request replaces the old one, and each
   * REQUEST_GETDEVICEID result sets it back to null.
   */
  private static GrantableRequest PENDING_GETDEVICEID;

  private LoginMVPActivityPermissionsDispatcher() {
  }

  static void LoginWithPermissionCheck(@NonNull LoginMVPActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGIN)) {
      target.Login();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOGIN, REQUEST_LOGIN);
    }
  }

  static void autoLoginWithPermissionCheck(@NonNull LoginMVPActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_AUTOLOGIN)) {
      target.autoLogin();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_AUTOLOGIN, REQUEST_AUTOLOGIN);
    }
  }

  static void getDeviceIdWithPermissionCheck(@NonNull LoginMVPActivity target, Context context) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETDEVICEID)) {
      target.getDeviceId(context);
    } else {
      // The target and context are saved so getDeviceId can run with the same context once the
      // user grants access.
      PENDING_GETDEVICEID = new LoginMVPActivityGetDeviceIdPermissionRequest(target, context);
      ActivityCompat.requestPermissions(target, PERMISSION_GETDEVICEID, REQUEST_GETDEVICEID);
    }
  }

  static void onRequestPermissionsResult(@NonNull LoginMVPActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOGIN:
      // verifyPermissions passes only when every entry in grantResults is granted, so one refusal
      // takes the denial branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.Login();
        } else {
          // After a refusal, a false rationale flag is taken to mean the user chose not to be
          // asked again, so the settings hint is shown instead of the plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOGIN)) {
            target.showNeverAskForForPermissionRequest();
        } else {
            target.showDeniedForPermissionRequest();
        }
        }
        break;
      case REQUEST_AUTOLOGIN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.autoLogin();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_AUTOLOGIN)) {
            target.showNeverAskForForPermissionRequest();
        } else {
            target.showDeniedForPermissionRequest();
        }
        }
        break;
      case REQUEST_GETDEVICEID:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_GETDEVICEID != null) {
              PENDING_GETDEVICEID.grant();
            }
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETDEVICEID)) {
            target.showNeverAskForForPermissionRequest();
        } else {
            target.showDeniedForPermissionRequest();
        }
        }
        // Cleared whatever the outcome, so a later result cannot replay an old request.
        PENDING_GETDEVICEID = null;
        break;
      default:
        break;
    }
  }

  /**
   * Keeps the activity only through a WeakReference, so the static pending field does not hold it
   * in memory. If the activity has been collected, proceed, cancel and grant do nothing.
   */
  private static final class LoginMVPActivityGetDeviceIdPermissionRequest implements GrantableRequest {
    private final WeakReference<LoginMVPActivity> weakTarget;

    private final Context context;

    private LoginMVPActivityGetDeviceIdPermissionRequest(@NonNull LoginMVPActivity target,
        Context context) {
      this.weakTarget = new WeakReference<>(target);
      this.context = context;
    }

    @Override
    public void proceed() {
      LoginMVPActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Asks again with the same permissions and request code.
      ActivityCompat.requestPermissions(target, PERMISSION_GETDEVICEID, REQUEST_GETDEVICEID);
    }

    @Override
    public void cancel() {
      LoginMVPActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForPermissionRequest();
    }

    @Override
    public void grant() {
      LoginMVPActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Uses the context captured when the request was created.
      target.getDeviceId(context);
    }
  }
}
