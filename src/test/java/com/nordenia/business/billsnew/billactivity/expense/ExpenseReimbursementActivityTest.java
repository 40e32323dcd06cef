/*
 * Two tests cover the reimbursement bill from menu 1804. The first types a reason, picks claimant
 * e1, picks the Meals item from ActiveExpenseItemListActivity and types its amount. It then checks
 * the row order from date to totals and save, and reads the posted submitreimbursementbill body.
 * The second links loan JK-3 through LoanBillSelectListActivity and checks that the loan's number,
 * date, reason and remaining amount read under the claimant.
 */
package com.nordenia.business.billsnew.billactivity.expense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.ActiveExpenseItemListActivity;
import com.nordenia.business.Reimbursement.billsubsidiary.activity.LoanBillSelectListActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.controls.BaseTextEditView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandIn;

/** A reimbursement with one expense item, chosen in the picker its 选择报销项目 row opens (search bar,
 *  list, 确定 under it), on a phone: the bill scrolls from its date down to its totals above the save bar (menu 1804). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ExpenseReimbursementActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void reimbursementIsSubmitted() throws Exception {
        standIn.server.answerJson("initreimbursementbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        // The expense item query answers one item, o3 named Meals, with atypeid a9, which the
        // posted detail line must carry.
        standIn.server.answerJson("publicquery[选择费用项目]", "{\"recordcount\":1,\"detail\":[{\"typeid\":\"o3\",\"fullname\":\"Meals\",\"atypeid\":\"a9\"}]}");
        standIn.server.answerJson("submitreimbursementbill", "{\"billnumber\":\"BX-1\",\"vchcode\":\"64\"}");
        ExpenseReimbursementActivity activity = MenuScreens.open("1804", "menu 1804", ExpenseReimbursementActivity.class);
        MenuScreens.waitForTexts(activity, "报销人", "关联借款单");

        ((BaseTextEditView) activity.findViewById(R.id.reimbursementReason)).editValue.setText("Fair expenses");
        BillSteps.choose(activity, "报销人", "etype", "e1", "Li");
        // The 选择报销项目 text is clicked to open the item picker.
        BillSteps.text(activity.getWindow().getDecorView(), "选择报销项目").performClick();
        BillSteps.pickMultipleChoice(activity, ActiveExpenseItemListActivity.class, "Meals");
        // The Meals row is awaited so its amount field exists before 66 is typed into it.
        MenuScreens.waitForTexts(activity, "Meals");
        ((BaseTextEditView) BillSteps.row(activity, "Meals").findViewById(R.id.feeItemTotal)).editValue.setText("66");
        // Date, claimant, linked loan, receive info, the item block, the Meals row, the reason and
        // both totals must read in this order.
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.billDateView), activity.findViewById(R.id.etypeView), activity.findViewById(R.id.contactLoanBill),
                activity.findViewById(R.id.modifyReceiveInfo), activity.findViewById(R.id.expenseItem), BillSteps.row(activity, "Meals"),
                activity.findViewById(R.id.reimbursementReason), activity.findViewById(R.id.txtReimbursementTotal),
                activity.findViewById(R.id.txtReimbursementPayTotal));
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.btnSave));  // the save bar under the bill
        BillSteps.tap(activity, com.nordenia.wlbgmpad.R.id.btnSave);

        // The post may come after the tap returns, so the test waits for it.
        StandIn.until(() -> !standIn.server.posted("submitreimbursementbill").isEmpty());
        JSONObject bill = new JSONObject(standIn.server.posted("submitreimbursementbill").get(0).get("json"));
        assertEquals("e1", bill.getJSONObject("billtitle").getString("etypeid"));
        assertEquals("a9", bill.getJSONArray("billdetail").getJSONObject(0).getString("atypeid"));
        // The 66 typed into the Meals row is sent as that line's total.
        assertEquals("66", bill.getJSONArray("billdetail").getJSONObject(0).getString("total"));
    }

    @Test
    public void aLinkedLoanReadsUnderTheClaimant() throws Exception {
        standIn.server.answerJson("initreimbursementbill", "{\"userdefinedname01\":\"\",\"userdefinedname02\":\"\",\"userdefinedname03\":\"\",\"userdefinedname04\":\"\",\"userdefinedname05\":\"\"}");
        // The loan list answers one loan, JK-3, with 300 left unused.
        standIn.server.answerJson("publicquery[选择借款单]", "{\"recordcount\":1,\"detail\":[{\"vchcode\":\"41\",\"billnumber\":\"JK-3\","
                + "\"date\":\"2026-11-20\",\"loanreason\":\"Trip advance\",\"unusedtotal\":\"300\",\"etypeid\":\"e1\",\"efullname\":\"Li\"}]}");
        ExpenseReimbursementActivity activity = MenuScreens.open("1804", "menu 1804", ExpenseReimbursementActivity.class);
        MenuScreens.waitForTexts(activity, "关联借款单");
        activity.findViewById(R.id.contactLoanBill).performClick();
        // The click is expected to start the loan list; its intent is kept to build that screen
        // and to hand back its result.
        Intent asked = MenuScreens.started(activity, LoanBillSelectListActivity.class);
        // The list is built, set up and made visible from that intent, because it is not started
        // by itself here.
        LoanBillSelectListActivity loans = Robolectric.buildActivity(LoanBillSelectListActivity.class, asked).setup().visible().get();
        MenuScreens.waitForTexts(loans, "JK-3");
        MenuScreens.tapRow(loans, "JK-3");
        // The list's result code and intent after the tap are delivered to the reimbursement
        // screen.
        shadowOf(activity).receiveResult(asked, shadowOf(loans).getResultCode(), shadowOf(loans).getResultIntent());
        // Once the loan's reason shows, the result has been applied.
        MenuScreens.waitForTexts(activity, "Trip advance");
        // the loan: its number beside its date, its reason beside what is left of it, then the payee
        MenuScreens.onScreenInOrder(activity.findViewById(R.id.etypeView), activity.findViewById(R.id.tv_loanbillnumber), activity.findViewById(R.id.tv_loanbilldate),
                activity.findViewById(R.id.tv_loanreason), activity.findViewById(R.id.tv_total), activity.findViewById(R.id.modifyReceiveInfo));
    }
}
