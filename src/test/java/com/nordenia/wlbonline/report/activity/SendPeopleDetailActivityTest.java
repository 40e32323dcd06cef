/*
 * Drives the dispatch staff detail report from its server menu entry against canned server
 * answers, then checks what it posts and how one row lays out. The test logs in and registers the
 * page-parameter answer and the report's data answer before opening the screen, so both are in
 * place when the screen asks for them. Once the bill text and comment show, it reads the last
 * posted publicquery to check the report name and the month range, then checks that the row's
 * views come in the listed order, each label just before its value.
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

/** Newer screen, from its server menu: the dispatch staff detail asks for this month and lists each dispatch line with
 *  rank, bill number and date, the goods, its code, spec and type, then its process and next process, work group, quantity and
 *  comment, each word before its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SendPeopleDetailActivityTest {

    /**
     * Rule giving the test its server, whose canned answers the screens read and whose posted
     * requests the asserts read back.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void dispatchRowReadsInOrder() throws Exception {
        Screens.loggedIn();
        // The page parameters carry the date range from MaterialRequisitActivityTest, which is
        // what puts begindate and enddate into the report's query checked below.
        standIn.server.answerJson("publicquery[获取单个查询页面参数]", "{\"detail\":[" + MaterialRequisitActivityTest.dateRange() + "]}");
        standIn.server.answerJson("publicquery[派工明细表]", "{\"recordcount\":\"1\",\"detail\":[{\"rownum\":\"1\",\"scpgnumber\":\"PG-0012\",\"date\":\"2026-12-10\","
                + "\"fullname\":\"Oak Desk\",\"usercode\":\"D01\",\"standard\":\"120cm\",\"type\":\"T2\",\"gxfullname\":\"Cutting\",\"gzfullname\":\"Team A\","
                + "\"gxfullnamenext\":\"Sanding\",\"qty\":\"30\",\"comment\":\"Rush\"}]}");
        SendPeopleDetailActivity report = MenuScreens.serverMenu(new MenuModel("Report", "11", "", "派工明细表", "", "", SendPeopleDetailActivity.class.getName(), "", "", "", ""), SendPeopleDetailActivity.class);
        MenuScreens.waitForTexts(report, "PG-0012    2026-12-10", "Rush");
        JSONObject query = MaterialRequisitActivityTest.lastQuery(standIn.server.posted("publicquery"));
        assertEquals("派工明细表", query.getString("discribe"));
        // Worked case: in a 30-day month begindate is day 1 and enddate is day 30, since enddate
        // takes the month's lengthOfMonth as its day.
        assertEquals(LocalDate.now().withDayOfMonth(1).toString(), query.getString("begindate"));
        assertEquals(LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString(), query.getString("enddate"));
        View row = BillSteps.row(report, "Oak Desk");
        // Code, spec and type share one text view, joined by single spaces as "D01 120cm T2", so
        // that view is found by its whole text rather than by an id.
        MenuScreens.onScreenInOrder(row.findViewById(R.id.textPosition), row.findViewById(R.id.textBillInfo), row.findViewById(R.id.textFullName),
                BillSteps.text(row, "D01 120cm T2"), BillSteps.text(row, "工序"), row.findViewById(R.id.textGXFullName), BillSteps.text(row, "下道工序"),
                row.findViewById(R.id.textNextGXFullName), BillSteps.text(row, "工组"), row.findViewById(R.id.textGZFullName), BillSteps.text(row, "数量"),
                row.findViewById(R.id.textQty), BillSteps.text(row, "备注"), row.findViewById(R.id.textComment));
    }
}
