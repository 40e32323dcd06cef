/*
 * Runs the camera flow of InventoryShoppingActivity only once the camera and external-storage
 * permissions are granted. toCameraWithPermissionCheck either calls toCamera, passes the activity
 * a request object for its rationale dialog, or raises the system prompt. The answer comes back
 * through onRequestPermissionsResult, which the activity forwards from its own override. It picks
 * among opening the camera, the never-ask message and the plain denial.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InventoryShoppingActivityPermissionsDispatcher {
    /**
     * Ties a request to its answer: onRequestPermissionsResult reacts only to this code and
     * ignores every other.
     */
    private static final int REQUEST_TOCAMERA = 7;

    private static final String[] PERMISSION_TOCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private InventoryShoppingActivityPermissionsDispatcher() {
    }

    /**
     * Checked in order: granted runs toCamera directly. The rationale is shown only when the
     * platform asks for one. Otherwise the system prompt is raised with REQUEST_TOCAMERA.
     */
    static void toCameraWithPermissionCheck(InventoryShoppingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCAMERA)) {
            target.toCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCAMERA)) {
            target.showRationaleForCamera(new InventoryShoppingActivityToCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
        }
    }

    /**
     * Every entry in grantResults must be granted to open the camera. A denial where the platform
     * no longer wants a rationale counts as "never ask again". Other denials go to
     * showDeniedForCamera.
     */
    static void onRequestPermissionsResult(InventoryShoppingActivity target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TOCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.toCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCAMERA)) {
                    target.showNeverAskForCamera();
                } else {
                    target.showDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference so an open rationale dialog does not keep it
     * alive. Both proceed and cancel return silently once it is gone.
     */
    private static final class InventoryShoppingActivityToCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<InventoryShoppingActivity> weakTarget;

        private InventoryShoppingActivityToCameraPermissionRequest(InventoryShoppingActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            InventoryShoppingActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, InventoryShoppingActivityPermissionsDispatcher.PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
        }

        @Override
        public void cancel() {
            InventoryShoppingActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
