/*
 * Wraps the two chooser actions in runtime permission checks. If the permission is already held,
 * the action runs at once; otherwise the system request is made with a dedicated code. When the
 * user answers, onRequestPermissionsResult matches that code and either runs the action or shows
 * the denial message. The target's onRequestPermissionsResult must forward to this class for the
 * second path to work.
 */
package com.telvolia.core.view.photochooser;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LCCSelectMediaDialogPermissionsDispatcher {
    /**
     * Permission request codes; onRequestPermissionsResult uses them to tell which action to
     * resume.
     */
    private static final int REQUEST_TOCHOOSEALBUM = 2;

    private static final String[] PERMISSION_TOCHOOSEALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};


    private static final int REQUEST_TOTAKEPHOTOUSEDEFINECAMERA = 3;

    private static final String[] PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA = new String[] {"android.permission.CAMERA"};

    private LCCSelectMediaDialogPermissionsDispatcher() {
    }

    static void toChooseAlbumWithPermissionCheck(LCCSelectMediaDialog target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCHOOSEALBUM)) {
            target.toChooseAlbum();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOCHOOSEALBUM, REQUEST_TOCHOOSEALBUM);
        }
    }


    static void toTakePhotoUseDefineCameraWithPermissionCheck(LCCSelectMediaDialog target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA)) {
            target.toTakePhotoUseDefineCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA, REQUEST_TOTAKEPHOTOUSEDEFINECAMERA);
        }
    }

    static void onRequestPermissionsResult(LCCSelectMediaDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOCHOOSEALBUM:
                // Proceeds only when every requested permission in grantResults was granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toChooseAlbum();
                } else {
                    target.showDeniedForAlbum();
                }
                break;
            case REQUEST_TOTAKEPHOTOUSEDEFINECAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toTakePhotoUseDefineCamera();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            // Codes this class did not issue are ignored.
            default:
                break;
        }
    }
}
