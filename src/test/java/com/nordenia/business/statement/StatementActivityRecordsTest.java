/*
 * Checks that menu code 1112 reaches the generic StatementActivity: the code travels in the intent
 * as reportid, the header text of the publicquery reply is drawn, and the first query posted
 * carries both the code and the menu title.
 */
package com.nordenia.business.statement;

import static org.junit.Assert.assertEquals;

import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The drafts box (menu 1112) and the other unregistered record codes open the generic report for their code. */
@RunWith(RobolectricTestRunner.class)
public class StatementActivityRecordsTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void draftsBoxAsksTheReportOfItsCode() throws Exception {
        // This reply has no detail rows and only leftTopText filled, so Drafts: 3 is the one text
        // to wait for.
        standIn.server.answerJson("publicquery", "{\"detail\":[],\"dataname\":{\"leftTopText\":\"Drafts: 3\",\"leftBottomText\":\"\"}}");
        StatementActivity report = MenuScreens.open("1112", "menu 1112", StatementActivity.class);
        assertEquals("1112", report.getIntent().getStringExtra("reportid"));
        MenuScreens.waitForTexts(report, "Drafts: 3");
        JSONObject query = new JSONObject(standIn.server.posted("publicquery").get(0).get("json"));
        assertEquals("1112", query.getString("reportid"));
        // The request spells the key discribe, and it carries the title passed to
        // MenuScreens.open.
        assertEquals("menu 1112", query.getString("discribe"));
    }
}
