/*
 * Checks the menu 0608 purchase key data board. The first test shows its three amounts in reading
 * order, then follows 查看全部 to the purchase bill list. The second opens the same menu under another
 * title, expects the 进货 wording, and sends an envelope with errorcode 999, after which amounts
 * appear only as *** and 700 shows nowhere.
 */
package com.nordenia.business.board.activity;

import static org.junit.Assert.assertFalse;

import com.nordenia.business.baseboardinfo.activity.BoardInfoPurchaseRecordActivity;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The purchase key data board shows total, purchases and returns; "show all" opens the bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BuyKeyDataActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void showAllOpensThePurchaseBills() {
        // The three amounts are shown as given, as 700.00, 800.00 and 100.00.
        standIn.server.answerJson("getpurchasingkeydata", "{\"total\":\"700\",\"purchasetotal\":\"800\",\"backtotal\":\"100\"}");
        standIn.server.answerJson("getboardpurchasebilllist", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"5\","
                + "\"vchtype\":\"buybill\",\"billnumber\":\"CG-001\",\"total\":\"800\",\"efullname\":\"Wang\","
                + "\"bfullname\":\"Tea Supplier\",\"date\":\"2026-12-14\"}]}");
        BuyKeyDataActivity board = MenuScreens.open("0608", "采购关键数据", BuyKeyDataActivity.class);
        MenuScreens.waitForTexts(board, "700.00", "800.00", "100.00");
        // Reading order: title and period tabs, then the total, the purchase count and amount, the
        // return count and amount, and 查看全部 last.
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_this_day),
                board.findViewById(R.id.txt_this_year), board.findViewById(R.id.text_all), board.findViewById(R.id.txt_buy_total_count),
                board.findViewById(R.id.txt_buy_count), board.findViewById(R.id.txt_buy_money),
                board.findViewById(R.id.txt_sale_return_count), board.findViewById(R.id.txt_sale_return_money),
                board.findViewById(R.id.txt_show_all));
        board.findViewById(R.id.txt_show_all).performClick();
        MenuScreens.waitForTexts(MenuScreens.follow(board, BoardInfoPurchaseRecordActivity.class), "CG-001", "Wang");
    }

    @Test
    public void anotherTitleUsesTheStockInWordingAndErrorcode999HidesTheAmounts() {
        // answer, rather than answerJson, sends the whole envelope, so its errorcode of 999
        // reaches the board along with the total.
        standIn.server.answer("getpurchasingkeydata", "{\"code\":\"0\",\"msg\":\"\",\"errorcode\":999,\"json\":{\"total\":\"700\"}}");
        // The title passed in decides the wording, so the total's label reads 进货总额.
        BuyKeyDataActivity board = MenuScreens.open("0608", "进货关键数据", BuyKeyDataActivity.class);
        MenuScreens.waitForTexts(board, "进货关键数据", "进货总额", "***");
        // Reads every text in the window: the answered 700 must not appear anywhere.
        assertFalse(MenuScreens.texts(board.getWindow().getDecorView()).contains("700"));
    }
}
