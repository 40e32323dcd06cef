/*
 * Gates camera setup behind camera and microphone permissions: initCameraWithPermissionCheck calls
 * initCamera at once if both are held, otherwise requests them under code 3, and
 * onRequestPermissionsResult routes the answer to that request.
 */
package com.nordenia.wlbcore.view.wlbvideo;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbVideoRecordActivityPermissionsDispatcher {

    /**
     * Both permissions are checked and requested together.
     */
    private static final String[] PERMISSION_INITCAMERA = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private static final int REQUEST_INITCAMERA = 3;

    private WlbVideoRecordActivityPermissionsDispatcher() {
    }

    static void initCameraWithPermissionCheck(WlbVideoRecordActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
            target.initCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
        }
    }

    static void onRequestPermissionsResult(WlbVideoRecordActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITCAMERA)) {
                    target.showNeverAsk();
                } else {
                    target.showDenied();
                }
                break;
            default:
                break;
        }
    }
}
