package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.11: the cash/bank change board shows the change and the cash page. */
@RunWith(RobolectricTestRunner.class)
public class CashierChangeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0614ShowsTheBoard() {
        standIn.server.answerJson("getreceiveandpaychanges", "{\"total\":\"2000\",\"cashdata\":{\"total\":\"500\",\"gathertotal\":\"800\",\"paymenttotal\":\"300\",\"date\":\"2026-12-14\"},\"depositdata\":{\"total\":\"1500\",\"gathertotal\":\"1600\",\"paymenttotal\":\"100\",\"date\":\"2026-12-14\"}}");
        MenuScreens.waitForTexts(MenuScreens.open("0614", "资金收支变化", CashierChangeActivity.class), "2,000.00", "800.00");
    }
}
