/*
 * Opens the supplier debt board through menu 0620. The first test checks the total and the
 * supplier names. The second taps a supplier's phone icon and checks how a refused permission
 * request is handled.
 */
package com.nordenia.business.board.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StandIn;

/** The supplier debt board shows the total owed and the suppliers. */
@RunWith(RobolectricTestRunner.class)
public class SupplierDebetActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0620ShowsTheBoard() {
        standIn.server.answerJson("getsupplierarrears", "{\"arrearstotal\":\"700\",\"detail\":[{\"bfullname\":\"Tea Supplier\",\"aptotal\":\"700\",\"artotal\":\"0\",\"cfullname\":\"\",\"mobile\":\"\"},{\"bfullname\":\"Second Row\",\"aptotal\":\"700\",\"artotal\":\"0\",\"cfullname\":\"\",\"mobile\":\"\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0620", "供应商欠款", SupplierDebetActivity.class), "700.00", "Tea Supplier", "Second Row");
    }

    @Test
    public void phoneAccessRefusedForGoodIsNotAskedAgain() {
        // This supplier carries a mobile number for the phone tap to work with.
        standIn.server.answerJson("getsupplierarrears", "{\"arrearstotal\":\"700\",\"detail\":[{\"bfullname\":\"Tea Supplier\",\"aptotal\":\"700\",\"artotal\":\"0\",\"cfullname\":\"\",\"mobile\":\"13800000000\"}]}");
        SupplierDebetActivity board = MenuScreens.open("0620", "供应商欠款", SupplierDebetActivity.class);
        MenuScreens.waitForTexts(board, "Tea Supplier");
        board.findViewById(R.id.img_phone).performClick();
        // Robolectric records permission requests instead of showing a dialog, so the request is
        // read back from the shadow activity.
        ShadowActivity.PermissionsRequest asked = shadowOf(board).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        // refused with "don't ask again": the system shows no more rationale and answers at once
        board.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame passes only if no newer request was recorded, so the denial result must not
        // trigger a second permission request.
        assertSame(asked, shadowOf(board).getLastRequestedPermission());
    }
}
