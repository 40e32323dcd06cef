/*
 * Opens the plan search screen from menu entry 1013, with the search and deal endpoints answered
 * by fixed JSON, and checks the one listed plan's row. It then long-presses the row and picks 强制完成
 * in the dialog. The row must then show its finished marker, and the deal request must name the
 * plan and carry finish "true".
 */
package com.nordenia.business.patrolshop.activity;

import static server.Screens.clickInDialog;
import static server.Screens.textViews;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** Search the visit plans and force a running plan to finish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class PatrolPlanSearchActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void plansAreListedAndARunningPlanIsForcedToFinish() throws Exception {
        // One unfinished plan whose createname is empty, so the row is expected to show 该计划没有负责人
        // where a head name would stand.
        standIn.server.answerJson("patrolshopplansearch", "{\"detail\":[{\"planid\":\"p1\",\"planname\":\"Plan A\","
                + "\"createname\":\"\",\"createdate\":\"2026-12-01\",\"finish\":\"false\",\"deal\":\"1\"}]}");
        standIn.server.answerJson("patrolshopplandeal", "\"\"");
        PatrolPlanSearchActivity plans = MenuScreens.open("1013", "Menu 1013", PatrolPlanSearchActivity.class);
        RecyclerView list = plans.findViewById(com.zalderex.R.id.recyclerView);
        MenuScreens.waitForTexts(list, "Plan A", "该计划没有负责人", "2026-12-01");
        View row = list.getChildAt(0);
        MenuScreens.onScreenInOrder(row.findViewById(R.id.text_plan), BillSteps.text(row, "负责人"), row.findViewById(com.zalderex.R.id.text_time));

        // A long press on the row is what raises the dialog that holds 强制完成.
        list.getChildAt(0).performLongClick();
        StandIn.until(() -> clickInDialog("强制完成"));
        // Waits for the list to refill and for the first row's finished marker to show, which
        // happens once the deal answer has come back.
        StandIn.until(() -> !textViews(list).isEmpty() && list.getChildAt(0).findViewById(R.id.item_visit_plan_is_finish).isShown());
        JSONObject sent = new JSONObject(standIn.server.posted("patrolshopplandeal").get(0).get("json"));
        assertEquals("p1", sent.getString("planid"));
        assertEquals("true", sent.getString("finish"));
    }
}
