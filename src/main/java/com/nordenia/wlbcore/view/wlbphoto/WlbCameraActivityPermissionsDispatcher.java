/*
 * Runs WlbCameraActivity.initCamera only once the CAMERA permission is granted, asking for it when
 * it is missing. The activity passes the user's answer to onRequestPermissionsResult, which runs
 * initCamera on a grant.
 */
package com.nordenia.wlbcore.view.wlbphoto;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbCameraActivityPermissionsDispatcher {
    /**
     * Code 2 differs from the dialog's codes 0 and 1.
     */
    private static final int REQUEST_INITCAMERA = 2;

    private static final String[] PERMISSION_INITCAMERA = new String[]{"android.permission.CAMERA"};

    private WlbCameraActivityPermissionsDispatcher() {
    }

    static void initCameraWithPermissionCheck(WlbCameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
            target.initCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
        }
    }

    /**
     * A denial, or any other request code, leads to no call, so the camera stays uninitialized
     * with no message shown.
     */
    static void onRequestPermissionsResult(WlbCameraActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_INITCAMERA) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.initCamera();
            }
        }
    }
}
