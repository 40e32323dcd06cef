package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.4: the sales key data board shows total, sales and returns of the month. */
@RunWith(RobolectricTestRunner.class)
public class SaleKeyDataActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0604ShowsTheBoard() {
        standIn.server.answerJson("getsalekeydata", "{\"total\":\"900\",\"saletotal\":\"1000\",\"backtotal\":\"100\",\"salenumber\":\"3\",\"backnumber\":\"1\"}");
        MenuScreens.waitForTexts(MenuScreens.open("0604", "销售关键数据", SaleKeyDataActivity.class), "900.00", "1,000.00", "100.00");
    }
}
