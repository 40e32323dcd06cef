package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.15: the brand sales analysis shows the total of the brands. */
@RunWith(RobolectricTestRunner.class)
public class BrandSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0618ShowsTheBoard() {
        standIn.server.answerJson("getbrandsaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Leaf\",\"value\":\"1000\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0618", "品牌销售分析", BrandSaleAnalyzeActivity.class), "1,000.00");
    }
}
