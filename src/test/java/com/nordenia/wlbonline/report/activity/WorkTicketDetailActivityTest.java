/*
 * Opens the work ticket detail from server menu 00098 with a date range in its page parameters and
 * one ticket answered. It checks that the last posted publicquery names the report and spans the
 * current month. It then checks the ticket row's layout: rank, then ticket number with date,
 * process, work group and business type, the five quantities, piece quantity, unit price, amount,
 * other fees and labour total. Each label is found by its text and must sit just before its value,
 * found by its id.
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

import server.Screens;
import server.StandIn;

/** Newer screen, from its server menu 00098: the work ticket detail asks for this month and lists each ticket with rank,
 *  number and date, its process, work group and business type, then its quantities, piece quantity, unit price, amount, other fees
 *  and labour total, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class WorkTicketDetailActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void workTicketRowReadsInOrder() throws Exception {
        Screens.loggedIn();
        // The date range from MaterialRequisitActivityTest is what makes the query carry begindate
        // and enddate.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + MaterialRequisitActivityTest.dateRange() + "]}");
        // The numbers agree with each other: piece quantity 36 at unit price 2 gives amount 72,
        // and 72 plus other fees 5 gives labour total 77.
        standIn.server.answerJson("publicquery[工票明细表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"scgpnumber\":\"GP-0044\",\"date\":\"2026-12-11\","
                + "\"gxfullname\":\"Cutting\",\"gzfullname\":\"Team A\",\"ofullname\":\"Piecework\",\"qty\":\"40\",\"qty1\":\"36\",\"qty2\":\"3\",\"qty3\":\"1\",\"qty4\":\"0\","
                + "\"jsqty\":\"36\",\"unitprice\":\"2\",\"total\":\"72\",\"otherfeetotal\":\"5\",\"peopletotal\":\"77\"}]}");
        WorkTicketDetailActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "00098", "工票明细表", "", "", WorkTicketDetailActivity.class.getName(), "", "", "", ""), WorkTicketDetailActivity.class);
        // The ticket number and date share one view, joined by two spaces; 77 is the last field's
        // value, so the wait covers the whole row.
        MenuScreens.waitForTexts(report, "GP-0044  2026-12-11", "77");
        // lastQuery picks the final publicquery post, which is the report's own query and not the
        // page-parameter request before it.
        JSONObject query = MaterialRequisitActivityTest.lastQuery(standIn.server.posted("publicquery"));
        assertEquals("工票明细表", query.getString("discribe"));
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), query.getString("begindate"));
        // Worked case: in a 31-day month enddate is day 31, from lengthOfMonth.
        assertEquals(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString(), query.getString("enddate"));
        // The row is located by the joined number-and-date text, so the two spaces must match
        // exactly.
        View row = BillSteps.row(report, "GP-0044  2026-12-11");
        // 数量 and 数量1 to 数量4 are told apart by their whole text, so each label maps to its own
        // quantity view.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textSCGPNumber), BillSteps.text(row, "工序"),
                row.findViewById(R.id.textGXFullName), BillSteps.text(row, "工组"), row.findViewById(R.id.textGZFullName), BillSteps.text(row, "业务类型"),
                row.findViewById(R.id.textOFullName), BillSteps.text(row, "数量"), row.findViewById(R.id.textQty), BillSteps.text(row, "数量1"),
                row.findViewById(R.id.textQty1), BillSteps.text(row, "数量2"), row.findViewById(R.id.textQty2), BillSteps.text(row, "数量3"),
                row.findViewById(R.id.textQty3), BillSteps.text(row, "数量4"), row.findViewById(R.id.textQty4), BillSteps.text(row, "计件数量"),
                row.findViewById(R.id.textJSQty), BillSteps.text(row, "单价"), row.findViewById(R.id.textUnitPrice), BillSteps.text(row, "金额"),
                row.findViewById(R.id.textTotal), BillSteps.text(row, "其他费用"), row.findViewById(R.id.textOtherFeeTotal), BillSteps.text(row, "人工费"),
                row.findViewById(R.id.textPeopleTotal));
    }
}
