/*
 * Runs two methods of ActivitySupportParent only once their Android runtime permissions are held,
 * using PermissionsDispatcher helpers. Each WithPermissionCheck entry calls the target method at
 * once if the permissions are already granted. Otherwise it asks the system. The activity must
 * pass its permission results to onRequestPermissionsResult, where the request code decides which
 * method to resume. The storage and phone request keeps its saved-instance Bundle in a static
 * pending request until the result comes back. The location request first shows a rationale dialog
 * when the system says one is needed.
 */
package com.nordenia.wlbmiddleware;

import android.os.Bundle;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({"WeakerAccess", "unused"})
final class ActivitySupportParentPermissionsDispatcher {
  // Both permissions are asked for together, and the method runs only when verifyPermissions finds
  // every result granted.
  private static final String[] PERMISSION_APPLYPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_APPLYPERMISSION = 1;

  // Static, so it is shared by every activity instance; it holds the one request waiting for a
  // result under code 1.
  private static GrantableRequest PENDING_APPLYPERMISSION;

  private static final String[] PERMISSION_ACESSLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_ACESSLOCATION = 0;

  private ActivitySupportParentPermissionsDispatcher() {
  }

  static void applyPermissionWithPermissionCheck(ActivitySupportParent target, android.os.Bundle savedInstanceState) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_APPLYPERMISSION)) {
      target.applyPermission(savedInstanceState);
    } else {
      // Stored before asking, so the Bundle is still available when the result arrives in
      // onRequestPermissionsResult.
      PENDING_APPLYPERMISSION = new ActivitySupportParentApplyPermissionPermissionRequest(target, savedInstanceState);
      ActivityCompat.requestPermissions(target, PERMISSION_APPLYPERMISSION, REQUEST_APPLYPERMISSION);
    }
  }

  static void acessLocationWithPermissionCheck(ActivitySupportParent target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ACESSLOCATION)) {
      target.acessLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ACESSLOCATION)) {
      target.showRationaleDialog(new ActivitySupportParentAcessLocationPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ACESSLOCATION, REQUEST_ACESSLOCATION);
    }
  }

  // Codes 1 and 0 match the two requests made above; any other code is ignored, as are denied
  // results.
  static void onRequestPermissionsResult(ActivitySupportParent target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_APPLYPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if(PENDING_APPLYPERMISSION != null){
            PENDING_APPLYPERMISSION.grant();
          }
        }
        // Cleared whether the result was granted or denied, so a later code-1 result with nothing
        // pending does nothing.
        PENDING_APPLYPERMISSION = null;
        break;
      case REQUEST_ACESSLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          // Location keeps no pending object, so the result calls the target passed in here
          // directly.
          target.acessLocation();
        }
        break;
      default:
        break;
    }
  }

  // proceed() asks again, and grant() replays applyPermission with the Bundle captured when the
  // request was made.
  private static final class ActivitySupportParentApplyPermissionPermissionRequest implements GrantableRequest {
    private final WeakReference<ActivitySupportParent> weakTarget;

    private final android.os.Bundle savedInstanceState;

    private ActivitySupportParentApplyPermissionPermissionRequest(ActivitySupportParent target, android.os.Bundle savedInstanceState) {
      this.weakTarget = new WeakReference<>(target);
      this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void proceed() {
      ActivitySupportParent target = weakTarget.get();
      // The activity is held weakly; if it has already been collected, nothing happens.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_APPLYPERMISSION, REQUEST_APPLYPERMISSION);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      ActivitySupportParent target = weakTarget.get();
      if (target == null) return;
      target.applyPermission(savedInstanceState);
    }
  }

  // Created only for the rationale dialog; its proceed() repeats the system request with code 0.
  private static final class ActivitySupportParentAcessLocationPermissionRequest implements PermissionRequest {
    private final WeakReference<ActivitySupportParent> weakTarget;

    private ActivitySupportParentAcessLocationPermissionRequest(ActivitySupportParent target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ActivitySupportParent target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_ACESSLOCATION, REQUEST_ACESSLOCATION);
    }

    @Override
    public void cancel() {
    }
  }
}
