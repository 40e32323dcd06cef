/*
 * Gates WlbScanSNActivity.startScan behind the camera permission. startScanWithPermissionCheck
 * scans at once if the permission is held. Otherwise it requests the permission under code 12. The
 * activity must pass its permission result to onRequestPermissionsResult, which starts the scan if
 * verifyPermissions accepts the grants, or calls showDeniedForCamera if it does not.
 */
package com.nordenia.wlbbusinesscommon.scan.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WlbScanSNActivityPermissionsDispatcher {
    private static final int REQUEST_STARTSCAN = 12;

    private static final String[] PERMISSION_STARTSCAN = new String[]{"android.permission.CAMERA"};

    private WlbScanSNActivityPermissionsDispatcher() {
    }

    static void startScanWithPermissionCheck(WlbScanSNActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTSCAN)) {
            target.startScan();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STARTSCAN, REQUEST_STARTSCAN);
        }
    }

    static void onRequestPermissionsResult(WlbScanSNActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSCAN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startScan();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            // Results with other request codes are ignored, so the activity can route unrelated
            // permission results through here.
            default:
                break;
        }
    }
}
