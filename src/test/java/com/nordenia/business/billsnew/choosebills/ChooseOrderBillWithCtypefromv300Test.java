package com.nordenia.business.billsnew.choosebills;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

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
 * Job 3.3 (menu 0104, apiversion 300): with one customer near the operator, the order chooser opens for that
 * customer and asks the server for its orders; checking an order loads its lines, each order and line shows one
 * check box (no unused copies), and the lines are posted to make the sale bill.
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
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c9\",\"fullname\":\"Near Client\","
                + "\"address\":\"\",\"araptotal\":\"30\",\"prearaptotal\":\"10\"}]}");
        Intent opened = MenuScreens.intent("0104", Map.of("longitude", "120.1", "latitude", "30.2"), ChooseOrderBillWithCtypefromv300.class);
        JSONObject asked = new JSONObject(standIn.server.posted("getbasectypeinfo").get(0).get("json"));
        assertEquals("120.1", asked.getString("longitude"));
        assertEquals("c9", opened.getStringExtra("bctypeid"));
        assertEquals(20.0, opened.getDoubleExtra("total", 0), 0.001);

        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":1,\"detail\":[{\"vchcode\":\"501\",\"billnumber\":\"XD-1\","
                + "\"date\":\"2024-01-02\",\"arrivedate\":\"\",\"bcfullname\":\"Near Client\",\"displayname\":\"\",\"efullname\":\"\",\"kfullname\":\"\",\"summary\":\"\"}]}");
        standIn.server.answerJson("publicquery[选订单获取单个表体数据]", "{\"recordcount\":1,\"detail\":[{\"pfullname\":\"G7\",\"displayname\":\"\","
                + "\"qty\":\"5\",\"untoqty\":\"4\",\"toqty\":\"1\",\"unitname\":\"box\",\"dlyorder\":\"11\",\"gift\":\"0\"}]}");
        ChooseOrderBillWithCtypefromv300 chooser = Robolectric.buildActivity(ChooseOrderBillWithCtypefromv300.class, opened).setup().visible().get();
        StandIn.until(() -> !standIn.server.posted("publicquery").isEmpty());
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("c9", query.getString("bctypeid"));
        MenuScreens.waitForTexts(chooser, "XD-1");
        MenuScreens.tapRow(chooser, "XD-1");
        MenuScreens.waitForTexts(chooser, "G7");
        assertEquals(3, BillSteps.shown(chooser.getWindow().getDecorView(), android.widget.CheckBox.class));

        BillSteps.tap(chooser, com.nordenia.wlbmiddleware.R.id.btn_createsalebill);
        StandIn.until(() -> !standIn.server.posted("makesalebillfromv300").isEmpty());
        assertEquals("[{\"vchcode\":\"501\",\"dlyorder\":\"11\",\"qty\":\"4\"}]", standIn.server.posted("makesalebillfromv300").get(0).get("json"));
    }
}
