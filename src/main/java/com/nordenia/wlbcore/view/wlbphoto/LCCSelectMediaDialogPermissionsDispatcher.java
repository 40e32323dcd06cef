/*
 * Runs the dialog's album and camera actions behind runtime permissions: the album needs
 * WRITE_EXTERNAL_STORAGE and the camera needs CAMERA. When the permission is already held, the
 * target method runs at once; otherwise a request goes out with a distinct code. The dialog's
 * onRequestPermissionsResult hands the answer to onRequestPermissionsResult here, which maps the
 * code back to the action or to its denial message.
 */
package com.nordenia.wlbcore.view.wlbphoto;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LCCSelectMediaDialogPermissionsDispatcher {
    /**
     * Codes 0 and 1 must differ so that the answer can be matched to the action that asked for it.
     */
    private static final int REQUEST_TOCHOOSEALBUM = 0;

    private static final int REQUEST_TOTAKEPHOTOUSEDEFINECAMERA = 1;

    private static final String[] PERMISSION_TOCHOOSEALBUM = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_TOTAKEPHOTOUSEDEFINECAMERA = new String[]{"android.permission.CAMERA"};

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

    /**
     * Codes other than the two requested here are ignored; a grant runs the waiting action, and a
     * denial shows a message instead.
     */
    static void onRequestPermissionsResult(LCCSelectMediaDialog target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOCHOOSEALBUM:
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
            default:
                break;
        }
    }
}
