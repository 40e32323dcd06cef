/*
 * Runs PtypeAddActivity.toMediaSelect only once the camera permission is held. Callers go through
 * toMediaSelectWithPermissionCheck, which either proceeds at once or asks for the permission with
 * request code 11. The activity must forward its permission result to onRequestPermissionsResult,
 * which proceeds only when the grant is verified; a denial does nothing.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PtypeAddActivityPermissionsDispatcher {
    private static final int REQUEST_TOMEDIASELECT = 11;
    private static final String[] PERMISSION_TOMEDIASELECT = new String[]{Manifest.permission.CAMERA};

    private PtypeAddActivityPermissionsDispatcher() {
    }

    static void toMediaSelectWithPermissionCheck(PtypeAddActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOMEDIASELECT)) {
            target.toMediaSelect();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOMEDIASELECT, REQUEST_TOMEDIASELECT);
        }
    }

    /**
     * Only request code 11 is handled, and any other code is ignored, so requests made elsewhere
     * in the activity pass through untouched.
     */
    static void onRequestPermissionsResult(PtypeAddActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {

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
