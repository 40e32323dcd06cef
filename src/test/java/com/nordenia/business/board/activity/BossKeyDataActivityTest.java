/*
 * Checks that menu 0601 shows the boss key data board: the answered amounts appear formatted with
 * two decimals and grouping, each beside its label, in the order name, capital balance, customer
 * arrears, supplier arrears.
 */
package com.nordenia.business.board.activity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The boss key data board shows capital balance and customer/supplier arrears. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BossKeyDataActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu0601ShowsTheBoard() {
        // 12345.6 shows as 12,345.60, 800 as 800.00, and 0 as 0.00.
        standIn.server.answerJson("getkeydataofboss", "{\"capitalbalance\":\"12345.6\",\"customerarrears\":\"800\",\"supplierarrears\":\"0\"}");
        BossKeyDataActivity board = MenuScreens.open("0601", "老板关键数据", BossKeyDataActivity.class);
        MenuScreens.waitForTexts(board, "业务关键数据", "资金余额", "12,345.60", "客户欠款", "800.00", "供应商欠款", "0.00");
        MenuScreens.onScreenInOrder(board.findViewById(R.id.txt_name), board.findViewById(R.id.txt_money_left),
                board.findViewById(R.id.linear_client_debt), board.findViewById(R.id.linear_supply_debt));
    }
}
