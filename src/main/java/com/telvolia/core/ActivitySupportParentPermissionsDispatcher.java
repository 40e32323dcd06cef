/*
 * Runs an action only when its Android permission is held. Each check either calls the target
 * method right away or asks the system for the permission under a fixed request code.
 * onRequestPermissionsResult then maps that code back to the same method once the grant results
 * pass verifyPermissions. Camera and fine location are the two permissions handled.
 */
package com.telvolia.core;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ActivitySupportParentPermissionsDispatcher {

    /**
     * Request codes 0 and 1 must stay distinct, because the result switch tells the two
     * permissions apart only by them.
     */
    private static final int REQUEST_ACESSLOCATION = 0;


    private ActivitySupportParentPermissionsDispatcher() {
    }

    static void getCameraPermissionWithPermissionCheck(ActivitySupportParent target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETCAMERAPERMISSION)) {
            target.getCameraPermission();
        } else {

            ActivityCompat.requestPermissions(target, PERMISSION_GETCAMERAPERMISSION, REQUEST_GETCAMERAPERMISSION);

        }
    }

    private static final int REQUEST_GETCAMERAPERMISSION = 1;


    private static final String[] PERMISSION_GETCAMERAPERMISSION = new String[]{Manifest.permission.CAMERA};

    static void acessLocationWithPermissionCheck(ActivitySupportParent target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ACESSLOCATION)) {
            target.acessLocation();
        } else {

            ActivityCompat.requestPermissions(target, PERMISSION_ACESSLOCATION, REQUEST_ACESSLOCATION);

        }
    }

    private static final String[] PERMISSION_ACESSLOCATION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * A denial, or any other request code, does nothing.
     */
    static void onRequestPermissionsResult(ActivitySupportParent target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ACESSLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.acessLocation();

                }
                break;
            case REQUEST_GETCAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {

                    target.getCameraPermission();

                }
                break;
            default:
                break;
        }
    }
}
