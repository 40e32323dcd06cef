package com.nordenia.business.billsnew.billactivity.sale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** The sale bill on a 2.9 server, as the login leaves it (menu 0103): 本次收款's picker backed out of once, then opened again, hands its account back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBillNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void accountTakenAfterBackingOut() {
        Screens.loggedIn();
        Screens.login(standIn);  // the login's answer names no 3.0 server
        SaleBillActivityfromv300Test.accountTakenAfterBackingOut(standIn, "0103", SaleBillNewActivity.class);
    }
}
