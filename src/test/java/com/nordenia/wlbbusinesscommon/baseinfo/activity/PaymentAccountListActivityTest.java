/*
 * Opens the payee account list from a bare bill activity with
 * PaymentAccountListActivity.startActivity and builds the list from the intent that call started,
 * with one account seeded in the publicquery answer. The single test checks how a row lays its
 * labels and values out at phone size. It then opens the add form from the menu to check the order
 * of its fields. Finally it taps the row's paymentview and reads the chosen PaymentAccountModel
 * back from the result intent.
 */
package com.nordenia.wlbbusinesscommon.baseinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nordenia.business.billsnew.BillSteps;
import com.nordenia.business.main.MenuScreens;
import com.nordenia.wlbbusinesscommon.baseinfo.model.PaymentAccountModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.StandIn;

/** The payee accounts of the loan/reimbursement bills are listed, and the one tapped goes back to the bill. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class PaymentAccountListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappedAccountGoesBackToTheBill() {
        Screens.loggedIn();
        standIn.server.answerJson("publicquery[收款信息列表]", "{\"detail\":[{\"receiptaccountid\":\"r1\",\"openingbank\":\"North Bank\","
                + "\"openingowner\":\"Ann Lee\",\"bankcardno\":\"6222020012345678\",\"branchbank\":\"Harbour Branch\"}]}");
        Activity bill = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentAccountListActivity.startActivity(bill, 75);
        Intent opened = shadowOf(bill).getNextStartedActivity();
        PaymentAccountListActivity list = Robolectric.buildActivity(PaymentAccountListActivity.class, opened).setup().get();

        MenuScreens.waitForTexts(list, "Ann Lee", "Harbour Branch");
        // on a phone: each value of the account beside its word
        View row = BillSteps.row(list, "Ann Lee");
        // The card number is seeded as sixteen plain digits and must show in groups of four, so
        // 6222020012345678 appears as 6222 0200 1234 5678.
        MenuScreens.onScreenInOrder(BillSteps.text(row, "开户行"), BillSteps.text(row, "North Bank"), BillSteps.text(row, "开户人"), BillSteps.text(row, "Ann Lee"),
                BillSteps.text(row, "卡号"), BillSteps.text(row, "6222 0200 1234 5678"), BillSteps.text(row, "所属分行"), BillSteps.text(row, "Harbour Branch"));
        shadowOf(list).clickMenuItem(com.nordenia.wlbbusinesscommon.R.id.menu_add);  // a new account: bank, owner, card, branch, 保存 under them
        // The add screen is built from the intent the menu item started, and it is made visible so
        // its views have laid-out positions for the order check.
        Activity add = Robolectric.buildActivity(AddPaymentAccountActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        MenuScreens.onScreenInOrder(add.findViewById(com.nordenia.wlbbusinesscommon.R.id.et_openbank), add.findViewById(com.nordenia.wlbbusinesscommon.R.id.et_openpeople),
                add.findViewById(com.nordenia.wlbbusinesscommon.R.id.et_number), add.findViewById(com.nordenia.wlbbusinesscommon.R.id.et_bankname),
                add.findViewById(com.nordenia.wlbbusinesscommon.R.id.btn_save));
        // The click goes to the row's paymentview child rather than to the row itself, and it is
        // made on the list after the add screen was opened from it.
        BillSteps.row(list, "Ann Lee").findViewById(com.nordenia.wlbbusinesscommon.R.id.paymentview).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        PaymentAccountModel chosen = (PaymentAccountModel) shadowOf(list).getResultIntent().getSerializableExtra("model");
        // r1 is the receiptaccountid of the only seeded account, so it shows the tapped row's
        // model came back under the model extra.
        assertEquals("r1", chosen.getReceiptaccountid());
    }
}
