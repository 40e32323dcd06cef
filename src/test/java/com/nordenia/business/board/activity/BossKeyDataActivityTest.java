package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.1: the boss key data board shows capital balance and customer/supplier arrears. */
@RunWith(RobolectricTestRunner.class)
public class BossKeyDataActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0601ShowsTheBoard() {
        standIn.server.answerJson("getkeydataofboss", "{\"capitalbalance\":\"12345.6\",\"customerarrears\":\"800\",\"supplierarrears\":\"0\"}");
        MenuScreens.waitForTexts(MenuScreens.open("0601", "老板关键数据", BossKeyDataActivity.class), "12,345.60", "800.00", "0.00");
    }
}
