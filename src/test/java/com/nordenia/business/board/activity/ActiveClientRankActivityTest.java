/*
 * Checks the menu 0605 active-customer ranking. Two ranked rows are answered; the board shows its
 * header, then each row's place, customer and amount formatted with two decimals, with 查看全部 below
 * them. Clicking txt_show_all starts SalesRecordInfoActivity, whose rows must read place, customer
 * and sales on a single line.
 */
package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nordenia.business.baseboardinfo.activity.SalesRecordInfoActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The active-customer ranking lists the customers by sales; "show all" opens the whole ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ActiveClientRankActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showAllOpensTheWholeRanking() {
        // Two rows ranked 1 and 2, with sales totals of 800 and 100.
        standIn.server.answerJson("getactivecustomerrankings", "{\"recordcount\":\"2\",\"detail\":[{\"rownum\":\"1\","
                + "\"cfullname\":\"Acme Shop\",\"salenumber\":\"4\",\"saletotal\":\"800\"},{\"rownum\":\"2\","
                + "\"cfullname\":\"Second Row\",\"salenumber\":\"1\",\"saletotal\":\"100\"}]}");
        ActiveClientRankActivity board = MenuScreens.open("0605", "活跃客户排行", ActiveClientRankActivity.class);
        MenuScreens.waitForTexts(board, "Acme Shop", "Second Row");
        View rows = board.findViewById(R.id.recycler);
        // Row 1's 800 reads as 800.00, and it must come before row 2's place, which shows that the
        // rows keep their ranked order.
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_this_day), board.findViewById(R.id.txt_this_year),
                BillSteps.text(rows, "1"), BillSteps.text(rows, "Acme Shop"), BillSteps.text(rows, "800.00"), BillSteps.text(rows, "2"),
                board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        // Follows the activity that the click started.
        SalesRecordInfoActivity all = MenuScreens.follow(board, SalesRecordInfoActivity.class);
        MenuScreens.waitForTexts(all, "Acme Shop", "800");
        View ranked = all.getWindow().getDecorView();  // each rank reads on one line: place, customer, sales
        MenuScreens.onScreenInOrder(BillSteps.text(ranked, "1"), BillSteps.text(ranked, "Acme Shop"), BillSteps.text(ranked, "800"),
                BillSteps.text(ranked, "2"));
        // The same top edge for the place and the amount means the rank reads as one line.
        assertEquals(BillSteps.text(ranked, "1").getTop(), BillSteps.text(ranked, "800").getTop());
    }
}
