/*
 * Checks that a user who is not a manager but holds right_1222 can go from the finance board's
 * receivable to its subsidiary ledger. The start's answers are set and home is reached first. The
 * balance and ledger answers are set before the board opens. The test then follows the click into
 * the ledger screen.
 */
package com.nordenia.wlbonline.board.activity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbaifinance.kanban.activity.FinancialBoardActivity;
import com.nordenia.wlbmiddleware.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** The finance board's receivable opens its subsidiary ledger, for a user whose ledger right the start loaded. */
@RunWith(RobolectricTestRunner.class)
public class ActiveAccountBalanceInfoActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void receivableOpensItsLedger() {
        standIn.server.answerJson("appsetting", "{\"usermenuright\":[{\"rightid\":\"13004\"}]}");  // the board's balances
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"false\"},"
                + "{\"name\":\"right_1222\",\"value\":\"1\"}]}");
        Screens.home(standIn);
        standIn.server.answerJson("currentbalance", "{\"detail\":[{\"atypeid\":\"a1\",\"afullname\":\"Receivable\",\"total\":\"300\"}]}");
        // The ending balance of 300 with direction 借 is what the last wait finds, shown as "期末余额
        // (借):" and "300.00", with two decimals.
        standIn.server.answerJson("subsidiaryledger", "{\"afullname\":\"Receivable\",\"beginbalancedirection\":\"借\",\"beginbalancetotal\":\"0\","
                + "\"endbalancedirection\":\"借\",\"endbalancetotal\":\"300\",\"recordcount\":\"0\",\"detail\":[]}");
        // Menu 1701 opens the board. Waiting for Receivable means the currentbalance answer has
        // reached the screen before the click.
        FinancialBoardActivity board = MenuScreens.open("1701", "Menu 1701", FinancialBoardActivity.class);
        MenuScreens.waitForTexts(board, "Receivable");

        // follow takes the activity this click started, so the ledger is checked on that very
        // screen.
        board.findViewById(R.id.ll_ar).performClick();
        ActiveAccountBalanceInfoActivity ledger = MenuScreens.follow(board, ActiveAccountBalanceInfoActivity.class);
        MenuScreens.waitForTexts(ledger, "明细账", "期末余额 (借):", "300.00");
    }
}
