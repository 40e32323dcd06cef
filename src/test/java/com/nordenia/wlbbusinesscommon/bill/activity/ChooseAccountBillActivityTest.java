package com.nordenia.wlbbusinesscommon.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bill.model.BillDetailModel;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.Screens;
import server.StandIn;

/** Pick the receivable bills of the receipt's customer to settle (as the receipt editor opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ChooseAccountBillActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void listsTheCustomersOpenBills() throws Exception {
        Screens.loggedIn();
        StringBuilder bills = new StringBuilder();
        // Twelve bills make the list longer than one phone screen, so the footer check below also
        // covers a scrolled list.
        for (int i = 1; i <= 12; i++) {  // more than a phone shows
            // Commas are placed before every bill but the first. Each bill totals 50 with 20
            // unsettled, and rows differ only by their number XS-i.
            bills.append(i == 1 ? "" : ",").append("{\"vchcode\":\"").append(i).append("\",\"billnumber\":\"XS-").append(i)
                    .append("\",\"billtotal\":\"50\",\"notsettletotal\":\"20\",\"settletotal\":\"0\",\"billdate\":\"2026-12-01\"}");
        }
        standIn.server.answerJson("getarsettlebill", "{\"recordcount\":\"12\",\"detail\":[" + bills + "]}");
        ActivitySupportParent receipt = Robolectric.buildActivity(ActivitySupportParent.class).setup().get();
        // The empty list is the set of bills already chosen, so nothing starts checked.
        ChooseAccountBillActivity.startActivityForResult(receipt, new ArrayList<>(), "c1", false);
        // The started intent is taken and built into a visible activity, so laid-out positions can
        // be compared.
        Intent intent = shadowOf(receipt).getNextStartedActivity();

        ChooseAccountBillActivity choose = Robolectric.buildActivity(ChooseAccountBillActivity.class, intent).setup().visible().get();
        MenuScreens.waitForTexts(choose, "XS-1");
        JSONObject asked = new JSONObject(standIn.server.posted("getarsettlebill").get(0).get("json"));
        // The customer id passed to startActivityForResult is what the server is asked with.
        assertEquals("c1", asked.getString("ctypeid"));

        // each bill: its check box, then 单号 / 单据金额 / 未结算金额 each beside its value (stood as three bare values)
        View first = BillSteps.row(choose, "XS-1");
        MenuScreens.waitForTexts(first, "单号：", "单据金额", "未结算金额");
        MenuScreens.onScreenInOrder(first.findViewById(R.id.checkbox), first.findViewById(R.id.content_billnumber),
                first.findViewById(R.id.content_shouldbepayed), first.findViewById(R.id.content_notsettletotal));
        // Only XS-2 is tapped; XS-1 was only inspected, so the result holds one bill.
        MenuScreens.tapRow(choose, "XS-2");
        View done = choose.findViewById(R.id.btn_complete);
        MenuScreens.onScreenInOrder(choose.findViewById(R.id.recycler), choose.findViewById(R.id.checkall), done);  // under the list, on a phone
        done.performClick();
        // The picked bills come back as a serialized list of BillDetailModel under
        // RESULT_DATA_CHECKED.
        ArrayList<?> picked = (ArrayList<?>) shadowOf(choose).getResultIntent().getSerializableExtra(ChooseAccountBillActivity.RESULT_DATA_CHECKED);
        assertEquals(1, picked.size());
        assertEquals("XS-2", ((BillDetailModel) picked.get(0)).getBillnumber());
    }
}
