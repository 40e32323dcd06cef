/*
 * Opens the 选单 menu from a located home screen, with StandIn's server answering, and checks that a
 * single nearby customer skips any picker and goes straight to the choice of its sale orders. The
 * answers are set before the menu is opened through MenuTool. The next screen is caught with
 * MenuScreens.follow, and only then are the near-home request, the typeid extra and the listed
 * order checked.
 */
package com.nordenia.wlbonline.main.tool;

import static org.junit.Assert.assertEquals;


import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.main.home.MainActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.bill.activity.BillChooseActivity;
import com.nordenia.wlbonline.bill.activity.BillChooseOrderDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** 选单 (00005) on T's home's strip: the only customer near the user's position opens the choice of its sale orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class IBillChooseActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theOnlyNearbyCustomerOpensItsOrdersFromTHome() throws Exception {
        MainActivity home = Screens.homeLocated(standIn);
        // One customer in the answer is what sends the menu straight to the order choice, and its
        // typeid c1 is expected back as the typeid extra.
        standIn.server.answerJson("getbasectypeinfo", "{\"detail\":[{\"typeid\":\"c1\",\"fullname\":\"Shop A\","
                + "\"araptotal\":\"150.5\",\"prearaptotal\":\"20\"}]}");
        // Keyed by its bracketed description, this answer goes to the order-list query alone, and
        // its single record's billnumber DD-008 is the text the screen must show.
        standIn.server.answerJson("publicquery[选单获取表头列表]", "{\"recordcount\":1,\"detail\":[{\"vchtype\":\"151\",\"vchcode\":\"8\","
                + "\"billnumber\":\"DD-008\",\"date\":\"2020-02-02\",\"bcfullname\":\"Shop A\",\"efullname\":\"Li\",\"kfullname\":\"Main\",\"summary\":\"\"}]}");
        MenuTool.ToNextActivity(home, new MenuModel("", "", "00005", "选单", "", "", BillChooseActivity.class.getName(), "order", "", "", ""));
        BillChooseOrderDetailsActivity orders = MenuScreens.follow(home, BillChooseOrderDetailsActivity.class);
        // The request for customers around the home position is checked after the screen opens,
        // because the answer is only asked for once the menu has run.
        Screens.askedNearHome(standIn);
        assertEquals("c1", orders.getIntent().getStringExtra("typeid"));
        MenuScreens.waitForTexts(orders, "DD-008");
    }
}
