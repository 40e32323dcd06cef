/*
 * Covers the return path of menu 0107 that starts from the operator's position. Building the menu
 * intent posts a customer query with the given longitude and latitude, and the single customer
 * returned becomes the intent's ctypeid and total. The chooser built from that intent then asks
 * for that customer's sale bills and shows one bill with one line. After the line is tapped and
 * the layout order is checked, making the return posts the checked line. The qualifiers fix a
 * phone-sized screen, so the order check follows a phone layout.
 */
package com.nordenia.business.bills.choosebills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.CheckBox;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import server.Screens;
import server.StandIn;

/**
 * Menu 0107: with one customer near the operator, the sale-bill chooser for a return opens for that
 * customer and asks the server for its sale bills; each bill and line shows one check box (no unused copies), and the
 * checked line is posted to make the return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ChooseBackBillWithCtypeTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomersSaleBillsAreAskedFor() throws Exception {
        Screens.loggedIn();
        // One nearby customer, c9, owing araptotal 30 with prearaptotal 10.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Client\","
                + "\"address\":\"\",\"araptotal\":\"30\",\"prearaptotal\":\"10\"}]}");
        // Building the intent itself posts getbasectypeinfo with the given position, so that
        // request can be read straight after.
        Intent opened = MenuScreens.intent("0107", Map.of("longitude", "120.1", "latitude", "30.2"), ChooseBackBillWithCtype.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals("c9", opened.getStringExtra("ctypeid"));
        // 20 is araptotal 30 less prearaptotal 10 from the customer reply.
        assertEquals(20.0, opened.getDoubleExtra("total", 0), 0.001);

        // Registered once the intent exists; the chooser asks for the customer's sale bills when
        // it starts, so the reply must be in place before it is built.
        standIn.server.answerJson("getsalebyctype", "{\"recordcount\":\"1\",\"detail\":[{\"date\":\"2024-01-03\",\"number\":\"XS-1\","
                + "\"summary\":\"\",\"vchcode\":\"601\",\"dlyrecordcount\":\"1\",\"dlylist\":[{\"qty\":\"3\",\"usercode\":\"\",\"untoqty\":\"3\","
                + "\"fullname\":\"G7\",\"dlyorder\":\"21\",\"assigninfo\":\"\",\"hasserialno\":\"false\",\"gift\":\"0\"}]}]}");
        ChooseBackBillWithCtype chooser = Robolectric.buildActivity(ChooseBackBillWithCtype.class, opened).setup().visible().get();
        StandIn.until(() -> !standIn.server.posted("getsalebyctype").isEmpty());
        // The sale-bill query must name the customer taken from the position lookup, c9.
        JSONObject query = new JSONObject(standIn.server.posted("getsalebyctype").get(0).get("json"));
        assertEquals("c9", query.getString("ctypeid"));
        MenuScreens.waitForTexts(chooser, "XS-1", "销售：3");
        // Three check boxes: check all, the bill and its one line; any duplicate box would raise
        // the count.
        assertEquals(3, BillSteps.shown(chooser.getWindow().getDecorView(), CheckBox.class));  // check all, the bill, its line

        // Tapping the line's row checks it; 50 ms on the main looper lets the tap's queued updates
        // run before positions are compared.
        MenuScreens.tapRow(chooser, "销售：3");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // The bill's check box and fields come first, then the line's quantities, down to the
        // return quantity entry, top to bottom.
        MenuScreens.onScreenInOrder(chooser.findViewById(R.id.groupcheckbox), chooser.findViewById(R.id.tv_date),
                chooser.findViewById(R.id.tv_ordernumber), chooser.findViewById(R.id.tv_bfullname), chooser.findViewById(R.id.tv_orderqty),
                chooser.findViewById(R.id.tv_undeliverqty), chooser.findViewById(R.id.choosebill_tvqtytitle), chooser.findViewById(R.id.et_deliverqty));
        assertFalse(chooser.findViewById(R.id.btn_loadmore).isShown());  // only a line that has more after it offers 加载更多
        BillSteps.tap(chooser, R.id.btn_createsalebill);
        StandIn.until(() -> !standIn.server.posted("makebackbill").isEmpty());
        // makebackbill posts a JSON array of lines; the first is the checked line, with dlyorder
        // 21 and its full qty 3.
        JSONObject line = new JSONArray(standIn.server.posted("makebackbill").get(0).get("json")).getJSONObject(0);
        assertEquals("21", line.getString("dlyorder"));
        assertEquals("3", line.getString("qty"));
    }
}
