/*
 * Runs location picking or media picking on AddCTypeActivity only once the matching runtime
 * permission is held: fine location for the first, camera for the second. Each WithPermissionCheck
 * method calls the target at once when the permission is already granted; otherwise it asks the
 * system, tagging the request with its own code. The activity must pass its permission result to
 * onRequestPermissionsResult, which matches the code and runs the deferred action only if
 * verifyPermissions accepts the grant results.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddCTypeActivityPermissionsDispatcher {
    /**
     * Request codes 0 and 1 tell onRequestPermissionsResult which action to resume.
     */
    private static final int REQUEST_TOLOCATIONSELECT = 0;

    private static final String[] PERMISSION_TOLOCATIONSELECT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_TOMEDIASELECT = 1;

    private static final String[] PERMISSION_TOMEDIASELECT = new String[] {"android.permission.CAMERA"};

    private AddCTypeActivityPermissionsDispatcher() {
    }

    static void toLocationSelectWithPermissionCheck(AddCTypeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOLOCATIONSELECT)) {
            target.toLocationSelect();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOLOCATIONSELECT, REQUEST_TOLOCATIONSELECT);
        }
    }

    static void toMediaSelectWithPermissionCheck(AddCTypeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOMEDIASELECT)) {
            target.toMediaSelect();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOMEDIASELECT, REQUEST_TOMEDIASELECT);
        }
    }

    /**
     * An unknown request code or a denied result runs nothing.
     */
    static void onRequestPermissionsResult(AddCTypeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOLOCATIONSELECT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toLocationSelect();
                }
                break;
            case REQUEST_TOMEDIASELECT:
                // This case falls into default, which only breaks, so the outcome is the same as
                // ending with a break here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toMediaSelect();
                }
            default:
                break;
        }
    }
}
