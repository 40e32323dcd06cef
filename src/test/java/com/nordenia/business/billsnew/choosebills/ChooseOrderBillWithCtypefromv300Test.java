/*
 * Checks the menu 0104 order chooser for one nearby customer. Building the intent posts
 * getbasectypeinfo with the given coordinates, and the single customer answered becomes the
 * intent's bctypeid and total. The chooser built from that intent asks for the customer's orders,
 * and tapping an order loads its lines. The test then checks the check box count, the on-screen
 * order, the row heights and that the list fits several rows. Finally btn_createsalebill posts the
 * ticked line to makesalebillfromv300, and the sale bill that opens shows it.
 */
package com.nordenia.business.billsnew.choosebills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.billsnew.billactivity.sale.SaleBillActivityfromv300;
import com.nordenia.business.main.MenuScreens;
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

/**
 * Menu 0104, apiversion 300: with one customer near the operator, the order chooser opens for that
 * customer and asks the server for its orders; checking an order loads its lines, each order and line shows one
 * check box (no unused copies), the order head and its line each read in a line or two on a phone (check box, number or
 * goods name, then 详情 or 本次发 beside its field), and the lines are posted to make the sale bill, which shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the rows measured as on a device
public class ChooseOrderBillWithCtypefromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomersOrdersAreAskedFor() throws Exception {
        Screens.loggedIn();
        // A single customer c9, with araptotal 30 and prearaptotal 10.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Client\","
                + "\"address\":\"\",\"araptotal\":\"30\",\"prearaptotal\":\"10\"}]}");
        // Building the intent already posts getbasectypeinfo, which is why the next line can read
        // the first recorded form.
        Intent opened = MenuScreens.intent("0104", Map.of("longitude", "120.1", "latitude", "30.2"), ChooseOrderBillWithCtypefromv300.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals("c9", opened.getStringExtra("bctypeid"));
        // 20.0 is araptotal 30 minus prearaptotal 10, compared within 0.001 as a double.
        assertEquals(20.0, opened.getDoubleExtra("total", 0), 0.001);

        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":1,\"detail\":[{\"vchcode\":\"501\",\"billnumber\":\"XD-1\","
                + "\"date\":\"2024-01-02\",\"arrivedate\":\"\",\"bcfullname\":\"Near Client\",\"displayname\":\"\",\"efullname\":\"\",\"kfullname\":\"\",\"summary\":\"\"}]}");
        standIn.server.answerJson("publicquery[选订单获取单个表体数据]", "{\"recordcount\":1,\"detail\":[{\"pfullname\":\"G7\",\"displayname\":\"\","
                + "\"qty\":\"5\",\"untoqty\":\"4\",\"toqty\":\"1\",\"unitname\":\"box\",\"dlyorder\":\"11\",\"gift\":\"0\"}]}");
        // The chooser is built from the intent checked above, so it starts with bctypeid c9.
        ChooseOrderBillWithCtypefromv300 chooser = Robolectric.buildActivity(ChooseOrderBillWithCtypefromv300.class, opened).setup().visible().get();
        // Waits until a publicquery post is recorded, so get(0) has a form to read.
        StandIn.until(() -> !standIn.server.posted("publicquery").isEmpty());
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        // The header-list query carries the customer id taken from the intent.
        assertEquals("c9", query.getString("bctypeid"));
        MenuScreens.waitForTexts(chooser, "XD-1");
        MenuScreens.tapRow(chooser, "XD-1");
        MenuScreens.waitForTexts(chooser, "G7");
        // Counts the CheckBox views shown in the whole window; with one order and one line open,
        // an unused copy in either row would push the count above 3.
        assertEquals(3, BillSteps.shown(chooser.getWindow().getDecorView(), android.widget.CheckBox.class));
        View head = BillSteps.row(chooser, "XD-1");
        View goods = BillSteps.row(chooser, "G7");
        // Reading order on screen: the order's box, its number and 详情, then the line's box, goods
        // name, 本次发 label and its field.
        MenuScreens.onScreenInOrder(head.findViewById(R.id.groupcheckbox), head.findViewById(R.id.tv_ordernumber),
                head.findViewById(R.id.btn_detail), goods.findViewById(R.id.choosebill_child_checkbox), goods.findViewById(R.id.tv_pfullname),
                goods.findViewById(R.id.label_sendqty_title), goods.findViewById(R.id.edt_sendqty));
        float line = 48 * chooser.getResources().getDisplayMetrics().density;  // a row of a phone line or two
        // Each row may be at most 96 dp tall (2 × 48 dp scaled by density), and the failure
        // message reports the actual height in pixels.
        assertTrue(head.getHeight() + "px", head.getHeight() <= 2 * line);
        assertTrue(goods.getHeight() + "px", goods.getHeight() <= 2 * line);
        // The list must be at least five times as tall as the taller of the two rows.
        assertTrue("several rows fit", chooser.findViewById(R.id.choosebill_eplistview).getHeight() >= 5 * Math.max(head.getHeight(), goods.getHeight()));

        // These answers are registered only before the tap that posts makesalebillfromv300 and
        // opens the sale bill.
        standIn.server.answerJson("initsalebill", Screens.billInit());
        standIn.server.answerJson("makesalebillfromv300", "{\"billtitle\":[{\"bctypeid\":\"c9\",\"bcfullname\":\"Near Client\"}],\"billdetail\":[{\"_typeid\":\"G7\","
                + "\"fullname\":\"G7\",\"qty\":\"4\",\"unit\":\"1\",\"hasserialno\":\"false\",\"hasblockno\":\"false\",\"hasprops\":\"false\",\"price\":\"2\",\"total\":\"8\","
                + "\"discount\":\"1\",\"discountprice\":\"2\",\"discounttotal\":\"8\",\"tax\":\"0\",\"taxprice\":\"2\",\"taxtotal\":\"0\",\"tax_total\":\"8\",\"unitname\":\"box\","
                + "\"sourcevchtype\":\"151\",\"sourcevchcode\":\"501\",\"sourcedlyorder\":\"11\"}]}");
        BillSteps.tap(chooser, R.id.btn_createsalebill);
        SaleBillActivityfromv300 bill = MenuScreens.follow(chooser, SaleBillActivityfromv300.class);
        assertEquals("[{\"vchcode\":\"501\",\"dlyorder\":\"11\",\"qty\":\"4\"}]", standIn.server.posted("makesalebillfromv300").get(0).get("json"));
        MenuScreens.waitForTexts(bill, "G7");
    }
}
