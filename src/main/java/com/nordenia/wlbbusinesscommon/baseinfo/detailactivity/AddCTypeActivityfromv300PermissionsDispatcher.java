/*
 * Gates AddCTypeActivityfromv300's two pickers behind runtime permissions: fine location before
 * toLocationSelect, camera before toMediaSelect. When the permission is already granted, the
 * action runs immediately. Otherwise a system request goes out, and the action runs only when
 * onRequestPermissionsResult later receives a matching code with granted results.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddCTypeActivityfromv300PermissionsDispatcher {
    /**
     * Codes 2 and 3 differ from the 0 and 1 in AddCTypeActivityPermissionsDispatcher, so a result
     * carrying one of these codes never matches a case in that class's switch.
     */
    private static final int REQUEST_TOLOCATIONSELECT = 2;

    private static final String[] PERMISSION_TOLOCATIONSELECT = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private static final int REQUEST_TOMEDIASELECT = 3;

    private static final String[] PERMISSION_TOMEDIASELECT = new String[] {"android.permission.CAMERA"};

    private AddCTypeActivityfromv300PermissionsDispatcher() {
    }

    static void toLocationSelectWithPermissionCheck(AddCTypeActivityfromv300 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOLOCATIONSELECT)) {
            target.toLocationSelect();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOLOCATIONSELECT, REQUEST_TOLOCATIONSELECT);
        }
    }

    static void toMediaSelectWithPermissionCheck(AddCTypeActivityfromv300 target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOMEDIASELECT)) {
            target.toMediaSelect();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOMEDIASELECT, REQUEST_TOMEDIASELECT);
        }
    }

    /**
     * The activity must call this from its own permission callback; a denial or any other request
     * code leaves the action unrun.
     */
    static void onRequestPermissionsResult(AddCTypeActivityfromv300 target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOLOCATIONSELECT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toLocationSelect();
                }
                break;
            case REQUEST_TOMEDIASELECT:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toMediaSelect();
                }
                break;
            default:
                break;
        }
    }
}
