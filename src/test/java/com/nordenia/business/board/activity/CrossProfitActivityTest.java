/*
 * Drives the gross-profit board under Robolectric on a 360 by 780 dp phone screen. The StandIn
 * rule's server answers both the profit analysis and the per-goods profit query. The board opens
 * through menu 0615, its reading order is checked, and the show-all tap is followed into the goods
 * profit list. Both answers are registered before the board opens, because the second screen sends
 * its request only after the tap.
 */
package com.nordenia.business.board.activity;

import android.view.View;

import com.nordenia.business.baseboardinfo.activity.SalesMaoriAnalysisActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The gross-profit board shows cost and gross profit; "show all" opens the profit by goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class CrossProfitActivityTest {

    /**
     * JUnit creates this rule anew for each test method, so each test sets up its own answers.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showAllOpensTheProfitByGoods() {
        standIn.server.answerJson("getsaleprofitanalysis", "{\"saletotal\":\"1000\",\"costtotal\":\"600\",\"profittotal\":\"400\",\"profitrate\":\"40\"}");
        standIn.server.answerJson("getsaleprofitgather", "{\"recordcount\":\"1\",\"detail\":[{\"fullname\":\"Green Tea\","
                + "\"saletotal\":\"1000\",\"costtotal\":\"600\",\"profittotal\":\"400\",\"profitrate\":\"40\"}]}");
        CrossProfitActivity board = MenuScreens.open("0615", "销售毛利分析", CrossProfitActivity.class);
        // Waiting for both figures means the analysis answer has been applied before the layout
        // order is read. The answered costtotal 600 and profittotal 400 appear with two decimals.
        MenuScreens.waitForTexts(board, "600.00", "400.00");
        // on a phone: the chart, then cost and gross profit each beside its word, then 查看全部
        View screen = board.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(board.findViewById(R.id.pie_chart), BillSteps.text(screen, "成本"), board.findViewById(R.id.txt_cost),
                BillSteps.text(screen, "毛利"), board.findViewById(R.id.txt_cross_profit), board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        SalesMaoriAnalysisActivity goods = MenuScreens.follow(board, SalesMaoriAnalysisActivity.class);
        // The goods row shows the answered profit with the 元 suffix and the rate with a percent
        // sign.
        MenuScreens.waitForTexts(goods, "Green Tea", "400元", "40%");
        // The row texts are searched only inside the list, so matching labels elsewhere on the
        // screen cannot satisfy the checks.
        View row = goods.findViewById(R.id.recyclerView);  // the search above the list; each goods' figures beside their words
        MenuScreens.onScreenInOrder(goods.findViewById(R.id.search), BillSteps.text(row, "Green Tea"), BillSteps.text(row, "毛利"), BillSteps.text(row, "400元"), BillSteps.text(row, "毛利率"), BillSteps.text(row, "40%"));
    }
}
