package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.9: the inventory board shows the goods categories and quantity in stock. */
@RunWith(RobolectricTestRunner.class)
public class RepoInfoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0609ShowsTheBoard() {
        standIn.server.answerJson("getstockinfo", "{\"stocktotal\":\"5000\",\"goodscategory\":\"12\",\"goodsqty\":\"340.5\"}");
        MenuScreens.waitForTexts(MenuScreens.open("0609", "库存信息", RepoInfoActivity.class), "340.5");
    }
}
