/*
 * Fills in and submits an expense bill from menu 0805. After initexpensesbill answers, a row is
 * added and its cost type is picked by answering the picker's start with a BaseAtypeInfo. An
 * amount is typed, the layout order is checked, and the submit request's first detail line is read
 * back. A second test sets apiversion to 300 first and expects the menu to open
 * ExpensesBillfromv300, showing the user-defined name from the init reply.
 */
package com.nordenia.business.bills.billactivity.otherbusiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.network.AppConfig;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** An expense bill with one cost line (menu 0805); on apiversion 300 its 3.0 screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpensesBillTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void costLineIsSubmitted() throws Exception {
        // All five user-defined names are empty, so the plain bill shows no extra labels.
        standIn.server.answerJson("initexpensesbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitexpensesbill", "{\"billnumber\":\"FY-1\",\"vchcode\":\"63\"}");
        ExpensesBill bill = MenuScreens.open("0805", "menu 0805", ExpensesBill.class);
        // Wait for the init request, then idle so its reply is applied before the add button is
        // used.
        StandIn.until(() -> !standIn.server.posted("initexpensesbill").isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        BillSteps.tap(bill, R.id.btnadditem);
        // Tapping the cost type starts a picker; its intent is answered below with the chosen cost
        // under the key result.
        BillSteps.tap(bill, R.id.llyt_expensetype);
        BaseAtypeInfo cost = new BaseAtypeInfo();
        // typeid a7 goes out as the line's atypeid, and fullname Travel is the text the row then
        // shows.
        cost.setTypeid("a7");
        cost.setFullname("Travel");
        shadowOf(bill).receiveResult(shadowOf(bill).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", cost));
        MenuScreens.waitForTexts(bill, "Travel");
        View row = BillSteps.row(bill, "Travel");
        ((EditText) row.findViewById(R.id.tv_expensetotal)).setText("88");
        // the row reads its item (label, then the chosen name beside it), its amount, then its comment
        MenuScreens.onScreenInOrder(BillSteps.text(row, "费用项目"), BillSteps.text(row, "Travel"), row.findViewById(R.id.tv_expensetotal),
                row.findViewById(R.id.tv_expensecomment));
        // Party and comment fields, then the new row, then the add button, in this order on
        // screen.
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.tv_cfullname), bill.findViewById(R.id.bill_title_tvcomment),
                BillSteps.row(bill, "Travel"), bill.findViewById(R.id.btnadditem));
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.btnsubmit));  // the submit bar under the bill
        BillSteps.tap(bill, R.id.btnsubmit);

        StandIn.until(() -> !standIn.server.posted("submitexpensesbill").isEmpty());
        JSONObject line = new JSONObject(standIn.server.posted("submitexpensesbill").get(0).get("json")).getJSONArray("billdetail").getJSONObject(0);
        assertEquals("a7", line.getString("atypeid"));
        // The amount goes out as the typed string 88, not reformatted as 88.00.
        assertEquals("88", line.getString("total"));
    }

    @Test
    public void onApiVersion300TheBillOpensWithItsUserDefinedFields() {
        // Saved with apply before the menu opens, so the menu already sees apiversion 300 when it
        // picks the bill screen.
        AppConfig.getAppParams().setValueWithoutApply("apiversion", "300").apply();
        // Only userdefinedname01 is set, so Project is the one user-defined label the screen can
        // show.
        standIn.server.answerJson("initexpensesbill", "{\"userdefinedname01\":\"Project\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        ExpensesBillfromv300 bill = MenuScreens.open("0805", "费用单", ExpensesBillfromv300.class);
        MenuScreens.waitForTexts(bill, "Project");
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.tv_cfullname), bill.findViewById(R.id.bill_title_tvcomment), bill.findViewById(R.id.btnadditem));
        // On this screen a change_submittype control sits above the submit button.
        MenuScreens.onScreenInOrder(bill.findViewById(R.id.change_submittype), bill.findViewById(R.id.btnsubmit));
    }
}
