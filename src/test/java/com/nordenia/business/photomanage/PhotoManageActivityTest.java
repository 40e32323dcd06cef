package com.nordenia.business.photomanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.MenuTool;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import server.StandIn;

/** Job 12.4 (up to the camera): the photo task opens for the one customer nearby, looked up by the user's position. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PhotoManageActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void photoTaskOpensForTheCustomerNearby() throws Exception {
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\",\"address\":\"Road 1\"}]}");
        ActivitySupportParent home = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        Map<String, String> location = new HashMap<>();
        location.put("longitude", "121.5");
        location.put("latitude", "31.2");
        MenuTool.ToNextActivity(home, "1009", location);
        Intent[] started = new Intent[1];
        StandIn.until(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(PhotoManageActivity.class.getName(), started[0].getComponent().getClassName());

        PhotoManageActivity photos = Robolectric.buildActivity(PhotoManageActivity.class, started[0]).setup().get();
        View window = photos.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Shop A");
        JSONObject lookup = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("1", lookup.getString("onlylocation"));
        assertEquals("121.5", lookup.getString("longitude"));
    }
}
