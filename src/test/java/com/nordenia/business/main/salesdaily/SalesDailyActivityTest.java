/*
 * Loads home with an 80mm print size and manager rights, sets the operator, then opens the sales
 * daily report from menu 0112. The test waits for the operator name, the labelled totals and the
 * Cash row, checks that the request carried the operator id, and checks the vertical order of the
 * sections. Clicking the print menu item then opens the print preview, whose ticket must contain
 * the net sales and a 48-character separator line.
 */
package com.nordenia.business.main.salesdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.wlbprint.activity.SalesDailyPrint;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import server.Screens;
import server.StandIn;

/** The sales daily report (menu 0112; 0205 and 0310 open it for visit and car sales) shows the day's totals, each beside its
 *  word, and prints them on the paper chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SalesDailyActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void dailyShowsTheOperatorsTotals() throws Exception {
        // The 80mm printsize read here is what makes the ticket's separator 48 characters wide at
        // the end.
        standIn.server.answerJson("appsetting", "{\"userset\":[{\"name\":\"printsize\",\"value\":\"80mm\"}]}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"}]}");
        Screens.home(standIn);
        // The report is expected to use these values: e1 as etypeid in its request and the name in
        // its header.
        AppConfig.getAppParams().setValueWithoutApply("OPERATORID", "e1").setValueWithoutApply("OPEARTORNAME", "Wang Wei").apply();
        standIn.server.answerJson("getsaledailyreport", "{\"netsales\":\"900\",\"saletotal\":\"1000\",\"backtotal\":\"100\","
                + "\"gatheringtotal\":\"700\",\"detailarray\":[{\"atypename\":\"Cash\",\"total\":\"700\"}]}");
        SalesDailyActivity daily = MenuScreens.open("0112", "Sales daily", SalesDailyActivity.class);
        // On screen the totals appear with a "¥ " prefix and a space, while the printed ticket
        // uses ￥900 without one.
        MenuScreens.waitForTexts(daily, "Wang Wei", "净销售额", "¥ 900", "¥ 1000", "¥ 100", "¥ 700", "Cash");
        assertEquals("e1", new JSONObject(standIn.server.posted("getsaledailyreport").get(0).get("json")).getString("etypeid"));
        MenuScreens.onScreenInOrder(daily.findViewById(R.id.text_sales_daily_date), daily.findViewById(R.id.linear_sales), daily.findViewById(R.id.linear_sales_amount),
                daily.findViewById(R.id.linear_return_amount), daily.findViewById(R.id.linear__preferential_amount),
                daily.findViewById(R.id.linear_receivable_amount), daily.findViewById(R.id.linear_all_amount));

        shadowOf(daily).clickMenuItem(R.id.menu_sales_daily_print);
        SalesDailyPrint print = MenuScreens.follow(daily, SalesDailyPrint.class);
        String ticket = ((TextView) print.findViewById(R.id.bill_print_txt_content)).getText().toString();
        // The whole ticket is the failure message so that a mismatch shows it; the separator must
        // be a line on its own, not just a substring.
        assertTrue(ticket, ticket.contains("￥900") && Arrays.asList(ticket.split("\n")).contains("=".repeat(48)));  // 80 mm: 48 characters a line
    }
}
