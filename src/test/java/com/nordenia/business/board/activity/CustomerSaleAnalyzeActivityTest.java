package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 10.13: the customer sales analysis shows the total and the customers. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0616ShowsTheBoard() {
        standIn.server.answerJson("getcustomersaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Acme Shop\",\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0616", "客户销售分析", CustomerSaleAnalyzeActivity.class), "1,000.00", "Acme Shop");
    }
}
