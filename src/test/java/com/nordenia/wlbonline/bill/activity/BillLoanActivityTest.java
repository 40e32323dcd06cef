/*
 * Drives the loan bill from a server menu item against the StandIn server. The first test links a
 * fee request through the request list and picks a payee from the account list. It then checks the
 * layout of an account row and of the loan, saves, and checks the posted header. The second test
 * links the same request and has the server answer the save with code 1, then follows the dialog's
 * 存为草稿 choice. Each child screen is built by hand from the intent the loan started, and its result
 * is handed back with receiveResult, so every pick must finish before the next step reads the
 * loan.
 */
package com.nordenia.wlbonline.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.bill.activity.PaymentAccountListActivity;
import com.nordenia.wlbcore.other.MenuModel;
import com.nordenia.wlbmiddleware.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Screens;
import server.StandIn;

/** Newer screen, from home's strip: a loan reads its head, the linked request and the payee each under its word, the photos,
 *  and the save bar at the foot; the payee is picked from the accounts, each value beside its word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class BillLoanActivityTest {

    /**
     * Each test gets its own StandIn rule, whose server is where the answers are set and the
     * posted requests are read back.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void loanReadsItsHeadThenThePickedPayeeThenPhotosAndSave() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},"
                + "{\"name\":\"sys_operatoretypeid\",\"value\":\"e1\"},{\"name\":\"sys_operatorefullname\",\"value\":\"Li\"},{\"name\":\"billinfo_144\","
                + "\"value\":\"144;借款单;0;viewloanbill;initloanbill;submitloanbill;v;b;0;m\"}]}");
        // bankcardno is a plain run of 16 digits; the account list shows it in groups of four,
        // while the loan shows it and posts it unbroken.
        standIn.server.answerJson("publicquery[收款信息列表]", "{\"detail\":[{\"receiptaccountid\":\"r1\",\"openingbank\":\"North Bank\","
                + "\"openingowner\":\"Ann Lee\",\"bankcardno\":\"6222020012345678\",\"branchbank\":\"银行账号\"}]}");
        Screens.home(standIn);
        BillLoanActivity loan = MenuScreens.serverMenu(new MenuModel("Expense", "18", "00144", "Loan", "", "",
                BillLoanActivity.class.getName(), "144", "", "", ""), BillLoanActivity.class);

        // The request list answer holds the single request SQ-41; its vchcode 41 is the value the
        // loan later posts as sourcevchcode.
        standIn.server.answerJson("publicquery[选择申请单]", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"41\",\"rownum\":\"1\","
                + "\"date\":\"2026-12-02\",\"billnumber\":\"SQ-41\",\"summary\":\"Trade fair\",\"etypeid\":\"e1\",\"efullname\":\"Li\",\"total\":\"300\"}]}");
        loan.findViewById(R.id.contactQuestBill).performClick();
        Intent toRequests = MenuScreens.started(loan, ChooseBillFeeRequestListActivity.class);
        ChooseBillFeeRequestListActivity requests = Robolectric.buildActivity(ChooseBillFeeRequestListActivity.class, toRequests).setup().visible().get();
        MenuScreens.waitForTexts(requests, "单号：SQ-41");
        MenuScreens.tapRow(requests, "单号：SQ-41");
        // The request list's result is handed back against the intent the loan started, and the
        // loan fills questBillLabel from it.
        shadowOf(loan).receiveResult(toRequests, shadowOf(requests).getResultCode(), shadowOf(requests).getResultIntent());

        loan.findViewById(R.id.modifyReceiveInfo).performClick();
        Intent asked = MenuScreens.started(loan, PaymentAccountListActivity.class);
        PaymentAccountListActivity accounts = Robolectric.buildActivity(PaymentAccountListActivity.class, asked).setup().visible().get();
        MenuScreens.waitForTexts(accounts, "Ann Lee");
        // an account: its way (mark and name), payee, number and note, each beside its word (they stood bare, under a full-width image)
        View row = BillSteps.row(accounts, "Ann Lee");
        // The account's way, delete mark, payee, grouped card number and note must each read after
        // their label, in this order.
        MenuScreens.onScreenInOrder(BillSteps.text(row, "收款方式"), row.findViewById(R.id.img_receipttype), BillSteps.text(row, "银行账号"),
                row.findViewById(R.id.img_payment_delete), BillSteps.text(row, "收款人"), BillSteps.text(row, "Ann Lee"), BillSteps.text(row, "收款账号"),
                BillSteps.text(row, "6222 0200 1234 5678"), BillSteps.text(row, "收款备注"), BillSteps.text(row, "North Bank"));
        // Tapping the account sets the list's result, which is passed back to the loan for
        // receiveInfoLabel.
        row.findViewById(R.id.paymentview).performClick();
        shadowOf(loan).receiveResult(asked, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());

        // on a phone: the head's fields, the linked request under its word, the payee under 收款人信息, the photos; the save bar at the foot
        LinearLayout head = loan.findViewById(R.id.lly_title_panel);
        // The title panel's first and last children stand for all of its head fields; after them
        // come the linked request's row and label, then the payee's row and label, then imagebox.
        MenuScreens.onScreenInOrder(head.getChildAt(0), head.getChildAt(head.getChildCount() - 1), loan.findViewById(R.id.contactQuestBill),
                loan.findViewById(R.id.questBillLabel), loan.findViewById(R.id.modifyReceiveInfo), loan.findViewById(R.id.receiveInfoLabel), loan.findViewById(R.id.imagebox));
        MenuScreens.onScreenInOrder(loan.findViewById(R.id.btnSave));
        // The payee label joins the way, payee, card number and note with full-width semicolons;
        // the request label puts the bill number and the handler in brackets.
        assertEquals("银行账号；Ann Lee；6222020012345678；North Bank", ((TextView) loan.findViewById(R.id.receiveInfoLabel)).getText().toString());
        assertEquals("【SQ-41】 【Li】", ((TextView) loan.findViewById(R.id.questBillLabel)).getText().toString());
        standIn.server.answerJson("submitloanbill", "{\"billnumber\":\"JK-1\",\"vchcode\":\"62\"}");
        // The posted header carries the card number unbroken and the linked request's vchcode 41
        // as sourcevchcode.
        JSONObject title = Screens.save(standIn, loan, "submitloanbill").getJSONObject("billtitle");
        assertEquals("6222020012345678", title.getString("bankcardno"));
        assertEquals("41", title.getString("sourcevchcode"));
    }

    /** The server questions the loan (code 1) and offers 存为草稿 or 确定: 存为草稿 sends the loan again as a draft, with the question's hint code. */
    @Test
    public void saveAsDraftOnTheServersQuestionSendsADraft() throws Exception {
        standIn.server.answerJson("appsetting", "{}");
        standIn.server.answerJson("publicquery[获取配置]", "{\"detail\":[{\"name\":\"sys_ismanager\",\"value\":\"true\"},"
                + "{\"name\":\"sys_operatoretypeid\",\"value\":\"e1\"},{\"name\":\"sys_operatorefullname\",\"value\":\"Li\"},{\"name\":\"billinfo_144\","
                + "\"value\":\"144;借款单;0;viewloanbill;initloanbill;submitloanbill;v;b;0;m\"}]}");
        Screens.home(standIn);
        BillLoanActivity loan = MenuScreens.serverMenu(new MenuModel("Expense", "18", "00144", "Loan", "", "",
                BillLoanActivity.class.getName(), "144", "", "", ""), BillLoanActivity.class);
        standIn.server.answerJson("publicquery[选择申请单]", "{\"recordcount\":\"1\",\"detail\":[{\"vchcode\":\"41\",\"rownum\":\"1\","
                + "\"date\":\"2026-12-02\",\"billnumber\":\"SQ-41\",\"summary\":\"Trade fair\",\"etypeid\":\"e1\",\"efullname\":\"Li\",\"total\":\"300\"}]}");
        loan.findViewById(R.id.contactQuestBill).performClick();
        Intent toRequests = MenuScreens.started(loan, ChooseBillFeeRequestListActivity.class);
        ChooseBillFeeRequestListActivity requests = Robolectric.buildActivity(ChooseBillFeeRequestListActivity.class, toRequests).setup().visible().get();
        MenuScreens.waitForTexts(requests, "单号：SQ-41");
        MenuScreens.tapRow(requests, "单号：SQ-41");
        shadowOf(loan).receiveResult(toRequests, shadowOf(requests).getResultCode(), shadowOf(requests).getResultIntent());

        // This reply carries code 1, a message and hintcode 7; the loan shows the message in a
        // dialog instead of finishing the save.
        standIn.server.answer("submitloanbill", "{\"code\":\"1\",\"msg\":\"借款超出额度\",\"json\":{\"hintcode\":\"7\"}}");
        BillSteps.tap(loan, R.id.btnSave);
        // The dialog is kept so that a later wait can tell a new dialog from this one.
        View asked = MenuScreens.dialogShowing(loan, "借款超出额度");
        BillSteps.text(asked, "存为草稿").performClick();
        // A second post shows that 存为草稿 sent the loan again rather than just closing the dialog.
        StandIn.until(() -> standIn.server.posted("submitloanbill").size() == 2);
        StandIn.until(() -> MenuScreens.dialogShowing(loan, "借款超出额度") != asked);  // the draft's answer asks again
        // The second post, at index 1, is the draft: its header _type is draft, and it carries
        // hintcode 7 from the server's question.
        JSONObject title = new JSONObject(standIn.server.posted("submitloanbill").get(1).get("json")).getJSONObject("billtitle");
        assertEquals("draft", title.getString("_type"));
        assertEquals("7", title.getString("hintcode"));
    }
}
