/*
 * Checks that ActivitySupportParent runs a registered LifeCycleCallBack's onCreate once its
 * permission request is granted. The dispatcher makes the request, and the test grants what was
 * asked and feeds the result back.
 */
package com.nordenia.wlbmiddleware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandIn;

/**
 * The older screens' base: runtime permission requests and their results.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySupportParentTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void grantingStorageAndPhoneStateRunsTheDeferredSetUp() {
        ActivitySupportParent screen = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        // An array, so the anonymous callback can count into it; a captured local int could not be
        // changed.
        int[] created = {0};
        screen.addLifeCycleCallBack(new ActivitySupportParent.LifeCycleCallBack() {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                created[0]++;
            }
        });
        // Requested through the dispatcher; the shadow records the request code and permissions it
        // asked for.
        ActivitySupportParentPermissionsDispatcher.applyPermissionWithPermissionCheck(screen, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();

        // Granted in the application first, so any check made after the result also sees them as
        // granted.
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // One PERMISSION_GRANTED per requested permission, the two named in the test.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The deferred set-up ran exactly once.
        assertEquals(1, created[0]);
    }
}
