package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.12: the gross-profit board shows cost and gross profit. */
@RunWith(RobolectricTestRunner.class)
public class CrossProfitActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0615ShowsTheBoard() {
        standIn.server.answerJson("getsaleprofitanalysis", "{\"saletotal\":\"1000\",\"costtotal\":\"600\",\"profittotal\":\"400\",\"profitrate\":\"40\"}");
        MenuScreens.waitForTexts(MenuScreens.open("0615", "销售毛利分析", CrossProfitActivity.class), "600.00", "400.00");
    }
}
