/*
 * Routes the fragment's request for audio recording and external storage access through the
 * PermissionsDispatcher helpers. getRecordAudioPermissionWithPermissionCheck runs the fragment's
 * guarded action at once when all three permissions are already held. Otherwise it either gives
 * the fragment a PermissionRequest so it can show a rationale first, or asks the system directly.
 * The system's answer only reaches this code when the fragment forwards its
 * onRequestPermissionsResult here with the same request code.
 */
package com.nordenia.wlbonline.main.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {

    /**
     * Request code shared by every requestPermissions call and the switch in
     * onRequestPermissionsResult; the two must stay equal or results are ignored by the default
     * branch.
     */
    private static final int REQUEST_GETRECORDAUDIOPERMISSION = 0;

    private static final String[] PERMISSION_GETRECORDAUDIOPERMISSION = new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private HomeFragmentPermissionsDispatcher() {
    }

    static void getRecordAudioPermissionWithPermissionCheck(HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETRECORDAUDIOPERMISSION)) {
            target.getRecordAudioPermission();
        } else {
            // True when the user has denied before without choosing "never ask", so the fragment
            // explains first and then calls proceed or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETRECORDAUDIOPERMISSION)) {
                target.showRationaleForRecordAudio(new HomeFragmentGetRecordAudioPermissionPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_GETRECORDAUDIOPERMISSION, REQUEST_GETRECORDAUDIOPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETRECORDAUDIOPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getRecordAudioPermission();
                } else {
                    // After a denial a false rationale flag means the system will no longer
                    // prompt, so this is reported as never-ask; a true flag is a plain denial.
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
     * Holds the fragment weakly so a rationale dialog left open does not keep a destroyed fragment
     * alive; if it has been collected, proceed and cancel do nothing. proceed re-issues the same
     * request and code, and cancel is reported as a denial.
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
