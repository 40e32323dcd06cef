/*
 * Covers the loan bill from menu 1803. A helper fills reason, amount and borrower, checks the row
 * order and taps save; tests use it to see a 250 loan posted and a zero loan refused with a toast.
 * Another test links a request through QuestBillSelectListActivity and checks how the request
 * reads in the list and in the bill. The last test makes the server question the loan and checks
 * that 存为草稿 posts it again as a draft.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nordenia.business.Reimbursement.billsubsidiary.activity.QuestBillSelectListActivity;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** A loan bill (menu 1803), which links a request (关联申请单) picked from the requests list, and its rule that a loan of nothing is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpenseLoanActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Registers the init and submit replies, opens the screen, types the reason and the given
     * amount, picks borrower e1 and taps save without waiting for the post.
     */
    private ExpenseLoanActivity loan(String amount) {
        standIn.server.answerJson("initloanbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        standIn.server.answerJson("submitloanbill", "{\"billnumber\":\"JK-1\",\"vchcode\":\"62\"}");
        ExpenseLoanActivity activity = MenuScreens.open("1803", "menu 1803", ExpenseLoanActivity.class);
        MenuScreens.waitForTexts(activity, "借款人", "关联申请单");
        ((BaseTextEditView) activity.findViewById(R.id.loanReason)).editValue.setText("Stall deposit");
        ((BaseTextEditView) activity.findViewById(R.id.loanTotal)).editValue.setText(amount);
        BillSteps.choose(activity, "借款人", "etype", "e1", "Li");
        // The date, borrower, reason, amount, linked request and receive-info rows must read in
        // this order.
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.billDateView), activity.findViewById(R.id.etypeView), activity.findViewById(R.id.loanReason),
                activity.findViewById(R.id.loanTotal), activity.findViewById(R.id.contactQuestBill), activity.findViewById(R.id.modifyReceiveInfo));
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.btnSave));  // the save bar under the bill
        BillSteps.tap(activity, com.nordenia.wlbgmpad.R.id.btnSave);
        return activity;
    }

    @Test
    public void loanIsSubmitted() throws Exception {
        loan("250");
        StandIn.until(() -> !standIn.server.posted("submitloanbill").isEmpty());
        JSONObject title = new JSONObject(standIn.server.posted("submitloanbill").get(0).get("json")).getJSONObject("billtitle");
        // The typed 250 is sent as total, and the reason as summary.
        assertEquals("250", title.getString("total"));
        assertEquals("e1", title.getString("etypeid"));
        assertEquals("Stall deposit", title.getString("summary"));
    }

    @Test
    public void aLinkedRequestReadsItsReasonThenItsNumberAndDate() {
        standIn.server.answerJson("initloanbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        // The list answers one request, SQ-41, with its date, reason and applicant.
        standIn.server.answerJson("publicquery[选择申请单]", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"41\",\"billnumber\":\"SQ-41\","
                + "\"date\":\"2026-12-02\",\"questreason\":\"Trade fair\",\"etypeid\":\"e1\",\"efullname\":\"Li\"}]}");
        ExpenseLoanActivity loan = MenuScreens.open("1803", "menu 1803", ExpenseLoanActivity.class);
        MenuScreens.waitForTexts(loan, "关联申请单");
        loan.findViewById(R.id.contactQuestBill).performClick();
        // The click is expected to start the request list; its intent is kept to build that screen
        // and to hand back its result.
        Intent asked = MenuScreens.started(loan, QuestBillSelectListActivity.class);
        // Robolectric does not run a started activity by itself, so the list is built from the
        // captured intent.
        QuestBillSelectListActivity requests = Robolectric.buildActivity(QuestBillSelectListActivity.class, asked).setup().get();
        MenuScreens.waitForTexts(requests, "SQ-41");
        // a request in the list, and the one linked in the bill: its reason, then its number with its date beside it (they stood in id order: date, number, reason)
        View row = BillSteps.row(requests, "SQ-41");
        MenuScreens.onScreenInOrder(row.findViewById(R.id.text_questreason), row.findViewById(R.id.text_questbillnumber), row.findViewById(R.id.text_questbilldate));
        // The tap picks SQ-41; the list's result code and intent are then passed back to the loan.
        BillSteps.tapRow(requests, "SQ-41");
        // receiveResult delivers that result to the loan as if the list had closed.
        shadowOf(loan).receiveResult(asked, shadowOf(requests).getResultCode(), shadowOf(requests).getResultIntent());
        // Runs pending main-thread work so the linked request's views are filled before the order
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // In the bill, the link row comes first, then the request's reason, number and date, then
        // the receive-info row.
        MenuScreens.onScreenInOrder(loan.findViewById(R.id.contactQuestBill), loan.findViewById(R.id.tv_questreason),
                loan.findViewById(R.id.tv_questbillnumber), loan.findViewById(R.id.tv_questbilldate), loan.findViewById(R.id.modifyReceiveInfo));
    }

    @Test
    public void loanOfNothingIsRefused() {
        loan("0");
        // A zero amount is refused on the screen with this toast, before any submitloanbill post.
        assertEquals("不能保存, 金额不能为零", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.server.posted("submitloanbill").isEmpty());
    }

    /** The server questions the loan (code 1) and offers 存为草稿 or 确定: 存为草稿 sends the loan again as a draft. */
    @Test
    public void saveAsDraftOnTheServersQuestionSendsADraft() throws Exception {
        standIn.server.answerJson("initloanbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        // The reply sets code 1 with the message 借款超出额度, which the screen shows in a dialog.
        standIn.server.answer("submitloanbill", "{\"code\":\"1\",\"msg\":\"借款超出额度\",\"json\":{}}");
        ExpenseLoanActivity activity = MenuScreens.open("1803", "menu 1803", ExpenseLoanActivity.class);
        MenuScreens.waitForTexts(activity, "借款人");
        ((BaseTextEditView) activity.findViewById(R.id.loanReason)).editValue.setText("Stall deposit");
        ((BaseTextEditView) activity.findViewById(R.id.loanTotal)).editValue.setText("250");
        BillSteps.choose(activity, "借款人", "etype", "e1", "Li");
        BillSteps.tap(activity, com.nordenia.wlbgmpad.R.id.btnSave);
        // The dialog with that message is awaited, and its 存为草稿 text is clicked.
        BillSteps.text(MenuScreens.dialogShowing(activity, "借款超出额度"), "存为草稿").performClick();
        // The first post is the questioned save; 存为草稿 makes the second.
        StandIn.until(() -> standIn.server.posted("submitloanbill").size() == 2);
        JSONObject title = new JSONObject(standIn.server.posted("submitloanbill").get(1).get("json")).getJSONObject("billtitle");
        // The draft post marks billtitle _type as draft and again as false.
        assertEquals("draft", title.getString("_type"));
        assertEquals("false", title.getString("again"));
    }
}
