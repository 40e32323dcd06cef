package com.nordenia.business.billsnew.billactivity.sale;

import com.telvolia.core.network.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Job 3.2 on a 2.9 server (menu 0103): 本次收款's picker backed out of once, then opened again, hands its account back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleBillNewActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void accountTakenAfterBackingOut() {
        Screens.loggedIn();
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "280").apply();
        SaleBillActivityfromv300Test.accountTakenAfterBackingOut(standIn, "0103", SaleBillNewActivity.class);
    }
}
