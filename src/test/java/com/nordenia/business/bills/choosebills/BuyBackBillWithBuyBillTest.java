package com.nordenia.business.bills.choosebills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.activity.BaseListBTypeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/**
 * Job 5.7 (menu 0411): the supplier list opens in select mode and names the purchase-bill chooser
 * of a return as the next screen. Picking the lines is not tested.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyBackBillWithBuyBillTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void supplierListLeadsToThePurchaseBillChooser() {
        Screens.loggedIn();
        Intent intent = MenuScreens.intent("0411", "menu 0411", BaseListBTypeActivity.class);
        assertTrue(intent.getBooleanExtra("isselect", false));
        assertEquals(BuyBackBillWithBuyBill.class.getName(), intent.getStringExtra("classname"));
    }
}
