package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbonline.board.activity.SeeAllCustomerSaleAnalyzeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** Job 10.13: the customer sales analysis shows the total and the customers; "see all" lists every customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")  // the plain placeholder layouts stack every view: room for the rows
public class CustomerSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0616ShowsTheCustomersAndSeeAllListsThemAll() {
        standIn.server.answerJson("getcustomersaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Acme Shop\","
                + "\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\"},{\"fullname\":\"Second Row\",\"qty\":\"1\",\"total\":\"10\",\"value\":\"10\"}]}");
        CustomerSaleAnalyzeActivity board = MenuScreens.open("0616", "客户销售分析", CustomerSaleAnalyzeActivity.class);
        MenuScreens.waitForTexts(board, "1,000.00", "Acme Shop", "Second Row");
        board.findViewById(R.id.txt_show_all).performClick();
        MenuScreens.waitForTexts(MenuScreens.follow(board, SeeAllCustomerSaleAnalyzeActivity.class), "Acme Shop", "量：5");
    }
}
