/*
 * The notification screen starts from the stored AppSetting flags, with voice off and shock on.
 * Toggling the voice switch and then pressing back posts a usermsgset request whose voice entry
 * has the value "1".
 */
package com.nordenia.business.set;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Switching the push voice on is sent to the server when the page closes. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void changedSwitchIsSentOnBack() {
        // Voice "0" and shock "1" make the two switches start in opposite states. That lets the
        // assertion below show each switch reads its own setting.
        AppSetting.getAppSetting().setVoice("0");
        AppSetting.getAppSetting().setShock("1");
        standIn.server.answerJson("usermsgset", "\"\"");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        CheckBox voice = activity.findViewById(R.id.switch_voice);
        assertTrue(!voice.isChecked() && ((CheckBox) activity.findViewById(R.id.switch_shake)).isChecked());

        voice.performClick();
        activity.onBackPressed();
        // The post comes some time after back, so the test waits for exactly one request before
        // reading its json.
        StandIn.until(() -> standIn.server.posted("usermsgset").size() == 1);
        String sent = standIn.server.posted("usermsgset").get(0).get("json");
        assertTrue(sent, sent.contains("{\"name\":\"" + AppSetting.VOICE + "\",\"value\":\"1\"}"));
    }
}
