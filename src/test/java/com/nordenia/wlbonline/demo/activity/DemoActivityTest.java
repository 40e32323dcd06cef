/*
 * Checks that DemoActivity, started through MenuTool.ToNextActivity with menu 00991, posts a
 * publicquery asking for that menu's page parameters. The intent the menu tool started is handed
 * to Robolectric to build the page. The test waits for the first posted publicquery before reading
 * its JSON body.
 */
package com.nordenia.wlbonline.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The demo page, opened from its menu, asks for its menu's page parameters (as the test page does). */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void asksForItsPageParameters() throws Exception {
        // An empty detail list answers publicquery, so the page's request gets a reply.
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("Demo", "99", "00991", "Demo", "", "", DemoActivity.class.getName(), "", "", "", ""));
        Robolectric.buildActivity(DemoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        StandIn.until(() -> !standIn.server.posted("publicquery").isEmpty());
        JSONObject asked = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        // discribe is spelled as the request sends it. menuid must equal the menu's third field,
        // 00991.
        assertEquals("获取单个页面参数", asked.getString("discribe"));
        assertEquals("00991", asked.getString("menuid"));
    }
}
