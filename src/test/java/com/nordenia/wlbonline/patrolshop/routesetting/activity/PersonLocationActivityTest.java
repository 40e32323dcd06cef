/*
 * Puts the user at a fixed location and has the server return two staff positions. It then waits
 * until the map holds exactly two Marker overlays. The markers must sit at the returned
 * coordinates, in the server's order, and the request must have carried the user's latitude.
 */
package com.nordenia.wlbonline.patrolshop.routesetting.activity;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.main.MenuScreens;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** The staff around the user, each at the position the server gives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PersonLocationActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachStaffMemberIsMarkedWhereTheyAre() throws Exception {
        // The user's latitude of 31.2 here is the value the posted request is checked for at the
        // end.
        Screens.locatedAt(new BDLocation(31.2, 121.5));
        standIn.server.answerJson("patrolshopoperatordistribution", "{\"detail\":["
                + "{\"operatorname\":\"Wang\",\"latitude\":\"31.21\",\"longitude\":\"121.51\",\"enddate\":\"10:00\"},"
                + "{\"operatorname\":\"Li\",\"latitude\":\"31.25\",\"longitude\":\"121.55\",\"enddate\":\"11:00\"}]}");
        PersonLocationActivity map = MenuScreens.open("1003", "Menu 1003", PersonLocationActivity.class);
        // The search bar must come before the map view in screen order.
        MenuScreens.onScreenInOrder(map.findViewById(R.id.wlbSearchView), map.findViewById(R.id.mapview));  // the map fills the screen under the search bar
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        List<Marker> markers = new ArrayList<>();
        // Markers are added after the server answers, so each poll rebuilds the list from the
        // current overlays. Clearing it first keeps an earlier poll from adding the same markers
        // twice.
        StandIn.until(() -> {
            markers.clear();
            baiduMap.getOverlays().stream().filter(Marker.class::isInstance).forEach(marker -> markers.add((Marker) marker));
            return markers.size() == 2;
        });
        // The markers follow the detail order, so the first has the first staff member's latitude
        // of 31.21 and the second has the second one's longitude of 121.55.
        assertEquals(31.21, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(121.55, markers.get(1).getPosition().longitude, 1e-9);
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshopoperatordistribution").get(0).get("json"));
        // The request sends the user's latitude as the string "31.2", not as a number.
        assertEquals("31.2", sent.getString("latitude"));
    }
}
