/*
 * Checks the day's track screen against a canned trail answer. Of the three stops only two have
 * coordinates, so the map gets two markers and one line between them. The list view, reached
 * through the menu item, still shows the stop's number, stay, address and times, with the
 * operator's visits and distance. A second test loads one day, then makes the next trail call fail
 * and picks another day in the calendar. It expects the error message as a toast and the operator
 * list emptied rather than left holding the earlier day.
 */
package com.nordenia.business.patrolshop.routesetting.activity;

import static server.Screens.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;

import com.nordenia.business.main.MenuScreens;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.StandIn;

/** A day's track: the shops visited as numbered markers, joined where both are located. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SignInRouteActiivtyTest {


    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void trackMarksTheLocatedShopsAndJoinsNeighbours() {
        // Shop C has an empty latitude and longitude, so only Shop A and Shop B can be placed on
        // the map.
        standIn.server.answerJson("patrolshoptrail", "{\"detail\":[{\"operatorname\":\"Wang\",\"frequency\":\"3\","
                + "\"kilometre\":\"5\",\"ctypelist\":["
                + "{\"cfullname\":\"Shop A\",\"arrivedate\":\"09:00\",\"leavedate\":\"09:30\",\"stopdate\":\"30\",\"address\":\"Road 1\",\"latitude\":\"31.20\",\"longitude\":\"121.50\"},"
                + "{\"cfullname\":\"Shop B\",\"arrivedate\":\"10:00\",\"leavedate\":\"10:20\",\"stopdate\":\"20\",\"address\":\"Road 2\",\"latitude\":\"31.21\",\"longitude\":\"121.51\"},"
                + "{\"cfullname\":\"Shop C\",\"arrivedate\":\"11:00\",\"leavedate\":\"11:10\",\"stopdate\":\"10\",\"address\":\"\",\"latitude\":\"\",\"longitude\":\"\"}]}]}");
        SignInRouteActiivty track = MenuScreens.open("1005", "Menu 1005", SignInRouteActiivty.class);
        BaiduMap map = ((MapView) track.findViewById(R.id.mapview)).getMap();
        // Expects two markers, for A and B, and one polyline joining them; Shop C, with no
        // position, adds neither.
        StandIn.until(() -> count(map, Marker.class) == 2 && count(map, Polyline.class) == 1);
        MenuScreens.waitForTexts(track.findViewById(R.id.recycler), "Wang");
        // On a phone the calendar stands above the map, and the map above the operator list.
        MenuScreens.onScreenInOrder(track.findViewById(R.id.canlendarView), track.findViewById(R.id.mapview), track.findViewById(R.id.recycler));
        // the trip as a list: each stop its number, shop and stay, the address, arrival and leaving; the operator's
        // name, visits and distance under it
        shadowOf(track).clickMenuItem(R.id.item_change);
        View window = track.getWindow().getDecorView();
        MenuScreens.waitForTexts(track.findViewById(R.id.recycler_content), "Shop A");
        View stop = ((RecyclerView) track.findViewById(R.id.recycler_content)).getChildAt(0);
        // The answer's stopdate 30, frequency 3 and kilometre 5 are expected as 停留30分钟, 3次 and
        // 5公里.
        MenuScreens.onScreenInOrder(stop.findViewById(R.id.txt_num), BillSteps.text(window, "Shop A"), BillSteps.text(window, "停留30分钟"),
                BillSteps.text(window, "Road 1"), BillSteps.text(window, "09:00"), BillSteps.text(window, "09:30"),
                BillSteps.text(window, "Wang"), BillSteps.text(window, "3次"), BillSteps.text(window, "5公里"));
        // Only one trail request is made for the opening day, and its json names a date.
        assertEquals(1, standIn.server.posted("patrolshoptrail").size());
        assertTrue(standIn.server.posted("patrolshoptrail").get(0).get("json").contains("\"date\""));
    }

    @Test
    public void aDayThatFailsToLoadShowsNoneOfTheDayBefore() {
        standIn.server.answerJson("patrolshoptrail", "{\"detail\":[{\"operatorname\":\"Wang\",\"frequency\":\"1\",\"kilometre\":\"2\",\"ctypelist\":["
                + "{\"cfullname\":\"Shop A\",\"arrivedate\":\"09:00\",\"leavedate\":\"09:30\",\"stopdate\":\"30\",\"address\":\"Road 1\",\"latitude\":\"31.20\",\"longitude\":\"121.50\"}]}]}");
        SignInRouteActiivty track = MenuScreens.open("1005", "Menu 1005", SignInRouteActiivty.class);
        RecyclerView persons = track.findViewById(R.id.recycler);
        MenuScreens.waitForTexts(persons, "Wang");
        // From here on the trail call answers with code -1 and the message server busy.
        standIn.server.answer("patrolshoptrail", "{\"code\":\"-1\",\"msg\":\"server busy\",\"json\":\"\"}");
        // Picks a day other than today so the click is a change of date: day 1, or day 2 when
        // today is the 1st.
        String otherDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? "2" : "1";
        BillSteps.text(track.findViewById(R.id.calendarView), otherDay).performClick();
        StandIn.until(() -> "server busy".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed load the operator list holds no rows at all.
        assertEquals(0, persons.getChildCount());
    }
}
