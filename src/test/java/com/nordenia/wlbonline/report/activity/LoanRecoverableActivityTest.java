/*
 * Checks that the loan and reimbursement screen shows its five totals, each after its label view.
 * The screen is started from a home activity through MenuTool with a menu entry and is followed
 * once its figures appear. One canned server answer supplies all five totals.
 */
package com.nordenia.wlbonline.report.activity;

import androidx.fragment.app.FragmentActivity;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbonline.main.tool.MenuTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The loan and reimbursement menu reads each total beside its label, one a line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class LoanRecoverableActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void readsEachTotalBesideItsLabel() {
        // The screen shows these totals with two decimals: 500 is awaited below as 500.00 and 50
        // as 50.00.
        standIn.server.answerJson("publicquery[借款报销]", "{\"detail\":[{\"loantotal\":\"500\",\"repaytotal\":\"200\","
                + "\"recovertotal\":\"100\",\"backtotal\":\"0\",\"returnedtotal\":\"50\",\"inputno\":\"7\"}]}");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuTool.ToNextActivity(home, new MenuModel("", "018", "00084", "借款报销", "", "", LoanRecoverableActivity.class.getName(), "", "", "", ""));
        LoanRecoverableActivity loans = MenuScreens.follow(home, LoanRecoverableActivity.class);
        MenuScreens.waitForTexts(loans, "500.00", "50.00");
        // Label and value views alternate, tv_cfullname through tv_cfullname5, each followed by
        // its total, so two views in swapped positions fail the order check.
        MenuScreens.onScreenInOrder(loans.findViewById(R.id.tv_cfullname), loans.findViewById(R.id.loan_total),
                loans.findViewById(R.id.tv_cfullname2), loans.findViewById(R.id.repay_total),
                loans.findViewById(R.id.tv_cfullname3), loans.findViewById(R.id.recover_total),
                loans.findViewById(R.id.tv_cfullname4), loans.findViewById(R.id.back_total),
                loans.findViewById(R.id.tv_cfullname5), loans.findViewById(R.id.returned_total));
    }
}
