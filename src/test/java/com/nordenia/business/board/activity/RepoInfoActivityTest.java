/*
 * Opens the inventory board through menu 0609 in two cases. The first answer is complete, and its
 * fields must read in layout order. The second answer has no goodsqty, and the count must show
 * zero instead of staying blank.
 */
package com.nordenia.business.board.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The inventory board shows the goods categories and quantity in stock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RepoInfoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0609ShowsTheBoard() {
        standIn.server.answerJson("getstockinfo", "{\"stocktotal\":\"5000\",\"goodscategory\":\"12\",\"goodsqty\":\"340.5\"}");
        RepoInfoActivity board = MenuScreens.open("0609", "库存信息", RepoInfoActivity.class);
        // The quantity is awaited as answered, keeping its one decimal.
        MenuScreens.waitForTexts(board, "340.5");
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_repo_money), board.findViewById(R.id.txt_product_type),
                board.findViewById(R.id.txt_product_count), board.findViewById(R.id.txt_show_all));
    }

    @Test
    public void stockWithoutAQuantityShowsZero() {
        standIn.server.answerJson("getstockinfo", "{\"stocktotal\":\"0\",\"goodscategory\":\"12\"}");
        RepoInfoActivity board = MenuScreens.open("0609", "库存信息", RepoInfoActivity.class);
        // The category count is awaited first, so the answer is known to be applied before the
        // missing quantity is read.
        MenuScreens.waitForTexts(board, "12");
        assertEquals("0", ((TextView) board.findViewById(R.id.txt_product_count)).getText().toString());
    }
}
