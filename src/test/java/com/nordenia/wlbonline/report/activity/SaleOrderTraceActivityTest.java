package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 3.14: sale order tracking (menu 1123): the orders are listed, and a tapped order's progress is asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleOrderTraceActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappedOrderShowsItsProgress() throws Exception {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[]}");
        standIn.server.answerJson("publicquery[销售订单跟踪]", "{\"recordcount\":\"1\",\"detail\":[{\"cfullname\":\"Client One\","
                + "\"cusercode\":\"C1\",\"number\":\"XD-7\",\"date\":\"2026-12-01\",\"efullname\":\"\",\"dfullname\":\"\",\"vchtype\":\"151\","
                + "\"vchcode\":\"77\",\"showsc\":\"false\",\"showctype\":true,\"showsale\":\"false\",\"showexecute\":\"true\"}]}");
        standIn.server.answerJson("trackbysaleorderbillexecute", "[]");
        SaleOrderTraceActivity orders = MenuScreens.open("1123", "销售订单跟踪", SaleOrderTraceActivity.class);
        MenuScreens.waitForTexts(orders, "XD-7", "Client One");
        MenuScreens.onScreenInOrder(BillSteps.text(orders.getWindow().getDecorView(), "Client One"), BillSteps.text(orders.getWindow().getDecorView(), "XD-7"));

        BillSteps.tapRow(orders, "XD-7");
        SaleOrderTraceDetailActivity detail = MenuScreens.follow(orders, SaleOrderTraceDetailActivity.class);
        MenuScreens.waitForTexts(detail, "XD-7");
        // the order's head, then its tabs, then the progress list in the rest of the screen
        MenuScreens.onScreenInOrder(detail.findViewById(R.id.txt_cfullname), detail.findViewById(R.id.txt_number), detail.findViewById(R.id.wlbviewtabtitle),
                detail.findViewById(R.id.recycler));
        StandIn.until(() -> !standIn.server.posted("trackbysaleorderbillexecute").isEmpty());
        assertEquals("77", new JSONObject(standIn.server.posted("trackbysaleorderbillexecute").get(0).get("json")).getString("vchcode"));
    }
}
