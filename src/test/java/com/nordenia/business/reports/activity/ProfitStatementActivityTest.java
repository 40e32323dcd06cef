package com.nordenia.business.reports.activity;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 11.12: the profit statement shows the accounts; a tap on an account opens its sub-accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfitStatementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void menu1122ShowsTheAccountsAndOpensOne() {
        standIn.server.answerJson("getprofitstatement", "{\"detail\":[{\"typeid\":\"01\",\"parid\":\"00\",\"grade\":\"1\","
                + "\"afullname\":\"Revenue\",\"total\":\"1000\"},{\"typeid\":\"0101\",\"parid\":\"01\",\"grade\":\"2\","
                + "\"afullname\":\"Sales\",\"total\":\"1000\"}]}");
        ProfitStatementActivity report = MenuScreens.open("1122", "利润表", ProfitStatementActivity.class);
        MenuScreens.waitForTexts(report, "Revenue");
        assertFalse(MenuScreens.texts(report.getWindow().getDecorView()).contains("|Sales|"));
        View row = findText(report.getWindow().getDecorView(), "Revenue");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        MenuScreens.waitForTexts(report, "Revenue", "Sales");
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
