/*
 * Adds HomeFragment to a bare ActivitySupportParent and scripts an upgrade reminder whose date
 * window spans the present. The test waits for the reminder dialog, taps the opt-out control and
 * dismisses the dialog. It then resets the dialog record and builds home again. Once the second
 * reminder request has been posted and handled, no dialog may appear.
 */
package com.nordenia.business.main.home;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** The upgrade reminder on home, until the user asks not to be reminded in that window. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static ActivitySupportParent home() {
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        // commitNow attaches the fragment at once, so its view and start-up work exist by the time
        // home returns.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        return home;
    }

    @Test
    public void reminderShowsUntilTheUserOptsOutForItsWindow() throws Exception {
        standIn.server.answerJson("wlbupgradereminder", "{\"begindate\":\"2000-01-01\",\"enddate\":\"2099-12-31\","
                + "\"title\":\"New version\",\"version\":\"3.1\",\"content\":\"Faster bills\"}");
        home();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reminder = ShadowDialog.getLatestDialog();
        MenuScreens.waitForTexts(reminder.getWindow().getDecorView(), "Faster bills", "我知道了");
        reminder.findViewById(R.id.img_no_remind).performClick();
        reminder.dismiss();

        // Clears the recorded dialogs so the null check below sees only dialogs raised by the
        // second home.
        ShadowDialog.reset();
        home();
        // Two posts show that the second home asked for the reminder again.
        StandIn.until(() -> standIn.server.posted("wlbupgradereminder").size() == 2);
        Thread.sleep(300);  // the answer's handling: it must not show the reminder again
        // Runs whatever the answer's handling posted to the main thread before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
