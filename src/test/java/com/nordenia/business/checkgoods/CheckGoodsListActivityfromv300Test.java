package com.nordenia.business.checkgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** Job 6.11: inspecting goods against sale orders (menu 1901, API 3.0) starts from the list of orders to inspect. */
@RunWith(RobolectricTestRunner.class)
public class CheckGoodsListActivityfromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void saleOrdersToInspectAreListed() throws Exception {
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"70\",\"billnumber\":\"XD-1\",\"date\":\"2026-12-01\","
                + "\"bcfullname\":\"Shop A\",\"efullname\":\"Li\",\"kfullname\":\"North\",\"status\":\"未完成\"}]}");
        Screens.loggedIn();
        CheckGoodsListActivityfromv300 list = MenuScreens.open("1901", "menu 1901", CheckGoodsListActivityfromv300.class);
        assertEquals("151", list.getIntent().getStringExtra("vchtype"));
        MenuScreens.waitForTexts(list, "XD-1");
        boolean asked = false;
        for (java.util.Map<String, String> form : standIn.server.posted("publicquery")) {
            asked |= "获取验货列表-订单类".equals(new JSONObject(form.get("json")).optString("discribe"));
        }
        assertTrue(asked);
    }
}
