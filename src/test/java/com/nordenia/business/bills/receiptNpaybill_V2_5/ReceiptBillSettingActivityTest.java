/*
 * Drives the receipt setting screen under Robolectric: it opens the screen from a parent activity,
 * turns its switch on, checks the stored setting, then presses back and waits for the usersysset
 * post.
 */
package com.nordenia.business.bills.receiptNpaybill_V2_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** The receipt's settlement option (unallocated money to receivables) is kept and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptBillSettingActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void changedOptionIsSavedAndUploaded() {
        Screens.loggedIn();
        standIn.server.answerJson("usersysset", "{}");
        ActivitySupportParent receipt = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        // toSetting only starts an intent on receipt, and the next line builds the setting screen
        // from that captured intent, so this call must come first.
        ReceiptBillSettingActivity.toSetting(receipt, false, false);
        ReceiptBillSettingActivity setting = Robolectric.buildActivity(ReceiptBillSettingActivity.class,
                shadowOf(receipt).getNextStartedActivity()).setup().get();

        ((Switch) setting.findViewById(R.id.receipt_setting_swith)).setChecked(true);
        // Turning the switch on already stores the option in AppSetting, before the screen is
        // left.
        assertTrue(AppSetting.getAppSetting().getNotSettleToArBool());
        setting.onBackPressed();
        // The post happens asynchronously, so the test waits for it before reading it.
        StandIn.until(() -> !standIn.server.posted("usersysset").isEmpty());
        assertTrue(standIn.server.posted("usersysset").get(0).get("json").contains("notsettletoar"));
        // A count of 1 shows that the switch change and the back press together post usersysset
        // only once.
        assertEquals(1, standIn.server.posted("usersysset").size());
    }
}
