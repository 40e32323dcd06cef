package com.nordenia.business.bills.billrecordcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.nordenia.business.bills.billview.billviewmoney.BillViewRequestActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** Jobs 7.6 and 7.7: the expense records (menu 1805) list the requests, a draft is deleted from them, and one is viewed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpenseRecordListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    private ExpenseRecordListActivity openRecords() {
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"61\",\"billnumber\":\"SQ-1\","
                + "\"date\":\"2026-12-01\",\"questreason\":\"Trip to the fair\",\"billstatus\":\"草稿\"}]}");
        ExpenseRecordListActivity records = MenuScreens.open("1805", "menu 1805", ExpenseRecordListActivity.class);
        MenuScreens.waitForTexts(records, "Trip to the fair");
        return records;
    }

    @Test
    public void requestsAreListedAndOneIsDeleted() throws Exception {
        standIn.server.answer("deletequestbill", "{\"code\":\"0\",\"msg\":\"deleted\",\"json\":\"\"}");
        ExpenseRecordListActivity records = openRecords();
        MenuScreens.waitForTexts(records, "2026-12-01  SQ-1");
        MenuScreens.onScreenInOrder(records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_quest_record),
                records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_loan_record),
                records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_reimbursement_record),
                BillSteps.text(records.getWindow().getDecorView(), "Trip to the fair"));
        assertEquals("申请单记录", new JSONObject(standIn.server.posted("publicquery").get(0).get("json")).getString("discribe"));

        View row = BillSteps.text(records.getWindow().getDecorView(), "Trip to the fair");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null
                && BillSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        BillSteps.press(ShadowDialog.getLatestDialog(), "确定");
        StandIn.until(() -> !standIn.server.posted("deletequestbill").isEmpty());
        assertEquals("61", new JSONObject(standIn.server.posted("deletequestbill").get(0).get("json")).getString("vchcode"));
    }

    @Test
    public void tappingARequestShowsIt() throws Exception {
        standIn.server.answerJson("viewquestbill", "{\"billtitle\":{\"billnumber\":\"SQ-1\",\"questreason\":\"Trip to the fair\",\"efullname\":\"Li\"},"
                + "\"auditorlist\":[{\"auditorid\":\"a1\",\"auditorname\":\"Boss\"}],\"annex\":[]}");
        ExpenseRecordListActivity records = openRecords();
        View row = BillSteps.text(records.getWindow().getDecorView(), "Trip to the fair");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        BillViewRequestActivity bill = MenuScreens.follow(records, BillViewRequestActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(BillSteps.showsPart(bill, "Trip to the fair"));
    }
}
