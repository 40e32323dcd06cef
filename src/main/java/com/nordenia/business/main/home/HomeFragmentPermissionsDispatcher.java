/*
 * Runs a HomeFragment's record-audio action only after three runtime permissions are held: record
 * audio, read external storage and write external storage. The fragment starts with
 * getRecordAudioPermissionWithPermissionCheck and must pass its permission result into
 * onRequestPermissionsResult, which then calls its granted, denied or never-ask handler. When a
 * rationale is due, the fragment gets a request object, and calling proceed or cancel on it
 * resumes the flow.
 */
package com.nordenia.business.main.home;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  /**
   * Only results that carry this request code are handled in onRequestPermissionsResult; results
   * with any other code fall through untouched.
   */
  private static final int REQUEST_GETRECORDAUDIOPERMISSION = 1;

  private static final String[] PERMISSION_GETRECORDAUDIOPERMISSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private HomeFragmentPermissionsDispatcher() {
  }

  /**
   * If every permission is already granted, the action runs at once. Otherwise the fragment shows
   * a rationale when the system suggests one, or the permissions are requested directly.
   */
  static void getRecordAudioPermissionWithPermissionCheck(HomeFragment target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_GETRECORDAUDIOPERMISSION)) {
      target.getRecordAudioPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETRECORDAUDIOPERMISSION)) {
        target.showRationaleForRecordAudio(new HomeFragmentGetRecordAudioPermissionPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_GETRECORDAUDIOPERMISSION, REQUEST_GETRECORDAUDIOPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(HomeFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETRECORDAUDIOPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getRecordAudioPermission();
        } else {
          // A denial after which the system no longer expects a rationale is treated as
          // never-ask-again, not as a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETRECORDAUDIOPERMISSION)) {
            target.showNeverAskForRecordAudio();
          } else {
            target.showDeniedForRecordAudio();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the fragment weakly so that a pending rationale does not keep it alive. Both proceed and
   * cancel do nothing once the fragment has been collected.
   */
  private static final class HomeFragmentGetRecordAudioPermissionPermissionRequest implements PermissionRequest {
    private final WeakReference<HomeFragment> weakTarget;

    private HomeFragmentGetRecordAudioPermissionPermissionRequest(HomeFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GETRECORDAUDIOPERMISSION, REQUEST_GETRECORDAUDIOPERMISSION);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForRecordAudio();
    }
  }
}
