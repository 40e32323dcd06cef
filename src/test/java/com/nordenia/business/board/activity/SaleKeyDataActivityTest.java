/*
 * Opens the sales key data board through menu 0604 and checks that its total, sales and returns
 * read in layout order. It then taps show all and waits for the sales bill list to show the
 * answered bill. Both queries are answered up front because the bill list asks the server only
 * after the tap.
 */
package com.nordenia.business.board.activity;

import com.nordenia.business.baseboardinfo.activity.BoardInfoSalesRecordActivity;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The sales key data board shows total, sales and returns of the month; "show all" opens the sales bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SaleKeyDataActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0604ShowsTheMonthAndShowAllOpensTheSalesBills() {
        standIn.server.answerJson("getsalekeydata", "{\"total\":\"900\",\"saletotal\":\"1000\",\"backtotal\":\"100\",\"salenumber\":\"3\",\"backnumber\":\"1\"}");
        standIn.server.answerJson("getsalesbilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"3\",\"vchtype\":\"salebill\","
                + "\"billnumber\":\"XS-001\",\"total\":\"1000\",\"efullname\":\"Wang\",\"cfullname\":\"Acme Shop\",\"date\":\"2026-12-14\"}]}");
        SaleKeyDataActivity board = MenuScreens.open("0604", "销售关键数据", SaleKeyDataActivity.class);
        // These are the answered total 900, saletotal 1000 and backtotal 100, formatted with two
        // decimals and a thousands separator.
        MenuScreens.waitForTexts(board, "900.00", "1,000.00", "100.00");
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_this_day), board.findViewById(R.id.text_all),
                board.findViewById(R.id.txt_sale_total_money), board.findViewById(R.id.txt_sale_count), board.findViewById(R.id.txt_sale_money),
                board.findViewById(R.id.txt_sale_return_count), board.findViewById(R.id.txt_sale_return_money), board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        // follow returns the activity that the tap started, and waiting on it also covers that
        // screen's own request.
        MenuScreens.waitForTexts(MenuScreens.follow(board, BoardInfoSalesRecordActivity.class), "XS-001", "Wang");
    }
}
