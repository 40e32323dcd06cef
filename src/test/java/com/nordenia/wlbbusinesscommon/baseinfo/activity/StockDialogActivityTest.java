/*
 * Starts StockDialogActivity from a bare bill-line activity for goods p1, with two stores holding
 * stock seeded, and then works through the dialog the activity shows. The test checks that the
 * getbasektypeinfohasstock request carries the goods id. It then presses 确定 in the dialog and
 * reads back the StockBean put under the stock extra.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.StockDetail;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** A bill line picks a store that holds the goods. */
@RunWith(RobolectricTestRunner.class)
public class StockDialogActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void storesWithStockAreOfferedAndOneIsChosen() throws Exception {
        standIn.server.answerJson("getbasektypeinfohasstock", "{\"detail\":[{\"typeid\":\"k1\",\"fullname\":\"North\",\"qty\":\"5\"},{\"typeid\":\"k2\",\"fullname\":\"South\",\"qty\":\"2\"}]}");
        Activity line = Robolectric.buildActivity(Activity.class).setup().get();
        // p1 is the goods id that must reach the stock query as ptypeid.
        StockDialogActivity.startActivityForResult(line, "p1", "true");
        StockDialogActivity stores = Robolectric.buildActivity(StockDialogActivity.class, shadowOf(line).getNextStartedActivity()).setup().get();
        // The dialog is looked up as the latest shown dialog, so the wait covers it being both
        // created and showing.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("p1", new JSONObject(standIn.server.posted("getbasektypeinfohasstock").get(0).get("json")).getString("ptypeid"));

        Dialog picker = ShadowDialog.getLatestDialog();
        MenuScreens.waitForTexts(picker.getWindow().getDecorView(), "确定");
        // 确定 is pressed without tapping a store, and k1, the first seeded store, comes back, so
        // with no other choice the dialog confirms its first store.
        BillSteps.press(picker, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        assertEquals("k1", ((StockDetail.StockBean) shadowOf(stores).getResultIntent().getSerializableExtra("stock")).getTypeid());
    }
}
