/*
 * Checks the temporary visit from menu 1001 at a fixed location. With one customer returned by the
 * nearby lookup, the menu's intent goes straight to the visit screen for that customer. The screen
 * shows the customer, location, map with arrive and leave, and the task list. Tapping arrive posts
 * the customer and coordinates, and shows the returned distance and time. The navigation button
 * opens a dialog of map choices. With two customers the same menu goes to the customer picker
 * instead, and the row tapped opens the visit for that customer under the title 临时拜访.
 */
package com.nordenia.business.patrolshop.temporaryVisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.baidu.location.BDLocation;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbonline.baseinfo.activity.ChooseCtypeInfoToNextActivity;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import server.Screens;
import server.StandIn;

/** A temporary visit to the one customer nearby, or to the one picked of several (the search above them): arrive, and the arrival is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemporaryVisitActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menuOpensTheVisitOfTheOneCustomerNearbyAndArrivalIsSaved() throws Exception {
        standIn.server.answerJson("getbasectypeinfo",
                "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\",\"address\":\"Road 1\"}]}");
        standIn.server.answerJson("patrolshopvisit", "{\"visitid\":\"0\",\"arrivedate\":\"\",\"arrivedistance\":\"\","
                + "\"leavedate\":\"\",\"leavedistance\":\"\",\"ctypeid\":\"c1\",\"cfullname\":\"Shop A\",\"planid\":\"\","
                + "\"items\":[{\"imgurl\":\"\",\"itemid\":\"7\",\"itemname\":\"Summary\",\"taskid\":\"0\"}]}");
        standIn.server.answerJson("patrolshopvisitarrive",
                "{\"visitid\":\"9\",\"arrivedate\":\"2026-12-14 10:00\",\"arrivedistance\":\"20m\"}");
        // Sets the position the screens read, matching the longitude and latitude passed with the
        // menu intent.
        Screens.locatedAt(new BDLocation(31.2, 121.5));

        // Builds the intent menu 1001 would start; with a single nearby customer it targets the
        // visit screen directly.
        Intent started = MenuScreens.intent("1001", Map.of("longitude", "121.5", "latitude", "31.2", "address", ""), TemporaryVisitActivity.class);
        assertEquals("c1", started.getStringExtra("clientId"));

        // The visit screen is built from that very intent, so it opens for c1.
        TemporaryVisitActivity visit = Robolectric.buildActivity(TemporaryVisitActivity.class, started).setup().get();
        // the visit's row, then the location row once the map has a fix (no geocoding here)
        MenuScreens.waitForTexts(visit.getWindow().getDecorView(), "抵达", "未获取到地址");
        // on a phone: the customer, the location, the map with arrive beside leave at its foot, the visit's tasks; each row its own word
        View decor = visit.getWindow().getDecorView();
        MenuScreens.waitForTexts(decor, "Shop A", "离开", "Summary");
        // The map by itself must be on screen.
        MenuScreens.onScreenInOrder(decor.findViewById(R.id.map_view));
        MenuScreens.onScreenInOrder(BillSteps.row(visit, "Shop A"), BillSteps.row(visit, "未获取到地址"),
                BillSteps.text(decor, "抵达"), BillSteps.text(decor, "离开"), BillSteps.row(visit, "Summary"));
        // The single-customer path never shows the 选择客户 picker.
        assertFalse(MenuScreens.texts(decor).contains("选择客户"));
        BillSteps.text(visit.getWindow().getDecorView(), "抵达").performClick();
        // The arrival answer's distance and time appear on separate lines under 您已抵达.
        MenuScreens.waitForTexts(visit.getWindow().getDecorView(), "您已抵达\n20m\n2026-12-14 10:00");
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshopvisitarrive").get(0).get("json"));
        assertEquals("c1", sent.getString("ctypeid"));
        assertEquals("121.5", sent.getString("longitude"));
        // Only the prefix is checked, so a longer decimal form of 31.2 still passes.
        assertTrue(sent.getString("latitude").startsWith("31.2"));

        // the map's navigation (the customer's place unknown, its address given) offers the maps one a line, 取消 last
        decor.findViewById(R.id.navigation).performClick();
        // Waits for the dialog with 取消 and returns its view to check the order of the choices.
        View maps = MenuScreens.dialogShowing(visit, "取消");
        MenuScreens.onScreenInOrder(maps.findViewById(R.id.baidu), maps.findViewById(R.id.gaode), maps.findViewById(R.id.tencentMap),
                maps.findViewById(R.id.cancel));
    }

    @Test
    public void withSeveralCustomersNearbyThePickedOneIsVisited() {
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\",\"address\":\"Road 1\"},"
                + "{\"typeid\":\"c2\",\"fullname\":\"Shop B\",\"address\":\"Road 2\"}]}");
        standIn.server.answerJson("patrolshopvisit", "{\"visitid\":\"0\",\"arrivedate\":\"\",\"arrivedistance\":\"\",\"leavedate\":\"\","
                + "\"leavedistance\":\"\",\"ctypeid\":\"c2\",\"cfullname\":\"Shop B\",\"planid\":\"\",\"items\":[]}");
        Screens.locatedAt(new BDLocation(31.2, 121.5));

        // With two customers nearby, the same menu intent targets the customer picker rather than
        // the visit.
        Intent picker = MenuScreens.intent("1001", Map.of("longitude", "121.5", "latitude", "31.2", "address", ""), ChooseCtypeInfoToNextActivity.class);
        ChooseCtypeInfoToNextActivity choose = Robolectric.buildActivity(ChooseCtypeInfoToNextActivity.class, picker).setup().get();
        MenuScreens.waitForTexts(choose, "Shop B");
        // The search view stands above the customers, listed in the order they were answered.
        MenuScreens.onScreenInOrder(choose.findViewById(R.id.billptype_searchview), BillSteps.row(choose, "Shop A"), BillSteps.row(choose, "Shop B"));
        BillSteps.tapRow(choose, "Shop B");
        // The visit screen is the one the picker started for the tapped row.
        TemporaryVisitActivity visit = MenuScreens.follow(choose, TemporaryVisitActivity.class);
        assertEquals("c2", visit.getIntent().getStringExtra("clientId"));
        // The visit started from the picker carries the title 临时拜访.
        assertEquals("临时拜访", visit.getActionBar().getTitle().toString());
    }
}
