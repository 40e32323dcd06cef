/*
 * Opens the store-visit records under menu 0307 and checks one visit's layout and request. Every
 * publicquery gets an empty detail, the default operator is answered, and one visit record comes
 * back. The visit's shop and arrival text must show above the list's finished footer, and the
 * first getvisitstorelist post must ask with imgsource "10".
 */
package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import server.StandIn;

/** The store-visit records of the car-sale menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VisitStoreListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void storeVisitRecordsShowEachVisit() throws Exception {
        // Answered under plain publicquery rather than a named query, so the page's queries get an
        // empty detail.
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        // The default operator answer names the same operator as the visit record below.
        standIn.server.answerJson("getloginuserdefaultoperator", "{\"operatorid\":\"7\",\"fullname\":\"Wang\"}");
        // The record has empty task and picture arrays, so the row shows only its text fields.
        standIn.server.answerJson("getvisitstorelist", "{\"recordcount\":\"1\",\"detail\":["
                + "{\"cfullname\":\"Shop A\",\"operatorname\":\"Wang\",\"arrivedate\":\"2026-12-14\",\"taskarray\":[],"
                + "\"picnames\":[],\"billtotal\":\"150\",\"arriveinfo\":\"Arrived 10:00\",\"rownum\":\"1\",\"id\":\"556\"}]}");
        VisitStoreListActivity records = MenuScreens.open("0307", "到店记录", VisitStoreListActivity.class);
        View window = records.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Shop A", "Arrived 10:00");
        // on a phone the visit row shows under the query bar (the list no longer sits under copies of a row's views), the list's foot under it
        MenuScreens.onScreenInOrder(com.nordenia.business.billsnew.BillSteps.text(window, "Shop A"), com.nordenia.business.billsnew.BillSteps.text(window, "Arrived 10:00"),
                records.findViewById(com.nordenia.wlbmiddleware.R.id.linear_footer_finished));
        // Only the first getvisitstorelist post is read, the one sent as the list opens.
        assertEquals("10", new JSONObject(standIn.server.posted("getvisitstorelist").get(0).get("json")).getString("imgsource"));
    }
}
