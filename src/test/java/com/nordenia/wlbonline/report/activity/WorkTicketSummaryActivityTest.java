/*
 * Drives the work ticket summary screen against a stubbed server. It answers the page-parameter
 * query with two tabs and a date range, and answers the summary query with one row. It then opens
 * the screen from a server menu entry and checks the first posted query and the row's on-screen
 * order. A tap on the 工序 tab must post a fresh query carrying that tab's type. The StandIn rule
 * holds the stubbed server that every step answers from and reads posts back from.
 */
package com.nordenia.wlbonline.report.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;


import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import server.StandIn;
import server.Screens;

/** Newer screen, from its server menu: the work ticket summary asks for this month by its first tab's kind and lists
 *  each with rank, name and code, then its four quantities, each word before its value; another tab asks again by its kind. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WorkTicketSummaryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void workTicketSummaryRowReadsInOrder() throws Exception {
        Screens.loggedIn();
        // The parameter answer lists 职员 before 工序, which is why the first summary query is
        // expected to carry the type 职员; the tab and date-range pieces are built by helpers from
        // sibling tests.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + OrderSummaryActivityTest.tab("职员", "1") + "," + OrderSummaryActivityTest.tab("工序", "0") + ","
                + MaterialRequisitActivityTest.dateRange() + "]}");
        standIn.server.answerJson("publicquery[工票汇总表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"fullname\":\"Li Ming\",\"usercode\":\"E07\","
                + "\"qty\":\"40\",\"qty1\":\"36\",\"qty2\":\"3\",\"qty3\":\"1\"}]}");
        WorkTicketSummaryActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "", "工票汇总表", "", "", WorkTicketSummaryActivity.class.getName(), "", "", "", ""), WorkTicketSummaryActivity.class);
        MenuScreens.waitForTexts(report, "Li Ming", "36");
        JSONObject query = MaterialRequisitActivityTest.lastQuery(standIn.server.posted("publicquery"));
        assertEquals("工票汇总表", query.getString("discribe"));
        assertEquals("职员", query.getString("type"));
        // The expected range is the whole current month: in a 30-day month, withDayOfMonth(1)
        // gives day 1 and lengthOfMonth supplies 30 for the end date.
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), query.getString("begindate"));
        assertEquals(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString(), query.getString("enddate"));
        View row = BillSteps.row(report, "Li Ming");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textFullName), row.findViewById(R.id.textUserCode),
                BillSteps.text(row, "数量"), row.findViewById(R.id.textQty), BillSteps.text(row, "数量1"), row.findViewById(R.id.textQty1),
                BillSteps.text(row, "数量2"), row.findViewById(R.id.textQty2), BillSteps.text(row, "数量3"), row.findViewById(R.id.textQty3));

        // Counting the posts before the tap lets the wait below tell the tab's new query from the
        // first one; waiting for any post at all would pass at once.
        int asked = standIn.server.posted("publicquery").size();
        MenuScreens.tapRow(report, "工序");
        StandIn.until(() -> standIn.server.posted("publicquery").size() > asked);
        assertEquals("工序", MaterialRequisitActivityTest.lastQuery(standIn.server.posted("publicquery")).getString("type"));
    }
}
