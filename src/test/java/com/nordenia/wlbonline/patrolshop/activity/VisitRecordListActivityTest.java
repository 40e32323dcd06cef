/*
 * Checks the visit records list with one visit. The visit has arrived but not left and carries one
 * task. The row reads shop, address, operator, the 到店距离 label with its distance, then the task
 * name. The empty leave distance stays hidden, and tapping the task opens
 * VisitStoreSummaryDetailActivity.
 */
package com.nordenia.wlbonline.patrolshop.activity;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbonline.patrolshop.routesetting.activity.VisitStoreSummaryDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** The visit records list, and a record's task opens what the task made. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VisitRecordListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void recordsShowTheVisitsAndTheSummaryTaskOpensTheSummary() {
        standIn.server.answerJson("publicquery", "{\"detail\":[]}");
        // leavedate and leavedistance are empty because the visit has not ended. arrivedistance is
        // "20m", and the single task is named Summary.
        standIn.server.answerJson("patrolshopvisitrecord", "{\"detail\":[{\"planid\":\"p1\",\"visitid\":\"v1\","
                + "\"cfullname\":\"Shop A\",\"ctypeid\":\"c1\",\"address\":\"Road 1\",\"operatorid\":\"7\","
                + "\"operatorname\":\"Wang\",\"visittype\":\"Arrived\",\"leavedate\":\"\",\"arrivedate\":\"2026-12-14 10:00\","
                + "\"datescope\":\"\",\"arrivedistance\":\"20m\",\"leavedistance\":\"\","
                + "\"taskarray\":[{\"itemid\":\"7\",\"itemname\":\"Summary\",\"taskid\":\"t1\"}]}]}");
        VisitRecordListActivity records = MenuScreens.open("1008", "Menu 1008", VisitRecordListActivity.class);
        View window = records.getWindow().getDecorView();
        MenuScreens.waitForTexts(window, "Shop A", "Wang", "20m");
        MenuScreens.onScreenInOrder(BillSteps.text(window, "Shop A"), BillSteps.text(window, "Road 1"), BillSteps.text(window, "Wang"),
                BillSteps.text(window, "到店距离"), BillSteps.text(window, "20m"), BillSteps.text(window, "Summary"));
        // Because leavedistance is empty, its view must not be shown, not even as a blank row.
        assertFalse(window.findViewById(com.nordenia.wlbmiddleware.R.id.tv_leavedistance).isShown());

        // Tapping the task name is what starts the summary detail. The check below only needs that
        // activity to have been started from the records screen.
        BillSteps.text(window, "Summary").performClick();
        MenuScreens.started(records, VisitStoreSummaryDetailActivity.class);
    }
}
