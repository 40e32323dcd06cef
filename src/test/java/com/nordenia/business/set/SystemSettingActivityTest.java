package com.nordenia.business.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandIn;

/** Job 1.8: a changed bill-entry preference is sent to the server when the settings close; unchanged ones are not. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private SystemSettingActivity open() {
        AppSetting.getAppSetting().put("hideptypeimage", "0");  // user settings as the appsetting answer gives them
        AppSetting.getAppSetting().put("printsize", "58mm");
        AppSetting.getAppSetting().put("printcharset", "GBK");  // else the screen fills in its default, a change
        standIn.server.answerJson("usersysset", "\"\"");
        return Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
    }

    @Test
    public void changedSettingIsUploadedOnBack() throws Exception {
        SystemSettingActivity activity = open();
        activity.findViewById(R.id.img_hide_product_img).performClick();
        activity.onBackPressed();
        StandIn.until(() -> standIn.server.posted("usersysset").size() == 1);
        StandIn.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // it closes 800 ms after the answer
            return activity.isFinishing();
        });

        JSONArray sent = new JSONArray(standIn.server.posted("usersysset").get(0).get("json"));
        boolean found = false;
        for (int i = 0; i < sent.length(); i++) {
            JSONObject setting = sent.getJSONObject(i);
            found |= setting.getString("name").equals("hideptypeimage") && setting.getString("value").equals("1");
        }
        assertTrue(found);
    }

    @Test
    public void unchangedSettingsCloseWithoutUpload() {
        SystemSettingActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(0, standIn.server.posted("usersysset").size());
    }
}
