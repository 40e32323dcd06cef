package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.8: the purchase key data board shows total, purchases and returns. */
@RunWith(RobolectricTestRunner.class)
public class BuyKeyDataActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0608ShowsTheBoard() {
        standIn.server.answerJson("getpurchasingkeydata", "{\"total\":\"700\",\"purchasetotal\":\"800\",\"purchasenumber\":\"2\",\"backtotal\":\"100\",\"backnumber\":\"1\"}");
        MenuScreens.waitForTexts(MenuScreens.open("0608", "采购关键数据", BuyKeyDataActivity.class), "700.00", "800.00", "100.00");
    }
}
