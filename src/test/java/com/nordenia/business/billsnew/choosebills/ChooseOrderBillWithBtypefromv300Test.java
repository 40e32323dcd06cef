package com.nordenia.business.billsnew.choosebills;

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
 * Job 5.5 (menu 0410, apiversion 300): the supplier list opens in select mode and names the order chooser
 * of the 3.0 server as the next screen. Picking the order lines is not tested.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseOrderBillWithBtypefromv300Test {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void supplierListLeadsToTheOrderChooser() {
        Screens.loggedIn();
        Intent intent = MenuScreens.intent("0410", "menu 0410", BaseListBTypeActivity.class);
        assertTrue(intent.getBooleanExtra("isselect", false));
        assertEquals(ChooseOrderBillWithBtypefromv300.class.getName(), intent.getStringExtra("classname"));
    }
}
