package com.nordenia.business.bills.billactivity.otherbusiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.BaseAtypeInfo;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Job 7.1: an expense bill with one cost line (menu 0805). */
@RunWith(RobolectricTestRunner.class)
public class ExpensesBillTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void costLineIsSubmitted() throws Exception {
        standIn.server.answerJson("initexpensesbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitexpensesbill", "{\"billnumber\":\"FY-1\",\"vchcode\":\"63\"}");
        ExpensesBill bill = MenuScreens.open("0805", "menu 0805", ExpensesBill.class);
        StandIn.until(() -> !standIn.server.posted("initexpensesbill").isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        BillSteps.tap(bill, R.id.btnadditem);
        BillSteps.tap(bill, R.id.llyt_expensetype);
        BaseAtypeInfo cost = new BaseAtypeInfo();
        cost.setTypeid("a7");
        cost.setFullname("Travel");
        shadowOf(bill).receiveResult(shadowOf(bill).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("result", cost));
        MenuScreens.waitForTexts(bill, "Travel");
        ((EditText) BillSteps.row(bill, "Travel").findViewById(R.id.tv_expensetotal)).setText("88");
        BillSteps.tap(bill, R.id.btnsubmit);

        StandIn.until(() -> !standIn.server.posted("submitexpensesbill").isEmpty());
        JSONObject line = new JSONObject(standIn.server.posted("submitexpensesbill").get(0).get("json")).getJSONArray("billdetail").getJSONObject(0);
        assertEquals("a7", line.getString("atypeid"));
        assertEquals("88", line.getString("total"));
    }
}
