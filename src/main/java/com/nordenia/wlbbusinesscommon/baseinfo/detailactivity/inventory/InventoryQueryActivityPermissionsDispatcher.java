/*
 * Gates the camera action of InventoryQueryActivity behind the camera and external-storage runtime
 * permissions. toCameraWithPermissionCheck opens the camera at once, hands the activity a request
 * object for a rationale dialog, or asks the system directly. The system's answer reaches
 * onRequestPermissionsResult only if the activity forwards it there. Both paths share one request
 * code and one permission array, so an answer is acted on only when its code matches.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.detailactivity.inventory;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InventoryQueryActivityPermissionsDispatcher {
    /**
     * Sent with every permission request and compared in onRequestPermissionsResult; answers under
     * any other code fall to the default branch and are ignored.
     */
    private static final int REQUEST_TOCAMERA = 6;

    private static final String[] PERMISSION_TOCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private InventoryQueryActivityPermissionsDispatcher() {
    }

    /**
     * Branches run in order: when both permissions are already held, toCamera runs with no dialog.
     * A rationale is offered only when the platform reports one should be shown. Otherwise the
     * system prompt is raised directly.
     */
    static void toCameraWithPermissionCheck(InventoryQueryActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TOCAMERA)) {
            target.toCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOCAMERA)) {
            target.showRationaleForCamera(new InventoryQueryActivityToCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
        }
    }

    /**
     * verifyPermissions passes only when every result is granted. After a denial, a platform that
     * no longer wants a rationale means "never ask again", which gets its own message. Any other
     * denial falls to showDeniedForCamera.
     */
    static void onRequestPermissionsResult(InventoryQueryActivity target, int requestCode,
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
     * Keeps the activity only weakly, so a rationale dialog left open does not hold it in memory.
     * proceed and cancel quietly do nothing once it has been collected.
     */
    private static final class InventoryQueryActivityToCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<InventoryQueryActivity> weakTarget;

        private InventoryQueryActivityToCameraPermissionRequest(InventoryQueryActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            InventoryQueryActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, InventoryQueryActivityPermissionsDispatcher.PERMISSION_TOCAMERA, REQUEST_TOCAMERA);
        }

        @Override
        public void cancel() {
            InventoryQueryActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCamera();
        }
    }
}
