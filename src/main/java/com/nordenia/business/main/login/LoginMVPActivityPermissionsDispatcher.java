/*
 * Runs Login or autoLogin on LoginMVPActivity only after WRITE_EXTERNAL_STORAGE and
 * READ_PHONE_STATE are both granted. Each WithPermissionCheck method calls the target at once if
 * both permissions are held; otherwise it requests them under its own request code.
 * onRequestPermissionsResult uses that code to resume the matching action or to report the denial.
 */
package com.nordenia.business.main.login;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LoginMVPActivityPermissionsDispatcher {
  /**
   * The distinct codes 11 and 12 let onRequestPermissionsResult tell which action to resume, since
   * both actions ask for the same permissions.
   */
  private static final int REQUEST_LOGIN = 11;

  private static final String[] PERMISSION_LOGIN = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_AUTOLOGIN = 12;

  private static final String[] PERMISSION_AUTOLOGIN = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private LoginMVPActivityPermissionsDispatcher() {
  }

  static void LoginWithPermissionCheck(LoginMVPActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOGIN)) {
      target.Login();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOGIN, REQUEST_LOGIN);
    }
  }

  static void autoLoginWithPermissionCheck(LoginMVPActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_AUTOLOGIN)) {
      target.autoLogin();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_AUTOLOGIN, REQUEST_AUTOLOGIN);
    }
  }

  static void onRequestPermissionsResult(LoginMVPActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOGIN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.Login();
        } else {
          // After a denial, if the system would no longer show a rationale, the user chose not to
          // be asked again, so the settings hint is shown instead of the plain denial toast.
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
      // Codes from other requests are ignored.
      default:
        break;
    }
  }
}
