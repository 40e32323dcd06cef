/*
 * Opens the goods sales analysis through menu 0617 on Robolectric's default screen. It waits for
 * the total 1,000.00 and both goods names, and checks no layout order.
 */
package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The goods sales analysis shows the total and the goods. */
@RunWith(RobolectricTestRunner.class)
public class ProductSaleAnalyzeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0617ShowsTheBoard() {
        // Blank spec, type and unit fields are answered as empty strings rather than being left
        // out.
        standIn.server.answerJson("getproductsaleanalyze", "{\"saleqty\":\"5\",\"saletotal\":\"1000\",\"detail\":[{\"fullname\":\"Green Tea\",\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\",\"standard\":\"\",\"type\":\"\",\"unit\":\"\"},{\"fullname\":\"Second Row\",\"qty\":\"5\",\"total\":\"1000\",\"value\":\"1000\",\"standard\":\"\",\"type\":\"\",\"unit\":\"\"}]}");
        MenuScreens.waitForTexts(MenuScreens.open("0617", "商品销售分析", ProductSaleAnalyzeActivity.class), "1,000.00", "Green Tea", "Second Row");
    }
}
