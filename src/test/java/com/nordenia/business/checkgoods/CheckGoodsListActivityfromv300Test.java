package com.nordenia.business.checkgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Intent intent = BillSteps.tapMenu("1901", "300");
        assertEquals(CheckGoodsListActivityfromv300.class.getName(), intent.getComponent().getClassName());
        assertEquals("151", intent.getStringExtra("vchtype"));
        CheckGoodsListActivityfromv300 list = Robolectric.buildActivity(CheckGoodsListActivityfromv300.class, intent).setup().get();
        StandIn.until(() -> BillSteps.shows(list, "XD-1"));
        boolean asked = false;
        for (java.util.Map<String, String> form : standIn.server.posted("publicquery")) {
            asked |= "获取验货列表-订单类".equals(new JSONObject(form.get("json")).optString("discribe"));
        }
        assertTrue(asked);
    }
}
