package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.5: the active-customer ranking lists the customers by sales. */
@RunWith(RobolectricTestRunner.class)
public class ActiveClientRankActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0605ShowsTheBoard() {
        standIn.server.answerJson("getactivecustomerrankings", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"cfullname\":\"Acme Shop\",\"salenumber\":\"4\",\"saletotal\":\"800\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0605", "活跃客户排行", ActiveClientRankActivity.class), "Acme Shop");
    }
}
