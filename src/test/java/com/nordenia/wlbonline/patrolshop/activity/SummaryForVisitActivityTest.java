/*
 * Checks the visit summary. The list query gives one head's counts, each shown as a label and its
 * value after a colon, such as 完成总数:5. Tapping that head's 计划完成 count posts the head's headid to
 * the plan query. The plan figures then appear after the head's counts.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The visit summary per head, and a head's plan progress on a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SummaryForVisitActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void summaryShowsEachHeadsVisitsAndTheirPlanProgress() throws Exception {
        // allqty 5 is planqty 3 plus tempqty 2, and each number appears on screen right after its
        // label and colon.
        standIn.server.answerJson("publicquery", "{\"detail\":[{\"headname\":\"Wang\",\"headid\":\"7\",\"allqty\":\"5\","
                + "\"planqty\":\"3\",\"tempqty\":\"2\"}]}");
        standIn.server.answerJson("patrolshopvisitsummaryplan",
                "{\"planqty\":\"4\",\"planrate\":\"75%\",\"unfinishqty\":\"1\",\"finishqty\":\"3\"}");
        SummaryForVisitActivity summary = MenuScreens.open("1007", "Menu 1007", SummaryForVisitActivity.class);
        View window = summary.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "完成总数:5", "Wang", "临时完成:2");

        // The plan query is sent only on this tap, so its figures (计划:4, 完成率:75%) are awaited only
        // after it.
        BillSteps.text(window, "计划完成:3").performClick();
        MenuScreens.waitForTexts(window, "完成率:75%", "未完:1");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Wang"), BillSteps.text(window, "完成总数:5"), BillSteps.text(window, "计划完成:3"),
                BillSteps.text(window, "临时完成:2"), BillSteps.text(window, "计划:4"), BillSteps.text(window, "完成:3"),
                BillSteps.text(window, "未完:1"), BillSteps.text(window, "完成率:75%"));
        // The plan request must carry headid "7" from the tapped row, which ties the plan figures
        // to that head.
        assertEquals("7", new JSONObject(standIn.server.posted("patrolshopvisitsummaryplan").get(0).get("json")).getString("headid"));
    }
}
