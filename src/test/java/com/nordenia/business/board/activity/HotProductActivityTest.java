package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.6: the hot-selling goods board lists the best sellers. */
@RunWith(RobolectricTestRunner.class)
public class HotProductActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0606ShowsTheBoard() {
        standIn.server.answerJson("getbestsellinggoods", "{\"detail\":[{\"pfullname\":\"Green Tea\",\"standard\":\"500g\",\"type\":\"T1\",\"qty\":\"12\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0606", "热销商品", HotProductActivity.class), "Green Tea");
    }
}
