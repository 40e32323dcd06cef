/*
 * Stand-in for XXPermissions' OnPermissionCallback: told which of the asked permissions were
 * granted and which were denied.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called when at least one permission is granted; all is true when every asked permission is.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Called when at least one permission is denied; never is true when the system will not ask
     * again for a denied one.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
