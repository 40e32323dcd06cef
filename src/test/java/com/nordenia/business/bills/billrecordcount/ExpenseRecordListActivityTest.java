/*
 * Opens the expense records from menu 1805 through openRecords, whose publicquery reply lists one
 * draft request, then drives one tab or row per test. Later tabs are reached by registering a new
 * publicquery reply after the records are open and clicking the tab, so the query the tab sends
 * gets the new rows. Taps and long presses climb the view tree from a text to the clickable row.
 * The test then follows the started bill view or answers the delete dialog. assertChosen checks
 * the tab marking for the request and loan tabs.
 */
package com.nordenia.business.bills.billrecordcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.nordenia.business.bills.billview.billviewmoney.BillViewReimburseActivity;
import com.nordenia.business.bills.billview.billviewmoney.BillViewRequestActivity;
import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.AppSetting;
import com.nordenia.wlbmiddleware.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Screens;
import server.StandIn;

/** The expense records (menu 1805) list the requests, a draft is deleted from them, and one is viewed; a viewed reimbursement reads its totals;
 *  the chosen tab is marked, and each tab's totals read their words before their values. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpenseRecordListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Each test opens the records here first.
     */
    private ExpenseRecordListActivity openRecords() {
        // One draft request with vchcode 61; the row is expected to show the reason, then the date
        // and number joined by two spaces.
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"61\",\"billnumber\":\"SQ-1\","
                + "\"date\":\"2026-12-01\",\"questreason\":\"Trip to the fair\",\"billstatus\":\"草稿\"}]}");
        ExpenseRecordListActivity records = MenuScreens.open("1805", "menu 1805", ExpenseRecordListActivity.class);
        MenuScreens.waitForTexts(records, "Trip to the fair");
        return records;
    }

    @Test
    public void requestsAreListedAndOneIsDeleted() throws Exception {
        // Registered before the records open, so the delete sent after the long press is answered.
        standIn.server.answer("deletequestbill", "{\"code\":\"0\",\"msg\":\"deleted\",\"json\":\"\"}");
        ExpenseRecordListActivity records = openRecords();
        MenuScreens.waitForTexts(records, "2026-12-01  SQ-1");
        // The three tabs come first, then the row's reason above its date and number.
        MenuScreens.onScreenInOrder(records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_quest_record),
                records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_loan_record),
                records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_reimbursement_record),
                BillSteps.text(records.getWindow().getDecorView(), "Trip to the fair"),
                BillSteps.text(records.getWindow().getDecorView(), "2026-12-01  SQ-1"));  // a request row reads its reason, then date and number
        // The request tab is the one chosen when the records open; the loan tab is not.
        assertChosen(records, R.id.btn_quest_record, R.id.btn_loan_record);
        // The record kind travels in the query's discribe field: 申请单记录 for requests here, 借款单记录
        // for loans further down.
        assertEquals("申请单记录", new JSONObject(standIn.server.posted("publicquery").get(0).get("json")).getString("discribe"));

        View row = BillSteps.text(records.getWindow().getDecorView(), "Trip to the fair");
        // The text itself takes no long press, so the loop climbs to its first long-clickable
        // ancestor, the row.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Waits until the latest dialog exists and holds a 确定 button to press.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null
                && BillSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        BillSteps.press(ShadowDialog.getLatestDialog(), "确定");
        StandIn.until(() -> !standIn.server.posted("deletequestbill").isEmpty());
        // The delete names the long-pressed row by its vchcode, 61.
        assertEquals("61", new JSONObject(standIn.server.posted("deletequestbill").get(0).get("json")).getString("vchcode"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void tappingARequestShowsIt() throws Exception {
        // One auditor with a date and an opinion, which the view is expected to list under the
        // bill.
        standIn.server.answerJson("viewquestbill", "{\"billtitle\":{\"billnumber\":\"SQ-1\",\"questreason\":\"Trip to the fair\",\"efullname\":\"Li\"},"
                + "\"auditorlist\":[{\"auditorid\":\"a1\",\"auditorname\":\"Boss\",\"date\":\"2026-12-02\",\"auditopinion\":\"Fine\","
                + "\"audittype\":\"1\"}],\"annex\":[]}");
        ExpenseRecordListActivity records = openRecords();
        View row = BillSteps.text(records.getWindow().getDecorView(), "Trip to the fair");
        // As with the long press above, the loop climbs to the first ancestor that has a click
        // listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        BillViewRequestActivity bill = MenuScreens.follow(records, BillViewRequestActivity.class);
        // Idles the main looper so pending layout work runs before showsPart reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(BillSteps.showsPart(bill, "Trip to the fair"));
        MenuScreens.waitForTexts(bill, "Boss");  // an auditor reads the name beside the date, the opinion under them, the stamp at the right
        View auditor = BillSteps.text(bill.getWindow().getDecorView(), "Boss");
        MenuScreens.onScreenInOrder(auditor, bill.findViewById(R.id.tv_date), bill.findViewById(R.id.tv_auditopinion));
    }

    @Test
    public void aViewedReimbursementReadsEachTotalBesideItsLabel() throws Exception {
        // billtotal 500 and unusedtotal 300 are expected in the view as ￥500 and ￥300, with a
        // full-width sign and no space, unlike the list's ¥ 500.
        standIn.server.answerJson("viewreimbursementbill", "{\"billtitle\":{\"billnumber\":\"BX-5\",\"summary\":\"Fair\",\"efullname\":\"Li\","
                + "\"showmtype\":\"false\",\"loanbillvchcode\":\"41\",\"billtotal\":\"500\",\"unusedtotal\":\"300\",\"returntotal\":\"-200\"},"
                + "\"billdetail\":[{\"ofullname\":\"Meals\",\"total\":\"500\",\"comment\":\"Dinner with the buyers\"}],\"annex\":[]}");
        ExpenseRecordListActivity records = openRecords();
        // Registered after openRecords has been answered, so the query the reimbursement tab sends
        // gets this row and a totalsum of 500.
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"totalsum\":\"500\",\"detail\":[{\"vchcode\":\"65\",\"billnumber\":\"BX-5\","
                + "\"date\":\"2026-12-02\",\"expensereason\":\"Fair\",\"ofullname\":\"Meals\",\"total\":\"500\",\"billstatus\":\"草稿\"}]}");
        records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_reimbursement_record).performClick();
        MenuScreens.waitForTexts(records, "2026-12-02  BX-5");
        View list = records.getWindow().getDecorView();  // a reimbursement row reads like a loan row: reason, date and number, fee item beside the total
        MenuScreens.onScreenInOrder(BillSteps.text(list, "Fair"), BillSteps.text(list, "2026-12-02  BX-5"), BillSteps.text(list, "Meals"),
                BillSteps.text(list, "¥ 500"), records.findViewById(R.id.text_reimbursement_total));
        // The total view holds the amount, a line break, then its word: a totalsum of 500 reads ¥
        // 500 over 报销总额.
        assertEquals("¥ 500\n报销总额", ((TextView) records.findViewById(R.id.text_reimbursement_total)).getText().toString());
        MenuScreens.tapRow(records, "2026-12-02  BX-5");
        BillViewReimburseActivity bill = MenuScreens.follow(records, BillViewReimburseActivity.class);
        MenuScreens.waitForTexts(bill, "￥500", "￥300");
        // The expected order is bill total, loan label, unused total, back label, back total.
        MenuScreens.onScreenInOrder(bill.findViewById(com.nordenia.wlbmiddleware.R.id.tv_billtotal), bill.findViewById(com.nordenia.wlbmiddleware.R.id.tv_loan_label),
                bill.findViewById(com.nordenia.wlbmiddleware.R.id.tv_unusedtotal), bill.findViewById(com.nordenia.wlbmiddleware.R.id.tv_back_label),
                bill.findViewById(com.nordenia.wlbmiddleware.R.id.tv_backtotal));
        // each fee line: its item with its amount beside it, its comment under them
        MenuScreens.waitForTexts(bill, "Meals", "Dinner with the buyers");
        View fees = bill.getWindow().getDecorView();
        // The column heading comes first, then the item, its amount view, and its comment.
        MenuScreens.onScreenInOrder(BillSteps.text(fees, "费用项目"), BillSteps.text(fees, "Meals"), bill.findViewById(com.nordenia.wlbmiddleware.R.id.tv_total),
                BillSteps.text(fees, "Dinner with the buyers"));
    }

    /** A viewed reimbursement paid to an account shows the account under its heading 收款信息. */
    @Test
    public void aViewedReimbursementShowsItsAccountUnderItsHeading() throws Exception {
        // Unlike the previous test, loanbillvchcode and returntotal are 0 and the four bank fields
        // are filled.
        standIn.server.answerJson("viewreimbursementbill", "{\"billtitle\":{\"billnumber\":\"BX-5\",\"summary\":\"Fair\",\"efullname\":\"Li\","
                + "\"showmtype\":\"false\",\"loanbillvchcode\":\"0\",\"billtotal\":\"500\",\"returntotal\":\"0\",\"openingbank\":\"City Bank\","
                + "\"bankcardno\":\"6222020200001234\",\"branchbank\":\"East Branch\",\"openingowner\":\"Li Wei\"},"
                + "\"billdetail\":[{\"ofullname\":\"Meals\",\"total\":\"500\",\"comment\":\"Dinner\"}],\"annex\":[]}");
        ExpenseRecordListActivity records = openRecords();
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"totalsum\":\"500\",\"detail\":[{\"vchcode\":\"65\",\"billnumber\":\"BX-5\","
                + "\"date\":\"2026-12-02\",\"expensereason\":\"Fair\",\"ofullname\":\"Meals\",\"total\":\"500\",\"billstatus\":\"草稿\"}]}");
        records.findViewById(com.nordenia.wlbmiddleware.R.id.btn_reimbursement_record).performClick();
        MenuScreens.waitForTexts(records, "2026-12-02  BX-5");
        MenuScreens.tapRow(records, "2026-12-02  BX-5");
        BillViewReimburseActivity bill = MenuScreens.follow(records, BillViewReimburseActivity.class);
        MenuScreens.waitForTexts(bill, "收款信息", "City Bank");
        View screen = bill.getWindow().getDecorView();
        MenuScreens.onScreenInOrder(BillSteps.text(screen, "收款信息"), BillSteps.text(screen, "City Bank"));
    }

    @Test
    public void theLoanTabListsTheLoansWithTheExampleUsersSettings() throws Exception {
        standIn.server.answersFrom(new File("stubs/server/example-data"));  // its appsetting gives the user's default agent, as a server does
        Screens.home(standIn);
        // boss is the default agent in that data, so this confirms that Screens.home applied the
        // example appsetting.
        assertEquals("boss", AppSetting.getAppSetting().getDefaultAgent());
        ExpenseRecordListActivity records = openRecords();
        // Registered after the records open, so the loan tab's query gets one loan with a total of
        // 800 and an unused amount of 300.
        standIn.server.answerJson("publicquery", "{\"recordcount\":\"1\",\"totalsum\":\"800\",\"unusedtotalsum\":\"300\",\"detail\":[{\"vchcode\":\"41\","
                + "\"billnumber\":\"JK-2\",\"date\":\"2026-12-03\",\"loanreason\":\"Samples for the fair\",\"total\":\"800\",\"unusedtotal\":\"300\",\"billstatus\":\"草稿\"}]}");
        records.findViewById(R.id.btn_loan_record).performClick();
        MenuScreens.waitForTexts(records, "Samples for the fair", "2026-12-03  JK-2");
        // The last publicquery posted is the loan tab's, because the request list's was sent
        // earlier.
        assertEquals("借款单记录", new JSONObject(standIn.server.posted("publicquery").get(standIn.server.posted("publicquery").size() - 1).get("json")).getString("discribe"));
        View list = records.getWindow().getDecorView();
        // the row's amounts, then the totals under the list side by side, each amount over its word
        MenuScreens.onScreenInOrder(records.findViewById(R.id.btn_loan_record), BillSteps.text(list, "Samples for the fair"),
                BillSteps.text(list, "2026-12-03  JK-2"), BillSteps.text(list, "借：¥ 800"), records.findViewById(R.id.text_loan_total),
                records.findViewById(R.id.text_loan_unusedtotal));
        // A totalsum of 800 shows as ¥ 800, a line break, then 借款.
        assertEquals("¥ 800\n借款", ((TextView) records.findViewById(R.id.text_loan_total)).getText().toString());
        // Equal tops put the total and the unused total side by side.
        assertEquals(records.findViewById(R.id.text_loan_total).getTop(), records.findViewById(R.id.text_loan_unusedtotal).getTop());
        // After the switch, the loan tab carries the mark and the request tab does not.
        assertChosen(records, R.id.btn_loan_record, R.id.btn_quest_record);
    }

    /** The chosen tab shows its coloured mark under its title, in another colour than the tab not chosen, which has no mark. */
    private static void assertChosen(ExpenseRecordListActivity records, int chosenId, int otherId) {
        // Both ids are tab containers; each tab's mark and title are looked up inside it.
        View chosen = records.findViewById(chosenId);
        View other = records.findViewById(otherId);
        View mark = chosen.findViewById(R.id.view_checked);
        // The mark counts only if it is shown with a ColorDrawable background whose alpha is above
        // 0, so a fully transparent colour fails.
        assertTrue(mark.isShown() && mark.getBackground() instanceof ColorDrawable && Color.alpha(((ColorDrawable) mark.getBackground()).getColor()) > 0);
        assertFalse(other.findViewById(R.id.view_checked).isShown());
        // The two titles must differ in colour; which colour each tab has is not fixed here.
        assertNotEquals(((TextView) other.findViewById(R.id.record_title)).getCurrentTextColor(),
                ((TextView) chosen.findViewById(R.id.record_title)).getCurrentTextColor());
    }
}
